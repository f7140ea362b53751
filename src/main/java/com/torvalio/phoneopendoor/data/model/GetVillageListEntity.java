/*
 * Serializable holder of one village, its card image and its doors, so a village can go into a
 * Bundle. Each DoorsBean also carries two local flags, select and open, with setters that screens
 * use to mark doors.
 */
package com.torvalio.phoneopendoor.data.model;

import java.io.Serializable;
import java.util.List;

/**
 * A village with the doors the user may open.
 */
public class GetVillageListEntity implements Serializable {
    private int id;
    private String name;
    private String img; // card background URL
    private List<DoorsBean> doors;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public List<DoorsBean> getDoors() {
        return doors;
    }

    public static class DoorsBean implements Serializable {
        private int id;
        private String name;
        /**
         * Both flags are non-transient, so they travel with the village when it is serialized.
         */
        private boolean select; // local: picked
        private boolean open; // local: opened here

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * The only reply field with a setter, so a door's name can be changed in place.
         */
        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public boolean isOpen() {
            return open;
        }

        public void setOpen(boolean open) {
            this.open = open;
        }
    }
}
