/*
 * A Function3 object whose constructor captures every value the scene needs. Compose calls it with
 * the box scope, the Composer and the change flags, and each call forwards the captured values to
 * MelvoRiaSceneContent. The fields are final, so a given instance always passes the same objects.
 * Changes reach the scene through the MutableState, Animatable and State holders it shares with
 * the scene, which reads and writes them, or through a new instance built with new values.
 */
package app.pelvitor;

import android.content.Context;

import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.interactive2.InteractiveBoxMeasurement;

import com.jalromex.sleepstories.domain.MelvoRiaInteractive;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * Content of the BoxWithConstraints that InteractiveBoxContent lays out: draws the MelvoRia scene
 * (MelvoRiaSceneContent) in that box with the values InteractiveBoxContent hands on, in its order.
 */
public final class InteractiveBoxPageContent implements Function3<Object, Object, Object, Object> {
    /**
     * May be null, in which case the scene draws nothing.
     */
    public final MelvoRiaInteractive interactive;
    public final InteractiveBoxMeasurement measurement;
    public final int slotCount;
    /**
     * Together with slotCount it sizes the slot column. It also picks the glass size: 160 dp on a
     * tablet, 120 dp otherwise.
     */
    public final boolean isTablet;
    public final Context context;
    /**
     * Called with the picture's width and height, then the screen's height and width, in that
     * order.
     */
    public final Function4 setupMetrics;
    public final List moshlingImages;
    public final List foundMoshlingImages;
    public final MutableState showHiddenMoshlingHint;
    public final Animatable flyingPosition;
    public final MutableState animateFoundMoshling;
    public final MutableState moshlingInView;
    /**
     * While this or animateFoundMoshling is set, the scene is busy: moshling taps, the hint and
     * glass drags are all off.
     */
    public final MutableState zoomFoundMoshling;
    /**
     * Once true, the celebration plays and dragging stops.
     */
    public final MutableState isGameOver;
    public final Function0 onCelebrationFinished;
    public final MutableState slotsSize;
    /**
     * The slots and the glass are drawn at 1 minus this value, so 1 hides them and 0 shows them
     * fully.
     */
    public final State controlsAlpha;
    /**
     * slotX and slotY are written together through one PairFloatSetter when a slot reports its
     * position.
     */
    public final MutableFloatState slotX;
    public final MutableFloatState slotY;
    public final MutableState slotColor;
    public final Animatable zoomSize;
    public final Function1 moshlingFound;
    /**
     * If null, the flying moshling is drawn at its bitmap's own size.
     */
    public final Animatable flyingSize;
    /**
     * When false, taps on moshlings and glass drags are ignored.
     */
    public final boolean isPlaying;
    public final Function0 onMagnifyGlassDragged;
    public final Function0 onDragEnded;
    public final Function3 magnifyingGlassPosition;
    public final MutableState showPointer;
    public final MutableState glassHome;
    /**
     * Cleared when a drag ends, and glassOffsetX and glassOffsetY go back to 0 at the same moment.
     */
    public final MutableState glassReset;
    public final MutableFloatState glassOffsetX;
    public final MutableFloatState glassOffsetY;
    /**
     * The scene overwrites this on every composition with 35 dp in pixels; at density 2.0 that is
     * 70.
     */
    public final MutableFloatState lensRadius;

    /**
     * Parameters follow field order. Here interactive comes before measurement, but invoke passes
     * measurement first.
     */
    public InteractiveBoxPageContent(
            MelvoRiaInteractive interactive, InteractiveBoxMeasurement measurement, int slotCount, boolean isTablet,
            Context context, Function4 setupMetrics, List moshlingImages, List foundMoshlingImages,
            MutableState showHiddenMoshlingHint, Animatable flyingPosition, MutableState animateFoundMoshling,
            MutableState moshlingInView, MutableState zoomFoundMoshling, MutableState isGameOver,
            Function0 onCelebrationFinished, MutableState slotsSize, State controlsAlpha, MutableFloatState slotX,
            MutableFloatState slotY, MutableState slotColor, Animatable zoomSize, Function1 moshlingFound,
            Animatable flyingSize, boolean isPlaying, Function0 onMagnifyGlassDragged, Function0 onDragEnded,
            Function3 magnifyingGlassPosition, MutableState showPointer, MutableState glassHome,
            MutableState glassReset, MutableFloatState glassOffsetX, MutableFloatState glassOffsetY,
            MutableFloatState lensRadius) {
        this.interactive = interactive;
        this.measurement = measurement;
        this.slotCount = slotCount;
        this.isTablet = isTablet;
        this.context = context;
        this.setupMetrics = setupMetrics;
        this.moshlingImages = moshlingImages;
        this.foundMoshlingImages = foundMoshlingImages;
        this.showHiddenMoshlingHint = showHiddenMoshlingHint;
        this.flyingPosition = flyingPosition;
        this.animateFoundMoshling = animateFoundMoshling;
        this.moshlingInView = moshlingInView;
        this.zoomFoundMoshling = zoomFoundMoshling;
        this.isGameOver = isGameOver;
        this.onCelebrationFinished = onCelebrationFinished;
        this.slotsSize = slotsSize;
        this.controlsAlpha = controlsAlpha;
        this.slotX = slotX;
        this.slotY = slotY;
        this.slotColor = slotColor;
        this.zoomSize = zoomSize;
        this.moshlingFound = moshlingFound;
        this.flyingSize = flyingSize;
        this.isPlaying = isPlaying;
        this.onMagnifyGlassDragged = onMagnifyGlassDragged;
        this.onDragEnded = onDragEnded;
        this.magnifyingGlassPosition = magnifyingGlassPosition;
        this.showPointer = showPointer;
        this.glassHome = glassHome;
        this.glassReset = glassReset;
        this.glassOffsetX = glassOffsetX;
        this.glassOffsetY = glassOffsetY;
        this.lensRadius = lensRadius;
    }

    /**
     * The arguments arrive as Object, so the scope must be a BoxWithConstraintsScope, the composer
     * a Composer and changed an Integer, or a cast fails. The mask keeps only bits 1 to 3, so a
     * value of 22 becomes 6.
     */
    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // The scope's change bits (bits 1-3) go on as the receiver's.
        MelvoRiaSceneContentKt.MelvoRiaSceneContent((BoxWithConstraintsScope) scope, measurement, interactive,
                slotCount, isTablet, context, setupMetrics, moshlingImages, foundMoshlingImages, showHiddenMoshlingHint,
                flyingPosition, animateFoundMoshling, moshlingInView, zoomFoundMoshling, isGameOver,
                onCelebrationFinished, slotsSize, controlsAlpha, slotX, slotY, slotColor, zoomSize, moshlingFound,
                flyingSize, isPlaying, onMagnifyGlassDragged, onDragEnded, magnifyingGlassPosition, showPointer,
                glassHome, glassReset, glassOffsetX, glassOffsetY, lensRadius, (Composer) composer,
                ((Integer) changed) & 14, 0, 0, 0);
        // The Kotlin Function3 contract returns an Object, and the scene yields nothing, so Unit
        // is returned.
        return Unit.INSTANCE;
    }
}
