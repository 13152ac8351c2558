/*
 * Shows a vertical list from HotTanchangAdapter, sized by Constant.QUPU_NAME, with a back button.
 */
package com.r.pianob.ui.JianFragment

import androidx.recyclerview.widget.LinearLayoutManager
import com.gs.pianokeyboardlibrary.Constant
import com.ll.l_lib.base.BaseActivity
import com.r.pianob.databinding.FragmentGequBinding

class TabPlayActivity : BaseActivity<FragmentGequBinding>() {


    override
    fun initView() {
        binding.rclHotTanchang.layoutManager = LinearLayoutManager(this)
        binding.rclHotTanchang.adapter =
            HotTanchangAdapter(this, Constant.QUPU_NAME.size, -1)

        binding.back.setOnClickListener {
            // The back button uses the same path as the system back action.
            onBackPressed()
        }
    }
}
