import com.AlraRio.ObjectVariable;
import com.AlraRio.ZMLabelobject;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class labelsoftmainForm extends JFrame {

    /**
     * Zoom factor used for display; SetLabelsize derives scalevalue from it as a percentage.
     */
    private float scale = 1.0f;                             //标签显示比例
    /**
     * Percentage zoom clamped to 10..1200 by SetLabelsize; 0 goes with autoscale being true.
     */
    private int scalevalue = 0;                             //标签大小缩放因子
    private boolean autoscale = true;                       //自动缩放标签大小

    private List<ZMLabelobject> thiszmlabelobjectlist = new ArrayList<>();                      //标签对象列表

    private List<ZMLabelobject> currentLabelObjectList = new ArrayList<>();                     //当前选中的对象列表
    private List<ZMLabelobject> needcopyLabelObjectList = new ArrayList<>();                    //需要拷贝的对象列表
    /**
     * Counts pastes since the last cut; the Nth paste is shifted N mm right and down so copies do
     * not stack on top of each other.
     */
    private int pastetimes = 0;                                                                 //粘贴次数（主要控制拷贝粘贴时，粘贴到一定距离）

    /**
     * Each entry is a deep-cloned snapshot of the whole object list, so later edits to live
     * objects never change it.
     */
    private Stack<List<ZMLabelobject>> undoStack = new Stack<>();                               //撤消操作
    private Stack<List<ZMLabelobject>> redoStack = new Stack<>();                               //恢复操作

    /**
     * Last object id handed out; pasteObjectList increments it before assigning.
     */
    private int ObjectsID = 0;                              //自动增加ID号

    private boolean textbold = false;                       //自动判断是否为粗体字体
    private boolean textitalic = false;                     //自动判断是否为斜体字体
    private boolean textblackback = false;                  //自动判断是否为反显文本

    /**
     * Reset to -1 when an object with ReadIDOnly set is deleted.
     */
    private int RFIDEncodertype = -1;                   //RFID编码器类型

    private boolean labeledited = false;                //标签编辑标志


    private JComboBox comboBox_textfontname;                //字体名称选择框
    private JComboBox comboBox_textfontsize;                //字体大小选择框

   /*
   返回下一个可用的变量ID（当前最大ID加1）
    */
   private int GetVariableID(){
       // Starting at -1 makes the result 0 when no object has any variable.
       int VariableID = -1;
       for (ZMLabelobject thisLabelObject  : thiszmlabelobjectlist) {
           for (ObjectVariable thisVariable : thisLabelObject.Variables) {
               if (VariableID < thisVariable.id)
                   VariableID = thisVariable.id;
           }
       }
       // Returns max + 1, so ids below the maximum that were freed are not reused.
       return VariableID + 1;
   }

   private void thisKeyPressed(KeyEvent e) {
       // Key codes follow KeyEvent: 65 A, 80 P, 67 C, 88 X, 86 V, 83 S, 90 Z, 89 Y, 127 Delete,
       // 37/38/39/40 Left/Up/Right/Down.
       if (e.isControlDown() && e.getKeyCode() == 65) {
           selectAllObject();                                          //全选
       } else if (e.isControlDown() && e.getKeyCode() == 80) {
           printlabel();                                               //打印
       } else if (e.isControlDown() && e.getKeyCode() == 67) {
           copyObjectList();                                           //Ctrl+c，拷贝
       } else if (e.isControlDown() && e.getKeyCode() == 88) {
           cutObjectList();                                           //Ctrl+x，剪切
       } else if (e.isControlDown() && e.getKeyCode() == 86) {
           pasteObjectList();                                           //Ctrl+v，粘贴
       } else if (e.isControlDown() && e.getKeyCode() == 83) {
           savelabel();                                               //保存文件
       } else if (e.isControlDown() && e.getKeyCode() == 90) {
           Undo();                                                 //Ctrl+z,撤消
       } else if (e.isControlDown() && e.getKeyCode() == 89) {
           Redo();                                                 //Ctrl+y,恢复
       } else if (e.getKeyCode() == 127) {
           if (currentLabelObjectList.size() > 0) {
               deleteObject();
           }
       } else if ((e.getKeyCode() == 37) || (e.getKeyCode() == 39) || (e.getKeyCode() == 38) || (e.getKeyCode() == 40)) {

           // Arrow keys nudge every selected object: 0.05 mm with Ctrl held, 0.2 mm without. No
           // undo snapshot is taken for a nudge.
           for (ZMLabelobject CurrentLabelObject : currentLabelObjectList) {
               float Xoffsetmm = 0;
               float Yoffsetmm = 0;
               if (e.isControlDown() && e.getKeyCode() == 37) {
                   Xoffsetmm = -0.05f;
               } else if (e.isControlDown() && e.getKeyCode() == 39) {
                   Xoffsetmm = 0.05f;
               } else if (e.isControlDown() && e.getKeyCode() == 38) {
                   Yoffsetmm = -0.05f;
               } else if (e.isControlDown() && e.getKeyCode() == 40) {
                   Yoffsetmm = 0.05f;
               } else if (e.getKeyCode() == 37) {
                   Xoffsetmm = -0.2f;
               } else if (e.getKeyCode() == 39) {
                   Xoffsetmm = 0.2f;
               } else if (e.getKeyCode() == 38) {
                   Yoffsetmm = -0.2f;
               } else if (e.getKeyCode() == 40) {
                   Yoffsetmm = 0.2f;
               }

               // All three coordinate pairs move together, so lines and rectangles (start/end) and
               // other objects (X/Y) stay consistent whichever pair a type uses.
               CurrentLabelObject.Xposition += Xoffsetmm;
               CurrentLabelObject.Yposition += Yoffsetmm;
               CurrentLabelObject.startXposition += Xoffsetmm;
               CurrentLabelObject.startYposition += Yoffsetmm;
               CurrentLabelObject.endXposition += Xoffsetmm;
               CurrentLabelObject.endYposition += Yoffsetmm;
               // Set only inside the loop, so with nothing selected the label is not marked
               // edited.
               labeledited = true;
           }
           repaint();

       }
   }

    /*
    剪切
     */
    private void cutObjectList() {
        //拷贝需要剪切的对象到剪切板
        copyObjectList();
        // After a cut the first paste lands 1 mm from the cut position, because pasteObjectList
        // increments before applying the offset.
        pastetimes = 0;

        // The snapshot must be taken before removal so Undo can bring the cut objects back.
        putinundoStack_clearredo();
        for (ZMLabelobject CurrentLabelObject : currentLabelObjectList) {
            thiszmlabelobjectlist.remove(CurrentLabelObject);
        }
        // Font boxes are cleared because the selection they showed is emptied below.
        comboBox_textfontname.setSelectedIndex(-1);
        comboBox_textfontsize.setSelectedIndex(-1);

        currentLabelObjectList.clear();
        labeledited = true;
        repaint();
    }

    /*
    拷贝选择的对象到拷贝列表
     */
    private void copyObjectList() {

        // An empty selection leaves the previous clipboard contents untouched.
        if (currentLabelObjectList.size() > 0) {
            needcopyLabelObjectList.clear();
            for (ZMLabelobject CurrentLabelObject : currentLabelObjectList) {
                // Deep clones keep the clipboard independent of later edits to the originals.
                ZMLabelobject theLabelObject = (ZMLabelobject) Common.deepClone(CurrentLabelObject);
                needcopyLabelObjectList.add(theLabelObject);
            }
        }
    }

    /*
    粘贴拷贝列表中的对象
     */
    private void pasteObjectList() {

        if (needcopyLabelObjectList.size() > 0) {
            putinundoStack_clearredo();

            comboBox_textfontname.setSelectedIndex(-1);
            comboBox_textfontsize.setSelectedIndex(-1);

            currentLabelObjectList.clear();
            // Incremented first: the first paste shifts by 1 mm and the third by 3 mm on both
            // axes.
            pastetimes++;

            for (ZMLabelobject CurrentLabelObject : needcopyLabelObjectList) {
                // Cloned again so each paste yields new objects and the clipboard can be pasted
                // repeatedly.
                ZMLabelobject thisobject = (ZMLabelobject) Common.deepClone(CurrentLabelObject);
                ObjectsID++;
                thisobject.id = ObjectsID;
                thisobject.Xposition += pastetimes * 1f;
                thisobject.Yposition += pastetimes * 1f;
                thisobject.startXposition += pastetimes * 1f;
                thisobject.startYposition += pastetimes * 1f;
                thisobject.endXposition += pastetimes * 1f;
                thisobject.endYposition += pastetimes * 1f;
                // The pasted objects become the new selection.
                currentLabelObjectList.add(thisobject);
                thiszmlabelobjectlist.add(thisobject);
            }
            labeledited = true;
            repaint();
        }
    }

    /*
    选择当前页面的所有对象
     */
    private void selectAllObject() {
        comboBox_textfontname.setSelectedIndex(-1);
        comboBox_textfontsize.setSelectedIndex(-1);

        currentLabelObjectList.clear();
        for (ZMLabelobject CurrentLabelObject : thiszmlabelobjectlist) {
            currentLabelObjectList.add(CurrentLabelObject);
        }
        repaint();
    }

    /*
    删除选择的对象
     */
    private void deleteObject() {
        // The undo snapshot is taken only after the user confirms, so a declined dialog leaves the
        // undo history unchanged.
        Object[] options = {"是", "否"};

        int choice = JOptionPane.showOptionDialog(this, "确定删除所选对象吗？", "Warning",
                JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE,
                null, options, options[0]);
        if (choice == JOptionPane.YES_OPTION) {
            putinundoStack_clearredo();
            for (ZMLabelobject CurrentLabelObject : currentLabelObjectList) {
                // Removing a ReadIDOnly object resets the encoder type to -1.
                if (CurrentLabelObject.ReadIDOnly)
                    RFIDEncodertype = -1;
                thiszmlabelobjectlist.remove(CurrentLabelObject);
            }
            comboBox_textfontname.setSelectedIndex(-1);
            comboBox_textfontsize.setSelectedIndex(-1);

            currentLabelObjectList.clear();
            labeledited = true;
            repaint();
        }
    }

    /*
    把现有的页面放入撤销列表，清空redo列表
     */
    private void putinundoStack_clearredo() {
        // A new edit makes the redo history invalid, so it is dropped. Callers must call this
        // before mutating the list.
        redoStack.clear();
        List<ZMLabelobject> thisLabelObjectList = new ArrayList<>();
        for (ZMLabelobject thisobject : thiszmlabelobjectlist) {
            thisLabelObjectList.add((ZMLabelobject) Common.deepClone(thisobject));
        }
        undoStack.push(thisLabelObjectList);
        labeledited = true;
    }

    /*
    把现有的页面放入撤销列表，不清空redo列表
     */
    private void putinundoStack() {
        // Same snapshot as putinundoStack_clearredo but keeps the redo history.
        List<ZMLabelobject> thisLabelObjectList = new ArrayList<>();
        for (ZMLabelobject thisobject : thiszmlabelobjectlist) {
            thisLabelObjectList.add((ZMLabelobject) Common.deepClone(thisobject));
        }
        undoStack.push(thisLabelObjectList);
        labeledited = true;
    }

    /*
    撤消操作，当前页面放入relist,pop弹出undo列表中最后一个，显示
     */
    public void Undo() {
        if (undoStack.size() > 0) {
            // The current state is deep-cloned onto the redo stack before being replaced.
            List<ZMLabelobject> thisLabelObjectList = new ArrayList<>();
            for (ZMLabelobject thisobject : thiszmlabelobjectlist) {
                thisLabelObjectList.add((ZMLabelobject) Common.deepClone(thisobject));
            }
            redoStack.push(thisLabelObjectList);

            comboBox_textfontname.setSelectedIndex(-1);
            comboBox_textfontsize.setSelectedIndex(-1);

            // Selected objects belong to the list being discarded, so the selection is cleared.
            currentLabelObjectList.clear();
            thiszmlabelobjectlist.clear();
            // The popped snapshot becomes the live list directly; no other reference to it remains
            // on the stack. labeledited is not changed here.
            thiszmlabelobjectlist = undoStack.pop();
            repaint();
        }
    }

    /*
    恢复撤消，当前页面放入undo表，pop弹出redo列表中最后一项
     */
    public void Redo() {
        if (redoStack.size() > 0) {
            // Mirror of Undo: the current state goes to the undo stack and the top of the redo
            // stack becomes live.
            List<ZMLabelobject> thisLabelObjectList = new ArrayList<>();
            for (ZMLabelobject thisobject : thiszmlabelobjectlist) {
                thisLabelObjectList.add((ZMLabelobject) Common.deepClone(thisobject));
            }
            undoStack.push(thisLabelObjectList);

            comboBox_textfontname.setSelectedIndex(-1);
            comboBox_textfontsize.setSelectedIndex(-1);

            currentLabelObjectList.clear();
            thiszmlabelobjectlist.clear();
            thiszmlabelobjectlist = redoStack.pop();
            repaint();
        }
    }

    /**
     * 设置粗体
     *
     * @param e
     */
    private void menu_BoldMouseClicked(MouseEvent e) {
        textbold = !textbold;
        // Style code is 100 plus 10 for bold plus 1 for italic; SetObjectTextStyle maps
        // 100/110/101/111 to 0/1/2/3.
        int fontstyle = 100;
        if (textbold)
            fontstyle += 10;
        if (textitalic)
            fontstyle++;
        SetObjectTextStyle(fontstyle);
    }

    /**
     * 设置斜体
     *
     * @param e
     */
    private void menu_ItalicMouseClicked(MouseEvent e) {
        textitalic = !textitalic;
        int fontstyle = 100;
        if (textbold)
            fontstyle += 10;
        if (textitalic)
            fontstyle++;
        SetObjectTextStyle(fontstyle);
    }

    /**
     * 设置反显
     *
     * @param e
     */
    private void menu_BlackBackMouseClicked(MouseEvent e) {
        // The toggle is form state, not read from the selected objects, and the result is applied
        // to all of them.
        textblackback = !textblackback;
        SetObjectTextBlackBack(textblackback);
    }


    /**
     * 设置文字对象加粗、斜体
     *
     * @param fontstyle
     */
    private void SetObjectTextStyle(int fontstyle) {
        // Every selected object gets the same style, replacing whatever each one had. Any code
        // other than 110, 101 or 111 gives 0.
        if (currentLabelObjectList.size() > 0) {
            putinundoStack_clearredo();
            for (ZMLabelobject CurrentLabelObject : currentLabelObjectList) {
                int thisfontstyle = 0;
                if (fontstyle == 110)
                    thisfontstyle = 1;
                else if (fontstyle == 101)
                    thisfontstyle = 2;
                if (fontstyle == 111)
                    thisfontstyle = 3;
                CurrentLabelObject.fontstyle = thisfontstyle;
            }
            repaint();
        }
    }

    /**
     * 设置文字背景反显
     *
     * @param balckback
     */
    private void SetObjectTextBlackBack(boolean balckback) {
        if (currentLabelObjectList.size() > 0) {
            putinundoStack_clearredo();
            for (ZMLabelobject CurrentLabelObject : currentLabelObjectList) {
                CurrentLabelObject.blackbackground = balckback;
            }
            repaint();
        }
    }

    /**
     * 设置标签图像大小
     *
     * @param e
     */
    private void menu_enlargeMouseClicked(MouseEvent e) {
        SetLabelsize(1);
    }

    private void menu_shrinkMouseClicked(MouseEvent e) {
        SetLabelsize(-1);
    }

    private void menu_selfadaptMouseClicked(MouseEvent e) {
        SetLabelsize(0);
    }

    private void SetLabelsize(int value) {
        if (value > 0) {
            // Enlarge by a quarter of the current scale, truncated to a percentage: scale 1.0
            // gives 125.
            scalevalue = (int) ((scale + scale / 4f) * 100f);
        } else if (value < 0) {
            // Shrink by a quarter: scale 1.0 gives 75, and scale 0.1 gives 7, which the clamp
            // raises to 10.
            scalevalue = (int) ((scale - scale / 4f) * 100f);
        } else {
            // 0 means fit to window; the clamp and the manual-scale flag are skipped.
            scalevalue = 0;
            autoscale = true;
            repaint();
            return;
        }

        //限制大小
        if (scalevalue > 1200)
            scalevalue = 1200;
        else if (scalevalue < 10)
            scalevalue = 10;

        autoscale = false;
        repaint();
    }

    /**
     * 逆时针旋转对象90度
     *
     * @param e
     */
    private void menu_rotateleftMouseClicked(MouseEvent e) {
        SetObjectRotate_left();
    }

    /**
     * 顺时针旋转对象90度
     *
     * @param e
     */
    private void menu_rotateMouseClicked(MouseEvent e) {
        SetObjectRotate_right();
    }

    /**
     * 逆时针旋转标签页面90度
     *
     * @param e
     */
    private void menu_pagerotateleftMouseClicked(MouseEvent e) {
        SetPageRotate_left();
    }

    /**
     * 顺时针旋转标签页面90度
     *
     * @param e
     */
    private void menu_pagerotateMouseClicked(MouseEvent e) {
        SetPageRotate_right();
    }


    /**
     * 逆时针旋转对象90度
     */
    private void SetObjectRotate_left() {
        if (currentLabelObjectList.size() > 0) {
            putinundoStack_clearredo();

            // Rotation centre is the mean of the selected objects' reference points. Lines and
            // rectangles contribute the centre of their bounding box; other objects contribute
            // their X/Y position.
            float pointXall = 0;
            float pointYall = 0;
            //计算出中心点
            int pointCount = 0;
            for (int i = 0; i < currentLabelObjectList.size(); i++) {
                ZMLabelobject CurrentLabelObject = currentLabelObjectList.get(i);
                //去除rfid的影响
                if (!CurrentLabelObject.objectName.startsWith("rfid")) {
                    //计算线的中心点
                    if (CurrentLabelObject.objectName.startsWith("line") || CurrentLabelObject.objectName.startsWith("rectangle")) {

                        float left = currentLabelObjectList.get(i).startXposition;
                        float top = currentLabelObjectList.get(i).startYposition;
                        float right = currentLabelObjectList.get(i).endXposition;
                        float bottom = currentLabelObjectList.get(i).endYposition;
                        // Start and end may be in either order, so they are sorted before the
                        // midpoint is taken.
                        if (left > right) {
                            float temp = left;
                            left = right;
                            right = temp;
                        }
                        if (top > bottom) {
                            float temp = top;
                            top = bottom;
                            bottom = temp;
                        }
                        float linecenterX = left + (right - left) / 2f;
                        float linecenterY = top + (bottom - top) / 2f;

                        pointXall += linecenterX;
                        pointYall += linecenterY;
                        pointCount++;
                    } else {
                        pointXall += currentLabelObjectList.get(i).Xposition;
                        pointYall += currentLabelObjectList.get(i).Yposition;
                        pointCount++;
                    }
                }
            }

            // If every selected object is rfid, pointCount is 0 and the float division yields NaN,
            // but the loop below then changes nothing.
            float centerX = pointXall / pointCount;
            float centerY = pointYall / pointCount;

            //旋转角度90度
            for (int i = 0; i < currentLabelObjectList.size(); i++) {
                ZMLabelobject CurrentLabelObject = currentLabelObjectList.get(i);
                //去除rfid的影响
                if (!CurrentLabelObject.objectName.startsWith("rfid")) {
                    //旋转线
                    if (CurrentLabelObject.objectName.startsWith("line") || CurrentLabelObject.objectName.startsWith("rectangle")) {
                        PointF startposition = new PointF(CurrentLabelObject.startXposition, CurrentLabelObject.startYposition);
                        PointF endposition = new PointF(CurrentLabelObject.endXposition, CurrentLabelObject.endYposition);

                        // Both endpoints are rotated about the common centre, so the group keeps
                        // its layout.
                        PointF newlinestartposition = PointRotate(new PointF(centerX, centerY), startposition, 90f);
                        PointF newlineendposition = PointRotate(new PointF(centerX, centerY), endposition, 90f);

                        if (CurrentLabelObject.objectName.startsWith("line")) {
                            CurrentLabelObject.startXposition = newlinestartposition.X;
                            CurrentLabelObject.startYposition = newlinestartposition.Y;
                            CurrentLabelObject.endXposition = newlineendposition.X;
                            CurrentLabelObject.endYposition = newlineendposition.Y;
                            // A quarter turn swaps lineclass 1 and 2; any other value is kept.
                            if (CurrentLabelObject.lineclass == 1)
                                CurrentLabelObject.lineclass = 2;
                            else if (CurrentLabelObject.lineclass == 2)
                                CurrentLabelObject.lineclass = 1;
                        } else if (CurrentLabelObject.objectName.startsWith("rectangle")) {
                            // Rotation can put start past end, so the rectangle is rebuilt with
                            // start as the min corner and end as the max corner. A line keeps its
                            // rotated start and end as they are.
                            CurrentLabelObject.startXposition = (newlinestartposition.X < newlineendposition.X) ? newlinestartposition.X : newlineendposition.X;
                            CurrentLabelObject.startYposition = (newlinestartposition.Y < newlineendposition.Y) ? newlinestartposition.Y : newlineendposition.Y;
                            CurrentLabelObject.endXposition = (newlinestartposition.X > newlineendposition.X) ? newlinestartposition.X : newlineendposition.X;
                            CurrentLabelObject.endYposition = (newlinestartposition.Y > newlineendposition.Y) ? newlinestartposition.Y : newlineendposition.Y;

                        }
                    } else {
                        //旋转对象的方向值
                        int direction = CurrentLabelObject.direction - 1;
                        // Direction stays within 0..3, wrapping from 0 to 3.
                        if (direction < 0)
                            direction = 3;
                        CurrentLabelObject.direction = direction;
                        PointF inputposition = new PointF(CurrentLabelObject.Xposition, CurrentLabelObject.Yposition);
                        PointF newposition = PointRotate(new PointF(centerX, centerY), inputposition, 90f);

                        CurrentLabelObject.Xposition = newposition.X;
                        CurrentLabelObject.Yposition = newposition.Y;
                    }
                }
            }
            repaint();
        }
    }

    /**
     * 顺时针旋转对象90度
     */
    private void SetObjectRotate_right() {
        if (currentLabelObjectList.size() > 0) {
            putinundoStack_clearredo();

            float pointXall = 0;
            float pointYall = 0;
            //计算出中心点
            int pointCount = 0;
            for (int i = 0; i < currentLabelObjectList.size(); i++) {
                ZMLabelobject CurrentLabelObject = currentLabelObjectList.get(i);
                //去除rfid的影响
                if (!CurrentLabelObject.objectName.startsWith("rfid")) {
                    //计算线的中心点
                    if (CurrentLabelObject.objectName.startsWith("line") || CurrentLabelObject.objectName.startsWith("rectangle")) {

                        float left = currentLabelObjectList.get(i).startXposition;
                        float top = currentLabelObjectList.get(i).startYposition;
                        float right = currentLabelObjectList.get(i).endXposition;
                        float bottom = currentLabelObjectList.get(i).endYposition;
                        if (left > right) {
                            float temp = left;
                            left = right;
                            right = temp;
                        }
                        if (top > bottom) {
                            float temp = top;
                            top = bottom;
                            bottom = temp;
                        }
                        float linecenterX = left + (right - left) / 2f;
                        float linecenterY = top + (bottom - top) / 2f;

                        pointXall += linecenterX;
                        pointYall += linecenterY;
                        pointCount++;
                    } else {
                        pointXall += currentLabelObjectList.get(i).Xposition;
                        pointYall += currentLabelObjectList.get(i).Yposition;
                        pointCount++;
                    }
                }
            }

            float centerX = pointXall / pointCount;
            float centerY = pointYall / pointCount;

            //旋转角度90度
            for (int i = 0; i < currentLabelObjectList.size(); i++) {
                ZMLabelobject CurrentLabelObject = currentLabelObjectList.get(i);
                //去除rfid的影响
                if (!CurrentLabelObject.objectName.startsWith("rfid")) {
                    //旋转线
                    if (CurrentLabelObject.objectName.startsWith("line") || CurrentLabelObject.objectName.startsWith("rectangle")) {
                        PointF startposition = new PointF(CurrentLabelObject.startXposition, CurrentLabelObject.startYposition);
                        PointF endposition = new PointF(CurrentLabelObject.endXposition, CurrentLabelObject.endYposition);

                        // The clockwise turn passes 270 where the anticlockwise turn passes 90;
                        // the rest mirrors SetObjectRotate_left.
                        PointF newlinestartposition = PointRotate(new PointF(centerX, centerY), startposition, 270f);
                        PointF newlineendposition = PointRotate(new PointF(centerX, centerY), endposition, 270f);

                        if (CurrentLabelObject.objectName.startsWith("line")) {
                            CurrentLabelObject.startXposition = newlinestartposition.X;
                            CurrentLabelObject.startYposition = newlinestartposition.Y;
                            CurrentLabelObject.endXposition = newlineendposition.X;
                            CurrentLabelObject.endYposition = newlineendposition.Y;
                            if (CurrentLabelObject.lineclass == 1)
                                CurrentLabelObject.lineclass = 2;
                            else if (CurrentLabelObject.lineclass == 2)
                                CurrentLabelObject.lineclass = 1;
                        } else if (CurrentLabelObject.objectName.startsWith("rectangle")) {
                            CurrentLabelObject.startXposition = (newlinestartposition.X < newlineendposition.X) ? newlinestartposition.X : newlineendposition.X;
                            CurrentLabelObject.startYposition = (newlinestartposition.Y < newlineendposition.Y) ? newlinestartposition.Y : newlineendposition.Y;
                            CurrentLabelObject.endXposition = (newlinestartposition.X > newlineendposition.X) ? newlinestartposition.X : newlineendposition.X;
                            CurrentLabelObject.endYposition = (newlinestartposition.Y > newlineendposition.Y) ? newlinestartposition.Y : newlineendposition.Y;

                        }
                    } else {
                        //旋转对象的方向值
                        int direction = CurrentLabelObject.direction + 1;
                        // Direction stays within 0..3, wrapping from 3 to 0.
                        if (direction > 3)
                            direction = 0;
                        CurrentLabelObject.direction = direction;
                        PointF inputposition = new PointF(CurrentLabelObject.Xposition, CurrentLabelObject.Yposition);
                        PointF newposition = PointRotate(new PointF(centerX, centerY), inputposition, 270f);

                        CurrentLabelObject.Xposition = newposition.X;
                        CurrentLabelObject.Yposition = newposition.Y;
                    }
                }
            }
            repaint();
        }
    }

}
