/*
 * Forwards the argument of invoke to one of four static functions chosen by kind and returns the
 * result. Kinds 0 to 2 expect an Integer argument. Kind 3 and every other value expect a
 * PdfViewUiState, so an Integer passed there fails the cast.
 */
package tech.belvizo.semester.app.ui.components;

import Yc.l_2;

import tech.belvizo.semester.chat.ui.ChatsListScreenKt;
import tech.belvizo.semester.document.ui.local.components.LocalPdfListKt;
import tech.belvizo.semester.pdf_reader.ui.PdfScreenViewModel;
import tech.belvizo.semester.pdf_reader.ui.PdfViewUiState;

// One-argument function: kind selects which static function gets the argument.
public final class UnaryDispatchFunctionThree implements l_2 {
  public final int kind;

  public UnaryDispatchFunctionThree(final int kind) {
    this.kind = kind;
  }

  @Override
  public Object invoke(final Object p0) {
    int _kind = kind;
    switch (_kind) {
      case 0:
        return AnimatedTextSwitcherKt.identity((Integer) p0);
      case 1:
        return ChatsListScreenKt.sessionKeyOf((Integer) p0);
      case 2:
        return LocalPdfListKt.negateOrder((Integer) p0);
      default:
        return PdfScreenViewModel.withDocumentNotFoundError((PdfViewUiState) p0);
    }
  }
}
