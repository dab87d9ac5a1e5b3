/*
 * Dispatches a composer call to IconTextRowKt.sitrPreviewContent when caseId is 0 and to
 * DocumentInfoBottomSheetKt.previewDocumentInfo for any other value. Both receive the captured
 * changed value and the unboxed flag.
 */
package tech.belvizo.semester.app.ui.components;

import H0.Composer;

import Yc.Function2;

import tech.belvizo.semester.pdf_reader.ui.components.DocumentInfoBottomSheetKt;

public final class TwoWayComposableLambda implements Function2 {
  public final int caseId;
  public final int changed;

  @Override // Yc.Function2
  public final Object invoke(Object composerArg, Object flagsArg) {
    // Unboxing a null flag throws NullPointerException here, before either branch runs.
    Composer composer = (Composer) composerArg;
    int intValue = ((Integer) flagsArg).intValue();
    switch (this.caseId) {
      case 0:
        return IconTextRowKt.sitrPreviewContent(this.changed, composer, intValue);
      default:
        return DocumentInfoBottomSheetKt.previewDocumentInfo(this.changed, composer, intValue);
    }
  }

  public TwoWayComposableLambda(int changed, int caseId) {
    this.caseId = caseId;
    this.changed = changed;
  }
}
