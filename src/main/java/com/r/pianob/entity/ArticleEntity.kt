package com.r.pianob.entity

import androidx.annotation.DrawableRes
import com.r.pianob.R

/**
 * One article: its title and subtitle, a cover picture (a drawable) and the page it opens.
 * The pages are plain HTML shipped in assets/articles.
 */
data class ArticleEntity(
    val title: String,
    val title2: String,
    @DrawableRes val img: Int,
    val url: String
)

private fun article(title: String, title2: String, page: String) =
    ArticleEntity(title, title2, R.drawable.cover_article, "file:///android_asset/articles/$page.html")

/** Every article (the full list of MoreWenActivity). */
val moreWen: List<ArticleEntity> = listOf(
    article("Sitting at the piano", "Bench height, distance and posture", "posture"),
    article("The shape of the hand", "Curved fingers and a loose wrist", "hand_shape"),
    article("Reading the staff", "Clefs, lines, spaces and middle C", "staff"),
    article("Numbered notation", "Reading scores written in numbers", "numbered_notation"),
    article("Your first scale", "C major with the right fingering", "scales"),
    article("Counting the beat", "Note values, bars and the metronome", "rhythm"),
    article("Using the pedal", "When to press and when to lift", "pedal"),
    article("A daily practice plan", "Twenty minutes that add up", "practice")
)

/** The articles shown on the home page: the first few of [moreWen]. */
val artList: List<ArticleEntity> = moreWen.take(3)
