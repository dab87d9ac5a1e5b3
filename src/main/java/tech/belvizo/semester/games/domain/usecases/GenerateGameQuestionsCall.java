/*
 * Captures a content map, a content list, two integers and an extra list so that
 * GenerateGameQuestionsUseCase.isEnoughContent can run later through the no-argument invoke,
 * returning whatever that check returns.
 */
package tech.belvizo.semester.games.domain.usecases;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

// Deferred call to GenerateGameQuestionsUseCase.isEnoughContent with the captured values
public final class GenerateGameQuestionsCall implements Function0 {
    public final Map contentMap;
    public final List contentList;
    public final int firstValue;
    public final int secondValue;
    public final List extraList;

    public GenerateGameQuestionsCall(LinkedHashMap contentMap, ArrayList contentList, int firstValue, int secondValue, ArrayList extraList) {
        this.contentMap = contentMap; this.contentList = contentList; this.firstValue = firstValue; this.secondValue = secondValue; this.extraList = extraList;
    }

    @Override
    public final Object invoke() {
        // The fields are typed as Map and List, but they are final and set only by the constructor
        // from a LinkedHashMap and ArrayLists, so these downcasts cannot fail.
        LinkedHashMap contentMap = (LinkedHashMap) this.contentMap;
        ArrayList contentList = (ArrayList) this.contentList;
        ArrayList extraList = (ArrayList) this.extraList;
        return GenerateGameQuestionsUseCase.isEnoughContent(contentMap, contentList, firstValue, secondValue, extraList);
    }
}
