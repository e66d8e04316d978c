/*
 * Three-way status for a load: in progress, done, or failed.
 */
package app.home

enum class LoadState {
    LOADING,
    FINISHED,
    ERROR
}
