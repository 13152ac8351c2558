package com.piano.edll.ui.tabcenterleft

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.github.barteksc.pdfviewer.PDFView

/**
 * The score sheets: PDFs shipped in assets/qupu/, one sheet per file, named after the file.
 */
class CenterLeftViewModel(application: Application) : AndroidViewModel(application) {

    /** Every sheet in assets/qupu/, by name in alphabetical order. */
    fun getPianoQupuList(): List<Qupu> {
        // assets.list may give null; that is taken as no sheets.
        val files = getApplication<Application>().assets.list(QUPU_DIR) ?: emptyArray()
        // Only .pdf files count. The suffix is cut for the name, e.g. "a.pdf" becomes "a" with
        // path "qupu/a.pdf".
        return files.filter { it.endsWith(PDF) }
            .sorted()
            .map { Qupu(it.removeSuffix(PDF), "$QUPU_DIR/$it") }
    }

    /** Shows the sheet at asset [path] in [pdfView] from its first page. */
    fun lodPdf(pdfView: PDFView, path: String) {
        pdfView.fromAsset(path)
            .defaultPage(0)
            .load()
    }

    companion object {
        const val QUPU_DIR = "qupu"
        private const val PDF = ".pdf"
    }
}
