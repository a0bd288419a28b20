/*
 * A data-permission filter type returned to the client. It holds a display name, the name of the
 * bean that provides the data, a sort value and a list of filter data items. The provider is kept
 * as a String name and not as an object, so it has to be looked up elsewhere.
 */
package com.calvatro.oms.backend.order.model.vo;

import com.calvatro.project.support.base.model.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * <p>
 * 数据权限过滤器表
 * 客户端：返回给客户端的数据模型
 * </p>
 *
 */

@ApiModel(value = "数据权限过滤器VO")
public class DataAuthFilterVO extends BaseVO {
    @ApiModelProperty(value = "过滤类型名")
    private String name;

    /**
     * Holds only a bean name. Nothing in this class checks that a matching bean exists.
     */
    @ApiModelProperty(value = "实现类Bean")
    private String dataProvider;

    /**
     * Boxed Integer, so an unset order is null. Code that sorts these objects must handle null.
     */
    @ApiModelProperty(value = "排序")
    private Integer sortValue;

    /**
     * Has no Swagger annotation, unlike the other fields. It is null until setItems is called.
     */
    private List<DataAuthFilterData> items;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public String getDataProvider() {
        return dataProvider;
    }

    public void setDataProvider(String dataProvider) {
        this.dataProvider = dataProvider;
    }

    public void setSortValue(Integer sortValue) {
        this.sortValue = sortValue;
    }

    public Integer getSortValue() {
        return this.sortValue;
    }

    public List<DataAuthFilterData> getItems() {
        return items;
    }

    /**
     * Stores the list reference that is passed in, so later changes to that list show through
     * getItems.
     */
    public void setItems(List<DataAuthFilterData> items) {
        this.items = items;
    }
}
