/*
 * Registers an ordinary block with the id white_asphalt_block and a BlockItem listed in
 * RalnoLixTabItemGroup.tab. As in the plant elements, initElements queues suppliers, and Forge
 * injects the registered block into the static block field that the item supplier reads.
 */
package net.ralnolix.block;

import java.util.Collections;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.storage.loot.LootContext;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.registries.ObjectHolder;
import net.ralnolix.Pixel15TechnologiesModElements;
import net.ralnolix.itemgroup.RalnoLixTabItemGroup;

@Pixel15TechnologiesModElements.ModElement.Tag
public class WhiteAsphaltBlockBlock extends Pixel15TechnologiesModElements.ModElement {
	@ObjectHolder("pixel_15_technologies:white_asphalt_block")
	public static final Block block = null;

	public WhiteAsphaltBlockBlock(Pixel15TechnologiesModElements instance) {
		super(instance, 221);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new CustomBlock());
		// Reads the injected block field, so it depends on the block being registered first, or
		// getRegistryName throws a NullPointerException.
		elements.items.add(() -> new BlockItem(block, new Item.Properties().func_200916_a(RalnoLixTabItemGroup.tab)).setRegistryName(block.getRegistryName()));
	}

	public static class CustomBlock extends Block {
		public CustomBlock() {
			// harvestLevel(3) with ToolType.PICKAXE ties harvesting this block to a pickaxe of
			// harvest level 3 or higher.
			super(Block.Properties.func_200945_a(Material.field_151576_e).func_200947_a(SoundType.field_185851_d).func_200948_a(2f, 10f).func_200951_a(0)
					.harvestLevel(3).harvestTool(ToolType.PICKAXE));
			setRegistryName("white_asphalt_block");
		}

		@Override
		public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
			List<ItemStack> dropsOriginal = super.func_220076_a(state, builder);
			// A non-empty loot-table result is returned unchanged; an empty one is replaced by one
			// item of this block itself.
			if(!dropsOriginal.isEmpty())
				return dropsOriginal;
			return Collections.singletonList(new ItemStack(this, 1));
		}
	}
}
