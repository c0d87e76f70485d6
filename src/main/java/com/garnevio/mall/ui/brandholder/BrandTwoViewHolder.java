/*
 * Binds the recommended-brand row as a nested horizontal RecyclerView. Each bindHolder2 call sets
 * a new layout manager and an anonymous adapter over recList. Its rows are BrandThreeViewHolder
 * instances bound through bindBrand, so recommendations look and respond to taps the same way as
 * list brands.
 */
package com.garnevio.mall.ui.brandholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnevio.mall.R;
import com.garnevio.mall.bean.BrandRecoBean;

import java.util.List;

/**
 * Brand page row 1: the recommended brands, side by side, each shown like a brand row.
 */
public class BrandTwoViewHolder extends RecyclerView.ViewHolder {
    private RecyclerView recoRv;

    public BrandTwoViewHolder(@NonNull View view) {
        super(view);
        recoRv = view.findViewById(R.id.brand_reco_rv);
    }

    public void bindHolder2(Context context, List<BrandRecoBean.ResultDTO> recList) {
        // Horizontal and not reversed, so the first recommendation sits at the left.
        recoRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recoRv.setAdapter(new RecyclerView.Adapter<BrandThreeViewHolder>() {
            @NonNull
            @Override
            public BrandThreeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Inflated with the parent and attach set to false, so RecyclerView adds the view
                // itself.
                return new BrandThreeViewHolder(LayoutInflater.from(context).inflate(R.layout.item_brand_fragment_two, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull BrandThreeViewHolder holder, int position) {
                // Id, name and banner image are copied out of BrandRecoBean, because bindHolder3
                // accepts only the list record type.
                BrandRecoBean.ResultDTO brand = recList.get(position);
                holder.bindBrand(context, brand.getId(), brand.getName(), brand.getBannerImg());
            }

            @Override
            public int getItemCount() {
                // The adapter reads recList through its reference. A changed list is picked up
                // only on rebind, since no notify is sent.
                return recList.size();
            }
        });
    }
}
