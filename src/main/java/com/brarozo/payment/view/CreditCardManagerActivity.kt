/*
 * Screen that hosts the credit card list and forwards user actions to CreditCardListPresenter. The
 * presenter calls back through the CreditCardListView methods. The card passed to createIntent is
 * read again in buildPresenter to create the presenter. Back, toolbar home, taps and menu edits
 * all go through the presenter. showNewCreditCard ends the screen and returns a card as its
 * result. The binding and adapter are created in onCreateView, so the view callbacks need that
 * step to have run first.
 */
package com.brarozo.payment.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.Menu
import android.view.MenuItem
import android.view.View
import butterknife.ButterKnife
import com.BraroZo.BraroZo.R
import com.miretec.webservice.model.order.CreditCardOrder
import com.brarozo.core.di2.AppInjector
import com.brarozo.core.view.PresenterActivity
import com.brarozo.databinding.ToolbarListBinding
import com.brarozo.payment.presenter.CreditCardListPresenter

class CreditCardManagerActivity : PresenterActivity<CreditCardListPresenter>(), CreditCardListView {
    companion object {
        private val creditCardExtraKey = "EXTRA_KEY_CREDIT_CARD"
        fun createIntent(context: Context, creditCardOrder: CreditCardOrder?): Intent {
            val intent = Intent(context, CreditCardManagerActivity::class.java)
            intent.putExtra(creditCardExtraKey, creditCardOrder)
            return intent
        }
    }

    private var binding: ToolbarListBinding? = null
    private var adapter: CreditCardAdapter? = null

    override fun buildPresenter(activityComponent: AppInjector): CreditCardListPresenter {
        // Reads the card stored by createIntent under the same key.
        val creditCardOrder = intent.getSerializableExtra(creditCardExtraKey) as CreditCardOrder
        return activityComponent.injectCreditCardList(CreditCardListPresenter.create(this, creditCardOrder))
    }

    override fun onCreateView(savedInstanceState: Bundle?) {
        super.onCreateView(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.credit_card_manager_activity)
        ButterKnife.bind(this)
        setBackButtonEnabled(true)
        // The listener is set right away, so row taps never reach the adapter while its listener
        // is still null.
        adapter = CreditCardAdapter().apply {
            setListener(AdapterListener())
        }
        binding!!.list.layoutManager = LinearLayoutManager(this)
        binding!!.list.adapter = adapter
    }

    override fun openInsertCard() {
        startActivityForResult(CreditCardInsertActivity.newIntent(this), 301)
    }

    /**
     * Invoked by the presenter after the edit menu item is chosen. It flips the adapter's shared
     * delete flag.
     */
    override fun toggleDeleteMode() {
        adapter!!.toggleDeleteMode()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_credit_card_edit, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun showCreditCards(creditCardOrderList: List<CreditCardOrder>) {
        adapter!!.replaceCards(creditCardOrderList)
        // The list becomes visible once cards have been delivered.
        binding!!.list.visibility = View.VISIBLE
    }

    override fun showNewCreditCard(creditCard: CreditCardOrder?) {
        // The result uses a different key from the input extra, so callers must read it as
        // "RESULT_EXTRA_KEY_CREDIT_CARD".
        val intent = Intent().apply { putExtra("RESULT_EXTRA_KEY_CREDIT_CARD", creditCard) }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Back does not finish the screen directly. It asks the presenter to report the selected card.
     */
    override fun onBackPressed() {
        presenter.showSelectedCard()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar up arrow is handled the same way as back.
            android.R.id.home -> {
                presenter.showSelectedCard()
                true
            }
            R.id.menu_edit_credit_card -> {
                // The edit menu item calls presenter.toggleDeleteMode.
                presenter.toggleDeleteMode()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * An inner class, so it can reach presenter. Each adapter event maps to exactly one presenter
     * call.
     */
    private inner class AdapterListener : CreditCardAdapter.CreditCardListener {
        override fun onCardClicked(creditCardOrder: CreditCardOrder) {
            presenter.selectCard(creditCardOrder)
        }

        override fun onAddCardClicked() {
            presenter.addCard()
        }

        override fun onDeleteClicked(creditCardOrder: CreditCardOrder) {
            presenter.removeCard(creditCardOrder)
        }
    }
}
