/*
 * Holds the lists that elements fill and that the mod class later drains at registration. Elements
 * are discovered only in the constructor. When it returns, the list is sorted and every element's
 * initElements has run, so the supplier lists are complete and each is in sortid order.
 */
package net.ralnolix;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.forgespi.language.ModFileScanData;

import org.objectweb.asm.Type;

/**
 * Finds every class of the mod tagged as a mod element in the mod file's scan, builds each one
 * with this instance and lets it add its blocks, items and entity types in sort key order.
 */
public class Pixel15TechnologiesModElements {
	private final List<ModElement> elements = new ArrayList<>();
	/**
	 * Each element adds suppliers here rather than objects, so nothing is built until the matching
	 * register event calls them.
	 */
	public final List<Supplier<Block>> blocks = new ArrayList<>();
	public final List<Supplier<Item>> items = new ArrayList<>();
	public final List<Supplier<EntityType<?>>> entities = new ArrayList<>();

	public Pixel15TechnologiesModElements() {
		try {
			Type tag = Type.getType(ModElement.Tag.class);
			for (ModFileScanData.AnnotationData annotation : ModList.get().getModFileById("pixel_15_technologies").getFile().getScanResult()
					.getAnnotations()) {
				if (annotation.getAnnotationType().equals(tag)) {
					Class<?> clazz = Class.forName(annotation.getClassType().getClassName());
					// Each tagged class needs a public constructor taking exactly this type; a
					// missing one throws NoSuchMethodException, which the catch below turns into
					// an IllegalStateException that stops loading.
					elements.add((ModElement) clazz.getConstructor(Pixel15TechnologiesModElements.class).newInstance(this));
				}
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Failed to load the mod's elements", e);
		}
		// Sorting comes before initElements, so suppliers join the lists in sortid order; the iron
		// gear at 80 goes before the tomato seeds at 82.
		Collections.sort(elements);
		elements.forEach(ModElement::initElements);
	}

	public List<ModElement> getElements() {
		return elements;
	}

	public static abstract class ModElement implements Comparable<ModElement> {
		@Retention(RetentionPolicy.RUNTIME)
		public @interface Tag {
		}

		protected final Pixel15TechnologiesModElements elements;
		/**
		 * Lower values sort, initialise and register first.
		 */
		protected final int sortid;

		public ModElement(Pixel15TechnologiesModElements elements, int sortid) {
			this.elements = elements;
			this.sortid = sortid;
		}

		public void initElements() {
		}

		public void init(FMLCommonSetupEvent event) {
		}

		public void clientLoad(FMLClientSetupEvent event) {
		}

		@Override
		public int compareTo(ModElement other) {
			// Negative when this element sorts first; for example 80 against 82 gives -2, and
			// equal sortids give 0, so they keep their scan order in the stable sort.
			return this.sortid - other.sortid;
		}
	}
}
