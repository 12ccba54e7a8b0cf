/*
 * Shows saved and suggested addresses for the user to pick from, and passes every click and dialog
 * answer to an AddressListPresenter, which calls back the AddressListView methods here. Those
 * callbacks switch between the list, empty, location-disabled and permission-denied panels. The
 * view fields are only set in onCreateView, and the callbacks dereference them with !!, so none
 * may run before it. Manual entry opens InsertAddressActivity for a result, which goes back to the
 * presenter. A confirmed address ends the screen with RESULT_OK and the address as an extra.
 */
package com.brarozo.address.view

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.Button
import android.widget.ProgressBar
import android.widget.Toast

import br.com.miretec.ifoodsdk.toolkit.view.SafeAlertDialog

import com.BraroZo.BraroZo.R
import com.brarozo.address.data.Address
import com.brarozo.address.data.AddressCache
import com.brarozo.address.presenter.AddressListPresenter
import com.brarozo.core.di2.AppInjector
import com.brarozo.core.view.PresenterActivity

class ChooseAddressActivity : PresenterActivity<AddressListPresenter>(), SectionAdapter.SectionListener, AddressListView {
	
	/**
	 * Null until onCreateView; every use below goes through !! and throws if it runs earlier.
	 */
	private var addressListAdapter: SectionAdapter? = null
	
	private var locationDisabledContainer: View? = null
	private var permissionDeniedContainer: View? = null
	private var listContainer: View? = null
	private var emptyStateView: View? = null
	private var progressBar: ProgressBar? = null
	
	override fun buildPresenter(activityComponent: AppInjector): AddressListPresenter {
		// A missing extra reads as false, so removing is off unless createIntent was given true.
		return activityComponent.injectAddressList(AddressListPresenter.create(this, intent.getBooleanExtra(EXTRA_KEY_REMOVE_ENABLED, false)))
	}
	
	override fun onCreateView(savedInstanceState: Bundle?) {
		super.onCreateView(savedInstanceState)
		setContentView(R.layout.choose_address_screen)
		
		val recyclerChooseAddress = findViewById(R.id.choose_address_list) as RecyclerView
		recyclerChooseAddress.layoutManager = LinearLayoutManager(this)
		
		addressListAdapter = SectionAdapter(this)
		recyclerChooseAddress.adapter = addressListAdapter
		
		locationDisabledContainer = findViewById(R.id.choose_address_location_disabled_container)
		permissionDeniedContainer = findViewById(R.id.choose_address_location_permission_denied_container)
		listContainer = findViewById(R.id.choose_address_list_container)
		emptyStateView = findViewById(R.id.choose_address_empty_state)
		progressBar = findViewById(R.id.choose_address_progress) as ProgressBar
		
		
		(findViewById(R.id.choose_address_enter_manually_button) as Button).setOnClickListener(EnterManuallyClickListener())
		(findViewById(R.id.choose_address_settings_button) as Button).setOnClickListener(SettingsClickListener())
		(findViewById(R.id.choose_address_enable_permission_button) as Button).setOnClickListener(EnablePermissionClickListener())
	}
	
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Only the insert-address request is handled; any other request code or a cancelled result
		// is ignored.
		if (REQ_CODE_INSERT_ADDRESS == requestCode) {
			if (Activity.RESULT_OK == resultCode) {
				// Address entered manually in the insert address screen
				InsertAddressActivity.getAddressExtra(data)?.run{ presenter.onAddressInserted(this) }
			}
		}
	}
	
	override fun onAddressSelected(address: Address) {
		presenter.onAddressClick(address)
	}
	
	override fun onDeleteClick(address: Address) {
		presenter.onDeleteClick(address)
	}
	
	override fun onEditClick() {
		presenter.onEditClick()
	}
	
	private inner class EnterManuallyClickListener : View.OnClickListener {
		override fun onClick(v: View) {
			presenter.onAddClick()
		}
	}
	
	private inner class SettingsClickListener : View.OnClickListener {
		override fun onClick(v: View) {
			presenter.onSettingsClick()
		}
	}
	
	private inner class EnablePermissionClickListener : View.OnClickListener {
		override fun onClick(view: View) {
			presenter.onPermissionClick()
		}
	}
	
	override fun askForNumber(address: Address) {
		
		// The listener keeps the address so the number typed in the dialog reaches
		// presenter.onSearch together with it.
		ConfirmNumberDialog.newInstance(
				ConfirmNumberListener(address),
				address.location().address(),
				address.location().district()
		).show(supportFragmentManager, ConfirmNumberDialog::class.java.simpleName)
	}
	
	override fun showLoading() {
		progressBar!!.setVisibility(VISIBLE)
	}
	
	override fun hideLoading() {
		// INVISIBLE rather than GONE keeps the bar's space in the layout, so content does not
		// shift when loading ends.
		progressBar!!.setVisibility(INVISIBLE)
	}
	
	override fun showAddresses(addresses: List<Address>) {
		listContainer!!.setVisibility(VISIBLE)
		// The addresses are copied into a new ArrayList before being handed to the HISTORY cache,
		// so it does not hold the caller's list.
		addressListAdapter!!.addSection(AddressCache(AddressCache.AddressSource.HISTORY).also { it.setAddresses(ArrayList(addresses)) })
	}
	
	override fun showSuggestions(addresses: List<Address>) {
		// All other panels are hidden first, so suggestions replace any location or permission
		// message.
		emptyStateView!!.setVisibility(GONE)
		permissionDeniedContainer!!.setVisibility(GONE)
		locationDisabledContainer!!.setVisibility(GONE)
		listContainer!!.setVisibility(VISIBLE)
		
		addressListAdapter!!.addSection(AddressCache(AddressCache.AddressSource.LOCATION).also { it.setAddresses(ArrayList(addresses)) })
	}
	
	override fun showLocationDisabled() {
		// The panels are mutually exclusive here: every other one is hidden before this one is
		// shown.
		listContainer!!.setVisibility(GONE)
		emptyStateView!!.setVisibility(GONE)
		permissionDeniedContainer!!.setVisibility(GONE)
		locationDisabledContainer!!.setVisibility(VISIBLE)
	}
	
	override fun hideLocationDisabled() {
		locationDisabledContainer!!.setVisibility(GONE)
	}
	
	override fun showEmptyState() {
		// Only the list and empty views change; the location and permission panels keep their
		// current state.
		listContainer!!.setVisibility(GONE)
		emptyStateView!!.setVisibility(VISIBLE)
	}
	
	override fun showPermissionDenied() {
		listContainer!!.setVisibility(GONE)
		emptyStateView!!.setVisibility(GONE)
		locationDisabledContainer!!.setVisibility(GONE)
		permissionDeniedContainer!!.setVisibility(VISIBLE)
	}
	
	override fun hidePermissionDenied() {
		permissionDeniedContainer!!.setVisibility(GONE)
	}
	
	override fun openLocationSettings() {
		// Started without a result, so the return from settings is not reported back through
		// onActivityResult.
		startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
	}
	
	override fun openInsertAddress() {
		startActivityForResult(InsertAddressActivity.createIntent(this), REQ_CODE_INSERT_ADDRESS)
	}
	
	override fun confirmAddress(address: Address) {
		// The caller reads this extra back with getAddressFromResult.
		val intent = Intent()
		intent.putExtra(RESULT_EXTRA_KEY_ADDRESS, address)
		setResult(Activity.RESULT_OK, intent)
		finish()
	}
	
	override fun showNoNumberError() {
		Toast.makeText(this, R.string.insert_address_no_number_error, Toast.LENGTH_SHORT).show()
	}
	
	override fun showInvalidNumber() {
		// The positive button is given no listener here.
		SafeAlertDialog.Builder(this)
				.setTitle(R.string.choose_address_invalid_number_dialog_title)
				.setMessage(R.string.choose_address_invalid_number_dialog_message)
				.setPositiveButton(R.string.choose_address_invalid_number_dialog_positive_button)
				.show()
	}
	
	override fun setEditMode(enabled: Boolean) {
		addressListAdapter!!.setEditMode(enabled)
	}
	
	override fun toggleDeleteMode() {
		addressListAdapter!!.toggleDeleteMode()
	}
	
	override fun confirmRemove(address: Address) {
		// Confirming calls presenter.onDeleteAddress with this address; the negative button only
		// dismisses, so nothing is removed.
		AlertDialog.Builder(this)
				.setTitle(R.string.choose_addresses_remove_address_title)
				.setMessage(R.string.choose_addresses_remove_address_message)
				.setPositiveButton(R.string.choose_addresses_remove_address_positive_button, { _, _ -> presenter.onDeleteAddress(address) })
				.setNegativeButton(R.string.choose_addresses_remove_address_negative_button, DismissClickListener)
				.show()
	}
	
	override fun removeFromHistory(address: Address) {
		addressListAdapter!!.removeFromHistory(address)
	}
	
	override fun showRemoveError() {
		Toast.makeText(this, getString(R.string.choose_addresses_remove_address_error), Toast.LENGTH_LONG).show()
	}
	
	/**
	 * Passes the dialog's answer to the presenter first and dismisses the dialog after, for both
	 * confirm and cancel.
	 */
	private inner class ConfirmNumberListener internal constructor(private val address: Address) : ConfirmNumberDialog.Listener {
		override fun onConfirm(dialog: ConfirmNumberDialog, number: String) {
			presenter.onSearch(address, number)
			dialog.dismiss()
		}
		
		override fun onCancel(dialog: ConfirmNumberDialog) {
			presenter.onNumberCancel()
			dialog.dismiss()
		}
	}
	
	/**
	 * A single stateless object, shared by every removal dialog.
	 */
	private object DismissClickListener : DialogInterface.OnClickListener {
		override fun onClick(dialogInterface: DialogInterface, i: Int) {
			dialogInterface.dismiss()
		}
	}
	
	companion object {
		/**
		 * Matched in onActivityResult to recognise the return from InsertAddressActivity.
		 */
		private const val REQ_CODE_INSERT_ADDRESS = 401
		private const val EXTRA_KEY_REMOVE_ENABLED = "EXTRA_KEY_REMOVE_ENABLED"
		private const val RESULT_EXTRA_KEY_ADDRESS = "RESULT_EXTRA_KEY_ADDRESS"
		// isEnabled allows removing addresses from the list
		fun createIntent(context: Context, isEnabled : Boolean = false): Intent = Intent(context, ChooseAddressActivity::class.java).apply { putExtra(EXTRA_KEY_REMOVE_ENABLED, isEnabled) }
		/**
		 * Returns null if the intent is null or carries no address, such as when the screen was
		 * left without confirming.
		 */
		fun getAddressFromResult(data: Intent?) = data?.getParcelableExtra<Address>(RESULT_EXTRA_KEY_ADDRESS)
	}
}
