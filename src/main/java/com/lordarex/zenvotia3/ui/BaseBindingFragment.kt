/*
 * Fragment base that inflates its view binding through the supplied factory in onCreateView and
 * returns the binding's root. It passes false so the framework, not the binding, attaches the root
 * to the container.
 */
package com.lordarex.zenvotia3.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class BaseBindingFragment<T : ViewBinding>(
    private val inflate : (LayoutInflater, ViewGroup?, Boolean) -> T
) : BaseFragment() {
    var _binding: T? = null
        protected set

    /**
     * Throws NullPointerException while _binding is null.
     */
    val binding: T
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = inflate(inflater, container, false)
        return binding.root
    }
}
