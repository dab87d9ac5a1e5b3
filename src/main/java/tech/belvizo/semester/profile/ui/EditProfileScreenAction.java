/*
 * Holds every value a profile-update submit needs, and when invoke() runs, hands them unchanged to
 * EditProfileScreenKt.submitProfileUpdate and returns that call's result. The constructor and
 * invoke both use the order label, hint, value, user, tag, view model, photo, with each text value
 * followed by its change callback, so both lists must stay aligned.
 */
package tech.belvizo.semester.profile.ui;

import Yc.a_2;
import Yc.l_2;

import android.net.Uri;

import tech.belvizo.semester.core.data.models.User;

public final class EditProfileScreenAction implements a_2 {
    public final EditProfileViewModel viewModel$delegate;
    public final String value$delegate;
    public final Uri photoUri$delegate;
    public final l_2 onValueChange$delegate;
    public final String label$delegate;
    public final l_2 onLabelChange$delegate;
    public final String hint$delegate;
    public final l_2 onHintChange$delegate;
    public final String tag$delegate;
    public final User user$delegate;

    /**
     * The parameter order differs from the order the fields are declared in, so only these
     * assignments decide which field receives which argument.
     */
    public EditProfileScreenAction(String label, l_2 onLabelChange, String hint, l_2 onHintChange, String value, l_2 onValueChange, User user, String tag, EditProfileViewModel viewModel, Uri photoUri) {
        this.label$delegate = label;
        this.onLabelChange$delegate = onLabelChange;
        this.hint$delegate = hint;
        this.onHintChange$delegate = onHintChange;
        this.value$delegate = value;
        this.onValueChange$delegate = onValueChange;
        this.user$delegate = user;
        this.tag$delegate = tag;
        this.viewModel$delegate = viewModel;
        this.photoUri$delegate = photoUri;
    }

    @Override
    public final Object invoke() {
        EditProfileViewModel viewModel = this.viewModel$delegate;
        Uri uri = this.photoUri$delegate;
        return EditProfileScreenKt.submitProfileUpdate(this.label$delegate, this.onLabelChange$delegate, this.hint$delegate, this.onHintChange$delegate, this.value$delegate, this.onValueChange$delegate, this.user$delegate, this.tag$delegate, viewModel, uri);
    }
}
