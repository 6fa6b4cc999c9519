/*
 * Gives the news screen an ApiViewModel subclass with no members of its own.
 */
package app.news.fragment

import app.base.ui.ApiViewModel

class NewsViewModel : ApiViewModel()
