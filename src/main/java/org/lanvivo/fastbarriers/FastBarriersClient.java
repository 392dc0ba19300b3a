/*
 * Registers the barrier renderer to run after translucent features, and forwards client chunk load
 * and unload events to the tracker so its map follows the loaded chunks.
 */
package org.lanvivo.fastbarriers;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientChunkEvents;
import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderEvents;

public class FastBarriersClient implements ClientModInitializer {

	@Override
	public void onInitializeClient() {
		LevelRenderEvents.AFTER_TRANSLUCENT_FEATURES.register(FastBarrierRenderer::render);
		ClientChunkEvents.CHUNK_LOAD.register((world, chunk) -> FastBarrierTracker.onChunkLoad(chunk));
		ClientChunkEvents.CHUNK_UNLOAD.register((world, chunk) -> FastBarrierTracker.onChunkUnload(chunk.getPos()));
	}
}
