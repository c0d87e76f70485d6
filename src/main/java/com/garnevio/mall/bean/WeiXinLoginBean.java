/*
 * A response type with no members beyond what BaseBean has.
 */
package com.garnevio.mall.bean;

public class WeiXinLoginBean extends BaseBean {
}
