/*
 * Wraps one i4.l_2 so that a no-argument invoke can call one of four helpers, chosen by kind. Kind
 * 0 is the chat toolbar, kind 1 the tools section, kind 2 the shop header, and any other kind the
 * profile top bar. Only the selected helper changes between instances, and every branch gets the
 * same captured value.
 */
package tech.belvizo.semester.chat.ui.components;

import Yc.a_2;

import i4.l_2;

import tech.belvizo.semester.dashboard.sections.ToolsSectionKt;
import tech.belvizo.semester.monetization.ui.components.ShopHeaderSectionKt;
import tech.belvizo.semester.profile.ui.EditProfileScreenKt;

public final class ToolbarActionSupplier implements a_2 {
    public final int kind;

    public final l_2 navigation;

    /**
     * The kind is passed last here, after the object it applies to.
     */
    public ToolbarActionSupplier(l_2 navigation, int kind) {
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
                return ChatScreenToolbarKt.ChatScreenToolbar$lambda$8$lambda$5$lambda$2$lambda$1(navigation);
            case 1:
                return ToolsSectionKt.ToolsSection$lambda$20$lambda$1(navigation);
            case 2:
                return ShopHeaderSectionKt.ShopHeaderSection$lambda$3$lambda$1(navigation);
            // Catches kind 3 and any other value outside 0 to 2.
            default:
                return EditProfileScreenKt.ProfileScreenTopBar$lambda$38$lambda$35$lambda$32$lambda$31(navigation);
        }
    }
}
