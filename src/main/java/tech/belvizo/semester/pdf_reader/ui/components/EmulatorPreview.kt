package tech.belvizo.semester.pdf_reader.ui.components

import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview

/**
 * Previews a composable on a full phone screen with the system bars, as on an emulator.
 */
@Preview(showSystemUi = true, device = Devices.PIXEL_4)
annotation class EmulatorPreview
