package net.ralnolix.procedures;

import java.util.Map;

/**
 * The formula car's wreck explodes where it died.
 */
public class FormulaCarEntityDiesProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A missing coordinate or world prints a line and skips the explosion.
		ProcedureDependencies.explode(dependencies, "FormulaCarEntityDiesProcedure");
	}
}
