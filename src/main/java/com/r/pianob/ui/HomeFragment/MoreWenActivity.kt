/*
 * Lists the moreWen articles with ArticleAdapter and opens the tapped article's url in
 * WebActivity, gating the open for users who are not VIP. VIP users open it directly. Otherwise,
 * if ads are off and pay is on, the article opens at once. In every other case, a tab-1 ad check
 * runs first. The article opens when the ad closes. After an ad load error, it opens if the three
 * t1 checks all pass or if checkCanUsedByPosition(1, true) returns true.
 */
package com.r.pianob.ui.HomeFragment

import com.blankj.utilcode.util.LogUtils
import com.zaltabex.libbasecoreui.baseswitch.PublicFunction
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import com.ll.l_lib.base.BaseActivity
import com.r.pianob.WebActivity
import com.r.pianob.databinding.ActivityMorewenBinding
import com.r.pianob.entity.moreWen
import com.sy.module_ad_switch_manager.AdShowControlUtils
import com.sy.module_ad_switch_manager.listener.AdStatusListener

class MoreWenActivity:BaseActivity<ActivityMorewenBinding>() {
    override fun initView() {
        binding.wenrv.run {

            adapter = ArticleAdapter().apply {
                // The adapter and the click handler share moreWen, so position i indexes the same
                // list that was bound.
                setList(moreWen)
            }.also {
                it.setOnItemClickListener { _, _, i ->
                    if (UserInfoUtils.getInstance().isVip) { //vip直接打开
                        WebActivity.showDoc(this@MoreWenActivity, moreWen[i].url)
                    } else { //是否需要强制回来弹出广告或者支付
                        // This is the only branch for users who are not VIP that opens the article
                        // without going through the ad check.
                        if (!SwitchKeyUtils.getAdStatus() && SwitchKeyUtils.getPayStatus()) {
                            WebActivity.showDoc(this@MoreWenActivity, moreWen[i].url)
                        } else {
                            AdShowControlUtils.checkShowTab1Ad(
                                this@MoreWenActivity, "t1",
                                object : AdStatusListener() {
                                    override fun onAdClose() {
                                        WebActivity.showDoc(this@MoreWenActivity, moreWen[i].url)
                                    }

                                    override fun onAdLoadError() {
                                        LogUtils.d(
                                            "onAdLoadError: " + AdShowControlUtils.isT1AdCountInRate()
                                                    + AdShowControlUtils.isBaojiMode() + AdShowControlUtils.isT1AdOpen()
                                        )
                                        // All three checks must be true to open despite the failed
                                        // ad. Otherwise the decision falls to PublicFunction.
                                        if (AdShowControlUtils.isT1AdCountInRate() && AdShowControlUtils.isBaojiMode()
                                            && AdShowControlUtils.isT1AdOpen()
                                        ) { //广告加载失败，暴击模式
                                            WebActivity.showDoc(this@MoreWenActivity, moreWen[i].url)
                                        } else {
                                            // If this returns false, nothing opens.
                                            if (PublicFunction.checkCanUsedByPosition(1, true)) { //是否要强制支付
                                                WebActivity.showDoc(this@MoreWenActivity, moreWen[i].url)
                                            }
                                        }
                                    }

                                    // These two callbacks are empty, so only onAdClose and
                                    // onAdLoadError can open the article.
                                    override fun onRewardVerify() {}

                                    override fun onVideoComplete() {}
                                }
                            )
                        }
                    }
                }
            }
        }
        binding.back.setOnClickListener {
            onBackPressed()
        }
    }

}
