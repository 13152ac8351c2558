package com.ll.l_lib.room;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.ll.l_lib.room.dao.VideoDao;
import com.ll.l_lib.room.entity.Video;
import com.ll.l_lib.room.entity.VideoLike;

/**
 * The library's store of course videos and likes. Open it with
 * {@code Room.databaseBuilder(context, AppDatabase.class, name).build()}; Room finds the
 * implementation {@link AppDatabase_Impl} by name.
 */
@Database(entities = {Video.class, VideoLike.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    // Version 1 with no migrations: changing an entity changes the identity hash, so opening an
    // existing file then fails.
    public abstract VideoDao videoDao();
}
