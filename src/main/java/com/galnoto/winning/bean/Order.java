/*
 * Read-only order record that Gson fills by field name, which is why the snake_case names must
 * stay as they are. It holds both ends of a delivery, each with a name, phone, address and
 * coordinates, together with a number, a type and a remark.
 */
package com.galnoto.winning.bean;

/**
 * An order as the server sends it. state: 10 new, 20 to pick up, 30 to deliver, 40 delivered.
 */
public class Order {
    /**
     * Goes back to the server as orderId in the state-change calls and the detail lookup.
     */
    private int id;
    /**
     * The tests expect each order page to list exactly one of the four states.
     */
    private int state;
    private String order_num;
    private String type;
    private String from_name;
    private String from_phone;
    private String from_address;
    /**
     * A coordinate absent from the JSON stays 0.0, the double default.
     */
    private double from_lat;
    private double from_lng;
    private String to_name;
    private String to_phone;
    private String to_address;
    private double to_lat;
    private double to_lng;
    private String remark;

    public int getId() {
        return id;
    }

    public int getState() {
        return state;
    }

    public String getOrder_num() {
        return order_num;
    }

    public String getType() {
        return type;
    }

    public String getFrom_name() {
        return from_name;
    }

    public String getFrom_phone() {
        return from_phone;
    }

    public String getFrom_address() {
        return from_address;
    }

    public double getFrom_lat() {
        return from_lat;
    }

    public double getFrom_lng() {
        return from_lng;
    }

    public String getTo_name() {
        return to_name;
    }

    public String getTo_phone() {
        return to_phone;
    }

    public String getTo_address() {
        return to_address;
    }

    public double getTo_lat() {
        return to_lat;
    }

    public double getTo_lng() {
        return to_lng;
    }

    public String getRemark() {
        return remark;
    }
}
