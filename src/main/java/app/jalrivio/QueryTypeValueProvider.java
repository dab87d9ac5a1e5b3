/*
 * Serves as a three-way no-argument supplier: the final type set in the constructor decides
 * whether invoke() returns a QueryType enum serializer, the ProfilePageRoute serializer or the
 * result of WelcomeToCourseAnimationKt.noOpFinish().
 */
package app.jalrivio;

import functions.Function0;
import app.work.EnumDescriptors;

import java.lang.annotation.Annotation;

import tech.belvizo.semester.app.ui.navigation.ProfilePageRoute;
import tech.belvizo.semester.course.ui.components.WelcomeToCourseAnimationKt;

public final class QueryTypeValueProvider implements Function0 {

    public final int type;

    public QueryTypeValueProvider(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        // Only 0 and 1 are matched; 2 and every other value take the default branch.
        switch (this.type) {
            case 0:
                return EnumDescriptors.createEnumSerializer("com.algolia.client.model.search.QueryType", QueryType.values(), new String[]{"prefixLast", "prefixAll", "prefixNone"}, new Annotation[][]{null, null, null});
            case 1:
                return ProfilePageRoute.createSerializer7();
            default:
                return WelcomeToCourseAnimationKt.noOpFinish();
        }
    }
}
