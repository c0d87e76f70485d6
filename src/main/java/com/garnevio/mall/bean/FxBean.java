/*
 * Declares no result, so only the inherited code and message are kept.
 */
package com.garnevio.mall.bean;

public class FxBean extends BaseBean {
}
