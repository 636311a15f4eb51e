/*
 * Defines a reinforced diamond shovel whose use on a block also runs
 * SuperShovelRightClickedOnBlockProcedure. initElements registers an anonymous subclass of the
 * private ItemToolCustom: the base class supplies the shared tool behavior, and the subclass adds
 * the procedure call. A fresh dependency map is built from the use context on each use, so nothing
 * is carried between clicks.
 */
package net.ralnolix.item;

import com.google.common.collect.Multimap;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.BlockState;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.registries.ObjectHolder;
import net.ralnolix.Pixel15TechnologiesModElements;
import net.ralnolix.itemgroup.RalnoLixTabItemGroup;
import net.ralnolix.procedures.SuperShovelRightClickedOnBlockProcedure;

@Pixel15TechnologiesModElements.ModElement.Tag
public class ReinforcedDiamondShovelItem extends Pixel15TechnologiesModElements.ModElement {
	@ObjectHolder("pixel_15_technologies:reinforced_diamond_shovel")
	public static final Item item = null;
	public ReinforcedDiamondShovelItem(Pixel15TechnologiesModElements instance) {
		super(instance, 237);
	}

	@Override
	public void initElements() {
		// setRegistryName returns the item, so the supplier produces a complete Item named
		// "reinforced_diamond_shovel".
		elements.items.add(() -> new ItemToolCustom() {
			@Override
			public ActionResultType func_195939_a(ItemUseContext context) {
				// The superclass result is computed first and returned as is, so the procedure
				// runs after the default handling and cannot change its outcome.
				ActionResultType retval = super.func_195939_a(context);
				World world = context.func_195991_k();
				BlockPos pos = context.func_195995_a();
				PlayerEntity entity = context.func_195999_j();
				int x = pos.func_177958_n();
				int y = pos.func_177956_o();
				int z = pos.func_177952_p();
				ItemStack itemstack = context.func_195996_i();
				// This map is the procedure's only input; keys are string literals and the
				// coordinates become boxed Integers, so any renamed key or changed type must be
				// matched where the map is read.
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				$_dependencies.put("itemstack", itemstack);
				$_dependencies.put("x", x);
				$_dependencies.put("y", y);
				$_dependencies.put("z", z);
				$_dependencies.put("world", world);
				SuperShovelRightClickedOnBlockProcedure.executeProcedure($_dependencies);
				return retval;
			}
		}.setRegistryName("reinforced_diamond_shovel"));
	}
	private static class ItemToolCustom extends Item {
		protected ItemToolCustom() {
			super(new Item.Properties().func_200916_a(RalnoLixTabItemGroup.tab).func_200918_c(2024));
		}

		@Override
		public float func_150893_a(ItemStack itemstack, BlockState blockstate) {
			return 1f;
		}

		@Override
		public boolean func_179218_a(ItemStack stack, World worldIn, BlockState state, BlockPos pos,
				LivingEntity entityLiving) {
			// Breaking a block passes 1 to func_222118_a, whereas hitting an entity passes 2; each
			// passes the acting entity and a lambda applying func_213361_c with the main hand
			// slot.
			stack.func_222118_a(1, entityLiving, i -> i.func_213361_c(EquipmentSlotType.MAINHAND));
			return true;
		}

		@Override
		public boolean func_77644_a(ItemStack stack, LivingEntity target, LivingEntity attacker) {
			stack.func_222118_a(2, attacker, i -> i.func_213361_c(EquipmentSlotType.MAINHAND));
			return true;
		}

		@Override
		public int func_77619_b() {
			return 0;
		}

		@Override
		public Multimap<String, AttributeModifier> func_111205_h(EquipmentSlotType equipmentSlot) {
			Multimap<String, AttributeModifier> multimap = super.func_111205_h(equipmentSlot);
			// Only the main hand slot gets the two modifiers; all other slots return the
			// superclass map unchanged.
			if (equipmentSlot == EquipmentSlotType.MAINHAND) {
				// ADDITION adds the amount straight on: 8.0 for this entry and -3.0 for the next,
				// so an attribute at 4.0 would fall to 1.0 under the second.
				multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(),
						new AttributeModifier(field_111210_e, "Tool modifier", 8.0, AttributeModifier.Operation.ADDITION));
				multimap.put(SharedMonsterAttributes.field_188790_f.func_111108_a(),
						new AttributeModifier(field_185050_h, "Tool modifier", -3.0, AttributeModifier.Operation.ADDITION));
			}
			return multimap;
		}
	}
}
