// Stand-in for Meituan's delivery (peisong) open-platform SDK: goods detail of an order (not served by any registry).
package com.sankuai.meituan.peisong.opensdk.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 商品明细列表
 */
public class OpenApiGoods implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<OpenApiGood> goods;

    public List<OpenApiGood> getGoods() {
        return goods;
    }

    public void setGoods(List<OpenApiGood> goods) {
        this.goods = goods;
    }
}
