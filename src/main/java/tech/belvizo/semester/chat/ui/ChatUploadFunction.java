/*
 * Routes each invoke to one of three static callbacks chosen by id. Each callback receives three
 * captured objects followed by the invoke argument. The branches cover applying a course and its
 * documents to chat screen state, handling a picked Uri, and completing a Firebase Storage upload
 * from its UploadTask.TaskSnapshot.
 */
package tech.belvizo.semester.chat.ui;

import H0.o0_2;

import Yc.l_2;

import android.content.Context;
import android.net.Uri;

import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import java.util.List;

import tech.belvizo.semester.chat.ui.components.ChatEntrySectionKt;
import tech.belvizo.semester.course.data.models.Course;
import tech.belvizo.semester.firebase.storage.FirebaseStorageManager;

import ve.g0_2;

// Wrapper class for lambda bodies; the id selects which one runs
public final class ChatUploadFunction implements l_2 {
  public final int id;
  public final Object primary;
  public final Object secondary;
  /**
   * The meaning of primary, secondary and tertiary depends entirely on id. The constructor takes
   * them in that order with id last.
   */
  public final Object tertiary;

  public ChatUploadFunction(Object primary, Object secondary, Object tertiary, int id) {
    this.id = id;
    this.primary = primary;
    this.secondary = secondary;
    this.tertiary = tertiary;
  }

  @Override
  public final Object invoke(Object p) {
    switch(this.id) {
      case 0:
          // In case 0, secondary and tertiary are both Lists. Swapping them at construction passes
          // every cast but hands applyCourse the lists in reverse order.
          List selectedDocs = (List) this.tertiary;
          ChatScreenState state = (ChatScreenState) p;
          return ChatScreenViewModel.applyCourse((Course) this.primary, (List) this.secondary, selectedDocs, state);
      case 1:
          // Both secondary and tertiary are o0_2 in this branch, so their construction order alone
          // decides which one onUriPicked receives as target.
          o0_2 target = (o0_2) this.tertiary;
          Uri uri = (Uri) p;
          return ChatEntrySectionKt.onUriPicked((Context) this.primary, (o0_2) this.secondary, target, uri);
      // Every id except 0 and 1 runs the upload-completion branch.
      default:
          UploadTask.TaskSnapshot snapshot = (UploadTask.TaskSnapshot) p;
          FirebaseStorageManager manager = (FirebaseStorageManager) this.secondary;
          g0_2 result = (g0_2) this.tertiary;
          // The snapshot from the invoke argument is passed last, after the three captured values.
          return FirebaseStorageManager.onUploadComplete((StorageReference) this.primary, manager, result, snapshot);
    }
  }
}
