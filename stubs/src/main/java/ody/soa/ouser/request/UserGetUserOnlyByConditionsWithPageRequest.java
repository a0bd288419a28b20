// Stand-in for the maker's SOA SDK: request of the user service (not served by any registry).
package ody.soa.ouser.request;

import ody.soa.SoaSdkRequest;
import ody.soa.ouser.response.UserGetUserOnlyByConditionsWithPageResponse;
import ody.soa.util.PageResponse;

/**
 * 用户分页查询入参
 */
public class UserGetUserOnlyByConditionsWithPageRequest extends SoaSdkRequest<Object, PageResponse<UserGetUserOnlyByConditionsWithPageResponse>> {

    private static final long serialVersionUID = 1L;

    private Integer currentPage;
    private Integer itemsPerPage;
    private Integer isAvailable;
    private String userType;
    private Long id;
    private String username;
    private String mobile;

    @Override
    public String getClientMethod() {
        return "getUserOnlyByConditionsWithPage";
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

    public Integer getIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(Integer isAvailable) {
        this.isAvailable = isAvailable;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
