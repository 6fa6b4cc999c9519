package app.config.api.model

import o0OOOoOo.o0oooooo.o00o0ooo.oooO0oO.o00o0O0

class ApiResponse<T> {
    @o00o0O0("code")
    var code: Int = 0
        private set
    @o00o0O0("data")
    var data: T? = null
        private set
    @o00o0O0("message")
    var message: String? = ""
        private set
    @o00o0O0("status")
    var status: String = ""
        private set
}
