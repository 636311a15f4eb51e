/*
 * Registers a food item "cookedburger" in the mod's tab that stacks to 64 and is used with the EAT
 * action. Its food is built with 6, 0.3f, func_221451_a and func_221453_d, and the static item
 * field is injected by ObjectHolder once the supplier from initElements has been registered.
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
public class CookedBurgerItem extends Pixel15TechnologiesModElements.ModElement {
	@ObjectHolder("pixel_15_technologies:cookedburger")
	public static final Item item = null;
	public CookedBurgerItem(Pixel15TechnologiesModElements instance) {
		super(instance, 25);
	}
	@Override
	public void initElements() {elements.items.add(() -> new FoodItemCustom());}
	public static class FoodItemCustom extends Item {
		public FoodItemCustom() {
			super(new Item.Properties().func_200916_a(RalnoLixTabItemGroup.tab).func_200917_a(64).func_221540_a(
					(new Food.Builder()).func_221456_a(6).func_221454_a(0.3f).func_221451_a().func_221453_d()));
			setRegistryName("cookedburger");
		}
		@Override
		public UseAction func_77661_b(ItemStack itemstack) {
			return UseAction.EAT;
		}
	}
}
