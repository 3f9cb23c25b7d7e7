/*
 * Presenter base for activity views: attaching starts lifecycle observation, and the view is its
 * own lifecycle owner.
 */
package com.lordarex.zenvotia3.ui

import androidx.lifecycle.LifecycleOwner

abstract class BaseActivityPresenter<T> : BasePresenter<T>() where T : BaseActivityView, T : LifecycleOwner {
  override fun onPresenterAttached() {
    observeLifecycle()
  }

  override fun getViewLifecycleOwner() = view as LifecycleOwner
}
