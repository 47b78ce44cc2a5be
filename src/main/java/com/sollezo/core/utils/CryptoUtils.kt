package com.sollezo.core.utils

import android.content.Context
import com.lyft.kronos.AndroidClockFactory
import com.lyft.kronos.KronosClock
import org.koin.core.context.GlobalContext

/**
 * The network-synchronised clock that dated ticket codes use, made once from the app's context
 * (Koin must be started). Until Kronos has synced it gives the device time.
 */
object CryptoUtils {

    private val clock: KronosClock by lazy {
        AndroidClockFactory.createKronosClock(GlobalContext.get().get<Context>())
    }

    fun getKronosClock(): KronosClock = clock
}
