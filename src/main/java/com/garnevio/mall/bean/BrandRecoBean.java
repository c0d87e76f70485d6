package com.garnevio.mall.bean;

import java.util.List;

public class BrandRecoBean extends BaseBean {
    private List<ResultDTO> result;

    public List<ResultDTO> getResult() {
        return result;
    }

    public static class ResultDTO {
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
