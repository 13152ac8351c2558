/*
 * Shows the videos of course "2"; no empty view is passed, so an empty or failed load leaves the
 * list blank.
 */
package com.r.pianob.ui.HomeFragment

import com.ll.l_lib.base.BaseActivity
import com.r.pianob.databinding.ActivityPu2Binding

/** Practice tile 2: the videos of course "2". */
class Pu2Activity : BaseActivity<ActivityPu2Binding>() {
    override fun initView() {
        binding.back.setOnClickListener { finish() }
        showCourseVideos("2", binding.rclVideoList)
    }
}
