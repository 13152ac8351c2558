/*
 * Shows a three-column grid of scores from CenterLeftViewModel and, on a tap, opens PdfActivity
 * for that score either at once or after an ad flow. VIP users, and builds where the ad switch is
 * off while the pay switch is on, open directly. Otherwise the tab ad check runs, and its
 * callbacks choose between opening, showing the reward-ad dialog, or routing to login. The dialog
 * and the adapter share the fragment's reward flag: onRewardVerify sets it, and both the reward-ad
 * close and the load-error path read it. Every open passes the same two extras, "path" and "name",
 * which PdfActivity reads.
 */
package com.r.pianob.ui.JiqiaoFragment

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zaltabex.libbasecoreui.baseswitch.PublicFunction
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils
import com.zaltabex.libbasecoreui.dialog.CommonTipsDialog
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import com.ll.l_lib.base.BaseFragment
import com.piano.edll.ui.tabcenterleft.CenterLeftViewModel
import com.piano.edll.ui.tabcenterleft.Qupu
import com.r.pianob.databinding.FragmentJiqiaoBinding
import com.r.pianob.databinding.ItemQupuBinding
import com.sy.module_ad_switch_manager.AdShowControlUtils
import com.sy.module_ad_switch_manager.AdSwitchManger
import com.sy.module_ad_switch_manager.OnVideoAdListener
import com.sy.module_ad_switch_manager.listener.AdStatusListener

import org.koin.androidx.viewmodel.ext.android.viewModel

class JiqiaoFragment : BaseFragment<FragmentJiqiaoBinding>() {
    /**
     * Resolved lazily through Koin's viewModel delegate on first use, which here is initView.
     */
    private val model by viewModel<CenterLeftViewModel>()

    override fun initView() {
        // Three columns, so a list of 7 scores lays out as rows of 3, 3 and 1.
        binding.rclQupu.layoutManager=GridLayoutManager(context,3)
        // The adapter keeps the list it is given here, and nothing in this file hands it a newer
        // one.
        binding.rclQupu.adapter=QupuListAdapter(model.getPianoQupuList())
    }

    /**
     * 观看/登录
     */
    private var commonTipsDialog: CommonTipsDialog? = null
    /**
     * Dismisses any earlier dialog first, so at most one dialog is held. Cancel routes to login.
     * Confirm loads a reward video, and when that ad closes it opens the score only if
     * onRewardVerify fired before, and otherwise routes to login.
     */
    private fun showAdDialog(path: String,name:String) {
        hideCommTipDialog()
        commonTipsDialog = CommonTipsDialog(requireContext(), "完整观看视频广告可免费解锁", "开通会员", "观看广告")
        commonTipsDialog!!.setCancelListener { PublicFunction.routeToLogin(true) }
        commonTipsDialog!!.setConfirmListener {
            commonTipsDialog!!.dismiss()
            AdSwitchManger.loadRewardVideoAd(requireActivity(), object : OnVideoAdListener {
                override fun onAdShow() {}
                override fun onSkippedVideo() {}
                override fun onAdVideoClick() {}
                override fun onVideoError() {}
                override fun onVideoComplete() {}
                override fun onAdLoadError() {}
                override fun onAdClose() {
                    if (reward) {
                        // The close callback can arrive after the fragment has detached, and
                        // Fragment.startActivity throws when the fragment is not attached. The
                        // activity check skips the open in that case.
                        if (activity != null) startActivity(Intent(context,PdfActivity::class.java).apply {
                            this.putExtras(Bundle().apply {
                                this.putString("path",path)
                                this.putString("name",name)
                            })
                        })
                    } else {
                        PublicFunction.routeToLogin(true)
                    }
                }
                override fun onRewardVerify() {
                    reward = true
                }
            })
        }
        commonTipsDialog!!.show()
    }
    /**
     * Shared by the dialog and the adapter callbacks. No code here sets it back to false, so after
     * one verified reward it stays true for the rest of this fragment's life.
     */
    private var reward = false
    /**
     * Does nothing when no dialog is held, so it can be called repeatedly. Clearing the field lets
     * a later showAdDialog build a fresh dialog.
     */
    private fun hideCommTipDialog() {
        commonTipsDialog?.let {
            it.dismiss()
            commonTipsDialog = null
        }
    }

    /**
     * Declared inner so it can reach the fragment's layoutInflater, startActivity, reward and
     * showAdDialog.
     */
    inner class QupuListAdapter(val qupuList: List<Qupu>) :RecyclerView.Adapter<QupuListAdapter.ViewHolder>(){
        inner class ViewHolder(val item: ItemQupuBinding):RecyclerView.ViewHolder(item.root)

        override fun getItemCount()=qupuList.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            // attachToRoot is false because the RecyclerView attaches the row itself.
            return ViewHolder(ItemQupuBinding.inflate(layoutInflater,parent,false))
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val qupu = qupuList[position]
            holder.item.tvQupuName.text=qupu.name
            // Each bind sets a new listener that captures this position's qupu, so a recycled
            // holder opens the score it currently shows.
            holder.itemView.setOnClickListener {
                // VIP is checked first and skips every ad check below.
                if (UserInfoUtils.getInstance().isVip){
                    startActivity(Intent(context,PdfActivity::class.java).apply {
                        this.putExtras(Bundle().apply {
                            this.putString("path",qupu.path)
                            this.putString("name",qupu.name)
                        })
                    })
                    return@setOnClickListener
                }
                // With ads off and pay on, the score opens without any ad step.
                if( !SwitchKeyUtils.getAdStatus() && SwitchKeyUtils.getPayStatus()) {
                    startActivity(Intent(context,PdfActivity::class.java).apply {
                        this.putExtras(Bundle().apply {
                            this.putString("path",qupu.path)
                            this.putString("name",qupu.name)
                        })
                    })
                    return@setOnClickListener
                }
                // "t1" is the position key passed to the ad check. The outcome comes back only
                // through the listener callbacks below.
                AdShowControlUtils.checkShowTab1Ad(requireActivity(),"t1",object:
                    AdStatusListener() {
                    override fun onVideoComplete() {

                    }

                    override fun onRewardVerify() {

                    }

                    // The score is opened from this load error callback, or from onAdClose when the
                    // tab ad loads and closes normally. An ad can close after the fragment has left
                    // its activity: then nothing opens.
                    override fun onAdLoadError() {
                        // All three ad-control checks must hold for this branch to open the score
                        // directly, without looking at reward.
                        if (AdShowControlUtils.isT1AdCountInRate()
                            && AdShowControlUtils.isBaojiMode()
                            && AdShowControlUtils.isT1AdOpen()
                        ) {
                            if (activity != null) startActivity(Intent(context,PdfActivity::class.java).apply {
                                this.putExtras(Bundle().apply {
                                    this.putString("path",qupu.path)
                                    this.putString("name",qupu.name)
                                })
                            })
                        } else {
                            // A reward verified earlier, whether by this fragment's reward dialog
                            // or by an earlier tab ad callback, opens the score with no further
                            // checks.
                            if (reward) {
                                if (activity != null) startActivity(Intent(context,PdfActivity::class.java).apply {
                                    this.putExtras(Bundle().apply {
                                        this.putString("path",qupu.path)
                                        this.putString("name",qupu.name)
                                    })
                                })
                            } else {
                                //跳转激励视频
                                if (SwitchKeyUtils.getChannelAdStatus()) {
                                    if (SwitchKeyUtils.getShowAd()) {
                                        if (PublicFunction.checkCanUsedByPosition(1, false)) {
                                            if (activity != null) startActivity(Intent(context,PdfActivity::class.java).apply {
                                                this.putExtras(Bundle().apply {
                                                    this.putString("path",qupu.path)
                                                    this.putString("name",qupu.name)
                                                })
                                            })
                                        } else {
                                            showAdDialog(qupu.path,qupu.name)
                                        }
                                    } else {
                                        if (PublicFunction.checkCanUsedByPosition(1, true)) {
                                            if (activity != null) startActivity(Intent(context,PdfActivity::class.java).apply {
                                                this.putExtras(Bundle().apply {
                                                    this.putString("path",qupu.path)
                                                    this.putString("name",qupu.name)
                                                })
                                            })
                                        }
                                    }
                                } else {
                                    if (PublicFunction.checkCanUsedByPosition(2, true)) {
                                        if (activity != null) startActivity(Intent(context,PdfActivity::class.java).apply {
                                            this.putExtras(Bundle().apply {
                                                this.putString("path",qupu.path)
                                                this.putString("name",qupu.name)
                                            })
                                        })
                                    }
                                }
                            }
                        }
                    }

                    override fun onAdClose() {
                        // Opens unconditionally once the tab ad closes. No reward or switch checks
                        // are made here.
                        if (activity != null) startActivity(Intent(context,PdfActivity::class.java).apply {
                            this.putExtras(Bundle().apply {
                                this.putString("path",qupu.path)
                                this.putString("name",qupu.name)
                            })
                        })
                    }
                })
            }
        }
    }
}
