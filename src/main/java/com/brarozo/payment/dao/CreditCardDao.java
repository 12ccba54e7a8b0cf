package com.brarozo.payment.dao;

import br.com.miretec.ifoodsdk.core.exceptions.GeneralDaoErrorException;

import com.miretec.webservice.model.order.CreditCardOrder;

import java.util.List;

/**
 * Persistence for saved cards. The methods marked with 2 can fail with GeneralDaoErrorException.
 */
public interface CreditCardDao {

	CreditCardOrder getMainCreditCard2() throws GeneralDaoErrorException;

	void removeCreditCard2(CreditCardOrder card) throws GeneralDaoErrorException;

	List<CreditCardOrder> getCreditCardList2() throws GeneralDaoErrorException;

	void saveCreditCard2(CreditCardOrder card) throws GeneralDaoErrorException;

	/**
	 * Declares no checked exception, unlike the other methods.
	 */
	void setMainCreditCard(CreditCardOrder card);
}
