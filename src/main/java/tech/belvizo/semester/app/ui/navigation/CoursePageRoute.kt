/*
 * Declares the fixed MyCourses route, which takes no path arguments.
 */
package tech.belvizo.semester.app.ui.navigation

data object CoursePageRoute : Route("MyCourses")
