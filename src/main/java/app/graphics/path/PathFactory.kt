package app.graphics.path

import android.graphics.Path

internal object PathFactory : () -> Path {
    /**
     * Returns a fresh, empty Path on every call, and nothing is cached.
     */
    override fun invoke(): Path {
        return Path()
    }
}
