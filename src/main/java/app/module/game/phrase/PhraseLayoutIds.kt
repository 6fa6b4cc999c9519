package app.module.game.phrase

import com.lsyandroiddc.cqgctsalloy.uu.R

/** The layout ids of the phrase game (all modules share one resource set). */
object PhraseLayoutIds {
    const val game_phrase_fragment_phrase = R.layout.game_phrase_fragment_phrase
}
