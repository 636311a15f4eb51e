/*
 * Registers a plant block with the id vineyardplant1, a subclass of the vanilla sugar cane block,
 * plus a BlockItem for it. initElements queues suppliers; Forge then injects the registered block
 * into the static block field that the item supplier and clientLoad read. Every call to
 * func_225534_a_ first passes position and world to VineyardPlant1ProcedureProcedure, and only
 * then runs the block's own removal and growth checks.
 */
package net.ralnolix.block;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.block.SugarCaneBlock;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.server.ServerWorld;
import net.minecraft.world.storage.loot.LootContext;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.PlantType;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.ObjectHolder;
import net.ralnolix.Pixel15TechnologiesModElements;
import net.ralnolix.item.GrapesSeedsItem;
import net.ralnolix.procedures.VineyardPlant1ProcedureProcedure;

@Pixel15TechnologiesModElements.ModElement.Tag
public class VineyardPlant1Block extends Pixel15TechnologiesModElements.ModElement {
	/**
	 * Remains null until Forge injects the block registered as vineyardplant1; keep this id in
	 * step with the setRegistryName call below, or it is never set.
	 */
	@ObjectHolder("pixel_15_technologies:vineyardplant1")
	public static final Block block = null;

	public VineyardPlant1Block(Pixel15TechnologiesModElements instance) {
		super(instance, 132);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new BlockCustomFlower());
		// The supplier dereferences block, so it must not run before the block is registered and
		// injected, or getRegistryName throws a NullPointerException.
		elements.items.add(() -> new BlockItem(block, new Item.Properties().func_200916_a(null)).setRegistryName(block.getRegistryName()));
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void clientLoad(FMLClientSetupEvent event) {
		RenderTypeLookup.setRenderLayer(block, RenderType.func_228643_e_());
	}

	public static class BlockCustomFlower extends SugarCaneBlock {
		public BlockCustomFlower() {
			super(Block.Properties.func_200945_a(Material.field_151585_k).func_200944_c().func_200942_a()
					.func_200947_a(SoundType.field_185850_c).func_200948_a(0.01F, 0.0F).func_200951_a(0));
			setRegistryName("vineyardplant1");
		}

		@Override
		public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
			// Drops from the loot table take priority; only when that list is empty does one
			// GrapesSeedsItem drop instead.
			List<ItemStack> dropsOriginal = super.func_220076_a(state, builder);
			if(!dropsOriginal.isEmpty())
				return dropsOriginal;
			return Collections.singletonList(new ItemStack(GrapesSeedsItem.item, 1));
		}

		public PlantType getPlantType(IBlockReader world, BlockPos pos) {
			return PlantType.Plains;
		}

		public void func_225534_a_(BlockState state, ServerWorld world, BlockPos pos, Random random) {
			int x = pos.func_177958_n();
			int y = pos.func_177956_o();
			int z = pos.func_177952_p();
			{
				// Keys x, y and z carry boxed Integer coordinates and world carries the
				// ServerWorld; since the procedure runs ahead of the func_196955_c check, it also
				// runs on the call that removes the block.
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("x", x);
				$_dependencies.put("y", y);
				$_dependencies.put("z", z);
				$_dependencies.put("world", world);
				VineyardPlant1ProcedureProcedure.executeProcedure($_dependencies);
			}
			if (!state.func_196955_c(world, pos)) {
				world.func_175655_b(pos, true);
			} else {
				if (world.func_175623_d(pos.func_177984_a())) {
					int i;
					// i ends one above the count of this block in the unbroken column under pos:
					// with one beneath, i = 2.
					for (i = 1; world.func_180495_p(pos.func_177979_c(i)).func_177230_c() == this; ++i);

					if (i < 1) {
						// j is read from field_176355_a: at 15 this block's default state goes
						// above and j returns to 0, any lower value is stored as j + 1, e.g. 14
						// becomes 15.
						int j = state.func_177229_b(field_176355_a);
						if (j == 15) {
							world.func_175656_a(pos.func_177984_a(), this.func_176223_P());
							world.func_180501_a(pos, state.func_206870_a(field_176355_a, Integer.valueOf(0)), 4);
						} else {
							world.func_180501_a(pos, state.func_206870_a(field_176355_a, Integer.valueOf(j + 1)), 4);
						}
					}
				}

			}
		}
	}
}
