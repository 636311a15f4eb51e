package net.ralnolix.procedures;

import java.util.Map;

import net.ralnolix.block.VineyardPlant1Block;

/**
 * A young vine grows into the next vineyard stage.
 */
public class VineyardPlant0ProcedureProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		// If x, y, z or world is missing, the vine is left as it is.
		ProcedureDependencies.growInto(dependencies, "VineyardPlant0ProcedureProcedure", VineyardPlant1Block.block);
	}
}
