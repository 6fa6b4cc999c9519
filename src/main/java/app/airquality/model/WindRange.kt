/*
 * Min, avg and max statistics whose values are whole Wind objects carrying direction and speed.
 */
package app.airquality.model

class WindRange : StatRange<Wind>()
