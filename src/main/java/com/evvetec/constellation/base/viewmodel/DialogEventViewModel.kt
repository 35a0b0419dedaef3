/*
 * Relays dialog events through a SharedFlow with no replay, so only collectors already active
 * receive each event.
 */
package com.evvetec.constellation.base.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evvetec.constellation.base.event.AbstractDialogEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class DialogEventViewModel : ViewModel() {

    private val _eventFlow = MutableSharedFlow<AbstractDialogEvent>()
    val eventFlow: SharedFlow<AbstractDialogEvent> = _eventFlow.asSharedFlow()

    fun sendEvent(event: AbstractDialogEvent) {
        // emit can suspend, so it runs in viewModelScope and sendEvent returns at once.
        viewModelScope.launch {
            _eventFlow.emit(event)
        }
    }

}
