/*
 * Holds an order dictionary entry: class and type codes with their names, an order code, an
 * Integer return type and a list of type codes. equals, hashCode and toString are value-based over
 * all seven fields. There is only the default constructor, so every field starts null until a
 * setter runs. equals and hashCode both visit returnType first and then the strings and the list,
 * so two objects equal under equals always produce the same hash.
 */
package com.calvatro.oms.backend.order.model.vo;

import java.util.List;

public class DictOrderConfigVO {
    private String classCode;
    private String className;
    private String typeCode;
    private String typeName;
    private String orderCode;
    private Integer returnType;
    /**
     * The setter stores the caller's list without copying it. Comparison uses List.equals, which
     * is order-sensitive, so ["A","B"] and ["B","A"] make two objects unequal.
     */
    private List<String> typeCodeList;

    public String getClassCode() {
        return this.classCode;
    }

    public String getClassName() {
        return this.className;
    }

    public String getTypeCode() {
        return this.typeCode;
    }

    public String getTypeName() {
        return this.typeName;
    }

    public String getOrderCode() {
        return this.orderCode;
    }

    public Integer getReturnType() {
        return this.returnType;
    }

    public List<String> getTypeCodeList() {
        return this.typeCodeList;
    }

    public void setClassCode(final String classCode) {
        this.classCode = classCode;
    }

    public void setClassName(final String className) {
        this.className = className;
    }

    public void setTypeCode(final String typeCode) {
        this.typeCode = typeCode;
    }

    public void setTypeName(final String typeName) {
        this.typeName = typeName;
    }

    public void setOrderCode(final String orderCode) {
        this.orderCode = orderCode;
    }

    public void setReturnType(final Integer returnType) {
        this.returnType = returnType;
    }

    public void setTypeCodeList(final List<String> typeCodeList) {
        this.typeCodeList = typeCodeList;
    }

    /**
     * Checks returnType, classCode, className, typeCode, typeName, orderCode and typeCodeList in
     * turn and returns false at the first field that differs. null equals only null, so an empty
     * string or an empty list does not match a null field.
     */
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof DictOrderConfigVO)) {
            return false;
        } else {
            DictOrderConfigVO other = (DictOrderConfigVO)o;
            // Asking the other object whether it accepts this one keeps equals symmetric when a
            // subclass narrows canEqual.
            if (!other.canEqual(this)) {
                return false;
            } else {
                Object this$returnType = this.getReturnType();
                Object other$returnType = other.getReturnType();
                if (this$returnType == null) {
                    if (other$returnType != null) {
                        return false;
                    }
                } else if (!this$returnType.equals(other$returnType)) {
                    return false;
                }

                Object this$classCode = this.getClassCode();
                Object other$classCode = other.getClassCode();
                if (this$classCode == null) {
                    if (other$classCode != null) {
                        return false;
                    }
                } else if (!this$classCode.equals(other$classCode)) {
                    return false;
                }

                Object this$className = this.getClassName();
                Object other$className = other.getClassName();
                if (this$className == null) {
                    if (other$className != null) {
                        return false;
                    }
                } else if (!this$className.equals(other$className)) {
                    return false;
                }

                Object this$typeCode = this.getTypeCode();
                Object other$typeCode = other.getTypeCode();
                if (this$typeCode == null) {
                    if (other$typeCode != null) {
                        return false;
                    }
                } else if (!this$typeCode.equals(other$typeCode)) {
                    return false;
                }

                Object this$typeName = this.getTypeName();
                Object other$typeName = other.getTypeName();
                if (this$typeName == null) {
                    if (other$typeName != null) {
                        return false;
                    }
                } else if (!this$typeName.equals(other$typeName)) {
                    return false;
                }

                // The labeled block runs the same test in inverted form: it breaks out when both
                // order codes are null or equal, and otherwise falls through to return false.
                // orderCode therefore follows the same null-matches-null rule as the other fields.
                label83: {
                    Object this$orderCode = this.getOrderCode();
                    Object other$orderCode = other.getOrderCode();
                    if (this$orderCode == null) {
                        if (other$orderCode == null) {
                            break label83;
                        }
                    } else if (this$orderCode.equals(other$orderCode)) {
                        break label83;
                    }

                    return false;
                }

                Object this$typeCodeList = this.getTypeCodeList();
                Object other$typeCodeList = other.getTypeCodeList();
                if (this$typeCodeList == null) {
                    if (other$typeCodeList != null) {
                        return false;
                    }
                } else if (!this$typeCodeList.equals(other$typeCodeList)) {
                    return false;
                }

                return true;
            }
        }
    }

    protected boolean canEqual(final Object other) {
        return other instanceof DictOrderConfigVO;
    }

    /**
     * Folds the fields in equals order, multiplying by 59 and adding each field's hash, or 43 for
     * null. With all seven null the values run 102, 6061, 357642, 21100921, 1244954382; the sixth
     * multiplication then passes the int range and wraps silently, which hashing tolerates.
     */
    public int hashCode() {
        boolean PRIME = true;
        byte result = 1;
        Object $returnType = this.getReturnType();
        int result1 = result * 59 + ($returnType == null ? 43 : $returnType.hashCode());
        Object $classCode = this.getClassCode();
        result1 = result1 * 59 + ($classCode == null ? 43 : $classCode.hashCode());
        Object $className = this.getClassName();
        result1 = result1 * 59 + ($className == null ? 43 : $className.hashCode());
        Object $typeCode = this.getTypeCode();
        result1 = result1 * 59 + ($typeCode == null ? 43 : $typeCode.hashCode());
        Object $typeName = this.getTypeName();
        result1 = result1 * 59 + ($typeName == null ? 43 : $typeName.hashCode());
        Object $orderCode = this.getOrderCode();
        result1 = result1 * 59 + ($orderCode == null ? 43 : $orderCode.hashCode());
        Object $typeCodeList = this.getTypeCodeList();
        result1 = result1 * 59 + ($typeCodeList == null ? 43 : $typeCodeList.hashCode());
        return result1;
    }

    /**
     * Lists the fields in declaration order, which differs from the order equals and hashCode use;
     * null fields print as "null".
     */
    public String toString() {
        return "DictOrderConfigVO(classCode=" + this.getClassCode() + ", className=" + this.getClassName() + ", typeCode=" + this.getTypeCode() + ", typeName=" + this.getTypeName() + ", orderCode=" + this.getOrderCode() + ", returnType=" + this.getReturnType() + ", typeCodeList=" + this.getTypeCodeList() + ")";
    }
}
