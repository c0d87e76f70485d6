/*
 * Sets up app-wide services once per process. The static block registers the default header and
 * footer factories for every SmartRefreshLayout. onCreate then saves the application context for
 * static access and starts MMKV, push, LitePal and RxTool.
 */
package com.garnevio.mall;

import android.app.Application;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.garnevio.mall.util.MMKVUtil;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tamsiree.rxkit.RxTool;
import com.tencent.mmkv.MMKV;

import org.litepal.LitePal;

public class MyApplication extends Application {

    /**
     * Stays null until onCreate runs, so getContext returns null before then.
     */
    private static Context context;

    private int mPush = 0;

    static {//设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            layout.setPrimaryColorsId(R.color.colorPrimary, android.R.color.white);//全局设置主题颜色
            return new ClassicsHeader(context);//指定为经典Header
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            //指定为经典Footer
            return new ClassicsFooter(context).setDrawableSize(20);
        });
    }



    @Override
    public void onCreate() {
        super.onCreate();

        context =getApplicationContext();

        // Must run before the decodeInt read below, which goes through MMKV storage.
        MMKV.initialize(this);

        // A missing "launch" key reads as 0, so push setup is skipped until something stores 1.
        mPush = MMKVUtil.getMmkv().decodeInt("launch",0 );

        if (mPush==1){
            JPushInterface.init(this);
            JPushInterface.setDebugMode(true);
            JPushInterface.setChannel(this, "channel_1");
        }

        LitePal.initialize(this);

        RxTool.init(this);
    }

    public static Context getContext() {
        return context;
    }
}
