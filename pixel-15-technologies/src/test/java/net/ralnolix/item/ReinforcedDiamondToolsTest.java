/*
 * Checks the three reinforced diamond tools against server worlds built per check. func_195939_a
 * on a placed block must clear it and drop its item. Block and entity hits must add wear until the
 * stack breaks. In the main hand each tool must carry one additive attack-damage modifier and one
 * additive attack-speed modifier, with none in the off hand.
 */
package net.ralnolix.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.common.collect.Multimap;

import java.util.Collection;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.block.Block;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import net.ralnolix.ModHost;
import net.ralnolix.block.LatexBlockBlock;
import net.ralnolix.block.RubberBlockBlock;
import net.ralnolix.block.WhiteAsphaltBlockBlock;

class ReinforcedDiamondToolsTest {
	private static final BlockPos POS = new BlockPos(2, 0, 2);

	@BeforeAll
	static void load() {
		ModHost.load();
	}

	@Test
	void rightClickingABlockBreaksItAsMiningWould() {
		for (Item tool : List.of(ReinforcedDiamondPickaxeItem.item, ReinforcedDiamondAxeItem.item, ReinforcedDiamondShovelItem.item)) {
			// Each tool gets a block of its own: pickaxe on latex, axe on rubber, shovel on white
			// asphalt.
			Block target = tool == ReinforcedDiamondPickaxeItem.item ? LatexBlockBlock.block
					: tool == ReinforcedDiamondAxeItem.item ? RubberBlockBlock.block : WhiteAsphaltBlockBlock.block;
			// A fresh world per tool keeps one round's drops out of the next round's count.
			ServerWorld world = new ServerWorld();
			world.func_175656_a(POS, target.func_176223_P());
			ServerPlayerEntity player = ModHost.player(world, 2, 1, 1);
			ItemStack stack = new ItemStack(tool, 1);
			player.setHeldItem(Hand.MAIN_HAND, stack);
			// Acting on the top face of POS must answer PASS and still leave POS as air with
			// exactly one drop, the target's own item.
			assertEquals(ActionResultType.PASS, tool.func_195939_a(new ItemUseContext(world, player, Hand.MAIN_HAND, stack, POS, Direction.UP)));
			assertTrue(world.func_175623_d(POS));
			List<ItemStack> drops = ModHost.drops(world);
			assertEquals(1, drops.size());
			assertSame(target.func_199767_j(), drops.get(0).func_77973_b());
		}
	}

	@Test
	void useWearsTheToolUntilItBreaks() {
		ServerWorld world = new ServerWorld();
		ServerPlayerEntity player = ModHost.player(world, 0, 1, 0);
		ServerPlayerEntity target = ModHost.player(world, 1, 1, 0);
		Item pickaxe = ReinforcedDiamondPickaxeItem.item;
		ItemStack stack = new ItemStack(pickaxe, 1);
		// func_179218_a adds one point of wear (0 to 1) and func_77644_a adds two more (1 to 3).
		pickaxe.func_179218_a(stack, world, LatexBlockBlock.block.func_176223_P(), POS, player);
		assertEquals(1, stack.getDamage());
		pickaxe.func_77644_a(stack, target, player);
		assertEquals(3, stack.getDamage());
		// From damage 2023 one more point of wear must break the stack, so that it then passes
		// func_190926_b.
		stack.func_196085_b(2023);
		pickaxe.func_179218_a(stack, world, LatexBlockBlock.block.func_176223_P(), POS, player);
		assertTrue(stack.func_190926_b());
	}

	@Test
	void inTheMainHandTheToolsAddAttackDamageAndSlowTheAttack() {
		for (Item tool : List.of(ReinforcedDiamondPickaxeItem.item, ReinforcedDiamondAxeItem.item, ReinforcedDiamondShovelItem.item)) {
			Multimap<String, AttributeModifier> mainHand = tool.func_111205_h(EquipmentSlotType.MAINHAND);
			// Each of the three tools gives 8.0 extra damage and -3.0 speed, both by ADDITION.
			assertEquals(8.0, single(mainHand.get("generic.attackDamage")).getAmount());
			assertEquals(-3.0, single(mainHand.get("generic.attackSpeed")).getAmount());
			assertTrue(tool.func_111205_h(EquipmentSlotType.OFFHAND).isEmpty());
		}
	}

	/**
	 * Fails the test unless there is exactly one modifier and it uses ADDITION, and returns that
	 * modifier.
	 */
	private static AttributeModifier single(Collection<AttributeModifier> modifiers) {
		assertEquals(1, modifiers.size());
		AttributeModifier modifier = modifiers.iterator().next();
		assertEquals(AttributeModifier.Operation.ADDITION, modifier.getOperation());
		return modifier;
	}
}
