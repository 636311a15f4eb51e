/*
 * Defines a pizza food item and registers it through the mod's element list. The constructor
 * passes 278 to the shared base, initElements queues a supplier that builds FoodItemCustom, and
 * Forge injects the registered item into the static field afterwards.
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
public class PizzaItem extends Pixel15TechnologiesModElements.ModElement {
	/**
	 * Forge's ObjectHolder fills this field after registration, so it reads null before then; the
	 * id's path must equal the registry name set in FoodItemCustom.
	 */
	@ObjectHolder("pixel_15_technologies:pizza")
	public static final Item item = null;
	public PizzaItem(Pixel15TechnologiesModElements instance) {
		super(instance, 278);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new FoodItemCustom());
	}

	public static class FoodItemCustom extends Item {
		public FoodItemCustom() {
			// Unlike the raw foods and the slices, this builder chain calls func_221455_b, and its
			// first value is 12.
			super(new Item.Properties().func_200916_a(RalnoLixTabItemGroup.tab).func_200917_a(64).func_221540_a(
					(new Food.Builder()).func_221456_a(12).func_221454_a(0.3f).func_221455_b().func_221453_d()));
			setRegistryName("pizza");
		}

		@Override
		public UseAction func_77661_b(ItemStack itemstack) {
			return UseAction.EAT;
		}
	}
}
