package app.award.callback

/** Base of the controllers that show a game's award dialogs. */
abstract class AwardBase
