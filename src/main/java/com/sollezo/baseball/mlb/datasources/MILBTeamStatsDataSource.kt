package com.sollezo.baseball.mlb.datasources

/**
 * MiLB team statistics files (plain text through the scalars converter); no request is made yet.
 */
interface MILBTeamStatsDataSource
