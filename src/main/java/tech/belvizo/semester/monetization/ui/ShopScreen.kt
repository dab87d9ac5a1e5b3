/*
 * Shows the shop by collecting the view model's state into ShopLayout, with a coins-received
 * overlay drawn over it in one Box. Product clicks start a purchase with the current context,
 * reward clicks go to onRewardClick, and dismissal resets coinsReceived to zero.
 */
package tech.belvizo.semester.monetization.ui

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import tech.belvizo.semester.monetization.ui.components.CoinsReceivedLayout

@Composable
fun ShopScreen(
    navController: NavController,
    highlightFreeCoins: Boolean = false,
    model: ShopScreenViewModel = hiltViewModel()
) {
    // Collection runs only while the lifecycle is at least STARTED, so updates made in the
    // background appear on return.
    val state by model.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
        // highlightFreeCoins comes from state, not the parameter, so the first frame uses the
        // state's value until the effect below runs.
        ShopLayout(
            products = state.products,
            onProductClick = { model.purchaseProduct(context, it) },
            navController = navController,
            highlightFreeCoins = state.highlightFreeCoins,
            tutorsAndActions = state.tutorsAndActions,
            rewards = state.rewards,
            onRewardClick = model::onRewardClick
        )
        // Declared after ShopLayout, so it is drawn above it.
        CoinsReceivedLayout(
            coinsReceived = state.coinsReceived,
            modifier = Modifier.align(Alignment.Center),
            onDismiss = {
                model.updateState {
                    copy(coinsReceived = 0)
                }
            }
        )
    }
    // Push the navigation argument into the view model state once
    LaunchedEffect(Unit) {
        // Because the key is Unit, a later change to the highlightFreeCoins argument is not copied
        // into state while this screen stays composed.
        model.updateState {
            copy(highlightFreeCoins = highlightFreeCoins)
        }
    }
}
