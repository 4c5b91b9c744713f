/*
 * Carries the HTTP status code alongside the message shown to users.
 */
package cg.avenir.participant.data

class AvenirApiException(val statusCode: Int, message: String) : Exception(message)
