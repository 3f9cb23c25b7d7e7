package com.lordarex.zenvotia3.utils

import hirondelle.date4j.DateTime

/** The calls' two forms of DateTime.localMillis and DateTime.utcMillis (TimeUtilsKt). */
@JvmName("localMillisOf")
fun getLocalMillis(dateTime: DateTime): Long = dateTime.localMillis

fun DateTime.getLocalMillis(): Long = localMillis

@JvmName("utcMillisOf")
fun getUtcMillis(dateTime: DateTime): Long = dateTime.utcMillis

fun DateTime.getUtcMillis(): Long = utcMillis
