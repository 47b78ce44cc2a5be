package com.sollezo.baseball.repositories

import com.sollezo.baseball.lmp.models.LMPPitchingStat

// Unparseable values sort last
val whipAscendingComparator: Comparator<LMPPitchingStat> =
    compareBy { it.whip.toFloatOrNull() ?: Float.MAX_VALUE }
