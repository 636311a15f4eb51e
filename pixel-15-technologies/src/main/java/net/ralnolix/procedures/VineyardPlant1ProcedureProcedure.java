/*
 * Uses the shared growth helper, which prints a failure line and changes nothing when the position
 * or world is missing.
 */
package net.ralnolix.procedures;

import java.util.Map;

import net.ralnolix.block.VineyardPlant2Block;

/**
 * The vine grows into its ripe stage.
 */
public class VineyardPlant1ProcedureProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		ProcedureDependencies.growInto(dependencies, "VineyardPlant1ProcedureProcedure", VineyardPlant2Block.block);
	}
}
