package com.jalromex.sleepstories.networking.restapi

import app.ui.actions.ScreenOrientation
import n0.WakeLockManager
import retrofit2.Response

class OrientationValueMapper constructor(val selector: Int) : Function1<Any?, Any> {

       // The selector picks which of the shared mappings this instance performs;
       // the list holds a Float at index 0 and a "vertical" Boolean at index 1
       override fun invoke(p1: Any?): Any {
           // Other selectors need a list of at least two elements. A false flag gives Horizontal,
           // and wrong element types throw ClassCastException.
           return when (selector) {
               0 -> BillingRetrofitScreenDataSource.b(p1 as Response<ListContentResponse?>)
               else -> WakeLockManager(
                   if ((p1 as List<Any?>).get(1) as Boolean) ScreenOrientation.Vertical else ScreenOrientation.Horizontal,
                   p1.get(0) as Float
               )
           }
       }
   }
