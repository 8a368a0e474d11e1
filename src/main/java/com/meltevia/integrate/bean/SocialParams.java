/*
 * Carries one social request from MelteviaSDK.socialPlugin to the channel, and the answer comes
 * back through SDKHelper to SocialCallBack. The fields are independent and unchecked, which of
 * them matter depends on code, and any left unset stay null, with code at 0.
 */
package com.meltevia.integrate.bean;

import java.util.List;

/**
 * A share or invitation. code 1-10 picks the platform call; photoPath is an image file.
 */
public class SocialParams {

    private int code;
    /**
     * A path here can be decoded with PhotoUtils.getBitmapByFilePath, which gives null when the
     * path is null or names no regular file.
     */
    private String photoPath;
    private String mediaTag;
    private String exInfo;
    private String desc;
    private String title;
    private String url;
    private String mediaUrl;
    private String objectId;
    private List<String> friendList;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public String getMediaTag() {
        return mediaTag;
    }

    public void setMediaTag(String mediaTag) {
        this.mediaTag = mediaTag;
    }

    public String getExInfo() {
        return exInfo;
    }

    public void setExInfo(String exInfo) {
        this.exInfo = exInfo;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public List<String> getFriendList() {
        return friendList;
    }

    /**
     * Keeps the caller's list itself, not a copy, so changes made to that list after this call are
     * seen by whoever reads the params later.
     */
    public void setFriendList(List<String> friendList) {
        this.friendList = friendList;
    }
}
