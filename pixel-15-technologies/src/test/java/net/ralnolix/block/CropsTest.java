/*
 * Drives the plant blocks through random ticks. It checks growth from stage to stage, ripe stages
 * staying as they are, plants without ground leaving their seed, the failure line of a stage
 * procedure that has no world, and the render layer shared by every stage.
 */
package net.ralnolix.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import net.ralnolix.ModHost;
import net.ralnolix.item.GoldenCottonSeedsItem;
import net.ralnolix.item.GrapesSeedsItem;
import net.ralnolix.item.LettuceSeedsItem;
import net.ralnolix.item.TomatoSeedsItem;
import net.ralnolix.procedures.LettucePlant0ProcedureProcedure;

class CropsTest {
	/**
	 * Every test plants at this one position and reads the block back from it after each tick.
	 */
	private static final BlockPos PLANT = new BlockPos(0, 1, 0);

	@BeforeAll
	static void load() {
		ModHost.load();
	}

	private static ServerWorld planted(Block plant, boolean ground) {
		ServerWorld world = new ServerWorld();
		// A latex block serves as ground; with ground false the plant stands alone, which the
		// seed-drop test depends on.
		if (ground)
			world.func_175656_a(PLANT.func_177979_c(1), LatexBlockBlock.block.func_176223_P());
		world.func_175656_a(PLANT, plant.func_176223_P());
		return world;
	}

	/**
	 * Runs one random tick of whatever block stands at PLANT, using a fresh Random, and returns
	 * the block found there afterwards, so a test sees whether the tick replaced it.
	 */
	private static Block randomTick(ServerWorld world) {
		BlockState state = world.func_180495_p(PLANT);
		state.func_177230_c().func_225534_a_(state, world, PLANT, new Random());
		return world.func_180495_p(PLANT).func_177230_c();
	}

	@Test
	void aLettuceSeedlingGrowsIntoTheNextStage() {
		assertSame(LettucePlant1Block.block, randomTick(planted(LettucePlant0Block.block, true)));
	}

	@Test
	void vineyardAndGoldenCottonGrowThroughTwoStagesAndStayRipe() {
		// The same world is ticked twice, so each stage's tick must leave the next stage in place
		// for the following call.
		ServerWorld vineyard = planted(VineyardPlant0Block.block, true);
		assertSame(VineyardPlant1Block.block, randomTick(vineyard));
		assertSame(VineyardPlant2Block.block, randomTick(vineyard));
		ServerWorld cotton = planted(GoldenCottonPlant0Block.block, true);
		assertSame(GoldenCottonPlant1Block.block, randomTick(cotton));
		assertSame(GoldenCottonPlant2Block.block, randomTick(cotton));
		// Each ripe stage, ticked while standing on ground, must still be the same block
		// afterwards.
		for (Block ripe : List.of(LettucePlant1Block.block, TomatoPlant2Block.block, VineyardPlant2Block.block, GoldenCottonPlant2Block.block))
			assertSame(ripe, randomTick(planted(ripe, true)));
	}

	@Test
	void aPlantWithoutGroundBreaksAndDropsItsSeeds() {
		// The plants span seedling, middle and ripe stages; each must leave exactly one of its own
		// seed.
		Map<Block, Item> seeds = new HashMap<>();
		seeds.put(LettucePlant0Block.block, LettuceSeedsItem.item);
		seeds.put(TomatoPlant2Block.block, TomatoSeedsItem.item);
		seeds.put(VineyardPlant1Block.block, GrapesSeedsItem.item);
		seeds.put(GoldenCottonPlant0Block.block, GoldenCottonSeedsItem.item);
		seeds.forEach((plant, seed) -> {
			ServerWorld world = planted(plant, false);
			randomTick(world);
			// Besides this position check, exactly one stack holding one seed must lie in the
			// world.
			assertTrue(world.func_175623_d(PLANT));
			List<ItemStack> drops = ModHost.drops(world);
			assertEquals(1, drops.size());
			assertSame(seed, drops.get(0).func_77973_b());
			assertEquals(1, drops.get(0).getCount());
		});
	}

	@Test
	void aStageProcedureWithoutItsWorldPrintsTheFailureAndChangesNothing() {
		ServerWorld world = planted(LettucePlant0Block.block, true);
		// Only x, y and z are given, so the shared presence check reaches world as the first
		// missing key. It prints that key's line and returns, and the seedling stays as it is;
		// trim removes the newline that println adds.
		Map<String, Object> dependencies = new HashMap<>();
		dependencies.put("x", 0);
		dependencies.put("y", 1);
		dependencies.put("z", 0);
		String printed = ModHost.standardError(() -> LettucePlant0ProcedureProcedure.executeProcedure(dependencies));
		assertEquals("Failed to load dependency world for procedure LettucePlant0ProcedureProcedure!", printed.trim());
		assertSame(LettucePlant0Block.block, world.func_180495_p(PLANT).func_177230_c());
	}

	@Test
	void everyPlantStageIsDrawnCutOut() {
		// All nine listed stages must use the same layer, so a new plant stage needs to be added
		// here to be covered.
		for (Block stage : List.of(LettucePlant0Block.block, LettucePlant1Block.block, TomatoPlant2Block.block, VineyardPlant0Block.block,
				VineyardPlant1Block.block, VineyardPlant2Block.block, GoldenCottonPlant0Block.block, GoldenCottonPlant1Block.block,
				GoldenCottonPlant2Block.block))
			assertSame(RenderType.func_228643_e_(), RenderTypeLookup.getRenderLayer(stage));
	}
}
