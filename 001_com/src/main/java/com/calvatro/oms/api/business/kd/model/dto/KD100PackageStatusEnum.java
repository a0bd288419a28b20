/*
 * Translates a KD100 top-level tracking status into an internal package code (10–99) with a
 * Chinese label. The kd100Code values 0, 1, 2, 3, 5 and 6 are the same top-level codes, with the
 * same meanings, as in KD100HighPackageStatusEnum.
 */
package com.calvatro.oms.api.business.kd.model.dto;

/**
 * kd100物流状态enum
 */
public enum KD100PackageStatusEnum {


    /**
     * The constants are not declared in code order, and no constant has kd100Code 4 (退签 in the
     * detailed enum).
     */
    ON_THE_WAY (10,"在途中",0),
    COLLECTED (20,"已揽收",1),
    DIFFICULT (99,"疑难",2),
    ALREADY_SIGNED (50,"已签收",3),
    DISPATCH (40,"同城派送中",5),
    RETURN (60,"退回",6),
    ;

    private Integer code;

    private String name;

    private Integer kd100Code;

    KD100PackageStatusEnum(Integer code, String name, Integer kd100Code) {
        this.code = code;
        this.name = name;
        this.kd100Code = kd100Code;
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

    public Integer getKd100Code() {
        return kd100Code;
    }

    public void setKd100Code(Integer kd100Code) {
        this.kd100Code = kd100Code;
    }

    /**
     * Runs a linear scan using equals. For example, 5 gives DISPATCH (code 40). A null, 4, or any
     * other unlisted value falls back to ON_THE_WAY rather than returning null.
     */
    public static KD100PackageStatusEnum getByKd100Code(Integer  kd100CodeCode){
        KD100PackageStatusEnum[] values = values();
        for (KD100PackageStatusEnum value : values) {
            if(value.getKd100Code().equals(kd100CodeCode)){
                return value;
            }
        }
        return ON_THE_WAY;
    }
}
