/*
 * Declares an ARouter provider that downloads a URL, plus a key that pairs a code with a label.
 */
package com.tz.gg.pipe.web

import com.alibaba.android.arouter.facade.template.IProvider

interface IDownloader : IProvider {
    fun download(url: String)

    data class TaskKey(val code: Int, val label: String) {
        override fun toString(): String {
            val builder = StringBuilder()
                .append(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 99)).append(code)
                .append(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 144)).append(label)
            // The builder holding code and label is passed to a further call whose result is
            // returned. Equality and hashing still come from code and label only.
            return o0OOOoOo.ooOooOO0.oo0OO0o0.oooO0oO.oooO0oO.o000OO00(byteArrayOf(-124), 173, builder)
        }
    }
}
