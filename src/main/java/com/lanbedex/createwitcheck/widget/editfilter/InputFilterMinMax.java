package com.lanbedex.createwitcheck.widget.editfilter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 输入范围限制: keeps an edit only if the resulting text is a plain decimal number (digits and at
 * most one ".") between min and max, inclusive. An empty field is let through, so the user can
 * clear the field; a lone "." is not, as the fields' watchers parse every edit.
 */
public class InputFilterMinMax implements InputFilter {

    private final double min;
    private final double max;

    public InputFilterMinMax(double min, double max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The text as it would be after the edit: the kept head, the new characters, then the kept
        // tail.
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (!result.matches("\\d*\\.?\\d*")) {
            // Returning "" drops the typed text but still removes the replaced range dstart..dend.
            return "";
        }
        if (result.equals(".")) {
            // Returning the replaced range leaves dest unchanged, so a lone "." typed into an
            // empty field is refused.
            return dest.subSequence(dstart, dend);
        }
        if (result.isEmpty()) {
            return null;
        }
        // With min 0 and max 100, "99.5" is kept and "100.5" is refused.
        double value = Double.parseDouble(result);
        if (value >= min && value <= max) {
            return null;
        }
        return "";
    }
}
