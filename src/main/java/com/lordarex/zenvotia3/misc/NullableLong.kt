package com.lordarex.zenvotia3.misc

import java.io.Serializable

// Wraps a Long so that an absent value can be passed as a nullable object
data class NullableLong(val value: Long): Serializable {

}
