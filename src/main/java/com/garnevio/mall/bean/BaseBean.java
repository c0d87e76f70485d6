package com.garnevio.mall.bean;

/**
 * The envelope of every answer of the server: {"code":200,"message":"...","result":...}.
 */
public class BaseBean {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
