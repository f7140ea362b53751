package com.torvalio.phoneopendoor.event;

//刷新我的fragment事件
public class RefreshMineFraEvent extends MessageEvent {}
