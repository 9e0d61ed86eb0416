package com.AlraRio;

import java.io.Serializable;

/**
 * Label geometry, in millimetres. labelshape: 0 rounded rectangle, 1 rectangle, else oval.
 */
public class ZMLabel implements Serializable {
    public float labelwidth = 60;
    public float labelheight = 40;
    public float labelcolumngap = 2;
    public float labelrowgap = 2;
    public int labelcolumnnum = 1;
    public int labelrownum = 1;
    public float leftoffset = 0;
    public float topoffset = 0;
    public float pageleftedges = 0;
    public float pagerightedges = 0;
    public int pagestartlocation = 0;   //0左上 1右上 2左下 3右下
    public int pagelabelorder = 0;      //0先行后列 1先列后行
    public int labelshape = 0;
}
