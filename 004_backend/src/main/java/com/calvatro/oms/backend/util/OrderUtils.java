/*
 * Order helpers that flatten JSON attribute lists into text, add up payable amounts, generate
 * order numbers and random values, and split a delivery fee across order lines. An order number
 * joins the current date, the last three digits of the user id, a random 8-digit number and a
 * check digit computed from those parts.
 */
package com.calvatro.oms.backend.util;

import com.calvatro.oms.backend.order.enums.BuyType;
import com.calvatro.oms.backend.order.model.dto.CreateSoItemDTO;
import com.calvatro.oms.backend.order.model.po.SoPO;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import org.apache.commons.collections.CollectionUtils;

public class OrderUtils {
    /**
     * Appended by getPresellOrderCode to mark presale order codes.
     */
    private static String PRE_SELL_SUFFIX = "P";

    /**
     * Prefix for the time-based codes from getSeqNoOrderCode.
     */
    private static String PRE_SEQ_NO_SUFFIX = "S";


    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * Parses extInfo as a JSON list of maps and writes each entry as name:value followed by a
     * full-width semicolon. For example,
     * [{"name":"color","value":"red"},{"name":"size","value":"L"}] gives "color:red；size:L". Null,
     * empty, or an empty or unparsed list gives "", and a missing key is written as "null".
     */
    public static String turnExtInfo(String extInfo) {
        if (extInfo == null || extInfo.isEmpty()) {
            return "";
        }

        StringBuffer bufferStr = new StringBuffer();

        List<Map> maps = JsonUtils.json2List(extInfo, Map.class);
        if (maps != null && maps.size() > 0) {
            for (Map m : maps) {
                bufferStr.append(m.get("name"));
                bufferStr.append(":");
                bufferStr.append(m.get("value"));
                bufferStr.append("；");
            }
        } else return "";

        // Removes the last "；" added by the loop; the list is non-empty here, so there is always
        // one to remove.
        bufferStr.deleteCharAt(bufferStr.length() - 1);
        return bufferStr.toString();
    }

    /**
     * Same output as turnExtInfo, but reads the attName and attValue keys.
     */
    public static String turnExtInfoNew(String extInfo) {
        if (extInfo == null || extInfo.isEmpty()) {
            return "";
        }

        StringBuffer bufferStr = new StringBuffer();

        List<Map> maps = JsonUtils.json2List(extInfo, Map.class);
        if (maps != null && maps.size() > 0) {
            for (Map m : maps) {
                bufferStr.append(m.get("attName"));
                bufferStr.append(":");
                bufferStr.append(m.get("attValue"));
                bufferStr.append("；");
            }
        } else return "";

        bufferStr.deleteCharAt(bufferStr.length() - 1);
        return bufferStr.toString();
    }

    /**
     * 计算订单应付金额
     */
    public static BigDecimal calculateOrderAmountTotalBySoPo(SoPO so) {
        // Starting from 0.0 keeps at least one decimal place: if all parts are null the result is
        // 0.0, and 10.00 plus two nulls gives 10.00.
        BigDecimal realAmount = BigDecimal.valueOf(0.0);
        realAmount = add(realAmount, so.getOrderAmount());
        realAmount = add(realAmount, so.getTaxAmount());
        realAmount = add(realAmount, so.getOrderDeliveryFee());
        return realAmount;
    }

    //null值安全的BigDecimal相加
    private static BigDecimal add(BigDecimal src, BigDecimal append) {
        if (append != null) {
            return src.add(append);
        }
        return src;
    }


    //订单号：日期 + 用户ID后三位 + 8位随机数 + 校验位
    public static String getOrderCode(Long userId) {
        // The result is 18 characters: six date digits, three user-id digits, eight random digits
        // and one check digit.
        String rq = new SimpleDateFormat("yyMMdd").format(new Date());
        int randomNum = random8();
        String userId3 = splitUserIdtoThreelength(userId);
        String check = getCheckCode(rq, randomNum + "", userId3);
        return rq + userId3 + randomNum + check;
    }

    //S前缀加上包含秒级别的时间字符串
    public static String getSeqNoOrderCode() {
        // Gives "S" plus a 12-digit yyMMddHHmmss time, so two calls in the same second return the
        // same code.
        String rq = new SimpleDateFormat("yyMMddHHmmss").format(new Date());
        return PRE_SEQ_NO_SUFFIX + rq;
    }

    /**
     * random3, random8 and random4 return 100–999, 10000000–99999999 and 1000–9999, so their
     * results always have exactly 3, 8 and 4 digits.
     */
    public static int random3() {
        return 100 + RANDOM.nextInt(900);
    }

    public static int random8() {
        return 10000000 + RANDOM.nextInt(90000000);
    }

    public static int random4() {
        return 1000 + RANDOM.nextInt(9000);
    }

    /**
     * 截取userId作为后缀
     *
     * @param userId
     * @return
     */
    public static String splitUserIdtoThreelength(Long userId) {
        // Works on the absolute value: 12345 gives "345", 345 stays "345", and 7 is zero-padded to
        // "007".
        userId = Math.abs(userId);
        if ((userId + "").length() == 3) {
            return userId + "";
        } else if ((userId + "").length() > 3) {
            return (userId + "").substring((userId + "").length() - 3, (userId + "").length());
        } else return String.format("%03d", userId);//userId不足3位左边补0
    }

    /**
     * Adds the user digits to the random number, divides the sum as an integer by the yyMMdd date
     * read as a number, and keeps the last decimal digit of the quotient.
     */
    private static String getCheckCode(String rq, String randomNum, String userId3) {
        int rqInt = Integer.parseInt(rq);
        int userIdInt = Integer.parseInt(userId3);
        int randomNumInt = Integer.parseInt(randomNum);
        int complementation = (userIdInt + randomNumInt) / rqInt;
        return getLast(complementation);
    }

    private static String getLast(int complementation) {
        String str = complementation + "";
        return str.substring(str.length() - 1, str.length());
    }


    /**
     * 计算并设置运费分摊
     *
     * @param deliveryFee
     * @param items
     */
    public static void calcShareDeliveryFee(BigDecimal deliveryFee, List<CreateSoItemDTO> items) {
        // A null fee, or one equal to BigDecimal.ZERO, sets every line's share to zero. equals
        // also compares scale, so a fee such as 0.00 takes the general path and is split into
        // zeros.
        if (deliveryFee == null || BigDecimal.ZERO.equals(deliveryFee)) {
            for (CreateSoItemDTO item : items) {
                if (item.getSoShareAmountDTO() != null) {
                    item.getSoShareAmountDTO().setAmountShareDeliveryFee(BigDecimal.ZERO);
                }
            }
            return;
        }
        // The total quantity leaves out gift lines, as judged by BuyType.isGift on the buy type,
        // with null treated as 0.
        BigDecimal totalNum = BigDecimal.ZERO;
        for (CreateSoItemDTO item : items) {
            //买赠商品不参与运费分摊
            Integer productBuyType = (item.getBuyType() == null ? 0 : item.getBuyType());
            if (!BuyType.isGift(productBuyType)) {
                totalNum = totalNum.add(item.getProductItemNum());
            }
        }
        // If there is no quantity to share over, the method returns without setting any share.
        if (totalNum.compareTo(BigDecimal.ZERO) <= 0) {
            return;
        }
        //订单所有商品运费，根据商品数量均分
        BigDecimal averageFee = deliveryFee.divide(totalNum, 2, BigDecimal.ROUND_HALF_UP);
        //根据均分运费计算每个商品行的运费，第一个商品行承担余差
        Boolean firstOne = true;
        for (CreateSoItemDTO item : items) {
            Integer productBuyType = (item.getBuyType() == null ? 0 : item.getBuyType());
            //买赠商品不参与运费分摊
            if (BuyType.isGift(productBuyType)) {
                if (item.getSoShareAmountDTO() != null) {
                    item.getSoShareAmountDTO().setAmountShareDeliveryFee(BigDecimal.ZERO);
                }
                continue;
            }
            // The first non-gift line that has a share DTO takes the rounding remainder: the fee
            // minus the average times the other lines' quantity. For a fee of 10 over quantities 1
            // and 2, the average is 3.33; the first line gets 10 − 3.33×2 = 3.34 and the second
            // 3.33×2 = 6.66, which adds up to 10.00. If that first line has no share DTO, the
            // remainder passes to the next one.
            if (firstOne) {
                if (item.getSoShareAmountDTO() != null) {
                    item.getSoShareAmountDTO().setAmountShareDeliveryFee(deliveryFee.add(averageFee.multiply(totalNum.subtract(item.getProductItemNum())).negate()));
                    firstOne = false;
                }
                continue;
            }
            if (item.getSoShareAmountDTO() != null) {
                item.getSoShareAmountDTO().setAmountShareDeliveryFee(averageFee.multiply(item.getProductItemNum()));
            }
        }


    }

    public static String getPresellOrderCode(String orderCode) {
        return orderCode + PRE_SELL_SUFFIX;
    }

    //获得随机数(min,max)
    public static int getRandom(int min, int max) {
        Random random = new Random();
        // With slowCache's 30 and 60, nextInt(60) gives 0–59 and modulo 31 gives 0–30, so the
        // result is 30–60.
        int s = random.nextInt(max) % (max - min + 1) + min;
        return s;
    }

    /**
     * 超时时间随机
     *
     * @return
     */
    public static int slowCache() {
        return OrderUtils.getRandom(30, 60);
    }


    /**
     * Returns 2 when sysSource is in mdtB2cChannels and 1 otherwise; mdtB2cChannels must not be
     * null.
     */
    public static Integer isMdtB2c(List<String> mdtB2cChannels, String sysSource) {
        Integer orderType = 1;
        if (mdtB2cChannels.contains(sysSource)) {
            orderType = 2;
        }
        return orderType;
    }

    /**
     * Draws from [origin, bound) and calls itself again while the value is in valList. The range
     * must hold at least one value outside valList for the call to return.
     */
    public static long getRandomNumExclude(List<Long> valList, long origin, long bound) {
        long randomNum = getRandomNum(origin, bound);
        if (CollectionUtils.isNotEmpty(valList)) {
            if (valList.contains(randomNum)) {
                return getRandomNumExclude(valList, origin, bound);
            }
        }
        return randomNum;
    }

    public static long getRandomNum(long origin, long bound) {
        // origin is inclusive and bound is exclusive; ThreadLocalRandom throws
        // IllegalArgumentException when origin is not below bound.
        long randomNum = ThreadLocalRandom.current().nextLong(origin, bound);
        return randomNum;
    }
}
