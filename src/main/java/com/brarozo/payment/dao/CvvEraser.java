/*
 * Contract for clearing stored CVVs for one account or for every preferences file, for dropping
 * all stored cards, and for a persistent done flag.
 */
package com.brarozo.payment.dao;

import br.com.miretec.ifoodsdk.core.exceptions.GeneralDaoErrorException;

import com.miretec.webservice.model.account.Account;

public interface CvvEraser {

	void eraseCvvsForAccount(Account account) throws GeneralDaoErrorException;

	void eraseAllCreditCards() throws GeneralDaoErrorException;

	void eraseCvvsOfAllUsers() throws GeneralDaoErrorException;

	void markCvvsErased();

	boolean areCvvsErased();
}
