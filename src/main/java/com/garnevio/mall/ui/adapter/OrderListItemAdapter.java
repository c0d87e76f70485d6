package com.garnevio.mall.ui.adapter;

import com.garnevio.mall.bean.FxOrderCenterBean;

import java.util.List;

/**
 * The product lines of one order in the order lists: the same rows as the distributor's orders.
 */
public class OrderListItemAdapter extends ItemCommodityAdapter {

    public void setmList(List<FxOrderCenterBean.ResultDTO.RecordsDTO.ProductListDTO> mList, String orderId) {
        setProductListDTOS(mList);
    }
}
