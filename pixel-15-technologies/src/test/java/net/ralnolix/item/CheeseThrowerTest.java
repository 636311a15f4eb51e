/*
 * Fires the cheese thrower through one helper. The helper builds a fresh server world and player,
 * puts cheese slices in inventory slot 4, uses the thrower once from the main hand and collects
 * the cheese projectiles the world then holds. The tests check the projectile's motion and
 * settings, the slices spent, the thrower's wear, the creative case and a projectile ticking into
 * a placed block. Every helper call replaces the world, player and thrower fields, so tests read
 * them only after that call.
 */
package net.ralnolix.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.SpriteRenderer;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.ralnolix.ModHost;
import net.ralnolix.block.LatexBlockBlock;

class CheeseThrowerTest {
	private ServerWorld world;
	private ServerPlayerEntity player;
	private ItemStack thrower;

	@BeforeAll
	static void load() {
		ModHost.load();
	}

	/**
	 * Only CheeseThrowerItem.ArrowCustomEntity instances are returned, and an empty list means
	 * nothing was fired.
	 */
	private List<CheeseThrowerItem.ArrowCustomEntity> fire(int slices, boolean creative) {
		world = new ServerWorld();
		player = ModHost.player(world, 0.5, 1, 0.5);
		// Yaw -90 and pitch -30 make func_70040_Z about (0.866, 0.5, 0), facing +x and tilted
		// upward; the first test expects a motion of four times that, (3.464, 2, 0).
		player.field_70177_z = -90;
		player.field_70125_A = -30;
		player.field_71075_bZ.field_75098_d = creative;
		// With zero slices slot 4 is never set, so the no-slice tests start without cheese.
		if (slices > 0)
			player.field_71071_by.field_70462_a.set(4, new ItemStack(SliceCheeseItem.item, slices));
		thrower = new ItemStack(CheeseThrowerItem.item, 1);
		player.setHeldItem(Hand.MAIN_HAND, thrower);
		CheeseThrowerItem.item.func_77659_a(world, player, Hand.MAIN_HAND);
		player.updateActiveHand();
		return world.getEntities().stream().filter(entity -> entity instanceof CheeseThrowerItem.ArrowCustomEntity)
				.map(entity -> (CheeseThrowerItem.ArrowCustomEntity) entity).collect(Collectors.toList());
	}

	@Test
	void aSurvivalPlayerFiresOneSliceAlongTheirLook() {
		List<CheeseThrowerItem.ArrowCustomEntity> fired = fire(3, false);
		assertEquals(1, fired.size());
		CheeseThrowerItem.ArrowCustomEntity cheese = fired.get(0);
		assertSame(CheeseThrowerItem.arrow, cheese.getType());
		Vec3d expected = player.func_70040_Z().scale(4);
		assertEquals(expected.field_72450_a, cheese.func_213322_ci().field_72450_a, 1e-6);
		assertEquals(expected.field_72448_b, cheese.func_213322_ci().field_72448_b, 1e-6);
		assertEquals(expected.field_72449_c, cheese.func_213322_ci().field_72449_c, 1e-6);
		// A survival shot has func_70242_d 2, knockback 15 and ALLOWED pickup, spends one slice (3
		// to 2) and adds one point of damage to the thrower.
		assertEquals(2, cheese.func_70242_d());
		assertEquals(15, cheese.getKnockbackStrength());
		assertEquals(AbstractArrowEntity.PickupStatus.ALLOWED, cheese.field_70251_a);
		assertEquals(2, player.field_71071_by.field_70462_a.get(4).getCount());
		assertEquals(1, thrower.getDamage());
		assertNull(player.func_184600_cs());
		assertTrue(RenderingRegistry.getFactory(CheeseThrowerItem.arrow).createRenderFor(new EntityRendererManager()) instanceof SpriteRenderer);
	}

	@Test
	void withoutSlicesNothingIsFired() {
		assertTrue(fire(0, false).isEmpty());
	}

	@Test
	void aCreativePlayerFiresWithoutSlices() {
		List<CheeseThrowerItem.ArrowCustomEntity> fired = fire(0, true);
		assertEquals(1, fired.size());
		assertEquals(AbstractArrowEntity.PickupStatus.CREATIVE_ONLY, fired.get(0).field_70251_a);
		assertTrue(player.field_71071_by.field_70462_a.stream().allMatch(ItemStack::func_190926_b));
	}

	@Test
	void theLastSliceLeavesTheInventoryAndAProjectileThatReachesABlockIsRemoved() {
		CheeseThrowerItem.ArrowCustomEntity cheese = fire(1, false).get(0);
		assertTrue(player.field_71071_by.field_70462_a.get(4).func_190926_b());
		Vec3d motion = cheese.func_213322_ci();
		// The block sits at the player's position plus the motion, about (3.964, 3, 0.5), and the
		// next func_70071_h_ call is expected to reach it.
		world.func_175656_a(new BlockPos(0.5 + motion.field_72450_a, 1 + motion.field_72448_b, 0.5 + motion.field_72449_c),
				LatexBlockBlock.block.func_176223_P());
		cheese.func_70071_h_();
		assertFalse(cheese.isAlive());
		assertFalse(world.getEntities().contains(cheese));
	}
}
