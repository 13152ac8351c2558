/*
 * Plays one video from a list passed in the launching intent and lets the user switch to another
 * entry from a horizontal episode strip. The same list is also shown below as recommendation rows
 * with thumbnails. Switching goes through play, which updates the title and description, requests
 * the video's detail and moves the strip's highlight. Each detail request replaces the previous
 * one in mCall, and its response stops current playback, points the player at a caching proxy URL
 * and starts it. Lifecycle callbacks start, pause and release the player and cancel pending
 * thumbnail jobs.
 */
package com.r.pianob.ui.video;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils;
import com.piano.xiuzcommonlibrary.bean.VideoClassData;
import com.piano.xiuzcommonlibrary.bean.VideoClassDetail;
import com.piano.xiuzcommonlibrary.net.ApiService;
import com.piano.xiuzcommonlibrary.videoplayer.VideoCacheManager;
import com.piano.xiuzcommonlibrary.videoplayer.controller.StandardVideoController;
import com.r.pianob.R;
import com.r.pianob.databinding.ActivityVideoPlayBinding;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Objects;

import me.leefeng.promptlibrary.PromptDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class VideoPlayActivity extends AppCompatActivity {
    private static final String TAG = "VideoPlayActivity";
    private ActivityVideoPlayBinding mBinding;
    private VideoListAdapter mAdapter;
    private VideoNumListAdapter mNumAdapter;
    private StandardVideoController mController;
    private PromptDialog mPromptDialog;
    private WeakReference<MainViewModel> mModelWeakReference;
    private List<VideoClassData.DataBean.SearchListsBean> mList;
    // The pending video detail request: a newer episode or leaving the screen cancels it.
    private Call<VideoClassDetail> mCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyStatusBarUtils.setStatusBarWhite(this, "#1D1F2A");
        mBinding = ActivityVideoPlayBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // These are the extras VideoListAdapter puts: the tapped entry, the full list, and the
        // tapped index, which defaults to 0 when absent.
        VideoClassData.DataBean.SearchListsBean video = getIntent().getParcelableExtra("video");
        mList = getIntent().getParcelableArrayListExtra("video_list");
        int newPosition = getIntent().getIntExtra("video_tag", 0);
        // Fails fast with a message when the entry is missing, before any view is filled from it.
        Objects.requireNonNull(video, "The Video SearchListsBean can't be null");

        // Scoped to this activity, so this is a MainViewModel instance of its own, separate from
        // other screens'.
        MainViewModel viewModel = new ViewModelProvider(this).get(MainViewModel.class);
        mModelWeakReference = new WeakReference<>(viewModel);
        mPromptDialog = new PromptDialog(this);
        mController = new StandardVideoController(this);

        mBinding.tvName.setText(video.getTitle());
        mBinding.tvDescription.setText(video.getDesc());

        mController.setTitle(video.getTitle());
        mBinding.player.setVideoController(mController);

        playingVideo(video.getVid());

        //加载集次数据
        mBinding.rclVideoNum.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Both adapters receive the same list; the episode strip keeps the reference, while
        // VideoListAdapter copies its entries.
        mNumAdapter = new VideoNumListAdapter(this, mList, newPosition);
        mBinding.rclVideoNum.setAdapter(mNumAdapter);
        mBinding.rclVideoNum.scrollToPosition(newPosition);

        //加载推荐数据
        mBinding.rclVideoList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new VideoListAdapter(this, mModelWeakReference);
        mBinding.rclVideoList.setAdapter(mAdapter);
        mAdapter.updateList(mList);
        // Turning thumbnails on after the list is set makes every recommendation row rebind.
        mAdapter.setEnableLoadThumb(true);
    }


    @Override
    public void onBackPressed() {
        // In full screen, back is passed to the player instead of finishing the activity.
        if (mBinding.player.isFullScreen()) {
            mBinding.player.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mBinding.player.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pending thumbnail jobs are cancelled before playback pauses; onResume restarts the
        // player but does not request thumbnails again.
        mAdapter.release();
        mBinding.player.pause();
    }

    @Override
    protected void onDestroy() {
        // The pending detail request is cancelled first, so its callback cannot reach a released
        // player; its onFailure then returns quietly.
        if (mCall != null) {
            mCall.cancel();
        }
        mAdapter.release();
        mBinding.player.release();
        super.onDestroy();
    }

    public void play(VideoClassData.DataBean.SearchListsBean searchListsBean, int newPosition) {
        mBinding.tvName.setText(searchListsBean.getTitle());
        mBinding.tvDescription.setText(searchListsBean.getDesc());
        mController.setTitle(searchListsBean.getTitle());
        playingVideo(searchListsBean.getVid());
        // Only the episode strip's highlight moves; the recommendation list is left as it is.
        mNumAdapter.notifyPosition(newPosition);
    }

    private void playingVideo(String vid) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://video.piano-media.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // 创建实例
        ApiService apiService = retrofit.create(ApiService.class);
        Call<VideoClassDetail> call = apiService.getVideo(vid);
        // Cancelling the earlier request keeps a slow response for a previous episode from
        // replacing the one just chosen.
        if (mCall != null) {
            mCall.cancel();
        }
        mCall = call;
        call.enqueue(new Callback<VideoClassDetail>() {
            @Override
            public void onResponse(Call<VideoClassDetail> call, Response<VideoClassDetail> response) {
                try {
                    if (response.isSuccessful()) {
                        VideoClassDetail videoClassDetail = response.body();
                        if (videoClassDetail != null && videoClassDetail.getCode() == 200) {
                            // The URL set here comes from the video cache server, so the player
                            // reads through the cache rather than from the raw address in the
                            // response data.
                            mBinding.player.stopPlayback();
                            mBinding.player.setUrl(VideoCacheManager.getInstance(VideoPlayActivity.this)
                                    .getCacheServer().getProxyUrl(videoClassDetail.getData()));
                            mBinding.player.start();
                        } else {
                            mPromptDialog.showError(getString(R.string.dkplayer_error_message));
                        }
                    } else {
                        mPromptDialog.showError(getString(R.string.dkplayer_error_message));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mPromptDialog.showError(getString(R.string.dkplayer_error_message));
                }
            }

            @Override
            public void onFailure(Call<VideoClassDetail> call, Throwable t) {
                // Cancelled calls come from switching episodes or leaving the screen, so no error
                // is shown for them.
                if (call.isCanceled()) {
                    return;
                }
                mPromptDialog.showError(getString(R.string.dkplayer_error_message));
            }
        });
    }
}
