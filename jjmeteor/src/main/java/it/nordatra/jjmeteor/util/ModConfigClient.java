/*
 * An empty subclass that inherits every ModConfig setting unchanged.
 */
package it.nordatra.jjmeteor.util;

public class ModConfigClient extends ModConfig {

}
