/*
 * Activity base that inflates a view binding from the subclass's factory right after
 * BaseActivity's onCreate, so injection has already run. It then sets the binding's root as
 * content.
 */
package com.lordarex.zenvotia3.ui

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

abstract class BaseBindingActivity<T : ViewBinding>(val bindingFactory: (LayoutInflater) -> T) : BaseActivity() {
    private var _binding: T? = null

    /**
     * Throws NullPointerException if read before onCreate has inflated it.
     */
    val binding: T
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflateSetContent()
    }

    private fun inflateSetContent() {
        _binding = bindingFactory.invoke(layoutInflater)
        setContentView(binding.root)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
