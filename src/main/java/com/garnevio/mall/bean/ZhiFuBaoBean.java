/*
 * A response type with no members beyond those of BaseBean.
 */
package com.garnevio.mall.bean;

public class ZhiFuBaoBean extends BaseBean {
}
