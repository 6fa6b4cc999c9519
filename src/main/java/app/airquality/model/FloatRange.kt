/*
 * Min, avg and max statistics over Float values, plus the inherited date.
 */
package app.airquality.model

class FloatRange : StatRange<Float>()
