/*
 * Declares ResultDTO, a product line with a name, an image, an int skuNum, a specParam, and
 * productPrice and distbPrice as strings. The outer class itself keeps only the inherited code and
 * message.
 */
package com.garnevio.mall.bean;

public class FxIncomeDetailBean extends BaseBean {
    public static class ResultDTO {
        private String productName;
        private String productImg;
        private int skuNum;
        private String specParam;
        private String productPrice;
        private String distbPrice;

        public String getProductName() {
            return productName;
        }

        public String getProductImg() {
            return productImg;
        }

        public int getSkuNum() {
            return skuNum;
        }

        public String getSpecParam() {
            return specParam;
        }

        public String getProductPrice() {
            return productPrice;
        }

        public String getDistbPrice() {
            return distbPrice;
        }
    }
}
