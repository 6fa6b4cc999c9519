/*
 * Declares an empty SecurityChecks class with no members or behavior.
 */
package app.security.impl

class SecurityChecks
