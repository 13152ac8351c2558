package com.r.pianob.ui.HomeFragment

import com.ll.l_lib.base.BaseActivity
import com.r.pianob.databinding.ActivityKeBinding

/** A home video course: extra "pid" is its type id on the video server, "vid" its name. */
class KeActivity : BaseActivity<ActivityKeBinding>() {
    override fun initView() {
        binding.back.setOnClickListener { finish() }
        // If the "vid" extra is missing, setText(null) leaves the title blank.
        binding.tvName.text = intent.getStringExtra("vid")
        // Without a "pid" extra the request is still made.
        showCourseVideos(intent.getStringExtra("pid").orEmpty(), binding.rclVideoList, binding.tvEmpty)
    }
}
