/*
 * A response whose result gives a promoted flag, a total count as an int and a total payment kept
 * as a string rather than a number.
 */
package com.garnevio.mall.bean;

public class TeamCenterBean extends BaseBean {
    private ResultDTO result;

    public ResultDTO getResult() {
        return result;
    }

    public static class ResultDTO {
        private boolean promoted;
        private int totalCount;
        private String totalPayment;

        public boolean isPromoted() {
            return promoted;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public String getTotalPayment() {
            return totalPayment;
        }
    }
}
