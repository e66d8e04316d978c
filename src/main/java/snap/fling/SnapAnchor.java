/*
 * Pairs a boxed Float position with the vector animation spec to use for it, both fixed at
 * construction.
 */
package snap.fling;

public final class SnapAnchor<T, V extends animation.AnimationVector> {
    public final Float position;
    public final animation.VectorAnimationSpec<T, V> animationSpec;

    public SnapAnchor(Float position, animation.VectorAnimationSpec animationSpec) {
        this.position = position;
        this.animationSpec = animationSpec;
    }
}
