package com.telterex.dealer.model;

/**
 * Envelope of the SchoolService answers: {status, msg, result}. Only status 1 is a success.
 */
public class DataResponse<T> {

    private int status;
    private String msg;
    private T result;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
