/*
 * Base view contract: each view is a lifecycle owner that presenters observe.
 */
package com.lordarex.zenvotia3.ui

import androidx.lifecycle.LifecycleOwner

interface BaseView : LifecycleOwner
