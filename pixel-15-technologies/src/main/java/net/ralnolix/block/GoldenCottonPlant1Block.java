/*
 * Defines the second golden cotton stage as a SugarCaneBlock subclass and registers it, with a
 * block item, through suppliers on the shared elements lists. It also sets a client render layer.
 * The static block field is injected by Forge from the registry name, so readers of it must run
 * after block registration. An empty loot result is replaced by one golden cotton seed. Each tick
 * hands the position and world to GoldenCottonPlant1UpdateTickProcedure before the sugar cane
 * style checks.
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
import net.ralnolix.item.GoldenCottonSeedsItem;
import net.ralnolix.procedures.GoldenCottonPlant1UpdateTickProcedure;

@Pixel15TechnologiesModElements.ModElement.Tag
public class GoldenCottonPlant1Block extends Pixel15TechnologiesModElements.ModElement {
	/**
	 * Stays null until Forge's ObjectHolder injects the block registered as golden_cotton_plant_1,
	 * which happens only after block registration.
	 */
	@ObjectHolder("pixel_15_technologies:golden_cotton_plant_1")
	public static final Block block = null;
	public GoldenCottonPlant1Block(Pixel15TechnologiesModElements instance) {
		super(instance, 308);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new BlockCustomFlower());
		// The static block is read when this supplier is invoked, so the holder must already be
		// filled by then; null is passed where an item group would go.
		elements.items.add(() -> new BlockItem(block, new Item.Properties().func_200916_a(null)).setRegistryName(block.getRegistryName()));
	}
	@OnlyIn(Dist.CLIENT)
	@Override
	public void clientLoad(FMLClientSetupEvent event) {
		// Exists only on the client dist, so the server never runs this render layer registration.
		RenderTypeLookup.setRenderLayer(block, RenderType.func_228643_e_());
	}
	public static class BlockCustomFlower extends SugarCaneBlock {
		public BlockCustomFlower() {
			super(Block.Properties.func_200945_a(Material.field_151585_k).func_200944_c().func_200942_a().func_200947_a(SoundType.field_185850_c).func_200948_a(0.01F, 0.0F).func_200951_a(0));
			setRegistryName("golden_cotton_plant_1");
		}

		@Override
		public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
			List<ItemStack> dropsOriginal = super.func_220076_a(state, builder);
			// The fallback applies only to an empty superclass list: for example, a block with no
			// loot entries drops exactly one GoldenCottonSeedsItem, while anything the loot table
			// returns is kept as is.
			if (!dropsOriginal.isEmpty())
				return dropsOriginal;
			return Collections.singletonList(new ItemStack(GoldenCottonSeedsItem.item, 1));
		}
        @Override
        public PlantType getPlantType(IBlockReader world, BlockPos pos) {
            // Forge reads this type when checking whether the soil below can hold the plant.
            return PlantType.Plains;
        }
        
        /**
         * The procedure runs before the position check, so it fires on every tick, including one
         * where the block is then knocked out for failing that check.
         */
        public void func_225534_a_(BlockState blockState, ServerWorld world, BlockPos pos, Random random) {
            int j;
            int x = pos.func_177958_n();
            int y = pos.func_177956_o();
            int z = pos.func_177952_p();
            Map<String, Object> $_dependencies = new HashMap<>();
            $_dependencies.put("x", x);
            $_dependencies.put("y", y);
            $_dependencies.put("z", z);
            $_dependencies.put("world", world);
            GoldenCottonPlant1UpdateTickProcedure.executeProcedure($_dependencies);
            // When func_196955_c fails, pos is handed to world.func_175655_b with true, and the
            // upward-looking else-if branch is skipped for this tick.
            if (!blockState.func_196955_c(world, pos)) {
                world.func_175655_b(pos, true);
            } else if (world.func_175623_d(pos.func_177984_a())) {
                // count how many of this plant are stacked below
                for (j = 1; world.func_180495_p(pos.func_177979_c(j)).func_177230_c() == this; ++j) {
                }
                if (j < 1) {
                    int i = blockState.func_177229_b(field_176355_a).intValue();
                    if (i == 15) {
                        world.func_175656_a(pos.func_177984_a(), this.func_176223_P());
                        world.func_180501_a(pos, blockState.func_206870_a(field_176355_a, Integer.valueOf(0)), 4);
                    } else {
                        world.func_180501_a(pos, blockState.func_206870_a(field_176355_a, Integer.valueOf(i + 1)), 4);
                    }
                }
            }
        }
    }
}
