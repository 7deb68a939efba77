/*
 * Validates identity card numbers. A 15-digit number is checked by its embedded birth date; an
 * 18-digit one is checked by its birth date and a weighted mod-11 check character.
 */
package com.demo.gatheredhui.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 身份证号码校验
 */
public class IDCardUtil {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECKS = "10X98765432";

    /**
     * 18 位：前 17 位数字、出生日期有效、末位校验码正确（x 大小写均可）；15 位：全数字、出生日期有效。
     */
    public static boolean CheckCertificateNo(String no) {
        if (no == null) {
            return false;
        }
        no = no.toUpperCase();
        if (no.matches("\\d{15}")) {
            // A 15-digit number carries a two-digit year at index 6, so 19 is prefixed to form a
            // yyyyMMdd date.
            return isDate("19" + no.substring(6, 12));
        }
        if (!no.matches("\\d{17}[\\dX]") || !isDate(no.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (no.charAt(i) - '0') * WEIGHTS[i];
        }
        // Each of the first 17 digits is multiplied by its weight, and the sum mod 11 indexes
        // CHECKS: a remainder of 2 requires X as the last character.
        return CHECKS.charAt(sum % 11) == no.charAt(17);
    }

    private static boolean isDate(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        format.setLenient(false);
        try {
            Date date = format.parse(yyyyMMdd);
            // Non-lenient parsing rejects impossible days such as 0230, the string comparison
            // rejects years before 1900, and future dates fail the before check.
            return date.before(new Date()) && yyyyMMdd.compareTo("1900") >= 0;
        } catch (ParseException e) {
            return false;
        }
    }
}
