/*
 * Draws a profile image in two composables: a clickable icon sized 43, and a tile that holds the
 * image, a name and a background shaped by iconShape. Both build an image request from
 * LocalContext and iconUrl with a Coil RoundedCornersTransformation, then pass it to ea.x_2.b
 * under the description "Profile icon". Like the dialog functions, each one marks parameters in a
 * dirty mask, skips when the masked marks match a fixed value, and hands W's scope a restart
 * object with its arguments.
 */
package app.ui.components

import b2.a
import b2.b
import b2.d
import b2.e
import b2.f
import b2.g
import b2.h
import b2.j
import e0.b
import e0.d
import e0.e
import f1.A
import f1.B
import f1.D
import f1.E
import f1.L
import f1.P
import f1.S
import f1.T
import f1.U
import f1.W
import f1.a
import f1.a_2
import f1.d
import f1.g
import f1.h
import f1.j
import f1.l
import f1.o
import f1.q
import f1.s
import f1.v
import f1.z
import u1.a
import u1.a_2
import u1.o
import z0.a
import z0.g

import android.content.Context
import androidx.compose.ui.platform.LocalContext
import com.jalromex.sleepstories.R
import modifiers.clickableArea
import profile.ProfileIconRestart
import theme.AppColors
import theme.AppTextStyles
import coil.transform.Transformation
import coil.transform.RoundedCornersTransformation
import androidx.compose.foundation.shape.RoundedCornerShape

/**
 * showProfileTile passes this shape with the row modifier to u1.p_2.a before tileBackgroundColor
 * is applied.
 */
@JvmField
val iconShape: RoundedCornerShape = m0.g_2.c(8.0f, 21.5f, 21.5f, 8.0f)

fun showProfileIcon(
    changed: Int,
    composer: f1.q_2,
    onClick: () -> Unit,
    iconUrl: String,
    modifier: u1.j_2
) {
    val restartComposer = composer.q(-1513206353)
    // Each parameter is checked only when changed has no bits in its slot (6, 0x30 or 0x180). For
    // example, a caller passing 32 for iconUrl avoids the L call and keeps that mark as given.
    var dirty = if ((changed and 6) == 0) {
        (if (restartComposer.L(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (restartComposer.L(iconUrl)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (restartComposer.l(onClick)) 256 else 128)
    }
    // Skips the body when none of the parameters changed
    if (restartComposer.B(dirty and 1, (dirty and 0x93) != 146)) {
        val size = 43f
        val boxModifier = e0.h3_2.k(modifier, size)
        val boxPolicy = e0.l.d(u1.d_2.a_2.a, false)
        val boxHash = restartComposer.T.hashCode()
        val boxLocals = restartComposer.P()
        val boxNodeModifier = u1.i_2.d(restartComposer, boxModifier)
        val constructor = u2.g_2.a_2.b_4
        restartComposer.s()
        if (restartComposer.S) {
            restartComposer.D(constructor)
        } else {
            restartComposer.A()
        }
        f1.i5_2.c(restartComposer, u2.g_2.a_2.f_4, boxPolicy)
        f1.i5_2.c(restartComposer, u2.g_2.a_2.e_4, boxLocals)
        f1.i5_2.a(restartComposer, boxHash, u2.g_2.a_2.g)
        f1.i5_2.b(restartComposer, u2.g_2.a_2.h)
        f1.i5_2.c(restartComposer, u2.g_2.a_2.d_4, boxNodeModifier)
        // The request is rebuilt on every pass that runs the body, from LocalContext and iconUrl.
        val requestBuilder = oa.h_2.a_2(restartComposer.z(LocalContext) as Context)
        requestBuilder.c = iconUrl
        // Coil's RoundedCornersTransformation rounds the loaded bitmap itself by 12 at each
        // corner, apart from the 12f shape given to the image modifier below.
        requestBuilder.f = ta.b_2.a(to.n_2.U(arrayOf<Transformation>(RoundedCornersTransformation(12.0f, 12.0f, 12.0f, 12.0f))))
        requestBuilder.e(R.drawable.tile_placeholder)
        requestBuilder.f(R.drawable.tile_placeholder)
        requestBuilder.g(R.drawable.tile_placeholder)
        requestBuilder.b()
        val request = requestBuilder.a()
        val imageModifier = e0.h3_2.k(u1.j_2.a_2.a, size)
        var onImageClick = restartComposer.g()
        // (dirty and 0x380) == 256 means onClick carries its higher mark. In that case, or in the
        // marker case, the click wrapper is rebuilt and passed to E.
        if ((dirty and 0x380) == 256 || onImageClick === f1.q_2.a_2.a) {
            onImageClick = ProfileIconClick(0, onClick)
            restartComposer.E(onImageClick)
        }
        ea.x_2.b(
            request, "Profile icon",
            u1.p_2.a(clickableArea(imageModifier, onImageClick as () -> Unit, 31), m0.g_2.b(12f)),
            s2.j_2.a_2.a, restartComposer, 1572912, 4024
        )
        restartComposer.U(true)
    } else {
        restartComposer.v()
    }
    val scope = restartComposer.W()
    if (scope != null) {
        scope.d = ProfileIconRestart(changed, onClick, iconUrl, modifier)
    }
}

fun showProfileTile(
    modifier: u1.j_2?,
    name: String,
    iconUrl: String,
    onClick: () -> Unit,
    composer: f1.q_2,
    changed: Int
) {
    val restartComposer = composer.q(914476471)
    // Adding 6 fills modifier's slot, so modifier is never checked. The mask 0x493 = 1171 keeps
    // bits 0, 2, 16, 128 and 1024, and the skip value 1170 needs the lower marks of name, iconUrl
    // and onClick with bit 0 clear.
    val dirty = changed or 6 or (if (restartComposer.L(name)) 32 else 16) or
        (if (restartComposer.L(iconUrl)) 256 else 128) or
        (if (restartComposer.l(onClick)) 2048 else 1024)
    val appliedModifier: u1.j_2?
    if (restartComposer.B(dirty and 1, (dirty and 0x493) != 1170)) {
        val size = 43f
        val emptyModifier = u1.j_2.a_2.a

        // Outer box of the tile
        val tileModifier = e0.h3_2.p(e0.h3_2.e(emptyModifier, size), 140f)
        val topStart = u1.d_2.a_2.a
        val tilePolicy = e0.l.d(topStart, false)
        val tileHash = restartComposer.T.hashCode()
        val tileLocals = restartComposer.P()
        val tileNodeModifier = u1.i_2.d(restartComposer, tileModifier)
        val constructor = u2.g_2.a_2.b_4
        restartComposer.s()
        if (restartComposer.S) {
            restartComposer.D(constructor)
        } else {
            restartComposer.A()
        }
        val setMeasurePolicy = u2.g_2.a_2.f_4
        f1.i5_2.c(restartComposer, setMeasurePolicy, tilePolicy)
        val setLocals = u2.g_2.a_2.e_4
        f1.i5_2.c(restartComposer, setLocals, tileLocals)
        val setCompositeKeyHash = u2.g_2.a_2.g
        f1.i5_2.a(restartComposer, tileHash, setCompositeKeyHash)
        val applyOnNode = u2.g_2.a_2.h
        f1.i5_2.b(restartComposer, applyOnNode)
        val setModifier = u2.g_2.a_2.d_4
        f1.i5_2.c(restartComposer, setModifier, tileNodeModifier)

        // Clickable row with icon and name
        val rowModifier = y.h0_2.c(
            14, onClick, null,
            y.p_2.b(u1.p_2.a(e0.h3_2.c(emptyModifier, 1.0f), iconShape), AppColors.tileBackgroundColor, b2.c2_2.a),
            true
        )
        val rowPolicy = e0.b3_2.a(e0.c_2.a, u1.d_2.a_2.j, restartComposer, 6)
        val rowHash = restartComposer.T.hashCode()
        val rowLocals = restartComposer.P()
        val rowNodeModifier = u1.i_2.d(restartComposer, rowModifier)
        restartComposer.s()
        if (restartComposer.S) {
            restartComposer.D(constructor)
        } else {
            restartComposer.A()
        }
        f1.i5_2.c(restartComposer, setMeasurePolicy, rowPolicy)
        f1.i5_2.c(restartComposer, setLocals, rowLocals)
        z.o_2.a(rowHash, restartComposer, setCompositeKeyHash, restartComposer, applyOnNode)
        f1.i5_2.c(restartComposer, setModifier, rowNodeModifier)

        // Icon box
        val iconBoxModifier = e0.h3_2.e(e0.h3_2.p(emptyModifier, size), size)
        val iconBoxPolicy = e0.l.d(topStart, false)
        val iconBoxHash = restartComposer.T.hashCode()
        val iconBoxLocals = restartComposer.P()
        val iconBoxNodeModifier = u1.i_2.d(restartComposer, iconBoxModifier)
        restartComposer.s()
        if (restartComposer.S) {
            restartComposer.D(constructor)
        } else {
            restartComposer.A()
        }
        f1.i5_2.c(restartComposer, setMeasurePolicy, iconBoxPolicy)
        f1.i5_2.c(restartComposer, setLocals, iconBoxLocals)
        z.o_2.a(iconBoxHash, restartComposer, setCompositeKeyHash, restartComposer, applyOnNode)
        f1.i5_2.c(restartComposer, setModifier, iconBoxNodeModifier)
        val requestBuilder = oa.h_2.a_2(restartComposer.z(LocalContext) as Context)
        requestBuilder.c = iconUrl
        // Here the radius is 20 at each corner against 12 in showProfileIcon, and no placeholder
        // drawable is set.
        requestBuilder.f = ta.b_2.a(to.n_2.U(arrayOf<Transformation>(RoundedCornersTransformation(20.0f, 20.0f, 20.0f, 20.0f))))
        requestBuilder.b()
        ea.x_2.b(
            requestBuilder.a(), "Profile icon", e0.h3_2.c(e0.h3_2.d(emptyModifier, 1.0f), 1.0f),
            s2.j_2.a_2.a, restartComposer, 1573296, 4024
        )
        // This U(true) pairs with the icon box's s(), and the two after the name pair with the row
        // and the tile, matching the three s() calls.
        restartComposer.U(true)

        val nameStyle = AppTextStyles.profileNameStyle
        val nameColor = AppColors.textColor.value.toLong()
        // ((dirty shr 3) and 0xe) moves name's mark from bits 16/32 down to 2/4 (32 becomes 4) for
        // the callee's first slot; 0x180 adds the fixed bits 128 and 256.
        z0.o6_2.b(
            name,
            e0.q2_2.j(emptyModifier, 12f, 0.0f, 16f, 0.0f, 10).o(e0.u3_2(u1.d_2.a_2.k)),
            nameColor, 0L, null, 0L, null, null, 0L, 1, false, 1, 0, null, nameStyle, restartComposer,
            ((dirty shr 3) and 0xe) or 0x180, 3120, 55288
        )
        restartComposer.U(true)
        restartComposer.U(true)
        // The restart gets emptyModifier after a full pass and the passed modifier after a skip.
        appliedModifier = emptyModifier
    } else {
        restartComposer.v()
        appliedModifier = modifier
    }
    val scope = restartComposer.W()
    if (scope != null) {
        scope.d = ProfileTileRestart(appliedModifier, name, iconUrl, onClick, changed)
    }
}
