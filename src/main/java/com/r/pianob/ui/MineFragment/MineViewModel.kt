package com.r.pianob.ui.MineFragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zaltabex.libbasecoreui.BaseApplication
import com.ll.l_lib.utils.CacheDataManager

class MineViewModel : ViewModel() {
    /**
     * Computed again each time the screen observing it becomes active, so a cache cleared earlier
     * shows its new size.
     */
    private val _text = object : MutableLiveData<String>() {
        override fun onActive() {
            value = CacheDataManager.getTotalCacheSize(BaseApplication.getApplication())
        }
    }
    val text: LiveData<String> = _text
}
