/*
 * Serves as a six-way no-argument supplier: invoke() switches on the constructor's type and either
 * calls a factory or, for type 1, returns the ValueHolder.INSTANCE field as is.
 */
package app.jalrivio;

import functions.Function0;
import instances.ValueHolder;
import app.work.EnumDescriptors;

import java.lang.annotation.Annotation;

import tech.belvizo.semester.ai_actions.ui.components.AiActionCardKt;
import tech.belvizo.semester.app.ui.navigation.ChatsListPageRoute;
import tech.belvizo.semester.core.data.repositories.UserRepositoryImp;
import tech.belvizo.semester.feedback.data.repositories.FeedbackRepositoryImpl;

public final class AroundRadiusValueProvider implements Function0 {
    public AroundRadiusValueProvider(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        // Types 0 to 4 match a case each; 5 or any unlisted value goes to
        // FeedbackRepositoryImpl.newFirestoreManager().
        switch (this.type) {
            case 0:
                // The single name "all" is paired with a single null annotation slot, keeping both
                // arrays one entry long.
                return EnumDescriptors.createEnumSerializer("com.algolia.client.model.search.AroundRadiusAll", AroundRadius.values(), new String[]{"all"}, new Annotation[][]{null});
            case 1:
                return ValueHolder.INSTANCE;
            case 2:
                return AiActionCardKt.emptyCallback();
            case 3:
                return ChatsListPageRoute.createSerializer2();
            case 4:
                return UserRepositoryImp.createFirestoreManager();
            default:
                return FeedbackRepositoryImpl.newFirestoreManager();
        }
    }

	public final int type;
}
