/*
 * Runs the "mine" tab. It shows the cache size from MineViewModel, clears the cache on request,
 * and opens the feedback, privacy settings, about, portfolio, user info or VIP screens. Login and
 * VIP taps check the login state first and send logged-out users to the login route instead. Each
 * time the fragment resumes, it asks AdSwitchManger to load a banner into layoutAd, passing the ad
 * switch status and the user's VIP flag.
 */
package com.r.pianob.ui.MineFragment

import android.content.Intent
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils
import com.zaltabex.libbasecoreui.ui.AboutUsActivity
import com.zaltabex.libbasecoreui.ui.CustomerServiceActivity
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import com.ll.l_lib.base.BaseFragment
import com.ll.l_lib.utils.CacheDataManager
import com.r.pianob.databinding.FragmentMineBinding
import com.sy.module_ad_switch_manager.AdSwitchManger

class MineFragment : BaseFragment<FragmentMineBinding>() {
    val model: MineViewModel by viewModels()

    override fun initView() {
        // The label changes whenever the view model posts a new size, which happens each time this
        // fragment becomes active.
        model.text.observe(this, {
            binding.cache.text = it
        })
        binding.qlhc.setOnClickListener {
            toClear()
            // The label is set directly here because the model computes its value again only when
            // the screen next becomes active.
            binding.cache.text = "0.0MB"
        }
        //意见反馈跳转
        binding.yjfk.setOnClickListener {
            CustomerServiceActivity.start(requireActivity())
        }
        //隐私设置跳转
        binding.yszc.setOnClickListener {
            ARouter.getInstance().build("/PermissionCenter/route/PRIVACY_SETTING_ACTIVITY").navigation()
        }
        //关于我们
        binding.aboutus.setOnClickListener {
            startActivity(
                Intent(
                    requireContext(),
                    AboutUsActivity::class.java
                )
            )
        }
        binding.shoucang.setOnClickListener {
            startActivity(Intent(context, PortfolioActivity::class.java))
        }
        // Logged-in users open their user info screen; everyone else is sent to login.
        binding.login.setOnClickListener {
            if (UserInfoUtils.getInstance().isLogin()) {
                ARouter
                    .getInstance()
                    .build("/usermodule/route/USER_INFO_ACTIVITY")
                    .navigation()
            } else {
                ARouter.getInstance()
                    .build("/usermodule/route/USER_LOGIN")
                    .navigation()
            }
        }
        // Uses the same login check, so only a logged-in user reaches the VIP route.
        binding.vip.setOnClickListener {
            if (UserInfoUtils.getInstance().isLogin()) {
                ARouter
                    .getInstance()
                    .build("/usermodule/route/USER_OPEN_VIP_ACTIVITY")
                    .navigation()
            } else {
                ARouter.getInstance()
                    .build("/usermodule/route/USER_LOGIN")
                    .navigation()
            }
        }
    }

    private fun toClear() = CacheDataManager.clearAllCache(requireContext())

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the banner request is made again each time the tab returns. The
        // ad switch and VIP status are read fresh each time.
        AdSwitchManger.loadBannerAd(
            true,
            SwitchKeyUtils.getAdStatus(),
            UserInfoUtils.getInstance().isVip(),
            activity,
            "banner",
            binding.layoutAd
        )
    }
}
