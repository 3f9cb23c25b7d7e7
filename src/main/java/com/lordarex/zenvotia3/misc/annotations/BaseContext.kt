/*
 * Qualifier annotation, kept at runtime, for telling apart injected dependencies of one type.
 */
package com.lordarex.zenvotia3.misc.annotations

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class BaseContext
