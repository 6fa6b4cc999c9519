/*
 * Backs a RecyclerView list of scanned apps, where each row shows an icon, a label, an age or
 * last-used text, a size and a checkbox. Selection state lives in an ImageCleanViewModel taken
 * from the host activity, in pathSelection keyed by package name, so it survives row recycling and
 * is visible to other users of that view model. Every checkbox change or row tap writes
 * pathSelection. updateSelectedSize then recomputes totalSizeLive and summaryLive, and the
 * optional OnItemCheckListener receives the position. uninstallSelected reads the same map to
 * launch uninstalls, and setApps swaps in new data after dropping zero-size entries.
 */
package app.cleanup.pager

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import app.manager.AppManagerActivity
import app.cleanup.scan.model.UsageTimeHelper
import app.cleanup.scan.model.ScanItem
import app.cleanup.scan.log.CleanupLog
import app.meldedor.viewmodel.ImageCleanViewModel
import app.ui.base.util.getAppContext

import app.cleanup.scan.R

import java.io.File
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Rows map to Set iteration order through elementAt, so a position means the same app only until
 * apps is replaced. The activity must be an AppManagerActivity because init casts it.
 */
class AppManagerAdapter(
    @JvmField var apps: Set<ScanItem>,
    private val activity: Activity,
    private val showAbsoluteDate: Boolean
) : RecyclerView.Adapter<AppManagerAdapter.AppViewHolder>() {
    private val host: ImageCleanViewModel
    private var listener: OnItemCheckListener? = null
    /**
     * Sum of fileSize over every item in apps, whether selected or not. Unlike totalSizeLive, it
     * is recomputed only in init and setApps.
     */
    var totalSize = BigDecimal(0)

    init {
        host = ViewModelProvider(activity as AppManagerActivity).get(
            ImageCleanViewModel::class.java
        )
        // Every package starts unselected, and any earlier true entry in the shared map for the
        // same package is reset here.
        for (item in apps) {
            host.pathSelection.put(item.packageName, false)
            totalSize = totalSize.add(BigDecimal(item.fileSize))
        }
        activity.packageManager
    }

    override fun getItemCount(): Int {
        return if (apps.isNotEmpty()) apps.size else 0
    }

    /**
     * Rebuilds the selected total from zero on each call instead of adjusting it, so repeated
     * toggles cannot drift. For example, selected items of 1000 and 2500 bytes give 3500, which
     * Formatter.formatShortFileSize then turns into the summary text. It assigns LiveData values
     * directly, so it must run on the main thread.
     */
    fun updateSelectedSize() {
        host.totalSizeLive.value = BigDecimal(0)
        for (sp in apps) {
            if (host.pathSelection.get(sp.packageName) == true) {
                host.totalSizeLive.value = host.totalSizeLive.value?.add(
                    BigDecimal(sp.fileSize)
                )
            }
        }
        host.summaryLive.value = host.totalSizeLive.value?.let {
            o0OOOoOo.ooOooOO0.oo0OO0o0.oooO0oO.oooO0oO.o000OO00(
                byteArrayOf(), 221,
                StringBuilder()
                    .append(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 77))
                    .append(Formatter.formatShortFileSize(getAppContext(), it.toLong()))
            )
        }
    }

    fun setListener(listener: OnItemCheckListener) {
        this.listener = listener
    }

    /**
     * Launches one uninstall activity per selected package in a single pass and leaves their
     * selection entries as they are. isCleaningLive is raised only if at least one launch
     * happened; otherwise a short toast is shown.
     */
    fun uninstallSelected() {
        var count = 0
        for (sp in apps) {
            if (host.pathSelection.get(sp.packageName) == true) {
                count++
                val packageUri = Uri.parse(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 232) + sp.packageName)
                val uninstallIntent =
                    Intent(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 163), packageUri)
                ContextCompat.startActivity(activity, uninstallIntent, null)
            }
        }
        notifyDataSetChanged()
        if (count > 0) host.isCleaningLive.setValue(true)
        if (count == 0) Toast.makeText(
            activity,
            ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 163),
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
        val drawable = apps.elementAt(position).icon
        holder.appIcon.setImageDrawable(drawable)
        holder.appName.text = apps.elementAt(position).label

        // Queried on every bind, even when showAbsoluteDate is true, because the result is also
        // written to the log further down.
        val lastUsedTime = UsageTimeHelper.query(
            activity,
            apps.elementAt(position).packageName
        )
        holder.noUseTime.text = if (showAbsoluteDate) {
            val item = apps.elementAt(position)
            // A lastUpdateTime of 0 shows an empty label.
            if (item.lastUpdateTime == 0L) {
                ""
            } else {
                val timeStr = SimpleDateFormat(
                    o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 8), Locale.CHINA
                ).format(item.lastUpdateTime)
                // When the formatted date contains a particular substring, a fixed text replaces
                // it; otherwise the date is formatted again with the same pattern.
                if (timeStr.contains(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 58)))
                    o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 17)
                else SimpleDateFormat(
                    o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 8), Locale.CHINA
                ).format(item.lastUpdateTime)
            }
        } else if (lastUsedTime != null) {
            val timeX = lastUsedTime.toLong()
            val nowX = System.currentTimeMillis()
            val timeDiffX = nowX - timeX
            // Zero and future timestamps get their own fixed texts before any duration arithmetic.
            if (timeX == 0L) o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 1)
            else if (timeDiffX < 0) ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 247)
            else {
                // Each unit is a floor division of the millisecond gap: 86400000 per day, 3600000
                // per hour, and months are 30-day blocks. For example, a 40-day gap gives dayX 40
                // and monthX 1, which takes the month branch below.
                val weekX = timeDiffX / 604800000
                val dayX = timeDiffX / 86400000
                val monthX = (dayX / 30).toInt()
                val hourX = timeDiffX / 3600000
                val minuteX = timeDiffX / 60000
                // Under 30 days, a gap under 24 hours gives a fixed text and anything longer
                // passes the day count to a text builder. For example, 50 hours gives hourX 50 and
                // dayX 2.
                if (monthX == 0) {
                    if (hourX.toInt() < 24)
                        ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 214)
                    else
                        o0OOOoOo.ooOooOO0.oo0OO0o0.oooO0oO.oooO0oO.ooO0oOO0(
                            byteArrayOf(), 173, StringBuilder().append(dayX.toInt())
                        )
                } else if (monthX in 1..11) {
                    o0OOOoOo.ooOooOO0.oo0OO0o0.oooO0oO.oooO0oO.o000OO00(
                        byteArrayOf(), 43, StringBuilder().append("").append(monthX)
                    )
                } else if (monthX == 12) {
                    // monthX of 12 covers days 360 to 389. Exactly 365 days and days above 365
                    // each get their own text.
                    if (dayX.toInt() < 365) {
                        o0OOOoOo.ooOooOO0.oo0OO0o0.oooO0oO.oooO0oO.o000OO00(
                            byteArrayOf(), 22, StringBuilder().append("").append(monthX)
                        )
                    } else if (dayX.toInt() == 365) {
                        o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 89)
                    } else {
                        ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 56)
                    }
                } else {
                    // Reached for 13 or more 30-day blocks, meaning 390 days and up.
                    ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 204)
                }
            }
        } else {
            // No usage record exists for the package.
            ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 238)
        }
        // Shows the current on-disk length of filePath, not the scanned fileSize. An empty path
        // shows nothing.
        holder.appSize.text =
            if (!TextUtils.isEmpty(apps.elementAt(position).filePath)) Formatter.formatShortFileSize(
                getAppContext(),
                File(apps.elementAt(position).filePath).length()
            ) else ""
        // Limited to API 24 and up because it formats with android.icu.text.SimpleDateFormat,
        // which is available only from that level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) CleanupLog.log(
            o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 145),
            ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 97)
                    + apps.elementAt(position).label
                    + (o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 66)
                    + ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 153))
                    + apps.elementAt(position).packageName
                    + ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 137)
                    + ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 254) + lastUsedTime
                    + o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 75)
                    + ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 189)
                    + (if (lastUsedTime != null) android.icu.text.SimpleDateFormat(
                ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 236)
            ).format(
                lastUsedTime
            ) else null)
        )

        // Detached before setChecked so that restoring a recycled row's state does not fire the
        // previous binding's callback and overwrite another package's selection.
        holder.appSelect.setOnCheckedChangeListener(null)
        holder.appSelect.setChecked(
            host.pathSelection[apps.elementAt(position).packageName] == true
        )

        // position is captured at bind time. Each tap calls notifyItemChanged, which rebinds the
        // row and keeps the captured value current.
        holder.appSelect.setOnCheckedChangeListener { _, isChecked ->
            host.pathSelection[apps.elementAt(position).packageName] = isChecked
            updateSelectedSize()
            listener?.onItemChecked(position)
        }
        // Clicking the row toggles the selection of its app
        holder.root.setOnClickListener {
            val packageName = apps.elementAt(position).packageName
            // A missing or false entry becomes true, and true becomes false.
            host.pathSelection[packageName] = host.pathSelection[packageName] != true
            // The rebind pushes the new state into the checkbox while its listener is detached, so
            // the checkbox callback does not run a second time for the same tap.
            notifyItemChanged(position)
            updateSelectedSize()
            listener?.onItemChecked(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(
            R.layout.cleanup_item_app_manager,
            parent,
            false
        )
        return AppViewHolder(view)
    }

    /**
     * Mutates the caller's set, removing every item whose fileSize is 0 through the iterator
     * before storing it. Unlike init, it does not seed pathSelection, so new packages read as
     * unselected through the == true checks.
     */
    fun setApps(apps: MutableSet<ScanItem>) {
        val it = apps.iterator()
        while (it.hasNext()) {
            if (it.next().fileSize == 0L) it.remove()
        }
        totalSize = BigDecimal(0)
        for (item in apps) {
            totalSize = totalSize.add(BigDecimal(item.fileSize))
        }
        this.apps = apps
        notifyDataSetChanged()
    }

    /**
     * Ids are positions, so they identify a row slot rather than a particular app.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    interface OnItemCheckListener {
        fun onItemChecked(position: Int)
    }

    /**
     * Looks up each child view once, at creation, so every later bind reuses the stored
     * references.
     */
    class AppViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val root: View
        val appName: TextView
        val appIcon: ImageView
        val appSize: TextView
        val noUseTime: TextView
        val appSelect: CheckBox

        init {
            root = view
            appIcon = view.findViewById(R.id.iv_appIcon)
            appName = view.findViewById(R.id.tv_appName)
            noUseTime = view.findViewById(R.id.tv_appNoUseTime)
            appSize = view.findViewById(R.id.tv_appSize)
            appSelect = view.findViewById(R.id.app_select)
        }
    }

}
