// Minecraft stand-in.
package net.minecraft.resources;

public record Identifier(String namespace, String path) {
	/**
	 * No path check here, unlike Minecraft, which throws on invalid characters.
	 */
	public static Identifier withDefaultNamespace(String path) { return new Identifier("minecraft", path); }
}
