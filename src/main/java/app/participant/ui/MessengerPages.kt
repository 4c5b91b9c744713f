package app.participant.ui

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import cg.avenir.participant.data.AvenirApi

/** Route `messages`: the thread list; a thread opens `chat/{thread}`. */
@Composable
fun MessagingPage(api: AvenirApi, navController: NavController) {
    ThreadList(api = api, onOpen = { thread -> navController.navigate("chat/" + Uri.encode(thread)) })
}

/** Route `chat/{thread}`: one conversation; a missing thread opens support. */
@Composable
fun ChatPage(thread: String, api: AvenirApi, navController: NavController, viewModel: DashboardViewModel) {
    val conversation = thread.ifBlank { "support" }
    ChatScreen(
        api = api,
        conversationId = conversation,
        title = null,
        onSupportClick = { if (conversation != "support") navController.navigate("chat/support") },
        onBackClick = { navController.popBackStack() },
        participantNumber = viewModel.participantNumber,
    )
}
