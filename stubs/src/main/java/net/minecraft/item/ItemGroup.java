// Stand-in for Minecraft's ItemGroup: a creative tab with its label, icon, search bar and background image.
package net.minecraft.item;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemGroup {
	public static final List<ItemGroup> GROUPS = new ArrayList<>();

	private final String label;
	private String backgroundImage = "items.png";
	private ItemStack icon;

	public ItemGroup(String label) {
		this.label = label;
		GROUPS.add(this);
	}

	public abstract ItemStack func_78016_d();

	public boolean hasSearchBar() {
		return false;
	}

	public ItemGroup func_78025_a(String backgroundImage) {
		this.backgroundImage = backgroundImage;
		return this;
	}

	public String getLabel() {
		return label;
	}

	public ItemStack getIcon() {
		if (icon == null)
			icon = func_78016_d();
		return icon;
	}
}
