/*
 * Builds the home feed as one RecyclerView made of four fixed section rows followed by one row per
 * "pieces" product. getItemViewType maps each position to a type, onCreateViewHolder inflates the
 * matching section layout and holder, and onBindViewHolder hands that section its list. setData
 * fills the section lists from one HomeOneBean.ResultDTO, and setPiecesList fills the product rows
 * separately. Both methods redraw everything. setContext must come first, since the inflater it
 * creates is used for every row.
 */
package com.garnevio.mall.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garnevio.mall.R;
import com.garnevio.mall.bean.HomeOneBean;
import com.garnevio.mall.bean.StarProductBean;
import com.garnevio.mall.ui.homeholder.HomeFiveViewHolder;
import com.garnevio.mall.ui.homeholder.HomeFourViewHolder;
import com.garnevio.mall.ui.homeholder.HomeOneViewHolder;
import com.garnevio.mall.ui.homeholder.HomeSixViewHolder;
import com.garnevio.mall.ui.homeholder.HomeTwoViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These view types are tied to positions: 0 to 3 hold the fixed sections, and 4 onward are
     * product rows.
     */
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;

    /**
     * Each list starts empty so the adapter can be shown before any data arrives. The setters then
     * replace these lists with the caller's references.
     */
    private List<HomeOneBean.ResultDTO.AdvertiseVoListDTO> bannerList = new ArrayList<>();
    private List<HomeOneBean.ResultDTO.SubjectVoListDTO> subjectList = new ArrayList<>();
    private List<HomeOneBean.ResultDTO.ProductGroupVoListDTO> proList = new ArrayList<>();
    private List<HomeOneBean.ResultDTO.ProductSpuVoListDTO> featureList = new ArrayList<>();
    private List<HomeOneBean.ResultDTO.BigBrandListDTO> brandList = new ArrayList<>();
    private List<HomeOneBean.ResultDTO.LogoBrandListDTO> logoList = new ArrayList<>();
    private List<StarProductBean.ResultDTO.RecordsDTO> piecesList = new ArrayList<>();

    private Context mContext;
    private LayoutInflater inflater;


    public HomeAdapter() {

    }

    /**
     * Replaces all six section lists at once but leaves piecesList alone, so the product rows keep
     * their current data until setPiecesList is called.
     */
    public void setData(HomeOneBean.ResultDTO resultDTO) {
        bannerList = resultDTO.getAdvertiseVoList();
        subjectList = resultDTO.getSubjectVoList();
        proList = resultDTO.getProductGroupVoList();
        featureList = resultDTO.getProductSpuVoList();
        brandList = resultDTO.getBigBrandList();
        //品牌logo
        logoList = resultDTO.getLogoBrandList();
        notifyDataSetChanged();
    }

    /**
     * The row count is piecesList.size() + 4, so this call changes the number of rows and not just
     * their content.
     */
    public void setPiecesList(List<StarProductBean.ResultDTO.RecordsDTO> list) {
        this.piecesList = list;
        notifyDataSetChanged();
    }

    /**
     * inflater is created only here, so onCreateViewHolder depends on this call having been made
     * first.
     */
    public void setContext(Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder class numbering does not follow the type numbers: TYPE_3 uses
        // HomeFourViewHolder, TYPE_4 uses HomeFiveViewHolder and TYPE_5 uses HomeSixViewHolder.
        // The bind casts below have to match this mapping.
        switch (viewType) {
            case TYPE_1:
                return new HomeOneViewHolder(inflater.inflate(R.layout.item_home_fragment_banner, parent, false));
            case TYPE_2:
                return new HomeTwoViewHolder(inflater.inflate(R.layout.item_home_fragment_hot, parent, false));
            case TYPE_3:
                return new HomeFourViewHolder(inflater.inflate(R.layout.item_home_fragment_tab_list, parent, false));
            case TYPE_4:
                return new HomeFiveViewHolder(inflater.inflate(R.layout.item_home_fragment_brands, parent, false));
            case TYPE_5:
                return new HomeSixViewHolder(inflater.inflate(R.layout.item_home_fragment_pieces_list, parent, false));
        }
        // getItemViewType only ever returns TYPE_1 to TYPE_5, so this return is reached only if a
        // new type is added without a case.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The view type is derived again from the position, and each case then casts holder to the
        // class that onCreateViewHolder created for that type.
        int viewType = getItemViewType(position);
        // the first four rows are fixed sections; the rest index into piecesList
        int realPosition = holder.getLayoutPosition() - 4;
        switch (viewType) {
            // The banner case binds unconditionally and also receives proList. The other fixed
            // sections skip binding when their list is empty.
            case TYPE_1:
                //banner
                ((HomeOneViewHolder) holder).bindHolder1(mContext,bannerList,proList);
                break;
            case TYPE_2:
                //精选专题
                if (subjectList.size() > 0) {
                    ((HomeTwoViewHolder) holder).bindHolder2(mContext,subjectList);
                }
                break;
            case TYPE_3:
                //精选
                //品牌logo
                if (featureList.size() > 0) {
                    ((HomeFourViewHolder) holder).bindHolder4(mContext,featureList,logoList);
                }
                break;
            case TYPE_4:
                // An empty or null brand list leaves this holder unbound, so it shows whatever its
                // inflated layout holds.
                if (brandList != null && brandList.size() > 0) {
                    ((HomeFiveViewHolder) holder).bindHolder5(mContext, brandList);
                }
                break;
            // TYPE_5 occurs only at positions 4 and above, so realPosition is never negative here.
            // For example, layout position 4 reads piecesList index 0, and position 9 reads index
            // 5.
            case TYPE_5:
                ((HomeSixViewHolder) holder).bindHolder6(mContext, piecesList.get(realPosition));
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The four fixed sections are always counted. For example, 10 pieces give 14 rows, and an
        // empty piecesList still gives 4 rows.
        return piecesList.size() + 4;
    }

    @Override
    public int getItemViewType(int position) {
        // This must stay consistent with the offset of 4 in onBindViewHolder and in getItemCount.
        if (position == 0) {
            return TYPE_1;
        } else if (position == 1) {
            return TYPE_2;
        } else if (position == 2) {
            return TYPE_3;
        } else if (position == 3) {
            return TYPE_4;
        } else {
            return TYPE_5;
        }
    }

}
