/*
 * Holds a list of coupons using CommodityCouponListBean's item type.
 */
package com.garnevio.mall.bean;

import java.util.List;

public class CouponListBean extends BaseBean {
    private List<CommodityCouponListBean.ResultDTO> result;

    public List<CommodityCouponListBean.ResultDTO> getResult() {
        return result;
    }
}
