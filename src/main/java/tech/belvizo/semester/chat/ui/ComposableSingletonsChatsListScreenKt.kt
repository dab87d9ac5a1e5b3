/*
 * Keeps the chats list screen's fixed composable lambdas as mutable JVM fields of a singleton
 * object, so each is created once and shared instead of being rebuilt on every call. They cover
 * icons, an empty slot, a loading list item, an empty-list message and a shimmer skeleton of a
 * session card.
 */
package tech.belvizo.semester.chat.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropUp
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import tech.belvizo.semester.app.ui.components.shimmerEffect
import androidx.compose.material.icons.automirrored.filled.ArrowBack

object `ComposableSingletons$ChatsListScreenKt` {
    @JvmField
    var lambda_1: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "")
    }

    /**
     * Draws nothing; fits anywhere a composable is required but no content is wanted.
     */
    @JvmField
    var lambda_2: @Composable () -> Unit = {}

    /**
     * The Int argument is ignored; null fade specs turn off the fade-in and fade-out of
     * animateItem.
     */
    @JvmField
    var lambda_3: @Composable LazyItemScope.(Int) -> Unit = {
        ChatSessionCardLoading(Modifier.animateItem(fadeInSpec = null, fadeOutSpec = null))
    }

    /**
     * Wrap-content sizing keeps the message only as wide as its text, plus the padding.
     */
    @JvmField
    var lambda_4: @Composable RowScope.() -> Unit = {
        Text(
            "You have no chats",
            modifier = Modifier.wrapContentSize().padding(horizontal = 16.dp, vertical = 4.dp)
        )
    }

    @JvmField
    var lambda_5: @Composable () -> Unit = {
        Icon(Icons.Filled.ArrowDropUp, contentDescription = "Minimize")
    }

    // Shimmer placeholder laid out like a chat session card
    @JvmField
    var lambda_6: @Composable ColumnScope.() -> Unit = {
        Row(modifier = Modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            // Rounded square placeholder, 32 dp a side, at the start of the row.
            Box(Modifier.size(32.dp).shimmerEffect(cornerRadius = 8.dp))
            Spacer(Modifier.width(8.dp))
            // weight(1f) gives this column all the row width left after the 32 dp box and the 8 dp
            // spacer.
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.SpaceBetween) {
                Box(Modifier.fillMaxWidth().height(15.dp).shimmerEffect(cornerRadius = 8.dp))
                Spacer(Modifier.height(4.dp))
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    // Second line: a flexible bar and a 12 dp square, both at 60% opacity.
                    Box(Modifier.weight(1f).height(10.dp).shimmerEffect(cornerRadius = 8.dp).alpha(0.6f))
                    Spacer(Modifier.width(24.dp))
                    Box(Modifier.size(12.dp).shimmerEffect(cornerRadius = 8.dp).alpha(0.6f))
                }
            }
        }
    }
}
