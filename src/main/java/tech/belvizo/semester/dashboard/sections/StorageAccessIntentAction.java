package tech.belvizo.semester.dashboard.sections;

import access.AccessState;
import access.AccessStateImpl;

import androidx.activity.compose.ManagedActivityResultLauncher;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import android.content.Intent;

/**
 * Packages a launcher, an Intent, an access state and a MutableState into a no-argument action.
 * When invoked, it hands all four to StorageAccessDashBoardSectionKt.m.
 */
public final class StorageAccessIntentAction implements Function0 {
    public final ManagedActivityResultLauncher launcher;
    /**
     * Declared as AccessState but only ever set from the constructor's AccessStateImpl parameter,
     * so the cast in invoke cannot fail.
     */
    public final AccessState accessState;
    public final Intent intent;
    public final MutableState state;

    public StorageAccessIntentAction(ManagedActivityResultLauncher launcher, Intent intent, AccessStateImpl accessState, MutableState state) {
        this.launcher = launcher;
        this.intent = intent;
        this.accessState = accessState;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Intent intent = this.intent;
        AccessStateImpl accessStateImpl = (AccessStateImpl) this.accessState;
        return StorageAccessDashBoardSectionKt.m(this.launcher, intent, accessStateImpl, this.state);
    }
}
