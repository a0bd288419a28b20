/*
 * Maps package statuses between this system's codes and eleBirdCode values, with a display name
 * for each. The setters change the shared constant for every user.
 */
package com.calvatro.oms.backend.order.constants;

public enum EleBirdPackageStatusEnum {


    WAIT_DELIVER(3000,"待调度",0),
    ACCEPTED(3010,"已接单",1),
    PICKED(3020,"已取货",80),
    DISPATCH(3030, "派件",2),
    DELIVERED(3040, "已送达",3),
    RETURN(3050,"退回",5);



    private Integer code;
    private String name;
    private Integer eleBirdCode;

    EleBirdPackageStatusEnum(Integer code, String name,Integer eleBirdCode) {
        this.code = code;
        this.name = name;
        this.eleBirdCode = eleBirdCode;
    }
    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getEleBirdCode() {
        return eleBirdCode;
    }

    public void setEleBirdCode(Integer eleBirdCode) {
        this.eleBirdCode = eleBirdCode;
    }

    /**
     * This is a linear search by eleBirdCode: 80 gives PICKED (3020). An unknown or null code
     * falls back to WAIT_DELIVER instead of returning null.
     */
    public static EleBirdPackageStatusEnum getByEleBirdCode(Integer eleCode){
        EleBirdPackageStatusEnum[] values = EleBirdPackageStatusEnum.values();
        for (EleBirdPackageStatusEnum value : values) {
            if(value.getEleBirdCode().equals(eleCode)){
                return value;
            }
        }
        return WAIT_DELIVER;
    }
}
