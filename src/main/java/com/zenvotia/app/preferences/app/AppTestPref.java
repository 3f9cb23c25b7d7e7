/*
 * Adds no members; every accessor it offers is inherited from BaseAppPref.
 */
package com.zenvotia.app.preferences.app;

public interface AppTestPref extends BaseAppPref {
}
