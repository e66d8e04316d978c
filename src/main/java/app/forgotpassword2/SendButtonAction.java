/*
 * Click handler with two modes chosen by type. In mode 0, $pushMessage is ForgotPasswordViewData
 * and $onClickSettings is a Function0, which runs only while the send button is enabled. In any
 * other mode, $pushMessage is a Function1 that receives the action of the BottomSheetCardViewData
 * held in $onClickSettings.
 */
package app.forgotpassword2;

import com.jalromex.sleepstories.ui.account.forgotpassword.ForgotPasswordViewData;

import app.player.BottomSheetCardViewData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SendButtonAction implements Function0 {
    public final int type;
    public final Object $pushMessage;
    public final Object $onClickSettings;

    public SendButtonAction(int type, Object pushMessage, Object onClickSettings) {
        this.type = type;
        this.$pushMessage = pushMessage;
        this.$onClickSettings = onClickSettings;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        Object obj = this.$onClickSettings;
        Object obj2 = this.$pushMessage;
        switch (i) {
            case 0:
                ForgotPasswordViewData forgotPasswordViewData = (ForgotPasswordViewData) obj2;
                Function0 function0 = (Function0) obj;
                // A disabled button swallows the click: the callback is skipped, yet Unit is still
                // returned.
                if (forgotPasswordViewData.getShouldEnableSendButton()) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            default:
                ((Function1) obj2).invoke(((BottomSheetCardViewData) obj).getAction());
                return Unit.INSTANCE;
        }
    }
}
