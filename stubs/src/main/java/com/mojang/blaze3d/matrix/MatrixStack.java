// Stand-in for Minecraft's MatrixStack: the renderer draws nothing, so it holds nothing.
package com.mojang.blaze3d.matrix;

public class MatrixStack {
}
