package ru.cyleno.vagcockpit.data.repository.impl

import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.cyleno.obd.core.EcuProtocol
import ru.cyleno.vagcockpit.data.local.db.CockpitDatabase
import ru.cyleno.vagcockpit.data.local.db.dao.CustomMetricDao
import ru.cyleno.vagcockpit.data.local.db.dao.EcuDao
import ru.cyleno.vagcockpit.data.local.db.entity.EcuEntity
import ru.cyleno.vagcockpit.data.local.prefs.AppPreferences
import ru.cyleno.vagcockpit.data.models.ecu.CustomTP20MetricResponse
import ru.cyleno.vagcockpit.data.models.ecu.EcuResponse
import ru.cyleno.vagcockpit.data.models.ecu.ProtocolDefinitionResponse
import ru.cyleno.vagcockpit.data.source.EcuDataSource
import ru.cyleno.vagcockpit.domain.repository.EcuRepository
import ru.cyleno.vagcockpit.models.ecu.EcuType

@Singleton
class EcuRepositoryImpl @Inject constructor(
    private val ecuDataSource: EcuDataSource,
    private val preferences: AppPreferences,
    private val gson: Gson,
    cockpitDatabase: CockpitDatabase,
) : EcuRepository {

    private val ecuDao: EcuDao by lazy { cockpitDatabase.ecuDao() }
    private val customMetricsDao: CustomMetricDao by lazy { cockpitDatabase.customMetricsDao() }

    /**
     * Загружает из памяти или с сервера список блоков управления на автомобиле с заданными фильтрами.
     *
     * @param forceUpdate - принудительно загрузить с сервера перед чтением из памяти.
     * @param ignoreSelectedPlatform - оставить блоки управления для всех платформ, без фильтра. При `false` фильтрация идёт по выбранной платформе автомобиля.
     * @param ignoreSelectedEngineType - оставить блоки управления для всех двигателей, без фильтра. При `false` и задаваемым параметре [filterEcuType]
     *                                   равным [EcuType.ENGINE] числится фильтрация по типу двигателя.
     * @param filterEcuType - наименование блока электроники, по которому фильтровать список.
     */
    override suspend fun loadAllAvailableEcu(
        forceUpdate: Boolean,
        ignoreSelectedPlatform: Boolean,
        ignoreSelectedEngineType: Boolean,
        filterEcuType: String?,
    ): List<EcuResponse> = withContext(Dispatchers.IO) {
        // A forced refresh replaces the cache first, so the read below sees the server list.
        if (forceUpdate) loadAndCacheAvailableEcu()

        // Each cached row stores the whole response as JSON and is parsed back here.
        var availableEcu = ecuDao.loadEcuList()
            .map { gson.fromJson(it.rawData, EcuResponse::class.java) }

        // Кэш пуст — загружаем с сервера и возвращаем список без фильтрации.
        if (availableEcu.isEmpty()) {
            return@withContext loadAndCacheAvailableEcu()
        }

        // Returning here skips the type and engine filters too, so filterEcuType has no effect
        // when the platform is ignored.
        if (ignoreSelectedPlatform) return@withContext availableEcu

        // A null or empty platform preference leaves the list unfiltered by platform.
        preferences.carPlatform?.takeIf { it.isNotEmpty() }?.let { carPlatform ->
            availableEcu = availableEcu.filter { it.platform == carPlatform }
        }

        if (!filterEcuType.isNullOrEmpty()) {
            availableEcu = availableEcu.filter { it.type == filterEcuType }
        }

        // The engine filter runs only when the requested type is exactly ENGINE; a null
        // filterEcuType never triggers it.
        if (ignoreSelectedEngineType || filterEcuType != EcuType.ENGINE.value)
            return@withContext availableEcu

        // Without a selected engine type, the engine ECUs are returned unfiltered.
        val engineType = preferences.getEngineType() ?: return@withContext availableEcu
        // Once this filter applies, ECUs with a null or empty engineType are always dropped.
        return@withContext availableEcu.filter {
            !it.engineType.isNullOrEmpty() && it.engineType == engineType.value
        }
    }

    /**
     * Возвращает информацию о блоке по заданному его идентификатору.
     * @param id - идентификатор блока.
     */
    override suspend fun getEcu(id: Int): EcuResponse = withContext(Dispatchers.IO) {
        loadAllAvailableEcu(forceUpdate = false)
            .find { it.id == id } ?: throw IllegalArgumentException("ECU with id $id not found")
    }

    /**
     * Возвращает информацию о блоках по переданным идентификаторам.
     * @param idList - идентификаторы блоков.
     */
    override suspend fun getEcu(idList: List<Int>): List<EcuResponse> =
        withContext(Dispatchers.IO) {
            // Ids with no match are left out, and the result keeps the loaded list's order rather
            // than idList's order.
            loadAllAvailableEcu(forceUpdate = false).filter { it.id in idList }
        }

    /**
     * Возвращает список наименований платформ, доступных для фильтрации блоков.
     */
    override suspend fun loadAvailablePlatforms(): List<String> =
        loadAllAvailableEcu(forceUpdate = false).mapNotNull { it.platform }
            .toSortedSet()
            .toList()

    /**
     * Возвращает список типов блоков управления на автомобиле, доступных для фильтрации блоков.
     * @see [EcuType]
     */
    override suspend fun loadAvailableEcuTypes(ignoreSelectedPlatform: Boolean): Set<EcuType> {
        // ECUs without a type are skipped, and duplicate types collapse into the sorted set.
        return loadAllAvailableEcu(
            forceUpdate = false,
            ignoreSelectedPlatform = ignoreSelectedPlatform,
        ).mapNotNull { it.type?.let { type -> EcuType.fromValue(type) } }.toSortedSet()
    }

    /**
     * Загружает информацию об блоках управлениях с определёнными протоколами для проверки подключения.
     */
    override suspend fun loadEcuListForProtocolDefinition(): Map<String, ProtocolDefinitionResponse> {
        return ecuDataSource.loadEcuProtocolsDefinition()
    }

    /**
     * Загружает информацию о всех возможных параметрах с автомобиля [ecuType] подключенного по
     * протоколу [ecuProtocol].
     * @param ecuType - тип блока электронных систем автомобиля.
     * @param ecuProtocol - протокол, по которому подключен [ecuType].
     * @see [EcuType]
     */
    override suspend fun loadEcuWithParameters(
        ecuType: EcuType,
        ecuProtocol: EcuProtocol,
    ): List<EcuResponse> {
        // The arguments are positional: no refresh, with platform and engine filtering on. Engine
        // filtering takes effect only when ecuType is ENGINE.
        return loadAllAvailableEcu(false, false, false, ecuType.value)
            .filter { it.protocol == ecuProtocol }
    }

    /**
     * Загружает информацию для выполнения обобщённой диагностики автомобиля.
     */
    override suspend fun loadEcuInterrogationData() =
        ecuDataSource.loadEcuInterrogationData()

    /**
     * Сохраняет новый параметр (метрику) для выбранного блока управления.
     * @param metric - новый параметр (метрика).
     * @see CustomTP20MetricResponse
     */
    override suspend fun addCustomTP20Metric(metric: CustomTP20MetricResponse) {
        withContext(Dispatchers.IO) { customMetricsDao.saveCustomTP20Metric(metric) }
    }

    /**
     * Возвращает список всех добавленных метрик для заданного блока с идентификатором [ecuId].
     */
    override suspend fun loadCustomTP20Metrics(ecuId: Int) = withContext(Dispatchers.IO) {
        customMetricsDao.loadCustomTP20MetricsForEcu(ecuId).orEmpty()
    }

    /**
     * Возвращает список блоков управления, из которых возможно читать коды неисправностей или
     * сбрасывать.
     */
    override suspend fun loadEcuListForDtcReading() =
        withContext(Dispatchers.IO) { ecuDataSource.loadEcuDtcReading() }

    /**
     * Only entries with an id are cached and returned. The returned list is sorted by id.
     */
    private suspend fun loadAndCacheAvailableEcu(): List<EcuResponse> {
        // If this load throws, the existing cache is left untouched, because clearing happens only
        // after it succeeds.
        val availableEcu = ecuDataSource.loadAvailableEcu()
        availableEcu
            .filter { it.id != null }
            .map { response ->
                EcuEntity(ecuId = response.id!!, rawData = gson.toJson(response))
            }
            .also {
                // Clearing before inserting makes the cache hold exactly the latest server list,
                // with no stale ids.
                ecuDao.clearEcuList()
                ecuDao.insertEcuList(it)
            }
        return availableEcu
            .filter { it.id != null }
            .sortedBy { it.id }
    }
}
