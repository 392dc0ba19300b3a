// Minecraft stand-in.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.ChunkPos;

public record LevelChunk(ChunkPos pos, int minSectionY, LevelChunkSection[] sections) {
	public ChunkPos getPos() { return pos; }
	/**
	 * May hold null sections; Minecraft's array has none.
	 */
	public LevelChunkSection[] getSections() { return sections; }
	public int getSectionYFromSectionIndex(int index) { return minSectionY + index; }
}
