package com.brarozo.toolkit.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.Collections;
import java.util.List;

/**
 * Reformats an EditText's content on each change: keeps digits only, applies the best fitting mask
 * and puts the cursor back by the same distance from the end.
 */
public class MaskedTextWatcher implements TextWatcher {
    private final EditText editText;
    private final List<Mask> masks;
    private int lengthBefore;
    private int selectionBefore;
    private boolean suppressChange;

    public MaskedTextWatcher(EditText editText, String pattern) {
        this(editText, pattern, '#');
    }

    private MaskedTextWatcher(EditText editText, String pattern, char placeholder) {
        // A digit count of -1 makes this mask the fallback used for any length.
        this(editText, Collections.singletonList(new Mask(pattern, placeholder, -1)));
    }

    public MaskedTextWatcher(EditText editText, List<Mask> masks) {
        // Null masks throw NullPointerException here before this check.
        if (masks.size() <= 0) {
            throw new IllegalArgumentException("You must specify at least one mask.");
        }

        // The wrapper still reflects later changes to the caller's list.
        this.masks = Collections.unmodifiableList(masks);
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (!suppressChange) {
            selectionBefore = editText.getSelectionEnd();
            lengthBefore = editText.getText().length();
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // setText below fires this watcher again; the flag skips that one nested call so the text
        // is not masked twice.
        if (suppressChange) {
            suppressChange = false;
            return;
        }

        String newText = s.toString();
        newText = stripNonDigits(newText);
        Mask mask = findMask(newText.length());

        if (mask != null) {
            newText = applyMask(mask, newText);
        }

        suppressChange = true;
        editText.setText(newText);
        // Keeps the cursor's distance from the end, but not before the start; e.g. cursor 5 of 5
        // with a new text of 7 gives 5 - (5 - 7) = 7.
        editText.setSelection(Math.max(0, selectionBefore - (lengthBefore - newText.length())));
    }

    @Override
    public void afterTextChanged(Editable s) { }

    /**
     * Returns the mask that best matches the length of the specified text.
     *
     * @param length the length of the text.
     *
     * @return the matching mask.
     */
    private Mask findMask(int length) {
        Mask bestMask = null;
        int bestDistance = Integer.MAX_VALUE;
        Mask defaultMask = null;

        for (final Mask mask : masks) {
            // Picks the mask with the fewest spare digits that still fits; e.g. for 10 digits,
            // masks of 10 and 11 pick 10. Without a fallback, longer input is left unmasked.
            int distance = mask.digitCount - length;

            if (distance >= 0 && distance < bestDistance) {
                bestDistance = mask.digitCount - length;
                bestMask = mask;
            }

            if (mask.digitCount == -1) {
                defaultMask = mask;
            }
        }

        if (bestMask == null && defaultMask != null) {
            bestMask = defaultMask;
        }

        return bestMask;
    }

    /**
     * Applies the mask to some raw text.
     *
     * @param mask the mask to apply.
     * @param raw  the raw text.
     *
     * @return the raw text with mask.
     */
    private String applyMask(Mask mask, String raw) {
        String pattern = mask.pattern;
        char placeholder = mask.placeholder;

        StringBuilder output = new StringBuilder();
        int charPosition = 0;

        for (int i = 0; i < pattern.length(); i++) {
            // Stops at the first pattern character after the digits run out, so a trailing literal
            // is only added once the next digit arrives.
            if (charPosition >= raw.length()) break;

            char ch = pattern.charAt(i);

            if (ch == placeholder) {
                output.append(raw.charAt(charPosition++));
            } else {
                output.append(ch);
            }
        }

        return output.toString();
    }

    /**
     * Strips non-digit characters from an input.
     *
     * @param input the input to strip.
     *
     * @return the input without non-digit characters.
     */
    public String stripNonDigits(String input) {
        return input.replaceAll("[^0-9]", "");
    }

    public static class Mask {
        private final String pattern;
        private final char placeholder;
        /**
         * Number of digits the pattern holds, or -1 for a fallback mask.
         */
        private final int digitCount;

        public Mask(String pattern, char placeholder, int digitCount) {
            this.pattern = pattern;
            this.placeholder = placeholder;
            this.digitCount = digitCount;
        }
    }
}
