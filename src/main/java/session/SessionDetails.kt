/*
 * Holds a session id; equality and hashing use only that string.
 */
package session

public data class SessionDetails(val sessionId: String)
