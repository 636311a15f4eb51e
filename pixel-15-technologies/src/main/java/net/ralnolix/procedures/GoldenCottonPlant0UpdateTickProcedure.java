package net.ralnolix.procedures;

import java.util.Map;

import net.ralnolix.block.GoldenCottonPlant1Block;

/**
 * A golden cotton seedling grows into the next stage.
 */
public class GoldenCottonPlant0UpdateTickProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		// If x, y, z or world is missing, the plant is left as it is.
		ProcedureDependencies.growInto(dependencies, "GoldenCottonPlant0UpdateTickProcedure", GoldenCottonPlant1Block.block);
	}
}
