/*
 * Shows module entries, each an icon and a name, and routes a tap by the module's id string. Ids
 * "5", "6" and "9" open TeamCenterActivity, FxOrderCenterActivity and VipCenterActivity, id "8"
 * shares a WeChat mini-program card to a chat, and any other id does nothing. The share path reads
 * the user's id, level and real name from MMKV and builds the card. It then loads a bundled logo
 * through Glide and sends the request only once that bitmap arrives, after bitmap2Bytes squeezes
 * it under 128 KB. The WeChat API handle and the thumbnail bytes live in fields shared by every
 * row.
 */
package com.garnevio.mall.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.garnevio.mall.R;
import com.garnevio.mall.bean.FxCentreBean;
import com.garnevio.mall.ui.activity.FxOrderCenterActivity;
import com.garnevio.mall.ui.activity.TeamCenterActivity;
import com.garnevio.mall.ui.activity.VipCenterActivity;
import com.garnevio.mall.util.MMKVUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

class ItemModeAdapter extends RecyclerView.Adapter<ItemModeAdapter.ViewHolder> {
    /**
     * Starts empty, so getItemCount returns 0 before data arrives. setModuleListDTOS replaces it
     * wholesale.
     */
    private List<FxCentreBean.ResultDTO.ModuleListDTO> moduleListDTOS = new ArrayList<>();
    private Context context;
    /**
     * Reassigned on every bind. The share callback reads this field when it fires, so it uses
     * whichever instance the latest bind created.
     */
    private IWXAPI iwxapi;
    private FxInvite fxInvite;

    public void setFxInvite(FxInvite fxInvite) {
        this.fxInvite = fxInvite;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Keeps the given reference and redraws every module. A null list would make getItemCount
     * throw.
     */
    public void setModuleListDTOS(List<FxCentreBean.ResultDTO.ModuleListDTO> list) {
        this.moduleListDTOS = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_fx_mode_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Creates the WeChat API handle on each bind, so the field is populated before any tap on
        // a row can reach the share branch.
        iwxapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        FxCentreBean.ResultDTO.ModuleListDTO dto = moduleListDTOS.get(position);

        Glide.with(context).load(dto.getIcon()).into(holder.modeImage);
        holder.modeText.setText(dto.getName());
        holder.modeBtn.setOnClickListener(v -> {
            // Switching on a String throws NullPointerException when the id is null, so a tap on
            // such a module fails instead of matching no case.
            switch (dto.getId()) {
                case "5":
                    Intent intent5 = new Intent(context, TeamCenterActivity.class);
                    context.startActivity(intent5);
                    break;
                case "6":
                    Intent intent6 = new Intent(context, FxOrderCenterActivity.class);
                    context.startActivity(intent6);
                    break;
                case "8":
                    // These values are read at tap time, so the card carries whatever is stored
                    // then. If any of them is null, concatenation writes "null" into the page
                    // query.
                    String logoUser = MMKVUtil.getMmkv().decodeString("logoUser");
                    String level = MMKVUtil.getMmkv().decodeString("level");
                    String realName = MMKVUtil.getMmkv().decodeString("realName");
                    WXMiniProgramObject wxMiniProgramObject = new WXMiniProgramObject();
                    wxMiniProgramObject.webpageUrl = "https://www.baidu.com";//兼容低版本的网页链接
                    wxMiniProgramObject.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
                    wxMiniProgramObject.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
                    // The query is built by plain concatenation. For example, id 42, level 2 and
                    // name Ann give "...?suerID=42&leavl=2&realName=Ann".
                    wxMiniProgramObject.path = "pages/applyDistributor/applyDistributor?suerID=" + logoUser + "&leavl=" + level + "&realName=" + realName;            //小程序页面路径；对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"
                    WXMediaMessage msg = new WXMediaMessage(wxMiniProgramObject);
                    msg.title = "示例商城";
                    // The thumbnail is loaded asynchronously. onResourceReady runs after Glide
                    // finishes, so the card is sent from there, once bytes holds the thumbnail.
                    Glide.with(context).asBitmap().load(R.drawable.launch_logo_icon).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // Only a non-null bitmap refreshes bytes. Otherwise thumbData takes
                            // whatever an earlier share left in the field, or null on the first
                            // share.
                            if (resource != null) {
                                bytes = bitmap2Bytes(resource, 128 * 1024);
                            }
                            msg.thumbData = bytes;
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            req.transaction = buildTransaction("miniProgram");
                            req.message = msg;
                            // WXSceneSession targets a chat conversation as the share destination.
                            req.scene = SendMessageToWX.Req.WXSceneSession;
                            iwxapi.sendReq(req);
                        }
                    });

                    break;
                case "9":
                    Intent intent = new Intent(context, VipCenterActivity.class);
                    context.startActivity(intent);
                    break;
            }
        });
    }

    @Override
    public int getItemCount() {
        return moduleListDTOS.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout modeBtn;
        ImageView modeImage;
        TextView modeText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            modeBtn = itemView.findViewById(R.id.item_mode_click);
            modeImage = itemView.findViewById(R.id.item_mode_image);
            modeText = itemView.findViewById(R.id.item_mode_title);
        }
    }

    /**
     * Appends the current time in milliseconds to the type, so "miniProgram" at 5000 ms gives
     * "miniProgram5000", and a null type gives just "5000".
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Shared by every row and every share. It holds the most recently compressed thumbnail until
     * the next non-null bitmap replaces it.
     */
    private byte[] bytes;

    /**
     * Tries PNG first, whose output ignores the quality value. It then tries JPEG at quality 100,
     * 90 and so on down to 20, returning the first result that fits within size bytes. For
     * example, with a 131072-byte limit, a 300 KB PNG, a 200 KB JPEG at 100 and a 125 KB JPEG at
     * 90, it returns the quality-90 JPEG.
     */
    private byte[] bitmap2Bytes(Bitmap bm, int size) {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, b);
        int options = 100;
        while (true) {
            // When options reaches 10 the loop stops before encoding at that quality. At most nine
            // JPEG passes run, from 100 down to 20, and the quality-20 result is returned even if
            // it is still too large.
            if (b.toByteArray().length <= size || options == 10) {
                break;
            }
            // Clears the previous output so that each size check measures only the newest
            // encoding.
            b.reset();
            bm.compress(Bitmap.CompressFormat.JPEG, options, b);
            options -= 10;
        }
        return b.toByteArray();
    }

    /**
     * Single-method callback that a host can hand over through setFxInvite.
     */
    public interface FxInvite {
        void onClick();
    }
}
