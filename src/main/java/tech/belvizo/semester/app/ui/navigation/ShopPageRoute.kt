/*
 * Shop destination whose invoke swaps the placeholder, so invoke(true) yields "ShopPage/true".
 */
package tech.belvizo.semester.app.ui.navigation

data object ShopPageRoute : Route(
    route = "ShopPage/{highlightFreeCoins}",
) {
    operator fun invoke(highlightFreeCoins: Boolean = false) = route.replace(
        "{highlightFreeCoins}",
        highlightFreeCoins.toString(),
    )
}
