// Stand-in for Minecraft 1.12.2 / Forge (stubs/): calls the static @SubscribeEvent methods of the registered
// classes whose parameter matches the event (and, for a generic event, its generic type).
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class EventBus
{
	private final List<Method> listeners = new ArrayList<>();

	/**
	 * Only a class's static methods are taken; Forge also registers an object's instance methods.
	 */
	public void register(Class<?> type)
	{
		for (Method method : type.getDeclaredMethods())
			if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) && method.getParameterCount() == 1 && !listeners.contains(method))
			{
				method.setAccessible(true);
				listeners.add(method);
			}
	}

	// Returns whether the event was cancelled.
	public boolean post(Event event)
	{
		// Listeners run in registration order, with no priorities, and still run after a cancel,
		// unlike Forge.
		for (Method method : new ArrayList<>(listeners))
			if (method.getParameterTypes()[0].isInstance(event) && sameGenericType(method, event))
				try
				{
					method.invoke(null, event);
				}
				catch (InvocationTargetException e)
				{
					throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
				}
				catch (IllegalAccessException e)
				{
					throw new IllegalStateException(e);
				}
		return event.isCanceled();
	}

	private static boolean sameGenericType(Method method, Event event)
	{
		Type parameter = method.getGenericParameterTypes()[0];
		if (!(event instanceof GenericEvent) || !(parameter instanceof ParameterizedType))
			return true;
		return ((ParameterizedType) parameter).getActualTypeArguments()[0] == ((GenericEvent<?>) event).getGenericType();
	}
}
