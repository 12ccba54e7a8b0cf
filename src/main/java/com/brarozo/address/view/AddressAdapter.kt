/*
 * Shows a flat list of addresses in a RecyclerView, each row giving the street with its number and
 * the district in capitalized words. setAddresses replaces the whole backing list and refreshes
 * every row. onCreateViewHolder and onBindViewHolder forward to public helpers that inflate the
 * row binding and bind the address at a position. Tapping a row passes that row's Address to the
 * AddressClickListener given at construction, and the row's delete button is always hidden.
 */
package com.brarozo.address.view

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brarozo.address.data.Address
import com.brarozo.databinding.AddressListItemBinding
import com.brarozo.toolkit.format.TextFormatter

class AddressAdapter(private val listener: AddressClickListener) : RecyclerView.Adapter<AddressAdapter.AddressViewHolder>() {

  /**
   * Owned by the adapter; setAddresses copies the entries in, so later changes to the caller's
   * list don't show here.
   */
  private val addresses = ArrayList<Address>()


  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
    return createAddressViewHolder(parent!!, viewType)
  }

  override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
    bindAddressViewHolder(holder!!, position)
  }

  override fun getItemCount(): Int = addresses.size

  /**
   * Clears before adding, so the list is replaced rather than appended, and an empty list leaves
   * no rows; every row is then rebound because no per-item change is computed.
   */
  fun setAddresses(list: List<Address>) {
    addresses.clear()
    addresses.addAll(list)
    notifyDataSetChanged()
  }

  fun createAddressViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
    val binding = AddressListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return AddressViewHolder(binding)
  }

  fun bindAddressViewHolder(holder: AddressViewHolder, position: Int) {
    holder.bind(addresses[position])
  }

  interface AddressClickListener {
    fun onAddressClick(address: Address)
  }

  inner class AddressViewHolder(private val binding: AddressListItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(address: Address) {
      // The listener is reset on each bind because holders are recycled; capturing address here
      // ties the click to the address bound now, not to the one first shown.
      binding.rootLayout.setOnClickListener { listener.onAddressClick(address) }
      // With a number this gives e.g. "rua x, 12"; capitalizeWords runs on the joined string,
      // unlike SectionAdapter, which capitalizes the street alone before adding the number.
      val streetAddress = StringBuilder(address.location().address())

      if (address.number() != null) {
        streetAddress.append(", ").append(address.number().toString())
      }

      binding.street.text = TextFormatter.capitalizeWords(streetAddress.toString())
      binding.district.text = TextFormatter.capitalizeWords(address.location().district())

      // This list offers no deletion, so the shared row layout's delete button is hidden on every
      // bind.
      binding.deleteButton.visibility = View.GONE
    }
  }
}
