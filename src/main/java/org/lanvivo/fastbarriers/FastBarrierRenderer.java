/*
 * Draws a camera-facing barrier item icon at every tracked barrier position while the local player
 * holds a barrier in either hand. It reads the tracker's shared per-chunk position map, skips
 * positions beyond 64 blocks or outside the view frustum, and emits all quads from one
 * custom-geometry callback in camera-relative coordinates.
 */
package org.lanvivo.fastbarriers;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Map;
import java.util.Set;

import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderContext;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class FastBarrierRenderer {

	/**
	 * Packed lightmap value given to every vertex, so icons stay lit regardless of world lighting.
	 */
	private static final int FULL_BRIGHT = 0xF000F0;
	private static final Identifier TEXTURE = Identifier.withDefaultNamespace("textures/item/barrier.png");

	public static void render(LevelRenderContext context) {
		Minecraft mc = Minecraft.getInstance();
		LocalPlayer player = mc.player;
		if (player == null) return;

		boolean holding = player.getMainHandItem().is(Items.BARRIER)
			|| player.getOffhandItem().is(Items.BARRIER);
		if (!holding) return;

		Map<ChunkPos, Set<BlockPos>> barriers = FastBarrierTracker.getBarriers();
		if (barriers.isEmpty()) return;

		// Without camera state there is no position, orientation or frustum to build quads from,
		// so nothing is drawn.
		CameraRenderState camera = context.levelState().cameraRenderState;
		if (camera == null) return;

		Vec3 camPos = camera.pos;
		Quaternionf rot = camera.orientation;
		Frustum frustum = camera.cullFrustum;
		PoseStack poseStack = context.poseStack();
		if (poseStack == null) return;

		double cx = camPos.x();
		double cy = camPos.y();
		double cz = camPos.z();
		// Half the quad's width, so each icon spans from -0.5 to 0.5, one block across.
		float size = 0.5f;

		context.submitNodeCollector().submitCustomGeometry(poseStack,
			RenderTypes.entityCutout(TEXTURE),
			(pose, consumer) -> {
				for (Set<BlockPos> set : barriers.values()) {
					if (set == null || set.isEmpty()) continue;
					for (BlockPos pos : set) {
						// Offset from the camera to the block centre; a block at x=10 seen from
						// x=10.5 gives bx=0.0, so translation places the quad relative to the
						// camera.
						double bx = pos.getX() + 0.5 - cx;
						double by = pos.getY() + 0.5 - cy;
						double bz = pos.getZ() + 0.5 - cz;

						// Skip barriers farther than 64 blocks or outside the view frustum
						if (bx * bx + by * by + bz * bz > 64 * 64) continue;
						if (frustum != null && !frustum.isVisible(new AABB(pos))) continue;

						// Push and pop around each barrier keep one barrier's translation and
						// rotation from adding onto the next.
						poseStack.pushPose();
						poseStack.translate(bx, by, bz);
						// Applying the camera orientation turns the quad to face the viewer.
						poseStack.mulPose(rot);

						Matrix4f mat = poseStack.last().pose();
						// Bottom corners take v=1 and top corners v=0, so the texture's top row
						// appears at the top of the quad.
						vertex(consumer, mat, -size, -size, 0, 0, 1);
						vertex(consumer, mat, size, -size, 0, 1, 1);
						vertex(consumer, mat, size, size, 0, 1, 0);
						vertex(consumer, mat, -size, size, 0, 0, 0);

						poseStack.popPose();
					}
				}
			}
		);
	}

	/**
	 * Writes one white, opaque, full-bright vertex with no overlay and an upward normal at a
	 * position transformed by the given matrix.
	 */
	private static void vertex(VertexConsumer consumer, Matrix4f mat, float x, float y, float z, float u, float v) {
		consumer.addVertex(mat, x, y, z)
			.setColor(255, 255, 255, 255)
			.setUv(u, v)
			.setOverlay(0)
			.setLight(FULL_BRIGHT)
			.setNormal(0.0f, 1.0f, 0.0f);
	}
}
