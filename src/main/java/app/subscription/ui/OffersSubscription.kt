package app.subscription.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.subscribe.SubscribeUiState
import app.subscribe.SubscribeViewModel
import kotlinx.coroutines.flow.update
import com.jalromex.sleepstories.R

/**
 * The offers of the subscribe screen: the plans of the loaded screen config, one button each, and
 * a close button. Choosing a plan hands its store product to the view model (onProductSelected),
 * which arms the purchase and asks for the parental gate (the year of birth); a right answer runs
 * the purchase (ParentalGateSubmitAction). A loader shows until the config is there, or an error
 * with a retry when it could not be loaded.
 */
@Composable
fun OffersSubscription(
    onboarding: Boolean,
    context: Context,
    state: SubscribeUiState,
    viewModel: SubscribeViewModel,
) {
    val config = state.screenModel
    Box(modifier = Modifier.fillMaxSize()) {
        if (config == null && state.planDataError != null) {
            // The config could not be loaded: the message and a retry (ContinueFunctionReference
            // runs fetchPlanData again).
            Column(
                modifier = Modifier.align(Alignment.Center).padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(text = stringResource(R.string.general_error))
                Button(onClick = ContinueFunctionReference(viewModel)) {
                    Text(text = stringResource(R.string.try_again))
                }
            }
        } else if (state.isLoading || config == null) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        } else {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                config.headerText?.let { Text(text = it, style = MaterialTheme.typography.headlineSmall) }
                for (group in config.subscriptionPlanGroup) {
                    for (plan in group.subscriptionPlans) {
                        Button(
                            onClick = { viewModel.onProductSelected(plan.storePriceInfo) },
                            modifier = Modifier.fillMaxWidth(),
                        ) {
                            Text(text = listOf(plan.buttonMainText, plan.buttonSecondaryText).joinToString(" "))
                        }
                    }
                }
                config.underButtonLabel?.let { Text(text = it, style = MaterialTheme.typography.bodySmall) }
            }
        }
        TextButton(
            onClick = { viewModel.onCloseRequested() },
            modifier = Modifier.align(Alignment.TopEnd),
        ) {
            Text(text = stringResource(R.string.close))
        }
        // The gate stays up while a chosen plan waits for it; a wrong answer is reported by
        // SubscriptionFlow (parentalGateFailed) and the plan stays armed.
        if (state.showParentalGate) {
            var answer by remember { mutableStateOf("") }
            AlertDialog(
                onDismissRequest = { closeGate(viewModel) },
                title = { Text(text = stringResource(R.string.parental_gate_title)) },
                text = {
                    OutlinedTextField(
                        value = answer,
                        onValueChange = { answer = it },
                        label = { Text(text = stringResource(R.string.parental_gate_year_of_birth)) },
                        singleLine = true,
                    )
                },
                confirmButton = {
                    TextButton(onClick = { ParentalGateSubmitAction(viewModel).invoke(answer) }) {
                        Text(text = stringResource(R.string.parental_gate_continue))
                    }
                },
                dismissButton = {
                    TextButton(onClick = { closeGate(viewModel) }) {
                        Text(text = stringResource(R.string.cancel))
                    }
                },
            )
        }
    }
}

/** Leaving the gate drops the armed purchase. */
private fun closeGate(viewModel: SubscribeViewModel) {
    viewModel.pendingResumeAction = null
    viewModel.mutableUiState.update { it.copy(showParentalGate = false) }
    viewModel.setPurchaseInProgress(false)
}
