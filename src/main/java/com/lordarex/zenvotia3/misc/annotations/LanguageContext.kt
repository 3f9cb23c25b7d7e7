/*
 * A second runtime-retained qualifier, so injection can separate bindings sharing one type.
 */
package com.lordarex.zenvotia3.misc.annotations

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class LanguageContext
