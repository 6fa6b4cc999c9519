/*
 * Immutable wrapper around one recycled file.
 */
package app.gallery.job.recycled

import app.gallery.data.RecycledFile

class DeleteHolder(val item: RecycledFile)
