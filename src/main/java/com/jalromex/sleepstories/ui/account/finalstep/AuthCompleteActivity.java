/*
 * The last screen of the account flow. It shows an illustration, hides the primary and secondary
 * actions, and offers two ways out. Manage devices opens the device list with settings rebuilt
 * beneath it as its back stack. Dismiss returns to settings. Both paths then finish this activity
 * so it does not stay on the stack.
 */
package com.jalromex.sleepstories.ui.account.finalstep;

import android.app.TaskStackBuilder;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.jalromex.sleepstories.R;
import com.jalromex.sleepstories.databinding.AuthCompleteActivityBinding;
import com.jalromex.sleepstories.ImageLoader;
import com.jalromex.sleepstories.BitmapRequest;
import com.jalromex.sleepstories.ui.account.BaseAuthActivity;
import com.jalromex.sleepstories.ui.settings.SettingsActivity;
import com.jalromex.sleepstories.ui.settings.managedevices.ManageDevicesActivity;

public class AuthCompleteActivity extends BaseAuthActivity<AuthCompleteActivityBinding> implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.layout_auth_complete;
    }

    @Override
    protected void bindViews() {
        // The illustration is loaded through the image loader by its numeric resource identifier
        // rather than by a URL.
        BitmapRequest<Drawable> myRequest = ImageLoader.with(this).load(Integer.valueOf(2131165434));
        myRequest.applyOptions();
        myRequest.into(binding.illustration);
        // One listener serves both the body and the header binding, and onClick tells the two
        // exits apart by view id.
        binding.setClickListener(this);

        headerBinding.setClickListener(this);

        binding.messageText.setText("");
    }

    @Override
    protected void hideActions(boolean authProcessing) {
        // The authProcessing argument is not read, so both actions are hidden in every case.
        binding.primaryAction.setVisibility(View.GONE);
        binding.secondaryAction.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        // Clicks from any other view id match no case and do nothing.
        switch (view.getId()) {
            case R.id.manage_devices:
                openManageDevices();
                finish();
                break;

            case R.id.dismiss:
                openSettings();
                finish();
                break;
        }
    }

    private void openSettings() {

        Intent settingsIntent = new Intent(this, SettingsActivity.class);
        // CLEAR_TOP reuses an existing settings instance by clearing the activities above it,
        // instead of stacking a new copy.
        settingsIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(settingsIntent);
    }

    private void openManageDevices() {
        Intent intent = new Intent(this, ManageDevicesActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Building the stack lets Back from manage devices land on settings even when settings was
        // not already open.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);

        // Adds the back stack for the Intent (but not the Intent itself)
        stackBuilder.addParentStack(SettingsActivity.class);

        // Adds the Intent that starts the Activity to the top of the stack
        stackBuilder.addNextIntent(intent);

        // Starts all activities in the stack
        stackBuilder.startActivities();
    }

    @Override
    protected String getAnalyticsName() {
        return "AuthActivity";
    }
}
