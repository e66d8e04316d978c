// Adapter: image.RoundedCornersTransformation stands for coil.transform.RoundedCornersTransformation
// (Coil 2); the decompiled copy at src/main/java/image/RoundedCornersTransformation.kt stays out of the build.
package image

typealias RoundedCornersTransformation = coil.transform.RoundedCornersTransformation
