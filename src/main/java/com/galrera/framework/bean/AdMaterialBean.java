/*
 * Read-only record of one ad material, with cover image, link, description and duration. Nothing
 * assigns its fields, so they hold only what a deserializer writes.
 */
package com.galrera.framework.bean;

public class AdMaterialBean {
    private String coverImage;
    private String link;
    private String materialDesc;
    /**
     * duration is boxed, so it reads null rather than 0 when absent.
     */
    private Integer duration;

    public String getCoverImage() {
        return coverImage;
    }

    public String getLink() {
        return link;
    }

    public String getMaterialDesc() {
        return materialDesc;
    }

    public Integer getDuration() {
        return duration;
    }
}
