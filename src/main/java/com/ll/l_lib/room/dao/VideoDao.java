package com.ll.l_lib.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.ll.l_lib.room.entity.Video;
import com.ll.l_lib.room.entity.VideoLike;

import java.util.List;

/**
 * Course videos and course likes. The blocking calls must run off the main thread; the LiveData
 * queries follow every change to the `videolike` table.
 */
@Dao
public interface VideoDao {
    // A vid already stored fails the call and none of its videos are kept.
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insert(Video... videos);

    // A pid already stored is skipped and keeps its stored like.
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertLike(VideoLike... videoLikes);

    /**
     * Matched by the pid primary key; a pid not yet stored changes no row and raises no error.
     */
    @Update
    void updateVideoLike(VideoLike like);

    /**
     * Smallest weight first; videos with equal weight come back in no fixed order.
     */
    @Query("select * from video where pid = :pid order by weight asc")
    List<Video> getList(String pid);

    /**
     * The LiveData holds null while no row has this pid.
     */
    @Query("select * from videolike where pid=:pid")
    LiveData<VideoLike> getLikeByPid(String pid);

    /**
     * `like` is quoted because LIKE is an SQL keyword; only rows with like exactly 1 are listed.
     */
    @Query("select * from videolike where `like`=1 ")
    LiveData<List<VideoLike>> getLikeList();
}
