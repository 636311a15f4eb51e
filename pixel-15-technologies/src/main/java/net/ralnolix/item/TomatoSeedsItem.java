/*
 * Adds one tomato seed item supplier to the shared list. Registration later injects the built item
 * into the static holder under the matching registry name.
 */
package net.ralnolix.item;

import net.minecraft.item.Item;
import net.minecraftforge.registries.ObjectHolder;
import net.ralnolix.Pixel15TechnologiesModElements;
import net.ralnolix.itemgroup.RalnoLixTabItemGroup;

/**
 * Registers the tomato seeds as a plain item in the mod's creative tab.
 */
@Pixel15TechnologiesModElements.ModElement.Tag
public class TomatoSeedsItem extends Pixel15TechnologiesModElements.ModElement {
	/**
	 * Null until injected; the path must equal tomato_seeds set below.
	 */
	@ObjectHolder("pixel_15_technologies:tomato_seeds")
	public static final Item item = null;
	public TomatoSeedsItem(Pixel15TechnologiesModElements instance) {
		// A sortid of 82 sorts this element just after the iron gear at 80.
		super(instance, 82);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemCustom());
	}

	public static class ItemCustom extends Item {
		public ItemCustom() {
			super(new Item.Properties().func_200916_a(RalnoLixTabItemGroup.tab).func_200917_a(64));
			setRegistryName("tomato_seeds");
		}
	}
}
