// Minecraft stand-in.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.function.BiConsumer;

import net.minecraft.client.renderer.rendertype.RenderType;

public class SubmitNodeCollector {
	public final VertexConsumer consumer = new VertexConsumer();

	/**
	 * Runs the geometry at once and ignores the render type; Minecraft collects submissions to
	 * draw later.
	 */
	public void submitCustomGeometry(PoseStack poseStack, RenderType type, BiConsumer<PoseStack.Pose, VertexConsumer> geometry) { geometry.accept(poseStack.last(), consumer); }
}
