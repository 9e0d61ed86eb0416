/*
 * Edits the speed, darkness, gap and page-direction fields of one AlraRio object in a modal
 * dialog. The controls are filled from thiszmprinter when the window first opens, so the field
 * must be set between construction and setVisible(true). OK turns each selected position back into
 * the stored number and disposes. Cancel and closing the window just dispose.
 */
import com.AlraRio.AlraRio;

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

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;
import javax.swing.WindowConstants;
import javax.swing.border.EmptyBorder;

/**
 * Modal dialog for the printer parameters that go into the label command header: speed (S line),
 * darkness (H line), gap or continuous stock (second value of the Q line) and page direction. The
 * caller sets thiszmprinter before setVisible(true) and reads it back afterwards. Only OK writes
 * into it.
 */
public class PrinterSettingDialog extends JDialog {

	/** Input and output: edited in place on OK. Must be set before the dialog is shown. */
	public AlraRio thiszmprinter;

	/**
	 * Builds the controls only. No printer values are read until the window opens.
	 */
	public PrinterSettingDialog(Window owner) {
		super(owner);
		initComponents();
	}

	/**
	 * Runs once, when the window first opens. If thiszmprinter is still null, the first read
	 * throws NullPointerException.
	 */
	private void thisWindowOpened(WindowEvent e) {
		// printSpeed 1 to 8 is the position in the speed box plus one.
		printspeed_comboBox.setSelectedIndex(thiszmprinter.printSpeed - 1);
		// printDarkness 0 to 20 is the position in the darkness box.
		printdarkness_comboBox.setSelectedIndex(thiszmprinter.printDarkness);
		labelhavegap_checkBox.setSelected(thiszmprinter.labelhavegap);
		// pageDirection 1 is vertical and 2 horizontal.
		pagedirection_comboBox.setSelectedIndex(thiszmprinter.pageDirection == 2 ? 1 : 0);
	}

	private void okButtonMouseClicked(MouseEvent e) {
		// For example, the fourth entry, index 3, is stored as speed 4.
		thiszmprinter.printSpeed = printspeed_comboBox.getSelectedIndex() + 1;
		// Each entry's index equals its value, so the index is stored as it is.
		thiszmprinter.printDarkness = printdarkness_comboBox.getSelectedIndex();
		thiszmprinter.labelhavegap = labelhavegap_checkBox.isSelected();
		// Index 0 or 1 becomes 1 or 2, the reverse of the mapping used on opening.
		thiszmprinter.pageDirection = pagedirection_comboBox.getSelectedIndex() + 1;
		// Disposing ends the modal wait, so the caller can read the edited thiszmprinter.
		this.dispose();
	}

	private void cancelButtonMouseClicked(MouseEvent e) {
		// thiszmprinter keeps the values it had before the dialog opened.
		this.dispose();
	}

	private void initComponents() {
		dialogPane = new JPanel();
		contentPanel = new JPanel();
		label1 = new JLabel();
		printspeed_comboBox = new JComboBox<>();
		label2 = new JLabel();
		printdarkness_comboBox = new JComboBox<>();
		label3 = new JLabel();
		pagedirection_comboBox = new JComboBox<>();
		labelhavegap_checkBox = new JCheckBox();
		buttonBar = new JPanel();
		okButton = new JButton();
		cancelButton = new JButton();

		// ======== this ========
		setTitle("\u6253\u5370\u673a\u53c2\u6570\u8bbe\u7f6e");
		// Not resizable, so the window keeps the size pack computes from the layout below.
		setResizable(false);
		// Closing from the title bar disposes without writing, the same as Cancel.
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		// Because the dialog is modal, the caller's setVisible(true) blocks until OK or Cancel
		// disposes it.
		setModal(true);
		// Values load only when the window opens, which lets the caller set thiszmprinter after
		// construction.
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowOpened(WindowEvent e) {
				thisWindowOpened(e);
			}
		});
		Container contentPane = getContentPane();
		contentPane.setLayout(new BorderLayout());

		// ======== dialogPane ========
		{
			dialogPane.setBorder(new EmptyBorder(12, 12, 12, 12));
			dialogPane.setLayout(new BorderLayout());

			// ======== contentPanel ========
			{
				// ---- label1 ----
				label1.setText("\u6253\u5370\u901f\u5ea6\uff1a");

				// ---- printspeed_comboBox ----
				printspeed_comboBox.setModel(new DefaultComboBoxModel<>(new String[] { "1", "2", "3", "4", "5", "6", "7", "8" }));

				// ---- label2 ----
				label2.setText("\u6253\u5370\u6d53\u5ea6\uff1a");

				// ---- printdarkness_comboBox ----
				printdarkness_comboBox.setModel(new DefaultComboBoxModel<>(new String[] { "0", "1", "2", "3", "4", "5", "6",
						"7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20" }));

				// ---- label3 ----
				label3.setText("\u6253\u5370\u65b9\u5411\uff1a");

				// ---- pagedirection_comboBox ----
				pagedirection_comboBox.setModel(new DefaultComboBoxModel<>(new String[] { "\u7eb5\u5411", "\u6a2a\u5411" }));

				// ---- labelhavegap_checkBox ----
				labelhavegap_checkBox.setText("\u6807\u7b7e\u6709\u95f4\u9699\uff08\u4e0d\u52fe\u9009\u4e3a\u8fde\u7eed\u7eb8\uff09");

				GroupLayout contentPanelLayout = new GroupLayout(contentPanel);
				contentPanel.setLayout(contentPanelLayout);
				// The horizontal layout puts the labels in one column, then an 18 px gap, then
				// combo boxes fixed at 150 px. The check box spans under both columns, with 30 px
				// side margins.
				contentPanelLayout.setHorizontalGroup(
					contentPanelLayout.createParallelGroup()
						.addGroup(contentPanelLayout.createSequentialGroup()
							.addGap(30, 30, 30)
							.addGroup(contentPanelLayout.createParallelGroup()
								.addGroup(contentPanelLayout.createSequentialGroup()
									.addGroup(contentPanelLayout.createParallelGroup()
										.addComponent(label1)
										.addComponent(label2)
										.addComponent(label3))
									.addGap(18, 18, 18)
									.addGroup(contentPanelLayout.createParallelGroup()
										.addComponent(printspeed_comboBox, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
										.addComponent(printdarkness_comboBox, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
										.addComponent(pagedirection_comboBox, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)))
								.addComponent(labelhavegap_checkBox))
							.addContainerGap(30, Short.MAX_VALUE))
				);
				// Each label shares a baseline row with its combo box. There are related-size gaps
				// between rows, a larger unrelated gap before the check box, and 15 px top and
				// bottom margins.
				contentPanelLayout.setVerticalGroup(
					contentPanelLayout.createParallelGroup()
						.addGroup(contentPanelLayout.createSequentialGroup()
							.addGap(15, 15, 15)
							.addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(label1)
								.addComponent(printspeed_comboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
							.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
							.addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(label2)
								.addComponent(printdarkness_comboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
							.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
							.addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(label3)
								.addComponent(pagedirection_comboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
							.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
							.addComponent(labelhavegap_checkBox)
							.addContainerGap(15, Short.MAX_VALUE))
				);
			}
			dialogPane.add(contentPanel, BorderLayout.CENTER);

			// ======== buttonBar ========
			{
				buttonBar.setBorder(new EmptyBorder(12, 0, 0, 0));
				buttonBar.setLayout(new GridBagLayout());
				((GridBagLayout)buttonBar.getLayout()).columnWidths = new int[] {0, 85, 80};
				((GridBagLayout)buttonBar.getLayout()).columnWeights = new double[] {1.0, 0.0, 0.0};

				// ---- okButton ----
				okButton.setText("OK");
				okButton.addMouseListener(new MouseAdapter() {
					@Override
					public void mouseClicked(MouseEvent e) {
						okButtonMouseClicked(e);
					}
				});
				// Column 0 has weight 1.0 and takes the spare width, so OK and Cancel sit at the
				// right. OK has a 5 px gap on its right.
				buttonBar.add(okButton, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
					GridBagConstraints.CENTER, GridBagConstraints.BOTH,
					new Insets(0, 0, 0, 5), 0, 0));

				// ---- cancelButton ----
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
		// pack sizes the window to the layouts, and centring happens after that so it uses the
		// final size.
		pack();
		setLocationRelativeTo(getOwner());
	}

	private JPanel dialogPane;
	private JPanel contentPanel;
	private JLabel label1;
	private JComboBox<String> printspeed_comboBox;
	private JLabel label2;
	private JComboBox<String> printdarkness_comboBox;
	private JLabel label3;
	private JComboBox<String> pagedirection_comboBox;
	private JCheckBox labelhavegap_checkBox;
	private JPanel buttonBar;
	private JButton okButton;
	private JButton cancelButton;
}
