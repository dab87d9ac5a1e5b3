/*
 * Orders language models by ascending cost when used to sort them.
 */
package tech.belvizo.semester.chat.ui

import tech.belvizo.semester.llm.data.LanguageModel

class LanguageModelCostComparator : Comparator<LanguageModel> {
    override fun compare(o1: LanguageModel, o2: LanguageModel): Int {
        return compareValues(o1.cost, o2.cost)
    }
}
