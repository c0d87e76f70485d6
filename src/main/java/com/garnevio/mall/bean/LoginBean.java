/*
 * Holds a token and a userId, both strings, inside result. result is null when that key is absent,
 * so the code has to check it before calling getToken.
 */
package com.garnevio.mall.bean;

public class LoginBean extends BaseBean {
    private ResultDTO result;

    public ResultDTO getResult() {
        return result;
    }

    public static class ResultDTO {
        private String token;
        private String userId;

        public String getToken() {
            return token;
        }

        public String getUserId() {
            return userId;
        }
    }
}
