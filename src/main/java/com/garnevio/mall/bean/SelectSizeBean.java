package com.garnevio.mall.bean;

import java.util.List;

/**
 * One entry of a product's specParam JSON array: a spec and its chosen items.
 */
public class SelectSizeBean {
    private List<String> item;

    public List<String> getItem() {
        return item;
    }

    public void setItem(List<String> item) {
        this.item = item;
    }
}
