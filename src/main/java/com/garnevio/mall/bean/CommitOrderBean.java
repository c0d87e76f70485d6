/*
 * Adds nothing to BaseBean; only the code and message are kept.
 */
package com.garnevio.mall.bean;

public class CommitOrderBean extends BaseBean {
}
