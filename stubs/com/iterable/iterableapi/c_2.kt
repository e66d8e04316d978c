// Adapter: com.iterable.iterableapi.c_2 stands for IterableApi (the Iterable stand-in beside it);
// `p` is its shared instance and `e()` getInAppManager().
package com.iterable.iterableapi

typealias c_2 = IterableApi
