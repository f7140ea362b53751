/*
 * Immutable event carrying a picked image path and a type string; subscribers check the type so
 * only the screen that asked reacts.
 */
package com.torvalio.phoneopendoor.event;

//图片已选择事件: img 为本地路径, type 为查看类型(userAvatar / cardBackground)
public class RefreshImgEvent extends MessageEvent {
    private String img;
    private String type;

    public RefreshImgEvent(String img, String type) {
        this.img = img;
        this.type = type;
    }

    public String getImg() {
        return img;
    }

    public String getType() {
        return type;
    }
}
