/*
 * Defines a raw burger food item and registers it through the mod's element list. The constructor
 * passes 24 to the shared base, initElements adds a supplier for FoodItemCustom, and Forge injects
 * the built item into the static field once "rawburger" is registered.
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
public class RawBurgerItem extends Pixel15TechnologiesModElements.ModElement {

	@ObjectHolder("pixel_15_technologies:rawburger")
	public static final Item item = null;

	public RawBurgerItem(Pixel15TechnologiesModElements instance) {
		super(instance, 24);
	}

	@Override
	public void initElements() {
		// Adding a supplier rather than an instance defers construction until the list is read and
		// the supplier is called.
		elements.items.add(() -> new FoodItemCustom());
	}

	public static class FoodItemCustom extends Item {

		public FoodItemCustom() {
			// The builder gets 2 and 0.3f and calls func_221451_a, the same chain as the raw
			// chicken slice, before func_221453_d's result goes to func_221540_a.
			super(new Item.Properties().func_200916_a(RalnoLixTabItemGroup.tab).func_200917_a(64).func_221540_a(
					(new Food.Builder()).func_221456_a(2).func_221454_a(0.3f).func_221451_a().func_221453_d()));
			setRegistryName("rawburger");
		}

		@Override
		public UseAction func_77661_b(ItemStack itemstack) {
			return UseAction.EAT;
		}
	}
}
