package app.navigation2

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder

/** Builds the factory that creates [SavedStateHolder.Holder] view models. */
class ViewModelFactoryProvider : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val builder = InitializerViewModelFactoryBuilder()
        // The kind 0 lambda is cast to an extension function type. The builder then calls it with
        // the CreationExtras as receiver, and kind 0 reads them as its parameter.
        builder.addInitializer(
            SavedStateHolder.Holder::class,
            ViewModelFactoryLambda(0) as CreationExtras.() -> SavedStateHolder.Holder
        )
        return builder.build()
    }

}
