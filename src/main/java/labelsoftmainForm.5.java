import com.AlraRio.PrintUtility;
import com.AlraRio.ZMLabel;
import com.AlraRio.ZMLabelobject;
import com.AlraRio.AlraRio;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.swing.JFrame;

/**
 * A frame that holds label rendering state. CreateLabelImage draws one page of labels into an
 * image and collects the RFID command text for that page.
 */
public class labelsoftmainForm extends JFrame {

    /**
     * A local variable with the same name hides this field inside CreateLabelImage, so drawing
     * there always uses 1.0.
     */
    private float scale = 1.0F;
    /**
     * Serial number put into every HA command. It goes up by one per command and is not reset in
     * this method, so it keeps rising across pages.
     */
    private int HAserialno = 1;
    /**
     * Write-mode switch for HF tags. Above 1, data is sent as several HA commands of up to four
     * blocks each. At 1 or below, a single HF2 command is used where the path allows it.
     */
    private int HFwriteobject = 0;
    /**
     * Count of labels generated so far, kept across calls. Copy grouping and the stop check both
     * depend on it, so resetting it restarts data updates and the page limit.
     */
    private int currentprintnum = 0;

    //创建标签打印内容（标签图像和RFID指令）
    private Map CreateLabelImage(AlraRio thiszmprinter, ZMLabel thiszmlabel, List<ZMLabelobject> labelobjectlist) {
        // Returns null only for a null list. An empty list still gives a blank page and an empty
        // command string. Sizes come in millimetres and become dots through dpi / 25.4, rounding
        // half up. The map holds "labelimage" for the page image and "rfidcommand" for every RFID
        // line of the page, each ended with CRLF.
        if (labelobjectlist == null || labelobjectlist.size() < 0) {
            return null;
        }
        Map map = new HashMap();
        String commandstring = "";


        // Page width covers both side margins, every column and the gaps between columns. Example:
        // margins of 2 + 2 mm, two 40 mm columns and one 3 mm gap give 87 mm.
        float PageWidth = thiszmlabel.pageleftedges + thiszmlabel.pagerightedges + thiszmlabel.labelwidth * thiszmlabel.labelcolumnnum + thiszmlabel.labelcolumngap * (thiszmlabel.labelcolumnnum - 1);//单位mm
        // Height has no margin terms, only rows plus the gaps between them. Two 30 mm rows with a
        // 2 mm gap give 62 mm. At least one row and one column are needed: a count of 0 gives a
        // zero or negative size, and the image constructor below then throws.
        float PageHeight = thiszmlabel.labelheight * thiszmlabel.labelrownum + thiszmlabel.labelrowgap * (thiszmlabel.labelrownum - 1);

        boolean labelhavegap = thiszmprinter.labelhavegap;

        // Millimetres to dots with rounding. 87 mm at 203 dpi is 87 × 203 / 25.4 = 695.3; adding
        // 0.5 and truncating gives 695.
        int PageWidthDots = (int) (PageWidth * thiszmprinter.printerdpi / 25.4f + 0.5f);
        int PageHeightDots = (int) (PageHeight * thiszmprinter.printerdpi / 25.4f + 0.5f);

        // Both dimensions must be at least 1, or the BufferedImage constructor throws
        // IllegalArgumentException.
        BufferedImage labelpageimage = new BufferedImage(PageWidthDots, PageHeightDots, BufferedImage.TYPE_INT_ARGB);
        Graphics2D labelimagegr = labelpageimage.createGraphics();
        // clearRect fills with the background colour, not the drawing colour. This turns the page,
        // transparent when created, into opaque white, while black stays the pen colour for
        // everything drawn afterwards.
        labelimagegr.setBackground(new Color(255, 255, 255, 255));
        labelimagegr.setColor(Color.black);
        labelimagegr.clearRect(0, 0, labelpageimage.getWidth(), labelpageimage.getHeight());

        // Labels are produced row by row, left to right. Only the first cell (row 0, column 0)
        // emits RFID commands.
        for (int row = 0; row < thiszmlabel.labelrownum; row++) {
            for (int column = 0; column < thiszmlabel.labelcolumnnum; column++) {
                // Label origin in mm: the global offsets, plus the left margin, plus whole
                // label-and-gap steps. With leftoffset 0, margin 2, width 40, gap 3 and column 1,
                // this gives 45 mm. The top has no margin term, which matches the page height.
                float thisLabelLeft = thiszmlabel.leftoffset + thiszmlabel.pageleftedges + (thiszmlabel.labelwidth + thiszmlabel.labelcolumngap) * column;
                float thisLabelTop = thiszmlabel.topoffset + (thiszmlabel.labelheight + thiszmlabel.labelrowgap) * row;

                // Same rounding as the page size, so label edges land on whole dots.
                Point startPoint = new Point((int) (thisLabelLeft * thiszmprinter.printerdpi / 25.4f + 0.5f), (int) (thisLabelTop * thiszmprinter.printerdpi / 25.4f + 0.5f));
                // Everything drawn for this label is measured from its own top-left corner. This
                // translation is undone after the object loop so the next cell starts again from
                // the page origin.
                labelimagegr.translate(startPoint.x, startPoint.y);

                //每一份单标是新的印刷品打印开始,更新数据库的印刷记录datavaluelistindex
                if ((currentprintnum % thiszmprinter.copynum) == 0) {
                    //更新日期
                    UpdateDate(labelobjectlist);

                    // Reached only for the first copy of each item, when the count is a multiple
                    // of copynum, so all copies of one item share the same date and data-row
                    // values. copynum must not be 0, or the modulo throws ArithmeticException.
                    UpdateDatabase(labelobjectlist, true);
                }
                // Fixed at 1.0 here. Every position and size below is multiplied by it.
                float scale = 1.0f;
                // False again for each label, so only the first HF object on a label sends the
                // HS2/HC setup lines.
                boolean RFIDhasbeenset = false;//高频RFID设置指令只发送一次
                // Objects are drawn in list order, so later ones paint over earlier ones. The
                // prefix of objectName picks the object kind; names that match no prefix are
                // skipped.
                for (int i = 0; i < labelobjectlist.size(); i++) {//标签上各个对象
                    ZMLabelobject thiszmlabelobject = labelobjectlist.get(i);

                    if (thiszmlabelobject.objectName.startsWith("barcode"))//条码
                    {
                        // Object position in mm converted to dots, relative to the label origin.
                        // This point is the pivot for the rotation.
                        int barcodetextstartx = (int) (scale * thiszmlabelobject.Xposition * thiszmprinter.printerdpi / 25.4f + 0.5f);
                        int barcodetextstarty = (int) (scale * thiszmlabelobject.Yposition * thiszmprinter.printerdpi / 25.4f + 0.5f);

                        // Moving the origin to the object makes the rotation below turn it about
                        // its own anchor instead of the label corner.
                        labelimagegr.translate(barcodetextstartx, barcodetextstarty);

                        //旋转
                        if (thiszmlabelobject.direction == 3) {
                            // Direction codes: 1 is 90°, 2 is 180°, 3 is 270°. Any other value
                            // leaves the object unrotated.
                            labelimagegr.rotate(Math.toRadians(270));
                        } else if (thiszmlabelobject.direction == 2) {
                            labelimagegr.rotate(Math.toRadians(180));
                        } else if (thiszmlabelobject.direction == 1) {
                            labelimagegr.rotate(Math.toRadians(90));
                        }

                        // Draws in the translated and rotated frame, so the barcode's own
                        // coordinates start at 0,0.
                        drawBarcodeImage(labelimagegr, thiszmlabelobject, thiszmprinter, scale);

                        //更新条码对象的边框
                        Rectangle thisBarcodeBound = thiszmlabelobject.GetBound();
                        // The four corners of the unrotated bound, clockwise from top-left.
                        // Whichever corner ends up top-left after rotation becomes the origin of
                        // the new bound.
                        Point[] points = {new Point(thisBarcodeBound.x, thisBarcodeBound.y),
                                new Point(thisBarcodeBound.x + thisBarcodeBound.width, thisBarcodeBound.y),
                                new Point(thisBarcodeBound.x + thisBarcodeBound.width, thisBarcodeBound.y + thisBarcodeBound.height),
                                new Point(thisBarcodeBound.x, thisBarcodeBound.y + thisBarcodeBound.height)};//文本框以左上角为定位参考点（边框），旋转也是以此为基点
                        // For 270°, the top-right corner becomes the new top-left, and width and
                        // height swap. The pivot follows barcodealign: left end, centre or right
                        // end of the top edge.
                        if (thiszmlabelobject.direction == 3) {
                            Point point0 = points[0];
                            if (thiszmlabelobject.barcodealign == 1) {//居中
                                // Integer division, so an odd width puts the centre pivot half a
                                // dot to the left.
                                point0 = new Point(thisBarcodeBound.x + thisBarcodeBound.width / 2, thisBarcodeBound.y);
                            } else if (thiszmlabelobject.barcodealign == 2) {//靠右
                                point0 = new Point(thisBarcodeBound.x + thisBarcodeBound.width, thisBarcodeBound.y);
                            }

                            Point point1 = getRotation(points[1], point0, 270);
                            thiszmlabelobject.SetBound(new Rectangle(point1.x, point1.y, thisBarcodeBound.height, thisBarcodeBound.width));
                        } else if (thiszmlabelobject.direction == 2) {
                            Point point0 = points[0];
                            if (thiszmlabelobject.barcodealign == 1) {//居中
                                point0 = new Point(thisBarcodeBound.x + thisBarcodeBound.width / 2, thisBarcodeBound.y);
                            } else if (thiszmlabelobject.barcodealign == 2) {//靠右
                                point0 = new Point(thisBarcodeBound.x + thisBarcodeBound.width, thisBarcodeBound.y);
                            }

                            // For 180°, the bottom-right corner becomes the top-left, and the size
                            // stays the same.
                            Point point2 = getRotation(points[2], point0, 180);
                            thiszmlabelobject.SetBound(new Rectangle(point2.x, point2.y, thisBarcodeBound.width, thisBarcodeBound.height));
                        } else if (thiszmlabelobject.direction == 1) {
                            Point point0 = points[0];
                            if (thiszmlabelobject.barcodealign == 1) {//居中
                                point0 = new Point(thisBarcodeBound.x + thisBarcodeBound.width / 2, thisBarcodeBound.y);
                            } else if (thiszmlabelobject.barcodealign == 2) {//靠右
                                point0 = new Point(thisBarcodeBound.x + thisBarcodeBound.width, thisBarcodeBound.y);
                            }

                            // For 90°, the bottom-left corner becomes the top-left, and width and
                            // height swap.
                            Point point3 = getRotation(points[3], point0, 90);
                            thiszmlabelobject.SetBound(new Rectangle(point3.x, point3.y, thisBarcodeBound.height, thisBarcodeBound.width));
                        }

                        //恢复旋转
                        if (thiszmlabelobject.direction == 3) {
                            // The rotation is undone first and the translation second, the reverse
                            // of how they were applied. The other order would move the origin
                            // along a rotated axis.
                            labelimagegr.rotate(Math.toRadians(-270));
                        } else if (thiszmlabelobject.direction == 2) {
                            labelimagegr.rotate(Math.toRadians(-180));
                        } else if (thiszmlabelobject.direction == 1) {
                            labelimagegr.rotate(Math.toRadians(-90));
                        }
                        // Back at the label origin for the next object.
                        labelimagegr.translate(-barcodetextstartx, -barcodetextstarty);
                    } else if (thiszmlabelobject.objectName.startsWith("truetype")) {//文本
                        //未指定字体时使用默认字体
                        if (thiszmlabelobject.textfont.isEmpty() || thiszmlabelobject.textfont.equals("LSFDefault")) {
                            // An empty name or "LSFDefault" is replaced by the default font, and
                            // the replacement is stored on the object.
                            thiszmlabelobject.textfont = getDefaultFontName();
                        }
                        boolean fontnamefound = false;
                        // Exact match against the installed font list is tried first.
                        for (int fi = 0; fi < Common.fontnamelist.length; fi++) {
                            if (Common.fontnamelist[fi].equals(thiszmlabelobject.textfont)) {
                                fontnamefound = true;
                                break;
                            }
                        }
                        if (!fontnamefound) {//寻找替代字体
                            // Fallback: the first installed name that contains the requested name
                            // as a substring. A request for "abc" can pick "abcd Bold" if it comes
                            // first in the list. The choice is written back to the object, so
                            // later pages skip this search.
                            for (int fi = 0; fi < Common.fontnamelist.length; fi++) {
                                if (Common.fontnamelist[fi].indexOf(thiszmlabelobject.textfont) != -1) {
                                    System.out.println("使用字体" + Common.fontnamelist[fi] + "替代：" + thiszmlabelobject.textfont);
                                    thiszmlabelobject.textfont = Common.fontnamelist[fi];
                                    fontnamefound = true;
                                    break;
                                }
                            }
                        }
                        // Drawing still goes ahead with the unknown name; only a console warning
                        // is printed.
                        if (!fontnamefound) {
                            System.out.println("字体：" + thiszmlabelobject.textfont + " 未找到，可能出现乱码。");
                        }

                        // Text anchor in dots, which is also the rotation pivot for the text.
                        int textstartx = (int) (scale * thiszmlabelobject.Xposition * thiszmprinter.printerdpi / 25.4f + 0.5f);
                        int textstarty = (int) (scale * thiszmlabelobject.Yposition * thiszmprinter.printerdpi / 25.4f + 0.5f);

                        labelimagegr.translate(textstartx, textstarty);

                        //旋转
                        if (thiszmlabelobject.direction == 3) {
                            labelimagegr.rotate(Math.toRadians(270));
                        } else if (thiszmlabelobject.direction == 2) {
                            labelimagegr.rotate(Math.toRadians(180));
                        } else if (thiszmlabelobject.direction == 1) {
                            labelimagegr.rotate(Math.toRadians(90));
                        }

                        // texttype 1 wraps lines, 2 draws along a circle, and any other value
                        // draws a single line.
                        if (thiszmlabelobject.texttype == 1) {//自动换行
                            drawText_multiline(labelimagegr, thiszmprinter, thiszmlabelobject, scale);
                        } else if (thiszmlabelobject.texttype == 2) {//环形文字
                            drawText_circular(labelimagegr, thiszmprinter, thiszmlabelobject, scale);
                        } else { //单行文字
                            drawText(labelimagegr, thiszmprinter, thiszmlabelobject, scale);
                        }


                        //更新文本框的边框
                        Rectangle thisBarcodeBound = thiszmlabelobject.GetBound();
                        // Corners of the unrotated text bound, clockwise from top-left.
                        Point[] points = {new Point(thisBarcodeBound.x, thisBarcodeBound.y),
                                new Point(thisBarcodeBound.x + thisBarcodeBound.width, thisBarcodeBound.y),
                                new Point(thisBarcodeBound.x + thisBarcodeBound.width, thisBarcodeBound.y + thisBarcodeBound.height),
                                new Point(thisBarcodeBound.x, thisBarcodeBound.y + thisBarcodeBound.height)};//文本框以左上角为定位参考点（边框），旋转也是以此为基点
                        // point0 is the same Point object as points[0], so the shift below changes
                        // that array element too. points[0] is not read after this.
                        Point point0 = points[0];
                        // Only single-line text moves the pivot for alignment: centre adds half
                        // the width, right adds the full width. Wrapped and circular text pivot on
                        // the top-left corner.
                        if (thiszmlabelobject.texttype == 0) {//单行文字
                            if (thiszmlabelobject.texttextalign == 1) {//文字居中
                                point0.x += thisBarcodeBound.width / 2;
                            }
                            if (thiszmlabelobject.texttextalign == 2) {//文字靠右
                                point0.x += thisBarcodeBound.width;
                            }
                        }


                        // Same corner rule as for barcodes: 270° takes the top-right corner, 180°
                        // the bottom-right, 90° the bottom-left. At 90° and 270°, width and height
                        // swap.
                        if (thiszmlabelobject.direction == 3) {
                            Point point1 = getRotation(points[1], point0, 270);
                            thiszmlabelobject.SetBound(new Rectangle(point1.x, point1.y, thisBarcodeBound.height, thisBarcodeBound.width));
                        } else if (thiszmlabelobject.direction == 2) {
                            Point point2 = getRotation(points[2], point0, 180);
                            thiszmlabelobject.SetBound(new Rectangle(point2.x, point2.y, thisBarcodeBound.width, thisBarcodeBound.height));
                        } else if (thiszmlabelobject.direction == 1) {
                            Point point3 = getRotation(points[3], point0, 90);
                            thiszmlabelobject.SetBound(new Rectangle(point3.x, point3.y, thisBarcodeBound.height, thisBarcodeBound.width));
                        }

                        //恢复旋转
                        if (thiszmlabelobject.direction == 3) {
                            // Undone in reverse order of the setup: rotation first, then
                            // translation.
                            labelimagegr.rotate(Math.toRadians(-270));
                        } else if (thiszmlabelobject.direction == 2) {
                            labelimagegr.rotate(Math.toRadians(-180));
                        } else if (thiszmlabelobject.direction == 1) {
                            labelimagegr.rotate(Math.toRadians(-90));
                        }
                        labelimagegr.translate(-textstartx, -textstarty);

                    } else if (thiszmlabelobject.objectName.startsWith("line")) {//划线
                        // Lines use absolute start and end points on the label, in mm. There is no
                        // anchor and no rotation.
                        int startPointX = (int) (scale * thiszmlabelobject.startXposition * thiszmprinter.printerdpi / 25.4f + 0.5f);
                        int startPointY = (int) (scale * thiszmlabelobject.startYposition * thiszmprinter.printerdpi / 25.4f + 0.5f);
                        int endPointX = (int) (scale * thiszmlabelobject.endXposition * thiszmprinter.printerdpi / 25.4f + 0.5f);
                        int endPointY = (int) (scale * thiszmlabelobject.endYposition * thiszmprinter.printerdpi / 25.4f + 0.5f);

                        // Stroke width in dots. 0.3 mm at 203 dpi gives 0.3 × 203 / 25.4 = 2.4,
                        // rounded to 2. At that resolution, widths below about 0.063 mm round to
                        // 0, which BasicStroke draws as the thinnest possible line.
                        int lineWidth = (int) (scale * thiszmlabelobject.lineWidth * thiszmprinter.printerdpi / 25.4f + 0.5f);
                        labelimagegr.setStroke(new BasicStroke(lineWidth));
                        labelimagegr.setColor(Color.black);
                        // lineDashStyle 0 is solid. Style 1, and any value other than 2–4, uses
                        // the plain dash pattern.
                        if (thiszmlabelobject.lineDashStyle > 0) {//非实线
                            //划线的虚线类型处理
                            float dashwidth = 1 * 2;//虚线线长
                            // Patterns are in dots and do not scale with dpi or line width. The
                            // plain pattern is 10 on, 6 off. Style 2 adds one 4-dot mark, style 3
                            // adds two, and style 4 is 4 on, 6 off.
                            float[] dash = {dashwidth * 5f, dashwidth * 3.0f};
                            if (thiszmlabelobject.lineDashStyle == 2) {//点划线
                                dash = new float[]{dashwidth * 5f, dashwidth * 3.0f, dashwidth * 2f, dashwidth * 3.0f};
                            } else if (thiszmlabelobject.lineDashStyle == 3) {//双点划线
                                dash = new float[]{dashwidth * 5f, dashwidth * 3.0f, dashwidth * 2f, dashwidth * 3.0f, dashwidth * 2f, dashwidth * 3.0f};
                            } else if (thiszmlabelobject.lineDashStyle == 4) {//点线
                                dash = new float[]{dashwidth * 2f, dashwidth * 3.0f};
                            }
                            // Butt caps keep each dash at exactly its pattern length. A phase of 0
                            // starts every line with a full dash.
                            BasicStroke dashed = new BasicStroke(lineWidth, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1.0f, dash, 0.0f);

                            labelimagegr.setStroke(dashed);
                        }

                        // The stroke set above stays on the graphics context for the objects drawn
                        // after this one.
                        labelimagegr.drawLine(startPointX, startPointY, endPointX, endPointY);

                        // The converted dot coordinates are stored back on the object.
                        thiszmlabelobject.SetLinePoint(new Point(startPointX, startPointY), new Point(endPointX, endPointY));//更新数据
                        // lineWidth is already an int, so this stores the dot width unchanged.
                        thiszmlabelobject.LineWidth = (int) (lineWidth + 0.5f);//更新为实际设定数值（单位点）
                    } else if (thiszmlabelobject.objectName.startsWith("rectangle")) {//矩形,包括正方形、圆形，对应属性里的图形类型

                        int startPointX = (int) (scale * thiszmlabelobject.startXposition * thiszmprinter.printerdpi / 25.4f + 0.5f);
                        int startPointY = (int) (scale * thiszmlabelobject.startYposition * thiszmprinter.printerdpi / 25.4f + 0.5f);
                        int endPointX = (int) (scale * thiszmlabelobject.endXposition * thiszmprinter.printerdpi / 25.4f + 0.5f);
                        int endPointY = (int) (scale * thiszmlabelobject.endYposition * thiszmprinter.printerdpi / 25.4f + 0.5f);

                        int lineWidth = (int) (scale * thiszmlabelobject.lineWidth * thiszmprinter.printerdpi / 25.4f + 0.5f);
                        labelimagegr.setStroke(new BasicStroke(lineWidth));
                        labelimagegr.setColor(Color.black);
                        if (thiszmlabelobject.lineDashStyle > 0) {//非实线
                            //划线的虚线类型处理
                            float dashwidth = 1 * 2;//虚线线长
                            float[] dash = {dashwidth * 5f, dashwidth * 3.0f};
                            if (thiszmlabelobject.lineDashStyle == 2) {//点划线
                                dash = new float[]{dashwidth * 5f, dashwidth * 3.0f, dashwidth * 2f, dashwidth * 3.0f};
                            } else if (thiszmlabelobject.lineDashStyle == 3) {//双点划线
                                dash = new float[]{dashwidth * 5f, dashwidth * 3.0f, dashwidth * 2f, dashwidth * 3.0f, dashwidth * 2f, dashwidth * 3.0f};
                            } else if (thiszmlabelobject.lineDashStyle == 4) {//点线
                                dash = new float[]{dashwidth * 2f, dashwidth * 3.0f};
                            }
                            BasicStroke dashed = new BasicStroke(lineWidth, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1.0f, dash, 0.0f);

                            labelimagegr.setStroke(dashed);
                        }

                        // rectangleclass 2 draws an ellipse inside the box, which is a circle when
                        // the box is square. Any other value draws a rectangle.
                        if (thiszmlabelobject.rectangleclass == 2) {//圆形
                            // Width and height are end minus start, so the end point is expected
                            // to lie right of and below the start point.
                            labelimagegr.drawArc(startPointX, startPointY, endPointX - startPointX, endPointY - startPointY, 0, 360);
                        } else {//矩形、正方形
                            labelimagegr.drawRect(startPointX, startPointY, endPointX - startPointX, endPointY - startPointY);
                        }

                        thiszmlabelobject.SetLinePoint(new Point(startPointX, startPointY), new Point(endPointX, endPointY));//更新数据
                        thiszmlabelobject.LineWidth = (int) (lineWidth + 0.5f);//更新为实际设定数值（单位点）
                    } else if (thiszmlabelobject.objectName.startsWith("image"))//图片
                    {
                        // Image anchor in dots. After rotation it is shifted so the anchor sits at
                        // the corner that matches the rotation rule used for text.
                        Point imageStartPoint = new Point((int) (scale * thiszmlabelobject.Xposition * thiszmprinter.printerdpi / 25.4f + 0.5f),
                                (int) (scale * thiszmlabelobject.Yposition * thiszmprinter.printerdpi / 25.4f + 0.5f));

                        byte[] imageBytedata = thiszmlabelobject.imagedata;
                        BufferedImage img = null;
                        try {
                            // An unreadable or unsupported byte array, or a null one, leaves img
                            // null. The image is then skipped with no output.
                            InputStream buffin = new ByteArrayInputStream(imageBytedata);
                            img = ImageIO.read(buffin);
                        } catch (Exception e) {

                        }

                        if (img != null) {
                            int newwidth = 0;
                            int newheight = 0;
                            // Fixed size converts the target width and height from mm to dots,
                            // ignoring the source pixel size and aspect ratio.
                            if (thiszmlabelobject.imagefixedsize) {
                                newwidth = (int) (scale * thiszmlabelobject.imagefixedwidth * thiszmprinter.printerdpi / 25.4f + 0.5f);
                                newheight = (int) (scale * thiszmlabelobject.imagefixedheight * thiszmprinter.printerdpi / 25.4f + 0.5f);
                            } else {
                                // A zero per-axis scale falls back to the uniform scale. The
                                // fallback is written back, so the object keeps that value from
                                // then on.
                                if (thiszmlabelobject.hscale == 0) {//未设定横纵比例时使用统一比例
                                    thiszmlabelobject.hscale = thiszmlabelobject.scale;
                                }
                                if (thiszmlabelobject.vscale == 0) {
                                    thiszmlabelobject.vscale = thiszmlabelobject.scale;
                                }
                                // Free size is source pixels times the scale. A 200×100 image with
                                // hscale and vscale of 1.5 becomes 300×150 dots.
                                newwidth = (int) (scale * img.getWidth() * thiszmlabelobject.hscale + 0.5f);
                                newheight = (int) (scale * img.getHeight() * thiszmlabelobject.vscale + 0.5f);
                            }

                            // A zero dimension is only logged, because the target image cannot be
                            // created with a zero size.
                            if (newwidth == 0 || newheight == 0) {
                                System.out.println(img.getWidth() + "," + img.getHeight() + "---0,0");
                            } else {//根据设定的尺寸调整图片尺寸
                                // The resized copy is an opaque RGB image.
                                BufferedImage newimg = new BufferedImage(newwidth, newheight, BufferedImage.TYPE_INT_RGB);
                                Graphics2D newgraphics = newimg.createGraphics();
                                Image iimg = img.getScaledInstance(newwidth, newheight, Image.SCALE_DEFAULT);
                                newgraphics.drawImage(iimg, 0, 0, null);
                                newgraphics.dispose();

                                if (thiszmlabelobject.direction == 3) {
                                    // At 270°, the anchor stays at the bottom-left of the rotated
                                    // picture, so the picture extends upward from it.
                                    newimg = Common.rotateImage(newimg, 270);//图片旋转后尺寸有可能改变
                                    imageStartPoint.y -= newimg.getHeight();
                                } else if (thiszmlabelobject.direction == 2) {
                                    // At 180°, the anchor becomes the bottom-right corner.
                                    newimg = Common.rotateImage(newimg, 180);//图片旋转后尺寸有可能改变
                                    imageStartPoint.x -= newimg.getWidth();
                                    imageStartPoint.y -= newimg.getHeight();
                                } else if (thiszmlabelobject.direction == 1) {
                                    // At 90°, the anchor becomes the top-right corner.
                                    newimg = Common.rotateImage(newimg, 90);//图片旋转后尺寸有可能改变
                                    imageStartPoint.x -= newimg.getWidth();
                                }

                                labelimagegr.drawImage(newimg, imageStartPoint.x, imageStartPoint.y, null);
                                // The bound is taken after rotation, so it uses the rotated width
                                // and height.
                                Rectangle thisBarcodeBound = new Rectangle(imageStartPoint.x, imageStartPoint.y, newimg.getWidth(), newimg.getHeight());
                                thiszmlabelobject.SetBound(thisBarcodeBound);//更新图片边框
                            }
                        }
                    }

                    else if (thiszmlabelobject.objectName.startsWith("rfiduhf"))//RFID
                    {//只在页面上第一张标签写入RFID
                        // Only the first label on a page carries RFID output, so one page encodes
                        // one tag.
                        if (row == 0 && column == 0)//写第一张标签
                        {
                            // Mode 0 handles every encoder type and the NDEF URL and text data
                            // types. Modes 1 and 2 produce output only for UHF encoders.
                            if (Common.rfidworkingmode == 0)//RFID工作模式0
                            {
                                // Objects marked ReadIDOnly emit no commands in any mode.
                                if (!thiszmlabelobject.ReadIDOnly)//非只读模式
                                {
                                    //RFID写入内容处理
                                    String thisrfiddata = new PrintUtility().getDataFromDatachildIDs(thiszmlabelobject);
                                    // Leading and trailing spaces never reach the tag.
                                    thisrfiddata = thisrfiddata.trim();

                                    // When SM commands are in use, any data that contains Chinese
                                    // characters is replaced as a whole by a fixed digit string.
                                    if (Common.isSMcommand)//使用SM指令时，含中文的数据以固定数据代替
                                    {
                                        if (Common.isContainChinese(thisrfiddata)) {
                                            thisrfiddata = "12345678";
                                        }
                                    }
                                    String RfidData = "";
                                    int RfidDataLength = 0;
                                    // Area number sent on the mode 0 UHF write line: 0 becomes 1,
                                    // 1 becomes 3, 2 becomes 5. Modes 1 and 2 send RFIDDatablock
                                    // unchanged.
                                    int RFIDDatablock = thiszmlabelobject.RFIDDatablock * 2 + 1;
                                    //数据内容，可以是ascii字符，汉字字符，16进制或者NDEF格式的十六进制字符串
                                    if (thiszmlabelobject.RFIDDatatype == 0)//ASCII
                                    {
                                        if (thiszmlabelobject.RFIDTextencoding == 0)//默认ASCII英文
                                        {
                                            // Encoding codes 0 and 1 both go through
                                            // StringToHexString; only code 2 uses the Chinese
                                            // conversion.
                                            RfidData = StringToHexString(thisrfiddata);
                                        } else if (thiszmlabelobject.RFIDTextencoding == 1)//UTF8
                                        {
                                            RfidData = StringToHexString(thisrfiddata);
                                        } else if (thiszmlabelobject.RFIDTextencoding == 2)//ANSI GB2312
                                        {
                                            RfidData = ChineseToHexString(thisrfiddata);
                                        }
                                        // Counts source characters. Every encoder branch below
                                        // recomputes the length from the padded hex, so this value
                                        // is never the one sent.
                                        RfidDataLength = thisrfiddata.length();
                                    } else if (thiszmlabelobject.RFIDDatatype == 1)//16进制
                                    {
                                        // Even-length hex is used as given: "A1B2" is 2 bytes.
                                        if (thisrfiddata.length() % 2 == 0) {//字符数为偶数
                                            RfidData = thisrfiddata;
                                            RfidDataLength = thisrfiddata.length() / 2;
                                        } else {//16进制数据对齐：右对齐补0,左对齐补0，右对齐补F,左对齐补F
                                            // Odd-length hex gets one nibble according to
                                            // DataAlignment: 0 appends 0, 1 prepends 0, 2 appends
                                            // F, 3 prepends F. With alignment 1, "ABC" becomes
                                            // "0ABC", which is 2 bytes. Any other alignment code
                                            // leaves the data empty.
                                            if (thiszmlabelobject.DataAlignment == 0)//右对齐补0,
                                            {
                                                RfidData = thisrfiddata + "0";
                                            } else if (thiszmlabelobject.DataAlignment == 1)//左对齐补0,
                                            {
                                                RfidData = "0" + thisrfiddata;
                                            } else if (thiszmlabelobject.DataAlignment == 2)//右对齐补F,
                                            {
                                                RfidData = thisrfiddata + "F";
                                            } else if (thiszmlabelobject.DataAlignment == 3)//左对齐补F,
                                            {
                                                RfidData = "F" + thisrfiddata;
                                            }
                                            RfidDataLength = (thisrfiddata.length() + 1) / 2;
                                        }
                                    } else if (thiszmlabelobject.RFIDDatatype == 2)//URL网址
                                    {
                                        // Default prefix for UHF. ISO15693 and ISO14443A use their
                                        // own shorter prefixes below.
                                        String ndefdatahead = "0103A00C3403";
                                        if (thiszmlabelobject.RFIDEncodertype == 1)//ISO15693
                                        {
                                            ndefdatahead = "03";//TLV块开头
                                        } else if (thiszmlabelobject.RFIDEncodertype == 2)//ISO14443A
                                        {
                                            ndefdatahead = "000003";
                                        }

                                        String ndefrecorddata = "";
                                        String ndefdataend = "FE";
                                        //网址进行拆分处理，多个网址以||||分隔
                                        String[] urlstringList = thisrfiddata.split("\\|\\|\\|\\|");
                                        // In the source text, several URLs are separated by four
                                        // pipes. A single URL gives one record. Empty data splits
                                        // into one empty entry, which gives a record holding only
                                        // the identifier code.
                                        if (urlstringList.length == 1) {
                                            String webtype = "03";//默认类型
                                            String weburl = "";
                                            if (urlstringList[0].startsWith("http://www.")) {
                                                webtype = "01";
                                                weburl = urlstringList[0].substring(11);
                                                weburl = Str2Hex(weburl, "UTF-8");
                                            } else if (urlstringList[0].startsWith("https://www.")) {
                                                webtype = "02";
                                                weburl = urlstringList[0].substring(12);
                                                weburl = Str2Hex(weburl, "UTF-8");
                                            } else if (urlstringList[0].startsWith("http://")) {
                                                webtype = "03";
                                                weburl = urlstringList[0].substring(7);
                                                weburl = Str2Hex(weburl, "UTF-8");
                                            } else if (urlstringList[0].startsWith("https://")) {
                                                webtype = "04";
                                                weburl = urlstringList[0].substring(8);
                                                weburl = Str2Hex(weburl, "UTF-8");
                                            }
                                            int webdatalength = (weburl.length() / 2) + 1;
                                            // %02x gives lower-case hex. A one-byte field holds at
                                            // most 255, so URL bodies are limited to 254 bytes
                                            // here.
                                            ndefrecorddata = "D101" + String.format("%02x", webdatalength) + "55" + webtype + weburl;

                                        } else if (urlstringList.length >= 2) {
                                            ndefrecorddata = "";

                                            for (int ui = 0; ui < urlstringList.length; ui++) {
                                                String webtype = "03";//默认类型
                                                String weburl = "";
                                                if (urlstringList[ui].startsWith("http://www.")) {
                                                    webtype = "01";
                                                    weburl = urlstringList[ui].substring(11);
                                                    weburl = Str2Hex(weburl, "UTF-8");
                                                } else if (urlstringList[ui].startsWith("https://www.")) {
                                                    webtype = "02";
                                                    weburl = urlstringList[ui].substring(12);
                                                    weburl = Str2Hex(weburl, "UTF-8");
                                                } else if (urlstringList[ui].startsWith("http://")) {
                                                    webtype = "03";
                                                    weburl = urlstringList[ui].substring(7);
                                                    weburl = Str2Hex(weburl, "UTF-8");
                                                } else if (urlstringList[ui].startsWith("https://")) {
                                                    webtype = "04";
                                                    weburl = urlstringList[ui].substring(8);
                                                    weburl = Str2Hex(weburl, "UTF-8");
                                                }

                                                int webdatalength = (weburl.length() / 2) + 1;
                                                // The first record, the last record and the ones
                                                // between get different header bytes. A message of
                                                // two or more URLs therefore has exactly one first
                                                // and one last record.
                                                if (ui == 0)//第一段
                                                {
                                                    ndefrecorddata = ndefrecorddata + "9101" + String.format("%02x", webdatalength) + "55" + webtype + weburl;
                                                } else if (ui == urlstringList.length - 1)//最后一段
                                                {
                                                    ndefrecorddata = ndefrecorddata + "5101" + String.format("%02x", webdatalength) + "55" + webtype + weburl;
                                                } else {
                                                    ndefrecorddata = ndefrecorddata + "1101" + String.format("%02x", webdatalength) + "55" + webtype + weburl;
                                                }
                                            }
                                        }

                                        // The outer length counts whole records. In the single-URL
                                        // example, 5 header and code bytes plus 5 URL bytes give
                                        // 0a.
                                        int ndefrecorddatalength = ndefrecorddata.length() / 2;
                                        // Layout: prefix, one-byte message length, the records,
                                        // then the FE terminator.
                                        RfidData = ndefdatahead + String.format("%02x", ndefrecorddatalength) + ndefrecorddata + ndefdataend;
                                    } else if (thiszmlabelobject.RFIDDatatype == 3)//NDEF文本
                                    {
                                        String ndeftxtdata = "";
                                        if (thiszmlabelobject.RFIDTextencoding == 0)//默认ASCII
                                        {
                                            // Text bytes in the chosen charset. Every code other
                                            // than 0 and 1 uses GB2312.
                                            ndeftxtdata = Str2Hex(thisrfiddata, "ASCII");
                                        } else if (thiszmlabelobject.RFIDTextencoding == 1)//UTF8
                                        {
                                            ndeftxtdata = Str2Hex(thisrfiddata, "UTF-8");
                                        } else//gb2312
                                        {
                                            ndeftxtdata = Str2Hex(thisrfiddata, "GB2312");
                                        }

                                        int alldatalength = 0;
                                        int datalength = 0;
                                        // Byte count of the text. It chooses one of three length
                                        // layouts.
                                        int realdatalength = ndeftxtdata.length() / 2;//十六进制数据字节数
                                        // Short form with one-byte lengths. For "abc": 3 bytes,
                                        // payload 3 + 3 = 6, total 6 + 4 = 10, giving "030a" and
                                        // then "D10106". The 4 counts the record bytes ahead of
                                        // the payload; the 3 counts the bytes between the type
                                        // byte and the text. Up to 247 text bytes keeps the total
                                        // at 254 or less, below FF.
                                        if (realdatalength < 248)//短记录
                                        {
                                            datalength = realdatalength + 3;
                                            alldatalength = datalength + 4;

                                            // Codes 0 and 1 share one language field; every other
                                            // code uses the second one.
                                            if (thiszmlabelobject.RFIDTextencoding == 0 || thiszmlabelobject.RFIDTextencoding == 1)//ASCII,UTF-8
                                            {
                                                RfidData = "03" + String.format("%02x", alldatalength) + "D101" + String.format("%02x", datalength) + "5402656E" + ndeftxtdata + "FE";
                                            } else//gb2312
                                            {
                                                RfidData = "03" + String.format("%02x", alldatalength) + "D101" + String.format("%02x", datalength) + "54027A68" + ndeftxtdata + "FE";
                                            }
                                        } else if (realdatalength > 248)//长记录
                                        {
                                            // Long form above 248 bytes: an FF marker, then
                                            // two-byte lengths. The 7 counts the record bytes
                                            // ahead of the payload in this layout.
                                            datalength = realdatalength + 3;
                                            alldatalength = datalength + 7;

                                            if (thiszmlabelobject.RFIDTextencoding == 0 || thiszmlabelobject.RFIDTextencoding == 1)//ASCII,UTF-8
                                            {
                                                RfidData = "03FF" + String.format("%04x", alldatalength) + "C1010000" + String.format("%04x", datalength) + "5402656E" + ndeftxtdata + "FE";
                                            } else//gb2312
                                            {
                                                RfidData = "03FF" + String.format("%04x", alldatalength) + "C1010000" + String.format("%04x", datalength) + "54027A68" + ndeftxtdata + "FE";
                                            }

                                        } else//数据字节数等于248
                                        {
                                            datalength = realdatalength + 3;
                                            alldatalength = datalength + 4;

                                            if (thiszmlabelobject.RFIDTextencoding == 0)//ASCII
                                            {
                                                // At exactly 248 bytes, the total-length field is
                                                // the constant 00FF. That equals 248 + 3 + 4 = 255,
                                                // the one value the short form cannot hold.
                                                RfidData = "03FF00FFD101" + String.format("%02x", datalength) + "5402656E" + ndeftxtdata + "FE";
                                            } else if (thiszmlabelobject.RFIDTextencoding == 1)//UTF-8
                                            {
                                                RfidData = "03FF00FFD101" + String.format("%02x", datalength) + "5402656E" + ndeftxtdata + "FE";
                                            } else//gb2312
                                            {
                                                RfidData = "03FF00FFD101" + String.format("%02x", datalength) + "54027A68" + ndeftxtdata + "FE";
                                            }
                                        }


                                        if (thiszmlabelobject.RFIDEncodertype == 2)//ISO14443A
                                        {
                                            // Output for ISO14443A gets two zero bytes in front of
                                            // the text message.
                                            RfidData = "0000" + RfidData;
                                        }
                                    }
                                    // UHF path. Encoders 0 and 4 differ only in the format of the
                                    // write line.
                                    if (thiszmlabelobject.RFIDEncodertype == 0 || thiszmlabelobject.RFIDEncodertype == 4)//超高频
                                    {
                                        //数据对齐：右对齐补0,左对齐补0，右对齐补F,左对齐补F
                                        if (thiszmlabelobject.Datalengthdoublewords)//按双字对齐，4字节整倍数
                                        {
                                            int thisRfidDataBlockLength = 0;
                                            // Pads to whole 4-byte double words (8 hex digits).
                                            // "ABCDEF12AB" (10 digits) becomes 2 blocks, 16
                                            // digits, and a length of 8 bytes.
                                            thisRfidDataBlockLength = (int) Math.ceil(RfidData.length() / 8f);//4字节块数
                                            int addnum = (thisRfidDataBlockLength * 8) - RfidData.length();
                                            // Each pad nibble goes on the side given by
                                            // DataAlignment. With a code outside 0–3 nothing is
                                            // added, but the length below still counts the padded
                                            // size.
                                            if (addnum > 0) {
                                                for (int ai = 0; ai < addnum; ai++) {
                                                    if (thiszmlabelobject.DataAlignment == 0)//右对齐补0
                                                    {
                                                        RfidData = RfidData + "0";
                                                    } else if (thiszmlabelobject.DataAlignment == 1)//左对齐补0
                                                    {
                                                        RfidData = "0" + RfidData;
                                                    } else if (thiszmlabelobject.DataAlignment == 2)//右对齐补F
                                                    {
                                                        RfidData = RfidData + "F";
                                                    } else if (thiszmlabelobject.DataAlignment == 3)//左对齐补F
                                                    {
                                                        RfidData = "F" + RfidData;
                                                    }
                                                }
                                            }
                                            //新的RFID数据长度（字节）
                                            RfidDataLength = thisRfidDataBlockLength * 4;
                                        } else {
                                            int thisRfidDataBlockLength = 0;
                                            // Pads to 2-byte words (4 hex digits). "ABCDEF"
                                            // becomes 8 digits and 4 bytes.
                                            thisRfidDataBlockLength = (int) Math.ceil(RfidData.length() / 4f);//2字节块数
                                            int addnum = (thisRfidDataBlockLength * 4) - RfidData.length();
                                            if (addnum > 0) {
                                                for (int ai = 0; ai < addnum; ai++) {
                                                    if (thiszmlabelobject.DataAlignment == 0)//右对齐补0
                                                    {
                                                        RfidData = RfidData + "0";
                                                    } else if (thiszmlabelobject.DataAlignment == 1)//左对齐补0
                                                    {
                                                        RfidData = "0" + RfidData;
                                                    } else if (thiszmlabelobject.DataAlignment == 2)//右对齐补F
                                                    {
                                                        RfidData = RfidData + "F";
                                                    } else if (thiszmlabelobject.DataAlignment == 3)//左对齐补F
                                                    {
                                                        RfidData = "F" + RfidData;
                                                    }
                                                }
                                            }
                                            //新的RFID数据长度（字节）
                                            RfidDataLength = thisRfidDataBlockLength * 2;
                                        }

                                        //读取外部变量参数
                                        String accessnewpwd = thiszmlabelobject.RFIDaccessnewpwd;
                                        String accessoldpwd = thiszmlabelobject.RFIDaccessoldpwd;
                                        String killpwd = thiszmlabelobject.RFIDkillpwd;

                                        // The setup line comes first and carries RFIDerrortimes.
                                        commandstring += "RS0," + 0 + "," + 0 + "," + thiszmlabelobject.RFIDerrortimes + "," + 0 + "\r\n";


                                        //按旧访问密码处理各区
                                        if (thiszmlabelobject.RFIDepccontrol == 2 || thiszmlabelobject.RFIDepccontrol == 5 || thiszmlabelobject.RFIDepccontrol == 6) {
                                            // Steps using the old access password come before the
                                            // data write. Zone numbers in these RZ lines: 2 EPC, 4
                                            // user, 3 TID, 1 access password, 0 kill password.
                                            // Control values 2, 5 and 6 send action 0; value 4
                                            // sends action 2.
                                            commandstring += "RZ" + 0 + "," + 2 + "," + "\"" + accessoldpwd + "\"" + "\r\n";
                                        } else if (thiszmlabelobject.RFIDepccontrol == 4) {
                                            commandstring += "RZ" + 2 + "," + 2 + "," + "\"" + accessoldpwd + "\"" + "\r\n";
                                        }
                                        if (thiszmlabelobject.RFIDusercontrol == 2 || thiszmlabelobject.RFIDusercontrol == 5 || thiszmlabelobject.RFIDusercontrol == 6) {
                                            commandstring += "RZ" + 0 + "," + 4 + "," + "\"" + accessoldpwd + "\"" + "\r\n";
                                        } else if (thiszmlabelobject.RFIDusercontrol == 4) {
                                            commandstring += "RZ" + 2 + "," + 4 + "," + "\"" + accessoldpwd + "\"" + "\r\n";
                                        }
                                        if (thiszmlabelobject.RFIDtidcontrol == 2 || thiszmlabelobject.RFIDtidcontrol == 5 || thiszmlabelobject.RFIDtidcontrol == 6) {
                                            commandstring += "RZ" + 0 + "," + 3 + "," + "\"" + accessoldpwd + "\"" + "\r\n";
                                        } else if (thiszmlabelobject.RFIDtidcontrol == 4) {
                                            commandstring += "RZ" + 2 + "," + 3 + "," + "\"" + accessoldpwd + "\"" + "\r\n";
                                        }
                                        if (thiszmlabelobject.RFIDaccesspwdcontrol == 2 || thiszmlabelobject.RFIDaccesspwdcontrol == 5 || thiszmlabelobject.RFIDaccesspwdcontrol == 6) {
                                            commandstring += "RZ" + 0 + "," + 1 + "," + "\"" + accessoldpwd + "\"" + "\r\n";
                                        } else if (thiszmlabelobject.RFIDaccesspwdcontrol == 4) {
                                            commandstring += "RZ" + 2 + "," + 1 + "," + "\"" + accessoldpwd + "\"" + "\r\n";
                                        }
                                        if (thiszmlabelobject.RFIDkillpwdcontrol == 2 || thiszmlabelobject.RFIDkillpwdcontrol == 5 || thiszmlabelobject.RFIDkillpwdcontrol == 6) {
                                            commandstring += "RZ" + 0 + "," + 0 + "," + "\"" + accessoldpwd + "\"" + "\r\n";
                                        } else if (thiszmlabelobject.RFIDkillpwdcontrol == 4) {
                                            commandstring += "RZ" + 2 + "," + 0 + "," + "\"" + accessoldpwd + "\"" + "\r\n";
                                        }

                                        //除了第一张外，其他标签就不进行RFID写入了
                                        if (thiszmlabelobject.RFIDEncodertype == 0)//uhf
                                        {
                                            // The data write comes after the old-password steps
                                            // and before the kill and new-password steps. It
                                            // carries the byte length, the converted area number
                                            // and the padded hex.
                                            commandstring += "RF1" + "," + 0 + "," + 0 + "," + RfidDataLength + "," + RFIDDatablock + "," + "\"" + RfidData + "\"" + "\r\n";
                                        } else if (thiszmlabelobject.RFIDEncodertype == 4) {
                                            // Encoder 4 adds two more zero fields and an all-zero
                                            // password field ahead of the data.
                                            commandstring += "RF1" + "," + 0 + "," + 0 + "," + RfidDataLength + "," + RFIDDatablock + "," + 0 + "," + 0 + "," + "\"" + "00000000" + "\"" + "," + "\"" + RfidData + "\"" + "\r\n";
                                        }


                                        //灭活密码
                                        if (thiszmlabelobject.usekillpwd) {
                                            // The kill password is written after the data, using
                                            // its own value rather than the access password.
                                            commandstring += "RZ" + 4 + "," + 0 + "," + "\"" + killpwd + "\"" + "\r\n";
                                        }


                                        //修改了访问密码、灭活密码
                                        if (thiszmlabelobject.RFIDepccontrol == 1 || thiszmlabelobject.RFIDepccontrol == 5) {
                                            // New-password steps: control values 1 and 5 send
                                            // action 1; values 3 and 6 send action 3. Values 5 and
                                            // 6 therefore emit both an old-password line and a
                                            // new-password line for the same zone. Value 0 emits
                                            // nothing.
                                            commandstring += "RZ" + 1 + "," + 2 + "," + "\"" + accessnewpwd + "\"" + "\r\n";
                                        } else if (thiszmlabelobject.RFIDepccontrol == 3 || thiszmlabelobject.RFIDepccontrol == 6) {
                                            commandstring += "RZ" + 3 + "," + 2 + "," + "\"" + accessnewpwd + "\"" + "\r\n";
                                        }
                                        if (thiszmlabelobject.RFIDusercontrol == 1 || thiszmlabelobject.RFIDusercontrol == 5) {
                                            commandstring += "RZ" + 1 + "," + 4 + "," + "\"" + accessnewpwd + "\"" + "\r\n";
                                        } else if (thiszmlabelobject.RFIDusercontrol == 3 || thiszmlabelobject.RFIDusercontrol == 6) {
                                            commandstring += "RZ" + 3 + "," + 4 + "," + "\"" + accessnewpwd + "\"" + "\r\n";
                                        }
                                        if (thiszmlabelobject.RFIDtidcontrol == 1 || thiszmlabelobject.RFIDtidcontrol == 5) {
                                            commandstring += "RZ" + 1 + "," + 3 + "," + "\"" + accessnewpwd + "\"" + "\r\n";
                                        } else if (thiszmlabelobject.RFIDtidcontrol == 3 || thiszmlabelobject.RFIDtidcontrol == 6) {
                                            commandstring += "RZ" + 3 + "," + 3 + "," + "\"" + accessnewpwd + "\"" + "\r\n";
                                        }
                                        if (thiszmlabelobject.RFIDaccesspwdcontrol == 1 || thiszmlabelobject.RFIDaccesspwdcontrol == 5) {
                                            commandstring += "RZ" + 1 + "," + 1 + "," + "\"" + accessnewpwd + "\"" + "\r\n";
                                        } else if (thiszmlabelobject.RFIDaccesspwdcontrol == 3 || thiszmlabelobject.RFIDaccesspwdcontrol == 6) {
                                            commandstring += "RZ" + 3 + "," + 1 + "," + "\"" + accessnewpwd + "\"" + "\r\n";
                                        }
                                        if (thiszmlabelobject.RFIDkillpwdcontrol == 1 || thiszmlabelobject.RFIDkillpwdcontrol == 5) {
                                            commandstring += "RZ" + 1 + "," + 0 + "," + "\"" + accessnewpwd + "\"" + "\r\n";
                                        } else if (thiszmlabelobject.RFIDkillpwdcontrol == 3 || thiszmlabelobject.RFIDkillpwdcontrol == 6) {
                                            commandstring += "RZ" + 3 + "," + 0 + "," + "\"" + accessnewpwd + "\"" + "\r\n";
                                        }
                                    } else if (thiszmlabelobject.RFIDEncodertype == 1)//ISO15693
                                    {
                                        // NDEF types get a fixed header in front, and the start
                                        // block is forced to 0 with right padding by 0. Both
                                        // settings are written back to the object and replace its
                                        // own values for later pages.
                                        if (thiszmlabelobject.RFIDDatatype >= 2 && thiszmlabelobject.RFIDDatatype <= 4)//NDEF数据加头
                                        {
                                            String ndefhead = "E1400E01";
                                            RfidData = ndefhead + RfidData;
                                            thiszmlabelobject.HFstartblock = 0;
                                            thiszmlabelobject.DataAlignment = 0;
                                        }
                                        //按4字节块补齐
                                        RfidDataLength = (int) Math.ceil(RfidData.length() / 8.0);
                                        // From here RfidDataLength counts 4-byte blocks, not
                                        // bytes. 10 hex digits give 2 blocks, padded to 16 digits.
                                        int addnum = (RfidDataLength * 8) - RfidData.length();
                                        if (addnum > 0) {
                                            for (int ai = 0; ai < addnum; ai++) {
                                                if (thiszmlabelobject.DataAlignment == 0)//右对齐补0
                                                {
                                                    RfidData = RfidData + "0";
                                                } else if (thiszmlabelobject.DataAlignment == 1)//左对齐补0
                                                {
                                                    RfidData = "0" + RfidData;
                                                } else if (thiszmlabelobject.DataAlignment == 2)//右对齐补F
                                                {
                                                    RfidData = RfidData + "F";
                                                } else if (thiszmlabelobject.DataAlignment == 3)//左对齐补F
                                                {
                                                    RfidData = "F" + RfidData;
                                                }
                                            }
                                        }
                                        if (!RFIDhasbeenset) {
                                            // Module setup, once per label: encoder type,
                                            // RFIDerrortimes and HFmodulepower, then HC1 or HC0
                                            // depending on HFreadverifylabel.
                                            commandstring += "HS2," + thiszmlabelobject.RFIDEncodertype + "," + thiszmlabelobject.RFIDerrortimes + "," + thiszmlabelobject.HFmodulepower + "\r\n";
                                            if (thiszmlabelobject.HFreadverifylabel) {
                                                commandstring += "HC1\r\n";
                                            } else {
                                                commandstring += "HC0\r\n";
                                            }
                                            RFIDhasbeenset = true;
                                        }
                                        if (RfidData.length() > 0) {
                                            // Chunks of 32 hex digits (16 bytes, four blocks),
                                            // each starting four blocks after the previous one. 40
                                            // digits from block 0 give one HA at block 0 with 4
                                            // blocks and one at block 4 with 1 block.
                                            if (HFwriteobject > 1) {//分段写入，每段4块
                                                int HAsendtimes = (int) Math.ceil(RfidData.length() / 32.0);
                                                int HAstartblock = 4;
                                                for (int hi = 0; hi < HAsendtimes; hi++) {
                                                    HAstartblock = thiszmlabelobject.HFstartblock + hi * 4;
                                                    String HAData = "";
                                                    if (hi < HAsendtimes - 1) {
                                                        HAData = RfidData.substring(hi * 32, hi * 32 + 32);
                                                    } else {
                                                        HAData = RfidData.substring(hi * 32);
                                                    }
                                                    int HADataLength = (int) Math.ceil(HAData.length() / 8.0);
                                                    // Each chunk takes the next serial number.
                                                    commandstring += "HA" + HAserialno + ",2," + HAstartblock + "," + HADataLength + "," + "\"" + HAData + "\"" + "\r\n";
                                                    HAserialno++;
                                                }
                                            } else {
                                                // One write of all blocks, starting at HFstartblock.
                                                commandstring += "HF2," + thiszmlabelobject.HFstartblock + "," + RfidDataLength + "," + "\"" + RfidData + "\"" + "\r\n";
                                            }
                                        }
                                        // The control value must be exactly two characters. Area 1
                                        // sends HJ16, area 2 sends HJ32, and other areas send
                                        // nothing.
                                        if (!thiszmlabelobject.Controlvalue15693.isEmpty() && thiszmlabelobject.Controlvalue15693.length() == 2 && thiszmlabelobject.Controlarea15693 > 0) {
                                            if (thiszmlabelobject.Controlarea15693 == 1) {
                                                commandstring += "HJ16,0,0," + "\"" + thiszmlabelobject.Controlvalue15693 + "\"" + "\r\n";
                                            } else if (thiszmlabelobject.Controlarea15693 == 2) {
                                                commandstring += "HJ32,0,0," + "\"" + thiszmlabelobject.Controlvalue15693 + "\"" + "\r\n";
                                            }
                                        }
                                    } else if (thiszmlabelobject.RFIDEncodertype == 2)//ISO14443A
                                    {
                                        // NDEF types get a fixed prefix ahead of the data and
                                        // start at block 1, right-padded with 0. These settings
                                        // are written back to the object.
                                        if (thiszmlabelobject.RFIDDatatype >= 2 && thiszmlabelobject.RFIDDatatype <= 4)//NDEF数据加扇区0数据
                                        {
                                            String sector0data = "140103E103E103E103E103E103E103E103E103E103E103E103E103E103E103E1";
                                            RfidData = sector0data + RfidData;
                                            thiszmlabelobject.HFstartblock = 1;
                                            thiszmlabelobject.DataAlignment = 0;
                                        }
                                        //按16字节块补齐
                                        RfidDataLength = (int) Math.ceil(RfidData.length() / 32.0);
                                        // Pads to 16-byte blocks (32 hex digits). RfidDataLength
                                        // is again a block count.
                                        int addnum = (RfidDataLength * 32) - RfidData.length();
                                        if (addnum > 0) {
                                            for (int ai = 0; ai < addnum; ai++) {
                                                if (thiszmlabelobject.DataAlignment == 0)//右对齐补0
                                                {
                                                    RfidData = RfidData + "0";
                                                } else if (thiszmlabelobject.DataAlignment == 1)//左对齐补0
                                                {
                                                    RfidData = "0" + RfidData;
                                                } else if (thiszmlabelobject.DataAlignment == 2)//右对齐补F
                                                {
                                                    RfidData = RfidData + "F";
                                                } else if (thiszmlabelobject.DataAlignment == 3)//左对齐补F
                                                {
                                                    RfidData = "F" + RfidData;
                                                }
                                            }
                                        }
                                        if (!RFIDhasbeenset) {
                                            commandstring += "HS2," + thiszmlabelobject.RFIDEncodertype + "," + thiszmlabelobject.RFIDerrortimes + "," + thiszmlabelobject.HFmodulepower + "\r\n";
                                            if (thiszmlabelobject.HFreadverifylabel) {
                                                commandstring += "HC1\r\n";
                                            } else {
                                                commandstring += "HC0\r\n";
                                            }
                                            RFIDhasbeenset = true;
                                        }
                                        // Sectors touched by the data. The write loop fills this
                                        // list, and the key changes below use it when no single
                                        // sector is chosen.
                                        List<Integer> sectorlist = new ArrayList<>();//写入数据涉及的扇区
                                        if (RfidData.length() > 0) {
                                            //不可写入数据的块（块0和各扇区尾块）
                                            int[] WriteDeniedBlock = {0, 3, 7, 11, 15, 19, 23, 27, 31, 35, 39, 43, 47, 51, 55, 59, 63};
                                            // Layout of 16 sectors with 4 blocks each. Block 0 and
                                            // the last block of every sector are skipped.
                                            int HAsendtimes = RfidDataLength;
                                            int HAstartblock = thiszmlabelobject.HFstartblock;
                                            for (int hi = 0; hi < HAsendtimes; hi++) {
                                                for (int ci = 0; ci < WriteDeniedBlock.length; ci++) {
                                                    // Stepping one block past a denied block is enough,
                                                    // because no two listed blocks are adjacent.
                                                    if (HAstartblock == WriteDeniedBlock[ci]) {
                                                        HAstartblock++;
                                                        break;
                                                    }
                                                }
                                                String HAData = "";
                                                if (hi < HAsendtimes - 1) {
                                                    HAData = RfidData.substring(hi * 32, hi * 32 + 32);
                                                } else {
                                                    HAData = RfidData.substring(hi * 32);
                                                }
                                                // (block + 1) / 4 gives the sector for data blocks,
                                                // which sit at positions 0–2 of their sector: block
                                                // 4 gives 1, block 6 gives 1, block 8 gives 2.
                                                int sectorsnum = (HAstartblock + 1) / 4;
                                                if (!sectorlist.contains(sectorsnum) && sectorsnum < 16) {
                                                    sectorlist.add(sectorsnum);
                                                }
                                                // Blocks from 64 onward are left out without any
                                                // notice, so data past the last writable block is
                                                // dropped.
                                                if (HAstartblock < 64) {
                                                    // One 16-byte block per HA command.
                                                    commandstring += "HA" + HAserialno + ",2," + HAstartblock + ",1," + "\"" + HAData + "\"" + "\r\n";
                                                    HAserialno++;
                                                    HAstartblock++;
                                                }
                                            }
                                        }
                                        if (thiszmlabelobject.RFIDDatatype >= 2 && thiszmlabelobject.RFIDDatatype <= 4) {
                                            // NDEF tags get fixed values on every sector from 0 to
                                            // 15. These lines use constants only.
                                            commandstring += "MC0,\"FFFFFFFFFFFF\",\"A0A1A2A3A4A5\",1,\"FFFFFFFFFFFF\",0,\"787788C1\",1\r\n";
                                            for (int si = 1; si <= 15; si++) {
                                                commandstring += "MC" + si + ",\"FFFFFFFFFFFF\",\"D3F7D3F7D3F7\",1,\"FFFFFFFFFFFF\",0,\"7F078840\",1\r\n";
                                            }
                                        } else if (thiszmlabelobject.Encrypt14443A && !thiszmlabelobject.KEYAoldpwd.isEmpty() && !thiszmlabelobject.KEYBoldpwd.isEmpty()) {//修改扇区密码
                                            // A key change needs Encrypt14443A and both old keys.
                                            // A sector number below 16 selects that sector alone;
                                            // 16 or above applies to every sector the data
                                            // touched.
                                            if (thiszmlabelobject.Sector14443A < 16) {//指定扇区
                                                // KEYAB14443A 0 changes key A using the old key A.
                                                // Value 1 changes key B using the old key B. Any
                                                // other value changes both keys, starting from the
                                                // old key A. Each case needs its new key or keys to
                                                // be non-empty.
                                                if (thiszmlabelobject.KEYAB14443A == 0 && !thiszmlabelobject.KEYAnewpwd.isEmpty()) {
                                                    commandstring += "MC" + thiszmlabelobject.Sector14443A + "," + "\"" + thiszmlabelobject.KEYAoldpwd + "\"" + "," + "\"" + thiszmlabelobject.KEYAnewpwd + "\"" + ",1," + "\"" + thiszmlabelobject.KEYAnewpwd + "\"" + ",0,";
                                                } else if (thiszmlabelobject.KEYAB14443A == 1 && !thiszmlabelobject.KEYBnewpwd.isEmpty()) {
                                                    commandstring += "MC" + thiszmlabelobject.Sector14443A + "," + "\"" + thiszmlabelobject.KEYBoldpwd + "\"" + "," + "\"" + thiszmlabelobject.KEYBnewpwd + "\"" + ",0," + "\"" + thiszmlabelobject.KEYBnewpwd + "\"" + ",1,";
                                                } else if (!thiszmlabelobject.KEYAnewpwd.isEmpty() && !thiszmlabelobject.KEYBnewpwd.isEmpty()) {
                                                    commandstring += "MC" + thiszmlabelobject.Sector14443A + "," + "\"" + thiszmlabelobject.KEYAoldpwd + "\"" + "," + "\"" + thiszmlabelobject.KEYAnewpwd + "\"" + ",1," + "\"" + thiszmlabelobject.KEYBnewpwd + "\"" + ",1,";
                                                }
                                                // The access field ends every MC line: the object's
                                                // own value with flag 1 when Encrypt14443AControl is
                                                // set, otherwise a fixed default with flag 0.
                                                if (thiszmlabelobject.Encrypt14443AControl) {
                                                    commandstring += "\"" + thiszmlabelobject.Encrypt14443AControlvalue + "\"" + ",1\r\n";
                                                } else {
                                                    commandstring += "\"FF078069\",0\r\n";
                                                }
                                            } else if (sectorlist.size() > 0) {//写入数据涉及的全部扇区
                                                for (int si = 0; si < sectorlist.size(); si++) {
                                                    int thissector = sectorlist.get(si);
                                                    if (thiszmlabelobject.KEYAB14443A == 0 && !thiszmlabelobject.KEYAnewpwd.isEmpty()) {
                                                        commandstring += "MC" + thissector + "," + "\"" + thiszmlabelobject.KEYAoldpwd + "\"" + "," + "\"" + thiszmlabelobject.KEYAnewpwd + "\"" + ",1," + "\"" + thiszmlabelobject.KEYAnewpwd + "\"" + ",0,";
                                                    } else if (thiszmlabelobject.KEYAB14443A == 1 && !thiszmlabelobject.KEYBnewpwd.isEmpty()) {
                                                        commandstring += "MC" + thissector + "," + "\"" + thiszmlabelobject.KEYBoldpwd + "\"" + "," + "\"" + thiszmlabelobject.KEYBnewpwd + "\"" + ",0," + "\"" + thiszmlabelobject.KEYBnewpwd + "\"" + ",1,";
                                                    } else if (!thiszmlabelobject.KEYAnewpwd.isEmpty() && !thiszmlabelobject.KEYBnewpwd.isEmpty()) {
                                                        commandstring += "MC" + thissector + "," + "\"" + thiszmlabelobject.KEYAoldpwd + "\"" + "," + "\"" + thiszmlabelobject.KEYAnewpwd + "\"" + ",1," + "\"" + thiszmlabelobject.KEYBnewpwd + "\"" + ",1,";
                                                    }
                                                    if (thiszmlabelobject.Encrypt14443AControl) {
                                                        commandstring += "\"" + thiszmlabelobject.Encrypt14443AControlvalue + "\"" + ",1\r\n";
                                                    } else {
                                                        commandstring += "\"FF078069\",0\r\n";
                                                    }
                                                }
                                            }
                                        }
                                    } else if (thiszmlabelobject.RFIDEncodertype == 3) {
                                        //按4字节块补齐
                                        RfidDataLength = (int) Math.ceil(RfidData.length() / 8.0);
                                        int addnum = (RfidDataLength * 8) - RfidData.length();
                                        if (addnum > 0) {
                                            for (int ai = 0; ai < addnum; ai++) {
                                                if (thiszmlabelobject.DataAlignment == 0)//右对齐补0
                                                {
                                                    RfidData = RfidData + "0";
                                                } else if (thiszmlabelobject.DataAlignment == 1)//左对齐补0
                                                {
                                                    RfidData = "0" + RfidData;
                                                } else if (thiszmlabelobject.DataAlignment == 2)//右对齐补F
                                                {
                                                    RfidData = RfidData + "F";
                                                } else if (thiszmlabelobject.DataAlignment == 3)//左对齐补F
                                                {
                                                    RfidData = "F" + RfidData;
                                                }
                                            }
                                        }
                                        if (!RFIDhasbeenset) {
                                            commandstring += "HS2," + thiszmlabelobject.RFIDEncodertype + "," + thiszmlabelobject.RFIDerrortimes + "," + thiszmlabelobject.HFmodulepower + "\r\n";
                                            if (thiszmlabelobject.HFreadverifylabel) {
                                                commandstring += "HC1\r\n";
                                            } else {
                                                commandstring += "HC0\r\n";
                                            }
                                            RFIDhasbeenset = true;
                                        }
                                        if (RfidData.length() > 0) {
                                            // A single HF2 write is used only outside chunked mode
                                            // and for at most 60 four-byte blocks (240 bytes).
                                            // Otherwise the data is sent in chunks of four blocks,
                                            // as for ISO15693.
                                            if (HFwriteobject <= 1 && RfidDataLength <= 60) {
                                                commandstring += "HF2," + thiszmlabelobject.HFstartblock + "," + RfidDataLength + "," + "\"" + RfidData + "\"" + "\r\n";
                                            } else {//分段写入，每段4块
                                                int HAsendtimes = (int) Math.ceil(RfidData.length() / 32.0);
                                                int HAstartblock = 4;
                                                for (int hi = 0; hi < HAsendtimes; hi++) {
                                                    HAstartblock = thiszmlabelobject.HFstartblock + hi * 4;
                                                    String HAData = "";
                                                    if (hi < HAsendtimes - 1) {
                                                        HAData = RfidData.substring(hi * 32, hi * 32 + 32);
                                                    } else {
                                                        HAData = RfidData.substring(hi * 32);
                                                    }
                                                    int HADataLength = (int) Math.ceil(HAData.length() / 8.0);
                                                    commandstring += "HA" + HAserialno + ",2," + HAstartblock + "," + HADataLength + "," + "\"" + HAData + "\"" + "\r\n";
                                                    HAserialno++;
                                                }
                                            }
                                        }
                                        // Lock lines are fixed for HFlabeltype 0, 2 and 3. Other
                                        // types send nothing.
                                        if (thiszmlabelobject.HFlocklabel) {//锁定标签
                                            if (thiszmlabelobject.HFlabeltype == 0) {
                                                commandstring += "HL1,2,1,\"0000F0FF\"\r\n";
                                                commandstring += "HL2,40,1,\"FF0F0000\"\r\n";
                                            } else if (thiszmlabelobject.HFlabeltype == 2) {
                                                commandstring += "HL1,2,1,\"0000F0FF\"\r\n";
                                                commandstring += "HL2,226,1,\"FF3F0000\"\r\n";
                                            } else if (thiszmlabelobject.HFlabeltype == 3) {
                                                commandstring += "HL1,2,1,\"0000F0FF\"\r\n";
                                            }
                                        }
                                    }
                                }
                            } else if (Common.rfidworkingmode == 1)//RFID工作模式1
                            {
                                // Mode 1 prepares data as mode 0 does, but only for data types 0
                                // and 1; the URL and text NDEF types leave the data empty. Only
                                // UHF encoders produce output.
                                if (!thiszmlabelobject.ReadIDOnly)//非只读模式
                                {
                                    //RFID写入内容处理
                                    String thisrfiddata = new PrintUtility().getDataFromDatachildIDs(thiszmlabelobject);
                                    thisrfiddata = thisrfiddata.trim();

                                    if (Common.isSMcommand)//使用SM指令时，含中文的数据以固定数据代替
                                    {
                                        if (Common.isContainChinese(thisrfiddata)) {
                                            thisrfiddata = "12345678";
                                        }
                                    }
                                    String RfidData = "";
                                    int RfidDataLength = 0;
                                    //数据内容，可以是ascii字符，汉字字符或16进制字符串
                                    if (thiszmlabelobject.RFIDDatatype == 0)//ASCII
                                    {
                                        if (thiszmlabelobject.RFIDTextencoding == 0)//默认ASCII英文
                                        {
                                            RfidData = StringToHexString(thisrfiddata);
                                        } else if (thiszmlabelobject.RFIDTextencoding == 1)//UTF8
                                        {
                                            RfidData = StringToHexString(thisrfiddata);
                                        } else if (thiszmlabelobject.RFIDTextencoding == 2)//ANSI GB2312
                                        {
                                            RfidData = ChineseToHexString(thisrfiddata);
                                        }
                                        RfidDataLength = thisrfiddata.length();
                                    } else if (thiszmlabelobject.RFIDDatatype == 1)//16进制
                                    {
                                        if (thisrfiddata.length() % 2 == 0) {//字符数为偶数
                                            RfidData = thisrfiddata;
                                            RfidDataLength = thisrfiddata.length() / 2;
                                        } else {//16进制数据对齐：右对齐补0,左对齐补0，右对齐补F,左对齐补F
                                            if (thiszmlabelobject.DataAlignment == 0)//右对齐补0,
                                            {
                                                RfidData = thisrfiddata + "0";
                                            } else if (thiszmlabelobject.DataAlignment == 1)//左对齐补0,
                                            {
                                                RfidData = "0" + thisrfiddata;
                                            } else if (thiszmlabelobject.DataAlignment == 2)//右对齐补F,
                                            {
                                                RfidData = thisrfiddata + "F";
                                            } else if (thiszmlabelobject.DataAlignment == 3)//左对齐补F,
                                            {
                                                RfidData = "F" + thisrfiddata;
                                            }
                                            RfidDataLength = (thisrfiddata.length() + 1) / 2;
                                        }
                                    }

                                    if (thiszmlabelobject.RFIDEncodertype == 0 || thiszmlabelobject.RFIDEncodertype == 4)//超高频
                                    {
                                        //数据对齐：右对齐补0,左对齐补0，右对齐补F,左对齐补F
                                        if (thiszmlabelobject.Datalengthdoublewords)//按双字对齐，4字节整倍数
                                        {
                                            int thisRfidDataBlockLength = 0;
                                            thisRfidDataBlockLength = (int) Math.ceil(RfidData.length() / 8f);//4字节块数
                                            int addnum = (thisRfidDataBlockLength * 8) - RfidData.length();
                                            if (addnum > 0) {
                                                for (int ai = 0; ai < addnum; ai++) {
                                                    if (thiszmlabelobject.DataAlignment == 0)//右对齐补0
                                                    {
                                                        RfidData = RfidData + "0";
                                                    } else if (thiszmlabelobject.DataAlignment == 1)//左对齐补0
                                                    {
                                                        RfidData = "0" + RfidData;
                                                    } else if (thiszmlabelobject.DataAlignment == 2)//右对齐补F
                                                    {
                                                        RfidData = RfidData + "F";
                                                    } else if (thiszmlabelobject.DataAlignment == 3)//左对齐补F
                                                    {
                                                        RfidData = "F" + RfidData;
                                                    }
                                                }
                                            }
                                            //新的RFID数据长度（字节）
                                            RfidDataLength = thisRfidDataBlockLength * 4;
                                        } else {
                                            int thisRfidDataBlockLength = 0;
                                            thisRfidDataBlockLength = (int) Math.ceil(RfidData.length() / 4f);//2字节块数
                                            int addnum = (thisRfidDataBlockLength * 4) - RfidData.length();
                                            if (addnum > 0) {
                                                for (int ai = 0; ai < addnum; ai++) {
                                                    if (thiszmlabelobject.DataAlignment == 0)//右对齐补0
                                                    {
                                                        RfidData = RfidData + "0";
                                                    } else if (thiszmlabelobject.DataAlignment == 1)//左对齐补0
                                                    {
                                                        RfidData = "0" + RfidData;
                                                    } else if (thiszmlabelobject.DataAlignment == 2)//右对齐补F
                                                    {
                                                        RfidData = RfidData + "F";
                                                    } else if (thiszmlabelobject.DataAlignment == 3)//左对齐补F
                                                    {
                                                        RfidData = "F" + RfidData;
                                                    }
                                                }
                                            }
                                            //新的RFID数据长度（字节）
                                            RfidDataLength = thisRfidDataBlockLength * 2;
                                        }

                                        //读取外部变量参数
                                        String accessnewpwd = thiszmlabelobject.RFIDaccessnewpwd;
                                        String accessoldpwd = thiszmlabelobject.RFIDaccessoldpwd;
                                        String killpwd = thiszmlabelobject.RFIDkillpwd;

                                        // Same setup line and old-password steps as in mode 0.
                                        commandstring += "RS0," + 0 + "," + 0 + "," + thiszmlabelobject.RFIDerrortimes + "," + 0 + "\r\n";


                                        //按旧访问密码处理各区
                                        if (thiszmlabelobject.RFIDepccontrol == 2 || thiszmlabelobject.RFIDepccontrol == 5 || thiszmlabelobject.RFIDepccontrol == 6) {
                                            commandstring += "RZ" + 0 + "," + 2 + "," + "\"" + accessoldpwd + "\"" + "\r\n";
                                        } else if (thiszmlabelobject.RFIDepccontrol == 4) {
                                            commandstring += "RZ" + 2 + "," + 2 + "," + "\"" + accessoldpwd + "\"" + "\r\n";
                                        }
                                        if (thiszmlabelobject.RFIDusercontrol == 2 || thiszmlabelobject.RFIDusercontrol == 5 || thiszmlabelobject.RFIDusercontrol == 6) {
                                            commandstring += "RZ" + 0 + "," + 4 + "," + "\"" + accessoldpwd + "\"" + "\r\n";
                                        } else if (thiszmlabelobject.RFIDusercontrol == 4) {
                                            commandstring += "RZ" + 2 + "," + 4 + "," + "\"" + accessoldpwd + "\"" + "\r\n";
                                        }
                                        if (thiszmlabelobject.RFIDtidcontrol == 2 || thiszmlabelobject.RFIDtidcontrol == 5 || thiszmlabelobject.RFIDtidcontrol == 6) {
                                            commandstring += "RZ" + 0 + "," + 3 + "," + "\"" + accessoldpwd + "\"" + "\r\n";
                                        } else if (thiszmlabelobject.RFIDtidcontrol == 4) {
                                            commandstring += "RZ" + 2 + "," + 3 + "," + "\"" + accessoldpwd + "\"" + "\r\n";
                                        }
                                        if (thiszmlabelobject.RFIDaccesspwdcontrol == 2 || thiszmlabelobject.RFIDaccesspwdcontrol == 5 || thiszmlabelobject.RFIDaccesspwdcontrol == 6) {
                                            commandstring += "RZ" + 0 + "," + 1 + "," + "\"" + accessoldpwd + "\"" + "\r\n";
                                        } else if (thiszmlabelobject.RFIDaccesspwdcontrol == 4) {
                                            commandstring += "RZ" + 2 + "," + 1 + "," + "\"" + accessoldpwd + "\"" + "\r\n";
                                        }
                                        if (thiszmlabelobject.RFIDkillpwdcontrol == 2 || thiszmlabelobject.RFIDkillpwdcontrol == 5 || thiszmlabelobject.RFIDkillpwdcontrol == 6) {
                                            commandstring += "RZ" + 0 + "," + 0 + "," + "\"" + accessoldpwd + "\"" + "\r\n";
                                        } else if (thiszmlabelobject.RFIDkillpwdcontrol == 4) {
                                            commandstring += "RZ" + 2 + "," + 0 + "," + "\"" + accessoldpwd + "\"" + "\r\n";
                                        }

                                        //除了第一张外，其他标签就不进行RFID写入了
                                        if (!RfidData.isEmpty()) {
                                            // RFIDOption is passed only for area 5; every other
                                            // area gets 0.
                                            int thisRFIDOption = thiszmlabelobject.RFIDOption;
                                            if (thiszmlabelobject.RFIDDatablock != 5) {
                                                thisRFIDOption = 0;
                                            }
                                            // In this mode only areas 0 and 1 are written, with
                                            // HFstartblock as the start position and the area
                                            // number unchanged. Areas 2–6 send no write line.
                                            // Empty data skips the write, but the password lines
                                            // below are still emitted.
                                            if (thiszmlabelobject.RFIDDatablock < 2) {
                                                commandstring += "RF1" + "," + 0 + "," + thiszmlabelobject.HFstartblock + "," + RfidDataLength + "," + thiszmlabelobject.RFIDDatablock + "," + thisRFIDOption + "," + 0 + "," + "\"" + "00000000" + "\"" + "," + "\"" + RfidData + "\"" + "\r\n";
                                            } else if (thiszmlabelobject.RFIDDatablock < 6 || thiszmlabelobject.RFIDDatablock == 6)//此模式下不写入
                                            {
                                            }
                                        }

                                        //灭活密码
                                        if (thiszmlabelobject.usekillpwd) {
                                            commandstring += "RZ" + 4 + "," + 0 + "," + "\"" + killpwd + "\"" + "\r\n";
                                        }


                                        //修改了访问密码、灭活密码
                                        if (thiszmlabelobject.RFIDepccontrol == 1 || thiszmlabelobject.RFIDepccontrol == 5) {
                                            commandstring += "RZ" + 1 + "," + 2 + "," + "\"" + accessnewpwd + "\"" + "\r\n";
                                        } else if (thiszmlabelobject.RFIDepccontrol == 3 || thiszmlabelobject.RFIDepccontrol == 6) {
                                            commandstring += "RZ" + 3 + "," + 2 + "," + "\"" + accessnewpwd + "\"" + "\r\n";
                                        }
                                        if (thiszmlabelobject.RFIDusercontrol == 1 || thiszmlabelobject.RFIDusercontrol == 5) {
                                            commandstring += "RZ" + 1 + "," + 4 + "," + "\"" + accessnewpwd + "\"" + "\r\n";
                                        } else if (thiszmlabelobject.RFIDusercontrol == 3 || thiszmlabelobject.RFIDusercontrol == 6) {
                                            commandstring += "RZ" + 3 + "," + 4 + "," + "\"" + accessnewpwd + "\"" + "\r\n";
                                        }
                                        if (thiszmlabelobject.RFIDtidcontrol == 1 || thiszmlabelobject.RFIDtidcontrol == 5) {
                                            commandstring += "RZ" + 1 + "," + 3 + "," + "\"" + accessnewpwd + "\"" + "\r\n";
                                        } else if (thiszmlabelobject.RFIDtidcontrol == 3 || thiszmlabelobject.RFIDtidcontrol == 6) {
                                            commandstring += "RZ" + 3 + "," + 3 + "," + "\"" + accessnewpwd + "\"" + "\r\n";
                                        }
                                        if (thiszmlabelobject.RFIDaccesspwdcontrol == 1 || thiszmlabelobject.RFIDaccesspwdcontrol == 5) {
                                            commandstring += "RZ" + 1 + "," + 1 + "," + "\"" + accessnewpwd + "\"" + "\r\n";
                                        } else if (thiszmlabelobject.RFIDaccesspwdcontrol == 3 || thiszmlabelobject.RFIDaccesspwdcontrol == 6) {
                                            commandstring += "RZ" + 3 + "," + 1 + "," + "\"" + accessnewpwd + "\"" + "\r\n";
                                        }
                                        if (thiszmlabelobject.RFIDkillpwdcontrol == 1 || thiszmlabelobject.RFIDkillpwdcontrol == 5) {
                                            commandstring += "RZ" + 1 + "," + 0 + "," + "\"" + accessnewpwd + "\"" + "\r\n";
                                        } else if (thiszmlabelobject.RFIDkillpwdcontrol == 3 || thiszmlabelobject.RFIDkillpwdcontrol == 6) {
                                            commandstring += "RZ" + 3 + "," + 0 + "," + "\"" + accessnewpwd + "\"" + "\r\n";
                                        }
                                    }
                                }
                            } else if (Common.rfidworkingmode == 2)//RFID工作模式2
                            {
                                if (!thiszmlabelobject.ReadIDOnly)//非只读模式
                                {
                                    //RFID写入内容处理
                                    String thisrfiddata = new PrintUtility().getDataFromDatachildIDs(thiszmlabelobject);
                                    // Mode 2 has no SM substitution, so Chinese data goes straight
                                    // to the conversion.
                                    thisrfiddata = thisrfiddata.trim();

                                    String RfidData = "";
                                    int RfidDataLength = 0;
                                    int RFIDDatatype = 0;
                                    //数据内容，可以是ascii字符，汉字字符或16进制字符串
                                    if (thiszmlabelobject.RFIDDatatype == 0)//ASCII
                                    {
                                        if (thiszmlabelobject.RFIDTextencoding == 0)//默认ASCII英文
                                        {
                                            RfidData = StringToHexString(thisrfiddata);
                                        } else if (thiszmlabelobject.RFIDTextencoding == 1)//UTF8
                                        {
                                            RfidData = StringToHexString(thisrfiddata);
                                        } else if (thiszmlabelobject.RFIDTextencoding == 2)//ANSI GB2312
                                        {
                                            RfidData = ChineseToHexString(thisrfiddata);
                                        }
                                        RfidDataLength = thisrfiddata.length();
                                    } else if (thiszmlabelobject.RFIDDatatype == 1)//16进制
                                    {
                                        if (thisrfiddata.length() % 2 == 0) {//字符数为偶数
                                            RfidData = thisrfiddata;
                                            RfidDataLength = thisrfiddata.length() / 2;
                                        } else {//16进制数据对齐：右对齐补0,左对齐补0，右对齐补F,左对齐补F
                                            if (thiszmlabelobject.DataAlignment == 0)//右对齐补0,
                                            {
                                                RfidData = thisrfiddata + "0";
                                            } else if (thiszmlabelobject.DataAlignment == 1)//左对齐补0,
                                            {
                                                RfidData = "0" + thisrfiddata;
                                            } else if (thiszmlabelobject.DataAlignment == 2)//右对齐补F,
                                            {
                                                RfidData = thisrfiddata + "F";
                                            } else if (thiszmlabelobject.DataAlignment == 3)//左对齐补F,
                                            {
                                                RfidData = "F" + thisrfiddata;
                                            }
                                            RfidDataLength = (thisrfiddata.length() + 1) / 2;
                                        }
                                    }

                                    if (thiszmlabelobject.RFIDEncodertype == 0 || thiszmlabelobject.RFIDEncodertype == 4)//超高频
                                    {
                                        //数据对齐：右对齐补0,左对齐补0，右对齐补F,左对齐补F
                                        if (thiszmlabelobject.Datalengthdoublewords)//按双字对齐，4字节整倍数
                                        {
                                            int thisRfidDataBlockLength = 0;
                                            thisRfidDataBlockLength = (int) Math.ceil(RfidData.length() / 8f);//4字节块数
                                            int addnum = (thisRfidDataBlockLength * 8) - RfidData.length();
                                            if (addnum > 0) {
                                                for (int ai = 0; ai < addnum; ai++) {
                                                    if (thiszmlabelobject.DataAlignment == 0)//右对齐补0
                                                    {
                                                        RfidData = RfidData + "0";
                                                    } else if (thiszmlabelobject.DataAlignment == 1)//左对齐补0
                                                    {
                                                        RfidData = "0" + RfidData;
                                                    } else if (thiszmlabelobject.DataAlignment == 2)//右对齐补F
                                                    {
                                                        RfidData = RfidData + "F";
                                                    } else if (thiszmlabelobject.DataAlignment == 3)//左对齐补F
                                                    {
                                                        RfidData = "F" + RfidData;
                                                    }
                                                }
                                            }
                                            //新的RFID数据长度（字节）
                                            RfidDataLength = thisRfidDataBlockLength * 4;
                                        } else {
                                            int thisRfidDataBlockLength = 0;
                                            thisRfidDataBlockLength = (int) Math.ceil(RfidData.length() / 4f);//2字节块数
                                            int addnum = (thisRfidDataBlockLength * 4) - RfidData.length();
                                            if (addnum > 0) {
                                                for (int ai = 0; ai < addnum; ai++) {
                                                    if (thiszmlabelobject.DataAlignment == 0)//右对齐补0
                                                    {
                                                        RfidData = RfidData + "0";
                                                    } else if (thiszmlabelobject.DataAlignment == 1)//左对齐补0
                                                    {
                                                        RfidData = "0" + RfidData;
                                                    } else if (thiszmlabelobject.DataAlignment == 2)//右对齐补F
                                                    {
                                                        RfidData = RfidData + "F";
                                                    } else if (thiszmlabelobject.DataAlignment == 3)//左对齐补F
                                                    {
                                                        RfidData = "F" + RfidData;
                                                    }
                                                }
                                            }
                                            //新的RFID数据长度（字节）
                                            RfidDataLength = thisRfidDataBlockLength * 2;
                                        }

                                        //读取外部变量参数
                                        String accessnewpwd = thiszmlabelobject.RFIDaccessnewpwd;
                                        String accessoldpwd = thiszmlabelobject.RFIDaccessoldpwd;
                                        String killpwd = thiszmlabelobject.RFIDkillpwd;

                                        // Mode 2 uses a different command set. RZ takes area, 0,
                                        // action, where area 0 is security, 1 is EPC, 2–5 are user
                                        // areas 0–3 and 6 is TID.
                                        commandstring += "RS0," + 0 + "," + 0 + "," + thiszmlabelobject.RFIDerrortimes + "," + 0 + "\r\n";

                                        //除了第一张外，其他标签就不进行RFID写入了
                                        //已设旧访问密码时，先按旧密码处理各区
                                        if (accessoldpwd.length() == 8 && !accessoldpwd.equals("00000000"))
                                        {
                                            // Old-password steps run only when the old access
                                            // password is 8 characters and not all zeros. An RL
                                            // line comes first when the TID, EPC or security
                                            // control is 3, or any user control is 5.
                                            if (thiszmlabelobject.RFIDtidcontrol == 3 || thiszmlabelobject.RFIDepccontrol == 3 || thiszmlabelobject.RFIDuser0control == 5 || thiszmlabelobject.RFIDuser1control == 5 || thiszmlabelobject.RFIDuser2control == 5 || thiszmlabelobject.RFIDuser3control == 5 || thiszmlabelobject.RFIDsecuritycontrol == 3) {
                                                commandstring += "RL" + "\"" + accessoldpwd + "\"" + "," + "\"" + accessnewpwd + "\"" + "\r\n";
                                            }

                                            // Actions using the old password: TID above 1 sends 1,
                                            // security above 1 sends 2, EPC above 1 sends 4, and
                                            // each user control above 3 sends 4.
                                            if (thiszmlabelobject.RFIDtidcontrol > 1) {
                                                commandstring += "RZ" + 6 + "," + 0 + "," + 1 + "," + "\"" + accessoldpwd + "\"" + "\r\n";
                                            }
                                            if (thiszmlabelobject.RFIDsecuritycontrol > 1) {
                                                commandstring += "RZ" + 0 + "," + 0 + "," + 2 + "," + "\"" + accessoldpwd + "\"" + "\r\n";
                                            }
                                            if (thiszmlabelobject.RFIDepccontrol > 1) {
                                                commandstring += "RZ" + 1 + "," + 0 + "," + 4 + "," + "\"" + accessoldpwd + "\"" + "\r\n";
                                            }
                                            if (thiszmlabelobject.RFIDuser0control > 3) {
                                                commandstring += "RZ" + 2 + "," + 0 + "," + 4 + "," + "\"" + accessoldpwd + "\"" + "\r\n";
                                            }
                                            if (thiszmlabelobject.RFIDuser1control > 3) {
                                                commandstring += "RZ" + 3 + "," + 0 + "," + 4 + "," + "\"" + accessoldpwd + "\"" + "\r\n";
                                            }
                                            if (thiszmlabelobject.RFIDuser2control > 3) {
                                                commandstring += "RZ" + 4 + "," + 0 + "," + 4 + "," + "\"" + accessoldpwd + "\"" + "\r\n";
                                            }
                                            if (thiszmlabelobject.RFIDuser3control > 3) {
                                                commandstring += "RZ" + 5 + "," + 0 + "," + 4 + "," + "\"" + accessoldpwd + "\"" + "\r\n";
                                            }
                                        }

                                        if (!RfidData.isEmpty()) {
                                            int thisRFIDOption = thiszmlabelobject.RFIDOption;
                                            if (thiszmlabelobject.RFIDDatablock != 5) {
                                                thisRFIDOption = 0;
                                            }
                                            // Areas 0 and 1 use an all-zero password. Areas 2–5
                                            // are user areas 0–3 and use that area's old write
                                            // password. Area 6 sends the data in an SP line under
                                            // the old access password instead of RF1.
                                            if (thiszmlabelobject.RFIDDatablock < 2) {
                                                commandstring += "RF1" + "," + 0 + "," + thiszmlabelobject.HFstartblock + "," + RfidDataLength + "," + thiszmlabelobject.RFIDDatablock + "," + thisRFIDOption + "," + 0 + "," + "\"" + "00000000" + "\"" + "," + "\"" + RfidData + "\"" + "\r\n";
                                            } else if (thiszmlabelobject.RFIDDatablock < 6)//用户区，使用对应的写密码
                                            {
                                                String useraccpwd = "00000000";
                                                if (thiszmlabelobject.RFIDDatablock == 2) {
                                                    useraccpwd = thiszmlabelobject.RFIDuser0oldwritepwd;
                                                } else if (thiszmlabelobject.RFIDDatablock == 3) {
                                                    useraccpwd = thiszmlabelobject.RFIDuser1oldwritepwd;
                                                } else if (thiszmlabelobject.RFIDDatablock == 4) {
                                                    useraccpwd = thiszmlabelobject.RFIDuser2oldwritepwd;
                                                } else if (thiszmlabelobject.RFIDDatablock == 5) {
                                                    useraccpwd = thiszmlabelobject.RFIDuser3oldwritepwd;
                                                }
                                                commandstring += "RF1" + "," + 0 + "," + thiszmlabelobject.HFstartblock + "," + RfidDataLength + "," + thiszmlabelobject.RFIDDatablock + "," + thisRFIDOption + "," + 0 + "," + "\"" + useraccpwd + "\"" + "," + "\"" + RfidData + "\"" + "\r\n";
                                            } else if (thiszmlabelobject.RFIDDatablock == 6) {
                                                commandstring += "SP" + "\"" + thiszmlabelobject.RFIDaccessoldpwd + "\"" + "," + "\"" + RfidData + "\"" + "\r\n";
                                            }
                                        }


                                        //灭活密码
                                        if (thiszmlabelobject.usekillpwd) {
                                            // Mode 2 kills the tag with an RK line rather than
                                            // RZ4.
                                            commandstring += "RK" + "\"" + killpwd + "\"" + "\r\n";
                                        }


                                        //修改了访问密码
                                        if (accessnewpwd.length() == 8 && !accessnewpwd.equals("00000000")) {
                                            // A new access password that is 8 characters and not
                                            // all zeros triggers RL and then the new-password
                                            // actions: security 1 sends 3, TID 1 sends 3, EPC 1
                                            // sends 1, and user controls 1–3 are passed through as
                                            // the action.
                                            commandstring += "RL" + "\"" + accessoldpwd + "\"" + "," + "\"" + accessnewpwd + "\"" + "\r\n";
                                            if (thiszmlabelobject.RFIDsecuritycontrol == 1) {
                                                commandstring += "RZ" + 0 + "," + 0 + "," + 3 + "," + "\"" + accessnewpwd + "\"" + "\r\n";
                                            }
                                            if (thiszmlabelobject.RFIDtidcontrol == 1) {
                                                commandstring += "RZ" + 6 + "," + 0 + "," + 3 + "," + "\"" + accessnewpwd + "\"" + "\r\n";
                                            }
                                            if (thiszmlabelobject.RFIDepccontrol == 1) {
                                                commandstring += "RZ" + 1 + "," + 0 + "," + 1 + "," + "\"" + accessnewpwd + "\"" + "\r\n";
                                            }
                                            if (thiszmlabelobject.RFIDuser0control >= 1 && thiszmlabelobject.RFIDuser0control <= 3) {
                                                commandstring += "RZ" + 2 + "," + 0 + "," + (thiszmlabelobject.RFIDuser0control) + "," + "\"" + accessnewpwd + "\"" + "\r\n";
                                            }
                                            if (thiszmlabelobject.RFIDuser1control >= 1 && thiszmlabelobject.RFIDuser1control <= 3) {
                                                commandstring += "RZ" + 3 + "," + 0 + "," + (thiszmlabelobject.RFIDuser1control) + "," + "\"" + accessnewpwd + "\"" + "\r\n";
                                            }
                                            if (thiszmlabelobject.RFIDuser2control >= 1 && thiszmlabelobject.RFIDuser2control <= 3) {
                                                commandstring += "RZ" + 4 + "," + 0 + "," + (thiszmlabelobject.RFIDuser2control) + "," + "\"" + accessnewpwd + "\"" + "\r\n";
                                            }
                                            if (thiszmlabelobject.RFIDuser3control >= 1 && thiszmlabelobject.RFIDuser3control <= 3) {
                                                commandstring += "RZ" + 5 + "," + 0 + "," + (thiszmlabelobject.RFIDuser3control) + "," + "\"" + accessnewpwd + "\"" + "\r\n";
                                            }
                                        }


                                        //修改用户读密码,修改用户写密码
                                        if (thiszmlabelobject.RFIDuser0resetreadpwd) {
                                            // For each user area, the reset flag sends all-zero
                                            // old and new read passwords. Otherwise UA is sent
                                            // unless the old write password and the new read
                                            // password are both all zeros. UA uses the area's old
                                            // write password as its old-password field.
                                            commandstring += "UA" + 0 + "," + "\"" + "00000000" + "\"" + "," + "\"" + "00000000" + "\"" + "\r\n";
                                        } else {
                                            if (!(thiszmlabelobject.RFIDuser0oldwritepwd.equals("00000000") && thiszmlabelobject.RFIDuser0newreadpwd.equals("00000000"))) {
                                                commandstring += "UA" + 0 + "," + "\"" + thiszmlabelobject.RFIDuser0oldwritepwd + "\"" + "," + "\"" + thiszmlabelobject.RFIDuser0newreadpwd + "\"" + "\r\n";
                                            }
                                        }
                                        // UW is sent unless the old and new write passwords are
                                        // both all zeros. These password fields must not be null,
                                        // since calling equals on null throws.
                                        if (!(thiszmlabelobject.RFIDuser0oldwritepwd.equals("00000000") && thiszmlabelobject.RFIDuser0newwritepwd.equals("00000000"))) {
                                            commandstring += "UW" + 0 + "," + "\"" + thiszmlabelobject.RFIDuser0oldwritepwd + "\"" + "," + "\"" + thiszmlabelobject.RFIDuser0newwritepwd + "\"" + "\r\n";
                                        }
                                        if (thiszmlabelobject.RFIDuser1resetreadpwd) {
                                            commandstring += "UA" + 1 + "," + "\"" + "00000000" + "\"" + "," + "\"" + "00000000" + "\"" + "\r\n";
                                        } else {
                                            if (!(thiszmlabelobject.RFIDuser1oldwritepwd.equals("00000000") && thiszmlabelobject.RFIDuser1newreadpwd.equals("00000000"))) {
                                                commandstring += "UA" + 1 + "," + "\"" + thiszmlabelobject.RFIDuser1oldwritepwd + "\"" + "," + "\"" + thiszmlabelobject.RFIDuser1newreadpwd + "\"" + "\r\n";
                                            }
                                        }
                                        if (!(thiszmlabelobject.RFIDuser1oldwritepwd.equals("00000000") && thiszmlabelobject.RFIDuser1newwritepwd.equals("00000000"))) {
                                            commandstring += "UW" + 1 + "," + "\"" + thiszmlabelobject.RFIDuser1oldwritepwd + "\"" + "," + "\"" + thiszmlabelobject.RFIDuser1newwritepwd + "\"" + "\r\n";
                                        }
                                        if (thiszmlabelobject.RFIDuser2resetreadpwd) {
                                            commandstring += "UA" + 2 + "," + "\"" + "00000000" + "\"" + "," + "\"" + "00000000" + "\"" + "\r\n";
                                        } else {
                                            if (!(thiszmlabelobject.RFIDuser2oldwritepwd.equals("00000000") && thiszmlabelobject.RFIDuser2newreadpwd.equals("00000000"))) {
                                                commandstring += "UA" + 2 + "," + "\"" + thiszmlabelobject.RFIDuser2oldwritepwd + "\"" + "," + "\"" + thiszmlabelobject.RFIDuser2newreadpwd + "\"" + "\r\n";
                                            }
                                        }
                                        if (!(thiszmlabelobject.RFIDuser2oldwritepwd.equals("00000000") && thiszmlabelobject.RFIDuser2newwritepwd.equals("00000000"))) {
                                            commandstring += "UW" + 2 + "," + "\"" + thiszmlabelobject.RFIDuser2oldwritepwd + "\"" + "," + "\"" + thiszmlabelobject.RFIDuser2newwritepwd + "\"" + "\r\n";
                                        }
                                        if (thiszmlabelobject.RFIDuser3resetreadpwd) {
                                            commandstring += "UA" + 3 + "," + "\"" + "00000000" + "\"" + "," + "\"" + "00000000" + "\"" + "\r\n";
                                        } else {
                                            if (!(thiszmlabelobject.RFIDuser3oldwritepwd.equals("00000000") && thiszmlabelobject.RFIDuser3newreadpwd.equals("00000000"))) {
                                                commandstring += "UA" + 3 + "," + "\"" + thiszmlabelobject.RFIDuser3oldwritepwd + "\"" + "," + "\"" + thiszmlabelobject.RFIDuser3newreadpwd + "\"" + "\r\n";
                                            }
                                        }
                                        if (!(thiszmlabelobject.RFIDuser3oldwritepwd.equals("00000000") && thiszmlabelobject.RFIDuser3newwritepwd.equals("00000000"))) {
                                            commandstring += "UW" + 3 + "," + "\"" + thiszmlabelobject.RFIDuser3oldwritepwd + "\"" + "," + "\"" + thiszmlabelobject.RFIDuser3newwritepwd + "\"" + "\r\n";
                                        }
                                    }
                                }
                            }
                        }
                    }


                }


                // The count goes up after the objects are drawn, so the checks below include this
                // label.
                currentprintnum++;

                // Advances the sequence after the last copy of each item. With copynum 3, that
                // happens after labels 3, 6, 9 and so on.
                if ((currentprintnum % thiszmprinter.copynum) == 0)//更新流水号
                {
                    UpdateSequenceNumber(labelobjectlist);
                }

                // Undone before the stop check, so the context is back at the page origin
                // whichever way the loop continues.
                labelimagegr.translate(-startPoint.x, -startPoint.y);

                // Leaves the column loop once printnum × copynum labels have been made in total,
                // counting labels from earlier calls.
                if (currentprintnum == (thiszmprinter.printnum * thiszmprinter.copynum)) {
                    break;//已经生成所有单标的数据,跳出循环
                }
            }
        }
        // Releases the graphics context; the image itself stays usable.
        labelimagegr.dispose();

        // Keys read by the caller. The command string is empty when no RFID lines were produced.
        map.put("labelimage", labelpageimage);
        map.put("rfidcommand", commandstring);
        return map;

    }


}
