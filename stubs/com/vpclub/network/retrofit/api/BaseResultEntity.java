// Stand-in for the vpclub network library (not served by Maven Central): the server's JSON envelope
// {code (0 = success), message, data, error}, read by Gson.
package com.vpclub.network.retrofit.api;

public class BaseResultEntity<T> {
    private int code;
    private String message;
    private T data;
    private String error;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public String getError() {
        return error;
    }
}
