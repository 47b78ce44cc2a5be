package com.sollezo.core.datasources

import com.sollezo.core.ui.document.FAQ
import retrofit2.http.GET

/**
 * Retrofit service for the legal documents' host, which keeps the frequently asked questions.
 */
interface FAQDataSource {

    @GET("faq.json")
    suspend fun getFaqs(): List<FAQ>
}
