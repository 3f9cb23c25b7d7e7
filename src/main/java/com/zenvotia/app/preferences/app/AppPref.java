/*
 * Declares no members of its own; its accessors come only through BaseAppPref.
 */
package com.zenvotia.app.preferences.app;

public interface AppPref extends BaseAppPref {
}
