/*
 * Static helpers that shape text for display: title-casing words, locale-aware date, currency and
 * one-decimal formatting, a hex MD5 digest and stripping phone-style punctuation. Each method is
 * independent and keeps no state.
 */
package com.brarozo.toolkit.format;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.Date;
import java.util.Locale;

public class TextFormatter {
    private static String capitalizeWord(String word) {
        if (word == null || word.equals("") || word.length() <= 1) {
            return word;
        }

        return String.format("%s%s",
                Character.toUpperCase(word.charAt(0)),
                word.substring(1).toLowerCase());
    }

    public static String capitalizeWords(String words) {
        if (words == null || words.trim().equals("")) {
            return "";
        }

        StringBuilder sentence = new StringBuilder();
        // Splitting on single spaces keeps runs of spaces, since empty pieces pass through
        // capitalizeWord unchanged; e.g. "big  RED dog" becomes "Big  Red Dog". One-letter words
        // are left as they are.
        String[] wordList = words.split(" ");

        for (String word : wordList) {
            sentence.append(TextFormatter.capitalizeWord(word));
            sentence.append(" ");
        }

        int length = sentence.length();
        // Drops the single space appended after the last word.
        return sentence.substring(0, length - 1);
    }

    public static String formatDate(Date date, Locale locale) {
        return DateFormat
                .getDateInstance(DateFormat.MEDIUM, locale)
                .format(date);
    }

    public static String formatCurrency(Double value, Locale locale) {
        return NumberFormat
                .getCurrencyInstance(locale)
                .format(value);
    }

    public static String formatCurrency(BigDecimal value, Locale locale) {
        // A null locale falls back to the device default here.
        NumberFormat format = locale != null
                ? NumberFormat.getCurrencyInstance(locale)
                : NumberFormat.getCurrencyInstance(Locale.getDefault());

        return format.format(value);
    }

    public static String formatDecimal(Double value, Locale locale) {
        NumberFormat format = NumberFormat.getNumberInstance(locale);
        // Shows exactly one fraction digit, e.g. 4 as 4.0 and 3.14159 as 3.1 in an English locale.
        format.setMaximumFractionDigits(1);
        format.setMinimumFractionDigits(1);
        return format.format(value);
    }

    public static String md5(String s) {
        if (s == null) return null;
        String digestString = null;
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
            digest.update(s.getBytes(Charset.forName("UTF-8")), 0, s.length());
            byte[] magnitude = digest.digest();
            BigInteger bi = new BigInteger(1, magnitude);
            // Leading zero bytes vanish in the BigInteger form, so the lowercase hex result can be
            // shorter than 32 characters.
            digestString = bi.toString(16);
        } catch (NoSuchAlgorithmException e) {
            // Should never happen
            return null;
        }
        return digestString;
    }

    public static String stripPunctuation(String value) {
        // Trims, then removes every hyphen, space and parenthesis, e.g. "(12) 345-678" gives
        // "12345678"; a null value throws NullPointerException.
        return value.trim()
                .replace("-", "")
                .replace(" ", "")
                .replace("(", "")
                .replace(")", "");
    }
}
