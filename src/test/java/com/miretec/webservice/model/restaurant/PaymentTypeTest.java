/*
 * Checks that PaymentType equality and hashing follow the description alone: two types with
 * different codes and options collapse to one entry in a HashSet. A type without a description
 * equals itself but not a described type, checked from both sides.
 */
package com.miretec.webservice.model.restaurant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.junit.Test;

/**
 * Payment types are one type per description, in hash collections too.
 */
public class PaymentTypeTest {

    @Test
    public void typesAreEqualAndHashAlikeByDescriptionAndOneWithoutItIsEqualOnlyToItsLike() {
        PaymentType listed = type("1", "Cartão de crédito");
        PaymentType withOptions = type("5", "Cartão de crédito");
        withOptions.setPaymentOptions(Collections.singletonList(new PaymentOption()));
        // The set has size one only if both hashCode and equals match despite the differing code
        // and options.
        assertEquals(1, new HashSet<>(Arrays.asList(listed, withOptions)).size());

        PaymentType unnamed = new PaymentType();
        assertEquals(unnamed, unnamed);
        // Both directions are checked because the missing description sits on a different side of
        // equals in each call.
        assertNotEquals(unnamed, listed);
        assertNotEquals(listed, unnamed);
    }

    private static PaymentType type(String code, String description) {
        PaymentType type = new PaymentType();
        type.setCode(code);
        type.setDescription(description);
        return type;
    }
}
