// Minecraft stand-in.
package net.minecraft.client.renderer.state.level;

import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.world.phys.Vec3;

import org.joml.Quaternionf;

public class CameraRenderState {
	public Vec3 pos;
	public Quaternionf orientation = new Quaternionf();
	public Frustum cullFrustum;
}
