/*
 * Holds a labelled value and the value it is expected to equal, and reports whether the two match.
 */
package com.brarozo.account.model;

public class DeletionConfirmation {
    private final String label;
    private final String value;
    private final String expected;

    public DeletionConfirmation(String label, String value, String expected) {
        this.label = label;
        this.value = value;
        this.expected = expected;
    }

    /**
     * The comparison is case-sensitive; a null value throws, while a null expected just gives
     * false.
     */
    public boolean matches() {
        return value.equals(expected);
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

}
