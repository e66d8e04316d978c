package app.files

import yq.b_2
import yq.c_2
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.OutputStream

/**
 * Copies this stream to the given output stream, returning the number of
 * bytes copied.
 */
public fun FileInputStream.copyTo(out: OutputStream): Long {
    var bytesCopied: Long = 0
    val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
    var bytes = read(buffer)
    // read returns -1 only at end of stream. A zero-byte read writes nothing and the loop goes on.
    while (bytes >= 0) {
        out.write(buffer, 0, bytes)
        bytesCopied += bytes
        bytes = read(buffer)
    }
    return bytesCopied
}

/**
 * Reads this stream completely into a byte array.
 *
 * The stream is not closed automatically by this function.
 */
public fun FileInputStream.readBytes(): ByteArray {
    // The size is only a starting capacity of at least DEFAULT_BUFFER_SIZE (8192); the buffer
    // grows as needed.
    val buffer = ByteArrayOutputStream(maxOf(DEFAULT_BUFFER_SIZE, this.available()))
    copyTo(buffer)
    return buffer.toByteArray()
}

/**
 * Parses a `package/path/ClassName` string; a leading '.' marks a local class.
 */
fun String.toClassId(): b_2 {
    // Example: ".kotlin/collections/List" gives local true, package "kotlin.collections" and name
    // "List". Without '/', there is no package part and the whole string is the name.
    val isLocal = startsWith(".")
    val classId = if (isLocal) substring(1) else this
    val pkgName = c_2(classId.substringBeforeLast('/', "").replace('/', '.'))
    val relativeClassName = c_2(classId.substringAfterLast('/', classId))
    return b_2(pkgName, relativeClassName, isLocal)
}
