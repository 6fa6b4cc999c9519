package app.console.config.rules

/** A configuration's rule set; the console shows its rule count. */
class RuleSet(val nRules: Int)
