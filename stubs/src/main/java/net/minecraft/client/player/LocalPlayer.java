// Minecraft stand-in.
package net.minecraft.client.player;

import net.minecraft.world.item.ItemStack;

/**
 * Only the two hand stacks; Minecraft's LocalPlayer is a full entity.
 */
public record LocalPlayer(ItemStack mainHand, ItemStack offhand) {
	public ItemStack getMainHandItem() { return mainHand; }
	public ItemStack getOffhandItem() { return offhand; }
}
