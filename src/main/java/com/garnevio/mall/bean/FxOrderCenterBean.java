/*
 * Holds orders under result.records. Each order has an orderNo, an int orderStatus, a totalNum,
 * price strings for payment, freight and coupon, and a productList of lines. ProductListDTO is
 * also the product type of OrderListBean's records, so changing its fields changes both answers.
 */
package com.garnevio.mall.bean;

import java.util.List;

public class FxOrderCenterBean extends BaseBean {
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
            private String orderNo;
            private int orderStatus;
            /**
             * Stored apart from productList, so it is the sent count and is not recomputed from
             * the lines; lines with skuNum 2 and 3 show 5 here only if 5 was sent.
             */
            private int totalNum;
            private String payPrice;
            private String freightPrice;
            private String couponPrice;
            private List<ProductListDTO> productList;

            public String getOrderNo() {
                return orderNo;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public int getTotalNum() {
                return totalNum;
            }

            public String getPayPrice() {
                return payPrice;
            }

            public String getFreightPrice() {
                return freightPrice;
            }

            public String getCouponPrice() {
                return couponPrice;
            }

            public List<ProductListDTO> getProductList() {
                return productList;
            }

            public static class ProductListDTO {
                private String skuImg;
                private String skuName;
                private String specParam;
                private int skuNum;
                /**
                 * Each line's payPrice is a string, so summing lines means parsing each one first,
                 * for example "9.90" plus "5.10" gives 15.00.
                 */
                private String payPrice;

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

                public String getPayPrice() {
                    return payPrice;
                }
            }
        }
    }
}
