// Stand-in for Minecraft's IVertexBuilder: the renderer draws nothing, so it takes nothing.
package com.mojang.blaze3d.vertex;

public interface IVertexBuilder {
}
