/*
 * Builds one Retrofit client when the process starts and keeps the resulting WatsenService on the
 * Application object, so any component holding a Context can reach it through getWatsenApp. The
 * base URL comes from a string resource, and replies are parsed by Gson and returned as RxJava 2
 * types.
 */
package com.lorrevex.watsen.app

import android.app.Application
import android.content.Context
import com.lorrevex.watsen.R
import com.lorrevex.watsen.network.WatsenService
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class WatsenApplication : Application() {

    companion object {

        @JvmStatic
        fun getWatsenApp(context: Context): WatsenApplication {
            return context.applicationContext as WatsenApplication
        }
    }
    /**
     * Being lateinit, reading this before onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var watsenService: WatsenService

    override fun onCreate() {
        super.onCreate()
        val retrofit = Retrofit.Builder()
            .baseUrl(getString(R.string.api_base_url))
            .addCallAdapterFactory(
                RxJava2CallAdapterFactory.create()
            )
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        watsenService = retrofit.create(WatsenService::class.java)
    }
}
