/*
 * Room type converters that store a Date as its epoch-millisecond Long and a string list as JSON
 * text through Gson; null dates map to null both ways.
 */
package com.fenritec.utils.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;

public class ConvertersUtil {

    @TypeConverter
    public static Long dateToTimestamp(final Date date) {
        return date == null ? null : date.getTime();
    }

    @TypeConverter
    public static String fromArrayList(final ArrayList<String> list) {
        Gson gson = new Gson();
        return gson.toJson(list);
    }

    @TypeConverter
    public static ArrayList<String> fromString(final String value) {
        // The anonymous TypeToken subclass keeps the generic type, so Gson builds a list of
        // strings.
        final Type listType = new TypeToken<ArrayList<String>>() {
        }.getType();
        Gson gson = new Gson();
        return gson.fromJson(value, listType);
    }

    @TypeConverter
    public static Date fromTimestamp(final Long value) {
        return value == null ? null : new Date(value);
    }
}
