/*
 * Shares one Function2 class between two Compose bodies that each take a single Function0. With
 * lambdaId 0 the stored callback goes to CourseOnBoardingKt.invokeJustImagineIf. With any other id
 * it goes to CheckDocumentShareProgressInNotificationAreaDialogKt.renderCheckDocumentShareDialog.
 * Both also get the stored $$changed value, the Composer and the incoming int.
 */
package tech.belvizo.semester.course.ui.components;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import tech.belvizo.semester.pdf_reader.ui.components.share.CheckDocumentShareProgressInNotificationAreaDialogKt;

public final class CourseOnBoardingOrShareProgressLambda implements Function2 {
    // Picks which lambda body this instance runs.
    public final int lambdaId;
    public final Function0 $onDismiss;
    public final int $$changed;

    /**
     * Here the id is the second int and the callback comes last, unlike the sibling classes in
     * this package.
     */
    public CourseOnBoardingOrShareProgressLambda(int i, int i2, Function0 function0) {
        this.lambdaId = i2;
        this.$onDismiss = function0;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The same cast and unboxing happens whatever the id, and a null second argument throws
        // NullPointerException.
        switch (this.lambdaId) {
            case 0:
                return invoke((Composer) obj, ((Integer) obj2).intValue());
            default:
                return invoke((Composer) obj, ((Integer) obj2).intValue());
        }
    }

    public final Object invoke(Composer composer, int i) {
        switch (this.lambdaId) {
            case 0:
                return CourseOnBoardingKt.invokeJustImagineIf(this.$onDismiss, this.$$changed, composer, i);
            default:
                return CheckDocumentShareProgressInNotificationAreaDialogKt.renderCheckDocumentShareDialog(this.$onDismiss, this.$$changed, composer, i);
        }
    }
}
