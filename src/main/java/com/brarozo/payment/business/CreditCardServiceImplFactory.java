package com.brarozo.payment.business;

import com.brarozo.login.facebook.AccountUseCases;
import com.brarozo.payment.dao.CreditCardDao;
import com.brarozo.payment.dao.CvvEraser;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds CreditCardServiceImpl either from providers via get() or from explicit dependencies via
 * create().
 */
public final class CreditCardServiceImplFactory implements Factory<CreditCardServiceImpl> {
    private Provider<CreditCardDao> creditCardDaoProvider;
    private Provider<CvvEraser> cvvEraserProvider;
    private Provider<AccountUseCases> loginManagerProvider;

    @Override
    public CreditCardServiceImpl get() {
        // Each get() builds a new instance, so there is no singleton at this level.
        return newInstance();
    }

    /**
     * Needs all three providers assigned, or this throws NullPointerException.
     */
    public CreditCardServiceImpl newInstance() {
        return new CreditCardServiceImpl(this.creditCardDaoProvider.get(), this.cvvEraserProvider.get(), this.loginManagerProvider.get());
    }

    public static CreditCardServiceImpl create(final CreditCardDao creditCardDao, final CvvEraser cvvEraser, final AccountUseCases loginManager) {
        return new CreditCardServiceImpl(creditCardDao, cvvEraser, loginManager);
    }
}
