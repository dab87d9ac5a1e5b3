/*
 * Invokes one of three no-argument static calls chosen by classId, giving it the captured $item
 * cast to that call's parameter type.
 */
package tech.belvizo.semester.course.ui.components;

import tech.belvizo.semester.document.ui.cloud.components.CloudDocumentItemUiKt;
import tech.belvizo.semester.presentation.ui.components.events.PresentationScreenEventsKt;
import tech.belvizo.semester.utils.PageEventsHandler;

public final class StatsCardOrDocumentAction implements Yc.a_2 {
    public final int classId;
    public final Object $item;

    public StatsCardOrDocumentAction(Object item, int classId) {
        this.classId = classId;
        this.$item = item;
    }

    @Override
    public final Object invoke() {
        int id = this.classId;
        Object item = this.$item;
        // 0 requires a StatisticsCard, 1 a Yc.a_2, and any other id a PageEventsHandler; a
        // mismatched $item throws ClassCastException at invoke time, not at construction.
        switch (id) {
            case 0:
                return StatsCardKt.invokeCardClick((StatisticsCard) item);
            case 1:
                return CloudDocumentItemUiKt.invokeOnDownloadClick((Yc.a_2) item);
            default:
                return PresentationScreenEventsKt.completeDocumentSwipeEvent((PageEventsHandler) item);
        }
    }
}
