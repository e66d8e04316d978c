package app.ui

/**
 * The scope argument is unused; the whole body is sheetState.c().
 */
class AnimateToDismissCoroutine(private val sheetState: c1.d5_2) : suspend (es.e0_2) -> Unit {

    override suspend fun invoke(scope: es.e0_2) {
        sheetState.c()
    }

}
