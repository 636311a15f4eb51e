// Stand-in for Minecraft's Material: what a block is made of.
package net.minecraft.block.material;

public class Material {
	public static final Material AIR = new Material("air");
	public static final Material field_151575_d = new Material("wood");
	public static final Material field_151576_e = new Material("rock");
	public static final Material field_151578_c = new Material("earth");
	public static final Material field_151583_m = new Material("sponge");
	public static final Material field_151584_j = new Material("leaves");
	public static final Material field_151585_k = new Material("plants");

	/**
	 * Only a name; Minecraft's materials carry flags such as solidity.
	 */
	public final String name;

	public Material(String name) {
		this.name = name;
	}
}
