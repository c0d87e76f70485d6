/*
 * A response listing message records of SystemMessageBean's record type, each with a title,
 * content and creation time.
 */
package com.garnevio.mall.bean;

import java.util.List;

public class UserMessageBean extends BaseBean {
    private ResultDTO result;

    public ResultDTO getResult() {
        return result;
    }

    public static class ResultDTO {
        private List<SystemMessageBean.ResultDTO.RecordsDTO> records;

        public List<SystemMessageBean.ResultDTO.RecordsDTO> getRecords() {
            return records;
        }
    }
}
