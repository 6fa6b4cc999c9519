/*
 * Immutable wrapper carrying one recycled file.
 */
package app.gallery.job.recycled

import app.gallery.data.RecycledFile

class ItemHolder(val item: RecycledFile)
