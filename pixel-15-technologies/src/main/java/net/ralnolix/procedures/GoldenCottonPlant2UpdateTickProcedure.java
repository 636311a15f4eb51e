package net.ralnolix.procedures;

import java.util.Map;

/**
 * The ripe stage has no later stage: the plant stays as it is.
 */
public class GoldenCottonPlant2UpdateTickProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		// This only checks the inputs, so a missing one just prints a line.
		ProcedureDependencies.presentAtPosition(dependencies, "GoldenCottonPlant2UpdateTickProcedure");
	}
}
