/*
 * Holds two LiveData lists of video entries for observers, starts asynchronous Retrofit requests
 * for a category's video list and for a single video's detail, and reads saved VideoRecord rows
 * through LitePal. Callers pass their own Callback, so each response is handled by the caller and
 * not stored here. The list helpers filter and sort a list in place, so they act on a fetched list
 * before it is published through a setter.
 */
package com.r.pianob.ui.video;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.piano.edll.ui.tabcenterleft.Qupu;
import com.piano.xiuzcommonlibrary.bean.VideoClassData;
import com.piano.xiuzcommonlibrary.bean.VideoClassDetail;
import com.piano.xiuzcommonlibrary.bean.VideoRecord;
import com.piano.xiuzcommonlibrary.net.ApiService;
import com.piano.xiuzcommonlibrary.utils.ThreadPoolManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import org.litepal.LitePal;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MainViewModel extends ViewModel {
    private static final String TAG = "MainViewModel";
    public static ArrayList<Qupu> qupuList;
    private final ThreadPoolManager mPoolManager = ThreadPoolManager.getInstance();
    private MutableLiveData<List<VideoClassData.DataBean.SearchListsBean>> mVideoClassDataType1 = new MutableLiveData<>();
    private MutableLiveData<List<VideoClassData.DataBean.SearchListsBean>> mVideoClassDataType2 = new MutableLiveData<>();

    public MutableLiveData<List<VideoClassData.DataBean.SearchListsBean>> getVideoClassDataType1() {
        return mVideoClassDataType1;
    }

    /**
     * LiveData.setValue must be called on the main thread, and observers of getVideoClassDataType1
     * receive the very list reference passed in.
     */
    public void setVideoClassDataType1(List<VideoClassData.DataBean.SearchListsBean> mVideoClassDataType1) {
        this.mVideoClassDataType1.setValue(mVideoClassDataType1);
    }

    public MutableLiveData<List<VideoClassData.DataBean.SearchListsBean>> getVideoClassDataType2() {
        return mVideoClassDataType2;
    }

    public void setVideoClassDataType2(List<VideoClassData.DataBean.SearchListsBean> mVideoClassDataType2) {
        this.mVideoClassDataType2.setValue(mVideoClassDataType2);
    }

    /**
     * 加载钢琴分类的视频
     */
    public void loadVideoDetails(String typeId, Callback<VideoClassData> callback) {
        // A new Retrofit instance and service proxy are built on every call. enqueue runs the
        // request in the background and, on Android, delivers the callback on the main thread.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://video.piano-media.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // 创建实例
        ApiService apiService = retrofit.create(ApiService.class);
        Call<VideoClassData> call = apiService.getVideoDetails(typeId);
        call.enqueue(callback);
    }

    /**
     * 过滤无效视频
     */
    public void removeUnlessVideo(List<VideoClassData.DataBean.SearchListsBean> mList) {
        // Null or empty lists are left untouched. Removal goes through the iterator, which avoids
        // a ConcurrentModificationException; for statuses [3, 1, 3] the list keeps the first and
        // third entries.
        if (mList != null && mList.size() > 0) {
            for (Iterator<VideoClassData.DataBean.SearchListsBean> iterator = mList.iterator(); iterator.hasNext(); ) {
                //过滤审查不通过的视频
                if (iterator.next().getStatus() != 3) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * 加载视频url
     */
    public void loadingVideo(String vid, Callback<VideoClassDetail> callback) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://video.piano-media.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // 创建实例
        ApiService apiService = retrofit.create(ApiService.class);
        Call<VideoClassDetail> call = apiService.getVideo(vid);
        call.enqueue(callback);
    }

    /**
     * 随机获取一个
     */
    private int getRandomNum(int range) {
        // Returns a value from 0 to range - 1; range must be positive or nextInt throws
        // IllegalArgumentException.
        Random r = new Random();
        return r.nextInt(range);
    }

    public VideoRecord findVideoCollectByVid(String vid) {
        // The vid is bound to the placeholder. When several rows match, only the first is
        // returned, and no match gives null.
        List<VideoRecord> all = LitePal.where("vid = ? ", vid).find(VideoRecord.class);
        return all == null || all.size() <= 0 ? null : all.get(0);
    }

    public List<VideoRecord> findVideoCollects() {
        // The flag is compared as the string "1", so only rows stored with that value are
        // returned.
        return LitePal.where("collect = ? ", "1").find(VideoRecord.class);
    }

    public List<VideoRecord> findVideoRecords() {
        return LitePal.where("record = ? ", "1").find(VideoRecord.class);
    }

    public ThreadPoolManager getPoolManager() {
        return mPoolManager;
    }

    /**
     * 排序(id从小到大)
     */
    public void sortVideo(List<VideoClassData.DataBean.SearchListsBean> mList) {
        // Sorts the caller's list in place, ascending by id: ids 7, 3, 5 become 3, 5, 7.
        Collections.sort(mList, (o1, o2) -> o1.getId() - o2.getId());
    }
}
