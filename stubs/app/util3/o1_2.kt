// Adapter: app.util3.o1_2 stands for the Iterable SDK's IterableLogger (its stand-in td.o1_2);
// a = d(tag, message).
package app.util3

object o1_2 {
    @JvmStatic
    fun a(tag: String, message: String) = td.o1_2.a(tag, message)
}
