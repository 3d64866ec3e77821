/*
 * Holds video lists in static fields and fills them from comma-separated raw resources: one file
 * for the full catalogue and one for each of categories 1 through 7. Each loader replaces its list
 * with a new one and reads the video id and title from every line. It decodes backslash-u escapes
 * in the title, builds two thumbnail image URLs from the id and shuffles the finished list.
 * getYoutubeData picks a list by category number and falls back to the full catalogue. The getters
 * hand out the stored lists themselves and the setters store the caller's list, so every user
 * shares the same objects.
 */
package com.norlelix.morgan_wallen.db;

import android.content.Context;
import android.util.DisplayMetrics;

import com.norlelix.morgan_wallen.R;
import com.norlelix.morgan_wallen.data.VideoInfoItem;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

public final class VideoData {

    private static ArrayList<VideoInfoItem> mYOUTUBE_MY_LIST = new ArrayList<>();
    /**
     * The loaders assign a new list rather than clearing the old one, so a caller still holding an
     * earlier reference keeps the previous contents.
     */
    private static ArrayList<VideoInfoItem> mYOUTUBE_ALL_DATA = new ArrayList<>();
    private static ArrayList<VideoInfoItem> mYOUTUBE_DATA_1 = new ArrayList<>();
    private static ArrayList<VideoInfoItem> mYOUTUBE_DATA_2 = new ArrayList<>();
    private static ArrayList<VideoInfoItem> mYOUTUBE_DATA_3 = new ArrayList<>();
    private static ArrayList<VideoInfoItem> mYOUTUBE_DATA_4 = new ArrayList<>();
    private static ArrayList<VideoInfoItem> mYOUTUBE_DATA_5 = new ArrayList<>();
    private static ArrayList<VideoInfoItem> mYOUTUBE_DATA_6 = new ArrayList<>();
    private static ArrayList<VideoInfoItem> mYOUTUBE_DATA_7 = new ArrayList<>();
    private static ArrayList<VideoInfoItem> mYOUTUBE_DATA_SEARCH = new ArrayList<>();

    private VideoData() { }


    /**
     * SimpleDateFormat copies non-ASCII pattern characters literally, so the result is the month
     * number and the day number, unpadded, each followed by its suffix character, in the default
     * time zone.
     */
    public static String getTodayDate(){
        long now = System.currentTimeMillis();
        Date date = new Date(now);
        SimpleDateFormat format = new SimpleDateFormat("M월d일");
        return format.format(date);
    }

    public static String getPackageName(Context context){
        return context.getPackageName();
    }

    /**
     * Returns the stored list itself, so changes made through it are seen by every other caller.
     */
    public static ArrayList<VideoInfoItem> getYoutubeMyList() {
        return mYOUTUBE_MY_LIST;
    }

    public static void setYoutubeMyList(ArrayList<VideoInfoItem> mYOUTUBE_MY_LIST) {
        VideoData.mYOUTUBE_MY_LIST = mYOUTUBE_MY_LIST;
    }

    public static ArrayList<VideoInfoItem> getYoutubeSearchList() {
        return mYOUTUBE_DATA_SEARCH;
    }

    public static void setYoutubeSearchList(ArrayList<VideoInfoItem> mYOUTUBE_DATA_SEARCH) {
        VideoData.mYOUTUBE_DATA_SEARCH = mYOUTUBE_DATA_SEARCH;
    }

    public static ArrayList<VideoInfoItem> getYoutubeAllData() {
        return mYOUTUBE_ALL_DATA;
    }

    /**
     * Unlike initYoutubeData, this loader also keeps column 5 as the artist.
     */
    public static void initYoutubeAllData(Context context) {
        mYOUTUBE_ALL_DATA = new ArrayList<>();
        try{
            BufferedReader bfr = new BufferedReader(new InputStreamReader(context.getResources().openRawResource(R.raw.data_all)));
            String line = "";
            while((line = bfr.readLine()) !=null){
                // split cuts at every comma, so no field can hold one; a line with fewer fields
                // leaves the missing values as empty strings.
                String[] strs = line.split(",");
                String vid = "";
                String title = "";
                String artist = "";
                // Columns 0 and 1 must be numeric; a malformed line aborts the load
                for (int i = 0; i < strs.length; i++)
                {
                    if(i == 0){
                        Integer.parseInt(strs[i]);
                    }else if(i == 1){
                        Integer.parseInt(strs[i]);
                    }else if(i == 2){
                        vid = strs[i];
                    }else if(i == 3){
                        title = strs[i];
                    }else if(i == 5){
                        artist = strs[i];
                    }
                }

                String gtitle = unicodeConvert(title);
                String img_def = "https://i.ytimg.com/vi/" + vid + "/default.jpg";
                String img_std = "https://i.ytimg.com/vi/" + vid + "/hqdefault.jpg";
                // The id is 0 and the third argument is the four-letter string "null", where
                // getPlayList passes a database _ID and a null reference.
                mYOUTUBE_ALL_DATA.add( new VideoInfoItem( 0, vid, "null", 0, img_def, img_std, gtitle, artist, artist) );
            }
            bfr.close();
        }catch (Exception e){
            // On any exception the rows read so far stay in the list and are still shuffled below.
            e.printStackTrace();
        }

        Collections.shuffle(mYOUTUBE_ALL_DATA);
    }

    /**
     * Replaces each backslash, u and four hex digits with that one UTF-16 char and copies every
     * other char. The i += 5 plus the loop's i++ steps past all six characters; for example
     * backslash, u, 0, 0, 4, 1 becomes A.
     */
    private static String unicodeConvert(String str) {
        StringBuilder unicode_str = new StringBuilder();
        int length= str.length();

        for ( int i = 0; i < length; i++ )
        {
            char _char = str.charAt(i);
            if ( _char == '\\' && str.charAt( i+1 ) == 'u' ) {
                char c = (char) Integer.parseInt(str.substring(i+2, i+6), 16);
                unicode_str.append(c);

                i += 5;
            }else{
                unicode_str.append(str.charAt(i));
            }
        }
        return unicode_str.toString();
    }

    public static float convertDpToPixel(Context context, float dp){
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The float cast keeps the fraction of the scale: at 240 dpi the factor is 240 / 160 =
        // 1.5, so 10 dp gives 15 px, where integer division would give 10.
        float px = dp * ((float) metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
        return px;
    }

    public static String getLocale(Context context){
        Locale systemLocale = context.getResources().getConfiguration().locale;
        // Locale.getCountry returns an empty string when the configuration's locale has no
        // country.
        return systemLocale.getCountry();
    }

    /**
     * Any category outside 1 to 7, including 0 and negatives, returns the full catalogue list.
     */
    public static ArrayList<VideoInfoItem> getYoutubeData(int category) {

        if(category == 1){
            return mYOUTUBE_DATA_1;
        }else if(category == 2){
            return mYOUTUBE_DATA_2;
        }else if(category == 3){
            return mYOUTUBE_DATA_3;
        }else if(category == 4){
            return mYOUTUBE_DATA_4;
        }else if(category == 5){
            return mYOUTUBE_DATA_5;
        }else if(category == 6){
            return mYOUTUBE_DATA_6;
        }else if(category == 7){
            return mYOUTUBE_DATA_7;
        }else{
            return mYOUTUBE_ALL_DATA;
        }
    }

    /**
     * Reloads only the list for this category. For any other number no list is replaced, bfr stays
     * null, and the exception from readLine is printed by the catch below.
     */
    public static void initYoutubeData(Context context, int category) {

        try{
            BufferedReader bfr = null;
            if(category == 1) {
                mYOUTUBE_DATA_1 = new ArrayList<>();
                bfr = new BufferedReader(new InputStreamReader(context.getResources().openRawResource(R.raw.data_01)));
            }else if(category == 2) {
                mYOUTUBE_DATA_2 = new ArrayList<>();
                bfr = new BufferedReader(new InputStreamReader(context.getResources().openRawResource(R.raw.data_02)));
            }else if(category == 3) {
                mYOUTUBE_DATA_3 = new ArrayList<>();
                bfr = new BufferedReader(new InputStreamReader(context.getResources().openRawResource(R.raw.data_03)));
            }else if(category == 4) {
                mYOUTUBE_DATA_4 = new ArrayList<>();
                bfr = new BufferedReader(new InputStreamReader(context.getResources().openRawResource(R.raw.data_04)));
            }else if(category == 5) {
                mYOUTUBE_DATA_5 = new ArrayList<>();
                bfr = new BufferedReader(new InputStreamReader(context.getResources().openRawResource(R.raw.data_05)));
            }else if(category == 6) {
                mYOUTUBE_DATA_6 = new ArrayList<>();
                bfr = new BufferedReader(new InputStreamReader(context.getResources().openRawResource(R.raw.data_06)));
            }else if(category == 7) {
                mYOUTUBE_DATA_7 = new ArrayList<>();
                bfr = new BufferedReader(new InputStreamReader(context.getResources().openRawResource(R.raw.data_07)));
            }

            String line = "";
            while((line = bfr.readLine()) !=null){
                String[] strs = line.split(",");
                String vid = "";
                String title = "";
                // Columns 0 and 1 must be numeric; a malformed line aborts the load
                for (int i = 0; i < strs.length; i++)
                {
                    if(i == 0){
                        Integer.parseInt(strs[i]);
                    }else if(i == 1){
                        Integer.parseInt(strs[i]);
                    }else if(i == 2){
                        vid = strs[i];
                    }else if(i == 3){
                        title = strs[i];
                    }
                }
                String gtitle = unicodeConvert(title);
                String img_def = "https://i.ytimg.com/vi/" + vid + "/default.jpg";
                String img_std = "https://i.ytimg.com/vi/" + vid + "/hqdefault.jpg";
                // Category items get the category's label from strings mtype_1 to mtype_7 in both
                // positions where the full catalogue passes column 5.
                if(category == 1) {
                    mYOUTUBE_DATA_1.add( new VideoInfoItem( 0, vid, "null", 0, img_def, img_std, gtitle, context.getString(R.string.mtype_1), context.getString(R.string.mtype_1)) );
                }else if(category == 2) {
                    mYOUTUBE_DATA_2.add( new VideoInfoItem( 0, vid, "null", 0, img_def, img_std, gtitle, context.getString(R.string.mtype_2), context.getString(R.string.mtype_2)) );
                }else if(category == 3) {
                    mYOUTUBE_DATA_3.add( new VideoInfoItem( 0, vid, "null", 0, img_def, img_std, gtitle, context.getString(R.string.mtype_3), context.getString(R.string.mtype_3)) );
                }else if(category == 4) {
                    mYOUTUBE_DATA_4.add( new VideoInfoItem( 0, vid, "null", 0, img_def, img_std, gtitle, context.getString(R.string.mtype_4), context.getString(R.string.mtype_4)) );
                }else if(category == 5) {
                    mYOUTUBE_DATA_5.add( new VideoInfoItem( 0, vid, "null", 0, img_def, img_std, gtitle, context.getString(R.string.mtype_5), context.getString(R.string.mtype_5)) );
                }else if(category == 6) {
                    mYOUTUBE_DATA_6.add( new VideoInfoItem( 0, vid, "null", 0, img_def, img_std, gtitle, context.getString(R.string.mtype_6), context.getString(R.string.mtype_6)) );
                }else if(category == 7) {
                    mYOUTUBE_DATA_7.add( new VideoInfoItem( 0, vid, "null", 0, img_def, img_std, gtitle, context.getString(R.string.mtype_7), context.getString(R.string.mtype_7)) );
                }
            }
            bfr.close();
        }catch (Exception e){
            e.printStackTrace();
        }

        // The shuffle also runs after a failed read, so a partly loaded list is randomized too,
        // and the order changes on every load.
        if(category == 1) {
            Collections.shuffle(mYOUTUBE_DATA_1);
        }else if(category == 2) {
            Collections.shuffle(mYOUTUBE_DATA_2);
        }else if(category == 3) {
            Collections.shuffle(mYOUTUBE_DATA_3);
        }else if(category == 4) {
            Collections.shuffle(mYOUTUBE_DATA_4);
        }else if(category == 5) {
            Collections.shuffle(mYOUTUBE_DATA_5);
        }else if(category == 6) {
            Collections.shuffle(mYOUTUBE_DATA_6);
        }else if(category == 7) {
            Collections.shuffle(mYOUTUBE_DATA_7);
        }

    }

}
