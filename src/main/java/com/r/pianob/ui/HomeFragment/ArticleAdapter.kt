/*
 * Binds each ArticleEntity to an item_wen row: title2 and title go into two text views, and img is
 * loaded into the item image through the loadImg extension.
 */
package com.r.pianob.ui.HomeFragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ll.l_lib.extension.loadImg
import com.r.pianob.R
import com.r.pianob.databinding.ItemWenBinding
import com.r.pianob.entity.ArticleEntity

class ArticleAdapter : BaseQuickAdapter<ArticleEntity, BaseDataBindingHolder<ItemWenBinding>>(R.layout.item_wen) {
    override fun convert(holder: BaseDataBindingHolder<ItemWenBinding>, item: ArticleEntity) {
        // Leaves the row unbound if the holder has no data binding object.
        val binding = holder.dataBinding ?: return
        binding.title2.text = item.title2
        binding.itemImg.loadImg(item.img)
        binding.itemTitle1.text = item.title

    }
}
