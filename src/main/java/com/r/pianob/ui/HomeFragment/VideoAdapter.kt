/*
 * Binds each VideoListEntity to an item_homeke row: img is loaded into the item image through
 * loadImg, and name becomes the title text.
 */
package com.r.pianob.ui.HomeFragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ll.l_lib.extension.loadImg
import com.r.pianob.R
import com.r.pianob.databinding.ItemHomekeBinding
import com.r.pianob.entity.VideoListEntity

class VideoAdapter : BaseQuickAdapter<VideoListEntity, BaseDataBindingHolder<ItemHomekeBinding>>(R.layout.item_homeke) {
    override fun convert(holder: BaseDataBindingHolder<ItemHomekeBinding>, item: VideoListEntity) {
        // Returns without binding when the holder has no data binding object.
        val binding = holder.dataBinding ?: return
        binding.itemImg.loadImg(item.img)
        binding.itemTitle.text = item.name

    }
}
