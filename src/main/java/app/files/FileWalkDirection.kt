/*
 * Chooses whether FileTreeWalk yields each directory before its contents or after them.
 */
package app.files

enum class FileWalkDirection {
    TOP_DOWN,
    BOTTOM_UP
}
