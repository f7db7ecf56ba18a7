/*
 * Holds a named, typed answer to a prompt as a string array, with an optional list of nested
 * responses.
 */
package com.fenritec.api.model.txn_app;

import java.io.Serializable;
import java.util.ArrayList;

public class PROMPT_RESPONSE implements Serializable
{
    public String name;
    public int type;
    public String[] data;
    public ArrayList<PROMPT_RESPONSE> sub_response_data;

    /**
     * Leaves data and sub_response_data null, so readers must null-check both.
     */
    public PROMPT_RESPONSE()
    {
        name = "";
        type = 0;
        data = null;
        sub_response_data = null;
    }

    public PROMPT_RESPONSE(String name, int type, String[] data)
    {
        sub_response_data = null;
        this.name = name;
        this.type = type;
        this.data = data;
    }
}
