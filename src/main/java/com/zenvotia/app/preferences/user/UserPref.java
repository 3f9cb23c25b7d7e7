/*
 * Gathers the BaseUserPref properties under one type that declares no members of its own.
 */
package com.zenvotia.app.preferences.user;

@SuppressWarnings("unused")
public interface UserPref extends BaseUserPref {}
