/*
 * The Composable body for two kinds of cell, selected by the int given at construction: a playlist
 * tile whose click opens the playlist through the home listener, or a text label drawn in the
 * parental gate input font. Each branch follows Compose's skip protocol, so when its inputs are
 * unchanged it does nothing but skip its group.
 */
package app.home;

import androidx.compose.ui.text.TextStyle;
import app.ui.TextComposables;
import app.ui.components.ParentalGateSetting;
import app.ui.components.TileComposablesKt;

import com.jalromex.sleepstories.domain.playlists.Playlist;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.graphics.Color;
import b2.Colors;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import unit.Dimensions;
import unit.DpSizes;

/**
 * $$changed selects the branch rather than carrying change flags. The two Object fields change
 * meaning per branch: for 0 they must be a Playlist and a HomeActionListener, otherwise a
 * ParentalGateSetting and a Color. Any other types throw ClassCastException.
 */
public final class PlaylistComposable implements Function2 {
    public final int $$changed;
    public final Object $listener;
    /**
     * Passed to the click action in the tile branch, and used as the displayed text in the label
     * branch.
     */
    public final String $searchKeyword;
    public final Object $this_PlaylistTile;

    public PlaylistComposable(Object playlistTile, Object listener, String searchKeyword, int changed) {
        this.$$changed = changed;
        this.$this_PlaylistTile = playlistTile;
        this.$listener = listener;
        this.$searchKeyword = searchKeyword;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // 0: playlist tile, otherwise: text label
        switch (this.$$changed) {
            case 0:
                {
                    Playlist playlist = (Playlist) this.$this_PlaylistTile;
                    HomeActionListener homeActionListener = (HomeActionListener) this.$listener;
                    Composer composer = (Composer) o;
                    int changedFlags = (Integer) o1;
                    // This is Compose's skip check: the body runs unless the low two bits of the
                    // flags are exactly 2. For example, flags of 2 skip, while 0 or 3 run.
                    if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                        // The tile width comes from the shared tile size, so all playlist
                        // tiles share one width.
                        float tileWidth = DpSizes.width(HomeSettingsDpKt.tileSizePacked());
                        androidx.compose.ui.unit.Dp tileSize = Dimensions.box(tileWidth);
                        // Uses | rather than || so that every changed call runs. Each call records
                        // its value in the slot table, and short-circuiting would leave later
                        // slots unrecorded.
                        boolean listenerChanged = composer.changedInstance(homeActionListener) | composer.changedInstance(playlist);
                        String searchKeyword = this.$searchKeyword;
                        boolean invalid = listenerChanged | composer.changed(searchKeyword);
                        Object onClick = composer.rememberedValue();
                        // The click action is cached in the composition and rebuilt only on first
                        // composition (Empty) or when the listener, playlist or keyword changes.
                        // Otherwise the tile receives the same lambda instance across
                        // recompositions.
                        if (invalid || onClick == Composer.Companion.getEmpty()) {
                            onClick = new PlaylistClickAction(homeActionListener, playlist, searchKeyword);
                            composer.updateRememberedValue(onClick);
                        }
                        TileComposablesKt.playlistTile(playlist, tileSize, (kotlin.jvm.functions.Function0) onClick, composer, 48, 0);
                    } else {
                        // Skipping leaves the previously emitted tile and its remembered click
                        // action in place.
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    ParentalGateSetting parentalGateSetting = (ParentalGateSetting) this.$this_PlaylistTile;
                    Color color2 = (Color) this.$listener;
                    Composer composer = (Composer) o;
                    int changedFlags = (Integer) o1;
                    if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                        // The label always uses the parental gate setting's input field font,
                        // whatever the colour.
                        TextStyle textStyle = parentalGateSetting.getInputFieldFont();
                        // A null colour falls back to Color.Unspecified.
                        long textColor = color2 != null ? Colors.value(color2) : Colors.j;
                        TextComposables.Text(this.$searchKeyword, null, textColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 131066);
                    } else {
                        // Unchanged label inputs leave the earlier text as it was.
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
