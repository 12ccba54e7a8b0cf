/*
 * Checks credit card fields and reports the outcome. Each validate method builds a
 * CreditCardResult for one field, sets an error code on failure, appends the result to the shared
 * errorList and returns it. isCardInformationValid clears that list, runs every check in order and
 * adds extra entries for an expired date and a rejected document. It then passes the list to the
 * listener's onError or calls onSuccess. The validate methods can also be called alone, but they
 * keep appending to errorList until clearErrorList runs.
 */
package br.com.miretec.ifoodsdk.toolkit.documents;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public final class CreditCardValidator
{
    /**
     * Receives the combined outcome of isCardInformationValid; no validate method calls it.
     */
    private final CreditCardListener creditCardListener;
    /**
     * Holds every result built since the last clear, passing and failing alike; onError is given
     * this same list object, so the next isCardInformationValid call empties it.
     */
    private List<CreditCardResult> errorList;

    public CreditCardValidator(CreditCardListener creditCardListener)
    {
        this.creditCardListener = creditCardListener;
        this.errorList = new ArrayList<>();
    }

    /**
     * Reports through the listener, never by return. onError receives every field's result, valid
     * ones included, plus an EXPIRE_DATE entry when the date has passed and a DOCUMENT entry when
     * isCpfValid is false.
     */
    public void isCardInformationValid(String number, Integer month, Integer year, String cvv,
                                       String name, boolean isCpfValid)
    {
        // Clearing first keeps results from earlier calls, including direct validate calls, out of
        // the list sent to onError.
        clearErrorList();
        boolean hasError = false;
        CreditCardResult numberResult = validateNumber(number);
        if (!numberResult.isValid())
        {
            hasError = true;
        }
        CreditCardResult monthResult = validateMonth(month);
        if (!monthResult.isValid())
        {
            hasError = true;
        }
        CreditCardResult yearResult = validateYear(year);
        if (!yearResult.isValid())
        {
            hasError = true;
        }
        // An expired date gets an EXPIRE_DATE entry of its own.
        if (!isDateValid(month, year))
        {
            CreditCardResult dateResult = new CreditCardResult(CreditCardError.Type.EXPIRE_DATE);
            dateResult.setErrorCode(CreditCardError.EXPIRED_DATE);
            errorList.add(dateResult);
            hasError = true;
        }
        // The number is passed again because the minimum CVV length depends on whether it matches
        // the American Express pattern.
        CreditCardResult cvvResult = validateCvv(cvv, number);
        if (!cvvResult.isValid())
        {
            hasError = true;
        }
        CreditCardResult nameResult = validateHolderName(name);
        if (!nameResult.isValid())
        {
            hasError = true;
        }
        if (!isCpfValid)
        {
            CreditCardResult creditCardResult = new CreditCardResult(CreditCardError.Type.DOCUMENT);
            creditCardResult.setErrorCode(CreditCardError.INVALID_DOCUMENT);
            errorList.add(creditCardResult);
            hasError = true;
        }
        if (hasError)
        {
            creditCardListener.onError(errorList);
        }
        else
        {
            creditCardListener.onSuccess();
        }
    }

    /**
     * Each character is parsed as a digit, so spaces or dashes throw NumberFormatException and an
     * empty string is reported as INVALID_NUMBER.
     */
    public CreditCardResult validateNumber(String number)
    {
        // Using the Luhn Algorithm
        CreditCardResult result = new CreditCardResult(CreditCardError.Type.NUMBER);
        List<Integer> digitsList = new ArrayList<>();
        char[] charArray = number.toCharArray();
        // An empty number stops here with INVALID_NUMBER, before get(size - 1) below would fail on
        // an empty list.
        if (charArray.length == 0)
        {
            result.setErrorCode(CreditCardError.INVALID_NUMBER);
            errorList.add(result);
            return result;
        }
        for (char aCharArray : charArray)
        {
            digitsList.add(Integer.parseInt(String.valueOf(aCharArray)));
        }
        // The check digit is taken off and the rest is reversed, so index 0 is the digit next to
        // it. For 79927398713 the check digit is 3, the reversed rest 1,7,8,9,3,7,2,9,9,7 becomes
        // 2,7,16,9,6,7,4,9,18,7, the digit sums total 67, and 67 + 3 = 70 passes.
        int lastDigit = digitsList.get(digitsList.size() - 1);
        digitsList.remove(digitsList.size() - 1);
        Collections.reverse(digitsList);
        final Integer valueToValidate = sumAllDigits(multiplyIndexes(digitsList));

        if ((valueToValidate + lastDigit) % 10 != 0)
        {
            result.setErrorCode(CreditCardError.INVALID_NUMBER);
        }

        // A match with any brand accepts the number. This check runs after Luhn, so INVALID_CARD
        // overwrites INVALID_NUMBER; the 11-digit example above passes Luhn, matches no brand, and
        // ends as INVALID_CARD.
        boolean isValid = false;
        for (Brand brand : Brand.values())
        {
            if (number.matches(brand.getRegex()))
            {
                isValid = true;
            }
        }
        if (!isValid)
        {
            result.setErrorCode(CreditCardError.INVALID_CARD);
        }
        errorList.add(result);
        return result;
    }

    /**
     * Doubles the digits at even indexes of the reversed list, which is every second digit
     * counting leftwards from the removed check digit.
     */
    private List<Integer> multiplyIndexes(List<Integer> digitsList)
    {
        List<Integer> doubleValueList = new ArrayList<>();
        for (int i = 0; i < digitsList.size(); i++)
        {
            Integer digit = digitsList.get(i);
            if (i % 2 == 0)
            {
                doubleValueList.add(digit * 2);
            }
            else
            {
                doubleValueList.add(digit);
            }
        }
        return doubleValueList;
    }

    /**
     * Doubled digits reach at most 18, so adding tens and units gives the digit sum, e.g. 16 gives
     * 1 + 6 = 7.
     */
    private Integer sumAllDigits(List<Integer> doubleValueList)
    {
        int sum = 0;
        for (Integer value : doubleValueList)
        {
            if (value > 9)
            {
                sum += value % 10 + value / 10;
            }
            else
            {
                sum += value;
            }
        }
        return sum;
    }

    /**
     * A card stays valid through its whole expiry month: only an earlier year, or the current year
     * with an earlier month, returns false. Adding 2000 lines the two-digit card year up with
     * Calendar's year.
     */
    private boolean isDateValid(Integer month, Integer year)
    {
        try
        {
            int currentYear = Calendar.getInstance().get(Calendar.YEAR);
            // Calendar months are zero-based, card months go from 1 to 12
            int currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;

            if (currentYear == year + 2000)
            {
                if (month < currentMonth) return false;
            }
            else if (currentYear > year + 2000)
            {
                return false;
            }
        }
        catch (NumberFormatException e)
        {
            return false;
        }
        return true;
    }

    /**
     * Only the range 1 to 12 is checked here; whether the month has already passed is left to
     * isDateValid.
     */
    public CreditCardResult validateMonth(Integer month)
    {
        CreditCardResult result = new CreditCardResult(CreditCardError.Type.MONTH);
        if (month < 1 || month > 12)
        {
            result.setErrorCode(CreditCardError.INVALID_MONTH);
        }
        errorList.add(result);
        return result;
    }

    /**
     * Expects a two-digit year and fails only one before the current year, so the current year
     * passes here even after its month has gone.
     */
    public CreditCardResult validateYear(Integer year)
    {
        CreditCardResult result = new CreditCardResult(CreditCardError.Type.YEAR);
        int actualYear = Calendar.getInstance().get(Calendar.YEAR);
        if ((year + 2000) < actualYear)
        {
            result.setErrorCode(CreditCardError.INVALID_YEAR);
        }
        errorList.add(result);
        return result;
    }

    /**
     * Only the length is checked, not the characters. The second check runs last, so a CVV under 3
     * characters ends as INVALID_CVV_3_DIGITS even on an American Express number.
     */
    public CreditCardResult validateCvv(String cvv, String creditCard)
    {
        CreditCardResult result = new CreditCardResult(CreditCardError.Type.CVV);
        if (creditCard.matches(Brand.AMERICAN_EXPRESS.getRegex()) && cvv.length() < 4)
        {
            result.setErrorCode(CreditCardError.INVALID_CVV_4_DIGITS);
        }
        if (cvv.length() < 3)
        {
            result.setErrorCode(CreditCardError.INVALID_CVV_3_DIGITS);
        }
        errorList.add(result);
        return result;
    }

    /**
     * Splitting on single whitespace characters must give at least two parts; one word gives
     * SINGLE_NAME, and a leading space also gives two parts because split keeps a leading empty
     * string.
     */
    public CreditCardResult validateHolderName(String name)
    {
        CreditCardResult result = new CreditCardResult(CreditCardError.Type.NAME);
        if (name.split("\\s").length < 2)
        {
            result.setErrorCode(CreditCardError.SINGLE_NAME);
        }
        errorList.add(result);
        return result;
    }

    /**
     * Callers that use the validate methods one by one call this to drop earlier results;
     * isCardInformationValid calls it on its own.
     */
    public void clearErrorList()
    {
        errorList.clear();
    }

    /**
     * Interface to build into the callbacks to the result.
     */
    public interface CreditCardListener
    {
        /**
         * To handle the case that the card doesn't have a valid format.
         *
         * @param creditCardResult List of all validated fields.
         */
        void onError(List<CreditCardResult> creditCardResult);

        /**
         * To handle the card is valid.
         */
        void onSuccess();
    }

    /**
     * Each pattern is anchored and accepts only digits with a fixed prefix and length, e.g. VISA
     * takes a 4 followed by 12 or 15 digits.
     */
    private enum Brand
    {
        VISA("^4[0-9]{12}(?:[0-9]{3})?$"),
        MASTERCARD("^5[1-5][0-9]{14}$"),
        AMERICAN_EXPRESS("^3[47][0-9]{13}$"),
        DINERSCLUB("^3(?:0[0-5]|[68][0-9])[0-9]{11}$"),
        DISCOVERCARD("^6(?:011|5[0-9]{2})[0-9]{12}$"),
        JSB("^(?:2131|1800|35\\d{3})\\d{11}$");

        String regex;

        Brand(String s)
        {
            this.regex = s;
        }

        public String getRegex()
        {
            return regex;
        }
    }
}
