/*
 * Represents an indexed, titled path with a mutable rank and a count that starts at 1. Ordering
 * looks only at rank, while equality and hashing cover index, title, path and rank. Two items can
 * therefore compare as 0 yet be unequal, and a sorted set would keep only one of them. Since rank
 * is mutable and part of the hash, re-ranking an item held in a hashed collection leaves it under
 * its old hash.
 */
package app.model

import codec.strings.TextBuilder as BuilderDecoder
import codec.strings.StringDecoder as ByteDecoder
import codec.strings.StringDecoder

class RankedItem (
    val index: Int, 
    val title: String, 
    val path: String, 
    var rank: Int
) : Comparable<RankedItem> {
    /**
     * Not used by equals, hashCode or compareTo.
     */
    var count = 1

    // Ascending by rank; negative ranks sort after all non-negative ones.
    override fun compareTo(other: RankedItem): Int {
        return when {
            rank == other.rank -> {
                0
            }
            // For non-negative ranks the lower one comes first: rank 2 against 5 returns -1, and 5
            // against 2 returns 1.
            rank <= -1 || other.rank > -1 && rank > other.rank -> {
                1
            }
            else -> {
                -1
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is RankedItem -> false
            index != other.index -> false
            title != other.title -> false
            path != other.path -> false
            rank != other.rank -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        var result = index
        result = 31 * result + title.hashCode()
        result = 31 * result + path.hashCode()
        result = 31 * result + rank
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 105)).append(index)
            .append(StringDecoder.decode(byteArrayOf(), 164))
            .append(title)
            .append(ByteDecoder.decode(byteArrayOf(), 172)).append(path)
            .append(StringDecoder.decode(byteArrayOf(), 111)).append(rank)
        return BuilderDecoder.appendAndBuild(byteArrayOf(), 178, builder)
    }
}
