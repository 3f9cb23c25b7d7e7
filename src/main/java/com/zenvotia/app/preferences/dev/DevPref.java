package com.zenvotia.app.preferences.dev;

/**
 * Developer switches, all boolean. The implementation below keys each one by its method name and
 * reads it as false until it is written.
 */
@SuppressWarnings("unused")
public interface DevPref {

    /* get/put property: boolean reportNonFatal */
    boolean reportNonFatal();
    void reportNonFatal(boolean reportNonFatal);

    /* get/put property: boolean networkLogBody */
    boolean networkLogBody();
    void networkLogBody(boolean networkLogBody);

    /* get/put property: boolean mainLog */
    boolean mainLog();
    void mainLog(boolean mainLog);

    /* get/put property: boolean strictMode */
    boolean strictMode();
    void strictMode(boolean strictMode);

    /* get/put property: boolean networkLog */
    boolean networkLog();
    void networkLog(boolean networkLog);

    /* get/put property: boolean debugMode */
    boolean debugMode();
    void debugMode(boolean debugMode);
}
