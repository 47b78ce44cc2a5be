package com.sollezo.baseball.repositories

import com.sollezo.baseball.lmp.models.LMPPitchingStat

// Unparseable values sort last
val eraAscendingComparator: Comparator<LMPPitchingStat> =
    compareBy { it.era.toFloatOrNull() ?: Float.MAX_VALUE }
