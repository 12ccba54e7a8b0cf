/*
 * Forwards card operations to CreditCardDao and rethrows each GeneralDaoErrorException as a
 * GeneralBusinessErrorException that keeps only the message. It runs CVV erasure through
 * CvvEraser, guarded by a stored done flag.
 */
package com.brarozo.payment.business;

import br.com.miretec.ifoodsdk.core.exceptions.GeneralBusinessErrorException;
import br.com.miretec.ifoodsdk.core.exceptions.GeneralDaoErrorException;

import com.miretec.webservice.model.order.CreditCardOrder;
import com.brarozo.login.facebook.AccountUseCases;
import com.brarozo.payment.dao.CreditCardDao;
import com.brarozo.payment.dao.CvvEraser;

import java.util.List;

public final class CreditCardServiceImpl implements CreditCardService {

	private final CreditCardDao creditCardDao;
	private final CvvEraser cvvEraser;
	private final AccountUseCases loginManager;

	/**
	 * Package-private; CreditCardServiceImplFactory in this package builds it.
	 */
	CreditCardServiceImpl(final CreditCardDao creditCardDao, final CvvEraser cvvEraser, final AccountUseCases loginManager) {
		this.creditCardDao = creditCardDao;
		this.cvvEraser = cvvEraser;
		this.loginManager = loginManager;
	}

	@Override
	public CreditCardOrder getMainCreditCard() throws GeneralBusinessErrorException {
		try {
			return this.creditCardDao.getMainCreditCard();
		} catch (final GeneralDaoErrorException e) {
			// Only the message is carried over; the original exception and its stack trace are not
			// attached.
			throw new GeneralBusinessErrorException(e.getMessage());
		}
	}

	@Override
	public List<CreditCardOrder> getCreditCardList() throws GeneralBusinessErrorException {
		try {
			return this.creditCardDao.getCreditCardList();
		} catch (final GeneralDaoErrorException e) {
			throw new GeneralBusinessErrorException(e.getMessage());
		}
	}

	@Override
	public void removeCreditCard(final CreditCardOrder card) throws GeneralBusinessErrorException {
		try {
			this.creditCardDao.removeCreditCard(card);
		} catch (final GeneralDaoErrorException e) {
			throw new GeneralBusinessErrorException(e.getMessage());
		}
	}

	@Override
	public void saveCreditCard(final CreditCardOrder card) throws GeneralBusinessErrorException {
		try {
			this.creditCardDao.saveCreditCard(card);
		} catch (final GeneralDaoErrorException e) {
			throw new GeneralBusinessErrorException(e.getMessage());
		}
	}

	@Override
	public void setMainCreditCard(final CreditCardOrder card) {
		// There is no wrapping here because the DAO method declares no checked exception.
		this.creditCardDao.setMainCreditCard(card);
	}

	@Override
	public void eraseCvvs() {
		// The flag is stored before the erasure runs, so a failed erasure is not retried on a
		// later call.
		if (!this.cvvEraser.areCvvsErased()) {
			this.cvvEraser.markCvvsErased();

			try {
				// The logged-in account's file is handled first, then every preferences file. If
				// any step throws, all stored card lists are dropped instead. A failure during
				// that fallback is swallowed, so this method never throws a checked exception.
				if (this.loginManager.isLoggedIn()) {
					this.cvvEraser.eraseCvvsForAccount(this.loginManager.getAccount());
				}
				this.cvvEraser.eraseCvvsOfAllUsers();

			} catch (final GeneralDaoErrorException e) {
				try {
					this.cvvEraser.eraseAllCreditCards();
				} catch (final GeneralDaoErrorException e1) {
					// ignored
				}
			}
		}
	}
}
