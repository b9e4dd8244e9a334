package com.calbevik.common.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** A chat bubble of AIActivity: type 1 from the AI, type 2 from the user. */
public class AIData implements MultiItemEntity {
    private int type;
    private String content;

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
