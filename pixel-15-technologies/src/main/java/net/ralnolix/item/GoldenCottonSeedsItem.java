/*
 * Contributes one item supplier to the shared list. After registration, the host fills the static
 * holder by looking up the registry name that the item sets on itself.
 */
package net.ralnolix.item;

import net.minecraft.item.Item;
import net.minecraftforge.registries.ObjectHolder;
import net.ralnolix.Pixel15TechnologiesModElements;
import net.ralnolix.itemgroup.RalnoLixTabItemGroup;

/**
 * Registers the golden cotton seeds as a plain item in the mod's creative tab.
 */
@Pixel15TechnologiesModElements.ModElement.Tag
public class GoldenCottonSeedsItem extends Pixel15TechnologiesModElements.ModElement {
	/**
	 * Stays null until registration; the path after the colon must match the name set in
	 * ItemCustom.
	 */
	@ObjectHolder("pixel_15_technologies:golden_cotton_seeds")
	public static final Item item = null;
	public GoldenCottonSeedsItem(Pixel15TechnologiesModElements instance) {
		// With a sortid of 305, this element comes late in the element order.
		super(instance, 305);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemCustom());
	}

	public static class ItemCustom extends Item {
		public ItemCustom() {
			super(new Item.Properties().func_200916_a(RalnoLixTabItemGroup.tab).func_200917_a(64));
			setRegistryName("golden_cotton_seeds");
		}
	}
}
