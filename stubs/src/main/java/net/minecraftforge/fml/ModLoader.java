// Stand-in for Forge's mod loading, and the start: finds the mod by its mods.toml, constructs it, fires the registry and setup events as a client, and fills the object holders.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.moddiscovery.ModFile;
import net.minecraftforge.fml.loading.moddiscovery.ModFileInfo;
import net.minecraftforge.forgespi.language.ModFileScanData;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.ObjectHolder;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.FieldVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

import sun.misc.Unsafe;

public class ModLoader {
	private static final Pattern MOD_ID = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"");
	private static final List<ModFileInfo> MODS = new ArrayList<>();
	private static final Map<String, FMLJavaModLoadingContext> CONTEXTS = new HashMap<>();
	private static boolean loaded;

	public static void main(String[] args) {
		load();
		for (ModFileInfo mod : MODS)
			System.out.println("Loaded mod " + mod.getModId());
		print("Blocks", ForgeRegistries.BLOCKS);
		print("Items", ForgeRegistries.ITEMS);
		print("Entity types", ForgeRegistries.ENTITIES);
		for (ItemGroup group : ItemGroup.GROUPS) {
			ItemStack icon = group.getIcon();
			System.out.println("Creative tab " + group.getLabel() + ", icon " + (icon.func_190926_b() ? "none" : icon.func_77973_b().getRegistryName()));
		}
	}

	private static void print(String title, IForgeRegistry<?> registry) {
		System.out.println(title + " (" + registry.getValues().size() + "):");
		for (Object entry : registry.getValues())
			System.out.println("  " + ((net.minecraftforge.registries.ForgeRegistryEntry<?>) entry).getRegistryName());
	}

	/**
	 * Loads every mod on the class path once, as the game does when it starts.
	 */
	public static synchronized void load() {
		if (loaded)
			return;
		loaded = true;
		try {
			// No mods folder is read; mods are found only from mods.toml files on the class path.
			for (URL toml : Collections.list(ModLoader.class.getClassLoader().getResources("META-INF/mods.toml")))
				discover(toml);
			for (ModFileInfo mod : MODS)
				construct(mod);
			// Forge fires Register for every registry; this stub fires it only for blocks, items
			// and entity types, in that order, and never fires a dedicated-server setup.
			MODS.forEach(mod -> post(mod, new RegistryEvent.Register<>(ForgeRegistries.BLOCKS)));
			MODS.forEach(mod -> post(mod, new RegistryEvent.Register<>(ForgeRegistries.ITEMS)));
			MODS.forEach(mod -> post(mod, new RegistryEvent.Register<>(ForgeRegistries.ENTITIES)));
			// Mods get each event one after another on this thread, where Forge dispatches setup
			// events to mods in parallel.
			MODS.forEach(mod -> post(mod, new FMLCommonSetupEvent()));
			MODS.forEach(mod -> post(mod, new FMLClientSetupEvent()));
			MODS.forEach(mod -> post(mod, new ModelRegistryEvent()));
		} catch (IOException | URISyntaxException | ReflectiveOperationException e) {
			throw new IllegalStateException("The mods could not be loaded", e);
		}
	}

	private static void discover(URL toml) throws IOException, URISyntaxException {
		String text;
		try (InputStream in = toml.openStream()) {
			text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		Path root = Paths.get(toml.toURI()).getParent().getParent();
		ModFile file = new ModFile(scan(root));
		Matcher modId = MOD_ID.matcher(text);
		while (modId.find()) {
			ModFileInfo info = new ModFileInfo(modId.group(1), file);
			MODS.add(info);
			ModList.get().add(info);
		}
	}

	private static void construct(ModFileInfo mod) throws ReflectiveOperationException {
		Type modAnnotation = Type.getType(Mod.class);
		for (ModFileScanData.AnnotationData annotation : mod.getFile().getScanResult().getAnnotations()) {
			if (annotation.getAnnotationType().equals(modAnnotation) && mod.getModId().equals(annotation.getAnnotationData().get("value"))) {
				FMLJavaModLoadingContext context = new FMLJavaModLoadingContext(mod.getModId());
				CONTEXTS.put(mod.getModId(), context);
				FMLJavaModLoadingContext.setCurrent(context);
				Class.forName(annotation.getClassType().getClassName()).getConstructor().newInstance();
				return;
			}
		}
		throw new IllegalStateException("No @Mod class for " + mod.getModId());
	}

	/**
	 * Posts the event on the mod's bus with the mod current, then fills its object holders from
	 * what has been registered so far.
	 */
	private static void post(ModFileInfo mod, Event event) {
		FMLJavaModLoadingContext context = CONTEXTS.get(mod.getModId());
		FMLJavaModLoadingContext.setCurrent(context);
		context.getModEventBus().post(event);
		if (event instanceof RegistryEvent.Register)
			fillObjectHolders(mod.getFile().getScanResult());
	}

	private static void fillObjectHolders(ModFileScanData scan) {
		Type holder = Type.getType(ObjectHolder.class);
		try {
			Field unsafeField = Unsafe.class.getDeclaredField("theUnsafe");
			unsafeField.setAccessible(true);
			Unsafe unsafe = (Unsafe) unsafeField.get(null);
			for (ModFileScanData.AnnotationData annotation : scan.getAnnotations()) {
				String className = annotation.getClassType().getClassName();
				// Class-level @ObjectHolder entries are skipped, so unlike Forge a class's
				// namespace is never applied to its fields, and a field needs its own annotation;
				// a field value with no colon resolves in the minecraft namespace.
				if (!annotation.getAnnotationType().equals(holder) || annotation.getMemberName().equals(className))
					continue;
				Field field = Class.forName(className).getDeclaredField(annotation.getMemberName());
				Object value = registryFor(field.getType()).getValue(new ResourceLocation((String) annotation.getAnnotationData().get("value")));
				if (value != null)
					unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), value);
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("The object holders could not be filled", e);
		}
	}

	private static IForgeRegistry<?> registryFor(Class<?> type) {
		if (Block.class.isAssignableFrom(type))
			return ForgeRegistries.BLOCKS;
		if (Item.class.isAssignableFrom(type))
			return ForgeRegistries.ITEMS;
		if (EntityType.class.isAssignableFrom(type))
			return ForgeRegistries.ENTITIES;
		throw new IllegalStateException("No registry holds " + type);
	}

	/**
	 * Reads the annotations of every class under the root, and of their fields, without loading
	 * the classes.
	 */
	private static ModFileScanData scan(Path root) throws IOException {
		ModFileScanData data = new ModFileScanData();
		try (Stream<Path> files = Files.walk(root)) {
			for (Path file : (Iterable<Path>) files.filter(path -> path.toString().endsWith(".class"))::iterator)
				new ClassReader(Files.readAllBytes(file)).accept(new Scanner(data), ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
		}
		return data;
	}

	private static class Scanner extends ClassVisitor {
		private final ModFileScanData data;
		private Type classType;

		Scanner(ModFileScanData data) {
			super(Opcodes.ASM9);
			this.data = data;
		}

		@Override
		public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
			classType = Type.getObjectType(name);
		}

		@Override
		public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
			return collect(descriptor, classType.getClassName());
		}

		@Override
		public FieldVisitor visitField(int access, String name, String descriptor, String signature, Object value) {
			return new FieldVisitor(Opcodes.ASM9) {
				@Override
				public AnnotationVisitor visitAnnotation(String annotationDescriptor, boolean visible) {
					return collect(annotationDescriptor, name);
				}
			};
		}

		private AnnotationVisitor collect(String descriptor, String memberName) {
			Map<String, Object> values = new HashMap<>();
			data.getAnnotations().add(new ModFileScanData.AnnotationData(Type.getType(descriptor), classType, memberName, values));
			return new AnnotationVisitor(Opcodes.ASM9) {
				@Override
				public void visit(String name, Object value) {
					values.put(name, value);
				}
			};
		}
	}
}
