/*
 * Hand-built factory for the tutor repositories. The usage repository is created on its own and
 * passed into the tutors repository, so get it first. Each call returns a new instance.
 */
package tech.belvizo.semester.tutors

import tech.belvizo.semester.tutors.data.repositories.TutorUsageRepositoryImpl
import tech.belvizo.semester.tutors.data.repositories.TutorsRepositoryImpl
import tech.belvizo.semester.tutors.domain.repositories.TutorUsageRepository
import tech.belvizo.semester.tutors.domain.repositories.TutorsRepository

object Di {

    fun provideTutorsRepository(
        tutorUsageRepository: TutorUsageRepository
    ): TutorsRepository {

        return TutorsRepositoryImpl(tutorUsageRepository)
    }

    fun providesTutorUsageRepository(): TutorUsageRepository {
        return TutorUsageRepositoryImpl()
    }
}
