package net.ralnolix.procedures;

import java.util.Map;

import net.ralnolix.block.LettucePlant1Block;

/**
 * A lettuce seedling grows into the next lettuce stage.
 */
public class LettucePlant0ProcedureProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		// If x, y, z or world is missing, the plant is left as it is.
		ProcedureDependencies.growInto(dependencies, "LettucePlant0ProcedureProcedure", LettucePlant1Block.block);
	}
}
