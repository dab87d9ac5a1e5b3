/*
 * Stores the arguments for a Compose call and replays them when invoked with a Composer and an
 * Integer, rendering one of three screens picked by variant. The two constructors fill the same
 * fields differently: the Modifier constructor fixes variant 1, while the ViewModel constructor
 * takes the variant from its caller. invoke() casts its generic arguments and then passes the
 * stored controller, the shared object slot, the two integers and the composer to the chosen
 * renderer.
 */
package tech.belvizo.semester.ai_actions.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import androidx.lifecycle.ViewModel;

import i4.l_2;

import kotlin.jvm.functions.Function2;

import tech.belvizo.semester.feedback.ui.ReachOutLayoutKt;
import tech.belvizo.semester.profile.ui.onboarding.NewUserOnBoardingUisKt;
import tech.belvizo.semester.profile.ui.onboarding.NewUserOnBoardingViewModel;

public final class OnboardingContentLambda implements Function2 {
    // Selects which of the merged lambda bodies invoke() runs.
    public final int variant;
    /**
     * Holds a Modifier for variant 1 and a view model for the other variants; the casts in
     * invoke() rely on that pairing.
     */
    public final Object modifierOrViewModel;
    public final l_2 controller;
    /**
     * Passed unchanged as the third argument of every renderer call, with defaultFlags as the
     * fourth.
     */
    public final int changed;
    public final int defaultFlags;

    /**
     * Always sets variant 1, so an instance built here can only render the reach-out section.
     */
    public OnboardingContentLambda(Modifier modifier, l_2 controller, int changed, int defaultFlags) {
        this.variant = 1;
        this.modifierOrViewModel = modifier;
        this.controller = controller;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        Composer composer;
        int id;
        switch (this.variant) {
            case 0:
                composer = (Composer) composerObj;
                id = (Integer) flagsObj;
                // Needs the ViewModel constructor with variant 0 and a TutorsViewModel; any other
                // view model type throws ClassCastException here.
                return TutorsScreenKt.renderTutorsScreen(this.controller, (TutorsViewModel) this.modifierOrViewModel, this.changed, this.defaultFlags, composer, id);
            case 1:
                composer = (Composer) composerObj;
                id = (Integer) flagsObj;
                return ReachOutLayoutKt.renderReachOutSection((Modifier) this.modifierOrViewModel, this.controller, this.changed, this.defaultFlags, composer, id);
            default:
                composer = (Composer) composerObj;
                id = (Integer) flagsObj;
                return NewUserOnBoardingUisKt.showNewUserOnBoardingUis(this.controller, (NewUserOnBoardingViewModel) this.modifierOrViewModel, this.changed, this.defaultFlags, composer, id);
        }
    }

    /**
     * Lets the caller choose the variant. Passing 1 would make invoke() cast a ViewModel to
     * Modifier, so this constructor goes with variant 0 or with values that reach the default
     * branch.
     */
    public OnboardingContentLambda(l_2 controller, ViewModel viewModel, int changed, int defaultFlags, int variant) {
        this.variant = variant;
        this.controller = controller;
        this.modifierOrViewModel = viewModel;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }
}
