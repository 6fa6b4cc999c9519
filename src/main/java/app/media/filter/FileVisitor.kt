/*
 * Abstract visitor contract: one Boolean hook takes a Category, the other a Category Consumer.
 */
package app.media.filter

import app.home.menu.config.Category
import io.reactivex.rxjava3.functions.Consumer

abstract class FileVisitor {

    abstract fun visitFile(category: Category): Boolean

    abstract fun visitDirectory(consumer: Consumer<Category>): Boolean
}
