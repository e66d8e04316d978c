/*
 * Holds the suspended state of the receiver's doFlingAnimation, which is a label, a long reference
 * and the last result. When resumed, it stores the result and calls doFlingAnimation again with
 * itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.actions

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class FlingAnimationContinuation(
    @JvmField
    public val logic: TileUnavailableBinding,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    @JvmField
    public var label: Int = 0

    @JvmField
    public var offset: Ref.LongRef? = null

    @JvmField
    public var value: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.value = result.value
        this.label = label or Int.MIN_VALUE
        return this.logic.doFlingAnimation(0L, this)
    }
}
