package com.calbetix.tvremote.universal.bean;

import org.litepal.crud.LitePalSupport;

/**
 * A visited web address, stored by LitePal.
 */
public class HistoryBean extends LitePalSupport {
    private String address;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
