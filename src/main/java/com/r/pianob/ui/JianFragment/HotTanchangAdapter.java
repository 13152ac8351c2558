/*
 * Fills a RecyclerView with a fixed number of song cards, where the card at position n shows the
 * score named at index n of the library's score list, parsed into a Music object for its name and
 * lyrics. The type given at construction picks both the card's label and the screen a tap opens:
 * -1 leads to RecordPlayingActivity1, any other value to GameActivity. A tap first goes through a
 * VIP, pay and ad check, and only the paths that reach toPlay start an activity.
 */
package com.r.pianob.ui.JianFragment;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.zaltabex.libbasecoreui.baseswitch.PublicFunction;
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.gs.pianokeyboardlibrary.Constant;
import com.gs.pianokeyboardlibrary.PianoPlayer;
import com.gs.pianokeyboardlibrary.bean.Music;
import com.r.pianob.R;
import com.r.pianob.databinding.ItemRclTanchangBinding;
import com.sy.module_ad_switch_manager.AdShowControlUtils;
import com.sy.module_ad_switch_manager.listener.AdStatusListener;

import java.lang.ref.WeakReference;

public class HotTanchangAdapter extends RecyclerView.Adapter<HotTanchangAdapter.ViewHolder> {
    private Context mContext;
    private final WeakReference<Context> mContextWeakReference;
    /**
     * Returned as-is by getItemCount; since positions index the score list directly, it must not
     * exceed that list's length.
     */
    private final int mItemCount;
    private final int mType;

    public HotTanchangAdapter(Context context, int itemCount, int type) {
        this.mContextWeakReference = new WeakReference<>(context);
        this.mItemCount = itemCount;
        this.mContext = context;
        this.mType = type;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemRclTanchangBinding itemBinding = ItemRclTanchangBinding.inflate(LayoutInflater.from(mContextWeakReference.get()), parent, false);
        return new ViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The score is parsed again on every bind, so a card that scrolls back into view parses
        // its score once more.
        Music music = PianoPlayer.pasrToMusic(mContextWeakReference.get(), Constant.QUPU_NAME[position]);
        if (mType == -1) {
            holder.mItemView.tvTanchang.setText(mContextWeakReference.get().getString(R.string.tanchang));
        } else {
            holder.mItemView.tvTanchang.setText(mContextWeakReference.get().getString(R.string.game));
        }

        holder.mItemView.tvDescription.setText(music.getLyrics());
        holder.mItemView.tvName.setText(music.getName());
        holder.itemView.setOnClickListener(view -> {
            if (UserInfoUtils.getInstance().isVip()) {
                toPlay(music);
            } else {
                // Non-VIP users skip the ad only when the ad switch is off and the pay switch is
                // on; any other combination shows the tab-1 ad first.
                if (!SwitchKeyUtils.getAdStatus() && SwitchKeyUtils.getPayStatus()) {
                    toPlay(music);
                } else {
                    // mContext is cast here, so the context passed to the constructor must be a
                    // FragmentActivity whenever this ad path can run.
                    AdShowControlUtils.checkShowTab1Ad((FragmentActivity) mContext, "t1", new AdStatusListener() {
                        @Override
                        public void onVideoComplete() {

                        }

                        @Override
                        public void onAdLoadError() {
                            LogUtils.d("onAdLoadError: " + AdShowControlUtils.isT1AdCountInRate() + AdShowControlUtils.isBaojiMode() + AdShowControlUtils.isT1AdOpen());
                            // When the ad fails to load, play still goes ahead if all three
                            // ad-rate conditions hold, or otherwise if the position-1 usage check
                            // passes; if neither does, the tap does nothing.
                            if (AdShowControlUtils.isT1AdCountInRate() && AdShowControlUtils.isBaojiMode() && AdShowControlUtils.isT1AdOpen()) {
                                toPlay(music);
                            } else {
                                if (PublicFunction.checkCanUsedByPosition(1, true)) {
                                    toPlay(music);
                                }
                            }
                        }

                        @Override
                        public void onAdClose() {
                            // Closing the ad is what opens the song; the video-complete and reward
                            // callbacks do nothing.
                            toPlay(music);
                        }

                        @Override
                        public void onRewardVerify() {

                        }
                    });
                }
            }
        });
    }

    final void toPlay(@NonNull Music music) {
        Intent intent;
        if (mType == -1) {
            intent = new Intent(mContextWeakReference.get(), RecordPlayingActivity1.class);
        } else {
            intent = new Intent(mContextWeakReference.get(), GameActivity.class);
        }

        // putExtra with an object compiles only for Serializable or Parcelable types, so Music is
        // one of these; the song travels under the key music_bean.
        intent.putExtra("music_bean", music);
        mContextWeakReference.get().startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return mItemCount;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemRclTanchangBinding mItemView;

        public ViewHolder(ItemRclTanchangBinding itemView) {
            super(itemView.getRoot());
            mItemView = itemView;
        }
    }
}
