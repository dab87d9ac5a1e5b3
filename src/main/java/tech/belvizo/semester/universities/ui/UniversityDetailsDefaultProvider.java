/*
 * Returns whatever UniversityDetailsScreenKt$UniversityDetails$1.provideDefault produces each time
 * it is invoked.
 */
package tech.belvizo.semester.universities.ui;

import Yc.a_2;

public final class UniversityDetailsDefaultProvider implements a_2 {
    @Override
    public final Object invoke() {
        Object itemId$delegate = UniversityDetailsScreenKt$UniversityDetails$1.provideDefault();
        return itemId$delegate;
    }
}
