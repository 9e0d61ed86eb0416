/*
 * Holds every property of one label object and does its hit-testing and selection drawing in label
 * pixels. SetBound, or SetLinePoint for lines, fills Bound, StartPoint and EndPoint. From these,
 * handles derives the control points shared by NearPoint, Near and DrawBound, so the geometry must
 * be set before hit-testing or drawing. An object counts as a line when objectName contains
 * "line", and then it has its two endpoints as handles instead of eight box points.
 */
package com.AlraRio;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Line2D;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One object on the label: text, barcode, line, rectangle, image or RFID. Sizes and positions are
 * in millimetres; Bound, StartPoint and EndPoint are in label pixels (mm x dpi / 25.4 x zoom,
 * origin at the label's top-left), set by the drawing code.
 */
public class ZMLabelobject implements Serializable {
    /**
     * A point hits a handle when it is within 4 px on both axes, which is a 9x9 square. DrawBound
     * paints a smaller 7x7 square on the same centre.
     */
    private static final int NEAR = 4;              //鼠标命中控制点的容差（像素）

    /**
     * Looked up by id through the comma-separated datachild_IDs when PrintUtility builds the
     * object's printed data.
     */
    public List<ObjectVariable> Variables = new ArrayList<ObjectVariable>();
    public Rectangle Bound = new Rectangle();
    public Point StartPoint = new Point();
    public Point EndPoint = new Point();

    // 通用 common
    public int id;
    public String objectName = "";
    public float Xposition;
    public float Yposition;
    public int direction;
    public boolean disallowprint;
    public boolean disallowdrag;
    /**
     * Comma-separated ids of entries in Variables; their order is the order in which the
     * variables' data is joined.
     */
    public String datachild_IDs = "";

    // 文本 text
    public String textfont = "";
    public int fontstyle;
    public float fontsize;
    public boolean blackbackground;
    public boolean transparent;
    public int texttype;
    public int texttextalign;
    public int texttextvalign;
    public float textwidth;
    public int textwidthbeyound;
    public int linegapindex;
    public float linegap;
    public float chargap;
    /**
     * Defaults to 1; one step of the property dialog's spinner takes it to 1.1.
     */
    public float charHZoom = 1;
    public float circularradius;
    public int textradian;
    public int textstartangle;
    public int rewindingdirection;
    public int literaldirection;
    public boolean textusetemplate;
    public String texttemplate = "";

    // 条码 barcode
    public BarcodeStyle barcodekind = BarcodeStyle.Code_128_Auto;
    public float barcodescale;
    public float barcodeheight;
    public float barcodeWidth;
    public float barcodetextWidth;
    public int barcodealign;
    public int textposition;
    public float textoffset;
    public int textalign;
    public int code39widthratio = 3;
    public boolean code39startchar;
    public int errorcorrection;
    public int qrversion;
    public int charencoding;
    public int datamatrixShape;
    public int pdf417_rows;
    public int pdf417_columns;
    public int pdf417_rows_auto;
    public int pdf417_columns_auto;

    // 直线和矩形 line and rectangle, in mm; LineWidth and CornerRadius in printer dots
    public float startXposition;
    public float startYposition;
    public float endXposition;
    public float endYposition;
    public float lineWidth;
    public int LineWidth;
    public int lineDashStyle;
    public int lineclass;
    public int rectangleclass;
    public boolean fillRectangle;
    public float cornerRadius;
    public int CornerRadius;

    // 图片 image
    public float scale = 1;
    public float hscale;
    public float vscale;
    public boolean aspectRatio;
    public boolean imagefixedsize;
    public float imagefixedwidth;
    public float imagefixedheight;
    public String imagename = "";
    public String imagefilepath = "";
    public byte[] imagedata;

    // RFID
    public int Controlarea15693;
    public String Controlvalue15693 = "";
    public int DataAlignment;
    public boolean Datalengthdoublewords;
    public boolean Encrypt14443A;
    public boolean Encrypt14443AControl;
    public String Encrypt14443AControlvalue = "";
    public int HFlabeltype;
    public boolean HFlocklabel;
    public int HFmodulepower;
    public boolean HFreadverifylabel;
    public int HFstartblock;
    public int KEYAB14443A;
    public String KEYAnewpwd = "";
    public String KEYAoldpwd = "";
    public String KEYBnewpwd = "";
    public String KEYBoldpwd = "";
    public int RFIDDatablock;
    public int RFIDDatatype;
    public int RFIDEncodertype;
    public int RFIDOption;
    public int RFIDTextencoding;
    public String RFIDaccessnewpwd = "";
    public String RFIDaccessoldpwd = "";
    public int RFIDaccesspwdcontrol;
    public int RFIDepccontrol;
    public int RFIDerrortimes;
    public String RFIDkillpwd = "";
    public int RFIDkillpwdcontrol;
    public int RFIDsecuritycontrol;
    public int RFIDtidcontrol;
    public int RFIDuser0control;
    public String RFIDuser0newreadpwd = "";
    public String RFIDuser0newwritepwd = "";
    public String RFIDuser0oldwritepwd = "";
    public boolean RFIDuser0resetreadpwd;
    public int RFIDuser1control;
    public String RFIDuser1newreadpwd = "";
    public String RFIDuser1newwritepwd = "";
    public String RFIDuser1oldwritepwd = "";
    public boolean RFIDuser1resetreadpwd;
    public int RFIDuser2control;
    public String RFIDuser2newreadpwd = "";
    public String RFIDuser2newwritepwd = "";
    public String RFIDuser2oldwritepwd = "";
    public boolean RFIDuser2resetreadpwd;
    public int RFIDuser3control;
    public String RFIDuser3newreadpwd = "";
    public String RFIDuser3newwritepwd = "";
    public String RFIDuser3oldwritepwd = "";
    public boolean RFIDuser3resetreadpwd;
    public int RFIDusercontrol;
    public boolean ReadIDOnly;
    public boolean ReadIDOnly_failuePrint;
    public int ReadIDOnly_type;
    public int ReadIDProcess;
    public boolean ReadIDRepeatedlyReport;
    public boolean ReadIDSave2File;
    public String ReadIDSave2FileFormat = "";
    public String ReadIDSave2File_path = "";
    public int ReadIDStringSplit;
    public int ReadIDTimeout;
    public int Sector14443A;
    public boolean usekillpwd;
    /**
     * Stores the caller's rectangle itself, so later changes to that rectangle move the object's
     * bound too.
     */
    public void SetBound(Rectangle bound) {
        Bound = bound;
    }

    public Rectangle GetBound() {
        return Bound;
    }

    /**
     * Normalises the bound whatever the direction: a start of (50,10) and an end of (20,30) give
     * Bound (20,10,30,20). The points are stored as passed.
     */
    public void SetLinePoint(Point start, Point end) {
        StartPoint = start;
        EndPoint = end;
        Bound = new Rectangle(Math.min(start.x, end.x), Math.min(start.y, end.y), Math.abs(end.x - start.x), Math.abs(end.y - start.y));
    }

    /**
     * Handle numbers match what NearPoint returns for a line: 1 moves the start and 2 the end. Any
     * other number is ignored.
     */
    public void SetLinePoint(int pointno, Point p) {
        if (pointno == 1) SetLinePoint(p, EndPoint);
        else if (pointno == 2) SetLinePoint(StartPoint, p);
    }

    /**
     * A substring test, so any name containing "line" counts, whatever comes before or after it.
     */
    private boolean isLine() {
        return objectName.indexOf("line") != -1;
    }

    //控制点：直线为起点、终点；其他对象为四角（左上起顺时针）和四边中点（上起顺时针）
    private Point[] handles() {
        if (isLine()) return new Point[] {StartPoint, EndPoint};
        Rectangle b = Bound;
        // r is the right edge, d the bottom, m the middle x and c the middle y. The halves round
        // down: x 10 with width 9 gives m 14.
        int r = b.x + b.width, m = b.x + b.width / 2, d = b.y + b.height, c = b.y + b.height / 2;
        // Corners come first, clockwise from top-left, then edge midpoints clockwise from the top,
        // so NearPoint reports 1-4 for corners and 5-8 for edges.
        return new Point[] {new Point(b.x, b.y), new Point(r, b.y), new Point(r, d), new Point(b.x, d),
                new Point(m, b.y), new Point(r, c), new Point(m, d), new Point(b.x, c)};
    }

    public int NearPoint(int x, int y) {
        Point[] points = handles();
        // The first hit wins, so on a very small box a corner takes precedence over an edge
        // midpoint that overlaps it.
        for (int i = 0; i < points.length; i++) {
            if (Math.abs(points[i].x - x) <= NEAR && Math.abs(points[i].y - y) <= NEAR) return i + 1;
        }
        return 0;
    }

    public boolean Near(int x, int y) {
        if (isLine()) {
            // ptSegDist measures to the finite segment, so a point within 4 px anywhere along the
            // line counts, but a point beyond an end only counts near that end.
            if (Line2D.ptSegDist(StartPoint.x, StartPoint.y, EndPoint.x, EndPoint.y, x, y) <= NEAR) return true;
        } else if (Bound.contains(x, y)) {
            // Rectangle.contains leaves out the right and bottom edges, and handles can lie up to
            // 4 px outside Bound; the NearPoint fallback below picks up both.
            return true;
        }
        return NearPoint(x, y) != 0;
    }

    public void DrawBound(Graphics2D g, Rectangle bound) {
        g.setColor(Color.BLUE);
        g.setStroke(new BasicStroke(1));
        // The outline uses the bound argument, while the handle squares come from the stored Bound
        // or the line's endpoints.
        if (!isLine()) g.drawRect(bound.x, bound.y, bound.width, bound.height);
        for (Point p : handles()) {
            // Side 2*4-1 = 7, from p-3 to p+3, centred on the handle.
            g.fillRect(p.x - NEAR + 1, p.y - NEAR + 1, 2 * NEAR - 1, 2 * NEAR - 1);
        }
    }
}
