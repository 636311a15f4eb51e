/*
 * Loads the mod once, then checks the whole result in a single test. It checks the registry sizes,
 * the names of every block and its item, that every object holder field was filled, and that the
 * tab icon is the iron gear item.
 */
package net.ralnolix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;
import org.objectweb.asm.Type;

import net.minecraft.block.Block;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.forgespi.language.ModFileScanData;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ObjectHolder;
import net.ralnolix.item.IronGearItem;
import net.ralnolix.itemgroup.RalnoLixTabItemGroup;

class ModLoadTest {
	@Test
	void theHostLoadsTheWholeModFromBothParts() throws ReflectiveOperationException {
		ModHost.load();
		// The counts cover entire registries, so they only hold while nothing but this mod
		// registers; the namespace check below asserts the same for blocks.
		assertEquals(15, ForgeRegistries.BLOCKS.getValues().size());
		assertEquals(33, ForgeRegistries.ITEMS.getValues().size());
		assertEquals(6, ForgeRegistries.ENTITIES.getValues().size());
		for (Block block : ForgeRegistries.BLOCKS.getValues()) {
			assertEquals("pixel_15_technologies", block.getRegistryName().getNamespace());
			// The item each block returns must carry the block's own registry name, so every block
			// must be paired with a same-named item.
			assertEquals(block.getRegistryName(), block.func_199767_j().getRegistryName());
		}
		int holders = 0;
		for (ModFileScanData.AnnotationData annotation : ModList.get().getModFileById("pixel_15_technologies").getFile().getScanResult()
				.getAnnotations()) {
			if (annotation.getAnnotationType().equals(Type.getType(ObjectHolder.class))) {
				holders++;
				// Reads the static field that the annotation names; a null value means that holder
				// was never filled.
				Object value = Class.forName(annotation.getClassType().getClassName()).getField(annotation.getMemberName()).get(null);
				assertNotNull(value, annotation.getClassType().getClassName() + "." + annotation.getMemberName());
			}
		}
		// The expected total is a sum of three groups, so adding or removing any holder field in
		// the mod changes it.
		assertEquals(15 + 18 + 1, holders);
		assertSame(IronGearItem.item, RalnoLixTabItemGroup.tab.getIcon().func_77973_b());
	}
}
