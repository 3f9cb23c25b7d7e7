/*
 * Declares no members of its own; all come from BaseUserPref.
 */
package com.zenvotia.app.preferences.user;

public interface UserTestPref extends BaseUserPref {

}
