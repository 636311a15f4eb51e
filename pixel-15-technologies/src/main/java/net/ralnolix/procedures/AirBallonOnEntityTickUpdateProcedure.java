package net.ralnolix.procedures;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.Vec3d;

/**
 * Lifts and lowers a ridden balloon: it keeps no gravity and its riding code moves it only
 * sideways, so its vertical motion follows its pitch, which follows the rider's look.
 */
public class AirBallonOnEntityTickUpdateProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		// If the entity is missing, a failure line is printed and the motion is left as it is.
		if (!ProcedureDependencies.present(dependencies, "AirBallonOnEntityTickUpdateProcedure", "entity"))
			return;
		Entity entity = (Entity) dependencies.get("entity");
		if (entity.func_184207_aI()) {
			// Sideways motion is kept. Pitch -90 gives +0.3 per tick, pitch 0 gives 0, and pitch
			// 90 gives -0.3.
			Vec3d motion = entity.func_213322_ci();
			// Looking up gives a negative pitch, so the balloon climbs.
			entity.func_213293_j(motion.field_72450_a, -Math.sin(Math.toRadians(entity.field_70125_A)) * 0.3, motion.field_72449_c);
		}
	}
}
