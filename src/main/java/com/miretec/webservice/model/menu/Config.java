package com.miretec.webservice.model.menu;

/**
 * Holds shared menu constants; it has no state or behaviour of its own.
 */
public class Config {

    /**
     * Chave de produto da categoria "Destaque"
     */
    public static final String KEY_FEATURED = "DESTAQUE";

}
