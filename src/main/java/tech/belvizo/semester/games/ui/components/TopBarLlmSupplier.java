/*
 * Gives one Function0 class two uses: kind 0 treats target as an o0_2 and calls hideExitAlert,
 * while any other kind treats it as a Function0 and passes it to LLMCardUiKt.invokeClick.
 */
package tech.belvizo.semester.games.ui.components;

import H0.o0_2;

import kotlin.jvm.functions.Function0;

import tech.belvizo.semester.llm.ui.components.LLMCardUiKt;

// Shared no-argument lambda; kind selects the action on the captured target
public final class TopBarLlmSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public TopBarLlmSupplier(Object target, int kind) {
        this.kind = kind; this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return QuizPageTopBarKt.hideExitAlert((o0_2) this.target);
            default:
                return LLMCardUiKt.invokeClick((Function0) this.target);
        }
    }
}
