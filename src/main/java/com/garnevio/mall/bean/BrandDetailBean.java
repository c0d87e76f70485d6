/*
 * Holds one brand's name and banner image together with its products. The products reuse
 * StarProductBean's record type, so a change there also changes how this answer is parsed.
 */
package com.garnevio.mall.bean;

import java.util.List;

public class BrandDetailBean extends BaseBean {
    private ResultDTO result;

    public ResultDTO getResult() {
        return result;
    }

    public static class ResultDTO {
        private String name;
        private String bannerImg;
        private List<StarProductBean.ResultDTO.RecordsDTO> productList;

        public String getName() {
            return name;
        }

        public String getBannerImg() {
            return bannerImg;
        }

        public List<StarProductBean.ResultDTO.RecordsDTO> getProductList() {
            return productList;
        }
    }
}
