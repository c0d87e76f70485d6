/*
 * Shows the distribution centre as titled sections, each with a four-column grid of its modules.
 * Each holder builds its grid and ItemModeAdapter once, using the outer context. Each bind then
 * only swaps the title and the module list. setContext must therefore be called before the first
 * holder is created.
 */
package com.garnevio.mall.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnevio.mall.R;
import com.garnevio.mall.bean.FxCentreBean;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 分销中心
 */

public class FxCenterAdapter extends RecyclerView.Adapter<FxCenterAdapter.ViewHolder> {
    /**
     * Starts empty. setList swaps in the caller's list and redraws every section, and a null list
     * makes getItemCount throw.
     */
    private List<FxCentreBean.ResultDTO> mList = new ArrayList<>();
    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    public void setList(List<FxCentreBean.ResultDTO> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_fx_center_adapter, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FxCentreBean.ResultDTO resultDTO = mList.get(position);
        holder.itemTitle.setText(resultDTO.getName());
        // Handing the module list to the holder's own adapter refreshes the grid without
        // rebuilding its layout manager.
        holder.modeAdapter.setModuleListDTOS(resultDTO.getModuleList());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView itemTitle;
        RecyclerView itemModeRv;
        // each row keeps its own grid adapter so recycled rows show their own modules
        ItemModeAdapter modeAdapter;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemTitle = itemView.findViewById(R.id.item_title);
            itemModeRv = itemView.findViewById(R.id.item_mode_rv);

            // Four modules fit in each grid row, so six modules fill one row and two cells of the
            // next.
            GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
            itemModeRv.setLayoutManager(layoutManager);

            modeAdapter = new ItemModeAdapter();
            itemModeRv.setAdapter(modeAdapter);
            modeAdapter.setContext(context);
        }
    }

    public interface ItemOnClick{
        void onClick();
    }
}
