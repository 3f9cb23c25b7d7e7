/*
 * Presenter base for fragment views: attaching observes the fragment's own lifecycle. Its
 * lifecycle owner is the fragment's view lifecycle, which exists only while the view does.
 */
package com.lordarex.zenvotia3.ui

import androidx.fragment.app.Fragment

abstract class BaseFragmentPresenter<T : BaseFragmentView> : BasePresenter<T>() {
    override fun onPresenterAttached() {
        observeLifecycle()
    }

    override fun observeLifecycle() {
        view?.lifecycle?.addObserver(this)
    }

    override fun getViewLifecycleOwner() = (view as Fragment).viewLifecycleOwner
}
