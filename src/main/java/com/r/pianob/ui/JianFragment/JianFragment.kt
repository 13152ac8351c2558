/*
 * Opens one of three screens from three images: recording playback, tab play or a game, behind
 * membership and ad checks. A click opens the screen at once for VIP users, or when the ad status
 * is off and the pay status is on. Otherwise it asks AdShowControlUtils for the "t1" ad, and only
 * the listener callbacks can start the screen. For the first and third images, a failed ad load
 * walks a chain of switch and trial checks that can end in showAdDialog. showAdDialog offers a
 * reward video, and the reward flag it sets is read by later ad-failure callbacks on those same
 * two images.
 */
package com.r.pianob.ui.JianFragment

import android.content.Intent
import com.zaltabex.libbasecoreui.baseswitch.PublicFunction
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils
import com.zaltabex.libbasecoreui.dialog.CommonTipsDialog
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import com.ll.l_lib.base.BaseFragment
import com.r.pianob.databinding.FragmentJianBinding
import com.sy.module_ad_switch_manager.AdShowControlUtils
import com.sy.module_ad_switch_manager.AdSwitchManger
import com.sy.module_ad_switch_manager.OnVideoAdListener
import com.sy.module_ad_switch_manager.listener.AdStatusListener

class JianFragment : BaseFragment<FragmentJianBinding>() {


    /**
     * Dismisses any dialog still held and clears the field, so showAdDialog does not stack a new
     * dialog over an earlier one. It does nothing when no dialog is held.
     */
    private fun hideCommTipDialog() {
        commonTipsDialog?.run {
            dismiss()
            commonTipsDialog = null
        }
    }


    /**
     * Set to true only by the reward video's onRewardVerify in showAdDialog. Nothing in this class
     * sets it back to false. After one verified reward, later ad load failures on the first and
     * third images open their screens directly.
     */
    private var reward: Boolean = false
    /**
     * The dialog created by showAdDialog, or null once hideCommTipDialog has cleared it.
     */
    private var commonTipsDialog: CommonTipsDialog? = null


    /**
     * Wires the three image clicks. Each click runs the same VIP and switch gate, with its own
     * target screen and its own ad-failure path.
     */
    override fun initView() {
        binding.img1.setOnClickListener {
            // If a click arrives while the fragment is detached, requireActivity below would
            // throw, so the whole gate is skipped.
            if (activity != null) {
                if (UserInfoUtils.getInstance().isVip) {
                    startActivity(Intent(this@JianFragment.context, RecordPlayingActivity::class.java))
                } else {
                    // No ad is shown when the ad switch is off but the pay switch is on.
                    if (!SwitchKeyUtils.getAdStatus() && SwitchKeyUtils.getPayStatus()) {
                        startActivity(Intent(this@JianFragment.context, RecordPlayingActivity::class.java))
                    } else {
                        // "t1" is the ad placement key. The screen opens only from the callbacks
                        // below, so if none of them fires, the click has no visible result.
                        AdShowControlUtils.checkShowTab1Ad(requireActivity(),
                            "t1",
                            object : AdStatusListener() {
                                override fun onAdClose() {
                                    // Each callback checks activity again because it can run after
                                    // the fragment has been detached.
                                    if (activity != null) startActivity(Intent(activity, RecordPlayingActivity::class.java))
                                }

                                override fun onAdLoadError() {
                                    // All three checks must pass to open the screen straight away.
                                    // For example, if the count is in rate but the mode check
                                    // fails, control moves on to the reward flag and then to the
                                    // trial checks.
                                    if (AdShowControlUtils.isT1AdCountInRate() && AdShowControlUtils.isBaojiMode() && AdShowControlUtils.isT1AdOpen()) {
                                        if (activity != null) startActivity(Intent(this@JianFragment.context, RecordPlayingActivity::class.java))
                                    } else if (reward) {
                                        if (activity != null) startActivity(Intent(this@JianFragment.context, RecordPlayingActivity::class.java))
                                    } else {
                                        // The channel ad status picks between the position 1 and
                                        // position 2 trial checks. getShowAd then decides whether
                                        // an exhausted position 1 trial leads to the reward video
                                        // dialog.
                                        if (SwitchKeyUtils.getChannelAdStatus()) {
                                            if (SwitchKeyUtils.getShowAd()) {
                                                //如果没有试用次数，就尝试激励广告
                                                if (PublicFunction.checkCanUsedByPosition(1, false)) {
                                                    if (activity != null) startActivity(
                                                        Intent(
                                                            this@JianFragment.context,
                                                            RecordPlayingActivity::class.java
                                                        )
                                                    )
                                                } else {
                                                    // 激励视频
                                                    showAdDialog(1)
                                                }
                                            } else {
                                                //如果没有试用次数，就直接弹出模糊弹窗
                                                if (PublicFunction.checkCanUsedByPosition(1, true)) {
                                                    if (activity != null) startActivity(
                                                        Intent(
                                                            this@JianFragment.context,
                                                            RecordPlayingActivity::class.java
                                                        )
                                                    )
                                                }
                                            }
                                        } else {
                                            //如果没有试用次数，就直接弹出模糊弹窗
                                            if (PublicFunction.checkCanUsedByPosition(2, true)) {
                                                if (activity != null) startActivity(
                                                    Intent(
                                                        this@JianFragment.context,
                                                        RecordPlayingActivity::class.java
                                                    )
                                                )
                                            }
                                        }
                                    }
                                }

                                // Left empty: for this image only onAdClose and onAdLoadError open
                                // the screen.
                                override fun onVideoComplete() {

                                }

                                override fun onRewardVerify() {

                                }
                            })
                    }

                }
            }
        }

        // Same gate as the first image, but the target is TabPlayActivity. Its load-failure path
        // never reads reward or calls showAdDialog. Its video-complete and reward-verify callbacks
        // also start the screen.
        binding.img2.setOnClickListener {
            if (activity != null) {
                if (UserInfoUtils.getInstance().isVip) {
                    startActivity(Intent(this@JianFragment.context, TabPlayActivity::class.java))
                } else {
                    if (!SwitchKeyUtils.getAdStatus() && SwitchKeyUtils.getPayStatus()) {
                        startActivity(Intent(this@JianFragment.context, TabPlayActivity::class.java))
                    } else {
                        AdShowControlUtils.checkShowTab1Ad(requireActivity(),
                            "t1",
                            object : AdStatusListener() {
                                override fun onAdClose() {
                                    if (activity != null) startActivity(Intent(this@JianFragment.context, TabPlayActivity::class.java))
                                }

                                override fun onAdLoadError() {
                                    // Same three-way check as the other images. When it fails,
                                    // only the position 1 trial check is tried.
                                    if (AdShowControlUtils.isT1AdCountInRate() && AdShowControlUtils.isBaojiMode() && AdShowControlUtils.isT1AdOpen()) {
                                        if (activity != null) startActivity(Intent(this@JianFragment.context, TabPlayActivity::class.java))
                                    } else {
                                        //如果没有试用次数，就直接弹出模糊弹窗
                                        if (PublicFunction.checkCanUsedByPosition(1, true)) {
                                            if (activity != null) startActivity(Intent(this@JianFragment.context, TabPlayActivity::class.java))
                                        }
                                    }
                                }

                                override fun onVideoComplete() {
                                    // Like onAdClose and onRewardVerify here, this callback also
                                    // starts TabPlayActivity.
                                    if (activity != null) startActivity(Intent(this@JianFragment.context, TabPlayActivity::class.java))
                                }

                                override fun onRewardVerify() {
                                    if (activity != null) startActivity(Intent(this@JianFragment.context, TabPlayActivity::class.java))
                                }
                            })
                    }
                }
            }
        }


        // Same flow as the first image with GameActivity as the target. Its reward dialog is
        // opened with position 2.
        binding.img3.setOnClickListener {
            if (activity != null) {
                if (UserInfoUtils.getInstance().isVip) {
                    startActivity(Intent(context, GameActivity::class.java))
                } else {
                    if (!SwitchKeyUtils.getAdStatus() && SwitchKeyUtils.getPayStatus()) {
                        startActivity(Intent(context, GameActivity::class.java))
                    } else {
                        AdShowControlUtils.checkShowTab1Ad(requireActivity(),
                            "t1",
                            object : AdStatusListener() {
                                override fun onAdClose() {
                                    if (activity != null) startActivity(Intent(activity, GameActivity::class.java))
                                }

                                override fun onAdLoadError() {
                                    if (AdShowControlUtils.isT1AdCountInRate() && AdShowControlUtils.isBaojiMode() && AdShowControlUtils.isT1AdOpen()) {
                                        if (activity != null) startActivity(Intent(this@JianFragment.context, GameActivity::class.java))
                                    } else if (reward) {
                                        if (activity != null) startActivity(Intent(this@JianFragment.context, GameActivity::class.java))
                                    } else {
                                        if (SwitchKeyUtils.getChannelAdStatus()) {
                                            if (SwitchKeyUtils.getShowAd()) {
                                                //如果没有试用次数，就尝试激励广告
                                                if (PublicFunction.checkCanUsedByPosition(1, false)) {
                                                    if (activity != null) startActivity(Intent(this@JianFragment.context, GameActivity::class.java))
                                                } else {
                                                    // Position 2 makes the dialog's reward path open
                                                    // GameActivity instead of RecordPlayingActivity.
                                                    showAdDialog(2)
                                                }
                                            } else {
                                                //如果没有试用次数，就直接弹出模糊弹窗
                                                if (PublicFunction.checkCanUsedByPosition(1, true)) {
                                                    if (activity != null) startActivity(Intent(this@JianFragment.context, GameActivity::class.java))
                                                }
                                            }
                                        } else {
                                            //如果没有试用次数，就直接弹出模糊弹窗
                                            if (PublicFunction.checkCanUsedByPosition(2, true)) {
                                                if (activity != null) startActivity(Intent(this@JianFragment.context, GameActivity::class.java))
                                            }
                                        }
                                    }
                                }

                                override fun onVideoComplete() {

                                }

                                override fun onRewardVerify() {

                                }
                            })
                    }
                }
            }
        }

    }

    /**
     * Shows a two-button dialog: membership or a reward video. position chooses the screen opened
     * after a verified reward: 1 opens RecordPlayingActivity, 2 opens GameActivity, and any other
     * value opens nothing.
     */
    fun showAdDialog(position: Int){
        // Clear any earlier dialog before the field is overwritten.
        hideCommTipDialog()

        commonTipsDialog = CommonTipsDialog(
            requireContext(),
            "完整观看视频广告可免费解锁",
            "开通会员",
            "观看广告"
        ).apply {
            // The cancel button is the membership option and routes to login.
            this.setCancelListener {
                PublicFunction.routeToLogin(true)
            }
            this.setConfirmListener {
                // This relies on commonTipsDialog still holding this dialog. The dialog is closed
                // before the reward video starts loading.
                commonTipsDialog!!.dismiss()
                AdSwitchManger.loadRewardVideoAd(requireActivity(), object : OnVideoAdListener {
                    override fun onAdClose() {
                        // Only a reward recorded by onRewardVerify opens the screen. A video
                        // closed without it sends the user to login.
                        if (reward) {
                            if (position == 1) {
                                if (activity != null) startActivity(Intent(this@JianFragment.context, RecordPlayingActivity::class.java))
                            } else if (position == 2) {
                                if (activity != null) startActivity(Intent(this@JianFragment.context, GameActivity::class.java))
                            }
                        } else {
                            PublicFunction.routeToLogin(true)
                        }
                    }

                    override fun onAdShow() {

                    }

                    override fun onAdVideoClick() {

                    }

                    override fun onRewardVerify() {
                        // The flag lives on the fragment, so it also changes how later
                        // onAdLoadError callbacks for the first and third images behave.
                        reward = true
                    }

                    override fun onVideoComplete() {

                    }

                    override fun onVideoError() {
                    }

                    override fun onSkippedVideo() {

                    }

                    // A reward video that fails to load changes nothing here: the dialog is
                    // already closed and no screen opens.
                    override fun onAdLoadError() {

                    }
                })
            }
        }
        // Non-null here because the field was assigned just above.
        commonTipsDialog!!.show()
    }
}
