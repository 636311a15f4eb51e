package net.ralnolix.procedures;

import java.util.Map;

/**
 * The reinforced diamond pickaxe breaks the clicked block as mining would.
 */
public class SuperPickaxeRightClickedOnBlockProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		// This needs entity and itemstack as well as the position, so a null player breaks
		// nothing.
		ProcedureDependencies.breakBlock(dependencies, "SuperPickaxeRightClickedOnBlockProcedure");
	}
}
