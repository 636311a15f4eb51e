// Stand-in for Minecraft's DirectionProperty: a facing among the given directions.
package net.minecraft.state;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import net.minecraft.util.Direction;

public class DirectionProperty implements IProperty<Direction> {
	private final String name;
	private final List<Direction> values;

	private DirectionProperty(String name, List<Direction> values) {
		this.name = name;
		this.values = values;
	}

	public static DirectionProperty func_177714_a(String name, Direction... values) {
		return new DirectionProperty(name, Arrays.asList(values));
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public Collection<Direction> getAllowedValues() {
		return values;
	}
}
