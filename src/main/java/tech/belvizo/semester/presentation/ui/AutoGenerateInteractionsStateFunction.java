/*
 * Captures a count and two lists, so that applyGeneratedInteractions can later be applied to
 * whatever PresentationState this function is invoked with.
 */
package tech.belvizo.semester.presentation.ui;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class AutoGenerateInteractionsStateFunction implements Function1 {
    public final int count;
    public final List items;
    /**
     * Declared as List, but the constructor accepts only an ArrayList, so the ArrayList cast in
     * invoke cannot fail.
     */
    public final List generated;

    public AutoGenerateInteractionsStateFunction(int i, List list, ArrayList arrayList) {
        this.count = i;
        this.items = list;
        this.generated = arrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        PresentationState applyGeneratedInteractions;
        applyGeneratedInteractions = PresentationViewModel$autoGenerateInteractions$1$1.applyGeneratedInteractions(this.count, this.items, (ArrayList) this.generated, (PresentationState) obj);
        return applyGeneratedInteractions;
    }
}
