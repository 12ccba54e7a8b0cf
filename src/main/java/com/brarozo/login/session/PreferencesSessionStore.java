/*
 * Keeps the signed-in account and session flags in SharedPreferences and calls the web service
 * through SessionConfig for login, account, order, address and password operations. In server
 * replies, code "00" means success. Most methods throw a DAO exception otherwise and parse named
 * entries of the reply data with ResponseParser. The account is mirrored in SessionConfig: the
 * constructor loads the stored account into it, and saveAccount and clearAccount update both
 * places. Login types are sent to the server as the keys produced by toLoginKey.
 */
package com.brarozo.login.session;

import android.content.SharedPreferences;

import br.com.miretec.ifoodsdk.core.exceptions.GeneralDaoErrorException;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import br.com.miretec.webservice.response.JSONResponse;
import com.miretec.webservice.model.account.Account;
import com.miretec.webservice.model.account.Phone;
import com.miretec.webservice.model.order.Order;
import com.miretec.webservice.model.order.OrderFilter;
import com.miretec.webservice.util.ResponseParser;
import com.brarozo.account.model.EditableAccount;
import com.brarozo.address.data.Address;
import com.brarozo.core.session.SessionConfig;
import com.brarozo.login.exception.AccountDaoErrorException;

import java.util.ArrayList;
import java.util.List;

public final class PreferencesSessionStore implements SessionStore {
    /**
     * Legacy key holding the whole account as one JSON string. getAccount converts it to the
     * separate keys below on first read.
     */
    private static final String KEY_ACCOUNT = "account";
    private static final String KEY_LOGIN_TYPE = "loginType";
    private static final String KEY_FIRST_ORDER = "firstOrder";
    private static final String KEY_USER_UUID = "KEY_UUID";
    private static final String KEY_ID = "KEY_ID";
    private static final String KEY_NAME = "KEY_NAME";
    private static final String KEY_EMAIL = "KEY_EMAIL";
    private static final String KEY_GENDER = "KEY_GENDER";
    private static final String KEY_FACEBOOK_ID = "KEY_FACEBOOK_ID";
    private static final String KEY_CPF = "KEY_CPF";
    private static final String KEY_PHONES = "KEY_PHONES";

    private final SessionConfig sessionConfig;
    private final SharedPreferences preferences;
    private final Gson gson;

    public PreferencesSessionStore(final SessionConfig sessionConfig, final SharedPreferences preferences) {
        this.preferences = preferences;
        this.gson = new GsonBuilder().create();
        this.sessionConfig = sessionConfig;

        // sessionConfig is assigned first because getAccount may migrate the legacy entry through
        // saveAccount, which writes to sessionConfig.
        this.sessionConfig.setAccount(getAccount());
    }

    @Override
    public String requestLoginToken(String identifier, LoginType type, String senderId) {
        final JSONResponse response = sessionConfig.prepareAuthentication(identifier, toLoginKey(type), senderId).execute();
        // A missing reply, missing data or a non-"00" code yields null rather than an exception.
        // On success the token is the "userLogin" entry.
        if (response == null || response.getData() == null || !response.getCode().equals("00")) {
            return null;
        }

        return ResponseParser.parseObject("userLogin", String.class, response.getData());
    }

    @Override
    public EditableAccount login(String email, String password, LoginType loginType, String senderId) throws AccountDaoErrorException {
        JSONResponse response = sessionConfig.authenticate(email, password, toLoginKey(loginType), senderId).execute();
        if (response == null) {
            throw new AccountDaoErrorException();
        }

        // Only EMAIL logins throw on a failure code. For FACEBOOK or PHONE the reply falls
        // through, and without an "account" entry the method returns null instead of throwing.
        if (!response.getCode().equals("00") && loginType == LoginType.EMAIL) {
            throw new AccountDaoErrorException(response.getMessage());
        }

        if (response.getData() == null || !response.getData().containsKey("account")) {
            return null;
        }

        return ResponseParser.parseObject("account", EditableAccount.class, response.getData());
    }

    @Override
    public EditableAccount updateAccount(EditableAccount account, LoginType type, String senderId) throws AccountDaoErrorException {
        // Sends the account through SessionConfig.createAccount and returns the account parsed
        // from the reply. Nothing is stored locally here, unlike verifyAccount.
        final JSONResponse response = sessionConfig.createAccount(account, toLoginKey(type), senderId).execute();
        if (response == null) {
            throw new AccountDaoErrorException();
        }

        if (!"00".equals(response.getCode())) {
            throw new AccountDaoErrorException(response.getMessage());
        }

        return ResponseParser.parseObject("account", EditableAccount.class, response.getData());
    }

    /**
     * Maps each login type to the server's key. getLoginType also recognises these keys when
     * reading back a stored type.
     */
    private String toLoginKey(LoginType loginType) {
        switch (loginType) {
            case EMAIL:
                return "LOGIN";

            case FACEBOOK:
                return "LOGIN_FACEBOOK";

            case PHONE:
                return "LOGIN_ACCOUNTKIT_PHONE";

            default:
                return null;
        }
    }

    @Override
    public void verifyAccount(EditableAccount account) throws AccountDaoErrorException {
        final JSONResponse response = sessionConfig.updateAccount(account).execute();
        if (response == null) {
            throw new AccountDaoErrorException();
        }

        if (!"00".equals(response.getCode())) {
            throw new AccountDaoErrorException(response.getMessage());
        }

        // The account is saved locally only after the server accepts the update.
        saveAccount(account);
    }

    @Override
    public void recoverPassword(String email) throws GeneralDaoErrorException {
        final JSONResponse response = sessionConfig.recoverPassword(email).execute();
        if (response == null) {
            throw new GeneralDaoErrorException();
        }

        if (!"00".equals(response.getCode())) {
            throw new GeneralDaoErrorException(response.getMessage());
        }
    }

    @Override
    public EditableAccount getAccount() {
        String jsonAccount = preferences.getString(KEY_ACCOUNT, null);

        if (jsonAccount != null) {
            // Migrate the legacy JSON-serialized account to separate keys
            preferences.edit().remove(KEY_ACCOUNT).apply();
            try {
                saveAccount(gson.fromJson(jsonAccount, EditableAccount.class));
                return getAccount();

            } catch (IllegalStateException | JsonSyntaxException e) {
                return null;
            }

        } else if (preferences.contains(KEY_ID) || preferences.contains(KEY_NAME) || preferences.contains(KEY_EMAIL) ||
                preferences.contains(KEY_FACEBOOK_ID)) {

            // Any one of these four keys is enough to rebuild an account, and absent fields come
            // back null.
            EditableAccount account = new EditableAccount();

            String id = preferences.getString(KEY_ID, null);
            // Stored ids are decimal strings, so "42" becomes 42L. A missing or empty id leaves
            // the id unset.
            if (id != null && !id.isEmpty()) {
                account.setId(Long.valueOf(id));
            }

            account.setName(preferences.getString(KEY_NAME, null));
            account.setEmail(preferences.getString(KEY_EMAIL, null));
            account.setFacebookId(preferences.getString(KEY_FACEBOOK_ID, null));
            account.setCpf(preferences.getString(KEY_CPF, null));
            // Phones are stored as a JSON list. When the key is absent Gson receives null and
            // returns null, so phones stays null.
            account.setPhones(gson.fromJson(preferences.getString(KEY_PHONES, null), new TypeToken<List<Phone>>() {
            }.getType()));

            return account;

        } else {
            return null;
        }
    }

    @Override
    public void saveAccount(EditableAccount account) {
        // The in-memory copy is updated immediately. apply writes the preferences in the
        // background, and later reads in this process already see the new values.
        sessionConfig.setAccount(account);

        SharedPreferences.Editor editor = preferences.edit();

        editor.putString(KEY_ID, String.valueOf(account.getId()));
        editor.putString(KEY_NAME, account.getName());
        editor.putString(KEY_EMAIL, account.getEmail());
        editor.putString(KEY_GENDER, account.getGender());
        editor.putString(KEY_FACEBOOK_ID, account.getFacebookId());
        editor.putString(KEY_CPF, account.getCpf());
        editor.putString(KEY_PHONES, gson.toJson(account.getPhones()));

        editor.apply();
    }

    @Override
    public void clearAccount() {
        // Only account fields are removed, so the login type, first-order flag and UUID survive a
        // logout.
        sessionConfig.setAccount((Account) null);
        preferences.edit()
                .remove(KEY_ID)
                .remove(KEY_NAME)
                .remove(KEY_EMAIL)
                .remove(KEY_GENDER)
                .remove(KEY_FACEBOOK_ID)
                .remove(KEY_CPF)
                .remove(KEY_PHONES)
                .apply();
    }

    @Override
    public void setLoginType(LoginType type) {
        // Stores the enum name, for example "FACEBOOK". A null type stores null, which reads back
        // as null.
        String key = type != null ? type.name() : null;
        preferences.edit().putString(KEY_LOGIN_TYPE, key).apply();
    }

    @Override
    public LoginType getLoginType() {
        // Accepts both the server keys from toLoginKey and the enum names written by setLoginType.
        // For example, "LOGIN_FACEBOOK" gives FACEBOOK, "PHONE" gives PHONE through fromName, and
        // unknown text gives null.
        String key = preferences.getString(KEY_LOGIN_TYPE, null);

        if (key == null) {
            return null;

        } else if (key.equals("LOGIN")) {
            return LoginType.EMAIL;

        } else if (key.equals("LOGIN_FACEBOOK")) {
            return LoginType.FACEBOOK;

        } else if (key.equals("LOGIN_ACCOUNTKIT_PHONE")) {
            return LoginType.PHONE;

        } else {
            return LoginType.fromName(key);
        }
    }

    @Override
    public List<Order> getOrders() throws GeneralDaoErrorException {
        OrderFilter orderFilter = new OrderFilter();
        // Only orders from the last 180 days are requested.
        orderFilter.setDaysQty(180);

        final JSONResponse response = sessionConfig.listOrders(orderFilter).execute();
        // A reply without data throws here, before the code is checked.
        if (response == null || response.getData() == null) {
            throw new GeneralDaoErrorException();
        }

        if (!"00".equals(response.getCode())) {
            throw new GeneralDaoErrorException(response.getMessage());
        }

        return ResponseParser.parseList("orderList", Order.class, response.getData());
    }

    @Override
    public void setFirstOrder(boolean remove) {
        // The parameter is stored as given under the first-order key.
        preferences.edit().putBoolean(KEY_FIRST_ORDER, remove).apply();
    }

    @Override
    public boolean isFirstOrder() {
        // Defaults to true when the flag has never been written.
        return preferences.getBoolean(KEY_FIRST_ORDER, true);
    }

    @Override
    public List<Address> getAddresses() throws GeneralDaoErrorException {
        final JSONResponse response = sessionConfig.listAddresses().execute();

        // The reply code is not checked, so any reply with data is parsed as the "placeList"
        // entry.
        if (response == null || response.getData() == null) {
            throw new GeneralDaoErrorException();
        }

        final List<com.miretec.webservice.model.account.Address> addressList =
                ResponseParser.parseList("placeList", com.miretec.webservice.model.account.Address.class, response.getData());

        final List<Address> addresses = new ArrayList<>();

        for (com.miretec.webservice.model.account.Address address : addressList) {
            // Each server address model is wrapped in the app's Address type.
            addresses.add(new Address(address));
        }

        return addresses;
    }

    @Override
    public boolean deleteAddress(Address address) {
        final JSONResponse response = sessionConfig.removeAddress(address.getAddressModel()).execute();
        // Reports failure as false instead of throwing.
        return response != null && "00".equals(response.getCode());
    }

    @Override
    public Address addAddress(Address address) throws GeneralDaoErrorException {
        final JSONResponse response = sessionConfig.addAddress(address.getAddressModel()).execute();

        if (response == null) {
            throw new GeneralDaoErrorException();
        }

        if (!"00".equals(response.getCode())) {
            // A failure code throws AccountDaoErrorException, while a missing reply throws
            // GeneralDaoErrorException.
            throw new AccountDaoErrorException(response.getMessage());
        }

        return new Address(ResponseParser.parseObject("place", com.miretec.webservice.model.account.Address.class, response.getData()));
    }

    @Override
    public void changePassword(String email, String password) throws AccountDaoErrorException {
        final JSONResponse response = sessionConfig.updatePassword(email, password).execute();
        if (response == null) {
            throw new AccountDaoErrorException();
        }

        if (!"00".equals(response.getCode())) {
            throw new AccountDaoErrorException(response.getMessage());
        }
    }

    @Override
    public void setUuid(String currentUuid) {
        preferences.edit().putString(KEY_USER_UUID, currentUuid).apply();
    }

    @Override
    public String getUuid() {
        // Returns an empty string rather than null when no UUID was stored.
        return preferences.getString(KEY_USER_UUID, "");
    }
}
