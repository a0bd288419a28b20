/*
 * Extends OrderReturnResponse with extra fields: operator data, an appeal marker, a picture list,
 * two points amounts and a list of order codes. Each field is a plain field with a getter and
 * setter and no logic, so the bean holds exactly what the caller set.
 */
package ody.soa.oms.response;

import java.math.BigDecimal;
import java.util.List;

/**
 * {@link ody.soa.oms.OrderReturnService#addReturn} 的返回数据
 */
public class AddReturnResponse extends OrderReturnResponse {

    /**
     * Kept at 1L so serialized forms stay compatible; changing it breaks deserialization of
     * instances written before the change.
     */
    private static final long serialVersionUID = 1L;

    private String equipCode;
    private String operationUser;
    private Integer operationType;
    private Integer isAppeal;
    /**
     * The getter returns this same list instance and the setter stores the caller's list, so an
     * edit made on either side shows up on the other.
     */
    private List<String> returnPicList;
    /**
     * Compare these amounts with compareTo, not equals: 5.0 and 5.00 are equal under compareTo but
     * unequal under equals because their scales differ.
     */
    private BigDecimal pointsUsedMoney;
    private BigDecimal orderUsedPoints;
    private List<String> orderCodes;

    public String getEquipCode() {
        return equipCode;
    }

    public void setEquipCode(String equipCode) {
        this.equipCode = equipCode;
    }

    public String getOperationUser() {
        return operationUser;
    }

    public void setOperationUser(String operationUser) {
        this.operationUser = operationUser;
    }

    public Integer getOperationType() {
        return operationType;
    }

    public void setOperationType(Integer operationType) {
        this.operationType = operationType;
    }

    public Integer getIsAppeal() {
        return isAppeal;
    }

    public void setIsAppeal(Integer isAppeal) {
        this.isAppeal = isAppeal;
    }

    public List<String> getReturnPicList() {
        return returnPicList;
    }

    public void setReturnPicList(List<String> returnPicList) {
        this.returnPicList = returnPicList;
    }

    public BigDecimal getPointsUsedMoney() {
        return pointsUsedMoney;
    }

    public void setPointsUsedMoney(BigDecimal pointsUsedMoney) {
        this.pointsUsedMoney = pointsUsedMoney;
    }

    public BigDecimal getOrderUsedPoints() {
        return orderUsedPoints;
    }

    public void setOrderUsedPoints(BigDecimal orderUsedPoints) {
        this.orderUsedPoints = orderUsedPoints;
    }

    public List<String> getOrderCodes() {
        return orderCodes;
    }

    public void setOrderCodes(List<String> orderCodes) {
        this.orderCodes = orderCodes;
    }
}
