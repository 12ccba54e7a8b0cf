package br.com.miretec.ifoodsdk.toolkit.documents;

/**
 * This class centralizes the error codes for the different validations in the
 * {@link CreditCardValidator}.
 */
public class CreditCardError
{
    /**
     * List of possible card fields to build the validation error.
     */
    public enum Type
    {
        /**
         * Number card field.
         */
        NUMBER,
        /**
         * Name card field.
         */
        NAME,
        /**
         * Expire card field.
         */
        EXPIRE_DATE,
        /**
         * CVV card field.
         */
        CVV,
        /**
         * Document card field.
         */
        DOCUMENT,
        /**
         * Month card field.
         */
        MONTH,
        /**
         * Year card field.
         */
        YEAR
    }

    /**
     * Expired card date.
     */
    public static final int EXPIRED_DATE = 1;

    /**
     * Invalid card month.
     */
    public static final int INVALID_MONTH = 2;

    /**
     * Invalid card year.
     */
    public static final int INVALID_YEAR = 3;

    /**
     * Invalid card.
     */
    public static final int INVALID_CARD = 4;

    /**
     * Single word name.
     */
    public static final int SINGLE_NAME = 5;

    /**
     * Invalid CVV with 3 digits.
     */
    public static final int INVALID_CVV_3_DIGITS = 6;

    /**
     * Invalid CVV with 4 digits.
     */
    public static final int INVALID_CVV_4_DIGITS = 7;

    /**
     * Invalid card number.
     */
    public static final int INVALID_NUMBER = 8;

    /**
     * Invalid document number.
     */
    public static final int INVALID_DOCUMENT = 9;
}
