/*
 * Holds one i4.l_2 and a kind code. A no-argument invoke passes it to the chat toolbar helper for
 * kind 0, the tools section helper for kind 1, or the help screen helper for any other kind. Each
 * branch uses a different lambda index from the one ToolbarActionSupplier uses for the same
 * screen.
 */
package tech.belvizo.semester.chat.ui.components;

import Yc.a_2;

import i4.l_2;

import tech.belvizo.semester.dashboard.sections.ToolsSectionKt;
import tech.belvizo.semester.feedback.ui.HelpKt;

public final class ToolbarSecondarySupplier implements a_2 {
    public final int kind;

    public final l_2 navigation;

    public ToolbarSecondarySupplier(l_2 navigation, int kind) {
        this.kind = kind;
        this.navigation = navigation;
    }

    // The kind chosen at construction selects which navigation callback runs.
    @Override
    public final Object invoke() {
        int kind = this.kind;
        l_2 navigation = this.navigation;
        switch (kind) {
            case 0:
                return ChatScreenToolbarKt.ChatScreenToolbar$lambda$8$lambda$5$lambda$2$lambda$0(navigation);
            case 1:
                return ToolsSectionKt.ToolsSection$lambda$20$lambda$4(navigation);
            // Any kind other than 0 or 1, such as 2 or -1, ends here.
            default:
                return HelpKt.Help$lambda$25$lambda$19(navigation);
        }
    }
}
