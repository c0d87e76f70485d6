/*
 * Carries just the envelope's code and message, with no result of its own.
 */
package com.garnevio.mall.bean;

public class OrderCouponListBean extends BaseBean {
}
