/*
 * Produces a value on demand from one of three static factories chosen by caseId. 0 calls
 * ImageText.noOpAction, 1 calls CourseRepositoryImpl.createFsManager, and any other value calls
 * AdsRepositoryImpl.createFirestoreManager.
 */
package tech.belvizo.semester.app.ui.components;

import Yc.Function0;

import tech.belvizo.semester.course.data.repositories.CourseRepositoryImpl;
import tech.belvizo.semester.monetization.data.repositories.AdsRepositoryImpl;

public final class RepositoryFactorySupplier implements Function0 {
  public final int caseId;

  @Override // Yc.Function0
  public final Object invoke() {
    // Each invoke calls the factory again; nothing is cached in this object.
    switch (this.caseId) {
      case 0:
        return ImageText.noOpAction();
      case 1:
        return CourseRepositoryImpl.createFsManager();
      default:
        return AdsRepositoryImpl.createFirestoreManager();
    }
  }

  public RepositoryFactorySupplier(int caseId) {
    this.caseId = caseId;
  }
}
