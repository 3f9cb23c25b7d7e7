/*
 * Shows the screen that follows a finished migration. On creation it injects and attaches its
 * presenter. Once the view exists, it wires the button and has the presenter start profile loading
 * and sync. The presenter's navigateSuccess callback moves it to the dashboard.
 */
package com.lordarex.zenvotia3.ui.migration_complete

import android.os.Bundle
import android.view.View
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.databinding.FragmentMigrationFinishedBinding
import com.lordarex.zenvotia3.ui.BaseBindingFragment
import javax.inject.Inject

class MigrationCompleteFragment :
	BaseBindingFragment<FragmentMigrationFinishedBinding>(FragmentMigrationFinishedBinding::inflate),
	MigrationCompleteView {
	@Inject
	lateinit var presenter: MigrationCompletePresenter

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Injection must come first, because presenter is lateinit and reading it before this
		// throws.
		App.component.inject(this)
		presenter.attach(this)
		isTablet = resources.getBoolean(R.bool.isTablet)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		initUi()
		presenter.init()
	}

	private var isTablet = false

	private fun initUi() {
		// The click goes through the presenter, which calls navigateSuccess back only if a view is
		// attached.
		binding.buttonMigrationFinished.setOnClickListener {
			presenter.onStartJournalingClick()
		}
	}

	override fun navigateSuccess() {
		this.navigateTo(R.id.action_migrationCompleteFragment_to_dashboardFragment)
	}
}
