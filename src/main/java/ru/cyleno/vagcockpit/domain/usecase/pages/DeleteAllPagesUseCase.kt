/*
 * Removes every cockpit page through the repository. The deletion runs on the IO dispatcher,
 * whichever dispatcher the caller uses.
 */
package ru.cyleno.vagcockpit.domain.usecase.pages

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.cyleno.vagcockpit.domain.repository.CockpitPagesRepository

class DeleteAllPagesUseCase @Inject constructor(
    private val pagesRepository: CockpitPagesRepository
) {

    suspend operator fun invoke() {
        return withContext(Dispatchers.IO) {
            pagesRepository.deleteAllPages()
        }
    }
}
