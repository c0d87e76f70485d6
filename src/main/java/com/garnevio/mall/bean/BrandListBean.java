/*
 * Holds a list of brands under result.records, each with an id, a name and a bannerImg. RecordsDTO
 * is also the base of BrandRecoBean.ResultDTO, so any field added here appears in that answer's
 * items as well.
 */
package com.garnevio.mall.bean;

import java.util.List;

public class BrandListBean extends BaseBean {
    private ResultDTO result;

    public ResultDTO getResult() {
        return result;
    }

    public static class ResultDTO {
        private List<RecordsDTO> records;

        public List<RecordsDTO> getRecords() {
            return records;
        }

        public static class RecordsDTO {
            private String id;
            private String name;
            private String bannerImg;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getBannerImg() {
                return bannerImg;
            }
        }
    }
}
