/*
 * Holds fixed pieces of the universities screen as composable lambdas kept in object fields, so
 * each is created once and reused instead of rebuilt on every recomposition. None reads parameters
 * or outside state, so each always draws the same content. The receiver type limits where each can
 * run: lambda_1 needs a ColumnScope, lambda_2 to lambda_4 a RowScope, and lambda_5 and lambda_6
 * need no scope.
 */
package tech.belvizo.semester.universities.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object `ComposableSingletons$UniversitiesScreenKt` {
  internal val lambda_1: @Composable ColumnScope.() -> Unit = {
    Row(
      modifier = Modifier.fillMaxWidth().padding(16.dp),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.CenterVertically,
    ) {
      Text(text = "Search for a University")
      Icon(imageVector = Icons.Filled.Search, contentDescription = "")
    }
  }

  internal val lambda_2: @Composable RowScope.() -> Unit = {
    Text(text = "Search")
  }

  internal val lambda_3: @Composable RowScope.() -> Unit = {
    Spacer(modifier = Modifier.width(16.dp))
    Text(text = "Ask AI Agent")
  }

  internal val lambda_4: @Composable RowScope.() -> Unit = {
    Text(
      text = "Request Support Team",
      fontSize = 20.sp,
    )
  }

  internal val lambda_5: @Composable () -> Unit = {
    Text(
      text = "Explore",
      fontSize = 18.sp,
      fontWeight = FontWeight.Bold,
      maxLines = 1,
    )
  }

  internal val lambda_6: @Composable () -> Unit = {
    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "")
  }
}
