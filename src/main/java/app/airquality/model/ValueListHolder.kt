package app.airquality.model

class ValueListHolder<T> : ApiResponse<DialogLockscreenContainerBinding<T>?>()
