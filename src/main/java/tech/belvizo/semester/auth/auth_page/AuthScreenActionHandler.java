/*
 * Bundles a case number with two captured objects. On invoke, it casts both captures and the
 * argument to the types the chosen case needs. It then forwards them to a function in the
 * registration, card-flipping game, shop, TTS model selection or universities code.
 */
package tech.belvizo.semester.auth.auth_page;

import H0.o0_2;

import N5.k;

import Yc.l_2;

import android.content.Context;

import q1.u_2;

import se.J_2;

import tech.belvizo.semester.games.domain.game_controllers.MultipleChoiceQuizGameController;
import tech.belvizo.semester.games.ui.types.CardFlippingGameUiKt;
import tech.belvizo.semester.monetization.ui.ShopScreenKt;
import tech.belvizo.semester.monetization.ui.ShopScreenViewModel;
import tech.belvizo.semester.tts.ui.ChatConfigTtsModelSelectionUiKt;
import tech.belvizo.semester.universities.ui.UniversitiesScreenKt;

// Dispatches to one of several single-argument lambda bodies selected by index; the captured values' types depend on the index.
public final class AuthScreenActionHandler implements l_2 {
    public final int index;
    public final Object first;
    public final Object second;

    /**
     * Nothing here checks that first and second match the index; a mismatch shows up only as a
     * ClassCastException when invoke runs.
     */
    public AuthScreenActionHandler(int i, Object obj, Object obj2) {
        this.index = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                {
                    // The argument is unboxed, so a null here throws NullPointerException.
                    int intValue = (Integer) obj;
                    return RegistrationPageKt.registrationSelectionAction((B1.b_2) this.first, (Context) this.second, intValue);
                }
            case 1:
                {
                    // In cases 1 and 3 the second capture is an o0_2 state, while the type of the
                    // first capture differs per case.
                    o0_2 state = (o0_2) this.second;
                    String text = (String) obj;
                    return CardFlippingGameUiKt.cardFlippingTextAction((MultipleChoiceQuizGameController) this.first, state, text);
                }
            case 2:
                {
                    Context context = (Context) this.second;
                    k item = (k) obj;
                    return ShopScreenKt.shopScreenAction((ShopScreenViewModel) this.first, context, item);
                }
            case 3:
                {
                    o0_2 state = (o0_2) this.second;
                    u_2 value = (u_2) obj;
                    return ChatConfigTtsModelSelectionUiKt.ttsModelSelectionAction((P1.b_2) this.first, state, value);
                }
            // Any index outside 0 to 3 lands here, and the raw argument is passed on uncast.
            default:
                return UniversitiesScreenKt.universitiesScreenAction((J_2) this.first, (U9.J_2) this.second, obj);
        }
    }
}
