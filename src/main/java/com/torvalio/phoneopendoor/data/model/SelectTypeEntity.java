/*
 * Holds one picker choice. The select flag is the only mutable field, so a list can toggle choices
 * in place while text and extra stay fixed.
 */
package com.torvalio.phoneopendoor.data.model;

/**
 * One choice of a picker list: shown text, selection flag and the value it stands for.
 */
public class SelectTypeEntity {
    private String text;
    private boolean select;
    private String extra;

    /**
     * extra is kept apart from text so a shown label can carry a different value.
     */
    public SelectTypeEntity(String text, boolean select, String extra) {
        this.text = text;
        this.select = select;
        this.extra = extra;
    }

    /**
     * The text is its own value.
     */
    public SelectTypeEntity(String text, boolean select) {
        this(text, select, text);
    }

    public String getText() {
        return text;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getExtra() {
        return extra;
    }
}
