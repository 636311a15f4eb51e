package net.ralnolix.procedures;

import java.util.Map;

import net.ralnolix.block.GoldenCottonPlant2Block;

/**
 * The golden cotton grows into its ripe stage.
 */
public class GoldenCottonPlant1UpdateTickProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		// If x, y, z or world is missing, the plant is left as it is.
		ProcedureDependencies.growInto(dependencies, "GoldenCottonPlant1UpdateTickProcedure", GoldenCottonPlant2Block.block);
	}
}
