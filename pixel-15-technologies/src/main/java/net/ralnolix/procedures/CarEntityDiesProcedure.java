package net.ralnolix.procedures;

import java.util.Map;

/**
 * The car's wreck explodes where it died.
 */
public class CarEntityDiesProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A missing coordinate or world prints a line and skips the explosion.
		ProcedureDependencies.explode(dependencies, "CarEntityDiesProcedure");
	}
}
