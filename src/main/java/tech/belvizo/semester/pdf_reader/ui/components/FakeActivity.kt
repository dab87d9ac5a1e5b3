/*
 * Declares an Activity subclass with no members or overrides.
 */
package tech.belvizo.semester.pdf_reader.ui.components

import android.app.Activity

class FakeActivity : Activity()
