/*
 * Maps each client kind to a fixed integer code, from 10 to 13, read back through getType.
 */
package com.calvatro.oms.backend.common.enums;

public enum ClientType {
    PC(10),
    APP(11),
    SYSTEM(12),
    MAYI(13);

    private Integer type;

    ClientType(Integer type){
        this.type = type;
    }

    public Integer getType(){
        return this.type;
    }
}
