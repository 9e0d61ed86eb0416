import com.AlraRio.ZMLabel;
import com.AlraRio.ZMLabelobject;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JComboBox;
import javax.swing.JFrame;

/**
 * Main designer window. Object positions are kept in millimetres and drawn in a fixed pixel design
 * area, so every move converts a pixel offset into label millimetres.
 */
public class labelsoftmainForm extends JFrame {

	private mylabelform labelpanel;
	private ZMLabel thiszmlabel = new ZMLabel();
	private List<ZMLabelobject> currentLabelObjectList = new ArrayList<>();
	/**
	 * Pixel size of the design area. Pixel offsets are scaled by labelwidth/750 and
	 * labelheight/500 to get millimetres.
	 */
	private Rectangle labeldesignBound = new Rectangle(0, 0, 750, 500);
	private JComboBox comboBox_textfontsize;

	// 对象水平居中对齐
	private void SetObjectAlignPHMid() {
		// 对齐必须选择多个对象,取消RFID对象
		currentLabelObjectList = delRFIDobjectFromList();
		// A null result from delRFIDobjectFromList ends the call before the undo snapshot, so
		// nothing is recorded.
		if (currentLabelObjectList == null)
			return;
		// The snapshot is taken before any object moves, so undo restores the positions from
		// before alignment.
		putinundoStack_clearredo();
		// 所有对象组合边界
		int Xmin = 0;
		int Ymin = 0;
		int Xmax = 0;
		int Ymax = 0;
		// 参照边界与偏移量,单位像素数
		for (int i = 0; i < currentLabelObjectList.size(); i++) {
			ZMLabelobject CurrentLabelObject = currentLabelObjectList.get(i);
			// RFID objects are skipped here as well, so they never widen the group box.
			if (CurrentLabelObject.objectName.startsWith("rfid"))
				continue;// 跳过Rfid对象
			// 第一个对象
			if (i == 0) {
				// 判断是否是线条或矩形对象
				if (CurrentLabelObject.objectName.startsWith("line") || CurrentLabelObject.objectName.startsWith("rectangle")) {
					// Lines and rectangles are measured by their two end points, which can be in
					// either order, so each axis takes the min and max.
					Xmin = CurrentLabelObject.StartPoint.x < CurrentLabelObject.EndPoint.x ? CurrentLabelObject.StartPoint.x
							: CurrentLabelObject.EndPoint.x;
					Ymin = CurrentLabelObject.StartPoint.y < CurrentLabelObject.EndPoint.y ? CurrentLabelObject.StartPoint.y
							: CurrentLabelObject.EndPoint.y;
					Xmax = CurrentLabelObject.StartPoint.x > CurrentLabelObject.EndPoint.x ? CurrentLabelObject.StartPoint.x
							: CurrentLabelObject.EndPoint.x;
					Ymax = CurrentLabelObject.StartPoint.y > CurrentLabelObject.EndPoint.y ? CurrentLabelObject.StartPoint.y
							: CurrentLabelObject.EndPoint.y;
				} else {
					// Comparing x with x+width also handles a negative width, where the far edge
					// lies left of x.
					Xmin = CurrentLabelObject.Bound.x < CurrentLabelObject.Bound.x + CurrentLabelObject.Bound.width ? CurrentLabelObject.Bound.x
							: CurrentLabelObject.Bound.x + CurrentLabelObject.Bound.width;
					Ymin = CurrentLabelObject.Bound.y < CurrentLabelObject.Bound.y + CurrentLabelObject.Bound.height ? CurrentLabelObject.Bound.y
							: CurrentLabelObject.Bound.y + CurrentLabelObject.Bound.height;
					Xmax = CurrentLabelObject.Bound.x > CurrentLabelObject.Bound.x + CurrentLabelObject.Bound.width ? CurrentLabelObject.Bound.x
							: CurrentLabelObject.Bound.x + CurrentLabelObject.Bound.width;
					Ymax = CurrentLabelObject.Bound.y > CurrentLabelObject.Bound.y + CurrentLabelObject.Bound.height ? CurrentLabelObject.Bound.y
							: CurrentLabelObject.Bound.y + CurrentLabelObject.Bound.height;
				}
				// The first object sets the group box; later objects can only widen it.
				continue;
			}
			// 判断是否是线条或矩形对象
			if (CurrentLabelObject.objectName.startsWith("line") || CurrentLabelObject.objectName.startsWith("rectangle")) {
				int thisXmin = CurrentLabelObject.StartPoint.x < CurrentLabelObject.EndPoint.x ? CurrentLabelObject.StartPoint.x
						: CurrentLabelObject.EndPoint.x;
				int thisYmin = CurrentLabelObject.StartPoint.y < CurrentLabelObject.EndPoint.y ? CurrentLabelObject.StartPoint.y
						: CurrentLabelObject.EndPoint.y;
				int thisXmax = CurrentLabelObject.StartPoint.x > CurrentLabelObject.EndPoint.x ? CurrentLabelObject.StartPoint.x
						: CurrentLabelObject.EndPoint.x;
				int thisYmax = CurrentLabelObject.StartPoint.y > CurrentLabelObject.EndPoint.y ? CurrentLabelObject.StartPoint.y
						: CurrentLabelObject.EndPoint.y;
				if (thisXmin < Xmin)
					Xmin = thisXmin;
				if (thisYmin < Ymin)
					Ymin = thisYmin;
				if (thisXmax > Xmax)
					Xmax = thisXmax;
				if (thisYmax > Ymax)
					Ymax = thisYmax;
				continue;
			}
			int thisXmin = CurrentLabelObject.Bound.x < CurrentLabelObject.Bound.x + CurrentLabelObject.Bound.width ? CurrentLabelObject.Bound.x
					: CurrentLabelObject.Bound.x + CurrentLabelObject.Bound.width;
			int thisYmin = CurrentLabelObject.Bound.y < CurrentLabelObject.Bound.y + CurrentLabelObject.Bound.height ? CurrentLabelObject.Bound.y
					: CurrentLabelObject.Bound.y + CurrentLabelObject.Bound.height;
			int thisXmax = CurrentLabelObject.Bound.x > CurrentLabelObject.Bound.x + CurrentLabelObject.Bound.width ? CurrentLabelObject.Bound.x
					: CurrentLabelObject.Bound.x + CurrentLabelObject.Bound.width;
			int thisYmax = CurrentLabelObject.Bound.y > CurrentLabelObject.Bound.y + CurrentLabelObject.Bound.height ? CurrentLabelObject.Bound.y
					: CurrentLabelObject.Bound.y + CurrentLabelObject.Bound.height;
			if (thisXmin < Xmin)
				Xmin = thisXmin;
			if (thisYmin < Ymin)
				Ymin = thisYmin;
			if (thisXmax > Xmax)
				Xmax = thisXmax;
			if (thisYmax > Ymax)
				Ymax = thisYmax;
		}

		// 对象组居中参照点坐标
		int objectscenterX = Xmin + (Xmax - Xmin) / 2;
		int objectscenterY = Ymin + (Ymax - Ymin) / 2;
		// 与标签设计面板中心的偏移量
		int pagecenterX = labeldesignBound.x + labeldesignBound.width / 2;
		int pagecenterY = labeldesignBound.y + labeldesignBound.height / 2;
		int OffsetX = pagecenterX - objectscenterX;
		int OffsetY = pagecenterY - objectscenterY;
		// 按偏移量(换算为毫米)移动各对象
		for (ZMLabelobject CurrentLabelObject : currentLabelObjectList) {
			// Pixels to millimetres, rounded to two decimals. For example, 75 px on the 750 px
			// area with a 100 mm label gives 10.00 mm.
			float Xoffsetmm = Float.parseFloat(String.format("%.2f", (float) OffsetX / labeldesignBound.width * thiszmlabel.labelwidth));
			// All three X fields shift by the same amount, so point-based and position-based
			// objects move together.
			CurrentLabelObject.Xposition += Xoffsetmm;
			CurrentLabelObject.startXposition += Xoffsetmm;
			CurrentLabelObject.endXposition += Xoffsetmm;
		}
		this.labelpanel.repaint();
	}

	// 对象垂直居中对齐
	private void SetObjectAlignPVMid() {
		// 对齐必须选择多个对象,取消RFID对象
		currentLabelObjectList = delRFIDobjectFromList();
		if (currentLabelObjectList == null)
			return;
		// Same rules as the horizontal case, using the vertical edges and the label height.
		putinundoStack_clearredo();
		// 所有对象组合边界
		int Xmin = 0;
		int Ymin = 0;
		int Xmax = 0;
		int Ymax = 0;
		// 参照边界与偏移量,单位像素数
		for (int i = 0; i < currentLabelObjectList.size(); i++) {
			ZMLabelobject CurrentLabelObject = currentLabelObjectList.get(i);
			if (CurrentLabelObject.objectName.startsWith("rfid"))
				continue;// 跳过Rfid对象
			// 第一个对象
			if (i == 0) {
				// 判断是否是线条或矩形对象
				if (CurrentLabelObject.objectName.startsWith("line") || CurrentLabelObject.objectName.startsWith("rectangle")) {
					Xmin = CurrentLabelObject.StartPoint.x < CurrentLabelObject.EndPoint.x ? CurrentLabelObject.StartPoint.x
							: CurrentLabelObject.EndPoint.x;
					Ymin = CurrentLabelObject.StartPoint.y < CurrentLabelObject.EndPoint.y ? CurrentLabelObject.StartPoint.y
							: CurrentLabelObject.EndPoint.y;
					Xmax = CurrentLabelObject.StartPoint.x > CurrentLabelObject.EndPoint.x ? CurrentLabelObject.StartPoint.x
							: CurrentLabelObject.EndPoint.x;
					Ymax = CurrentLabelObject.StartPoint.y > CurrentLabelObject.EndPoint.y ? CurrentLabelObject.StartPoint.y
							: CurrentLabelObject.EndPoint.y;
				} else {
					Xmin = CurrentLabelObject.Bound.x < CurrentLabelObject.Bound.x + CurrentLabelObject.Bound.width ? CurrentLabelObject.Bound.x
							: CurrentLabelObject.Bound.x + CurrentLabelObject.Bound.width;
					Ymin = CurrentLabelObject.Bound.y < CurrentLabelObject.Bound.y + CurrentLabelObject.Bound.height ? CurrentLabelObject.Bound.y
							: CurrentLabelObject.Bound.y + CurrentLabelObject.Bound.height;
					Xmax = CurrentLabelObject.Bound.x > CurrentLabelObject.Bound.x + CurrentLabelObject.Bound.width ? CurrentLabelObject.Bound.x
							: CurrentLabelObject.Bound.x + CurrentLabelObject.Bound.width;
					Ymax = CurrentLabelObject.Bound.y > CurrentLabelObject.Bound.y + CurrentLabelObject.Bound.height ? CurrentLabelObject.Bound.y
							: CurrentLabelObject.Bound.y + CurrentLabelObject.Bound.height;
				}
				continue;
			}
			// 判断是否是线条或矩形对象
			if (CurrentLabelObject.objectName.startsWith("line") || CurrentLabelObject.objectName.startsWith("rectangle")) {
				int thisXmin = CurrentLabelObject.StartPoint.x < CurrentLabelObject.EndPoint.x ? CurrentLabelObject.StartPoint.x
						: CurrentLabelObject.EndPoint.x;
				int thisYmin = CurrentLabelObject.StartPoint.y < CurrentLabelObject.EndPoint.y ? CurrentLabelObject.StartPoint.y
						: CurrentLabelObject.EndPoint.y;
				int thisXmax = CurrentLabelObject.StartPoint.x > CurrentLabelObject.EndPoint.x ? CurrentLabelObject.StartPoint.x
						: CurrentLabelObject.EndPoint.x;
				int thisYmax = CurrentLabelObject.StartPoint.y > CurrentLabelObject.EndPoint.y ? CurrentLabelObject.StartPoint.y
						: CurrentLabelObject.EndPoint.y;
				if (thisXmin < Xmin)
					Xmin = thisXmin;
				if (thisYmin < Ymin)
					Ymin = thisYmin;
				if (thisXmax > Xmax)
					Xmax = thisXmax;
				if (thisYmax > Ymax)
					Ymax = thisYmax;
				continue;
			}
			int thisXmin = CurrentLabelObject.Bound.x < CurrentLabelObject.Bound.x + CurrentLabelObject.Bound.width ? CurrentLabelObject.Bound.x
					: CurrentLabelObject.Bound.x + CurrentLabelObject.Bound.width;
			int thisYmin = CurrentLabelObject.Bound.y < CurrentLabelObject.Bound.y + CurrentLabelObject.Bound.height ? CurrentLabelObject.Bound.y
					: CurrentLabelObject.Bound.y + CurrentLabelObject.Bound.height;
			int thisXmax = CurrentLabelObject.Bound.x > CurrentLabelObject.Bound.x + CurrentLabelObject.Bound.width ? CurrentLabelObject.Bound.x
					: CurrentLabelObject.Bound.x + CurrentLabelObject.Bound.width;
			int thisYmax = CurrentLabelObject.Bound.y > CurrentLabelObject.Bound.y + CurrentLabelObject.Bound.height ? CurrentLabelObject.Bound.y
					: CurrentLabelObject.Bound.y + CurrentLabelObject.Bound.height;
			if (thisXmin < Xmin)
				Xmin = thisXmin;
			if (thisYmin < Ymin)
				Ymin = thisYmin;
			if (thisXmax > Xmax)
				Xmax = thisXmax;
			if (thisYmax > Ymax)
				Ymax = thisYmax;
		}

		// 对象组居中参照点坐标
		int objectscenterX = Xmin + (Xmax - Xmin) / 2;
		int objectscenterY = Ymin + (Ymax - Ymin) / 2;
		// 与标签设计面板中心的偏移量
		int pagecenterX = labeldesignBound.x + labeldesignBound.width / 2;
		int pagecenterY = labeldesignBound.y + labeldesignBound.height / 2;
		int OffsetX = pagecenterX - objectscenterX;
		int OffsetY = pagecenterY - objectscenterY;
		// 按偏移量(换算为毫米)移动各对象
		for (ZMLabelobject CurrentLabelObject : currentLabelObjectList) {
			// Pixels to millimetres on the vertical axis. For example, 50 px on the 500 px area
			// with a 60 mm label gives 6.00 mm.
			float Yoffsetmm = Float.parseFloat(String.format("%.2f", (float) OffsetY / labeldesignBound.height * thiszmlabel.labelheight));
			CurrentLabelObject.Yposition += Yoffsetmm;
			CurrentLabelObject.startYposition += Yoffsetmm;
			CurrentLabelObject.endYposition += Yoffsetmm;
		}
		this.labelpanel.repaint();
	}

	// 对象水平分散排列
	private void SetObjectAlignH() {
		// 分散排列必须选择多个对象
		currentLabelObjectList = delRFIDobjectFromList();
		if (currentLabelObjectList == null)
			return;
		// With fewer than three objects the two outer objects fix the whole span and nothing is
		// left to spread.
		if (currentLabelObjectList.size() < 3)
			return;// 小于3个对象，不需要分散排列
		putinundoStack_clearredo();
		// 最左边的对象
		ZMLabelobject LeftLabelObject = null;
		ZMLabelobject RightLabelObject = null;
		int LeftRightObjectGap = 0;
		for (ZMLabelobject CurrentLabelObject : currentLabelObjectList) {
			if (LeftLabelObject == null) {
				LeftLabelObject = CurrentLabelObject;
				continue;
			}
			Rectangle thisLabelObjectBound = CurrentLabelObject.GetBound();
			Rectangle leftLabelObjectBound = LeftLabelObject.GetBound();
			// The comparison is strict, so on a tie the object met first stays the leftmost.
			if (thisLabelObjectBound.x < leftLabelObjectBound.x)
				LeftLabelObject = CurrentLabelObject;
		}
		// 最右边的对象
		for (ZMLabelobject CurrentLabelObject : currentLabelObjectList) {
			if (RightLabelObject == null) {
				RightLabelObject = CurrentLabelObject;
				continue;
			}
			Rectangle thisLabelObjectBound = CurrentLabelObject.GetBound();
			Rectangle rightLabelObjectBound = RightLabelObject.GetBound();
			// The rightmost object is chosen by its right edge (x+width), not by x.
			if ((rightLabelObjectBound.x + rightLabelObjectBound.width) < (thisLabelObjectBound.x + thisLabelObjectBound.width))
				RightLabelObject = CurrentLabelObject;
		}
		// 左右两个对象间的空间
		Rectangle theLeftLabelObjectBound = LeftLabelObject.GetBound();
		Rectangle theRightLabelObjectBound = RightLabelObject.GetBound();
		// Span from the left edge of the leftmost object to the right edge of the rightmost.
		LeftRightObjectGap = (theRightLabelObjectBound.x + theRightLabelObjectBound.width) - theLeftLabelObjectBound.x;
		// If the span minus the rightmost width is under 10 px, positions stay unchanged. The undo
		// entry has already been pushed.
		if (LeftRightObjectGap - theRightLabelObjectBound.width < 10)
			return;// 间隔太小，不用排列
		// 所有对象的宽度之和
		int OtherObjectWidth = 0;
		// 便于从左到右排序
		List<ZMLabelobject> LabelObjectListLeftSorted = new ArrayList<>();
		// Insertion by x. An equal x is placed after the existing entries, so ties keep list
		// order. The widths of all objects are summed on the way.
		for (ZMLabelobject CurrentLabelObject : currentLabelObjectList) {
			Rectangle thisLabelObjectBound = CurrentLabelObject.GetBound();
			// 累加对象宽度
			OtherObjectWidth += thisLabelObjectBound.width;
			if (LabelObjectListLeftSorted.size() == 0) {
				LabelObjectListLeftSorted.add(CurrentLabelObject);
				continue;
			}
			// 寻找位置
			int cindex = 0;
			for (ZMLabelobject CurrentSortedLabelObject : LabelObjectListLeftSorted) {
				Rectangle thisSortedLabelObjectBound = CurrentSortedLabelObject.GetBound();
				if (thisLabelObjectBound.x < thisSortedLabelObjectBound.x)
					break;
				cindex++;
			}
			if (cindex < LabelObjectListLeftSorted.size())
				LabelObjectListLeftSorted.add(cindex, CurrentLabelObject);
			else
				LabelObjectListLeftSorted.add(CurrentLabelObject);
		}
		// 等间隔
		float ObjectGapf = (float) (LeftRightObjectGap - OtherObjectWidth) * 1.0f / (LabelObjectListLeftSorted.size() - 1);
		// Adding 0.5 rounds a positive gap half up. A negative gap is truncated toward zero, so
		// -2.5 becomes -2.
		int ObjectGap = (int) (ObjectGapf + 0.5f);
		int Xlocation = 0;// 用来累加对象宽度和间隔
		// 排列第一个之后的对象
		for (int i = 1; i < LabelObjectListLeftSorted.size(); i++) {
			Rectangle previousLabelObjectBound = LabelObjectListLeftSorted.get(i - 1).GetBound();
			Rectangle thisLabelObjectBound = LabelObjectListLeftSorted.get(i).GetBound();
			// 当前对象的位置
			Xlocation += previousLabelObjectBound.width + ObjectGap;
			// 与现在位置的偏移量
			int OffsetX = (LeftLabelObject.GetBound().x + Xlocation) - thisLabelObjectBound.x;
			// 按偏移量(换算为毫米)水平移动对象
			float Xoffsetmm = Float.parseFloat(String.format("%.2f", (float) OffsetX / labeldesignBound.width * thiszmlabel.labelwidth));
			LabelObjectListLeftSorted.get(i).Xposition += Xoffsetmm;
			LabelObjectListLeftSorted.get(i).startXposition += Xoffsetmm;
			LabelObjectListLeftSorted.get(i).endXposition += Xoffsetmm;
		}
		this.labelpanel.repaint();
	}

	// 对象垂直分散排列
	private void SetObjectAlignV() {
		// 分散排列必须选择多个对象
		currentLabelObjectList = delRFIDobjectFromList();
		// Same steps as the horizontal spread, using y, height and the label height.
		if (currentLabelObjectList == null)
			return;
		if (currentLabelObjectList.size() < 3)
			return;// 小于3个对象，不需要分散排列
		putinundoStack_clearredo();
		// 最上边的对象
		ZMLabelobject TopLabelObject = null;
		ZMLabelobject BottomLabelObject = null;
		int TopBottomObjectGap = 0;
		for (ZMLabelobject CurrentLabelObject : currentLabelObjectList) {
			if (TopLabelObject == null) {
				TopLabelObject = CurrentLabelObject;
				continue;
			}
			Rectangle thisLabelObjectBound = CurrentLabelObject.GetBound();
			Rectangle topLabelObjectBound = TopLabelObject.GetBound();
			if (thisLabelObjectBound.y < topLabelObjectBound.y)
				TopLabelObject = CurrentLabelObject;
		}
		// 最下边的对象
		for (ZMLabelobject CurrentLabelObject : currentLabelObjectList) {
			if (BottomLabelObject == null) {
				BottomLabelObject = CurrentLabelObject;
				continue;
			}
			Rectangle thisLabelObjectBound = CurrentLabelObject.GetBound();
			Rectangle bottomLabelObjectBound = BottomLabelObject.GetBound();
			if ((bottomLabelObjectBound.y + bottomLabelObjectBound.height) < (thisLabelObjectBound.y + thisLabelObjectBound.height))
				BottomLabelObject = CurrentLabelObject;
		}
		// 上下两个对象间的空间
		Rectangle theTopLabelObjectBound = TopLabelObject.GetBound();
		Rectangle theBottomLabelObjectBound = BottomLabelObject.GetBound();
		TopBottomObjectGap = (theBottomLabelObjectBound.y + theBottomLabelObjectBound.height) - theTopLabelObjectBound.y;
		// If the span minus the bottom object's height is under 10 px, positions stay unchanged.
		if (TopBottomObjectGap - theBottomLabelObjectBound.height < 10)
			return;// 间隔太小，不用排列
		// 所有对象的高度之和
		int OtherObjectHeight = 0;
		// 便于从上到下排序
		List<ZMLabelobject> LabelObjectListTopSorted = new ArrayList<>();
		// Insertion by y. Ties keep list order because only a strictly smaller y inserts earlier.
		for (ZMLabelobject CurrentLabelObject : currentLabelObjectList) {
			Rectangle thisLabelObjectBound = CurrentLabelObject.GetBound();
			// 累加对象高度
			OtherObjectHeight += thisLabelObjectBound.height;
			if (LabelObjectListTopSorted.size() == 0) {
				LabelObjectListTopSorted.add(CurrentLabelObject);
				continue;
			}
			// 寻找位置
			int cindex = 0;
			for (ZMLabelobject CurrentSortedLabelObject : LabelObjectListTopSorted) {
				Rectangle thisSortedLabelObjectBound = CurrentSortedLabelObject.GetBound();
				if (thisLabelObjectBound.y < thisSortedLabelObjectBound.y)
					break;
				cindex++;
			}
			if (cindex < LabelObjectListTopSorted.size())
				LabelObjectListTopSorted.add(cindex, CurrentLabelObject);
			else
				LabelObjectListTopSorted.add(CurrentLabelObject);
		}
		// 等间隔
		float ObjectGapf = (float) (TopBottomObjectGap - OtherObjectHeight) * 1.0f / (LabelObjectListTopSorted.size() - 1);
		int ObjectGap = (int) (ObjectGapf + 0.5f);
		int Ylocation = 0;// 用来累加对象高度和间隔
		// 排列第一个之后的对象
		for (int i = 1; i < LabelObjectListTopSorted.size(); i++) {
			Rectangle previousLabelObjectBound = LabelObjectListTopSorted.get(i - 1).GetBound();
			Rectangle thisLabelObjectBound = LabelObjectListTopSorted.get(i).GetBound();
			// 当前对象的位置
			Ylocation += previousLabelObjectBound.height + ObjectGap;
			// 与现在位置的偏移量
			int OffsetY = (TopLabelObject.GetBound().y + Ylocation) - thisLabelObjectBound.y;
			// 按偏移量(换算为毫米)垂直移动对象
			float Yoffsetmm = Float.parseFloat(String.format("%.2f", (float) OffsetY / labeldesignBound.height * thiszmlabel.labelheight));
			LabelObjectListTopSorted.get(i).Yposition += Yoffsetmm;
			LabelObjectListTopSorted.get(i).startYposition += Yoffsetmm;
			LabelObjectListTopSorted.get(i).endYposition += Yoffsetmm;
		}
		this.labelpanel.repaint();
	}

	/**
	 * Applies the chosen size to every object in the current list. The text is parsed before the
	 * first assignment, so a non-numeric or null selection throws at once, leaves every object
	 * unchanged and is swallowed without a message.
	 */
	private void comboBox_textfontsizeItemStateChanged(ItemEvent e) {
		try {
			for (ZMLabelobject CurrentLabelObject : currentLabelObjectList) {
				CurrentLabelObject.fontsize = Float.parseFloat(comboBox_textfontsize.getSelectedItem().toString());
			}
			this.labelpanel.repaint();
		} catch (Exception excepttextsize) {
		}
	}
}
