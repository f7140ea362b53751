/*
 * Checks that TimeUtil's stamps convert back: a day becomes a stamp at midnight, and a span
 * "HH:mm-HH:mm" becomes two stamps that format back to its two ends.
 */
package com.torvalio.core.utils;

import static org.junit.Assert.assertEquals;

import java.util.Date;

import org.junit.Test;

public class TimeUtilTest {

    /** The conversions AddAuthActivity sends (dates and time spans as local timestamps) and the lists show. */
    @Test
    public void convertsDatesSpansAndTimestamps() {
        String day = TimeUtil.dateToStamp("2030-05-17");
        assertEquals("2030-05-17 00:00", TimeUtil.getStringTime(day));
        assertEquals("2030-05-17", TimeUtil.getStringDate(day));

        String[] span = TimeUtil.dateToStamp2("08:30-18:05");
        assertEquals("08:30", TimeUtil.getStringTime("HH:mm", new Date(Long.parseLong(span[0]))));
        assertEquals("18:05", TimeUtil.getStringTime("HH:mm", new Date(Long.parseLong(span[1]))));
        // 18:05 less 08:30 is 9 h 35 min, which is 34,500,000 ms, so both ends fall on one day.
        assertEquals(34500000L, Long.parseLong(span[1]) - Long.parseLong(span[0]));
    }
}
