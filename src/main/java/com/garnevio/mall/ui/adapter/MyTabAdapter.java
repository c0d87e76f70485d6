/*
 * Lays out a list of tabs, each a row with an icon and a name, and reports the id of a pressed tab
 * through the selectTab callback. The host sets the context, the callback and the list. The list
 * replaces the previous one and redraws all rows.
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
import com.garnevio.mall.bean.MoreTabBean;

import java.util.ArrayList;
import java.util.List;

public class MyTabAdapter extends RecyclerView.Adapter<MyTabAdapter.ViewHolder> {

    /**
     * Starts empty, so getItemCount is 0 until setList supplies a list, which must not be null.
     */
    private List<MoreTabBean.ResultDTO> mList = new ArrayList<>();
    private Context context;
    private selectTab mSelectTab;

    public void setSelectTab(selectTab selectTab) {
        mSelectTab = selectTab;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setList(List<MoreTabBean.ResultDTO> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_more_tab_adapter, parent, false);
        return new ViewHolder(view);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        MoreTabBean.ResultDTO resultDTO = mList.get(i);
        // If the icon fails to load, Glide shows the fen_xiao_icon drawable in its place, so a
        // failed icon still leaves a picture.
        Glide.with(context).load(resultDTO.getIcon()).error(R.drawable.fen_xiao_icon).into(holder.imageView);
        holder.itemTab.setText(resultDTO.getName());
        // The callback receives the tab's id as typeId and is called without a null check, so
        // setSelectTab must be called before any tab is pressed.
        holder.itemBtn.setOnClickListener(view -> mSelectTab.onClick(resultDTO.getId()));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemBtn;
        ImageView imageView;
        TextView itemTab;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemBtn = itemView.findViewById(R.id.item_click);
            imageView = itemView.findViewById(R.id.item_image);
            itemTab = itemView.findViewById(R.id.item_title);
        }
    }
    public interface selectTab {
        void onClick(String typeId);
    }
}
