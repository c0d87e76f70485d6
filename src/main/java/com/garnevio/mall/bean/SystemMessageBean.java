/*
 * A response carrying a list of message records, each with a title, content and a creation time
 * kept as a string. UserMessageBean reuses RecordsDTO for its list, so a change here alters both.
 */
package com.garnevio.mall.bean;

import java.util.List;

public class SystemMessageBean extends BaseBean {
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
            private String title;
            private String content;
            private String createTime;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
