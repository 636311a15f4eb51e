/*
 * Registers a leaves block and its block item, giving the block a fixed value from func_149738_a
 * and a drop fallback of one cherry item. The item supplier reads the injected block field, so it
 * works only once that block is registered.
 */
package net.ralnolix.block;

import java.util.Collections;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.LeavesBlock;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.storage.loot.LootContext;
import net.minecraftforge.registries.ObjectHolder;
import net.ralnolix.Pixel15TechnologiesModElements;
import net.ralnolix.item.CherryItem;
import net.ralnolix.itemgroup.RalnoLixTabItemGroup;

@Pixel15TechnologiesModElements.ModElement.Tag
public class LeavesCherryBlock extends Pixel15TechnologiesModElements.ModElement {
	/**
	 * Injected by Forge from the registry entry of this name; null before that.
	 */
	@ObjectHolder("pixel_15_technologies:leavescherry")
	public static final Block block = null;

	public LeavesCherryBlock(Pixel15TechnologiesModElements instance) {
		super(instance, 48);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new CustomBlock());
		elements.items.add(
				() -> new BlockItem(block, new Item.Properties().func_200916_a(RalnoLixTabItemGroup.tab))
						.setRegistryName(block.getRegistryName()));
	}
	public static class CustomBlock extends LeavesBlock {
		public CustomBlock() {
			super(Block.Properties.func_200945_a(Material.field_151584_j).func_200947_a(SoundType.field_185850_c)
					.func_200948_a(0.2f, 1.0f).func_200951_a(0).func_226896_b_());
			setRegistryName("leavescherry");
		}

		@Override
		public int func_149738_a(IWorldReader world) {
			// Returns the same value, 2500, for every world; the fruit variant returns 0 here.
			return 2500;
		}

		@Override
		public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
			// When the inherited drops are empty, one CherryItem.item stack is returned instead of
			// the block itself.
			List<ItemStack> dropsOriginal = super.func_220076_a(state, builder);
			if (!dropsOriginal.isEmpty())
				return dropsOriginal;
			return Collections.singletonList(new ItemStack(CherryItem.item, 1));
		}
	}
}
