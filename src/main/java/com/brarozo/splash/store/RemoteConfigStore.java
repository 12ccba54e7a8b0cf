/*
 * Fetches the configuration map from the API, saves every entry into SharedPreferences and serves
 * reads back from those preferences. A fetch throws GeneralDaoErrorException in four cases: a null
 * response, missing data, a code other than the expected one, or an appConfigurations entry that
 * is missing or not a HashMap.
 */
package com.brarozo.splash.store;

import android.content.SharedPreferences;

import br.com.miretec.ifoodsdk.core.exceptions.GeneralDaoErrorException;

import br.com.miretec.webservice.response.JSONResponse;
import com.brarozo.core.session.SessionConfig;

import java.util.HashMap;
import java.util.Map;

public final class RemoteConfigStore implements ConfigStore {

    private final SessionConfig apiClient;
    private final SharedPreferences preferences;

    public RemoteConfigStore(SessionConfig apiClient, SharedPreferences preferences) {
        this.apiClient = apiClient;
        this.preferences = preferences;
    }

    @Override
    public void fetchAndStoreConfig() throws GeneralDaoErrorException {
        JSONResponse response = apiClient.getConfig().execute();
        if (response == null) {
            throw new GeneralDaoErrorException();
        }
        // The code is read only when data is present, and it must then be non-null for equals.
        if ((response.getData() == null) || !response.getCode().equals("00")) {
            throw new GeneralDaoErrorException(response.getMessage());
        }
        Object configurations = response.getData().get("appConfigurations");
        if ((configurations == null) || !(configurations instanceof HashMap)) {
            throw new GeneralDaoErrorException("Error parsing response object");
        }
        // Every received configuration entry is persisted in the preferences.
        HashMap<String, String> configs = (HashMap<String, String>)configurations;
        // Entries are added or overwritten but never removed, so a key dropped from the remote map
        // keeps its last saved value.
        SharedPreferences.Editor editor = preferences.edit();
        for (Map.Entry<String, String> entry : configs.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();
    }

    @Override
    public String getConfigValue(String key) {
        // A key never saved yields null, which RemoteConfigRepository treats as missing.
        return preferences.getString(key, null);
    }
}
