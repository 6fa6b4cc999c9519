package app.clean.action

import app.files.cleaner.ResultListener
import app.home.menu.config.Track

class ScanItemsListener() : ResultListener {
    override fun onResult(folderSize: Long, testCaseData: List<Track?>) {
        // The result is not used here.
    }
}
