// Stands in for the vimedia SDK's event reporting (ReportManager, ReportSwitch): no SDK is here, so nothing is sent;
// turning the switch does nothing.
package app.config.track.report.manager

class ReportManager private constructor() {
    companion object {
        private val instance = ReportManager()

        @JvmStatic
        fun getInstance(): ReportManager = instance
    }
}

class ReportSwitch private constructor() {
    fun setEnabled(value: Boolean) {
    }

    companion object {
        private val instance = ReportSwitch()

        @JvmStatic
        fun getInstance(): ReportSwitch = instance
    }
}
