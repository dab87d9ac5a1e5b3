/*
 * Dagger Factory that supplies the CourseUnitViewModel key string. The static provide reads it
 * from CourseUnitViewModel_HiltModules$KeyModule and null-checks it, and get delegates there.
 * create hands out one shared instance kept in a nested holder class.
 */
package tech.belvizo.semester.course_unit.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourseUnitViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
    public static CourseUnitViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.getInstance();
    }

    public static String provide() {
        String s = CourseUnitViewModel_HiltModules$KeyModule.provide();
        // Throws if the module ever returns null, so a broken provider fails here instead of
        // passing null into the graph.
        Preconditions.checkNotNullFromProvides(s);
        return s;
    }

    @Override
    public String get() {
        return provide();
    }

    /**
     * The holder idiom creates INSTANCE only when the holder class is first touched, and
     * class-initialisation rules make that creation happen once across threads.
     */
    public static final class InstanceHolder {
        private static final CourseUnitViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CourseUnitViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }

        public static CourseUnitViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
            return INSTANCE;
        }
    }
}
