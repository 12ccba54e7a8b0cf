package com.brarozo.payment.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Toast

import com.BraroZo.BraroZo.R
import com.miretec.webservice.model.order.CreditCardOrder
import com.brarozo.core.di2.AppInjector
import com.brarozo.core.view.PresenterActivity
import com.brarozo.payment.presenter.InsertCreditCardPresenter

/**
 * Add-card screen. The presenter checks the typed card and saves it; the saved card goes back to
 * the caller under "RESULT_EXTRA_KEY_CREDIT_CARD".
 */
class CreditCardInsertActivity : PresenterActivity<InsertCreditCardPresenter>(), CreditCardInsertView {
    private lateinit var numberInput: EditText
    private lateinit var expireDateInput: EditText
    private lateinit var cvvInput: EditText
    private lateinit var holderNameInput: EditText
    private lateinit var holderDocumentInput: EditText

    override fun buildPresenter(injector: AppInjector): InsertCreditCardPresenter {
        return injector.injectInsertCreditCard(InsertCreditCardPresenter.create(this))
    }

    override fun onCreateView(savedInstanceState: Bundle?) {
        super.onCreateView(savedInstanceState)

        setContentView(R.layout.credit_card_insert_activity)
        setBackButtonEnabled(true)

        numberInput = findViewById(R.id.number_input)
        expireDateInput = findViewById(R.id.expire_date_input)
        cvvInput = findViewById(R.id.cvv_input)
        holderNameInput = findViewById(R.id.name_input)
        holderDocumentInput = findViewById(R.id.social_number_input)
        findViewById<View>(R.id.save_button).setOnClickListener(SaveClickListener())
    }

    override fun showMessage(message: String?) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    override fun showMessageRes(message: Int) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    override fun returnCreditCard(creditCard: CreditCardOrder) {
        val intent = Intent().apply { putExtra("RESULT_EXTRA_KEY_CREDIT_CARD", creditCard) }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private inner class SaveClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            val creditCard = CreditCardOrder()
            creditCard.number = numberInput.text.toString().replace(" ", "")
            creditCard.expireDate = expireDateInput.text.toString()
            creditCard.cvv = cvvInput.text.toString()
            creditCard.holderName = holderNameInput.text.toString().trim()
            creditCard.holderDocument = holderDocumentInput.text.toString()
            presenter.submitCard(creditCard)
        }
    }

    companion object {
        fun newIntent(context: Context): Intent = Intent(context, CreditCardInsertActivity::class.java)
    }
}
