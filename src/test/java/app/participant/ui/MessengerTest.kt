package app.participant.ui

import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.participant.PrefsSessionStore
import cg.avenir.participant.data.AvenirApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.panel.PanelServer

/** The messenger against the panel stand-in: thread list with unread count, open support, send. */
@RunWith(RobolectricTestRunner::class)
class MessengerTest {
    private val rule = createAndroidComposeRule<ComponentActivity>()

    /** The app manifest declares no ComponentActivity: register it before the rule launches it. */
    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val ctx = ApplicationProvider.getApplicationContext<Context>()
            shadowOf(ctx.packageManager).addActivityIfNotPresent(ComponentName(ctx, ComponentActivity::class.java))
        }
    }).around(rule)

    private lateinit var panel: PanelServer
    private lateinit var api: AvenirApi

    @Before
    fun start() {
        panel = PanelServer.start()
        System.setProperty("avenir.panel.base", panel.url)
        api = AvenirApi(PrefsSessionStore(ApplicationProvider.getApplicationContext()))
        assertTrue(api.login("100001", "avenir2024").ok)
    }


    private fun waitFor(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun threadListOpenSupportAndSend() {
        panel.state.staffReply("100001", "Ta preuve est validée, bravo !")
        val unread = api.chatHub().threads.first { it.id == "support" }.unread
        assertTrue(unread > 0)
        val vm = DashboardViewModel(api)
        rule.setContent {
            val nav = rememberNavController()
            NavHost(nav, startDestination = "messages") {
                composable("messages") { MessagingPage(api, nav) }
                composable("chat/{thread}") { entry ->
                    ChatPage(entry.arguments?.getString("thread").orEmpty(), api, nav, vm)
                }
            }
        }
        waitFor("Support QG")
        waitFor("$unread non lu")

        rule.onAllNodes(hasText("Support QG")).onLast().performClick()
        waitFor("Ta preuve est validée, bravo !")

        rule.onAllNodes(hasSetTextAction()).onLast().performTextInput("Merci, à demain")
        rule.onAllNodes(hasClickAction()).onLast().performClick()
        // Sent: the stand-in holds it and the draft is cleared, so the text shows in the bubble only.
        rule.waitUntil(10_000) { panel.state.chat.any { it.senderNumber == "100001" && it.body == "Merci, à demain" } }
        rule.waitUntil(10_000) {
            rule.onAllNodes(hasSetTextAction() and hasText("Merci", substring = true)).fetchSemanticsNodes().isEmpty()
        }
        waitFor("Merci, à demain")
    }

    @Test
    fun deleteActionRemovesOwnMessage() {
        val sent = api.sendChat("À supprimer", "support").messages.last { it.mine }
        val readonly = mutableStateOf(false)
        val messages = mutableStateOf(listOf(sent))
        val error = mutableStateOf("")
        val loading = mutableStateOf(true)
        val target = mutableStateOf<Any?>(sent.id)
        ChatDeleteAction(sent, CoroutineScope(Dispatchers.Default), target, api, "support", readonly, messages, error, loading).invoke()
        val deadline = System.currentTimeMillis() + 10_000
        while (loading.value && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertTrue(panel.state.chat.none { it.id == sent.id })
        assertTrue(messages.value.none { it.id == sent.id } && target.value == null)
    }
}
