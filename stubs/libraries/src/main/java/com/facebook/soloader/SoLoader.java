// Stand-in for SoLoader's init (the served 0.12.1 can't start under Robolectric: the host has no native library
// directory). The app loads no native library of its own, so there is nothing to set up.
package com.facebook.soloader;

import android.content.Context;

public class SoLoader {

    public static void init(Context context, boolean nativeExopackage) {
    }
}
