package br.com.miretec.ifoodsdk.toolkit.documents;

/**
 * Class used to validate a credit card value, it holds a value indicating if it is valid or not.
 */
public class CreditCardResult
{
    /**
     * Starts at 0, which isValid reads as no error; any nonzero CreditCardError code set later
     * marks the result invalid.
     */
    private Integer errorCode = 0;
    private CreditCardError.Type type;

    CreditCardResult(CreditCardError.Type type)
    {
        this.type = type;
    }

    /**
     * Check if the value is valid or not
     *
     * @return true if the value is valid, false otherwise.
     */
    public boolean isValid()
    {
        return errorCode == 0;
    }

    /**
     * The error code of the invalid field.
     *
     * @return The error code of the invalid field. 0 means no error.
     */
    public Integer getErrorCode()
    {
        return errorCode;
    }

    /**
     * A later call overwrites an earlier code, so only the last failing check a validator ran is
     * reported.
     */
    void setErrorCode(int code)
    {
        this.errorCode = code;
    }

    /**
     * Type of field validated.
     *
     * @return the type of field validated.
     */
    public CreditCardError.Type getType()
    {
        return type;
    }
}
