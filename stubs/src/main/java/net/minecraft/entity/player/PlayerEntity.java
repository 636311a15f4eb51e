// Stand-in for Minecraft's PlayerEntity: inventory, abilities and food level.
package net.minecraft.entity.player;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.FoodStats;
import net.minecraft.world.World;

public abstract class PlayerEntity extends LivingEntity {
	public final PlayerInventory field_71071_by = new PlayerInventory();
	public final PlayerAbilities field_71075_bZ = new PlayerAbilities();
	private final FoodStats foodStats = new FoodStats();

	protected PlayerEntity(World world) {
		// Unlike Minecraft's player, there is no entity type or game profile.
		super(null, world);
	}

	public FoodStats getFoodStats() {
		return foodStats;
	}
}
