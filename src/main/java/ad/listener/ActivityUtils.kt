package ad.listener

/**
 * The base of the program's ad listeners. The ad SDK calls its listeners' hooks; AdListenerBase and its
 * subclasses add what they need on top.
 */
abstract class ActivityUtils
