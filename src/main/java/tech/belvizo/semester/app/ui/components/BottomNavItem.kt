/*
 * Describes the bottom bar's tabs as data; each tab pairs a label and a drawable with the route it
 * opens.
 */
package tech.belvizo.semester.app.ui.components

import androidx.annotation.DrawableRes
import tech.belvizo.semester.R
import tech.belvizo.semester.app.ui.navigation.CoursePageRoute
import tech.belvizo.semester.app.ui.navigation.DashBoardPageRoute
import tech.belvizo.semester.app.ui.navigation.OnDevicePdfsRoute
import tech.belvizo.semester.app.ui.navigation.ProfilePageRoute
import tech.belvizo.semester.app.ui.navigation.Route

/**
 * One tab of the bottom bar. The profile tab shows the user's photo instead of its icon.
 */
data class BottomNavItem(
    val name: String,
    @DrawableRes val icon: Int,
    val destination: Route,
)

/**
 * A fixed list of four tabs: home, course, on-device PDFs and profile, each with its label,
 * drawable and route.
 */
val BOTTOM_NAVIGATION_ITEMS = listOf(
    BottomNavItem("Home", R.drawable.home_nav_icon, DashBoardPageRoute),
    BottomNavItem("Course", R.drawable.course_nav_icon, CoursePageRoute),
    BottomNavItem("My PDFs", R.drawable.my_pdfs_nav_icon, OnDevicePdfsRoute),
    BottomNavItem("Profile", R.drawable.account, ProfilePageRoute),
)
