/*
 * Combines two arguments by kind: zero pairs two cache flags through ContentCombinedRepository,
 * and other kinds act as an empty Compose body.
 */
package com.jalromex.sleepstories.data.content;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentBooleanCombiner implements Function2 {
    public final int kind;

    public ContentBooleanCombiner(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ContentCombinedRepository.pairContentCacheFlags((Boolean) obj, (Boolean) obj2);
            default:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The low two bits set the first argument and bit zero the second; for example, 2
                // gives false and 0, while 3 gives true and 1, and a false result skips the group.
                int i = intValue & 3;
                if (!composer.shouldExecute((i != 2), intValue & 1)) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
