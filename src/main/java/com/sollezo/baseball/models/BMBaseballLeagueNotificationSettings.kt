/*
 * Fixed catalogue of team notification entries for two Mexican baseball leagues, with one enum
 * constant per league that exposes its teams through the settings property. Each entry pairs a
 * numeric team ID with a dot-separated team key, a display name and an image field. Every list is
 * built once, when the enum class is initialized, and is typed as a read-only List. Adding,
 * removing or renaming a team therefore means editing the literals here. LMP holds 10 teams and
 * LMB holds 18.
 */
package com.sollezo.baseball.models

/**
 * Team keys are not unique across constants. Sultanes.Monterrey appears in LMP with ID 5483 and in
 * LMB with ID 562, so any lookup by key has to know which league it is searching. A lookup that
 * uses teamID avoids this, because no ID shown here repeats across the two lists. IDs are neither
 * contiguous nor sorted: in LMP, for example, 673 to 680 sit beside 5482 and 5483. An ID therefore
 * can't be worked out from a team's position in its list.
 */
enum class BMBaseballLeagueNotificationSettings(val settings: List<BMBaseballNotificationSetting>) {
    // Mexican Pacific League (Liga Mexicana del Pacífico)
    LMP(listOf(
        BMBaseballNotificationSetting(teamID = 673, team = "Mexicali", teamName = "Águilas de Mexicali", teamImage = ""),
        BMBaseballNotificationSetting(teamID = 5482, team = "Algodoneros.Guasave", teamName = "Algodoneros de Guasave", teamImage = ""),
        BMBaseballNotificationSetting(teamID = 674, team = "Jalisco", teamName = "Charros de Jalisco", teamImage = ""),
        BMBaseballNotificationSetting(teamID = 675, team = "Los.Mochis", teamName = "Cañeros de los Mochis", teamImage = ""),
        BMBaseballNotificationSetting(teamID = 676, team = "Navojoa", teamName = "Mayos de Navojoa", teamImage = ""),
        BMBaseballNotificationSetting(teamID = 677, team = "Hermosillo", teamName = "Naranjeros de Hermosillo", teamImage = ""),
        BMBaseballNotificationSetting(teamID = 5483, team = "Sultanes.Monterrey", teamName = "Sultanes de Monterrey", teamImage = ""),
        BMBaseballNotificationSetting(teamID = 678, team = "Culiacan", teamName = "Tomateros de Culiacan", teamImage = ""),
        BMBaseballNotificationSetting(teamID = 679, team = "Mazatlan", teamName = "Venados de Mazatlán", teamImage = ""),
        BMBaseballNotificationSetting(teamID = 680, team = "Obregon", teamName = "Yaquis de Obregon", teamImage = "")
    )),
    // Mexican Baseball League (Liga Mexicana de Béisbol)
    LMB(listOf(
        BMBaseballNotificationSetting(teamID = 560, team = "Acereros.Monclova", teamName = "Acereros de Monclova", teamImage = ""),
        BMBaseballNotificationSetting(teamID = 5567, team = "Aguila.Veracruz", teamName = "Águila de Veracruz", teamImage = ""),
        BMBaseballNotificationSetting(teamID = 447, team = "Algodones.Laguna", teamName = "Algodoneros Union Laguna", teamImage = ""),
        BMBaseballNotificationSetting(teamID = 434, team = "Bravos.Leon", teamName = "Bravos de Léon", teamImage = ""),
        BMBaseballNotificationSetting(teamID = 532, team = "Diablos.Mexico", teamName = "Diablos Rojos de México", teamImage = ""),
        BMBaseballNotificationSetting(teamID = 496, team = "Leones.Yucatan", teamName = "Leones de Yucatán", teamImage = ""),
        BMBaseballNotificationSetting(teamID = 5566, team = "Mariachis.Guadalajara", teamName = "Mariachis de Guadalajara", teamImage = ""),
        BMBaseballNotificationSetting(teamID = 4444, team = "Generales.Durango", teamName = "Generales de Durango", teamImage = ""),
        BMBaseballNotificationSetting(teamID = 579, team = "Guerreros.Oaxaca", teamName = "Guerreros de Oaxaca", teamImage = ""),
        BMBaseballNotificationSetting(teamID = 442, team = "Olmecas.Tabasco", teamName = "Olmecas de Tabasco", teamImage = ""),
        BMBaseballNotificationSetting(teamID = 520, team = "Pericos.Puebla", teamName = "Pericos de Puebla", teamImage = ""),
        BMBaseballNotificationSetting(teamID = 523, team = "Piratas.Campeche", teamName = "Piratas de Campeche", teamImage = ""),
        BMBaseballNotificationSetting(teamID = 528, team = "Rieleros.Aguascalientes", teamName = "Rieleros de Aguascalientes", teamImage = ""),
        BMBaseballNotificationSetting(teamID = 502, team = "Saraperos.Saltillo", teamName = "Saraperos de Saltillo", teamImage = ""),
        BMBaseballNotificationSetting(teamID = 562, team = "Sultanes.Monterrey", teamName = "Sultanes de Monterrey", teamImage = ""),
        BMBaseballNotificationSetting(teamID = 536, team = "Tecolotes.Laredos", teamName = "Tecolotes Dos Laredos", teamImage = ""),
        BMBaseballNotificationSetting(teamID = 569, team = "Tigres.QuintanaRoo", teamName = "Tigres de Quintana Roo", teamImage = ""),
        BMBaseballNotificationSetting(teamID = 5010, team = "Toros.Tijuana", teamName = "Toros de Tijuana", teamImage = "")
    ))
}
