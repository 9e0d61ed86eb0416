/*
 * Edits the geometry and flags of one label object, held in the public fields of a ZMLabelobject,
 * through a modal dialog. The constructor builds the controls and keeps the object. When the
 * dialog first opens, thisWindowOpened copies the start and end points into fields, shows the
 * absolute width, height and straight length, and enables only the controls that suit a line or a
 * rectangle. OK runs okButtonMouseClicked, which checks and parses the text boxes, rebuilds the
 * end point from the start point, the entered size and the direction saved at open time, writes
 * everything back into the same object and disposes the dialog. Cancel or the close button
 * disposes it and leaves the object untouched.
 */
import com.AlraRio.ZMLabelobject;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Locale;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.WindowConstants;
import javax.swing.border.EmptyBorder;

/**
 * 标签边框对象的线条属性设置窗口
 */
public class LinePropertyDialog extends JDialog {
	/**
	 * The object being edited. It is read when the window opens and written in place only after a
	 * successful OK, so the caller sees the result on the same instance it passed in.
	 */
	private ZMLabelobject thisLineRectObject;

	/**
	 * Working copies of the two points. The end values are filled at open time.
	 * okButtonMouseClicked keeps them unchanged for a line whose lineclass is neither 1 nor 2, so
	 * these fields carry state from the open handler to the OK handler.
	 */
	private float startXposition;
	private float startYposition;
	private float endXposition;
	private float endYposition;
	/**
	 * Both are parsed from their boxes on OK. Each must be above zero before anything is saved.
	 */
	private float lineWidth;
	private float lineLength;
	/**
	 * Signed extents (end minus start), captured at open time and never overwritten. Their signs
	 * record which way the shape points, and the recomputed end point follows that direction.
	 */
	private float rectWidth_source;
	private float rectHeight_source;
	/**
	 * Unsigned width and height as typed by the user. Together with the signs of the _source
	 * fields, they decide the new end point.
	 */
	private float rectWidth;
	private float rectHeight;
	/**
	 * Parsed from the corner radius box on OK. Non-numeric text there stops the save like any
	 * other box.
	 */
	private float cornerRadius;




	/**
	 * Builds the controls first and only then stores the object. This order works because the
	 * window-opened listener, which is the first reader of the object, fires when the dialog is
	 * shown, not while it is being constructed.
	 */
	public LinePropertyDialog(Window owner, ZMLabelobject currentObject) {
		super(owner);
		initComponents();

		thisLineRectObject = currentObject;
	}

	/**
	 * Runs the first time the dialog is made visible, so it always precedes any OK click. The OK
	 * handler relies on the end point and signed extents stored here. Every number is formatted
	 * with Locale.ROOT, so the decimal separator is a dot that Float.parseFloat reads back on OK.
	 */
	private void thisWindowOpened(WindowEvent e) {				//窗口创建时，对文本框进行赋值
		startXposition = thisLineRectObject.startXposition;
		startYposition = thisLineRectObject.startYposition;
		endXposition = thisLineRectObject.endXposition;
		endYposition = thisLineRectObject.endYposition;
		// Example: start (10,5) and end (4,5) give extents -6 and 0. The boxes then show width
		// 6.00, height 0.00 and length 6.00. The minus sign survives only in these fields and in
		// the end point.
		rectWidth_source = endXposition-startXposition;
		rectHeight_source = endYposition-startYposition;
		startX_textBox.setText(String.format(Locale.ROOT, "%.2f", thisLineRectObject.startXposition));	//起始点水平位置
		startY_textBox.setText(String.format(Locale.ROOT, "%.2f", thisLineRectObject.startYposition));	//起始点垂直位置
		
		float rectWidthAbs = Math.abs(rectWidth_source);
		float rectHeightAbs = Math.abs(rectHeight_source);
		// A local double, separate from the lineLength field, holding the straight distance
		// between the points. For example, extents 3 and -4 give sqrt(9+16) = 5.00.
		double lineLength = Math.sqrt(rectWidthAbs*rectWidthAbs+rectHeightAbs*rectHeightAbs);
		lineLength_textBox.setText(String.format(Locale.ROOT, "%.2f", lineLength));
		RectWidth_textBox.setText(String.format(Locale.ROOT, "%.2f", rectWidthAbs));
		RectHeight_textBox.setText(String.format(Locale.ROOT, "%.2f", rectHeightAbs));

		lineWidth_textBox.setText(String.format(Locale.ROOT, "%.2f", thisLineRectObject.lineWidth));	//线宽
		// Both combos select by stored index. lineDashStyle must lie in 0..4 and rectangleclass in
		// 0..2 to match the entries, or JComboBox.setSelectedIndex throws
		// IllegalArgumentException. An index of -1 clears the selection.
		lineStyle_comboBox.setSelectedIndex(thisLineRectObject.lineDashStyle);			//线型

		rectangleClass_comboBox.setSelectedIndex(thisLineRectObject.rectangleclass);
		fillRectangle_checkBox.setSelected(thisLineRectObject.fillRectangle);			//填充

		disallowprint_checkBox.setSelected(thisLineRectObject.disallowprint);			//不可打印
		disallowdrag_checkBox.setSelected(thisLineRectObject.disallowdrag);				//不可拖动

		// Objects whose name begins with "line" get the line controls. Any other name is treated
		// as a rectangle, and only the length box is locked. Locked boxes still hold the text set
		// above, and OK still validates and parses them.
		if (thisLineRectObject.objectName.startsWith("line")) {
			// For lineclass 3, every geometry control is locked, leaving line width and the two
			// flags editable. On OK the start point is re-read from its locked boxes, so it comes
			// back rounded to two decimals, while the end point is kept exactly as loaded.
			if (thisLineRectObject.lineclass == 3) {
				startX_textBox.setEnabled(false);
				startY_textBox.setEnabled(false);
				lineLength_textBox.setEnabled(false);
				lineStyle_comboBox.setEnabled(false);
				RectWidth_textBox.setEnabled(false);
				RectHeight_textBox.setEnabled(false);
				rectangleClass_comboBox.setEnabled(false);
				fillRectangle_checkBox.setEnabled(false);
			}else {
				// Other lines keep start, length, width and dash style editable. Rectangle size,
				// shape and fill are locked.
				RectWidth_textBox.setEnabled(false);
				RectHeight_textBox.setEnabled(false);
				rectangleClass_comboBox.setEnabled(false);
				fillRectangle_checkBox.setEnabled(false);
			}
		}else {
			lineLength_textBox.setEnabled(false);
		}
	}

	/**
	 * Validates in three stages inside one try. First, every text box must be non-empty. Then
	 * every box must parse as a float. Finally, length and line width must be above zero, and
	 * rectangle width and height must be zero or more. The first failure shows a message, focuses
	 * the offending box where it can take focus, and returns with the object unchanged and the
	 * dialog still open.
	 */
	private void okButtonMouseClicked(MouseEvent e) {
		try {
			// Empty checks also cover disabled boxes, which pass because thisWindowOpened or the
			// initial texts filled them. Text made only of spaces is not empty here, but
			// Float.parseFloat trims it to nothing and fails below.
			if (startX_textBox.getText().length() == 0) {
				JOptionPane.showMessageDialog(this, "参数不能为空！", "Error", JOptionPane.ERROR_MESSAGE);
				startX_textBox.requestFocus();
				return;
			}

			if (startY_textBox.getText().length() == 0) {
				JOptionPane.showMessageDialog(this, "参数不能为空！", "Error", JOptionPane.ERROR_MESSAGE);
				startY_textBox.requestFocus();
				return;
			}

			if (lineLength_textBox.getText().length() == 0) {
				JOptionPane.showMessageDialog(this, "参数不能为空！", "Error", JOptionPane.ERROR_MESSAGE);
				lineLength_textBox.requestFocus();
				return;
			}

			if (lineWidth_textBox.getText().length() == 0) {
				JOptionPane.showMessageDialog(this, "参数不能为空！", "Error", JOptionPane.ERROR_MESSAGE);
				lineWidth_textBox.requestFocus();
				return;
			}

			if (RectWidth_textBox.getText().length() == 0) {
				JOptionPane.showMessageDialog(this, "参数不能为空！", "Error", JOptionPane.ERROR_MESSAGE);
				RectWidth_textBox.requestFocus();
				return;
			}

			if (RectHeight_textBox.getText().length() == 0) {
				JOptionPane.showMessageDialog(this, "参数不能为空！", "Error", JOptionPane.ERROR_MESSAGE);
				RectHeight_textBox.requestFocus();
				return;
			}

			if (cornerRadius_textBox.getText().length() == 0) {
				JOptionPane.showMessageDialog(this, "参数不能为空！", "Error", JOptionPane.ERROR_MESSAGE);
				cornerRadius_textBox.requestFocus();
				return;
			}

			// Float.parseFloat throws NumberFormatException on text such as "1,5" or "abc", and
			// the catch below shows its message. Fields parsed before the failing box are already
			// overwritten. That is harmless because the object is only written after every check.
			startXposition = Float.parseFloat(startX_textBox.getText());
			startYposition = Float.parseFloat(startY_textBox.getText());
			lineLength = Float.parseFloat(lineLength_textBox.getText());
			lineWidth = Float.parseFloat(lineWidth_textBox.getText());
			rectWidth = Float.parseFloat(RectWidth_textBox.getText());
			rectHeight = Float.parseFloat(RectHeight_textBox.getText());
			cornerRadius = Float.parseFloat(cornerRadius_textBox.getText());

			// Any object whose loaded points coincide shows 0.00 in this box, whether locked or
			// not, and fails this check. For rectangles this box is locked and still holds the
			// diagonal shown at open time.
			if (lineLength <= 0) {
				JOptionPane.showMessageDialog(this, "数值不能小于等于0！", "Error", JOptionPane.ERROR_MESSAGE);
				lineLength_textBox.requestFocus();
				return;
			}

			if (lineWidth <= 0) {
				JOptionPane.showMessageDialog(this, "数值不能小于等于0！", "Error", JOptionPane.ERROR_MESSAGE);
				lineWidth_textBox.requestFocus();
				return;
			}


			// Zero is accepted for rectangle width and height; only negative values are rejected.
			// The direction of the result comes from the original extents, never from the sign of
			// the entry.
			if (rectWidth < 0) {
				JOptionPane.showMessageDialog(this, "数值不能小于等于0！", "Error", JOptionPane.ERROR_MESSAGE);
				RectWidth_textBox.requestFocus();
				return;
			}

			if (rectHeight < 0) {
				JOptionPane.showMessageDialog(this, "数值不能小于等于0！", "Error", JOptionPane.ERROR_MESSAGE);
				RectHeight_textBox.requestFocus();
				return;
			}

		} catch (Exception ex) {
			// Reached on a parse error. The message text shown is the exception's own message.
			JOptionPane.showMessageDialog(this, ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
			return;
		}

		//按原有方向重新计算终点位置
		if (thisLineRectObject.objectName.startsWith("line")) {
			// lineclass 1 moves only along X, and the end keeps the start's Y. Example: start
			// (2,3), original width -5 and length 8 give end (2-8, 3) = (-6, 3). A zero original
			// width counts as negative here, so the end goes toward smaller X.
			if (thisLineRectObject.lineclass == 1) {
				if (rectWidth_source > 0) {
					endXposition = startXposition+lineLength;
				}else {
					endXposition = startXposition-lineLength;
				}
				endYposition = startYposition;
			}else if(thisLineRectObject.lineclass == 2) {
				// lineclass 2 does the same along Y. The end keeps the start's X and moves by the
				// length, with a zero original height taken as negative.
				if (rectHeight_source > 0) {
					endYposition = startYposition+lineLength;
				}else {
					endYposition = startYposition-lineLength;
				}
				endXposition = startXposition;
			}
		}else {
			// Each sign pair keeps the quadrant the shape had; a zero extent counts as positive.
			// For example, original extents -3 and 4 with width 6 and height 2 entered at start
			// (5,5) give end (5-6, 5+2) = (-1, 7).
			if (rectWidth_source >= 0 && rectHeight_source >= 0) {
				endXposition = startXposition+rectWidth;
				endYposition = startYposition+rectHeight;
			}else if (rectWidth_source >= 0 && rectHeight_source < 0) {
				endXposition = startXposition+rectWidth;
				endYposition = startYposition-rectHeight;
			}else if (rectWidth_source < 0 && rectHeight_source >= 0) {
				endXposition = startXposition-rectWidth;
				endYposition = startYposition+rectHeight;
			}else if (rectWidth_source < 0 && rectHeight_source < 0) {
				endXposition = startXposition-rectWidth;
				endYposition = startYposition-rectHeight;
			}
		}

		// Writes back only after all checks passed, so a failed OK never leaves the object partly
		// updated. Combo indices and check states are copied even when their controls are
		// disabled, which stores the values loaded at open time.
		thisLineRectObject.startXposition = startXposition;
		thisLineRectObject.startYposition = startYposition;
		thisLineRectObject.endXposition = endXposition;
		thisLineRectObject.endYposition = endYposition;
		thisLineRectObject.lineWidth = lineWidth;
		thisLineRectObject.lineDashStyle = lineStyle_comboBox.getSelectedIndex();
		thisLineRectObject.rectangleclass = rectangleClass_comboBox.getSelectedIndex();
		thisLineRectObject.fillRectangle = fillRectangle_checkBox.isSelected();
		thisLineRectObject.disallowprint = disallowprint_checkBox.isSelected();
		thisLineRectObject.disallowdrag = disallowdrag_checkBox.isSelected();
		
		// Disposing ends the modal loop, so the code that showed the dialog resumes and can read
		// the updated object.
		dispose();
	}

	/**
	 * Disposes without writing anything. The title bar close button does the same through
	 * DISPOSE_ON_CLOSE.
	 */
	private void cancelButtonMouseClicked(MouseEvent e) {
		dispose();
	}

	/**
	 * Creates every control, sets its initial text, and arranges the panels. It also wires the
	 * window and button listeners that drive the two handlers above. Texts and layouts are set
	 * before pack, so the computed preferred sizes include them.
	 */
	private void initComponents() {
		// JFormDesigner - Component initialization - DO NOT MODIFY  //GEN-BEGIN:initComponents
		dialogPane = new JPanel();
		contentPanel = new JPanel();
		panel1 = new JPanel();
		label1 = new JLabel();
		label20 = new JLabel();
		startX_textBox = new JTextField();
		label21 = new JLabel();
		label22 = new JLabel();
		startY_textBox = new JTextField();
		label23 = new JLabel();
		panel2 = new JPanel();
		label2 = new JLabel();
		label24 = new JLabel();
		lineLength_textBox = new JTextField();
		label25 = new JLabel();
		label26 = new JLabel();
		lineWidth_textBox = new JTextField();
		label27 = new JLabel();
		label10 = new JLabel();
		lineStyle_comboBox = new JComboBox<>();
		panel3 = new JPanel();
		label3 = new JLabel();
		label28 = new JLabel();
		RectWidth_textBox = new JTextField();
		label29 = new JLabel();
		label30 = new JLabel();
		RectHeight_textBox = new JTextField();
		label31 = new JLabel();
		label11 = new JLabel();
		rectangleClass_comboBox = new JComboBox<>();
		fillRectangle_checkBox = new JCheckBox();
		label32 = new JLabel();
		cornerRadius_textBox = new JTextField();
		label33 = new JLabel();
		panel4 = new JPanel();
		label4 = new JLabel();
		disallowprint_checkBox = new JCheckBox();
		disallowdrag_checkBox = new JCheckBox();
		buttonBar = new JPanel();
		okButton = new JButton();
		cancelButton = new JButton();

		//======== this ========
		setTitle("Line Property");
		// Modal, so setVisible(true) blocks the caller until dispose runs. That is how the caller
		// knows editing has finished.
		setModal(true);
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		// windowOpened is delivered only the first time the dialog becomes visible, so the
		// object's values are loaded once per dialog instance.
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowOpened(WindowEvent e) {
				thisWindowOpened(e);
			}
		});
		Container contentPane = getContentPane();
		contentPane.setLayout(new BorderLayout());

		//======== dialogPane ========
		{
			// Leaves a 12-pixel margin on all four sides of the content and buttons.
			dialogPane.setBorder(new EmptyBorder(12, 12, 12, 12));
			dialogPane.setLayout(new BorderLayout());

			//======== contentPanel ========
			{

				//======== panel1 ========
				{

					//---- label1 ----
					label1.setText("\u8d77\u59cb\u4f4d\u7f6e\uff1a");

					//---- label20 ----
					label20.setText("\u6c34\u5e73\u4f4d\u7f6e(X)\uff1a");

					//---- startX_textBox ----
					startX_textBox.setText("1.00");

					//---- label21 ----
					label21.setText("mm");

					//---- label22 ----
					label22.setText("\u5782\u76f4\u4f4d\u7f6e(Y)\uff1a");

					//---- startY_textBox ----
					startY_textBox.setText("1.00");

					//---- label23 ----
					label23.setText("mm");

					// Lays out the start position row: a heading above, then the X and Y boxes at
					// a fixed 108 pixels, each followed by its mm label. Labels sit 6 pixels lower
					// to line up with the box text.
					GroupLayout panel1Layout = new GroupLayout(panel1);
					panel1.setLayout(panel1Layout);
					panel1Layout.setHorizontalGroup(
						panel1Layout.createParallelGroup()
							.addGroup(panel1Layout.createSequentialGroup()
								.addContainerGap()
								.addComponent(label1)
								.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
							.addGroup(GroupLayout.Alignment.TRAILING, panel1Layout.createSequentialGroup()
								.addContainerGap(26, Short.MAX_VALUE)
								.addComponent(label20)
								.addGap(18, 18, 18)
								.addComponent(startX_textBox, GroupLayout.PREFERRED_SIZE, 108, GroupLayout.PREFERRED_SIZE)
								.addGap(6, 6, 6)
								.addComponent(label21)
								.addGap(51, 51, 51)
								.addComponent(label22)
								.addGap(18, 18, 18)
								.addComponent(startY_textBox, GroupLayout.PREFERRED_SIZE, 108, GroupLayout.PREFERRED_SIZE)
								.addGap(6, 6, 6)
								.addComponent(label23)
								.addContainerGap())
					);
					panel1Layout.setVerticalGroup(
						panel1Layout.createParallelGroup()
							.addGroup(panel1Layout.createSequentialGroup()
								.addContainerGap()
								.addComponent(label1)
								.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
								.addGroup(panel1Layout.createParallelGroup()
									.addComponent(startX_textBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
									.addComponent(startY_textBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
									.addGroup(panel1Layout.createSequentialGroup()
										.addGap(6, 6, 6)
										.addGroup(panel1Layout.createParallelGroup()
											.addComponent(label20)
											.addComponent(label21)
											.addComponent(label22)
											.addComponent(label23))))
								.addContainerGap(18, Short.MAX_VALUE))
					);
				}

				//======== panel2 ========
				{

					//---- label2 ----
					label2.setText("\u7ebf\u6761\u5c5e\u6027\uff1a");

					//---- label24 ----
					label24.setText("\u957f\u5ea6\uff1a");

					//---- lineLength_textBox ----
					lineLength_textBox.setText("10.00");

					//---- label25 ----
					label25.setText("mm");

					//---- label26 ----
					label26.setText("\u7ebf\u5bbd\uff1a");

					//---- lineWidth_textBox ----
					lineWidth_textBox.setText("0.40");

					//---- label27 ----
					label27.setText("mm");

					//---- label10 ----
					label10.setText("\u7ebf\u5f62\uff1a");

					//---- lineStyle_comboBox ----
					lineStyle_comboBox.setModel(new DefaultComboBoxModel<>(new String[] {
						"\u5b9e\u7ebf",
						"\u7834\u6298\u865a\u7ebf",
						"\u7834\u6298\u70b9\u865a\u7ebf",
						"\u7834\u6298\u70b9\u70b9\u865a\u7ebf",
						"\u70b9\u865a\u7ebf"
					}));

					// Lays out the line row: the length box and dash style combo share a
					// stretchable column, and the line width box is fixed at 108 pixels on the
					// right.
					GroupLayout panel2Layout = new GroupLayout(panel2);
					panel2.setLayout(panel2Layout);
					panel2Layout.setHorizontalGroup(
						panel2Layout.createParallelGroup()
							.addGroup(panel2Layout.createSequentialGroup()
								.addContainerGap()
								.addGroup(panel2Layout.createParallelGroup()
									.addGroup(panel2Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
										.addComponent(label24)
										.addComponent(label2))
									.addGroup(panel2Layout.createSequentialGroup()
										.addGap(24, 24, 24)
										.addComponent(label10)))
								.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.addGroup(panel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
									.addComponent(lineLength_textBox, GroupLayout.DEFAULT_SIZE, 108, Short.MAX_VALUE)
									.addComponent(lineStyle_comboBox, GroupLayout.DEFAULT_SIZE, 108, Short.MAX_VALUE))
								.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(label25)
								.addGap(52, 52, 52)
								.addComponent(label26)
								.addGap(56, 56, 56)
								.addComponent(lineWidth_textBox, GroupLayout.PREFERRED_SIZE, 108, GroupLayout.PREFERRED_SIZE)
								.addGap(6, 6, 6)
								.addComponent(label27)
								.addContainerGap())
					);
					panel2Layout.setVerticalGroup(
						panel2Layout.createParallelGroup()
							.addGroup(panel2Layout.createSequentialGroup()
								.addContainerGap()
								.addComponent(label2)
								.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
								.addGroup(panel2Layout.createParallelGroup()
									.addGroup(panel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
										.addComponent(label24)
										.addComponent(lineLength_textBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
										.addComponent(label25)
										.addComponent(label26))
									.addComponent(lineWidth_textBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
									.addGroup(panel2Layout.createSequentialGroup()
										.addGap(6, 6, 6)
										.addComponent(label27)))
								.addGap(6, 6, 6)
								.addGroup(panel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
									.addComponent(label10)
									.addComponent(lineStyle_comboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
								.addContainerGap(9, Short.MAX_VALUE))
					);
				}

				//======== panel3 ========
				{

					//---- label3 ----
					label3.setText("\u77e9\u5f62\u5c5e\u6027\uff1a");

					//---- label28 ----
					label28.setText("\u5bbd\u5ea6\uff1a");

					//---- RectWidth_textBox ----
					RectWidth_textBox.setText("10.00");

					//---- label29 ----
					label29.setText("mm");

					//---- label30 ----
					label30.setText("\u9ad8\u5ea6\uff1a");

					//---- RectHeight_textBox ----
					RectHeight_textBox.setText("10.00");

					//---- label31 ----
					label31.setText("mm");

					//---- label11 ----
					label11.setText("\u5f62\u72b6\uff1a");

					//---- rectangleClass_comboBox ----
					rectangleClass_comboBox.setModel(new DefaultComboBoxModel<>(new String[] {
						"\u76f4\u89d2\u77e9\u5f62",
						"\u5706\u89d2\u77e9\u5f62",
						"\u692d\u5706\u5f62"
					}));

					//---- fillRectangle_checkBox ----
					fillRectangle_checkBox.setText("\u586b\u5145\u56fe\u5f62");

					//---- label32 ----
					label32.setText("\u5706\u89d2\u534a\u5f84\uff1a");
					// The corner radius label, box and unit start disabled. No method in this
					// class enables them, so the box keeps 2.00 and always passes the empty check
					// on OK.
					label32.setEnabled(false);

					//---- cornerRadius_textBox ----
					cornerRadius_textBox.setText("2.00");
					cornerRadius_textBox.setEnabled(false);

					//---- label33 ----
					label33.setText("mm");
					label33.setEnabled(false);

					// Lays out the rectangle rows: width and height on the first, shape combo and
					// corner radius on the second, and the fill check box below them.
					GroupLayout panel3Layout = new GroupLayout(panel3);
					panel3.setLayout(panel3Layout);
					panel3Layout.setHorizontalGroup(
						panel3Layout.createParallelGroup()
							.addGroup(panel3Layout.createSequentialGroup()
								.addContainerGap()
								.addGroup(panel3Layout.createParallelGroup()
									.addGroup(panel3Layout.createSequentialGroup()
										.addGroup(panel3Layout.createParallelGroup()
											.addGroup(panel3Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
												.addComponent(label28)
												.addComponent(label3))
											.addGroup(panel3Layout.createSequentialGroup()
												.addGap(24, 24, 24)
												.addComponent(label11)))
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 54, Short.MAX_VALUE)
										.addGroup(panel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
											.addComponent(RectWidth_textBox)
											.addComponent(rectangleClass_comboBox, GroupLayout.DEFAULT_SIZE, 108, Short.MAX_VALUE))
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(panel3Layout.createParallelGroup()
											.addGroup(panel3Layout.createSequentialGroup()
												.addComponent(label29)
												.addGap(52, 52, 52)
												.addComponent(label30)
												.addGap(56, 56, 56)
												.addComponent(RectHeight_textBox, GroupLayout.PREFERRED_SIZE, 108, GroupLayout.PREFERRED_SIZE)
												.addGap(6, 6, 6)
												.addComponent(label31))
											.addGroup(GroupLayout.Alignment.TRAILING, panel3Layout.createSequentialGroup()
												.addComponent(label32)
												.addGap(56, 56, 56)
												.addComponent(cornerRadius_textBox, GroupLayout.PREFERRED_SIZE, 108, GroupLayout.PREFERRED_SIZE)
												.addGap(6, 6, 6)
												.addComponent(label33)))
										.addContainerGap())
									.addGroup(panel3Layout.createSequentialGroup()
										.addGap(24, 24, 24).addComponent(fillRectangle_checkBox)
										.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))
					);
					panel3Layout.setVerticalGroup(
						panel3Layout.createParallelGroup()
							.addGroup(panel3Layout.createSequentialGroup()
								.addContainerGap()
								.addComponent(label3)
								.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
								.addGroup(panel3Layout.createParallelGroup()
									.addGroup(panel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
										.addComponent(label28)
										.addComponent(RectWidth_textBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
										.addComponent(label29)
										.addComponent(label30))
									.addComponent(RectHeight_textBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
									.addGroup(panel3Layout.createSequentialGroup()
										.addGap(6, 6, 6)
										.addComponent(label31)))
								.addGap(6, 6, 6)
								.addGroup(panel3Layout.createParallelGroup()
									.addGroup(panel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
										.addComponent(label11)
										.addComponent(rectangleClass_comboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
									.addComponent(cornerRadius_textBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
									.addGroup(panel3Layout.createSequentialGroup()
										.addGap(6, 6, 6)
										.addGroup(panel3Layout.createParallelGroup()
											.addComponent(label32)
											.addComponent(label33))))
								.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.addComponent(fillRectangle_checkBox)
								.addContainerGap())
					);
				}

				//======== panel4 ========
				{

					//---- label4 ----
					label4.setText("\u5176\u4ed6\uff1a");

					//---- disallowprint_checkBox ----
					disallowprint_checkBox.setText("\u4e0d\u6253\u5370\u8f93\u51fa");

					//---- disallowdrag_checkBox ----
					disallowdrag_checkBox.setText("\u4e0d\u5141\u8bb8\u9f20\u6807\u62d6\u52a8");
					// The action command is set to the same escaped text as the label. No handler
					// in this class reads it.
					disallowdrag_checkBox.setActionCommand("\u4e0d\u5141\u8bb8\u9f20\u6807\u62d6\u52a8");

					// Lays out the two flag check boxes side by side under their heading. Fixed
					// and minimum gaps keep them apart as the dialog widens.
					GroupLayout panel4Layout = new GroupLayout(panel4);
					panel4.setLayout(panel4Layout);
					panel4Layout.setHorizontalGroup(
						panel4Layout.createParallelGroup()
							.addGroup(panel4Layout.createSequentialGroup()
								.addContainerGap()
								.addComponent(label4)
								.addContainerGap(500, Short.MAX_VALUE))
							.addGroup(panel4Layout.createSequentialGroup()
								.addGap(35, 35, 35)
								.addComponent(disallowprint_checkBox)
								.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 164, Short.MAX_VALUE)
								.addComponent(disallowdrag_checkBox)
								.addGap(153, 153, 153))
					);
					panel4Layout.setVerticalGroup(
						panel4Layout.createParallelGroup()
							.addGroup(panel4Layout.createSequentialGroup()
								.addContainerGap()
								.addComponent(label4)
								.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
								.addGroup(panel4Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
									.addComponent(disallowprint_checkBox)
									.addComponent(disallowdrag_checkBox))
								.addContainerGap(14, Short.MAX_VALUE))
					);
				}

				// Stacks the four panels vertically in the order 1, 2, 3, 4. Panel 3 has a fixed
				// height of 126 pixels, and panel 4 absorbs any extra height.
				GroupLayout contentPanelLayout = new GroupLayout(contentPanel);
				contentPanel.setLayout(contentPanelLayout);
				contentPanelLayout.setHorizontalGroup(
					contentPanelLayout.createParallelGroup()
						.addGroup(contentPanelLayout.createSequentialGroup()
							.addContainerGap()
							.addGroup(contentPanelLayout.createParallelGroup()
								.addComponent(panel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.addComponent(panel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.addComponent(panel4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.addComponent(panel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
							.addContainerGap())
				);
				contentPanelLayout.setVerticalGroup(
					contentPanelLayout.createParallelGroup()
						.addGroup(contentPanelLayout.createSequentialGroup()
							.addComponent(panel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
							.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
							.addComponent(panel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
							.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
							.addComponent(panel3, GroupLayout.PREFERRED_SIZE, 126, GroupLayout.PREFERRED_SIZE)
							.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
							.addComponent(panel4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
							.addContainerGap())
				);
			}
			dialogPane.add(contentPanel, BorderLayout.CENTER);

			//======== buttonBar ========
			{
				// The 12-pixel top border separates the buttons from the panels above.
				buttonBar.setBorder(new EmptyBorder(12, 0, 0, 0));
				// Column 0 has weight 1.0 and takes all extra width, pushing OK (column 1, at
				// least 85 pixels) and Cancel (column 2, at least 80 pixels) to the right edge.
				buttonBar.setLayout(new GridBagLayout());
				((GridBagLayout)buttonBar.getLayout()).columnWidths = new int[] {0, 85, 80};
				((GridBagLayout)buttonBar.getLayout()).columnWeights = new double[] {1.0, 0.0, 0.0};

				//---- okButton ----
				okButton.setText("OK");
				// The handler is bound to the mouse click event of the button rather than to its
				// action event.
				okButton.addMouseListener(new MouseAdapter() {
					@Override
					public void mouseClicked(MouseEvent e) {
						okButtonMouseClicked(e);
					}
				});
				// The 5-pixel right inset puts a gap between OK and Cancel.
				buttonBar.add(okButton, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
					GridBagConstraints.CENTER, GridBagConstraints.BOTH,
					new Insets(0, 0, 0, 5), 0, 0));

				//---- cancelButton ----
				cancelButton.setText("Cancel");
				cancelButton.addMouseListener(new MouseAdapter() {
					@Override
					public void mouseClicked(MouseEvent e) {
						cancelButtonMouseClicked(e);
					}
				});
				buttonBar.add(cancelButton, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
					GridBagConstraints.CENTER, GridBagConstraints.BOTH,
					new Insets(0, 0, 0, 0), 0, 0));
			}
			dialogPane.add(buttonBar, BorderLayout.SOUTH);
		}
		contentPane.add(dialogPane, BorderLayout.CENTER);
		// pack sizes the dialog to the preferred sizes of its layouts. It is then centred over the
		// owner, or on the screen when the owner is null.
		pack();
		setLocationRelativeTo(getOwner());
		// JFormDesigner - End of component initialization  //GEN-END:initComponents
	}

	// JFormDesigner - Variables declaration - DO NOT MODIFY  //GEN-BEGIN:variables
	private JPanel dialogPane;
	private JPanel contentPanel;
	private JPanel panel1;
	private JLabel label1;
	private JLabel label20;
	/**
	 * Start, length, width, height and radius are entered only through these boxes as decimal
	 * text. thisWindowOpened fills them with two-decimal values.
	 */
	private JTextField startX_textBox;
	private JLabel label21;
	private JLabel label22;
	private JTextField startY_textBox;
	private JLabel label23;
	private JPanel panel2;
	private JLabel label2;
	private JLabel label24;
	private JTextField lineLength_textBox;
	private JLabel label25;
	private JLabel label26;
	private JTextField lineWidth_textBox;
	private JLabel label27;
	private JLabel label10;
	/**
	 * The selected index of this combo is stored directly as lineDashStyle, so reordering its five
	 * entries changes what stored values mean.
	 */
	private JComboBox<String> lineStyle_comboBox;
	private JPanel panel3;
	private JLabel label3;
	private JLabel label28;
	private JTextField RectWidth_textBox;
	private JLabel label29;
	private JLabel label30;
	private JTextField RectHeight_textBox;
	private JLabel label31;
	private JLabel label11;
	/**
	 * The selected index is stored as rectangleclass and must stay within its three entries when
	 * the dialog loads an object.
	 */
	private JComboBox<String> rectangleClass_comboBox;
	private JCheckBox fillRectangle_checkBox;
	private JLabel label32;
	private JTextField cornerRadius_textBox;
	private JLabel label33;
	private JPanel panel4;
	private JLabel label4;
	/**
	 * These check states are copied straight to disallowprint and disallowdrag on OK, and they
	 * stay editable for every kind of object.
	 */
	private JCheckBox disallowprint_checkBox;
	private JCheckBox disallowdrag_checkBox;
	private JPanel buttonBar;
	private JButton okButton;
	private JButton cancelButton;
	// JFormDesigner - End of variables declaration  //GEN-END:variables

}
