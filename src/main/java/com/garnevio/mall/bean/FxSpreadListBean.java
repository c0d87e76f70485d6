/*
 * Holds records of promoted people, each with promoteeName, promoteeAvatar, promoteTime and
 * amount, all kept as the sent strings. Unlike FxIncomeBean, it has no pages field next to the
 * records.
 */
package com.garnevio.mall.bean;

import java.util.List;

public class FxSpreadListBean extends BaseBean {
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
            private String promoteeName;
            private String promoteeAvatar;
            private String promoteTime;
            /**
             * A string, so an amount like "0.00" stays text until something parses it.
             */
            private String amount;

            public String getPromoteeName() {
                return promoteeName;
            }

            public String getPromoteeAvatar() {
                return promoteeAvatar;
            }

            public String getPromoteTime() {
                return promoteTime;
            }

            public String getAmount() {
                return amount;
            }
        }
    }
}
