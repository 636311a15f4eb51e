// Stand-in for Minecraft's FoodStats: a player's food level (0 to 20) and saturation.
package net.minecraft.util;

public class FoodStats {
	private int foodLevel = 20;
	private float saturationLevel = 5;

	public void addStats(int hunger, float saturation) {
		foodLevel = Math.min(foodLevel + hunger, 20);
		// Minecraft scales this by hunger times 2 and caps it at the food level; here it is added
		// as given.
		saturationLevel += saturation;
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = Math.max(0, Math.min(foodLevel, 20));
	}
}
