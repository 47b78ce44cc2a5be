package com.sollezo.baseball.repositories

/** All in a enum. Only set static data here.*/
enum class BMBaseballLeague(val leagueItem: LeagueItem) {
    /**All in a enum. Only set static data here.*/
    MLB_LEAGUE(
        leagueItem = LeagueItem(
        name = "Major League Baseball ",
        shortName = "MLB",
        image = "https://assets.example/baseball/leagues/mlb_logo.png",
        mlbLeagueIds = listOf("103","104"),
        mlbSportId = "1",
        season = "2024",
    )),
    /**All in a enum. Only set static data here.*/
    LMP_LEAGUE(
        leagueItem = LeagueItem(
        name = "Liga Mexicana del Pacífico",
        shortName = "LMP",
        image = "https://assets.example/baseball/leagues/lmp_logo.png",
        mlbLeagueIds = listOf("132"),
        mlbSportId = "17",
        season = "2024",
    )),
    /**All in a enum. Only set static data here.*/
    LMB_LEAGUE(
        leagueItem = LeagueItem(
        name = "Liga Mexicana de Béisbol",
        shortName = "LMB",
        image = "https://assets.example/baseball/leagues/lmb_logo.png",
        mlbLeagueIds = listOf("125"),
        mlbSportId = "11,23",
        season = "2024",
    )),
    /**All in a enum. Only set static data here.*/
    CS_LEAGUE(
        leagueItem =LeagueItem(
        name = "Serie del caribe",
        shortName = "CS",
        image = "https://assets.example/baseball/leagues/cs_logo.png",
        mlbLeagueIds = listOf("162"),
        mlbSportId = "17",
        season = "2020",
    )),
}
