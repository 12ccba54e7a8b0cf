/*
 * Maps each weekday to a three-letter Portuguese code, a Portuguese display name and two 1–7
 * numberings, and looks days up by code or by either number with a linear scan of values(),
 * throwing RuntimeException when nothing matches.
 */
package com.miretec.webservice.model.util;

public enum DayOfWeek {
    SUNDAY("DOM", 1, 7, "Domingo"),
    MONDAY("SEG", 2, 1, "Segunda-Feira"),
    TUESDAY("TER", 3, 2, "Terça-Feira"),
    WEDNESDAY("QUA", 4, 3, "Quarta-Feira"),
    THURSDAY("QUI", 5, 4, "Quinta-Feira"),
    FRIDAY("SEX", 6, 5, "Sexta-Feira"),
    SATURDAY("SAB", 7, 6, "Sábado");

    private final String code;
    /**
     * Runs 1 to 7 starting at SUNDAY, the same numbering as java.util.Calendar's day constants.
     */
    private final int calendarCode;
    /**
     * Runs 1 to 7 starting at MONDAY with SUNDAY as 7, as in java.time.DayOfWeek.getValue(), so
     * fromDateTimeCode(7) gives SUNDAY while fromCalendarCode(7) gives SATURDAY.
     */
    private final int dateTimeCode;
    private final String name;

    private DayOfWeek(final String code, final int calendarCode, int dateTimeCode, final String name) {
        this.code = code;
        this.calendarCode = calendarCode;
        this.dateTimeCode = dateTimeCode;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public int getCalendarCode() {
        return calendarCode;
    }

    public int getDateTimeCode() {
        return dateTimeCode;
    }

    /**
     * Returns the display name such as "Domingo", not the constant name that Enum.name() gives.
     */
    public String getName() {
        return name;
    }

    public static DayOfWeek fromCode(String code) {
        for (DayOfWeek dayOfWeek : DayOfWeek.values()) {
            // Matching is exact and case-sensitive, and a null code matches nothing and so throws.
            if (dayOfWeek.getCode().equals(code))
                return dayOfWeek;
        }

        throw new RuntimeException("Invalid code: " + code);
    }

    public static DayOfWeek fromCalendarCode(int calendarCode) {
        for (DayOfWeek dayOfWeek : DayOfWeek.values()) {
            if (dayOfWeek.getCalendarCode() == calendarCode)
                return dayOfWeek;
        }

        throw new RuntimeException("Invalid code: " + calendarCode);
    }

    public static DayOfWeek fromDateTimeCode(int dateTimeCode) {
        for (DayOfWeek dayOfWeek : DayOfWeek.values()) {
            if (dayOfWeek.getDateTimeCode() == dateTimeCode)
                return dayOfWeek;
        }
        throw new RuntimeException("Invalid code: " + dateTimeCode);
    }
}
