/*
 * Keeps every argument of one select text field call and replays it on demand. invoke adds its own
 * two arguments and forwards the lot, in constructor order, to recomposeSelectTextField.
 */
package tech.belvizo.semester.app.ui.components;

import H0.j_2;

import Yc.a_2;
import Yc.l_2;
import Yc.p_2;

import androidx.compose.ui.e_2;

import java.util.List;

public final class SelectFieldLambda implements p_2 {
    public final int changedFlags;
    public final int defaultFlags;
    public final String selected;
    public final List options;
    public final e_2 modifier;
    public final boolean enabled;
    public final String label;
    public final String placeholder;
    public final a_2 onClick;
    public final l_2 onSelect;

    /**
     * The eight field values come first and the two flag ints last, which matches the order they
     * are passed on in invoke.
     */
    public SelectFieldLambda(String selected, List options, e_2 modifier, boolean enabled, String label, String placeholder, a_2 onClick, l_2 onSelect, int changedFlags, int defaultFlags) {
        this.selected = selected;
        this.options = options;
        this.modifier = modifier;
        this.enabled = enabled;
        this.label = label;
        this.placeholder = placeholder;
        this.onClick = onClick;
        this.onSelect = onSelect;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Throws ClassCastException if the second argument is not an Integer, or
        // NullPointerException on unboxing if it is null.
        int intValue = ((Integer) p2).intValue();
        // The stored values are passed exactly as captured, so each replay sees the values from
        // construction time.
        return SelectFieldKt.recomposeSelectTextField(this.selected, this.options, this.modifier, this.enabled, this.label, this.placeholder, this.onClick, this.onSelect, this.changedFlags, this.defaultFlags, (j_2) p1, intValue);
    }
}
