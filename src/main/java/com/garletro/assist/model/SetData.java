/*
 * Immutable settings-row entry holding an icon resource id, a display name and a path. All three
 * are fixed in the constructor and exposed only through getters.
 */
package com.garletro.assist.model;

/**
 * 设置页条目
 */
public class SetData {
    private int iconId;
    private String name;
    //网页地址
    private String path;

    public SetData(int iconId, String name, String path) {
        this.iconId = iconId;
        this.name = name;
        this.path = path;
    }

    public int getIconId() {
        return iconId;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
