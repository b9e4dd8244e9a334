/*
 * Identifies a team by its integer id alone.
 */
package com.garletro.assist.model

data class JoinTeamInfo(
    val teamId: Int
)
