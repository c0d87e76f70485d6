/*
 * Shows up to nine picked pictures for an after-sale request, followed by an add tile while fewer
 * than nine are picked. Positions below the picture count are picture tiles and the next position
 * is the add tile. The view type decides which holder is built and bound. Taps go to the delPic
 * listener: a picture tap passes its position, and the add tile asks for more pictures.
 */
package com.garnevio.mall.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.garnevio.mall.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class AfterSaleAddPicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type of the trailing add tile.
     */
    private static final int ITEM_ADD_PIC = 0;
    /**
     * View type of a picture tile.
     */
    private static final int ITEM_PIC = 1;
    private Context context;
    private List<LocalMedia> selectList = new ArrayList<>();
    private delPic pic;

    public void setPic(delPic pic) {
        this.pic = pic;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setSelectList(List<LocalMedia> selectList) {
        this.selectList = selectList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        switch (viewType) {
            case ITEM_PIC:
                view = LayoutInflater.from(context).inflate(R.layout.item_after_sale_add_pic_adapter,
                        parent, false);
                // getItemViewType returns only ITEM_PIC or ITEM_ADD_PIC, and both cases replace
                // the null start value.
                viewHolder = new PicHolder(view);
                break;
            case ITEM_ADD_PIC:
                view = LayoutInflater.from(context).inflate(R.layout.item_after_sale_add_icon
                        , parent, false);
                viewHolder = new AddPicHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case ITEM_PIC:
                // Shows each chosen picture from its compressed file.
                RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(selectList.get(position).getCompressPath());
                PicHolder picHolder = (PicHolder) holder;
                requestBuilder.into(picHolder.deletePic);
                // The position is fixed when the row is bound. The full refresh after the callback
                // rebinds every row, so each listener gets the current position again.
                picHolder.deletePic.setOnClickListener(view -> {
                            pic.onClick(position);
                            notifyDataSetChanged();
                        }
                );

                break;
            case ITEM_ADD_PIC:
                AddPicHolder addPicHolder = (AddPicHolder) holder;
                addPicHolder.addPicBtn.setOnClickListener(view -> {
                    pic.onClickAdd();
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Below nine pictures, one extra row holds the add tile, so 3 pictures give 4 rows (0–2
        // pictures, 3 add). At nine pictures the count stops at nine and the add tile disappears.
        return selectList.size() < 9 ? selectList.size() + 1 : 9;
    }

    @Override
    public int getItemViewType(int position) {
        // With 2 pictures, for example, positions 0 and 1 are pictures and position 2 is the add
        // tile.
        if (position < selectList.size()) {
            return ITEM_PIC;
        }
        return ITEM_ADD_PIC;
    }

    private static class AddPicHolder extends RecyclerView.ViewHolder {

        private ImageView addPicBtn;

        public AddPicHolder(@NonNull View itemView) {
            super(itemView);
            addPicBtn = itemView.findViewById(R.id.item_add_pic_btn);
        }
    }

    private static class PicHolder extends RecyclerView.ViewHolder {

        private ImageView deletePic;


        public PicHolder(@NonNull View itemView) {
            super(itemView);
            deletePic = itemView.findViewById(R.id.delete_pic);

        }
    }

    /**
     * Implemented by the owning screen: onClick receives the tapped picture's position, and the
     * add tile calls onClickAdd.
     */
    public interface delPic {
        void onClick(int position);

        void onClickAdd();
    }
}
