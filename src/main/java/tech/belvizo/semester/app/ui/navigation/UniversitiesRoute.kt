/*
 * Fixed-route destination for the universities page, with no path placeholders to fill.
 */
package tech.belvizo.semester.app.ui.navigation

data object UniversitiesRoute : Route("UniversitiesPage")
