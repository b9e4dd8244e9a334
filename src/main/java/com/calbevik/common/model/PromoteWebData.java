/*
 * Holds the home-screen promotion entrance: two int switches, an image and a link. With only
 * getters and private fields, its values can arrive only through reflection, for example JSON
 * parsing.
 */
package com.calbevik.common.model;

/** Promotion entrance of the home screen (CApplication.getPromoteWebData()). */
public class PromoteWebData {
    private int entranceSwitch;
    private String photo;
    private int mediaSwitch;
    private String putLink;

    public int getEntranceSwitch() {
        return entranceSwitch;
    }

    public String getPhoto() {
        return photo;
    }

    public int getMediaSwitch() {
        return mediaSwitch;
    }

    public String getPutLink() {
        return putLink;
    }
}
