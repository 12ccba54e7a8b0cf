/*
 * Declares session operations of two kinds: remote calls that may throw DAO exceptions, and local
 * reads and writes of the account, login type, first-order flag and UUID. PreferencesSessionStore
 * implements it on top of SharedPreferences and SessionConfig.
 */
package com.brarozo.login.session;

import br.com.miretec.ifoodsdk.core.exceptions.GeneralDaoErrorException;

import com.miretec.webservice.model.order.Order;
import com.brarozo.account.model.EditableAccount;
import com.brarozo.address.data.Address;
import com.brarozo.login.exception.AccountDaoErrorException;

import java.util.List;

public interface SessionStore {
    EditableAccount getAccount();

    String requestLoginToken(String identifier, LoginType type, String senderId);

    /**
     * In PreferencesSessionStore, a reply without an account gives null rather than an exception.
     */
    EditableAccount login(String email, String password, LoginType type, String senderId) throws AccountDaoErrorException;

    EditableAccount updateAccount(EditableAccount account, LoginType type, String senderId) throws AccountDaoErrorException;

    void verifyAccount(EditableAccount account) throws AccountDaoErrorException;

    void recoverPassword(String email) throws GeneralDaoErrorException;

    void saveAccount(EditableAccount account);

    void clearAccount();

    void setLoginType(LoginType type);

    LoginType getLoginType();

    List<Order> getOrders() throws GeneralDaoErrorException;

    /**
     * isFirstOrder reads back the flag written here, and PreferencesSessionStore returns true when
     * the flag was never set.
     */
    void setFirstOrder(boolean isFirstOrder);
    boolean isFirstOrder();

    List<Address> getAddresses() throws GeneralDaoErrorException;

    boolean deleteAddress(Address address);

    Address addAddress(Address address) throws GeneralDaoErrorException;

    void changePassword(String email, String password) throws AccountDaoErrorException;

    void setUuid(String currentUuid);
    String getUuid();
}
