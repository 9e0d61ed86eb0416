import com.AlraRio.ZMLabel;
import com.AlraRio.ZMLabelobject;
import com.AlraRio.AlraRio;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JFrame;
import javax.swing.table.DefaultTableModel;

public class labelsoftmainForm extends JFrame {

    private List<ZMLabelobject> currentLabelObjectList = new ArrayList<>();
    private List<ZMLabelobject> needcopyLabelObjectList = new ArrayList<>();
    //鼠标拖动选择区域
    private Point CurrentPoint;
    private List<Point> linepoints = new ArrayList<>();
    //标签设计使用的区域范围
    private java.awt.Rectangle labeldesignBound = new java.awt.Rectangle(0,0,750,500);
    private int labelstartx = 0;
    private int labelstarty = 0;
    private int RFIDObjectCount = 0;
    private int RFIDImageYstart = 55;
    private DefaultTableModel maintabelmodel = new DefaultTableModel();

    /**
     * Draws every object at its printed position in pixels (millimetres * printerdpi / 25.4 *
     * scale, rounded), then writes each object's on-screen bound back for later hit-testing, and
     * finally sets the toolbar button states. The caller's Graphics is disposed at the end, so the
     * caller must not use it afterwards.
     */
    private void drawLabelImage(Graphics gr, AlraRio thiszmprinter, ZMLabel thiszmlabel, List<ZMLabelobject> labelobjectlist, float scale) {

        // A null list returns before any toolbar state is touched.
        if (labelobjectlist == null || labelobjectlist.size() < 0) {
            return;
        }
        Graphics2D labelgr = (Graphics2D) gr;

        labelgr.setColor(Color.black);
        UpdateDate(labelobjectlist);
        UpdateDatabase(labelobjectlist, false);
        if (maintabelmodel.getColumnCount() > 0) {
            SetDatabasetoolStripButton(true);
        } else {
            SetDatabasetoolStripButton(false);
        }
        // Counts RFID objects in list order; each one's position in the side column depends on how
        // many came before it.
        int RFIDCount = 0;
        for (int i = 0; i < labelobjectlist.size(); i++) {

            ZMLabelobject thiszmlabelobject = labelobjectlist.get(i);
            // Objects are dispatched by name prefix; a name matching none of the prefixes is
            // neither drawn nor given a new bound.
            if (thiszmlabelobject.objectName.startsWith("barcode")) {
                // Rounded millimetre-to-pixel conversion, e.g. 10 mm at 203 dpi and scale 1 gives
                // 79.92 + 0.5, which truncates to 80.
                int barcodetextstartx = (int) (scale * thiszmlabelobject.Xposition * thiszmprinter.printerdpi / 25.4F + 0.5F);
                int barcodetextstarty = (int) (scale * thiszmlabelobject.Yposition * thiszmprinter.printerdpi / 25.4F + 0.5F);

                // The origin moves to the object's anchor before rotating, so the object turns
                // about its own anchor and not the label corner.
                labelgr.translate(barcodetextstartx, barcodetextstarty);
                // Direction 1, 2 and 3 mean 90, 180 and 270 degrees; any other value draws
                // unrotated.
                if (thiszmlabelobject.direction == 3) {
                    labelgr.rotate(Math.toRadians(270));
                } else if (thiszmlabelobject.direction == 2) {
                    labelgr.rotate(Math.toRadians(180));
                } else if (thiszmlabelobject.direction == 1) {
                    labelgr.rotate(Math.toRadians(90));
                }
                drawBarcodeImage(labelgr, thiszmlabelobject, thiszmprinter, scale);

                //更新实际位置
                java.awt.Rectangle thisBarcodeBound = thiszmlabelobject.GetBound();
                //0左上，1右上，2右下，3左下
                Point[] points = {new Point(thisBarcodeBound.x, thisBarcodeBound.y),
                    new Point(thisBarcodeBound.x + thisBarcodeBound.width, thisBarcodeBound.y),
                    new Point(thisBarcodeBound.x + thisBarcodeBound.width, thisBarcodeBound.y + thisBarcodeBound.height),
                    new Point(thisBarcodeBound.x, thisBarcodeBound.y + thisBarcodeBound.height)
                };

                // The bound read back is the unrotated one. For 270 degrees the old top-right
                // corner, turned about the pivot, becomes the new top-left, and width and height
                // swap.
                if (thiszmlabelobject.direction == 3) {
                    //LeftChange
                    //获取对齐点
                    Point point0 = points[0];
                    // The pivot follows the barcode alignment: 1 is the top centre, 2 the top
                    // right, anything else the top left.
                    if (thiszmlabelobject.barcodealign == 1) {
                        point0 = new Point(thisBarcodeBound.x + thisBarcodeBound.width / 2, thisBarcodeBound.y);
                    } else if (thiszmlabelobject.barcodealign == 2) {
                        point0 = new Point(thisBarcodeBound.x + thisBarcodeBound.width, thisBarcodeBound.y);
                    }
                    Point point1 = getRotation(points[1], point0, 270);
                    thiszmlabelobject.SetBound(new java.awt.Rectangle(point1.x, point1.y, thisBarcodeBound.height, thisBarcodeBound.width));
                } else if (thiszmlabelobject.direction == 2) {
                    //DownChange
                    Point point0 = points[0];
                    if (thiszmlabelobject.barcodealign == 1) {
                        point0 = new Point(thisBarcodeBound.x + thisBarcodeBound.width / 2, thisBarcodeBound.y);
                    } else if (thiszmlabelobject.barcodealign == 2) {
                        point0 = new Point(thisBarcodeBound.x + thisBarcodeBound.width, thisBarcodeBound.y);
                    }
                    // At 180 degrees the bottom-right corner becomes the new top-left and the size
                    // is unchanged.
                    Point point2 = getRotation(points[2], point0, 180);
                    thiszmlabelobject.SetBound(new java.awt.Rectangle(point2.x, point2.y, thisBarcodeBound.width, thisBarcodeBound.height));
                } else if (thiszmlabelobject.direction == 1) {
                    //RightChange
                    Point point0 = points[0];
                    if (thiszmlabelobject.barcodealign == 1) {
                        point0 = new Point(thisBarcodeBound.x + thisBarcodeBound.width / 2, thisBarcodeBound.y);
                    } else if (thiszmlabelobject.barcodealign == 2) {
                        point0 = new Point(thisBarcodeBound.x + thisBarcodeBound.width, thisBarcodeBound.y);
                    }
                    // At 90 degrees the bottom-left corner becomes the new top-left and width and
                    // height swap.
                    Point point3 = getRotation(points[3], point0, 90);
                    thiszmlabelobject.SetBound(new java.awt.Rectangle(point3.x, point3.y, thisBarcodeBound.height, thisBarcodeBound.width));
                }
                // The rotation is undone before the translation, the reverse of the setup order,
                // so the next object starts from an untransformed Graphics.
                if (thiszmlabelobject.direction == 3) {
                    labelgr.rotate(Math.toRadians(-270));
                } else if (thiszmlabelobject.direction == 2) {
                    labelgr.rotate(Math.toRadians(-180));
                } else if (thiszmlabelobject.direction == 1) {
                    labelgr.rotate(Math.toRadians(-90));
                }

                labelgr.translate(-barcodetextstartx, -barcodetextstarty);
            } else if (thiszmlabelobject.objectName.startsWith("truetype")) {

                // An empty or "LSFDefault" font is replaced by the default font, and the
                // replacement is stored on the object.
                if (thiszmlabelobject.textfont.isEmpty() || thiszmlabelobject.textfont.equals("LSFDefault")) {
                    thiszmlabelobject.textfont = getDefaultFontName();
                }

                //判断字体是否找到
                boolean fontnamefound = false;
                // An exact font name match is tried first.
                for (int fi = 0; fi < Common.fontnamelist.length; fi++) {
                    if (Common.fontnamelist[fi].equals(thiszmlabelobject.textfont)) {
                        fontnamefound = true;
                        break;
                    }
                }
                if (!fontnamefound) {
                    // Then the first installed font whose name contains the requested one is used
                    // and stored back on the object. If neither search matches, only a warning is
                    // printed and drawing goes on with the name unchanged.
                    for (int fi = 0; fi < Common.fontnamelist.length; fi++) {
                        if (Common.fontnamelist[fi].indexOf(thiszmlabelobject.textfont) != -1) {
                            System.out.println("使用字体" + Common.fontnamelist[fi] + "替代：" + thiszmlabelobject.textfont);
                            thiszmlabelobject.textfont = Common.fontnamelist[fi];
                            fontnamefound = true;
                            break;
                        }
                    }
                }
                if (!fontnamefound) {
                    System.out.println("字体：" + thiszmlabelobject.textfont + " 未找到，可能出现乱码。");
                }

                int textstartx = (int) (scale * thiszmlabelobject.Xposition * thiszmprinter.printerdpi / 25.4F + 0.5F);
                int textstarty = (int) (scale * thiszmlabelobject.Yposition * thiszmprinter.printerdpi / 25.4F + 0.5F);

                labelgr.translate(textstartx, textstarty);
                if (thiszmlabelobject.direction == 3) {
                    labelgr.rotate(Math.toRadians(270));
                } else if (thiszmlabelobject.direction == 2) {
                    labelgr.rotate(Math.toRadians(180));
                } else if (thiszmlabelobject.direction == 1) {
                    labelgr.rotate(Math.toRadians(90));
                }

                // Texttype 1 is multi-line, 2 is circular, and anything else is drawn as a single
                // line.
                if (thiszmlabelobject.texttype == 1) {
                    drawText_multiline(labelgr, thiszmprinter, thiszmlabelobject, scale);
                } else if (thiszmlabelobject.texttype == 2) {
                    drawText_circular(labelgr, thiszmprinter, thiszmlabelobject, scale);
                } else {
                    drawText(labelgr, thiszmprinter, thiszmlabelobject, scale);
                }

                //更新位置
                java.awt.Rectangle thisBarcodeBound = thiszmlabelobject.GetBound();
                //0左上，1右上，2右下，3左下
                Point[] points = {new Point(thisBarcodeBound.x, thisBarcodeBound.y),
                    new Point(thisBarcodeBound.x + thisBarcodeBound.width, thisBarcodeBound.y),
                    new Point(thisBarcodeBound.x + thisBarcodeBound.width, thisBarcodeBound.y + thisBarcodeBound.height),
                    new Point(thisBarcodeBound.x, thisBarcodeBound.y + thisBarcodeBound.height)
                };

                // point0 is the same object as points[0], so the shift below also moves points[0].
                // Only points 1 to 3 are read after this.
                Point point0 = points[0];
                // The alignment shift of the pivot applies only to single-line text: 1 moves it to
                // the horizontal centre, 2 to the right edge.
                if (thiszmlabelobject.texttype == 0) {
                    if (thiszmlabelobject.texttextalign == 1) {
                        point0.x += (thisBarcodeBound.width / 2);
                    }
                    if (thiszmlabelobject.texttextalign == 2) {
                        point0.x += thisBarcodeBound.width;
                    }
                }
                //这里结合文字不同对齐方式判断旋转点
                if (thiszmlabelobject.direction == 3) {
                    //LeftChange
                    Point point1 = getRotation(points[1], point0, 270);
                    thiszmlabelobject.SetBound(new java.awt.Rectangle(point1.x, point1.y, thisBarcodeBound.height, thisBarcodeBound.width));
                } else if (thiszmlabelobject.direction == 2) {
                    //DownChange
                    Point point2 = getRotation(points[2], point0, 180);
                    thiszmlabelobject.SetBound(new java.awt.Rectangle(point2.x, point2.y, thisBarcodeBound.width, thisBarcodeBound.height));
                } else if (thiszmlabelobject.direction == 1) {
                    //RightChange
                    Point point3 = getRotation(points[3], point0, 90);
                    thiszmlabelobject.SetBound(new java.awt.Rectangle(point3.x, point3.y, thisBarcodeBound.height, thisBarcodeBound.width));
                }
                if (thiszmlabelobject.direction == 3) {
                    labelgr.rotate(Math.toRadians(-270));
                } else if (thiszmlabelobject.direction == 2) {
                    labelgr.rotate(Math.toRadians(-180));
                } else if (thiszmlabelobject.direction == 1) {
                    labelgr.rotate(Math.toRadians(-90));
                }

                labelgr.translate(-textstartx, -textstarty);

            } else if (thiszmlabelobject.objectName.startsWith("line")) {
                int startPointX = (int) (scale * thiszmlabelobject.startXposition * thiszmprinter.printerdpi / 25.4F + 0.5F);
                int startPointY = (int) (scale * thiszmlabelobject.startYposition * thiszmprinter.printerdpi / 25.4F + 0.5F);
                int endPointX = (int) (scale * thiszmlabelobject.endXposition * thiszmprinter.printerdpi / 25.4F + 0.5F);
                int endPointY = (int) (scale * thiszmlabelobject.endYposition * thiszmprinter.printerdpi / 25.4F + 0.5F);
                // The width is rounded to whole pixels, so a width below half a pixel becomes a
                // zero-width stroke, which Java2D draws as the thinnest possible line.
                int lineWidth = (int) (scale * thiszmlabelobject.lineWidth * thiszmprinter.printerdpi / 25.4F + 0.5F);
                labelgr.setStroke(new BasicStroke(lineWidth));
                labelgr.setColor(Color.black);
                // Dash lengths are fixed pixels and do not follow scale. Style 2 is dash-dot, 3 is
                // dash-dot-dot, 4 is dotted, and 1 or any higher value is a plain dash of 10 on, 6
                // off.
                if (thiszmlabelobject.lineDashStyle > 0) {

                    float dashwidth = 2;
                    float[] dash = {5 * dashwidth, 3 * dashwidth};
                    if (thiszmlabelobject.lineDashStyle == 2) {
                        dash = new float[]{5 * dashwidth, 3 * dashwidth, 2 * dashwidth, 3 * dashwidth};
                    } else if (thiszmlabelobject.lineDashStyle == 3) {
                        dash = new float[]{5 * dashwidth, 3 * dashwidth, 2 * dashwidth, 3 * dashwidth, 2 * dashwidth, 3 * dashwidth};
                    } else if (thiszmlabelobject.lineDashStyle == 4) {
                        dash = new float[]{2 * dashwidth, 3 * dashwidth};
                    }

                    BasicStroke dashed = new BasicStroke(lineWidth, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1.0f, dash, 0.0f);
                    labelgr.setStroke(dashed);
                }
                labelgr.drawLine(startPointX, startPointY, endPointX, endPointY);
                thiszmlabelobject.SetLinePoint(new Point(startPointX, startPointY),
                        new Point(endPointX, endPointY));
                thiszmlabelobject.LineWidth = (int) (lineWidth + 0.5F);

            } else if (thiszmlabelobject.objectName.startsWith("rectangle")) {
                int startPointX = (int) (scale * thiszmlabelobject.startXposition * thiszmprinter.printerdpi / 25.4F + 0.5F);
                int startPointY = (int) (scale * thiszmlabelobject.startYposition * thiszmprinter.printerdpi / 25.4F + 0.5F);
                int endPointX = (int) (scale * thiszmlabelobject.endXposition * thiszmprinter.printerdpi / 25.4F + 0.5F);
                int endPointY = (int) (scale * thiszmlabelobject.endYposition * thiszmprinter.printerdpi / 25.4F + 0.5F);
                int lineWidth = (int) (scale * thiszmlabelobject.lineWidth * thiszmprinter.printerdpi / 25.4F + 0.5F);
                labelgr.setStroke(new BasicStroke(lineWidth));
                labelgr.setColor(Color.black);
                if (thiszmlabelobject.lineDashStyle > 0) {

                    float dashwidth = 2;
                    float[] dash = {5 * dashwidth, 3 * dashwidth};
                    if (thiszmlabelobject.lineDashStyle == 2) {
                        dash = new float[]{5 * dashwidth, 3 * dashwidth, 2 * dashwidth, 3 * dashwidth};
                    } else if (thiszmlabelobject.lineDashStyle == 3) {
                        dash = new float[]{5 * dashwidth, 3 * dashwidth, 2 * dashwidth, 3 * dashwidth, 2 * dashwidth, 3 * dashwidth};
                    } else if (thiszmlabelobject.lineDashStyle == 4) {
                        dash = new float[]{2 * dashwidth, 3 * dashwidth};
                    }

                    BasicStroke dashed = new BasicStroke(lineWidth, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1.0f, dash, 0.0f);
                    labelgr.setStroke(dashed);
                }

                // Rectangleclass 2 draws an ellipse inside the box. The end point must lie right
                // of and below the start; otherwise the width or height is negative and nothing is
                // drawn.
                if (thiszmlabelobject.rectangleclass == 2) {
                    labelgr.drawArc(startPointX, startPointY, endPointX - startPointX, endPointY - startPointY, 0, 360);
                } else {
                    labelgr.drawRect(startPointX, startPointY, endPointX - startPointX, endPointY - startPointY);
                }
                thiszmlabelobject.SetLinePoint(new Point(startPointX, startPointY), new Point(endPointX, endPointY));
                thiszmlabelobject.LineWidth = (int) (lineWidth + 0.5F);

            } else if (thiszmlabelobject.objectName.startsWith("image")) {
                Point imageStartPoint = new Point((int) (scale * thiszmlabelobject.Xposition * thiszmprinter.printerdpi / 25.4F + 0.5F),
                        (int) (scale * thiszmlabelobject.Yposition * thiszmprinter.printerdpi / 25.4F + 0.5F));
                byte[] imageBytedata = thiszmlabelobject.imagedata;
                BufferedImage img = null;
                // Null or unreadable image data leaves img null, so the object is skipped and
                // keeps its previous bound.
                try {
                    InputStream buffin = new ByteArrayInputStream(imageBytedata);
                    img = ImageIO.read(buffin);
                } catch (Exception e) {
                    // unreadable image data is skipped
                }
                if (img != null) {
                    int newwidth = 0;
                    int newheight = 0;
                    // A fixed size is given in millimetres; otherwise the image's own pixel size
                    // is multiplied by its horizontal and vertical factors.
                    if (thiszmlabelobject.imagefixedsize) {
                        newwidth = (int) (scale * thiszmlabelobject.imagefixedwidth * thiszmprinter.printerdpi / 25.4F + 0.5F);
                        newheight = (int) (scale * thiszmlabelobject.imagefixedheight * thiszmprinter.printerdpi / 25.4F + 0.5F);
                    } else {
                        // A zero factor falls back to the object's scale field and is saved, so
                        // later redraws see the filled value.
                        if (thiszmlabelobject.hscale == 0) {
                            thiszmlabelobject.hscale = thiszmlabelobject.scale;
                        }
                        if (thiszmlabelobject.vscale == 0) {
                            thiszmlabelobject.vscale = thiszmlabelobject.scale;
                        }
                        // For example, a 200 px wide image at scale 0.5 with hscale 1.5 becomes
                        // 150 px.
                        newwidth = (int) (scale * img.getWidth() * thiszmlabelobject.hscale + 0.5F);
                        newheight = (int) (scale * img.getHeight() * thiszmlabelobject.vscale + 0.5F);
                    }
                    // A zero dimension cannot be used to create a BufferedImage, so drawing is
                    // skipped and the sizes are logged.
                    if (newwidth != 0 && newheight != 0) {
                        BufferedImage newimg = new BufferedImage(newwidth, newheight, BufferedImage.TYPE_INT_RGB);
                        Graphics2D newgraphics = newimg.createGraphics();
                        Image iimg = img.getScaledInstance(newwidth, newheight, Image.SCALE_DEFAULT);
                        newgraphics.drawImage(iimg, 0, 0, null);
                        newgraphics.dispose();

                        // After rotating, the start point is moved so the image extends from the
                        // anchor the same way rotated text does: up for 270, up and left for 180,
                        // left for 90.
                        if (thiszmlabelobject.direction == 3) {
                            newimg = Common.rotateImage(newimg, 270);
                            imageStartPoint.y = imageStartPoint.y - newimg.getHeight();
                        } else if (thiszmlabelobject.direction == 2) {
                            newimg = Common.rotateImage(newimg, 180);
                            imageStartPoint.x = imageStartPoint.x - newimg.getWidth();
                            imageStartPoint.y = imageStartPoint.y - newimg.getHeight();
                        } else if (thiszmlabelobject.direction == 1) {
                            newimg = Common.rotateImage(newimg, 90);
                            imageStartPoint.x = imageStartPoint.x - newimg.getWidth();
                        }
                        labelgr.drawImage(newimg, imageStartPoint.x, imageStartPoint.y, null);
                        java.awt.Rectangle thisBarcodeBound = new java.awt.Rectangle(imageStartPoint.x, imageStartPoint.y, newimg.getWidth(), newimg.getHeight());
                        thiszmlabelobject.SetBound(thisBarcodeBound);
                    } else {
                        System.out.println(img.getWidth() + "," + img.getHeight() + "---0,0");
                    }
                }
            } else if (thiszmlabelobject.objectName.startsWith("rfiduhf")) {
                //10个RFID标签后横向移动
                int columns = 1 + RFIDCount / 10;
                int columns_RFIDCount = RFIDCount % 10;
                // For example, the eleventh RFID (RFIDCount 10) is in column 2, row 0, so it sits
                // at x - 180, y + 10.
                java.awt.Rectangle imageBound = drawRFIDImage(labelgr, new Point(labeldesignBound.x - (60 + 30) * columns, labeldesignBound.y + 10 + RFIDImageYstart * columns_RFIDCount), thiszmlabelobject.ReadIDOnly);
                thiszmlabelobject.SetBound(imageBound);

                RFIDCount++;
            }

        }
        RFIDObjectCount = RFIDCount;

        // Selection frames are drawn after all objects so they stay on top of them.
        if (currentLabelObjectList.size() > 0) {

            boolean havetextobject = false;
            for (ZMLabelobject CurrentLabelObject : currentLabelObjectList) {
                java.awt.Rectangle thisBound = CurrentLabelObject.GetBound();
                CurrentLabelObject.DrawBound(labelgr, thisBound);
                // A substring test here, unlike the prefix test above, enables text tools when any
                // selected object is text or a barcode.
                if (CurrentLabelObject.objectName.indexOf("truetype") != -1 || CurrentLabelObject.objectName.indexOf("barcode") != -1) {
                    havetextobject = true;
                }
            }
            if (havetextobject) {
                SetTexttoolStripButton(currentLabelObjectList);
            } else {
                SetTexttoolStripButton(null);
            }

            // Alignment needs at least two selected objects.
            if (currentLabelObjectList.size() > 1) {
                SetAligntoolStripButton(true);
            } else {
                SetAligntoolStripButton(false);
            }
            SetRotatetoolStripButton(true);
            SetPageAligntoolStripButton(true);
            SetCutCopytoolStripButton(true);
        } else {
            SetTexttoolStripButton(null);
            SetAligntoolStripButton(false);
            SetRotatetoolStripButton(false);
            SetPageAligntoolStripButton(false);
            SetCutCopytoolStripButton(false);

            //选择区域更新
            if (linepoints.size() == 1) {
                labelgr.setColor(Color.gray);

                float dashwidth = 2;
                float[] dash = {5 * dashwidth, 3 * dashwidth, 2 * dashwidth, 3 * dashwidth};
                BasicStroke dashed = new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1.0f, dash, 0.0f);
                labelgr.setStroke(dashed);

                int lineStartX = (int) linepoints.get(0).x;
                int lineStartY = (int) linepoints.get(0).y;

                // The corners are normalised so a drag in any direction gives a positive size. The
                // +1 makes both edges inclusive, and the labelstart offsets move the rectangle
                // from mouse coordinates into label coordinates.
                int left = lineStartX < CurrentPoint.x ? lineStartX : CurrentPoint.x;
                int top = lineStartY < CurrentPoint.y ? lineStartY : CurrentPoint.y;
                int right = lineStartX < CurrentPoint.x ? CurrentPoint.x : lineStartX;
                int bottom = lineStartY < CurrentPoint.y ? CurrentPoint.y : lineStartY;

                labelgr.drawRect(left - labelstartx, top - labelstarty, right - left + 1, bottom - top + 1);

            }

        }
        // Paste is offered only while copied objects are held.
        if (needcopyLabelObjectList.size() > 0) {
            SetPastetoolStripButton(true);
        } else {
            SetPastetoolStripButton(false);
        }
        // This disposes the Graphics passed in by the caller.
        labelgr.dispose();
    }

}
