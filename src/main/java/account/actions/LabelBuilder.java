/*
 * Provides a composable string lookup helper and a listener event that only type-checks its
 * Player.Listener argument.
 */
package account.actions;

import listeners.ListenerRegistry;

import androidx.media3.common.Player;

import resources.StringResources;

import androidx.compose.runtime.Composer;

import f1.Q_2Kt;

public final class LabelBuilder implements ListenerRegistry.Event {
    public static String buildLabel(Composer composer, int key, int resourceId, Composer composerParam, boolean dynamic) {
        // The group keyed by key starts before the resource read so the read happens inside it;
        // the label is returned after Q_2Kt.U receives composer and dynamic.
        composer.startReplaceGroup(key);
        String label = StringResources.stringResource(composerParam, resourceId);
        Q_2Kt.U(composer, dynamic);
        return label;
    }

    /**
     * Only checks the argument: null or a non-Player.Listener throws.
     */
    @Override
    public void invoke(Object o) {
        ((Player.Listener) o).getClass();
    }
}
