// Stand-in for Minecraft's Food: hunger, saturation, and whether it is meat and always edible.
package net.minecraft.item;

/**
 * Unlike Minecraft's Food, this one has no potion effects and no fast-eating flag.
 */
public class Food {
	private final int healing;
	private final float saturation;
	private final boolean meat;
	private final boolean alwaysEdible;

	private Food(int healing, float saturation, boolean meat, boolean alwaysEdible) {
		this.healing = healing;
		this.saturation = saturation;
		this.meat = meat;
		this.alwaysEdible = alwaysEdible;
	}

	public int getHealing() {
		return healing;
	}

	public float getSaturation() {
		return saturation;
	}

	public static class Builder {
		private int healing;
		private float saturation;
		private boolean meat;
		private boolean alwaysEdible;

		public Food.Builder func_221456_a(int healing) {
			this.healing = healing;
			return this;
		}

		public Food.Builder func_221454_a(float saturation) {
			this.saturation = saturation;
			return this;
		}

		public Food.Builder func_221451_a() {
			meat = true;
			return this;
		}

		public Food.Builder func_221455_b() {
			alwaysEdible = true;
			return this;
		}

		public Food func_221453_d() {
			return new Food(healing, saturation, meat, alwaysEdible);
		}
	}
}
