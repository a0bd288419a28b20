// Stand-in for the maker's SOA SDK: answer of the merchant service (not served by any registry).
package ody.soa.merchant.response;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 渠道配置: 配置编码 -> 配置值列表
 */
public class ChannelQueryChannelConfigResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private Map<String, List<String>> configMap;

    public Map<String, List<String>> getConfigMap() {
        return configMap;
    }

    public void setConfigMap(Map<String, List<String>> configMap) {
        this.configMap = configMap;
    }
}
