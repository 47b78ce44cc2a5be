package com.sollezo.baseball.extensions

import com.sollezo.baseball.lmp.models.LMPBattingStat
import com.sollezo.baseball.lmp.models.LMPPitchingStat
import com.sollezo.baseball.viewmodels.PlayerStatItem

/**
 * List order sets display order. AVG, OBP, SLG and OPS are passed through as they are, with no
 * formatting here.
 */
fun LMPBattingStat.toPlayerStatItems() = listOf(
    PlayerStatItem(key = "AVG", value = avg),
    PlayerStatItem(key = "G", value = g.toString()),
    PlayerStatItem(key = "AB", value = ab.toString()),
    PlayerStatItem(key = "R", value = r.toString()),
    PlayerStatItem(key = "H", value = h.toString()),
    PlayerStatItem(key = "H2B", value = h2b.toString()),
    PlayerStatItem(key = "H3B", value = h3b.toString()),
    PlayerStatItem(key = "HR", value = hr.toString()),
    PlayerStatItem(key = "RBI", value = rbi.toString()),
    PlayerStatItem(key = "TB", value = tb.toString()),
    PlayerStatItem(key = "BB", value = bb.toString()),
    PlayerStatItem(key = "SO", value = so.toString()),
    PlayerStatItem(key = "SB", value = sb.toString()),
    PlayerStatItem(key = "CS", value = cs.toString()),
    PlayerStatItem(key = "OBP", value = obp),
    PlayerStatItem(key = "SLG", value = slg),
    PlayerStatItem(key = "OPS", value = ops)
)

/**
 * ERA, IP and WHIP are passed through as they are; counts go through toString(). G, SO, BB, R, H
 * and HR match batting keys, so a key alone does not tell a pitching row from a batting row.
 */
fun LMPPitchingStat.toPlayerStatItems() = listOf(
PlayerStatItem(key = "ERA", value = era),
PlayerStatItem(key = "G", value = g.toString()),
PlayerStatItem(key = "W", value = w.toString()),
PlayerStatItem(key = "L", value = l.toString()),
PlayerStatItem(key = "IP", value = ip),
PlayerStatItem(key = "WHIP", value = whip),
PlayerStatItem(key = "SO", value = so.toString()),
PlayerStatItem(key = "BB", value = bb.toString()),
PlayerStatItem(key = "R", value = r.toString()),
PlayerStatItem(key = "H", value = h.toString()),
PlayerStatItem(key = "HR", value = hr.toString()),
PlayerStatItem(key = "CG", value = cg.toString()),
PlayerStatItem(key = "SHO", value = sho.toString()),
PlayerStatItem(key = "SV", value = sv.toString()),
PlayerStatItem(key = "ER", value = er.toString()),
PlayerStatItem(key = "HBP", value = hbp.toString()),
PlayerStatItem(key = "HLD", value = hld.toString()),
PlayerStatItem(key = "GF", value = gf.toString())
)
