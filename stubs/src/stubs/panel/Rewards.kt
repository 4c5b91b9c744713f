// Part of the test stand-in for the panel server (not the real server): prizes (catalog, requests that
// hold points, cancel) and the monthly lottery (period, tickets, prizes, winners, past draws).
package stubs.panel

internal fun Routes.rewardRoutes(s: PanelState) {
    get("/api/mobile/prizes") { r ->
        ok("catalog" to s.prizes.map {
            obj("slug" to it.slug, "title" to it.title, "subtitle" to it.subtitle, "description" to it.subtitle,
                "costPoints" to it.costPoints, "imageUrl" to it.imageUrl)
        }, "requests" to s.prizeRequests.filter { it.participant == r.me.number }.asReversed().map {
            obj("id" to it.id, "prizeSlug" to it.prizeSlug, "status" to it.status, "imageUrl" to it.imageUrl,
                "pickupInfo" to it.pickupInfo, "pickupAddress" to it.pickupAddress, "prizeTitle" to it.prizeTitle, "title" to it.prizeTitle,
                "costPoints" to it.costPoints, "pointsCost" to it.costPoints, "points" to it.costPoints, "createdAt" to iso(it.createdAt))
        }, "balance" to balanceJson(s.balance(r.me.number)))
    }

    post("/api/mobile/prizes") { r ->
        val p = r.me
        val prize = s.prizes.firstOrNull { it.slug == r.str("prizeSlug") }
        val ban = s.activeBan(p.number)
        val available = s.balance(p.number).available
        when {
            prize == null -> fail("Prix introuvable.")
            ban != null -> fail("Compte suspendu : ${ban.reason}")
            s.prizeRequests.any { it.participant == p.number && it.prizeSlug == prize.slug && it.status in PanelState.PRIZE_ACTIVE } ->
                fail("Tu as déjà une demande en cours pour ce prix.")
            available < prize.costPoints ->
                fail("Solde insuffisant : il te manque ${(prize.costPoints - available).toInt()} pts.")
            else -> {
                val req = PrizeRequest(s.nextId("pr"), p.number, prize.slug, prize.title, prize.costPoints, prize.imageUrl, s.now())
                s.prizeRequests += req
                ok("message" to "Demande envoyée. ${prize.costPoints.toInt()} pts sont mis en dépôt.", "requestId" to req.id)
            }
        }
    }

    delete("/api/mobile/prizes") { r ->
        val req = s.prizeRequests.firstOrNull { it.id == r.str("requestId") && it.participant == r.me.number }
        when {
            req == null -> fail("Demande introuvable.")
            req.status !in PanelState.PRIZE_CANCELLABLE -> fail("Cette demande ne peut plus être annulée.")
            else -> { req.status = "cancelled"; ok("message" to "Commande annulée. Les points sont de nouveau disponibles.") }
        }
    }

    get("/api/mobile/lottery") { r ->
        val me = r.me.number
        val period = s.lotteryPeriod
        val phase = when (period?.status) { "open" -> "playing"; "closed" -> "closed"; "drawn" -> "results"; else -> "waiting" }
        val tickets = s.lotteryTickets.filter { it.participant == me && it.periodId == period?.id }.asReversed()
        val current = s.lotteryDraws.firstOrNull { it.periodId == period?.id }
        ok("phase" to phase, "ticketCount" to tickets.size,
            "tickets" to tickets.map {
                obj("id" to it.id, "ticketCode" to it.code, "sourceTaskNumber" to it.sourceTaskNumber, "status" to it.status, "prizePlace" to it.prizePlace)
            },
            "winners" to current?.winners?.map { obj("place" to it.place, "ticketCode" to it.ticketCode, "isMine" to (it.participantNumber == me)) },
            "prizes" to s.lotteryPrizes.map { obj("place" to it.place, "title" to it.title, "subtitle" to it.subtitle, "imageUrl" to it.imageUrl) },
            "history" to s.lotteryDraws.map { d ->
                obj("periodId" to d.periodId, "title" to d.title, "yearMonth" to d.yearMonth, "drawnAt" to iso(d.drawnAt),
                    "winners" to d.winners.map { obj("place" to it.place, "ticketCode" to it.ticketCode, "participantNumber" to it.participantNumber) })
            },
            "period" to period?.let {
                obj("id" to it.id, "title" to it.title, "status" to it.status, "yearMonth" to it.yearMonth, "cycleNumber" to it.cycleNumber,
                    "startedAt" to iso(it.startedAt), "scheduledStartAt" to iso(it.startedAt), "scheduledCloseAt" to iso(it.scheduledCloseAt))
            })
    }
}
