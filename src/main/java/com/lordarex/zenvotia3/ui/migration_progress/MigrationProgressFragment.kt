/*
 * Shows the migration-in-progress screen and leaves status tracking to an injected presenter.
 * onCreate injects the presenter and attaches this fragment as its view. onViewCreated starts the
 * polling, and the presenter later calls navigateComplete to move on.
 */
package com.lordarex.zenvotia3.ui.migration_progress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.ui.BaseFragment
import javax.inject.Inject
import timber.log.Timber

class MigrationProgressFragment : BaseFragment(), MigrationProgressView {

    @Inject
    lateinit var presenter : MigrationProgressPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        App.component.inject(this)
        presenter.attach(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_migration_progress, container, false)
        initUi(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each call restarts the presenter's timer, so recreating the view does not stack pollers.
        presenter.init()
    }

    private fun initUi(view : View){

    }

    override fun navigateComplete() {
        try {
            navigateTo(R.id.action_migrationProgressFragment_to_migrationCompleteFragment)
        } catch (e: IllegalArgumentException) {
            if (Timber.treeCount > 0) {
                Timber.e(e, "Already on MigrationCompleteFragment")
            }
        }
    }
}
