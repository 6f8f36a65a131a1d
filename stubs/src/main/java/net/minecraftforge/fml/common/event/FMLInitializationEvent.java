// Stand-in for Minecraft 1.12.2 / Forge (stubs/): a step of loading a mod.
package net.minecraftforge.fml.common.event;

public class FMLInitializationEvent
{
}
