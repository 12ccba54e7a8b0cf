/*
 * Declares the add-card screen's outputs: a message given as text or as a string resource, and the
 * saved card handed back.
 */
package com.brarozo.payment.view;

import android.support.annotation.StringRes;

import br.com.miretec.ifoodsdk.core.view.BaseView;

import com.miretec.webservice.model.order.CreditCardOrder;

/**
 * Add-card screen contract driven by InsertCreditCardPresenter.
 */
public interface CreditCardInsertView extends BaseView {

    void showMessage(String message);

    void showMessageRes(@StringRes int message);

    void returnCreditCard(CreditCardOrder creditCard);
}
