/*
 * Lists a fixed set of addresses in a RecyclerView and reports the tapped address to the
 * AddressClickListener given at construction. The RecyclerView callbacks delegate to createHolder
 * and bindHolder, which inflate one row binding per holder and fill it from the address at that
 * position. Each row shows the street line and the district, both passed through
 * TextFormatter.capitalizeWords.
 */
package com.brarozo.cart.view

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.brarozo.address.data.Address
import com.brarozo.databinding.AddedAddressItemBinding
import com.brarozo.toolkit.format.TextFormatter
import java.util.Collections

class AddressAdapter(addressList: List<Address>, private val listener: AddressClickListener) : RecyclerView.Adapter<AddressAdapter.AddressViewHolder>() {
    /**
     * An unmodifiable view blocks changes through this adapter, but edits the caller makes to
     * addressList still show through. Positions and getItemCount rely on the list not changing
     * while it is shown.
     */
    private val addresses: List<Address> = Collections.unmodifiableList(addressList)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            createHolder(parent, viewType)

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) =
            bindHolder(holder, position)

    fun createHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        val binding = AddedAddressItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AddressViewHolder(binding)
    }

    fun bindHolder(holder: AddressViewHolder, position: Int) =
            holder.bind(addresses[position])

    override fun getItemCount() = addresses.size

    /**
     * Ids are simply positions, so an id stays tied to an address only while the list order is
     * unchanged.
     */
    override fun getItemId(position: Int) = position.toLong()

    inner class AddressViewHolder(private val binding: AddedAddressItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(address: Address) {
            val streetText = StringBuilder(address.location().address())

            // The number is appended after a comma only when it is non-null; for example "main
            // street" with 12 becomes "main street, 12" before capitalization.
            if (address.number() != null) {
                streetText.append(", ").append(address.number())
            }

            binding.street.text =
                    TextFormatter.capitalizeWords(streetText.toString())

            binding.district.text =
                    TextFormatter.capitalizeWords(address.location().district())

            // A fresh listener is set on every bind, so a recycled holder reports the address it
            // was last bound to.
            binding.rootLayout.setOnClickListener { listener.onAddressSelected(address) }
        }
    }

    interface AddressClickListener {
        fun onAddressSelected(address: Address)
    }
}
