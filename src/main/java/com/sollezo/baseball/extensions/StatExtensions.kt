/*
 * Flattens batting and pitching stat models into ordered lists of label and value pairs for
 * display. The list order is the order the stats appear in. Count fields are converted with
 * toString, while rate fields such as averages, ERA, innings and WHIP are passed without
 * conversion. Both lists therefore carry only the values the models already hold, with no rounding
 * or formatting added here.
 */
package com.sollezo.baseball.extensions

import com.sollezo.baseball.lmp.models.LMPBattingStat
import com.sollezo.baseball.lmp.models.LMPPitchingStat
import com.sollezo.baseball.viewmodels.PlayerStatItem

/**
 * Seventeen entries, opening with AVG and closing with OBP, SLG and OPS. Doubles and triples are
 * labelled H2B and H3B rather than 2B and 3B.
 */
fun LMPBattingStat.toPlayerStatItems() = listOf(
    PlayerStatItem(stat = "AVG", value = avg),
    PlayerStatItem(stat = "G", value = g.toString()),
    PlayerStatItem(stat = "AB", value = ab.toString()),
    PlayerStatItem(stat = "R", value = r.toString()),
    PlayerStatItem(stat = "H", value = h.toString()),
    PlayerStatItem(stat = "H2B", value = h2b.toString()),
    PlayerStatItem(stat = "H3B", value = h3b.toString()),
    PlayerStatItem(stat = "HR", value = hr.toString()),
    PlayerStatItem(stat = "RBI", value = rbi.toString()),
    PlayerStatItem(stat = "TB", value = tb.toString()),
    PlayerStatItem(stat = "BB", value = bb.toString()),
    PlayerStatItem(stat = "SO", value = so.toString()),
    PlayerStatItem(stat = "SB", value = sb.toString()),
    PlayerStatItem(stat = "CS", value = cs.toString()),
    PlayerStatItem(stat = "OBP", value = obp),
    PlayerStatItem(stat = "SLG", value = slg),
    PlayerStatItem(stat = "OPS", value = ops)
)

/**
 * Eighteen entries led by ERA; IP and WHIP are the other fields passed without toString. SO, BB,
 * R, H, HR and G share labels with the batting list, so a consumer showing both lists cannot tell
 * them apart by label alone.
 */
fun LMPPitchingStat.toPlayerStatItems() = listOf(
PlayerStatItem(stat = "ERA", value = era),
PlayerStatItem(stat = "G", value = g.toString()),
PlayerStatItem(stat = "W", value = w.toString()),
PlayerStatItem(stat = "L", value = l.toString()),
PlayerStatItem(stat = "IP", value = ip),
PlayerStatItem(stat = "WHIP", value = whip),
PlayerStatItem(stat = "SO", value = so.toString()),
PlayerStatItem(stat = "BB", value = bb.toString()),
PlayerStatItem(stat = "R", value = r.toString()),
PlayerStatItem(stat = "H", value = h.toString()),
PlayerStatItem(stat = "HR", value = hr.toString()),
PlayerStatItem(stat = "CG", value = cg.toString()),
PlayerStatItem(stat = "SHO", value = sho.toString()),
PlayerStatItem(stat = "SV", value = sv.toString()),
PlayerStatItem(stat = "ER", value = er.toString()),
PlayerStatItem(stat = "HBP", value = hbp.toString()),
PlayerStatItem(stat = "HLD", value = hld.toString()),
PlayerStatItem(stat = "GF", value = gf.toString())
)
