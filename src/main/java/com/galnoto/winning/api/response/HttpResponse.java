/*
 * Generic envelope that Gson fills from each reply; T is the payload type declared in ApiService,
 * and status is kept as a String.
 */
package com.galnoto.winning.api.response;

/**
 * Every answer of the order server: status "1" with its data, or another status with a message.
 */
public class HttpResponse<T> {
    private String status;
    private String message;
    private T data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
