// Stand-in for Minecraft 1.12.2 / Forge (stubs/): the HUD is drawn, one element at a time.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.ScaledResolution;
import net.minecraftforge.fml.common.eventhandler.Event;

public class RenderGameOverlayEvent extends Event
{
	public enum ElementType {ALL, TEXT}

	private final ElementType type;
	private final ScaledResolution resolution;

	public RenderGameOverlayEvent(ElementType type, ScaledResolution resolution)
	{
		this.type = type;
		this.resolution = resolution;
	}

	public ElementType getType()
	{
		return type;
	}

	public ScaledResolution getResolution()
	{
		return resolution;
	}
}
