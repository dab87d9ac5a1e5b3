/*
 * Picks by classId one of two static calls and applies it to the invoke() argument together with
 * two objects captured at construction.
 */
package tech.belvizo.semester.course.ui.components;

import common.o0_2;
import common.p0_2;
import common.q0_2;
import common.r0_2;

import q1.u_2;

import tech.belvizo.semester.profile.ui.components.WalletSectionKt;

public final class CourseOnBoardingWalletSectionAction implements Yc.l_2 {
    public final int classId;
    public final Object $contentTransactionId;
    public final Object $walletSize;

    public CourseOnBoardingWalletSectionAction(int classId, Object contentTransactionId, Object walletSize) {
        this.classId = classId;
        this.$contentTransactionId = contentTransactionId;
        this.$walletSize = walletSize;
    }

    @Override
    public final Object invoke(Object arg) {
        int id = this.classId;
        Object walletSize = this.$walletSize;
        Object contentTransaction = this.$contentTransactionId;
        // For 0 the first captured object is cast through o0_2 to p0_2 and the second through q0_2
        // to r0_2, and both casts must succeed; any other id reads them as P1.b_2 and H0.o0_2 and
        // the argument as u_2.
        switch (id) {
            case 0:
                return CourseOnBoardingKt.createContentTransform((p0_2) (o0_2) contentTransaction, (r0_2) (q0_2) walletSize, (b0.t_2) arg);
            default:
                return WalletSectionKt.onWalletSizeChanged((P1.b_2) contentTransaction, (H0.o0_2) walletSize, (u_2) arg);
        }
    }
}
