/*
 * Lets one class act as four different no-argument suppliers: the type passed to the constructor
 * is fixed in a final field, and each invoke() call switches on it to decide which value to
 * return.
 */
package app.jalrivio;

import functions.Function0;
import app.work.EnumDescriptors;

import java.lang.annotation.Annotation;

import tech.belvizo.semester.app.ui.components.SelectFieldKt;
import tech.belvizo.semester.chat.data.repositories.ChatRepositoryImpl;
import tech.belvizo.semester.tts.data.repositories.TtsModelsRepositoryImpl;

public final class AdvancedSyntaxValueProvider implements Function0 {
    public AdvancedSyntaxValueProvider(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        // Types 0, 1 and 2 each pick one branch; 3 and every other value, negatives included,
        // reach the default.
        switch (this.type) {
            case 0:
                return EnumDescriptors.createEnumSerializer("com.algolia.client.model.search.AdvancedSyntaxFeatures", AdvancedSyntaxFeatures.values(), new String[]{"exactPhrase", "excludeWords"}, new Annotation[][]{null, null});
            case 1:
                return SelectFieldKt.emptyAction();
            case 2:
                return ChatRepositoryImpl.createFirestoreManager();
            default:
                return TtsModelsRepositoryImpl.createFirestoreManager();
        }
    }

	public final int type;
}
