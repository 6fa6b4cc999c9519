/*
 * Holds a single keyword string shown in the hotword list.
 */
package app.quavilor.search.viewmodel

class HotwordItem(
    var keyword: String,
) {

    constructor(): this("")
}
