package app.home

class ViewModelAction(
    private val actions: HomeActionListener?,
    private val viewModel: InteractiveViewHolder
) : Function0<Unit> {
    override fun invoke() {
        // With no listener this call does nothing.
        if (actions != null) {
            // Reading the lateinit property fails while no interactive content has been set.
            viewModel.interactive
        }
        return
    }

}
