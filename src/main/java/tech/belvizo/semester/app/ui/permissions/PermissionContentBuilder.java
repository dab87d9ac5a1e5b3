/*
 * Replays one of two composables with four captured arguments, and the constructor used fixes
 * which one: the String-first form sets index 0 for the location permission content, and the
 * l_2-first form sets index 1 for the contribution resource selection. Field names follow the
 * first form, so in the second form onAction holds an l_2 and items holds a List.
 */
package tech.belvizo.semester.app.ui.permissions;

import Yc.l_2;

import java.util.List;

import tech.belvizo.semester.feedback.ui.ContributionRequestScreenKt;

public final class PermissionContentBuilder implements Yc.p_2 {
    // Selects which composable this callback restarts; set by the chosen constructor.
    public final int switchIndex;
    public final l_2 onContent;
    public final Object onAction;
    public final String title;
    public final Object items;
    public final int modifierFlags;

    public PermissionContentBuilder(String title, String onAction, l_2 onContent, Yc.a_2 items, int modifierFlags) {
        // Index 0 pairs with the casts of case 0 below, which read onAction back as a String and
        // items as a Yc.a_2.
        this.switchIndex = 0;
        this.title = title;
        this.onAction = onAction;
        this.onContent = onContent;
        this.items = items;
        this.modifierFlags = modifierFlags;
    }

    public PermissionContentBuilder(l_2 onContent, l_2 onAction, String title, List items, int modifierFlags) {
        this.switchIndex = 1;
        this.onContent = onContent;
        this.onAction = onAction;
        this.title = title;
        this.items = items;
        this.modifierFlags = modifierFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        H0.j_2 composer = (H0.j_2) composerObj;
        int flags = ((Integer) flagsObj).intValue();
        // Because switchIndex is set only by the constructors, each instance's casts match the
        // types that instance stored.
        switch (this.switchIndex) {
            case 0:
                return LocationPermissionsKt.requestLocationPermissionChanged(this.title, (String) this.onAction, this.onContent, (Yc.a_2) this.items, this.modifierFlags, composer, flags);
            default:
                return ContributionRequestScreenKt.invokeResourceSelection(this.onContent, (l_2) this.onAction, this.title, (List) this.items, this.modifierFlags, composer, flags);
        }
    }
}
