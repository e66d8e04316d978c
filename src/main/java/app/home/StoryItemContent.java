/*
 * Two composable bodies in one Function2, chosen by constructor. Kind 0 draws a story tile for any
 * TileViewHolder, with open, favorite and play actions remembered per listener, holder and source,
 * and with the holder's highlight state. Kind 1 emits two nested layout nodes by hand. The outer
 * node's modifier starts from TileDimensionsKt.buttonSize. The inner one is built from the
 * constant 45, a fixed color and PlaylistDefaults.shape, plus the background color when present.
 * When a character is given, it is drawn as text in the headline style.
 */
package app.home;

import app.compose.ComposeOutlines;
import app.ui.components.TileComposablesKt;
import app.ui.components.TileDimensionsKt;
import app.ui.compose.MainComposables;
import app.ui.theme.PlaylistDefaults;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import app.ui.w6_2;

import com.jalromex.sleepstories.data.model.story.Story;

import layout.h3_2;
import layout.q2_2;

import f1.i5_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import u2.g_2$a_2$a;
import u2.g_2$a_2$b;
import u2.g_2$a_2$c;
import u2.g_2$a_2$d;
import u2.g_2$a_2$e;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.unit.Dp;
import b2.Colors;
import unit.Dimensions;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.ComposedModifierKt;

public final class StoryItemContent implements Function2 {
  /**
   * 0 for the tile constructor and 1 for the color-and-character one; the three Object fields hold
   * different types per kind, and invoke casts them back.
   */
  public final int kind;
  public final Object $storyState;
  public final Object $callbacks;
  public final Object $source;

  public StoryItemContent(HomeActionListener listener, TileViewHolder viewHolder, String source) {
    this.kind = 0;
    this.$storyState = viewHolder;
    this.$callbacks = listener;
    this.$source = source;
  }

  /**
   * Any of the three may be null: a null background skips the extra fill step, a null character
   * skips the text, and a null text color falls back to Colors.d.
   */
  public StoryItemContent(Color backgroundColor, Character character, Color textColor) {
    this.kind = 1;
    this.$storyState = backgroundColor;
    this.$callbacks = character;
    this.$source = textColor;
  }

  @Override
  public final Object invoke(Object o, Object p2) {
    switch (kind) {
      case 0: {
        TileViewHolder storyState = (TileViewHolder) this.$storyState;
        HomeActionListener callbacks = (HomeActionListener) this.$callbacks;
        String source = (String) this.$source;
        Composer composer = (Composer) o;
        int intValue = (Integer) p2;
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
          Story story = storyState.getStory();
          float tileSize = t3.i_2.c(HomeSettingsDpKt.tileSizePacked());
          boolean favorited = storyState.getStory().isFavorited();
          // For a locked story this is false, whatever isLabelVisible returns.
          boolean showLabel = storyState.isLabelVisible() && !storyState.getStory().isLocked();
          boolean highlighted = storyState.isHighlighted();
          Dp size = Dimensions.box(tileSize);
          // Slots are read in order: open, favorite, play. Each is rebuilt on first composition or
          // when a captured instance changes; the favorite check leaves out source because that
          // action does not use it.
          boolean openChanged = composer.changedInstance(callbacks) | composer.changedInstance(storyState) | composer.changed(source);
          Object openAction = composer.rememberedValue();
          Object empty = Composer.Companion.getEmpty();
          if (openChanged || openAction == empty) {
            openAction = new StoryCallbackAction(callbacks, storyState, source);
            composer.updateRememberedValue(openAction);
          }
          kotlin.jvm.functions.Function0 onOpen = (kotlin.jvm.functions.Function0) openAction;
          boolean favoriteChanged = composer.changedInstance(callbacks) | composer.changedInstance(storyState);
          Object favoriteAction = composer.rememberedValue();
          if (favoriteChanged || favoriteAction == empty) {
            // Kind 0 toggles the favorite through onStoryFavoriteToggled.
            favoriteAction = new CallbackOrRepositoryAction(0, callbacks, storyState);
            composer.updateRememberedValue(favoriteAction);
          }
          kotlin.jvm.functions.Function0 onFavorite = (kotlin.jvm.functions.Function0) favoriteAction;
          boolean playChanged = composer.changedInstance(callbacks) | composer.changedInstance(storyState) | composer.changed(source);
          Object playAction = composer.rememberedValue();
          if (playChanged || playAction == empty) {
            // StoryOpenAction reports onStoryPlayed and is passed as storyTile's last callback.
            playAction = new StoryOpenAction(callbacks, storyState, source);
            composer.updateRememberedValue(playAction);
          }
          TileComposablesKt.storyTile(story, size, favorited, highlighted, showLabel, onOpen, onFavorite, (kotlin.jvm.functions.Function0) playAction, composer, 48, 8);
        } else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      default: {
        Color colorParam = (Color) this.$storyState;
        Character charValue = (Character) this.$callbacks;
        Color colorParam2 = (Color) this.$source;
        Composer composer = (Composer) o;
        int intValue = (Integer) p2;
        if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) composer.skipToGroupEnd();
        else {
          float dimensionParam = TileDimensionsKt.buttonSize;
          Modifier.Companion modifierCompanion = Modifier.Companion;
          Modifier modifierParam = q2_2.f(h3_2.k(modifierCompanion, dimensionParam), 2);
          // Outer box policy from BoxKt's cache for u1.d_2.a_2.a with propagateMinConstraints
          // false; the inner box uses u1.d_2.a_2.e.
          MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(u1.d_2.a_2.a, false);
          // Long.hashCode XORs the high and low 32 bits, so 0x0000000100000002 gives 1 ^ 2 = 3.
          int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
          CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
          // Resolves composed modifiers against this composer before the modifier is stored on the
          // node.
          Modifier modifierParam2 = ComposedModifierKt.materializeModifier(composer, modifierParam);
          u2.g_2.r.getClass();
          Function0 constructor = u2.g_2.a_2.b_4;
          // If ComposablesKt.invalidApplier returns instead of throwing, throw null still stops here with a
          // NullPointerException.
          if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
            throw null;
          }
          // On first composition getInserting() is true, so a node is created from the shared
          // constructor. On later passes useNode keeps the existing node, and the setters below
          // update it.
          composer.startReusableNode();
          if (composer.getInserting()) {
            composer.createNode(constructor);
          } else
            composer.useNode();
          // These setters take the measure policy, locals map, key hash and modifier for the node
          // just entered; the inner node reuses the same setter values.
          g_2$a_2$c setMeasurePolicy = u2.g_2.a_2.f_4;
          i5_2.c(composer, setMeasurePolicy, measurePolicy);
          g_2$a_2$e setLocals = u2.g_2.a_2.e_4;
          i5_2.c(composer, setLocals, localMap);
          Integer keyHashValue = keyHash;
          g_2$a_2$b setKeyHash = u2.g_2.a_2.g;
          i5_2.a(composer, keyHashValue, setKeyHash);
          g_2$a_2$a nodeUpdate = u2.g_2.a_2.h;
          i5_2.b(composer, nodeUpdate);
          g_2$a_2$d setModifier = u2.g_2.a_2.d_4;
          i5_2.c(composer, setModifier, modifierParam2);
          float boxSize = 45;
          Modifier modifierParam3 = h3_2.m(modifierCompanion, boxSize, boxSize);
          int k = Colors.k;
          long containerColors = b2.e1_2.c(0xFF91E7DCL);
          RoundedCornerShape shape = PlaylistDefaults.shape;
          Modifier bordered = y.v_2.a(modifierParam3, 1, containerColors, shape);
          // A null background color keeps the chain from y.v_2.a unchanged; otherwise y.p_2.b adds
          // the color with the same shape.
          Modifier modifierParam4 = colorParam != null ? y.p_2.b(bordered, Colors.value(colorParam), shape) : bordered;
          MeasurePolicy measurePolicy2 = BoxKt.maybeCachedBoxMeasurePolicy(u1.d_2.a_2.e, false);
          int keyHash2 = Long.hashCode(composer.getCompositeKeyHashCode());
          CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
          Modifier modifierParam5 = ComposedModifierKt.materializeModifier(composer, modifierParam4);
          // Same applier check and create-or-reuse step as the outer node; this node nests inside
          // the outer one because the outer node has not been ended yet.
          if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
            throw null;
          }
          composer.startReusableNode();
          if (composer.getInserting()) {
            composer.createNode(constructor);
          } else
            composer.useNode();
          i5_2.c(composer, setMeasurePolicy, measurePolicy2);
          i5_2.c(composer, setLocals, localMap2);
          // Receives the same key-hash and update setters that the outer node used through i5_2.a
          // and i5_2.b.
          ComposeOutlines.applyKeyHash(keyHash2, composer, setKeyHash, composer, nodeUpdate);
          i5_2.c(composer, setModifier, modifierParam5);
          // The two replace-group keys differ, so switching between having a character and not
          // having one discards the old group's content instead of reusing it.
          if (charValue != null) {
            composer.startReplaceGroup(666964565);
            String text = String.valueOf(charValue.charValue());
            TextStyle style = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getHeadlineMedium();
            // Text color is the given color, or Colors.d when none is set; the style is
            // headlineMedium from the local typography.
            w6_2.b(text, null, colorParam2 != null ? Colors.value(colorParam2) : Colors.d, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066);
          } else
            composer.startReplaceGroup(654245203);
          // One endReplaceGroup closes whichever group was started; then the inner and outer nodes
          // end in reverse of their start order.
          composer.endReplaceGroup();
          composer.endNode();
          composer.endNode();
        }
        return Unit.INSTANCE;
      }
    }
  }
}
