package net.ralnolix.procedures;

import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;

/**
 * What the procedures share: the check that their inputs are there, and reading the position and
 * world that their callers put.
 */
final class ProcedureDependencies {
	private ProcedureDependencies() {
	}

	/**
	 * True when every key is in the map; otherwise prints the failure line for the first missing
	 * one and returns false, so the procedure changes nothing.
	 */
	static boolean present(Map<String, Object> dependencies, String procedure, String... keys) {
		for (String key : keys) {
			// A key that maps to null counts as missing, the same as an absent key.
			if (dependencies.get(key) == null) {
				System.err.println("Failed to load dependency " + key + " for procedure " + procedure + "!");
				// The check stops at the first missing key, so one call prints at most one line.
				return false;
			}
		}
		return true;
	}

	static boolean presentAtPosition(Map<String, Object> dependencies, String procedure) {
		return present(dependencies, procedure, "x", "y", "z", "world");
	}

	static double number(Map<String, Object> dependencies, String key) {
		// Integer or double values both work. A non-number value throws ClassCastException.
		return ((Number) dependencies.get(key)).doubleValue();
	}

	static BlockPos position(Map<String, Object> dependencies) {
		// The cast truncates toward zero, so an x of -2.7 becomes -2, not -3.
		return new BlockPos((int) number(dependencies, "x"), (int) number(dependencies, "y"), (int) number(dependencies, "z"));
	}

	static World world(Map<String, Object> dependencies) {
		return (World) dependencies.get("world");
	}

	/**
	 * Turns the plant at the position into the given next stage.
	 */
	static void growInto(Map<String, Object> dependencies, String procedure, Block nextStage) {
		// The plant is replaced by the next stage's default state, whatever properties the old
		// block had.
		if (presentAtPosition(dependencies, procedure))
			world(dependencies).func_175656_a(position(dependencies), nextStage.func_176223_P());
	}

	/**
	 * Breaks the block at the position as mining would, so that it drops what it drops.
	 */
	static void breakBlock(Map<String, Object> dependencies, String procedure) {
		// entity and itemstack are required though unread, so a use without a player breaks
		// nothing.
		if (present(dependencies, procedure, "entity", "itemstack", "x", "y", "z", "world"))
			world(dependencies).func_175655_b(position(dependencies), true);
	}

	/**
	 * The wreck of a vehicle explodes where it died, breaking blocks.
	 */
	static void explode(Map<String, Object> dependencies, String procedure) {
		// The explosion has power 2 and no source entity, and it is centred on the raw
		// coordinates.
		if (presentAtPosition(dependencies, procedure))
			world(dependencies).func_217385_a(null, number(dependencies, "x"), number(dependencies, "y"), number(dependencies, "z"), 2,
					Explosion.Mode.BREAK);
	}
}
