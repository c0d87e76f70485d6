/*
 * Shows a parcel tracking timeline. Each row holds a step's description and time, plus an icon
 * chosen from the step's status label. Data arrives through setData, which replaces the list and
 * redraws everything. setContext must come first, because inflation uses the stored context rather
 * than the parent's.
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

import com.garnevio.mall.R;
import com.garnevio.mall.bean.OrderExpressBean;

import java.util.ArrayList;
import java.util.List;

public class LogisticsAdapter extends RecyclerView.Adapter<LogisticsAdapter.ViewHolder> {
    private Context context;
    private List<OrderExpressBean.ResultDTO.DataDTO> mData = new ArrayList<>();

    /**
     * Stores the given list itself rather than a copy. A null list would throw in getItemCount, so
     * clear the view with an empty list instead.
     */
    public void setData(List<OrderExpressBean.ResultDTO.DataDTO> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_experess_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OrderExpressBean.ResultDTO.DataDTO dataDTO = mData.get(position);
        // Both text fields are set on every bind, so a recycled row never keeps the previous
        // step's description or time.
        holder.expressText.setText(dataDTO.getContext());
        holder.expressTime.setText(dataDTO.getTime());
        // A null status is switched on as "null". Only these four exact labels set an icon. Any
        // other status shows none, not the icon from the row's previous bind.
        switch (String.valueOf(dataDTO.getStatus())) {
            case "在途":
                holder.imageIcon.setImageResource(R.drawable.yuan_icon);
                break;
            case "派件":
                holder.imageIcon.setImageResource(R.drawable.paijian_icon);
                break;
            case "揽收":
                holder.imageIcon.setImageResource(R.drawable.lanshou_icon);
                break;
            case "签收":
                holder.imageIcon.setImageResource(R.drawable.qianshou_icon);
                break;
            default:
                holder.imageIcon.setImageDrawable(null);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Reads the size directly, so mData must be a list and never null.
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageIcon;
        TextView expressText, expressTime;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageIcon = itemView.findViewById(R.id.express_icon);
            expressText = itemView.findViewById(R.id.express_text);
            expressTime = itemView.findViewById(R.id.express_time);
        }
    }
}
