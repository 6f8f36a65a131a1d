/*
 * Runs a meteor-crash event on a server, plus its client overlay and registry setup, all through
 * static event handlers. Logging in schedules the next natural crash, and logging out of the last
 * player clears that schedule. Each server tick either picks a free spot near the players and
 * places an indestructible meteor ore there, or moves the active meteor's tile entity towards
 * impact. At impact the tick explodes the spot and either draws ore blocks with a temporary no-PvP
 * zone or scatters reward items. State shared between these handlers lives in static fields of
 * ServerMeteoraHandler and ClientMeteoraHandler.
 */
package it.nordatra.jjmeteor.handler;

import it.nordatra.jjmeteor.JJMeteorMod;
import it.nordatra.jjmeteor.blocks.BlockBlueMeteorOre;
import it.nordatra.jjmeteor.blocks.BlockRedMeteorOre;
import it.nordatra.jjmeteor.blocks.ModBlocks;
import it.nordatra.jjmeteor.core.Meteora;
import it.nordatra.jjmeteor.items.ModItems;
import it.nordatra.jjmeteor.network.PacketSettingAlClient;
import it.nordatra.jjmeteor.network.PacketStopSoundAlClient;
import it.nordatra.jjmeteor.tileentity.TileEntityBlueMeteor;
import it.nordatra.jjmeteor.tileentity.TileEntityRedMeteor;
import it.nordatra.jjmeteor.util.ModConfig;
import it.nordatra.jjmeteor.util.ModConfigClient;
import it.nordatra.jjmeteor.util.Utils;

import java.util.ArrayList;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Registered on the event bus through the annotation, so every handler is static and keeps no
 * state here. Timers, the active meteor and the protected impact point are read and written on the
 * handler classes' static fields.
 */
@Mod.EventBusSubscriber(modid = "jjmeteor")
public class EventsHandler {

    /**
     * Runs when a player joins. It schedules a crash if none is pending, then sends the current
     * impact settings to that player alone.
     */
    @SubscribeEvent
    public static void playerLoggedInEvent(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.player instanceof EntityPlayerMP) {

            // A schedule time of zero means nothing is pending, which happens at first start or
            // after the server emptied. Only then is a new time drawn, so later logins keep the
            // running timer. With an interval of 3600 and a draw of 1000, the crash comes 1000 s
            // from now and 2600 is kept as the rest of that interval. Random.nextInt throws when
            // the configured interval is not positive.
            if (ServerMeteoraHandler.time_prossima_partenza == 0) {
                ServerMeteoraHandler.meteora = null;
                int tempo_random = new Random().nextInt(ModConfig.naturalSpawn.meteor_crash_interval);
                ServerMeteoraHandler.differenza_time_prossima_partenza = ModConfig.naturalSpawn.meteor_crash_interval - tempo_random;
                ServerMeteoraHandler.time_prossima_partenza = System.currentTimeMillis() + tempo_random * 1000;
            }

            // Only the settings the client needs for its overlay are packed. These are the impact
            // mode as its enum name, and the PvP area switch, duration and radius.
            NBTTagCompound nbt = new NBTTagCompound();
            nbt.func_74757_a("update_chat_message", ModConfig.general.update_chat_message);
            nbt.func_74778_a("impact_mode", ModConfig.impact_mode.name());
            nbt.func_74757_a("pvp_area", ModConfig.spawnBlockMode.pvp_area);
            nbt.func_74768_a("duration_pvp_area", ModConfig.spawnBlockMode.duration_pvp_area);
            nbt.func_74768_a("radius_pvp_area", ModConfig.spawnBlockMode.radius_pvp_area);
            JJMeteorMod.rete.sendTo(new PacketSettingAlClient(nbt), (EntityPlayerMP) event.player);

        }
    }

    /**
     * Runs only on the server side of a logout.
     */
    @SubscribeEvent
    public static void playerLoggedOutEvent(PlayerEvent.PlayerLoggedOutEvent event) {
        if (!event.player.field_70170_p.field_72995_K) {
            // The server's players are counted, whatever their dimension. The leaving player may
            // still be in the list, so a count of one also means the server is about to be empty.
            // Resetting to zero stops natural crashes until the next login reschedules them.
            if (FMLCommonHandler.instance().getMinecraftServerInstance().func_184103_al().func_72394_k() <= 1) {
                ServerMeteoraHandler.time_prossima_partenza = 0;
                ServerMeteoraHandler.differenza_time_prossima_partenza = 0;
            }
        }
    }

    /**
     * Drives the whole crash cycle once per server tick: it expires PvP protection, spawns a
     * meteor when one is due, and otherwise advances the active one.
     */
    @SubscribeEvent
    public static void serverTickEvent(TickEvent.ServerTickEvent event) {
        // Tick events fire in both START and END phases, so this filter keeps the work to once per
        // tick.
        if (event.phase == TickEvent.Phase.START) {

            // Once the protection end time has passed, the impact point and end time are cleared
            // together. The damage handler then stops protecting players.
            if (ModConfig.impact_mode == ModConfig.IMPACT_MODE.SPAWN_BLOCK && ModConfig.spawnBlockMode.pvp_area) {
                if (ServerMeteoraHandler.data_fine_protezione_pvp != 0) {
                    if (ServerMeteoraHandler.data_fine_protezione_pvp < System.currentTimeMillis()) {
                        ServerMeteoraHandler.pos_impatto = null;
                        ServerMeteoraHandler.data_fine_protezione_pvp = 0;
                    }
                }
            }

            // Only the overworld, dimension 0, is used. Crashes are placed there and the active
            // meteor is looked up there.
            WorldServer world = DimensionManager.getWorld(0);
            // A null meteor means none is flying, so a new one may be created. Otherwise the
            // existing one is advanced.
            if (ServerMeteoraHandler.meteora == null) {
                if (ModConfig.naturalSpawn.enables_natural_spawn_meteors) {
                    // All three conditions must hold: the scheduled time has passed, at least one
                    // player is in this world, and the schedule is not zero. Zero is the paused
                    // state that a logout of the last player sets.
                    if (System.currentTimeMillis() > ServerMeteoraHandler.time_prossima_partenza && world.field_73010_i.size() > 0 && ServerMeteoraHandler.time_prossima_partenza > 0) {

                        // The players' bounding box in X and Z. A bound that is still zero counts
                        // as unset, so the first player's coordinates fill it.
                        int minCoordPlayerX = 0;
                        int maxCoordPlayerX = 0;
                        int minCoordPlayerZ = 0;
                        int maxCoordPlayerZ = 0;

                        // Forbidden rectangles are kept as "x1,z1*x2,z2" strings, the same form as
                        // the config's banned areas, so one parser checks both. For a player at
                        // x=100.5, z=-20 with a minimum distance of 50, the entry is
                        // "50.5,-70.0*150.5,30.0".
                        ArrayList<String> aree_non_autorizzate = new ArrayList<>();
                        for (int i = 0; i < world.field_73010_i.size(); i++) {
                            aree_non_autorizzate.add(
                                    world.field_73010_i.get(i).field_70165_t - ModConfig.naturalSpawn.minimum_distance_from_impact + "," + (world.field_73010_i.get(i).field_70161_v - ModConfig.naturalSpawn.minimum_distance_from_impact) +
                                            "*" +
                                            (world.field_73010_i.get(i).field_70165_t + ModConfig.naturalSpawn.minimum_distance_from_impact + "," + (world.field_73010_i.get(i).field_70161_v + ModConfig.naturalSpawn.minimum_distance_from_impact))
                            );

                            if (world.field_73010_i.get(i).field_70165_t < minCoordPlayerX || minCoordPlayerX == 0) minCoordPlayerX = (int) world.field_73010_i.get(i).field_70165_t;
                            if (world.field_73010_i.get(i).field_70165_t > maxCoordPlayerX || maxCoordPlayerX == 0) maxCoordPlayerX = (int) world.field_73010_i.get(i).field_70165_t;

                            if (world.field_73010_i.get(i).field_70161_v < minCoordPlayerZ || minCoordPlayerZ == 0) minCoordPlayerZ = (int) world.field_73010_i.get(i).field_70161_v;
                            if (world.field_73010_i.get(i).field_70161_v > maxCoordPlayerZ || maxCoordPlayerZ == 0) maxCoordPlayerZ = (int) world.field_73010_i.get(i).field_70161_v;
                        }

                        for (int i = 0; i < ModConfig.naturalSpawn.areas_banned_from_the_crash.length; i++) {
                            aree_non_autorizzate.add(ModConfig.naturalSpawn.areas_banned_from_the_crash[i]);
                        }

                        // The player box is widened on each side by the minimum distance plus a
                        // random 0 to 99 blocks, so the crash can land outside the exclusion
                        // squares.
                        Random r = new Random();
                        minCoordPlayerX = minCoordPlayerX - ModConfig.naturalSpawn.minimum_distance_from_impact - r.nextInt(100);
                        maxCoordPlayerX = maxCoordPlayerX + ModConfig.naturalSpawn.minimum_distance_from_impact + r.nextInt(100);
                        minCoordPlayerZ = minCoordPlayerZ - ModConfig.naturalSpawn.minimum_distance_from_impact - r.nextInt(100);
                        maxCoordPlayerZ = maxCoordPlayerZ + ModConfig.naturalSpawn.minimum_distance_from_impact + r.nextInt(100);

                        // An optional config rectangle, in the same "x,z*x,z" form, limits the
                        // search box. An empty string skips this limit, and a value that does not
                        // split into exactly two corners is ignored.
                        if (!ModConfig.naturalSpawn.crash_area_limits.equals("")) {

                            String[] points = ModConfig.naturalSpawn.crash_area_limits.split("\\*");
                            if (points != null && points.length == 2) {

                                double coordAx = Double.parseDouble(points[0].split(",")[0].replaceAll(" ", ""));
                                double coordAz = Double.parseDouble(points[0].split(",")[1].replaceAll(" ", ""));

                                double coordBx = Double.parseDouble(points[1].split(",")[0].replaceAll(" ", ""));
                                double coordBz = Double.parseDouble(points[1].split(",")[1].replaceAll(" ", ""));

                                double coordXmin = 0;
                                double coordXmax = 0;
                                double coordZmin = 0;
                                double coordZmax = 0;

                                // The corners are ordered per axis, so the rectangle may be given
                                // with its corners in either order.
                                if (coordAx < coordBx) {
                                    coordXmin = coordAx;
                                    coordXmax = coordBx;
                                } else {
                                    coordXmin = coordBx;
                                    coordXmax = coordAx;
                                }

                                if (coordAz < coordBz) {
                                    coordZmin = coordAz;
                                    coordZmax = coordBz;
                                } else {
                                    coordZmin = coordBz;
                                    coordZmax = coordAz;
                                }

                                // Clamping only narrows the box. Each side moves inward only when
                                // it lies outside the allowed rectangle.
                                if (minCoordPlayerX < coordXmin) minCoordPlayerX = (int) coordXmin;
                                if (maxCoordPlayerX > coordXmax) maxCoordPlayerX = (int) coordXmax;
                                if (minCoordPlayerZ < coordZmin) minCoordPlayerZ = (int) coordZmin;
                                if (maxCoordPlayerZ > coordZmax) maxCoordPlayerZ = (int) coordZmax;
                            }
                        }

                        // Random points are drawn until one lies outside every forbidden
                        // rectangle, or until too many attempts have failed.
                        boolean coord_schianto_in_zona_vietata = true;
                        int tentativi_falliti = 0;

                        int coordFinaleX = 0;
                        int coordFinaleY = 0;
                        int coordFinaleZ = 0;

                        while (coord_schianto_in_zona_vietata == true) {
                            coord_schianto_in_zona_vietata = false;

                            // The box must have a positive width and depth, since Random.nextInt
                            // needs a positive bound. An empty or inverted box, for example after
                            // clamping, sets the failure count to 202. That ends the loop and
                            // leads to the error branch.
                            if (maxCoordPlayerX - minCoordPlayerX > 0 && maxCoordPlayerZ - minCoordPlayerZ > 0) {
                                // nextInt excludes its bound, so the maximum X and Z edges are
                                // never picked.
                                coordFinaleX = minCoordPlayerX + r.nextInt(maxCoordPlayerX - minCoordPlayerX);
                                coordFinaleZ = minCoordPlayerZ + r.nextInt(maxCoordPlayerZ - minCoordPlayerZ);

                                for (int i = 0; i < aree_non_autorizzate.size(); i++) {
                                    String[] points = aree_non_autorizzate.get(i).split("\\*");
                                    if (points != null && points.length == 2) {

                                        double coordAx = Double.parseDouble(points[0].split(",")[0].replaceAll(" ", ""));
                                        double coordAz = Double.parseDouble(points[0].split(",")[1].replaceAll(" ", ""));

                                        double coordBx = Double.parseDouble(points[1].split(",")[0].replaceAll(" ", ""));
                                        double coordBz = Double.parseDouble(points[1].split(",")[1].replaceAll(" ", ""));

                                        double coordXmin = 0;
                                        double coordXmax = 0;
                                        double coordZmin = 0;
                                        double coordZmax = 0;

                                        if (coordAx < coordBx) {
                                            coordXmin = coordAx;
                                            coordXmax = coordBx;
                                        } else {
                                            coordXmin = coordBx;
                                            coordXmax = coordAx;
                                        }

                                        if (coordAz < coordBz) {
                                            coordZmin = coordAz;
                                            coordZmax = coordBz;
                                        } else {
                                            coordZmin = coordBz;
                                            coordZmax = coordAz;
                                        }

                                        // The comparisons are strict, so a point exactly on a
                                        // rectangle's edge is not forbidden. One hit is enough to
                                        // reject the point and draw again.
                                        if ((coordFinaleX > coordXmin && coordFinaleX < coordXmax) && (coordFinaleZ > coordZmin && coordFinaleZ < coordZmax)) {
                                            coord_schianto_in_zona_vietata = true;
                                            tentativi_falliti++;
                                            break;
                                        }
                                    }
                                }
                            } else {
                                tentativi_falliti = 202;
                            }

                            // After more than 200 rejected points the loop gives up. The check
                            // below then sends it to the error branch.
                            if (tentativi_falliti > 200) coord_schianto_in_zona_vietata = false;
                        }

                        // A meteor is created only when fewer than 200 attempts failed. Otherwise
                        // the players are told, and a new time is scheduled.
                        if (tentativi_falliti < 200) {
                            // The Y coordinate comes from the world's height lookup at that
                            // column, so the meteor sits on the surface there.
                            coordFinaleY = world.func_175672_r(new BlockPos(coordFinaleX, 0, coordFinaleZ)).func_177956_o();

                            // The announcement is built now but broadcast later, when the meteor
                            // starts its descent. It stays empty when announcements are off.
                            String messaggio = "";
                            if (ModConfig.general.show_message_start_meteor) {

                                messaggio = TextFormatting.GOLD + ModConfig.general.message_start_meteor;
                                messaggio = messaggio + " " + new TextComponentTranslation("config.meteor_message2").func_150254_d() + TextFormatting.YELLOW + " " + ((ModConfig.naturalSpawn.duration_of_meteor_crash)) + " " + TextFormatting.GOLD + new TextComponentTranslation("config.meteor_message3").func_150254_d();

                                // Approximate coordinates add 0 to 49 to each axis, so the true
                                // spot is always at or below the shown values. Exact coordinates
                                // are used only when approximate ones are off.
                                if (ModConfig.general.show_approximate_coord) messaggio = messaggio + TextFormatting.GOLD + new TextComponentTranslation("config.meteor_message4").func_150254_d() + TextFormatting.YELLOW + " x=" + (coordFinaleX + r.nextInt(50)) + " y=" + (coordFinaleY + r.nextInt(50)) + " z=" + (coordFinaleZ + r.nextInt(50));
                                else if (ModConfig.general.show_exact_coord) messaggio = messaggio + TextFormatting.GOLD + new TextComponentTranslation("config.meteor_message5").func_150254_d() + TextFormatting.YELLOW + " x=" + (coordFinaleX) + " y=" + (coordFinaleY) + " z=" + (coordFinaleZ);

                            }

                            // One draw in six (value 0) makes a blue meteor, which doubles the
                            // reward amount. Values 1 to 5 make a red meteor.
                            int tipo = new Random().nextInt(6);

                            int quantita_drop = ModConfig.dropItemMode.item_amount_natural_meteor_reward;
                            if (tipo == 0) quantita_drop = quantita_drop * 2;

                            // The configured crash duration is multiplied by four before it goes
                            // into the Meteora. The meteor keeps the position, explosion power,
                            // reward item and amount, message and type.
                            ServerMeteoraHandler.meteora = new Meteora(coordFinaleX, coordFinaleY, coordFinaleZ, ModConfig.dropItemMode.power_damage_natural_meteor, ModConfig.naturalSpawn.duration_of_meteor_crash * 4, ModConfig.dropItemMode.item_natural_meteor_reward, quantita_drop, messaggio, tipo);
                            // The block placed here decides which branch later advances the
                            // meteor. The tick finds the meteor by looking for this block's tile
                            // entity type at the stored position.
                            if (tipo == 0) world.func_175656_a(new BlockPos(ServerMeteoraHandler.meteora.getVector()), ModBlocks.blue_meteor_ore.func_176223_P().func_177226_a(BlockBlueMeteorOre.INDESTRUCTIBLE, true));
                            else if (tipo > 0) world.func_175656_a(new BlockPos(ServerMeteoraHandler.meteora.getVector()), ModBlocks.red_meteor_ore.func_176223_P().func_177226_a(BlockRedMeteorOre.INDESTRUCTIBLE, true));
                        } else {
                            // The failure message goes to every player, and then a new crash time
                            // is scheduled in the same way as after an impact.
                            FMLCommonHandler.instance().getMinecraftServerInstance().func_184103_al().func_148539_a(new TextComponentString(new TextComponentTranslation("chat.meteor_error_2").func_150254_d()));
                            int tempo_random = r.nextInt(ModConfig.naturalSpawn.meteor_crash_interval);
                            // The next time is the unused rest of the previous interval plus a new
                            // random part. For example, with an interval of 3600 and 2600 left
                            // over, a draw of 500 sets the next crash 3100 s ahead and keeps 3100
                            // as the new remainder.
                            ServerMeteoraHandler.time_prossima_partenza = System.currentTimeMillis() + tempo_random * 1000 + ServerMeteoraHandler.differenza_time_prossima_partenza * 1000;
                            ServerMeteoraHandler.differenza_time_prossima_partenza = ModConfig.naturalSpawn.meteor_crash_interval - tempo_random;
                        }
                    }
                }
            } else {
                // The meteor is advanced through its tile entity. If the block at its position no
                // longer holds a blue or red meteor tile entity, neither branch runs and the
                // meteor stays set.
                TileEntity tile_entity = world.func_175625_s(new BlockPos(ServerMeteoraHandler.meteora.getVector()));
                if (tile_entity instanceof TileEntityBlueMeteor) {
                    // The flight sound plays when the counter is 0. The counter then climbs to 221
                    // and wraps to 0, so the sound repeats every 222 ticks.
                    if (ServerMeteoraHandler.meteora.tick_audio == 0) {
                        world.func_184148_a(null, ServerMeteoraHandler.meteora.x, ServerMeteoraHandler.meteora.y, ServerMeteoraHandler.meteora.z, JJMeteorMod.volo_meteora, SoundCategory.AMBIENT, 10f, 1f);
                    }

                    if (ServerMeteoraHandler.meteora.tick_audio > 220) {
                        ServerMeteoraHandler.meteora.tick_audio = 0;
                    } else {
                        ServerMeteoraHandler.meteora.tick_audio++;
                    }


                    TileEntityBlueMeteor te = (TileEntityBlueMeteor) tile_entity;
                    // A distance of -1 marks a meteor that has not started. The first tick
                    // broadcasts the announcement and starts the descent with the meteor's
                    // distance.
                    if (te.getDistanza() == -1) {
                        if (ModConfig.general.show_message_start_meteor)
                            FMLCommonHandler.instance().getMinecraftServerInstance().func_184103_al().func_148539_a(new TextComponentString(ServerMeteoraHandler.meteora.messaggio));
                        te.startMeteora(ServerMeteoraHandler.meteora.distanza);
                    } else if (te.getDistanza() <= 0) {

                        // Every client gets the impact coordinates in a packet, so the sound tied
                        // to that spot can be stopped.
                        NBTTagCompound nbt = new NBTTagCompound();
                        nbt.func_74768_a("x", ServerMeteoraHandler.meteora.x);
                        nbt.func_74768_a("y", ServerMeteoraHandler.meteora.y);
                        nbt.func_74768_a("z", ServerMeteoraHandler.meteora.z);
                        JJMeteorMod.rete.sendToAll(new PacketStopSoundAlClient(nbt));


                        // The meteor block is replaced with air before the explosion, which
                        // happens only when the power is positive. A blue ore block in its default
                        // state is then set back at the centre.
                        world.func_175656_a(new BlockPos(ServerMeteoraHandler.meteora.getVector()), Blocks.field_150350_a.func_176223_P());
                        if (ServerMeteoraHandler.meteora.distruzione > 0)
                            world.func_72885_a(null, ServerMeteoraHandler.meteora.x, ServerMeteoraHandler.meteora.y, ServerMeteoraHandler.meteora.z, ServerMeteoraHandler.meteora.distruzione, ModConfig.general.explosion_with_flames, true);
                        world.func_175656_a(new BlockPos(ServerMeteoraHandler.meteora.getVector()), ModBlocks.blue_meteor_ore.func_176223_P());

                        world.func_184148_a(null, ServerMeteoraHandler.meteora.x, ServerMeteoraHandler.meteora.y, ServerMeteoraHandler.meteora.z, JJMeteorMod.schianto_meteora, SoundCategory.AMBIENT, 10f, 1f);

                        // The tile entity is told the flight has ended before the meteor reference
                        // is dropped below.
                        te.stopMeteora();

                        // The impact radius is drawn between the minimum and maximum, both
                        // included. For example, a minimum of 3 and a maximum of 6 give
                        // nextInt(4), so the radius is 3 to 6. The maximum must not be below the
                        // minimum, or nextInt gets a non-positive bound.
                        if (ModConfig.impact_mode == ModConfig.IMPACT_MODE.SPAWN_BLOCK) {
                            int radius = ModConfig.spawnBlockMode.min_impact_radius + new Random().nextInt(ModConfig.spawnBlockMode.max_impact_radius - ModConfig.spawnBlockMode.min_impact_radius + 1);
                            Utils.drawMeteor(radius, new BlockPos(ServerMeteoraHandler.meteora.x, ServerMeteoraHandler.meteora.y, ServerMeteoraHandler.meteora.z), world, ModBlocks.blue_meteor_ore.func_176223_P().func_177226_a(BlockBlueMeteorOre.INDESTRUCTIBLE, false));
                            // The protection window starts at impact. Its centre and end time are
                            // what the damage handler and the tick expiry check read.
                            if (ModConfig.spawnBlockMode.pvp_area) {
                                ServerMeteoraHandler.pos_impatto = new BlockPos(ServerMeteoraHandler.meteora.x, ServerMeteoraHandler.meteora.y, ServerMeteoraHandler.meteora.z);
                                ServerMeteoraHandler.data_fine_protezione_pvp = System.currentTimeMillis() + ModConfig.spawnBlockMode.duration_pvp_area * 1000;
                            }
                        } else {
                            // In item mode the rewards are scattered here, before the meteor is
                            // cleared. spawnItemStackArea reads the reward name from the active
                            // meteor.
                            spawnItemStackArea(world, ServerMeteoraHandler.meteora.x, ServerMeteoraHandler.meteora.y, ServerMeteoraHandler.meteora.z, ServerMeteoraHandler.meteora.n_drop);
                        }
                        // Clearing the meteor lets the next tick spawn a new one once the
                        // rescheduled time passes. The schedule uses the same remainder scheme as
                        // the error branch.
                        ServerMeteoraHandler.meteora = null;
                        int tempo_random = new Random().nextInt(ModConfig.naturalSpawn.meteor_crash_interval);
                        ServerMeteoraHandler.time_prossima_partenza = System.currentTimeMillis() + tempo_random * 1000 + ServerMeteoraHandler.differenza_time_prossima_partenza * 1000;
                        ServerMeteoraHandler.differenza_time_prossima_partenza = ModConfig.naturalSpawn.meteor_crash_interval - tempo_random;
                    } else {
                        // While falling, the meteor moves by 0.2 per server tick.
                        te.avanzaMeteora(0.2D);
                    }
                } else if (tile_entity instanceof TileEntityRedMeteor) {

                    if (ServerMeteoraHandler.meteora.tick_audio == 0) {
                        world.func_184148_a(null, ServerMeteoraHandler.meteora.x, ServerMeteoraHandler.meteora.y, ServerMeteoraHandler.meteora.z, JJMeteorMod.volo_meteora, SoundCategory.AMBIENT, 10f, 1f);
                    }
                    if (ServerMeteoraHandler.meteora.tick_audio > 220) {
                        ServerMeteoraHandler.meteora.tick_audio = 0;
                    } else {
                        ServerMeteoraHandler.meteora.tick_audio++;
                    }

                    TileEntityRedMeteor te = (TileEntityRedMeteor) tile_entity;
                    if (te.getDistanza() == -1) {
                        if (ModConfig.general.show_message_start_meteor)
                            FMLCommonHandler.instance().getMinecraftServerInstance().func_184103_al().func_148539_a(new TextComponentString(ServerMeteoraHandler.meteora.messaggio));
                        te.startMeteora(ServerMeteoraHandler.meteora.distanza);
                    } else if (te.getDistanza() <= 0) {

                        NBTTagCompound nbt = new NBTTagCompound();
                        nbt.func_74768_a("x", ServerMeteoraHandler.meteora.x);
                        nbt.func_74768_a("y", ServerMeteoraHandler.meteora.y);
                        nbt.func_74768_a("z", ServerMeteoraHandler.meteora.z);
                        JJMeteorMod.rete.sendToAll(new PacketStopSoundAlClient(nbt));

                        world.func_175656_a(new BlockPos(ServerMeteoraHandler.meteora.getVector()), Blocks.field_150350_a.func_176223_P());
                        if (ServerMeteoraHandler.meteora.distruzione > 0)
                            world.func_72885_a(null, ServerMeteoraHandler.meteora.x, ServerMeteoraHandler.meteora.y, ServerMeteoraHandler.meteora.z, ServerMeteoraHandler.meteora.distruzione, ModConfig.general.explosion_with_flames, true);

                        world.func_184148_a(null, ServerMeteoraHandler.meteora.x, ServerMeteoraHandler.meteora.y, ServerMeteoraHandler.meteora.z, JJMeteorMod.schianto_meteora, SoundCategory.AMBIENT, 10f, 1f);

                        te.stopMeteora();

                        if (ModConfig.impact_mode == ModConfig.IMPACT_MODE.SPAWN_BLOCK) {
                            int radius = ModConfig.spawnBlockMode.min_impact_radius + new Random().nextInt(ModConfig.spawnBlockMode.max_impact_radius - ModConfig.spawnBlockMode.min_impact_radius + 1);
                            Utils.drawMeteor(radius, new BlockPos(ServerMeteoraHandler.meteora.x, ServerMeteoraHandler.meteora.y, ServerMeteoraHandler.meteora.z), world, ModBlocks.red_meteor_ore.func_176223_P().func_177226_a(BlockRedMeteorOre.INDESTRUCTIBLE, false));
                            if (ModConfig.spawnBlockMode.pvp_area) {
                                ServerMeteoraHandler.pos_impatto = new BlockPos(ServerMeteoraHandler.meteora.x, ServerMeteoraHandler.meteora.y, ServerMeteoraHandler.meteora.z);
                                ServerMeteoraHandler.data_fine_protezione_pvp = System.currentTimeMillis() + ModConfig.spawnBlockMode.duration_pvp_area * 1000;
                            }
                        } else {
                            spawnItemStackArea(world, ServerMeteoraHandler.meteora.x, ServerMeteoraHandler.meteora.y, ServerMeteoraHandler.meteora.z, ServerMeteoraHandler.meteora.n_drop);
                        }
                        ServerMeteoraHandler.meteora = null;
                        int tempo_random = new Random().nextInt(ModConfig.naturalSpawn.meteor_crash_interval);
                        ServerMeteoraHandler.time_prossima_partenza = System.currentTimeMillis() + tempo_random * 1000 + ServerMeteoraHandler.differenza_time_prossima_partenza * 1000;
                        ServerMeteoraHandler.differenza_time_prossima_partenza = ModConfig.naturalSpawn.meteor_crash_interval - tempo_random;
                    } else {
                        te.avanzaMeteora(0.2D);
                    }

                }

            }

        }
    }

    /**
     * Cancels damage to players within the protection radius of the last impact while the window
     * is open. It applies only in spawn-block mode with the PvP area enabled, and only on the
     * server.
     */
    @SubscribeEvent
    public static void livingHurtEvent(LivingHurtEvent event) {
        if (!event.getEntityLiving().func_130014_f_().field_72995_K)
            if (event.getEntity() instanceof EntityPlayer)
                if (ModConfig.impact_mode == ModConfig.IMPACT_MODE.SPAWN_BLOCK && ModConfig.spawnBlockMode.pvp_area)
                    if (ServerMeteoraHandler.pos_impatto != null)
                        if (ServerMeteoraHandler.data_fine_protezione_pvp > System.currentTimeMillis()) {
                            // The distance is measured from the player's block position to the
                            // impact block, in all three axes. The zone is therefore a sphere, not
                            // a column.
                            double distanza = event.getEntity().func_180425_c().func_185332_f(ServerMeteoraHandler.pos_impatto.func_177958_n(), ServerMeteoraHandler.pos_impatto.func_177956_o(), ServerMeteoraHandler.pos_impatto.func_177952_p());
                            if (distanza < ModConfig.spawnBlockMode.radius_pvp_area) {
                                event.setCanceled(true);
                            }
                        }

    }

    /**
     * Scatters n_spawn single items in rings around a point. Each loop pass spawns up to 9 items:
     * one at the centre and eight at offset i in X, Z and the diagonals. For 20 items the passes
     * run i=1..3, spawning 9, 9 and then 2 (centre and z+3). The item name is read from the active
     * meteor, so it must still be set when this is called.
     */
    public static void spawnItemStackArea(World world, int x, int y, int z, int n_spawn) {
        int contatore = 0;
        for (int i = 1; i <= n_spawn / 9 + 1; i++) {
            if (contatore < n_spawn) {
                EntityItem item;
                // The reward name is first tried as a block. If no block has that name, it is
                // looked up as an item.
                if (Block.func_149684_b(ServerMeteoraHandler.meteora.name_drop) != null)
                    item = new EntityItem(world, x, y, z, new ItemStack(Block.func_149684_b(ServerMeteoraHandler.meteora.name_drop), 1));
                else
                    item = new EntityItem(world, x, y, z, new ItemStack(Item.func_111206_d(ServerMeteoraHandler.meteora.name_drop), 1));
                world.func_72838_d(item);
                contatore++;
            }
            if (contatore < n_spawn) {
                EntityItem item;
                if (Block.func_149684_b(ServerMeteoraHandler.meteora.name_drop) != null)
                    item = new EntityItem(world, x, y, z + i, new ItemStack(Block.func_149684_b(ServerMeteoraHandler.meteora.name_drop), 1));
                else
                    item = new EntityItem(world, x, y, z + i, new ItemStack(Item.func_111206_d(ServerMeteoraHandler.meteora.name_drop), 1));
                world.func_72838_d(item);
                contatore++;
            }
            if (contatore < n_spawn) {
                EntityItem item;
                if (Block.func_149684_b(ServerMeteoraHandler.meteora.name_drop) != null)
                    item = new EntityItem(world, x + i, y, z, new ItemStack(Block.func_149684_b(ServerMeteoraHandler.meteora.name_drop), 1));
                else
                    item = new EntityItem(world, x + i, y, z, new ItemStack(Item.func_111206_d(ServerMeteoraHandler.meteora.name_drop), 1));
                world.func_72838_d(item);
                contatore++;
            }
            if (contatore < n_spawn) {
                EntityItem item;
                if (Block.func_149684_b(ServerMeteoraHandler.meteora.name_drop) != null)
                    item = new EntityItem(world, x, y, z - i, new ItemStack(Block.func_149684_b(ServerMeteoraHandler.meteora.name_drop), 1));
                else
                    item = new EntityItem(world, x, y, z - i, new ItemStack(Item.func_111206_d(ServerMeteoraHandler.meteora.name_drop), 1));
                world.func_72838_d(item);
                contatore++;
            }
            if (contatore < n_spawn) {
                EntityItem item;
                if (Block.func_149684_b(ServerMeteoraHandler.meteora.name_drop) != null)
                    item = new EntityItem(world, x - i, y, z, new ItemStack(Block.func_149684_b(ServerMeteoraHandler.meteora.name_drop), 1));
                else
                    item = new EntityItem(world, x - i, y, z, new ItemStack(Item.func_111206_d(ServerMeteoraHandler.meteora.name_drop), 1));
                world.func_72838_d(item);
                contatore++;
            }
            if (contatore < n_spawn) {
                EntityItem item;
                if (Block.func_149684_b(ServerMeteoraHandler.meteora.name_drop) != null)
                    item = new EntityItem(world, x - i, y, z + i, new ItemStack(Block.func_149684_b(ServerMeteoraHandler.meteora.name_drop), 1));
                else
                    item = new EntityItem(world, x - i, y, z + i, new ItemStack(Item.func_111206_d(ServerMeteoraHandler.meteora.name_drop), 1));
                world.func_72838_d(item);
                contatore++;
            }
            if (contatore < n_spawn) {
                EntityItem item;
                if (Block.func_149684_b(ServerMeteoraHandler.meteora.name_drop) != null)
                    item = new EntityItem(world, x + i, y, z + i, new ItemStack(Block.func_149684_b(ServerMeteoraHandler.meteora.name_drop), 1));
                else
                    item = new EntityItem(world, x + i, y, z + i, new ItemStack(Item.func_111206_d(ServerMeteoraHandler.meteora.name_drop), 1));
                world.func_72838_d(item);
                contatore++;
            }
            if (contatore < n_spawn) {
                EntityItem item;
                if (Block.func_149684_b(ServerMeteoraHandler.meteora.name_drop) != null)
                    item = new EntityItem(world, x + i, y, z - i, new ItemStack(Block.func_149684_b(ServerMeteoraHandler.meteora.name_drop), 1));
                else
                    item = new EntityItem(world, x + i, y, z - i, new ItemStack(Item.func_111206_d(ServerMeteoraHandler.meteora.name_drop), 1));
                world.func_72838_d(item);
                contatore++;
            }
            if (contatore < n_spawn) {
                EntityItem item;
                if (Block.func_149684_b(ServerMeteoraHandler.meteora.name_drop) != null)
                    item = new EntityItem(world, x - i, y, z - i, new ItemStack(Block.func_149684_b(ServerMeteoraHandler.meteora.name_drop), 1));
                else
                    item = new EntityItem(world, x - i, y, z - i, new ItemStack(Item.func_111206_d(ServerMeteoraHandler.meteora.name_drop), 1));
                world.func_72838_d(item);
                contatore++;
            }
        }
    }

    /**
     * Client-only overlay that shows a countdown while the local player is inside an active no-PvP
     * area. It uses the settings and impact data held on the client side.
     */
    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public static void renderGameOverlayEvent(RenderGameOverlayEvent event) {
        if (event.getType() == RenderGameOverlayEvent.ElementType.TEXT)
            if (ModConfigClient.impact_mode == ModConfig.IMPACT_MODE.SPAWN_BLOCK && ModConfigClient.spawnBlockMode.pvp_area) {
                // Outside the protection window, the else branch clears the client's impact data
                // once.
                if (ClientMeteoraHandler.data_fine_protezione_pvp > System.currentTimeMillis()) {

                    Minecraft mc = Minecraft.func_71410_x();

                    // The matrix push is paired with the pop below, so the overlay leaves the
                    // render state as it found it.
                    GlStateManager.func_179094_E();

                    // The distance uses the same block-to-block measure as the server's damage
                    // check, so the overlay shows exactly where damage is cancelled.
                    double distanza = mc.field_71439_g.func_180425_c().func_185332_f(ClientMeteoraHandler.pos_impatto.func_177958_n(), ClientMeteoraHandler.pos_impatto.func_177956_o(), ClientMeteoraHandler.pos_impatto.func_177952_p());
                    if (distanza < ModConfigClient.spawnBlockMode.radius_pvp_area) {

                        // Minutes and seconds come from the milliseconds left. For example, 125000
                        // ms gives 2 minutes and 5 seconds, shown as "02:05".
                        int min = (int) (((ClientMeteoraHandler.data_fine_protezione_pvp - System.currentTimeMillis()) / 1000 / 60));
                        int sec = (int) (((ClientMeteoraHandler.data_fine_protezione_pvp - System.currentTimeMillis()) / 1000) % 60);

                        String min_string = min + "";
                        // Single-digit values get a leading zero, so the timer always shows two
                        // digits for each part.
                        if (min_string.length() == 1) min_string = "0" + min_string;

                        String sec_string = sec + "";
                        if (sec_string.length() == 1) sec_string = "0" + sec_string;

                        // The label is measured and drawn right-aligned: 8 pixels from the right
                        // edge of the scaled screen and 14 pixels above its bottom.
                        mc.field_71466_p.func_78276_b(TextFormatting.DARK_GREEN + "[" + TextFormatting.GREEN + "NO PVP AREA" + TextFormatting.DARK_GREEN + "-" + TextFormatting.GREEN + min_string + TextFormatting.DARK_GREEN + ":" + TextFormatting.GREEN + sec_string + TextFormatting.DARK_GREEN + "]", event.getResolution().func_78326_a() - mc.field_71466_p.func_78256_a(TextFormatting.DARK_GREEN + "[" + TextFormatting.GREEN + "NO PVP AREA" + TextFormatting.DARK_GREEN + "-" + TextFormatting.GREEN + min_string + TextFormatting.DARK_GREEN + ":" + TextFormatting.GREEN + sec_string + TextFormatting.DARK_GREEN + "]") - 8, event.getResolution().func_78328_b() - 14, 49664);
                    }
                    GlStateManager.func_179121_F();
                } else {
                    // Only a nonzero end time is reset, so the clearing happens once after expiry
                    // and not on every frame.
                    if (ClientMeteoraHandler.data_fine_protezione_pvp != 0) {
                        ClientMeteoraHandler.pos_impatto = null;
                        ClientMeteoraHandler.data_fine_protezione_pvp = 0;
                    }
                }
            }
    }

    /**
     * The two sounds are created and stored in the mod's static fields before registration. The
     * tick handler plays them through those fields at flight and at impact.
     */
    @SubscribeEvent
    public static void registrySoundEvent(RegistryEvent.Register<SoundEvent> event) {
        JJMeteorMod.volo_meteora = new SoundEvent(new ResourceLocation("jjmeteor", "volo_meteora")).setRegistryName("volo_meteora");
        JJMeteorMod.schianto_meteora = new SoundEvent(new ResourceLocation("jjmeteor", "schianto_meteora")).setRegistryName("schianto_meteora");

        event.getRegistry().register(JJMeteorMod.volo_meteora);
        event.getRegistry().register(JJMeteorMod.schianto_meteora);

    }

    /**
     * Registers every block in the mod's block list.
     */
    @SubscribeEvent
    public static void registryBlockEvent(RegistryEvent.Register<Block> event) {
        for (Block block : ModBlocks.blocks) event.getRegistry().register(block);
    }

    /**
     * Registers the mod's items, then one block item for each block so the blocks can exist as
     * item stacks.
     */
    @SubscribeEvent
    public static void registryItemEvent(RegistryEvent.Register<Item> event) {
        for (Item item : ModItems.items) event.getRegistry().register(item);
        // Each block is also registered as an item, under the block's own name.
        for (Block block : ModBlocks.blocks) event.getRegistry().register(new ItemBlock(block).setRegistryName(block.getRegistryName()));
    }

}
