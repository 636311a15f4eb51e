/*
 * Builds a creative tab when initElements runs and stores it in the static tab field, which stays
 * null until then.
 */
package net.ralnolix.itemgroup;

import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.ralnolix.Pixel15TechnologiesModElements;
import net.ralnolix.item.IronGearItem;

/**
 * Registers the mod's creative tab, with the iron gear as its icon; 81 is its sort key.
 */
@Pixel15TechnologiesModElements.ModElement.Tag
public class RalnoLixTabItemGroup extends Pixel15TechnologiesModElements.ModElement {
	public static ItemGroup tab;
	public RalnoLixTabItemGroup(Pixel15TechnologiesModElements instance) {
		super(instance, 81);
	}

	@Override
	public void initElements() {
		// The value of the chained func_78025_a call, given item_search.png, is what is stored in
		// tab.
		tab = (new ItemGroup("tabpixeltechnologiestab") {

		@OnlyIn(Dist.CLIENT)
		public ItemStack func_78016_d() {
			// Each call makes a new one-item stack from IronGearItem.item.
			return new ItemStack(IronGearItem.item, 1);
		}

		@OnlyIn(Dist.CLIENT)
		public boolean hasSearchBar() {
			return true;
		}

	}).func_78025_a("item_search.png");
}
}
