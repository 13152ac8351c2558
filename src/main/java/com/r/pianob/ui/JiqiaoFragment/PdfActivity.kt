/*
 * Shows one score: it puts the "name" extra in the title, makes pdfView visible, and passes the
 * view together with the "path" extra to the view model's lodPdf.
 */
package com.r.pianob.ui.JiqiaoFragment

import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils
import com.ll.l_lib.base.BaseActivity
import com.ll.l_lib.extension.show
import com.piano.edll.ui.tabcenterleft.CenterLeftViewModel
import com.r.pianob.databinding.ActivityPdfBinding

import org.koin.androidx.viewmodel.ext.android.viewModel

class PdfActivity : BaseActivity<ActivityPdfBinding>() {
    private val model by viewModel<CenterLeftViewModel>()
    override fun initView() {
        MyStatusBarUtils.setStatusBarWhite(this@PdfActivity, "#1D1F2A")
        val bundle = intent.extras
        binding.back.setOnClickListener { onBackPressed() }
        // toString is called on a nullable result, so a missing bundle or key becomes the text
        // "null", both here and in the path.
        binding.gename.text= bundle?.get("name").toString()
        binding.pdfView.show()
        model.lodPdf(binding.pdfView,bundle?.get("path").toString())
    }
}
