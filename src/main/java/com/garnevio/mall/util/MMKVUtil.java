package com.garnevio.mall.util;

import com.tencent.mmkv.MMKV;

/**
 * The app's one key-value store ("token", "logoUser", "level", "realName", "coupon", "launch").
 */
public class MMKVUtil {
    public static MMKV getMmkv() {
        return MMKV.defaultMMKV();
    }
}
