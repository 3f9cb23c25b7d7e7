/*
 * Holds one walkthrough slide's text and image resource ids; below text optional.
 */
package com.lordarex.zenvotia3.ui.welcome.model

data class WelcomePageContent (val mainTextRes: Int, val belowTextRes: Int?, val imageRes: Int)
