/*
 * Shows one numbered button per episode in the list shared with VideoPlayActivity and marks the
 * playing one as selected. Taps go to the activity's play method, which calls notifyPosition to
 * move the highlight.
 */
package com.r.pianob.ui.video;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.piano.xiuzcommonlibrary.bean.VideoClassData;
import com.r.pianob.databinding.ItemRclVideoNumBinding;

import java.lang.ref.WeakReference;
import java.util.List;

public class VideoNumListAdapter extends RecyclerView.Adapter<VideoNumListAdapter.ViewHolder> {
    private static final String TAG = "VideoNumListAdapter";
    /**
     * Index of the highlighted episode, set from the intent's starting position and moved by
     * notifyPosition.
     */
    private int palyIndex;
    private final List<VideoClassData.DataBean.SearchListsBean> mList;
    private final WeakReference<VideoPlayActivity> mActivityWeakReference;

    public VideoNumListAdapter(VideoPlayActivity activity, List<VideoClassData.DataBean.SearchListsBean> mList, int palyIndex) {
        mActivityWeakReference = new WeakReference<>(activity);
        this.mList = mList;
        this.palyIndex=palyIndex;
    }

    @NonNull
    @Override
    public VideoNumListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemRclVideoNumBinding itemBinding = ItemRclVideoNumBinding.inflate(mActivityWeakReference.get().getLayoutInflater(), parent, false);
        return new VideoNumListAdapter.ViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoNumListAdapter.ViewHolder holder, int position) {
        // Numbers are 1-based: position 0 shows "1".
        holder.mItemView.tvNum.setText(String.valueOf(position + 1));
        holder.mItemView.tvNum.setSelected(palyIndex == position);
        holder.itemView.setOnClickListener(v -> {
            // Uses the holder's position at tap time; the weakly held activity must still exist
            // when the tap arrives.
            mActivityWeakReference.get().play(mList.get(holder.getAdapterPosition()), holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return mList != null && mList.size() > 0 ? mList.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemRclVideoNumBinding mItemView;

        public ViewHolder(@NonNull ItemRclVideoNumBinding mItemView) {
            super(mItemView.getRoot());
            this.mItemView = mItemView;
        }
    }

    public void notifyPosition(int newPosition) {
        int oldPosition = palyIndex;
        palyIndex = newPosition;
        // Only the old and new rows rebind. Moving from 2 to 5 clears the selection on item 2 and
        // sets it on item 5; if both are equal, the same row is notified twice.
        notifyItemChanged(oldPosition);
        notifyItemChanged(palyIndex);
    }
}
