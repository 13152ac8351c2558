package com.ll.l_lib.extension

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads an image (url, file, drawable resource id, …) into this view with Glide. */
fun ImageView.loadImg(img: Any?) {
    // Glide.with(view) ties the load to the lifecycle of the view's host.
    Glide.with(this).load(img).into(this)
}

/** Makes this view visible. */
fun View.show() {
    visibility = View.VISIBLE
}
