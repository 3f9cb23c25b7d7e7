package com.lordarex.zenvotia3.utils

import android.os.Build

fun isQ() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

fun isS() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

fun isT() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
