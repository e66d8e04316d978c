// Adapter: ra.b_2 stands for coil.transform.Transformation (Coil 2).
package ra

typealias b_2 = coil.transform.Transformation
