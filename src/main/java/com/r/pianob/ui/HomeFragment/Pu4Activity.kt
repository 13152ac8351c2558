/*
 * Shows the videos of course "4"; no empty view is passed, so an empty or failed load leaves the
 * list blank.
 */
package com.r.pianob.ui.HomeFragment

import com.ll.l_lib.base.BaseActivity
import com.r.pianob.databinding.ActivityPu4Binding

/** Practice tile 4: the videos of course "4". */
class Pu4Activity : BaseActivity<ActivityPu4Binding>() {
    override fun initView() {
        binding.back.setOnClickListener { finish() }
        showCourseVideos("4", binding.rclVideoList)
    }
}
