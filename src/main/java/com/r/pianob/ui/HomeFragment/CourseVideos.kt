package com.r.pianob.ui.HomeFragment

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ll.l_lib.extension.show
import com.piano.xiuzcommonlibrary.bean.VideoClassData
import com.r.pianob.ui.video.MainViewModel
import com.r.pianob.ui.video.VideoListAdapter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.lang.ref.WeakReference

/**
 * Lists the videos of course [typeId] in [list]: asked from the video server, only those that
 * passed review, in id order; a row opens VideoPlayActivity. [empty] (for the screens that have
 * one) shows when no video comes back or the server does not answer.
 */
fun FragmentActivity.showCourseVideos(typeId: String, list: RecyclerView, empty: View? = null) {
    // The model is scoped to this activity: repeat calls get the same instance, and it is cleared
    // when the activity finishes.
    val model = ViewModelProvider(this).get(MainViewModel::class.java)
    // The adapter holds the model only weakly, so the adapter does not keep the model alive.
    val adapter = VideoListAdapter(this, WeakReference(model))
    list.layoutManager = LinearLayoutManager(this)
    list.adapter = adapter
    model.loadVideoDetails(typeId, object : Callback<VideoClassData> {
        override fun onResponse(call: Call<VideoClassData>, response: Response<VideoClassData>) {
            val videos: MutableList<VideoClassData.DataBean.SearchListsBean> =
                response.body()?.data?.searchLists ?: ArrayList()
            // The list is filtered and sorted in place, before the adapter receives it.
            model.removeUnlessVideo(videos)
            model.sortVideo(videos)
            adapter.updateList(videos)
            if (videos.isEmpty()) empty?.show()
        }

        override fun onFailure(call: Call<VideoClassData>, t: Throwable) {
            // There is no retry; the list stays empty.
            empty?.show()
        }
    })
}
