/*
 * Returns the result of ChatEntrySection's invoke$lambda$1 on each call, with no captured state.
 */
package tech.belvizo.semester.chat.ui.components;

import Yc.a_2;

public final class ChatEntryEmptySupplier implements a_2 {
    @Override
    public final Object invoke() {
        return ChatEntrySectionKt$ChatEntrySection$1$2$2.invoke$lambda$1();
    }
}
