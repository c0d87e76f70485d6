/*
 * A response type that adds no fields of its own to BaseBean.
 */
package com.garnevio.mall.bean;

public class ProvinceAndCityBean extends BaseBean {
}
