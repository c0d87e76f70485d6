/*
 * Adds nothing to BaseBean; the answer is judged by code and message.
 */
package com.garnevio.mall.bean;

public class CouponPriceBean extends BaseBean {
}
