package com.lanbedex.createwitcheck.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * 金额输入过滤: an edit is accepted only if the text stays digits with at most one decimal point
 * and at most two digits after it, e.g. "12", "12.", "12.5", "12.50".
 */
public class MoneyValueFilter implements InputFilter {

    /**
     * Also matches "" and ".", so the field can be cleared or begun with a point.
     */
    private static final Pattern MONEY = Pattern.compile("\\d*(\\.\\d{0,2})?");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (MONEY.matcher(result).matches()) {
            return null;
        }
        // Returning the replaced span rejects the edit and leaves the text as it was.
        return dest.subSequence(dstart, dend);
    }
}
