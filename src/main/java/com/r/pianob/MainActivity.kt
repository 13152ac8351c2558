/*
 * Builds the main screen in initView. Four tab fragments are made once and paged by a ViewPager.
 * The tab bar gets its titles from a string array, then is generated and tied to the pager. A
 * button opens MetronomeActivity.
 */
package com.r.pianob

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.ll.l_lib.base.BaseActivity
import com.r.pianob.databinding.ActivityMainBinding
import com.r.pianob.ui.HomeFragment.HomeFragment
import com.r.pianob.ui.HomeFragment.MetronomeActivity
import com.r.pianob.ui.JianFragment.JianFragment
import com.r.pianob.ui.JiqiaoFragment.JiqiaoFragment
import com.r.pianob.ui.MineFragment.MineFragment

/**
 * The start screen: the four tabs (Home, Jian, Jiqiao, Mine) in a ViewPager switched by the tab
 * bar, and the metronome button.
 */
class MainActivity : BaseActivity<ActivityMainBinding>() {

    override fun initView() {
        val tabs = listOf<Fragment>(HomeFragment(), JianFragment(), JiqiaoFragment(), MineFragment())
        // With a limit of 3, every tab other than the current one stays alive, so switching never
        // recreates a tab.
        binding.viewpager.offscreenPageLimit = tabs.size - 1
        binding.viewpager.adapter = object :
            FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = tabs.size
            // Returns the instances from the list, so each position always gets the same fragment.
            override fun getItem(position: Int) = tabs[position]
        }
        binding.tabbar.setTitles(*resources.getStringArray(R.array.main_tab_titles))
        binding.tabbar.generate()
        binding.tabbar.setContainer(binding.viewpager)
        binding.jiepai.setOnClickListener {
            startActivity(Intent(this, MetronomeActivity::class.java))
        }
    }
}
