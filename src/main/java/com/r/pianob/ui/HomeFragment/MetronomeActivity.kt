/*
 * Hosts the metronome screen: it applies ImmersionBar styling, inflates the layout, then puts a
 * new MetronomeFragment into layout_fa.
 */
package com.r.pianob.ui.HomeFragment

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.gyf.barlibrary.ImmersionBar
import com.r.pianob.R

class MetronomeActivity: AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).init()
        setContentView(R.layout.activity_metronome1)
        // replace removes any fragment already in layout_fa before adding the new one.
        supportFragmentManager.beginTransaction().replace(R.id.layout_fa, MetronomeFragment()).commit()
    }
}
