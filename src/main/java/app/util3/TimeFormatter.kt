/*
 * Turns millisecond counts into text in two styles: a compact duration such as "1h 5m" and a
 * clock-style timestamp with two-digit fields.
 */
package app.util3

import java.util.concurrent.TimeUnit

object TimeFormatter : TextFormatter {
   fun formatDuration(ms: Long): String {
      val hours = TimeUnit.MILLISECONDS.toHours(ms)
      // The modulo keeps only the remainder below the next unit: 3,900,000 ms gives 1 hour, 65 %
      // 60 = 5 minutes and 3900 % 60 = 0 seconds.
      val minutes = TimeUnit.MILLISECONDS.toMinutes(ms) % TimeUnit.HOURS.toMinutes(1)
      val seconds = TimeUnit.MILLISECONDS.toSeconds(ms) % TimeUnit.MINUTES.toSeconds(1)

      val formattedString = StringBuilder()
      // Only the largest nonzero unit shows, plus minutes after hours, so seconds drop once a
      // minute is reached and under one second the result is empty.
      when {
         hours > 0 -> {
            formattedString.append(hours).append("h")
            if (minutes > 0) formattedString.append(" ").append(minutes).append("m")
         }
         minutes > 0 -> {
            formattedString.append(minutes).append("m")
         }
         seconds > 0 -> {
            formattedString.append(seconds).append("s")
         }
      }

      return formattedString.toString()
   }

   /** Formats as "00:ss" below a minute, "mm:ss" below an hour and "hh:mm:ss" from then on. */
   fun formatTimestamp(value: Long): String {
      if (value < 0) return ""
      val out = StringBuilder()
      var temp = value
      temp /= 1000
      val seconds = temp % 60
      temp /= 60
      val minutes = temp % 60
      temp /= 60
      val hours = temp
      // The thresholds test the raw milliseconds: 3,725,000 gives 1 h, 2 min and 5 s, built right
      // to left as "01:02:05".
      if (value >= 1000 * 60) {
         out.append(padTwoDigits(seconds.toString()))
         out.insert(0, ":")
         if (value >= 1000 * 60 * 60) {
            out.insert(0, padTwoDigits(minutes.toString()))
            out.insert(0, ":")
            out.insert(0, padTwoDigits(hours.toString()))
         } else {
            out.insert(0, padTwoDigits(minutes.toString()))
         }
      } else {
         out.append("00:")
         out.append(padTwoDigits(seconds.toString()))
      }
      return out.toString()
   }

   fun padTwoDigits(num: String): String {
      // Keeps the last two characters, so "5" gives "05" and "123" gives "23".
      return "00${num}".substring(num.length)
   }

   override fun format(first: String, second: String): String? {
      return null
   }
}
