/*
 * Holds shipment tracking as a list of steps under result.data, each with a context text, a time
 * and a status, all strings. The list keeps the order of the sent array, and nothing here sorts it
 * by time.
 */
package com.garnevio.mall.bean;

import java.util.List;

public class OrderExpressBean extends BaseBean {
    private ResultDTO result;

    public ResultDTO getResult() {
        return result;
    }

    public static class ResultDTO {
        private List<DataDTO> data;

        public List<DataDTO> getData() {
            return data;
        }

        public static class DataDTO {
            private String context;
            private String time;
            private String status;

            public String getContext() {
                return context;
            }

            public String getTime() {
                return time;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
