/*
 * Binds a list of collected product records to RecyclerView rows. Each row shows the product
 * image, a second image loaded from the record's registration value, the name and a ￥-prefixed
 * price. The host supplies the context and records through setContext and setList, and a
 * SelectSuccessful callback through setSelectSuccessful. A press reports the product id to
 * toDetail, and a long press reports the row position to delOnClick, so the host decides what each
 * gesture does.
 */
package com.garnevio.mall.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garnevio.mall.R;
import com.garnevio.mall.bean.CollectionListBean;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionAdapter extends RecyclerView.Adapter<MyCollectionAdapter.ViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 before setList runs. setList swaps in the caller's
     * list object itself, and a null list would make getItemCount throw.
     */
    private List<CollectionListBean.ResultDTO.RecordsDTO> mList = new ArrayList<>();
    private Context context;

    public void setList(List<CollectionListBean.ResultDTO.RecordsDTO> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public void setContext(Context context) {
        this.context = context;
    }

    private SelectSuccessful selectSuccessful;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflation uses the context field rather than the parent's, so setContext must run before
        // the RecyclerView asks for its first row.
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_collection_adapter, parent, false);
        return new ViewHolder(view);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final @SuppressLint("RecyclerView") int i) {
        CollectionListBean.ResultDTO.RecordsDTO recordsDTO = mList.get(i);
        Glide.with(context).load(recordsDTO.getProductImg()).into(holder.itemCollectImage);
        Glide.with(context).load(recordsDTO.getRegistration()).into(holder.itemCollectCountry);
        holder.itemCollectName.setText(recordsDTO.getProductName());
        holder.itemCollectPrice.setText("￥" + recordsDTO.getPrice());
        // Both listeners call selectSuccessful with no null check, so the callback has to be set
        // before a row can be pressed. The long press passes the position captured when the row
        // was bound.
        holder.itemBtn.setOnLongClickListener(v -> {
                selectSuccessful.delOnClick(i);
                    // Returning true consumes the long press, so releasing it does not also click.
                    return true;
                }
        );
        holder.itemBtn.setOnClickListener(view -> {
            selectSuccessful.toDetail(recordsDTO.getId());
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView itemCollectImage;
        ImageView itemCollectCountry;
        TextView itemCollectName;
        TextView itemCollectPrice;
        LinearLayout itemBtn;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemCollectImage = itemView.findViewById(R.id.item_collect_image);
            itemCollectCountry = itemView.findViewById(R.id.item_collect_country);
            itemCollectName = itemView.findViewById(R.id.item_collect_name);
            itemCollectPrice = itemView.findViewById(R.id.item_collect_price);
            itemBtn = itemView.findViewById(R.id.item_collect_btn);
        }
    }
    public interface SelectSuccessful{
        void toDetail(String baseId);
        void delOnClick(int i);
    }

    public void setSelectSuccessful(SelectSuccessful callback) {
        //callback是外部接口的实现类对象
        selectSuccessful = callback;
    }
}
