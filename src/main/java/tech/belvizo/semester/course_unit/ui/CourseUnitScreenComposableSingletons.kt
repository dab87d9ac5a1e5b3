/*
 * Holds Compose content lambdas as single shared instances, so the course unit screen can reuse
 * its add-resource icon block instead of building a new lambda each time.
 */
package tech.belvizo.semester.course_unit.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object CourseUnitScreenComposableSingletons {

    internal val addResourceIcon: @Composable () -> Unit = {
        Icon(Icons.Default.Add, contentDescription = "Add a resource")
    }
    /**
     * Emits nothing when invoked.
     */
    internal val lambda2: @Composable () -> Unit = {
    }
}
