/*
 * Holds one user's profile: username, nickname, avatar and realName, plus the id, name and picture
 * of a company. All of these are strings, and any missing key leaves null, so a missing nickname
 * reaches the screen as null unless the reader substitutes something.
 */
package com.garnevio.mall.bean;

public class InfoBean extends BaseBean {
    private ResultDTO result;

    public ResultDTO getResult() {
        return result;
    }

    public static class ResultDTO {
        private String username;
        private String nickname;
        private String avatar;
        private String realName;
        private String companyId;
        private String companyName;
        private String companyPic;

        public String getUsername() {
            return username;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getRealName() {
            return realName;
        }

        public String getCompanyId() {
            return companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getCompanyPic() {
            return companyPic;
        }
    }
}
