/*
 * Renders the list of a user's past chat sessions and routes a tap to the screen that session
 * belongs to. ChatsListScreen collects the ViewModel's state and walks its grouped sessions. Each
 * entry is either a single ChatSession, drawn by ChatSessionCard, or a list of them, drawn by
 * GroupSessionCards as a stack that expands in place. ChatSessionCard uses ChatImage to pick an
 * avatar from the session's command, tutor or action. While loading, bordered placeholder cards
 * are shown. Reaching the end of the list asks the ViewModel for more, and an empty finished load
 * shows NoChatsLayout.
 */
package tech.belvizo.semester.chat.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import coil.compose.AsyncImage
import com.airbnb.lottie.compose.LottieCompositionSpec
import tech.belvizo.semester.R
import tech.belvizo.semester.app.ui.components.GradientToolbar
import tech.belvizo.semester.app.ui.components.LottieView
import tech.belvizo.semester.app.ui.navigation.ChatPageRoute
import tech.belvizo.semester.app.ui.theme.shapes as Shapes
import tech.belvizo.semester.chat.data.models.ChatSession
import tech.belvizo.semester.core.data.models.isNotSubscribed
import tech.belvizo.semester.firebase.analytics.AnalyticsEvent
import tech.belvizo.semester.monetization.ui.NativeBannerAdLayout
import tech.belvizo.semester.utils.getImageRequestBuilder
import tech.belvizo.semester.utils.timeAgo

@Composable
private fun ChatImage(session: ChatSession) {
    val context = LocalContext.current
    // Sessions whose destination is exactly the chat page route get an avatar; any other
    // destination is treated as a document chat.
    val isChatPage = session.appDestination == ChatPageRoute.route

    // Non-chat destinations show a document icon with a small chat badge overlapping its
    // bottom-end corner.
    if(!isChatPage ) {
        Box {
            Image(
                painter = painterResource(id = R.drawable.pdf_0),
                contentDescription = "Pdf Image",
                modifier = Modifier.size(32.dp),
            )
            // Small chat badge in the bottom-end corner of the document icon
            Icon(
                painter = painterResource(id = R.drawable.chat_1),
                contentDescription = "Chat Image",
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .offset(4.dp, 6.dp)
                    .clip(CircleShape)
                    .background(MaterialTheme.colorScheme.surfaceColorAtElevation(1.dp))
                    .size(20.dp)
                    .padding(4.dp),
            )
        }
    } else {
        // Branch order matters: a session with a non-persona command but a tutor still takes the
        // first branch, because `tutor != null` is enough. Its image then comes from the command's
        // iconUrl, since the command is tried first.
        when {
            // Persona or tutor chats get a cropped circular avatar, and the account drawable
            // covers loading, failure and a null URL.
            session.command?.persona == true || session.tutor != null -> AsyncImage(
                model = context.getImageRequestBuilder().run {
                    data(session.command?.iconUrl ?: session.tutor?.iconUrl)
                    crossfade(true)
                    build()
                },
                contentDescription = "",
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape),
                placeholder = painterResource(id = R.drawable.account),
                error = painterResource(id = R.drawable.account),
                fallback = painterResource(id = R.drawable.account),
                contentScale = ContentScale.Crop,
            )
            // Reached when the command is not a persona, or there is no command and no tutor but
            // there is an action. The icon comes from the command, then the action.
            session.command?.persona == false || session.action != null -> Box {
                AsyncImage(
                    model = context.getImageRequestBuilder().run {
                        data(session.command?.iconUrl ?: session.action?.iconUrl)
                        crossfade(true)
                        build()
                    },
                    contentDescription = "Profile Picture",
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(32.dp),
                )
            }
            else -> Icon(
                painter = painterResource(id = R.drawable.chat_1),
                contentDescription = "Chat Image",
                modifier = Modifier.size(32.dp),
            )
        }
    }
}
@Composable
fun ChatListLoadingLayout() {
    Column {
        Spacer(modifier = Modifier.height(16.dp))
        // Twenty placeholders roughly fill a screen while the first page loads.
        repeat(20) {
            ChatSessionCardLoading()
        }
    }
}
/**
 * One tappable summary row for a session: avatar, title, optional document name, and a footer with
 * page, persona and relative age.
 */
@Composable
fun ChatSessionCard(
    modifier: Modifier = Modifier,
    chatSession: ChatSession,
    onClick: () -> Unit,
) {
    val context = LocalContext.current
    Card(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .clickable {
                // The caller's onClick runs first, so navigation starts before the analytics event
                // is logged.
                onClick()
                AnalyticsEvent(context, "resumed_an_ai_chat")
            },
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors()
            .copy(containerColor = MaterialTheme.colorScheme.surfaceColorAtElevation(2.dp)),
        elevation = CardDefaults.cardElevation(0.dp),
        border = BorderStroke(0.1.dp, MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f)),
    ) {
        Row(
            modifier = Modifier
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ChatImage(chatSession)
            Spacer(modifier = Modifier.width(16.dp))
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = 2.dp)
            ) {
                // An empty stored title falls back to the command, then tutor, then action title,
                // and finally to a fixed placeholder string.
                var title = chatSession.title
                if (title.isEmpty())
                    title = chatSession.command?.title ?: chatSession.tutor?.title ?: chatSession.action?.title ?: "Untitled Chat"

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = title,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.titleSmall,
                    )
                    // The relevant page comes from the command when it has one; the action is
                    // consulted only when the command or its relevantPage is null. The value is
                    // lowercased so the comparison below is case-insensitive.
                    val doesChatHaveRelevantPage =
                        chatSession.command?.relevantPage?.lowercase()
                            ?: chatSession.action?.relevantPage?.lowercase()
                    // Only "pdf"-relevant sessions get the small icon beside the title, and only
                    // when a command or action icon URL exists.
                    if (doesChatHaveRelevantPage == "PDF".lowercase()) {
                        val image =
                            chatSession.command?.iconUrl ?: chatSession.action?.iconUrl
                        image?.let {
                            AsyncImage(
                                model = it,
                                contentDescription = "Profile Picture",
                                modifier = Modifier
                                    .padding(horizontal = 8.dp)
                                    .size(12.dp),
                            )
                        }
                    }
                }
                Spacer(modifier = Modifier.height(4.dp))
                // The raw params map takes precedence over the typed documentParams. The value is
                // shown with toString(), since the map's value type is not necessarily a String.
                val documentTitle =
                    chatSession.params["documentTitle"]
                        ?: chatSession.documentParams?.documentTitle
                documentTitle?.let {
                    Text(
                        text = documentTitle.toString(),
                        modifier = Modifier.fillMaxWidth(),
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                        fontSize = 11.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
                Spacer(modifier = Modifier.height(2.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    // The current page index follows the same lookup: params first, then
                    // documentParams.currentPage. When both are null, no page label is shown.
                    val cpi =
                        chatSession.params["currentPageIndex"]
                            ?: chatSession.documentParams?.currentPage
                    cpi?.let {
                        Text(
                            text = "Page $it",
                            modifier = Modifier.weight(1f),
                            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                            fontSize = 10.sp,
                        )
                    }
                    // Persona and tutor chats show the persona's name in the footer, using the
                    // same condition that ChatImage uses for its avatar.
                    if (chatSession.command?.persona == true || chatSession.tutor != null)
                        Text(
                            text = chatSession.command?.title ?: chatSession.tutor?.title ?: "",
                            modifier = Modifier.weight(1f),
                            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                            fontSize = 10.sp,
                        )
                    Text(
                        text = chatSession.createdTime.timeAgo(),
                        modifier = Modifier.weight(1f),
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                        fontSize = 10.sp,
                    )
                }
            }
        }
    }
}

/**
 * Its only content is a full-width Spacer with no height, so the card's visible size comes from
 * its border and the padding applied here.
 */
@Composable
fun ChatSessionCardLoading(modifier: Modifier = Modifier) {
    Card(
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 4.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors()
            .copy(containerColor = MaterialTheme.colorScheme.surfaceColorAtElevation(2.dp)),
        elevation = CardDefaults.cardElevation(0.dp),
        border = BorderStroke(0.1.dp, MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f)),
    ) {
        Spacer(modifier = Modifier.fillMaxWidth())
    }
}
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ChatsListScreen(
    navController: NavController,
    vm: ChatListViewModel = hiltViewModel(),
) {
    // State is collected here, so every emission recomposes the whole list, and its grouping is
    // recomputed from the new state.
    val uiState by vm.uiState.collectAsState()
    val lazyListState = rememberLazyListState()
    // Entries are consumed as either a single ChatSession or a List of sessions; anything else is
    // skipped by the type checks below.
    val groupedChatSessions = uiState.getGroupedSessions()

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = lazyListState,
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        stickyHeader {
            GradientToolbar(
                {
                    // Back navigation simply pops the NavController stack.
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                "Recent Chats with Semester A.I",
                {},
            )
        }
        // The ad is a second sticky header, added only for users who are not subscribed.
        if (uiState.user.isNotSubscribed()) {
            stickyHeader {
                NativeBannerAdLayout(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth()
                        .clip(
                            Shapes.medium,
                         )
                        .border(
                            0.1.dp,
                            MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f),
                            Shapes.medium,
                        ),
                    nativeBannerAdId = uiState.nativeBannerAdId,
                    bannerAdId = uiState.bannerAdId,
                )
            }
        }
       // Items are addressed by index and carry no keys, so animateItem has no stable identity to
       // track across changes.
       items(groupedChatSessions.size) { index ->
           val data = groupedChatSessions[index]
           if (data is ChatSession) {
               // Sessions with an empty userId take up an item slot but emit nothing.
               if (data.userId.isNotEmpty())
                   ChatSessionCard(
                       modifier = Modifier.animateItem(fadeInSpec = tween(200)),
                       chatSession = data,
                       onClick = {
                            val appDestinationForChatSession = data.appDestination.run {
                             when {
                                 // Chat page destinations are templates, so the "{sessionId}"
                                 // placeholder is filled with this session's id. Every other
                                 // destination is navigated to exactly as stored.
                                 this == ChatPageRoute.route -> ChatPageRoute.route.replace("{sessionId}", data.sessionId)
                                 else -> this
                             }
                         }
                         navController.navigate(appDestinationForChatSession)
                     },
                 )
           }
           else if (data is List<*>) {
               // A group's cards navigate to whatever route GroupSessionCards builds for the
               // tapped session.
               GroupSessionCards(chatSessions = data as List<ChatSession>, onClick = { navController.navigate(it) } )
           }
       }

        // Placeholders are appended after any loaded items, so paging shows them below the
        // existing list. They are keyed 0 to 19.
        if (uiState.isLoading)  items(20, key = { it }) {
            ChatSessionCardLoading()
        }
    }
    // Load more sessions once the list can no longer scroll forward
    LaunchedEffect(lazyListState.canScrollForward) {
        // The effect reruns each time canScrollForward changes. When it turns false, either at the
        // end of the list or because the content fits the screen, and no load is running, it calls
        // fetchChatSessions(true). isLoading is read from the state captured when the effect
        // launched.
        if (!lazyListState.canScrollForward && !uiState.isLoading) vm.fetchChatSessions(true)
    }
    // NoChatsLayout is emitted next to the LazyColumn, not in place of it, so where it appears
    // depends on the caller's layout.
    if (!uiState.isLoading && uiState.chatSessions.isEmpty())  NoChatsLayout(navController)
}

/**
 * Shows several sessions as a collapsed pile that expands in place into a bordered list. The list
 * must be non-empty, because its header reads chatSessions[0].
 */
@Composable
fun GroupSessionCards(chatSessions: List<ChatSession>, onClick: (String) -> Unit) {
    val elementCount = chatSessions.size
    // The expanded flag is remembered per composition of this group, so it resets when the item
    // leaves composition.
    var isExpanded by remember { mutableStateOf(false) }
    // The bottom padding leaves room for the offset cards in a pile. It applies only when there is
    // more than one card and the group is collapsed.
    val modifier =
        if (elementCount > 1) Modifier.padding(bottom = if (isExpanded) 0.dp else 8.dp)
        else Modifier
    // The two AnimatedVisibility blocks are driven by opposite values of isExpanded, so one
    // shrinks while the other grows.
    AnimatedVisibility(
        visible = !isExpanded,
        enter = expandVertically(tween(600)),
        exit = shrinkVertically(tween(300)),
    ) {
        // The pile is sorted oldest first, and later children of a Box draw on top, so the newest
        // card ends up in front. Offsets use integer division. With 3 cards, y steps by 12/3=4 dp
        // (0, 4, 8) and x by 8/3=2 dp (0, 2, 4). With more than 12 cards both steps become 0 and
        // the cards overlap exactly. Tapping the pile or any card in it only expands the group.
        Box(modifier = modifier.clickable { isExpanded = true }) {
            // Cards are stacked with a growing offset so the group looks like a pile
            chatSessions
                .sortedBy { it.createdTime }
                .forEachIndexed { index, data ->
                    ChatSessionCard(
                        modifier = Modifier
                            .offset(y = (12 / elementCount * index).dp)
                            .offset(x = (8 / elementCount * index).dp),
                        chatSession = data,
                        onClick = { isExpanded = true },
                    )
                }
        }
    }
    // The expanded view animates in with easing over 500 ms and collapses over 500 ms.
    AnimatedVisibility(
        visible = isExpanded,
        modifier = Modifier.padding(horizontal = 16.dp),
        enter = expandVertically(tween(500, easing = FastOutSlowInEasing)),
        exit = shrinkVertically(tween(500)),
    ) {
        Column(
            modifier = Modifier
                .border(
                    1.dp,
                    if (isExpanded) MaterialTheme.colorScheme.onSurface.copy(alpha = 0.4f) else Color.Unspecified,
                    RoundedCornerShape(12.dp),
                )
                .padding(bottom = 12.dp)
        ) {
            // The header shows the document name of chatSessions[0], which is the first session in
            // input order, not in sorted order, and is looked up through params, then
            // documentParams.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                (chatSessions[0].params["documentTitle"]
                    ?: chatSessions[0].documentParams?.documentTitle)?.let { docName ->
                    Text(
                        text = docName.toString(),
                        modifier = Modifier.fillMaxWidth(0.85f),
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f),
                        fontSize = 13.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
                // The arrow button is the only control that collapses the group again.
                IconButton(
                    onClick = { isExpanded = false },
                    modifier = Modifier.fillMaxWidth(),
                ) { Icon(imageVector = Icons.Default.KeyboardArrowUp, contentDescription = null) }
            }

            // The expanded list runs newest first, the reverse of the pile. A tap builds the route
            // as appDestination, "/" and the page index, defaulting to 0, so a stored destination
            // X with currentPageIndex 5 navigates to "X/5".
            Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                chatSessions
                    .sortedByDescending { it.createdTime }
                    .onEach { data ->
                        ChatSessionCard(
                            chatSession = data,
                            onClick = {
                                onClick(data.appDestination + "/" +  (data.params["currentPageIndex"]
                                    ?: data.documentParams?.currentPage ?: 0)
                                )
                            },
                        )
                    }
            }
        }
    }
}

/**
 * The empty state shows a remote Lottie animation, a message, and a button that opens the chat
 * page route without a session id.
 */
@Composable
private fun NoChatsLayout(navController: NavController) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LottieView(
            Modifier.size(120.dp),
            LottieCompositionSpec.Url("https://assets.example/lotties/chat-animation.json"),
        )
        Text("You have no chats")
        // The route is passed as it is, so its "{sessionId}" placeholder, if present, is not
        // replaced here as it is for list items.
        Button(
            onClick = { navController.navigate(route = ChatPageRoute.route) },
            modifier = Modifier.wrapContentSize(),
        ) { Text(text = "Start a chat") }
    }
}
