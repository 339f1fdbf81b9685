/*
 * Pairs a mutex value with a subscriber that stays null until assigned.
 */
package session

import r9.i_2
import wh.a_2

public data class Dependency(val mutex: a_2, var subscriber: i_2? = null)
