/*
 * Holds one product with an id, a name, an image, a price string, a collect flag, and brandDetails
 * whose list reuses HomeOneBean's product shape. collect is a primitive boolean, so under Gson an
 * answer without that key reads as false, the same as an explicit false.
 */
package com.garnevio.mall.bean;

import java.util.List;

public class ProductDetailBean extends BaseBean {
    private ResultDTO result;

    public ResultDTO getResult() {
        return result;
    }

    public static class ResultDTO {
        private String id;
        private String productName;
        private String productImg;
        private String price;
        private boolean collect;
        private BrandDetailsDTO brandDetails;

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

        public boolean isCollect() {
            return collect;
        }

        public BrandDetailsDTO getBrandDetails() {
            return brandDetails;
        }

        public static class BrandDetailsDTO {
            private List<ListDTO> list;

            public List<ListDTO> getList() {
                return list;
            }

            /**
             * Adds no fields to HomeOneBean's product entry; it only gives that type a name within
             * this answer.
             */
            public static class ListDTO extends HomeOneBean.ResultDTO.ProductSpuVoListDTO {
            }
        }
    }
}
