/*
 * Abstract exception base whose subclasses carry a UIText rather than a message string.
 */
package com.lordarex.zenvotia3.utils

import com.lordarex.zenvotia3.ui.theme.ext.UIText

abstract class CustomException(val text: UIText) : Exception()
