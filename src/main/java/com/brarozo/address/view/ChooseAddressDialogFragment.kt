/*
 * A full-screen dialog fragment lists saved addresses and location-based suggestions, then hands
 * the address the user picks to the host activity's selection listener. The presenter is built
 * through the injector and drives the screen by calling the view methods here. It decides which
 * panel shows: the list, the empty state, location disabled, permission denied, or the progress
 * bar. Button clicks and list-row taps go back to the presenter. A pick may lead to askForNumber,
 * whose dialog returns the number to the presenter, or to openInsertAddress, whose activity result
 * reaches onAddressInserted. Every edit and remove callback throws, since this dialog only
 * selects.
 */
package com.brarozo.address.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import br.com.miretec.ifoodsdk.core.presenter.BasePresenter
import br.com.miretec.ifoodsdk.toolkit.view.SafeAlertDialog

import com.BraroZo.BraroZo.R
import com.brarozo.address.data.Address
import com.brarozo.address.data.AddressCache
import com.brarozo.address.presenter.AddressListPresenter
import com.brarozo.core.di2.AppInjector
import com.brarozo.core.view.AppBaseDialogFragment

/**
 * Acts both as the adapter's SectionListener and as the presenter's AddressListView. The presenter
 * comes from buildPresenter, and the methods here reach it through presenterOf.
 */
class ChooseAddressDialogFragment : AppBaseDialogFragment<AddressListPresenter>(),
        SectionAdapter.SectionListener,
        AddressListView {

    /**
     * All view references start null and are set in onInflateView. The later methods dereference
     * them with !!, so they must not run before the view is inflated.
     */
    private var recyclerView: RecyclerView? = null
    private var listContainer: View? = null
    private var dialogTitle: TextView? = null
    private var shadowTop: View? = null
    private var shadowBottom: View? = null
    private var locationDisabledContainer: View? = null
    private var permissionDeniedContainer: View? = null
    private var emptyState: View? = null
    private var settingsButton: Button? = null
    private var enablePermissionButton: Button? = null
    private var enterManuallyButton: Button? = null
    private var progressBar: ProgressBar? = null

    private var adapter: SectionAdapter? = null
    /**
     * Set in onAttach from the host activity and used only by confirmAddress to deliver the final
     * choice.
     */
    private var listener: ChooseAddressDialogFragment.AddressSelectionListener? = null

    override fun buildPresenter(activityComponent: AppInjector): AddressListPresenter {
        return injectPresenter(activityComponent)
    }

    /**
     * The new presenter is bound to this view and passed through the injector's injectAddressList.
     * The value that call returns is the presenter the fragment uses.
     */
    protected fun injectPresenter(activityComponent: AppInjector): AddressListPresenter {
        return activityComponent.injectAddressList(
                AddressListPresenter.create(this)
        )
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // The host must implement ContainerActivity. Any other host, or a null context, makes this
        // cast throw during attach.
        listener = (context as ContainerActivity).selectionListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog style is set here in onCreate, before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.AppTheme_Dialog)
    }

    override fun onInflateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.choose_address_screen, container, false)
        (view.findViewById(R.id.toolbar) as Toolbar).visibility = View.GONE
        recyclerView = view.findViewById(R.id.choose_address_list) as RecyclerView?
        listContainer = view.findViewById(R.id.choose_address_list_container)
        dialogTitle = view.findViewById(R.id.choose_address_dialog_title) as TextView?
        shadowTop = view.findViewById(R.id.choose_address_list_shadow_top)
        shadowBottom = view.findViewById(R.id.choose_address_list_shadow_bottom)
        locationDisabledContainer = view.findViewById(R.id.choose_address_location_disabled_container)
        permissionDeniedContainer = view.findViewById(R.id.choose_address_location_permission_denied_container)
        emptyState = view.findViewById(R.id.choose_address_empty_state)
        settingsButton = view.findViewById(R.id.choose_address_settings_button) as Button?
        enablePermissionButton = view.findViewById(R.id.choose_address_enable_permission_button) as Button?
        enterManuallyButton = view.findViewById(R.id.choose_address_enter_manually_button) as Button?
        progressBar = view.findViewById(R.id.choose_address_progress) as ProgressBar?

        dialogTitle!!.visibility = View.VISIBLE
        recyclerView!!.layoutManager = LinearLayoutManager(context)
        // The adapter gets this fragment as its SectionListener, so row taps come back to
        // onAddressSelected.
        adapter = SectionAdapter(this)
        recyclerView!!.adapter = adapter
        recyclerView!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Hide each shadow while the list is scrolled fully to that edge.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val adapter = recyclerView.adapter as SectionAdapter
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // Example with 5 items: a first fully visible position of 0 hides the top shadow,
                // and a last fully visible position of 4 hides the bottom one. With an empty
                // adapter, itemCount - 1 is -1. That matches RecyclerView.NO_POSITION, so the
                // bottom shadow is hidden too.
                if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    topShadow()!!.visibility = View.INVISIBLE
                } else {
                    topShadow()!!.visibility = View.VISIBLE
                }
                if (layoutManager.findLastCompletelyVisibleItemPosition() == adapter.itemCount - 1) {
                    bottomShadow()!!.visibility = View.INVISIBLE
                } else {
                    bottomShadow()!!.visibility = View.VISIBLE
                }
            }
        })

        settingsButton!!.setOnClickListener(SettingsClickListener())
        enablePermissionButton!!.setOnClickListener(EnablePermissionClickListener())
        enterManuallyButton!!.setOnClickListener(EnterManuallyClickListener())

        return view
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            // The window is stretched to fill the screen after super.onStart, which has shown the
            // dialog. A null dialog is skipped.
            dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the result of the activity started in openInsertAddress with RESULT_OK is used. A
        // cancelled result, or one without an address extra, is ignored.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            val address = InsertAddressActivity.getAddressExtra(data)
            if (address != null) {
                presenterOf(this).onAddressInserted(address)
            }
        }
    }

    override fun onAddressSelected(address: Address) {
        presenterOf(this).onAddressClick(address)
    }

    /**
     * Choose address dialog can't have remove enabled.
     */
    override fun onEditClick() {
        throw IllegalStateException("Choose address dialog can't have remove enabled")
    }

    override fun onDeleteClick(address: Address) {
        throw IllegalStateException("Choose address dialog can't have remove enabled")
    }

    override fun showPermissionDenied() {
        // The three other panels are hidden so the permission-denied panel is the only one
        // showing.
        listContainer!!.visibility = View.GONE
        emptyState!!.visibility = View.GONE
        locationDisabledContainer!!.visibility = View.GONE
        permissionDeniedContainer!!.visibility = View.VISIBLE
    }

    override fun hidePermissionDenied() {
        permissionDeniedContainer!!.visibility = View.GONE
    }

    /**
     * Unlike showSuggestions, this leaves the empty-state, permission and location panels as they
     * are. Each call adds a new HISTORY section, and nothing here clears earlier sections.
     */
    override fun showAddresses(addresses: List<Address>) {
        listContainer!!.visibility = View.VISIBLE
        val cache = AddressCache(AddressCache.AddressSource.HISTORY)
        // The list is copied into a new ArrayList, so the cache does not hold the caller's list.
        cache.setAddresses(ArrayList(addresses))
        adapter!!.addSection(cache)
    }

    override fun showSuggestions(addresses: List<Address>) {
        // All three other panels are hidden before the LOCATION section is added, so suggestions
        // replace any error panel.
        emptyState!!.visibility = View.GONE
        permissionDeniedContainer!!.visibility = View.GONE
        locationDisabledContainer!!.visibility = View.GONE
        listContainer!!.visibility = View.VISIBLE
        val cache = AddressCache(AddressCache.AddressSource.LOCATION)
        cache.setAddresses(ArrayList(addresses))
        adapter!!.addSection(cache)
    }

    override fun openLocationSettings() {
        // Opens the system location settings. Nothing waits for a result; any later refresh is
        // left to the presenter.
        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    override fun openInsertAddress() {
        val intent = InsertAddressActivity.createIntent(context!!)
        // REQUEST_CODE lets onActivityResult recognise this result, since it is started from the
        // fragment.
        startActivityForResult(intent, REQUEST_CODE)
    }

    override fun showLoading() {
        // INVISIBLE rather than GONE keeps the list's space in the layout. hideLoading only hides
        // the progress bar, so the list reappears when showAddresses or showSuggestions sets it
        // visible.
        listContainer!!.visibility = View.INVISIBLE
        progressBar!!.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        progressBar!!.visibility = View.INVISIBLE
    }

    override fun showLocationDisabled() {
        listContainer!!.visibility = View.GONE
        emptyState!!.visibility = View.GONE
        permissionDeniedContainer!!.visibility = View.GONE
        locationDisabledContainer!!.visibility = View.VISIBLE
    }

    override fun hideLocationDisabled() {
        locationDisabledContainer!!.visibility = View.GONE
    }

    /**
     * A confirmed number goes to onSearch together with this address. Cancelling goes to
     * onNumberCancel.
     */
    override fun askForNumber(address: Address) {
        val confirmFragment = ConfirmNumberDialog.newInstance(
                ConfirmNumberListener(address),
                address.location().address(),
                address.location().district()
        )

        // Needs an attached activity, because the dialog is shown on the activity's fragment
        // manager, tagged with ConfirmNumberDialog's simple class name.
        val fragmentManager = activity!!.supportFragmentManager
        confirmFragment.show(fragmentManager, ConfirmNumberDialog::class.java.simpleName)
    }

    override fun confirmAddress(address: Address) {
        // The host listener is told first and the dialog is dismissed after. A null listener, for
        // example before attach, throws here.
        listener!!.onAddressSelected(address)
        dismiss()
    }

    override fun showNoNumberError() {
        Toast.makeText(activity, R.string.insert_address_no_number_error, Toast.LENGTH_SHORT).show()
    }

    override fun showInvalidNumber() {
        SafeAlertDialog.Builder(activity!!)
                .setTitle(R.string.choose_address_invalid_number_dialog_title)
                .setMessage(R.string.choose_address_invalid_number_dialog_message)
                .setPositiveButton(R.string.choose_address_invalid_number_dialog_positive_button)
                .show()
    }

    /**
     * Only the list is hidden. The permission and location panels keep whatever visibility they
     * had.
     */
    override fun showEmptyState() {
        listContainer!!.visibility = View.GONE
        emptyState!!.visibility = View.VISIBLE
    }

    /**
     * Choose address dialog can't have remove enabled.
     */
    override fun setEditMode(enabled: Boolean) {
        // Only true throws. setEditMode(false) is accepted and does nothing.
        if (enabled) {
            throw IllegalStateException("Choose address dialog can't have remove enabled")
        }
    }

    /**
     * This dialog has no delete mode, so this callback and the remove callbacks below all throw
     * instead of doing anything.
     */
    override fun toggleDeleteMode() {
        throw IllegalStateException("Choose address dialog can't have remove enabled")
    }

    override fun confirmRemove(address: Address) {
        throw IllegalStateException("Choose address dialog can't have remove enabled")
    }

    override fun removeFromHistory(address: Address) {
        throw IllegalStateException("Choose address dialog can't have remove enabled")
    }

    override fun showRemoveError() {
        throw IllegalStateException("Choose address dialog can't have remove enabled")
    }

    /**
     * Read by the scroll listener. Returns null before onInflateView has run.
     */
    fun topShadow(): View? {
        return shadowTop
    }

    fun bottomShadow(): View? {
        return shadowBottom
    }

    private inner class SettingsClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            presenterOf(this@ChooseAddressDialogFragment).onSettingsClick()
        }
    }

    private inner class EnterManuallyClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            presenterOf(this@ChooseAddressDialogFragment).onAddClick()
        }
    }

    private inner class EnablePermissionClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            presenterOf(this@ChooseAddressDialogFragment).onPermissionClick()
        }
    }

    /**
     * Keeps the address that askForNumber was called with, so a confirmed number reaches onSearch
     * paired with that same address.
     */
    private inner class ConfirmNumberListener internal constructor(private val address: Address) : ConfirmNumberDialog.Listener {
        override fun onConfirm(dialog: ConfirmNumberDialog, number: String) {
            presenterOf(this@ChooseAddressDialogFragment).onSearch(address, number)
            // In both callbacks the presenter is notified before the number dialog is dismissed.
            dialog.dismiss()
        }

        override fun onCancel(dialog: ConfirmNumberDialog) {
            presenterOf(this@ChooseAddressDialogFragment).onNumberCancel()
            dialog.dismiss()
        }
    }

    /**
     * Identifies results from the InsertAddressActivity launched in openInsertAddress.
     */
    companion object Factory {
        private val REQUEST_CODE = 401

        fun newInstance(): ChooseAddressDialogFragment {
            return ChooseAddressDialogFragment()
        }

        /**
         * Reads the presenter held by the base class. The inner listener classes go through this
         * helper to reach the enclosing fragment's presenter.
         */
        private fun presenterOf(fragment: ChooseAddressDialogFragment): AddressListPresenter {
            return fragment.presenter
        }
    }

    /**
     * The contract onAttach casts the host activity to. Its selectionListener becomes the
     * fragment's listener field.
     */
    interface ContainerActivity {
        val selectionListener: ChooseAddressDialogFragment.AddressSelectionListener
    }

    /**
     * Called by confirmAddress with the final address, just before the dialog dismisses itself.
     */
    interface AddressSelectionListener {
        fun onAddressSelected(address: Address)
    }
}
