/*
 * Validates a card number with one static check on a class that cannot be instantiated: spaces are
 * removed, then length and digits are tested before the checksum loop.
 */
package com.calvatro.oms.api.utils;

/**
 * 银行卡号校验
 */
public class BankCardUtil {

    private BankCardUtil() {
    }

    /**
     * 校验银行卡号：12~19 位数字且满足 Luhn（模 10）校验
     */
    public static boolean checkBankCard(String cardNo) {
        if (cardNo == null) {
            return false;
        }
        String no = cardNo.replace(" ", "");
        if (no.length() < 12 || no.length() > 19 || !no.chars().allMatch(Character::isDigit)) {
            return false;
        }
        int sum = 0;
        boolean doubleIt = false;
        for (int i = no.length() - 1; i >= 0; i--) {
            int d = no.charAt(i) - '0';
            if (doubleIt) {
                d *= 2;
                if (d > 9) {
                    // Subtracting 9 equals adding the two digits of the doubled value: 7 doubles
                    // to 14, and 14 - 9 = 5 = 1 + 4.
                    d -= 9;
                }
            }
            sum += d;
            doubleIt = !doubleIt;
        }
        return sum % 10 == 0;
    }
}
