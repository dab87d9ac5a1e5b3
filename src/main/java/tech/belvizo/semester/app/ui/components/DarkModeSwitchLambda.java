/*
 * Captures an action, a checked flag and an int, and on invoke(j_2, Integer) passes them, with the
 * unboxed integer, to DarkModeSwitchKt.updateThemeSwitch.
 */
package tech.belvizo.semester.app.ui.components;

import H0.j_2;

import Yc.p_2;

public final class DarkModeSwitchLambda implements p_2 {
    public final boolean checked;
    public final Yc.a_2 action;
    public final int changed;

    /**
     * Constructor order (changed, action, checked) is the reverse of the order invoke() passes
     * them in.
     */
    public DarkModeSwitchLambda(int changed, Yc.a_2 action, boolean checked) {
        this.checked = checked;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        j_2 composer = (j_2) obj;
        int intValue = ((Integer) obj2).intValue();
        boolean z = this.checked;
        return DarkModeSwitchKt.updateThemeSwitch(this.action, z, this.changed, composer, intValue);
    }
}
