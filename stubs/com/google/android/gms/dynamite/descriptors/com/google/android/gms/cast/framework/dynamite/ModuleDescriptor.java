// Stand-in for Play services' Cast framework module (com.google.android.gms.cast.framework.dynamite),
// which a device loads from Google Play services: the descriptor by which the Play services library's
// DynamiteModule finds the module in the app itself (CastDynamiteModuleImpl beside the framework).
package com.google.android.gms.dynamite.descriptors.com.google.android.gms.cast.framework.dynamite;

public class ModuleDescriptor {
    public static final String MODULE_ID = "com.google.android.gms.cast.framework.dynamite";
    public static final int MODULE_VERSION = 1;
}
