/*
 * Shows saved credit cards in a RecyclerView, with one trailing "add card" row, and reports taps
 * through a CreditCardListener. replaceCards swaps the whole list, and getItemCount and
 * getItemViewType together put the add row at index cards.size. onBindViewHolder fills only the
 * card rows. A single deleteMode flag, shared by every card row, decides whether a tap selects or
 * deletes a card, and toggling it rebinds all rows. setListener must be called before any row is
 * tapped, because the click handlers dereference the listener with !!.
 */
package com.brarozo.payment.view

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.BraroZo.BraroZo.R
import com.miretec.webservice.model.order.CreditCardOrder
import com.brarozo.core.image.ImageUrlLoader
import com.brarozo.databinding.CreditCardRowBinding

internal class CreditCardAdapter : RecyclerView.Adapter<CreditCardAdapter.CreditCardViewHolder>() {
    companion object {
        private const val VIEW_TYPE_CARD: Int = 0
        private const val VIEW_TYPE_ADD: Int = 1
    }

    /**
     * Owned by the adapter. replaceCards copies the caller's entries in, so later changes to the
     * caller's list leave the rows unchanged.
     */
    private val cards = mutableListOf<CreditCardOrder>()
    private var listener: CreditCardListener? = null
    /**
     * Read by each card row both when it is bound and when it is clicked, so a toggle affects
     * every row at once.
     */
    private var deleteMode: Boolean = false

    /**
     * Clears, refills and then refreshes every row. An empty list makes getItemCount return 0,
     * which hides the add row as well.
     */
    fun replaceCards(creditCardOrderList: List<CreditCardOrder>) {
        cards.clear()
        cards.addAll(creditCardOrderList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CreditCardViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_CARD -> {
                val creditCardRowBinding = CreditCardRowBinding.inflate(inflater, parent, false)
                CardRowViewHolder(creditCardRowBinding)
            }
            // The add row uses a plain inflated layout with no data binding, because it shows no
            // card data.
            VIEW_TYPE_ADD -> AddCardViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.credit_card_add_row, parent, false))
            else -> throw IllegalArgumentException("Invalid viewType")
        }
    }

    fun toggleDeleteMode() {
        deleteMode = !deleteMode
        notifyDataSetChanged()
    }

    /**
     * The add row at position cards.size is skipped. It has nothing to bind, and indexing cards at
     * that position would be out of range.
     */
    override fun onBindViewHolder(holder: CreditCardViewHolder, position: Int) {
        if (holder is CardRowViewHolder) {
            holder.bind(cards[position])
        }
    }

    // One extra row for the add-card item, but no rows at all without cards
    override fun getItemCount(): Int = if (cards.isEmpty()) 0 else cards.size + 1

    /**
     * For example, with 3 cards, positions 0 to 2 are cards and position 3 is the add row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == cards.size) VIEW_TYPE_ADD
        else VIEW_TYPE_CARD
    }

    // Maps a card brand code to its display name
    private fun brandName(brand: String?, default: String): String {
        // Any unknown code, or a null one, falls back to the given default, which is the localized
        // unknown-brand text.
        return when (brand) {
            "AM" -> "Amex"
            "MC" -> "MasterCard"
            "DNR" -> "Diners"
            "VIS" -> "Visa"
            else -> default
        }
    }

    fun setListener(listener: CreditCardListener) {
        this.listener = listener
    }

    internal interface CreditCardListener {
        fun onCardClicked(creditCardOrder: CreditCardOrder)
        fun onAddCardClicked()
        fun onDeleteClicked(creditCardOrder: CreditCardOrder)
    }

    /**
     * The base bind does nothing, so the add row inherits a no-op.
     */
    open inner class CreditCardViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        open fun bind(creditCardOrder: CreditCardOrder) {
        }
    }

    private inner class CardRowViewHolder constructor(private val binding: CreditCardRowBinding) : CreditCardViewHolder(binding.root) {
        override fun bind(creditCardOrder: CreditCardOrder) {
            // Keeps the last four characters, so "4111111111111234" shows "1234". The number needs
            // at least four characters.
            val maskedCode = creditCardOrder.number.substring(creditCardOrder.number.length - 4)
            val cardBrand = creditCardOrder.codeIfood
            val defaultText = itemView.context.getString(R.string.payment_credit_card_unknown_brand)
            val callBrandName = brandName(cardBrand, defaultText)
            binding.flagName.text = callBrandName
            binding.maskedNumber.text = itemView.context.getString(R.string.payment_credit_card_mask, maskedCode)

            // The icon name is the brand code plus ".png", so "VIS" loads "VIS.png". A card with
            // no brand gets a local drawable instead.
            if (cardBrand != null) {
                ImageUrlLoader
                        .create(binding.flagImage)
                        .loadIcon("$cardBrand.png")
            } else {
                binding.flagImage.setImageResource(R.drawable.add_credit_card_ic)
            }

            // In delete mode the delete button takes the flag's place. INVISIBLE, unlike GONE,
            // keeps each view's space, so the row layout does not shift.
            if (deleteMode) {
                binding.deleteButton.visibility = View.VISIBLE
                binding.flagImage.visibility = View.INVISIBLE
            } else {
                binding.deleteButton.visibility = View.INVISIBLE
                binding.flagImage.visibility = View.VISIBLE
            }

            binding.root.setOnClickListener {
                // Uses adapterPosition at click time rather than the position at bind time, so it
                // points at the current card. NO_POSITION occurs while a layout update is pending.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                if (deleteMode) {
                    listener!!.onDeleteClicked(cards[adapterPosition])
                    // Delete mode ends after a single deletion, which flips the flag for all rows.
                    toggleDeleteMode()
                } else listener!!.onCardClicked(cards[adapterPosition])
            }
        }

    }

    private inner class AddCardViewHolder constructor(v: View) : CreditCardViewHolder(v), View.OnClickListener {

        /**
         * Attached once, when the holder is created, because the add row has no per-item data.
         */
        init {
            v.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            listener!!.onAddCardClicked()
        }
    }

}
