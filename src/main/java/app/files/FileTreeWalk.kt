package app.files

import java.io.File
import java.io.IOException
import java.util.ArrayDeque

/**
 * A lazy walk; each iterator() starts a fresh traversal from root. A null onError ignores listing
 * failures.
 */
class FileTreeWalk(
    private val root: File,
    private val direction: FileWalkDirection,
    private val onError: ((File, IOException) -> Unit)?
) : Sequence<File> {

    override fun iterator(): Iterator<File> = FileTreeIterator()

    /** Internal iterator realization, implements internal [FileTreeWalk] iteration logic. */
    private inner class FileTreeIterator : AbstractIterator<File>() {
        // Stack of walk states
        private val state = ArrayDeque<WalkState>()

        init {
            // A root that is neither a directory nor a file, such as a missing path, gives an
            // empty sequence.
            if (root.isDirectory) state.push(directoryState(root))
            else if (root.isFile) state.push(SingleFileState(root))
            else done()
        }

        override fun computeNext() {
            var file: File?
            while (true) {
                // Exhausted states are popped. A subdirectory returned by its parent gets its own
                // state pushed rather than being emitted directly.
                val topState = state.peek()
                if (topState == null) {
                    file = null
                    break
                }
                file = topState.nextFile()
                if (file == null) {
                    state.pop()
                    continue
                }
                // Stop at the state's own root, at plain files and at the depth limit
                if (file == topState.root || !file.isDirectory || state.size >= Int.MAX_VALUE) {
                    break
                }
                // That new state emits the subdirectory itself, first for TOP_DOWN or last for
                // BOTTOM_UP.
                state.push(directoryState(file))
            }

            // done() ends the sequence only once every state has been popped.
            if (file != null) setNext(file)
            else done()
        }

        private fun directoryState(root: File): DirectoryState {
            return when (direction) {
                FileWalkDirection.TOP_DOWN -> TopDownDirectoryState(root)
                FileWalkDirection.BOTTOM_UP -> BottomUpDirectoryState(root)
            }
        }

        /*
         * Base state for walking a directory.
         */
        private abstract inner class DirectoryState(rootDir: File) : WalkState(rootDir)

        /*
         * Visit directories and files in top to bottom order:
         * each directory is visited once at the beginning before any of its files are visited.
         */
        private inner class TopDownDirectoryState(rootDir: File) : DirectoryState(rootDir) {

            private var rootVisited = false
            private var fileList: Array<out File>? = null
            private var fileIndex = 0

            override fun nextFile(): File? {
                if (!rootVisited) {
                    // First visit root
                    rootVisited = true
                    // This root is emitted because it equals topState.root, which stops it from
                    // being pushed a second time.
                    return root
                } else if (fileList == null) {
                    // Then collect file list
                    fileList = root.listFiles()
                    if (fileList == null)
                        // The failure is reported but the walk continues. The directory was
                        // already emitted, and it yields no children.
                        onError?.invoke(root, DirectoryListingException(root))
                }

                return if (fileList != null && fileIndex < fileList!!.size) {
                    // Then visit all files
                    fileList!![fileIndex++]
                } else {
                    // No more files
                    null
                }
            }
        }

        /*
         * Visit directories and files in bottom to top order:
         * all files inside a directory are visited before it.
         */
        private inner class BottomUpDirectoryState(rootDir: File) : DirectoryState(rootDir) {

            private var rootVisited = false
            private var fileList: Array<out File>? = null
            private var filePosition = 0
            private var failed = false

            override fun nextFile(): File? {
                // failed keeps a failed listing from being retried or reported twice on later
                // calls.
                if (!failed && fileList == null) {
                    fileList = root.listFiles()
                    if (fileList == null) {
                        onError?.invoke(root, DirectoryListingException(root))
                        failed = true
                    }
                }
                fileList?.let {
                    if (filePosition < it.size) return it[filePosition++]
                }
                // The root comes after all its children and is returned once, even if listing
                // failed.
                return if (!rootVisited) {
                    rootVisited = true
                    root
                } else {
                    null
                }
            }
        }

        /*
         * Visit a single file
         */
        private inner class SingleFileState(rootFile: File) : WalkState(rootFile) {

            private var visited = false

            /**
             * A root that is a plain file is emitted exactly once.
             */
            override fun nextFile(): File? {
                return if (visited) null
                else {
                    visited = true
                    root
                }
            }
        }
    }

    /** State of one node of the walk, handing out the files to visit one by one. */
    private abstract class WalkState(val root: File) {
        /** Returns the next file to visit, or `null` when this state is exhausted. */
        abstract fun nextFile(): File?
    }

}
