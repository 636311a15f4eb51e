/*
 * Checks how the cherry log picks and rotates its facing, what six building and leaf blocks drop
 * when broken, and eating a pizza. Every check builds its own world, and adds a player only where
 * placing or eating needs one. The mod is loaded once before all tests.
 */
package net.ralnolix.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.item.UseAction;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import net.ralnolix.ModHost;
import net.ralnolix.item.CherryItem;
import net.ralnolix.item.PizzaItem;
import net.ralnolix.itemgroup.RalnoLixTabItemGroup;

class BuildingBlocksAndFoodTest {
	private static final BlockPos POS = new BlockPos(0, 0, 0);

	@BeforeAll
	static void load() {
		ModHost.load();
	}

	/**
	 * Places a cherry log at the origin against the given face, with the player created at (0, 1,
	 * 0), and returns the FACING value the block chose.
	 */
	private static Direction placedAgainst(Direction face) {
		ServerWorld world = new ServerWorld();
		ServerPlayerEntity player = ModHost.player(world, 0, 1, 0);
		ItemStack log = new ItemStack(CherryLogBlock.block, 1);
		BlockState placed = CherryLogBlock.block.func_196258_a(new BlockItemUseContext(world, player, Hand.MAIN_HAND, log, POS, face));
		return placed.func_177229_b(CherryLogBlock.CustomBlock.FACING);
	}

	private static Direction turned(Direction facing, Rotation rotation) {
		BlockState state = CherryLogBlock.block.func_176223_P().func_206870_a(CherryLogBlock.CustomBlock.FACING, facing);
		return CherryLogBlock.block.func_185499_a(state, rotation).func_177229_b(CherryLogBlock.CustomBlock.FACING);
	}

	@Test
	void aCherryLogFacesByTheFaceItIsPlacedAgainstAndTurnsOnQuarterTurns() {
		// The facing differs from the clicked face: NORTH gives EAST, WEST gives UP and UP gives
		// SOUTH.
		assertEquals(Direction.EAST, placedAgainst(Direction.NORTH));
		assertEquals(Direction.UP, placedAgainst(Direction.WEST));
		assertEquals(Direction.SOUTH, placedAgainst(Direction.UP));
		// Quarter turns carry the facing through UP too: EAST turned clockwise becomes UP and UP
		// turned counterclockwise becomes WEST, while a half turn leaves EAST unchanged.
		assertEquals(Direction.UP, turned(Direction.EAST, Rotation.CLOCKWISE_90));
		assertEquals(Direction.WEST, turned(Direction.UP, Rotation.COUNTERCLOCKWISE_90));
		assertEquals(Direction.EAST, turned(Direction.EAST, Rotation.CLOCKWISE_180));
	}

	@Test
	void brokenBuildingBlocksDropThemselvesAndPlainCherryLeavesACherry() {
		for (Block block : List.of(LatexBlockBlock.block, WhiteAsphaltBlockBlock.block, RubberBlockBlock.block, CherryLogBlock.block,
				LeavesCherryFruitBlock.block, LeavesCherryBlock.block)) {
			ServerWorld world = new ServerWorld();
			world.func_175656_a(POS, block.func_176223_P());
			// Breaking must succeed for each block; the drops are then read back as item entities
			// lying in the fresh world.
			assertTrue(world.func_175655_b(POS, true));
			List<ItemStack> drops = ModHost.drops(world);
			// Each block must leave exactly one stack of one item, its own item, except plain
			// cherry leaves, which leave a cherry instead.
			assertEquals(1, drops.size(), block.getRegistryName().toString());
			assertSame(block == LeavesCherryBlock.block ? CherryItem.item : block.func_199767_j(), drops.get(0).func_77973_b());
			assertEquals(1, drops.get(0).getCount());
		}
	}

	@Test
	void aPlayerEatsAPizzaFromTheModsTab() {
		ServerWorld world = new ServerWorld();
		ServerPlayerEntity player = ModHost.player(world, 0, 1, 0);
		// Starting from food level 5, eating one pizza must reach 17, so a pizza restores 12
		// points, and the stack of two must shrink to one.
		player.getFoodStats().setFoodLevel(5);
		ItemStack pizzas = new ItemStack(PizzaItem.item, 2);
		assertEquals(UseAction.EAT, PizzaItem.item.func_77661_b(pizzas));
		PizzaItem.item.func_77654_b(pizzas, world, player);
		assertEquals(17, player.getFoodStats().getFoodLevel());
		assertEquals(1, pizzas.getCount());
		assertSame(RalnoLixTabItemGroup.tab, PizzaItem.item.getGroup());
		assertTrue(RalnoLixTabItemGroup.tab.hasSearchBar());
		// Unlike the pizza, the item of the lettuce seedling must belong to no tab.
		assertNull(LettucePlant0Block.block.func_199767_j().getGroup());
	}
}
