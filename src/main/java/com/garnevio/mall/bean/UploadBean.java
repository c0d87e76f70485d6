/*
 * A response whose result is a single string; AfterSaleActivity passes it on as the pics value.
 */
package com.garnevio.mall.bean;

public class UploadBean extends BaseBean {
    private String result;

    public String getResult() {
        return result;
    }
}
