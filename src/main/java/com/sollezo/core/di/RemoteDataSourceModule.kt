/*
 * Builds, with Koin, one shared OkHttp client and four Retrofit services on it. Two of those
 * services pick a development or production base URL from the DEVELOPMENT property. Each request
 * from the shared client first gets version, app name, platform and language headers, then passes
 * a system-property redirect that can rewrite its URL. Media players use a separate, lazily built
 * client that has only the redirect.
 */
package com.sollezo.core.di

import com.sollezo.core.datasources.SollezoCoreDataSource
import com.sollezo.core.datasources.SollezoCoreTicketDataSource
import com.sollezo.core.datasources.FAQDataSource
import com.sollezo.core.datasources.StoreOrdersDataSource
import android.content.Context
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import com.google.gson.GsonBuilder
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Locale
import java.util.concurrent.TimeUnit

private const val SOLLEZO_STORE_API = "https://productsapi.ticketing.example/user/"

private const val SOLLEZO_LEGAL_URL = "https://s3.amazonaws.com/example-bucket/legal/"
private const val SOLLEZO_CORE_V3_API = "https://api.ticketing.example/v3-core/"
private const val SOLLEZO_CORE_V3_DEV_API = "https://api.ticketing.example/dev-v3-core/"

private const val SOLLEZO_TICKET_ONLINE_V3_API = "https://api.ticketing.example/v3-ticket-online/"
private const val SOLLEZO_TICKET_ONLINE_V3_DEV_API = "https://api.ticketing.example/dev-v3-ticket-online/"

/**
 * Seconds; used for both the connect and read timeouts.
 */
private const val TIMEOUT = 120L

val remoteDataSourceModule = module {

    single {
        createOkHttpClient(
            getProperty("APP_NAME", ""),
            getProperty("APPLICATION_BUILD_CODE", "")
        )
    }

    single<SollezoCoreDataSource> {
        // A missing property, or any value other than "true" (ignoring case), selects the
        // production URL.
        val isDevelopment = getKoin().getProperty<String>("DEVELOPMENT")?.toBoolean() ?: false
        val apiUrl = if (isDevelopment) SOLLEZO_CORE_V3_DEV_API else SOLLEZO_CORE_V3_API
        createWebService(get<OkHttpClient>(), apiUrl)
    }
    single<SollezoCoreTicketDataSource> {
        val isDevelopment = getKoin().getProperty<String>("DEVELOPMENT")?.toBoolean() ?: false
        val apiUrl = if (isDevelopment) SOLLEZO_TICKET_ONLINE_V3_DEV_API else SOLLEZO_TICKET_ONLINE_V3_API
        createWebService(get<OkHttpClient>(), apiUrl)
    }
    single<FAQDataSource> {
        createWebService(get<OkHttpClient>(), SOLLEZO_LEGAL_URL)
    }
    single<StoreOrdersDataSource> {
        createWebService(get<OkHttpClient>(), SOLLEZO_STORE_API)
    }
}

fun createHeaderInterceptor(appName: String, codeVersion: String): Interceptor {
    // Language is resolved once, when the interceptor is created
    val language = (Locale.getDefault().language == "es").let {
        // A Spanish default locale gives "es", and any other gives "en"; for example, Portuguese
        // gives "en".
        if (it) "es"
        else "en"
    }

    // addHeader appends rather than replaces, so a request that already carries one of these names
    // sends both values.
    return Interceptor { chain ->
        chain.proceed(
            chain.request().newBuilder().addHeader("Bm-Version", codeVersion)
                .addHeader("Bm-App-Name", cleanAppName(appName))
                .addHeader("Bm-Platform", "android")
                .addHeader("Bm-Language", language)
                .build()
        )
    }
}

fun createOkHttpClient(appName: String, codeVersion: String): OkHttpClient {
    val clientBuilder = OkHttpClient.Builder().readTimeout(TIMEOUT, TimeUnit.SECONDS)
        .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
    // This interceptor is added before the redirect interceptor, so the headers are set first.
    // They survive the URL rewrite because newBuilder keeps them.
    clientBuilder.addInterceptor(createHeaderInterceptor(cleanAppName(appName), codeVersion))
    return clientBuilder.applyBackendSetting().build()
}

/**
 * While the system property "sollezo.backend" holds a base URL (the backend stand-in), every request
 * to https://HOST/PATH?Q goes to BASE/HOST/PATH?Q instead. Unset, requests go out unchanged.
 * createOkHttpClient applies it; a client built without createOkHttpClient calls it on its builder.
 */
fun OkHttpClient.Builder.applyBackendSetting(): OkHttpClient.Builder = addInterceptor { chain ->
    val request = chain.request()
    // A value that does not parse as an HTTP or HTTPS URL also gives null, so the request is sent
    // unchanged.
    val base = System.getProperty("sollezo.backend")?.toHttpUrlOrNull()
    if (base == null) {
        chain.proceed(request)
    } else {
        // For a request path /user/orders, removePrefix leaves user/orders, which is appended
        // after a segment holding the original host. Any query on the base is replaced by the
        // request's query, or dropped when the request has none.
        val url = base.newBuilder()
            .addPathSegment(request.url.host)
            .addEncodedPathSegments(request.url.encodedPath.removePrefix("/"))
            .encodedQuery(request.url.encodedQuery)
            .build()
        chain.proceed(request.newBuilder().url(url).build())
    }
}

/** The players' one OkHttp client, with the same setting (read on each request). */
private val mediaClient by lazy { OkHttpClient.Builder().applyBackendSetting().build() }

/** A player reads its media addresses through [mediaClient]. */
fun ExoPlayer.Builder.applyBackendSetting(context: Context): ExoPlayer.Builder = setMediaSourceFactory(
    DefaultMediaSourceFactory(DefaultDataSource.Factory(context, OkHttpDataSource.Factory(mediaClient)))
)

/**
 * Retrofit requires the base URL to end in a slash, as each constant here does, and T must be the
 * interface Retrofit implements. Lenient Gson accepts some malformed JSON instead of throwing.
 */
inline fun <reified T> createWebService(okHttpClient: OkHttpClient, url: String): T {
    val retrofit = Retrofit.Builder().baseUrl(url)
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
        .client(okHttpClient).build()
    return retrofit.create(T::class.java)
}

/**
 * Lowercasing first means only the five lowercase acute vowels need mapping, so "Ópera" becomes
 * "opera". Other characters, such as ñ or ü, pass through.
 */
fun cleanAppName(str: String) = str.lowercase()
    .replace("á", "a")
    .replace("é", "e")
    .replace("í", "i")
    .replace("ó", "o")
    .replace("ú", "u")
