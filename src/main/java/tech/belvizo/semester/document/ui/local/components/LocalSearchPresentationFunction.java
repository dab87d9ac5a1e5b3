/*
 * Captures two objects and a kind, and on a one-argument invoke feeds them, with the argument, to
 * one of three functions. Kind 0 passes a search query String with a callback and an o0_2 state to
 * onSearchQueryChanged. Kind 1 unboxes an Integer page index for selectPage.
 */
package tech.belvizo.semester.document.ui.local.components;

import H0.o0_2;

import Yc.l_2;

import android.content.Context;

import java.util.List;

import k0.K_2;

import tech.belvizo.semester.games.ui.types.loading.QuizLoadingUiKt;
import tech.belvizo.semester.presentation.ui.components.PresentationToolBarKt;

public final class LocalSearchPresentationFunction implements l_2 {
    // Selects which lambda body invoke runs.
    public final int kind;
    public final Object first;
    public final Object second;

    public LocalSearchPresentationFunction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                o0_2 state = (o0_2) this.second;
                String it = (String) value;
                return SearchLocalPdfsKt.onSearchQueryChanged((l_2) this.first, state, it);
            case 1:
                return PresentationToolBarKt.selectPage((l_2) this.first, (o0_2) this.second, ((Integer) value).intValue());
            // Any kind other than 0 or 1 reads the captured pair as a List and a Context and the
            // argument as a K_2 grid scope, building the grid with buildPreloadGrid.
            default:
                List list = (List) this.first;
                Context context = (Context) this.second;
                K_2 gridScope = (K_2) value;
                return QuizLoadingUiKt.buildPreloadGrid(list, context, gridScope);
        }
    }
}
