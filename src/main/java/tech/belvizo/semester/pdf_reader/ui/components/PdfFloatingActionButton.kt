package tech.belvizo.semester.pdf_reader.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tech.belvizo.semester.R
import tech.belvizo.semester.app.ui.theme.rainbowBorder
import tech.belvizo.semester.app.ui.theme.shapes
import tech.belvizo.semester.pdf_reader.ui.PdfScreenViewModel
import com.svenjacobs.reveal.RevealScope
import com.svenjacobs.reveal.RevealShape
import com.svenjacobs.reveal.RevealState

@Composable
fun RevealScope.PdfFloatingActionButton(
    revealState: RevealState,
    modifier: Modifier = Modifier,
    vm: PdfScreenViewModel
) {

    val uiState = vm.uiState.collectAsState()
    val readerState = uiState.value.readerState
    val showOnBoarding = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    //mark that we run on boarding
    LaunchedEffect(key1 = uiState.value.showUi.onBoarding, key2 = readerState?.isLoaded) {
        // A null readerState does not return here, because null == false is false, so the effect
        // can proceed before any reader state exists. It re-runs when the loaded flag or the
        // onBoarding flag changes.
        if (readerState?.isLoaded == false) return@LaunchedEffect
        //reader state could be null at first
        if (!uiState.value.showUi.onBoarding) return@LaunchedEffect
        showOnBoarding.value = true
    }

    fun onClick() {
        vm.showUi { showUi -> showUi.copy(aiChatBottomSheet = true) }
    }

    // Order matters: the highlight is dropped first, then the reveal is awaited, and only then is
    // the chat sheet opened and the event completed.
    val onRevealClick: (Any) -> Unit = {
        scope.launch {
            //cancel от on boarding
            showOnBoarding.value = false
            //wait for the reveal animation to ends
            revealState.hide()

            vm.showUi { showUi -> showUi.copy(aiChatBottomSheet = true) }
            //wait one second
            delay(1000)
            //complete on boarding event
            uiState.value.eventHandler?.completeEvent()
        }
    }

    val colors = MaterialTheme.colorScheme

    // The 1 dp padding after the border keeps the background inside the border line.
    val clickableModifier = Modifier
        .shadow(4.dp, CircleShape)
        .clickable {
            onClick()
        }
        .border(1.dp, colors.onSurface.copy(alpha = 0.3f), CircleShape)
        .padding(1.dp)
        .background(colors.surface, shapes.medium)

    //basic modifier

    val basicModifier = clickableModifier
        .padding(12.dp)

    //reveal modifier
    val revealModifier = Modifier
        .background(colors.surface, shapes.medium)
        .rainbowBorder(2.dp, shape = CircleShape)
        .padding(12.dp)



    Column (
        modifier = modifier.padding(
            end = 16.dp,
            bottom = 56.dp,

        ),
        horizontalAlignment = Alignment.End
    ){
        // While showOnBoarding is true, the revealModifier has no clickable. Taps then only arrive
        // through the revealable's onClick callback under the key "pdf_ai_chat".
        Box(
            modifier = Modifier.revealable(
                key = "pdf_ai_chat",
                shape = RevealShape.Circle,
                padding = PaddingValues(2.dp),
                onClick = onRevealClick
            ).then(if(showOnBoarding.value) revealModifier else basicModifier),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(id = R.drawable.ai_tools),
                contentDescription = "Semester A.I",
                modifier = Modifier.size(36.dp)
            )
        }
    }


}
