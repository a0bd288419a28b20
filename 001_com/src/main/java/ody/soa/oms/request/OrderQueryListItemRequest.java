package ody.soa.oms.request;

import java.io.Serializable;
import java.util.List;

import ody.soa.util.DeepCopier;

import org.springframework.beans.BeanUtils;

/**
 * {@link ody.soa.oms.OrderQueryService#listItem} 的请求参数
 */
public class OrderQueryListItemRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private String sysSource;
    private Long userId;
    private Integer commentPresent;
    private List<Long> soItemIds;
    private List<Integer> itemStatus;
    private Integer currentPage;
    private Integer itemsPerPage;

    public String getSysSource() {
        return sysSource;
    }

    public void setSysSource(String sysSource) {
        this.sysSource = sysSource;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Integer getCommentPresent() {
        return commentPresent;
    }

    public void setCommentPresent(Integer commentPresent) {
        this.commentPresent = commentPresent;
    }

    public List<Long> getSoItemIds() {
        return soItemIds;
    }

    public void setSoItemIds(List<Long> soItemIds) {
        this.soItemIds = soItemIds;
    }

    public List<Integer> getItemStatus() {
        return itemStatus;
    }

    public void setItemStatus(List<Integer> itemStatus) {
        this.itemStatus = itemStatus;
    }

    public Integer getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public Integer getItemsPerPage() {
        return itemsPerPage;
    }

    public void setItemsPerPage(Integer itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
    }

    /**
     * 按属性名把本请求复制到目标对象，嵌套对象和列表也按属性名复制
     *
     * @param target 目标对象
     * @return 目标对象
     */
    public <T> T copyTo(T target) {
        BeanUtils.copyProperties(DeepCopier.copy(this, target.getClass()), target);
        return target;
    }
}
