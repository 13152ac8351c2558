/*
 * Shows video entries as rows with a title, description and cover image, and opens
 * VideoPlayActivity with the whole list and the tapped index when a row is clicked. The adapter
 * keeps its own copy of the entries, filled by updateList. Thumbnail jobs live in a SparseArray
 * keyed by adapter position. A row's job is cancelled when that row is recycled, and every job is
 * cancelled when release runs or thumbnails are turned off. Thumbnail decoding goes through one
 * single-thread executor, so jobs run one after another.
 */
package com.r.pianob.ui.video;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.piano.xiuzcommonlibrary.LoadThumbTask;
import com.piano.xiuzcommonlibrary.bean.VideoClassData;
import com.piano.xiuzcommonlibrary.bean.VideoClassDetail;
import com.piano.xiuzcommonlibrary.utils.VideoUtil;
import com.piano.xiuzcommonlibrary.videoplayer.VideoCacheManager;
import com.r.pianob.R;
import com.r.pianob.databinding.ItemRclVideoListBinding;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.ViewHolder> {
    private List<VideoClassData.DataBean.SearchListsBean> mList = new ArrayList<>();
    private boolean mEnableLoadThumb;
    //缩略图的加载器
    private SparseArray<LoadThumbTask> map = new SparseArray<>();
    private WeakReference<Context> mContextWeakReference;
    /**
     * A weak reference does not keep the ViewModel alive; get() returns null once it has been
     * collected.
     */
    private WeakReference<MainViewModel> mViewModel;
    private ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();

    public VideoListAdapter(Context context, WeakReference<MainViewModel> viewModel) {
        mContextWeakReference = new WeakReference<>(context);
        mViewModel = viewModel;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemRclVideoListBinding itemBinding = ItemRclVideoListBinding.inflate(LayoutInflater.from(mContextWeakReference.get()), parent, false);
        return new ViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        VideoClassData.DataBean.SearchListsBean searchListsBean = mList.get(position);
        holder.mItemView.tvName.setText(searchListsBean.getTitle());
        holder.mItemView.tvDescription.setText(searchListsBean.getDesc());
        // The placeholder shows while loading and the same image replaces a failed load;
        // DiskCacheStrategy.ALL caches both the source and the transformed image.
        Glide.with(mContextWeakReference.get())
                .load(searchListsBean.getImg())
                .error(R.mipmap.aa_3)
                .placeholder(R.mipmap.aa_3)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.mItemView.ivPic);

        // The listener reads the holder's adapter position at click time rather than capturing
        // position, so it stays correct after items move without a rebind.
        holder.itemView.setOnClickListener(v -> toPlayVideo(holder));
    }

    private void toPlayVideo(ViewHolder holder) {
        Intent i = new Intent(holder.itemView.getContext(), VideoPlayActivity.class);
        // The cast succeeds because mList is always the ArrayList created at construction:
        // updateList only clears and refills it.
        i.putParcelableArrayListExtra("video_list", (ArrayList<? extends Parcelable>) mList);
        i.putExtra("video", mList.get(holder.getAdapterPosition()));
        i.putExtra("video_tag", holder.getAdapterPosition());
        ActivityUtils.startActivity(i);
    }

    /**
     * Requests the playable URL for the row's entry. On a successful response with code 200, and
     * only when canLoadPic is true, it resolves a caching proxy URL and loads a thumbnail into the
     * row's image view on the single-thread executor.
     */
    private void loadVideo(ViewHolder holder, boolean canLoadPic, String vid) {
        VideoClassData.DataBean.SearchListsBean searchListsBean = mList.get(holder.getAdapterPosition());
        mViewModel.get().loadingVideo(searchListsBean.getVid(), new Callback<VideoClassDetail>() {
            @Override
            public void onResponse(Call<VideoClassDetail> call, Response<VideoClassDetail> response) {
                try {
                    if (response.isSuccessful()) {
                        VideoClassDetail videoClassDetail = response.body();
                        if (videoClassDetail != null && videoClassDetail.getCode() == 200 && canLoadPic) {
                            // An existing job for this position is cancelled and reused rather
                            // than replaced. The map entry is written back either way, so the
                            // executor finds this task by position.
                            LoadThumbTask task = map.get(holder.getAdapterPosition());
                            if (task == null) {
                                task = new LoadThumbTask();
                            } else {
                                task.cancel(true);
                            }
                            map.put(holder.getAdapterPosition(), task);
                            singleThreadExecutor.execute(() -> {
                                //加载视频缩略图
                                String proxyUrl = VideoCacheManager.getInstance(mContextWeakReference.get()).getCacheServer().getProxyUrl(videoClassDetail.getData());
                                // The vid argument is passed on here, not the entry's vid that was
                                // used for the request.
                                VideoUtil.loadBitmap(map.get(holder.getAdapterPosition()), mContextWeakReference.get(),
                                        proxyUrl, holder.mItemView.ivPic, holder.mItemView.ivPic.getWidth(),
                                        holder.mItemView.ivPic.getHeight(), vid);
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<VideoClassDetail> call, Throwable t) {
            }
        });
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        super.onViewRecycled(holder);
        // Cancels and forgets only the job stored under this holder's current position.
        LoadThumbTask task = map.get(holder.getAdapterPosition());
        if (task != null) {
            task.cancel(true);
            map.remove(holder.getAdapterPosition());
        }
    }

    public void release() {
        // Called from the activity's onPause and onDestroy and when thumbnails are turned off.
        // Afterwards, the next thumbnail for any position starts a new job.
        for (int i = 0; i < map.size(); i++) {
            int key = map.keyAt(i);
            LoadThumbTask task = map.get(key);
            task.cancel(true);
        }
        map.clear();
    }

    @Override
    public int getItemCount() {
        // Null or empty gives 0 rows.
        return mList != null && mList.size() > 0 ? mList.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemRclVideoListBinding mItemView;

        public ViewHolder(@NonNull ItemRclVideoListBinding mItemView) {
            super(mItemView.getRoot());
            this.mItemView = mItemView;
        }
    }

    public void setEnableLoadThumb(boolean enableLoadThumb) {
        mEnableLoadThumb = enableLoadThumb;
        // Turning thumbnails off cancels all jobs; turning them on rebinds every row.
        if (!mEnableLoadThumb) release();
        else notifyDataSetChanged();
    }

    public void updateList(List<VideoClassData.DataBean.SearchListsBean> list) {
        // Copies the entries into the adapter's own list, so later changes to the caller's list
        // are not seen; list must not be null.
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }
}
