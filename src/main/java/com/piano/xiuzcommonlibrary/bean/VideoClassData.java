/*
 * The shape of the course video list answer: a wrapper whose data holds the list, with one entry
 * per video. Each entry is a Parcelable, so it can travel in an Intent or Bundle. Its parcel
 * constructor and writeToParcel must keep the same field order.
 */
package com.piano.xiuzcommonlibrary.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Answer of {@code ApiService.getVideoDetails(typeId)}: the videos of one course.
 */
public class VideoClassData {
    /**
     * There is no setter, so this stays null unless whatever builds the object from the answer
     * fills it; callers should check for null before reading the list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The course's videos in the order the answer lists them; it can be null in the same way
         * as data.
         */
        private List<SearchListsBean> searchLists;

        public List<SearchListsBean> getSearchLists() {
            return searchLists;
        }

        /**
         * One video of the course. {@code status} 3 means the video passed review.
         */
        public static class SearchListsBean implements Parcelable {
            private int id;
            private String vid;
            private String title;
            private String desc;
            private String img;
            private int status;

            /**
             * Leaves every field at its default (0 or null). Only id, vid and status have setters
             * to fill afterwards.
             */
            public SearchListsBean() {
            }

            /**
             * Reads the fields in exactly the order writeToParcel writes them: int id, then vid,
             * title, desc and img as strings, then int status. Changing the order on only one side
             * mixes the fields up.
             */
            protected SearchListsBean(Parcel in) {
                id = in.readInt();
                vid = in.readString();
                title = in.readString();
                desc = in.readString();
                img = in.readString();
                status = in.readInt();
            }

            /**
             * Lets Android rebuild entries, one at a time or as arrays, from a Parcel.
             */
            public static final Creator<SearchListsBean> CREATOR = new Creator<SearchListsBean>() {
                @Override
                public SearchListsBean createFromParcel(Parcel in) {
                    return new SearchListsBean(in);
                }

                @Override
                public SearchListsBean[] newArray(int size) {
                    return new SearchListsBean[size];
                }
            };

            @Override
            public int describeContents() {
                // 0 because an entry holds only ints and strings and no file descriptors.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(id);
                dest.writeString(vid);
                dest.writeString(title);
                dest.writeString(desc);
                dest.writeString(img);
                dest.writeInt(status);
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getVid() {
                return vid;
            }

            public void setVid(String vid) {
                this.vid = vid;
            }

            public String getTitle() {
                return title;
            }

            public String getDesc() {
                return desc;
            }

            public String getImg() {
                return img;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
