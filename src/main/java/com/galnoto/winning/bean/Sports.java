/*
 * Holds one row of four display strings: machine code, minute, time and address.
 */
package com.galnoto.winning.bean;

public class Sports {
    private String machineCode;
    private String minute;
    private String time;
    private String address;

    /**
     * The constructor is the only place these fields are set, and there are no setters, so a row
     * never changes after it is created.
     */
    public Sports(String machineCode, String minute, String time, String address) {
        this.machineCode = machineCode;
        this.minute = minute;
        this.time = time;
        this.address = address;
    }

    public String getMachineCode() {
        return machineCode;
    }

    public String getMinute() {
        return minute;
    }

    public String getTime() {
        return time;
    }

    public String getAddress() {
        return address;
    }
}
