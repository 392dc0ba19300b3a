// Minecraft stand-in; its static methods do the game's part.
package net.minecraft.client;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Arrays;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientChunkEvents;
import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderEvents;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.state.level.LevelRenderState;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.chunk.LevelChunkSection;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public LocalPlayer player;

	public static Minecraft getInstance() { return INSTANCE; }

	/**
	 * Replaces Fabric Loader: instantiates each class listed under "client" in fabric.mod.json and
	 * calls onInitializeClient.
	 */
	public static void start() throws Exception {
		String json = new String(Minecraft.class.getResourceAsStream("/fabric.mod.json").readAllBytes());
		for (String name : json.replaceAll("(?s).*\"client\"\\s*:\\s*\\[([^]]*)].*", "$1").split(","))
			((ClientModInitializer) Class.forName(name.replaceAll("[\"\\s]", "")).getConstructor().newInstance()).onInitializeClient();
	}

	/**
	 * Keeps only triples inside the given chunk; section index (y>>4)+4 covers y -64..319, so y
	 * -50 lands in section 0.
	 */
	public static LevelChunk load(int chunkX, int chunkZ, int... xyz) {
		LevelChunkSection[] sections = new LevelChunkSection[24];
		for (int i = 0; i < xyz.length; i += 3) {
			if (xyz[i] >> 4 != chunkX || xyz[i + 2] >> 4 != chunkZ) continue;
			int index = (xyz[i + 1] >> 4) + 4;
			if (sections[index] == null) sections[index] = new LevelChunkSection();
			sections[index].setBlockState(xyz[i] & 15, xyz[i + 1] & 15, xyz[i + 2] & 15, new BlockState(Blocks.BARRIER));
		}
		LevelChunk chunk = new LevelChunk(new ChunkPos(chunkX, chunkZ), -4, sections);
		ClientChunkEvents.CHUNK_LOAD.listeners.forEach(listener -> listener.accept(new ClientLevel(), chunk));
		return chunk;
	}

	/**
	 * Camera at (0,64,0); the frustum passes only z below 0; returns every vertex the listeners
	 * added.
	 */
	public static List<Vector3f> frame(Item mainHand, Item offhand) {
		INSTANCE.player = new LocalPlayer(new ItemStack(mainHand), new ItemStack(offhand));
		LevelRenderState state = new LevelRenderState();
		state.cameraRenderState.pos = new Vec3(0, 64, 0);
		state.cameraRenderState.cullFrustum = box -> box.pos().getZ() < 0;
		SubmitNodeCollector collector = new SubmitNodeCollector();
		LevelRenderContext context = new LevelRenderContext(state, new PoseStack(), collector);
		LevelRenderEvents.AFTER_TRANSLUCENT_FEATURES.listeners.forEach(listener -> listener.accept(context));
		return collector.consumer.positions;
	}

	public static void main(String[] args) throws Exception {
		start();
		int[] xyz = Arrays.stream(args).flatMap(arg -> Arrays.stream(arg.split(","))).mapToInt(Integer::parseInt).toArray();
		for (int i = 0; i < xyz.length; i += 3) load(xyz[i] >> 4, xyz[i + 2] >> 4, xyz);
		for (Vector3f corner : frame(Items.BARRIER, null)) System.out.println(corner.x + ", " + corner.y + ", " + corner.z);
	}
}
