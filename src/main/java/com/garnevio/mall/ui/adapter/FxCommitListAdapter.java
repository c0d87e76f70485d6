/*
 * Lists withdrawal records, each with its amount, its time and a status label colored by state.
 * Records arrive through setmList, which redraws all rows. A Context arrives through setContext
 * and is used both to inflate rows and to build the reason dialog. For the states that carry a
 * reason, tapping the label opens showDialog with the record's note.
 */
package com.garnevio.mall.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.garnevio.mall.R;
import com.garnevio.mall.bean.FxCommitListBean;

import java.util.ArrayList;
import java.util.List;

public class FxCommitListAdapter extends RecyclerView.Adapter<FxCommitListAdapter.ViewHolder> {

    /**
     * Starts empty. setmList replaces it with the caller's list, and a null list makes
     * getItemCount throw.
     */
    private List<FxCommitListBean.ResultDTO.RecordsDTO> mList = new ArrayList<>();
    private Context context;

    public void setmList(List<FxCommitListBean.ResultDTO.RecordsDTO> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_fx_detailed_adapter, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FxCommitListBean.ResultDTO.RecordsDTO recordsDTO = mList.get(position);
        // The amount is appended after the ￥ sign as Java prints it.
        holder.commitNum.setText("￥"+recordsDTO.getAmount());
        holder.commitTime.setText(recordsDTO.getTime());

        // States "0", "10" and "11" are in progress or done and use #E0488F. States "-1", "20" and
        // "12" carry a reason and use #E8605D. Any other state leaves the text the recycled row
        // last had. The listener a recycled row had is cleared, so other states open no dialog.
        holder.commitStatus.setOnClickListener(null);
        // The state is compared as a string, so it matches only its exact text: "10" matches but
        // "010" does not. A null state makes the switch throw a NullPointerException.
        switch (recordsDTO.getState()){
            case "0":
                holder.commitStatus.setText("提现审核");
                holder.commitStatus.setTextColor(Color.parseColor("#E0488F"));
                break;
            case "10":
                holder.commitStatus.setText("提现发放");
                holder.commitStatus.setTextColor(Color.parseColor("#E0488F"));
                break;
            case "11":
                holder.commitStatus.setText("提现成功");
                holder.commitStatus.setTextColor(Color.parseColor("#E0488F"));
                break;
            case "-1":
                holder.commitStatus.setText("提现无效 | 查看原因");
                holder.commitStatus.setTextColor(Color.parseColor("#E8605D"));
                // The lambda captures the record bound here and reads its note only when the label
                // is tapped.
                holder.commitStatus.setOnClickListener(view -> {
                    showDialog(recordsDTO.getNote());
                });
                break;
            case "20":
                holder.commitStatus.setText("提现驳回 | 查看原因");
                holder.commitStatus.setTextColor(Color.parseColor("#E8605D"));
                holder.commitStatus.setOnClickListener(view -> {
                    showDialog(recordsDTO.getNote());
                });
                break;
            case "12":
                holder.commitStatus.setText("提现失败 | 查看原因");
                holder.commitStatus.setTextColor(Color.parseColor("#E8605D"));
                holder.commitStatus.setOnClickListener(view -> {
                    showDialog(recordsDTO.getNote());
                });
                break;

        }
    }

    /**
     * Builds an AlertDialog titled 提示 with a single button that only dismisses it. The AppCompat
     * builder needs a context with an AppCompat theme, such as an Activity.
     */
    private void showDialog(String msg) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setTitle("提示")
                .setMessage(msg)
                .setPositiveButton("确定", ((dialog1, which) -> {
                    dialog1.dismiss();
                })).create().show();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        TextView commitNum;
        TextView commitTime;
        TextView commitStatus;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            commitNum = itemView.findViewById(R.id.item_commit_num);
            commitTime = itemView.findViewById(R.id.item_commit_time);
            commitStatus = itemView.findViewById(R.id.item_commit_status);
        }
    }
}
