// Minecraft stand-in.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
	public int getX() { return x; }
	public int getY() { return y; }
	public int getZ() { return z; }
	public BlockPos immutable() { return this; }

	/**
	 * Does not extend BlockPos here, unlike Minecraft's.
	 */
	public static class MutableBlockPos {
		private int x, y, z;

		public MutableBlockPos set(int x, int y, int z) { this.x = x; this.y = y; this.z = z; return this; }
		public BlockPos immutable() { return new BlockPos(x, y, z); }
	}
}
