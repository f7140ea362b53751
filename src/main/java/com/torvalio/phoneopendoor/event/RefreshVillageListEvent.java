package com.torvalio.phoneopendoor.event;

//刷新我的社区列表事件
public class RefreshVillageListEvent extends MessageEvent {}
