/*
 * Shows share targets in a four-column grid inside a bottom sheet and sends taps to an injected
 * presenter, which calls back through the CustomShareSheetView methods to fill the list, change
 * the title, navigate or launch an intent. The presenter is injected, attached and given the
 * navigation arguments in onCreate, before any view exists. loadData is called only from
 * onViewCreated, once the grid and its adapter are in place. The view binding exists only between
 * onCreateView and onDestroyView.
 */
package com.lordarex.zenvotia3.ui.components.custom_share_sheet

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavDirections
import androidx.navigation.Navigator
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.databinding.FragmentCustomShareSheetBinding
import com.lordarex.zenvotia3.managers.ErrorResult
import com.lordarex.zenvotia3.ui.components.custom_share_sheet.list.CustomShareSheetAdapter
import com.lordarex.zenvotia3.ui.components.custom_share_sheet.list.ShareItem
import com.lordarex.zenvotia3.utils.launchActivity
import javax.inject.Inject

class CustomShareSheetFragment : BottomSheetDialogFragment(), CustomShareSheetView {

    @Inject
    lateinit var presenter: CustomShareSheetPresenter

    private val args: CustomShareSheetFragmentArgs by navArgs()
    private var _binding: FragmentCustomShareSheetBinding? = null
    private var isTablet = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come first: presenter is lateinit, and touching it before this line
        // would throw UninitializedPropertyAccessException.
        App.component.inject(this)
        presenter.attach(this)
        // args comes from navArgs and reads the fragment's arguments Bundle through
        // CustomShareSheetFragmentArgs.fromBundle, so a missing defaultIntent fails here.
        presenter.init(args, requireActivity())
        isTablet = resources.getBoolean(R.bool.isTablet)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentCustomShareSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun initUi() {
        binding.title.text = args.title ?: getString(R.string.title_share)
        binding.recycler.layoutManager =
            GridLayoutManager(binding.root.context, 4, GridLayoutManager.VERTICAL, false)
        // Item clicks go straight to presenter.onShareClick. onActivitiesLoaded later casts the
        // recycler's adapter back to CustomShareSheetAdapter, so a different adapter type would
        // make that cast fail.
        binding.recycler.adapter = CustomShareSheetAdapter(presenter::onShareClick)
        // Tablets keep the app bar flat. Phones lift it as soon as the first item is no longer
        // fully visible: if position 4 is the first completely visible item, it lifts; scrolling
        // back so position 0 is fully visible lowers it; no fully visible item (-1) also lifts it.
        if (isTablet) {
            binding.appBar.elevation = 0f
            binding.appBar.translationZ = 0f
            binding.appBar.isLifted = false
        } else {
            binding.appBar.liftOnScrollTargetViewId = binding.recycler.id
            binding.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    binding.appBar.isLifted =
                        (recyclerView.layoutManager as GridLayoutManager).findFirstCompletelyVisibleItemPosition() != 0
                }
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
        presenter.loadData()
    }

    override fun navigateTo(directions: NavDirections, extras: Navigator.Extras?) {
        if (extras == null)
            findNavController().navigate(directions)
        else
            findNavController().navigate(directions, extras)
    }

    override fun navigateTo(action: Int) {
        findNavController().navigate(action)
    }

    override fun navigateUp() {
        findNavController().navigateUp()
    }

    override fun onActivitiesLoaded(items: List<ShareItem>) {
        // Reads _binding instead of binding, so a list that arrives after onDestroyView is dropped
        // rather than throwing.
        _binding?.recycler?.let { (it.adapter as CustomShareSheetAdapter).items = items }
    }

    override fun close() {
        navigateUp()
    }

    override fun setTitle(str: String) {
        binding.title.text = str
    }

    override fun launchIntent(intent: Intent) {
        // The sheet is closed right after the activity is launched, by navigating up.
        requireActivity().launchActivity(intent)
        close()
    }

    override fun showErrorDialog(result: ErrorResult) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Throws NullPointerException if used before onCreateView or after onDestroyView.
     */
    private val binding: FragmentCustomShareSheetBinding get() = _binding!!

}
