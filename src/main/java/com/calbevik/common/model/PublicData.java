package com.calbevik.common.model;

import com.calbevik.common.net.ResultBase;

/** A reply that carries only the code and message. */
public class PublicData extends ResultBase<Object> {
}
