/*
 * Holds one top tab's title and whether that tab may open a drop-down menu.
 */
package com.torvalio.core.widget.simpleDropMenu.bean;

/**
 * 主页顶部tab menu
 */
public class TabMenuBean {
    public String title;//标题
    public boolean canDropDown;//是否可展示对应的menu菜单

    public TabMenuBean(String title, boolean canDropDown) {
        this.title = title;
        this.canDropDown = canDropDown;
    }
}
