// Minecraft stand-in.
package net.minecraft.client.renderer.culling;

import net.minecraft.world.phys.AABB;

/**
 * An interface here; Minecraft's Frustum is a class.
 */
public interface Frustum {
	boolean isVisible(AABB box);
}
