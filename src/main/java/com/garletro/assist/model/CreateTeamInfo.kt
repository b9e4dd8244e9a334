/*
 * Carries five required strings naming the app, package and team details used for creating a team.
 */
package com.garletro.assist.model

data class CreateTeamInfo(
    val appId: String,

    val packageName: String,

    val teamName: String,

    val teamPhoto: String,

    val teamSlogan: String
)
