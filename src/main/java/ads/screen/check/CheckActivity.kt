package ads.screen.check

import androidx.fragment.app.FragmentActivity

/** The screen an ad check runs in; lifecycle.ActivityTracker notes when it opens and closes. */
class CheckActivity : FragmentActivity()
