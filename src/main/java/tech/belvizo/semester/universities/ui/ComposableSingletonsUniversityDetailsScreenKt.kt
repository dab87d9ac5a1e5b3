/*
 * Holds constant composable lambdas for the university details screen: a search prompt row,
 * section headers and a hint for a lazy list, a shimmer placeholder, a back icon and an empty
 * slot. Each is stored once in an object field and captures nothing, so every call gives the same
 * output. Fields with a LazyItemScope receiver can run only as lazy list item content. lambda_5
 * also takes an Int, which matches the shape of per-index item content.
 */
package tech.belvizo.semester.universities.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieCompositionSpec
import tech.belvizo.semester.R
import tech.belvizo.semester.app.ui.components.CourseShimmerItem
import tech.belvizo.semester.app.ui.components.LottieText
import tech.belvizo.semester.app.ui.components.LottieTextRow

object `ComposableSingletons$UniversityDetailsScreenKt` {
  internal val lambda_1: @Composable ColumnScope.() -> Unit = {
    Row(
      modifier = Modifier.fillMaxWidth().padding(16.dp),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.CenterVertically,
    ) {
      Text(text = "Search for your course")
      Icon(imageVector = Icons.Filled.Search, contentDescription = "")
    }
  }

  internal val lambda_2: @Composable LazyItemScope.() -> Unit = {
    Column {
      LottieTextRow(
        lottieText = LottieText(
          LottieCompositionSpec.RawRes(R.raw.ai_twinkle),
          "AI Suggested Courses",
          24,
          13,
        ),
      )

      Spacer(modifier = Modifier.height(8.dp))

      // Half opacity marks this instruction as secondary to the header above it.
      Text(
        text = "Click on any of the courses to Edit or Save the course",
        modifier = Modifier.alpha(0.5f),
        style = MaterialTheme.typography.bodySmall,
      )
    }
  }

  internal val lambda_3: @Composable LazyItemScope.() -> Unit = {
    Column {
      Text(
        text = "Other Courses",
        style = MaterialTheme.typography.titleSmall.copy(fontWeight = FontWeight.Bold),
      )
    }
  }

  internal val lambda_4: @Composable LazyItemScope.() -> Unit = {
    Text(
      text = "Press search for more courses",
      modifier = Modifier.fillMaxWidth(),
      textAlign = TextAlign.Center,
    )
  }

  /**
   * The Int argument is ignored, so every call draws the same CourseShimmerItem whatever value is
   * passed.
   */
  internal val lambda_5: @Composable LazyItemScope.(Int) -> Unit = {
    CourseShimmerItem()
  }

  internal val lambda_6: @Composable () -> Unit = {
    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "")
  }

  /**
   * Draws nothing, so passing it fills a content slot with nothing visible.
   */
  internal val lambda_7: @Composable () -> Unit = {}
}
