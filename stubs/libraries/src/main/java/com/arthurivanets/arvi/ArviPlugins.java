// Part of the Arvi stand-in (not served): players for list items, over the served ExoPlayer 2.14, one per config and key.
package com.arthurivanets.arvi;

public final class ArviPlugins {
    private static PlayerCreatorFactory playerCreatorFactory = new DefaultPlayerCreatorFactory();

    private ArviPlugins() { }

    public static void setPalayerCreatorFactory(PlayerCreatorFactory factory) { playerCreatorFactory = factory; }

    public static PlayerCreatorFactory getPlayerCreatorFactory() { return playerCreatorFactory; }
}
