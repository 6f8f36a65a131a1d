// Stand-in for Minecraft 1.12.2 / Forge (stubs/): the one client, bound to the local player, with its own world
// kept in step by the server. A frame runs the blocks' display ticks near the player, every bound tile entity
// renderer and the HUD text; nothing is drawn, drawn text is recorded.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IThreadListener;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import standin.GameThread;

public class Minecraft implements IThreadListener
{
	private static final Minecraft INSTANCE = new Minecraft();

	public World field_71441_e;
	public EntityPlayer field_71439_g;
	public final TextureManager field_71446_o = new TextureManager();
	public final FontRenderer field_71466_p = new FontRenderer();
	private final SoundHandler soundHandler = new SoundHandler();
	private final Random random = new Random();
	private final GameThread thread = new GameThread();

	public static Minecraft func_71410_x()
	{
		return INSTANCE;
	}

	public boolean func_147113_T()
	{
		return false;
	}

	public SoundHandler func_147118_V()
	{
		return soundHandler;
	}

	public void func_152344_a(Runnable task)
	{
		thread.func_152344_a(task);
	}

	// The tasks handed in from other threads run first.
	@SuppressWarnings({"unchecked", "rawtypes"})
	public void frame()
	{
		thread.runTasks();
		if (field_71441_e == null || field_71439_g == null)
			return;
		BlockPos at = field_71439_g.func_180425_c();
		for (Map.Entry<BlockPos, IBlockState> block : new ArrayList<>(field_71441_e.blocks.entrySet()))
			if (block.getKey().func_185332_f(at.func_177958_n(), at.func_177956_o(), at.func_177952_p()) <= 16)
				block.getValue().func_177230_c().func_180655_c(block.getValue(), field_71441_e, block.getKey(), random);
		for (TileEntity te : new ArrayList<>(field_71441_e.tileEntities.values()))
		{
			TileEntitySpecialRenderer renderer = ClientRegistry.renderers.get(te.getClass());
			if (renderer != null)
				renderer.func_192841_a(te, te.func_174877_v().func_177958_n() - field_71439_g.field_70165_t, te.func_174877_v().func_177956_o() - field_71439_g.field_70163_u, te.func_174877_v().func_177952_p() - field_71439_g.field_70161_v, 0.0F, -1, 1.0F);
		}
		MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent(RenderGameOverlayEvent.ElementType.TEXT, new ScaledResolution(427, 240)));
	}
}
