/*
 * Builds the add-card screen, collects its five fields into a CreditCardOrder on save, and runs
 * them through CreditCardValidator. The validator's listener callbacks either pass the card to
 * InsertCreditCardPresenter or show the first error as a toast. The presenter reports back through
 * showMessage, showMessageRes and returnCreditCard, the last of which sets RESULT_OK and closes
 * the screen.
 */
package com.brarozo.payment.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Toast

import br.com.miretec.ifoodsdk.toolkit.documents.CreditCardError
import br.com.miretec.ifoodsdk.toolkit.documents.CreditCardResult
import br.com.miretec.ifoodsdk.toolkit.documents.CreditCardValidator

import com.BraroZo.BraroZo.R
import com.miretec.webservice.model.order.CreditCardOrder
import com.brarozo.core.di2.AppInjector
import com.brarozo.core.view.PresenterActivity
import com.brarozo.payment.presenter.InsertCreditCardPresenter
import com.brarozo.toolkit.format.DocumentValidator

/**
 * Add-card screen. The presenter checks the typed card and saves it; the saved card goes back to
 * the caller under "RESULT_EXTRA_KEY_CREDIT_CARD".
 */
class CreditCardInsertActivity : PresenterActivity<InsertCreditCardPresenter>(), CreditCardInsertView {
    /**
     * These are bound in onCreateView; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var numberInput: EditText
    private lateinit var expireDateInput: EditText
    private lateinit var cvvInput: EditText
    private lateinit var holderNameInput: EditText
    private lateinit var holderDocumentInput: EditText

    override fun buildPresenter(injector: AppInjector): InsertCreditCardPresenter {
        // The presenter is created with this activity as its view and is then filled in by the
        // injector.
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
        // Both message methods use a long toast, one from text and one from a string resource.
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    override fun showMessageRes(message: Int) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    override fun returnCreditCard(creditCard: CreditCardOrder) {
        // The key is a plain string literal, so callers must read the extra under the same
        // literal.
        val intent = Intent().apply { putExtra("RESULT_EXTRA_KEY_CREDIT_CARD", creditCard) }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * The typed card goes through CreditCardValidator (checksum and brand, expiry month and year,
     * CVV length, holder name, CPF) before the presenter checks and saves it.
     */
    private inner class SaveClickListener : View.OnClickListener, CreditCardValidator.CreditCardListener {
        /**
         * Rebuilt on each click so onSuccess submits the card from the latest click, not an
         * earlier one.
         */
        private var creditCard = CreditCardOrder()

        override fun onClick(view: View) {
            creditCard = CreditCardOrder()
            // Only digits are kept, so a number typed with spaces or dashes becomes a plain digit
            // string, and one with no digits becomes empty.
            creditCard.number = numberInput.text.toString().filter { it.isDigit() }
            creditCard.expireDate = expireDateInput.text.toString()
            creditCard.cvv = cvvInput.text.toString()
            // Only the holder name is trimmed; the other fields go on as typed.
            creditCard.holderName = holderNameInput.text.toString().trim()
            creditCard.holderDocument = holderDocumentInput.text.toString()

            // The validator reads the number's last digit, so an empty number goes straight to the
            // presenter, which refuses it.
            if (creditCard.number.isEmpty()) {
                presenter.submitCard(creditCard)
            } else {
                // "MM/AA": the validator takes the year as two digits.
                val expiry = creditCard.expireDate.split("/")
                // Parsing falls back to 0, so "ab" gives month 0, and "05" with no slash gives
                // month 5 with year 0.
                val month = expiry[0].toIntOrNull() ?: 0
                val year = expiry.getOrNull(1)?.toIntOrNull() ?: 0
                // year % 100 keeps the last two digits, so a typed 1234 becomes 34. The CPF is
                // checked here and only its pass or fail goes to the validator, whose result comes
                // back through onSuccess or onError on this listener.
                CreditCardValidator(this).isCardInformationValid(creditCard.number, month, year % 100,
                        creditCard.cvv, creditCard.holderName, DocumentValidator.isValidCpf(creditCard.holderDocument))
            }
        }

        override fun onSuccess() {
            presenter.submitCard(creditCard)
        }

        override fun onError(creditCardResult: List<CreditCardResult>) {
            // The first failing field is told.
            showMessageRes(when (creditCardResult.firstOrNull { !it.isValid }?.type) {
                CreditCardError.Type.NUMBER -> R.string.insert_credit_card_invalid_number
                CreditCardError.Type.CVV -> R.string.insert_credit_card_invalid_cvc
                CreditCardError.Type.NAME -> R.string.insert_credit_card_invalid_holder_name
                CreditCardError.Type.DOCUMENT -> R.string.insert_credit_card_invalid_holder_document
                else -> R.string.insert_credit_card_invalid_expire_date
            })
        }
    }

    companion object {
        fun newIntent(context: Context): Intent = Intent(context, CreditCardInsertActivity::class.java)
    }
}
