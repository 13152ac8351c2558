package com.piano.xiuzcommonlibrary.bean;

import org.litepal.crud.LitePalSupport;

/**
 * A video the user collected ({@code collect} 1) or watched ({@code record} 1), kept in the
 * LitePal database and looked up by {@code vid}.
 */
public class VideoRecord extends LitePalSupport {
    /**
     * LitePal stores each field as a column. collect and record are separate flags, 1 for set, so
     * one row can mark a video both collected and watched.
     */
    private String vid;
    private int collect;
    private int record;

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }

    public int getRecord() {
        return record;
    }

    public void setRecord(int record) {
        this.record = record;
    }
}
