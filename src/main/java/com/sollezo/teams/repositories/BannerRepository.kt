/*
 * Declares a suspending fetch of the team's sponsors as a list.
 */
package com.sollezo.teams.repositories

import com.sollezo.teams.models.Sponsor

interface BannerRepository {
    suspend fun getTeamSponsors(): List<Sponsor>
}
