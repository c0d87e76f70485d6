/*
 * Holds orders under result.records. Each order has an orderId, ints for orderStatus, refundStatus
 * and alertType, a store name and picture, a totalNum, strings for postage, payment and coupon,
 * and a productList.
 */
package com.garnevio.mall.bean;

import java.util.List;

public class OrderListBean extends BaseBean {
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
            private String orderId;
            /**
             * orderStatus, refundStatus and alertType are ints, so under Gson a missing key reads
             * as 0 and cannot be told apart from a 0 that was sent.
             */
            private int orderStatus;
            private String companyName;
            private String companyPic;
            private int totalNum;
            private String totalPostage;
            private String payPrice;
            private String couponPrice;
            private int refundStatus;
            private int alertType;
            /**
             * Typed with FxOrderCenterBean's ProductListDTO, so each line carries payPrice rather
             * than OrderDetailBean's price, and any change to that nested class changes this list
             * too.
             */
            private List<FxOrderCenterBean.ResultDTO.RecordsDTO.ProductListDTO> productList;

            public String getOrderId() {
                return orderId;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public String getCompanyName() {
                return companyName;
            }

            public String getCompanyPic() {
                return companyPic;
            }

            public int getTotalNum() {
                return totalNum;
            }

            public String getTotalPostage() {
                return totalPostage;
            }

            public String getPayPrice() {
                return payPrice;
            }

            public String getCouponPrice() {
                return couponPrice;
            }

            public int getRefundStatus() {
                return refundStatus;
            }

            public int getAlertType() {
                return alertType;
            }

            public List<FxOrderCenterBean.ResultDTO.RecordsDTO.ProductListDTO> getProductList() {
                return productList;
            }
        }
    }
}
