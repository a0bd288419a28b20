/*
 * Defines the stock operation codes, each pairing a code string with a description, and checks
 * whether a string matches any code regardless of case.
 */
package com.calvatro.oms.backend.common.enums;

public enum  StockOptEnum {

    STOCK_UFREEZE("STOCK_UFREEZE","解冻"),
    STOCK_DEDUCT("STOCK_DEDUCT","扣减");


    private String opt;

    private String desc;

    public String getOpt() {
        return opt;
    }

    public void setOpt(String opt) {
        this.opt = opt;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    StockOptEnum(String opt, String desc) {
        this.opt = opt;
        this.desc = desc;
    }

    /**
     * Scans every constant's code, so "stock_deduct" matches STOCK_DEDUCT; null or unknown input
     * returns false.
     */
    public static boolean checkStockOptExistOrNot(String stockOpt){
        for(StockOptEnum stockOptEnum:StockOptEnum.values()){
            if(stockOptEnum.getOpt().equalsIgnoreCase(stockOpt)){
                return true;
            }
        }
        return false;
    }
}
