/*
 * Limits an EditText to money amounts. It builds the text the edit would produce and accepts the
 * edit only if the whole result is digits with at most one point and no more than two digits after
 * it.
 */
package com.demo.gatheredhui.wight;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * 金额输入：只收数字和一个小数点，小数点后最多两位
 */
public class CashierInputFilter implements InputFilter {
    private static final Pattern MONEY = Pattern.compile("\\d*(\\.\\d{0,2})?");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Candidate text is the kept prefix, then the inserted part, then the kept suffix;
        // appending "4" to "12.3" gives "12.34".
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                + dest.subSequence(dend, dest.length());
        // Null keeps the edit and "" drops it, so "12.34" passes and "12.345" is refused; an empty
        // field matches too.
        return MONEY.matcher(result).matches() ? null : "";
    }
}
