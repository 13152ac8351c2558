/*
 * Runs a metronome screen by wiring views in the host activity to a MetronomePlayer and its
 * config. User actions write into the config: choosing a beat type, toggling vibration or the
 * flash light, cycling the sound, changing BPM and pressing play. The player is given this
 * fragment as its IMetronomeConfigChangeCallBack. Those overrides refresh icons and labels, reload
 * sounds or recompute timing. The player reports each current beat index back, and the view
 * highlights it. Every view is found through requireActivity(), so the host layout must already
 * hold them when initialView runs.
 */
package com.r.pianob.ui.HomeFragment

import android.Manifest
import android.os.Build
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.LogUtils
import com.permissionx.guolindev.PermissionX
import com.r.pianob.base.BaseFragment
import com.garrarex.guitartoollibrary.R
import com.garrarex.guitartoollibrary.metronome.metronome1.BeatSound
import com.garrarex.guitartoollibrary.metronome.metronome1.BeatType
import com.garrarex.guitartoollibrary.metronome.metronome1.IMetronomeConfigChangeCallBack
import com.garrarex.guitartoollibrary.metronome.metronome1.MetronomePlayer
import com.garrarex.guitartoollibrary.metronome.metronome1.MetronomeView
import com.garrarex.guitartoollibrary.metronome.metronome1.SelectBeatDialog

class MetronomeFragment : BaseFragment(), IMetronomeConfigChangeCallBack{

    /**
     * Lazy because requireContext() fails until the fragment is attached; the first use is in
     * initialView.
     */
    val metronomePlayer: MetronomePlayer by lazy {
        MetronomePlayer(requireContext(), this)
    }

    /**
     * Set at the start of initialView. The beatType callback uses it, so it has to be assigned
     * before any config setter runs.
     */
    private lateinit var metronomeView: MetronomeView

    override fun getLayout(): Int {
        return R.layout.activity_metronome
    }

    override fun initialView() {
        // Assigned before initView, because the defaults set there may trigger callbacks that
        // touch metronomeView.
        metronomeView = requireActivity().findViewById(R.id.metronomeView)
        initView()
        requireActivity().findViewById<TextView>(R.id.btn_jiepai_yinfu).setOnClickListener {
            // The dialog opens preset to the config's current beat type, and the chosen result is
            // written back into the config.
            val selectBeatDialog =
                SelectBeatDialog(metronomePlayer.metronomeConfig().getBeatType())
            selectBeatDialog.setOnSelectListener { result ->
                metronomePlayer.metronomeConfig().setBeatType(result)
            }
            selectBeatDialog.show(parentFragmentManager, "tag_dialog")
        }
        requireActivity().findViewById<ImageView>(R.id.btn_shock).setOnClickListener {
            metronomePlayer.metronomeConfig().toggleShockOpen()
        }
        requireActivity().findViewById<ImageView>(R.id.btn_flash_light).setOnClickListener {
            // Below Android M, the toggle waits for the camera permission flow in
            // requestPermission. From M on, it toggles straight away.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                requestPermission()
            } else {
                metronomePlayer.metronomeConfig().toggleFlashLightOpen()
            }
        }
        requireActivity().findViewById<ConstraintLayout>(R.id.btn_music).setOnClickListener {
            metronomePlayer.metronomeConfig().autoIncreaBeatSound()
        }
        // Passes the view's playing state to the player and returns that same value as the
        // listener result.
        metronomeView.setOnPlaybuttonClickListener { _, isPlaying ->
            LogUtils.d("isPlaying-->$isPlaying")
            metronomePlayer.play(isPlaying)
            isPlaying
        }
        // The bpm override below reacts by recalculating the player's delay.
        metronomeView.setOnBpmChangeListener { bpm ->
            metronomePlayer.metronomeConfig().setBpm(bpm)
        }
        metronomePlayer.setOnCurrentBeatListener { beatIndex ->
            metronomeView.setCurrentBeatIndex(beatIndex)
        }
    }

    private fun requestPermission() {
        // Requests CAMERA, showing an explanation first. If the request is denied for good, it
        // offers a dialog that leads to settings. If any permission stays denied, the flash state
        // is left unchanged.
        PermissionX.init(this).permissions(
            Manifest.permission.CAMERA
        )
            .explainReasonBeforeRequest()
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(
                    deniedList,
                    getString(R.string.need_flash_light),
                    getString(R.string.ok),
                    getString(R.string.cancel)//dialog取消按钮的文字
                )
            }
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(
                    deniedList,
                    getString(R.string.open_setting),
                    getString(R.string.go_setting),
                    getString(R.string.cancel)//dialog取消按钮的文字
                )
            }
            .request { allGranted, _, _ ->
                if (allGranted) {
                    metronomePlayer.metronomeConfig().toggleFlashLightOpen()
                }
            }
    }

    /**
     * Defaults are 4/4 time, vibration on, flash off, sound1 and 60 BPM, applied in that order
     * through the config.
     */
    private fun initView() {
        metronomePlayer.metronomeConfig().apply {
            setBeatType(BeatType.FOUR_FOUR)
            isShockOpen(true)
            isFlashLightOpen(false)
            setBeatSound(BeatSound.sound1)
            setBpm(60)
        }
    }

    override fun shockOpen(isOpen: Boolean) {
        // The icon follows the config's current state, not the isOpen argument.
        requireActivity().findViewById<ImageView>(R.id.btn_shock).setImageResource(if (metronomePlayer.metronomeConfig().isShockOpen()) R.drawable.aa_jieozouqi_btn_zhengdong_on else R.drawable.aa_jieozouqi_btn_zhengdong_off)
    }

    override fun beatType(beatType: String) {
        // The label reads the beat type string from the config, while the view receives the
        // beatType argument.
        requireActivity().findViewById<TextView>(R.id.btn_jiepai_yinfu).text =
            metronomePlayer.metronomeConfig().getBeatType()
        metronomeView.setBeatType(beatType)
    }

    override fun flashLightOpen(isOpen: Boolean) {
        requireActivity().findViewById<ImageView>(R.id.btn_flash_light).setImageResource(if (metronomePlayer.metronomeConfig().isFlashLightOpen()) R.drawable.aa_jieozouqi_btn_shangguan_on else R.drawable.aa_jieozouqi_btn_shangguan_off)
    }

    override fun beatSound(beatSound: Int) {
        // The sound number is shown as plain text, and the sound pool is rebuilt so the next beats
        // use the new sound.
        requireActivity().findViewById<TextView>(R.id.tv_music_type).text =
            beatSound.toString()
        metronomePlayer.initSoundPool()
    }

    override fun bpm(bpm: Int) {
        // Only the delay is recomputed. The bpm argument itself is not used here.
        metronomePlayer.calculateDelay()
    }

    override fun onDestroy() {
        // The player is released before the fragment is torn down. Because the property is lazy,
        // reading it here creates a player if none was made yet.
        metronomePlayer.release()
        super.onDestroy()
    }


}
