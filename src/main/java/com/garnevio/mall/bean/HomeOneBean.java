/*
 * Holds six lists from one answer: advertisement slides, subjects that each wrap a product list,
 * product groups, a product list, big brands with their own products, and logo brands. Product
 * entries share one shape, ProductSpuVoListDTO, which is reused by subjects, big-brand products
 * and ProductDetailBean's brand list, so a field added there appears in all four places. Any of
 * the six lists is null when its key is missing, so a reader has to check it before iterating.
 */
package com.garnevio.mall.bean;

import java.util.List;

public class HomeOneBean extends BaseBean {
    private ResultDTO result;

    public ResultDTO getResult() {
        return result;
    }

    public static class ResultDTO {
        private List<AdvertiseVoListDTO> advertiseVoList;
        private List<SubjectVoListDTO> subjectVoList;
        private List<ProductGroupVoListDTO> productGroupVoList;
        private List<ProductSpuVoListDTO> productSpuVoList;
        private List<BigBrandListDTO> bigBrandList;
        private List<LogoBrandListDTO> logoBrandList;

        public List<AdvertiseVoListDTO> getAdvertiseVoList() {
            return advertiseVoList;
        }

        public List<SubjectVoListDTO> getSubjectVoList() {
            return subjectVoList;
        }

        public List<ProductGroupVoListDTO> getProductGroupVoList() {
            return productGroupVoList;
        }

        public List<ProductSpuVoListDTO> getProductSpuVoList() {
            return productSpuVoList;
        }

        public List<BigBrandListDTO> getBigBrandList() {
            return bigBrandList;
        }

        public List<LogoBrandListDTO> getLogoBrandList() {
            return logoBrandList;
        }

        /**
         * One slide: a picture and a title, plus skipType and skipId, which are kept here only as
         * raw values and are not interpreted.
         */
        public static class AdvertiseVoListDTO {
            private String pic;
            private int skipType;
            private String skipId;
            private String title;

            public String getPic() {
                return pic;
            }

            public int getSkipType() {
                return skipType;
            }

            public String getSkipId() {
                return skipId;
            }

            public String getTitle() {
                return title;
            }
        }

        /**
         * Wraps only a product list; any other key of a subject in the answer has no field here
         * and is not kept.
         */
        public static class SubjectVoListDTO {
            private List<ProductSpuVoListDTO> productSpuVoList;

            public List<ProductSpuVoListDTO> getProductSpuVoList() {
                return productSpuVoList;
            }
        }

        /**
         * One group with an id, a name and an image, all strings, so the id is passed on as text.
         */
        public static class ProductGroupVoListDTO {
            private String id;
            private String groupName;
            private String groupImg;

            public String getId() {
                return id;
            }

            public String getGroupName() {
                return groupName;
            }

            public String getGroupImg() {
                return groupImg;
            }
        }

        /**
         * The shared product shape. price, vipPrice and recommend are strings, so "99.00" keeps
         * its trailing zeros and a missing price is null rather than 0.
         */
        public static class ProductSpuVoListDTO {
            private String id;
            private String productName;
            private String productImg;
            private String price;
            private String vipPrice;
            private String recommend;

            public String getId() {
                return id;
            }

            public String getProductName() {
                return productName;
            }

            public String getProductImg() {
                return productImg;
            }

            public String getPrice() {
                return price;
            }

            public String getVipPrice() {
                return vipPrice;
            }

            public String getRecommend() {
                return recommend;
            }
        }

        /**
         * A brand with its banner and its own products. ProductListDTO adds nothing to
         * ProductSpuVoListDTO but is a distinct type, so a List of it cannot be passed where
         * List<ProductSpuVoListDTO> is expected without a wildcard.
         */
        public static class BigBrandListDTO {
            private String id;
            private String bannerImg;
            private List<ProductListDTO> productList;

            public String getId() {
                return id;
            }

            public String getBannerImg() {
                return bannerImg;
            }

            public List<ProductListDTO> getProductList() {
                return productList;
            }

            public static class ProductListDTO extends ProductSpuVoListDTO {
            }
        }

        /**
         * Keeps only bannerImg, unlike BigBrandListDTO, which also has an id and products.
         */
        public static class LogoBrandListDTO {
            private String bannerImg;

            public String getBannerImg() {
                return bannerImg;
            }
        }
    }
}
