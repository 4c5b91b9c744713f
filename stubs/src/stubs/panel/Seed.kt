// Part of the test stand-in for the panel server (not the real server): the small seed data
// (headquarters, rules, missions, prizes, lottery, news, group channel, two demo accounts, placeholder images).
package stubs.panel

import java.io.ByteArrayOutputStream
import java.awt.image.BufferedImage
import java.time.LocalTime
import java.time.YearMonth
import javax.imageio.ImageIO

/** Internal number | displayed number | department | city, as in the app's HeadquartersCatalog. */
private val HQ_TABLE = """
1|1|Likouala|Impfondo
2|2|Likouala|Dongou
3|3|Likouala|Betou
4|4|Sangha|Ouesso
5|5|Cuvette|Oyo
6|6|Cuvette|Owando
7|7|Cuvette-Ouest|Ewo
8|8|Nkeni-Alima|Gamboma
9|9|Nkeni-Alima|Ollombo
10|10|Plateaux|Djambala
11|11|Plateaux|Lekana
12|12|Djoué-Léfin|Ignie
13|13|Djoué-Léfin|Odziba
14|14|Kouilou|Loango
15|15|Pointe-Noire|Pointe-Noire
16|16|Pool|Boko
17|17|Pool|Kinkala
18|18|Sangha|Pokola
19|19|Niari|Dolisie
20|20|Bouenza|Nkayi
21|21|Congo-Oubangui|Mossaka
22|22|Lekoumou|Sibiti
23|23|Bouenza|Madingou
24|24|Brazzaville|Brazzaville Sud
25|25|Kouilou|Hinda
26|26|Brazzaville|Brazzaville Nord
27|15-2|Pointe-Noire|Pointe-Noire
28|15-3|Pointe-Noire|Pointe-Noire
29|15-4|Pointe-Noire|Pointe-Noire
30|15-5|Pointe-Noire|Pointe-Noire
31|15-6|Pointe-Noire|Pointe-Noire
32|24-2|Brazzaville|Brazzaville Mfilou
33|24-3|Brazzaville|Brazzaville Bacongo
34|26-2|Brazzaville|Brazzaville Talangaï
35|24-4|Brazzaville|Brazzaville Madibou
36|26-5|Brazzaville|Brazzaville Poto-Poto
37|26-4|Brazzaville|Brazzaville Ouenzé
38|26-3|Brazzaville|Brazzaville Moungali
39|22-2|Lekoumou|Sibiti
40|23-2|Bouenza|Madingou
41|26-6|Brazzaville|Brazzaville
42|15-7|Pointe-Noire|Loandjili
43|26-7|Brazzaville|Brazzaville Nord
44|26-8|Brazzaville|Brazzaville Nord
""".trim().lines().map { it.split('|') }

/** Displayed HQ number ("15-2") for an internal one ("27"). */
fun hqDisplayNumber(number: String): String = HQ_TABLE.firstOrNull { it[0] == number }?.get(1) ?: number

internal fun PanelState.seedDefaults() {
    HQ_TABLE.forEach { (n, shown, dept, city) -> headquarters += Headquarters(n, "QG $shown $city", dept, city) }

    rules += Rule("respect", "Respect", "Chaque participant respecte les autres membres, les habitants et les biens publics.")
    rules += Rule("proofs", "Preuves honnêtes", "Les photos et vidéos envoyées doivent montrer la mission réellement accomplie. Une fausse preuve entraîne un avertissement.")
    rules += Rule("neutrality", "Pas de propagande", "Les missions ne servent pas à faire campagne pour un parti ou un candidat.")
    rules += Rule("sanctions", "Sanctions", "Trois avertissements entraînent une suspension. Toute sanction peut être contestée depuis le cabinet.")
    rules += Rule("privacy", "Données personnelles", "Le numéro de téléphone sert seulement à confirmer ton identité et à te joindre pour une mission.")

    addMission(Mission(1, "Nettoyage du marché", "Environnement", 3.0, 150.0,
        "Avec ton équipe, nettoie les allées du marché de ton quartier et trie les déchets.", "Marché central",
        listOf("Inscris-toi auprès du QG", "Prends une photo avant", "Nettoie avec l’équipe", "Prends une photo après"),
        listOf("Une photo avant et une photo après", "Le lieu doit être reconnaissable"), repeatable = true))
    addMission(Mission(2, "Soutien scolaire au quartier", "Éducation", 2.0, 120.0,
        "Aide des élèves du primaire à faire leurs devoirs pendant deux heures.", "École du quartier",
        listOf("Contacte le directeur de l’école", "Anime la séance", "Fais signer la feuille de présence"),
        listOf("Une photo de la séance", "La feuille de présence signée")))
    addMission(Mission(3, "Visite aux aînés", "Solidarité", 2.0, 100.0,
        "Rends visite à une personne âgée isolée et aide-la pour une tâche du quotidien.", "Ton quartier",
        listOf("Choisis une personne avec le QG", "Rends-lui visite", "Raconte la visite en quelques lignes"),
        listOf("Une photo (avec son accord)", "Un court texte"), repeatable = true))
    addMission(Mission(4, "Recensement des besoins du quartier", "Citoyenneté", 4.0, 200.0,
        "Interroge dix foyers sur les besoins prioritaires du quartier (eau, éclairage, routes).", "Ton quartier",
        listOf("Prends le questionnaire au QG", "Interroge dix foyers", "Rapporte les réponses"),
        listOf("Une photo des questionnaires remplis")))
    addMission(Mission(5, "Atelier numérique", "Numérique", 3.0, 180.0,
        "Apprends à des habitants à utiliser un téléphone pour les démarches en ligne.", "Maison des jeunes",
        listOf("Prépare l’atelier", "Anime-le", "Filme un court extrait"),
        listOf("Une vidéo de 30 secondes au plus"), acceptingApplications = false))

    prizes += Prize("t-shirt", "T-shirt du mouvement", "Taille au choix, à retirer au QG", 500.0, "/media/prizes/t-shirt.png")
    prizes += Prize("casquette", "Casquette", "Brodée, taille unique", 300.0, "/media/prizes/casquette.png")
    prizes += Prize("sac", "Sac à dos", "Sac solide pour les missions", 800.0, "/media/prizes/sac.png")
    prizes += Prize("credit-telephone", "Crédit téléphonique", "1 000 FCFA de crédit", 1000.0, "/media/prizes/credit-telephone.png")

    listOf("Smartphone" to 6000, "Tablette" to 4000, "Radio solaire" to 3000, "Sac à dos" to 2000, "T-shirt" to 1000)
        .forEachIndexed { i, (title, pts) -> lotteryPrizes += LotteryPrize(i + 1, title, "+$pts pts", pts, "/media/lottery/prize-${i + 1}.png") }
    val month = YearMonth.from(today())
    val startedAt = month.atDay(1).atStartOfDay(zone).toInstant()
    val closeAt = month.plusMonths(1).atDay(1).atTime(LocalTime.of(18, 0)).atZone(zone).toInstant()
    lotteryPeriod = LotteryPeriod("lot-$month", "Loterie de ${frenchMonth(month)}", "open", month.toString(), month.monthValue, startedAt, closeAt)
    val last = month.minusMonths(1)
    lotteryDraws += LotteryDraw("lot-$last", "Loterie de ${frenchMonth(last)}", last.toString(),
        last.plusMonths(1).atDay(1).atTime(LocalTime.of(18, 0)).atZone(zone).toInstant(),
        listOf(LotteryWinner(1, "T-4F1A2B", "204517"), LotteryWinner(2, "T-09C3DE", "204233"), LotteryWinner(3, "T-77AB10", "203981"),
            LotteryWinner(4, "T-1E5F60", "204790"), LotteryWinner(5, "T-A0B1C2", "204102")))

    newsTags += NewsTag("actualite", "#Actualité", "Actualité")
    newsTags += NewsTag("terrain", "#Terrain", "Sur le terrain")
    newsTags += NewsTag("formation", "#Formation", "Formation")
    val day = 86_400L
    newsPosts += NewsPost("p1", "grand-nettoyage-pointe-noire", "Grand nettoyage à Pointe-Noire",
        "Plus de 200 participants ont nettoyé le marché de Tié-Tié samedi. Merci à tous les QG mobilisés !", "image",
        "/media/news/p1.png", null, "16:9", now().minusSeconds(3 * day), newsTags.filter { it.slug in setOf("actualite", "terrain") }, 120)
    newsPosts += NewsPost("p2", "nouvelle-formation", "La formation des nouveaux participants est ouverte",
        "Réponds au quiz de formation dans ton cabinet pour gagner des points et mieux connaître le mouvement.", "text",
        null, null, null, now().minusSeconds(day), newsTags.filter { it.slug == "formation" }, 45)
    newsPosts += NewsPost("p3", "loterie-du-mois", "La loterie du mois commence",
        "Chaque mission validée ce mois-ci te donne un ticket. Tirage à la fin du mois !", "text",
        null, null, null, now().minusSeconds(3600), newsTags.filter { it.slug == "actualite" }, 12)

    broadcast("Bienvenue dans le canal du groupe. Les annonces du QG national arrivent ici.")
    broadcast("Rappel : la loterie du mois est ouverte. Chaque mission validée donne un ticket.")

    val demo = addParticipant("Jean Mba", "+242 06 000 00 01", "avenir2024", "Pointe-Noire", "Pointe-Noire", number = "100001")
    demo.birthDate = "12.03.1995"; demo.gender = "M"; demo.hqNumber = "27"
    addPoints(demo.number, 600.0, "Bonus de démarrage", "bonus")
    newsComments += NewsComment("c1", "p1", null, demo.number, demo.fullName, "Super journée, bravo à tous !", now().minusSeconds(2 * day))
    addParticipant("Awa Nkounkou", "+242 05 000 00 02", null, "Brazzaville", "Brazzaville Sud", number = "100002")

    val images = missions.values.mapNotNull { it.illustrationUrl } + prizes.mapNotNull { it.imageUrl } +
        lotteryPrizes.mapNotNull { it.imageUrl } + "/media/news/p1.png"
    images.forEachIndexed { i, url -> media[url.removePrefix("/media/")] = MediaBlob("image/png", placeholderPng(i)) }
}

private fun frenchMonth(m: YearMonth): String =
    listOf("janvier", "février", "mars", "avril", "mai", "juin", "juillet", "août", "septembre", "octobre", "novembre", "décembre")[m.monthValue - 1] + " ${m.year}"

/** A small PNG with a colour band, so that image links of the seed data load. */
fun placeholderPng(seed: Int): ByteArray {
    val palette = intArrayOf(0x2E7D32, 0x1565C0, 0xF9A825, 0xC62828, 0x6A1B9A, 0x00838F)
    val img = BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB)
    for (y in 0 until 90) for (x in 0 until 160) img.setRGB(x, y, if (y in 30..59) 0xFFFFFF else palette[seed % palette.size])
    return ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
}

