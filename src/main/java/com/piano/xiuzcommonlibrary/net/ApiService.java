package com.piano.xiuzcommonlibrary.net;

import com.piano.xiuzcommonlibrary.bean.VideoClassData;
import com.piano.xiuzcommonlibrary.bean.VideoClassDetail;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The video server's API (base url http://video.piano-media.example/).
 */
public interface ApiService {

    /**
     * The videos of one course (type).
     */
    @GET("video/list")
    Call<VideoClassData> getVideoDetails(@Query("typeId") String typeId);

    /**
     * The playable url of one video; {@link VideoClassDetail#getData()} holds it when the code is 200.
     */
    @GET("video/detail")
    Call<VideoClassDetail> getVideo(@Query("vid") String vid);
}
