/*
 * Implements the account use cases as a thin layer over SessionStore. Most methods forward a
 * single call, and every GeneralDaoErrorException is rethrown as GeneralBusinessErrorException
 * with the same message and code. login and register share keepSession, which writes the account
 * and login type together, and logout undoes both. isLoggedIn reads the same stored account that
 * getAccount returns.
 */
package com.brarozo.login.facebook;

import br.com.miretec.ifoodsdk.core.exceptions.GeneralBusinessErrorException;
import br.com.miretec.ifoodsdk.core.exceptions.GeneralDaoErrorException;

import com.miretec.webservice.model.order.Order;
import com.brarozo.account.model.DeletionConfirmation;
import com.brarozo.account.model.EditableAccount;
import com.brarozo.address.data.Address;
import com.brarozo.core.exceptions.ErrorType;
import com.brarozo.login.exception.AccountBusinessErrorException;
import com.brarozo.login.session.LoginType;
import com.brarozo.login.session.SessionStore;

import java.util.List;

/**
 * Account use cases over the session store; a login or a registration keeps the account and its
 * login type, which the web client reads for its tokens.
 */
public final class AccountUseCasesImpl implements AccountUseCases {

    private final SessionStore sessionStore;

    public AccountUseCasesImpl(final SessionStore sessionStore) {
        this.sessionStore = sessionStore;
    }

    @Override
    public boolean isLoggedIn() {
        // Being logged in means only that an account is stored; the login type is not consulted.
        return sessionStore.getAccount() != null;
    }

    @Override
    public EditableAccount getAccount() {
        return sessionStore.getAccount();
    }

    @Override
    public EditableAccount login(String email, String password, LoginType type, String senderId) throws GeneralBusinessErrorException {
        try {
            final EditableAccount account = sessionStore.login(email, password, type, senderId);
            // A null account, meaning there is none for these credentials, leaves the session
            // untouched, so whatever was stored before stays as it was.
            if (account != null) {
                keepSession(account, type);
            }
            return account;
        } catch (GeneralDaoErrorException e) {
            // The message and code are carried over so callers can still tell the server's errors
            // apart.
            throw new GeneralBusinessErrorException(e.getMessage(), e.getCode());
        }
    }

    @Override
    public void register(EditableAccount account, LoginType type, String senderId) throws GeneralBusinessErrorException {
        try {
            // The account handed back by updateAccount, not the one passed in, is the one kept in
            // the session.
            keepSession(sessionStore.updateAccount(account, type, senderId), type);
        } catch (GeneralDaoErrorException e) {
            throw new GeneralBusinessErrorException(e.getMessage(), e.getCode());
        }
    }

    /**
     * The account and type are always written together so the stored type matches the stored
     * account; logout clears both.
     */
    private void keepSession(EditableAccount account, LoginType type) {
        sessionStore.saveAccount(account);
        sessionStore.setLoginType(type);
    }

    @Override
    public String checkPhone(String phone, LoginType type, String token) {
        // Forwards to requestLoginToken, whose result is the masked e-mail described on the
        // interface.
        return sessionStore.requestLoginToken(phone, type, token);
    }

    @Override
    public EditableAccount updateAccount(EditableAccount account) throws GeneralBusinessErrorException {
        try {
            // Only the name, CPF and phones are copied onto the stored account, and other fields
            // of the argument are ignored; the stored object itself is changed before
            // verifyAccount runs.
            final EditableAccount current = sessionStore.getAccount();
            current.setName(account.getName());
            current.setCpf(account.getCpf());
            current.setPhones(account.getPhones());
            sessionStore.verifyAccount(current);
            return current;
        } catch (GeneralDaoErrorException e) {
            throw new GeneralBusinessErrorException(e.getMessage(), e.getCode());
        }
    }

    @Override
    public void changePassword(DeletionConfirmation confirmation) throws GeneralBusinessErrorException {
        // The confirmation is checked locally first, so a mismatch never reaches the store and
        // fails with a PASSWORD error.
        if (!confirmation.matches()) {
            throw new AccountBusinessErrorException(ErrorType.PASSWORD, "A confirmação não confere com a nova senha");
        }
        try {
            sessionStore.changePassword(confirmation.getLabel(), confirmation.getValue());
        } catch (GeneralDaoErrorException e) {
            throw new GeneralBusinessErrorException(e.getMessage(), e.getCode());
        }
    }

    @Override
    public void requestPasswordReset(String email) throws GeneralBusinessErrorException {
        try {
            sessionStore.recoverPassword(email);
        } catch (GeneralDaoErrorException e) {
            throw new GeneralBusinessErrorException(e.getMessage(), e.getCode());
        }
    }

    @Override
    public void logout() {
        sessionStore.clearAccount();
        // The login type is reset to null alongside the account, mirroring how keepSession sets
        // both.
        sessionStore.setLoginType(null);
    }

    @Override
    public LoginType getLoginType() {
        return sessionStore.getLoginType();
    }

    @Override
    public List<Order> getOrders() throws GeneralBusinessErrorException {
        try {
            return sessionStore.getOrders();
        } catch (GeneralDaoErrorException e) {
            throw new GeneralBusinessErrorException(e.getMessage(), e.getCode());
        }
    }

    @Override
    public List<Address> getAddresses() throws GeneralBusinessErrorException {
        try {
            return sessionStore.getAddresses();
        } catch (GeneralDaoErrorException e) {
            throw new GeneralBusinessErrorException(e.getMessage(), e.getCode());
        }
    }

    @Override
    public boolean deleteAddress(Address address) {
        return sessionStore.deleteAddress(address);
    }

    @Override
    public Address updateAddress(Address address) throws GeneralBusinessErrorException {
        try {
            // An update goes through addAddress, and the address the store returns, not the
            // argument, is handed back.
            return sessionStore.addAddress(address);
        } catch (GeneralDaoErrorException e) {
            throw new GeneralBusinessErrorException(e.getMessage(), e.getCode());
        }
    }

    @Override
    public boolean isFirstOrder() {
        return sessionStore.isFirstOrder();
    }

    @Override
    public void setFirstOrder(boolean isFirstOrder) {
        sessionStore.setFirstOrder(isFirstOrder);
    }

    @Override
    public String getUserId() {
        // The user id is the stored uuid that saveUserUuid writes.
        return sessionStore.getUuid();
    }

    @Override
    public void saveUserUuid(String uuid) {
        sessionStore.setUuid(uuid);
    }
}
