import com.AlraRio.ZMLabelobject;
import com.AlraRio.AlraRio;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class labelsoftmainForm extends JFrame {
    private mylabelform labelpanel;
    private float scale = 1.0f; //定义标签设计区缩放值，1.0为100%，默认100%

    private AlraRio thiszmprinter = new AlraRio();
    private List<ZMLabelobject> thiszmlabelobjectlist = new ArrayList<ZMLabelobject>();
    private List<ZMLabelobject> currentLabelObjectList = new ArrayList<ZMLabelobject>();
    private boolean objectChanged = false; //判断目标目前是否有更改
    private Stack<List<ZMLabelobject>> undoStack = new Stack<List<ZMLabelobject>>();
    private Stack<List<ZMLabelobject>> redoStack = new Stack<List<ZMLabelobject>>();
    private Point CurrentPoint; //鼠标的当前坐标
    private List<Point> linepoints = new ArrayList<Point>();
    private Rectangle labeldesignBound = new Rectangle(0, 0, 750, 500);
    private int labelstartx = 0;
    private int labelstarty = 0;
    private boolean labeledited = false;

    private void labelpanelmouseReleased(MouseEvent e) {
        if (e.getButton() == MouseEvent.BUTTON3) {
            JPopupMenu menu = new JPopupMenu();

            JMenuItem mCut = new JMenuItem("剪切");
            mCut.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    if (currentLabelObjectList.size() > 0) {
                        cutObjectList();
                    }
                }
            });
            menu.add(mCut);

            JMenuItem mCopy = new JMenuItem("复制");
            mCopy.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    if (currentLabelObjectList.size() > 0) {
                        copyObjectList();
                    }
                }
            });
            menu.add(mCopy);

            JMenuItem mPaste = new JMenuItem("粘贴");
            mPaste.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    pasteObjectList();
                }
            });
            menu.add(mPaste);

            JMenuItem mDel = new JMenuItem("删除");
            mDel.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    if (currentLabelObjectList.size() > 0) {
                        deleteObject();
                    }
                }
            });
            menu.add(mDel);

            JMenuItem mAll = new JMenuItem("全选");
            mAll.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    selectAllObject();
                }
            });
            menu.add(mAll);

            // This entry has no listener, so choosing it does nothing.
            JMenuItem mSperator1 = new JMenuItem("------------------");
            menu.add(mSperator1);

            JMenuItem mMoveTop = new JMenuItem("移到最前");
            mMoveTop.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // Ordering commands act only when exactly one object is selected.
                    if (currentLabelObjectList.size() != 1) {
                        return;
                    }
                    ZMLabelobject selectedobject = currentLabelObjectList.get(0);
                    //移到列表末尾，最后绘制即显示在最前
                    int objectindex = -1;
                    for (int i = 0; i < thiszmlabelobjectlist.size(); i++) {
                        // Compares references, not equals, so only the exact selected instance is
                        // moved.
                        if (selectedobject == thiszmlabelobjectlist.get(i)) {
                            objectindex = i;
                            break;
                        }
                    }
                    if (objectindex > -1) {
                        // The snapshot is taken before the list is reordered, so undo restores the
                        // previous drawing order.
                        putinundoStack_clearredo();

                        // Drawing follows list order, so the last element is painted on top.
                        thiszmlabelobjectlist.remove(selectedobject);
                        thiszmlabelobjectlist.add(selectedobject);
                        labeledited = true;
                        labelpanel.repaint();
                    }
                }
            });
            menu.add(mMoveTop);

            JMenuItem mMoveUp = new JMenuItem("前移");
            mMoveUp.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    if (currentLabelObjectList.size() != 1) {
                        return;
                    }
                    ZMLabelobject selectedobject = currentLabelObjectList.get(0);
                    //往上移动一个对象
                    int objectindex = -1;
                    for (int i = 0; i < thiszmlabelobjectlist.size(); i++) {
                        if (selectedobject == thiszmlabelobjectlist.get(i)) {
                            objectindex = i;
                            break;
                        }
                    }
                    // The last element is already drawn last, so no change is made and no undo
                    // entry is pushed.
                    if (objectindex < thiszmlabelobjectlist.size() - 1) {
                        putinundoStack_clearredo();

                        thiszmlabelobjectlist.remove(selectedobject);
                        // Removing first shifts the next element down to objectindex, so inserting
                        // at objectindex + 1 swaps the pair. For example, moving A in [A,B,C]
                        // gives [B,A,C].
                        thiszmlabelobjectlist.add(objectindex + 1, selectedobject);
                        labeledited = true;
                        labelpanel.repaint();
                    }
                }
            });
            menu.add(mMoveUp);

            JMenuItem mMoveDown = new JMenuItem("后移");
            mMoveDown.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    if (currentLabelObjectList.size() != 1) {
                        return;
                    }
                    ZMLabelobject selectedobject = currentLabelObjectList.get(0);
                    //往下移动一个对象
                    int objectindex = -1;
                    for (int i = 0; i < thiszmlabelobjectlist.size(); i++) {
                        if (selectedobject == thiszmlabelobjectlist.get(i)) {
                            objectindex = i;
                            break;
                        }
                    }
                    // Index 0 is already drawn first, so nothing moves there. A not-found index of
                    // -1 is also excluded.
                    if (objectindex > 0) {
                        putinundoStack_clearredo();

                        thiszmlabelobjectlist.remove(selectedobject);
                        // After removal, inserting at objectindex - 1 swaps with the previous
                        // element. For example, moving C in [A,B,C] gives [A,C,B].
                        thiszmlabelobjectlist.add(objectindex - 1, selectedobject);
                        labeledited = true;
                        labelpanel.repaint();
                    }
                }
            });
            menu.add(mMoveDown);

            JMenuItem mMoveBottom = new JMenuItem("移到最后");
            mMoveBottom.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    if (currentLabelObjectList.size() != 1) {
                        return;
                    }
                    ZMLabelobject selectedobject = currentLabelObjectList.get(0);
                    //移到列表开头，最先绘制即显示在最后
                    int objectindex = -1;
                    for (int i = 0; i < thiszmlabelobjectlist.size(); i++) {
                        if (selectedobject == thiszmlabelobjectlist.get(i)) {
                            objectindex = i;
                            break;
                        }
                    }
                    if (objectindex > -1) {
                        putinundoStack_clearredo();

                        thiszmlabelobjectlist.remove(selectedobject);
                        // Index 0 is painted first, so the object ends up beneath all others.
                        thiszmlabelobjectlist.add(0, selectedobject);
                        labeledited = true;
                        labelpanel.repaint();
                    }
                }
            });
            menu.add(mMoveBottom);

            JMenuItem mSperator2 = new JMenuItem("------------------");
            menu.add(mSperator2);

            JMenuItem mProperty = new JMenuItem("属性");
            mProperty.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    processobjectproperty();
                }
            });
            menu.add(mProperty);

            JMenuItem mSperator3 = new JMenuItem("------------------");
            menu.add(mSperator3);

            JMenuItem mLabelsetup = new JMenuItem("标签格式设置");
            mLabelsetup.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    labelsetup(false);
                }
            });
            menu.add(mLabelsetup);

            // The menu is rebuilt on every right-button release and shown at the pointer.
            menu.show(e.getComponent(), e.getX(), e.getY());
        } else if (e.getButton() == MouseEvent.BUTTON1) {
            if (currentLabelObjectList.size() == 0) {
                // The box is only evaluated when exactly one corner is already held. This release
                // supplies the second corner.
                if (linepoints.size() == 1) {
                    linepoints.add(CurrentPoint);
                    int left = linepoints.get(0).x < linepoints.get(1).x ? linepoints.get(0).x : linepoints.get(1).x;
                    int top = linepoints.get(0).y < linepoints.get(1).y ? linepoints.get(0).y : linepoints.get(1).y;
                    int right = linepoints.get(0).x < linepoints.get(1).x ? linepoints.get(1).x : linepoints.get(0).x;
                    int bottom = linepoints.get(0).y < linepoints.get(1).y ? linepoints.get(1).y : linepoints.get(0).y;
                    // Builds the box from the two corners whatever the drag direction. The +1
                    // keeps both corner pixels inside, so a click without a drag still gives a 1x1
                    // box.
                    Rectangle selectedBound = new Rectangle(left, top, right - left + 1, bottom - top + 1);
                    for (ZMLabelobject CurrentLabelObject : thiszmlabelobjectlist) {
                        if (CurrentLabelObject.objectName.indexOf("line") != -1) {
                            // Converts millimetres to panel pixels as mm * printerdpi / 25.4 *
                            // scale, plus the design-area origin and label offset. For example, 10
                            // mm at 203 dpi and scale 1.0 gives about 79.9 px, which rounds to 80.
                            float startPointX = labeldesignBound.x + CurrentLabelObject.startXposition * thiszmprinter.printerdpi / 25.4f * scale + labelstartx;
                            float startPointY = labeldesignBound.y + CurrentLabelObject.startYposition * thiszmprinter.printerdpi / 25.4f * scale + labelstarty;
                            float endPointX = labeldesignBound.x + CurrentLabelObject.endXposition * thiszmprinter.printerdpi / 25.4f * scale + labelstartx;
                            float endPointY = labeldesignBound.y + CurrentLabelObject.endYposition * thiszmprinter.printerdpi / 25.4f * scale + labelstarty;
                            // Adding 0.5 before the int cast rounds to the nearest pixel for
                            // non-negative coordinates.
                            Point startPoint = new Point((int) (startPointX + 0.5f), (int) (startPointY + 0.5f));
                            Point endPoint = new Point((int) (endPointX + 0.5f), (int) (endPointY + 0.5f));
                            // A line is picked up when either endpoint lies in the box. Any object
                            // whose name contains "line" anywhere is tested this way.
                            if ((selectedBound.contains(startPoint) || selectedBound.contains(endPoint))) {
                                // Prevents duplicates when the same object is already selected.
                                if (!currentLabelObjectList.contains(CurrentLabelObject)) {
                                    currentLabelObjectList.add(CurrentLabelObject);
                                }
                            }
                        } else {
                            Rectangle thisLabelObjectBound = CurrentLabelObject.GetBound();
                            // GetBound values are shifted by the same label offset that the line
                            // branch adds, so both tests use one coordinate space.
                            Point p1 = new Point(thisLabelObjectBound.x + labelstartx, thisLabelObjectBound.y + labelstarty);
                            Point p2 = new Point(thisLabelObjectBound.x + thisLabelObjectBound.width + labelstartx, thisLabelObjectBound.y + labelstarty);
                            Point p3 = new Point(thisLabelObjectBound.x + thisLabelObjectBound.width + labelstartx, thisLabelObjectBound.y + thisLabelObjectBound.height + labelstarty);
                            Point p4 = new Point(thisLabelObjectBound.x + labelstartx, thisLabelObjectBound.y + thisLabelObjectBound.height + labelstarty);
                            Point p5 = new Point(thisLabelObjectBound.x + thisLabelObjectBound.width / 2 + labelstartx, thisLabelObjectBound.y + labelstarty);
                            Point p6 = new Point(thisLabelObjectBound.x + thisLabelObjectBound.width + labelstartx, thisLabelObjectBound.y + thisLabelObjectBound.height / 2 + labelstarty);
                            Point p7 = new Point(thisLabelObjectBound.x + thisLabelObjectBound.width / 2 + labelstartx, thisLabelObjectBound.y + thisLabelObjectBound.height + labelstarty);
                            Point p8 = new Point(thisLabelObjectBound.x + labelstartx, thisLabelObjectBound.y + thisLabelObjectBound.height / 2 + labelstarty);
                            // An object is selected when any of its four corners or four edge
                            // midpoints falls in the box. An object that fully encloses a small
                            // box without any of these points inside is not selected.
                            if (selectedBound.contains(p1) || selectedBound.contains(p2) || selectedBound.contains(p3) || selectedBound.contains(p4) || selectedBound.contains(p5) || selectedBound.contains(p6) || selectedBound.contains(p7) || selectedBound.contains(p8)) {
                                if (!currentLabelObjectList.contains(CurrentLabelObject)) {
                                    currentLabelObjectList.add(CurrentLabelObject);
                                }
                            }
                        }
                    }
                    // Cleared only after a box has been evaluated, so the next drag starts from a
                    // new first corner.
                    linepoints.clear();
                }
                labelpanel.repaint();
            } else { //有对象选中，判断是否移动
                try {
                    // When nothing changed, the most recent undo entry is dropped so it does not
                    // become an empty step. Otherwise the edit is recorded, and redo history is
                    // cleared because it no longer follows from the current state.
                    if (!objectChanged) {
                        if (undoStack.size() > 0) {
                            undoStack.pop();
                        }
                    } else {
                        labeledited = true;
                        redoStack.clear();
                    }
                } catch (Exception exp) {
                }
            }
        }
        // The whole frame is repainted only after an edit has been marked.
        if (labeledited) {
            repaint();
        }
    }

    private void labelpanelmouseClicked(MouseEvent e) {
        final int clickTimes = e.getClickCount();
        if (clickTimes == 2) {
            // Double-clicking opens the same property dialog as the context-menu entry.
            processobjectproperty();
        }
    }

    private void processobjectproperty() {
        if (currentLabelObjectList.size() > 0) {
            ZMLabelobject currentObject = currentLabelObjectList.get(0);
            // Only the first selected object is edited. The dialog is chosen by name prefix, and
            // names matching no prefix open nothing.
            if (currentObject.objectName.startsWith("truetype")) {
                TextPropertySetting(currentObject);
            } else if (currentObject.objectName.startsWith("barcode")) {
                BarcodePropertySetting(currentObject);
            } else if (currentObject.objectName.startsWith("line") || currentObject.objectName.startsWith("rectangle")) {
                LinePropertySetting(currentObject);
            } else if (currentObject.objectName.startsWith("image")) {
                ImagePropertySetting(currentObject);
            } else if (currentObject.objectName.startsWith("rfid")) {
                RFIDPropertySetting(currentObject);
            }
        }
    }
}
