/*
 * One-argument callback shared by three call sites. Kinds 0 and 1 treat the argument as u_2 and
 * forward it, with receiver as b_2 and the stored scope, to the paywall benefits-resize or profile
 * slider handler. Any other kind treats the argument as a String query for
 * TutorsScreenKt.onSearchQueryChanged, with receiver as TutorsViewModel.
 */
package tech.belvizo.semester.monetization.ui;

import H0.o0_2;

import P1.b_2;

import Yc.l_2;

import q1.u_2;

import tech.belvizo.semester.ai_actions.ui.TutorsScreenKt;
import tech.belvizo.semester.ai_actions.ui.TutorsViewModel;
import tech.belvizo.semester.profile.ui.ProfileScreenKt;

public final class ScreenRouteLambda implements l_2 {
    public final Object receiver;
    /**
     * Shared by all branches and passed unchanged as the second argument to whichever handler kind
     * selects.
     */
    public final o0_2 scope;
    public final int kind;

    public ScreenRouteLambda(Object receiver, o0_2 scope, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.scope = scope;
    }
    @Override
    public final Object invoke(Object p1) {
        // kind selects which call site this shared lambda class serves
        switch (kind) {
            case 0: {
                o0_2 this_onBenefitsResized = scope;
                u_2 it = (u_2) p1;

                return PayWallLayoutKt.onBenefitsResized((b_2) receiver, this_onBenefitsResized, it);
            }

            case 1: {
                o0_2 this_onFeatureSliderDrag = scope;
                u_2 it = (u_2) p1;

                return ProfileScreenKt.onFeatureSliderDrag((b_2) receiver, this_onFeatureSliderDrag, it);
            }

            default: {
                o0_2 this_onSearchQueryChanged = scope;
                // Only this branch expects a String; a u_2 here, or a String in the other
                // branches, throws ClassCastException.
                String query = (String) p1;

                return TutorsScreenKt.onSearchQueryChanged((TutorsViewModel) receiver,  this_onSearchQueryChanged, query);
            }
        }
    }
}
