/*
 * Downloads a PDF from a URL passed in the launching intent, writes the response body to a file,
 * and shows the pages in a ViewPager, rendering each page to a bitmap when the pager asks for it.
 * start puts the URL in the "pdf_uri" extra. onCreate reads it, binds the progress bar to
 * loadingState and calls loadPdf. loadPdf fetches on the io scheduler and then, on the main
 * thread, either processPDFFile opens a PdfRenderer and installs a PageAdapter, or onPDFFetchError
 * shows a closing dialog. The activity and the adapter share the renderer, and onDestroy disposes
 * subscriptions, closes the renderer and recycles pooled bitmaps.
 */
package com.elnono.tenants.tenantname.features.main.viewers

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.viewpager.widget.PagerAdapter
import dagger.android.support.DaggerAppCompatActivity
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.elnono.tenants.blueowlcoffee.R
import com.elnono.tenants.tenantname.ui.customViews.PageImageView
import com.dorvono.peppersdk.model.error.RestError
import app.ui.binding.ActivityPdfViewerBinding
import app.dialog.CustomDialog
import app.dialog.DialogType
import androidx.core.view.isVisible
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.io.File
import okhttp3.OkHttpClient
import okhttp3.Request
import app.theme.UiDecorator
import app.util2.CacheFiles
import app.util2.NetworkErrorHandler
import androidx.core.util.Pools

class PDFViewerActivity : DaggerAppCompatActivity() {
    lateinit var rxUtils: NetworkErrorHandler
    lateinit var uiDecorator: UiDecorator
    private lateinit var binding: ActivityPdfViewerBinding

    private val disposables = CompositeDisposable()
    /**
     * Starts as false, so the progress bar is hidden until the fetch chain, which receives this
     * subject through bindLoadingSingle, pushes a new value.
     */
    private val loadingState = BehaviorSubject.createDefault(false)

    /**
     * Built on first use, which happens inside fromCallable on an io thread.
     */
    private val httpClient: OkHttpClient by lazy {
        OkHttpClient.Builder().build()
    }

    /**
     * Each page is opened, rendered and closed inside instantiateItem, so the shared renderer
     * never has more than one page open, which PdfRenderer requires.
     */
    class PageAdapter(private val pdfRenderer: PdfRenderer) : PagerAdapter() {
        /**
         * Holds at most 3 bitmaps handed back by destroyItem; a release while the pool is full is
         * dropped and that bitmap is left to the garbage collector.
         */
        private val bitmapPool = Pools.SynchronizedPool<Bitmap>(3)

        /**
         * Only recycles bitmaps sitting in the pool; bitmaps still shown by live page views are
         * not touched.
         */
        fun recycleBitmaps() {
            var bitmap = bitmapPool.acquire()
            while (bitmap != null) {
                bitmap.recycle()
                bitmap = bitmapPool.acquire()
            }
        }

        /**
         * The page's bitmap goes back to the pool so a later instantiateItem can reuse it instead
         * of allocating.
         */
        override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
            val imageView = view as? ImageView
            if (imageView != null && imageView.drawable is BitmapDrawable) {
                val d = imageView.drawable as BitmapDrawable
                val bitmap = d.bitmap
                bitmapPool.release(bitmap)
            }
            container.removeView(view as View)
        }

        override fun getCount() = pdfRenderer.pageCount

        /**
         * Example: a 1080 px wide screen gives pageWidth 2160, and a 612 by 792 point page gives
         * pageHeight 2160 × 792 / 612 ≈ 2795.3, which becomes 2795 px after toInt.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val context = container.context
            val screenWidth = context.resources.displayMetrics.widthPixels
            val pageWidthToScreenWidthScale = 2.0
            val pageWidth = screenWidth * pageWidthToScreenWidthScale
            val page = pdfRenderer.openPage(position)
            val pageHeight = pageWidth * (page.height.toDouble() / page.width)
            // A pooled bitmap is taken when one is available; otherwise a new one is allocated at
            // the computed size.
            val bitmap = bitmapPool.acquire() ?: Bitmap.createBitmap(
                pageWidth.toInt(),
                pageHeight.toInt(),
                Bitmap.Config.ARGB_8888
            )
            // Rendering draws over the bitmap's existing pixels, so a pooled bitmap is cleared
            // first; the view's white background shows through the page's transparent parts.
            bitmap.eraseColor(Color.TRANSPARENT)
            // With a null clip and a null transform, the whole page is scaled to fill the entire
            // bitmap.
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_PRINT)
            // Closing here lets the next openPage call succeed.
            page.close()

            val view = PageImageView(context)
            view.setBackgroundColor(Color.WHITE)
            view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            view.setImageBitmap(bitmap)
            container.addView(view)
            return view
        }

        /**
         * instantiateItem returns the view itself as the page key, so identity comparison is
         * enough.
         */
        override fun isViewFromObject(view: View, `object`: Any) = view == `object`
    }

    companion object {
        /**
         * The extra key must match the one onCreate reads.
         */
        fun start(context: Context, pdfUrl: String) {
            val intent = Intent(context, PDFViewerActivity::class.java)
            intent.putExtra("pdf_uri", pdfUrl)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPdfViewerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        val uri = intent.getStringExtra("pdf_uri")
        // A missing or blank URL closes the screen before any styling or loading starts, so
        // pdfRenderer stays null.
        if (uri == null || uri.isBlank()) {
            finish()
            return
        }

        uiDecorator.applyStatusBar(this)
        window.setBackgroundDrawable(ColorDrawable(uiDecorator.backgroundColor))

        uiDecorator.styleAppBar(binding.appBar)
        uiDecorator.stylePageIndicator(binding.viewPagerIndicator)

        // Keeps 3 pages on each side alive, so up to 7 rendered bitmaps can be in memory at once.
        binding.pdfContentViewpager.offscreenPageLimit = 3

        // The subscription lives in disposables, so onDestroy stops it along with the download.
        disposables.add(loadingState.observeOn(AndroidSchedulers.mainThread()).subscribe { binding.progressBar.isVisible = it })
        loadPdf(uri)
    }

    override fun onDestroy() {
        super.onDestroy()

        disposables.clear()
        // Null when no file was ever opened.
        pdfRenderer?.close()
        val adapter = binding.pdfContentViewpager.adapter
        if (adapter is PageAdapter) {
            adapter.recycleBitmaps()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun loadPdf(url: String) {
        // Shows the last path segment of the URL while the download runs.
        Toast.makeText(
            this,
            getString(R.string.progress_fetching_something, getFileName(url)),
            Toast.LENGTH_SHORT
        ).show()

        disposables.add(
            Single.fromCallable {
                val request = Request.Builder()
                    .url(url)
                    .build()
                val response = FirebasePerfOkHttpClient.execute(httpClient.newCall(request))
                if (response.isSuccessful) {
                    response.body()!!
                } else {
                    throw RestError(response.code(), response.message())
                }
            }
                .map { CacheFiles.INSTANCE.writeBodyToFile(this, it, "temp", "pdf") }
                .compose(rxUtils.retrySingle())
                .compose(rxUtils.bindLoadingSingle(loadingState))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { processPDFFile(it!!) },
                    { onPDFFetchError(it) }
                ))
    }

    private var pdfRenderer: PdfRenderer? = null

    private fun getFileName(url: String): String {
        // Example: "a/b/menu.pdf" gives "menu.pdf"; with no slash, lastIndexOf returns -1 and the
        // whole string is returned.
        return url.substring(url.lastIndexOf('/') + 1)
    }

    private fun onPDFFetchError(e: Throwable) {
        e.printStackTrace()

        // Falls back to a generic string when the throwable carries no message.
        val msg = e.message ?: getString(R.string.error_abstract)
        val dialog = CustomDialog.createWithTitle(DialogType.DIALOG_REST_ERROR, msg)
        // Dismissing the error closes the activity, so a failed load never leaves an empty viewer
        // on screen.
        dialog.setButtonOneClickListener { finish() }
        dialog.show(supportFragmentManager, "CustomDialog: Error")
    }

    private fun processPDFFile(file: File) {
        // The renderer takes ownership of this descriptor and closes it when pdfRenderer.close()
        // runs in onDestroy.
        val fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        pdfRenderer = PdfRenderer(fileDescriptor)
        // Setting the adapter makes the pager call instantiateItem for the current page and its
        // offscreen neighbours.
        binding.pdfContentViewpager.adapter = PageAdapter(pdfRenderer!!)
    }
}
