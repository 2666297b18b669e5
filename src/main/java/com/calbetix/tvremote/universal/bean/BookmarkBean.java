package com.calbetix.tvremote.universal.bean;

import org.litepal.crud.LitePalSupport;

/**
 * A bookmark tile of the web grid, stored by LitePal. An empty address is the "Add" tile.
 */
public class BookmarkBean extends LitePalSupport {
    private String name;
    private String address;
    private boolean isCollect;
    private boolean isUserCreate;

    public BookmarkBean() {
    }

    public BookmarkBean(String name, String address, boolean isCollect, boolean isUserCreate) {
        this.name = name;
        this.address = address;
        this.isCollect = isCollect;
        this.isUserCreate = isUserCreate;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public boolean isCollect() {
        return isCollect;
    }

    public boolean isUserCreate() {
        return isUserCreate;
    }
}
