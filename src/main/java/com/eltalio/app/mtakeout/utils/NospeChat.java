package com.eltalio.app.mtakeout.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

/**
 * Keeps special characters (punctuation, symbols, emoji) out of an input field: only letters
 * (Chinese included), digits and spaces get through.
 */
public class NospeChat {

    public static void setEditTextInhibitInputSpeChat(EditText editText) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder kept = new StringBuilder();
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    // Emoji arrive as surrogate pairs, which are not letters, so both halves are
                    // dropped. Pasting "a,b" keeps "ab".
                    if (Character.isLetterOrDigit(c) || Character.isWhitespace(c)) {
                        kept.append(c);
                    }
                }
                // null keeps the input as typed
                return kept.length() == end - start ? null : kept.toString();
            }
        };
        // This replaces any filters already set on the field, maxLength included.
        editText.setFilters(new InputFilter[]{filter});
    }
}
