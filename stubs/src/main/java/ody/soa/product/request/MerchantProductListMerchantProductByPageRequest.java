// Stand-in for the maker's SOA SDK: request of the product service (not served by any registry).
package ody.soa.product.request;

import java.util.List;

import ody.soa.SoaSdkRequest;
import ody.soa.product.response.MerchantProductListMerchantProductByPageResponse;
import ody.soa.util.PageResponse;

/**
 * 商家商品分页查询入参
 */
public class MerchantProductListMerchantProductByPageRequest extends SoaSdkRequest<Object, PageResponse<MerchantProductListMerchantProductByPageResponse>> {

    private static final long serialVersionUID = 1L;

    private Integer dataType;
    private List<Long> itemIds;
    private List<Long> merchantIds;
    private List<Long> storeIds;
    private Integer currentPage;
    private Integer itemsPerPage;

    @Override
    public String getClientMethod() {
        return "listMerchantProductByPage";
    }

    public Integer getDataType() {
        return dataType;
    }

    public void setDataType(Integer dataType) {
        this.dataType = dataType;
    }

    public List<Long> getItemIds() {
        return itemIds;
    }

    public void setItemIds(List<Long> itemIds) {
        this.itemIds = itemIds;
    }

    public List<Long> getMerchantIds() {
        return merchantIds;
    }

    public void setMerchantIds(List<Long> merchantIds) {
        this.merchantIds = merchantIds;
    }

    public List<Long> getStoreIds() {
        return storeIds;
    }

    public void setStoreIds(List<Long> storeIds) {
        this.storeIds = storeIds;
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
}
