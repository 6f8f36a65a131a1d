package it.nordatra.jjmeteor.proxy;

public class CommonProxy
{
	// The server has nothing to draw.
	public void registerRenders() {}
}
