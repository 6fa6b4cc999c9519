package ads.screen.show

import androidx.fragment.app.FragmentActivity

/** The screen an ad is shown in; lifecycle.ActivityTracker notes when it opens and closes. */
class ShowActivity : FragmentActivity()
