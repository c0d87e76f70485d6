/*
 * Holds coupons with a title, an amount, a minimum spend, and start and end times. The same
 * ResultDTO also types CouponListBean's items, so both answers change together.
 */
package com.garnevio.mall.bean;

import java.util.List;

public class CommodityCouponListBean extends BaseBean {
    private List<ResultDTO> result;

    public List<ResultDTO> getResult() {
        return result;
    }

    public static class ResultDTO {
        private String couponId;
        private String couponTitle;
        private double couponPrice;
        private double useMinPrice;
        private String startTime;
        private String endTime;
        private String status;

        public String getCouponId() {
            return couponId;
        }

        public String getCouponTitle() {
            return couponTitle;
        }

        public double getCouponPrice() {
            return couponPrice;
        }

        public double getUseMinPrice() {
            return useMinPrice;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getStatus() {
            return status;
        }

        /**
         * The only setter here, so status is the one field that can differ from what was parsed.
         */
        public void setStatus(String status) {
            this.status = status;
        }
    }
}
