package tech.belvizo.semester.chat.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

// Top-level extension functions for ChatScreenViewModel

// Starts each initial load in its own coroutine
fun ChatScreenViewModel.fetchDataOnStart() {
    // Each load gets its own coroutine so they run side by side in no set order. Because
    // viewModelScope is supervised, one failing load leaves the others running.
    this.viewModelScope.launch {
        fetchData()
    }
    this.viewModelScope.launch {
        loadAiActionsOnStart()
    }
    this.viewModelScope.launch {
        streamUserOnStart()
    }
    this.viewModelScope.launch {
        loadQuestionsOnStart()
    }
    this.viewModelScope.launch {
        loadInterstitialAdOnStart()
    }

}
