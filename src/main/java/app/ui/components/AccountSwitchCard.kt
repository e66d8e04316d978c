/*
 * Renders a padded, full-width column for an account conflict: a fixed title, then either a
 * centered loader or the message with up to three tappable link texts. The constructor captures
 * every flag and callback, so Content reads nothing beyond theme, resources and these values, and
 * a new card must be built to change what shows. Which links appear depends only on the boolean
 * flags, and each link forwards its tap to its own callback with no arguments.
 */
package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.jalromex.sleepstories.R

class AccountSwitchCard(
    private val isDuplicateAccount: Boolean,
    private val message: String,
    private val canTransfer: Boolean,
    private val canRetryTransfer: Boolean,
    private val onTransferClick: () -> Unit,
    private val showSignIn: Boolean,
    private val onSignInClick: () -> Unit,
    private val showContactSupport: Boolean,
    private val onContactClick: () -> Unit,
) {
    @Composable
    fun Content() {
        Column(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth()
        ) {
            Text(
                text = stringResource(id = R.string.warning_duplicate_account_title),
                modifier = Modifier.padding(bottom = 8.dp),
                style = MaterialTheme.typography.titleSmall
            )
            // When isDuplicateAccount is true, only the title and a loader framed by 24dp and 32dp
            // spacers appear; the message and every link are skipped.
            if (isDuplicateAccount) {
                Spacer(Modifier.height(24.dp))
                // The loader is sized 90 by 55 dp and centered through the Column scope's align
                // modifier.
                LoaderComposables.GlobalLoader(
                    Modifier
                        .size(90.dp, 55.dp)
                        .align(Alignment.CenterHorizontally), 0L, currentComposer, 0, 0
                )
                Spacer(Modifier.height(32.dp))
            } else {
                Text(
                    text = message,
                    modifier = Modifier.padding(bottom = 16.dp),
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.bodyMedium
                )

                if (canTransfer || canRetryTransfer) {
                    // Retry takes precedence: with both canTransfer and canRetryTransfer true the
                    // retry label shows, and either label calls the same onTransferClick.
                    val label = if (canRetryTransfer) {
                        stringResource(R.string.retry_transfer_subscription)
                    } else {
                        stringResource(R.string.transfer_subscription)
                    }
                    // All three links share one color and the labelMedium style; only the bottom
                    // padding differs, with 12dp under the contact link and 24dp under the others.
                    Text(
                        text = label,
                        modifier = Modifier
                            .padding(bottom = 24.dp)
                            .clickable { onTransferClick() },
                        color = Color(0xFF06A9CE),
                        style = MaterialTheme.typography.labelMedium
                    )
                }
                if (showSignIn) {
                    Text(
                        text = stringResource(R.string.sign_in_to_other_account),
                        modifier = Modifier
                            .padding(bottom = 24.dp)
                            .clickable { onSignInClick() },
                        color = Color(0xFF06A9CE),
                        style = MaterialTheme.typography.labelMedium
                    )
                }
                if (showContactSupport) {
                    Text(
                        text = stringResource(R.string.contact_support),
                        modifier = Modifier
                            .padding(bottom = 12.dp)
                            .clickable { onContactClick() },
                        color = Color(0xFF06A9CE),
                        style = MaterialTheme.typography.labelMedium
                    )
                }
            }
        }
    }
}
