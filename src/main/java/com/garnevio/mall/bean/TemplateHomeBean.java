/*
 * Nested types for a home-page layout. An advertise block holds two string lists, a store block
 * has a title, an image and products, and three product types reuse HomeOneBean's
 * ProductSpuVoListDTO fields unchanged. The outer class declares no result field or getter of its
 * own.
 */
package com.garnevio.mall.bean;

import java.util.List;

public class TemplateHomeBean extends BaseBean {
    public static class ResultDTO {
        public static class AdvertiseDTO {
            private List<String> imgList;
            /**
             * Kept beside imgList; nothing here makes the two lists the same length.
             */
            private List<String> skipIdList;

            public List<String> getImgList() {
                return imgList;
            }

            public List<String> getSkipIdList() {
                return skipIdList;
            }
        }

        public static class StoreProductListDTO {
            private String title;
            private String img;
            private List<ProductListDTO> productList;

            public String getTitle() {
                return title;
            }

            public String getImg() {
                return img;
            }

            public List<ProductListDTO> getProductList() {
                return productList;
            }

            /**
             * An empty subclass that carries exactly the parent's fields under its own name.
             */
            public static class ProductListDTO extends HomeOneBean.ResultDTO.ProductSpuVoListDTO {
            }
        }

        public static class GuessLikeListDTO extends HomeOneBean.ResultDTO.ProductSpuVoListDTO {
        }

        public static class BestsellingGoodsDTO extends HomeOneBean.ResultDTO.ProductSpuVoListDTO {
        }

        public static class ImitateListDTO {
            private String id;
            private String img;

            public String getId() {
                return id;
            }

            public String getImg() {
                return img;
            }
        }
    }
}
