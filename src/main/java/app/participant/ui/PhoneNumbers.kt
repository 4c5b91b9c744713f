package app.participant.ui

/** Digits of a phone number without the +242 country code, e.g. "+242 06 111 22 33" gives "061112233". */
fun nationalDigits(phone: String): String {
    val digits = phone.filter { it.isDigit() }
    return if (digits.startsWith("242") && (phone.trim().startsWith("+") || digits.length > 9)) digits.drop(3) else digits
}

/** A Congo number with its country code, as sent to the panel: "+242" followed by the national digits. */
fun normalizePhone(phone: String): String = "+242" + nationalDigits(phone)

/** At least 8 national digits (the panel refuses shorter numbers), at most 10. */
fun isValidPhone(phone: String): Boolean = nationalDigits(phone).length in 8..10
