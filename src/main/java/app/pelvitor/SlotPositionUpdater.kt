package app.pelvitor

import f1.z1_2
import s2.y_2

class SlotPositionUpdater(
    val offsetX: z1_2,
    val offsetY: z1_2
) : (y_2) -> Unit {
    /**
     * Splits Z(0L) as packed floats: the high half goes to offsetX and the low half to offsetY,
     * each truncated toward zero.
     */
    override fun invoke(coordinates: y_2) {
        offsetX.o(
            java.lang.Float.intBitsToFloat(
                (coordinates.Z(0L) shr 32).toInt()
            ).toInt()
        )
        offsetY.o(
            java.lang.Float.intBitsToFloat(
                (coordinates.Z(0L) and 0xFFFFFFFFL).toInt()
            ).toInt()
        )
    }
}
