/*
 * Modal dialog that edits the serial-number settings of one ObjectVariable handed in by the
 * caller. When the window first opens it copies the object's fields into the controls, enabling
 * the serial section only when type is 1. OK validates the input, writes the controls back into
 * the same object and closes; Cancel closes without writing. Choosing a combo entry fills the
 * character field with a fixed alphabet for indexes 0 to 3 and unlocks it for index 4. Step
 * direction is stored as the sign of serialstep, while the spinner holds only its magnitude.
 */
import com.AlraRio.ObjectVariable;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.EmptyBorder;

public class DataChildOptionsDialog extends JDialog
{
    /**
     * The caller's object, edited in place; because the dialog is modal, the caller can read the
     * new values once setVisible returns.
     */
    private ObjectVariable thisVariable;

    public DataChildOptionsDialog(Window owner, ObjectVariable oneVariable)
    {
        super(owner);
        initComponents();
        // initComponents only builds and packs the dialog without showing it, so this field is set
        // before windowOpened can read it.
        thisVariable = oneVariable;
    }

    /**
     * Runs once, the first time the window is shown, and loads the stored settings into the
     * controls.
     */
    private void thisWindowOpened(WindowEvent e)
    {
        //如果是顺序号对象类型，显示和参数相关的内容
        if (thisVariable.type == 1)
        {
            // Disabling or enabling a JPanel does not cascade to its children, so each control is
            // switched on one by one.
            panel_sn.setEnabled(true);
            serialtype_comboBox.setEnabled(true);
            serialchars_textArea.setEditable(true);
            serialstep_spinner.setEnabled(true);
            radioButton_Increment.setEnabled(true);
            radioButton_Decrease.setEnabled(true);

            // serialtype must be a valid combo index from 0 to 4. If the index changes, this fires
            // the item listener, which overwrites the text area with that entry's preset alphabet.
            serialtype_comboBox.setSelectedIndex(thisVariable.serialtype);
            // For the custom entry the listener has just seeded the field with decimal digits, so
            // the stored characters replace them here; the preset entries keep their fixed
            // alphabet.
            if (serialtype_comboBox.getSelectedIndex() == 4)
            {
                serialchars_textArea.setText(thisVariable.serialchars);
            }
            // A positive step means counting up. Otherwise the sign is dropped for the spinner,
            // whose range is 1 to 1000, and the direction moves to the radio buttons: serialstep
            // -3 shows 3 with Decrease selected.
            if (thisVariable.serialstep > 0)
            {
                serialstep_spinner.setValue(thisVariable.serialstep);
                radioButton_Increment.setSelected(true);
            }
            else
            {
                serialstep_spinner.setValue(0 - thisVariable.serialstep);
                radioButton_Decrease.setSelected(true);
            }
        }
        else
        {
            // Non-serial objects keep their stored serial values; the controls stay visible but
            // cannot be changed.
            panel_sn.setEnabled(false);
            serialtype_comboBox.setEnabled(false);
            serialchars_textArea.setEditable(false);
            serialstep_spinner.setEnabled(false);
            radioButton_Increment.setEnabled(false);
            radioButton_Decrease.setEnabled(false);
        }
        //参数固定显示
        snlength_spinner.setValue(thisVariable.fixedlength);
    }

    /**
     * Closes without writing anything back, so thisVariable keeps its values from before the
     * dialog opened.
     */
    private void cancelButtonMouseClicked(MouseEvent e)
    {
        dispose();
    }

    /**
     * Copies the controls back into thisVariable, and closes only if the custom alphabet is not
     * empty.
     */
    private void okButtonMouseClicked(MouseEvent e)
    {
        //保存设置到thisVariable
        thisVariable.serialtype = serialtype_comboBox.getSelectedIndex();
        // Only the custom entry writes serialchars; the preset entries leave the stored characters
        // as they were.
        if (serialtype_comboBox.getSelectedIndex() == 4) //自定义
        {
            // An empty custom alphabet shows an error and returns, leaving the dialog open so the
            // user can correct it.
            if (serialchars_textArea.getText().isEmpty())
            {
                JOptionPane.showMessageDialog(this, "请输入自定义的序列字符！", "Error", JOptionPane.ERROR_MESSAGE);
                return;
            }//去掉重复字符
            // Duplicates are dropped with the first occurrence kept, so "AABCA" is stored as
            // "ABC".
            thisVariable.serialchars = delRepeat(serialchars_textArea.getText());
        }
        // The magnitude comes from the spinner and the sign from the radio pair: spinner 5 with
        // Decrease selected stores -5.
        if (radioButton_Increment.isSelected())
        {
            // The spinner's value is an Integer, so its toString is plain digits that parseInt
            // reads back.
            thisVariable.serialstep = Integer.parseInt(serialstep_spinner.getValue().toString());
        }
        else
        {
            thisVariable.serialstep = 0 - Integer.parseInt(serialstep_spinner.getValue().toString());
        }
        // The length spinner allows 0 to 1000, so fixedlength stays in that range.
        thisVariable.fixedlength = Integer.parseInt(snlength_spinner.getValue().toString());

        // Disposing only after every field is written lets the blocked caller of setVisible resume
        // with the complete settings.
        dispose();
    }

    /**
     * On a change Swing sends both a DESELECTED and a SELECTED event, so this runs twice; each run
     * reads the current index, so both give the same result.
     */
    private void serialtype_comboBoxItemStateChanged(ItemEvent e)
    {
        if (serialtype_comboBox.getSelectedIndex() == 0)//10进制
        {
            // Preset entries lock the field, since its text is fully set by the entry.
            serialchars_textArea.setEditable(false);
            serialchars_textArea.setText("0123456789");
        } else if (serialtype_comboBox.getSelectedIndex() == 1)//26进制
        {
            serialchars_textArea.setEditable(false);
            serialchars_textArea.setText("ABCDEFGHIJKLMNOPQRSTUVWXYZ");
        } else if (serialtype_comboBox.getSelectedIndex() == 2)//36进制
        {
            serialchars_textArea.setEditable(false);
            // Digits come before letters, giving 36 symbols in order.
            serialchars_textArea.setText("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ");
        } else if (serialtype_comboBox.getSelectedIndex() == 3)//16进制
        {
            serialchars_textArea.setEditable(false);
            serialchars_textArea.setText("0123456789ABCDEF");
        } else if (serialtype_comboBox.getSelectedIndex() == 4)//自定义
        {
            // The custom entry unlocks the field and seeds it with decimal digits as a starting
            // alphabet.
            serialchars_textArea.setEditable(true);
            serialchars_textArea.setText("0123456789");
        }
    }

    /**
     * Returns s with each repeated character removed, keeping first occurrences in their original
     * order, then trims the result.
     */
    private String delRepeat(String s)
    {
        // Sized to the input length, the most unique characters the input can hold.
        char[] buf = new char[s.length()];
        // Count of unique characters written so far, which is also the next free slot in buf.
        int sub = 0;
        boolean find = false;
        for (int l = 0; l < s.length(); l++)
        {
            find = false;
            // Slots from sub up to l are still the default char 0, so only the unique characters
            // copied so far can match a real input character.
            for (int i = 0; i < l; i++)
            {
                if (buf[i] == s.charAt(l))
                {
                    find = true;
                    break;
                }
            }
            if (!find)
            {
                // Only the first occurrence of a character is appended, which keeps the original
                // order.
                buf[sub++] = s.charAt(l);
            }
        }
        // The unused tail of buf holds char 0, which trim strips along with any leading or
        // trailing spaces: "ABA" fills buf as A, B, 0 and returns "AB".
        return String.valueOf(buf).trim();
    }

    /**
     * Creates every control, lays out the serial section above the other-settings section with the
     * OK and Cancel bar below, wires the listeners, and sizes the dialog.
     */
    private void initComponents()
    {
        // JFormDesigner - Component initialization - DO NOT MODIFY  //GEN-BEGIN:initComponents
        dialogPane = new JPanel();
        contentPanel = new JPanel();
        panel_other = new JPanel();
        label5 = new JLabel();
        label6 = new JLabel();
        snlength_spinner = new JSpinner();
        label7 = new JLabel();
        panel_sn = new JPanel();
        label1 = new JLabel();
        label2 = new JLabel();
        serialtype_comboBox = new JComboBox<>();
        label3 = new JLabel();
        serialchars_textArea = new JTextArea();
        label4 = new JLabel();
        serialstep_spinner = new JSpinner();
        radioButton_Increment = new JRadioButton();
        radioButton_Decrease = new JRadioButton();
        buttonBar = new JPanel();
        okButton = new JButton();
        cancelButton = new JButton();

        //======== this ========
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        // Modal, so setVisible blocks the caller until OK or Cancel disposes the dialog.
        setModal(true);
        setTitle("OptionsDialog");
        // Loading the settings is deferred to the first showing, when thisVariable has already
        // been assigned by the constructor.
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
            // Adds 12 pixels of padding on every side between the window edge and its content.
            dialogPane.setBorder(new EmptyBorder(12, 12, 12, 12));
            dialogPane.setLayout(new BorderLayout());

            //======== contentPanel ========
            {

                //======== panel_other ========
                {

                    //---- label5 ----
                    label5.setText("\u5176\u4ed6\u8bbe\u7f6e\uff1a");

                    //---- label6 ----
                    label6.setText("\u6307\u5b9a\u957f\u5ea6\uff1a");

                    //---- snlength_spinner ----
                    snlength_spinner.setModel(new SpinnerNumberModel(0, 0, 1000, 1));

                    //---- label7 ----
                    label7.setText("\u4e2a\u5b57\u7b26\uff0c0\u4e3a\u4e0d\u6307\u5b9a\u957f\u5ea6");

                    // Places the section label at the left and indents the length row by 34 pixels
                    // beneath it.
                    GroupLayout panel_otherLayout = new GroupLayout(panel_other);
                    panel_other.setLayout(panel_otherLayout);
                    panel_otherLayout.setHorizontalGroup(
                        panel_otherLayout.createParallelGroup()
                            .addGroup(panel_otherLayout.createSequentialGroup()
                                .addGroup(panel_otherLayout.createParallelGroup()
                                    .addGroup(panel_otherLayout.createSequentialGroup()
                                        .addContainerGap()
                                        .addComponent(label5))
                                    .addGroup(panel_otherLayout.createSequentialGroup()
                                        .addGap(34, 34, 34)
                                        .addComponent(label6)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(snlength_spinner, GroupLayout.PREFERRED_SIZE, 78, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(label7)))
                                .addContainerGap(83, Short.MAX_VALUE))
                    );
                    panel_otherLayout.setVerticalGroup(
                        panel_otherLayout.createParallelGroup()
                            .addGroup(panel_otherLayout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(label5)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addGroup(panel_otherLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                    .addComponent(label6, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(snlength_spinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(label7))
                                .addContainerGap(35, Short.MAX_VALUE))
                    );
                }

                //======== panel_sn ========
                {

                    //---- label1 ----
                    label1.setText("\u5e8f\u5217\u53f7\u8bbe\u7f6e\uff1a");

                    //---- label2 ----
                    label2.setText("\u7c7b\u578b\uff1a");

                    //---- serialtype_comboBox ----
                    serialtype_comboBox.setModel(new DefaultComboBoxModel<>(new String[] {
                        "10\u8fdb\u5236(\u6570\u5b57)",
                        "26\u8fdb\u5236(\u5b57\u6bcd)",
                        "36\u8fdb\u5236(\u6570\u5b57+\u5b57\u6bcd\u5168\u90e8)",
                        "16\u8fdb\u5236(\u6570\u5b57+\u5b57\u6bcdA-F)",
                        "\u81ea\u5b9a\u4e49"
                    }));
                    // The listener is added after the model is set, so installing the entries does
                    // not run it; the text area is given the index-0 alphabet directly below.
                    serialtype_comboBox.addItemListener(e -> serialtype_comboBoxItemStateChanged(e));

                    //---- label3 ----
                    label3.setText("\u5e8f\u5217\uff1a");

                    //---- serialchars_textArea ----
                    serialchars_textArea.setText("0123456789");
                    // A fixed font for the alphabet text.
                    serialchars_textArea.setFont(new Font("Arial", Font.PLAIN, 12));

                    //---- label4 ----
                    label4.setText("\u6b65\u957f\uff1a");

                    //---- serialstep_spinner ----
                    serialstep_spinner.setModel(new SpinnerNumberModel(1, 1, 1000, 1));

                    //---- radioButton_Increment ----
                    radioButton_Increment.setText("\u9012\u589e");

                    //---- radioButton_Decrease ----
                    radioButton_Decrease.setText("\u9012\u51cf");

                    // Right-aligns the three labels in one column beside a left-aligned column
                    // holding the combo box, the 280-pixel-wide text area and the step row.
                    GroupLayout panel_snLayout = new GroupLayout(panel_sn);
                    panel_sn.setLayout(panel_snLayout);
                    panel_snLayout.setHorizontalGroup(
                        panel_snLayout.createParallelGroup()
                            .addGroup(panel_snLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(panel_snLayout.createParallelGroup()
                                    .addGroup(panel_snLayout.createSequentialGroup()
                                        .addGap(24, 24, 24)
                                        .addGroup(panel_snLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                            .addComponent(label2)
                                            .addComponent(label3)
                                            .addComponent(label4))
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(panel_snLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                            .addGroup(panel_snLayout.createSequentialGroup()
                                                .addComponent(serialstep_spinner, GroupLayout.PREFERRED_SIZE, 78, GroupLayout.PREFERRED_SIZE)
                                                .addGap(35, 35, 35)
                                                .addComponent(radioButton_Increment)
                                                .addGap(18, 18, 18)
                                                .addComponent(radioButton_Decrease))
                                            .addComponent(serialtype_comboBox)
                                            .addComponent(serialchars_textArea, GroupLayout.PREFERRED_SIZE, 280, GroupLayout.PREFERRED_SIZE)))
                                    .addComponent(label1))
                                .addContainerGap(42, Short.MAX_VALUE))
                    );
                    panel_snLayout.setVerticalGroup(
                        panel_snLayout.createParallelGroup()
                            .addGroup(GroupLayout.Alignment.TRAILING, panel_snLayout.createSequentialGroup()
                                .addGap(0, 8, Short.MAX_VALUE)
                                .addComponent(label1)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(panel_snLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                    .addComponent(label2)
                                    .addComponent(serialtype_comboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(panel_snLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                    .addComponent(label3)
                                    .addComponent(serialchars_textArea, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(panel_snLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                    .addComponent(label4)
                                    .addComponent(serialstep_spinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(radioButton_Increment)
                                    .addComponent(radioButton_Decrease)))
                    );
                }

                // Both panels share one column and stretch to the same width.
                GroupLayout contentPanelLayout = new GroupLayout(contentPanel);
                contentPanel.setLayout(contentPanelLayout);
                contentPanelLayout.setHorizontalGroup(
                    contentPanelLayout.createParallelGroup()
                        .addGroup(contentPanelLayout.createSequentialGroup()
                            .addContainerGap()
                            .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                .addComponent(panel_other, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(panel_sn, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                            .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                );
                // Stacks the serial section above the other-settings section.
                contentPanelLayout.setVerticalGroup(
                    contentPanelLayout.createParallelGroup()
                        .addGroup(contentPanelLayout.createSequentialGroup()
                            .addGap(10, 10, 10)
                            .addComponent(panel_sn, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addGap(31, 31, 31)
                            .addComponent(panel_other, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                );
            }
            dialogPane.add(contentPanel, BorderLayout.CENTER);

            //======== buttonBar ========
            {
                // The 12-pixel top border separates the buttons from the content above.
                buttonBar.setBorder(new EmptyBorder(12, 0, 0, 0));
                buttonBar.setLayout(new GridBagLayout());
                ((GridBagLayout)buttonBar.getLayout()).columnWidths = new int[] {0, 85, 80};
                ((GridBagLayout)buttonBar.getLayout()).columnWeights = new double[] {1.0, 0.0, 0.0};

                //---- okButton ----
                okButton.setText("OK");
                // mouseClicked fires for pointer clicks, not for keyboard activation of the
                // button.
                okButton.addMouseListener(new MouseAdapter() {
                    @Override
                    public void mouseClicked(MouseEvent e) {
                        okButtonMouseClicked(e);
                    }
                });
                // OK sits in column 1; column 0 has weight 1.0 and takes all spare width, which
                // pushes both buttons to the right edge.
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
                // Cancel takes the last column, with no right inset.
                buttonBar.add(cancelButton, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                    new Insets(0, 0, 0, 0), 0, 0));
            }
            dialogPane.add(buttonBar, BorderLayout.SOUTH);
        }
        contentPane.add(dialogPane, BorderLayout.CENTER);

        //---- buttonGroup_step ----
        ButtonGroup buttonGroup_step = new ButtonGroup();
        // The group makes the two direction buttons mutually exclusive; no local reference is
        // kept, and the group stays reachable through the buttons' models.
        buttonGroup_step.add(radioButton_Increment);
        buttonGroup_step.add(radioButton_Decrease);
        // pack sets the final size first, so setLocationRelativeTo centres the dialog using real
        // dimensions.
        pack();
        setLocationRelativeTo(getOwner());
    }
    // JFormDesigner - End of component initialization  //GEN-END:initComponents

    // JFormDesigner - Variables declaration - DO NOT MODIFY  //GEN-BEGIN:variables
    private JPanel dialogPane;
    private JPanel contentPanel;
    private JPanel panel_other;
    private JLabel label5;
    private JLabel label6;
    /**
     * Holds fixedlength, from 0 to 1000.
     */
    private JSpinner snlength_spinner;
    private JLabel label7;
    private JPanel panel_sn;
    private JLabel label1;
    private JLabel label2;
    /**
     * Its selected index is stored as serialtype: 0 to 3 are preset alphabets and 4 is the custom
     * one.
     */
    private JComboBox<String> serialtype_comboBox;
    private JLabel label3;
    /**
     * Holds the alphabet for the selected entry; it is editable only for the custom entry.
     */
    private JTextArea serialchars_textArea;
    private JLabel label4;
    /**
     * Holds the step magnitude from 1 to 1000; its sign comes from the radio pair.
     */
    private JSpinner serialstep_spinner;
    /**
     * Selects a positive step; radioButton_Decrease selects a negative one.
     */
    private JRadioButton radioButton_Increment;
    private JRadioButton radioButton_Decrease;
    private JPanel buttonBar;
    private JButton okButton;
    private JButton cancelButton;
    // JFormDesigner - End of variables declaration  //GEN-END:variables
}
