/*
 * Builds one combined transition effect from optional enter, exit and return transition providers,
 * all of which share the same fragment and shared-element state. `build` creates a result for each
 * provider that is present. It then picks a target origin according to the current phase and hands
 * that origin to the return action. The three results are packed into one `CombinedEffect`.
 */
package common;

import motion.Transition;
import targets.TransitionTarget;

public final class TransitionPair implements TransitionSource {
    public final Transition.Provider enterTransition;
    public final Transition.Provider exitTransition;
    public final FragmentState fragmentState;
    public final Transition.Provider returnTransition;
    public final SharedElementState sharedElementState;
    /**
     * Must be non-null: `build` reads its state on every call, while the three providers may each
     * be null.
     */
    public final Transition transitionCallback;

    public TransitionPair(Transition.Provider enterTransition, Transition.Provider exitTransition, Transition transitionCallback, FragmentState fragmentState, SharedElementState sharedElementState, Transition.Provider returnTransition) {
        this.enterTransition = enterTransition;
        this.exitTransition = exitTransition;
        this.transitionCallback = transitionCallback;
        this.fragmentState = fragmentState;
        this.sharedElementState = sharedElementState;
        this.returnTransition = returnTransition;
    }

    @Override // common.TransitionSource
    public final effects.CombinedEffect build() {
        Transition.Provider.Result enterResult;
        Transition.Provider enterProvider = this.enterTransition;
        FragmentState fragmentState = this.fragmentState;
        SharedElementState sharedElementState = this.sharedElementState;
        Transition.Provider.Result returnResult = null;
        if (enterProvider != null) {
            // The enter action and its state lambda receive the same two state objects, so both
            // read one shared view.
            enterResult = enterProvider.create(new FragmentEnterAction(fragmentState, sharedElementState), new enter.EnterStateLambda(1, fragmentState, sharedElementState));
        } else {
            enterResult = null;
        }
        Transition.Provider exitProvider = this.exitTransition;
        Transition.Provider.Result exitResult = exitProvider != null ? exitProvider.create(new FragmentExitAction(fragmentState, sharedElementState), new exit.ExitStateLambda(1, fragmentState, sharedElementState)) : null;
        // Before entering, the fragment side's target wins; otherwise the shared element side's does.
        TransitionTarget transitionTarget = null;
        // If neither side has a target, `transitionTarget` stays null and the return action
        // receives null.
        if (this.transitionCallback.state.getValue() == TransitionPhase.PreEnter) {
            TransitionInfo fragmentInfo = fragmentState.getData().target;
            if (fragmentInfo != null) {
                transitionTarget = new TransitionTarget(fragmentInfo.origin);
            } else {
                TransitionInfo sharedInfo = sharedElementState.getData().target;
                if (sharedInfo != null) {
                    transitionTarget = new TransitionTarget(sharedInfo.origin);
                }
            }
        } else {
            TransitionInfo sharedInfo = sharedElementState.getData().target;
            if (sharedInfo != null) {
                transitionTarget = new TransitionTarget(sharedInfo.origin);
            } else {
                TransitionInfo fragmentInfo = fragmentState.getData().target;
                if (fragmentInfo != null) {
                    transitionTarget = new TransitionTarget(fragmentInfo.origin);
                }
            }
        }
        // The return result is created last because `ReturnAction` captures the target resolved
        // above.
        Transition.Provider returnProvider = this.returnTransition;
        if (returnProvider != null) {
            returnResult = returnProvider.create(ReturnPhase.INSTANCE, new ReturnAction(transitionTarget, fragmentState, sharedElementState));
        }
        // Results are passed in enter, exit, return order, together with the constant 1.
        return new effects.CombinedEffect(enterResult, exitResult, returnResult, 1);
    }
}
