/*
 * Serializable printer settings for a label, read and written through public fields, with defaults
 * such as USB, 203 dpi and speed 4.
 */
package com.AlraRio;

import java.io.Serializable;

/**
 * Printer settings of a label.
 */
public class AlraRio implements Serializable {
    public PrinterStyle printerinterface = PrinterStyle.USB;
    public String printername = "Default";
    public int printerdpi = 203;
    public int printSpeed = 4;          //1-8
    public int printDarkness = 10;
    public boolean labelhavegap = true;
    public int pageDirection = 1;       //1纵向 2横向
    public int printnum = 1;
    public int copynum = 1;
    public boolean reverse = false;
}
