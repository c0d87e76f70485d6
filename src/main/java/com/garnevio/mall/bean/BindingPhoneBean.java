/*
 * Only the inherited code and message; no result field is declared.
 */
package com.garnevio.mall.bean;

public class BindingPhoneBean extends BaseBean {
}
