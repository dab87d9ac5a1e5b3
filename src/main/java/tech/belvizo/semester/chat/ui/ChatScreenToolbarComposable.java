/*
 * Dispatches a two-argument invoke to one of three static calls chosen by id. Each call receives
 * the two captured objects, the captured changed int, the first argument cast to j_2 and the
 * second unboxed to an int. The meaning of model and handler depends on id: grouped sessions with
 * a session-click l_2, or a view model with an i4.l_2.
 */
package tech.belvizo.semester.chat.ui;

import H0.j_2;

import Yc.l_2;
import Yc.p_2;

import java.util.List;

import tech.belvizo.semester.chat.ui.components.ChatScreenToolbarKt;
import tech.belvizo.semester.pdf_reader.ui.PdfScreenViewModel;
import tech.belvizo.semester.pdf_reader.ui.components.DocumentRatingRequestKt;

public final class ChatScreenToolbarComposable implements p_2 {

  public final int id;

  public final Object model;

  public final Object handler;

  /**
   * Forwarded unchanged to whichever call runs, alongside the per-invoke flags.
   */
  public final int changed;

  public ChatScreenToolbarComposable(int changed, Object model, Object handler, int id) {
    this.id = id;

    this.model = model;

    this.handler = handler;

    this.changed = changed;

  }

  @Override
  public final Object invoke(Object p1, Object p2) {

    // The unboxing runs before the switch, so every id needs an Integer second argument, and null
    // throws NullPointerException.
    int flags = (Integer) p2;

    switch (this.id) {

      case 0: {

        j_2 composer = (j_2) p1;

        List groupedSessions = (List) this.model;

        l_2 onSessionClick = (l_2) this.handler;

        return ChatsListScreenKt.renderGroupSessionCards(groupedSessions, onSessionClick, this.changed, composer, flags);

      }

      case 1: {

        j_2 composer = (j_2) p1;

        ChatScreenViewModel viewModel = (ChatScreenViewModel) this.model;

        i4.l_2 navigationHandler = (i4.l_2) this.handler;

        return ChatScreenToolbarKt.renderToolbarIcons(viewModel, navigationHandler, this.changed, composer, flags);

      }

      // Any id other than 0 and 1 reaches this branch.
      default: {

        j_2 composer = (j_2) p1;

        PdfScreenViewModel viewModel = (PdfScreenViewModel) this.model;

        i4.l_2 navigationHandler = (i4.l_2) this.handler;

        // This call takes the handler before the view model, the reverse of case 1, so the
        // argument order differs between the two view-model branches.
        return DocumentRatingRequestKt.recomposeDocumentRatingRequest(navigationHandler, viewModel, this.changed, composer, flags);

      }

    }

  }

}
