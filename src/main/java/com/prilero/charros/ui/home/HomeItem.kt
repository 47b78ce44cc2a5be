/*
 * Models the three kinds of home list rows that HomeAdapter maps to view types: a main header with
 * carousel banners, one section, or several sections.
 */
package com.prilero.charros.ui.home

import com.sollezo.teams.models.TeamBanner

sealed class HomeItem {
    class Main(
        val carouselImages: List<TeamBanner>,
        val imageStore: String?,
    ) : HomeItem()

    class Multiple(
        val title: String?,
        val message: String?,
        val sections: List<Section>,
    ) : HomeItem()

    class Single(
        val title: String?,
        val message: String?,
        val section: Section,
        val wrapPhotoContent: Boolean = false,
    ) : HomeItem()
}
