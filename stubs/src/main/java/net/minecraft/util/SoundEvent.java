// Stand-in for Minecraft's SoundEvent: sound is kept plain and nothing is played.
package net.minecraft.util;

public class SoundEvent {
}
