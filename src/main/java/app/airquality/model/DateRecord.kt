package app.airquality.model

import app.json.mapping.annotations.JsonField

class DateRecord : AdTmplMediaVBinding.BaseDialogFragment() {
    @JsonField("date")
    private var date: String = ""
}
