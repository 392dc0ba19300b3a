// Minecraft stand-in.
package net.minecraft.world.level.chunk;

import java.util.Arrays;
import java.util.function.Predicate;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class LevelChunkSection {
	private final BlockState[] states = new BlockState[4096];

	public LevelChunkSection() { Arrays.fill(states, new BlockState(Blocks.AIR)); }
	public BlockState getBlockState(int x, int y, int z) { return states[y << 8 | z << 4 | x]; }
	public void setBlockState(int x, int y, int z, BlockState state) { states[y << 8 | z << 4 | x] = state; }
	public boolean hasOnlyAir() { return !maybeHas(state -> !state.is(Blocks.AIR)); }
	/**
	 * Checks every block exactly; Minecraft's version checks the palette and may answer true
	 * falsely.
	 */
	public boolean maybeHas(Predicate<BlockState> predicate) { return Arrays.stream(states).anyMatch(predicate); }
}
