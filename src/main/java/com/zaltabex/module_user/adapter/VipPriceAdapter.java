/*
 * Displays a list of GoodsEntity items as selectable price cards in a RecyclerView and tracks a
 * single selected index. Each bind fills in the name, a struck-through original price and the
 * current price. It then styles the card as selected or unselected by comparing its position with
 * currentPosition. A click stores the holder's position through setCurrentPosition, which rebinds
 * every row so the old and new cards both restyle, and then passes the index and item to the
 * optional listener. refreshData swaps in a new list and rebinds all rows, leaving the selected
 * index unchanged.
 */
package com.zaltabex.module_user.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltabex.lib_data.entity.goods.GoodsEntity;
import com.zaltabex.libbasecoreui.listener.OnListClickListener;
import com.zaltabex.module_user.R;

import java.util.List;

public class VipPriceAdapter extends RecyclerView.Adapter<VipPriceAdapter.ViewHolder> {
   private Context mContext;
   private List<GoodsEntity> goodsEntityList;
    /**
     * Index of the highlighted card. It starts at 0, so the first item shows as selected before
     * any click. It is never compared with the list size, so a value past the end matches no row.
     */
    private int currentPosition=0;
    private SpannableString spannableString;
    /**
     * Created once here and attached to every original-price string built in onBindViewHolder.
     */
    private StrikethroughSpan strikethroughSpan;

    public VipPriceAdapter(Context mContext, List<GoodsEntity> goodsEntityList) {
        this.mContext = mContext;
        this.goodsEntityList = goodsEntityList;
        strikethroughSpan = new StrikethroughSpan();
    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToParent false gives the row layout params from the
        // RecyclerView and leaves attaching to the RecyclerView itself.
        View view= LayoutInflater.from(mContext).inflate(R.layout.vip_price_item_layout,parent,false);
        return new ViewHolder(view);
    }
    /**
     * Optional: the click handler checks for null before calling it, so the adapter works without
     * a listener.
     */
    private OnListClickListener<GoodsEntity> onItemClick;

    public void setOnItemClick(OnListClickListener<GoodsEntity> onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
   GoodsEntity goodsEntity = goodsEntityList.get(position);
      holder.tvVipName.setText(goodsEntity.getGoods_name());
      holder.tvVipName.setSelected(true);
        int currentColor = 0;
        // The original price gets a fixed label prefix. The span below covers the whole string,
        // label included, from index 0 to its length.
        String originalPrice = "原价："+goodsEntity.getOriginal_price();
        spannableString = new SpannableString(originalPrice);
        spannableString.setSpan(strikethroughSpan, 0,
                originalPrice.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvOriginPrice.setText(spannableString);
        // String concatenation turns the price into text, since setText with a bare int would
        // treat it as a string resource id.
        holder.tvFirstPrice.setText(goodsEntity.getGoods_price() + "");
        // Example: with currentPosition 2, row 2 gets white text and the bg_card_sel background,
        // while rows 0, 1 and 3 get grey text and bg_card_nor. Both branches set the background
        // because a recycled holder keeps the styling of the row it last showed.
        if(currentPosition==position) {
            currentColor = Color.parseColor("#FFFFFF");
         holder.rlVipContainer.setBackgroundResource(R.mipmap.bg_card_sel);
        }else {
            currentColor = Color.parseColor("#B5B5B5");
            holder.rlVipContainer.setBackgroundResource(R.drawable.bg_card_nor);
        }
        // The chosen colour goes to all four text views in both cases, for the same recycling
        // reason.
        holder.tvOriginPrice.setTextColor(currentColor);
        holder.tvFirstPrice.setTextColor(currentColor);
        holder.tvVipName.setTextColor(currentColor);
        holder.tvUnit.setTextColor(currentColor);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read from the holder when clicked, not from the captured
                // position, which can be stale after the list changes. It is read once: the
                // selection change below invalidates the holder's position.
                int clicked = holder.getAbsoluteAdapterPosition();
                setCurrentPosition(clicked);
                if(onItemClick!=null){
                    // goodsEntity is the item captured at bind time.
                    onItemClick.itemClick(clicked, goodsEntity);
                }
            }
        });




    }
    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Rebinds the whole list rather than only the two affected rows, so both the previous and the
     * new selection redraw.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        public TextView tvVipName;
        public TextView tvFirstPrice;
        public TextView tvOriginPrice;
        public TextView tvUnit;
        public RelativeLayout rlVipContainer;
       public ViewHolder(View view){
           super(view);
           tvVipName = view.findViewById(R.id.tvVipName);
           tvFirstPrice = view.findViewById(R.id.tvFirstPrice);
           tvOriginPrice = view.findViewById(R.id.tvOriginPrice);
           tvUnit = view.findViewById(R.id.tv_unit);
           rlVipContainer = view.findViewById(R.id.rlVipContainer);
       }

    }

    /**
     * Stores the given list reference as is. currentPosition is left unchanged, even when the new
     * list is shorter.
     */
    public void refreshData(List<GoodsEntity> goodsEntityList) {
        this.goodsEntityList = goodsEntityList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The list must be non-null here; an empty list shows no cards.
        return goodsEntityList.size();
    }
}
