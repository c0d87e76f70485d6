/*
 * Declares no result; callers see only the code and the message.
 */
package com.garnevio.mall.bean;

public class ForgetBean extends BaseBean {
}
