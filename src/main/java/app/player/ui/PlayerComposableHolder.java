package app.player.ui;

import app.di2.ComposeOrConnectivityLambda;

import n1.i_2;

public final class PlayerComposableHolder {

    /**
     * Built once at class load; every caller shares this one instance.
     */
    public static final i_2 composable = new i_2(1282088376, false, new ComposeOrConnectivityLambda(1));
}
