/*
 * Adds a barcode tab to the text-property dialog it extends and maps that tab's controls to and
 * from one label object. The constructor lets the superclass build its dialog, keeps the object,
 * and swaps tab index 2 for a new barcode panel. On opening, the inherited loader runs first, then
 * every barcode control is set from the object. On OK, the two decimal fields are parsed, the
 * inherited OK runs, and the barcode values are copied back only if that call disposed the window.
 * Positions in the kind box and the BARCODEKINDS array line up one to one.
 */
import com.AlraRio.BarcodeStyle;
import com.AlraRio.ZMLabelobject;

import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.util.List;
import java.util.Locale;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SpinnerNumberModel;

/**
 * Modal dialog that edits one barcode label object. The data source, font and position tabs and
 * their write-back come from TextPropertyDialog; this class drops the text-only format tab, puts a
 * barcode tab in its place and writes the barcode fields after the inherited OK has written the
 * content. Cancel changes nothing.
 */
public class BarcodePropertyDialog extends TextPropertyDialog {

	/** The kinds the drawing code draws, in the order of barcodekind_comboBox. */
	private static final BarcodeStyle[] BARCODEKINDS = { BarcodeStyle.Code_128_Auto, BarcodeStyle.Code_128_A,
			BarcodeStyle.Code_128_B, BarcodeStyle.Code_128_C, BarcodeStyle.Code_39, BarcodeStyle.Code_39_Extended,
			BarcodeStyle.Code_93, BarcodeStyle.EAN13, BarcodeStyle.PDF_417, BarcodeStyle.Data_Matrix,
			BarcodeStyle.QR_Code };

	/**
	 * Holds the same reference that is passed to the superclass as currentObject. Barcode values
	 * are read from it and written into it directly, so the caller sees the edits in its own
	 * object.
	 */
	private ZMLabelobject BarcodeObject;

	public BarcodePropertyDialog(Window owner, List<ZMLabelobject> thiszmlabelobjectlist, ZMLabelobject currentObject) {
		super(owner, thiszmlabelobjectlist, currentObject);
		BarcodeObject = currentObject;
		// Only builds the controls and the panel. They keep their model defaults until
		// thisWindowOpened fills them from BarcodeObject.
		initBarcodeComponents();
	}

	@Override
	protected void thisWindowOpened(WindowEvent e) {
		// The superclass loads its own tabs first. The barcode controls are filled after it, and
		// nothing the superclass sets is overwritten.
		super.thisWindowOpened(e);
		// A kind not in the list (GM_Code) leaves no selection, and OK then keeps the stored kind.
		int kindindex = -1;
		// Compares by identity and has no break, so the last match would win. The eleven entries
		// of BARCODEKINDS are all distinct, so at most one index can match.
		for (int i = 0; i < BARCODEKINDS.length; i++) {
			if (BARCODEKINDS[i] == BarcodeObject.barcodekind) kindindex = i;
		}
		// JComboBox accepts -1 and treats it as no selection.
		barcodekind_comboBox.setSelectedIndex(kindindex);
		// Rounds to the nearest integer for the integer spinner. For example, 2.4 shows as 2 and
		// 2.5 shows as 3.
		barcodescale_spinner.setValue((int) (BarcodeObject.barcodescale + 0.5f));
		// Locale.ROOT always writes a dot as the decimal separator, so Float.parseFloat in
		// okButtonMouseClicked can read the text back. For example, 12.5 shows as 12.50.
		barcodeheight_textField.setText(String.format(Locale.ROOT, "%.2f", BarcodeObject.barcodeheight));
		// The stored integers are used directly as list positions: barcodealign and textposition
		// use 0 to 2, and textalign uses 0 to 3. A value outside a box's range makes
		// setSelectedIndex throw IllegalArgumentException.
		barcodealign_comboBox.setSelectedIndex(BarcodeObject.barcodealign);
		textposition_comboBox.setSelectedIndex(BarcodeObject.textposition);
		textoffset_textField.setText(String.format(Locale.ROOT, "%.2f", BarcodeObject.textoffset));
		textalign_comboBox.setSelectedIndex(BarcodeObject.textalign);
		// Only the value 2 selects the first entry. Any other value, not only 3, selects the
		// second entry, which OK writes back as 3.
		code39widthratio_comboBox.setSelectedIndex(BarcodeObject.code39widthratio == 2 ? 0 : 1);
		code39startchar_checkBox.setSelected(BarcodeObject.code39startchar);
		// errorcorrection is shared: 0-3 is L/M/Q/H for QR, 0 is automatic and 1-8 a level for PDF417.
		if (BarcodeObject.barcodekind == BarcodeStyle.PDF_417) pdf417errorcorrection_comboBox.setSelectedIndex(BarcodeObject.errorcorrection);
		else errorcorrection_comboBox.setSelectedIndex(BarcodeObject.errorcorrection);
		// Index 0 is the single entry added before the numbered ones, and index n is the entry
		// labelled n, for n from 1 to 40.
		qrversion_comboBox.setSelectedIndex(BarcodeObject.qrversion);
		// Zero selects UTF-8. Any non-zero value selects GB2312, which OK stores back as 1.
		charencoding_comboBox.setSelectedIndex(BarcodeObject.charencoding == 0 ? 0 : 1);
		datamatrixShape_comboBox.setSelectedIndex(BarcodeObject.datamatrixShape);
		// The spinner models allow 0 to 90 rows and 0 to 30 columns.
		pdf417_rows_spinner.setValue(BarcodeObject.pdf417_rows);
		pdf417_columns_spinner.setValue(BarcodeObject.pdf417_columns);
	}

	/**
	 * The barcode's own numbers are checked first, so a bad value stops before anything is
	 * written. The inherited OK then writes the content and the shared fields and disposes; if it
	 * refused (dialog still displayable), the barcode fields are left alone too.
	 */
	@Override
	protected void okButtonMouseClicked(MouseEvent e) {
		float barcodeheight;
		float textoffset;
		try {
			// Float.parseFloat trims surrounding spaces and accepts forms such as "1e2" or "NaN".
			// Only text it cannot read at all, including an empty field, reaches the catch.
			barcodeheight = Float.parseFloat(barcodeheight_textField.getText());
			textoffset = Float.parseFloat(textoffset_textField.getText());
		} catch (NumberFormatException ex) {
			JOptionPane.showMessageDialog(this, "\u53c2\u6570\u9519\u8bef", "Error", JOptionPane.ERROR_MESSAGE);
			// Index 2 is the barcode tab inserted by initBarcodeComponents. Selecting it shows the
			// user the two fields that failed to parse.
			this.tabbedPane1.setSelectedIndex(2);
			return;
		}
		super.okButtonMouseClicked(e);
		// The inherited OK returns nothing, so the window state is the only way to tell whether it
		// accepted the input. A refusal leaves the dialog displayable.
		if (this.isDisplayable()) return;

		// Positions follow BARCODEKINDS, because the kind box was filled in the same order.
		int kindindex = barcodekind_comboBox.getSelectedIndex();
		if (kindindex > -1) BarcodeObject.barcodekind = BARCODEKINDS[kindindex];
		// The value is cast through Number, so any numeric value the spinner model returns is
		// accepted.
		BarcodeObject.barcodescale = ((Number) barcodescale_spinner.getValue()).intValue();
		BarcodeObject.barcodeheight = barcodeheight;
		BarcodeObject.barcodealign = barcodealign_comboBox.getSelectedIndex();
		BarcodeObject.textposition = textposition_comboBox.getSelectedIndex();
		BarcodeObject.textoffset = textoffset;
		BarcodeObject.textalign = textalign_comboBox.getSelectedIndex();
		// Index 0 or 1 becomes a ratio of 2 or 3. This reverses the mapping used when the dialog
		// opens.
		BarcodeObject.code39widthratio = code39widthratio_comboBox.getSelectedIndex() + 2;
		BarcodeObject.code39startchar = code39startchar_checkBox.isSelected();
		// The kind has just been written, so a switch to PDF417 in this dialog already takes the
		// PDF417 box. For example, index 3 there stores level 3, while for other kinds index 3 in
		// the QR box stores 3 for H.
		BarcodeObject.errorcorrection = BarcodeObject.barcodekind == BarcodeStyle.PDF_417
				? pdf417errorcorrection_comboBox.getSelectedIndex() : errorcorrection_comboBox.getSelectedIndex();
		// Stores 0 to 40, the same positions the open step selects.
		BarcodeObject.qrversion = qrversion_comboBox.getSelectedIndex();
		BarcodeObject.charencoding = charencoding_comboBox.getSelectedIndex();
		BarcodeObject.datamatrixShape = datamatrixShape_comboBox.getSelectedIndex();
		// The spinner bounds limit the stored values to 0–90 rows and 0–30 columns.
		BarcodeObject.pdf417_rows = ((Number) pdf417_rows_spinner.getValue()).intValue();
		BarcodeObject.pdf417_columns = ((Number) pdf417_columns_spinner.getValue()).intValue();
	}

	/**
	 * Calls methods on controls inherited from TextPropertyDialog: tabbedPane1, label8,
	 * blackbackground_checkBox, direction_comboBox and chargap_textField. Those must already exist
	 * when the constructor calls this method.
	 */
	private void initBarcodeComponents() {
		barcodepanel = new JPanel();
		barcodekind_comboBox = new JComboBox<>();
		barcodescale_spinner = new JSpinner();
		barcodeheight_textField = new JTextField();
		barcodealign_comboBox = new JComboBox<>();
		textposition_comboBox = new JComboBox<>();
		textoffset_textField = new JTextField();
		textalign_comboBox = new JComboBox<>();
		code39widthratio_comboBox = new JComboBox<>();
		code39startchar_checkBox = new JCheckBox();
		errorcorrection_comboBox = new JComboBox<>();
		qrversion_comboBox = new JComboBox<>();
		charencoding_comboBox = new JComboBox<>();
		datamatrixShape_comboBox = new JComboBox<>();
		pdf417errorcorrection_comboBox = new JComboBox<>();
		pdf417_rows_spinner = new JSpinner();
		pdf417_columns_spinner = new JSpinner();

		setTitle("Barcode Property");

		// ---- barcodekind_comboBox ----
		barcodekind_comboBox.setModel(new DefaultComboBoxModel<>(new String[] { "Code 128 Auto", "Code 128 A",
				"Code 128 B", "Code 128 C", "Code 39", "Code 39 Extended", "Code 93", "EAN-13", "PDF 417(2D)",
				"Data Matrix(2D)", "QR Code(2D)" }));

		// ---- barcodescale_spinner ----
		barcodescale_spinner.setModel(new SpinnerNumberModel(2, 1, 30, 1));

		// ---- barcodealign_comboBox ----
		// Xposition is the left edge, the centre or the right edge of the barcode.
		barcodealign_comboBox.setModel(new DefaultComboBoxModel<>(new String[] { "\u5de6\u5bf9\u9f50", "\u5c45\u4e2d", "\u53f3\u5bf9\u9f50" }));

		// ---- textposition_comboBox ----
		textposition_comboBox.setModel(new DefaultComboBoxModel<>(new String[] { "\u6761\u7801\u4e0b\u65b9", "\u6761\u7801\u4e0a\u65b9", "\u4e0d\u663e\u793a" }));

		// ---- textalign_comboBox ----
		textalign_comboBox.setModel(new DefaultComboBoxModel<>(new String[] { "\u9760\u5de6", "\u9760\u53f3", "\u5c45\u4e2d", "\u4e24\u7aef\u5bf9\u9f50" }));

		// ---- code39widthratio_comboBox ----
		code39widthratio_comboBox.setModel(new DefaultComboBoxModel<>(new String[] { "2", "3" }));

		// ---- code39startchar_checkBox ----
		code39startchar_checkBox.setText("\u663e\u793a\u8d77\u6b62\u7b26*");

		// ---- errorcorrection_comboBox ----
		errorcorrection_comboBox.setModel(new DefaultComboBoxModel<>(new String[] { "L (7%)", "M (15%)", "Q (25%)", "H (30%)" }));

		// ---- qrversion_comboBox ----
		qrversion_comboBox.addItem("\u81ea\u52a8");
		// After the separately added first entry, index n holds version n, so the index itself is
		// the stored qrversion.
		for (int i = 1; i <= 40; i++) qrversion_comboBox.addItem(String.valueOf(i));

		// ---- charencoding_comboBox ----
		charencoding_comboBox.setModel(new DefaultComboBoxModel<>(new String[] { "UTF-8", "GB2312" }));

		// ---- datamatrixShape_comboBox ----
		datamatrixShape_comboBox.setModel(new DefaultComboBoxModel<>(new String[] { "\u81ea\u52a8", "\u6b63\u65b9\u5f62", "\u957f\u65b9\u5f62" }));

		// ---- pdf417errorcorrection_comboBox ----
		pdf417errorcorrection_comboBox.addItem("\u81ea\u52a8");
		// Gives nine entries, indexes 0 to 8. These cover the stored PDF417 errorcorrection range
		// named in thisWindowOpened.
		for (int i = 1; i <= 8; i++) pdf417errorcorrection_comboBox.addItem(String.valueOf(i));

		// ---- pdf417 rows and columns, 0 = automatic ----
		pdf417_rows_spinner.setModel(new SpinnerNumberModel(0, 0, 90, 1));
		pdf417_columns_spinner.setModel(new SpinnerNumberModel(0, 0, 30, 1));

		// direction and chargap are loaded and written by TextPropertyDialog; they move here
		// because the barcode rotates as a whole and the format tab they sat on is removed.
		label8.setVisible(false);
		// These two inherited controls are only hidden, not removed.
		blackbackground_checkBox.setVisible(false);

		// Each row i places leftlabels[i], leftfields[i], rightlabels[i] and rightfields[i] side
		// by side. The loop below indexes all four arrays by leftlabels.length, so each array must
		// keep nine entries.
		JComponent[] leftlabels = { new JLabel("\u6761\u7801\u7c7b\u578b\uff1a"), new JLabel("\u6a21\u5757\u5bbd\u5ea6(\u70b9)\uff1a"),
				new JLabel("\u6761\u7801\u9ad8\u5ea6(mm)\uff1a"), new JLabel("\u5bf9\u9f50\u65b9\u5f0f\uff1a"), new JLabel("\u65cb\u8f6c\u89d2\u5ea6\uff1a"),
				new JLabel("\u6587\u5b57\u4f4d\u7f6e\uff1a"), new JLabel("\u6587\u5b57\u8ddd\u79bb(mm)\uff1a"), new JLabel("\u6587\u5b57\u5bf9\u9f50\uff1a"),
				new JLabel("\u5b57\u7b26\u95f4\u8ddd(mm)\uff1a") };
		// A Swing component has only one parent. Adding the inherited direction and chargap
		// controls here takes them off the panel that held them before.
		JComponent[] leftfields = { barcodekind_comboBox, barcodescale_spinner, barcodeheight_textField, barcodealign_comboBox,
				direction_comboBox, textposition_comboBox, textoffset_textField, textalign_comboBox, chargap_textField };
		JComponent[] rightlabels = { new JLabel("Code 39 \u5bbd\u7a84\u6bd4\uff1a"), new JLabel("Code 39\uff1a"),
				new JLabel("QR \u7ea0\u9519\u7b49\u7ea7\uff1a"), new JLabel("QR \u7248\u672c\uff1a"), new JLabel("\u5b57\u7b26\u7f16\u7801\uff1a"),
				new JLabel("Data Matrix \u5f62\u72b6\uff1a"), new JLabel("PDF417 \u7ea0\u9519\u7b49\u7ea7\uff1a"),
				new JLabel("PDF417 \u884c\u6570(0=\u81ea\u52a8)\uff1a"), new JLabel("PDF417 \u5217\u6570(0=\u81ea\u52a8)\uff1a") };
		JComponent[] rightfields = { code39widthratio_comboBox, code39startchar_checkBox, errorcorrection_comboBox, qrversion_comboBox,
				charencoding_comboBox, datamatrixShape_comboBox, pdf417errorcorrection_comboBox, pdf417_rows_spinner, pdf417_columns_spinner };

		GroupLayout barcodepanelLayout = new GroupLayout(barcodepanel);
		barcodepanel.setLayout(barcodepanelLayout);
		// There are four columns: left labels, left fields, right labels and right fields. Each is
		// a parallel group filled by the loop.
		GroupLayout.ParallelGroup leftlabelGroup = barcodepanelLayout.createParallelGroup();
		GroupLayout.ParallelGroup leftfieldGroup = barcodepanelLayout.createParallelGroup();
		GroupLayout.ParallelGroup rightlabelGroup = barcodepanelLayout.createParallelGroup();
		GroupLayout.ParallelGroup rightfieldGroup = barcodepanelLayout.createParallelGroup();
		GroupLayout.SequentialGroup rowsGroup = barcodepanelLayout.createSequentialGroup().addGap(19, 19, 19);
		for (int i = 0; i < leftlabels.length; i++) {
			leftlabelGroup.addComponent(leftlabels[i]);
			// Using PREFERRED_SIZE for both the minimum and the maximum fixes each left field at
			// exactly 150 px. The right fields are fixed at 120 px the same way.
			leftfieldGroup.addComponent(leftfields[i], GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE);
			rightlabelGroup.addComponent(rightlabels[i]);
			rightfieldGroup.addComponent(rightfields[i], GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE);
			// Each row aligns its four components on the text baseline and is followed by an
			// unrelated-size gap. The last row also gets this gap before the bottom container gap.
			rowsGroup.addGroup(barcodepanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(leftlabels[i])
					.addComponent(leftfields[i], GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addComponent(rightlabels[i])
					.addComponent(rightfields[i], GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED);
		}
		// The horizontal layout has a 22 px left margin and 18 px between each label column and
		// its fields. There are 40 px between the two halves and a right gap of at least 19 px
		// that may stretch.
		barcodepanelLayout.setHorizontalGroup(
			barcodepanelLayout.createSequentialGroup()
				.addGap(22, 22, 22)
				.addGroup(leftlabelGroup)
				.addGap(18, 18, 18)
				.addGroup(leftfieldGroup)
				.addGap(40, 40, 40)
				.addGroup(rightlabelGroup)
				.addGap(18, 18, 18)
				.addGroup(rightfieldGroup)
				.addContainerGap(19, Short.MAX_VALUE)
		);
		// The bottom container gap starts at 28 px and may grow, so extra height goes below the
		// rows.
		barcodepanelLayout.setVerticalGroup(rowsGroup.addContainerGap(28, Short.MAX_VALUE));

		// The text-only format tab (index 2) is replaced, so the position tab stays at index 3,
		// where TextPropertyDialog's OK looks for it.
		tabbedPane1.removeTabAt(2);
		// Inserting at position 2 keeps the later tabs at their old indexes.
		tabbedPane1.insertTab("\u6761\u7801", null, barcodepanel, null, 2);
		// pack runs after the tab swap so the window fits the new panel. setLocationRelativeTo
		// comes after it so the centring uses the final size.
		pack();
		setLocationRelativeTo(getOwner());
	}

	private JPanel barcodepanel;
	private JComboBox<String> barcodekind_comboBox;
	private JSpinner barcodescale_spinner;
	private JTextField barcodeheight_textField;
	private JComboBox<String> barcodealign_comboBox;
	private JComboBox<String> textposition_comboBox;
	private JTextField textoffset_textField;
	private JComboBox<String> textalign_comboBox;
	private JComboBox<String> code39widthratio_comboBox;
	private JCheckBox code39startchar_checkBox;
	/**
	 * QR levels L to H at indexes 0 to 3. This box shares the errorcorrection field with
	 * pdf417errorcorrection_comboBox, and the kind decides which box is used.
	 */
	private JComboBox<String> errorcorrection_comboBox;
	private JComboBox<String> qrversion_comboBox;
	private JComboBox<String> charencoding_comboBox;
	private JComboBox<String> datamatrixShape_comboBox;
	private JComboBox<String> pdf417errorcorrection_comboBox;
	private JSpinner pdf417_rows_spinner;
	private JSpinner pdf417_columns_spinner;
}
