/*
 * Shows the videos of course "1" through showCourseVideos, with tvEmpty shown when none come back
 * or the load fails.
 */
package com.r.pianob.ui.HomeFragment

import com.ll.l_lib.base.BaseActivity
import com.r.pianob.databinding.ActivityPu1Binding

/** Practice tile 1: the videos of course "1". */
class Pu1Activity : BaseActivity<ActivityPu1Binding>() {
    override fun initView() {
        binding.back.setOnClickListener { finish() }
        showCourseVideos("1", binding.rclVideoList, binding.tvEmpty)
    }
}
