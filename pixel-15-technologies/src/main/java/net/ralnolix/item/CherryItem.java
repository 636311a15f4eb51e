/*
 * Registers a stackable food item in the mod's tab whose use action is eating. Only an item
 * supplier is queued, and the injected item field is what other elements read, such as the cherry
 * leaves drop.
 */
package net.ralnolix.item;

import net.minecraft.item.Food;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.UseAction;
import net.minecraftforge.registries.ObjectHolder;
import net.ralnolix.Pixel15TechnologiesModElements;
import net.ralnolix.itemgroup.RalnoLixTabItemGroup;

@Pixel15TechnologiesModElements.ModElement.Tag
public class CherryItem extends Pixel15TechnologiesModElements.ModElement {
	@ObjectHolder("pixel_15_technologies:cherry")
	public static final Item item = null;

	public CherryItem(Pixel15TechnologiesModElements instance) {
		super(instance, 46);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new FoodItemCustom());
	}
	public static class FoodItemCustom extends Item {

		public FoodItemCustom() {
			// Stack size is 64, and the Food carries the values 3 and 0.3f.
			super(new Item.Properties().func_200916_a(RalnoLixTabItemGroup.tab).func_200917_a(64)
					.func_221540_a(new Food.Builder().func_221456_a(3).func_221454_a(0.3f).func_221453_d()));
			setRegistryName("cherry");
		}

		@Override
		public UseAction func_77661_b(ItemStack stack) {
			return UseAction.EAT;
		}
	}
}
