/*
 * Flat record of seven Strings, error and message beside id, img_id, imgurl, cotent and status,
 * with plain accessors and no nested types; each field reads null until set.
 */
package com.demo.gatheredhui.entity;

public class ApplyforEntity {
    /**
     * A String rather than a number or flag, so tests on it must compare text with equals, not ==.
     */
    private String error;
    private String message;
    private String id;
    private String img_id;
    private String imgurl;
    private String cotent;
    private String status;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg_id() {
        return img_id;
    }

    public void setImg_id(String img_id) {
        this.img_id = img_id;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getCotent() {
        return cotent;
    }

    public void setCotent(String cotent) {
        this.cotent = cotent;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
