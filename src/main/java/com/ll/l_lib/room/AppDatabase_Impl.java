/*
 * Builds the SQLite open helper that Room uses for AppDatabase. A RoomOpenHelper delegate creates
 * the Video, VideoLike and master tables, drops them on destructive migration, checks the schema
 * found in the file against the entities, and passes create, open and destructive-migration events
 * on to any registered callbacks. An invalidation tracker watches both tables for the DAO's
 * observers. clearAllTables empties both tables in one transaction, and videoDao lazily builds the
 * single DAO that is shared by all callers.
 */
package com.ll.l_lib.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.ll.l_lib.room.dao.VideoDao;
import com.ll.l_lib.room.dao.VideoDao_Impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database for AppDatabase: creates and checks the Video and VideoLike tables, tracks changes
 * to both, and hands out one VideoDao_Impl.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
    // Written into room_master_table on create and compared on every open, so a file made from
    // another schema is caught. It is the MD5 of the two CREATE TABLE statements below.
    private static final String IDENTITY_HASH = "0cff238d799bc01a069deee4b6a4b567";

    // volatile, so the double-checked creation in videoDao hands other threads a fully built DAO.
    private volatile VideoDao videoDao;

    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Delegate(1) carries schema version 1, matching @Database. The two IDENTITY_HASH
        // arguments are the identity hash and legacy hash that RoomOpenHelper compares with the
        // row in room_master_table.
        SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            public void createAllTables(SupportSQLiteDatabase db) {
                // Columns follow the entities' field order; the key columns make a second vid or
                // pid a conflict, which the DAO's ABORT or IGNORE then resolves.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Video` (`vid` TEXT NOT NULL, `pid` TEXT, `title` TEXT, `desc` TEXT, `url` TEXT, `badge` TEXT, `weight` INTEGER NOT NULL, `img` TEXT, `status` INTEGER NOT NULL, `like` INTEGER NOT NULL, PRIMARY KEY(`vid`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `VideoLike` (`pid` TEXT NOT NULL, `title` TEXT, `like` INTEGER NOT NULL, PRIMARY KEY(`pid`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The master table keeps a single row with id 42, and INSERT OR REPLACE keeps it
                // that way if the table is created again.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            // Runs when the open helper discards the schema, as on a destructive migration.
            // Callbacks are told only after both tables are gone.
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `Video`");
                db.execSQL("DROP TABLE IF EXISTS `VideoLike`");
                // mCallbacks is null when no callback was added to the builder, hence the check
                // here and in onCreate and onOpen.
                List<? extends RoomDatabase.Callback> callbacks = AppDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onDestructiveMigration(db);
                    }
                }

            }

            // Runs after createAllTables on a new file, so callbacks can seed data into tables
            // that already exist.
            public void onCreate(SupportSQLiteDatabase db) {
                List<? extends RoomDatabase.Callback> callbacks = AppDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onCreate(db);
                    }
                }

            }

            public void onOpen(SupportSQLiteDatabase db) {
                // Stores the opened database for RoomDatabase before the tracker and callbacks use
                // it.
                AppDatabase_Impl.this.mDatabase = db;
                // Installs the triggers that let the invalidation tracker see writes, which the
                // DAO's LiveData queries depend on.
                AppDatabase_Impl.this.internalInitInvalidationTracker(db);
                List<? extends RoomDatabase.Callback> callbacks = AppDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onOpen(db);
                    }
                }

            }

            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes triggers for full-text tables before a migration; none of the tables
                // here is a full-text table.
                DBUtil.dropFtsSyncTriggers(db);
            }

            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            // Compares the tables found in the file with the ones the entities describe; a
            // mismatch makes opening fail with both descriptions in the message.
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Each Column gives the name, SQL type, not-null flag, primary-key position and
                // default value. For example, vid is TEXT, not null, at key position 1, while pid
                // is nullable at position 0, meaning not part of the key.
                HashMap<String, TableInfo.Column> columnsOfVideo = new HashMap<>(10);
                columnsOfVideo.put("vid", new TableInfo.Column("vid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                columnsOfVideo.put("pid", new TableInfo.Column("pid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columnsOfVideo.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columnsOfVideo.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columnsOfVideo.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columnsOfVideo.put("badge", new TableInfo.Column("badge", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columnsOfVideo.put("weight", new TableInfo.Column("weight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columnsOfVideo.put("img", new TableInfo.Column("img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columnsOfVideo.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columnsOfVideo.put("like", new TableInfo.Column("like", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet<TableInfo.ForeignKey> foreignKeysOfVideo = new HashSet<>(0);
                HashSet<TableInfo.Index> indicesOfVideo = new HashSet<>(0);
                TableInfo infoOfVideo = new TableInfo("Video", columnsOfVideo, foreignKeysOfVideo, indicesOfVideo);
                // TableInfo.read describes the table actually in the file. equals compares
                // columns, foreign keys and indices; the last two are empty sets for both tables
                // here.
                TableInfo existingVideo = TableInfo.read(db, "Video");
                if (!infoOfVideo.equals(existingVideo)) {
                    return new RoomOpenHelper.ValidationResult(false, "Video(com.ll.l_lib.room.entity.Video).\n Expected:\n" + infoOfVideo + "\n Found:\n" + existingVideo);
                }

                HashMap<String, TableInfo.Column> columnsOfVideoLike = new HashMap<>(3);
                // In VideoLike, pid is the sole key column, so only it has position 1.
                columnsOfVideoLike.put("pid", new TableInfo.Column("pid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                columnsOfVideoLike.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columnsOfVideoLike.put("like", new TableInfo.Column("like", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet<TableInfo.ForeignKey> foreignKeysOfVideoLike = new HashSet<>(0);
                HashSet<TableInfo.Index> indicesOfVideoLike = new HashSet<>(0);
                TableInfo infoOfVideoLike = new TableInfo("VideoLike", columnsOfVideoLike, foreignKeysOfVideoLike, indicesOfVideoLike);
                TableInfo existingVideoLike = TableInfo.read(db, "VideoLike");
                if (!infoOfVideoLike.equals(existingVideoLike)) {
                    return new RoomOpenHelper.ValidationResult(false, "VideoLike(com.ll.l_lib.room.entity.VideoLike).\n Expected:\n" + infoOfVideoLike + "\n Found:\n" + existingVideoLike);
                }

                // The schema is valid only when both tables match. Reaching this line means
                // neither returned early.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        // The configuration carries only the context, the file name and the callback above, and
        // the factory from the builder makes the actual helper.
        SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(openCallback).build();
        return config.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    protected InvalidationTracker createInvalidationTracker() {
        // There are no full-text shadow tables and no views, so both maps stay empty.
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // The tracker matches names without case, so the DAO's "videolike" finds this table.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "Video", "VideoLike");
    }

    public void clearAllTables() {
        // Throws when called on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();

        try {
            // Both deletes run in one transaction, so either both tables end up empty or neither
            // changes.
            super.beginTransaction();
            db.execSQL("DELETE FROM `Video`");
            db.execSQL("DELETE FROM `VideoLike`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The full checkpoint moves write-ahead log pages into the main file before VACUUM
            // shrinks it. VACUUM cannot run inside a transaction, so it is skipped while a
            // caller's outer transaction is still open.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }

        }

    }

    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> typeConvertersMap = new HashMap<>();
        // VideoDao's columns are all strings and ints, so it needs no type converter.
        typeConvertersMap.put(VideoDao.class, Collections.<Class<?>>emptyList());
        return typeConvertersMap;
    }

    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Version 1 has no auto-migrations, so both this set and the list below are empty.
        return new HashSet<>();
    }

    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<>();
    }

    public VideoDao videoDao() {
        if (this.videoDao != null) {
            return this.videoDao;
        } else {
            // Locking on this makes two threads that find the field null at the same moment build
            // only one VideoDao_Impl, and the second one returns the first one's instance.
            synchronized (this) {
                if (this.videoDao == null) {
                    this.videoDao = new VideoDao_Impl(this);
                }

                return this.videoDao;
            }
        }
    }
}
