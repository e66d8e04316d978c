package com.jalromex.sleepstories.networking.restapi

import app.codec.UrlAnnotation
import retrofit2.Response

class ResponseMapper2 constructor(val selector: Int) : Function1<Any?, Any> {

       // The selector picks which of the shared mappings this instance performs
       override fun invoke(p1: Any?): Any {
           // Any selector other than 0 expects a String, and a null input throws from !!.
           return when (selector) {
               0 -> BillingRetrofitScreenDataSource.e(p1 as Response<PromoBannerResponse?>)
               else -> UrlAnnotation((p1 as String?)!!)
           }
       }
   }
