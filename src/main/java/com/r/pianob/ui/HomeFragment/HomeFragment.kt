/*
 * Builds the home screen and decides, on each tap, whether the tapped content opens at once or
 * only after an ad. The four jiaoxue buttons, each article item and each video item all run the
 * same gate. A VIP user opens the content immediately, and so does any user when ads are off and
 * payment is on. Otherwise a tab ad is requested under the "t1" key, and the content opens from
 * the ad listener's close or load-error callback. Article taps open artList[position].url in
 * WebActivity.showDoc, and video taps go through toPlay into KeActivity.
 */
package com.r.pianob.ui.HomeFragment

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.zaltabex.libbasecoreui.baseswitch.PublicFunction
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import com.ll.l_lib.base.BaseFragment
import com.r.pianob.WebActivity
import com.r.pianob.databinding.FragmentHomeBinding
import com.r.pianob.entity.artList
import com.r.pianob.entity.videoListHome
import com.r.pianob.ui.JianFragment.HotTanchangAdapter
import com.r.pianob.ui.JianFragment.TabPlayActivity
import com.sy.module_ad_switch_manager.AdShowControlUtils
import com.sy.module_ad_switch_manager.listener.AdStatusListener

class HomeFragment : BaseFragment<FragmentHomeBinding>() {

    /**
     * Only wires listeners and adapters. No gate runs until a tap, so the switch and VIP values
     * are read fresh on every click, not once at setup.
     */
    override fun initView() {
        //练习
        binding.jiaoxue1.setOnClickListener {
            //会员
            if (UserInfoUtils.getInstance().isVip) {
                // VIP status is checked first and overrides both switches, so a VIP never reaches
                // the ad request.
                startActivity(Intent(context, Pu1Activity::class.java))
            } else {
                //未开启广告且开启支付
                if (!SwitchKeyUtils.getAdStatus() && SwitchKeyUtils.getPayStatus()) {
                    // This shortcut needs both conditions. Ads off with payment also off still
                    // falls through to the ad request below, as does ads on with any payment
                    // setting.
                    startActivity(Intent(context, Pu1Activity::class.java))
                } else {
                    // Nothing opens here directly; navigation happens only in the listener
                    // callbacks. requireActivity throws if the fragment is not attached, which
                    // holds while its view is receiving clicks.
                    AdShowControlUtils.checkShowTab1Ad(requireActivity(), "t1", object :
                        AdStatusListener() {
                        override fun onAdClose() {
                            // The callback can arrive after the user has left the screen, so
                            // startActivity is skipped when the fragment no longer has an
                            // activity.
                            if (activity != null) startActivity(Intent(context, Pu1Activity::class.java))
                        }

                        override fun onAdLoadError() {
                            // All three checks must be true to open despite the failed load. For
                            // example, count in rate true, Baoji mode true but T1 ad closed falls
                            // to the else branch and the position check.
                            if (AdShowControlUtils.isT1AdCountInRate() && AdShowControlUtils.isBaojiMode() && AdShowControlUtils.isT1AdOpen()) {
                                //暴击打开，在成功条数内
                                if (activity != null) startActivity(Intent(context, Pu1Activity::class.java))
                            } else {
                                //没暴击跳过广告
                                if (PublicFunction.checkCanUsedByPosition(1, true)) {
                                    // If checkCanUsedByPosition returns false, the tap ends with
                                    // nothing opened and no message shown.
                                    if (activity != null) startActivity(Intent(context, Pu1Activity::class.java))
                                }
                            }

                        }

                        // Reward and video-complete events are ignored; only onAdClose and
                        // onAdLoadError lead to navigation.
                        override fun onRewardVerify() {}

                        // With this empty, finishing the video alone opens nothing; the user must
                        // close the ad.
                        override fun onVideoComplete() {}
                    })
                }
            }

        }
        // Same gate as jiaoxue1 with Pu2Activity as the target. The gate is copied six times in
        // this method, so a change to it must be repeated in every copy.
        binding.jiaoxue2.setOnClickListener {
            //会员
            if (UserInfoUtils.getInstance().isVip) {
                startActivity(Intent(context, Pu2Activity::class.java))
            } else {
                //未开启广告且开启支付
                if (!SwitchKeyUtils.getAdStatus() && SwitchKeyUtils.getPayStatus()) {
                    startActivity(Intent(context, Pu2Activity::class.java))
                } else {
                    AdShowControlUtils.checkShowTab1Ad(requireActivity(), "t1", object :
                        AdStatusListener() {
                        override fun onAdClose() {
                            if (activity != null) startActivity(Intent(context, Pu2Activity::class.java))
                        }

                        override fun onAdLoadError() {
                            if (AdShowControlUtils.isT1AdCountInRate() && AdShowControlUtils.isBaojiMode() && AdShowControlUtils.isT1AdOpen()) {
                                //暴击打开，在成功条数内
                                if (activity != null) startActivity(Intent(context, Pu2Activity::class.java))
                            } else {
                                //没暴击跳过广告
                                if (PublicFunction.checkCanUsedByPosition(1, true)) {
                                    if (activity != null) startActivity(Intent(context, Pu2Activity::class.java))
                                }
                            }

                        }

                        override fun onRewardVerify() {}

                        override fun onVideoComplete() {}
                    })
                }
            }
        }
        // Same gate again, opening Pu3Activity.
        binding.jiaoxue3.setOnClickListener {
            //会员
            if (UserInfoUtils.getInstance().isVip) {
                startActivity(Intent(context, Pu3Activity::class.java))
            } else {
                //未开启广告且开启支付
                if (!SwitchKeyUtils.getAdStatus() && SwitchKeyUtils.getPayStatus()) {
                    startActivity(Intent(context, Pu3Activity::class.java))
                } else {
                    AdShowControlUtils.checkShowTab1Ad(requireActivity(), "t1", object :
                        AdStatusListener() {
                        override fun onAdClose() {
                            if (activity != null) startActivity(Intent(context, Pu3Activity::class.java))
                        }

                        override fun onAdLoadError() {
                            if (AdShowControlUtils.isT1AdCountInRate() && AdShowControlUtils.isBaojiMode() && AdShowControlUtils.isT1AdOpen()) {
                                //暴击打开，在成功条数内
                                if (activity != null) startActivity(Intent(context, Pu3Activity::class.java))
                            } else {
                                //没暴击跳过广告
                                if (PublicFunction.checkCanUsedByPosition(1, true)) {
                                    if (activity != null) startActivity(Intent(context, Pu3Activity::class.java))
                                }
                            }

                        }

                        override fun onRewardVerify() {}

                        override fun onVideoComplete() {}
                    })
                }
            }
        }
        // Same gate again, opening Pu4Activity.
        binding.jiaoxue4.setOnClickListener {
            //会员
            if (UserInfoUtils.getInstance().isVip) {
                startActivity(Intent(context, Pu4Activity::class.java))
            } else {
                //未开启广告且开启支付
                if (!SwitchKeyUtils.getAdStatus() && SwitchKeyUtils.getPayStatus()) {
                    startActivity(Intent(context, Pu4Activity::class.java))
                } else {
                    AdShowControlUtils.checkShowTab1Ad(requireActivity(), "t1", object :
                        AdStatusListener() {
                        override fun onAdClose() {
                            if (activity != null) startActivity(Intent(context, Pu4Activity::class.java))
                        }

                        override fun onAdLoadError() {
                            if (AdShowControlUtils.isT1AdCountInRate() && AdShowControlUtils.isBaojiMode() && AdShowControlUtils.isT1AdOpen()) {
                                //暴击打开，在成功条数内
                                if (activity != null) startActivity(Intent(context, Pu4Activity::class.java))
                            } else {
                                //没暴击跳过广告
                                if (PublicFunction.checkCanUsedByPosition(1, true)) {
                                    if (activity != null) startActivity(Intent(context, Pu4Activity::class.java))
                                }
                            }

                        }

                        override fun onRewardVerify() {}

                        override fun onVideoComplete() {}
                    })
                }
            }
        }
        binding.rclHotTanchang.layoutManager = LinearLayoutManager(activity)
        // The list gets its own adapter with no click handling here, so any gating for its items
        // is not done by this fragment.
        binding.rclHotTanchang.adapter = HotTanchangAdapter(activity, 3, -1)
        //点击进去曲谱教学
        binding.morepu.setOnClickListener {
            // Unlike the practice buttons, the more-tabs link opens TabPlayActivity without the
            // VIP or ad gate.
            startActivity(Intent(context, TabPlayActivity::class.java))
        }
        //点击进去文章列表
        binding.morewen.setOnClickListener {
            // The more-articles link is also ungated; only the article items below require the
            // check.
            startActivity(Intent(context, MoreWenActivity::class.java))
        }
        //设置文章适配器
        val artadp = ArticleAdapter()
        // Clicks read artList[position] directly, so the adapter must show artList in the same
        // order for a tapped row to open its own url.
        artadp.setList(artList)
        binding.wenRv.adapter = artadp
        artadp.setOnItemClickListener { adapter, view, position ->
            //是vip
            if (UserInfoUtils.getInstance().isVip) {
                if (activity != null) {
                    // The activity check lets a tap during teardown do nothing instead of passing
                    // a null activity to showDoc.
                    WebActivity.showDoc(activity, artList[position].url)
                }
            } else {
                //没开启广告且开启支付
                if (!SwitchKeyUtils.getAdStatus() && SwitchKeyUtils.getPayStatus()) {
                    if (activity != null) {
                        WebActivity.showDoc(activity, artList[position].url)
                    }
                } else {
                    //广告
                    AdShowControlUtils.checkShowTab1Ad(requireActivity(), "t1", object :
                        AdStatusListener() {
                        override fun onAdClose() {
                            if (activity != null) {
                                // position is captured when the row is tapped, and artList is read
                                // again only when the ad closes.
                                WebActivity.showDoc(activity, artList[position].url)
                            }
                        }

                        override fun onAdLoadError() {
                            if (AdShowControlUtils.isT1AdCountInRate() && AdShowControlUtils.isBaojiMode() && AdShowControlUtils.isT1AdOpen()) {
                                //暴击打开，在成功条数内
                                if (activity != null) {
                                    // Same result as a closed ad: the article opens even though no
                                    // ad was shown.
                                    WebActivity.showDoc(activity, artList[position].url)
                                }
                            } else {
                                //没暴击跳过广告
                                if (PublicFunction.checkCanUsedByPosition(1, true)) {
                                    if (activity != null) {
                                        // Reached only when the position check allows use after a
                                        // failed load without the Baoji conditions.
                                        WebActivity.showDoc(activity, artList[position].url)
                                    }
                                }
                            }

                        }

                        override fun onRewardVerify() {}

                        override fun onVideoComplete() {}
                    })
                }
            }

        }
        //设置首页视频内容
        val homekeadapter = VideoAdapter()
        // As with articles, click handlers index videoListHome by position, so the adapter list
        // and this list must stay aligned.
        homekeadapter.setList(videoListHome)
        binding.homeke.adapter = homekeadapter
        homekeadapter.setOnItemClickListener { adapter, view, position ->
            if (UserInfoUtils.getInstance().isVip) {
                // No activity check here because toPlay makes its own before building the intent.
                toPlay(videoListHome[position].pid, videoListHome[position].name)
            } else {
                if (!SwitchKeyUtils.getAdStatus() && SwitchKeyUtils.getPayStatus()) {
                    // Same ads-off, payment-on shortcut as the other items, opening the video
                    // without an ad.
                    toPlay(videoListHome[position].pid, videoListHome[position].name)
                } else {
                    //广告
                    AdShowControlUtils.checkShowTab1Ad(requireActivity(), "t1", object :
                        AdStatusListener() {
                        override fun onAdClose() {
                            // Can run long after the tap; toPlay returns early if the fragment has
                            // been detached by then.
                            toPlay(videoListHome[position].pid, videoListHome[position].name)
                        }

                        override fun onAdLoadError() {
                            // Same three-way check as the buttons; all three must hold to play
                            // without the ad.
                            if (AdShowControlUtils.isT1AdCountInRate() && AdShowControlUtils.isBaojiMode() && AdShowControlUtils.isT1AdOpen()) {
                                //暴击打开，在成功条数内
                                toPlay(videoListHome[position].pid, videoListHome[position].name)
                            } else {
                                //没暴击跳过广告
                                if (PublicFunction.checkCanUsedByPosition(1, true)) {
                                    // A false result from the position check leaves the tap with
                                    // no effect.
                                    toPlay(videoListHome[position].pid, videoListHome[position].name)
                                }
                            }
                        }

                        // Ignored here as well; only the close and load-error callbacks start
                        // playback.
                        override fun onRewardVerify() {}

                        override fun onVideoComplete() {}
                    })
                }
            }

        }
    }

    /**
     * Every video entry point, gated or not, passes through here, so the intent format is defined
     * in one place.
     */
    private fun toPlay(pid: String, name: String) {
        // An ad can close after the fragment has left its activity: then nothing opens.
        if (activity == null) return
        // context is non-null here, since the fragment still has an activity after the check
        // above.
        val intent = Intent(context, KeActivity::class.java)
        intent.putExtra("pid", pid)
        // The name value travels under the "vid" key, not "name", and the receiving activity must
        // read the same two keys.
        intent.putExtra("vid", name)
        startActivity(intent)
    }
}
