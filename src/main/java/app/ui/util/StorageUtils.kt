/*
 * Reports external storage use as a percent string and wraps text in one foreground color.
 */
package app.ui.util

import android.os.Environment
import android.os.StatFs
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 获取存储空间使用情况
 */
fun getStorageUsage(): String {
    val externalStorageDirectory = Environment.getExternalStorageDirectory()
    val statFs = StatFs(externalStorageDirectory.path)
    val blockCount = statFs.blockCount.toLong()
    val availableBlocks = statFs.availableBlocks.toLong()
    val blockSize = statFs.blockSize.toLong().toDouble()
    // The used share is one minus free blocks over total blocks, so 250 free of 1000 gives 75.0.
    val usagePercent = (1 - (availableBlocks * blockSize / (blockCount * blockSize))) * 100

    val roundResult = usagePercent?.let {
        // Truncates to two decimals, so 33.3369 becomes 33.33.
        BigDecimal(it)
            .setScale(2, RoundingMode.DOWN)
            .toDouble()
    }
    return "${roundResult ?: 0}%"
}

/**
 * 构建带颜色的SpannableStringBuilder
 */
fun buildColoredText(text: String, color: Int): SpannableStringBuilder {
    return SpannableStringBuilder().apply {
        append(text)
        // The color covers the whole text, and EXCLUSIVE_INCLUSIVE lets text appended later take
        // it too.
        setSpan(ForegroundColorSpan(color), 0, length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
    }
}
