/*
 * Static helpers shared across the app: conversions between date text patterns, epoch seconds and
 * milliseconds, day counts relative to today, a phone-number length check, title casing, and small
 * view helpers for button visibility, text size and Glide cross-fades. Several fields copy build
 * flags from BuildConfig, while others (USER_AGENT, city_UDID, SAVED_CITY_UDID and the
 * show/isValet flags) are mutable public statics that any caller can change at runtime. Most
 * parsing helpers catch parse failures and return an empty string, null or zero instead of
 * throwing, so callers must check for those values. Every date helper builds its own formatter per
 * call, using the default locale and time zone.
 */
package com.my.city.app.utils;

import android.content.Context;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.my.city.app.BuildConfig;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.regex.Pattern;

/**
 * Utility class
 */

public class Utils {

    /**
     * DEVELOPER_MODE follows BuildConfig.DEBUG, so it is false in a release build.
     */
    public static class Config {
        public static final boolean DEVELOPER_MODE = BuildConfig.DEBUG;
    }

    public static String USER_AGENT = "";
    /**
     * isPreviewApp reads BuildConfig.isPreview, while isNamePreviewAPP reads
     * BuildConfig.isPreviewApp.
     */
    public static final boolean isPreviewApp = BuildConfig.isPreview;
    public static final boolean isNamePreviewAPP = BuildConfig.isPreviewApp;

    public static final boolean isCIVIC_CITY_APP = BuildConfig.isCIVIC_CITY_APP;
    public static final boolean isCIVIC_LIVE_APP = BuildConfig.isCIVIC_LIVE_APP;
    public static final boolean IS_WHITE_LABEL_APPS = BuildConfig.isWhiteLable;
    /**
     * Fixed at false and does not follow BuildConfig.isPreview.
     */
    public static final boolean isPreview = false;
    public static final String IronworkersLocal416="aad0be2953158229b314238aba1521fa";

    public static String GCM_SENDER_ID ="YOUR_GCM_SENDER_ID";


    /**
     * Starts as the build's city id but can be reassigned; SAVED_CITY_UDID starts from the same
     * value and is a separate field, so changing one does not change the other.
     */
    public static String city_UDID = BuildConfig.cityID;
    public static String calendar_MenuId = "458";

    public static final String appName ="mycity";

    public static String SAVED_CITY_UDID = BuildConfig.cityID;


    public static final String lable_1 = "Please select a city to continue";
    public static final String lable_2 = "Please enter a city name to continue";

    /**
     * Reads day-first input and writes the full month name, e.g. "05/03/2024" becomes "March 05 ,
     * 2024" in an English locale; returns null when parsing fails.
     */
    public static String parseDate(String inputDate) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("dd/MM/yyyy");
        SimpleDateFormat outputFormat = new SimpleDateFormat("MMMMM dd , yyyy");
        Date date = null;
        String str = null;
        try {
            date = inputFormat.parse(inputDate);
            str = outputFormat.format(date);

        } catch (ParseException e) {

        }
        return str;
    }

    /**
     * Formats the current moment in the default zone, e.g. "March 05, 2024".
     */
    public static String getCurDate() {
        Date date = new Date(Calendar.getInstance().getTimeInMillis());
        SimpleDateFormat formatter =
                new SimpleDateFormat("MMMM dd, yyyy");
        return formatter.format(date);
    }


    /**
     * Returns today's weekday name, e.g. "Tuesday".
     */
    public static String getDay() {
        SimpleDateFormat formatter =
                new SimpleDateFormat("EEEE");
        return formatter.format(new Date());
    }

    /**
     * Reads month-first input, so "03/05/2024" gives "Tuesday"; on a parse failure it logs the
     * error and returns "".
     */
    public static String getDay(String inputDate) {
        String str = "";
        SimpleDateFormat inputFormat = new SimpleDateFormat("MM/dd/yyyy");
        Date date = null;

        try {
            date = inputFormat.parse(inputDate);
            str = new SimpleDateFormat("EEEE").format(date);
        } catch (ParseException e) {
            Log.e("TAG", "ParseException: " + e);
        }
        return str;
    }

    /**
     * Converts epoch seconds to milliseconds and formats them as a day in the default zone; the
     * formatter's zone decides the calendar day, and the Calendar only carries the instant. The
     * resulting day string is then counted against today by getDaysDifference.
     */
    public static int getDate(long seconds) {
        TimeZone timeZone = TimeZone.getDefault();
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
        formatter.setTimeZone(timeZone);
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(
                String.valueOf(timeZone)));
        calendar.setTimeInMillis(seconds * 1000L);
        String date = formatter.format(calendar.getTime());
        calendar.clear();
        return getDaysDifference(date);
    }

    /**
     * Counts days from the given date up to today and adds one, so today gives 1, yesterday 2 and
     * tomorrow 0. Malformed input throws DateTimeParseException, which is not caught here.
     */
    public static int getDaysDifference(String inputDate1) {
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd-MM-yyyy");
        LocalDate date1 = LocalDate.parse(inputDate1,formatter);
        LocalDate date2 = LocalDate.now();
        long daysBetween = ChronoUnit.DAYS.between(date1,date2);
        return (int)(daysBetween + 1);
    }

    /**
     * Both the given instant and the current time pass through the same second-precision pattern,
     * which drops milliseconds before the difference is taken. printDifference then returns whole
     * elapsed days, e.g. an instant 36 hours ago gives "1". A parse failure leaves the result as
     * "0".
     */
    public static String daysCalculation(long seconds)
    {
        TimeZone timeZone = TimeZone.getDefault();
        SimpleDateFormat formatter = new SimpleDateFormat("dd MM yyyy HH:mm:ss");
        formatter.setTimeZone(timeZone);
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(
                String.valueOf(timeZone)));
        calendar.setTimeInMillis(seconds * 1000L);
        String date = formatter.format(calendar.getTime());
        calendar.clear();
        int days=0;
        Calendar calendar2 = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd MM yyyy HH:mm:ss");
        try {
            Date d1 = sdf.parse(date);
            Date d2 = sdf.parse(sdf.format(calendar2.getTime()));
             days= printDifference(d1, d2);
        }catch (ParseException e) {
            e.printStackTrace();
        }

        return String.valueOf(days);
    }

    /**
     * Integer division by 86,400,000 ms truncates toward zero, so 1.5 days gives 1 and -1.5 days
     * gives -1; the result is negative when endDate precedes startDate.
     */
    public static int printDifference(Date startDate, Date endDate) {
        long different = endDate.getTime() - startDate.getTime();
        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;
        long hoursInMilli = minutesInMilli * 60;
        long daysInMilli = hoursInMilli * 24;

        long elapsedDays = different / daysInMilli;

        return (int)elapsedDays;
    }

    /**
     * Turns "03/05/2024" into "Tue 05 Mar,2024"; any exception, not only a parse failure, returns
     * "".
     */
    public static String getHeaderFormat(String inputDate) {
        String str = "";
        SimpleDateFormat inputFormat = new SimpleDateFormat("MM/dd/yyyy");
        Date date = null;

       try {
            date = inputFormat.parse(inputDate);
            str = new SimpleDateFormat("EEE dd MMM,yyyy").format(date);

        } catch (Exception e) {
        }
        return str;
    }
    /**
     * Turns "03/05/2024" into "Tuesday,05"; returns null when parsing fails.
     */
    public static String parseDate1(String inputDate) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("MM/dd/yyyy");
        SimpleDateFormat outputFormat = new SimpleDateFormat("EEEE,dd");
        Date date = null;
        String str = null;
        try {
                date = inputFormat.parse(inputDate);
                str = outputFormat.format(date);


        } catch (ParseException e) {

        }
        return str;
    }


    /**
     * Uses the month-first date pattern by default.
     */
    public static long getMilli(String date, String time) {
        return getMilli(date, time, "MM/dd/yyyy");
    }

    /**
     * Appends " HH:mm" to the pattern and parses "date time" in the default zone, e.g.
     * ("03/05/2024", "14:30") gives 2:30 pm local on March 5. The GMT Calendar does not shift the
     * result because epoch milliseconds are zone-independent. A parse failure returns 0, which is
     * also the epoch itself.
     */
    public static long getMilli(String date, String time, String pattern){
        SimpleDateFormat sdf = new SimpleDateFormat(pattern + " HH:mm");
        long timeInMilliseconds = 0;
        try {
            Date mDate = sdf.parse(date + " " + time);
            Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
            cal.setTime(mDate);
            timeInMilliseconds = cal.getTimeInMillis();
        } catch (ParseException e) {
        }

        return timeInMilliseconds;
    }
    /**
     * Turns "2024-03-05 14:30:00" into "05 Mar"; returns "" on failure.
     */
    public static String getOpinion_Hformate(String inputDate) {
        String str = "";
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;

        try {
            date = inputFormat.parse(inputDate);
            str = new SimpleDateFormat("dd MMM").format(date);

        } catch (ParseException e) {

        }
        return str;
    }
    /**
     * Turns "2024-03-05 14:30:00" into "Mar 05, 2024"; returns "" on failure.
     */
    public static String getOpinion_Dateformate(String inputDate) {
        String str = "";
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = inputFormat.parse(inputDate);
            str = new SimpleDateFormat("MMM dd, yyyy").format(date);
        } catch (ParseException e) {
        }
        return str;
    }

    /**
     * Formats epoch milliseconds as e.g. "Tue 03/05/2024".
     */
    public static String getMilli2BulletinFormat(long milli){
        String d = "";
        try{
            Date date = new Date(milli);
            SimpleDateFormat tdf = new SimpleDateFormat("EEE MM/dd/yyyy");
            d = tdf.format(date);
        }catch(Exception e){}

        return d;
    }
    /**
     * Writes the same pattern that the getOpinion_ helpers parse, so its output can be passed back
     * to them.
     */
    public static String getMilli2OpinionFormat(long milli){
        String d = "";
        try{
            Date date = new Date(milli);
            SimpleDateFormat tdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            d = tdf.format(date);
        }catch(Exception e){}

        return d;
    }

    /**
     * Only a string of exactly 12 characters is split, by fixed positions, e.g. "Mar 05, 2024"
     * gives {"Mar", "05", "2024"}; any other input, including null, gives three empty strings.
     */
    public static String[] getFDate(String date){
        String mm = "", dd = "", yyyy = "";
        if(date != null && date.length() == 12){
            mm = date.substring(0,3);
            dd = date.substring(4,6);
            if(dd.startsWith("0")){
            }
            yyyy = date.substring(8,12);
        }

        return new String[]{mm, dd, yyyy};
    }

    /**
     * Re-formats a date string from one pattern to another and returns "" on a parse failure. An
     * invalid pattern string throws IllegalArgumentException, which is not caught here.
     */
    public static String getFormatedDate(String inDateStr, String IFormat, String OFormat){
        String d = "";
        try{
            Date date = new SimpleDateFormat(IFormat).parse(inDateStr);
            SimpleDateFormat tdf = new SimpleDateFormat(OFormat);
            d = tdf.format(date);
        }catch(ParseException e){}

        return d;
    }

    /**
     * Catches every exception, including one from an invalid pattern, and returns "" in that case.
     */
    public static String getFormatedDate(long milli, String OFormat){
        String d = "";
        try{
            Date date = new Date(milli);
            SimpleDateFormat tdf = new SimpleDateFormat(OFormat);
            d = tdf.format(date);
        }catch(Exception e){e.printStackTrace();}

        return d;
    }
    /**
     * Parses in the default zone to epoch milliseconds and returns 0 on any failure.
     */
    public static long getFormatedDate(String str_date , String Format){
        long  time = 0;
        try{
            SimpleDateFormat formatter = new SimpleDateFormat(Format);
            Date reservationTime=formatter.parse(str_date);

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(reservationTime);
            time=calendar.getTimeInMillis();
        }catch(Exception e){e.printStackTrace();}

        return time ;
    }


    /**
     * Rejects input made only of letters and otherwise accepts a length of 10 to 15 characters of
     * any kind. For example "555-123-4567" passes, "abcdefghijk" fails and "12345abcde" passes.
     */
    public static boolean isValidPhoneNo(String phone){
        boolean flag = false;
        if(!Pattern.matches("[a-zA-Z]+", phone)){
            if(phone.length() >= 10 && phone.length() <= 15){
                flag = true;
            }else{
                flag = false;
            }
        }else{
            flag = false;
        }

        return flag;
    }
    /*show and hide city number button*/
    public static boolean showCityNo_bt=false,
            showMenu_bt=true,
            showCall_bt=true,
            showBottomTwo=true,
            showNewsFeed_info=true,
            showWeather_info=true,
            isValet_number=false,
            isValet_Menu=false,
            isValet_CityInfo=false;
    /**
     * Visibility depends only on the global showCityNo_bt flag; a null button is ignored. GONE
     * also removes the button from the layout.
     */
    public static void setCityNumber(Button cityNo_bt){
        if(cityNo_bt != null){
            if(showCityNo_bt){
                cityNo_bt.setVisibility(View.VISIBLE);
            }else{
                cityNo_bt.setVisibility(View.GONE);
            }
        }
    }
    /**
     * The parameter shadows the field, so Utils.showCityNo_bt is needed; the button is shown only
     * when both flags are true.
     */
    public static void setCityNumber(Button cityNo_bt, boolean showCityNo_bt){
        if(cityNo_bt != null){
            if(Utils.showCityNo_bt && showCityNo_bt){
                cityNo_bt.setVisibility(View.VISIBLE);
            }else{
                cityNo_bt.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Uppercases the first character after each run of space characters and leaves all other
     * characters as they are, so "hELLO wORLD" gives "HELLO WORLD". A tab does not count as a
     * space character, so "a\tb" gives "A\tb". An empty string returns "".
     */
    public static String toTitleCase(String str) {

        StringBuilder builder = new StringBuilder(str.length());
        char[] chars = str.toCharArray();
        boolean checknext = true;
        for (char x : chars) {
            // Check if a character is a white space character
            if (Character.isSpaceChar(x)) {
                checknext = true;
            } else {
                if (checknext) {
                    x = Character.toTitleCase(x);
                    checknext = false;
                }
            }
            builder.append(x);
        }
        return builder.toString();
    }

    /**
     * Takes the dimension resource already converted to pixels and applies it in raw pixel units,
     * so it is not scaled a second time as sp.
     */
    public static void setTextSize(Context context, int id,TextView textView){
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                context.getResources().getDimensionPixelSize(id));
    }

    /**
     * With cross-fade enabled, the previous drawable fades out while the new one fades in, rather
     * than the new image simply being drawn over the old one.
     */
    public static DrawableCrossFadeFactory getDrawableCrossFadeFactory() {
        return new DrawableCrossFadeFactory.Builder()
                .setCrossFadeEnabled(true)
                .build();
    }

}
