/*
 * Holds a list of banners, each a picture string and a skipId string, both kept exactly as sent.
 */
package com.garnevio.mall.bean;

import java.util.List;

public class BrandBannerBean extends BaseBean {
    private List<ResultDTO> result;

    public List<ResultDTO> getResult() {
        return result;
    }

    public static class ResultDTO {
        private String pic;
        private String skipId;

        public String getPic() {
            return pic;
        }

        public String getSkipId() {
            return skipId;
        }
    }
}
