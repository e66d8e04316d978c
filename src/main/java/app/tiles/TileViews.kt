/*
 * Draws rows of tiles through the composer passed in as parentComposer. TileContent picks a tile
 * composable by TileData subclass. The five row functions build a layout node, optional header
 * content and a list whose content object is built from the tiles and tap callbacks; all rows
 * except LabeledTileRow also use the HomeRowSettings from ServiceLocator.select. Every function
 * calls q() on parentComposer with its own key and works only on the returned composer. Each one
 * derives dirty bits from its arguments, runs its body only when B() returns true and otherwise
 * calls v(). When W() returns a scope, each stores a restart object built from its arguments in
 * the scope's d field. The colors palette is the only object-level value and is read only in the
 * collection-tile branch.
 */
package app.tiles

import app.home.HomeContentKt
import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.ui.m7_2
import app.ui.o7_2
import app.ui.o
import app.ui.w6_2
import com.jalromex.sleepstories.domain.CollectionTileData
import com.jalromex.sleepstories.domain.InteractiveTileData
import com.jalromex.sleepstories.domain.PlaylistTileData
import com.jalromex.sleepstories.domain.StoryTileData
import com.jalromex.sleepstories.domain.TileData
import layout.b3_2
import layout.h3_2
import layout.k3_2
import layout.v2_2
import f1.i5_2
import f1.q_2
import app.codec.u2_2
import app.ui.components.Direction
import app.ui.components.SpeechBubbleTailKt
import app.ui.components.TileComposablesKt
import app.ui.compose.AppColors
import app.ui.compose.FontFamilies
import ui.components.ServiceLocator

/**
 * Composable views for rendering home row tiles.
 */
@Suppress("UNCHECKED_CAST")
object TileViews {

    /** Background colours cycled through for collection tiles. */
    @JvmField
    val colors: List<b2.c1_2> = q6.d_2.j(
        arrayOf(
            b2.c1_2(b2.e1_2.c(4294946647L)),
            b2.c1_2(b2.e1_2.c(4285716466L)),
            b2.c1_2(b2.e1_2.c(4290161662L)),
            b2.c1_2(b2.e1_2.c(4286832039L))
        )
    )

    /**
     * Renders the tile content based on its type.
     */
    @JvmStatic
    fun TileContent(
        height: Float,
        width: Float,
        tileData: TileData,
        index: Int,
        onTileTapped: (TileData) -> Unit,
        onFavoriteTapped: ((TileData) -> Unit)?,
        parentComposer: q_2,
        changed: Int,
        defaults: Int,
    ) {
        // All later calls go to the composer returned by q(); parentComposer is not used again.
        val composer = parentComposer.q(1443625790)
        // Bits in `defaults` mark parameters that were left at their default value.
        val tileWidth = if ((defaults and 2) != 0) 0f else width
        // TileItemContent passes defaults 32, which sets bit 0x20 and makes onFavorite null, so
        // story tiles get showFavoriteButton false. Bit 2 likewise forces tileWidth to 0f, which
        // only characterTile and the restart object use.
        val onFavorite = if ((defaults and 0x20) != 0) null else onFavoriteTapped
        // A g() result identical to this sentinel always forces a new lambda or colour to be built
        // and passed to E().
        val empty = q_2.a_2.a
        // Exactly one of the four type branches or the fallback runs. Each opens with M(key) and
        // is closed by one U(false).
        if (tileData is StoryTileData) {
            composer.M(1548652494)
            val favorited = tileData.story.isFavorited
            val story = tileData.story
            // This value comes from onFavorite after the defaults mask, not from onFavoriteTapped
            // directly.
            val showFavoriteButton = onFavorite != null
            val size = t3.g_2(height)
            // Callbacks are only recreated when the values they capture have changed.
            val tapChanged = (((changed and 0xe000) xor 0x6000) > 16384 && composer.L(onTileTapped)) ||
                (changed and 0x6000) == 16384
            // tileData's bits sit under 0x380, and XOR with 0x180 then "> 256" sorts the slot
            // values. Slot 0 or 512 asks L(tileData), 256 forces true through the second test, and
            // 128 or 384 gives false without calling L().
            val tileBits = (changed and 0x380) xor 0x180
            // onTileTapped, above, uses the same test on mask 0xe000 with 0x6000 and 16384. Slot 0
            // asks L(onTileTapped), 16384 forces true, and 8192 gives false without calling L().
            val tapInvalid = ((tileBits > 256 && composer.L(tileData)) || (changed and 0x180) == 256) or tapChanged
            var onStoryTapped = composer.g()
            if (tapInvalid || onStoryTapped === empty) {
                onStoryTapped = { onTileTapped(tileData) }
                composer.E(onStoryTapped)
            }
            // onFavorite uses the same pattern on mask 0x70000 (XOR 0x30000, threshold 131072). It
            // is ORed with the tileData test, so a changed tile also rebuilds the favourite
            // lambda.
            val favoriteInvalid =
                ((((changed and 0x70000) xor 0x30000) > 131072 && composer.L(onFavorite)) ||
                    (changed and 0x30000) == 131072) or
                    ((tileBits > 256 && composer.L(tileData)) || (changed and 0x180) == 256)
            var onStoryFavorited = composer.g()
            if (favoriteInvalid || onStoryFavorited === empty) {
                // The captured onFavorite is checked when the lambda runs, so with a null
                // onFavorite, invoking it does nothing.
                onStoryFavorited = { if (onFavorite != null) onFavorite(tileData) }
                composer.E(onStoryFavorited)
            }
            // The expression (changed shl 3) and 0x70 moves height's bits from 0xe into 0x70 (4
            // becomes 32) and drops every other changed bit.
            TileComposablesKt.storyTile(
                story,
                size,
                favorited,
                false,
                showFavoriteButton,
                onStoryTapped as () -> Unit,
                null,
                onStoryFavorited as () -> Unit,
                composer,
                (changed shl 3) and 0x70,
                152
            )
            composer.U(false)
        } else if (tileData is PlaylistTileData) {
            composer.M(1549135505)
            val playlist = tileData.playlist
            val size = t3.g_2(height)
            // The playlist, interactive and collection branches all combine the onTileTapped test
            // and the tileData test described for stories.
            val tapInvalid = ((((changed and 0xe000) xor 0x6000) > 16384 && composer.L(onTileTapped)) ||
                (changed and 0x6000) == 16384) or
                ((((changed and 0x380) xor 0x180) > 256 && composer.L(tileData)) || (changed and 0x180) == 256)
            var onPlaylistTapped = composer.g()
            if (tapInvalid || onPlaylistTapped === empty) {
                onPlaylistTapped = { onTileTapped(tileData) }
                composer.E(onPlaylistTapped)
            }
            // Only the size derived from height and the tap lambda vary; the same shl 3 mapping
            // passes height's change bits on.
            TileComposablesKt.playlistTile(playlist, size, onPlaylistTapped as () -> Unit, composer, (changed shl 3) and 0x70, 0)
            composer.U(false)
        } else if (tileData is InteractiveTileData) {
            composer.M(1549403624)
            val interactive = tileData.interactive
            val size = t3.g_2(height)
            val tapInvalid = ((((changed and 0xe000) xor 0x6000) > 16384 && composer.L(onTileTapped)) ||
                (changed and 0x6000) == 16384) or
                ((((changed and 0x380) xor 0x180) > 256 && composer.L(tileData)) || (changed and 0x180) == 256)
            var onInteractiveTapped = composer.g()
            if (tapInvalid || onInteractiveTapped === empty) {
                onInteractiveTapped = { onTileTapped(tileData) }
                composer.E(onInteractiveTapped)
            }
            // Unlike playlistTile, interactiveTile receives no trailing defaults argument.
            TileComposablesKt.interactiveTile(interactive, size, onInteractiveTapped as () -> Unit, composer, (changed shl 3) and 0x70)
            composer.U(false)
        } else {
            if (tileData is CollectionTileData) {
                composer.M(1549673975)
                // The background colour is remembered per collection.
                val idChanged = composer.L(tileData.collection.id)
                // Only L(collection.id) or the sentinel triggers a new pick, and the pick depends
                // on index. So the same collection drawn later at another index keeps the colour
                // chosen for its earlier index.
                var rememberedColor = composer.g()
                if (idChanged || rememberedColor === empty) {
                    val palette = colors
                    // Wraps around the four colours: index 5 gives 5 % 4 = 1, the second colour.
                    // This assumes index is non-negative, since a negative remainder is out of
                    // range.
                    val value = palette[index % palette.size].a
                    val color = b2.c1_2(value)
                    composer.E(color)
                    rememberedColor = color
                }
                // The stored wrapper is unpacked again, so characterTile gets the raw value from
                // its field a.
                val backgroundColor = (rememberedColor as b2.c1_2).a
                var moshlingUrl = tileData.collection.moshlingUrl
                // A null moshlingUrl is passed on as an empty string.
                if (moshlingUrl == null) {
                    moshlingUrl = ""
                }
                val tapInvalid = ((((changed and 0xe000) xor 0x6000) > 16384 && composer.L(onTileTapped)) ||
                    (changed and 0x6000) == 16384) or
                    ((((changed and 0x380) xor 0x180) > 256 && composer.L(tileData)) || (changed and 0x180) == 256)
                var onCollectionTapped = composer.g()
                if (tapInvalid || onCollectionTapped === empty) {
                    onCollectionTapped = { onTileTapped(tileData) }
                    composer.E(onCollectionTapped)
                }
                // The expression (changed shl 6) and 0x1f80 moves height's bits (0xe) to 0x380 and
                // width's bits (0x70) to 0x1c00. For example, 18 becomes 1152, lining up with
                // height and tileWidth in third and fourth position.
                TileComposablesKt.characterTile(
                    backgroundColor,
                    moshlingUrl,
                    height,
                    tileWidth,
                    onCollectionTapped as () -> Unit,
                    composer,
                    (changed shl 6) and 0x1f80
                )
            } else {
                // Any other TileData subtype draws nothing but still gets its M() and U(false)
                // pair.
                composer.M(1533362116)
            }
            composer.U(false)
        }
        // This runs whether or not a branch drew anything. The restart keeps the defaults-resolved
        // tileWidth and onFavorite together with the original changed and defaults.
        val scope = composer.W()
        if (scope != null) {
            scope.d = TileContentRestart(height, tileWidth, tileData, index, onTileTapped, onFavorite, changed, defaults)
        }
    }

    /**
     * Scrollable horizontal row of tiles.
     */
    @JvmStatic
    fun TileList(
        tiles: List<TileData>,
        onTileTapped: (TileData) -> Unit,
        parentComposer: q_2,
        changed: Int,
    ) {
        val composer = parentComposer.q(475846975)
        // Both arguments are always queried, and changed is ORed in unconditionally: tiles uses
        // bits 2/4 and onTileTapped uses 16/32. With changed 0 and both l() false, dirty is 18,
        // and 18 & 0x13 == 18 makes B()'s second argument false; l(tiles) true gives 20 and a true
        // argument.
        val dirty = (if (composer.l(tiles)) 4 else 2) or changed or (if (composer.l(onTileTapped)) 32 else 16)
        if (composer.B(dirty and 1, (dirty and 0x13) != 18)) {
            // Settings come from ServiceLocator.select with the compact and expanded presets, the
            // same call made by every row that reads settings.
            val settings = ServiceLocator.select(HomeRowSettings.compact, HomeRowSettings.expanded, composer) as HomeRowSettings
            val modifier = u1.j_2.a_2.a
            // The box modifier combines settings.tileListHeight with HomeContentKt.rowBackground.
            val boxModifier = y.p_2.b(
                h3_2.e(h3_2.d(modifier, 1.0f), settings.tileListHeight),
                HomeContentKt.rowBackground,
                b2.c2_2.a
            )
            val measurePolicy = e0.l.d(u1.d_2.a_2.a, false)
            val keyHash = composer.T.hashCode()
            val localMap = composer.P()
            val materialized = u1.i_2.d(composer, boxModifier)
            val constructor = u2.g_2.a_2.b_4
            // The node sequence is s(), then D(constructor) when composer.S is true or A()
            // otherwise, then the five i5_2 updates. The node is closed by the U(true) after the
            // list.
            composer.s()
            if (composer.S) {
                composer.D(constructor)
            } else {
                composer.A()
            }
            i5_2.c(composer, u2.g_2.a_2.f_4, measurePolicy)
            i5_2.c(composer, u2.g_2.a_2.e_4, localMap)
            i5_2.a(composer, keyHash, u2.g_2.a_2.g)
            i5_2.b(composer, u2.g_2.a_2.h)
            i5_2.c(composer, u2.g_2.a_2.d_4, materialized)
            // settings.tileListTopPadding goes into the list modifier. The content padding takes
            // the settings' horizontal value and a fixed 3f vertical value.
            val listModifier = e0.q2_2.j(h3_2.d(h3_2.s(modifier), 1.0f), 0.0f, settings.tileListTopPadding, 0.0f, 0.0f, 13)
            val horizontal = settings.tileListHorizontalPadding
            val vertical = 3f
            val contentPadding = v2_2(horizontal, vertical, horizontal, vertical)
            // TileList passes 5f to e0.c_2.g; every other row passes 10f.
            val arrangement = e0.c_2.g(5f)
            // The content object is rebuilt when onTileTapped's slot equals 32, when l(tiles) or
            // L(settings) is true, or when g() returns the sentinel. Using `or` evaluates every
            // check each time.
            val contentChanged = ((dirty and 0x70) == 32) or (composer.l(tiles) or composer.L(settings))
            var content = composer.g()
            if (contentChanged || content === q_2.a_2.a) {
                content = TileListItems(tiles, settings, onTileTapped)
                composer.E(content)
            }
            // The content object is cast to (Any?) -> Unit and handed to g0.d_2.b together with
            // the list modifier, padding and arrangement.
            g0.d_2.b(listModifier, null, contentPadding, arrangement, null, null, false, null, content as (Any?) -> Unit, composer, 24576, 490)
            composer.U(true)
        } else {
            // v() replaces the whole body; the restart below is registered either way.
            composer.v()
        }
        val scope = composer.W()
        if (scope != null) {
            // Stores the caller's changed, not dirty.
            scope.d = TileListRestart(tiles, onTileTapped, changed)
        }
    }

    /**
     * Draws a header box containing a two-colour background box, an optional image built from
     * name, and a row with the iconUrl image and subtitle text, followed by a list of tiles with
     * tap and favourite callbacks.
     */
    @JvmStatic
    fun ProfileHeader(
        name: String?,
        subtitle: String?,
        iconUrl: String?,
        tiles: List<TileData>,
        onTileTapped: (TileData) -> Unit,
        onFavoritesTapped: (TileData) -> Unit,
        parentComposer: q_2,
        changed: Int,
    ) {
        val composer = parentComposer.q(-870356867)
        // All six arguments are always queried, using bits 2/4, 16/32, 128/256, 1024/2048,
        // 8192/16384 and 65536/131072 in argument order.
        val dirty = changed or (if (composer.L(name)) 4 else 2) or (if (composer.L(subtitle)) 32 else 16) or
            (if (composer.L(iconUrl)) 256 else 128) or (if (composer.l(tiles)) 2048 else 1024) or
            (if (composer.l(onTileTapped)) 16384 else 8192) or (if (composer.l(onFavoritesTapped)) 131072 else 65536)
        // The mask 0x12493 keeps bit 1 and the low bit of each of the six slots. B()'s second
        // argument is false only when the masked value is 74898, meaning bits 2, 16, 128, 1024,
        // 8192 and 65536 are set and bit 1 is clear. All-false queries with changed 0 produce
        // exactly that value.
        if (composer.B(dirty and 1, (0x12493 and dirty) != 74898)) {
            val settings = ServiceLocator.select(HomeRowSettings.compact, HomeRowSettings.expanded, composer) as HomeRowSettings
            val modifier = u1.j_2.a_2.a
            val fullWidth = h3_2.d(modifier, 1.0f)
            val headerHeight = settings.profileHeaderHeight
            val horizontalPadding = settings.horizontalPadding
            val boxModifier = y.p_2.b(h3_2.e(fullWidth, headerHeight), HomeContentKt.rowBackground, b2.c2_2.a)
            val measurePolicy = e0.l.d(u1.d_2.a_2.a, false)
            val keyHash = composer.T.hashCode()
            val localMap = composer.P()
            val materialized = u1.i_2.d(composer, boxModifier)
            val constructor = u2.g_2.a_2.b_4
            composer.s()
            if (composer.S) {
                composer.D(constructor)
            } else {
                composer.A()
            }
            val updateMeasurePolicy = u2.g_2.a_2.f_4
            i5_2.c(composer, updateMeasurePolicy, measurePolicy)
            val updateLocalMap = u2.g_2.a_2.e_4
            i5_2.c(composer, updateLocalMap, localMap)
            val updateKeyHash = u2.g_2.a_2.g
            i5_2.a(composer, keyHash, updateKeyHash)
            val updateInit = u2.g_2.a_2.h
            i5_2.b(composer, updateInit)
            val updateModifier = u2.g_2.a_2.d_4
            i5_2.c(composer, updateModifier, materialized)
            // A box built from this modifier (224f, 30f) and two colours passed to b2.v0_2.a_2.b
            // is handed to e0.l.a before any image.
            val gradientModifier = e0.q2_2.j(h3_2.e(h3_2.d(modifier, 1.0f), 224f), 0.0f, 30f, 0.0f, 0.0f, 13)
            val gradientColors = arrayOf(
                b2.c1_2(b2.e1_2.c(4287752156L)),
                b2.c1_2(b2.c1_2.i)
            )
            e0.l.a(y.p_2.a(gradientModifier, b2.v0_2.a_2.b(14, q6.d_2.j(gradientColors))), composer, 6)
            val contentScale = s2.j_2.a_2.a
            // A null name skips the first image; both branches are closed by U(false).
            if (name == null) {
                composer.M(-1100127400)
                composer.U(false)
            } else {
                composer.M(-1100127399)
                // The Context is read through composer.z and cast, so a non-Context value throws.
                // The request's field c receives name before a() builds the value passed to
                // ea.x_2.b.
                val request = oa.h_2.a_2(composer.z(AndroidCompositionLocals_androidKt.b_4) as Context)
                request.c = name
                request.b()
                ea.x_2.b(request.a(), "Profile icon", h3_2.c, contentScale, composer, 1573296, 4024)
                composer.U(false)
            }
            val rowArrangement = e0.c_2.e
            val rowAlignment = u1.d_2.a_2.b
            val alignedModifier = h3_2.s(h3_2.d(e0.r_2.a.d(modifier, rowAlignment), 1.0f))
            val spacing = 10f
            val rowModifier = e0.q2_2.h(e0.q2_2.j(alignedModifier, 0.0f, spacing, 0.0f, 0.0f, 13), horizontalPadding, 0.0f, 2)
            // The inner row node opens with the same s(), D()/A() and i5_2 pattern, with z.o_2.a
            // taking the place of the separate keyHash and init updates. It is closed by the first
            // U(true) below.
            val rowPolicy = b3_2.a(rowArrangement, u1.d_2.a_2.j, composer, 6)
            val rowKeyHash = composer.T.hashCode()
            val rowLocalMap = composer.P()
            val rowMaterialized = u1.i_2.d(composer, rowModifier)
            composer.s()
            if (composer.S) {
                composer.D(constructor)
            } else {
                composer.A()
            }
            i5_2.c(composer, updateMeasurePolicy, rowPolicy)
            i5_2.c(composer, updateLocalMap, rowLocalMap)
            z.o_2.a(rowKeyHash, composer, updateKeyHash, composer, updateInit)
            i5_2.c(composer, updateModifier, rowMaterialized)
            // Uses the same request pattern with iconUrl, which is set on the request even when
            // null.
            val iconRequest = oa.h_2.a_2(composer.z(AndroidCompositionLocals_androidKt.b_4) as Context)
            iconRequest.c = iconUrl
            iconRequest.b()
            ea.x_2.b(iconRequest.a(), "Profile icon", h3_2.e(h3_2.p(modifier, 127f), 152f), contentScale, composer, 1573296, 4024)
            val textModifier = e0.q2_2.e(h3_2.d(modifier, 1.0f), settings.titlePadding)
            val fontFamily = FontFamilies.regular
            val fontWeight = j3.c0_2.C
            val textColor = settings.titleColor
            val style = u2_2(0L, textColor, fontWeight, fontFamily, 0L, 0, 0L, 16777177)
            // subtitle passes through f3.n_2.a before w6_2.c; its style takes settings.titleColor
            // with the regular font family.
            w6_2.c(
                f3.n_2.a(subtitle), textModifier, AppColors.textPrimary, 0L, 0L, null, 0L, 2, false, 2, 0, null, null,
                style, composer, 384, 24960, 241656
            )
            composer.U(true)
            // 110f fills the position where TileList uses settings.tileListTopPadding;
            // TileHeaderRow also uses 110f.
            val listModifier = e0.q2_2.j(h3_2.d(h3_2.s(modifier), 1.0f), 0.0f, 110f, 0.0f, 0.0f, 13)
            val vertical = 3f
            val contentPadding = v2_2(horizontalPadding, vertical, horizontalPadding, vertical)
            val arrangement = e0.c_2.g(spacing)
            // The content object is rebuilt when onTileTapped's slot equals 16384, when
            // onFavoritesTapped's slot equals 131072, when l(tiles) or L(settings) is true, or
            // when g() returns the sentinel.
            val contentChanged = ((dirty and 0xe000) == 16384) or (composer.l(tiles) or composer.L(settings)) or
                ((dirty and 0x70000) == 131072)
            var content = composer.g()
            if (contentChanged || content === q_2.a_2.a) {
                content = ProfileHeaderItems(tiles, settings, onTileTapped, onFavoritesTapped)
                composer.E(content)
            }
            g0.d_2.b(listModifier, null, contentPadding, arrangement, null, null, false, null, content as (Any?) -> Unit, composer, 24582, 490)
            composer.U(true)
        } else {
            composer.v()
        }
        val scope = composer.W()
        if (scope != null) {
            // Stores the caller's changed rather than dirty.
            scope.d = ProfileHeaderRestart(name, subtitle, iconUrl, tiles, onTileTapped, onFavoritesTapped, changed)
        }
    }

    /**
     * Draws a column with an optional label and a list of tiles built from height. Unlike the
     * other rows, it reads no HomeRowSettings and draws no rowBackground.
     */
    @JvmStatic
    fun LabeledTileRow(
        enabled: Boolean,
        label: String?,
        height: Float,
        tiles: List<TileData>,
        onTileTapped: (TileData) -> Unit,
        parentComposer: q_2,
        changed: Int,
    ) {
        val composer = parentComposer.q(-333286543)
        // Each argument is queried only when its slot in changed is zero; otherwise the caller's
        // bits are kept. For example, changed 0 with d(enabled) true gives 4.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.d(enabled)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.L(label)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.h(height)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.l(tiles)) 2048 else 1024)
        }
        // onTileTapped is handled the same way, and then 0x30000 is always ORed in. Bit 65536 is
        // therefore always set for the skip test, so skipping depends on the other five slots.
        val dirtyAll = (if ((changed and 0x6000) == 0) dirty or (if (composer.l(onTileTapped)) 16384 else 8192) else dirty) or 0x30000
        if (composer.B(dirtyAll and 1, (0x12493 and dirtyAll) != 74898)) {
            val modifier = u1.j_2.a_2.a
            val columnModifier = h3_2.d(modifier, 1.0f)
            val measurePolicy = e0.y_2.a(e0.c_2.c, u1.d_2.a_2.l, composer, 0)
            val keyHash = composer.T.hashCode()
            val localMap = composer.P()
            val materialized = u1.i_2.d(composer, columnModifier)
            val constructor = u2.g_2.a_2.b_4
            composer.s()
            if (composer.S) {
                composer.D(constructor)
            } else {
                composer.A()
            }
            i5_2.c(composer, u2.g_2.a_2.f_4, measurePolicy)
            i5_2.c(composer, u2.g_2.a_2.e_4, localMap)
            i5_2.a(composer, keyHash, u2.g_2.a_2.g)
            i5_2.b(composer, u2.g_2.a_2.h)
            i5_2.c(composer, u2.g_2.a_2.d_4, materialized)
            // The label appears only when enabled is true and label is non-null; both branches are
            // closed by the U(false) that follows them.
            if (enabled && label != null) {
                composer.M(1010068582)
                val labelBackground = y.p_2.b(
                    e0.q2_2.j(modifier, 20f, 0.0f, 0.0f, 0.0f, 14),
                    AppColors.labelBackground,
                    m0.g_2.b(16)
                )
                val horizontal = 12f
                val labelModifier = e0.q2_2.i(labelBackground, horizontal, 4f, horizontal, 6f)
                val style = (composer.z(o7_2.a) as m7_2).o
                // The expression ((dirtyAll shr 3) and 0xe) moves label's bits from 0x70 to 0xe
                // (32 becomes 4), and then 0x180 is ORed in.
                w6_2.b(
                    label, labelModifier, b2.c1_2.d, 0L, null, 0L, null, null, 0L, 0, false, 1, 0, style, composer,
                    ((dirtyAll shr 3) and 0xe) or 0x180, 24576, 114680
                )
            } else {
                composer.M(996118055)
            }
            composer.U(false)
            val listModifier = e0.q2_2.j(h3_2.d(h3_2.s(modifier), 1.0f), 0.0f, 14f, 0.0f, 0.0f, 13)
            val horizontal = 20f
            val vertical = 3f
            val contentPadding = v2_2(horizontal, vertical, horizontal, vertical)
            val arrangement = e0.c_2.g(10f)
            // The content object is rebuilt when l(tiles) is true, height's slot equals 256,
            // onTileTapped's slot equals 16384, or g() returns the sentinel.
            val contentChanged = composer.l(tiles) or ((dirtyAll and 0x380) == 256) or ((0xe000 and dirtyAll) == 16384) or
                ((0x70000 and dirtyAll) == 131072)
            var content = composer.g()
            if (contentChanged || content === q_2.a_2.a) {
                // Built from height rather than from settings.
                content = LabeledTileRowItems(tiles, height, onTileTapped)
                composer.E(content)
            }
            g0.d_2.b(listModifier, null, contentPadding, arrangement, null, null, false, null, content as (Any?) -> Unit, composer, 24966, 490)
            composer.U(true)
        } else {
            composer.v()
        }
        val scope = composer.W()
        if (scope != null) {
            // Stores the caller's changed rather than dirtyAll.
            scope.d = LabeledTileRowRestart(enabled, label, height, tiles, onTileTapped, changed)
        }
    }

    /**
     * Draws a header box containing a row with a speechBubble call showing title and an item from
     * the subtitle-derived composition, followed by a list of tiles with tap and favourite
     * callbacks.
     */
    @JvmStatic
    fun TileHeaderRow(
        title: String?,
        subtitle: String?,
        tiles: List<TileData>,
        onTileTapped: (TileData) -> Unit,
        onFavoritesTapped: (TileData) -> Unit,
        parentComposer: q_2,
        changed: Int,
    ) {
        val composer = parentComposer.q(993261471)
        // All five arguments are always queried: title 2/4, subtitle 16/32, tiles 128/256,
        // onTileTapped 1024/2048 and onFavoritesTapped 8192/16384. The mask 0x2493 and the value
        // 9362 apply ProfileHeader's test over five slots.
        val dirty = changed or (if (composer.L(title)) 4 else 2) or (if (composer.L(subtitle)) 32 else 16) or
            (if (composer.l(tiles)) 256 else 128) or (if (composer.l(onTileTapped)) 2048 else 1024) or
            (if (composer.l(onFavoritesTapped)) 16384 else 8192)
        if (composer.B(dirty and 1, (dirty and 0x2493) != 9362)) {
            val settings = ServiceLocator.select(HomeRowSettings.compact, HomeRowSettings.expanded, composer) as HomeRowSettings
            // subtitle is never drawn as text here. It only supplies the string for ya.s_2.f_2,
            // with null replaced by an empty string.
            val animationUrl = if (subtitle == null) "" else subtitle
            val composition = ya.b0_2.c(ya.s_2.f_2(animationUrl), composer, 0)
            val modifier = u1.j_2.a_2.a
            val fullWidth = h3_2.d(modifier, 1.0f)
            val rowHeight = settings.headerRowHeight
            val horizontalPadding = settings.horizontalPadding
            val boxModifier = y.p_2.b(h3_2.e(fullWidth, rowHeight), HomeContentKt.rowBackground, b2.c2_2.a)
            val measurePolicy = e0.l.d(u1.d_2.a_2.a, false)
            val keyHash = composer.T.hashCode()
            val localMap = composer.P()
            val materialized = u1.i_2.d(composer, boxModifier)
            val constructor = u2.g_2.a_2.b_4
            composer.s()
            if (composer.S) {
                composer.D(constructor)
            } else {
                composer.A()
            }
            val updateMeasurePolicy = u2.g_2.a_2.f_4
            i5_2.c(composer, updateMeasurePolicy, measurePolicy)
            val updateLocalMap = u2.g_2.a_2.e_4
            i5_2.c(composer, updateLocalMap, localMap)
            val updateKeyHash = u2.g_2.a_2.g
            i5_2.a(composer, keyHash, updateKeyHash)
            val updateInit = u2.g_2.a_2.h
            i5_2.b(composer, updateInit)
            val updateModifier = u2.g_2.a_2.d_4
            i5_2.c(composer, updateModifier, materialized)
            val rowModifier = e0.q2_2.h(
                e0.q2_2.j(h3_2.s(h3_2.d(e0.r_2.a.d(modifier, u1.d_2.a_2.b), 1.0f)), 0.0f, 8f, 0.0f, 0.0f, 13),
                horizontalPadding,
                0.0f,
                2
            )
            // The inner row node uses the same pattern as in ProfileHeader and is closed by the
            // first U(true) below.
            val rowPolicy = b3_2.a(e0.c_2.a, u1.d_2.a_2.k, composer, 54)
            val rowKeyHash = composer.T.hashCode()
            val rowLocalMap = composer.P()
            val rowMaterialized = u1.i_2.d(composer, rowModifier)
            composer.s()
            if (composer.S) {
                composer.D(constructor)
            } else {
                composer.A()
            }
            i5_2.c(composer, updateMeasurePolicy, rowPolicy)
            i5_2.c(composer, updateLocalMap, rowLocalMap)
            z.o_2.a(rowKeyHash, composer, updateKeyHash, composer, updateInit)
            i5_2.c(composer, updateModifier, rowMaterialized)
            val direction = Direction.Right
            val bubbleHorizontal = 28f
            val bubbleVertical = 12f
            // The expression ((dirty shl 6) and 0x380) moves title's bits from 0xe to 0x380 (4
            // becomes 256), and then 0x30 is ORed in.
            SpeechBubbleTailKt.speechBubble(
                null,
                direction,
                title,
                v2_2(bubbleHorizontal, bubbleVertical, bubbleHorizontal, bubbleVertical),
                false,
                composer,
                ((dirty shl 6) and 0x380) or 0x30,
                17
            )
            k3_2.b(composer, h3_2.p(modifier, 18f))
            val noPadding = 0f
            val animationModifier = h3_2.k(e0.q2_2.i(modifier, noPadding, noPadding, noPadding, noPadding), 120f)
            // composition.value is cast to ua.h_2 for ya.i_2.b, and the cast throws if it holds
            // anything else.
            ya.i_2.b(composition.value as ua.h_2, animationModifier, composer, 1572912)
            // Closes the inner row before the list is added to the outer box.
            composer.U(true)
            val listModifier = e0.q2_2.j(h3_2.d(h3_2.s(modifier), 1.0f), 0.0f, 110f, 0.0f, 0.0f, 13)
            val vertical = 3f
            val contentPadding = v2_2(horizontalPadding, vertical, horizontalPadding, vertical)
            val arrangement = e0.c_2.g(10f)
            // The content object is rebuilt when l(tiles) or L(settings) is true, onTileTapped's
            // slot equals 2048, onFavoritesTapped's slot equals 16384, or g() returns the
            // sentinel.
            val contentChanged = composer.l(tiles) or composer.L(settings) or ((dirty and 0x1c00) == 2048) or
                ((dirty and 0xe000) == 16384)
            var content = composer.g()
            if (contentChanged || content === q_2.a_2.a) {
                content = TileHeaderRowItems(tiles, settings, onTileTapped, onFavoritesTapped)
                composer.E(content)
            }
            g0.d_2.b(listModifier, null, contentPadding, arrangement, null, null, false, null, content as (Any?) -> Unit, composer, 24582, 490)
            composer.U(true)
        } else {
            composer.v()
        }
        val scope = composer.W()
        if (scope != null) {
            // Stores the caller's changed rather than dirty.
            scope.d = TileHeaderRowRestart(title, subtitle, tiles, onTileTapped, onFavoritesTapped, changed)
        }
    }

    /**
     * Draws a column built from settings.favoritesSectionHeight over rowBackground, holding title
     * text and a list of tiles with tap and favourite callbacks.
     */
    @JvmStatic
    fun FavoritesSection(
        title: String?,
        tiles: List<TileData>,
        onTileTapped: (TileData) -> Unit,
        onFavoritesTapped: (TileData) -> Unit,
        parentComposer: q_2,
        changed: Int,
    ) {
        val composer = parentComposer.q(-313070499)
        // All four arguments are always queried into slots 2/4, 16/32, 128/256 and 1024/2048. The
        // mask 0x493 with the value 1170 is the four-slot form of the skip test.
        val dirty = changed or (if (composer.L(title)) 4 else 2) or (if (composer.l(tiles)) 32 else 16) or
            (if (composer.l(onTileTapped)) 256 else 128) or (if (composer.l(onFavoritesTapped)) 2048 else 1024)
        if (composer.B(dirty and 1, (dirty and 0x493) != 1170)) {
            val settings = ServiceLocator.select(HomeRowSettings.compact, HomeRowSettings.expanded, composer) as HomeRowSettings
            val modifier = u1.j_2.a_2.a
            val columnModifier = y.p_2.b(
                h3_2.e(h3_2.d(modifier, 1.0f), settings.favoritesSectionHeight),
                HomeContentKt.rowBackground,
                b2.c2_2.a
            )
            val measurePolicy = e0.y_2.a(e0.c_2.c, u1.d_2.a_2.l, composer, 0)
            val keyHash = composer.T.hashCode()
            val localMap = composer.P()
            val materialized = u1.i_2.d(composer, columnModifier)
            val constructor = u2.g_2.a_2.b_4
            composer.s()
            if (composer.S) {
                composer.D(constructor)
            } else {
                composer.A()
            }
            i5_2.c(composer, u2.g_2.a_2.f_4, measurePolicy)
            i5_2.c(composer, u2.g_2.a_2.e_4, localMap)
            i5_2.a(composer, keyHash, u2.g_2.a_2.g)
            i5_2.b(composer, u2.g_2.a_2.h)
            i5_2.c(composer, u2.g_2.a_2.d_4, materialized)
            // Title text
            val titleWidth = h3_2.d(modifier, 1.0f)
            val horizontalPadding = settings.horizontalPadding
            // One value, 10f, feeds both the title modifier and the list arrangement.
            val spacing = 10f
            val titleModifier = e0.q2_2.j(titleWidth, horizontalPadding, spacing, 0.0f, 0.0f, 12)
            val fontFamily = FontFamilies.regular
            val fontWeight = j3.c0_2.E
            val textColor = settings.titleColor
            val style = u2_2(0L, textColor, fontWeight, fontFamily, 0L, 0, 0L, 16777177)
            w6_2.c(
                f3.n_2.a(title), titleModifier, AppColors.textPrimary, 0L, 0L, null, 0L, 0, false, 2, 0, null, null,
                style, composer, 384, 24576, 245752
            )
            val listModifier = e0.q2_2.j(h3_2.d(h3_2.s(modifier), 1.0f), 0.0f, 14f, 0.0f, 0.0f, 13)
            val listPadding = settings.horizontalPadding
            val vertical = 3f
            val contentPadding = v2_2(listPadding, vertical, listPadding, vertical)
            val arrangement = e0.c_2.g(spacing)
            // The content object is rebuilt when l(tiles) or L(settings) is true, onTileTapped's
            // slot equals 256, onFavoritesTapped's slot equals 2048, or g() returns the sentinel.
            val contentChanged = composer.l(tiles) or composer.L(settings) or ((dirty and 0x380) == 256) or
                ((dirty and 0x1c00) == 2048)
            var content = composer.g()
            if (contentChanged || content === q_2.a_2.a) {
                content = FavoritesSectionItems(tiles, settings, onTileTapped, onFavoritesTapped)
                composer.E(content)
            }
            g0.d_2.b(listModifier, null, contentPadding, arrangement, null, null, false, null, content as (Any?) -> Unit, composer, 24582, 490)
            composer.U(true)
        } else {
            composer.v()
        }
        val scope = composer.W()
        if (scope != null) {
            // Stores the caller's changed rather than dirty.
            scope.d = FavoritesSectionRestart(title, tiles, onTileTapped, onFavoritesTapped, changed)
        }
    }
}
