// Part of the Arvi stand-in (not served): players for list items, over the served ExoPlayer 2.14, one per config and key.
package com.arthurivanets.arvi;

import android.content.Context;
import android.net.Uri;
import com.arthurivanets.arvi.player.Player;
import com.google.android.exoplayer2.source.MediaSource;
import java.util.HashMap;
import java.util.Map;

public final class PlayerProviderImpl {
    public static final Config DEFAULT_CONFIG = new Config.Builder().build();
    private static PlayerProviderImpl instance;

    private final Context context;
    private final Map<Config, Map<String, Player>> players = new HashMap<>();

    private PlayerProviderImpl(Context context) { this.context = context.getApplicationContext(); }

    public static synchronized PlayerProviderImpl getInstance(Context context) {
        if (instance == null) instance = new PlayerProviderImpl(context);
        return instance;
    }

    public boolean hasPlayer(Config config, String key) { return getPlayer(config, key) != null; }

    public Player getPlayer(Config config, String key) {
        Map<String, Player> byKey = players.get(config);
        return byKey == null ? null : byKey.get(key);
    }

    public Player getOrInitPlayer(Config config, String key) {
        Player player = getPlayer(config, key);
        if (player == null) {
            player = ArviPlugins.getPlayerCreatorFactory().createPlayer(context, config);
            players.computeIfAbsent(config, c -> new HashMap<>()).put(key, player);
        }
        return player;
    }

    public MediaSource createMediaSource(Config config, Uri uri, boolean looping) {
        return ArviPlugins.getPlayerCreatorFactory().createMediaSource(context, config, uri, looping);
    }

    public void unregister(Config config, String key) {
        Map<String, Player> byKey = players.get(config);
        Player player = byKey == null ? null : byKey.remove(key);
        if (player != null) player.release();
    }

    public void release() {
        for (Map<String, Player> byKey : players.values()) for (Player player : byKey.values()) player.release();
        players.clear();
    }
}
