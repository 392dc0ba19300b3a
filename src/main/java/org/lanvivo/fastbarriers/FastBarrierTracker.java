/*
 * Keeps a set of barrier block positions per chunk in a concurrent map that the renderer reads.
 * Loading a chunk rescans its sections and replaces that chunk's set, unloading drops it, and
 * single block changes add or remove one position. Sets that end up empty are removed from the
 * map.
 */
package org.lanvivo.fastbarriers;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.chunk.LevelChunkSection;

public class FastBarrierTracker {

	private static final Map<ChunkPos, Set<BlockPos>> BARRIERS = new ConcurrentHashMap<>();

	public static void onBlockStateChange(BlockPos pos, BlockState oldState, BlockState newState) {
		boolean wasBarrier = oldState != null && oldState.is(Blocks.BARRIER);
		boolean isBarrier = newState != null && newState.is(Blocks.BARRIER);

		// Only a change into or out of a barrier alters the sets; barrier-to-barrier and
		// non-barrier changes return here.
		if (wasBarrier == isBarrier) return;

		// Shifting by 4 floors the division by 16, so x=-1 falls in chunk -1, not 0.
		ChunkPos chunkPos = new ChunkPos(pos.getX() >> 4, pos.getZ() >> 4);

		if (isBarrier) {
			// An immutable copy is stored so a mutable position the caller reuses cannot change a
			// stored entry.
			BARRIERS.computeIfAbsent(chunkPos, k -> ConcurrentHashMap.newKeySet()).add(pos.immutable());
		} else {
			Set<BlockPos> set = BARRIERS.get(chunkPos);
			if (set != null) {
				set.remove(pos);
				if (set.isEmpty()) {
					BARRIERS.remove(chunkPos);
				}
			}
		}
	}

	public static void onChunkLoad(LevelChunk chunk) {
		ChunkPos chunkPos = chunk.getPos();
		Set<BlockPos> barriers = ConcurrentHashMap.newKeySet();
		LevelChunkSection[] sections = chunk.getSections();
		int minX = chunkPos.getMinBlockX();
		int minZ = chunkPos.getMinBlockZ();

		for (int i = 0; i < sections.length; i++) {
			LevelChunkSection section = sections[i];
			if (section == null || section.hasOnlyAir()) continue;
			// The palette check skips sections that cannot contain a barrier, avoiding the
			// 4096-block scan.
			if (!section.maybeHas(blockState -> blockState.is(Blocks.BARRIER))) continue;

			// Section index is mapped to a section Y and scaled to block Y; section Y -4 starts at
			// block Y -64.
			int startY = chunk.getSectionYFromSectionIndex(i) * 16;
			BlockPos.MutableBlockPos mutable = new BlockPos.MutableBlockPos();

			for (int y = 0; y < 16; y++) {
				for (int x = 0; x < 16; x++) {
					for (int z = 0; z < 16; z++) {
						BlockState state = section.getBlockState(x, y, z);
						if (state.is(Blocks.BARRIER)) {
							mutable.set(minX + x, startY + y, minZ + z);
							barriers.add(mutable.immutable());
						}
					}
				}
			}
		}

		// The rescanned set replaces any earlier entry for the chunk.
		if (!barriers.isEmpty()) {
			BARRIERS.put(chunkPos, barriers);
		} else {
			BARRIERS.remove(chunkPos);
		}
	}

	public static void onChunkUnload(ChunkPos chunkPos) {
		BARRIERS.remove(chunkPos);
	}

	public static void clear() {
		BARRIERS.clear();
	}

	/**
	 * Returns the live map, so callers see later updates as they happen.
	 */
	public static Map<ChunkPos, Set<BlockPos>> getBarriers() {
		return BARRIERS;
	}
}
