package com.calbevik.common.ad.myinterface;

public interface IntersititialAdListener {

    void adLoaded();

    void adLoadFail();

    void adClose();
}
