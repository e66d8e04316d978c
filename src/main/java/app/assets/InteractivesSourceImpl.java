package app.assets;

import com.jalromex.sleepstories.data.filters.InteractivesRepository;

import io.reactivex.rxjava3.internal.operators.single.SingleMap;

import layout.InteractiveListMapper;

import io.reactivex.rxjava3.core.Single;

public final class InteractivesSourceImpl implements InteractivesSource {
    public final InteractivesRepository repository;

    public InteractivesSourceImpl(InteractivesRepository repository) {
        this.repository = repository;
    }

    // region InteractivesSource implementation
    @Override
    public final SingleMap getInteractives() {
        Single allInteractives = repository.getAllInteractives();
        // The argument 1 sets the mapper's mode. The mapper is wrapped in an Rx Function
        // before SingleMap applies it.
        InteractiveListMapper mapper = new InteractiveListMapper(1);
        io.reactivex.rxjava3.functions.Function mapFunction = mapper::invoke;
        // getClass() acts as a null check: a null source throws NullPointerException here, before
        // the map is built.
        allInteractives.getClass();
        return new SingleMap<>(allInteractives, mapFunction);
    }


    // endregion InteractivesSource implementation
}
