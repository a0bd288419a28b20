/*
 * Produces business codes by passing a per-type prefix and a numeric length argument to
 * CodeRandom.getInstance and reading the generated array. Single-code methods take element 0 of
 * that array. Batch variants return the whole array for callers that need many codes at once. The
 * prefixes are fixed strings held in the constants below, one per kind of code.
 */
package com.calvatro.oms.backend.util;

import com.calvatro.project.util.CodeRandom;

/**
 * 基于 CodeRandom 按业务前缀生成编号
 */
public class CodeUtils {

    /**
     * Private constructor: the class is used only through its static generators.
     */
    private CodeUtils() {
    }

    private final static String BRAND_CODE = "B";

    public final static String PACKAGE_CODE = "P";

    private final static String CATEGORY_CODE = "C";

    private final static String SALEAREA_CODE = "SA";

    private final static String WORKSHEET_CODE = "WS";

    private final static String PRODUCT_REPLACE_CODE = "PR";

    private final static String ORDER_RULE_CODE = "OR";

    private final static String ORDER_CODE = "";

    private final static String PRICE_SHEET_CODE = "S";

    private final static String DO_CODE = "O";

    private final static String VIRTUAL_DO_CODE = "V";

    private final static String SO_RETURN_CODE = "R";

    private final static String CHANNERL_ORDER_CODE = "CO";

    private final static String PRODUCT_REPLACE_RULE_CODE = "TDR";

    private final static String REFUNDMENT_CODE = "RC";

    private final static String AUTO_CONFIRM_RULE_CODE = "AC";

    private final static String ORDER_TYPE_RULE_CODE = "OTR";
    
    private final static String ORDER_SPLIT_RULE_CODE = "OS";
    
    private final static String FREIGHT_RULE_CODE = "OYF";
    
    private final static String SO_INVOICE_RULE_CODE = "FP";

    public static String generateBrandCode() {
        return CodeRandom.getInstance(BRAND_CODE, 20).generate(1)[0];
    }

    public static String generatePackageCode() {
        return CodeRandom.getInstance(PACKAGE_CODE, 20).generate(1)[0];
    }

    public static String generateCategoryCode() {
        return CodeRandom.getInstance(CATEGORY_CODE, 20).generate(1)[0];
    }

    public static String generateSaleAreaCode() {
        return CodeRandom.getInstance(SALEAREA_CODE, 19).generate(1)[0];
    }

    public static String generateWorkSheetCode() {
        return CodeRandom.getInstance(WORKSHEET_CODE, 19).generate(1)[0];
    }

    public static String generateProductReplaceCode() {
        return CodeRandom.getInstance(PRODUCT_REPLACE_CODE, 20).generate(1)[0];
    }

    /**
     * Requests three codes and returns only the first, whereas most generators here request
     * exactly one.
     */
    public static String generateProductReplaceRuleCode() {
        return CodeRandom.getInstance(PRODUCT_REPLACE_RULE_CODE, 20).generate(3)[0];
    }
    public static String generateOrderRuleCode() {
        return CodeRandom.getInstance(ORDER_RULE_CODE, 20).generate(1)[0];
    }

    public static String generateSoReturnCode() {
        return CodeRandom.getInstance(SO_RETURN_CODE, 20).generate(1)[0];
    }

    /**
     * Delegates to the batch form with size 1 and takes element 0, so both forms share the same
     * prefix and length argument.
     */
    public static String generateOrderCode() {
        return generateOrderCode(1)[0];
    }
    /**
     * The length argument stays 20 whatever size is, unlike generatePriceSheetCodes, which widens
     * it for large batches.
     */
    public static String[] generateOrderCode(int size) {
        return CodeRandom.getInstance(ORDER_CODE, 20).generate(size);
    }

    private static String getCheckCode(String rq, String randomNum, String userId3) {
        int rqInt = Integer.parseInt(rq);
        int userIdInt = Integer.parseInt(userId3);//用户ID
        int randomNumInt = Integer.parseInt(randomNum);

        int complementation = (userIdInt + randomNumInt) / rqInt;//交换量

        return getLast(complementation);
    }

    private static String getLast(int complementation) {
        String str = complementation + "";
        return str.substring(str.length() - 1, str.length());
    }

    public static String generatePriceSheetCode() {
        return CodeRandom.getInstance(PRICE_SHEET_CODE, 20).generate(1)[0];
    }

    /**
     * Below 10000 the length argument stays 20. From 10000 upward it grows with the digit count of
     * number: 10000 gives 16 + ceil(4.0) = 20, any value from 10001 through 100000 gives 21, and
     * larger batches give 22 and beyond. The added 0.01 is dropped by the int cast because the sum
     * before it is already a whole number, so it never changes the result.
     */
    public static String[] generatePriceSheetCodes(int number) {
        if (number >= 10000) {
            return CodeRandom.getInstance(PRICE_SHEET_CODE, (int) (16 + Math.ceil(Math.log10(number)) + 0.01)).generate(number);
        }
        return CodeRandom.getInstance(PRICE_SHEET_CODE, 20).generate(number);
    }

    public static String generateDoCode() {
        return CodeRandom.getInstance(DO_CODE, 20).generate(1)[0];
    }

    public static String generateChannelOrderCode() {
        return CodeRandom.getInstance(CHANNERL_ORDER_CODE, 19).generate(1)[0];
    }

    public static String generateVirtualDoCode() {
        return CodeRandom.getInstance(VIRTUAL_DO_CODE, 20).generate(1)[0];
    }

    public static String generateRefundmentCode() {
        return CodeRandom.getInstance(REFUNDMENT_CODE, 19).generate(1)[0];
    }

    public static String generateAutoConfirmRuleCode() {
        return CodeRandom.getInstance(AUTO_CONFIRM_RULE_CODE, 19).generate(1)[0];
    }
    /**
     * Like generateProductReplaceRuleCode, asks for three codes and keeps only the first.
     */
    public static String generateOrderTypeRuleCode() {
        return CodeRandom.getInstance(ORDER_TYPE_RULE_CODE, 20).generate(3)[0];
    }
    public static String generateOrderSpilitRuleCode() {
        return CodeRandom.getInstance(ORDER_SPLIT_RULE_CODE, 20).generate(1)[0];
    }
    public static String generateFreightRuleCode() {
        return CodeRandom.getInstance(FREIGHT_RULE_CODE, 20).generate(1)[0];
    }

    public static String generateSoInvoiceConfigCode() {
        return CodeRandom.getInstance(SO_INVOICE_RULE_CODE, 20).generate(1)[0];
    }
}
