/*
 * Captures one document type string and the state holder it belongs in, so that a no-argument
 * invoke writes that type through SelectDocumentTypeLayoutKt.setSelectedDocumentType. Each option
 * can get its own instance bound to its own type.
 */
package tech.belvizo.semester.pdf_reader.ui.components.share;

import H0.o0_2;

import Yc.a_2;

public final class SelectDocumentTypeInvoker implements a_2 {

    public final String documentType;

    public final o0_2 selectedTypeState;

    public SelectDocumentTypeInvoker(String documentType, o0_2 selectedTypeState) {
        this.documentType = documentType;
        this.selectedTypeState = selectedTypeState;
    }

    @Override
    public final Object invoke() {
        return SelectDocumentTypeLayoutKt.setSelectedDocumentType(this.selectedTypeState, this.documentType);
    }
}
