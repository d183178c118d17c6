/*
 * Declares the single HTTP GET that fetches the list of map points, emitted once as an RxJava
 * Single.
 */
package com.lorrevex.watsen.network

import com.lorrevex.watsen.screen.map.PointModel
import io.reactivex.Single
import retrofit2.http.GET

interface WatsenService {
    @GET("/example-user/3162a3bb62b358b7769f3476c81c8bbd/raw/687686ddc9fe5e652421882d65bb54c8c7775c1b/responce.json")
    fun getPoints(): Single<List<PointModel>>
}
