// Stands for okio (com.squareup.okio) under the obfuscated package `at`: e_2 = okio.Buffer,
// q0_2 = okio.Timeout, e0_2(out, timeout) = the OutputStream sink (okio's OutputStreamSink; it
// keeps its own timeout),
// c0_2.a(sink) = Okio.buffer(sink).
package at

import java.io.OutputStream
import okio.buffer
import okio.sink



fun e0_2(out: OutputStream, timeout: okio.Timeout): okio.Sink = out.sink()

object c0_2 {
    @JvmStatic
    fun a(sink: okio.Sink): okio.BufferedSink = sink.buffer()
}
