/*
 * Defines a raw chicken slice food item and registers it with the mod's element list. The
 * constructor passes 26 to the shared base, and initElements queues a supplier of FoodItemCustom.
 * Its registry name "rawslicechicken" matches the ObjectHolder id, so Forge can fill the static
 * field after registration.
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
public class RawSliceChickenItem extends Pixel15TechnologiesModElements.ModElement {
	@ObjectHolder("pixel_15_technologies:rawslicechicken")
	public static final Item item = null;
	public RawSliceChickenItem(Pixel15TechnologiesModElements instance) {
		super(instance, 26);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new FoodItemCustom());
	}

	public static class FoodItemCustom extends Item {
		public FoodItemCustom() {
			// Same chain as the raw burger except that the first builder value is 1 instead of 2.
			super(new Item.Properties().func_200916_a(RalnoLixTabItemGroup.tab).func_200917_a(64).func_221540_a(
					(new Food.Builder()).func_221456_a(1).func_221454_a(0.3f).func_221451_a().func_221453_d()));
			setRegistryName("rawslicechicken");
		}

		@Override
		public UseAction func_77661_b(ItemStack itemstack) {
			// Returns EAT for any stack, ignoring its argument.
			return UseAction.EAT;
		}
	}
}
