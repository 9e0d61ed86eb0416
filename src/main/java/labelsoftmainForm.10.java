import com.AlraRio.PrintUtility;
import com.AlraRio.ZMLabel;
import com.AlraRio.ZMLabelobject;
import com.AlraRio.AlraRio;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JFrame;

/**
 * Label design window. Objects are kept in millimetres and drawn into labeldesignBound. The drag
 * handler turns screen pixels into millimetres using the ratio of label size to design-area size.
 */
public class labelsoftmainForm extends JFrame {
    private mylabelform labelpanel;                 //标签设计面板
    /**
     * Multiplies font sizes and the mm-to-pixel conversions in the rectangle limits. At 1.5, a 10
     * mm edge at 203 dpi lands at 120 px.
     */
    private float scale = 1.0f;             //当前缩放尺度

    /**
     * Only printerdpi is read here, to turn millimetres into screen pixels for the rectangle
     * handle limits.
     */
    private AlraRio thiszmprinter = new AlraRio();
    /**
     * labelwidth and labelheight give the millimetre size that labeldesignBound.width and height
     * stand for.
     */
    private ZMLabel thiszmlabel = new ZMLabel();
    /**
     * An empty list turns a drag into pointer tracking only. Handle resizing needs exactly one
     * entry, while mode 13 moves every entry.
     */
    private List<ZMLabelobject> currentLabelObjectList = new ArrayList<>();          //当前标签对象
    private boolean objectChanged = false;          //对象有修改
    /**
     * Screen-pixel box of the selected object, in the same space as labeldesignBound. Barcode
     * steps and text and circle ratios divide by its width and height, so a zero width or height
     * makes them infinite or NaN.
     */
    private Rectangle CurrentLabelObjectBound;                          //当前标签对象最大外框
    /**
     * Origin for all drag offsets. Mode 13 moves it to each new event; resize branches keep it, so
     * their offsets are totals since it was set.
     */
    private Point StartPoint;                       //鼠标起始点
    private Point CurrentPoint;                     //当前鼠标点
    /**
     * The value 13 selects moving. Any other value with one selected object resizes through
     * PointNo.
     */
    private int curstyle = 0;                       //当前绘制的对象
    /**
     * Handle number: 1 to 4 are the corners clockwise from top-left, and 5 to 8 are the edge
     * midpoints top, right, bottom and left. For lines it is passed to SetLinePoint unchanged.
     */
    private int PointNo;                            //当前被拖动的对象点
    /**
     * The _source fields are baselines that resize branches add the total drag offset to, so a
     * value is recomputed from them on each event instead of accumulating.
     */
    private float barcodeHeight_source;                 //当前条形码高度
    private float barcodeScale_source;                  //当前条形码缩放尺度
    private float textFontsize_source;                  //当前字符尺寸
    private float textcharHZoom_source;                 //当前字符水平缩放
    private float textwidth_source;                     //当前图文区宽度
    private float startXposition_source;                //当前直线和方框起始点X坐标
    private float startYposition_source;                //当前直线和方框起始点Y坐标
    private float endXposition_source;                  //当前直线和方框结束点X坐标
    private float endYposition_source;                  //当前直线和方框结束点Y坐标
    private float imagehScale_source;                   //当前图片水平x方向尺寸比例
    private float imagevScale_source;                   //当前图片垂直y方向尺寸比例
    private int imageWidth_source;                      //当前图片水平x方向尺寸
    private int imageHeight_source;                     //当前图片垂直y方向尺寸
    private float circularradius_source;                //当前圆形半径
    private float Xposition_source;                     //当前X点位置
    private float Yposition_source;                     //当前Y点位置
    /**
     * Pixel area that maps onto the whole label. With 750 px for a 75 mm label, one pixel is 0.1
     * mm.
     */
    private Rectangle labeldesignBound = new Rectangle(0, 0, 750, 500);      //当前标签设计区域范围
    /**
     * Subtracted from event coordinates before they are compared with labeldesignBound. Barcode
     * and text code reads CurrentLabelObjectBound without this subtraction.
     */
    private int labelstartx = 0;                        //标签设计区域X起点位置
    private int labelstarty = 0;                        //标签设计区域Y起点位置
    private boolean labeledited = false;                //标签有修改，需要保存

    /**
     * Applies one mouse-drag event. In mode 13 it moves the selection; otherwise it reshapes the
     * single selected object by the handle in PointNo. It then marks the label edited and
     * repaints.
     */
    private void labelpanelMouseDragged(MouseEvent e) {
        // With nothing selected, only CurrentPoint is recorded.
        if (currentLabelObjectList.size() > 0) {
            //如果有鼠标可以选择的对象                       
            int MouseOffsetX = (e.getX() - StartPoint.x);                   //鼠标X方向偏差                             
            int MouseOffsetY = (e.getY() - StartPoint.y);                   //鼠标Y方向偏差
            // Moves of 2 px or less on both axes are ignored, so a click with slight jitter
            // neither changes an object nor marks the label edited. The repaint still runs.
            if (Math.abs(MouseOffsetX) > 2 || Math.abs(MouseOffsetY) > 2) {
                //本次操作同上次操作超过一定的距离，说明要改变当前对象

                if (curstyle == 13) {

                    //如果是鼠标拖动方式，则要拖到当前所拖动的点位置

                    for (ZMLabelobject CurrentLabelObject : currentLabelObjectList) {
                        // Objects flagged disallowdrag stay put while the rest of the selection
                        // moves.
                        if (!CurrentLabelObject.disallowdrag) {
                            //可以进行拖动
                            int OffsetX = (e.getX() - StartPoint.x);                   //鼠标X方向偏差                             
                            int OffsetY = (e.getY() - StartPoint.y);                   //鼠标Y方向偏差
                            // Pixel offset to millimetres, rounded to hundredths by formatting and
                            // parsing back. With a 750 px area for a 60 mm label, 15 px gives 1.20
                            // mm.
                            float Xoffsetmm = Float.parseFloat(String.format("%.2f", (float) OffsetX / labeldesignBound.width * thiszmlabel.labelwidth));
                            float Yoffsetmm = Float.parseFloat(String.format("%.2f", (float) OffsetY / labeldesignBound.height * thiszmlabel.labelheight));
                            //按比例换算为毫米单位下像素
                            CurrentLabelObject.Xposition = CurrentLabelObject.Xposition + Xoffsetmm;
                            CurrentLabelObject.Yposition = CurrentLabelObject.Yposition + Yoffsetmm;
                            // Start and end points move by the same amount as Xposition and
                            // Yposition, so lines and boxes keep their shape.
                            CurrentLabelObject.startXposition = CurrentLabelObject.startXposition + Xoffsetmm;
                            CurrentLabelObject.startYposition = CurrentLabelObject.startYposition + Yoffsetmm;
                            CurrentLabelObject.endXposition = CurrentLabelObject.endXposition + Xoffsetmm;
                            CurrentLabelObject.endYposition = CurrentLabelObject.endYposition + Yoffsetmm;
                        }
                    }
                    // Taking this point as the next origin means each event moves objects only by
                    // the distance since the previous event. Without it, the whole distance since
                    // the press would be added again on every event and objects would race ahead
                    // of the mouse.
                    StartPoint = e.getPoint();
                } else if (currentLabelObjectList.size() == 1) {

                    //如果不是鼠标拖动方式，则要拉伸当前所拉伸的点位置

                    ZMLabelobject CurrentLabelObject = currentLabelObjectList.get(0);
                    //计算当前位置对应的毫米位置
                    if (CurrentLabelObject.objectName.indexOf("line") != -1) {
                        //当前对象是直线
                        int thisPointX = 0, thisPointY = 0;
                        // lineclass 2 keeps X at the line's StartPoint and lets only Y follow the
                        // mouse. lineclass 1 keeps Y fixed, and any other value lets both follow.
                        if (CurrentLabelObject.lineclass == 2) {
                            //水平线
                            thisPointX = CurrentLabelObject.StartPoint.x;
                            // Mouse coordinates are taken relative to labelstartx and labelstarty,
                            // the same space as the line's points.
                            thisPointY = (e.getY() - labelstarty);
                        } else if (CurrentLabelObject.lineclass == 1) {
                            //垂直线
                            thisPointX = (e.getX() - labelstartx);
                            thisPointY = CurrentLabelObject.StartPoint.y;
                        } else {
                            //角度线（或点）
                            thisPointX = (e.getX() - labelstartx);
                            thisPointY = (e.getY() - labelstarty);
                        }
                        Point thisPoint = new Point(thisPointX, thisPointY);
                        // The millimetre fields below are derived from StartPoint and EndPoint
                        // after this call, so they reflect whatever it stored. Reading them before
                        // the call would write the previous positions.
                        CurrentLabelObject.SetLinePoint(PointNo, thisPoint);

                        //按比例换算为内部坐标点
                        CurrentLabelObject.startXposition = Float.parseFloat(String.format("%.2f", (float) (CurrentLabelObject.StartPoint.x - labeldesignBound.x) / labeldesignBound.width * thiszmlabel.labelwidth));
                        CurrentLabelObject.startYposition = Float.parseFloat(String.format("%.2f", (float) (CurrentLabelObject.StartPoint.y - labeldesignBound.y) / labeldesignBound.height * thiszmlabel.labelheight));
                        CurrentLabelObject.endXposition = Float.parseFloat(String.format("%.2f", (float) (CurrentLabelObject.EndPoint.x - labeldesignBound.x) / labeldesignBound.width * thiszmlabel.labelwidth));
                        CurrentLabelObject.endYposition = Float.parseFloat(String.format("%.2f", (float) (CurrentLabelObject.EndPoint.y - labeldesignBound.y) / labeldesignBound.height * thiszmlabel.labelheight));
                    } else if (CurrentLabelObject.objectName.indexOf("rectangle") != -1) {

                        // These are totals since StartPoint, added to the _source edges. Left and
                        // top edges are instead set from the absolute mouse position.
                        int Xoffset = (e.getX() - StartPoint.x);                   //鼠标X方向偏差                             
                        int Yoffset = (e.getY() - StartPoint.y);                   //鼠标Y方向偏差

                        //方框
                        if (PointNo == 1) {
                            //方框左上角点
                            //判断该点坐标是否落入右下角点坐标规定的范围内
                            if (e.getX() - labelstartx > labeldesignBound.x + (int) (endXposition_source * thiszmprinter.printerdpi / 25.4f * scale + 0.5f) - 10) {
                                // Returning here leaves the object unchanged and also skips
                                // objectChanged, labeledited and the repaint at the end of the
                                // method.
                                return;
                            }
                            // Same rule vertically: the top edge must stay 10 px above the bottom
                            // edge taken from endYposition_source.
                            if (e.getY() - labelstarty > labeldesignBound.y + (int) (endYposition_source * thiszmprinter.printerdpi / 25.4f * scale + 0.5f) - 10) {
                                return;
                            }
                            // Example: mouse Y 130 with labelstarty 0, labeldesignBound.y 30,
                            // height 500 and a 40 mm label gives 100 / 500 * 40 = 8.00 mm.
                            CurrentLabelObject.startYposition = Float.parseFloat(String.format("%.2f", (float) (e.getY() - labelstarty - labeldesignBound.y) / labeldesignBound.height * thiszmlabel.labelheight));
                            CurrentLabelObject.startXposition = Float.parseFloat(String.format("%.2f", (float) (e.getX() - labelstartx - labeldesignBound.x) / labeldesignBound.width * thiszmlabel.labelwidth));

                        } else if (PointNo == 2) {
                            //方框右上角点
                            //判断该点坐标是否落入左下角点坐标规定的范围内
                            if (e.getX() - labelstartx < labeldesignBound.x + (int) (startXposition_source * thiszmprinter.printerdpi / 25.4f * scale + 0.5f) + 10) {
                                return;
                            }
                            if (e.getY() - labelstarty > labeldesignBound.y + (int) (endYposition_source * thiszmprinter.printerdpi / 25.4f * scale + 0.5f) - 10) {
                                return;
                            }
                            CurrentLabelObject.startYposition = Float.parseFloat(String.format("%.2f", (float) (e.getY() - labelstarty - labeldesignBound.y) / labeldesignBound.height * thiszmlabel.labelheight));
                            // End edges grow from the baseline by the total offset. A 20 px drag
                            // on a 750 px area for a 75 mm label adds 2.00 mm.
                            CurrentLabelObject.endXposition = endXposition_source + Float.parseFloat(String.format("%.2f",
                                    (float) Xoffset / labeldesignBound.width * thiszmlabel.labelwidth));

                        } else if (PointNo == 3) {
                            //方框右下角点
                            if (e.getX() - labelstartx < labeldesignBound.x + (int) (startXposition_source * thiszmprinter.printerdpi / 25.4f * scale + 0.5f) + 10) {
                                return;
                            }
                            if (e.getY() - labelstarty < labeldesignBound.y + (int) (startYposition_source * thiszmprinter.printerdpi / 25.4f * scale + 0.5f) + 10) {
                                return;
                            }
                            CurrentLabelObject.endXposition = endXposition_source + Float.parseFloat(String.format("%.2f",
                                    (float) Xoffset / labeldesignBound.width * thiszmlabel.labelwidth));
                            CurrentLabelObject.endYposition = endYposition_source + Float.parseFloat(String.format("%.2f",
                                    (float) Yoffset / labeldesignBound.height * thiszmlabel.labelheight));

                        } else if (PointNo == 4) {
                            //方框左下角点
                            if (e.getX() - labelstartx > labeldesignBound.x + (int) (endXposition_source * thiszmprinter.printerdpi / 25.4f * scale + 0.5f) - 10) {
                                return;
                            }
                            if (e.getY() - labelstarty < labeldesignBound.y + (int) (startYposition_source * thiszmprinter.printerdpi / 25.4f * scale + 0.5f) + 10) {
                                return;
                            }
                            CurrentLabelObject.endYposition = endYposition_source + Float.parseFloat(String.format("%.2f",
                                    (float) Yoffset / labeldesignBound.height * thiszmlabel.labelheight));
                            CurrentLabelObject.startXposition = Float.parseFloat(String.format("%.2f",
                                    (float) (e.getX() - labelstartx - labeldesignBound.x) / labeldesignBound.width * thiszmlabel.labelwidth));

                        } else if (PointNo == 5) {
                            //方框上边中点
                            if (e.getY() - labelstarty > labeldesignBound.y + (int) (endYposition_source * thiszmprinter.printerdpi / 25.4f * scale + 0.5f) - 10) {
                                return;
                            }
                            CurrentLabelObject.startYposition = Float.parseFloat(String.format("%.2f", (float) ((e.getY() - labelstarty - labeldesignBound.y)) / labeldesignBound.height * thiszmlabel.labelheight));

                        } else if (PointNo == 6) {
                            //方框右边中点
                            if (e.getX() - labelstartx < labeldesignBound.x + (int) (startXposition_source * thiszmprinter.printerdpi / 25.4f * scale + 0.5f) + 10) {
                                return;
                            }
                            CurrentLabelObject.endXposition = endXposition_source + Float.parseFloat(String.format("%.2f",
                                    (float) Xoffset / labeldesignBound.width * thiszmlabel.labelwidth));

                        } else if (PointNo == 7) {
                            //方框下边中点
                            if (e.getY() - labelstarty < labeldesignBound.y + (int) (startYposition_source * thiszmprinter.printerdpi / 25.4f * scale + 0.5f) + 10) {
                                return;
                            }
                            CurrentLabelObject.endYposition = endYposition_source + Float.parseFloat(String.format("%.2f",
                                    (float) Yoffset / labeldesignBound.height * thiszmlabel.labelheight));

                        } else if (PointNo == 8) {
                            //方框左边中点
                            if (e.getX() - labelstartx > labeldesignBound.x + (int) (endXposition_source * thiszmprinter.printerdpi / 25.4f * scale + 0.5f) - 10) {
                                return;
                            }
                            CurrentLabelObject.startXposition = Float.parseFloat(String.format("%.2f", (float) (e.getX() - labelstartx - labeldesignBound.x) / labeldesignBound.width * thiszmlabel.labelwidth));

                        }

                    } else if (CurrentLabelObject.objectName.indexOf("barcode") != -1) {
                        //当前对象是条形码
                        if (CurrentLabelObject.direction == 0) {
                            //当前条形码是水平方向
                            if (PointNo == 7) {
                                // Horizontal barcode: height starts from barcodeHeight_source and
                                // grows as the bottom handle is dragged down from StartPoint.
                                CurrentLabelObject.barcodeheight = barcodeHeight_source + Float.parseFloat(String.format("%.2f",
                                        (float) (e.getY() - StartPoint.y) / labeldesignBound.width * thiszmlabel.labelwidth));                      //更改条形码高度
                            } else if (PointNo == 5) {
                                // This is the height before this event, not the drag baseline, so
                                // the Yposition shift below covers only this event's change.
                                float barcodeheightsource = CurrentLabelObject.barcodeheight;           //条形码对象修改之前的条形码高度
                                float barcodeheightnew = barcodeHeight_source + Float.parseFloat(String.format("%.2f",
                                        (float) (StartPoint.y - e.getY()) / labeldesignBound.height * thiszmlabel.labelheight));          //当前计算出的条形码高度
                                // A new height under 1 is refused rather than clamped, so
                                // Yposition does not shift once that limit is reached.
                                if (barcodeheightnew >= 1) {
                                    //如果当前尺寸大于等于1，则对象重新修改时的尺寸可以变动，否则，当前尺寸没有变化
                                    CurrentLabelObject.barcodeheight = barcodeheightnew;
                                    // Moving Yposition by old height minus new height keeps the
                                    // bottom edge fixed. For example, growing from 10 to 12 moves
                                    // Yposition up by 2.
                                    CurrentLabelObject.Yposition = CurrentLabelObject.Yposition + (barcodeheightsource - CurrentLabelObject.barcodeheight);
                                    //原来屏幕Y坐标要反向变化
                                }
                            } else if (PointNo == 6) {
                                int mouseoffset = (e.getX() - StartPoint.x);                      //得到当前鼠标相对于一开始鼠标点的偏差
                                // Screen pixels per scale unit. A 240 px wide barcode at scale 3
                                // gives 80 px, so a 100 px drag adds 100 / 80 = 1.25 before
                                // MYCEILING. The int offset is divided as float here, so it is not
                                // truncated.
                                float scalestep = CurrentLabelObjectBound.width / barcodeScale_source;    //点的总屏幕步长
                                // The right handle assigns without rounding or a minimum check.
                                // The clamp after the direction branches keeps the scale at 1 or
                                // more.
                                CurrentLabelObject.barcodescale = barcodeScale_source + MYCEILING(mouseoffset / scalestep);      //当前拖动点总共可以拖动的步长                         
                            } else if (PointNo == 8) {
                                int mouseoffset = (StartPoint.x - e.getX());                      //得到当前鼠标相对于一开始鼠标点的偏差
                                float scalestep = CurrentLabelObjectBound.width / barcodeScale_source;    //点的总屏幕步长
                                // Adding 0.5 before the int cast rounds a positive sum to the
                                // nearest whole scale, so 2.7 becomes 3. Any sum below 1 gives 0
                                // or less and is refused below.
                                float barcodescalenew = (int) (barcodeScale_source + MYCEILING(mouseoffset / scalestep) + 0.5f);      //当前拖动点总共可以拖动的步长   
                                if (barcodescalenew >= 1) {
                                    //如果当前尺寸大于等于1，则对象重新修改时的尺寸可以变动，否则，当前尺寸没有变化
                                    CurrentLabelObject.barcodescale = barcodescalenew;
                                    // With barcodealign 0, the left handle must keep the right
                                    // edge fixed, so Xposition is recomputed as the right edge
                                    // minus the new width.
                                    if (CurrentLabelObject.barcodealign == 0) {
                                        //条形码默认左对齐
                                        //需要重新计算绘制起始点位置
                                        float Xpositionnew = Float.parseFloat(String.format("%.2f", (CurrentLabelObjectBound.x + CurrentLabelObjectBound.width - labeldesignBound.x
                                                - scalestep * (CurrentLabelObject.barcodescale)) / labeldesignBound.width * thiszmlabel.labelwidth));     //当前计算出的条形码X坐标起始点
                                        CurrentLabelObject.Xposition = Xpositionnew;
                                    }
                                }

                            } else if (PointNo == 1) {
                                //当前条形码是左上角点拖动
                                //改变条形码高度
                                float barcodeheightsource = CurrentLabelObject.barcodeheight;           //条形码对象修改之前的条形码高度
                                // The top-left handle changes both height, with the bottom fixed,
                                // and scale, with the right edge fixed. Each change is refused on
                                // its own when it would drop below 1.
                                float barcodeheightnew = barcodeHeight_source + Float.parseFloat(String.format("%.2f",
                                        (float) (StartPoint.y - e.getY()) / labeldesignBound.height * thiszmlabel.labelheight));          //当前计算出的条形码高度
                                if (barcodeheightnew >= 1) {
                                    //如果当前尺寸大于等于1，则对象重新修改时的尺寸可以变动，否则，当前尺寸没有变化
                                    CurrentLabelObject.barcodeheight = barcodeheightnew;
                                    CurrentLabelObject.Yposition = CurrentLabelObject.Yposition + (barcodeheightsource - CurrentLabelObject.barcodeheight);
                                    //原来屏幕Y坐标要反向变化
                                }

                                //改变条形码宽度尺寸
                                int mouseoffset = (StartPoint.x - e.getX());                      //得到当前鼠标相对于一开始鼠标点的偏差
                                float scalestep = CurrentLabelObjectBound.width / barcodeScale_source;    //点的总屏幕步长
                                float barcodescalenew = (int) (barcodeScale_source + MYCEILING(mouseoffset / scalestep) + 0.5f);      //当前拖动点总共可以拖动的步长                                                               
                                if (barcodescalenew >= 1) {
                                    //如果当前尺寸大于等于1，则对象重新修改时的尺寸可以变动，否则，当前尺寸没有变化
                                    CurrentLabelObject.barcodescale = barcodescalenew;
                                    if (CurrentLabelObject.barcodealign == 0) {
                                        //条形码默认左对齐
                                        //需要重新计算绘制起始点位置
                                        float Xpositionnew = Float.parseFloat(String.format("%.2f", (CurrentLabelObjectBound.x + CurrentLabelObjectBound.width - labeldesignBound.x
                                                - scalestep * (CurrentLabelObject.barcodescale)) / labeldesignBound.width * thiszmlabel.labelwidth));     //当前计算出的条形码X坐标起始点
                                        CurrentLabelObject.Xposition = Xpositionnew;

                                    }
                                }

                            } else if (PointNo == 2) {
                                //当前条形码是右上角点拖动
                                //改变条形码高度
                                float barcodeheightsource = CurrentLabelObject.barcodeheight;           //条形码对象修改之前的条形码高度
                                // Top-right: height works as for the top handle and scale as for
                                // the right handle, so only the height is checked here.
                                float barcodeheightnew = barcodeHeight_source + Float.parseFloat(String.format("%.2f",
                                        (float) (StartPoint.y - e.getY()) / labeldesignBound.height * thiszmlabel.labelheight));          //当前计算出的条形码高度
                                if (barcodeheightnew >= 1) {
                                    //如果当前尺寸大于等于1，则对象重新修改时的尺寸可以变动，否则，当前尺寸没有变化
                                    CurrentLabelObject.barcodeheight = barcodeheightnew;
                                    CurrentLabelObject.Yposition = CurrentLabelObject.Yposition + (barcodeheightsource - CurrentLabelObject.barcodeheight);
                                    //原来屏幕Y坐标要反向变化
                                }

                                int mouseoffset = (e.getX() - StartPoint.x);                      //得到当前鼠标相对于一开始鼠标点的偏差
                                float scalestep = CurrentLabelObjectBound.width / barcodeScale_source;    //点的总屏幕步长
                                CurrentLabelObject.barcodescale = barcodeScale_source + MYCEILING(mouseoffset / scalestep);      //当前拖动点总共可以拖动的步长


                            } else if (PointNo == 3) {
                                //当前条形码是右下角点拖动
                                //改变条形码高度
                                CurrentLabelObject.barcodeheight = barcodeHeight_source + Float.parseFloat(String.format("%.2f",
                                        (float) (e.getY() - StartPoint.y) / labeldesignBound.width * thiszmlabel.labelwidth));                      //更改条形码高度

                                int mouseoffset = (e.getX() - StartPoint.x);                      //得到当前鼠标相对于一开始鼠标点的偏差
                                float scalestep = CurrentLabelObjectBound.width / barcodeScale_source;    //点的总屏幕步长
                                CurrentLabelObject.barcodescale = barcodeScale_source + MYCEILING(mouseoffset / scalestep);      //当前拖动点总共可以拖动的步长  

                            } else if (PointNo == 4) {
                                //当前条形码是左下角点拖动
                                //改变条形码高度
                                CurrentLabelObject.barcodeheight = barcodeHeight_source + Float.parseFloat(String.format("%.2f",
                                        (float) (e.getY() - StartPoint.y) / labeldesignBound.width * thiszmlabel.labelwidth));                      //更改条形码高度
                                //改变条形码宽度尺寸
                                int mouseoffset = (StartPoint.x - e.getX());                      //得到当前鼠标相对于一开始鼠标点的偏差
                                float scalestep = CurrentLabelObjectBound.width / barcodeScale_source;    //点的总屏幕步长
                                float barcodescalenew = (int) (barcodeScale_source + MYCEILING(mouseoffset / scalestep) + 0.5f);      //当前拖动点总共可以拖动的步长   
                                if (barcodescalenew >= 1) {
                                    //如果当前尺寸大于等于1，则对象重新修改时的尺寸可以变动，否则，当前尺寸没有变化
                                    CurrentLabelObject.barcodescale = barcodescalenew;
                                    if (CurrentLabelObject.barcodealign == 0) {
                                        //条形码默认左对齐
                                        //需要重新计算绘制起始点位置
                                        float Xpositionnew = Float.parseFloat(String.format("%.2f", (CurrentLabelObjectBound.x + CurrentLabelObjectBound.width - labeldesignBound.x
                                                - scalestep * (CurrentLabelObject.barcodescale)) / labeldesignBound.width * thiszmlabel.labelwidth));     //当前计算出的条形码X坐标起始点
                                        CurrentLabelObject.Xposition = Xpositionnew;
                                    }
                                }
                            }

                        } else if (CurrentLabelObject.direction == 3) {
                            //当前条形码是垂直旋转方向
                            if (PointNo == 6) {
                                // direction 3 turns the barcode so its height runs along screen X
                                // and its scale along screen Y. Dragging the right handle to the
                                // right adds height.
                                CurrentLabelObject.barcodeheight = barcodeHeight_source + Float.parseFloat(String.format("%.2f",
                                        (float) (e.getX() - StartPoint.x) / labeldesignBound.width * thiszmlabel.labelwidth));                      //更改条形码高度                        
                            } else if (PointNo == 8) {
                                //改变条形码高度
                                float barcodeheightsource = CurrentLabelObject.barcodeheight;           //条形码对象修改之前的条形码高度
                                // The left handle grows height leftward. Xposition moves by old
                                // minus new height, so the right edge stays.
                                float barcodeheightnew = barcodeHeight_source + Float.parseFloat(String.format("%.2f",
                                        (float) (StartPoint.x - e.getX()) / labeldesignBound.width * thiszmlabel.labelwidth));          //当前计算出的条形码高度
                                if (barcodeheightnew >= 1) {
                                    //如果当前尺寸大于等于1，则对象重新修改时的尺寸可以变动，否则，当前尺寸没有变化
                                    CurrentLabelObject.barcodeheight = barcodeheightnew;
                                    CurrentLabelObject.Xposition = CurrentLabelObject.Xposition + (barcodeheightsource - CurrentLabelObject.barcodeheight);
                                    //原来屏幕X坐标要反向变化
                                }

                            } else if (PointNo == 5) {

                                int mouseoffset = (StartPoint.y - e.getY());                      //得到当前鼠标相对于一开始鼠标点的偏差                   
                                // In this orientation, scale steps are measured along the bound's
                                // height.
                                float scalestep = CurrentLabelObjectBound.height / barcodeScale_source;    //点的总屏幕步长
                                CurrentLabelObject.barcodescale = barcodeScale_source + MYCEILING(mouseoffset / scalestep);      //当前拖动点总共可以拖动的步长                         
                            } else if (PointNo == 7) {
                                int mouseoffset = (e.getY() - StartPoint.y);                      //得到当前鼠标相对于一开始鼠标点的偏差
                                float scalestep = CurrentLabelObjectBound.height / barcodeScale_source;    //点的总屏幕步长
                                float barcodescalenew = (int) (barcodeScale_source + MYCEILING(mouseoffset / scalestep) + 0.5f);      //当前拖动点总共可以拖动的步长   
                                if (barcodescalenew >= 1) {
                                    //如果当前尺寸大于等于1，则对象重新修改时的尺寸可以变动，否则，当前尺寸没有变化
                                    CurrentLabelObject.barcodescale = barcodescalenew;
                                    if (CurrentLabelObject.barcodealign == 0) {
                                        //条形码默认左对齐
                                        //需要重新计算绘制起始点位置
                                        float Ypositionnew = Float.parseFloat(String.format("%.2f", (CurrentLabelObjectBound.y - labeldesignBound.y
                                                + scalestep * (CurrentLabelObject.barcodescale)) / labeldesignBound.height * thiszmlabel.labelheight));     //当前计算出的条形码Y坐标起始点
                                        CurrentLabelObject.Yposition = Ypositionnew;
                                    }
                                }

                            } else if (PointNo == 1) {
                                //当前条形码是左上角点拖动
                                //改变条形码宽度尺寸
                                int mouseoffset = (StartPoint.y - e.getY());                      //得到当前鼠标相对于一开始鼠标点的偏差
                                float scalestep = CurrentLabelObjectBound.height / barcodeScale_source;    //点的总屏幕步长
                                CurrentLabelObject.barcodescale = barcodeScale_source + MYCEILING(mouseoffset / scalestep);      //当前拖动点总共可以拖动的步长

                                //改变条形码高度
                                float barcodeheightsource = CurrentLabelObject.barcodeheight;           //条形码对象修改之前的条形码高度
                                float barcodeheightnew = barcodeHeight_source + Float.parseFloat(String.format("%.2f",
                                        (float) (StartPoint.x - e.getX()) / labeldesignBound.width * thiszmlabel.labelwidth));          //当前计算出的条形码高度
                                if (barcodeheightnew >= 1) {
                                    //如果当前尺寸大于等于1，则对象重新修改时的尺寸可以变动，否则，当前尺寸没有变化
                                    CurrentLabelObject.barcodeheight = barcodeheightnew;
                                    CurrentLabelObject.Xposition = CurrentLabelObject.Xposition + (barcodeheightsource - CurrentLabelObject.barcodeheight);
                                    //原来屏幕X坐标要反向变化
                                }

                            } else if (PointNo == 2) {
                                //当前条形码是右上角点拖动
                                //改变条形码高度
                                CurrentLabelObject.barcodeheight = barcodeHeight_source + Float.parseFloat(String.format("%.2f",
                                        (float) (e.getX() - StartPoint.x) / labeldesignBound.width * thiszmlabel.labelwidth));                      //更改条形码高度

                                int mouseoffset = (StartPoint.y - e.getY());                      //得到当前鼠标相对于一开始鼠标点的偏差                   
                                float scalestep = CurrentLabelObjectBound.height / barcodeScale_source;    //点的总屏幕步长
                                CurrentLabelObject.barcodescale = barcodeScale_source + MYCEILING(mouseoffset / scalestep);      //当前拖动点总共可以拖动的步长         
                            } else if (PointNo == 3) {
                                //当前条形码是右下角点拖动
                                //改变条形码高度
                                CurrentLabelObject.barcodeheight = barcodeHeight_source + Float.parseFloat(String.format("%.2f",
                                        (float) (e.getX() - StartPoint.x) / labeldesignBound.width * thiszmlabel.labelwidth));                      //更改条形码高度

                                int mouseoffset = (e.getY() - StartPoint.y);                      //得到当前鼠标相对于一开始鼠标点的偏差
                                float scalestep = CurrentLabelObjectBound.height / barcodeScale_source;    //点的总屏幕步长
                                float barcodescalenew = (int) (barcodeScale_source + MYCEILING(mouseoffset / scalestep) + 0.5f);      //当前拖动点总共可以拖动的步长   
                                if (barcodescalenew >= 1) {
                                    //如果当前尺寸大于等于1，则对象重新修改时的尺寸可以变动，否则，当前尺寸没有变化
                                    CurrentLabelObject.barcodescale = barcodescalenew;
                                    if (CurrentLabelObject.barcodealign == 0) {
                                        //条形码默认左对齐
                                        //需要重新计算绘制起始点位置
                                        float Ypositionnew = Float.parseFloat(String.format("%.2f", (CurrentLabelObjectBound.y - labeldesignBound.y + scalestep
                                                * (CurrentLabelObject.barcodescale)) / labeldesignBound.height * thiszmlabel.labelheight));     //当前计算出的条形码Y坐标起始点
                                        CurrentLabelObject.Yposition = Ypositionnew;
                                    }
                                }

                            } else if (PointNo == 4) {
                                //当前条形码是左下角点拖动
                                //改变条形码高度
                                float barcodeheightsource = CurrentLabelObject.barcodeheight;           //条形码对象修改之前的条形码高度
                                float barcodeheightnew = barcodeHeight_source + Float.parseFloat(String.format("%.2f",
                                        (float) (StartPoint.x - e.getX()) / labeldesignBound.width * thiszmlabel.labelwidth));          //当前计算出的条形码高度
                                if (barcodeheightnew >= 1) {
                                    //如果当前尺寸大于等于1，则对象重新修改时的尺寸可以变动，否则，当前尺寸没有变化
                                    CurrentLabelObject.barcodeheight = barcodeheightnew;
                                    CurrentLabelObject.Xposition = CurrentLabelObject.Xposition + (barcodeheightsource - CurrentLabelObject.barcodeheight);
                                    //原来屏幕X坐标要反向变化
                                }

                                //改变条形码宽度尺寸

                                int mouseoffset = (e.getY() - StartPoint.y);                      //得到当前鼠标相对于一开始鼠标点的偏差
                                float scalestep = CurrentLabelObjectBound.height / barcodeScale_source;    //点的总屏幕步长
                                float barcodescalenew = (int) (barcodeScale_source + MYCEILING(mouseoffset / scalestep) + 0.5f);      //当前拖动点总共可以拖动的步长   
                                if (barcodescalenew >= 1) {
                                    //如果当前尺寸大于等于1，则对象重新修改时的尺寸可以变动，否则，当前尺寸没有变化
                                    CurrentLabelObject.barcodescale = barcodescalenew;
                                    if (CurrentLabelObject.barcodealign == 0) {
                                        //条形码默认左对齐
                                        //需要重新计算绘制起始点位置
                                        float Ypositionnew = Float.parseFloat(String.format("%.2f", (CurrentLabelObjectBound.y - labeldesignBound.y + scalestep
                                                * (CurrentLabelObject.barcodescale)) / labeldesignBound.height * thiszmlabel.labelheight));     //当前计算出的条形码Y坐标起始点
                                        CurrentLabelObject.Yposition = Ypositionnew;

                                    }
                                }

                            }
                        } else if (CurrentLabelObject.direction == 2) {
                            //当前条形码是反转180度方向
                            if (PointNo == 5) {
                                // direction 2 is turned 180 degrees, so dragging the top handle up
                                // adds height.
                                CurrentLabelObject.barcodeheight = barcodeHeight_source + Float.parseFloat(String.format("%.2f",
                                        (float) (StartPoint.y - e.getY()) / labeldesignBound.width * thiszmlabel.labelwidth));                      //更改条形码高度                        
                            } else if (PointNo == 7) {
                                //改变条形码高度
                                float barcodeheightsource = CurrentLabelObject.barcodeheight;           //条形码对象修改之前的条形码高度
                                float barcodeheightnew = barcodeHeight_source + Float.parseFloat(String.format("%.2f",
                                        (float) (e.getY() - StartPoint.y) / labeldesignBound.width * thiszmlabel.labelwidth));          //当前计算出的条形码高度
                                if (barcodeheightnew >= 1) {
                                    //如果当前尺寸大于等于1，则对象重新修改时的尺寸可以变动，否则，当前尺寸没有变化
                                    CurrentLabelObject.barcodeheight = barcodeheightnew;
                                    // The sign is opposite to direction 0: Yposition moves by new
                                    // minus old height, so growing by 2 moves it down by 2.
                                    CurrentLabelObject.Yposition = CurrentLabelObject.Yposition - (barcodeheightsource - CurrentLabelObject.barcodeheight);
                                    //原来屏幕Y坐标要反向变化
                                }

                            } else if (PointNo == 8) {

                                int mouseoffset = (StartPoint.x - e.getX());                      //得到当前鼠标相对于一开始鼠标点的偏差                   
                                float scalestep = CurrentLabelObjectBound.width / barcodeScale_source;    //点的总屏幕步长
                                CurrentLabelObject.barcodescale = barcodeScale_source + MYCEILING(mouseoffset / scalestep);      //当前拖动点总共可以拖动的步长                         
                            } else if (PointNo == 6) {
                                int mouseoffset = (e.getX() - StartPoint.x);                      //得到当前鼠标相对于一开始鼠标点的偏差
                                float scalestep = CurrentLabelObjectBound.width / barcodeScale_source;    //点的总屏幕步长
                                float barcodescalenew = (int) (barcodeScale_source + MYCEILING(mouseoffset / scalestep) + 0.5f);      //当前拖动点总共可以拖动的步长   
                                if (barcodescalenew >= 1) {
                                    //如果当前尺寸大于等于1，则对象重新修改时的尺寸可以变动，否则，当前尺寸没有变化
                                    CurrentLabelObject.barcodescale = barcodescalenew;
                                    if (CurrentLabelObject.barcodealign == 0) {
                                        //条形码默认左对齐
                                        //需要重新计算绘制起始点位置
                                        float Xpositionnew = Float.parseFloat(String.format("%.2f", (CurrentLabelObjectBound.x - labeldesignBound.x
                                                + scalestep * (CurrentLabelObject.barcodescale)) / labeldesignBound.width * thiszmlabel.labelwidth));     //当前计算出的条形码X坐标起始点
                                        CurrentLabelObject.Xposition = Xpositionnew;
                                    }
                                }

                            } else if (PointNo == 1) {
                                //当前条形码是左上角点拖动
                                //改变条形码高度
                                CurrentLabelObject.barcodeheight = barcodeHeight_source + Float.parseFloat(String.format("%.2f",
                                        (float) (StartPoint.y - e.getY()) / labeldesignBound.width * thiszmlabel.labelwidth));                      //更改条形码高度

                                //改变条形码宽度尺寸
                                int mouseoffset = (StartPoint.x - e.getX());                      //得到当前鼠标相对于一开始鼠标点的偏差
                                float scalestep = CurrentLabelObjectBound.width / barcodeScale_source;    //点的总屏幕步长
                                CurrentLabelObject.barcodescale = barcodeScale_source + MYCEILING(mouseoffset / scalestep);      //当前拖动点总共可以拖动的步长

                            } else if (PointNo == 2) {
                                //当前条形码是右上角点拖动
                                //改变条形码高度
                                CurrentLabelObject.barcodeheight = barcodeHeight_source + Float.parseFloat(String.format("%.2f",
                                        (float) (StartPoint.y - e.getY()) / labeldesignBound.width * thiszmlabel.labelwidth));                      //更改条形码高度

                                int mouseoffset = (e.getX() - StartPoint.x);                      //得到当前鼠标相对于一开始鼠标点的偏差
                                float scalestep = CurrentLabelObjectBound.width / barcodeScale_source;    //点的总屏幕步长
                                float barcodescalenew = (int) (barcodeScale_source + MYCEILING(mouseoffset / scalestep) + 0.5f);      //当前拖动点总共可以拖动的步长   
                                if (barcodescalenew >= 1) {
                                    //如果当前尺寸大于等于1，则对象重新修改时的尺寸可以变动，否则，当前尺寸没有变化
                                    CurrentLabelObject.barcodescale = barcodescalenew;
                                    if (CurrentLabelObject.barcodealign == 0) {
                                        //条形码默认左对齐
                                        //需要重新计算绘制起始点位置
                                        float Xpositionnew = Float.parseFloat(String.format("%.2f", (CurrentLabelObjectBound.x - labeldesignBound.x + scalestep
                                                * (CurrentLabelObject.barcodescale)) / labeldesignBound.width * thiszmlabel.labelwidth));     //当前计算出的条形码X坐标起始点
                                        CurrentLabelObject.Xposition = Xpositionnew;
                                    }
                                }

                            } else if (PointNo == 3) {
                                //当前条形码是右下角点拖动
                                //改变条形码高度
                                float barcodeheightsource = CurrentLabelObject.barcodeheight;           //条形码对象修改之前的条形码高度
                                float barcodeheightnew = barcodeHeight_source + Float.parseFloat(String.format("%.2f",
                                        (float) (e.getY() - StartPoint.y) / labeldesignBound.width * thiszmlabel.labelwidth));          //当前计算出的条形码高度
                                if (barcodeheightnew >= 1) {
                                    //如果当前尺寸大于等于1，则对象重新修改时的尺寸可以变动，否则，当前尺寸没有变化
                                    CurrentLabelObject.barcodeheight = barcodeheightnew;
                                    CurrentLabelObject.Yposition = CurrentLabelObject.Yposition - (barcodeheightsource - CurrentLabelObject.barcodeheight);
                                    //原来屏幕Y坐标要反向变化
                                }

                                int mouseoffset = (e.getX() - StartPoint.x);                      //得到当前鼠标相对于一开始鼠标点的偏差
                                float scalestep = CurrentLabelObjectBound.width / barcodeScale_source;    //点的总屏幕步长
                                float barcodescalenew = (int) (barcodeScale_source + MYCEILING(mouseoffset / scalestep) + 0.5f);      //当前拖动点总共可以拖动的步长   
                                if (barcodescalenew >= 1) {
                                    //如果当前尺寸大于等于1，则对象重新修改时的尺寸可以变动，否则，当前尺寸没有变化
                                    CurrentLabelObject.barcodescale = barcodescalenew;
                                    if (CurrentLabelObject.barcodealign == 0) {
                                        //条形码默认左对齐
                                        //需要重新计算绘制起始点位置
                                        float Xpositionnew = Float.parseFloat(String.format("%.2f", (CurrentLabelObjectBound.x - labeldesignBound.x + scalestep
                                                * (CurrentLabelObject.barcodescale)) / labeldesignBound.width * thiszmlabel.labelwidth));     //当前计算出的条形码X坐标起始点
                                        CurrentLabelObject.Xposition = Xpositionnew;
                                    }
                                }
                            } else if (PointNo == 4) {
                                //当前条形码是左下角点拖动
                                //改变条形码高度
                                float barcodeheightsource = CurrentLabelObject.barcodeheight;           //条形码对象修改之前的条形码高度
                                float barcodeheightnew = barcodeHeight_source + Float.parseFloat(String.format("%.2f",
                                        (float) (e.getY() - StartPoint.y) / labeldesignBound.width * thiszmlabel.labelwidth));          //当前计算出的条形码高度
                                if (barcodeheightnew >= 1) {
                                    //如果当前尺寸大于等于1，则对象重新修改时的尺寸可以变动，否则，当前尺寸没有变化
                                    CurrentLabelObject.barcodeheight = barcodeheightnew;
                                    CurrentLabelObject.Yposition = CurrentLabelObject.Yposition - (barcodeheightsource - CurrentLabelObject.barcodeheight);
                                    //原来屏幕Y坐标要反向变化
                                }

                                //改变条形码宽度尺寸
                                int mouseoffset = (StartPoint.x - e.getX());                      //得到当前鼠标相对于一开始鼠标点的偏差
                                float scalestep = CurrentLabelObjectBound.width / barcodeScale_source;    //点的总屏幕步长                               
                                CurrentLabelObject.barcodescale = barcodeScale_source + MYCEILING(mouseoffset / scalestep);      //当前拖动点总共可以拖动的步长  

                            }

                        } else if (CurrentLabelObject.direction == 1) {
                            //当前条形码是垂直旋转方向
                            if (PointNo == 8) {
                                // direction 1 mirrors direction 3. Height grows leftward from the
                                // left handle and rightward from the right handle, and Xposition
                                // moves by new minus old height.
                                CurrentLabelObject.barcodeheight = barcodeHeight_source + Float.parseFloat(String.format("%.2f",
                                        (float) (StartPoint.x - e.getX()) / labeldesignBound.width * thiszmlabel.labelwidth));                      //更改条形码高度
                            } else if (PointNo == 6) {
                                //改变条形码高度
                                float barcodeheightsource = CurrentLabelObject.barcodeheight;           //条形码对象修改之前的条形码高度
                                float barcodeheightnew = barcodeHeight_source + Float.parseFloat(String.format("%.2f",
                                        (float) (e.getX() - StartPoint.x) / labeldesignBound.width * thiszmlabel.labelwidth));          //当前计算出的条形码高度
                                if (barcodeheightnew >= 1) {
                                    //如果当前尺寸大于等于1，则对象重新修改时的尺寸可以变动，否则，当前尺寸没有变化
                                    CurrentLabelObject.barcodeheight = barcodeheightnew;
                                    CurrentLabelObject.Xposition = CurrentLabelObject.Xposition - (barcodeheightsource - CurrentLabelObject.barcodeheight);
                                    //原来屏幕X坐标要反向变化
                                }

                            } else if (PointNo == 5) {
                                int mouseoffset = (StartPoint.y - e.getY());                      //得到当前鼠标相对于一开始鼠标点的偏差
                                float scalestep = CurrentLabelObjectBound.height / barcodeScale_source;    //点的总屏幕步长
                                float barcodescalenew = (int) (barcodeScale_source + MYCEILING(mouseoffset / scalestep) + 0.5f);      //当前拖动点总共可以拖动的步长   
                                if (barcodescalenew >= 1) {
                                    //如果当前尺寸大于等于1，则对象重新修改时的尺寸可以变动，否则，当前尺寸没有变化
                                    CurrentLabelObject.barcodescale = barcodescalenew;
                                    if (CurrentLabelObject.barcodealign == 0) {
                                        //条形码默认左对齐
                                        //需要重新计算绘制起始点位置
                                        float Ypositionnew = Float.parseFloat(String.format("%.2f", (CurrentLabelObjectBound.y + CurrentLabelObjectBound.height - labeldesignBound.y
                                                - scalestep * (CurrentLabelObject.barcodescale)) / labeldesignBound.height * thiszmlabel.labelheight));     //当前计算出的条形码Y坐标起始点
                                        CurrentLabelObject.Yposition = Ypositionnew;
                                    }
                                }

                            } else if (PointNo == 7) {
                                int mouseoffset = (e.getY() - StartPoint.y);                      //得到当前鼠标相对于一开始鼠标点的偏差
                                float scalestep = CurrentLabelObjectBound.height / barcodeScale_source;    //点的总屏幕步长
                                CurrentLabelObject.barcodescale = barcodeScale_source + MYCEILING(mouseoffset / scalestep);      //当前拖动点总共可以拖动的步长
                            } else if (PointNo == 1) {
                                //当前条形码是左上角点拖动
                                //改变条形码高度
                                CurrentLabelObject.barcodeheight = barcodeHeight_source + Float.parseFloat(String.format("%.2f",
                                        (float) (StartPoint.x - e.getX()) / labeldesignBound.width * thiszmlabel.labelwidth));                      //更改条形码高度

                                //改变条形码宽度尺寸
                                int mouseoffset = (StartPoint.y - e.getY());                      //得到当前鼠标相对于一开始鼠标点的偏差
                                float scalestep = CurrentLabelObjectBound.height / barcodeScale_source;    //点的总屏幕步长
                                float barcodescalenew = (int) (barcodeScale_source + MYCEILING(mouseoffset / scalestep) + 0.5f);      //当前拖动点总共可以拖动的步长
                                if (barcodescalenew >= 1) {
                                    //如果当前尺寸大于等于1，则对象重新修改时的尺寸可以变动，否则，当前尺寸没有变化
                                    CurrentLabelObject.barcodescale = barcodescalenew;
                                    if (CurrentLabelObject.barcodealign == 0) {
                                        //条形码默认左对齐
                                        //需要重新计算绘制起始点位置
                                        float Ypositionnew = Float.parseFloat(String.format("%.2f", (CurrentLabelObjectBound.y + CurrentLabelObjectBound.height - labeldesignBound.y
                                                - scalestep * (CurrentLabelObject.barcodescale)) / labeldesignBound.height * thiszmlabel.labelheight));     //当前计算出的条形码Y坐标起始点
                                        CurrentLabelObject.Yposition = Ypositionnew;
                                    }
                                }

                            } else if (PointNo == 2) {
                                //当前条形码是右上角点拖动
                                //改变条形码高度
                                float barcodeheightsource = CurrentLabelObject.barcodeheight;           //条形码对象修改之前的条形码高度
                                float barcodeheightnew = barcodeHeight_source + Float.parseFloat(String.format("%.2f",
                                        (float) (e.getX() - StartPoint.x) / labeldesignBound.width * thiszmlabel.labelwidth));          //当前计算出的条形码高度
                                if (barcodeheightnew >= 1) {
                                    //如果当前尺寸大于等于1，则对象重新修改时的尺寸可以变动，否则，当前尺寸没有变化
                                    CurrentLabelObject.barcodeheight = barcodeheightnew;
                                    CurrentLabelObject.Xposition = CurrentLabelObject.Xposition - (barcodeheightsource - CurrentLabelObject.barcodeheight);
                                    //原来屏幕X坐标要反向变化
                                }

                                int mouseoffset = (StartPoint.y - e.getY());                      //得到当前鼠标相对于一开始鼠标点的偏差
                                float scalestep = CurrentLabelObjectBound.height / barcodeScale_source;    //点的总屏幕步长
                                float barcodescalenew = (int) (barcodeScale_source + MYCEILING(mouseoffset / scalestep) + 0.5f);      //当前拖动点总共可以拖动的步长
                                if (barcodescalenew >= 1) {
                                    //如果当前尺寸大于等于1，则对象重新修改时的尺寸可以变动，否则，当前尺寸没有变化
                                    CurrentLabelObject.barcodescale = barcodescalenew;
                                    if (CurrentLabelObject.barcodealign == 0) {
                                        //条形码默认左对齐
                                        //需要重新计算绘制起始点位置
                                        float Ypositionnew = Float.parseFloat(String.format("%.2f", (CurrentLabelObjectBound.y + CurrentLabelObjectBound.height - labeldesignBound.y
                                                - scalestep * (CurrentLabelObject.barcodescale)) / labeldesignBound.height * thiszmlabel.labelheight));     //当前计算出的条形码Y坐标起始点
                                        CurrentLabelObject.Yposition = Ypositionnew;
                                    }
                                }

                            } else if (PointNo == 3) {
                                //当前条形码是右下角点拖动
                                //改变条形码高度
                                float barcodeheightsource = CurrentLabelObject.barcodeheight;           //条形码对象修改之前的条形码高度
                                float barcodeheightnew = barcodeHeight_source + Float.parseFloat(String.format("%.2f",
                                        (float) (e.getX() - StartPoint.x) / labeldesignBound.width * thiszmlabel.labelwidth));          //当前计算出的条形码高度
                                if (barcodeheightnew >= 1) {
                                    //如果当前尺寸大于等于1，则对象重新修改时的尺寸可以变动，否则，当前尺寸没有变化
                                    CurrentLabelObject.barcodeheight = barcodeheightnew;
                                    CurrentLabelObject.Xposition = CurrentLabelObject.Xposition - (barcodeheightsource - CurrentLabelObject.barcodeheight);
                                    //原来屏幕X坐标要反向变化
                                }

                                int mouseoffset = (e.getY() - StartPoint.y);                      //得到当前鼠标相对于一开始鼠标点的偏差
                                float scalestep = CurrentLabelObjectBound.height / barcodeScale_source;    //点的总屏幕步长
                                CurrentLabelObject.barcodescale = barcodeScale_source + MYCEILING(mouseoffset / scalestep);      //当前拖动点总共可以拖动的步长
                            } else if (PointNo == 4) {
                                //当前条形码是左下角点拖动
                                //改变条形码高度
                                CurrentLabelObject.barcodeheight = barcodeHeight_source + Float.parseFloat(String.format("%.2f",
                                        (float) (StartPoint.x - e.getX()) / labeldesignBound.width * thiszmlabel.labelwidth));                      //更改条形码高度

                                //改变条形码宽度尺寸
                                int mouseoffset = (e.getY() - StartPoint.y);                      //得到当前鼠标相对于一开始鼠标点的偏差
                                float scalestep = CurrentLabelObjectBound.height / barcodeScale_source;    //点的总屏幕步长
                                CurrentLabelObject.barcodescale = barcodeScale_source + MYCEILING(mouseoffset / scalestep);      //当前拖动点总共可以拖动的步长

                            }

                        }
                        // Shared floor for every barcode branch. It also covers the right and
                        // bottom handle paths, which assign without a check of their own.
                        if (CurrentLabelObject.barcodeheight < 1) {
                            CurrentLabelObject.barcodeheight = 1;
                        }
                        if (CurrentLabelObject.barcodescale < 1) {
                            CurrentLabelObject.barcodescale = 1;
                        }
                    } else if (CurrentLabelObject.objectName.indexOf("truetype") != -1) {
                        //当前对象是字符

                        float textWidth = 0;                        //字符宽度像素
                        float textHeight = 0;                       //字符高度像素
                        boolean isEXTvariable = false;
                        // Resolved content of the text. Its length sets how many pixels of drag
                        // make one unit of font size.
                        String thistextdata = new PrintUtility().getDataFromDatachildIDs(CurrentLabelObject);                                       //当前字符内容
                        Font txtFont = null;
                        // Screen font at the current size times scale, rounded half up, so 9.6 at
                        // scale 1.25 gives 12. fontstyle 1 is bold, 2 italic and 3 both; other
                        // values stay plain.
                        txtFont = new Font(CurrentLabelObject.textfont, Font.PLAIN, (int) (CurrentLabelObject.fontsize * scale + 0.5f));
                        if (CurrentLabelObject.fontstyle == 1) {
                            txtFont = new Font(CurrentLabelObject.textfont, Font.BOLD, (int) (CurrentLabelObject.fontsize * scale + 0.5f));
                        } else if (CurrentLabelObject.fontstyle == 2) {
                            txtFont = new Font(CurrentLabelObject.textfont, Font.ITALIC, (int) (CurrentLabelObject.fontsize * scale + 0.5f));
                        } else if (CurrentLabelObject.fontstyle == 3) {
                            txtFont = new Font(CurrentLabelObject.textfont, Font.BOLD + Font.ITALIC, (int) (CurrentLabelObject.fontsize * scale + 0.5f));
                        }
                        // Measured with fontsize as it stands before this event's change, so
                        // ratios built from it trail the newest size by one event.
                        Rectangle textSizeF = getScreenTextSize(thistextdata, txtFont, CurrentLabelObject.chargap, CurrentLabelObject.linegap, CurrentLabelObject.linegapindex);
                        textWidth = textSizeF.width;
                        textHeight = textSizeF.height;

                        Font txtFont_source = null;
                        try {
                            // Same style mapping, but sized from textFontsize_source, giving the
                            // text size at the start of the drag.
                            if (CurrentLabelObject.fontstyle == 0) {
                                txtFont_source = new Font(CurrentLabelObject.textfont, Font.PLAIN, (int) (textFontsize_source * scale + 0.5f));
                            } else if (CurrentLabelObject.fontstyle == 1) {
                                txtFont_source = new Font(CurrentLabelObject.textfont, Font.BOLD, (int) (textFontsize_source * scale + 0.5f));
                            } else if (CurrentLabelObject.fontstyle == 2) {
                                txtFont_source = new Font(CurrentLabelObject.textfont, Font.ITALIC, (int) (textFontsize_source * scale + 0.5f));
                            } else if (CurrentLabelObject.fontstyle == 3) {
                                txtFont_source = new Font(CurrentLabelObject.textfont, Font.BOLD + Font.ITALIC, (int) (textFontsize_source * scale + 0.5f));
                            }
                        } catch (Exception ex) {
                            // If building the font throws, the first listed font name is used in
                            // plain style, so the measured baseline ignores bold and italic.
                            txtFont_source = new Font(Common.fontnamelist[0], Font.PLAIN, (int) (textFontsize_source * scale + 0.5f));
                        }
                        Rectangle textSizeF_source = getScreenTextSize(thistextdata, txtFont_source, CurrentLabelObject.chargap, CurrentLabelObject.linegap, CurrentLabelObject.linegapindex);


                        // For plain text, a size handle adds drag pixels divided by characters
                        // times scale, then rounds to hundredths. For example, 5 characters at
                        // scale 1 and a 20 px drag add 4.0. An empty text gives a zero divisor,
                        // and float division then returns infinity or NaN instead of throwing.
                        if (CurrentLabelObject.direction == 0) {
                            //当前字符串是水平方向
                            if (PointNo == 1) {
                                //方框左上角点


                            } else if (PointNo == 2) {
                                //方框右上角点


                            } else if (PointNo == 3) {
                                //方框右下角点
                                if (CurrentLabelObject.texttype == 0) {
                                    //普通图文
                                    CurrentLabelObject.fontsize = textFontsize_source + (e.getX() - StartPoint.x) / (thistextdata.length() * scale);
                                    CurrentLabelObject.fontsize = Float.parseFloat(String.format("%.2f", CurrentLabelObject.fontsize, 1));
                                } else if (CurrentLabelObject.texttype == 2) {
                                    //圆形图文
                                    int hoffset = e.getX() - StartPoint.x;                                  //水平x方向偏移（像素）
                                    int voffset = e.getY() - StartPoint.y;                                  //垂直方向偏移（像素）
                                    // Mouse distance from the box origin, scaled into radius
                                    // units. For example, 240 px into a 200 px box of radius 10
                                    // gives 12.
                                    float hr = (e.getX() - CurrentLabelObjectBound.x) * circularradius_source / CurrentLabelObjectBound.width;
                                    //以半径规范后得到新的X方向半径（毫米单位）
                                    float vr = (e.getY() - CurrentLabelObjectBound.y) * circularradius_source / CurrentLabelObjectBound.height;                               //以半径规范后得到新的Y方向半径（毫米单位）
                                    // Taking the smaller of the two radii keeps the circle inside
                                    // the dragged rectangle.
                                    float thiscircularradius = hr > vr ? vr : hr;                             //当前圆形真正半径
                                    CurrentLabelObject.circularradius = thiscircularradius;                     //重新修改半径
                                    if (CurrentLabelObject.circularradius < 3) {
                                        CurrentLabelObject.circularradius = 3;                                  //圆半径最小值
                                    }
                                }

                            } else if (PointNo == 4) {
                                //方框左下角点

                            } else if (PointNo == 5) {
                                //方框上边中点
                            } else if (PointNo == 6) {
                                //方框右边中点
                                if (CurrentLabelObject.texttype == 0) {
                                    //普通图文
                                    CurrentLabelObject.charHZoom = textcharHZoom_source * (textWidth + (e.getX() - StartPoint.x)) / textWidth;
                                    // The floor of 0.2 means a drag past the left edge cannot give
                                    // zero or negative zoom.
                                    if (CurrentLabelObject.charHZoom < 0.2f) {
                                        CurrentLabelObject.charHZoom = 0.2f;
                                    }
                                } else if (CurrentLabelObject.texttype == 1) {
                                    //限定区域图文
                                    //对于水平方向文字，只限定图文框的宽度
                                    int xspan = StartPoint.x - CurrentLabelObjectBound.x;
                                    // xspan is the handle's distance from the box's left edge at
                                    // the press. Under 3 px the change is refused, and the return
                                    // also skips the repaint.
                                    if (xspan < 3) {
                                        return;
                                    }
                                    // The new width is proportional to the mouse's distance from
                                    // the left edge. A span of 100 px and a mouse 150 px from the
                                    // edge give 1.5 times textwidth_source.
                                    CurrentLabelObject.textwidth = textwidth_source * (e.getX() - CurrentLabelObjectBound.x) / xspan;                    //半角文字宽度 
                                    if (CurrentLabelObject.textwidth < 3) {
                                        CurrentLabelObject.textwidth = 3;                      //半角文字最小宽度  
                                    }

                                }

                            } else if (PointNo == 7) {
                                //方框下边中点
                                if (CurrentLabelObject.texttype == 0) {
                                    //普通图文
                                    CurrentLabelObject.fontsize = textFontsize_source + (e.getY() - StartPoint.y) / (thistextdata.length()
                                            * scale);
                                    CurrentLabelObject.fontsize = Float.parseFloat(String.format("%.2f", CurrentLabelObject.fontsize, 1));
                                    // Keeps the line width near its baseline while the font grows.
                                    // A baseline of 200 px, a current width of 250 px and zoom 1.0
                                    // give 0.8.
                                    CurrentLabelObject.charHZoom = textcharHZoom_source * textSizeF_source.width / textWidth;
                                    if (CurrentLabelObject.charHZoom < 0.2f) {
                                        CurrentLabelObject.charHZoom = 0.2f;
                                    }
                                }

                            } else if (PointNo == 8) {
                                //方框左边中点


                            }

                        } else if (CurrentLabelObject.direction == 3) {
                            //当前字符串是垂直旋转方向
                            if (PointNo == 1) {
                                //方框左上角点

                            } else if (PointNo == 2) {
                                //方框右上角点

                                if (CurrentLabelObject.texttype == 0) {
                                    //普通图文
                                    CurrentLabelObject.fontsize = textFontsize_source + (e.getX() - StartPoint.x) / (thistextdata.length() * scale);
                                    CurrentLabelObject.fontsize = Float.parseFloat(String.format("%.2f", CurrentLabelObject.fontsize, 1));
                                } else if (CurrentLabelObject.texttype == 2) {
                                    //圆型图文
                                    int hoffset = e.getX() - StartPoint.x;                                  //水平x方向偏移（像素）
                                    int voffset = StartPoint.y - e.getY();                                  //垂直方向偏移（像素）
                                    float hr = (e.getX() - CurrentLabelObjectBound.x) * circularradius_source / CurrentLabelObjectBound.width;
                                    //以半径规范后得到新的X方向半径（毫米单位）
                                    float vr = (CurrentLabelObjectBound.y + CurrentLabelObjectBound.height - e.getY()) * circularradius_source / CurrentLabelObjectBound.height;             //以半径规范后得到新的Y方向半径（毫米单位）
                                    float thiscircularradius = hr > vr ? vr : hr;                             //当前圆形真正半径
                                    CurrentLabelObject.circularradius = thiscircularradius;                     //重新修改半径
                                    if (CurrentLabelObject.circularradius < 3) {
                                        CurrentLabelObject.circularradius = 3;                                  //圆半径最小值
                                    }
                                    // The circle's box grows by the diameter, so Yposition shifts
                                    // by twice the radius change. Going from 10 to 12 moves it 4
                                    // up from Yposition_source.
                                    CurrentLabelObject.Yposition = Yposition_source - 2 * (CurrentLabelObject.circularradius - circularradius_source);
                                }

                            } else if (PointNo == 3) {
                                //方框右下角点

                            } else if (PointNo == 4) {
                                //方框左下角点

                            } else if (PointNo == 5) {
                                //方框上边中点
                                if (CurrentLabelObject.texttype == 0) {
                                    //普通图文
                                    CurrentLabelObject.charHZoom = textcharHZoom_source * (textWidth + (StartPoint.y - e.getY())) / textWidth;
                                    if (CurrentLabelObject.charHZoom < 0.2f) {
                                        CurrentLabelObject.charHZoom = 0.2f;
                                    }
                                } else {
                                    //限定区域图文
                                    //只限定图文框的宽度
                                    int yspan = StartPoint.y - CurrentLabelObjectBound.y + CurrentLabelObjectBound.height;
                                    if (yspan < 3) {
                                        return;
                                    }
                                    CurrentLabelObject.textwidth = textwidth_source * (e.getY() - CurrentLabelObjectBound.y + CurrentLabelObjectBound.height) / yspan;                    //半角文字宽度 
                                    if (CurrentLabelObject.textwidth < 3) {
                                        CurrentLabelObject.textwidth = 3;                      //半角文字最小宽度  
                                    }
                                }

                            } else if (PointNo == 6) {
                                //方框右边中点
                                if (CurrentLabelObject.texttype == 0) {
                                    //普通图文
                                    CurrentLabelObject.fontsize = textFontsize_source + (e.getX() - StartPoint.x) / (thistextdata.length() * scale);
                                    CurrentLabelObject.fontsize = Float.parseFloat(String.format("%.2f", CurrentLabelObject.fontsize, 1));
                                    // This orientation compares heights rather than widths for the
                                    // compensating zoom.
                                    CurrentLabelObject.charHZoom = textcharHZoom_source * textSizeF_source.height / textHeight;
                                    if (CurrentLabelObject.charHZoom < 0.2f) {
                                        CurrentLabelObject.charHZoom = 0.2f;
                                    }
                                }

                            } else if (PointNo == 7) {
                                //方框下边中点
                            } else if (PointNo == 8) {
                                //方框左边中点

                            }

                        } else if (CurrentLabelObject.direction == 2) {
                            //当前字符串是反转180度方向
                            if (PointNo == 1) {
                                //方框左上角点

                                if (CurrentLabelObject.texttype == 0) {
                                    //普通图文
                                    CurrentLabelObject.fontsize = textFontsize_source + (StartPoint.x - e.getX()) / (thistextdata.length() * scale);
                                    CurrentLabelObject.fontsize = Float.parseFloat(String.format("%.2f", CurrentLabelObject.fontsize, 1));
                                } else if (CurrentLabelObject.texttype == 2) {
                                    //圆形图文
                                    int hoffset = StartPoint.x - e.getX();                                  //水平x方向偏移（像素）
                                    int voffset = StartPoint.y - e.getY();                                  //垂直方向偏移（像素）
                                    float hr = (CurrentLabelObjectBound.x + CurrentLabelObjectBound.width - e.getX())
                                            * circularradius_source / CurrentLabelObjectBound.width;
                                    //以半径规范后得到新的X方向半径（毫米单位）
                                    float vr = (CurrentLabelObjectBound.y + CurrentLabelObjectBound.height - e.getY()) * circularradius_source / CurrentLabelObjectBound.height;            //以半径规范后得到新的Y方向半径（毫米单位）
                                    float thiscircularradius = hr > vr ? vr : hr;                             //当前圆形真正半径
                                    CurrentLabelObject.circularradius = thiscircularradius;                     //重新修改半径
                                    if (CurrentLabelObject.circularradius < 3) {
                                        CurrentLabelObject.circularradius = 3;                                  //圆半径最小值
                                    }
                                    // The top-left handle of 180-degree circular text moves both
                                    // origins by twice the radius change, so the opposite corner
                                    // stays where it was.
                                    CurrentLabelObject.Xposition = Xposition_source - 2 * (CurrentLabelObject.circularradius - circularradius_source);
                                    CurrentLabelObject.Yposition = Yposition_source - 2 * (CurrentLabelObject.circularradius - circularradius_source);
                                }

                            } else if (PointNo == 2) {
                                //方框右上角点


                            } else if (PointNo == 3) {
                                //方框右下角点

                            } else if (PointNo == 4) {
                                //方框左下角点

                            } else if (PointNo == 5) {
                                //方框上边中点
                                if (CurrentLabelObject.texttype == 0) {
                                    //普通图文
                                    CurrentLabelObject.fontsize = textFontsize_source + (StartPoint.y - e.getY()) / (thistextdata.length() * scale);
                                    CurrentLabelObject.fontsize = Float.parseFloat(String.format("%.2f", CurrentLabelObject.fontsize, 1));
                                    CurrentLabelObject.charHZoom = textcharHZoom_source * textSizeF_source.width / textWidth;
                                    if (CurrentLabelObject.charHZoom < 0.2f) {
                                        CurrentLabelObject.charHZoom = 0.2f;
                                    }
                                }

                            } else if (PointNo == 6) {
                                //方框右边中点

                            } else if (PointNo == 7) {
                                //方框下边中点

                            } else if (PointNo == 8) {
                                //方框左边中点
                                if (CurrentLabelObject.texttype == 0) {
                                    //普通图文
                                    CurrentLabelObject.charHZoom = textcharHZoom_source * (textWidth + (StartPoint.x - e.getX())) / textWidth;
                                    if (CurrentLabelObject.charHZoom < 0.2f) {
                                        CurrentLabelObject.charHZoom = 0.2f;
                                    }
                                } else {
                                    //限定区域图文
                                    //对于水平方向文字，只限定图文框的宽度
                                    int xspan = StartPoint.x - CurrentLabelObjectBound.x + CurrentLabelObjectBound.width;
                                    if (xspan < 3) {
                                        return;
                                    }
                                    CurrentLabelObject.textwidth = textwidth_source * (e.getX() - CurrentLabelObjectBound.x + CurrentLabelObjectBound.width) / xspan;                    //半角文字宽度 
                                    if (CurrentLabelObject.textwidth < 3) {
                                        CurrentLabelObject.textwidth = 3;                      //半角文字最小宽度  
                                    }
                                }

                            }

                        } else if (CurrentLabelObject.direction == 1) {
                            //当前字符串是垂直旋转方向
                            if (PointNo == 1) {
                                //方框左上角点

                            } else if (PointNo == 2) {
                                //方框右上角点

                            } else if (PointNo == 3) {
                                //方框右下角点

                            } else if (PointNo == 4) {
                                //方框左下角点

                                if (CurrentLabelObject.texttype == 0) {
                                    //普通图文
                                    CurrentLabelObject.fontsize = textFontsize_source + (StartPoint.x - e.getX()) / (thistextdata.length() * scale);
                                    CurrentLabelObject.fontsize = Float.parseFloat(String.format("%.2f", CurrentLabelObject.fontsize, 1));
                                } else if (CurrentLabelObject.texttype == 2) {
                                    //圆形图文
                                    int hoffset = StartPoint.x - e.getX();                                  //水平x方向偏移（像素）
                                    int voffset = e.getY() - StartPoint.y;                                  //垂直方向偏移（像素）
                                    float hr = (CurrentLabelObjectBound.x + CurrentLabelObjectBound.width - e.getX()) * circularradius_source / CurrentLabelObjectBound.width;
                                    //以半径规范后得到新的X方向半径（毫米单位）
                                    float vr = (e.getY() - CurrentLabelObjectBound.y) * circularradius_source / CurrentLabelObjectBound.height;                               //以半径规范后得到新的Y方向半径（毫米单位）
                                    float thiscircularradius = hr > vr ? vr : hr;                             //当前圆形真正半径
                                    CurrentLabelObject.circularradius = thiscircularradius;                     //重新修改半径
                                    if (CurrentLabelObject.circularradius < 3) {
                                        CurrentLabelObject.circularradius = 3;                                  //圆半径最小值
                                    }
                                    // For the bottom-left handle in direction 1, only Xposition
                                    // shifts, by twice the radius change.
                                    CurrentLabelObject.Xposition = Xposition_source - 2 * (CurrentLabelObject.circularradius - circularradius_source);
                                }
                            } else if (PointNo == 5) {
                                //方框上边中点

                            } else if (PointNo == 6) {
                                //方框右边中点

                            } else if (PointNo == 7) {
                                //方框下边中点
                                if (CurrentLabelObject.texttype == 0) {
                                    //普通图文
                                    CurrentLabelObject.charHZoom = textcharHZoom_source * (textWidth + (e.getY() - StartPoint.y)) / textWidth;
                                    if (CurrentLabelObject.charHZoom < 0.2f) {
                                        CurrentLabelObject.charHZoom = 0.2f;
                                    }
                                } else {
                                    //限定区域图文
                                    //只限定图文框的宽度
                                    int yspan = StartPoint.y - CurrentLabelObjectBound.y;
                                    if (yspan < 3) {
                                        return;
                                    }
                                    CurrentLabelObject.textwidth = textwidth_source * (e.getY() - CurrentLabelObjectBound.y) / yspan;                    //半角文字宽度 
                                    if (CurrentLabelObject.textwidth < 3) {
                                        CurrentLabelObject.textwidth = 3;                      //半角文字最小宽度  
                                    }
                                }


                            } else if (PointNo == 8) {
                                //方框左边中点

                                if (CurrentLabelObject.texttype == 0) {
                                    //普通图文
                                    CurrentLabelObject.fontsize = textFontsize_source + (StartPoint.x - e.getX()) / (thistextdata.length() * scale);
                                    CurrentLabelObject.fontsize = Float.parseFloat(String.format("%.2f", CurrentLabelObject.fontsize, 1));
                                    CurrentLabelObject.charHZoom = textcharHZoom_source * textSizeF_source.height / textHeight;
                                    if (CurrentLabelObject.charHZoom < 0.2f) {
                                        CurrentLabelObject.charHZoom = 0.2f;
                                    }
                                }

                            }
                        }
                        // Shared floor of 2 for every text branch.
                        if (CurrentLabelObject.fontsize < 2) {
                            CurrentLabelObject.fontsize = 2;//字符尺寸最小值
                        }
                    } else if (CurrentLabelObject.objectName.indexOf("image") != -1) {
                        //当前对象是图片

                        if (CurrentLabelObject.direction == 0) {
                            //当前图片是水平方向
                            if (PointNo == 1) {
                                //图片左上角点

                            } else if (PointNo == 2) {
                                //图片右上角点

                            } else if (PointNo == 3) {
                                //图片右下角点
                                int hoffset = e.getX() - StartPoint.x;                  //水平x方向偏移（像素）
                                int voffset = e.getY() - StartPoint.y;                  //垂直方向偏移（像素）
                                // The change in scale is proportional to the drag over the
                                // baseline pixel size. hscale 1.0, 200 px wide and a 50 px drag
                                // add 0.25.
                                float hscale = imagehScale_source * hoffset / imageWidth_source;                   //水平x方向比例变化
                                float vscale = imagevScale_source * voffset / imageHeight_source;                  //垂直方向比例变化
                                // With aspectRatio set, the vertical change copies the horizontal
                                // one, so the vertical drag is ignored.
                                if (CurrentLabelObject.aspectRatio) {
                                    //固定纵横比
                                    vscale = hscale;
                                }
                                CurrentLabelObject.hscale = imagehScale_source + hscale;              //重新计算图片水平比例
                                // Scales stay at 0.05 or more, so a drag past the opposite edge
                                // cannot give a zero or negative size.
                                if (CurrentLabelObject.hscale < 0.05f) {
                                    CurrentLabelObject.hscale = 0.05f;
                                }
                                CurrentLabelObject.vscale = imagevScale_source + vscale;              //重新计算图片垂直比例
                                if (CurrentLabelObject.vscale < 0.05f) {
                                    CurrentLabelObject.vscale = 0.05f;
                                }
                            } else if (PointNo == 4) {
                                //图片左下角点

                            }


                        } else if (CurrentLabelObject.direction == 1) {
                            //当前图片是垂直旋转方向
                            if (PointNo == 1) {
                                //图片左上角点

                            } else if (PointNo == 2) {
                                //图片右上角点

                            } else if (PointNo == 3) {
                                //图片右下角点

                            } else if (PointNo == 4) {
                                //图片左下角点
                                int hoffset = StartPoint.x - e.getX();                  //水平x方向偏移（像素）
                                // direction 1 measures the horizontal drag leftward from the
                                // bottom-left handle.
                                int voffset = e.getY() - StartPoint.y;                  //垂直方向偏移（像素）
                                float hscale = imagehScale_source * hoffset / imageWidth_source;                   //水平x方向比例变化
                                float vscale = imagevScale_source * voffset / imageHeight_source;                  //垂直方向比例变化
                                if (CurrentLabelObject.aspectRatio) {
                                    //固定纵横比
                                    vscale = hscale;
                                }
                                CurrentLabelObject.hscale = imagehScale_source + hscale;              //重新计算图片水平比例
                                if (CurrentLabelObject.hscale < 0.05f) {
                                    CurrentLabelObject.hscale = 0.05f;
                                }
                                CurrentLabelObject.vscale = imagevScale_source + vscale;              //重新计算图片垂直比例
                                if (CurrentLabelObject.vscale < 0.05f) {
                                    CurrentLabelObject.vscale = 0.05f;
                                }
                            }


                        } else if (CurrentLabelObject.direction == 2) {
                            //当前图片是反转180度方向
                            if (PointNo == 1) {
                                //图片左上角点
                                int hoffset = StartPoint.x - e.getX();                  //水平x方向偏移（像素）
                                // 180-degree image: the top-left handle grows the image when
                                // dragged up and to the left.
                                int voffset = StartPoint.y - e.getY();                  //垂直方向偏移（像素）
                                float hscale = imagehScale_source * hoffset / imageWidth_source;                   //水平x方向比例变化
                                float vscale = imagevScale_source * voffset / imageHeight_source;                  //垂直方向比例变化
                                if (CurrentLabelObject.aspectRatio) {
                                    //固定纵横比
                                    vscale = hscale;
                                }
                                CurrentLabelObject.hscale = imagehScale_source + hscale;              //重新计算图片水平比例
                                if (CurrentLabelObject.hscale < 0.05f) {
                                    CurrentLabelObject.hscale = 0.05f;
                                }
                                CurrentLabelObject.vscale = imagevScale_source + vscale;              //重新计算图片垂直比例
                                if (CurrentLabelObject.vscale < 0.05f) {
                                    CurrentLabelObject.vscale = 0.05f;
                                }
                            } else if (PointNo == 2) {
                                //图片右上角点

                            } else if (PointNo == 3) {
                                //图片右下角点

                            } else if (PointNo == 4) {
                                //图片左下角点

                            }

                        } else if (CurrentLabelObject.direction == 3) {
                            //当前图片是垂直旋转方向
                            if (PointNo == 1) {
                                //图片左上角点

                            } else if (PointNo == 2) {
                                //图片右上角点
                                int hoffset = e.getX() - StartPoint.x;                  //水平x方向偏移（像素）
                                int voffset = StartPoint.y - e.getY();                  //垂直方向偏移（像素）
                                float hscale = imagehScale_source * hoffset / imageWidth_source;                   //水平x方向比例变化
                                float vscale = imagevScale_source * voffset / imageHeight_source;                  //垂直方向比例变化
                                if (CurrentLabelObject.aspectRatio) {
                                    //固定纵横比
                                    vscale = hscale;
                                }
                                CurrentLabelObject.hscale = imagehScale_source + hscale;              //重新计算图片水平比例
                                if (CurrentLabelObject.hscale < 0.05f) {
                                    CurrentLabelObject.hscale = 0.05f;
                                }
                                CurrentLabelObject.vscale = imagevScale_source + vscale;              //重新计算图片垂直比例
                                if (CurrentLabelObject.vscale < 0.05f) {
                                    CurrentLabelObject.vscale = 0.05f;
                                }

                            } else if (PointNo == 3) {
                                //图片右下角点

                            } else if (PointNo == 4) {
                                //图片左下角点

                            }

                        }

                    }
                }
                // Set whenever the threshold passes, even if no branch changed a field. Examples
                // are several objects selected outside mode 13, or a handle that a branch leaves
                // empty.
                objectChanged = true;
                labeledited = true;                 //标签有修改，需要保存
            }
        } else {
            CurrentPoint = e.getPoint();
        }
        // Reached after every event except the early returns in the handle limits and span checks.
        labelpanel.repaint();
    }

}
