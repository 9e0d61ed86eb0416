/*
 * Lets the user pick a printer and edit label geometry, then writes the edits back into the
 * AlraRio and ZMLabel objects the caller supplies. The caller sets thiszmprinter, thiszmlabel and
 * isnew before showing the dialog. The window-opened handler then fills the printer list by trying
 * USB, the JVM's print services and CUPS in turn, and copies the label values into the text
 * fields. OK parses the fields back into thiszmlabel, rounds the millimetre values to two decimals
 * and sets returncode to 1. The open button sets returncode to 0, and Cancel leaves it unchanged.
 * The settings button passes thiszmprinter to a nested dialog and takes back whatever object that
 * dialog ends with.
 */
import com.AlraRio.UsbUtility.UsbConnection;
import com.AlraRio.ZMLabel;
import com.AlraRio.AlraRio;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.util.List;

import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.border.EmptyBorder;

import org.cups4j.CupsClient;
import org.cups4j.CupsPrinter;

/**
 * Input and output travel through the public fields below rather than through arguments or return
 * values. thiszmprinter and thiszmlabel are edited in place, so a caller holding the same
 * references sees OK's changes. The exception is when the printer settings dialog replaces
 * thiszmprinter: the new object is then reachable only through this field.
 */
public class LabelSetupDialog extends JDialog {

    /**
     * The JDialog(Window) constructor creates a modeless dialog, and nothing in this class changes
     * that. initComponents only builds components and reads no printer or label data. That is why
     * the public fields can still be assigned after construction, as long as it happens before the
     * dialog is first shown.
     */
    public LabelSetupDialog(Window owner) {
        super(owner);
        initComponents();
    }

    /**
     * Only thiszmprinter is refreshed after the settings dialog returns. The printer list in this
     * dialog is not rebuilt.
     */
    private void printersetting_buttonMouseClicked(MouseEvent e) {
        // The settings dialog starts with the same AlraRio object, so changes it makes to that
        // object's fields are visible here at once.
        PrinterSettingDialog myprinterDialog=new PrinterSettingDialog(this);
        myprinterDialog.thiszmprinter=thiszmprinter;
        myprinterDialog.setVisible(true);
        // Reading the field back after setVisible returns picks up a replacement object if the
        // settings dialog assigned a new one to its own field.
        thiszmprinter=myprinterDialog.thiszmprinter;
    }
    /**
     * Printer selection in and out. Its printername chooses the initial list entry, and OK
     * overwrites printername and printerdpi. It must be non-null before the dialog is first shown,
     * because the window-opened handler reads printername whenever any printer was listed.
     */
    public AlraRio thiszmprinter;
    /**
     * Label geometry in and out. Its values are read into the fields when the window opens and
     * written back one by one on OK. It must be non-null before the dialog is first shown.
     */
    public ZMLabel thiszmlabel;
    /**
     * Decides only whether the open button is visible. It is read once, in the window-opened
     * handler, so it has to be set before the dialog is shown.
     */
    public boolean isnew=true;
    /**
     * Set only by the open button and by an OK whose label fields all parse. Cancel and a rejected
     * OK leave whatever value it already holds.
     */
    public int returncode=-1; //-1-未选择 0-打开以前保存的标签 1-确定

    /**
     * Runs when the window first becomes visible, since windowOpened fires only then. Hiding and
     * reshowing the same dialog does not refill the list or the fields. It rebuilds the printer
     * list, selects an entry, and copies thiszmlabel into the inputs.
     */
    private void thisWindowOpened(WindowEvent e) {
        // Emptying the list first lets the retry loop's item-count test start from zero.
        printerlist_comboBox.removeAllItems();
        // Each source tried adds one to trytimes, and the loop stops after three attempts or as
        // soon as the list holds any entry. A failed source rewrites Common.printerclass to the
        // next source, and the next if tests it in the same pass, so one pass can try all three.
        // Starting from USB with no device: USB, DRIVER and CUPS all run, trytimes reaches 3, and
        // printerclass ends as USB again.
        int trytimes=0;
        while(trytimes < 3 && printerlist_comboBox.getItemCount()==0) {
            //USB
            if(Common.printerclass.equals("USB")) {
                trytimes++;
                // A fresh connection is opened on each attempt. It is used only to read the one
                // printer's name and serial; for example, name Label and serial 42 give the entry
                // Label(42).
                UsbConnection usbConnection = new UsbConnection();
                if (usbConnection.Open()) {
                    String pname = usbConnection.getPrinterName();
                    String psn = usbConnection.getPrinterSN();
                    String currentPrintername = pname + "(" + psn + ")";
                    printerlist_comboBox.addItem(currentPrintername);
                } else {
                    // Switching here makes the DRIVER block below run in this same pass.
                    Common.printerclass = "DRIVER";
                }
                // Close is called whether or not Open succeeded.
                usbConnection.Close();
            }
            //DRIVER
            if(Common.printerclass.equals("DRIVER")) {
                trytimes++;
                // The empty attribute set and the null flavor put no filter on the lookup, so
                // every print service the JVM knows is listed.
                PrintRequestAttributeSet pras = new HashPrintRequestAttributeSet();
                PrintService printServices[] = PrintServiceLookup.lookupPrintServices(null, pras);
                for (PrintService printService : printServices) {
                    String currentPrintername = printService.getName();
                    try {
                        // Service names may be percent-encoded. Decoding turns Label%20A into
                        // Label A, and URLDecoder also turns a plus sign into a space. A malformed
                        // escape throws, and the empty catch keeps the raw name.
                        currentPrintername = URLDecoder.decode(currentPrintername, "UTF-8");
                    } catch (Exception e1) {
                    }
                    printerlist_comboBox.addItem(currentPrintername);
                }
                // Only an empty list moves on to CUPS. If any service was found,
                // Common.printerclass stays DRIVER after the dialog.
                if (printerlist_comboBox.getItemCount() == 0) {
                    Common.printerclass = "CUPS";
                }
            }
            //CUPS
            if(Common.printerclass.equals("CUPS") || Common.printerclass.equals("SJZY")) {
                trytimes++;
                try {
                    CupsClient cupsClient=new CupsClient();
                    List cupsPrinterlist=cupsClient.getPrinters();
                    for(int pi=0;pi<cupsPrinterlist.size();pi++) {
                        CupsPrinter cupsPrinter=(CupsPrinter)cupsPrinterlist.get(pi);
                        // The shown name is the last path segment of the printer URL. A URL ending
                        // in /printers/Shelf%20Label gives Shelf%20Label, and decoding then gives
                        // Shelf Label. A string with no slash is kept whole, because lastIndexOf
                        // returns -1 and substring(0) returns everything.
                        String currentPrintername=cupsPrinter.getPrinterURL().toString();
                        currentPrintername=currentPrintername.substring(currentPrintername.lastIndexOf("/")+1);
                        try {
                            currentPrintername = URLDecoder.decode(currentPrintername, "UTF-8");
                        } catch (Exception e1) {
                        }
                        printerlist_comboBox.addItem(currentPrintername);
                    }
                } catch (Exception ex) {
                    // A failure while creating the client or listing printers is only printed to
                    // standard output. Entries added before the failure stay in the list.
                    System.out.println("CupsClient getPrinters Error:"+ex.getMessage());
                }
                // With nothing found, the class wraps round to USB, so the next pass, if trytimes
                // still allows one, starts the chain again.
                if (printerlist_comboBox.getItemCount() == 0) {
                    Common.printerclass = "USB";
                }
            }
        }

        // Selects the entry whose text equals the stored printername, or else the first entry.
        // With entries A(1) and B(2) and printername B(2), index 1 is selected; with printername
        // C, index 0. With an empty list nothing is selected, and OK will then leave the printer
        // fields untouched.
        if(printerlist_comboBox.getItemCount()>0){
            int i=-1;
            for(int pi=0;pi<printerlist_comboBox.getItemCount();pi++) {
                if(thiszmprinter.printername.equals(printerlist_comboBox.getItemAt(pi).toString())) {
                    i = pi;
                    break;
                }
            }
            if(i== -1){
                i=0;
            }
            printerlist_comboBox.setSelectedIndex(i);
        }

        // These lines replace the designer defaults from initComponents with the model's values.
        // Floats are shown as Float.toString gives them, so 60.0f appears as 60.0, not 60.00.
        labelwidth_textField.setText(String.valueOf(thiszmlabel.labelwidth));
        labelheight_textField.setText(String.valueOf(thiszmlabel.labelheight));
        labelcolumngap_textField.setText(String.valueOf(thiszmlabel.labelcolumngap));
        labelrowgap_textField.setText(String.valueOf(thiszmlabel.labelrowgap));
        labelcolumnnum_textField.setText(String.valueOf(thiszmlabel.labelcolumnnum));
        labelrownum_textField.setText(String.valueOf(thiszmlabel.labelrownum));
        // labelshape is used directly as an index into the three shape entries. JComboBox accepts
        // -1 (no selection) through 2 and throws IllegalArgumentException for anything else. Such
        // an exception ends this handler early, so the page-edge and offset fields keep their
        // designer defaults and no tab is selected.
        labelshape_comboBox.setSelectedIndex(thiszmlabel.labelshape);
        PageEdgesLeft_textField.setText(String.valueOf(thiszmlabel.pageleftedges));
        PageEdgesRight_textField.setText(String.valueOf(thiszmlabel.pagerightedges));
        leftoffset_textField.setText(String.valueOf(thiszmlabel.leftoffset));
        topoffset_textField.setText(String.valueOf(thiszmlabel.topoffset));

        // Both branches select tab 2, the label tab, which was added third in initComponents.
        // isnew only controls the open button.
        if(isnew) {
            openButton.setVisible(true);
            tabbedPane1.setSelectedIndex(2);
        } else {
            openButton.setVisible(false);
            tabbedPane1.setSelectedIndex(2);
        }
    }

    /**
     * Applies the dialog: first the printer choice, then every label value. It closes with
     * returncode 1 only when all label values parse and round.
     */
    private void okButtonMouseClicked(MouseEvent e) {
        // The selected entry's text becomes printername, and Common.getPrinterRes supplies
        // printerdpi for that name. Any exception here, including the null selection of an empty
        // list, is caught and ignored. The printer fields then keep their previous values, and the
        // label values are still applied.
        try {
            thiszmprinter.printername = printerlist_comboBox.getSelectedItem().toString();
            thiszmprinter.printerdpi = Common.getPrinterRes(thiszmprinter.printername);
        } catch(Exception e1){

        }
        // Each parsed value is written straight into thiszmlabel in this order. If one fails, the
        // fields before it have already changed and those after it keep their old values. The
        // dialog then stays open with returncode unchanged.
        try {
            thiszmlabel.labelwidth = Float.parseFloat(labelwidth_textField.getText());
            thiszmlabel.labelheight = Float.parseFloat(labelheight_textField.getText());
            thiszmlabel.labelcolumngap = Float.parseFloat(labelcolumngap_textField.getText());
            thiszmlabel.labelrowgap = Float.parseFloat(labelrowgap_textField.getText());
            // The counts use Integer.parseInt, so 2.0 or an empty field is rejected. The size,
            // gap, edge and offset fields use Float.parseFloat, which also accepts forms such as
            // 2, 2.5 or 1e1.
            thiszmlabel.labelcolumnnum = Integer.parseInt(labelcolumnnum_textField.getText());
            thiszmlabel.labelrownum = Integer.parseInt(labelrownum_textField.getText());
            // Stores the combo index as it is. It is -1 only when nothing is selected.
            thiszmlabel.labelshape = labelshape_comboBox.getSelectedIndex();
            thiszmlabel.pageleftedges = Float.parseFloat(PageEdgesLeft_textField.getText());
            thiszmlabel.pagerightedges = Float.parseFloat(PageEdgesRight_textField.getText());
            thiszmlabel.leftoffset = Float.parseFloat(leftoffset_textField.getText());
            thiszmlabel.topoffset = Float.parseFloat(topoffset_textField.getText());
            // Each float value is rounded half up to two decimals through a BigDecimal built from
            // the float's exact binary value, then turned back into a float. Example: 60.125 is
            // exact in binary and becomes the float nearest 60.13, while 40 stays 40.0. NaN or
            // Infinity pass Float.parseFloat, but the BigDecimal constructor throws
            // NumberFormatException for them, which goes to the catch below. The integer counts
            // and the shape index are not rounded.
            BigDecimal fb=new BigDecimal(thiszmlabel.labelwidth);
            thiszmlabel.labelwidth=fb.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            fb=new BigDecimal(thiszmlabel.labelheight);
            thiszmlabel.labelheight=fb.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            fb=new BigDecimal(thiszmlabel.labelcolumngap);
            thiszmlabel.labelcolumngap=fb.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            fb=new BigDecimal(thiszmlabel.labelrowgap);
            thiszmlabel.labelrowgap=fb.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            fb=new BigDecimal(thiszmlabel.pageleftedges);
            thiszmlabel.pageleftedges=fb.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            fb=new BigDecimal(thiszmlabel.pagerightedges);
            thiszmlabel.pagerightedges=fb.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            fb=new BigDecimal(thiszmlabel.leftoffset);
            thiszmlabel.leftoffset=fb.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            fb=new BigDecimal(thiszmlabel.topoffset);
            thiszmlabel.topoffset=fb.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        } catch(Exception ex){
            // Shows the exception message in an error box. The return keeps the dialog open so the
            // user can correct the input.
            JOptionPane.showMessageDialog(this, "参数不正确，详细信息："+ex.getMessage(),"Error", JOptionPane.ERROR_MESSAGE);
            return;
        }
        // Reached only when every label field has parsed, whether or not the printer block above
        // succeeded.
        returncode=1;

        // The edited objects and returncode are ordinary fields, so they stay readable on this
        // instance after dispose.
        dispose();
    }

    /**
     * Closes without touching thiszmprinter, thiszmlabel or returncode, so edits that exist only
     * in the fields are dropped. Changes made through the printer settings dialog were already
     * applied to the shared printer object.
     */
    private void cancelButtonMouseClicked(MouseEvent e) {
        dispose();
    }

    private void mytextFieldKeyPressed(KeyEvent e) {

    }

    /**
     * Sets returncode 0 and closes without reading any field. thiszmprinter and thiszmlabel keep
     * their incoming values, apart from anything the printer settings dialog changed.
     */
    private void openButtonMouseClicked(MouseEvent e) {
        returncode=0;
        dispose();
    }

    private void number_textFieldKeyPressed(KeyEvent e) {
    }

    /**
     * Builds the four tabs and the button bar. The order of the addTab calls fixes the tab indexes
     * that the window-opened handler selects by number.
     */
    private void initComponents() {
        // JFormDesigner - Component initialization - DO NOT MODIFY  //GEN-BEGIN:initComponents
        dialogPane = new JPanel();
        contentPanel = new JPanel();
        tabbedPane1 = new JTabbedPane();
        panel_printer = new JPanel();
        label1 = new JLabel();
        printerlist_comboBox = new JComboBox();
        printersetting_button = new JButton();
        panel_page = new JPanel();
        label2 = new JLabel();
        PageEdgesLeft_textField = new JTextField();
        label3 = new JLabel();
        label4 = new JLabel();
        PageEdgesRight_textField = new JTextField();
        label5 = new JLabel();
        panel_label = new JPanel();
        label6 = new JLabel();
        labelwidth_textField = new JTextField();
        label7 = new JLabel();
        label8 = new JLabel();
        labelheight_textField = new JTextField();
        label9 = new JLabel();
        label10 = new JLabel();
        labelshape_comboBox = new JComboBox<>();
        label11 = new JLabel();
        labelcolumngap_textField = new JTextField();
        label12 = new JLabel();
        label13 = new JLabel();
        labelrowgap_textField = new JTextField();
        label14 = new JLabel();
        label15 = new JLabel();
        label16 = new JLabel();
        labelrownum_textField = new JTextField();
        labelcolumnnum_textField = new JTextField();
        panel_other = new JPanel();
        label17 = new JLabel();
        leftoffset_textField = new JTextField();
        label18 = new JLabel();
        label19 = new JLabel();
        topoffset_textField = new JTextField();
        label20 = new JLabel();
        label21 = new JLabel();
        label22 = new JLabel();
        buttonBar = new JPanel();
        openButton = new JButton();
        okButton = new JButton();
        cancelButton = new JButton();

        //======== this ========
        setTitle("Label Setup");
        // Ties the data loading to the first showing, so the field values set between construction
        // and setVisible are the ones displayed.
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
            // Adds a 12-pixel empty margin around everything. The button bar adds its own 12-pixel
            // gap above itself.
            dialogPane.setBorder(new EmptyBorder(12, 12, 12, 12));
            dialogPane.setLayout(new BorderLayout());

            //======== contentPanel ========
            {

                //======== tabbedPane1 ========
                {

                    //======== panel_printer ========
                    {

                        //---- label1 ----
                        label1.setText("\u6253\u5370\u673a\u540d\u79f0\uff1a");

                        //---- printersetting_button ----
                        printersetting_button.setText("\u8bbe\u7f6e");
                        // Every button in this dialog uses a mouse listener. Its handler therefore
                        // runs only on a mouse click, since keyboard activation of a button fires
                        // its action and not mouseClicked.
                        printersetting_button.addMouseListener(new MouseAdapter() {
                            @Override
                            public void mouseClicked(MouseEvent e) {
                                printersetting_buttonMouseClicked(e);
                            }
                        });

                        GroupLayout panel_printerLayout = new GroupLayout(panel_printer);
                        panel_printer.setLayout(panel_printerLayout);
                        // The combo box is fixed at 255 pixels wide. The trailing container gap
                        // takes any extra width, up to Short.MAX_VALUE.
                        panel_printerLayout.setHorizontalGroup(
                            panel_printerLayout.createParallelGroup()
                                .addGroup(panel_printerLayout.createSequentialGroup()
                                    .addGap(23, 23, 23)
                                    .addComponent(label1)
                                    .addGap(18, 18, 18)
                                    .addComponent(printerlist_comboBox, GroupLayout.PREFERRED_SIZE, 255, GroupLayout.PREFERRED_SIZE)
                                    .addGap(18, 18, 18)
                                    .addComponent(printersetting_button)
                                    .addContainerGap(73, Short.MAX_VALUE))
                        );
                        // label1 sits 7 pixels lower so it lines up with the baseline-aligned
                        // combo box and button. The gap below, at least 95 pixels, fills the rest
                        // of the tab.
                        panel_printerLayout.setVerticalGroup(
                            panel_printerLayout.createParallelGroup()
                                .addGroup(panel_printerLayout.createSequentialGroup()
                                    .addGap(22, 22, 22)
                                    .addGroup(panel_printerLayout.createParallelGroup()
                                        .addGroup(panel_printerLayout.createSequentialGroup()
                                            .addGap(7, 7, 7)
                                            .addComponent(label1))
                                        .addGroup(panel_printerLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                            .addComponent(printersetting_button)
                                            .addComponent(printerlist_comboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                                    .addContainerGap(95, Short.MAX_VALUE))
                        );
                    }
                    // First tab, index 0.
                    tabbedPane1.addTab("\u6253\u5370\u673a", panel_printer);


                    //======== panel_page ========
                    {

                        //---- label2 ----
                        label2.setText("\u9875\u9762\u5de6\u8fb9\u8ddd\uff1a");

                        //---- PageEdgesLeft_textField ----
                        PageEdgesLeft_textField.setText("0.00");
                        // Each numeric field in this dialog shows a text cursor and sends its key
                        // presses to the same number_textFieldKeyPressed handler.
                        PageEdgesLeft_textField.setCursor(Cursor.getPredefinedCursor(Cursor.TEXT_CURSOR));
                        PageEdgesLeft_textField.addKeyListener(new KeyAdapter() {
                            @Override
                            public void keyPressed(KeyEvent e) {
                                number_textFieldKeyPressed(e);
                            }
                        });

                        //---- label3 ----
                        label3.setText("mm");

                        //---- label4 ----
                        label4.setText("\u9875\u9762\u53f3\u8fb9\u8ddd\uff1a");

                        //---- PageEdgesRight_textField ----
                        PageEdgesRight_textField.setText("0.00");
                        PageEdgesRight_textField.setCursor(Cursor.getPredefinedCursor(Cursor.TEXT_CURSOR));
                        PageEdgesRight_textField.addKeyListener(new KeyAdapter() {
                            @Override
                            public void keyPressed(KeyEvent e) {
                                number_textFieldKeyPressed(e);
                            }
                        });

                        //---- label5 ----
                        label5.setText("mm");

                        GroupLayout panel_pageLayout = new GroupLayout(panel_page);
                        panel_page.setLayout(panel_pageLayout);
                        // The left margin field stays at the left edge. A stretchable gap of at
                        // least 80 pixels pushes the right-margin label, field and unit toward the
                        // right edge. Both fields are fixed at 80 pixels.
                        panel_pageLayout.setHorizontalGroup(
                            panel_pageLayout.createParallelGroup()
                                .addGroup(panel_pageLayout.createSequentialGroup()
                                    .addGap(24, 24, 24)
                                    .addComponent(label2)
                                    .addGap(18, 18, 18)
                                    .addComponent(PageEdgesLeft_textField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(label3)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 80, Short.MAX_VALUE)
                                    .addComponent(label4)
                                    .addGap(18, 18, 18)
                                    .addComponent(PageEdgesRight_textField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                    .addGap(6, 6, 6)
                                    .addComponent(label5)
                                    .addGap(37, 37, 37))
                        );
                        panel_pageLayout.setVerticalGroup(
                            panel_pageLayout.createParallelGroup()
                                .addGroup(panel_pageLayout.createSequentialGroup()
                                    .addGap(20, 20, 20)
                                    .addGroup(panel_pageLayout.createParallelGroup()
                                        .addComponent(PageEdgesRight_textField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addGroup(panel_pageLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                            .addComponent(PageEdgesLeft_textField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(label3))
                                        .addGroup(panel_pageLayout.createSequentialGroup()
                                            .addGap(6, 6, 6)
                                            .addGroup(panel_pageLayout.createParallelGroup()
                                                .addComponent(label4)
                                                .addComponent(label5)
                                                .addComponent(label2))))
                                    .addContainerGap(97, Short.MAX_VALUE))
                        );
                    }
                    // Second tab, index 1.
                    tabbedPane1.addTab("\u9875\u9762", panel_page);


                    //======== panel_label ========
                    {

                        //---- label6 ----
                        label6.setText("\u6807\u7b7e\u5bbd\u5ea6\uff1a");

                        //---- labelwidth_textField ----
                        labelwidth_textField.setText("60.00");
                        // The designer default texts in this panel are replaced from thiszmlabel
                        // by the window-opened handler.
                        labelwidth_textField.setCursor(Cursor.getPredefinedCursor(Cursor.TEXT_CURSOR));
                        labelwidth_textField.addKeyListener(new KeyAdapter() {
                            @Override
                            public void keyPressed(KeyEvent e) {
                                number_textFieldKeyPressed(e);
                            }
                        });

                        //---- label7 ----
                        label7.setText("mm");

                        //---- label8 ----
                        label8.setText("\u6807\u7b7e\u9ad8\u5ea6\uff1a");

                        //---- labelheight_textField ----
                        labelheight_textField.setText("40.00");
                        labelheight_textField.setCursor(Cursor.getPredefinedCursor(Cursor.TEXT_CURSOR));
                        labelheight_textField.addKeyListener(new KeyAdapter() {
                            @Override
                            public void keyPressed(KeyEvent e) {
                                number_textFieldKeyPressed(e);
                            }
                        });

                        //---- label9 ----
                        label9.setText("mm");

                        //---- label10 ----
                        label10.setText("\u6807\u7b7e\u5f62\u72b6\uff1a");

                        //---- labelshape_comboBox ----
                        labelshape_comboBox.setModel(new DefaultComboBoxModel<>(new String[] {
                            "\u5706\u89d2\u77e9\u5f62",
                            "\u76f4\u89d2\u77e9\u5f62",
                            "\u5706\u5f62"
                        }));

                        //---- label11 ----
                        label11.setText("\u5217\u8ddd\uff1a");

                        //---- labelcolumngap_textField ----
                        labelcolumngap_textField.setText("2.00");
                        labelcolumngap_textField.setCursor(Cursor.getPredefinedCursor(Cursor.TEXT_CURSOR));
                        labelcolumngap_textField.addKeyListener(new KeyAdapter() {
                            @Override
                            public void keyPressed(KeyEvent e) {
                                number_textFieldKeyPressed(e);
                            }
                        });

                        //---- label12 ----
                        label12.setText("mm");

                        //---- label13 ----
                        label13.setText("\u884c\u8ddd\uff1a");

                        //---- labelrowgap_textField ----
                        labelrowgap_textField.setText("2.00");
                        labelrowgap_textField.setCursor(Cursor.getPredefinedCursor(Cursor.TEXT_CURSOR));
                        labelrowgap_textField.addKeyListener(new KeyAdapter() {
                            @Override
                            public void keyPressed(KeyEvent e) {
                                number_textFieldKeyPressed(e);
                            }
                        });

                        //---- label14 ----
                        label14.setText("mm");

                        //---- label15 ----
                        label15.setText("\u5217\u6570\uff1a");

                        //---- label16 ----
                        label16.setText("\u884c\u6570\uff1a");

                        //---- labelrownum_textField ----
                        labelrownum_textField.setText("1");
                        labelrownum_textField.setCursor(Cursor.getPredefinedCursor(Cursor.TEXT_CURSOR));
                        labelrownum_textField.addKeyListener(new KeyAdapter() {
                            @Override
                            public void keyPressed(KeyEvent e) {
                                number_textFieldKeyPressed(e);
                            }
                        });

                        //---- labelcolumnnum_textField ----
                        labelcolumnnum_textField.setText("1");
                        labelcolumnnum_textField.setCursor(Cursor.getPredefinedCursor(Cursor.TEXT_CURSOR));
                        labelcolumnnum_textField.addKeyListener(new KeyAdapter() {
                            @Override
                            public void keyPressed(KeyEvent e) {
                                number_textFieldKeyPressed(e);
                            }
                        });

                        GroupLayout panel_labelLayout = new GroupLayout(panel_label);
                        panel_label.setLayout(panel_labelLayout);
                        // Lays out three column groups side by side (width and height, column and
                        // row gap, column and row counts), with the shape selector on its own row
                        // below them. The counts group is not resizable, so it keeps its preferred
                        // width. The row-count field has no fixed width, so it stretches to the
                        // width set by the 40-pixel column-count row.
                        panel_labelLayout.setHorizontalGroup(
                            panel_labelLayout.createParallelGroup()
                                .addGroup(panel_labelLayout.createSequentialGroup()
                                    .addGap(22, 22, 22)
                                    .addGroup(panel_labelLayout.createParallelGroup()
                                        .addGroup(panel_labelLayout.createSequentialGroup()
                                            .addGroup(panel_labelLayout.createParallelGroup()
                                                .addGroup(panel_labelLayout.createSequentialGroup()
                                                    .addComponent(label6)
                                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                    .addComponent(labelwidth_textField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                    .addComponent(label7))
                                                .addGroup(panel_labelLayout.createSequentialGroup()
                                                    .addComponent(label8)
                                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                    .addComponent(labelheight_textField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                    .addComponent(label9)))
                                            .addGap(30, 30, 30)
                                            .addGroup(panel_labelLayout.createParallelGroup()
                                                .addGroup(panel_labelLayout.createSequentialGroup()
                                                    .addComponent(label11)
                                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                    .addComponent(labelcolumngap_textField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                    .addComponent(label12))
                                                .addGroup(panel_labelLayout.createSequentialGroup()
                                                    .addComponent(label13)
                                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                    .addComponent(labelrowgap_textField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                    .addComponent(label14)))
                                            .addGap(18, 18, 18)
                                            .addGroup(panel_labelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                                .addGroup(panel_labelLayout.createSequentialGroup()
                                                    .addComponent(label15)
                                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                    .addComponent(labelcolumnnum_textField, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE))
                                                .addGroup(panel_labelLayout.createSequentialGroup()
                                                    .addComponent(label16)
                                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                    .addComponent(labelrownum_textField, GroupLayout.DEFAULT_SIZE, 0, Short.MAX_VALUE))))
                                        .addGroup(panel_labelLayout.createSequentialGroup()
                                            .addComponent(label10)
                                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                            .addComponent(labelshape_comboBox, GroupLayout.PREFERRED_SIZE, 114, GroupLayout.PREFERRED_SIZE)))
                                    .addContainerGap(61, Short.MAX_VALUE))
                        );
                        // Vertically, the counts column uses its own 6- and 12-pixel offsets
                        // instead of sharing the baselines of the size and gap rows.
                        panel_labelLayout.setVerticalGroup(
                            panel_labelLayout.createParallelGroup()
                                .addGroup(panel_labelLayout.createSequentialGroup()
                                    .addGap(18, 18, 18)
                                    .addGroup(panel_labelLayout.createParallelGroup()
                                        .addGroup(panel_labelLayout.createSequentialGroup()
                                            .addGroup(panel_labelLayout.createParallelGroup()
                                                .addGroup(panel_labelLayout.createSequentialGroup()
                                                    .addGap(6, 6, 6)
                                                    .addComponent(label15))
                                                .addComponent(labelcolumnnum_textField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                            .addGroup(panel_labelLayout.createParallelGroup()
                                                .addGroup(panel_labelLayout.createSequentialGroup()
                                                    .addGap(12, 12, 12)
                                                    .addComponent(label16))
                                                .addGroup(panel_labelLayout.createSequentialGroup()
                                                    .addGap(6, 6, 6)
                                                    .addComponent(labelrownum_textField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
                                        .addGroup(panel_labelLayout.createSequentialGroup()
                                            .addGroup(panel_labelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                .addComponent(label6)
                                                .addComponent(labelwidth_textField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(label7)
                                                .addComponent(label11)
                                                .addComponent(labelcolumngap_textField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(label12))
                                            .addGap(6, 6, 6)
                                            .addGroup(panel_labelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                .addComponent(label8)
                                                .addComponent(labelheight_textField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(label9)
                                                .addComponent(label13)
                                                .addComponent(labelrowgap_textField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(label14))))
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                    .addGroup(panel_labelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(label10)
                                        .addComponent(labelshape_comboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                    .addContainerGap(27, Short.MAX_VALUE))
                        );
                    }
                    // Third tab, index 2. This is the tab the window-opened handler selects.
                    tabbedPane1.addTab("\u6807\u7b7e", panel_label);


                    //======== panel_other ========
                    {

                        //---- label17 ----
                        label17.setText("\u5de6\u4fa7\uff1a");

                        //---- leftoffset_textField ----
                        leftoffset_textField.setText("0.00");
                        leftoffset_textField.setCursor(Cursor.getPredefinedCursor(Cursor.TEXT_CURSOR));
                        leftoffset_textField.addKeyListener(new KeyAdapter() {
                            @Override
                            public void keyPressed(KeyEvent e) {
                                number_textFieldKeyPressed(e);
                            }
                        });

                        //---- label18 ----
                        label18.setText("mm");

                        //---- label19 ----
                        label19.setText("\u9876\u90e8\uff1a");

                        //---- topoffset_textField ----
                        topoffset_textField.setText("0.00");
                        topoffset_textField.setCursor(Cursor.getPredefinedCursor(Cursor.TEXT_CURSOR));
                        topoffset_textField.addKeyListener(new KeyAdapter() {
                            @Override
                            public void keyPressed(KeyEvent e) {
                                number_textFieldKeyPressed(e);
                            }
                        });

                        //---- label20 ----
                        label20.setText("mm");

                        //---- label21 ----
                        label21.setText("\u4f4d\u7f6e\u5fae\u8c03\uff1a");

                        //---- label22 ----
                        label22.setText("\u6ce8\u610f\uff1a\u8f93\u5165\u8d1f\u6570\u4e3a\u76f8\u53cd\u65b9\u5411\u3002");

                        GroupLayout panel_otherLayout = new GroupLayout(panel_other);
                        panel_other.setLayout(panel_otherLayout);
                        // label21 sits at the left. The two offset rows are indented 16 pixels
                        // further and right-aligned with each other, and label22 is placed 30
                        // pixels to their right.
                        panel_otherLayout.setHorizontalGroup(
                            panel_otherLayout.createParallelGroup()
                                .addGroup(panel_otherLayout.createSequentialGroup()
                                    .addGap(16, 16, 16)
                                    .addGroup(panel_otherLayout.createParallelGroup()
                                        .addComponent(label21)
                                        .addGroup(panel_otherLayout.createSequentialGroup()
                                            .addGap(16, 16, 16)
                                            .addGroup(panel_otherLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                .addGroup(panel_otherLayout.createSequentialGroup()
                                                    .addComponent(label19)
                                                    .addGap(6, 6, 6)
                                                    .addComponent(topoffset_textField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                    .addGap(6, 6, 6)
                                                    .addComponent(label20))
                                                .addGroup(panel_otherLayout.createSequentialGroup()
                                                    .addComponent(label17)
                                                    .addGap(6, 6, 6)
                                                    .addComponent(leftoffset_textField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                    .addGap(6, 6, 6)
                                                    .addComponent(label18)))
                                            .addGap(30, 30, 30)
                                            .addComponent(label22)))
                                    .addContainerGap(169, Short.MAX_VALUE))
                        );
                        // label22 shares a baseline with the unit label of the left-offset row.
                        panel_otherLayout.setVerticalGroup(
                            panel_otherLayout.createParallelGroup()
                                .addGroup(panel_otherLayout.createSequentialGroup()
                                    .addGap(15, 15, 15)
                                    .addComponent(label21)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                    .addGroup(panel_otherLayout.createParallelGroup()
                                        .addComponent(leftoffset_textField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addGroup(panel_otherLayout.createSequentialGroup()
                                            .addGap(6, 6, 6)
                                            .addGroup(panel_otherLayout.createParallelGroup()
                                                .addComponent(label17)
                                                .addGroup(panel_otherLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                    .addComponent(label18)
                                                    .addComponent(label22)))))
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                    .addGroup(panel_otherLayout.createParallelGroup()
                                        .addComponent(topoffset_textField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addGroup(panel_otherLayout.createSequentialGroup()
                                            .addGap(6, 6, 6)
                                            .addGroup(panel_otherLayout.createParallelGroup()
                                                .addComponent(label19)
                                                .addComponent(label20))))
                                    .addContainerGap(43, Short.MAX_VALUE))
                        );
                    }
                    // Fourth tab, index 3.
                    tabbedPane1.addTab("\u5176\u4ed6", panel_other);

                }

                GroupLayout contentPanelLayout = new GroupLayout(contentPanel);
                contentPanel.setLayout(contentPanelLayout);
                // The tabbed pane spans the width between the default container gaps.
                contentPanelLayout.setHorizontalGroup(
                    contentPanelLayout.createParallelGroup()
                        .addGroup(contentPanelLayout.createSequentialGroup()
                            .addContainerGap()
                            .addComponent(tabbedPane1)
                            .addContainerGap())
                );
                // The tabs are fixed at 179 pixels high. The group is aligned to the trailing
                // edge, so the stretchable gap above the tabs takes any extra height.
                contentPanelLayout.setVerticalGroup(
                    contentPanelLayout.createParallelGroup()
                        .addGroup(GroupLayout.Alignment.TRAILING, contentPanelLayout.createSequentialGroup()
                            .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(tabbedPane1, GroupLayout.PREFERRED_SIZE, 179, GroupLayout.PREFERRED_SIZE)
                            .addContainerGap())
                );
            }
            dialogPane.add(contentPanel, BorderLayout.CENTER);

            //======== buttonBar ========
            {
                buttonBar.setBorder(new EmptyBorder(12, 0, 0, 0));
                // Only column 0 has weight, so extra width goes to the open button's column. OK
                // and Cancel keep their minimum widths of 85 and 80 pixels.
                buttonBar.setLayout(new GridBagLayout());
                ((GridBagLayout)buttonBar.getLayout()).columnWidths = new int[] {0, 85, 80};
                ((GridBagLayout)buttonBar.getLayout()).columnWeights = new double[] {1.0, 0.0, 0.0};

                //---- openButton ----
                openButton.setText("\u6253\u5f00\u4ee5\u524d\u4fdd\u5b58\u7684\u6807\u7b7e");
                openButton.addMouseListener(new MouseAdapter() {
                    @Override
                    public void mouseClicked(MouseEvent e) {
                        openButtonMouseClicked(e);
                    }
                });
                // Fill BOTH lets the open button stretch across column 0. The 5-pixel right insets
                // on it and on OK separate them from their neighbours.
                buttonBar.add(openButton, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                    new Insets(0, 0, 0, 5), 0, 0));

                //---- okButton ----
                okButton.setText("OK");
                okButton.addMouseListener(new MouseAdapter() {
                    @Override
                    public void mouseClicked(MouseEvent e) {
                        okButtonMouseClicked(e);
                    }
                });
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
        // pack runs before setLocationRelativeTo so that centering over the owner uses the final
        // size. With no owner, the dialog is centered on the screen.
        pack();
        setLocationRelativeTo(getOwner());
        // JFormDesigner - End of component initialization  //GEN-END:initComponents
    }

    // JFormDesigner - Variables declaration - DO NOT MODIFY  //GEN-BEGIN:variables
    private JPanel dialogPane;
    private JPanel contentPanel;
    private JTabbedPane tabbedPane1;
    private JPanel panel_printer;
    private JLabel label1;
    /**
     * Raw-typed list of printer names as built by the window-opened handler. On OK, the selected
     * entry's text becomes printername.
     */
    private JComboBox printerlist_comboBox;
    private JButton printersetting_button;
    private JPanel panel_page;
    private JLabel label2;
    private JTextField PageEdgesLeft_textField;
    private JLabel label3;
    private JLabel label4;
    private JTextField PageEdgesRight_textField;
    private JLabel label5;
    private JPanel panel_label;
    private JLabel label6;
    private JTextField labelwidth_textField;
    private JLabel label7;
    private JLabel label8;
    private JTextField labelheight_textField;
    private JLabel label9;
    private JLabel label10;
    /**
     * The selected index is the value stored in labelshape, so the order of the three entries must
     * match what labelshape means to the rest of the program.
     */
    private JComboBox<String> labelshape_comboBox;
    private JLabel label11;
    private JTextField labelcolumngap_textField;
    private JLabel label12;
    private JLabel label13;
    private JTextField labelrowgap_textField;
    private JLabel label14;
    private JLabel label15;
    private JLabel label16;
    private JTextField labelrownum_textField;
    /**
     * Together with the row-count field above it, this is one of the only two fields parsed as
     * integers.
     */
    private JTextField labelcolumnnum_textField;
    private JPanel panel_other;
    private JLabel label17;
    private JTextField leftoffset_textField;
    private JLabel label18;
    private JLabel label19;
    private JTextField topoffset_textField;
    private JLabel label20;
    private JLabel label21;
    private JLabel label22;
    private JPanel buttonBar;
    /**
     * Shown only when isnew is true when the window opens.
     */
    private JButton openButton;
    private JButton okButton;
    private JButton cancelButton;
    // JFormDesigner - End of variables declaration  //GEN-END:variables
}
