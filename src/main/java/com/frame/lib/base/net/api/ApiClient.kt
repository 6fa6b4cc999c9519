package com.frame.lib.base.net.api

import lottery.ads.ui.poll.PollSettings
import io.reactivex.Observable
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.http.GET
import retrofit2.http.Url
import app.monitor.manager.ApiClient as AppApiClient

/** The game pages' server calls, over the program's Retrofit client (its base address is a hidden string). */
object ApiClient {

    private val retrofit: Retrofit by lazy {
        AppApiClient.apiClientLazy.retrofitLazy.newBuilder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    fun service(): GameService = retrofit.create(GameService::class.java)

    interface GameService {
        /** The lucky wheel's configuration, from the address the caller names. */
        @GET
        fun getConfig(@Url url: String): Observable<PollSettings>
    }
}
