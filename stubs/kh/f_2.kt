// Stands for RxJava 2's io.reactivex.exceptions.UndeliverableException under the obfuscated name kh.f_2.
package kh

typealias f_2 = io.reactivex.exceptions.UndeliverableException
