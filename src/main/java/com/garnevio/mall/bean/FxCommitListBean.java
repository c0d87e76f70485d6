/*
 * Holds records under result.records, each with an amount, a time, a state and a note, all
 * strings, next to an int pages. When parsed with Gson, as RetrofitClient sets up, pages is 0
 * whenever the key is absent.
 */
package com.garnevio.mall.bean;

import java.util.List;

public class FxCommitListBean extends BaseBean {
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
            private String amount;
            private String time;
            private String state;
            private String note;

            public String getAmount() {
                return amount;
            }

            public String getTime() {
                return time;
            }

            public String getState() {
                return state;
            }

            public String getNote() {
                return note;
            }
        }
    }
}
