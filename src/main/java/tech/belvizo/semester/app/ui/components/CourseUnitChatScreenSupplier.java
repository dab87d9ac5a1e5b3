/*
 * Defers one of two actions until invoke(). Kind 0 calls CourseUnitsItemKt.invokeOnClick with
 * first as an l_2 and second as a CourseUnit. Any other kind calls ChatScreenKt.showAdAndUpdate
 * with first as a ChatScreenViewModel and second as a Context.
 */
package tech.belvizo.semester.app.ui.components;

import Yc.l_2;

import android.content.Context;

import tech.belvizo.semester.chat.ui.ChatScreenKt;
import tech.belvizo.semester.chat.ui.ChatScreenViewModel;
import tech.belvizo.semester.course_unit.data.models.CourseUnit;

public final class CourseUnitChatScreenSupplier implements Yc.a_2 {
    // Selects which wrapped call invoke() makes.
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Kind comes first in this constructor; both stored objects are cast only when invoke() runs.
     */
    public CourseUnitChatScreenSupplier(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return CourseUnitsItemKt.invokeOnClick((l_2) this.first, (CourseUnit) this.second);
            default:
                return ChatScreenKt.showAdAndUpdate((ChatScreenViewModel) this.first, (Context) this.second);
        }
    }
}
