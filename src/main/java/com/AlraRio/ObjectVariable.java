package com.AlraRio;

import java.io.Serializable;

/**
 * A variable that fills part of an object's content. type: 0 constant, 1 serial number,
 * 2 date/time, 3 database field, 4 UID, 5 TID, 6 external, 7 page number.
 */
public class ObjectVariable implements Serializable {
    public int type;
    public int id;
    public int status;
    public String sharename = "";       //共享名，空为私有变量
    public int sharetimes;              //共享次数
    public String data = "";
    public int serialtype;
    public int serialstep;
    public int reserverd;
    public int fixedlength;
    public String serialchars = "";
    public int databasefield;
    public String keyboardprompt = "";
    public int datetimetype;
    public int datetimeoffset;
    public boolean enable = true;
}
