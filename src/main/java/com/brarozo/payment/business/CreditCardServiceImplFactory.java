/*
 * Builds CreditCardServiceImpl for Dagger from three providers. It asks each provider again on
 * every get. The static create builds one from instances the caller already has.
 */
package com.brarozo.payment.business;

import com.brarozo.login.facebook.AccountUseCases;
import com.brarozo.payment.dao.CreditCardDao;
import com.brarozo.payment.dao.CvvEraser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreditCardServiceImplFactory implements Factory<CreditCardServiceImpl> {
    private final Provider<CreditCardDao> creditCardDaoProvider;
    private final Provider<CvvEraser> cvvEraserProvider;
    private final Provider<AccountUseCases> loginManagerProvider;

    public CreditCardServiceImplFactory(final Provider<CreditCardDao> creditCardDaoProvider, final Provider<CvvEraser> cvvEraserProvider, final Provider<AccountUseCases> loginManagerProvider) {
        this.creditCardDaoProvider = creditCardDaoProvider;
        this.cvvEraserProvider = cvvEraserProvider;
        this.loginManagerProvider = loginManagerProvider;
    }

    @Override
    public CreditCardServiceImpl get() {
        // Each call builds a new service; nothing is cached here.
        return newInstance();
    }

    public CreditCardServiceImpl newInstance() {
        return new CreditCardServiceImpl(this.creditCardDaoProvider.get(), this.cvvEraserProvider.get(), this.loginManagerProvider.get());
    }

    /**
     * Bypasses the providers entirely, for callers that already hold the three dependencies.
     */
    public static CreditCardServiceImpl create(final CreditCardDao creditCardDao, final CvvEraser cvvEraser, final AccountUseCases loginManager) {
        return new CreditCardServiceImpl(creditCardDao, cvvEraser, loginManager);
    }
}
