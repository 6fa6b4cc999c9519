package app.console.config

import app.console.config.rules.RuleSet

/** The current configuration as the console reads it: its rule set. */
class ProxyConfig(val mRules: RuleSet?)
