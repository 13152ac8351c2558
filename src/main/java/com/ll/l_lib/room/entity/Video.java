package com.ll.l_lib.room.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One course video as stored in the `Video` table; `vid` is the key, so a second row with the
 * same vid is a conflict. Fields are declared in the table's column order.
 */
@Entity
public class Video {
    /**
     * Room needs a non-null primary key, so a null vid cannot be stored.
     */
    @PrimaryKey
    @NonNull
    private String vid;

    // The course (type id) the video belongs to; getList selects by it.
    private String pid;

    private String title;

    private String desc;

    private String url;

    private String badge;

    // Sort key inside a course, smallest first.
    private int weight;

    private String img;

    private int status;

    private int like;

    /**
     * The fields are private with no setters, so Room fills rows through this constructor,
     * matching each parameter to the field of the same name; renaming a parameter breaks that.
     */
    public Video(@NonNull String vid, String pid, String title, String desc, String url, String badge,
                 int weight, String img, int status, int like) {
        this.vid = vid;
        this.pid = pid;
        this.title = title;
        this.desc = desc;
        this.url = url;
        this.badge = badge;
        this.weight = weight;
        this.img = img;
        this.status = status;
        this.like = like;
    }

    @NonNull
    public String getVid() {
        return vid;
    }

    public String getPid() {
        return pid;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getUrl() {
        return url;
    }

    public String getBadge() {
        return badge;
    }

    public int getWeight() {
        return weight;
    }

    public String getImg() {
        return img;
    }

    public int getStatus() {
        return status;
    }

    public int getLike() {
        return like;
    }
}
