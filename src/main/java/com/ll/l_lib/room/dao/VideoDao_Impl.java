/*
 * Stores Video rows and VideoLike rows through Room. Writes go through three statement adapters
 * built once in the constructor, and insert, insertLike and updateVideoLike each wrap their
 * adapter call in a transaction so a failing batch leaves nothing behind. getList reads
 * synchronously on the caller's thread, while getLikeByPid and getLikeList return LiveData that
 * re-runs its query whenever the videolike table is marked changed. Nullable strings are bound as
 * SQL NULL and the int fields with bindLong.
 */
package com.ll.l_lib.room.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ll.l_lib.room.entity.Video;
import com.ll.l_lib.room.entity.VideoLike;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VideoDao_Impl implements VideoDao {
    private final RoomDatabase db;

    private final EntityInsertionAdapter<Video> insertionAdapterOfVideo;

    private final EntityInsertionAdapter<VideoLike> insertionAdapterOfVideoLike;

    private final EntityDeletionOrUpdateAdapter<VideoLike> updateAdapterOfVideoLike;

    public VideoDao_Impl(RoomDatabase database) {
        this.db = database;
        // OR ABORT makes a constraint conflict throw and undo that statement; since insert never
        // reaches setTransactionSuccessful after the throw, rows earlier in the same call are
        // rolled back too.
        this.insertionAdapterOfVideo = new EntityInsertionAdapter<Video>(database) {
            public String createQuery() {
                return "INSERT OR ABORT INTO `Video` (`vid`,`pid`,`title`,`desc`,`url`,`badge`,`weight`,`img`,`status`,`like`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            // Placeholder positions follow the column list in createQuery, so adding a column
            // needs a matching index here; weight, status and like are ints widened by bindLong.
            public void bind(SupportSQLiteStatement statement, Video video) {
                if (video.getVid() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, video.getVid());
                }

                if (video.getPid() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, video.getPid());
                }

                if (video.getTitle() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, video.getTitle());
                }

                if (video.getDesc() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, video.getDesc());
                }

                if (video.getUrl() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, video.getUrl());
                }

                if (video.getBadge() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, video.getBadge());
                }

                statement.bindLong(7, video.getWeight());
                if (video.getImg() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, video.getImg());
                }

                statement.bindLong(9, video.getStatus());
                statement.bindLong(10, video.getLike());
            }
        };
        // OR IGNORE skips a row that collides with a stored row on a unique or primary key without
        // raising an error, so the stored row is left as it was.
        this.insertionAdapterOfVideoLike = new EntityInsertionAdapter<VideoLike>(database) {
            public String createQuery() {
                return "INSERT OR IGNORE INTO `VideoLike` (`pid`,`title`,`like`) VALUES (?,?,?)";
            }

            public void bind(SupportSQLiteStatement statement, VideoLike like) {
                if (like.getPid() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, like.getPid());
                }

                if (like.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, like.getTitle());
                }

                statement.bindLong(3, like.getLike());
            }
        };
        // pid is bound both as the new value and as the WHERE key, so that column is rewritten
        // with its own value; an object with no stored row matches nothing and is not inserted.
        this.updateAdapterOfVideoLike = new EntityDeletionOrUpdateAdapter<VideoLike>(database) {
            public String createQuery() {
                return "UPDATE OR ABORT `VideoLike` SET `pid` = ?,`title` = ?,`like` = ? WHERE `pid` = ?";
            }

            public void bind(SupportSQLiteStatement statement, VideoLike like) {
                if (like.getPid() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, like.getPid());
                }

                if (like.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, like.getTitle());
                }

                statement.bindLong(3, like.getLike());
                // A null pid binds NULL here, and pid = NULL is never true in SQL, so such an
                // object updates no row.
                if (like.getPid() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, like.getPid());
                }

            }
        };
    }

    public void insert(Video... videos) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();

        try {
            this.insertionAdapterOfVideo.insert(videos);
            // Reached only when every row was inserted; if the adapter throws, endTransaction in
            // the finally block rolls the whole call back.
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }

    }

    public void insertLike(VideoLike... videoLikes) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();

        try {
            // Rows skipped by OR IGNORE are not failures, so the transaction still commits the
            // rest.
            this.insertionAdapterOfVideoLike.insert(videoLikes);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }

    }

    public void updateVideoLike(VideoLike like) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();

        try {
            // handle runs the UPDATE for this one object; matching zero rows is not an error and
            // the transaction still commits.
            this.updateAdapterOfVideoLike.handle(like);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }

    }

    public List<Video> getList(String pid) {
        // The second argument is the placeholder count; acquire takes a statement from Room's
        // pool, which is why the finally block releases it.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from video where pid = ? order by weight asc", 1);
        // pid = NULL matches no row, so getList(null) returns an empty list rather than the videos
        // whose pid is null.
        if (pid == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, pid);
        }

        this.db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.db, query, false, null);

        try {
            // Indexes are resolved by name once, before the loop, so a result missing any of these
            // columns fails here rather than per row.
            int vidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vid");
            int pidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pid");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int descIndex = CursorUtil.getColumnIndexOrThrow(cursor, "desc");
            int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int badgeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "badge");
            int weightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "weight");
            int imgIndex = CursorUtil.getColumnIndexOrThrow(cursor, "img");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int likeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "like");
            List<Video> list = new ArrayList<>(cursor.getCount());

            // Rows arrive in ascending weight; rows with equal weight have no defined order among
            // themselves.
            while(cursor.moveToNext()) {
                String vid = cursor.getString(vidIndex);
                String videoPid = cursor.getString(pidIndex);
                String title = cursor.getString(titleIndex);
                String desc = cursor.getString(descIndex);
                String url = cursor.getString(urlIndex);
                String badge = cursor.getString(badgeIndex);
                int weight = cursor.getInt(weightIndex);
                String img = cursor.getString(imgIndex);
                int status = cursor.getInt(statusIndex);
                int like = cursor.getInt(likeIndex);
                Video video = new Video(vid, videoPid, title, desc, url, badge, weight, img, status, like);
                list.add(video);
            }

            return list;
        } finally {
            // The cursor is closed before the query returns to the pool, on both the return and
            // the exception path.
            cursor.close();
            query.release();
        }
    }

    public LiveData<VideoLike> getLikeByPid(String pid) {
        // Bound once and reused on every re-run of call, so it cannot be released after a single
        // query.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select * from videolike where pid=?", 1);
        if (pid == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, pid);
        }

        // The LiveData runs call when it becomes active and again whenever Room marks videolike
        // changed, e.g. after insertLike or updateVideoLike; false means the query is not run
        // inside a transaction.
        return this.db.getInvalidationTracker().createLiveData(new String[]{"videolike"}, false, new Callable<VideoLike>() {
            // Release is tied to garbage collection of this callable, which lives as long as the
            // LiveData holding it.
            protected void finalize() {
                statement.release();
            }

            public VideoLike call() throws Exception {
                VideoLike result = null;
                Cursor cursor = DBUtil.query(VideoDao_Impl.this.db, statement, false, null);

                try {
                    int pidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pid");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int likeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "like");
                    // Only the first row is read; with no stored row for the pid the LiveData
                    // emits null.
                    if (cursor.moveToFirst()) {
                        String likePid = cursor.getString(pidIndex);
                        String title = cursor.getString(titleIndex);
                        int like = cursor.getInt(likeIndex);
                        VideoLike videoLike = new VideoLike(likePid, title, like);
                        result = videoLike;
                    }
                } finally {
                    cursor.close();
                }

                return result;
            }
        });
    }

    public LiveData<List<VideoLike>> getLikeList() {
        // Only rows whose like is exactly 1 are returned; a 0 or any other value is left out. No
        // placeholders, hence the count of 0.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select * from videolike where `like`=1 ", 0);
        // Re-runs on each videolike change, so setting like to 1 or back through updateVideoLike
        // adds or drops that entry in the next emitted list; no liked rows gives an empty list.
        return this.db.getInvalidationTracker().createLiveData(new String[]{"videolike"}, false, new Callable<List<VideoLike>>() {
            protected void finalize() {
                statement.release();
            }

            public List<VideoLike> call() throws Exception {
                Cursor cursor = DBUtil.query(VideoDao_Impl.this.db, statement, false, null);

                try {
                    int pidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pid");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int likeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "like");
                    List<VideoLike> list = new ArrayList<>(cursor.getCount());

                    while(cursor.moveToNext()) {
                        String pid = cursor.getString(pidIndex);
                        String title = cursor.getString(titleIndex);
                        int like = cursor.getInt(likeIndex);
                        VideoLike videoLike = new VideoLike(pid, title, like);
                        list.add(videoLike);
                    }

                    return list;
                } finally {
                    cursor.close();
                }
            }
        });
    }
}
