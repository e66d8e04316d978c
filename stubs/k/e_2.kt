// Stands for androidx.appcompat.app.AppCompatActivity (name left by the obfuscator).
package k

typealias e_2 = androidx.appcompat.app.AppCompatActivity
