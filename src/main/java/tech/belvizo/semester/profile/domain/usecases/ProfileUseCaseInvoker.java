/*
 * Binds a target object and a kind number so that invoke(obj) calls one static method chosen by
 * kind. Kind 0 casts the target to FirebaseUser and obj to EmailVerificationState. Every other
 * kind casts them to University and UniversitySearchAgentState, so a target that does not match
 * its kind throws ClassCastException.
 */
package tech.belvizo.semester.profile.domain.usecases;

import Yc.l_2;

import com.google.firebase.auth.FirebaseUser;

import tech.belvizo.semester.universities.data.models.University;
import tech.belvizo.semester.universities.domain.agents.UniversityResearchAgent;
import tech.belvizo.semester.universities.domain.agents.UniversitySearchAgentState;

public final class ProfileUseCaseInvoker implements l_2 {
    public final int kind;
    public final Object target;

    public ProfileUseCaseInvoker(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return EmailVerificationUseCaseImpl.userToVerificationState((FirebaseUser) this.target, (EmailVerificationState) obj);
            default:
                return UniversityResearchAgent.mergeScrapedUniversityInfo((University) this.target, (UniversitySearchAgentState) obj);
        }
    }
}
