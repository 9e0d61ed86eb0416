/*
 * Modal print dialog that finds the available printers, lets the user pick one and set the print
 * count, copy count, starting record and upside-down printing, then writes the choices back into a
 * shared printer object. The caller fills thiszmprinter, maintabelmodel,
 * currentDatabaseRecordIndex and renewvar before showing it. Showing blocks until the dialog is
 * disposed, after which the caller reads returncode and those same fields. Printer discovery runs
 * when the window opens and walks a fallback chain of USB, system print services and CUPS,
 * switching the global Common.printerclass as each source comes up empty. Printing is confirmed
 * through doPrint, reached from the print button or from Enter in the count field.
 */
import com.AlraRio.UsbUtility.UsbConnection;
import com.AlraRio.AlraRio;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dialog;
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
import java.net.URLDecoder;
import java.util.List;

import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.LayoutStyle;
import javax.swing.SpinnerNumberModel;
import javax.swing.WindowConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableModel;

import org.cups4j.CupsClient;
import org.cups4j.CupsPrinter;



/**
 * Results are left in public fields rather than returned, and doPrint writes into whatever object
 * thiszmprinter refers to at that moment.
 */
public class PrintPropertyForm extends JDialog {

  /**
   * Must be non-null before the dialog opens: window opening reads its printername, printnum,
   * copynum and reverse to prefill the controls, and doPrint writes them back.
   */
  public  AlraRio thiszmprinter;
  /**
   * Stays -1 when the window is closed from its title bar, since that path disposes the dialog
   * without going through doPrint or cancel.
   */
  public  int returncode=-1;   //返回代码  0：取消打印 1: 正常打印

  /**
   * Only its row count is read: above zero shows the record count and starting-record controls,
   * zero hides them.
   */
  public DefaultTableModel maintabelmodel=new DefaultTableModel();     //主窗体的数据表格工作模型对象

  /**
   * Prefills the starting-record spinner when the model has rows and is overwritten from that
   * spinner on confirm; with no rows the spinner holds 0, so 0 is what comes back.
   */
  public int currentDatabaseRecordIndex=1;  //当前数据库每条记录的序列
  /**
   * Passes through a hidden checkbox, so on confirm it comes back as it was set before opening.
   */
  public boolean renewvar=true;



  public PrintPropertyForm(Window owner) {
    super(owner);
    initComponents();
  }

  /**
   * Hands the current printer object to the settings dialog and takes back whatever that dialog
   * holds in its field once setVisible returns, so the object doPrint later writes into may be a
   * different one.
   */
  private void printersetting_buttonMouseClicked(MouseEvent e) {
    PrinterSettingDialog myprinterDialog=new PrinterSettingDialog(this);
    myprinterDialog.thiszmprinter=thiszmprinter;
    myprinterDialog.setVisible(true);
    thiszmprinter=myprinterDialog.thiszmprinter;
  }

  /**
   * Runs on windowOpened: fills the printer list, preselects the stored printer and prefills the
   * controls; with no printer found it only shows an error and leaves the controls at their
   * defaults.
   */
  private void thisWindowOpened(WindowEvent e) {
    printerlist_comboBox.removeAllItems();
    // The spinner's inner text field, captured so that focus, selection and the Enter handler act
    // on the raw text.
    final  JFormattedTextField printnum_textField = ((JSpinner.DefaultEditor) printnum_spinner.getEditor()).getTextField();

    // Each source that runs counts one attempt, and the loop ends once the list has an entry or
    // three attempts are used. Because the branches are successive ifs, one pass can fall through
    // several: starting from USB with no device, no system printers and no CUPS printers, all
    // three branches run, trytimes reaches 3, the list stays empty and Common.printerclass ends
    // back at USB.
    int trytimes=0;
    while(trytimes<3&&printerlist_comboBox.getItemCount()==0){
      if(Common.printerclass.equals("USB")){
        trytimes++;
        UsbConnection usbConnection = new UsbConnection();
        // On success the entry is the device name followed by its serial in parentheses; on
        // failure the global class switches to the driver so the next if runs in this same pass.
        if(usbConnection.Open()){

          String pname=usbConnection.getPrinterName();
          String psn=usbConnection.getPrinterSN();
          String currentPrintername=pname+"("+psn+")";
          printerlist_comboBox.addItem(currentPrintername);
        }else {
          //换成使用windows打印驱动来打印
          Common.printerclass="DRIVER";
        }
        usbConnection.Close();
      }
      // Lists every print service the platform reports; an empty result moves the global class on
      // to CUPS.
      if(Common.printerclass.equals("DRIVER")){
        trytimes++;
        PrintRequestAttributeSet pras = new HashPrintRequestAttributeSet();
        //搜索想要打印的PrintService
        PrintService pss[] = PrintServiceLookup.lookupPrintServices(null, pras);
        for(PrintService printService:pss){
          String currentPrintername=printService.getName();

          // A percent-encoded name is decoded, so "Label%20Printer" becomes "Label Printer"; a
          // decode failure keeps the name as returned.
          try { currentPrintername= URLDecoder.decode(currentPrintername,"UTF-8");}catch (Exception e1){}
          printerlist_comboBox.addItem(currentPrintername);
        }

        if(printerlist_comboBox.getItemCount()==0) {
          Common.printerclass = "CUPS";
        }
      }
      // "SJZY" shares the CUPS lookup. Any exception from the CUPS client is printed and
      // swallowed, keeping whatever entries were added before it.
      if(Common.printerclass.equals("CUPS")||Common.printerclass.equals("SJZY")) {
        trytimes++;
        try {
          CupsClient cupsClient = new CupsClient();
          List<CupsPrinter> cupsPrinterlist = cupsClient.getPrinters();
          for (int pi = 0; pi < cupsPrinterlist.size(); pi++) {
            CupsPrinter cupsPrinter = cupsPrinterlist.get(pi);
            String currentPrintername = cupsPrinter.getPrinterURL().toString();
            // Keeps the text after the last slash of the printer URL, so a URL ending in
            // "/printers/Label" yields "Label".
            currentPrintername = currentPrintername.substring(currentPrintername.lastIndexOf("/") + 1);
            try { currentPrintername= URLDecoder.decode(currentPrintername,"UTF-8");}catch (Exception e1){}
            printerlist_comboBox.addItem(currentPrintername);
          }
        } catch (Exception ex) {
          System.out.println("CupsClient getPrinters Error:" + ex.getMessage());
        }
        if(printerlist_comboBox.getItemCount()==0){
          // Wraps around to USB, so a later pass, if attempts remain, starts the chain again.
          Common.printerclass="USB";
        }
      }
    }
    // The stored printer name must match an entry exactly; with no match the first entry is
    // selected.
    if(printerlist_comboBox.getItemCount()>0){
      int i=-1;
      for(int pi=0;pi<printerlist_comboBox.getItemCount();pi++){
        if(thiszmprinter.printername.equals(printerlist_comboBox.getItemAt(pi).toString())){
          i=pi;
          break;
        }
      }
      if(i==-1){i=0;}
      printerlist_comboBox.setSelectedIndex(i);
      printnum_spinner.setValue(thiszmprinter.printnum);

      copynum_spinner.setValue(thiszmprinter.copynum);

      // With 250 rows the label reports 250 and the spinner starts at currentDatabaseRecordIndex;
      // with none, the spinner is set to 0, below its model minimum of 1, and hidden.
      if(maintabelmodel.getRowCount()>0){
        totalrecordnum_label.setText("数据库共有 "+maintabelmodel.getRowCount()+" 条记录。");
        recordindex_spinner.setValue(currentDatabaseRecordIndex);
        totalrecordnum_label.setVisible(true);
        recordindex_label.setVisible(true);
        recordindex_spinner.setVisible(true);
      }else{
        recordindex_spinner.setValue(0);
        totalrecordnum_label.setVisible(false);
        recordindex_label.setVisible(false);
        recordindex_spinner.setVisible(false);
      }

      renewvar_checkBox.setSelected(renewvar);

      reverse_checkBox.setSelected(thiszmprinter.reverse);

      // The print count is focused and selected so typing replaces it. Enter parses the raw text
      // rather than waiting for the spinner to commit it. Non-numeric text or a count below 1
      // shows an error and leaves the dialog open.
      printnum_textField.requestFocus();
      printnum_textField.setText(printnum_spinner.getValue().toString());
      printnum_textField.selectAll();

      printnum_textField.addKeyListener(new KeyAdapter() {
        @Override
        public void keyPressed(KeyEvent e) {
          if(e.getKeyCode()==KeyEvent.VK_ENTER){
            try{
              String inputstring=printnum_textField.getText();
              // setValue does not check the model's minimum.
              if(Integer.parseInt(inputstring)<1) throw new NumberFormatException(inputstring);
              // The spinner is updated before doPrint because doPrint reads the spinner value, not
              // the text field.
              printnum_spinner.setValue(Integer.parseInt(inputstring));
              doPrint();
            }catch (Exception ex ){
              JOptionPane.showMessageDialog(null,"打印数量输入错误："+ex.getMessage(),"Error", JOptionPane.ERROR_MESSAGE);
            }
          }
        }
      });
    }
    else{
      JOptionPane.showMessageDialog(this,"没有找到打印机，请先安装打印机！","Error", JOptionPane.ERROR_MESSAGE);
    }


  }

  /**
   * Reads the three spinners, then copies the selected name, its resolution from
   * Common.getPrinterRes, both counts and the reverse flag into thiszmprinter, sets returncode to
   * 1 and disposes, which ends the caller's modal wait. A parse failure shows an error and returns
   * before any field is written, leaving the dialog open and the printer object unchanged.
   */
  private void doPrint(){
    if(printerlist_comboBox.getItemCount()>0){
      // String.valueOf turns a null selection into the text "null" instead of throwing.
      String currentPrintername=String.valueOf(printerlist_comboBox.getSelectedItem());
      int printnum=1;
      int copynum=1;
      try{
        printnum=Integer.parseInt(printnum_spinner.getValue().toString());
        copynum=Integer.parseInt(copynum_spinner.getValue().toString());
        currentDatabaseRecordIndex=Integer.parseInt(recordindex_spinner.getValue().toString());
      }catch (Exception ex ){
        JOptionPane.showMessageDialog(this,"打印参数错误："+ex.getMessage(),"Error", JOptionPane.ERROR_MESSAGE);
        return;
      }

      thiszmprinter.printername=currentPrintername;
      thiszmprinter.printerdpi=Common.getPrinterRes(currentPrintername);
      thiszmprinter.printnum=printnum;
      thiszmprinter.copynum=copynum;
      renewvar=renewvar_checkBox.isSelected();
      thiszmprinter.reverse=reverse_checkBox.isSelected();

      returncode=1;
      dispose();
    }else {
      JOptionPane.showMessageDialog(this,"没有选择打印机，不能打印。","Error", JOptionPane.ERROR_MESSAGE);
    }
  }

  /**
   * mouseClicked fires for a mouse press and release on the button, so keyboard activation of the
   * button does not reach doPrint.
   */
  private void okButtonMouseClicked(MouseEvent e) {
    doPrint();
  }

  /**
   * Disposes without touching thiszmprinter or the other result fields.
   */
  private void cancelButtonMouseClicked(MouseEvent e) {
    returncode=0;
    dispose();
  }

  private void initComponents() {
    // JFormDesigner - Component initialization - DO NOT MODIFY  //GEN-BEGIN:initComponents
    dialogPane = new JPanel();
    contentPanel = new JPanel();
    label1 = new JLabel();
    printerlist_comboBox = new JComboBox<>();
    printersetting_button = new JButton();
    label2 = new JLabel();
    label3 = new JLabel();
    printnum_spinner = new JSpinner();
    copynum_spinner = new JSpinner();
    totalrecordnum_label = new JLabel();
    recordindex_label = new JLabel();
    recordindex_spinner = new JSpinner();
    renewvar_checkBox = new JCheckBox();
    reverse_checkBox = new JCheckBox();
    buttonBar = new JPanel();
    okButton = new JButton();
    cancelButton = new JButton();

    //======== this ========
    setTitle("Print");
    setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    // Application modality makes the caller's setVisible(true) block until dispose, which is what
    // lets the caller read the result fields right after it.
    setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
    // Discovery is tied to windowOpened, so it runs only after the caller has set its fields and
    // shown the dialog.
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
      dialogPane.setBorder(new EmptyBorder(12, 12, 12, 12));
      dialogPane.setLayout(new BorderLayout());

      //======== contentPanel ========
      {

        //---- label1 ----
        label1.setText("\u5f53\u524d\u8fde\u63a5\u7684\u6253\u5370\u673a\uff1a");

        //---- printersetting_button ----
        printersetting_button.setText("\u8bbe\u7f6e");
        printersetting_button.addMouseListener(new MouseAdapter() {
          @Override
          public void mouseClicked(MouseEvent e) {
            printersetting_buttonMouseClicked(e);
          }
        });

        //---- label2 ----
        label2.setText("\u6253\u5370\u6570\u91cf\uff1a");

        //---- label3 ----
        label3.setText("\u590d\u5236\u4efd\u6570\uff1a");

        //---- printnum_spinner ----
        printnum_spinner.setModel(new SpinnerNumberModel(1, 1, 99999, 1));

        //---- copynum_spinner ----
        copynum_spinner.setModel(new SpinnerNumberModel(1, 1, 99999, 1));

        //---- totalrecordnum_label ----
        totalrecordnum_label.setText("\u6570\u636e\u5e93\u5171\u6709  \u6761\u8bb0\u5f55\u3002");

        //---- recordindex_label ----
        recordindex_label.setText("\u8d77\u59cb\u8bb0\u5f55\uff1a");

        //---- recordindex_spinner ----
        recordindex_spinner.setModel(new SpinnerNumberModel(1, 1, 99999, 1));

        //---- renewvar_checkBox ----
        renewvar_checkBox.setText("\u6253\u5370\u540e\u66f4\u65b0\u53d8\u91cf\u6570\u636e");
        renewvar_checkBox.setSelected(true);
        // Starts checked but is never shown, so renewvar only round-trips through it.
        renewvar_checkBox.setVisible(false);

        //---- reverse_checkBox ----
        reverse_checkBox.setText("\u53cd\u5411\u6253\u5370\uff08\u65cb\u8f6c180\u5ea6\uff09");

        // All rows share a 39-pixel left indent; the spinners are fixed at 108 pixels wide and the
        // printer list takes the spare width.
        GroupLayout contentPanelLayout = new GroupLayout(contentPanel);
        contentPanel.setLayout(contentPanelLayout);
        contentPanelLayout.setHorizontalGroup(
          contentPanelLayout.createParallelGroup()
            .addGroup(contentPanelLayout.createSequentialGroup()
              .addGap(39, 39, 39)
              .addGroup(contentPanelLayout.createParallelGroup()
                .addGroup(contentPanelLayout.createSequentialGroup()
                  .addComponent(label2)
                  .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                  .addComponent(printnum_spinner, GroupLayout.PREFERRED_SIZE, 108, GroupLayout.PREFERRED_SIZE)
                  .addGap(58, 58, 58)
                  .addComponent(label3)
                  .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                  .addComponent(copynum_spinner, GroupLayout.PREFERRED_SIZE, 108, GroupLayout.PREFERRED_SIZE)
                  .addContainerGap(134, Short.MAX_VALUE))
                .addGroup(contentPanelLayout.createSequentialGroup()
                  .addComponent(label1)
                  .addGap(18, 18, 18)
                  .addComponent(printerlist_comboBox, GroupLayout.DEFAULT_SIZE, 253, Short.MAX_VALUE)
                  .addGap(18, 18, 18)
                  .addComponent(printersetting_button, GroupLayout.PREFERRED_SIZE, 99, GroupLayout.PREFERRED_SIZE)
                  .addGap(44, 44, 44))
                .addGroup(contentPanelLayout.createSequentialGroup()
                  .addGroup(contentPanelLayout.createParallelGroup()
                    .addComponent(reverse_checkBox)
                    .addComponent(renewvar_checkBox)
                    .addGroup(contentPanelLayout.createSequentialGroup()
                      .addComponent(recordindex_label)
                      .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                      .addComponent(recordindex_spinner, GroupLayout.PREFERRED_SIZE, 108, GroupLayout.PREFERRED_SIZE))
                    .addComponent(totalrecordnum_label))
                  .addGap(0, 366, Short.MAX_VALUE))))
        );
        // The first label drops 7 pixels so it lines up with the list and button beside it.
        contentPanelLayout.setVerticalGroup(
          contentPanelLayout.createParallelGroup()
            .addGroup(contentPanelLayout.createSequentialGroup()
              .addGap(21, 21, 21)
              .addGroup(contentPanelLayout.createParallelGroup()
                .addGroup(contentPanelLayout.createSequentialGroup()
                  .addGap(7, 7, 7)
                  .addComponent(label1))
                .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                  .addComponent(printersetting_button)
                  .addComponent(printerlist_comboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
              .addGap(29, 29, 29)
              .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(label3)
                .addComponent(printnum_spinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(label2)
                .addComponent(copynum_spinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
              .addGap(31, 31, 31)
              .addComponent(totalrecordnum_label)
              .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
              .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(recordindex_label)
                .addComponent(recordindex_spinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
              .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
              .addComponent(renewvar_checkBox)
              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
              .addComponent(reverse_checkBox)
              .addContainerGap(10, Short.MAX_VALUE))
        );
      }
      dialogPane.add(contentPanel, BorderLayout.CENTER);

      //======== buttonBar ========
      {
        buttonBar.setBorder(new EmptyBorder(12, 0, 0, 0));
        // Column 0 has no minimum width and all the extra weight, so it absorbs spare width and
        // keeps both buttons at the right edge.
        buttonBar.setLayout(new GridBagLayout());
        ((GridBagLayout)buttonBar.getLayout()).columnWidths = new int[] {0, 85, 80};
        ((GridBagLayout)buttonBar.getLayout()).columnWeights = new double[] {1.0, 0.0, 0.0};

        //---- okButton ----
        okButton.setText("\u6253\u5370");
        okButton.addMouseListener(new MouseAdapter() {
          @Override
          public void mouseClicked(MouseEvent e) {
            okButtonMouseClicked(e);
          }
        });
        // Column 1 with a 5-pixel gap on its right before the cancel button in column 2.
        buttonBar.add(okButton, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
          GridBagConstraints.CENTER, GridBagConstraints.BOTH,
          new Insets(0, 0, 0, 5), 0, 0));

        //---- cancelButton ----
        cancelButton.setText("\u53d6\u6d88");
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
    // pack must come before setLocationRelativeTo, which centers using the packed size.
    pack();
    setLocationRelativeTo(getOwner());
    // JFormDesigner - End of component initialization  //GEN-END:initComponents
  }

  // JFormDesigner - Variables declaration - DO NOT MODIFY  //GEN-BEGIN:variables
  private JPanel dialogPane;
  private JPanel contentPanel;
  private JLabel label1;
  /**
   * Raw combo box of printer names; items come back as Object, hence toString when matching the
   * stored name.
   */
  private JComboBox printerlist_comboBox;
  private JButton printersetting_button;
  private JLabel label2;
  private JLabel label3;
  private JSpinner printnum_spinner;
  private JSpinner copynum_spinner;
  private JLabel totalrecordnum_label;
  private JLabel recordindex_label;
  /**
   * Range 1 to 99999, yet holds 0 while hidden when the table model has no rows.
   */
  private JSpinner recordindex_spinner;
  private JCheckBox renewvar_checkBox;
  private JCheckBox reverse_checkBox;
  private JPanel buttonBar;
  private JButton okButton;
  private JButton cancelButton;
  // JFormDesigner - End of variables declaration  //GEN-END:variables
}
