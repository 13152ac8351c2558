/*
 * Part of the PDFView renderer stand-in (see com.github.barteksc.pdfviewer.PDFView): told when a
 * document cannot be opened.
 */
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {
    void onError(Throwable t);
}
