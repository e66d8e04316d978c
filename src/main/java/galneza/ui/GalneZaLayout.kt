/*
 * Renders the exit survey from the view model's state flow plus three holders read as raw values.
 * errorMessage holds the option whose feedback form is open, commentInput the route to open, and
 * showCommentError the flag to close. Option taps and feedback sends go through function objects
 * bound to onOptionSelected and onFeedbackSubmitted. Two launched effects run coroutines that call
 * onNavigate or onBack when those values change. A close button sits over every state, loading
 * included.
 */
package galneza.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.galneza.GalneZaViewModel
import app.ui.components.AppButton
import app.ui.components.ButtonStyle
import app.ui.components.CloseButton
import app.ui.components.GlobalLoader
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.domain.galneza.GalneZa
import com.jalromex.sleepstories.domain.galneza.GalneZaOption
import org.koin.androidx.compose.koinViewModel
import ui.components.Resource

/**
 * The exit survey screen: the survey's title, body and options. An option that asks for feedback
 * opens a comment form first. When the survey is answered the view model either names a subscribe
 * screen to open (onNavigate) or asks to close (onBack). A null lifecycleOwner or viewModel means
 * the current owner and the Koin view model.
 */
@Composable
fun GalneZaRoute(
    onBack: () -> Unit,
    onNavigate: (String) -> Unit,
    lifecycleOwner: LifecycleOwner?,
    viewModel: GalneZaViewModel?,
) {
    val owner = lifecycleOwner ?: LocalLifecycleOwner.current
    // koinViewModel is called only when no view model is passed in, so a supplied one replaces
    // Koin's.
    val galneZaViewModel = viewModel ?: koinViewModel<GalneZaViewModel>()

    // Logs the survey each time the screen resumes.
    DisposableEffect(owner, galneZaViewModel) { LifecycleObserverEffect(owner, galneZaViewModel).invoke(this) }

    val surveyState by galneZaViewModel.uiStateFlow.collectAsState()
    // Read with .value and cast, so commentInput must hold a non-null String and showCommentError
    // a non-null Boolean, or the cast throws. A null errorMessage means no feedback form is open.
    val feedbackOption = galneZaViewModel.errorMessage.value as GalneZaOption?
    val screenToOpen = galneZaViewModel.commentInput.value as String
    val close = galneZaViewModel.showCommentError.value as Boolean

    // Remembered per view model, so the bound function object is built once rather than on each
    // recomposition. The class, name and signature arguments identify the member it calls,
    // onOptionSelected(GalneZaOption).
    val onOptionSelected = remember(galneZaViewModel) {
        GalneZaOptionSelectedFunction(
            1, galneZaViewModel, GalneZaViewModel::class.java, "onOptionSelected",
            "onOptionSelected(Lcom/jalromex/sleepstories/domain/galneza/GalneZaOption;)V", 0
        )
    }
    // The same pattern, bound to onFeedbackSubmitted(GalneZaOption, String).
    val onFeedbackSubmitted = remember(galneZaViewModel) {
        GalneZaOptionSubmitFunction(
            2, galneZaViewModel, GalneZaViewModel::class.java, "onFeedbackSubmitted",
            "onFeedbackSubmitted(Lcom/jalromex/sleepstories/domain/galneza/GalneZaOption;Ljava/lang/String;)V", 0
        )
    }

    // Keyed on close, so the effect restarts whenever the flag changes but runs the closing
    // coroutine only when it is true.
    LaunchedEffect(close) {
        if (close) HideDialogCoroutine({ onBack() }, galneZaViewModel, null).invokeSuspend(Unit)
    }
    // An empty route means nothing to open. Any other value starts the coroutine that hands it to
    // onNavigate, once per distinct value.
    LaunchedEffect(screenToOpen) {
        if (screenToOpen.isNotEmpty()) {
            SubmitTextCoroutine({ onNavigate(it) }, galneZaViewModel, null).invokeSuspend(Unit)
        }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        val state = surveyState
        // Loading is checked first, so loading data never shows. Any other Resource carrying a
        // GalneZa shows the survey. A null or non-Resource state leaves only the close button.
        val survey = (state as? Resource<*>)?.data as GalneZa?
        when {
            state is Resource.Loading<*> -> GlobalLoader()
            // While an option is held, the form replaces the survey. The typed text is paired with
            // feedbackOption for onFeedbackSubmitted, with a null text sent as empty. Dismiss
            // clears the held option, which brings the survey back.
            survey != null && feedbackOption != null ->
                FeedbackForm(
                    option = feedbackOption,
                    onSubmit = GalneZaTextSubmitFunction({ option, text -> onFeedbackSubmitted(option!!, text.orEmpty()) }, feedbackOption),
                    onDismiss = { galneZaViewModel.errorMessage.value = null },
                )
            survey != null -> SurveyContent(survey, onOptionSelected)
        }
        // Drawn last in the Box, so it sits above the loader, form and survey; it calls onBack
        // directly, without the view model.
        CloseButton(Modifier.align(Alignment.TopEnd).padding(top = 24.dp, end = 8.dp), onBack)
    }
}

@Composable
private fun SurveyContent(survey: GalneZa, onOptionSelected: (GalneZaOption) -> Any?) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 24.dp, vertical = 80.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(survey.title, color = Color.White, style = MaterialTheme.typography.headlineSmall, textAlign = TextAlign.Center)
        Text(survey.body, color = Color.White, style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center)
        Spacer(Modifier.height(12.dp))
        // One full-width button per option, in list order; an empty option list shows only the
        // title and body.
        survey.options.forEach { option ->
            AppButton(
                modifier = Modifier.fillMaxWidth(),
                style = ButtonStyle.SECONDARY_WHITE,
                text = option.label,
                onClick = { onOptionSelected(option) },
            )
        }
    }
}

@Composable
private fun FeedbackForm(option: GalneZaOption, onSubmit: (String) -> Unit, onDismiss: () -> Unit) {
    // The text is remembered per option, so opening the form for a different option starts empty.
    var text by remember(option) { mutableStateOf("") }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 24.dp, vertical = 80.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(option.label, color = Color.White, style = MaterialTheme.typography.titleMedium, textAlign = TextAlign.Center)
        OutlinedTextField(value = text, onValueChange = { text = it }, modifier = Modifier.fillMaxWidth().height(160.dp))
        // Send passes the text as typed, empty or blank included; nothing is checked here.
        AppButton(modifier = Modifier.fillMaxWidth(), text = stringResource(R.string.send), onClick = { onSubmit(text) })
        AppButton(
            modifier = Modifier.fillMaxWidth(),
            style = ButtonStyle.SECONDARY_WHITE,
            text = stringResource(R.string.dialog_cancel),
            onClick = onDismiss,
        )
    }
}
