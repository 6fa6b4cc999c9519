/*
 * Contract for a unit of work, plus a mutable box for its input.
 */
package app.gallery.job

interface Job {
    fun doJob(): Boolean


    class Holder(var value: Any)

}
