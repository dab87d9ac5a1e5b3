package tech.belvizo.semester.pdf_reader.ui.components.toolbar

import android.content.Context
import android.net.Uri

import e.m_2

import g.a_2
import g.j_2

import i4.l_2

import tech.belvizo.semester.utils.deleteFile

/**
 * Hands navigateUp to deleteFile as its callback instead of navigating here directly.
 */
internal suspend fun deleteDocumentAndNavigate(context: Context, uri: Uri, deleteLauncher: m_2<j_2, a_2>, navController: l_2) {
    deleteFile(context, uri, deleteLauncher, navController::navigateUp)
}
