/*
 * Adds nothing to BaseBean; the answer is judged by code and message alone.
 */
package com.garnevio.mall.bean;

public class AddCartBean extends BaseBean {
}
