import com.AlraRio.ZMLabel;
import com.AlraRio.ZMLabelobject;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import javax.swing.JFrame;

public class labelsoftmainForm extends JFrame {
    private mylabelform labelpanel;
    private ZMLabel thiszmlabel = new ZMLabel();
    private List<ZMLabelobject> thiszmlabelobjectlist = new ArrayList<ZMLabelobject>();
    private List<ZMLabelobject> currentLabelObjectList = new ArrayList<ZMLabelobject>();
    // 标签设计板 起始坐标 及 尺寸
    private Rectangle labeldesignBound = new Rectangle(0, 0, 750, 500);			// 设计板的大小

    //// 顺时针旋转90度
    public void SetPageRotate_right() {
        // The old page centre has to be taken before width and height are swapped. Each point is
        // turned about this old centre and then shifted by spanX/spanY onto the new centre. For a
        // 60x40 label, the centre moves from (30,20) to (20,30), so the span is (-10,+10).
        float pagecenterX = thiszmlabel.labelwidth / 2;
        float pagecenterY = thiszmlabel.labelheight / 2;

        float temp = thiszmlabel.labelwidth;
        thiszmlabel.labelwidth = thiszmlabel.labelheight;
        thiszmlabel.labelheight = temp;

        // The layout turns with the page, so the column and row gaps trade places, and so do the
        // column and row counts.
        temp = thiszmlabel.labelcolumngap;
        thiszmlabel.labelcolumngap = thiszmlabel.labelrowgap;
        thiszmlabel.labelrowgap = temp;

        int temp2 = thiszmlabel.labelcolumnnum;
        thiszmlabel.labelcolumnnum = thiszmlabel.labelrownum;
        thiszmlabel.labelrownum = temp2;

        float newpagecenterX = thiszmlabel.labelwidth / 2;
        float newpagecenterY = thiszmlabel.labelheight / 2;

        float spanX = newpagecenterX - pagecenterX;
        float spanY = newpagecenterY - pagecenterY;

        for (int i = 0; i < thiszmlabelobjectlist.size(); i++) {
            ZMLabelobject CurrentLabelObject = thiszmlabelobjectlist.get(i);
            // Objects whose name starts with "rfid" keep their position and direction when the
            // page is turned.
            if (CurrentLabelObject.objectName.startsWith("rfid"))
                continue;

            if (!CurrentLabelObject.objectName.startsWith("line")
                    && !CurrentLabelObject.objectName.startsWith("rectangle"))				// 正常对象
            {
                // direction cycles through 0..3, so a clockwise turn wraps 3 back to 0.
                int direction = CurrentLabelObject.direction + 1;
                if (direction > 3)
                    direction = 0;
                CurrentLabelObject.direction = direction;

                // At 270 degrees the formula in PointRotate reduces to x' = cx - dy and y' = cy +
                // dx. The top-right corner (60,0) of a 60x40 label goes to (50,50), and adding the
                // span gives (40,60), the bottom-right corner of the turned 40x60 page. cos(270°)
                // is not exactly zero in double, so the results can carry tiny rounding residue.
                PointF newposition = PointRotate(
                        new PointF(pagecenterX, pagecenterY),
                        new PointF(CurrentLabelObject.Xposition, CurrentLabelObject.Yposition), 270);

                CurrentLabelObject.Xposition = newposition.X + spanX;
                CurrentLabelObject.Yposition = newposition.Y + spanY;
            } else		// 特殊对象的坐标起点 坐标终点
            {
                PointF newlinestartposition = PointRotate(new PointF(pagecenterX, pagecenterY),
                        new PointF(CurrentLabelObject.startXposition, CurrentLabelObject.startYposition), 270);
                PointF newlineendposition = PointRotate(new PointF(pagecenterX, pagecenterY),
                        new PointF(CurrentLabelObject.endXposition, CurrentLabelObject.endYposition), 270);

                if (CurrentLabelObject.objectName.startsWith("line")) {
                    CurrentLabelObject.startXposition = newlinestartposition.X + spanX;
                    CurrentLabelObject.startYposition = newlinestartposition.Y + spanY;
                    CurrentLabelObject.endXposition = newlineendposition.X + spanX;
                    CurrentLabelObject.endYposition = newlineendposition.Y + spanY;

                    //////  修改线的类型
                    if (CurrentLabelObject.lineclass == 1)
                        CurrentLabelObject.lineclass = 2;
                    else if (CurrentLabelObject.lineclass == 2)
                        CurrentLabelObject.lineclass = 1;
                } else if (CurrentLabelObject.objectName.startsWith("rectangle")) {
                    // Turning a rectangle can leave its start corner right of or below its end
                    // corner. Taking min and max again restores start <= end on both axes. Adding
                    // the same span to both sides does not change which one is smaller.
                    CurrentLabelObject.startXposition = (newlinestartposition.X + spanX < newlineendposition.X
                            + spanX) ? (newlinestartposition.X + spanX) : (newlineendposition.X + spanX);
                    CurrentLabelObject.startYposition = (newlinestartposition.Y + spanY < newlineendposition.Y
                            + spanY) ? (newlinestartposition.Y + spanY) : (newlineendposition.Y + spanY);

                    CurrentLabelObject.endXposition = (newlinestartposition.X + spanX > newlineendposition.X + spanX)
                            ? (newlinestartposition.X + spanX) : (newlineendposition.X + spanX);
                    CurrentLabelObject.endYposition = (newlinestartposition.Y + spanY > newlineendposition.Y + spanY)
                            ? (newlinestartposition.Y + spanY) : (newlineendposition.Y + spanY);
                }
            }
        }

        // Rotation repaints the whole frame, while alignment repaints only labelpanel.
        this.repaint();
    }

    // 逆时针90度
    public void SetPageRotate_left() {
        float pagecenterX = thiszmlabel.labelwidth / 2;
        float pagecenterY = thiszmlabel.labelheight / 2;

        float temp = thiszmlabel.labelwidth;
        thiszmlabel.labelwidth = thiszmlabel.labelheight;
        thiszmlabel.labelheight = temp;

        temp = thiszmlabel.labelcolumngap;
        thiszmlabel.labelcolumngap = thiszmlabel.labelrowgap;
        thiszmlabel.labelrowgap = temp;

        int temp2 = thiszmlabel.labelcolumnnum;
        thiszmlabel.labelcolumnnum = thiszmlabel.labelrownum;
        thiszmlabel.labelrownum = temp2;

        float newpagecenterX = thiszmlabel.labelwidth / 2;
        float newpagecenterY = thiszmlabel.labelheight / 2;

        float spanX = newpagecenterX - pagecenterX;
        float spanY = newpagecenterY - pagecenterY;

        for (int i = 0; i < thiszmlabelobjectlist.size(); i++) {
            ZMLabelobject CurrentLabelObject = thiszmlabelobjectlist.get(i);
            if (CurrentLabelObject.objectName.startsWith("rfid"))
                continue;

            if (!CurrentLabelObject.objectName.startsWith("line")
                    && !CurrentLabelObject.objectName.startsWith("rectangle"))				// 正常对象
            {
                // Counter-clockwise turn, so direction wraps 0 back to 3.
                int direction = CurrentLabelObject.direction - 1;
                if (direction < 0)
                    direction = 3;
                CurrentLabelObject.direction = direction;

                // Rotating by +90 is the mirror of the 270 used in SetPageRotate_right. The page
                // centre and span are derived the same way.
                PointF newposition = PointRotate(new PointF(pagecenterX, pagecenterY),
                        new PointF(CurrentLabelObject.Xposition, CurrentLabelObject.Yposition), 90);

                CurrentLabelObject.Xposition = newposition.X + spanX;
                CurrentLabelObject.Yposition = newposition.Y + spanY;
            } else		// 特殊对象的坐标起点 坐标终点
            {
                PointF newlinestartposition = PointRotate(new PointF(pagecenterX, pagecenterY),
                        new PointF(CurrentLabelObject.startXposition, CurrentLabelObject.startYposition), 90);
                PointF newlineendposition = PointRotate(new PointF(pagecenterX, pagecenterY),
                        new PointF(CurrentLabelObject.endXposition, CurrentLabelObject.endYposition), 90);

                if (CurrentLabelObject.objectName.startsWith("line")) {
                    CurrentLabelObject.startXposition = newlinestartposition.X + spanX;
                    CurrentLabelObject.startYposition = newlinestartposition.Y + spanY;
                    CurrentLabelObject.endXposition = newlineendposition.X + spanX;
                    CurrentLabelObject.endYposition = newlineendposition.Y + spanY;

                    //////  修改线的类型
                    if (CurrentLabelObject.lineclass == 1)
                        CurrentLabelObject.lineclass = 2;
                    else if (CurrentLabelObject.lineclass == 2)
                        CurrentLabelObject.lineclass = 1;
                } else if (CurrentLabelObject.objectName.startsWith("rectangle")) {
                    CurrentLabelObject.startXposition = (newlinestartposition.X + spanX < newlineendposition.X
                            + spanX) ? (newlinestartposition.X + spanX) : (newlineendposition.X + spanX);
                    CurrentLabelObject.startYposition = (newlinestartposition.Y + spanY < newlineendposition.Y
                            + spanY) ? (newlinestartposition.Y + spanY) : (newlineendposition.Y + spanY);

                    CurrentLabelObject.endXposition = (newlinestartposition.X + spanX > newlineendposition.X + spanX)
                            ? (newlinestartposition.X + spanX) : (newlineendposition.X + spanX);
                    CurrentLabelObject.endYposition = (newlinestartposition.Y + spanY > newlineendposition.Y + spanY)
                            ? (newlinestartposition.Y + spanY) : (newlineendposition.Y + spanY);
                }
            }
        }

        this.repaint();
    }

    /// <summmary>
    /// 点按angle 逆时针旋转 -srcangle 则顺时针旋转
    /// </summmary>
    private PointF PointRotate(PointF centerpoint, PointF inputpoint, double angle) {
        PointF tmp = new PointF();

        double angleHude = angle * Math.PI / 180.0;

        // 按 java 的坐标系（y 轴向下）计算
        double x1 = (inputpoint.X - centerpoint.X) * Math.cos(angleHude) + (inputpoint.Y - centerpoint.Y) * Math.sin(angleHude)
                + centerpoint.X;
        // The sine sign is flipped relative to the y-up form because y grows downward here. So a
        // positive angle turns counter-clockwise on screen: at 90 degrees, x' = cx + dy and y' =
        // cy - dx.
        double y1 = -(inputpoint.X - centerpoint.X) * Math.sin(angleHude) + (inputpoint.Y - centerpoint.Y) * Math.cos(angleHude)
                + centerpoint.Y;

        tmp.X = (float) x1;
        tmp.Y = (float) y1;

        return tmp;
    }

    private void menu_alignleftMouseClicked(MouseEvent e) {
        SetObjectAlignLeft();
    }

    private void menu_alignhmidMouseClicked(MouseEvent e) {
        SetObjectAlignHMid();
    }

    private void menu_alignrightMouseClicked(MouseEvent e) {
        SetObjectAlignRight();
    }

    private void menu_aligntopMouseClicked(MouseEvent e) {
        SetObjectAlignTop();
    }

    private void menu_alignvmidMouseClicked(MouseEvent e) {
        SetObjectAlignVMid();
    }

    private void menu_alignbottomMouseClicked(MouseEvent e) {
        SetObjectAlignBottom();
    }

    private void menu_alignhMouseClicked(MouseEvent e) {
        SetObjectAlignH();
    }

    private void menu_alignvMouseClicked(MouseEvent event) {
        SetObjectAlignV();
    }

    private void menu_alignphMouseClicked(MouseEvent event) {
        SetObjectAlignPHMid();
    }

    private void menu_alignpvMouseClicked(MouseEvent event) {
        SetObjectAlignPVMid();
    }

    // 从current List中剔除 RFID 对象
    private List<ZMLabelobject> delRFIDobjectFromList() {
        List<ZMLabelobject> currentLabelObjectListtmp = new ArrayList<ZMLabelobject>();
        for (ZMLabelobject CurrentLabelObject : currentLabelObjectList) {
            // Only names containing "rfiduhf" anywhere are dropped. This is a wider match
            // position-wise than the startsWith("rfid") check used by the rotate methods.
            if (CurrentLabelObject.objectName.indexOf("rfiduhf") == -1)					// 不是RFIDobject
            {
                currentLabelObjectListtmp.add(CurrentLabelObject);
            }
        }

        // An empty result is returned as null, not as an empty list. Every caller stores the
        // result back into currentLabelObjectList and must test it for null before use.
        if (currentLabelObjectListtmp.size() > 0)
            return currentLabelObjectListtmp;
        else
            return null;
    }

    // 选中的对象左对齐
    private void SetObjectAlignLeft() {
        // The filtered list replaces the selection itself, so RFID objects leave the selection
        // after any alignment.
        currentLabelObjectList = delRFIDobjectFromList();
        if (currentLabelObjectList == null)
            return;

        // The undo snapshot is pushed only after the null check, so an empty selection records no
        // undo step.
        putinundoStack_clearredo();

        // The first selected object is the reference that every other object lines up with. Its
        // own offset works out to zero.
        ZMLabelobject firstLabelObject = currentLabelObjectList.get(0);
        Rectangle firstLabelObjectBound = firstLabelObject.GetBound();

        for (ZMLabelobject CurrentLabelObject : currentLabelObjectList) {
            Rectangle thisLabelObjectBound = CurrentLabelObject.GetBound();

            int OffsetX = firstLabelObjectBound.x - thisLabelObjectBound.x;

            // The pixel offset on the 750x500 design board is scaled by labelwidth/750 into label
            // units. For example, 75 px on a 60-wide label gives 75/750*60 = 6.00. Locale.ROOT
            // keeps '.' as the decimal mark, so parseFloat can read the two-decimal text in any
            // default locale.
            float Xoffsetmm = Float.parseFloat(String.format(Locale.ROOT, "%.2f", (float) OffsetX / labeldesignBound.width * thiszmlabel.labelwidth));

            // All three X fields are shifted by the same amount, so the move applies whether the
            // object is positioned by Xposition or by its start/end points.
            CurrentLabelObject.Xposition = CurrentLabelObject.Xposition + Xoffsetmm;
            CurrentLabelObject.startXposition = CurrentLabelObject.startXposition + Xoffsetmm;
            CurrentLabelObject.endXposition = CurrentLabelObject.endXposition + Xoffsetmm;
        }

        labelpanel.repaint();
    }

    // 选中的对象右对齐
    private void SetObjectAlignRight() {
        //这里要检查选中的对象是否是rfid对象，如果是则进行剔除。
        currentLabelObjectList = delRFIDobjectFromList();

        if (currentLabelObjectList == null)
            return;

        putinundoStack_clearredo();

        ZMLabelobject firstLabelObject = currentLabelObjectList.get(0);
        Rectangle firstLabelObjectBound = firstLabelObject.GetBound();

        for (ZMLabelobject CurrentLabelObject : currentLabelObjectList) {
            Rectangle thisLabelObjectBound = CurrentLabelObject.GetBound();

            // Right edges are compared as x + width, so objects of different width end at the same
            // right edge.
            int OffsetX = (firstLabelObjectBound.x + firstLabelObjectBound.width) - (thisLabelObjectBound.x + thisLabelObjectBound.width);

            float Xoffsetmm = Float
                    .parseFloat(String.format(Locale.ROOT, "%.2f", (float) OffsetX / labeldesignBound.width * thiszmlabel.labelwidth));

            CurrentLabelObject.Xposition = CurrentLabelObject.Xposition + Xoffsetmm;
            CurrentLabelObject.startXposition = CurrentLabelObject.startXposition + Xoffsetmm;
            CurrentLabelObject.endXposition = CurrentLabelObject.endXposition + Xoffsetmm;
        }

        labelpanel.repaint();
    }

    // 选中的对象水平居中对齐
    private void SetObjectAlignHMid() {
        currentLabelObjectList = delRFIDobjectFromList();
        if (currentLabelObjectList == null)
            return;

        putinundoStack_clearredo();

        ZMLabelobject firstLabelObject = currentLabelObjectList.get(0);
        Rectangle firstLabelObjectBound = firstLabelObject.GetBound();

        for (ZMLabelobject CurrentLabelObject : currentLabelObjectList) {
            Rectangle thisLabelObjectBound = CurrentLabelObject.GetBound();

            // width/2 is integer division, so for odd widths each centre is truncated and the
            // result can be off by up to one pixel before scaling.
            int OffsetX = (firstLabelObjectBound.x + firstLabelObjectBound.width / 2)
                    - (thisLabelObjectBound.x + thisLabelObjectBound.width / 2);

            float Xoffsetmm = Float
                    .parseFloat(String.format(Locale.ROOT, "%.2f", (float) OffsetX / labeldesignBound.width * thiszmlabel.labelwidth));

            CurrentLabelObject.Xposition = CurrentLabelObject.Xposition + Xoffsetmm;
            CurrentLabelObject.startXposition = CurrentLabelObject.startXposition + Xoffsetmm;
            CurrentLabelObject.endXposition = CurrentLabelObject.endXposition + Xoffsetmm;
        }

        labelpanel.repaint();
    }

    // 选中的对象上对齐
    private void SetObjectAlignTop() {
        currentLabelObjectList = delRFIDobjectFromList();
        if (currentLabelObjectList == null)
            return;

        putinundoStack_clearredo();

        ZMLabelobject firstLabelObject = currentLabelObjectList.get(0);
        Rectangle firstLabelObjectBound = firstLabelObject.GetBound();

        for (ZMLabelobject CurrentLabelObject : currentLabelObjectList) {
            Rectangle thisLabelObjectBound = CurrentLabelObject.GetBound();

            int OffsetY = firstLabelObjectBound.y - thisLabelObjectBound.y;

            // Vertical offsets scale by the board height of 500 and labelheight. They do not use
            // the width ratio.
            float Yoffsetmm = Float.parseFloat(String.format(Locale.ROOT, "%.2f", (float) OffsetY / labeldesignBound.height * thiszmlabel.labelheight));

            CurrentLabelObject.Yposition = CurrentLabelObject.Yposition + Yoffsetmm;
            CurrentLabelObject.startYposition = CurrentLabelObject.startYposition + Yoffsetmm;
            CurrentLabelObject.endYposition = CurrentLabelObject.endYposition + Yoffsetmm;
        }

        labelpanel.repaint();
    }

    // 选中的对象下对齐
    private void SetObjectAlignBottom() {
        currentLabelObjectList = delRFIDobjectFromList();
        if (currentLabelObjectList == null)
            return;

        putinundoStack_clearredo();

        ZMLabelobject firstLabelObject = currentLabelObjectList.get(0);
        Rectangle firstLabelObjectBound = firstLabelObject.GetBound();

        for (ZMLabelobject CurrentLabelObject : currentLabelObjectList) {
            Rectangle thisLabelObjectBound = CurrentLabelObject.GetBound();

            // Bottom edges are compared as y + height.
            int OffsetY = (firstLabelObjectBound.y + firstLabelObjectBound.height)
                    - (thisLabelObjectBound.y + thisLabelObjectBound.height);

            float Yoffsetmm = Float
                    .parseFloat(String.format(Locale.ROOT, "%.2f", (float) OffsetY / labeldesignBound.height * thiszmlabel.labelheight));

            CurrentLabelObject.Yposition = CurrentLabelObject.Yposition + Yoffsetmm;
            CurrentLabelObject.startYposition = CurrentLabelObject.startYposition + Yoffsetmm;
            CurrentLabelObject.endYposition = CurrentLabelObject.endYposition + Yoffsetmm;
        }

        labelpanel.repaint();
    }

    // 选中的对象垂直居中对齐
    private void SetObjectAlignVMid() {
        currentLabelObjectList = delRFIDobjectFromList();
        if (currentLabelObjectList == null)
            return;

        putinundoStack_clearredo();

        ZMLabelobject firstLabelObject = currentLabelObjectList.get(0);
        Rectangle firstLabelObjectBound = firstLabelObject.GetBound();

        for (ZMLabelobject CurrentLabelObject : currentLabelObjectList) {
            Rectangle thisLabelObjectBound = CurrentLabelObject.GetBound();

            // Same truncating half-height as the horizontal centre alignment.
            int OffsetY = (firstLabelObjectBound.y + firstLabelObjectBound.height / 2)
                    - (thisLabelObjectBound.y + thisLabelObjectBound.height / 2);

            float Yoffsetmm = Float
                    .parseFloat(String.format(Locale.ROOT, "%.2f", (float) OffsetY / labeldesignBound.height * thiszmlabel.labelheight));

            CurrentLabelObject.Yposition = CurrentLabelObject.Yposition + Yoffsetmm;
            CurrentLabelObject.startYposition = CurrentLabelObject.startYposition + Yoffsetmm;
            CurrentLabelObject.endYposition = CurrentLabelObject.endYposition + Yoffsetmm;
        }

        labelpanel.repaint();
    }
}
