/*
 * Shows error, confirm, delete-all and confirmation dialogs as composables that carry a composer
 * and a changed bitmask through each call. Each function builds a dirty mask with a mark per
 * parameter. It runs its body unless the masked dirty value equals one fixed number, and otherwise
 * calls v. Callbacks made in a body are rebuilt only when g returns the marker f1.q_2.a_2.a or
 * their source is marked changed, so later passes reuse the stored object. Whenever W returns a
 * scope, its d field receives a restart object built from the function's arguments and its
 * original changed.
 */
package app.ui.components

import b2.a
import b2.b
import b2.d
import b2.e
import b2.g
import b2.h
import b2.i
import b2.j
import c1.e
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
import f1.i
import f1.j
import f1.l
import f1.m
import f1.q
import f1.s
import f1.v
import n1.d
import u1.a
import u1.a_2

import app.ui.components.TitleTextContent
import androidx.annotation.StringRes
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.content.CallbackLambda
import controls.closeButton
import theme.AppColors
import theme.AppTextStyles

@JvmField
val dialogColor: Long = AppColors.colorOf(51377, 100)

fun showErrorDialog(
    errorMessage: String,
    showTryAgainButton: Boolean,
    showTryLaterButton: Boolean,
    showStopPlayingButton: Boolean,
    showLoginButton: Boolean,
    showTransferMusicButton: Boolean,
    onTransferClicked: () -> Unit,
    onLoginClicked: () -> Unit,
    onContactSupportClicked: () -> Unit,
    composer: f1.q_2,
    changed: Int
) {
    val restartComposer = composer.q(724952256)
    // Each of the nine parameters adds one bit of a pair: the higher bit when its check returns
    // true (4 for errorMessage, 32 for showTryAgainButton), otherwise the lower bit (2 or 16). The
    // skip test masks with 0x2492493, which keeps bit 0 and every lower bit, and compares the
    // result with 38347922, which is the same bits without bit 0. So errorMessage adding 4 instead
    // of 2, or a set bit 0, makes the body run.
    val dirty = changed or (if (restartComposer.L(errorMessage)) 4 else 2) or
        (if (restartComposer.d(showTryAgainButton)) 32 else 16) or
        (if (restartComposer.d(showTryLaterButton)) 256 else 128) or
        (if (restartComposer.d(showStopPlayingButton)) 2048 else 1024) or
        (if (restartComposer.d(showLoginButton)) 16384 else 8192) or
        (if (restartComposer.d(showTransferMusicButton)) 131072 else 65536) or
        (if (restartComposer.l(onTransferClicked)) 1048576 else 524288) or
        (if (restartComposer.l(onLoginClicked)) 8388608 else 4194304) or
        (if (restartComposer.l(onContactSupportClicked)) 67108864 else 33554432)
    // Skips the body when none of the parameters changed
    if (restartComposer.B(dirty and 1, (0x2492493 and dirty) != 38347922)) {
        // a1_2(2) takes no inputs, so it is built only when g returns the marker, then handed to E
        // and reused on later passes.
        var onDismissRequest = restartComposer.g()
        if (onDismissRequest === f1.q_2.a_2.a) {
            onDismissRequest = androidx.window.embedding.a1_2(2)
            restartComposer.E(onDismissRequest)
        }
        // ErrorDialogContent takes the flags and callbacks in an order unlike this function's. The
        // five Booleans share a type, as do the three callbacks, so a swap among them there still
        // compiles.
        x3.j_2.a(
            onDismissRequest as () -> Unit, null,
            n1.j_2.b(
                -1114233129,
                ErrorDialogContent(
                    showTryAgainButton, errorMessage, showStopPlayingButton, showTransferMusicButton,
                    onTransferClicked, showLoginButton, onLoginClicked, showTryLaterButton,
                    onContactSupportClicked
                ), restartComposer
            ), restartComposer, 390, 2
        )
    } else {
        restartComposer.v()
    }
    val scope = restartComposer.W()
    if (scope != null) {
        // The restart gets changed rather than dirty, with all nine arguments in this function's
        // own order.
        scope.d = ErrorDialogRestart(
            errorMessage, showTryAgainButton, showTryLaterButton, showStopPlayingButton, showLoginButton,
            showTransferMusicButton, onTransferClicked, onLoginClicked, onContactSupportClicked, changed
        )
    }
}

fun showConfirmDialog(
    showFilter: Boolean,
    onOkClicked: (String) -> Unit,
    onCancelClicked: () -> Unit,
    composer: f1.q_2,
    changed: Int
) {
    val restartComposer = composer.q(-131682462)
    val dirty = (if (restartComposer.d(showFilter)) 4 else 2) or changed or
        (if (restartComposer.l(onOkClicked)) 32 else 16) or
        (if (restartComposer.l(onCancelClicked)) 256 else 128)
    // The marks are showFilter 4/2, onOkClicked 32/16 and onCancelClicked 256/128. The mask 0x93
    // keeps bit 0 and the lower bits 2, 16 and 128, whose sum 146 is the skip value. Any higher
    // mark in place of a lower one, or a set bit 0, runs the body.
    if (restartComposer.B(dirty and 1, (dirty and 0x93) != 146)) {
        var onDismissRequest = restartComposer.g()
        if (onDismissRequest === f1.q_2.a_2.a) {
            // ConfirmDialogDismiss takes no arguments, so only the marker case builds it.
            onDismissRequest = ConfirmDialogDismiss()
            restartComposer.E(onDismissRequest)
        }
        x3.j_2.a(
            onDismissRequest as () -> Unit, null,
            n1.j_2.b(-139619669, ConfirmDialogContent(showFilter, onCancelClicked, onOkClicked), restartComposer),
            restartComposer, 390, 2
        )
    } else {
        restartComposer.v()
    }
    val scope = restartComposer.W()
    if (scope != null) {
        scope.d = ConfirmDialogRestart(showFilter, onOkClicked, onCancelClicked, changed)
    }
}

/**
 * message is a string resource id, resolved through a3.g_2.c each time the body runs. onDelete's
 * mark uses bits 16/32 although it is the last parameter, and the two wrappers below keep that
 * position by forwarding dirty and 0x70.
 */
fun showDeleteAllDialog(@StringRes message: Int, changed: Int, composer: f1.q_2, onDelete: () -> Unit) {
    val restartComposer = composer.q(-830415958)
    val dirty = changed or (if (restartComposer.l(onDelete)) 32 else 16)
    // 0x491 keeps bits 0, 16, 128 and 1024, and the body is skipped only when the masked value is
    // 1168: those three bits without bit 0. This function sets only 16 or 32, so 128 and 1024 must
    // come from changed, which the wrappers' 0xd86 supplies. For example, an unchanged onDismiss
    // gives 16 or 0xd86 = 3478, which masks to 1168.
    if (restartComposer.B(dirty and 1, (dirty and 0x491) != 1168)) {
        val fillMaxSize = e0.h3_2.c
        val topStart = u1.d_2.a_2.a

        // Root box with the dialog background
        val rootPolicy = e0.l.d(topStart, false)
        // Each box below follows this order: read the policy, hash, locals and node modifier; call
        // s; call D with constructor when S is true, or A otherwise; then pass the four values to
        // the setters.
        val rootHash = restartComposer.T.hashCode()
        val rootLocals = restartComposer.P()
        val rootNodeModifier = u1.i_2.d(restartComposer, fillMaxSize)
        val constructor = u2.g_2.a_2.b_4
        restartComposer.s()
        if (restartComposer.S) {
            restartComposer.D(constructor)
        } else {
            restartComposer.A()
        }
        val setMeasurePolicy = u2.g_2.a_2.f_4
        f1.i5_2.c(restartComposer, setMeasurePolicy, rootPolicy)
        val setLocals = u2.g_2.a_2.e_4
        f1.i5_2.c(restartComposer, setLocals, rootLocals)
        val setCompositeKeyHash = u2.g_2.a_2.g
        f1.i5_2.a(restartComposer, rootHash, setCompositeKeyHash)
        val applyOnNode = u2.g_2.a_2.h
        f1.i5_2.b(restartComposer, applyOnNode)
        val setModifier = u2.g_2.a_2.d_4
        f1.i5_2.c(restartComposer, setModifier, rootNodeModifier)
        y.i1_2.a(
            a3.c_2.a(R.drawable.interactive_dialog_background, 6, restartComposer), "background", fillMaxSize,
            null, s2.j_2.a_2.g, 0.0f, null, restartComposer, 25016, 104
        )
        val topEnd = u1.d_2.a_2.c
        val boxScope = e0.r_2.a
        val emptyModifier = u1.j_2.a_2.a
        val closeModifier = e0.q2_2.j(boxScope.d(emptyModifier, topEnd), 0.0f, 32f, 50f, 0.0f, 9)
        val onDeleteBits = dirty and 0x70
        var onClose = restartComposer.g()
        val empty = f1.q_2.a_2.a
        // The close wrapper is rebuilt when dirty and 0x70 equals 32, or when g returns the
        // marker. With a mark of 16 the stored wrapper, and the onDelete inside it, are kept.
        if (onDeleteBits == 32 || onClose === empty) {
            onClose = CallbackLambda(2, onDelete)
            restartComposer.E(onClose)
        }
        // The close button and the OK button below are both built from onDelete, the only callback
        // this dialog takes.
        closeButton(closeModifier, onClose as () -> Unit, null, false, restartComposer, 0, 12)

        // Centered panel
        val panelSize = e0.h3_2.m(boxScope.d(emptyModifier, u1.d_2.a_2.e), 505f, 294f)
        // e0.m_2(1) has no inputs, so it is built only in the marker case and kept for every later
        // pass.
        var layerBlock = restartComposer.g()
        if (layerBlock === empty) {
            layerBlock = e0.m_2(1)
            restartComposer.E(layerBlock)
        }
        val panelModifier = y.p_2.b(b2.n1_2.a(panelSize, layerBlock as (Any?) -> Unit), b2.c1_2.d, b2.c2_2.a)
        val panelPolicy = e0.l.d(topStart, false)
        val panelHash = restartComposer.T.hashCode()
        val panelLocals = restartComposer.P()
        val panelNodeModifier = u1.i_2.d(restartComposer, panelModifier)
        restartComposer.s()
        if (restartComposer.S) {
            restartComposer.D(constructor)
        } else {
            restartComposer.A()
        }
        f1.i5_2.c(restartComposer, setMeasurePolicy, panelPolicy)
        f1.i5_2.c(restartComposer, setLocals, panelLocals)
        z.o_2.a(panelHash, restartComposer, setCompositeKeyHash, restartComposer, applyOnNode)
        f1.i5_2.c(restartComposer, setModifier, panelNodeModifier)

        // Padded content box
        val horizontalPadding = 68f
        val contentModifier = e0.q2_2.i(fillMaxSize, horizontalPadding, 72f, horizontalPadding, 28f)
        val contentPolicy = e0.l.d(topStart, false)
        val contentHash = restartComposer.T.hashCode()
        val contentLocals = restartComposer.P()
        val contentNodeModifier = u1.i_2.d(restartComposer, contentModifier)
        restartComposer.s()
        if (restartComposer.S) {
            restartComposer.D(constructor)
        } else {
            restartComposer.A()
        }
        f1.i5_2.c(restartComposer, setMeasurePolicy, contentPolicy)
        f1.i5_2.c(restartComposer, setLocals, contentLocals)
        z.o_2.a(contentHash, restartComposer, setCompositeKeyHash, restartComposer, applyOnNode)
        f1.i5_2.c(restartComposer, setModifier, contentNodeModifier)
        val messageModifier = boxScope.d(e0.h3_2.d(emptyModifier, 1.0f), u1.d_2.a_2.b)
        val messageStyle = AppTextStyles.dialogMessageStyle
        val messageText = a3.g_2.c(restartComposer, message)
        val textAlign = q3.h_2(3)
        c1.w6_2.b(
            messageText, messageModifier, dialogColor, 0L, null, 0L, null, textAlign, 0L, 0, false, 0, 0,
            messageStyle, restartComposer, 384, 0, 130040
        )

        // Button row
        val buttonRowModifier = boxScope.d(e0.h3_2.d(emptyModifier, 1.0f), u1.d_2.a_2.h)
        val rowPolicy = e0.b3_2.a(e0.c_2.e, u1.d_2.a_2.j, restartComposer, 6)
        val rowHash = restartComposer.T.hashCode()
        val rowLocals = restartComposer.P()
        val rowNodeModifier = u1.i_2.d(restartComposer, buttonRowModifier)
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
        var onOk = restartComposer.g()
        // Same rebuild rule as the close callback: a 32 mark for onDelete, or the marker from g.
        if (onDeleteBits == 32 || onOk === empty) {
            onOk = androidx.window.embedding.p1_2(1, onDelete)
            restartComposer.E(onOk)
        }
        // The tag "delete all button" and the dialog_ok text are the same for every dialog built
        // on this function, including the space-warning and something-wrong ones.
        dialogButton(
            null, onOk as () -> Unit, false, a3.g_2.c(restartComposer, R.string.dialog_ok), "delete all button",
            restartComposer, 196608, 21
        )
        // There is one U(true) for each s() opened above, in reverse nesting: row, content, panel,
        // root.
        restartComposer.U(true)
        restartComposer.U(true)
        restartComposer.U(true)
        restartComposer.U(true)
    } else {
        restartComposer.v()
    }
    val scope = restartComposer.W()
    if (scope != null) {
        scope.d = DeleteAllDialogRestart(message, changed, onDelete)
    }
}

fun showSpaceWarningDialog(
    onDismiss: () -> Unit,
    composer: f1.q_2,
    changed: Int
) {
    val restartComposer = composer.q(-780938333)
    val dirty = (if (restartComposer.l(onDismiss)) 32 else 16) or changed
    // 0x13 keeps bits 0, 2 and 16, and 18 is 2 plus 16. This function never sets bit 2, so the
    // body is skipped only when bit 2 comes from changed, bit 16 is set and bit 0 is clear.
    if (restartComposer.B(dirty and 1, (dirty and 0x13) != 18)) {
        // Only the 0x70 bits holding onDismiss's mark are forwarded. 0xd86 adds fixed marks,
        // including the 128 and 1024 that showDeleteAllDialog's skip test needs.
        showDeleteAllDialog(R.string.error_space_warning, (dirty and 0x70) or 0xd86, restartComposer, onDismiss)
    } else {
        restartComposer.v()
    }
    val scope = restartComposer.W()
    if (scope != null) {
        scope.d = SpaceWarningDialogRestart(changed, onDismiss)
    }
}

/**
 * Mirrors showSpaceWarningDialog with the same masks and forwarded bits; only the message resource
 * differs.
 */
fun showSomethingWrongDialog(onDismiss: () -> Unit, composer: f1.q_2, changed: Int) {
    val restartComposer = composer.q(343635409)
    val dirty = (if (restartComposer.l(onDismiss)) 32 else 16) or changed
    if (restartComposer.B(dirty and 1, (dirty and 0x13) != 18)) {
        showDeleteAllDialog(R.string.something_wrong_error, (dirty and 0x70) or 0xd86, restartComposer, onDismiss)
    } else {
        restartComposer.v()
    }
    val scope = restartComposer.W()
    if (scope != null) {
        scope.d = SomethingWrongDialogRestart(changed, onDismiss)
    }
}

fun showConfirmationDialog(
    title: String?,
    body: String,
    confirmButtonText: String,
    onConfirm: () -> Unit,
    composer: f1.q_2,
    changed: Int,
    defaults: Int
) {
    val restartComposer = composer.q(236550775)
    // Bit 1 of defaults means the title was not passed
    val titleDefaulted = defaults and 1
    val titleDirty: Int
    var shownTitle: String?
    if (titleDefaulted != 0) {
        // A defaulted title gets both bits 2 and 4 and L is not called on it, so the title never
        // prevents a skip.
        titleDirty = changed or 6
        shownTitle = title
    } else {
        shownTitle = title
        titleDirty = changed or (if (restartComposer.L(title)) 4 else 2)
    }
    // 0x36000 always adds 8192, 16384, 65536 and 131072, so the two slots after onConfirm never
    // block a skip. The test below masks with 0x12493 = 74899 (values 1, 2, 16, 128, 1024, 8192,
    // 65536) and skips only at 74898. That happens when title, body, confirmButtonText and
    // onConfirm carry their lower marks 2, 16, 128 and 1024 and bit 0 is clear.
    val dirty = titleDirty or (if (restartComposer.L(body)) 32 else 16) or
        (if (restartComposer.L(confirmButtonText)) 256 else 128) or
        (if (restartComposer.l(onConfirm)) 2048 else 1024) or 0x36000
    if (restartComposer.B(dirty and 1, (0x12493 and dirty) != 74898)) {
        // After a full pass a defaulted title is null, whatever was passed. The restart gets that
        // null plus defaults, so the next pass defaults it again. A null title leaves the dialog's
        // title slot empty.
        if (titleDefaulted != 0) {
            shownTitle = null
        }
        var onDismissRequest = restartComposer.g()
        if (onDismissRequest === f1.q_2.a_2.a) {
            onDismissRequest = androidx.window.embedding.s0_2(1)
            restartComposer.E(onDismissRequest)
        }
        // c1.q_2.a takes its slots by position: confirm button, null, DialogSlotContent(0), title,
        // body. The title slot is created on every full pass, then turned into null by takeIf when
        // shownTitle is null.
        c1.q_2.a(
            onDismissRequest as () -> Unit,
            n1.j_2.b(298548527, ConfirmButtonContent(confirmButtonText, onConfirm), restartComposer),
            null,
            n1.j_2.b(-1204549779, DialogSlotContent(0), restartComposer),
            n1.j_2.b(1587319211, TitleTextContent(shownTitle), restartComposer).takeIf { shownTitle != null },
            n1.j_2.b(835770058, BodyTextContent(body), restartComposer),
            null, 0L, 0L, 0L, 0L, 0.0f, null, restartComposer, 1772598
        )
    } else {
        restartComposer.v()
    }
    val scope = restartComposer.W()
    if (scope != null) {
        scope.d = ConfirmationDialogRestart(shownTitle, body, confirmButtonText, onConfirm, changed, defaults)
    }
}
