/*
 * Lists saved delivery addresses in a RecyclerView, one row per address showing name, phone, the
 * joined address and a default marker. Each row has three actions: edit opens
 * ChangeAddressActivity with the row's data, delete reports the address id, and select reports the
 * whole row as a JSON string. Delete and select go through the SelectAddress listener. setContext
 * and setSelectAddress have to be called before rows are created or clicked, because inflation and
 * the callbacks use those fields.
 */
package com.garnevio.mall.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.garnevio.mall.R;
import com.garnevio.mall.bean.AddressListBean;
import com.garnevio.mall.ui.activity.ChangeAddressActivity;

import java.util.ArrayList;
import java.util.List;

public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.ViewHolder> {
    private Context context;
    private List<AddressListBean.ResultDTO> mData = new ArrayList<>();
    private SelectAddress selectAddress;

    /**
     * Keeps the given list itself, not a copy, and redraws every row.
     */
    public void setData(List<AddressListBean.ResultDTO> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_address_list_adapter, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final AddressListBean.ResultDTO resultDTO = mData.get(position);
        holder.itemName.setText(resultDTO.getName());
        holder.itemPhone.setText(resultDTO.getPhone());
        // The four parts are joined without separators; for example, province "P", city "C",
        // district "D" and detail "No. 5" show as "PCDNo. 5".
        final String s = resultDTO.getProvince() + resultDTO.getCity() + resultDTO.getDistrict() + resultDTO.getDetail();
        Log.d("AddressListAdapter", "onBindViewHolder: --------" + s);
        holder.itemAddress.setText(s);
        // Only the value 1 marks the default address; any other value hides the marker.
        if (resultDTO.getIsDefault() == 1) {
            holder.itemDefault.setVisibility(View.VISIBLE);
        } else {
            holder.itemDefault.setVisibility(View.GONE);
        }
        holder.itemChangeAddress.setOnClickListener(view -> {
            Intent intent = new Intent(context, ChangeAddressActivity.class);
            // The row's data object is passed whole as an extra named "changData".
            intent.putExtra("changData", resultDTO);
            context.startActivity(intent);
        });
        holder.itemDelAddress.setOnClickListener(view -> {
            selectAddress.delAddress(resultDTO.getId());
        });
        holder.selectAddressBtn.setOnClickListener(view -> {
            // Gson turns the row into a JSON string, so the listener receives text rather than the
            // object.
            String s1 = new Gson().toJson(resultDTO);
            selectAddress.onClick(s1);
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView itemName, itemPhone, itemAddress, itemDefault, itemChangeAddress, itemDelAddress;
        LinearLayout selectAddressBtn;

        public ViewHolder(View itemView) {
            super(itemView);
            itemName = itemView.findViewById(R.id.item_address_name);
            itemPhone = itemView.findViewById(R.id.item_address_mobile);
            itemAddress = itemView.findViewById(R.id.item_address);
            itemDefault = itemView.findViewById(R.id.item_default_show);
            itemChangeAddress = itemView.findViewById(R.id.change_address);
            itemDelAddress = itemView.findViewById(R.id.del_address);
            selectAddressBtn=itemView.findViewById(R.id.select_address_item_btn);

        }
    }


    public void setSelectAddress(SelectAddress selectAddress) {
        this.selectAddress = selectAddress;
    }

    /**
     * Implemented by the screen that owns the list: delAddress receives the address id and onClick
     * receives the chosen row as JSON.
     */
    public interface SelectAddress {
        void delAddress(String addId);

        void onClick(String address);
    }

}
