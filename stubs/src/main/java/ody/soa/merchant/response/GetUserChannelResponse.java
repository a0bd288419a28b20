// Stand-in for the maker's SOA SDK: answer of the merchant service (not served by any registry).
package ody.soa.merchant.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 用户可见渠道
 */
public class GetUserChannelResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<UserChannelDTO> userChannelDTOList = new ArrayList<>();

    public List<UserChannelDTO> getUserChannelDTOList() {
        return userChannelDTOList;
    }

    public void setUserChannelDTOList(List<UserChannelDTO> userChannelDTOList) {
        this.userChannelDTOList = userChannelDTOList;
    }

    public static class UserChannelDTO implements Serializable {

        private static final long serialVersionUID = 1L;

        private Long id;
        private String pool;
        private String category;
        private String parentCode;
        private String code;
        private String name;
        private Integer dataType;
        private String language;
        private Integer sort;
        private UserChannelDTO children;

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public String getPool() {
            return pool;
        }

        public void setPool(String pool) {
            this.pool = pool;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getParentCode() {
            return parentCode;
        }

        public void setParentCode(String parentCode) {
            this.parentCode = parentCode;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Integer getDataType() {
            return dataType;
        }

        public void setDataType(Integer dataType) {
            this.dataType = dataType;
        }

        public String getLanguage() {
            return language;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public Integer getSort() {
            return sort;
        }

        public void setSort(Integer sort) {
            this.sort = sort;
        }

        public UserChannelDTO getChildren() {
            return children;
        }

        public void setChildren(UserChannelDTO children) {
            this.children = children;
        }
    }
}
