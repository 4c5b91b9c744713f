/*
 * Text-change callback that writes input into textState. Mode 0 stores the text unchanged, and any
 * other mode rebuilds it as a partial DD.MM.YYYY date.
 */
package app.participant.ui

import androidx.compose.runtime.MutableState

class DateFieldFormatter(
    val textState: MutableState<String>,
    val mode: Int,
) : (String) -> Unit {
    override operator fun invoke(str: String) {
        when (mode) {
            0 -> {
                textState.value = str
                return
            }
            else -> {
                // Keeps up to eight digits and shows them as DD.MM.YYYY, clamping day and month.
                val digits = StringBuilder()
                for (ch in str) {
                    if (ch.isDigit()) {
                        digits.append(ch)
                    }
                }
                // Example: "3a1299" keeps the digits 311299, which split into day 31, month 12 and
                // year 99, giving "31.12.99".
                val date = digits.toString().take(8)
                var day = date.take(2)
                var month = date.drop(2).take(2)
                val year = date.drop(4)
                // Only a complete two-digit part is clamped, so "00" becomes "01" and "45" becomes
                // "31". A single typed digit stays as typed.
                if (day.length == 2) {
                    day = day.toInt().coerceIn(1, 31).toString().padStart(2, '0')
                }
                if (month.length == 2) {
                    month = month.toInt().coerceIn(1, 12).toString().padStart(2, '0')
                }
                val sb = StringBuilder()
                sb.append(day)
                // A dot appears only once a digit follows it, so "12" shows no dot and "123" shows
                // "12.3".
                if (date.length > 2) {
                    sb.append('.')
                    sb.append(month)
                }
                if (date.length > 4) {
                    sb.append('.')
                    sb.append(year)
                }
                textState.value = sb.toString()
                return
            }
        }
    }
}
