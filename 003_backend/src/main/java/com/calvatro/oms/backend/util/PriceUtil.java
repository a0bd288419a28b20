/*
 * Splits a total amount across items in proportion to non-negative weights, putting rounding
 * leftovers on the last share so the shares add up exactly to the total. The map overload pulls a
 * key and a weight from each item, splits by the weights and pairs each key with its share in list
 * order. main runs a small demo.
 */
package com.calvatro.oms.backend.util;

import com.google.common.collect.Streams;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.oms.backend.order.model.po.SoItemPO;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.lang3.tuple.Pair;

public class PriceUtil {
    /**
     * 按比例对价格进行分摊
     *
     * @param total      分摊金额
     * @param weightList weight集合
     * @return 分摊后的值
     */
    public static List<BigDecimal> splitByWeight(BigDecimal total, List<BigDecimal> weightList) {
        Objects
                .requireNonNull(total);
        Objects
                .requireNonNull(weightList);

        // Null or negative weights fail with 070231; zero weights are allowed and get a zero
        // share.
        if (!weightList.stream().allMatch(v -> v != null && v.compareTo(BigDecimal.ZERO) >= 0)) {
            throw OdyExceptionFactory.businessException("070231");
        }

        BigDecimal weights = weightList.stream().reduce(BigDecimal.ZERO, BigDecimal::add);


        // A zero sum, including an empty list, fails with 070232, so the last-element access below
        // always has an element.
        if (weights.compareTo(BigDecimal.ZERO) <= 0) {
            throw OdyExceptionFactory.businessException("070232");
        }

        // Each share is weight times total divided by the weight sum, at the sum's scale but at
        // least 2 decimals; a negative sum scale is used as it is.
        List<BigDecimal> results = weightList.stream()
                .map(w -> w
                        //weight转换为预期值的比例
                        .multiply(total)
                        //计算出比例，这里至少保留2位小数
                        .divide(weights, weights.scale() < 0 ? weights.scale() : Math.max(2, weights.scale()), RoundingMode.HALF_UP))
                .collect(Collectors.toList());

        BigDecimal sumAmounts = results.stream().reduce(BigDecimal.ZERO, BigDecimal::add);

        // 舍入误差计入最后一项
        results.set(results.size() - 1, results.get(results.size() - 1).add(total.subtract(sumAmounts)));

        return results;
    }

    public static <ID, T> Map<ID, BigDecimal> splitByWeight(BigDecimal total, List<T> items, Function<T, ID> keyMapper, Function<T, BigDecimal> weightMapper) {
        Objects.requireNonNull(keyMapper);
        Objects.requireNonNull(weightMapper);
        List<BigDecimal> amounts = splitByWeight(total, items.stream().map(weightMapper).collect(Collectors.toList()));
        // Keys and amounts pair by position; on duplicate keys the later amount replaces the
        // earlier one, and the HashMap keeps no item order.
        return Streams.zip(items.stream().map(keyMapper), amounts.stream(), Pair::of).collect(Collectors.toMap(Pair::getLeft, Pair::getRight, (u, v) -> v, HashMap::new));
    }

    public static void main(String[] args) {
        List<SoItemPO> list = new ArrayList<>();
        SoItemPO soItemPO = new SoItemPO();
        soItemPO.setLineNum(1);
        soItemPO.setProductPriceSale(new BigDecimal(50));
        soItemPO.setProductItemNum(new BigDecimal(4));
        SoItemPO soItemPO1 = new SoItemPO();
        soItemPO1.setLineNum(2);
        soItemPO1.setProductPriceSale(new BigDecimal(30));
        soItemPO1.setProductItemNum(new BigDecimal(8));
        list.add(soItemPO);
        list.add(soItemPO1);

        // Weights are 50×4=200 and 30×8=240, summing 440; 400 splits into 181.82 and 218.18, which
        // already add up to 400.00.
        Map<Integer, BigDecimal> lineNumAmount = splitByWeight(new BigDecimal(400), list, SoItemPO::getLineNum, o -> o.getProductPriceSale().multiply(o.getProductItemNum()));
        for (Map.Entry<Integer, BigDecimal> entry : lineNumAmount.entrySet()) {
            System.out.println(entry.getKey() + "======" + entry.getValue());
        }
    }
}
