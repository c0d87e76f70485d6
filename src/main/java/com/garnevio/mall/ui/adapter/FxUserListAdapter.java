/*
 * Shows a list of promotee records, one row per record, with the row layout inflated from
 * mContext. setContext must be called before the RecyclerView lays out any row, because both
 * onCreateViewHolder and onBindViewHolder read mContext. setList replaces the backing list and
 * redraws every row. Each row loads the avatar through Glide with a circle crop, falling back to a
 * default drawable on error, and fills in the name, the time and the signed amount.
 */
package com.garnevio.mall.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.garnevio.mall.R;
import com.garnevio.mall.bean.FxSpreadListBean;

import java.util.ArrayList;
import java.util.List;

public class FxUserListAdapter extends RecyclerView.Adapter<FxUserListAdapter.ViewHolder> {

    /**
     * Starts empty so getItemCount returns 0 until setList runs. setList then keeps the caller's
     * list reference rather than a copy, so the row count follows that list.
     */
    private List<FxSpreadListBean.ResultDTO.RecordsDTO> mList = new ArrayList<>();
    private Context mContext;

    public FxUserListAdapter() {

    }

    /**
     * Uses notifyDataSetChanged, so every visible row is rebound even if only a few records
     * changed.
     */
    public void setList(List<FxSpreadListBean.ResultDTO.RecordsDTO> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_profit_list_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FxSpreadListBean.ResultDTO.RecordsDTO bean = mList.get(position);
        // Only the first row shows the title header. The else branch is still needed because a
        // recycled holder can arrive with the header left visible from an earlier bind at position
        // 0.
        if (position == 0) {
            holder.itemTitleView.setVisibility(View.VISIBLE);
        } else {
            holder.itemTitleView.setVisibility(View.GONE);
        }
        // If the avatar load fails, user_image_icon is shown instead. The circle crop is applied
        // as a bitmap transform, so it also shapes the loaded avatar.
        Glide.with(mContext)
                .load(bean.getPromoteeAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .error(R.drawable.user_image_icon)
                .into(holder.userAvatar);
        holder.userName.setText(bean.getPromoteeName());
        holder.itemTime.setText(bean.getPromoteTime());
        // The amount is printed with a leading plus sign, so an amount of 12.5 shows as "+12.5".
        holder.itemPrice.setText("+" + bean.getAmount());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemTitleView;
        ImageView userAvatar;
        TextView userName;
        TextView itemTime;
        TextView itemPrice;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemTitleView = itemView.findViewById(R.id.title_view_item);
            userAvatar = itemView.findViewById(R.id.item_avatar);
            userName = itemView.findViewById(R.id.item_user_name);
            itemTime = itemView.findViewById(R.id.item_time);
            itemPrice = itemView.findViewById(R.id.item_price);
        }
    }
}
