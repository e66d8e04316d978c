/*
 * Implements both RxJava BiFunction and Function over one stored Kotlin Function. The two-argument
 * apply treats it as a ServiceFactoryFunction for ContentFilterRepository.invokePairFunction, and
 * the one-argument apply treats it as a search.TripleQueryMapper for
 * SearchRepositoryImpl.invokeSearchMapper.
 */
package com.jalromex.sleepstories.data.filters;

import com.jalromex.sleepstories.data.search.SearchRepositoryImpl;

import kotlin.Function;
import io.reactivex.rxjava3.functions.BiFunction;


public final class SearchFunctionAdapter implements BiFunction, io.reactivex.rxjava3.functions.Function {
    /**
     * Only the apply that matches this field's runtime type can run without a ClassCastException.
     */
    public final Function function;

    public SearchFunctionAdapter(Function function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        return ContentFilterRepository.invokePairFunction((ServiceFactoryFunction) this.function, obj, obj2);
    }

    @Override
    public final Object apply(Object obj) {
        return SearchRepositoryImpl.invokeSearchMapper((search.TripleQueryMapper) this.function, obj);
    }
}
