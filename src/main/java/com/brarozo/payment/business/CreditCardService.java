/*
 * Business-level operations on saved payment cards: list them, read and set the main card, save,
 * remove, and erase stored CVVs. All except eraseCvvs and setMainCreditCard can fail with
 * GeneralBusinessErrorException.
 */
package com.brarozo.payment.business;

import br.com.miretec.ifoodsdk.core.exceptions.GeneralBusinessErrorException;

import com.miretec.webservice.model.order.CreditCardOrder;

import java.util.List;

public interface CreditCardService {

	void eraseCvvs();

	CreditCardOrder getMainCreditCard() throws GeneralBusinessErrorException;

	void removeCreditCard(CreditCardOrder card) throws GeneralBusinessErrorException;

	List<CreditCardOrder> getCreditCardList() throws GeneralBusinessErrorException;

	void saveCreditCard(CreditCardOrder card) throws GeneralBusinessErrorException;

	void setMainCreditCard(CreditCardOrder card);
}
