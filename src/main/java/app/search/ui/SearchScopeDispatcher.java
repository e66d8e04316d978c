/*
 * Runs one of four actions chosen by kind on a payload cast to the type each branch needs. Kind 0
 * records a search-menu origin and sends query analytics, kind 1 cancels a Cancellable, kind 2
 * runs a Function0, and any other kind closes a Koin-style scope.
 */
package app.search.ui;

import collection.ObjectPool;

import com.jalromex.sleepstories.analytics.Origin;

import container.DiContainer;

import kotlin.jvm.functions.Function0;

import java.util.Iterator;
import java.util.LinkedHashSet;

import kotlin.Unit;

import org.koin.core.parameter.ParametersHolder;

import platform.Cancellable;

import org.koin.core.scope.Scope;
import scope.ScopeListener;

import viewmodel.SearchViewModel;

public final class SearchScopeDispatcher implements Function0 {
    public final int kind;
    public final Object payload;

    public SearchScopeDispatcher(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                final SearchViewModel viewModel = (SearchViewModel) this.payload;
                // The origin is tracked before sendQueryAnalytics runs.
                viewModel.analytics.tracker().track(Origin.SearchMenu.INSTANCE);
                viewModel.sendQueryAnalytics();
                return Unit.INSTANCE;

            case 1:
                // A null payload is allowed and leads to no action.
                Cancellable cancellable = (Cancellable) this.payload;
                if (cancellable != null) {
                    cancellable.cancel();
                }

                return Unit.INSTANCE;

            case 2:
                ((Function0)payload).invoke();
                return Unit.INSTANCE;
            default:
                // The scope close sequence notifies listeners first, then marks the scope closed,
                // drops its parent and parameter pool, and finally removes it from the container
                // registry.
                final Scope scope = (Scope) payload;
                    final DiContainer container = scope.container;
                    // Logs the scope id at debug level before any listener runs.
                    container.logger.debug("|- (-) Scope - id:'" + scope.id + '\'');
                    final LinkedHashSet<ScopeListener> linkedHashSetOf = scope.listeners;
                    Iterator<ScopeListener> iterator = linkedHashSetOf.iterator();
                    // Each listener gets onClose while the scope is still open and still has its
                    // parent, so listeners can still read it.
                    while (iterator.hasNext()) {
                            iterator.next().onClose(scope);
                    }

                    // Clearing after the loop means a listener added later does not receive a
                    // second onClose from this close.
                    linkedHashSetOf.clear();
                    scope.closed = true;
                    scope.parentScope = null;
                    // The parameter stack may be null, and its thread-local pool may be empty for
                    // the current thread; both cases are skipped.
                    final ThreadLocal<ObjectPool<ParametersHolder>> it = scope.parameterStack;
                    if (it != null) {
                        ObjectPool<ParametersHolder> objectPool = it.get();
                        if (objectPool != null) {
                            objectPool.clear();
                        }
                    }

                    // Only the current thread's pool is cleared; the ThreadLocal itself is then
                    // dropped.
                    scope.parameterStack = null;
                    // Removal from the registry comes last, after the scope is fully torn down.
                    container.registry.remove(scope);
                return Unit.INSTANCE;
        }
    }
}
