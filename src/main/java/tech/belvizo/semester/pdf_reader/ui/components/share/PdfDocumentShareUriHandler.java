/*
 * Holds a Context and a result callback so that a Uri arriving through the one-argument invoke is
 * passed, together with both, to SelectPdfDocumentToShareLayoutKt.onPdfUriPicked. The argument
 * must be a Uri, or the cast throws.
 */
package tech.belvizo.semester.pdf_reader.ui.components.share;

import Yc.l_2;

import android.content.Context;
import android.net.Uri;

public final class PdfDocumentShareUriHandler implements l_2 {

    public final Context context;

    public final l_2 onResult;

    /**
     * The callback comes first in the parameter list but is assigned second; both fields are final
     * and set only here.
     */
    public PdfDocumentShareUriHandler(l_2 onResult, Context context) {
        this.context = context;
        this.onResult = onResult;
    }

    @Override
    public final Object invoke(Object uri) {
        return SelectPdfDocumentToShareLayoutKt.onPdfUriPicked(this.context, this.onResult, (Uri) uri);
    }
}
