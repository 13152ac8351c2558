/*
 * Binds recording files to list rows: a tap plays the file in PortfolioActivity, and a long press
 * confirms and then deletes it. The context is held weakly, and each action checks that it is
 * still a PortfolioActivity before calling play or opening the dialog. Deletion edits the list
 * that was passed in, so the activity sees the same shrinking list.
 */
package com.r.pianob.ui.MineFragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.piano.xiuzcommonlibrary.dialog.TipTextComfirmDialog;
import com.r.pianob.databinding.ItemRclPortfolioBinding;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

public class PortfolioListAdapter extends RecyclerView.Adapter<PortfolioListAdapter.ViewHolder> {

    /**
     * Held weakly so the adapter does not keep the activity alive on its own; once the reference
     * is cleared, taps and long presses do nothing.
     */
    final WeakReference<Context> mContextWeakReference;
    List<File> mList;

    public PortfolioListAdapter(Context context, List<File> list) {
        mContextWeakReference = new WeakReference<>(context);
        mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemRclPortfolioBinding binding = ItemRclPortfolioBinding.inflate(LayoutInflater.from(mContextWeakReference.get()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final File file = mList.get(position);
        holder.mItemView.tvName.setText(file.getName());

        holder.itemView.setOnClickListener(view -> {
            if(mContextWeakReference.get() instanceof PortfolioActivity){
                ((PortfolioActivity)mContextWeakReference.get()).play(file);
            }
        });
        holder.itemView.setOnLongClickListener(view -> {
            if(mContextWeakReference.get() instanceof PortfolioActivity){
                TipTextComfirmDialog dialog = new TipTextComfirmDialog();
                dialog.setOnclcikListenr(new TipTextComfirmDialog.OnclcikListenr() {

                    @Override
                    public void onRight(TipTextComfirmDialog confirmDialog, String s) {
                        // The position is read when the user confirms, because earlier deletions
                        // may have shifted this row since it was bound.
                        int position = holder.getAdapterPosition();
                        File file = mList.get(position);
                        // The row is removed only if the file was actually deleted; otherwise the
                        // list is left as it was.
                        if(file.delete()){
                            mList.remove(position);
                            notifyItemRemoved(position);
                            if(mContextWeakReference.get() instanceof PortfolioActivity){
                                ((PortfolioActivity)mContextWeakReference.get()).delete(file);
                            }
                        }
                        // Once the last row is gone, the activity releases the player and shows
                        // its empty notice.
                        if(mList.size() < 1){
                            ((PortfolioActivity)mContextWeakReference.get()).remove();
                        }
                    }

                    @Override
                    public void oncacel(TipTextComfirmDialog confirmDialog) {

                    }
                });
                dialog.show(((PortfolioActivity)mContextWeakReference.get()).getSupportFragmentManager(), "tipdialog");
            }
            // Returning true consumes the long press, so the plain click listener does not also
            // fire and start playback.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        // A null list, left when no recordings were found, counts as zero rows.
        return mList != null && mList.size() > 0 ? mList.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final ItemRclPortfolioBinding mItemView;

        public ViewHolder(ItemRclPortfolioBinding itemView) {
            super(itemView.getRoot());
            mItemView = itemView;
        }
    }
}
