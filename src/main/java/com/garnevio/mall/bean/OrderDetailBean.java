/*
 * Holds one order's products, each with skuImg, skuName, specParam, skuNum and a price string. Its
 * ProductListDTO is close to FxOrderCenterBean's but names the money field price instead of
 * payPrice, so under Gson one cannot stand in for the other without losing that value.
 */
package com.garnevio.mall.bean;

import java.util.List;

public class OrderDetailBean extends BaseBean {
    private ResultDTO result;

    public ResultDTO getResult() {
        return result;
    }

    public static class ResultDTO {
        private List<ProductListDTO> productList;

        public List<ProductListDTO> getProductList() {
            return productList;
        }

        public static class ProductListDTO {
            private String skuImg;
            private String skuName;
            private String specParam;
            private int skuNum;
            private String price;

            public String getSkuImg() {
                return skuImg;
            }

            public String getSkuName() {
                return skuName;
            }

            public String getSpecParam() {
                return specParam;
            }

            public int getSkuNum() {
                return skuNum;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
