package com.r.pianob.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/**
 * A fragment whose view is the layout [getLayout] names. [initialView] runs once that view has
 * been added to its container, so it can also be found through the activity.
 */
abstract class BaseFragment : Fragment() {

    @LayoutRes
    abstract fun getLayout(): Int

    abstract fun initialView()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(getLayout(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, so it runs again if the view is destroyed and rebuilt.
        initialView()
    }
}
