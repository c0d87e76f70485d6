/*
 * Holds products under result.records. Its RecordsDTO adds nothing to StarProductBean's record but
 * gives this list its own type name.
 */
package com.garnevio.mall.bean;

import java.util.List;

public class CollectionListBean extends BaseBean {
    private ResultDTO result;

    public ResultDTO getResult() {
        return result;
    }

    public static class ResultDTO {
        private List<RecordsDTO> records;

        public List<RecordsDTO> getRecords() {
            return records;
        }

        public static class RecordsDTO extends StarProductBean.ResultDTO.RecordsDTO {
        }
    }
}
