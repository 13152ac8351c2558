package com.piano.xiuzcommonlibrary.bean;

/**
 * Answer of {@code ApiService.getVideo(vid)}: code 200 and the video's url in data, or an error
 * code.
 */
public class VideoClassDetail {
    private int code;
    private String data;

    public int getCode() {
        return code;
    }

    /**
     * Read only after getCode() returns 200.
     */
    public String getData() {
        return data;
    }
}
