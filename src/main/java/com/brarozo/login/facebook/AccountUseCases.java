/*
 * Declares the account operations the app calls: session state, credential login and registration,
 * phone checks, profile and password changes, and the account's orders and addresses. Calls that
 * can fail throw GeneralBusinessErrorException, while deleteAddress reports success as a boolean
 * instead.
 */
package com.brarozo.login.facebook;

import br.com.miretec.ifoodsdk.core.exceptions.GeneralBusinessErrorException;

import com.miretec.webservice.model.order.Order;
import com.brarozo.account.model.DeletionConfirmation;
import com.brarozo.account.model.EditableAccount;
import com.brarozo.address.data.Address;
import com.brarozo.login.session.LoginType;

import java.util.List;

/**
 * Account and session use cases: login, registration, the stored account and the account's
 * orders and addresses.
 */
public interface AccountUseCases {
    boolean isLoggedIn();

    EditableAccount getAccount();

    /**
     * A null result means there is no account for these credentials yet.
     */
    EditableAccount login(String email, String password, LoginType type, String senderId) throws GeneralBusinessErrorException;

    /**
     * In AccountUseCasesImpl, registration also starts the session: on success the account and
     * login type are kept just as after a login.
     */
    void register(EditableAccount account, LoginType type, String senderId) throws GeneralBusinessErrorException;

    /**
     * Returns the masked e-mail of the account holding the phone, or null or empty when none does.
     */
    String checkPhone(String phone, LoginType type, String token) throws GeneralBusinessErrorException;

    EditableAccount updateAccount(EditableAccount account) throws GeneralBusinessErrorException;

    /**
     * Changes the password: the label is the current password, the value the new one.
     */
    void changePassword(DeletionConfirmation confirmation) throws GeneralBusinessErrorException;

    void requestPasswordReset(String email) throws GeneralBusinessErrorException;

    /**
     * In AccountUseCasesImpl this clears the stored account and sets the login type to null.
     */
    void logout();

    LoginType getLoginType();

    List<Order> getOrders() throws GeneralBusinessErrorException;

    List<Address> getAddresses() throws GeneralBusinessErrorException;

    boolean deleteAddress(Address address);

    /**
     * In AccountUseCasesImpl this goes through sessionStore.addAddress and returns the address
     * that call gives back.
     */
    Address updateAddress(Address address) throws GeneralBusinessErrorException;

    boolean isFirstOrder();

    void setFirstOrder(boolean isFirstOrder);

    String getUserId();

    void saveUserUuid(String uuid);
}
