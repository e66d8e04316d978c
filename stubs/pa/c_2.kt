// Adapter: pa.c_2 stands for coil.size.Precision (Coil 2).
package pa

typealias c_2 = coil.size.Precision
