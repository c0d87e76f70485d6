/*
 * Holds income records, each with the promotee's name and avatar, an int status, and payment,
 * rebate, amount and createTime as strings, next to an int pages. The money fields stay strings,
 * so a value like "12.50" keeps the exact text that was sent, without rounding. Under Gson a
 * missing status or pages reads as 0, so a 0 cannot be told apart from an absent key.
 */
package com.garnevio.mall.bean;

import java.util.List;

public class FxIncomeBean extends BaseBean {
    private ResultDTO result;

    public ResultDTO getResult() {
        return result;
    }

    public static class ResultDTO {
        private List<RecordsDTO> records;
        private int pages;

        public List<RecordsDTO> getRecords() {
            return records;
        }

        public int getPages() {
            return pages;
        }

        public static class RecordsDTO {
            private String promoteeName;
            private String promoteeAvatar;
            private int status;
            private String payment;
            private String rebate;
            private String amount;
            private String createTime;

            public String getPromoteeName() {
                return promoteeName;
            }

            public String getPromoteeAvatar() {
                return promoteeAvatar;
            }

            public int getStatus() {
                return status;
            }

            public String getPayment() {
                return payment;
            }

            public String getRebate() {
                return rebate;
            }

            public String getAmount() {
                return amount;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
