package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.AppColors
import theme.latoFamily

/** A text-only button, as a link under a form: the TEXT style of the app's button. */
@Composable
fun LinkButton(
    onClick: () -> Unit,
    text: String,
    testTag: String = "",
    modifier: Modifier = Modifier,
) {
    StyledButton(modifier, ButtonStyle.TEXT, true, text, onClick, testTag)
}

/** A small call-to-action label: [text] on an accent pill, [onClick] on tap. */
@Composable
fun ClickableLabel(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Text(
        text = text,
        modifier = modifier
            .clip(RoundedCornerShape(50))
            .background(AppColors.accent)
            .clickable(onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 6.dp),
        color = AppColors.textDark,
        fontFamily = latoFamily,
        fontWeight = FontWeight.Bold,
        fontSize = 14.sp,
    )
}
