/*
 * Storage contract for saved cards, wrapped by the business layer. getMainCreditCard returns the
 * single card currently marked main, and setMainCreditCard changes which card that is.
 */
package com.brarozo.payment.dao;

import br.com.miretec.ifoodsdk.core.exceptions.GeneralDaoErrorException;

import com.miretec.webservice.model.order.CreditCardOrder;

import java.util.List;

/**
 * Persistence for saved cards. All but setMainCreditCard can fail with GeneralDaoErrorException.
 */
public interface CreditCardDao {

	CreditCardOrder getMainCreditCard() throws GeneralDaoErrorException;

	void removeCreditCard(CreditCardOrder card) throws GeneralDaoErrorException;

	List<CreditCardOrder> getCreditCardList() throws GeneralDaoErrorException;

	void saveCreditCard(CreditCardOrder card) throws GeneralDaoErrorException;

	void setMainCreditCard(CreditCardOrder card);
}
