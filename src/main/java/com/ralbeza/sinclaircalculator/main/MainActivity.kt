/*
 * Builds the main screen in one onCreate pass. First comes a lock-guarded, one-time ads settings
 * setup. Then a banner ad view is placed in a container sized to its ad size and given a request.
 * Next, fields of g decide whether a rating dialog is due; a new dialog is shown only when the
 * weak reference in g.g holds none. Last, the ViewPager gets a MainPagerAdapter over the support
 * fragment manager, and both it and the tab layout get listeners built with this activity, while
 * getCachedView memoizes view lookups by id in viewCache.
 */
package com.ralbeza.sinclaircalculator.main

import android.os.Bundle
import android.os.RemoteException
import android.widget.LinearLayout
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import b.u.t
import c.b.b.a.a.f
import c.b.b.a.e.a.cl2
import c.b.b.a.e.a.ik2
import c.b.b.a.e.a.jk2
import c.b.b.a.e.a.kk2
import c.b.b.a.e.a.oa
import c.b.b.a.e.a.s
import c.b.b.a.e.a.ta
import c.b.b.a.e.a.xh2
import c.d.a.c_2
import c.d.a.d_2
import c.d.a.g
import app.main.MainPagerAdapter
import app.main.PageChangeListener
import app.main.TabSelectedListener
import com.google.android.material.tabs.TabLayout
import com.ralbeza.sinclaircalculator.R
import java.lang.ref.WeakReference
import java.util.Date
import java.util.concurrent.TimeUnit

class MainActivity: AppCompatActivity() {

    // Views found by getCachedView, kept by id.
    private val viewCache = HashMap<Int, View?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // One-time initialization of the ads SDK settings.
        val settingManager = jk2.c()
        // The lock and the c_4 check let the block run once; c_4 is set before the remaining
        // calls, so a RemoteException raised after that point still leaves it set and the block is
        // not rerun.
        synchronized(settingManager.a) {
            if (!settingManager.c_4) {
                try {
                    if (oa.b_4 == null) {
                        oa.b_4 = oa()
                    }
                    oa.b_4.b(this, null)
                    settingManager.b(this)
                    settingManager.c_4 = true
                    settingManager.b_4.Y1(ta())
                    settingManager.b_4.F0()
                    val listener = ik2(settingManager, this)
                    settingManager.b_4.j7(null, c.b.b.a.c.b_2(listener))
                    // The parcel is sent only when e.a or e.b differs from -1, and its own catch
                    // logs a failure and lets the steps after it run.
                    if (settingManager.e.a != -1 || settingManager.e.b != -1) {
                        try {
                            settingManager.b_4.Q6(cl2(settingManager.e))
                        } catch (e: RemoteException) {
                            t.c3("Unable to set request configuration parcel.", e)
                        }
                    }
                    s.a(this)
                    // kk2 is installed only when the s.v2 flag is off and a() does not end in "0".
                    if (!xh2.j.f.a(s.v2) && !settingManager.a().endsWith("0")) {
                        t.y3("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.")
                        settingManager.f = kk2(settingManager)
                    }
                } catch (e: RemoteException) {
                    t.g3("MobileAdsSettingManager initialization failed", e)
                }
            }
        }

        val adView = c.b.b.a.a.h(this)
        adView.setAdSize(f.l)
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")
        findViewById<LinearLayout>(R.id.ad_container).apply {
            val params = this.layoutParams
            // The container's height is computed from the same f.l given to setAdSize, before the
            // ad view is added to it.
            params.height = f.l.a(this@MainActivity)
            this.layoutParams = params
        }
        findViewById<LinearLayout>(R.id.ad_container).addView(adView)
        // The request is built from a fresh builder with nothing added before it is handed to the
        // ad view.
        val requestBuilder = c.b.b.a.a.e_2.a_2()
        val adRequest = c.b.b.a.a.e_2(requestBuilder, null)
        adView.a(adRequest)

        // Runs before the checks below read g's fields.
        g.d(this@MainActivity)

        // Decide whether the rating dialog is due.
        var showRateDialog = true
        // The dialog is skipped when g.c_4 is set; otherwise, while g.b is below g.e.c, it is also
        // skipped if less than g.e.b days have passed since g.a or since g.d. For g.e.b = 3 the
        // threshold is 259,200,000 ms, so a g.a one day old (86,400,000 ms) hides it.
        if (!g.c_4) {
            if (g.b < g.e.c) {
                val threshold = TimeUnit.DAYS.toMillis(g.e.b.toLong())
                if (Date().time - g.a.time < threshold || Date().time - g.d.time < threshold) {
                    showRateDialog = false
                }
            }
        } else {
            showRateDialog = false
        }
        if (showRateDialog) {
            val builder = AlertDialog.Builder(this@MainActivity)
            val dialogRef = g.g
            // Only one rating dialog is shown at a time.
            if (dialogRef == null || dialogRef.get() == null) {
                // A zero id in g.e falls back to the matching default string resource in
                // c.d.a.a_2.
                val titleId = g.e.d.let { if (it == 0) c.d.a.a_2.rta_dialog_title else it }
                val messageId = g.e.e.let { if (it == 0) c.d.a.a_2.rta_dialog_message else it }
                val cancelId = g.e.h.let { if (it == 0) c.d.a.a_2.rta_dialog_cancel else it }
                val noId = g.e.g.let { if (it == 0) c.d.a.a_2.rta_dialog_no else it }
                val okId = g.e.f.let { if (it == 0) c.d.a.a_2.rta_dialog_ok else it }
                builder.setTitle(builder.context.getText(titleId))
                builder.setMessage(builder.context.getText(messageId))
                builder.setCancelable(g.e.i)
                val okListener = c.d.a.b_2(this@MainActivity)
                builder.setPositiveButton(builder.context.getText(okId), okListener)
                val cancelListener = c_2(this@MainActivity)
                builder.setNeutralButton(builder.context.getText(cancelId), cancelListener)
                val noListener = d_2(this@MainActivity)
                builder.setNegativeButton(builder.context.getText(noId), noListener)
                builder.setOnCancelListener(c.d.a.e_2(this@MainActivity))
                builder.setOnDismissListener(c.d.a.f())
                val dialog = builder.create()
                dialog.show()
                // The weak reference lets the shown dialog be collected; once get() returns null,
                // the check above allows a new one.
                g.g = WeakReference(dialog)
            }
        }

        // Fragment manager of this activity.
        val pagerAdapter =
                MainPagerAdapter(
                        supportFragmentManager)

        findViewById<ViewPager>(R.id.main_content).setAdapter(pagerAdapter)

        findViewById<TabLayout>(R.id.tab_layout).let {
            val listener = TabSelectedListener(this@MainActivity)
            // addOnTabSelectedListener skips a listener that equals one already added.
            it.addOnTabSelectedListener(listener)
        }
        findViewById<ViewPager>(R.id.main_content).let {
            val listener = PageChangeListener(this@MainActivity)
            it.addOnPageChangeListener(listener)
        }
    }

    /**
     * Finds a view of this activity by id and keeps it, so later lookups skip the search. A null
     * result is kept too and reads back as null, so that id is searched again next time.
     */
    fun getCachedView(id: Int): View? =
            viewCache[id] ?: findViewById<View>(id).also { viewCache[id] = it }
}
