/*
 * Four evaluation categories, each with a numeric code from 40 to 43 and a Portuguese display
 * name.
 */
package com.miretec.webservice.model.util;

public enum EvaluationType {

    PACKAGE(40L, "Embalagem"),
    FOOD(41L, "Comida"),
    DELIVERY_TIME(42L, "Tempo de Entrega"),
    COST_BENEFIT(43L, "Custo/Benefício");

    private long code;
    private String name;

    private EvaluationType(long code, String name) {
        this.code = code;
        this.name = name;
    }

    public long getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * Scans values() for an equal code and throws RuntimeException for any other number, such as
     * 39 or 44.
     */
    EvaluationType getFromCode(long code) {
        for (EvaluationType et: EvaluationType.values()) {
            if( et.getCode() == code ) {
                return et;
            }
        }
        throw new RuntimeException("code not found");
    }

}
