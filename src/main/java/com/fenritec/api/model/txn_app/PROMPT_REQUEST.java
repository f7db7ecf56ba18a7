/*
 * Describes one input prompt as a set of public, mostly string-typed fields, with getters that
 * turn the numeric limits into int, double or long when asked. The constructor gives every field a
 * non-null default. Each getter returns 0 when its string is null, empty or unparseable, printing
 * the stack trace in the last case, so callers never see a parse exception.
 */
package com.fenritec.api.model.txn_app;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PROMPT_REQUEST implements Serializable
{
    public String name;
    public String type;
    public String header;
    public String prompt;
    public int header_btn_type;
    public String regex;
    public String default_value;
    public String max_len;
    public String min_len;
    public String key_allowed;

    public Boolean allow_multiple_select;
    public List<String> select_values;
    public String return_type;
    public Boolean filter;
    public String hint;
    public String name_button1;
    public String name_button2;
    public String html_text;
    public int btn_orientation;
    public int decimals;
    public String max_val;
    public String min_val;
    public String max_date;
    public String min_date;

    /**
     * Starts every string as "" and select_values as an empty list, except key_allowed, which
     * starts as "0"; decimals starts at 2 and the two Boolean fields at false, so no field is null
     * after construction.
     */
    public PROMPT_REQUEST()
    {
        this.name = "";
        this.type = "";
        this.header = "";
        this.prompt = "";
        this.header_btn_type = 0;
        this.regex = "";
        this.default_value = "";
        this.max_len = "";
        this.min_len = "";
        this.key_allowed = "0";
        this.allow_multiple_select = false;
        this.select_values = new ArrayList<>();
        this.return_type = "";
        this.filter = false;
        this.hint = "";
        this.name_button1 = "";
        this.name_button2 = "";
        this.html_text = "";
        this.btn_orientation = 0;
        this.decimals = 2;
        this.max_val = "";
        this.min_val = "";
        this.max_date = "";
        this.min_date = "";
    }

    /**
     * Parses max_len with Integer.parseInt: "12" gives 12, and "" or null gives 0. "12.5" or "abc"
     * throws NumberFormatException, which is caught, printed and also gives 0, so 0 can mean
     * either no limit set or a bad value.
     */
    public int getMaxLen()
    {
        int result = 0;
        try
        {
            if (this.max_len != null && !this.max_len.isEmpty()) result = Integer.parseInt(this.max_len);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return result;
    }

    public int getMinLen()
    {
        int result = 0;
        try
        {
            if (this.min_len != null && !this.min_len.isEmpty()) result = Integer.parseInt(this.min_len);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns min_val as parsed, with no scaling: "15.5" gives 15.5, and null, empty or
     * unparseable text gives 0.
     */
    public double getMinVal()
    {
        double result = 0;
        try
        {
            if (this.min_val != null && !this.min_val.isEmpty()) result = Double.parseDouble(this.min_val);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return result;
    }

    public double getMaxVal()
    {
        double result = 0;
        try
        {
            if (this.max_val != null && !this.max_val.isEmpty()) result = Double.parseDouble(this.max_val);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Parses max_date as a long with the same fallbacks; text beyond the long range fails the
     * parse and returns 0.
     */
    public long getMaxDate()
    {
        long result = 0;
        try
        {
            if (this.max_date != null && !this.max_date.isEmpty()) result = Long.parseLong(this.max_date);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return result;
    }

    public long getMinDate()
    {
        long result = 0;
        try
        {
            if (this.min_date != null && !this.min_date.isEmpty()) result = Long.parseLong(this.min_date);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return result;
    }
}
