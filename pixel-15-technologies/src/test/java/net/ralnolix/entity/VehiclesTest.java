/*
 * Tests the five vehicle entity types. It checks riding and driving speed, that the formula car
 * takes no harm from an arrow or a fall, the explosion when a vehicle dies, the balloon's lift and
 * its lack of gravity, and each vehicle's texture and client spawn. Each spawn call replaces the
 * shared world and player fields, so each check works with the pair from its latest spawn.
 */
package net.ralnolix.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.ArrowEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.ralnolix.ModHost;
import net.ralnolix.block.LatexBlockBlock;

class VehiclesTest {
	/**
	 * Reset by every spawn call; ridden and the assertions read them afterwards.
	 */
	private ServerWorld world;
	private ServerPlayerEntity player;

	@BeforeAll
	static void load() {
		ModHost.load();
	}

	/**
	 * Puts the vehicle at (0.5, 1, 0.5), two blocks from the player at (0.5, 1, 2.5), with both in
	 * the new world.
	 */
	private LivingEntity spawn(EntityType<?> type) {
		world = new ServerWorld();
		player = ModHost.player(world, 0.5, 1, 2.5);
		LivingEntity vehicle = (LivingEntity) type.create(world);
		vehicle.setPosition(0.5, 1, 0.5);
		world.func_217376_c(vehicle);
		return vehicle;
	}

	private LivingEntity ridden(EntityType<?> type) {
		LivingEntity vehicle = spawn(type);
		// The interaction must report success and leave the player riding this vehicle; the
		// driving test depends on that.
		assertTrue(((MobEntity) vehicle).func_184645_a(player, Hand.MAIN_HAND));
		assertSame(vehicle, player.getRidingEntity());
		return vehicle;
	}

	@Test
	void aRiderDrivesEachCarTheWayTheyFaceAtItsSpeed() {
		Map<EntityType<?>, Double> speeds = new LinkedHashMap<>();
		speeds.put(CarEntity.entity, 0.3);
		speeds.put(FormulaCarEntity.entity, 0.5);
		speeds.put(WoodenWagonEntity.entity, 0.2);
		speeds.forEach((type, speed) -> {
			LivingEntity car = ridden(type);
			// With rider yaw 90 and forward input 1, one travel call must give the car the rider's
			// yaw and move it along x only; the car at speed 0.3 goes from x 0.5 to 0.2 while z
			// stays 0.5.
			player.field_70177_z = 90;
			player.field_191988_bg = 1;
			car.func_213352_e(Vec3d.ZERO);
			assertEquals(90, car.field_70177_z);
			assertEquals(0.5 - speed, car.func_226277_ct_(), 1e-6);
			assertEquals(0.5, car.func_226281_cx_(), 1e-6);
		});
	}

	@Test
	void theFormulaCarIgnoresArrowsAndFalls() {
		LivingEntity formula = spawn(FormulaCarEntity.entity);
		ArrowEntity arrow = new ArrowEntity(world, player);
		// Arrow damage must be refused outright, and health must still be 50 after the fall of 20.
		assertFalse(formula.func_70097_a(new DamageSource("arrow", arrow), 10));
		formula.func_225503_b_(20, 1);
		assertEquals(50, formula.getHealth());
	}

	@Test
	void aDestroyedVehicleExplodesAndBreaksTheBlocksBesideIt() {
		// Each vehicle takes damage equal to its max health. The power 2 explosion at its position
		// must clear the latex block at (1, 1, 0) but not the one at (6, 1, 0).
		for (EntityType<?> type : List.of(CarEntity.entity, FormulaCarEntity.entity, AirBallonEntity.entity, GoldenAirBallonEntity.entity)) {
			LivingEntity vehicle = spawn(type);
			BlockPos beside = new BlockPos(1, 1, 0);
			world.func_175656_a(beside, LatexBlockBlock.block.func_176223_P());
			world.func_175656_a(new BlockPos(6, 1, 0), LatexBlockBlock.block.func_176223_P());
			vehicle.func_70097_a(new DamageSource("player", player), vehicle.getMaxHealth());
			assertEquals(0, vehicle.getHealth());
			assertTrue(world.func_175623_d(beside), type.getRegistryName().toString());
			assertFalse(world.func_175623_d(new BlockPos(6, 1, 0)));
		}
		// Checked on a fresh spawn: the car's max health is 40.
		assertEquals(40, spawn(CarEntity.entity).getMaxHealth());
	}

	@Test
	void aRiddenBalloonClimbsWhenItsRiderLooksUpAndKeepsNoGravity() {
		// An unridden balloon must stay at y 1 after a tick. Ridden with the rider's pitch at -40,
		// the tick procedure sets vertical motion to -sin(-40°) × 0.3, about 0.19, so two ticks
		// must lift it above 1.05.
		LivingEntity unridden = spawn(AirBallonEntity.entity);
		unridden.func_70071_h_();
		assertEquals(1, unridden.func_226278_cu_(), 1e-6);
		LivingEntity balloon = ridden(AirBallonEntity.entity);
		player.field_70125_A = -40;
		balloon.func_70071_h_();
		balloon.func_70071_h_();
		assertTrue(balloon.func_226278_cu_() > 1.05);
		// The setter call with false must not change what the following query returns.
		balloon.func_189654_d(false);
		assertTrue(balloon.func_189652_ae());
		LivingEntity golden = spawn(GoldenAirBallonEntity.entity);
		// The golden balloon must also refuse arrow damage and start at 200 health.
		assertFalse(golden.func_70097_a(new DamageSource("arrow", new ArrowEntity(world, player)), 10));
		assertEquals(200, golden.getHealth());
	}

	@Test
	@SuppressWarnings({"rawtypes", "unchecked"})
	void eachVehicleHasItsOwnTextureAndSpawnsOnTheClient() {
		// Maps each type to its texture file name under the mod's textures folder; several names
		// differ from the type names.
		Map<EntityType<?>, String> textures = new LinkedHashMap<>();
		textures.put(CarEntity.entity, "supercoche");
		textures.put(FormulaCarEntity.entity, "formula_cart");
		textures.put(WoodenWagonEntity.entity, "vagoneta");
		textures.put(AirBallonEntity.entity, "vagonetaflotante");
		textures.put(GoldenAirBallonEntity.entity, "golden_air_ballon");
		textures.forEach((type, texture) -> {
			LivingEntity vehicle = spawn(type);
			EntityRenderer renderer = RenderingRegistry.getFactory(type).createRenderFor(new EntityRendererManager());
			assertEquals("pixel_15_technologies:textures/" + texture + ".png", renderer.func_110775_a(vehicle).toString());
			// A separate world receives the spawn: the vehicle's spawn message must rebuild the
			// same class and type at the same position and add it to that world.
			World client = new World(true);
			Entity spawned = ((FMLPlayMessages.SpawnEntity) vehicle.func_213297_N()).spawn(client);
			assertSame(vehicle.getClass(), spawned.getClass());
			assertSame(type, spawned.getType());
			assertEquals(0.5, spawned.func_226277_ct_());
			assertEquals(1, spawned.func_226278_cu_());
			assertTrue(client.getEntities().contains(spawned));
		});
	}
}
