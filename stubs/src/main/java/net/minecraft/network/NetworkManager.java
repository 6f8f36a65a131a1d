// Stand-in for Minecraft 1.12.2 / Forge (stubs/): the connection a packet came on (the stand-in has one, in memory).
package net.minecraft.network;

public class NetworkManager
{
}
