/*
 * Builds the brand page as one RecyclerView with three row kinds: a banner at position 0, a
 * recommendation row at position 1, and one row per brand after that. getItemViewType maps a
 * position to its kind, onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder hands each holder either a whole list or a single brand. The three lists are
 * set separately, and each setter redraws everything. setContext must come before any row is
 * created, because it builds the inflater.
 */
package com.garnevio.mall.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garnevio.mall.R;
import com.garnevio.mall.bean.BrandBannerBean;
import com.garnevio.mall.bean.BrandListBean;
import com.garnevio.mall.bean.BrandRecoBean;
import com.garnevio.mall.ui.brandholder.BrandOneViewHolder;
import com.garnevio.mall.ui.brandholder.BrandThreeViewHolder;
import com.garnevio.mall.ui.brandholder.BrandTwoViewHolder;

import java.util.ArrayList;
import java.util.List;

public class BrandAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row kind of the banner at position 0.
     */
    public static final int BRAND_TYPE_1 = 1;
    /**
     * Row kind of the recommendation row at position 1.
     */
    public static final int BRAND_TYPE_2 = 2;
    /**
     * Row kind of each brand row from position 2 on.
     */
    public static final int BRAND_TYPE_3 = 3;

    private Context context;
    /**
     * Created in setContext; onCreateViewHolder uses it for all three layouts.
     */
    private LayoutInflater inflater;
    private List<BrandBannerBean.ResultDTO> bannerList = new ArrayList<>();
    private List<BrandRecoBean.ResultDTO> recList = new ArrayList<>();
    private List<BrandListBean.ResultDTO.RecordsDTO> brandList = new ArrayList<>();

    public void setData(List<BrandBannerBean.ResultDTO> bannerList) {
        this.bannerList = bannerList;
        notifyDataSetChanged();
    }

    public void setRecList(List<BrandRecoBean.ResultDTO> recList) {
        this.recList = recList;
        notifyDataSetChanged();
    }

    public void setBrandList(List<BrandListBean.ResultDTO.RecordsDTO> brandList) {
        this.brandList = brandList;
        notifyDataSetChanged();
    }


    public void setContext(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case BRAND_TYPE_1:
                view = inflater.inflate(R.layout.item_brand_fragment_banner, parent, false);
                holder = new BrandOneViewHolder(view);
                break;
            case BRAND_TYPE_2:
                view = inflater.inflate(R.layout.item_brand_fragment_one, parent, false);
                holder = new BrandTwoViewHolder(view);
                break;
            case BRAND_TYPE_3:
                view = inflater.inflate(R.layout.item_brand_fragment_two, parent, false);
                holder = new BrandThreeViewHolder(view);
                break;

        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        // the first two rows are the banner and the recommendations
        final int viewHolderPosition = holder.getLayoutPosition()-2;
        switch (itemViewType) {
            case BRAND_TYPE_1:
                BrandOneViewHolder oneViewHolder = (BrandOneViewHolder) holder;
                // The banner and recommendation holders each receive their whole list rather than
                // one element.
                oneViewHolder.bindHolder1(context, bannerList);
                break;
            case BRAND_TYPE_2:
                BrandTwoViewHolder twoViewHolder = (BrandTwoViewHolder) holder;
                twoViewHolder.bindHolder2(context, recList);
                break;
            case BRAND_TYPE_3:
                BrandThreeViewHolder threeViewHolder = (BrandThreeViewHolder) holder;
                // Brand rows start at position 2, so position 2 reads brand 0 and position 5 reads
                // brand 3.
                threeViewHolder.bindHolder3(context,brandList.get(viewHolderPosition));
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Two fixed rows come before the brands, so an empty brand list still yields the banner
        // and recommendation rows, and 10 brands give 12 rows.
        return brandList.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 and 1 are fixed; every later position is a brand row.
        if (position == 0) {
            return BRAND_TYPE_1;
        } else if (position == 1) {
            return BRAND_TYPE_2;
        }
        return BRAND_TYPE_3;
    }
}
