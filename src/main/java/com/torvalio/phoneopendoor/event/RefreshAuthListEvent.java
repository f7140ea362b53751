package com.torvalio.phoneopendoor.event;

//刷新我的授权列表事件
public class RefreshAuthListEvent extends MessageEvent {}
