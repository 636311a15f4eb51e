// Stand-in for Minecraft's EntityRendererManager: hands renderers nothing to draw with.
package net.minecraft.client.renderer.entity;

public class EntityRendererManager {
}
