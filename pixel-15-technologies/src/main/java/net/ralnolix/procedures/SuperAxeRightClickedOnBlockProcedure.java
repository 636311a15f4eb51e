package net.ralnolix.procedures;

import java.util.Map;

/**
 * The reinforced diamond axe breaks the clicked block as mining would.
 */
public class SuperAxeRightClickedOnBlockProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		// This needs entity and itemstack as well as the position, so a null player breaks
		// nothing.
		ProcedureDependencies.breakBlock(dependencies, "SuperAxeRightClickedOnBlockProcedure");
	}
}
