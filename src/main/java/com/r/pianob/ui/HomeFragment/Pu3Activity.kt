/*
 * Shows the videos of course "3"; no empty view is passed, so an empty or failed load leaves the
 * list blank.
 */
package com.r.pianob.ui.HomeFragment

import com.ll.l_lib.base.BaseActivity
import com.r.pianob.databinding.ActivityPu3Binding

/** Practice tile 3: the videos of course "3". */
class Pu3Activity : BaseActivity<ActivityPu3Binding>() {
    override fun initView() {
        binding.back.setOnClickListener { finish() }
        showCourseVideos("3", binding.rclVideoList)
    }
}
