/*
 * Wraps the shared deleteFile helper for the PDF toolbar and supplies the navigation controller's
 * navigateUp as its callback.
 */
package tech.belvizo.semester.pdf_reader.ui.components.toolbar

import android.content.Context
import android.net.Uri

import androidx.activity.compose.ManagedActivityResultLauncher

import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest

import androidx.navigation.NavController

import tech.belvizo.semester.utils.deleteFile

/**
 * The bound reference navController::navigateUp is passed as a function value, so navigation
 * happens only if deleteFile invokes it.
 */
internal suspend fun deleteDocumentAndNavigate(context: Context, uri: Uri, deleteLauncher: ManagedActivityResultLauncher<IntentSenderRequest, ActivityResult>, navController: NavController) {
    deleteFile(context, uri, deleteLauncher, navController::navigateUp)
}
