// Local stand-in for Compose Icons, Tabler set (br.com.devsrsouza.compose.icons:tabler-icons, Android
// build not served here): the TablerIcons holder the icon extensions hang on.
package compose.icons

object TablerIcons
