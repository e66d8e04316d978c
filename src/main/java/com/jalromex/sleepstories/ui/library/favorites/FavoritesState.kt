package com.jalromex.sleepstories.ui.library.favorites

/** Which of the favourites page's views shows: loading, the list, nothing to show, or an error. */
enum class FavoritesState { Loading, Content, Empty, Error }
