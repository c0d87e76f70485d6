/*
 * Lists revenue-share records. Each row shows the promotee's avatar and name, a status label, the
 * payment, the share percentage, the earned amount and the creation time. Records come in through
 * setData. The inflating Context comes in through setContext, which must be called before rows are
 * created.
 */
package com.garnevio.mall.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.garnevio.mall.R;
import com.garnevio.mall.bean.FxIncomeBean;

import java.util.ArrayList;
import java.util.List;

//分成记录
public class FxIncomeListAdapter extends RecyclerView.Adapter<FxIncomeListAdapter.ViewHolder> {

    /**
     * The constructor sets this to an empty list, so the list starts with zero rows. setData
     * replaces it with the caller's list, and null makes getItemCount throw.
     */
    private List<FxIncomeBean.ResultDTO.RecordsDTO> mData;

    public FxIncomeListAdapter() {
        this.mData = new ArrayList<>();
    }

    private Context mContext;

    public void setData(List<FxIncomeBean.ResultDTO.RecordsDTO> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    public void setContext(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_fx_user, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FxIncomeBean.ResultDTO.RecordsDTO user = mData.get(position);
        // The avatar is cropped to a circle and falls back to user_image_icon when the load fails.
        Glide.with(mContext)
                .load(user.getPromoteeAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .error(R.drawable.user_image_icon)
                .into(holder.userAvatar);
        holder.userName.setText(user.getPromoteeName());

        // Only 0, 1 and 2 set the label. Any other status leaves the text the recycled row last
        // showed.
        if(user.getStatus() == 0 ){
            holder. userStatus.setText("无效");
        }else if(user.getStatus() == 1){
            holder. userStatus.setText("有效");
        }else if(user.getStatus() == 2){
            holder. userStatus.setText("已入账");
        }
        holder. buyPrice.setText(""+user.getPayment());
        // The rebate is shown as a percentage, so 10 becomes 分成比例：10%.
        holder.buyPercentage.setText("分成比例："+user.getRebate()+"%");
        holder.profitPrice.setText(""+user.getAmount());
        // Prefixing an empty string turns the value into text, and a null value prints as null.
        holder.buyTime.setText(""+user.getCreateTime());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView userAvatar;
        TextView userName;
        TextView userStatus;
        TextView buyPrice;
        TextView buyPercentage;
        TextView profitPrice;
        TextView buyTime;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            userAvatar = itemView.findViewById(R.id.item_avatar);
            userName = itemView.findViewById(R.id.user_name);
            userStatus = itemView.findViewById(R.id.item_status);
            buyPrice = itemView.findViewById(R.id.item_buy_price);
            buyPercentage = itemView.findViewById(R.id.item_num_buy);
            profitPrice = itemView.findViewById(R.id.item_get_price);
            buyTime = itemView.findViewById(R.id.item_num_time);

        }
    }
}
