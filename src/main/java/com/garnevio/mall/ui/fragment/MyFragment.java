/*
 * Shows the signed-in user's profile page and lets the user change their nickname or avatar. The
 * page holds the avatar, nickname, VIP and distributor status, order shortcuts and a grid of
 * function tabs. onCreateView finds the views and builds both adapters, then reads the token and
 * user id from MMKV. It then starts three requests (profile info, user types, tab list) and wires
 * the click handlers. Each request runs on the io scheduler, delivers on the main thread and fills
 * fields and views in its callback. An avatar change goes picker, then uploadImage, then
 * changeNickName, then getInfo, so every successful edit is followed by a fresh profile read from
 * the server.
 */
package com.garnevio.mall.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.garnevio.mall.R;
import com.garnevio.mall.api.RetrofitClient;
import com.garnevio.mall.base.BaseFragment;
import com.garnevio.mall.bean.BaseBean;
import com.garnevio.mall.bean.FxUserTypeBean;
import com.garnevio.mall.bean.InfoBean;
import com.garnevio.mall.bean.MoreTabBean;
import com.garnevio.mall.bean.StarProductBean;
import com.garnevio.mall.bean.UploadBean;
import com.garnevio.mall.ui.activity.AddressListActivity;
import com.garnevio.mall.ui.activity.CouponActivity;
import com.garnevio.mall.ui.activity.FxCentreActivity;
import com.garnevio.mall.ui.activity.FxProfitActivity;
import com.garnevio.mall.ui.activity.ImproveDataActivity;
import com.garnevio.mall.ui.activity.MyCollectionActivity;
import com.garnevio.mall.ui.activity.MyOrderActivity;
import com.garnevio.mall.ui.activity.MyRecordActivity;
import com.garnevio.mall.ui.activity.MySettingActivity;
import com.garnevio.mall.ui.activity.VipCenterActivity;
import com.garnevio.mall.ui.adapter.MyPiecesAdapter;
import com.garnevio.mall.ui.adapter.MyTabAdapter;
import com.garnevio.mall.util.GlideEngine;
import com.garnevio.mall.util.MMKVUtil;
import com.garnevio.mall.util.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.permissionx.guolindev.PermissionX;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MyFragment extends BaseFragment {

    private ImageView vipBtn;
    private ImageView seeBtn;
    private LinearLayout mySettingBtn;
    private TextView myOrderAll;
    private RecyclerView myRv;
    private RecyclerView moreTabRv;
    /**
     * Starts empty and is handed to piecesAdapter by initView, which shows it in the two-column
     * grid.
     */
    private List<StarProductBean.ResultDTO.RecordsDTO> mRecordList = new ArrayList<>();
    private MyPiecesAdapter piecesAdapter;
    private ImageView userAvatar;
    private TextView userName;
    private ImageView userChangeBtn;
    /**
     * Set in onAttach and used by Glide and by the toasts in the request callbacks, which run
     * after the view exists.
     */
    private Context mContext;

    /**
     * Read from the MMKV key "logoUser" in onCreateView and sent with the queryList and fxUserType
     * requests.
     */
    private String userId;
    /**
     * name, userNum and avatarUrl are copies of the latest profile, first taken from mInfo in
     * initView and then overwritten by getInfo on success.
     */
    private String name;
    private String userNum;
    private String avatarUrl;
    private LinearLayout fuKuanBtn;
    private LinearLayout faHuoBtn;
    private LinearLayout shouHuoBtn;
    private LinearLayout pingJiaBtn;

    private byte[] bytes;
    private String token;
    private String companyId;   //商铺id
    private String companyPic;  //商铺头像
    private String companyName; //商铺名称
    /**
     * Starts as a new empty ResultDTO, so initView's first read shows whatever that holds; getInfo
     * replaces it with the server's result on code 200.
     */
    private InfoBean.ResultDTO mInfo = new InfoBean.ResultDTO();
    private final int mCurrentDialogStyle = R.style.QMUI_Dialog; // 对话框样式
    /**
     * Replaced as a whole by the queryList reply and pushed to tabAdapter, which turns each entry
     * into a tab that reports a type id back through setSelectTab.
     */
    private List<MoreTabBean.ResultDTO> mData = new ArrayList<>();
    private MyTabAdapter tabAdapter;
    private IWXAPI iwxapi; //微信

    /**
     * Both flags are only ever set to true, by getUserType; isFx is forwarded to the profit screen
     * when tab "3" is tapped.
     */
    private Boolean isVip = false;
    private Boolean isFx = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        // Created before any click can happen, because weiXinKeFu reads iwxapi when tab "13" is
        // tapped.
        iwxapi = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
        // initView must run first: it finds the views and creates tabAdapter, which initData's
        // callbacks and onClickView use and which would otherwise be null.
        initView(view);

        // token and userId are read before initData because queryList and fxUserType read these
        // fields when the requests are built.
        token = MMKVUtil.getMmkv().decodeString("token");
        userId = MMKVUtil.getMmkv().decodeString("logoUser");
        Log.d("MyFragment", String.valueOf(userId));
        initData();
        onClickView();
        return view;
    }

    /**
     * Fetches the profile with a token read fresh from MMKV rather than the field. On code 200 it
     * copies the result into mInfo, the name and avatar fields and the shop fields, and loads the
     * avatar circle-cropped. It also stores realName in MMKV. Runs at start and again after each
     * successful changeNickName, which is how edits become visible.
     */
    private void getInfo() {
        showLoading();
        String token = MMKVUtil.getMmkv().decodeString("token");
        RetrofitClient.getInstance().apiService().infoDetail(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<InfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Each subscription is added to the disposables collection inherited from
                        // BaseFragment, as in every request in this class.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(InfoBean infoBean) {
                        if (infoBean.getCode() == 200) {
                            mInfo = infoBean.getResult();
                            avatarUrl = infoBean.getResult().getAvatar();
                            name = infoBean.getResult().getNickname();
                            userNum = infoBean.getResult().getUsername();
                            // Glide shows the fallback drawable when the avatar URL is null, so a
                            // user without an avatar still gets an image.
                            Glide.with(mContext).load(infoBean.getResult().getAvatar())
                                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                    .fallback(R.drawable.user_image_icon)
                                    .into(userAvatar);
                            MMKVUtil.getMmkv().encode("realName", infoBean.getResult().getRealName());
                            // Only a null nickname gets the placeholder text; an empty string is
                            // shown as an empty label.
                            if (infoBean.getResult().getNickname() == null) {
                                userName.setText("未设置昵称");
                            } else {
                                userName.setText(infoBean.getResult().getNickname());
                            }

                            companyId = infoBean.getResult().getCompanyId();
                            companyPic = infoBean.getResult().getCompanyPic();
                            companyName = infoBean.getResult().getCompanyName();

                        }
                        // dismissLoading runs for any response that reaches onNext, whatever its
                        // code, and on an error.
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        new ToastUtil().showShortToastCenter(mContext, "网络错误");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Starts getInfo and getUserType, then requests the tab list for userId. The three replies can
     * arrive in any order, and each touches only its own views. A queryList error or a non-200
     * code leaves the tab grid as it was.
     */
    private void initData() {
        getInfo();
        getUserType();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", userId);
        RetrofitClient.getInstance().apiService().queryList(token, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MoreTabBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(MoreTabBean moreTabBean) {
                        if (moreTabBean.getCode() == 200) {
                            // The new list replaces mData outright and is pushed to the adapter in
                            // the same step.
                            mData = moreTabBean.getResult();
                            tabAdapter.setList(mData);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Reads the user's types and sets the VIP buttons and the distributor flag from them. A
     * non-200 code or a network error changes nothing.
     */
    private void getUserType() {
        RetrofitClient.getInstance().apiService().fxUserType(token, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FxUserTypeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(FxUserTypeBean fxUserTypeBean) {
                        if (fxUserTypeBean.getCode() == 200) {
                            // A null result returns early, and an empty list skips the loop, so in
                            // both cases the two VIP buttons keep their layout visibility.
                            if (fxUserTypeBean.getResult() == null) {
                                return;
                            }
                            // A "vip会员" entry shows the view-VIP button, and no later entry takes
                            // it back; otherwise the buy-VIP button shows.
                            for (int i = 0; i < fxUserTypeBean.getResult().size(); i++) {
                                // Example: result names ["分销员", "vip会员"] — at i=0 the buy-VIP
                                // button shows and isFx is set; at i=1 the see-VIP button replaces
                                // it and stays.
                                if (fxUserTypeBean.getResult().get(i).getName().equals("vip会员")) {
                                    isVip = true;
                                    vipBtn.setVisibility(View.GONE);
                                    seeBtn.setVisibility(View.VISIBLE);
                                } else if (!isVip) {
                                    vipBtn.setVisibility(View.VISIBLE);
                                    seeBtn.setVisibility(View.GONE);
                                }

                                // A distributor entry sets isFx and stores that entry's level in
                                // MMKV under "level"; if several match, the last one's level wins.
                                if (fxUserTypeBean.getResult().get(i).getName().equals("分销员")) {
                                    isFx = true;
                                    MMKVUtil.getMmkv().encode("level", fxUserTypeBean.getResult().get(i).getLevel());
                                }
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Must run after initView, since every listener is set on a view or adapter that initView
     * creates.
     */
    private void onClickView() {
        vipBtn.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), VipCenterActivity.class);
            // Both VIP buttons open the same activity and differ only in the "mVip" extra: "vip"
            // here, "isVip" from seeBtn.
            intent.putExtra("mVip", "vip");
            startActivity(intent);
        });

        seeBtn.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), VipCenterActivity.class);
            intent.putExtra("mVip", "isVip");
            startActivity(intent);
        });

        mySettingBtn.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), MySettingActivity.class));
        });

        // The adapter reports each tab's type id as a string; ids not listed here do nothing when
        // tapped.
        tabAdapter.setSelectTab(typeId -> {
            switch (typeId) {
                case "1":
                    Intent fxIntent = new Intent(getActivity(), FxCentreActivity.class);
                    fxIntent.putExtra("id", typeId);
                    startActivity(fxIntent);
                    break;
                case "2":
                    startActivity(new Intent(getActivity(), CouponActivity.class));
                    break;
                case "3":
                    Intent profitIntent = new Intent(getActivity(), FxProfitActivity.class);
                    // isFx is false until getUserType's reply has found a "分销员" entry, so a tap
                    // before that reply sends false.
                    profitIntent.putExtra("fxShow", isFx);
                    startActivity(profitIntent);
                    break;
                case "4":
                    startActivity(new Intent(getActivity(), AddressListActivity.class));
                    break;
                case "10":
                    startActivity(new Intent(getActivity(), ImproveDataActivity.class));
                    break;
                case "11":
                    startActivity(new Intent(getActivity(), MyRecordActivity.class));
                    break;
                case "12":
                    startActivity(new Intent(getActivity(), MyCollectionActivity.class));
                    break;
                case "13":
                    //微信客服
                    weiXinKeFu();
                    break;
            }
        });

        userAvatar.setOnClickListener(v -> {
            // The callback does not read allGranted, so the picker opens once the permission
            // request finishes, whatever the user chose.
            PermissionX.init(getActivity())
                    .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request((allGranted, grantedList, deniedList) -> {
                        changeUserAvatar();
                    });
        });

        myOrderAll.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), MyOrderActivity.class));
        });

        userChangeBtn.setOnClickListener(view -> {
            QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(getActivity());
            builder.setTitle("修改昵称")
                    .setSkinManager(QMUISkinManager.defaultInstance(getContext()))
                    .setPlaceholder("在此输入您的昵称")
                    .setInputType(InputType.TYPE_CLASS_TEXT)
                    .addAction("取消", (dialog, index) -> {
                        dialog.dismiss();
                    })
                    .addAction("确定", (dialog, index) -> {
                        // Text is read from the builder's edit field at tap time. An empty entry
                        // only shows a toast and leaves the dialog open for another try.
                        CharSequence text = builder.getEditText().getText();
                        if (text != null && text.length() > 0) {
                            // The dialog is passed along so changeNickName can close it when the
                            // server replies; the avatar is sent as an empty string.
                            changeNickName(dialog, "", String.valueOf(text));
                        } else {
                            Toast.makeText(getActivity(), "请填入昵称", Toast.LENGTH_SHORT).show();
                        }
                    }).create(mCurrentDialogStyle).show();
        });

        // All four order shortcuts open MyOrderActivity with a different integer under "index"
        // (10, 20, 30, 42); the view-all link passes none.
        fuKuanBtn.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), MyOrderActivity.class);
            intent.putExtra("index", 10);
            startActivity(intent);
        });

        faHuoBtn.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), MyOrderActivity.class);
            intent.putExtra("index", 20);
            startActivity(intent);
        });

        shouHuoBtn.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), MyOrderActivity.class);
            intent.putExtra("index", 30);
            startActivity(intent);
        });

        pingJiaBtn.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), MyOrderActivity.class);
            intent.putExtra("index", 42);
            startActivity(intent);
        });

    }

    /**
     * Opens the mini program page "pages/index/index?type=0" in its release build. It does so only
     * when WeChat's reported supported API level reaches the fixed minimum; otherwise it shows a
     * toast.
     */
    private void weiXinKeFu() {
        // 微信版本需支持拉起小程序
        if (iwxapi.getWXAppSupportAPI() >= 671090490) {
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = "YOUR_MINI_PROGRAM_ID"; // 小程序原始id
            req.path = "pages/index/index?type=0"; //拉起小程序页面的可带参路径，不填默认拉起主页
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
            iwxapi.sendReq(req);
        } else {
            new ToastUtil().showShortToastCenter(getActivity(), "未安装微信");
        }
    }

    /**
     * Builds the two grids: four columns for the function tabs and two for the pieces list. Each
     * adapter gets the activity as context right after being attached.
     */
    private void initView(View view) {
        vipBtn = view.findViewById(R.id.my_btn_vip);
        seeBtn = view.findViewById(R.id.my_see_vip_btn);
        mySettingBtn = view.findViewById(R.id.my_setting_view);
        myOrderAll = view.findViewById(R.id.my_order_all);
        myRv = view.findViewById(R.id.my_recycler_Rv);
        userAvatar = view.findViewById(R.id.user_avatar);
        userName = view.findViewById(R.id.user_name);
        userChangeBtn = view.findViewById(R.id.user_change_name);
        fuKuanBtn = view.findViewById(R.id.my_dai_fukuan_btn);
        faHuoBtn = view.findViewById(R.id.my_dai_fahuo_btn);
        shouHuoBtn = view.findViewById(R.id.my_dai_shouhuo_btn);
        pingJiaBtn = view.findViewById(R.id.my_dai_pingjia_btn);


        moreTabRv = view.findViewById(R.id.more_tab_rv);
        GridLayoutManager tabManager = new GridLayoutManager(getActivity(), 4);
        moreTabRv.setLayoutManager(tabManager);
        tabAdapter = new MyTabAdapter();
        moreTabRv.setAdapter(tabAdapter);
        tabAdapter.setContext(getActivity());

        // These read the initial empty mInfo, so the nickname label usually starts as the
        // placeholder until getInfo's reply replaces it.
        avatarUrl = mInfo.getAvatar();
        name = mInfo.getNickname();
        userNum = mInfo.getUsername();
        if (mInfo.getNickname() == null) {
            userName.setText("未设置昵称");
        } else {
            userName.setText(mInfo.getNickname());
        }


        GridLayoutManager gridManager = new GridLayoutManager(getActivity(), 2);
        myRv.setLayoutManager(gridManager);
        piecesAdapter = new MyPiecesAdapter();
        myRv.setAdapter(piecesAdapter);
        piecesAdapter.setContext(getActivity());
        piecesAdapter.setData(mRecordList);
    }

    /**
     * Opens the gallery for exactly one image with compression on and hands the result to
     * uploadImage; cancelling does nothing.
     */
    private void changeUserAvatar() {
        PictureSelector.create(getActivity())
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE) // 单选
                .isWeChatStyle(true)
                .maxSelectNum(1)
                .isCompress(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // SINGLE mode with maxSelectNum(1) leaves one item, and its compressed
                        // path is used because isCompress(true) was set.
                        uploadImage(result.get(0).getCompressPath(), 1);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Uploads the file at path as the multipart field "file", with its own file name and media
     * type image/jpg. On code 200 the returned result is saved as the new avatar through
     * changeNickName.
     */
    private void uploadImage(String path, int type) {
        showLoading();
        String token = MMKVUtil.getMmkv().decodeString("token");
        File file = new File(path);
        RequestBody fileData = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part beanPart = MultipartBody.Part.createFormData("file", file.getName(), fileData);
        RetrofitClient.getInstance()
                .apiService()
                .uploadImage(token, beanPart)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UploadBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(UploadBean uploadBean) {
                        // The loading view is closed before changeNickName starts, and that
                        // request shows no loading view of its own.
                        dismissLoading();
                        if (uploadBean.getCode() == 200) {
                            // No dialog exists on the avatar path, so null is passed, and the
                            // nickname is sent as an empty string.
                            changeNickName(null, uploadBean.getResult(), "");
                        } else {
                            new ToastUtil().showShortToastCenter(mContext, uploadBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        new ToastUtil().showShortToastCenter(mContext, "网络错误");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends both "avatar" and "nickname" on every call, with the field not being changed as an
     * empty string. It closes the dialog, if one was given, on any reply or error. On code 200 it
     * toasts and calls getInfo so the page shows the server's new values.
     */
    private void changeNickName(QMUIDialog dialog, String avatar, String name) {
        String token = MMKVUtil.getMmkv().decodeString("token");
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("avatar", avatar);
        map.put("nickname", name);
        RetrofitClient.getInstance()
                .apiService()
                .changeInfo(token, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }

                        if (baseBean.getCode() == 200) {
                            new ToastUtil().showShortToastCenter(mContext, "修改成功");
                            getInfo();
                        } else {
                            new ToastUtil().showShortToastCenter(mContext, baseBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        new ToastUtil().showShortToastCenter(mContext, "网络错误");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    // 将图片压缩到指定大小（暂时用不到）
    private byte[] bitmap2Bytes(Bitmap bm, int size) {
        // The first pass writes PNG at quality 100, and JPEG re-encoding starts only if that
        // result is larger than size bytes.
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        //原始质量
        bm.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        int desQuality = 100;
        // Example: if the image never fits, JPEG is tried at 100, 90, … down to 20. desQuality
        // then becomes 10 and the loop breaks, so the last, still oversized, output is returned.
        while (outputStream.toByteArray().length > size) {
            if (desQuality == 10) {
                break;
            }
            outputStream.reset();
            bm.compress(Bitmap.CompressFormat.JPEG, desQuality, outputStream);
            desQuality -= 10;
        }
        return outputStream.toByteArray();
    }

    /**
     * Appends the current time in milliseconds to type, e.g. "img" gives "img" followed by the
     * millis digits; a null type gives the millis digits alone.
     */
    private String buildTransaction(String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
