package com.syleto.core.telnefen.ui.viewmodel

/** The state of the TelneFen screen; TelneFenViewModel builds it on first read. */
class TelneFenViewState
