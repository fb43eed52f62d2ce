/*
 * Holds an int Code, a numeric server timestamp and its text form, stored independently with no
 * check that they agree. As an int, ServerTimeStamp cannot hold values above 2147483647.
 */
package com.daltanor.android.dealsv2.model;

public class TimeMoedel {

    private int Code;
    private int ServerTimeStamp;
    private String ServerTime;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public int getServerTimeStamp() {
        return ServerTimeStamp;
    }

    public void setServerTimeStamp(int ServerTimeStamp) {
        this.ServerTimeStamp = ServerTimeStamp;
    }

    public String getServerTime() {
        return ServerTime;
    }

    public void setServerTime(String ServerTime) {
        this.ServerTime = ServerTime;
    }
}
