package net.ralnolix;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.ModLoader;

/**
 * The shared helper of the tests: loads the mod once through the stand-in loader, as the host
 * does when the game starts, and sets up what a player would find in a world.
 */
public final class ModHost {
	private ModHost() {
	}

	public static void load() {
		ModLoader.load();
	}

	public static ServerPlayerEntity player(ServerWorld world, double x, double y, double z) {
		ServerPlayerEntity player = new ServerPlayerEntity(world);
		player.setPosition(x, y, z);
		// The player is added to the world, so world entity lists include it.
		world.func_217376_c(player);
		return player;
	}

	/**
	 * The stacks lying in the world as item entities.
	 */
	public static List<ItemStack> drops(World world) {
		// Only item entities count, so players and other entities are skipped.
		return world.getEntities().stream().filter(entity -> entity instanceof ItemEntity).map(entity -> ((ItemEntity) entity).func_92059_d())
				.collect(Collectors.toList());
	}

	/**
	 * Runs the action and returns what it printed to standard error.
	 */
	public static String standardError(Runnable action) {
		PrintStream original = System.err;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Autoflush makes everything printed reach the buffer before it is read.
		System.setErr(new PrintStream(printed, true));
		try {
			action.run();
		} finally {
			// System.err is restored in finally, even if the action throws.
			System.setErr(original);
		}
		return printed.toString();
	}
}
