/*
 * Wraps a list of ContentBean records, each a mutable set of gradename, nickname and phone Strings
 * with plain accessors and no checks.
 */
package com.demo.gatheredhui.entity;

import java.util.List;

public class MyextendEntity {
    /**
     * Null until setContent runs; getContent returns that same list object, not a copy, so callers
     * share it and can change it.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean {
        private String gradename;
        private String nickname;
        private String phone;

        public String getGradename() {
            return gradename;
        }

        public void setGradename(String gradename) {
            this.gradename = gradename;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
