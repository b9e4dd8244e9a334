package com.calbevik.common.model;

/** EventBus event of the module (MineFragment subscribes to it). */
public class EventData {
}
