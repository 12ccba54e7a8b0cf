/*
 * Runs the address search screen through AddressSearchPresenter: the activity forwards user
 * actions to the presenter, and the presenter calls back through InsertAddressView to change the
 * screen. One of two forms is visible at a time, the zip code form or the state, city, street and
 * number form, and search() checks which one is showing to choose the presenter call. The states
 * and cities lists mirror what the spinners hold, so a spinner position maps back to an object.
 * Loading follows a fixed order: showStates fills the state spinner, a state selection calls
 * loadCities, and showCities then fills the city spinner. A confirmed address leaves the screen as
 * a parcelable extra in the activity result.
 */
package com.brarozo.address.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast

import com.BraroZo.BraroZo.R
import com.brarozo.address.data.Address
import com.brarozo.address.data.City
import com.brarozo.address.data.State
import com.brarozo.address.presenter.AddressSearchPresenter
import com.brarozo.core.di2.AppInjector
import com.brarozo.core.view.PresenterActivity
import com.brarozo.databinding.AddressSearchBinding

/**
 * Finds an address by zip code, or by street and number within a state and city, and returns the
 * chosen Address to the caller as an activity result.
 */
class InsertAddressActivity : PresenterActivity<AddressSearchPresenter>(), InsertAddressView, AddressAdapter.AddressClickListener {

	/**
	 * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException, so
	 * view callbacks must not arrive before that.
	 */
	private lateinit var binding: AddressSearchBinding
	/**
	 * The activity is the click listener, so a tapped result reaches onAddressClick and then
	 * presenter.selectAddress.
	 */
	private val resultAdapter = AddressAdapter(this)
	/**
	 * Empty until showStates runs, so selectedState returns null before then.
	 */
	private var states: List<State> = emptyList()
	/**
	 * Replaced on each showCities call; it stays empty until the first state's cities arrive.
	 */
	private var cities: List<City> = emptyList()

	override fun buildPresenter(injector: AppInjector): AddressSearchPresenter {
		// Reads the creation extras: a missing mode flag counts as false, and a missing state or
		// city arrives as null.
		return injector.injectAddressSearch(AddressSearchPresenter.create(this, intent.getBooleanExtra(EXTRA_LOCATION_MODE, false),
				intent.getStringExtra(EXTRA_STATE), intent.getStringExtra(EXTRA_CITY)))
	}

	override fun onCreateView(savedInstanceState: Bundle?) {
		super.onCreateView(savedInstanceState)
		// The binding must exist before any of the view setup below.
		binding = DataBindingUtil.setContentView(this, R.layout.address_search)
		setBackButtonEnabled(true)

		binding.resultList.layoutManager = LinearLayoutManager(this)
		binding.resultList.adapter = resultAdapter
		binding.doNotKnowZipcode.setOnClickListener { presenter.showLocationMode() }
		// The listener also runs for selections made in code, such as setSelection in showStates,
		// so a preselected state loads its cities too.
		binding.stateSpinner.onItemSelectedListener = StateSelectedListener()
		binding.searchButton.setOnClickListener { search() }
	}

	private fun search() {
		// The visible form decides the search: the zip code, or the state, city, street and number.
		if (binding.zipCodeContainer.visibility == VISIBLE) {
			// Surrounding spaces are dropped before the presenter sees the query, so "  123 " is
			// sent as "123".
			presenter.searchByQuery(binding.zipCodeInput.text.toString().trim())
		} else {
			// State and city can be null here when a list is empty or nothing is selected;
			// isAddressFormValid reports that case as invalid.
			presenter.searchAddresses(selectedState(), selectedCity(),
					binding.streetInput.text.toString().trim(), binding.numberInput.text.toString().trim())
		}
	}

	/**
	 * getOrNull turns a missing selection (position -1) or a position past the list into null
	 * instead of throwing.
	 */
	private fun selectedState(): State? = states.getOrNull(binding.stateSpinner.selectedItemPosition)

	private fun selectedCity(): City? = cities.getOrNull(binding.citySpinner.selectedItemPosition)

	override fun onAddressClick(address: Address) {
		presenter.selectAddress(address)
	}

	/**
	 * The two form methods always hide one container and show the other, and search() relies on
	 * that to choose its call.
	 */
	override fun showHistoryForm() {
		binding.streetContainer.visibility = GONE
		binding.zipCodeContainer.visibility = VISIBLE
	}

	override fun showLocationForm() {
		binding.zipCodeContainer.visibility = GONE
		binding.streetContainer.visibility = VISIBLE
	}

	override fun isQueryValid(): Boolean {
		// Blank means empty or whitespace only, so "   " fails. A valid query clears any error
		// shown earlier.
		val valid = binding.zipCodeInput.text.toString().isNotBlank()
		binding.zipCodeInput.error = if (valid) null else getString(R.string.insert_address_empty_zip_code_error)
		return valid
	}

	override fun isAddressFormValid(): Boolean {
		// All four fields are required. A failure shows a single toast rather than marking each
		// field.
		val valid = selectedState() != null && selectedCity() != null &&
				binding.streetInput.text.toString().isNotBlank() && binding.numberInput.text.toString().isNotBlank()
		if (!valid) {
			Toast.makeText(this, R.string.insert_address_empty_form_error, Toast.LENGTH_SHORT).show()
		}
		return valid
	}

	override fun showLoading() {
		binding.loading.visibility = VISIBLE
	}

	override fun hideLoading() {
		binding.loading.visibility = GONE
	}

	override fun disableInputs() = setInputsEnabled(false)

	override fun enableInputs() = setInputsEnabled(true)

	/**
	 * Keeps every input in step, so a search cannot be started or edited while another is running.
	 */
	private fun setInputsEnabled(enabled: Boolean) {
		binding.zipCodeInput.isEnabled = enabled
		binding.stateSpinner.isEnabled = enabled
		binding.citySpinner.isEnabled = enabled
		binding.streetInput.isEnabled = enabled
		binding.numberInput.isEnabled = enabled
		binding.searchButton.isEnabled = enabled
	}

	override fun showSearchTerms(street: String, number: String) {
		// The street and number fill the placeholders of a formatted string resource.
		binding.placeholderInput.setText(getString(R.string.insert_address_search_terms, street, number))
		binding.placeholderInputLayout.visibility = VISIBLE
	}

	override fun showStates(states: List<State>, initialState: String?) {
		// The list is stored before the adapter changes, so the selection listener that fires next
		// reads the new states.
		this.states = states
		binding.stateSpinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, states)
		// Matches by state code. When nothing matches, for example initialState is "XX" and no
		// code equals it, the index is -1 and the spinner keeps its default first item.
		val index = states.indexOfFirst { it.code == initialState }
		if (index >= 0) {
			binding.stateSpinner.setSelection(index)
		}
	}

	override fun showStatesError() {
		Toast.makeText(this, R.string.insert_address_states_error, Toast.LENGTH_SHORT).show()
	}

	override fun showCitiesLoading() {
		binding.citySpinnerLoading.visibility = VISIBLE
	}

	override fun hideCitiesLoading() {
		binding.citySpinnerLoading.visibility = GONE
	}

	override fun showCities(cities: List<City>, initialCity: String?) {
		// Stored before the adapter changes, so selectedCity always reads the list the spinner
		// shows.
		this.cities = cities
		binding.citySpinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, cities)
		// Cities are matched by name, not code; an unmatched or null name leaves the default
		// selection.
		val index = cities.indexOfFirst { it.name == initialCity }
		if (index >= 0) {
			binding.citySpinner.setSelection(index)
		}
	}

	override fun showCitiesError() {
		Toast.makeText(this, R.string.insert_address_cities_error, Toast.LENGTH_SHORT).show()
	}

	/**
	 * Hands the address back with RESULT_OK and closes the screen; getAddressExtra reads it back.
	 */
	override fun confirmAddress(address: Address) {
		// Address must be Parcelable, because getAddressExtra reads it back with
		// getParcelableExtra.
		setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_ADDRESS, address))
		finish()
	}

	override fun askForNumber(query: String, address: Address) {
		// The listener keeps the original query, so a number typed in the dialog can be searched
		// together with it. The dialog shows the location's address and district.
		ConfirmNumberDialog.newInstance(ConfirmNumberListener(query), address.location().address(), address.location().district())
				.show(supportFragmentManager, ConfirmNumberDialog::class.java.simpleName)
	}

	/**
	 * A zip code with several streets is narrowed down in the street form.
	 */
	override fun showMultipleResults() {
		presenter.showLocationResults()
	}

	override fun showAddresses(addresses: List<Address>) {
		// The result container stays visible once shown, even for a later empty list.
		binding.resultContainer.visibility = VISIBLE
		resultAdapter.setAddresses(addresses)
	}

	override fun showAddressNotFound(query: String) {
		Toast.makeText(this, getString(R.string.insert_address_not_found, query), Toast.LENGTH_SHORT).show()
	}

	override fun showNoAddressesFound() {
		Toast.makeText(this, R.string.insert_address_no_addresses_found, Toast.LENGTH_SHORT).show()
	}

	override fun showSearchError() {
		Toast.makeText(this, R.string.insert_address_search_error, Toast.LENGTH_SHORT).show()
	}

	override fun showEmptyInputError() {
		Toast.makeText(this, R.string.insert_address_no_number_error, Toast.LENGTH_SHORT).show()
	}

	private inner class StateSelectedListener : AdapterView.OnItemSelectedListener {
		override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
			// getOrNull ignores a position outside the current list, so no city load starts for
			// it.
			states.getOrNull(position)?.let { presenter.loadCities(it) }
		}

		/**
		 * Clearing the selection leaves the last loaded cities in place.
		 */
		override fun onNothingSelected(parent: AdapterView<*>?) {}
	}

	/**
	 * The number typed for a zip code found with one street is searched together with that zip code.
	 */
	private inner class ConfirmNumberListener internal constructor(private val query: String) : ConfirmNumberDialog.Listener {
		override fun onConfirm(dialog: ConfirmNumberDialog, number: String) {
			presenter.searchByCode(query, number)
			dialog.dismiss()
		}

		override fun onCancel(dialog: ConfirmNumberDialog) {
			// Cancelling records an exit with the presenter and starts no search.
			presenter.trackExit()
			dialog.dismiss()
		}
	}

	companion object {
		/**
		 * The extra keys are private, so createIntent and getAddressExtra are the only way to
		 * write and read these values.
		 */
		private const val EXTRA_LOCATION_MODE = "EXTRA_LOCATION_MODE"
		private const val EXTRA_STATE = "EXTRA_STATE"
		private const val EXTRA_CITY = "EXTRA_CITY"
		private const val EXTRA_ADDRESS = "EXTRA_ADDRESS"

		/**
		 * locationMode opens the street form instead of the zip code form; state and city preselect
		 * the spinners by state code and city name.
		 */
		fun createIntent(context: Context, locationMode: Boolean = false, state: String? = null, city: String? = null): Intent =
				Intent(context, InsertAddressActivity::class.java)
						.putExtra(EXTRA_LOCATION_MODE, locationMode)
						.putExtra(EXTRA_STATE, state)
						.putExtra(EXTRA_CITY, city)

		/**
		 * Returns null when the result Intent is missing or has no address extra.
		 */
		fun getAddressExtra(data: Intent?): Address? = data?.getParcelableExtra(EXTRA_ADDRESS)
	}
}
