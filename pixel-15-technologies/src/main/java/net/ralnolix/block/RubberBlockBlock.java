/*
 * Registers a rubberblock block and a matching block item through the mod's element lists, and the
 * registry later fills the static holder with the block. The item supplier reads that holder, so
 * it must run only after the block is registered. The block drops one copy of itself when its
 * normal loot yields nothing.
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
import net.minecraftforge.registries.ObjectHolder;
import net.ralnolix.Pixel15TechnologiesModElements;
import net.ralnolix.itemgroup.RalnoLixTabItemGroup;

@Pixel15TechnologiesModElements.ModElement.Tag
public class RubberBlockBlock extends Pixel15TechnologiesModElements.ModElement {
	/**
	 * Stays null until the registry injects the block registered under this id, so reading it
	 * earlier gives null.
	 */
	@ObjectHolder("pixel_15_technologies:rubberblock")
	public static final Block block = null;
	public RubberBlockBlock(Pixel15TechnologiesModElements instance) {
		super(instance, 6);
	}

	@Override
	public void initElements() {
		// Suppliers defer construction until the element lists are processed.
		elements.blocks.add(() -> new CustomBlock());
		// The item takes the block's registry name, so both share one id.
		elements.items.add(
				() -> new BlockItem(block, new Item.Properties().func_200916_a(RalnoLixTabItemGroup.tab)).setRegistryName(block.getRegistryName()));
	}
	public static class CustomBlock extends Block {
		public CustomBlock() {
			super(Block.Properties.func_200945_a(Material.field_151578_c).func_200947_a(SoundType.field_185849_b).func_200948_a(2f, 3f)
					.func_200951_a(0));
			setRegistryName("rubberblock");
		}

		@Override
		public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
			List<ItemStack> dropsOriginal = super.func_220076_a(state, builder);
			// A non-empty drop list is returned unchanged, and only an empty one is replaced.
			if (!dropsOriginal.isEmpty())
				return dropsOriginal;
			// For example, empty loot yields a list holding one stack of this block with count 1.
			return Collections.singletonList(new ItemStack(this, 1));
		}
	}
}
