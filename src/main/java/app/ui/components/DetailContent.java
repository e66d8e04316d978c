package app.ui.components;

import com.jalromex.sleepstories.domain.Label;

import kotlin.Unit;

/**
 * Replays labelledTile with the captured arguments. $$default is passed through unchanged, and bit
 * 0 of $$changed is set in the flags.
 */
public final class DetailContent implements fp.p_2 {
    public final u1.j_2 $modifier;
    public final String $title;
    public final String $subtitle;
    public final String $description;
    public final Label $label;
    public final fp.a_2 $onClick;
    public final n1.i_2 $content;
    public final int $$changed;
    public final int $$default;

    public DetailContent(u1.j_2 modifier, String title, String subtitle, String description, Label label,
            fp.a_2 onClick, n1.i_2 content, int changed, int defaults) {
        $modifier = modifier;
        $title = title;
        $subtitle = subtitle;
        $description = description;
        $label = label;
        $onClick = onClick;
        $content = content;
        $$changed = changed;
        $$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        f1.q_2 composer = (f1.q_2) composerArg;
        int flags = f1.j3_2.a($$changed | 1);
        TileComposablesKt.labelledTile($modifier, $title, $subtitle, $description, $label, $onClick, $content,
                composer, flags, $$default);
        return Unit.INSTANCE;
    }
}
