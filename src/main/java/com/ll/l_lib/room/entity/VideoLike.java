package com.ll.l_lib.room.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Whether a course is liked, one row per course in the `VideoLike` table; `pid` is the key, so
 * inserting a like for a course already stored is a conflict. `like` is 1 for liked, 0 otherwise.
 */
@Entity
public class VideoLike {
    @PrimaryKey
    @NonNull
    private String pid;

    private String title;

    private int like;

    /**
     * As in Video, Room fills rows through this constructor, so each parameter name must equal its
     * field's name.
     */
    public VideoLike(@NonNull String pid, String title, int like) {
        this.pid = pid;
        this.title = title;
        this.like = like;
    }

    @NonNull
    public String getPid() {
        return pid;
    }

    public String getTitle() {
        return title;
    }

    public int getLike() {
        return like;
    }
}
