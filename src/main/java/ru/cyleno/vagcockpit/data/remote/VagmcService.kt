/*
 * Retrofit API for fetching the current app version and for uploading a log file as multipart.
 * Extra string fields travel as form parts, and the upload's response is discarded.
 */
package ru.cyleno.vagcockpit.data.remote

import okhttp3.MultipartBody

import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap

import ru.cyleno.vagcockpit.data.models.version.ActualVersion

interface VagmcService {

    @GET("v1/app/actual_version")
    suspend fun fetchActualVersion(): ActualVersion?

    @Multipart
    @POST("v1/logs/upload_log")
    suspend fun sendLogFile(
        @Part file: MultipartBody.Part,
        @PartMap params: Map<String, String>
    )
}
