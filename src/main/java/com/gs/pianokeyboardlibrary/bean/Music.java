/*
 * Holds one parsed score and carries it between components as a Parcelable. The Parcel constructor
 * must read the fields in exactly the order writeToParcel writes them: name, changming, lyrics,
 * the track count, then each track as a string array.
 */
package com.gs.pianokeyboardlibrary.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A parsed score: its name, lyrics, key ("changming", e.g. "C" for 1 = C) and its tracks, each a
 * row of numbered-notation entries such as "5(1)" or "0(1)" (a rest). Tracks are played one
 * after another.
 */
public class Music implements Parcelable {

    private final String name;

    private final String changming;

    private final String lyrics;

    private final String[][] tracks;

    public Music(String name, String changming, String lyrics, String[][] tracks) {
        this.name = name;
        this.changming = changming;
        this.lyrics = lyrics;
        this.tracks = tracks;
    }

    protected Music(Parcel in) {
        name = in.readString();
        changming = in.readString();
        lyrics = in.readString();
        // The count written first sizes the outer array, and each row is then rebuilt by
        // createStringArray, so tracks may have different lengths.
        tracks = new String[in.readInt()][];
        for (int i = 0; i < tracks.length; i++) {
            tracks[i] = in.createStringArray();
        }
    }

    public String getName() {
        return name;
    }

    public String getChangming() {
        return changming;
    }

    public String getLyrics() {
        return lyrics;
    }

    /**
     * Returns the array itself, not a copy, so changes made by a caller are seen by this object.
     */
    public String[][] getTracks() {
        return tracks;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(changming);
        dest.writeString(lyrics);
        // tracks must not be null here, since its length is read before anything else.
        dest.writeInt(tracks.length);
        for (String[] track : tracks) {
            dest.writeStringArray(track);
        }
    }

    @Override
    public int describeContents() {
        // 0 because nothing written holds a file descriptor.
        return 0;
    }

    public static final Creator<Music> CREATOR = new Creator<Music>() {
        @Override
        public Music createFromParcel(Parcel in) {
            return new Music(in);
        }

        @Override
        public Music[] newArray(int size) {
            return new Music[size];
        }
    };
}
