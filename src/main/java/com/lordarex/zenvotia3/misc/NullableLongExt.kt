/*
 * Maps a nullable Long to NullableLong, or null; Java sees NullableLongKt.
 */
@file:JvmName("NullableLongKt")

package com.lordarex.zenvotia3.misc

val Long?.nullableLong get() = this?.let { NullableLong(it) }
