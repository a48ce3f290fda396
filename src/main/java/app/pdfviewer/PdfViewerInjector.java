/*
 * Writes the UI decorator and the network error handler directly into a PDF viewer activity's
 * fields. The two setters are independent and can be called in either order.
 */
package app.pdfviewer;

import com.elnono.tenants.tenantname.features.main.viewers.PDFViewerActivity;

import app.util2.NetworkErrorHandler;

import app.theme.UiDecorator;

public final class PdfViewerInjector {

    public static void injectViewerHelper(PDFViewerActivity pdfViewerActivity, UiDecorator uiDecorator){
        pdfViewerActivity.uiDecorator = uiDecorator;
    }

    public static void injectViewerDelegate(PDFViewerActivity pdfViewerActivity, NetworkErrorHandler rxUtils) {
        pdfViewerActivity.rxUtils = rxUtils;
    }
}
