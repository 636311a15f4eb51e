// Stand-in for Forge's PlantType: where a plant may grow.
package net.minecraftforge.common;

public enum PlantType {
	Plains, Beach
}
