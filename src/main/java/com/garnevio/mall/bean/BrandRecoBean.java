/*
 * Holds a flat list of brands that reuse BrandListBean's record fields unchanged.
 */
package com.garnevio.mall.bean;

import java.util.List;

public class BrandRecoBean extends BaseBean {
    private List<ResultDTO> result;

    public List<ResultDTO> getResult() {
        return result;
    }

    public static class ResultDTO extends BrandListBean.ResultDTO.RecordsDTO {
    }
}
