// Stand-in for Minecraft 1.12.2 / Forge (stubs/): the integrated server: one overworld, players joining and
// leaving, ticks, commands, and what players do to the world (use, mine, click, get hurt).
package net.minecraft.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.server.management.PlayerList;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.IThreadListener;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import standin.Game;
import standin.GameThread;

public class MinecraftServer implements ICommandSender, IThreadListener
{
	private final GameThread thread = new GameThread();
	public final WorldServer world = new WorldServer();
	private final PlayerList playerList = new PlayerList();
	public final Map<String, CommandBase> commands = new LinkedHashMap<>();
	public final List<String> console = new ArrayList<>();

	public PlayerList func_184103_al()
	{
		return playerList;
	}

	public EntityPlayerMP join(String name, double x, double y, double z, int opLevel)
	{
		EntityPlayerMP player = new EntityPlayerMP(world, name);
		player.func_70107_b(x, y, z);
		player.opLevel = opLevel;
		world.field_73010_i.add(player);
		playerList.players.add(player);
		Game.bindClient(player);
		Game.record(null, name + " joined the game at " + x + "," + y + "," + z);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
		return player;
	}

	// The event comes while the player is still listed, as in the game.
	public void leave(EntityPlayerMP player)
	{
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
		world.field_73010_i.remove(player);
		playerList.players.remove(player);
		Game.unbindClient(player);
		Game.record(null, player.func_70005_c_() + " left the game");
	}

	public void func_152344_a(Runnable task)
	{
		thread.func_152344_a(task);
	}

	// The tasks handed in from other threads run first.
	public void tick()
	{
		thread.runTasks();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
		// Advances world time every tick; the game skips this when the doDaylightCycle rule is
		// off.
		world.func_72877_b(world.func_72820_D() + 1);
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
	}

	// A typed line: "/name args" runs a command, anything else is said in chat.
	public void chat(EntityPlayerMP player, String line)
	{
		// No ServerChatEvent is posted, so handlers cannot change or cancel the line as they can
		// in Forge.
		if (line.startsWith("/"))
			command(player, line);
		else
			playerList.func_148539_a(new TextComponentString("<" + player.func_70005_c_() + "> " + line));
	}

	public void command(ICommandSender sender, String line)
	{
		String[] words = line.replaceFirst("^/", "").trim().split("\\s+");
		CommandBase command = commands.get(words[0]);
		String[] args = new String[words.length - 1];
		System.arraycopy(words, 1, args, 0, args.length);
		if (command == null)
			sender.func_145747_a(new TextComponentString("Unknown command. Try /help for a list of commands"));
		else if (!command.func_184882_a(this, sender))
			sender.func_145747_a(new TextComponentString("You do not have permission to use this command"));
		else
			try
			{
				command.func_184881_a(this, sender, args);
			}
			catch (CommandException e)
			{
				sender.func_145747_a(new TextComponentString(e.getMessage()));
			}
	}

	public ItemStack use(EntityPlayer player)
	{
		ItemStack held = player.func_184586_b(EnumHand.MAIN_HAND);
		if (held.func_190926_b())
			return held;
		ItemStack result = held.func_77973_b().func_77659_a(world, player, EnumHand.MAIN_HAND).func_188398_b();
		// Puts the result back in the hand only when it is empty; the game always stores it.
		if (result.func_190926_b())
			player.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
		return result;
	}

	public boolean click(EntityPlayer player, BlockPos pos)
	{
		IBlockState state = world.func_180495_p(pos);
		// Always clicks the top face at its centre, and posts no RightClickBlock event, unlike
		// Forge.
		return state.func_177230_c().func_180639_a(world, pos, state, player, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1.0F, 0.5F);
	}

	// Refused below hardness 0; otherwise the drops lie in the world and the block is gone.
	public boolean mine(EntityPlayer player, BlockPos pos)
	{
		IBlockState state = world.func_180495_p(pos);
		if (state.func_177230_c() == Blocks.field_150350_a || state.func_177230_c().func_176195_g(state, world, pos) < 0)
			return false;
		// Posts no BreakEvent and spawns every drop with fortune 0, unlike Forge's harvest.
		for (ItemStack drop : state.func_177230_c().getDrops(world, pos, state, 0))
			world.func_72838_d(new EntityItem(world, pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, drop));
		world.func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
		return true;
	}

	// Damage applies only when no handler cancels it.
	public boolean hurt(EntityPlayer player, float amount)
	{
		if (MinecraftForge.EVENT_BUS.post(new LivingHurtEvent(player, amount)))
			return false;
		// Subtracts the amount as given, so a handler's changed amount, armor and absorption are
		// ignored, unlike the game.
		player.func_70606_j(player.func_110143_aJ() - amount);
		return true;
	}

	public String func_70005_c_()
	{
		return "Server";
	}

	public void func_145747_a(ITextComponent message)
	{
		console.add(message.func_150254_d());
		Game.record(null, "[console] " + message.func_150254_d());
	}

	public boolean func_70003_b(int permLevel, String commandName)
	{
		return true;
	}

	public World func_130014_f_()
	{
		return world;
	}

	public BlockPos func_180425_c()
	{
		return new BlockPos(0, 0, 0);
	}

	public Entity func_174793_f()
	{
		return null;
	}
}
