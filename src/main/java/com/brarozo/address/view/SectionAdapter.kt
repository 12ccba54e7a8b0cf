/*
 * Shows addresses grouped into sections, one per AddressCache, each under a header with its
 * source's icon and title. SectionedAdapter drives it through the create, bind and count
 * overrides, which forward to protected helpers that inflate a header or item binding and read the
 * section and position from sections. addSection keeps at most one section per source and puts
 * history first. Two flags change how rows bind: edit mode shows an edit button on the history
 * header, and delete mode turns history rows into delete targets. Each change calls
 * notifyDataSetChanged so visible rows rebind, and taps are reported through the SectionListener.
 */
package com.brarozo.address.view

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brarozo.address.data.Address
import com.brarozo.address.data.AddressCache
import com.brarozo.address.data.AddressCache.AddressSource
import com.brarozo.databinding.AddressListItemBinding
import com.brarozo.databinding.AddressSectionHeaderBinding
import com.brarozo.toolkit.format.TextFormatter
import com.brarozo.toolkit.view.SectionedAdapter

class SectionAdapter(private val listener: SectionListener) : SectionedAdapter<RecyclerView.ViewHolder>() {

  /**
   * Read by HeaderViewHolder at bind time, so a change only shows after the rebind that
   * setEditMode triggers.
   */
  private var editMode = false
  /**
   * Flipped by toggleDeleteMode; while true, rows of the history section show a delete button
   * instead of reporting a selection.
   */
  private var deleteMode = false
  /**
   * Display order of the sections, with index 0 at the top; each AddressCache supplies its source
   * and its addresses.
   */
  private val sections = ArrayList<AddressCache>()


  override fun createHeaderViewHolder(parent: ViewGroup?, headerViewType: Int): SectionViewHolder {
    return onCreateHeaderViewHolder(parent!!, headerViewType)
  }

  override fun createItemViewHolder(parent: ViewGroup?, itemViewType: Int): SectionViewHolder {
    return onCreateItemViewHolder(parent!!, itemViewType)
  }

  /**
   * The cast holds because both create methods return SectionViewHolder subclasses.
   */
  override fun bindHeader(viewHolder: RecyclerView.ViewHolder?, indexedSection: Int) {
    onBindHeaderViewHolder(viewHolder as SectionViewHolder, indexedSection)
  }

  override fun bindItem(viewHolder: RecyclerView.ViewHolder?, indexedSection: Int, indexedPosition: Int) {
    onBindItemViewHolder(viewHolder as SectionViewHolder, indexedSection, indexedPosition)
  }

  /**
   * indexedSection must be within the bounds of sections, or the list lookup throws.
   */
  override fun countItemsInSection(indexedSection: Int): Int {
    return sections[indexedSection].addresses.size
  }

  override fun countSections(): Int {
    return sections.size
  }

  protected fun onCreateHeaderViewHolder(parent: ViewGroup, headerViewType: Int): SectionViewHolder {
    val binding = AddressSectionHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return HeaderViewHolder(binding)
  }

  protected fun onCreateItemViewHolder(parent: ViewGroup, itemViewType: Int): SectionViewHolder {
    val binding = AddressListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return AddressItemViewHolder(binding)
  }

  protected fun onBindHeaderViewHolder(viewHolder: SectionViewHolder, indexedSection: Int) {
    val source = sections[indexedSection].source
    // first is true only for the top section; HeaderViewHolder does not use it.
    viewHolder.bindHeader(source, indexedSection == 0)
  }

  protected fun onBindItemViewHolder(viewHolder: SectionViewHolder, indexedSection: Int, indexedPosition: Int) {
    val source = sections[indexedSection].source
    val address = sections[indexedSection].addresses[indexedPosition]
    viewHolder.bindItem(source, address)
  }

  fun setEditMode(value: Boolean) {
    editMode = value
    notifyDataSetChanged()
  }

  /**
   * Replaces by source: adding a new HISTORY cache when sections is [HISTORY, X] drops the old one
   * and gives [new HISTORY, X]; a non-history source goes to the end, so re-adding X moves it
   * after any others.
   */
  fun addSection(section: AddressCache) {
    removeSectionsOfType(section.source)

    // The history section is always shown first
    if (section.source == AddressSource.HISTORY) {
      sections.add(0, section)
    } else {
      sections.add(section)
    }

    notifyDataSetChanged()
  }

  /**
   * An explicit iterator lets matching elements be removed while walking the list without a
   * ConcurrentModificationException, and every match is removed, not just the first.
   */
  private fun removeSectionsOfType(type: AddressSource) {
    val iterator = sections.iterator()
    while (iterator.hasNext()) {
      val existingSection = iterator.next()

      if (existingSection.source == type) {
        iterator.remove()
      }
    }
  }

  fun toggleDeleteMode() {
    // The rebind shows or hides the delete buttons on history items.
    deleteMode = !deleteMode
    notifyDataSetChanged()
  }

  /**
   * Removes the address from each history section and drops any history section left empty, so no
   * header is shown without rows; the same address in other sections stays.
   */
  fun removeFromHistory(address: Address) {
    val iterator = sections.iterator()
    while (iterator.hasNext()) {
      val section = iterator.next()

      if (section.source == AddressSource.HISTORY) {
        section.removeAddress(address)

        if (section.addresses.isEmpty()) {
          iterator.remove()
        }
      }
    }

    notifyDataSetChanged()
  }

  /**
   * Base holder with no-op binds, so the adapter can call bindHeader or bindItem on any holder and
   * only the matching subclass acts.
   */
  open inner class SectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    open fun bindHeader(source: AddressSource, first: Boolean) {}
    open fun bindItem(source: AddressSource, address: Address) {}
  }

  private inner class HeaderViewHolder(private val binding: AddressSectionHeaderBinding) : SectionViewHolder(binding.root) {

    override fun bindHeader(source: AddressSource, first: Boolean) {
      binding.icon.setImageResource(source.iconRes)
      binding.title.text = itemView.context.getString(source.titleRes)

      // Off edit mode the button is INVISIBLE rather than GONE, so it keeps its space and the
      // header layout doesn't shift when the mode toggles.
      if (editMode && source == AddressSource.HISTORY) {
        binding.editButton.visibility = View.VISIBLE
        binding.editButton.setOnClickListener { listener.onEditClick() }
      } else {
        binding.editButton.visibility = View.INVISIBLE
      }
    }
  }

  private inner class AddressItemViewHolder(private val binding: AddressListItemBinding) : SectionViewHolder(binding.root), View.OnClickListener {

    override fun bindItem(source: AddressSource, address: Address) {
      // Only the street is capitalized; the number is appended afterwards as plain text.
      val streetAddress = StringBuilder(TextFormatter.capitalizeWords(address.location().address()))

      if (address.number() != null) {
        streetAddress.append(", ").append(address.number().toString())
      }

      binding.street.text = streetAddress.toString()
      binding.district.text = TextFormatter.capitalizeWords(address.location().district())

      // Both branches set clickability, the listener and the button's visibility, because a
      // recycled holder may still carry the other mode's state.
      if (deleteMode && source == AddressSource.HISTORY) {
        binding.rootLayout.isClickable = false
        binding.deleteButton.visibility = View.VISIBLE
        binding.deleteButton.setOnClickListener { listener.onDeleteClick(address) }
      } else {
        binding.rootLayout.isClickable = true
        binding.rootLayout.setOnClickListener(this)
        binding.deleteButton.visibility = View.GONE
      }
    }

    /**
     * Looks up the address from the current adapter position rather than one captured at bind, so
     * it reflects the data at click time; NO_POSITION means the holder has no current position, so
     * the click is ignored.
     */
    override fun onClick(v: View) {
      if (adapterPosition == RecyclerView.NO_POSITION) return
      // The flat adapter position is split into a section index and a position within it by the
      // SectionedAdapter helpers.
      val section = sectionForPosition(adapterPosition)
      val position = positionInSection(adapterPosition)
      listener.onAddressSelected(sections[section].addresses[position])
    }
  }

  /**
   * onEditClick comes from the history header in edit mode, onDeleteClick from a history row in
   * delete mode, and onAddressSelected from a tap on any other row.
   */
  interface SectionListener {
    fun onAddressSelected(address: Address)
    fun onEditClick()
    fun onDeleteClick(address: Address)
  }
}
