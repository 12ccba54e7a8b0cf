/*
 * Tests CreditCardValidator field by field and as a whole card. A listener collects reported
 * errors into errors and flags success in success.
 */
package br.com.miretec.ifoodsdk.toolkit.documents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CreditCardValidatorTest
{
    private final List<CreditCardResult> errors = new ArrayList<>();
    /**
     * A one-element array, so that the anonymous listener can set the flag it captures.
     */
    private final boolean[] success = new boolean[1];
    private final CreditCardValidator validator = new CreditCardValidator(
            new CreditCardValidator.CreditCardListener()
            {
                @Override
                public void onError(List<CreditCardResult> creditCardResult)
                {
                    errors.addAll(creditCardResult);
                }

                @Override
                public void onSuccess()
                {
                    success[0] = true;
                }
            });

    @Test
    public void cardNumberFollowsLuhnAndBrand()
    {
        assertTrue(validator.validateNumber("4111111111111111").isValid());
        // Changing only the last digit of a valid number breaks the Luhn checksum.
        assertEquals(CreditCardError.INVALID_NUMBER, (int) validator.validateNumber("4111111111111112").getErrorCode());
        // passes the checksum, but no brand starts with 9
        assertEquals(CreditCardError.INVALID_CARD, (int) validator.validateNumber("9111111111111110").getErrorCode());
    }

    @Test
    public void wholeCardReportsEachFailingField()
    {
        // The current year plus one, reduced to two digits, so the expiry is never already past.
        int nextYear = Calendar.getInstance().get(Calendar.YEAR) + 1 - 2000;
        validator.isCardInformationValid("4111111111111111", 12, nextYear, "123", "Ana Silva", true);
        assertTrue(success[0]);

        success[0] = false;
        // The 15-digit number starting with 37 expects a four-digit CVV, so "123" fails. The
        // one-word name and the false last argument add errors of their own.
        validator.isCardInformationValid("378282246310005", 12, nextYear, "123", "Ana", false);
        assertEquals(false, success[0]);
        List<Integer> codes = new ArrayList<>();
        // Several errors arrive from one call, so their codes are gathered and checked for
        // membership rather than order.
        for (CreditCardResult result : errors)
        {
            codes.add(result.getErrorCode());
        }
        assertTrue(codes.contains(CreditCardError.INVALID_CVV_4_DIGITS));
        assertTrue(codes.contains(CreditCardError.SINGLE_NAME));
        assertTrue(codes.contains(CreditCardError.INVALID_DOCUMENT));
    }
}
