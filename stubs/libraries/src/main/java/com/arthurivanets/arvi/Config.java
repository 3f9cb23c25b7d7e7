// Part of the Arvi stand-in (not served): players for list items, over the served ExoPlayer 2.14, one per config and key.
package com.arthurivanets.arvi;

import com.google.android.exoplayer2.upstream.DataSource;

/** How a player's media is loaded: looping, and the data source factory (null: the default one). */
public final class Config {
    public final boolean looping;
    public final DataSource.Factory dataSourceFactory;

    private Config(Builder builder) {
        looping = builder.looping;
        dataSourceFactory = builder.dataSourceFactory;
    }

    public static final class Builder {
        private boolean looping;
        private DataSource.Factory dataSourceFactory;

        public Builder looping(boolean looping) { this.looping = looping; return this; }
        public Builder dataSourceFactory(DataSource.Factory factory) { dataSourceFactory = factory; return this; }
        public Config build() { return new Config(this); }
    }
}
