/*
 * Checks Utils' date, phone-number, text and view helpers against real Android widgets under
 * Robolectric. Before each test the default locale is pinned to US and the zone to UTC, and
 * afterwards they are put back along with the static city-number flag, so expected strings do not
 * depend on the machine running the tests. Most checks pair a good input with text that does not
 * parse, which must give null, "", three empty strings, 0 or an exception, depending on the
 * helper.
 */
package com.my.city.app.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.Transition;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.TextStyle;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    /**
     * Both constants are in seconds, not milliseconds: daysCalculation and getDate take epoch
     * seconds, and dayCounts multiplies DAY by 1000 before building Date objects.
     */
    private static final long HOUR = 3600, DAY = 24 * HOUR;
    /**
     * Epoch milliseconds for 2024-05-20 14:30:00 UTC; the expected strings built from it only hold
     * while the default zone is UTC.
     */
    private static final long MAY_20_2024_14_30_UTC = 1716215400000L;

    /**
     * Captured when the instance is built, before fixLocaleAndZone runs, so restore puts back the
     * JVM's real defaults for later test classes.
     */
    private final Locale locale = Locale.getDefault();
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void fixLocaleAndZone() {
        Locale.setDefault(Locale.US);
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    @After
    public void restore() {
        Locale.setDefault(locale);
        TimeZone.setDefault(zone);
        // The flag is static and outlives this test instance, so a true left by
        // cityNumberButtonNeedsBothFlags would change other tests.
        Utils.showCityNo_bt = false;
    }

    @Test
    public void dateTextToDisplayText() {
        // The spaced comma in the expected text is what parseDate produces, and tests must match
        // it exactly.
        assertEquals("May 20 , 2024", Utils.parseDate("20/05/2024"));
        assertEquals("Monday,20", Utils.parseDate1("05/20/2024"));
        assertEquals("Mon 20 May,2024", Utils.getHeaderFormat("05/20/2024"));
        assertEquals("Monday", Utils.getDay("05/20/2024"));
        assertEquals("20.05.2024", Utils.getFormatedDate("2024-05-20", "yyyy-MM-dd", "dd.MM.yyyy"));
        assertArrayEquals(new String[] {"Jan", "05", "2024"}, Utils.getFDate("Jan 05, 2024"));
    }

    @Test
    public void dateTextThatDoesNotParse() {
        // Failed parses differ by helper: parseDate and parseDate1 give null, the others give an
        // empty string.
        assertNull(Utils.parseDate("2024-05-20"));
        assertNull(Utils.parseDate1("May 20"));
        assertEquals("", Utils.getHeaderFormat(null));
        assertEquals("", Utils.getDay("May 20"));
        assertEquals("", Utils.getFormatedDate("May 20", "yyyy-MM-dd", "dd.MM.yyyy"));
        // A one-digit day is rejected, so getFDate needs the day as two digits.
        assertArrayEquals(new String[] {"", "", ""}, Utils.getFDate("Jan 5, 2024"));
        assertArrayEquals(new String[] {"", "", ""}, Utils.getFDate(null));
    }

    @Test
    public void serverTimestampsRoundTrip() {
        // Round trip: milliseconds to server text, then that text back to two display forms; a
        // date without a time gives "".
        String stamp = Utils.getMilli2OpinionFormat(MAY_20_2024_14_30_UTC);
        assertEquals("2024-05-20 14:30:00", stamp);
        assertEquals("20 May", Utils.getOpinion_Hformate(stamp));
        assertEquals("May 20, 2024", Utils.getOpinion_Dateformate(stamp));
        assertEquals("", Utils.getOpinion_Hformate("2024-05-20"));
        assertEquals("", Utils.getOpinion_Dateformate("2024-05-20"));
    }

    @Test
    public void millisecondsToDisplayText() {
        assertEquals("Mon 05/20/2024", Utils.getMilli2BulletinFormat(MAY_20_2024_14_30_UTC));
        assertEquals("14:30", Utils.getFormatedDate(MAY_20_2024_14_30_UTC, "HH:mm"));
    }

    @Test
    public void dateAndTimeTextToMilliseconds() {
        // All three parsers must land on the same instant, which holds only because each reads the
        // text in the UTC default zone.
        assertEquals(MAY_20_2024_14_30_UTC, Utils.getMilli("05/20/2024", "14:30"));
        assertEquals(MAY_20_2024_14_30_UTC, Utils.getMilli("2024-05-20", "14:30", "yyyy-MM-dd"));
        assertEquals(MAY_20_2024_14_30_UTC, Utils.getFormatedDate("2024-05-20 14:30", "yyyy-MM-dd HH:mm"));
    }

    @Test
    public void millisecondsFromTextThatDoesNotParse() {
        // February 30 rolls over to March 1 instead of failing, so getMilli parses leniently,
        // while a time like "2pm" gives 0.
        assertEquals(Utils.getMilli("03/01/2024", "00:00"), Utils.getMilli("02/30/2024", "00:00"));
        assertEquals(0, Utils.getMilli("05/20/2024", "2pm"));
        assertEquals(0, Utils.getFormatedDate("May 20", "yyyy-MM-dd"));
        // The pattern "q" also yields 0 instead of an exception reaching the test.
        assertEquals(0, Utils.getFormatedDate("2024", "q"));
    }

    @Test
    public void todaysLabels() {
        LocalDate today = LocalDate.now();
        assertEquals(today.format(DateTimeFormatter.ofPattern("MMMM dd, yyyy", Locale.US)), Utils.getCurDate());
        assertEquals(today.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.US), Utils.getDay());
    }

    @Test
    public void dayCounts() {
        long dayInMilli = DAY * 1000;
        // 1.9 days (164,160,000 ms) gives 1 and 1.5 days backwards gives -1, so printDifference
        // drops the fraction toward zero and keeps the sign.
        assertEquals(1, Utils.printDifference(new Date(0), new Date(dayInMilli * 19 / 10)));
        assertEquals(-1, Utils.printDifference(new Date(dayInMilli * 3 / 2), new Date(0)));

        // The 12-hour field shows at some hours of the day and the GMT formatter at others; these
        // zones and offsets together catch either at any hour.
        long now = System.currentTimeMillis() / 1000;
        for (String id : new String[] {"UTC", "America/New_York"}) {
            TimeZone.setDefault(TimeZone.getTimeZone(id));
            for (long hours : new long[] {2, 11, 13}) {
                // The message labels the failing zone and hour; each instant is two days plus 2,
                // 11 or 13 hours back, and all must count as "2".
                assertEquals(id + " " + hours, "2", Utils.daysCalculation(now - 2 * DAY - hours * HOUR));
            }
        }

        // 22:00 in New York is the next day in GMT.
        ZoneId newYork = ZoneId.of("America/New_York");
        LocalDate twoDaysAgo = LocalDate.now(newYork).minusDays(2);
        // The default zone is still America/New_York from the loop's last pass; both helpers count
        // an evening two calendar days back in New York as 3.
        assertEquals(3, Utils.getDate(twoDaysAgo.atTime(22, 0).atZone(newYork).toEpochSecond()));
        assertEquals(3, Utils.getDaysDifference(twoDaysAgo.format(DateTimeFormatter.ofPattern("dd-MM-yyyy"))));
        // A date not in dd-MM-yyyy form makes getDaysDifference throw rather than return a value.
        assertThrows(DateTimeParseException.class, () -> Utils.getDaysDifference("2/9/2013"));
    }

    @Test
    public void phoneNumberCheck() {
        // A dashed ten-digit number passes; letters and a seven-digit number do not.
        assertTrue(Utils.isValidPhoneNo("555-123-4567"));
        assertFalse(Utils.isValidPhoneNo("abcdefghijkl"));
        assertFalse(Utils.isValidPhoneNo("555-1234"));
    }

    @Test
    public void cityNumberButtonNeedsBothFlags() {
        // The two-argument form shows the button only when both the static flag and its argument
        // are true; the one-argument form follows the flag alone.
        Button button = new Button(RuntimeEnvironment.getApplication());
        Utils.showCityNo_bt = true;
        Utils.setCityNumber(button);
        assertEquals(View.VISIBLE, button.getVisibility());
        Utils.setCityNumber(button, false);
        assertEquals(View.GONE, button.getVisibility());
        Utils.setCityNumber(button, true);
        assertEquals(View.VISIBLE, button.getVisibility());

        Utils.showCityNo_bt = false;
        Utils.setCityNumber(button, true);
        assertEquals(View.GONE, button.getVisibility());
        // The button is made visible first, so the GONE below proves the call hides it, not just
        // that it was left hidden.
        button.setVisibility(View.VISIBLE);
        Utils.setCityNumber(button);
        assertEquals(View.GONE, button.getVisibility());

        // Null buttons must be ignored without throwing.
        Utils.setCityNumber(null);
        Utils.setCityNumber(null, true);
    }

    @Test
    public void titleCaseStartsWordsAfterSpacesOnly() {
        // Only a letter after a space is raised; other letters stay as given, so STREET stays
        // upper case.
        assertEquals("Main STREET Park", Utils.toTitleCase("main STREET park"));
        // Tabs and newlines do not start a new word.
        assertEquals("Main\tstreet\npark", Utils.toTitleCase("main\tstreet\npark"));
    }

    @Test
    public void textSizeFromDimensionInPixels() {
        Context context = RuntimeEnvironment.getApplication();
        TextView text = new TextView(context);
        // The dimension must be applied as an exact pixel size, hence the zero delta against
        // getDimensionPixelSize.
        Utils.setTextSize(context, android.R.dimen.app_icon_size, text);
        assertEquals(context.getResources().getDimensionPixelSize(android.R.dimen.app_icon_size),
                text.getTextSize(), 0f);
    }

    @Test
    public void crossFadeReplacesThePlaceholder() {
        Drawable[] shown = new Drawable[1];
        // The adapter records the drawable the transition sets; getCurrentDrawable supplies a
        // placeholder for it to fade from.
        Transition.ViewAdapter adapter = new Transition.ViewAdapter() {
            public View getView() { return null; }
            public Drawable getCurrentDrawable() { return new ColorDrawable(); }
            public void setDrawable(Drawable drawable) { shown[0] = drawable; }
        };
        Utils.getDrawableCrossFadeFactory().build(DataSource.REMOTE, false)
                .transition(new ColorDrawable(), adapter);
        // The cast fails unless a TransitionDrawable was set, and cross-fade must be on so the
        // placeholder fades out rather than staying under the image.
        assertTrue(((TransitionDrawable) shown[0]).isCrossFadeEnabled());
    }
}
