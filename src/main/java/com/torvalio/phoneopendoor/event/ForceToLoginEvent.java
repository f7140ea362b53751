package com.torvalio.phoneopendoor.event;

//强制退出登录事件
public class ForceToLoginEvent extends MessageEvent {}
