/*
 * Common base type for the app's EventBus event classes, carrying no data.
 */
package com.torvalio.phoneopendoor.event;

/**
 * 用于eventBus事件的容器基类
 */
public class MessageEvent {

    public MessageEvent(){}
}
