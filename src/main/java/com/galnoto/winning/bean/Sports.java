package com.galnoto.winning.bean;

public class Sports {
    private String mechineCode;
    private String minite;
    private String time;
    private String address;

    public Sports(String mechineCode, String minite, String time, String address) {
        this.mechineCode = mechineCode;
        this.minite = minite;
        this.time = time;
        this.address = address;
    }

    public String getMechineCode() {
        return mechineCode;
    }

    public String getMinite() {
        return minite;
    }

    public String getTime() {
        return time;
    }

    public String getAddress() {
        return address;
    }
}
