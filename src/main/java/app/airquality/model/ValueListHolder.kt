/*
 * Specializes ApiResponse to carry a nullable DailyValue of the given type.
 */
package app.airquality.model

class ValueListHolder<T> : ApiResponse<DailyValue<T>?>()
