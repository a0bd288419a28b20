// Stand-in for the maker's SOA SDK: answer of the promotion service (not served by any registry).
package ody.soa.promotion.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 拼团实例
 */
public class QueryPatchGrouponCodeListResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<PatchGrouponInstDetailVO> instanceList = new ArrayList<>();

    public List<PatchGrouponInstDetailVO> getInstanceList() {
        return instanceList;
    }

    public void setInstanceList(List<PatchGrouponInstDetailVO> instanceList) {
        this.instanceList = instanceList;
    }

    public static class PatchGrouponInstDetailVO implements Serializable {

        private static final long serialVersionUID = 1L;

        private Long instanceId;
        private Date expireTime;

        public Long getInstanceId() {
            return instanceId;
        }

        public void setInstanceId(Long instanceId) {
            this.instanceId = instanceId;
        }

        public Date getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(Date expireTime) {
            this.expireTime = expireTime;
        }
    }
}
