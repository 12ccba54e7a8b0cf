/*
 * Key-value source of config strings, plus a call that refreshes them.
 */
package com.brarozo.splash.store;

import br.com.miretec.ifoodsdk.core.exceptions.GeneralDaoErrorException;

public interface ConfigStore {

    String getConfigValue(String key);

    void fetchAndStoreConfig() throws GeneralDaoErrorException;

}
