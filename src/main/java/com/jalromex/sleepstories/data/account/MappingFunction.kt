package com.jalromex.sleepstories.data.account

import errors.BaseErrorUiData
import androidx.compose.ui.geometry.Offset
import timber.log.Timber

/**
 * Variant 0 maps an analytics-setting response, 1 restores an Offset, and any other variant
 * logs the error held by a BaseErrorUiData and returns Unit.
 */
class MappingFunction(val variant: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (variant) {
            0 -> return AccountRepository.toUpdateAnalyticSettingResult(value as NetworkResponse)
            1 -> {
                val offset: Offset
                // A saved false stands for an offset without coordinates
                if (value == false) {
                    offset = Offset(9205357640488583168L)
                } else {
                    val list = value as List<Any?>
                    // The list needs two non-null Floats first; a null throws
                    // NullPointerException.
                    val x = (list[0] as Float?)!!
                    val y = (list[1] as Float?)!!
                    // Raw bits of both floats in one long, x in the high half
                    val packed = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
                    // The mask stops a negative y from sign-extending over x. For example, x=1f
                    // and y=2f pack to 0x3F80000040000000.
                    offset = Offset(packed)
                }
                return offset
            }
            else -> {
                val baseErrorUiData = value as BaseErrorUiData
                val error = baseErrorUiData.error
                if (error != null) {
                    Timber.tag("RemindersViewModel")
                    Timber.e(error)
                }
                return Unit
            }
        }
    }
}
