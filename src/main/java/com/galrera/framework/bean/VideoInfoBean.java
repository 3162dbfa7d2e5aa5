/*
 * Read-only summary of one video: id, title and cover image. videoId is text, so compare it with
 * equals.
 */
package com.galrera.framework.bean;

public class VideoInfoBean {
    private String videoId;
    private String title;
    private String coverImage;

    public String getVideoId() {
        return videoId;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverImage() {
        return coverImage;
    }
}
