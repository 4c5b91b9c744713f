package app.participant.ui

import cg.avenir.participant.data.AvenirApi

class ChatMessageSender(private val api: AvenirApi,private val message: String){
    /**
     * Returns whatever api.sendChat returns; failures propagate to the caller.
     */
    suspend fun send() = api.sendChat(message)
}
