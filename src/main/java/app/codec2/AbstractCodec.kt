/*
 * Gives subclasses a base that acts as a kotlinx.serialization Decoder, CompositeDecoder, Encoder
 * and CompositeEncoder, alongside many abstract hooks. Every typed decode, element decodes
 * included, casts the result of decodeUntyped, which throws unless a subclass overrides it. Every
 * primitive encode goes to encodeUnsupported, which also throws. Each element encode first calls
 * beginElement with the descriptor and index and then the matching primitive encode, so a subclass
 * must override both to write anything. The E and D lookups build on previousElementdiscardable
 * and nextElementdiscardable, with -1 meaning there is no element.
 */
package app.codec2

import android.graphics.Path
import android.graphics.Typeface
import android.net.Uri
import android.view.InputEvent
import com.google.android.gms.internal.measurement.bc_2
import java.nio.ByteBuffer
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationException
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import androidx.lifecycle.LifecycleOwner

abstract class AbstractCodec(val tag: Int) : h3.d_2, Decoder, CompositeDecoder, Encoder, CompositeEncoder {

    abstract suspend fun resolveUriEvent(uri: Uri, event: InputEvent): Any?
    abstract fun onMemberAdded(member: vp.b_2)
    abstract suspend fun loadDocument(document: l9.m_2): Any?
    open fun decodeWithBuffer(source: t7.a_2): n6.z_2 = source.d!!.run {
        // The condition is true only for an array-backed buffer at position 0 whose array starts
        // at offset 0, such as a fresh ByteBuffer.wrap(bytes). A buffer already read 4 bytes in,
        // or a slice taken from offset 4, gives false.
        bc_2.c(position() == 0 && hasArray() && arrayOffset() == 0)
        decodeWithBuffer(source, this)
    }

    abstract fun decodeWithBuffer(
        buff: t7.a_2,
        byteBuffer: ByteBuffer
    ): n6.z_2

    abstract fun writeBytes(value: ByteArray, startPosition: Int, len: Int)

    abstract fun resolve(source: sr.e_2): pr.x1_2
    abstract fun lookup(source: sr.e_2): pr.g0_2

    open fun attachCollection(member: vp.b_2, collection: Collection<*>) {
        member.t0(collection)
    }

    abstract fun onMemberPair(first: vp.b_2, second: vp.b_2)

    abstract fun setValue(target: xe.o_2, value: Float)
    abstract fun getValue(target: xe.o_2): Float

    abstract fun getPath(startX: Float, startY: Float, endX: Float, endY: Float): Path

    abstract fun onTypefaceReady(typeface: Typeface, immediate: Boolean)
    abstract fun onFailure(code: Int)

    /**
     * Each typed decode casts the result of decodeUntyped, so a value boxed as the wrong type
     * throws ClassCastException. For example, an Int returned where decodeLong expects a Long
     * fails this way.
     */
    override fun decodeString(): String = decodeUntyped() as String
    override fun decodeByte(): Byte = decodeUntyped() as Byte
    override fun decodeBoolean(): Boolean = decodeUntyped() as Boolean
    override fun decodeShort(): Short = decodeUntyped() as Short
    override fun decodeInt(): Int = decodeUntyped() as Int
    override fun decodeFloat(): Float = decodeUntyped() as Float
    override fun decodeLong(): Long = decodeUntyped() as Long
    override fun decodeChar(): Char = decodeUntyped() as Char
    override fun decodeDouble(): Double = decodeUntyped() as Double
    /**
     * The untyped value must already be the element's index within enumDescriptor, as an Int.
     */
    override fun decodeEnum(enumDescriptor: SerialDescriptor): Int = decodeUntyped() as Int

    /**
     * Unless overridden, this always reports that a value follows, so
     * decodeNullableSerializableElement decodes even for non-nullable deserializers.
     */
    override fun decodeNotNullMark(): Boolean = true

    /**
     * Inline classes read their underlying value from this same codec.
     */
    override fun decodeInline(descriptor: SerialDescriptor): Decoder = this

    /**
     * Subclasses that read data must override this; otherwise every typed decode ends in this
     * SerializationException.
     */
    open fun decodeUntyped(): Any {
        throw SerializationException("${this::class} can't retrieve untyped values")
    }

    override fun encodeString(value: String): Unit = encodeUnsupported(value)
    override fun encodeByte(value: Byte): Unit = encodeUnsupported(value)
    override fun encodeChar(value: Char): Unit = encodeUnsupported(value)
    override fun encodeInt(value: Int): Unit = encodeUnsupported(value)
    override fun encodeBoolean(value: Boolean): Unit = encodeUnsupported(value)
    override fun encodeShort(value: Short): Unit = encodeUnsupported(value)
    override fun encodeDouble(value: Double): Unit = encodeUnsupported(value)
    override fun encodeFloat(value: Float): Unit = encodeUnsupported(value)
    override fun encodeLong(value: Long): Unit = encodeUnsupported(value)
    /**
     * Enums pass their index here, so the error names Int rather than the enum type.
     */
    override fun encodeEnum(enumDescriptor: SerialDescriptor, index: Int): Unit = encodeUnsupported(index)

    abstract fun decodeWith(): Any?
    abstract fun obtainValue(): Any?
    abstract suspend fun awaitValue(): Any?

    abstract suspend fun fetchUri(uri: Uri): Any?

    abstract fun isCompatible(version: t2.c_2): Boolean

    open fun encodeUnsupported(value: Any) {
        throw SerializationException("Non-serializable ${value::class} is not supported by ${this::class} encoder")
    }

    /**
     * Each element encode below calls this first with the element's position, so a subclass learns
     * which field the next value belongs to.
     */
    abstract fun beginElement(descriptor: SerialDescriptor, index: Int)

    /**
     * Returns this codec rather than a child, and endStructure does nothing, so nested structures
     * share one instance and any state it keeps.
     */
    override fun beginStructure(descriptor: SerialDescriptor): AbstractCodec = this

    override fun endStructure(descriptor: SerialDescriptor) {}

    abstract override fun encodeInline(descriptor: SerialDescriptor): Encoder

    /**
     * Element decodes ignore the descriptor and index and take the next untyped value. The source
     * must therefore yield values in the same order the deserializer asks for them.
     */
    override fun decodeByteElement(descriptor: SerialDescriptor, index: Int): Byte = decodeByte()
    override fun decodeStringElement(descriptor: SerialDescriptor, index: Int): String = decodeString()
    override fun decodeShortElement(descriptor: SerialDescriptor, index: Int): Short = decodeShort()
    override fun decodeIntElement(descriptor: SerialDescriptor, index: Int): Int = decodeInt()
    override fun decodeLongElement(descriptor: SerialDescriptor, index: Int): Long = decodeLong()
    override fun decodeBooleanElement(descriptor: SerialDescriptor, index: Int): Boolean = decodeBoolean()
    override fun decodeFloatElement(descriptor: SerialDescriptor, index: Int): Float = decodeFloat()
    override fun decodeDoubleElement(descriptor: SerialDescriptor, index: Int): Double = decodeDouble()
    override fun decodeCharElement(descriptor: SerialDescriptor, index: Int): Char = decodeChar()

    override fun decodeInlineElement(descriptor: SerialDescriptor, index: Int): Decoder =
        decodeInline(descriptor.getElementDescriptor(index))

    /**
     * beginElement must run before the value write. The primitive encodes still throw unless a
     * subclass overrides them.
     */
    override fun encodeBooleanElement(descriptor: SerialDescriptor, index: Int, value: Boolean) {
        beginElement(descriptor, index)
        encodeBoolean(value)
    }

    override fun encodeByteElement(descriptor: SerialDescriptor, index: Int, value: Byte) {
        beginElement(descriptor, index)
        encodeByte(value)
    }

    override fun encodeShortElement(descriptor: SerialDescriptor, index: Int, value: Short) {
        beginElement(descriptor, index)
        encodeShort(value)
    }

    override fun encodeCharElement(descriptor: SerialDescriptor, index: Int, value: Char) {
        beginElement(descriptor, index)
        encodeChar(value)
    }

    override fun encodeIntElement(descriptor: SerialDescriptor, index: Int, value: Int) {
        beginElement(descriptor, index)
        encodeInt(value)
    }

    override fun encodeLongElement(descriptor: SerialDescriptor, index: Int, value: Long) {
        beginElement(descriptor, index)
        encodeLong(value)
    }

    override fun encodeFloatElement(descriptor: SerialDescriptor, index: Int, value: Float) {
        beginElement(descriptor, index)
        encodeFloat(value)
    }

    override fun encodeDoubleElement(descriptor: SerialDescriptor, index: Int, value: Double) {
        beginElement(descriptor, index)
        encodeDouble(value)
    }

    override fun encodeStringElement(descriptor: SerialDescriptor, index: Int, value: String) {
        beginElement(descriptor, index)
        encodeString(value)
    }

    override fun encodeInlineElement(descriptor: SerialDescriptor, index: Int): Encoder {
        beginElement(descriptor, index)
        return encodeInline(descriptor.getElementDescriptor(index))
    }

    override fun <T> decodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<T>,
        previousValue: T?
    ): T {
        // previousValue is ignored, so each call decodes a fresh value instead of merging into an
        // existing one.
        return decodeSerializableValue(deserializer)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> encodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: SerializationStrategy<T>,
        value: T?
    ) {
        beginElement(descriptor, index)
        // A nullable serializer writes null itself, so the cast only widens its type. For a
        // non-nullable serializer, a null value goes to encodeNull and any other value goes to the
        // serializer.
        if (serializer.descriptor.isNullable) {
            encodeSerializableValue(serializer as SerializationStrategy<T?>, value)
        } else if (value == null) {
            encodeNull()
        } else {
            encodeSerializableValue(serializer, value)
        }
    }

    override fun <T> encodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: SerializationStrategy<T>,
        value: T
    ) {
        beginElement(descriptor, index)
        encodeSerializableValue(serializer, value)
    }

    override fun <T : Any> decodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<T?>,
        previousValue: T?
    ): T? {
        // The nullable check comes first, so decodeNotNullMark is consulted only for non-nullable
        // deserializers. With the default true, this path never returns null.
        return if (deserializer.descriptor.isNullable || decodeNotNullMark()) {
            decodeSerializableValue(deserializer)
        } else {
            null
        }
    }

    override fun O(index: Int): Int {
        return previousElementdiscardable(index)
    }

    override fun P(index: Int): Int {
        return nextElementdiscardable(index)
    }

    // Steps back once, but only if a second step back would also succeed; -1 otherwise.
    override fun E(index: Int): Int {
        val previous = previousElementdiscardable(index)
        if (previous == -1) {
            return -1
        }
        // For example, if stepping back from 2 gives 1 and from 1 gives 0, E(2) returns 1. If
        // stepping back from 0 gives -1, E(1) returns -1.
        val previousBefore = previousElementdiscardable(previous)
        if (previousBefore == -1) {
            return -1
        }
        return previous
    }

    // Steps forward once, but only if a second step forward would also succeed; -1 otherwise.
    override fun D(index: Int): Int {
        val next = nextElementdiscardable(index)
        if (next == -1) {
            return -1
        }
        // For example, if stepping forward from 3 gives 4 and from 4 gives -1, D(3) returns -1
        // even though an element exists at 4.
        val nextAfter = nextElementdiscardable(next)
        if (nextAfter == -1) {
            return -1
        }
        return next
    }

    /**
     * Implementations must return -1 when no element lies in that direction, since E and D check
     * for that value and O and P pass it on unchanged.
     */
    abstract fun nextElementdiscardable(index: Int): Int

    abstract fun previousElementdiscardable(index: Int): Int

    companion object {
        @JvmStatic
        fun forOwner(owner: LifecycleOwner): i6.a_2 =
            i6.a_2(owner, (owner as androidx.lifecycle.y0_2).p())
    }
}
