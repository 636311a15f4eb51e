// Stand-in for Minecraft's Blocks: only air, what the world holds where nothing was set.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.util.ResourceLocation;

public class Blocks {
	public static final Block AIR = new Block(Block.Properties.func_200945_a(Material.AIR).func_200942_a())
			.setRegistryName(new ResourceLocation("minecraft", "air"));
}
