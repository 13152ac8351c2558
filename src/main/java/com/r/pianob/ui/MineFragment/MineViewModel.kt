package com.r.pianob.ui.MineFragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zaltabex.libbasecoreui.BaseApplication
import com.ll.l_lib.utils.CacheDataManager

class MineViewModel : ViewModel() {
    /**
     * Computed once when the model is created; clearing the cache later does not refresh this
     * value.
     */
    private val _text = MutableLiveData<String>().apply {
        value = CacheDataManager.getTotalCacheSize(BaseApplication.getApplication())
    }
    val text: LiveData<String> = _text
}
