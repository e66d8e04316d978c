// Adapter: ra.a_2 stands for coil.transform.RoundedCornersTransformation (Coil 2); ra.b_2 for
// coil.transform.Transformation.
package ra

typealias a_2 = coil.transform.RoundedCornersTransformation
