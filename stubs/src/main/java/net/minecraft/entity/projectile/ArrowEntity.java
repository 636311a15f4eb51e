// Stand-in for Minecraft's ArrowEntity: a plain arrow shot by an entity.
package net.minecraft.entity.projectile;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ArrowEntity extends AbstractArrowEntity {
	public static final EntityType<ArrowEntity> TYPE = EntityType.Builder
			.<ArrowEntity>func_220322_a((type, world) -> new ArrowEntity(world), EntityClassification.MISC).func_220321_a(0.5F, 0.5F).func_206830_a("arrow");

	public ArrowEntity(World world) {
		super(TYPE, world);
	}

	public ArrowEntity(World world, LivingEntity shooter) {
		super(TYPE, shooter, world);
	}

	@Override
	protected ItemStack func_184550_j() {
		// The stack is empty here, where Minecraft's arrow gives an arrow item.
		return ItemStack.field_190927_a;
	}
}
