/*
 * Drives a metronome screen. The activity owns a MetronomePlayer and turns taps on the back
 * button, beat-type label, vibration, flash, sound and metronome view into calls on the player or
 * its config. It updates its labels and icons in the IMetronomeConfigChangeCallBack overrides.
 * Beat indexes reported by the player move the marker on the metronome view, and the player is
 * released when the activity is destroyed.
 */
package com.garrarex.guitartoollibrary.metronome.metronome1

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.permissionx.guolindev.PermissionX
import com.garrarex.guitartoollibrary.R
import com.garrarex.guitartoollibrary.StatusBarUtil

class MetronomeActivity : AppCompatActivity(), IMetronomeConfigChangeCallBack {

    /**
     * Built on first use, which is the initView call in onCreate. The activity is passed for both
     * constructor arguments, once as itself and once as the config-change callback it implements.
     */
    private val metronomePlayer: MetronomePlayer by lazy {
        MetronomePlayer(this, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_metronome)

        StatusBarUtil.setDarkMode(this)
        StatusBarUtil.setColor(this, 0, 0)

        findViewById<FrameLayout>(R.id.toolbar_back).setOnClickListener {
            finish()
        }
        initView()
        findViewById<TextView>(R.id.btn_jiepai_yinfu).setOnClickListener(
            JiepaiYinfuClickListener(this)
        )
        findViewById<ImageView>(R.id.btn_shock).setOnClickListener {
            metronomePlayer.metronomeConfig().toggleShockOpen()
        }
        findViewById<ImageView>(R.id.btn_flash_light).setOnClickListener {
            // Below Android M the flash toggle goes through a camera permission request and flips
            // only if that request is fully granted. From M on it toggles at once.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                requestPermission()
            } else {
                metronomePlayer.metronomeConfig().toggleFlashLightOpen()
            }
        }
        findViewById<ConstraintLayout>(R.id.btn_music).setOnClickListener {
            metronomePlayer.metronomeConfig().autoIncreaBeatSound()
        }
        // Hands the new play state to the player and returns the same value as the listener's
        // result.
        findViewById<MetronomeView>(R.id.metronomeView).setOnPlaybuttonClickListener { view, isPlaying ->
            metronomePlayer.play(isPlaying)
            isPlaying
        }
        findViewById<MetronomeView>(R.id.metronomeView).setOnBpmChangeListener {
            metronomePlayer.metronomeConfig().setBpm(it)
        }
        // Each beat index the player reports goes to the view so it can mark the current beat.
        metronomePlayer.setOnCurrentBeatListener {
            findViewById<MetronomeView>(R.id.metronomeView).setCurrentBeatIndex(it)
        }
    }

    private fun requestPermission() {
        PermissionX.init(this)
            .permissions(
                Manifest.permission.CAMERA
            ).explainReasonBeforeRequest()
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(
                    deniedList,
                    getString(R.string.need_flash_light),
                    getString(R.string.ok),
                    getString(R.string.cancel)
                )
            }.onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(
                    deniedList,
                    getString(R.string.open_setting),
                    getString(R.string.go_setting),
                    getString(R.string.cancel)
                )
            }
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    metronomePlayer.metronomeConfig().toggleFlashLightOpen()
                }
            }
    }

    /**
     * Writes the starting config: 4/4, vibration on, flash off, the first beat sound and 60 BPM.
     */
    private fun initView() {
        val metronomeConfig = metronomePlayer.metronomeConfig()
        metronomeConfig.beatType = BeatType.FOUR_FOUR
        metronomeConfig.isShockOpen(true)
        metronomeConfig.isFlashLightOpen(false)
        metronomeConfig.setBeatSound(BeatSound.sound1)
        metronomeConfig.setBpm(60)
    }

    /**
     * The bpm argument is not read here; the player only recalculates its beat delay.
     */
    override fun bpm(bpm: Int) {
        metronomePlayer.calculateDelay()
    }

    /**
     * Shows the sound number as the label and rebuilds the player's sound pool.
     */
    override fun beatSound(beatSound: Int) {
        findViewById<TextView>(R.id.tv_music_type).text = "$beatSound"
        metronomePlayer.initSoundPool()
    }

    /**
     * The button label comes from the config's beatType, while the metronome view gets the
     * passed-in value.
     */
    override fun beatType(beatType: String) {
        findViewById<TextView>(R.id.btn_jiepai_yinfu).text =
            metronomePlayer.metronomeConfig().beatType
        findViewById<MetronomeView>(R.id.metronomeView).setBeatType(beatType)
    }

    /**
     * The icon follows the config's current state rather than the isOpen argument; flashLightOpen
     * works the same way.
     */
    override fun shockOpen(isOpen: Boolean) {
        findViewById<ImageView>(R.id.btn_shock)
            .setImageResource(
                if (metronomePlayer.metronomeConfig().isShockOpen()) {
                    R.drawable.aa_jieozouqi_btn_zhengdong_on
                } else {
                    R.drawable.aa_jieozouqi_btn_zhengdong_off
                }
            )
    }

    override fun flashLightOpen(isOpen: Boolean) {
        findViewById<ImageView>(R.id.btn_flash_light)
            .setImageResource(
                if (metronomePlayer.metronomeConfig().isFlashLightOpen()) {
                    R.drawable.aa_jieozouqi_btn_shangguan_on
                } else {
                    R.drawable.aa_jieozouqi_btn_shangguan_off
                }
            )
    }

    /**
     * Releases the player before the activity's own teardown runs.
     */
    override fun onDestroy() {
        metronomePlayer.release()
        super.onDestroy()
    }

}
