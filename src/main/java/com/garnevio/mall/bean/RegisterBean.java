/*
 * A response type that declares nothing beyond what BaseBean has.
 */
package com.garnevio.mall.bean;

public class RegisterBean extends BaseBean {
}
