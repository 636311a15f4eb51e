// Stand-in for Minecraft's IntegerProperty: a whole number from a minimum to a maximum.
package net.minecraft.state;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class IntegerProperty implements IProperty<Integer> {
	private final String name;
	private final List<Integer> values = new ArrayList<>();

	/**
	 * Unlike Minecraft, min is not checked to be at least 0 or max to be above min.
	 */
	private IntegerProperty(String name, int min, int max) {
		this.name = name;
		for (int i = min; i <= max; i++)
			values.add(i);
	}

	public static IntegerProperty func_177719_a(String name, int min, int max) {
		return new IntegerProperty(name, min, max);
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public Collection<Integer> getAllowedValues() {
		return values;
	}
}
