/*
 * Deletes one cockpit page, identified by the ECU id together with the page position. The
 * repository call runs on the IO dispatcher.
 */
package ru.cyleno.vagcockpit.domain.usecase.pages

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.cyleno.vagcockpit.domain.repository.CockpitPagesRepository

class DeletePageUseCase @Inject constructor(
    private val cockpitPagesRepository: CockpitPagesRepository
) {

    suspend operator fun invoke(ecuId: Int, pagePosition: Int) {
        return withContext(Dispatchers.IO) {
            cockpitPagesRepository.deletePage(ecuId = ecuId, pagePosition = pagePosition)
        }
    }

}
