package app.navigation3

import b2.c1_2
import b2.h0_2
import b2.j2_2
import b2.n0_2
import b2.o0_2
import b2.q0_2
import b2.r1_2
import b2.s1_2
import b2.x1_2
import b2.z0_2
import b2.z1_2
import com.jalromex.sleepstories.shared.ui.base.BaseFragment
import com.jalromex.sleepstories.ui.breathing.BreathingFragment
import com.jalromex.sleepstories.ui.main.MainActivity
import com.zaltevio.interactives.coloring.ColoringV2Activity
import databinding.ActivityMainBinding
import databinding.FragmentBreathingBinding
import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import kotlin.math.min

/**
 * Each kind expects its own target and argument types. A kind paired with the wrong target or
 * argument throws ClassCastException.
 */
class DrawLambda(
    @JvmField val kind: Int,
    @JvmField val target: Any,
) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any =
        when (kind) {
            0 -> {
                val _this = target as MainActivity
                _this.binding as ActivityMainBinding
                (p1 as Boolean?)!!
                Unit
            }

            1 -> {
                with(target as BreathingFragment) {
                    val playPauseComponent = (binding as FragmentBreathingBinding).playPauseComponent
                    BaseFragment.animateAlpha(playPauseComponent, 1f)
                    val overlay = (binding as FragmentBreathingBinding).overlay
                    BaseFragment.animateAlpha(overlay, 0.2f)
                }
                Unit
            }

            2 -> {
                val activity = target as ColoringV2Activity
                activity.viewModel.onExit()
                activity.finish()
                Unit
            }

            else -> {
                val node = target as y.a0_2
                val scope = p1 as y1.e_2
                val width = node.M
                val drawResult: u2.n_2
                // Draws only when the scaled width is non-negative and the smallest dimension is
                // positive. Otherwise it falls back to y.u_2.
                if (scope.density * width >= 0f && a2.i_2.c(scope.a.c()) > 0f) {
                    // When t3.g_2.i(node.M, 0f) holds, the size is fixed at 1f. Otherwise it is
                    // the width times density, rounded up: 1.5 × 2 gives 3.
                    val sizeFinal = if (t3.g_2.i(node.M, 0f)) {
                        1f
                    } else {
                        ceil(scope.density * node.M)
                    }

                    val minDimension = a2.i_2.c(scope.a.c())
                    val two = 2f
                    // Caps the size at half the smallest dimension, rounded up. Size 10 with
                    // dimension 15 gives min(10, 8) = 8, so the inset is 4.
                    val halfSize = min(sizeFinal, ceil(minDimension / two))
                    val inset = halfSize / two

                    // Offsets and sizes are two float bit patterns packed into one Long (x high, y low)
                    val radiusOffset = (inset.toRawBits().toLong() shl 32) or
                        (inset.toRawBits().toLong() and 0xffffffffL)
                    // Reads the high 32 bits as one float and the low 32 bits as another, then
                    // subtracts halfSize from each.
                    val insetWidth = Float.fromBits((scope.a.c() shr 32).toInt()) - halfSize
                    val insetHeight = Float.fromBits((scope.a.c() and 0xffffffffL).toInt()) - halfSize
                    // Packs insetWidth high and insetHeight low, the same layout as radiusOffset.
                    val rectOffset = (insetHeight.toRawBits().toLong() and 0xffffffffL) or
                        (insetWidth.toRawBits().toLong() shl 32)

                    val rectSize = halfSize * two
                    // This can only be true when halfSize hit the cap and the cap was rounded up.
                    // Dimension 15 gives 8 × 2 = 16 > 15, but dimension 16 gives 16, which is not
                    // greater.
                    val styleHasEnoughSpace = rectSize > a2.i_2.c(scope.a.c())

                    val outline = node.O.a(scope.a.c(), scope.a.layoutDirection, scope)
                    // Each outline subtype takes its own branch: a general path, a round rect, or
                    // b_2.
                    if (outline is x1_2.a_2) {
                        val brush = node.N
                        val path = outline.a
                        if (styleHasEnoughSpace) {
                            drawResult = scope.b(y.y_2(outline, brush))
                        } else {
                            val config: Int
                            val colorFilter: q0_2?
                            if (brush is j2_2) {
                                val color = c1_2.b(1f, brush.a)
                                colorFilter = q0_2(color, 5)
                                config = 1
                            } else {
                                config = 0
                                colorFilter = null
                            }

                            val pathBounds = path.getBounds()
                            // The cache and its path are created once and reused across draws.
                            // reset() clears the previous frame's contents.
                            if (node.L == null) {
                                node.L = y.s_2(0)
                            }
                            val cache = node.L!!
                            var borderPath = cache.d
                            if (borderPath == null) {
                                borderPath = n0_2.a()
                                cache.d = borderPath
                            }
                            borderPath.reset()
                            z1_2.c(borderPath, pathBounds)
                            borderPath.s(borderPath, path, 0)

                            val imageRef = Ref.ObjectRef<h0_2>()
                            val right = pathBounds.c
                            val top = pathBounds.b
                            val left = pathBounds.a
                            // Both extents are rounded up and packed width-high, height-low.
                            // Bounds 0.5 to 10.2 give a width of 10.
                            val imageWidth = ceil(right - left).toInt()
                            val imageSize = (ceil(pathBounds.d - top).toInt().toLong() and 0xffffffffL) or
                                (imageWidth.toLong() shl 32)

                            // The border is rendered into a cached offscreen image that is reused while it still fits
                            val borderCache = node.L!!
                            var image = borderCache.a
                            var canvas = borderCache.b
                            val currentConfig = if (image != null) r1_2(image.a()) else null
                            // A cached image with config value 0 matches any requested config.
                            // Otherwise the values must be equal.
                            val configMatches = if (currentConfig == null || currentConfig.a != 0) {
                                val imageConfig = if (image != null) r1_2(image.a()) else null
                                imageConfig != null && config == imageConfig.a
                            } else {
                                true
                            }
                            // The image and canvas are rebuilt only when missing, when exceeded by
                            // either packed extent, or when the config does not match.
                            if (image == null || canvas == null ||
                                Float.fromBits((scope.a.c() shr 32).toInt()) > image.a.width ||
                                Float.fromBits((scope.a.c() and 0xffffffffL).toInt()) > image.a.height ||
                                !configMatches
                            ) {
                                image = s1_2.a((imageSize shr 32).toInt(), (imageSize and 0xffffffffL).toInt(), config)
                                borderCache.a = image
                                canvas = z0_2.a(image)
                                borderCache.b = canvas
                            }

                            var imageDrawScope = borderCache.c
                            if (imageDrawScope == null) {
                                imageDrawScope = d2.a_2()
                                borderCache.c = imageDrawScope
                            }
                            val drawContext = imageDrawScope.b
                            val drawParams = imageDrawScope.a
                            val canvasSize = o0_2.c(imageSize)
                            val layoutDirection = scope.a.layoutDirection
                            val drawScope: d2.d_2 = imageDrawScope
                            // The shared draw scope's parameters are saved here and restored after
                            // canvas.q(). This lets the same imageDrawScope be reused on later
                            // draws.
                            val prevDensity = drawParams.a
                            val prevLayoutDirection = drawParams.b
                            val prevCanvas = drawParams.c
                            val prevSize = drawParams.d
                            drawParams.a = scope
                            drawParams.b = layoutDirection
                            drawParams.c = canvas
                            drawParams.d = canvasSize
                            // Paired with canvas.q() once drawing into the image is done.
                            canvas.j()
                            d2.d_2.o0(0f, 58, c1_2.b, canvasSize, drawScope)

                            // Shifts by the bounds' origin so the path lands at the image origin.
                            // The finally block undoes the shift even if drawing throws.
                            val translateX = -left
                            val translateY = -top
                            drawContext.a.f(translateX, translateY)
                            try {
                                d2.d_2.l1(drawScope, outline.a, brush, 0f, d2.h_2(rectSize, 0f, 0, 0, 30), 52)
                                val drawWidth = Float.fromBits((drawScope.c() shr 32).toInt())
                                val one = 1f
                                // Each scale factor is (extent + 1) / extent, so an extent of 10
                                // gives 1.1. Scaling is about the draw scope's center.
                                val scaleX = (drawWidth + one) / Float.fromBits((drawScope.c() shr 32).toInt())
                                val scaleY = (Float.fromBits((drawScope.c() and 0xffffffffL).toInt()) + one) /
                                    Float.fromBits((drawScope.c() and 0xffffffffL).toInt())
                                val center = drawScope.q1()
                                // The size is saved so the finally block can restore it along with
                                // the a().j()/a().q() pair.
                                val savedSize = drawContext.d()
                                drawContext.a().j()
                                try {
                                    drawContext.a.e(scaleX, scaleY, center)
                                    d2.d_2.l1(drawScope, borderPath, brush, 0f, null, 28)
                                } finally {
                                    drawContext.a().q()
                                    drawContext.h(savedSize)
                                }
                            } finally {
                                drawContext.a.f(-translateX, -translateY)
                            }
                            canvas.q()
                            drawParams.a = prevDensity
                            drawParams.b = prevLayoutDirection
                            drawParams.c = prevCanvas
                            drawParams.d = prevSize
                            image.b()
                            // The finished image is handed to y.z_2 through imageRef, together
                            // with the bounds, size and filter.
                            imageRef.element = image
                            drawResult = scope.b(y.z_2(pathBounds, imageRef, imageSize, colorFilter))
                        }
                    } else if (outline is x1_2.c_2) {
                        val brush = node.N
                        val roundRect = outline.a
                        // When a2.h_2.c holds, the stroke values go straight to y.w_2. Otherwise
                        // the round rect is drawn as a cached path.
                        if (a2.h_2.c(roundRect)) {
                            val cornerRadius = roundRect.e
                            val stroke = d2.h_2(halfSize, 0f, 0, 0, 30)
                            drawResult = scope.b(
                                y.w_2(
                                    styleHasEnoughSpace,
                                    brush,
                                    cornerRadius,
                                    inset,
                                    halfSize,
                                    radiusOffset,
                                    rectOffset,
                                    stroke,
                                ),
                            )
                        } else {
                            if (node.L == null) {
                                node.L = y.s_2(0)
                            }
                            val cache = node.L!!
                            var path = cache.d
                            if (path == null) {
                                path = n0_2.a()
                                cache.d = path
                            }
                            path.reset()
                            z1_2.g(path, roundRect)

                            // An inner round rect, inset by halfSize with each corner from
                            // y.v_2.b, is combined into the path. This fillPath is allocated per
                            // draw and not cached.
                            if (!styleHasEnoughSpace) {
                                val fillPath = n0_2.a()
                                val innerWidth = roundRect.b() - halfSize
                                val innerHeight = roundRect.a() - halfSize
                                val topLeft = y.v_2.b(halfSize, roundRect.e)
                                val topRight = y.v_2.b(halfSize, roundRect.f)
                                val bottomLeft = y.v_2.b(halfSize, roundRect.h_4)
                                val bottomRight = y.v_2.b(halfSize, roundRect.g)
                                z1_2.g(
                                    fillPath,
                                    a2.g_2(
                                        halfSize,
                                        halfSize,
                                        innerWidth,
                                        innerHeight,
                                        topLeft,
                                        topRight,
                                        bottomRight,
                                        bottomLeft,
                                    ),
                                )
                                path.s(
                                    path,
                                    fillPath,
                                    0,
                                )
                            }

                            drawResult = scope.b(y.x_2(path, brush))
                        }
                    } else {
                        // Any other outline subtype throws NoWhenBranchMatchedException.
                        if (outline !is x1_2.b_2) {
                            throw NoWhenBranchMatchedException()
                        }
                        val brush = node.N
                        // When styleHasEnoughSpace is true, drawing starts at 0L, which packs (0f,
                        // 0f), with the full size and d2.g_2.a. Otherwise it uses the inset
                        // offsets and a stroke of width halfSize.
                        val topLeft = if (styleHasEnoughSpace) {
                            0L
                        } else {
                            radiusOffset
                        }

                        val size = if (styleHasEnoughSpace) {
                            scope.a.c()
                        } else {
                            rectOffset
                        }

                        val style: d2.e_2 = if (styleHasEnoughSpace) {
                            d2.g_2.a
                        } else {
                            d2.h_2(halfSize, 0f, 0, 0, 30)
                        }

                        drawResult = scope.b(y.t_2(brush, topLeft, size, style))
                    }
                } else {
                    drawResult = scope.b(y.u_2())
                }
                drawResult
            }
        }
}
