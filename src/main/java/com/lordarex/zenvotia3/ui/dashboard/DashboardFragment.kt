/*
 * Hosts the dashboard's bottom navigation and add-record button, and hands login checks and
 * today's record lookup to DashboardPresenter. Injection and attach happen in onCreate, so the
 * presenter already has this view when onViewCreated wires navigation, observes the shared
 * visibility flag and calls presenter.init(). The presenter replies through navigateTo or
 * launchCreateNote.
 */
package com.lordarex.zenvotia3.ui.dashboard

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupWithNavController
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.databinding.FragmentDashboardBinding
import com.lordarex.zenvotia3.model.RecordSectionItemType
import com.lordarex.zenvotia3.ui.BaseBindingFragment
import com.lordarex.zenvotia3.ui.step_composer.StepComposerActivity
import com.lordarex.zenvotia3.ui.step_composer.StepComposerActivityAction
import com.lordarex.zenvotia3.utils.EventLiveData
import com.lordarex.zenvotia3.utils.isPie
import com.lordarex.zenvotia3.utils.launchActivity
import com.lordarex.zenvotia3.utils.popBackStackAllInstances
import com.lordarex.zenvotia3.utils.ext.runOnUiThread
import java.util.UUID
import javax.inject.Inject

class DashboardFragment: BaseBindingFragment<FragmentDashboardBinding>(FragmentDashboardBinding::inflate), DashboardView{

    @Inject
    lateinit var presenter: DashboardPresenter

    private lateinit var navController : NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before attach, because presenter is a lateinit field that is filled
        // here.
        App.component.inject(this)
        presenter.attach(this)
    }

    private fun initUi(){
        if(!isPie()) binding.tabIndicator.cardElevation = 0f
        // The NavHostFragment is looked up in the child fragment manager under
        // dashboard_container, so the cast fails if that container holds another fragment type.
        navController = (childFragmentManager.findFragmentById(R.id.dashboard_container) as NavHostFragment).navController
        binding.bottomNav.setupWithNavController(navController)
        // For the five top-level tabs, existing back-stack instances are popped first, and
        // NavigationUI navigates only when that pop returns false. Other items navigate directly,
        // and the result tells the bar whether to select the item.
        binding.bottomNav.setOnNavigationItemSelectedListener { item ->
            val onNavDestinationSelected = if (listOf(R.id.homeScreenFragment,R.id.timelineFragment, R.id.photoGridFragment,R.id.guidesFragment, R.id.insightsFragment).contains(item.itemId)){
                popBackStackAllInstances(navController, item.itemId, false) ||
                        NavigationUI.onNavDestinationSelected(item, navController)
            } else {
                NavigationUI.onNavDestinationSelected(item, navController)
            }
            onNavDestinationSelected
        }

        binding.addRecordBtn.setOnClickListener {
            presenter.addNoteToRecords()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
        initObservables()
        presenter.init()
    }

    private fun initObservables(){
        // The button and the bar are always hidden or shown together.
        EventLiveData.isBottomNavigationGone.observe(viewLifecycleOwner) { gone ->
            binding.addRecordBtn.visibility = if (!gone) View.VISIBLE else View.GONE
            binding.bottomNav.visibility = if (gone) View.GONE else View.VISIBLE
        }
    }

    override fun launchCreateNote(recordUuid: UUID) {
        // The presenter calls this from an IO coroutine, so the activity launch is posted to the
        // UI thread.
        runOnUiThread {
            launchActivity(
                StepComposerActivity.launchIntent(
                    requireActivity(),
                    RecordSectionItemType.NOTE.sectionType,
                    recordUuid,
                    true,
                    0,
                    StepComposerActivityAction.CREATE_NOTE
                )
            )
        }
    }
}
