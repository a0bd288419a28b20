// Stand-in for the maker's third-party auth service: MenDianTong settings (not served by any registry).
package com.calvatro.third.auth.service.auth.api.configure.properties;

/**
 * 门店通配置, bound from the settings under {@code mendiantong} (see ThirdClientConfiguration).
 */
public class MenDianTongProperties {

    /** 更新订单状态接口地址 */
    private String updateOrderStatuUrl;

    public String getUpdateOrderStatuUrl() {
        return updateOrderStatuUrl;
    }

    public void setUpdateOrderStatuUrl(String updateOrderStatuUrl) {
        this.updateOrderStatuUrl = updateOrderStatuUrl;
    }
}
