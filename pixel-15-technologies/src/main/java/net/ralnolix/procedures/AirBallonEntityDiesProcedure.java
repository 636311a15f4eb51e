package net.ralnolix.procedures;

import java.util.Map;

/**
 * A balloon's wreck explodes where it died; both balloons call this.
 */
public class AirBallonEntityDiesProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		// This needs x, y, z and world. If one is missing, nothing explodes.
		ProcedureDependencies.explode(dependencies, "AirBallonEntityDiesProcedure");
	}
}
