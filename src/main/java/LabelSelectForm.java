/*
 * Lets the user pick one label template from a list in a modal dialog. When the window opens, the
 * names are taken from the maps given to the constructor, in the same order, so a list position is
 * also an index into labelmaplist. OK copies three values from the chosen map into the public
 * fields and sets returncode to 1. Cancel, or closing the window, disposes with returncode still
 * 0.
 */
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.List;
import java.util.Map;

import javax.swing.DefaultListModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.WindowConstants;
import javax.swing.border.EmptyBorder;

/**
 * Modal list of the label templates fetched from the server. Each map holds "ModelId",
 * "ModelName" and "ModelDetail" (the template as base64). After setVisible(true) returns, the
 * caller reads returncode and, when it is 1, the chosen template's fields.
 */
public class LabelSelectForm extends JDialog {

	/**
	 * The list model is built once, on opening, from this list. Changing the list later would put
	 * the shown names and the maps out of step.
	 */
	private List<Map> labelmaplist;

	/** 1 when a template was chosen with OK, otherwise 0. */
	public int returncode = 0;
	/** ModelDetail of the chosen template. */
	public String labelbase64string = "";
	/** ModelName of the chosen template. */
	public String labelname = "";
	/** ModelId of the chosen template. */
	public String labelid = "";

	public LabelSelectForm(labelsoftmainForm owner, List<Map> labels) {
		super(owner);
		initComponents();
		// Set after initComponents, which is enough because the list is first read when the window
		// opens, after the constructor has returned.
		labelmaplist = labels;
	}

	private void thisWindowOpened(WindowEvent e) {
		DefaultListModel<String> listmodel = new DefaultListModel<>();
		for (Map labelmap : labelmaplist) {
			// String.valueOf shows a missing ModelName as "null" instead of throwing.
			listmodel.addElement(String.valueOf(labelmap.get("ModelName")));
		}
		label_list.setModel(listmodel);
		// Preselecting the first entry lets OK work without a click. An empty list leaves the
		// selection at -1, so OK does nothing.
		if (listmodel.getSize() > 0) {
			label_list.setSelectedIndex(0);
		}
	}

	/** Takes the selected template and closes; with nothing selected the dialog stays open. */
	private void okButtonMouseClicked(MouseEvent e) {
		int selectindex = label_list.getSelectedIndex();
		if (selectindex < 0) {
			return;
		}
		Map labelmap = labelmaplist.get(selectindex);
		// A null value passes these casts. A value of another type throws ClassCastException
		// before returncode is set.
		labelid = (String) labelmap.get("ModelId");
		labelname = (String) labelmap.get("ModelName");
		labelbase64string = (String) labelmap.get("ModelDetail");
		returncode = 1;
		// Disposing ends the modal wait, so the caller's setVisible(true) returns and can read the
		// fields.
		this.dispose();
	}

	private void cancelButtonMouseClicked(MouseEvent e) {
		returncode = 0;
		this.dispose();
	}

	private void initComponents() {
		dialogPane = new JPanel();
		contentPanel = new JPanel();
		label1 = new JLabel();
		scrollPane1 = new JScrollPane();
		label_list = new JList<>();
		buttonBar = new JPanel();
		okButton = new JButton();
		cancelButton = new JButton();

		// ======== this ========
		setTitle("\u9009\u62e9\u6807\u7b7e\u6a21\u677f");
		// Closing from the title bar disposes without touching any field, so returncode stays 0
		// just as with Cancel.
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		// Because the dialog is modal, setVisible(true) blocks the caller until the dialog is
		// disposed.
		setModal(true);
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
				label1.setText("\u8bf7\u9009\u62e9\u8981\u6253\u5370\u7684\u6807\u7b7e\u6a21\u677f\uff1a");

				// ---- label_list ----
				label_list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
				scrollPane1.setViewportView(label_list);

				GroupLayout contentPanelLayout = new GroupLayout(contentPanel);
				contentPanel.setLayout(contentPanelLayout);
				contentPanelLayout.setHorizontalGroup(
					contentPanelLayout.createParallelGroup()
						.addComponent(label1)
						.addComponent(scrollPane1, GroupLayout.DEFAULT_SIZE, 360, Short.MAX_VALUE)
				);
				contentPanelLayout.setVerticalGroup(
					contentPanelLayout.createParallelGroup()
						.addGroup(contentPanelLayout.createSequentialGroup()
							.addComponent(label1)
							.addGap(6, 6, 6)
							.addComponent(scrollPane1, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE))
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
				// Column 0 has weight 1.0 and no width, so it takes all spare space and pushes
				// both buttons to the right. OK has a 5 px gap on its right.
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
		pack();
		setLocationRelativeTo(getOwner());
	}

	private JPanel dialogPane;
	private JPanel contentPanel;
	private JLabel label1;
	private JScrollPane scrollPane1;
	private JList<String> label_list;
	private JPanel buttonBar;
	private JButton okButton;
	private JButton cancelButton;
}
