// Stand-in for Minecraft's IPacket: networking is kept plain, a packet only keeps what it is given.
package net.minecraft.network;

public interface IPacket<T> {
}
