/*
 * Supplies one of three values through invoke(), chosen by the type fixed at construction; the
 * enum serializer branch passes a serial name, the AlternativesAsExact constants and three names
 * with one null annotation slot per name.
 */
package app.jalrivio;

import functions.Function0;
import app.work.EnumDescriptors;

import java.lang.annotation.Annotation;

import tech.belvizo.semester.app.ui.components.SelectFieldKt;
import tech.belvizo.semester.chat.data.repositories.ChatRepositoryImpl;

public final class AlternativesAsExactValueProvider implements Function0 {
    public AlternativesAsExactValueProvider(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        // Any type other than 0 or 1, such as 7, returns the result of fetchCurrentUser().
        switch (this.type) {
            case 0:
                return EnumDescriptors.createEnumSerializer("com.algolia.client.model.search.AlternativesAsExact", AlternativesAsExact.values(), new String[]{"ignorePlurals", "singleWordSynonym", "multiWordsSynonym"}, new Annotation[][]{null, null, null});
            case 1:
                return SelectFieldKt.createExpandedState();
            default:
                return ChatRepositoryImpl.fetchCurrentUser();
        }
    }

	public final int type;
}
