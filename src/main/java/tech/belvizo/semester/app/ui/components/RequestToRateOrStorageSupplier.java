/*
 * Each invoke returns one of two parameterless static results, chosen by the kind given at
 * construction: 0 runs the request-to-rate call and any other value the storage dismiss call.
 */
package tech.belvizo.semester.app.ui.components;

import Yc.a_2;

import tech.belvizo.semester.dashboard.sections.StorageAccessDashBoardSectionKt;

// No-argument function: kind selects which static function is called.
public final class RequestToRateOrStorageSupplier implements a_2 {
  public final int kind;

  public RequestToRateOrStorageSupplier(final int kind) {
    this.kind = kind;
  }

  @Override
  public Object invoke() {
    int _kind = kind;
    switch (_kind) {
      case 0:
        return RequestToRateUIsKt.noOpAction();
      default:
        return StorageAccessDashBoardSectionKt.previewDismissAction();
    }
  }
}
