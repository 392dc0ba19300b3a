/*
 * JUnit checks of the barrier tracker driven through the stub game: chunk loads record barrier
 * positions per chunk, unloads and barrier-free reloads drop that chunk's entry, and a frame draws
 * marker quads only while either hand holds a barrier item.
 */
package org.lanvivo.fastbarriers;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.Set;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientChunkEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.chunk.LevelChunk;

import org.joml.Vector3f;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class FastBarriersClientTest {

	@BeforeClass
	public static void start() throws Exception {
		Minecraft.start();
	}

	@Before
	public void clear() {
		FastBarrierTracker.clear();
	}

	@Test
	public void chunkLoad() {
		// All four horizontal coordinates shift right by 4 to -1, so both barriers land in chunk
		// (-1,-1).
		Minecraft.load(-1, -1, -3, -50, -7, -16, 20, -1);
		assertEquals(Set.of(new BlockPos(-3, -50, -7), new BlockPos(-16, 20, -1)), FastBarrierTracker.getBarriers().get(new ChunkPos(-1, -1)));
		// A reload with no barriers must remove the chunk's entry, not leave an empty set.
		Minecraft.load(-1, -1);
		assertEquals(Set.of(), FastBarrierTracker.getBarriers().keySet());
	}

	@Test
	public void chunkUnload() {
		LevelChunk chunk = Minecraft.load(0, 0, 1, 64, 1);
		Minecraft.load(1, 0, 17, 64, 1);
		// Fires the unload listeners by hand with a null level.
		ClientChunkEvents.CHUNK_UNLOAD.listeners.forEach(listener -> listener.accept(null, chunk));
		assertEquals(Set.of(new ChunkPos(1, 0)), FastBarrierTracker.getBarriers().keySet());
	}

	@Test
	public void markers() {
		Minecraft.load(0, -1, 2, 65, -6);
		Minecraft.load(0, 1, 3, 64, 20);
		Minecraft.load(4, -1, 70, 64, -3);
		// The camera is at (0,64,0), so block (2,65,-6) gives one quad spanning x 2..3 and y 1..2
		// at its centre depth -5.5. Block (3,64,20) is culled for z not below 0, and block
		// (70,64,-3) must add nothing.
		List<Vector3f> corners = List.of(new Vector3f(2, 1, -5.5f), new Vector3f(3, 1, -5.5f), new Vector3f(3, 2, -5.5f), new Vector3f(2, 2, -5.5f));
		assertEquals(corners, Minecraft.frame(Items.BARRIER, null));
		assertEquals(corners, Minecraft.frame(null, Items.BARRIER));
		assertEquals(List.of(), Minecraft.frame(null, null));
	}
}
