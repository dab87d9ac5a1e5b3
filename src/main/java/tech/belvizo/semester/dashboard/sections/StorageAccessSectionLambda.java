package tech.belvizo.semester.dashboard.sections;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import tech.belvizo.semester.universities.domain.agents.UniversityResearchAgent;
import tech.belvizo.semester.universities.ui.components.UniversityResearchAgentUisKt;

/**
 * Wraps two composable calls of shape (Composer, Int), each receiving a boolean flag, two captured
 * objects, and the changed and defaults ints. The constructor used fixes kind, so callers never
 * pass it. The Function0 pair selects the storage-access branch, and the agent plus text selects
 * the university research branch.
 */
public final class StorageAccessSectionLambda implements Function2 {
    // Selects which of the merged composable lambdas this instance runs.
    public final int kind;
    public final boolean flag;
    public final Object first;
    public final Object second;
    public final int changed;
    public final int defaults;

    public StorageAccessSectionLambda(boolean flag, Function0 first, Function0 second, int changed, int defaults) {
        this.kind = 0;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        // Fields are copied to locals first. Both branches read the same five captured values, but
        // pass them in a different order.
        int kind = this.kind;
        boolean flag = this.flag;
        Object second = this.second;
        Object first = this.first;
        int defaults = this.defaults;
        int changed = this.changed;
        switch (kind) {
            case 0:
                // Here flag leads the arguments, while the agent branch passes it after its two
                // objects.
                return StorageAccessDashBoardSectionKt.p(flag, (Function0) first, (Function0) second, changed, defaults, (Composer) composerValue, ((Integer) changedValue).intValue());
            default:
                return UniversityResearchAgentUisKt.h((UniversityResearchAgent) first, (String) second, flag, changed, defaults, (Composer) composerValue, ((Integer) changedValue).intValue());
        }
    }

    /**
     * Sets kind 1, so every invocation falls to the default branch. That branch casts first to
     * UniversityResearchAgent and second to String.
     */
    public StorageAccessSectionLambda(UniversityResearchAgent universityResearchAgent, String text, boolean flag, int changed, int defaults) {
        this.kind = 1;
        this.first = universityResearchAgent;
        this.second = text;
        this.flag = flag;
        this.changed = changed;
        this.defaults = defaults;
    }
}
