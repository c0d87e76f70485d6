/*
 * Lists coupons in a dialog, showing each coupon's amount, minimum spend, title and validity
 * period, and colors each card by its status string. Status "0" gets the claimable look with the
 * 领取 label and a tap handler, and status "1" gets the claimed look. setStatus applies a new status
 * to one row: on the next bind it is written into that row's bean, and all rows are redrawn. Taps
 * go out through the SelectCoupon callback as the coupon id and then the position, so the host
 * learns both the coupon and the row.
 */
package com.garnevio.mall.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garnevio.mall.R;
import com.garnevio.mall.bean.CommodityCouponListBean;

import java.util.ArrayList;
import java.util.List;

public class DialogCouponAdapter extends RecyclerView.Adapter<DialogCouponAdapter.ViewHolder> {

    private List<CommodityCouponListBean.ResultDTO> mList = new ArrayList<>();
    private Context mContext;

    /**
     * Pending status override. The empty string means there is no override, so binding changes no
     * bean.
     */
    private String mStatus = "";
    /**
     * Row whose bean receives mStatus. It defaults to 0, which matters only once mStatus is
     * non-empty.
     */
    private int mPos = 0 ;

    public void setContext(Context context) {
        this.mContext = context;
    }

    public void setList(List<CommodityCouponListBean.ResultDTO> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    /**
     * For example, setStatus("1", 2) makes the next bind of row 2 store "1" in its bean, so that
     * card switches to the claimed look and loses its tap handler. The override applies on every
     * later bind until another call replaces it, and the bean keeps the stored status after that.
     */
    public void setStatus(String status,int pos){
        mStatus = status;
        mPos = pos;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_dialog_adapter, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CommodityCouponListBean.ResultDTO couponBean = mList.get(position);

        // Amounts are cast to int before display, which drops any fraction. A price of 5.9 shows
        // 5, and a minimum of 99.5 shows 满99元使用.
        holder.itemPrice.setText(""+(int)couponBean.getCouponPrice());
        holder.itemUserMiniPrice.setText("满"+(int)couponBean.getUseMinPrice()+"元使用");
        holder.itemCouponTitle.setText(couponBean.getCouponTitle());
        holder.itemTime.setText(couponBean.getStartTime()+" - "+couponBean.getEndTime());
        // This runs before the switch so that the overridden status decides how this bind looks.
        if(!mStatus.equals("") && mPos == position){
            couponBean.setStatus(mStatus);
        }
        // Only "0" and "1" are handled. Any other status leaves the colors and text the recycled
        // view last had. The listener a recycled view had is cleared, so only claimable rows claim.
        holder.itemBtn.setOnClickListener(null);
        switch (couponBean.getStatus()){
            case "0":
                holder.itemLeftView.setBackgroundResource(R.drawable.item_coupon_left_bg);
                holder.itemRightView.setImageResource(R.drawable.item_coupon_right_bg);
                holder.itemStatus.setText("领取");

                holder.itemPriceIcon.setTextColor(Color.parseColor("#FFFFFF"));
                holder.itemPrice.setTextColor(Color.parseColor("#FFFFFF"));
                holder.itemUserMiniPrice.setTextColor(Color.parseColor("#FFFFFF"));
                holder.itemCouponTitle.setTextColor(Color.parseColor("#FFFFFF"));
                holder.itemTime.setTextColor(Color.parseColor("#FFFFFF"));

                // onClick receives the coupon id first, then onPosition receives the bound
                // position. selectCoupon must be set by the time of the tap.
                holder.itemBtn.setOnClickListener(v -> {
                    selectCoupon.onClick(couponBean.getCouponId());
                    selectCoupon.onPosition(position);
                });
                break;
            case "1":
                holder.itemLeftView.setBackgroundResource(R.drawable.item_coupon2_left_bg);
                holder.itemRightView.setImageResource(R.drawable.item_coupon2_right_bg);
                holder.itemStatus.setText("已领取");

                holder.itemPriceIcon.setTextColor(Color.parseColor("#503098"));
                holder.itemPrice.setTextColor(Color.parseColor("#503098"));
                holder.itemUserMiniPrice.setTextColor(Color.parseColor("#503098"));
                holder.itemCouponTitle.setTextColor(Color.parseColor("#503098"));
                holder.itemTime.setTextColor(Color.parseColor("#503098"));

                break;

        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        LinearLayout itemBtn;
        LinearLayout itemLeftView;
        TextView itemPriceIcon;
        TextView itemPrice;
        TextView itemUserMiniPrice;
        TextView itemCouponTitle;
        TextView itemStatus;
        TextView itemTime;
        ImageView itemRightView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemBtn = itemView.findViewById(R.id.item_dialog_coupon_btn);
            itemLeftView = itemView.findViewById(R.id.item_dialog_bg_left);
            itemPriceIcon = itemView.findViewById(R.id.item_dialog_icon);
            itemPrice = itemView.findViewById(R.id.item_dialog_couponPrice);
            itemUserMiniPrice = itemView.findViewById(R.id.item_dialog_useMinPrice);
            itemCouponTitle = itemView.findViewById(R.id.item_dialog_couponTitle);
            itemTime = itemView.findViewById(R.id.item_dialog_coupon_time);
            itemStatus = itemView.findViewById(R.id.item_dialog_status);
            itemRightView = itemView.findViewById(R.id.item_dialog_bg_right);
        }
    }

    /**
     * Receives claim taps and is set through setSelectCoupon.
     */
    private SelectCoupon selectCoupon;

    public interface SelectCoupon{
        void onClick(String couponId);

        void onPosition(int position);
    }

    public void setSelectCoupon(SelectCoupon selectCoupon) {
        this.selectCoupon = selectCoupon;
    }
}
