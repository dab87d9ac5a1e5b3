/*
 * Defines the closed set of app events for the presentation screen: two swipe-to-scroll signals,
 * each printing its own name.
 */
package tech.belvizo.semester.presentation.ui

import tech.belvizo.semester.utils.AppEvent

sealed class EventsPresentationScreen : AppEvent{
    data object SwipeToScrollDocument : EventsPresentationScreen(){
        override fun toString() = "SwipeToScrollDocument"
    }
    data object SwipeToScrollInteractions : EventsPresentationScreen(){
        override fun toString() = "SwipeToScrollInteractions"
    }

}
