package com.r.pianob.entity

import androidx.annotation.DrawableRes
import com.r.pianob.R

/**
 * One video course of the home page: [pid] is the course's type id on the video server,
 * [name] its title, [img] its cover picture (a drawable).
 */
data class VideoListEntity(
    val pid: String,
    val name: String,
    @DrawableRes val img: Int
)

/** The courses listed on the home page. */
val videoListHome: List<VideoListEntity> = listOf(
    VideoListEntity("11", "Beginner course", R.drawable.cover_course),
    VideoListEntity("12", "Chords", R.drawable.cover_course),
    VideoListEntity("13", "Famous pieces", R.drawable.cover_course)
)
