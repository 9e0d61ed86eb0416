/*
 * Provides a Swing dialog that finds the attached label printers, restores saved settings, and
 * sends setting commands to the printer the user picks. When the window first opens,
 * thisWindowOpened probes transports according to the shared Common.printerclass value: USB, then
 * print-service drivers, then CUPS. Each transport that finds nothing switches that shared value
 * to the next one. It then reloads six fields from printersetting.dat, and thisWindowClosed writes
 * them back in the same order. Each settings button builds a text command and hands it to
 * sendsettingcmd, which puts a test-label job from an embedded image in front of it and sends the
 * bytes by USB, PrintUtility or CUPS. The public thiszmprinter must be set before the dialog is
 * shown, because the open handler reads its printername.
 */
import com.AlraRio.PrintUtility;
import com.AlraRio.UsbUtility.UsbConnection;
import com.AlraRio.AlraRio;

import java.awt.Color;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;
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
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import org.cups4j.CupsClient;
import org.cups4j.CupsPrinter;
import org.cups4j.PrintJob;
import org.cups4j.PrintRequestResult;

public class SettingPrinterForm extends JDialog {
    /**
     * Read by thisWindowOpened once printers are listed: its printername decides which list entry
     * is preselected, so it has to be assigned before the dialog becomes visible. Nothing in this
     * class assigns it.
     */
    public AlraRio thiszmprinter;
    /**
     * Six-line settings file under Common.configdatadir holding, in order: detection-method index,
     * horizontal offset, vertical offset, IP address, gateway and subnet mask. thisWindowOpened
     * reads that order and thisWindowClosed writes the same order, so changing one side means
     * changing the other.
     */
    private String configdatapath=Common.configdatadir+ System.getProperty("file.separator")+"printersetting.dat";
    /**
     * Only builds the components here; printer probing and settings loading wait for the first
     * windowOpened event wired up in initComponents.
     */
    public SettingPrinterForm(Window owner) {
        super(owner);
        initComponents();
    }

    /**
     * Sends the IP address, mask and gateway typed on the network tab as three #UM> lines through
     * sendsettingcmd, after a confirmation prompt.
     */
    private void netset_buttonMouseClicked(MouseEvent e) {
        Object[] options ={"确定", "取消"};
        int n= JOptionPane.showOptionDialog(this,"即将更改打印机网络参数，是否继续？","Warning",
                JOptionPane.YES_NO_CANCEL_OPTION,JOptionPane.QUESTION_MESSAGE,null,options, options[0]);
        // Only the first option continues: showOptionDialog returns the chosen option's index, 0
        // here, which equals YES_OPTION. The second option returns 1 and closing the prompt
        // returns CLOSED_OPTION.
        if(n!=JOptionPane.YES_OPTION){
            return;
        }
        String printername=printers_comboBox.getSelectedItem().toString();
        String printerip=ip_textField.getText();
        String printermask=ip_submask_textField.getText();
        String printergate=ip_gate_textField.getText();
        String pclecommand="#UM>IA"+printerip+"\r\n#UM>MK"+printermask+"\r\n#UM>GT"+printergate+"\r\n";
        byte[] printcommand=pclecommand.getBytes(StandardCharsets.UTF_8);
        // sendsettingcmd picks the transport from Common.printerclass and shows this text only if
        // it reaches its end without an early return or exception.
        this.sendsettingcmd(printcommand,"设置完成，请重启打印机！\n\n重启后，按住打印机中间的”暂停“按键大约5秒钟，将打印自检页面，检查ip信息是否已经更改。");

    }

    /**
     * Fills printers_comboBox by probing transports, then preselects the remembered printer and
     * restores the saved fields. It runs from windowOpened, which AWT fires only the first time a
     * window is shown, so making the same instance visible again does not probe a second time.
     */
    private void thisWindowOpened(WindowEvent e) {
        printers_comboBox.removeAllItems();
        int trytimes=0;
        // trytimes counts transport attempts, not loop passes, and the three ifs below are not
        // else-ifs, so one pass can fall from USB to DRIVER to CUPS as each empty result sets
        // Common.printerclass to the next. Starting at USB with nothing found: USB makes it 1,
        // DRIVER 2, CUPS 3 and sets the class back to USB, and the loop stops with an empty list.
        // Starting at CUPS takes two passes and ends at 4.
        while(trytimes<3&&printers_comboBox.getItemCount()==0){
            if(Common.printerclass.equals("USB")){
                //USB 连接方式，如果上一次打印机是一其他方式连接，而本次找不到直接使用的打印机，那么尝试判断上次打印机可用的方式进行重新连接
                trytimes++;
                // A successful Open adds exactly one entry, the name followed by the serial in
                // parentheses, e.g. P(123) for name P and serial 123. Close runs after both
                // outcomes.
                UsbConnection usbConnection = new UsbConnection();
                if(usbConnection.Open()) {
                    String pname=usbConnection.getPrinterName();
                    String psn=usbConnection.getPrinterSN();
                    String currentPrintername=pname+"("+psn+")";
                    printers_comboBox.addItem(currentPrintername);
                }
                else
                {
                    //USB连接不上，获取不了打印机信息，说明USB连接本机不可用，则尝试使用驱动方式进行获取打印机信息。
                    Common.printerclass="DRIVER";
                }
                usbConnection.Close();
            }

            if(Common.printerclass.equals("DRIVER")){
                trytimes++;
                PrintRequestAttributeSet pras=new HashPrintRequestAttributeSet();
                // With no flavor and an empty attribute set, lookupPrintServices lists every print
                // service the JVM can see.
                PrintService[] printServices=PrintServiceLookup.lookupPrintServices(null,pras);
                for(PrintService printService:printServices)
                {
                    String currentPrintername=printService.getName();
                    try {
                        // Names are URL-decoded for display. URLDecoder also turns + into a space,
                        // so Label%20P and Label+P both become Label P. A malformed escape such as
                        // a lone % throws, and the catch keeps the raw name.
                        currentPrintername=URLDecoder.decode(currentPrintername,"UTF-8");
                    }
                    catch (Exception dex){
                    }
                    printers_comboBox.addItem(currentPrintername);
                }
                // Only an empty list moves on to CUPS; one or more driver entries leave the class
                // as DRIVER.
                if(printers_comboBox.getItemCount()==0)
                {
                    Common.printerclass="CUPS";
                }
            }

            // SJZY is probed exactly like CUPS. When printers are found it keeps its value, and
            // when none are found it is replaced by USB just as CUPS is.
            if(Common.printerclass.equals("CUPS")||Common.printerclass.equals("SJZY")) {
                trytimes++;
                try {
                    CupsClient cupsClient=new CupsClient();
                    List cupsPrinterlist=cupsClient.getPrinters();
                    for(int pi=0;pi<cupsPrinterlist.size();pi++){
                        CupsPrinter cupsPrinter=(CupsPrinter) cupsPrinterlist.get(pi);
                        // The entry is the last path segment of the printer URL, decoded like the
                        // driver names: a URL ending in /printers/Lab%20A gives Lab A.
                        String currentPrintername=cupsPrinter.getPrinterURL().toString();
                        currentPrintername=currentPrintername.substring(currentPrintername.lastIndexOf("/")+1);
                        try{
                            currentPrintername=URLDecoder.decode(currentPrintername,"UTF-8");
                        }
                        catch (Exception dex){

                        }
                        printers_comboBox.addItem(currentPrintername);
                    }
                } catch (Exception ex) {
                    // A failed CUPS query only prints its message; the list then stays empty,
                    // which sends the class back to USB just below.
                    System.out.println("CupsClient getPrinters Error:"+ex.getMessage());
                }
                if(printers_comboBox.getItemCount()==0)
                {
                    Common.printerclass="USB";
                }
            }
        }
        // Shows whichever transport the probing ended on. The combo is not editable, so a value
        // outside its four entries leaves the current selection unchanged.
        printerclass_comboBox.setSelectedItem(Common.printerclass);
        if(printers_comboBox.getItemCount()>0){
            int i=-1;
            for(int pi=0;pi<printers_comboBox.getItemCount();pi++)
            {
                // Exact string match against the entries built above, such as the USB form
                // name(serial). With no match the selection falls back to index 0.
                if(thiszmprinter.printername.equals(printers_comboBox.getItemAt(pi).toString()))
                {
                    i=pi;
                    break;
                }
            }
            if(i==-1){
                i=0;
            }
            printers_comboBox.setSelectedIndex(i);

            //读取设置的值
            try{
                FileReader reader=new FileReader(configdatapath);
                BufferedReader br=new BufferedReader(reader);
                String linemsg="";
                linemsg=br.readLine();
                // The first line must parse to an index valid for the two-entry combo. A
                // non-number or an index outside 0..1 throws, and the catch then skips every later
                // line, so those fields keep their defaults.
                if(linemsg!=null){detectmethod_comboBox.setSelectedIndex(Integer.parseInt(linemsg));}
                linemsg=br.readLine();
                if(linemsg!=null){offsetHorizontal_textField.setText(linemsg);}
                linemsg=br.readLine();
                if(linemsg!=null){offsetVertical_textField.setText(linemsg);}
                linemsg=br.readLine();
                // The addresses are stored as IP, gateway, mask, which differs from the IP, mask,
                // gateway order of the network command.
                if(linemsg!=null){ip_textField.setText(linemsg);}
                linemsg=br.readLine();
                if(linemsg!=null){ip_gate_textField.setText(linemsg);}
                linemsg=br.readLine();
                if(linemsg!=null){ip_submask_textField.setText(linemsg);}

                br.close();
                reader.close();
            }catch (Exception ex){
                System.out.println(ex.getMessage());
            }
        }
        else
        {
            JOptionPane.showMessageDialog(this,"没有找到打印机，请先安装打印机！","Error",JOptionPane.ERROR_MESSAGE);
        }

    }

    /**
     * Concatenates two arrays into a new one sized to both lengths, first array then second: a
     * 3-byte and a 2-byte array give 5 bytes, with the second starting at index 3. A null on
     * either side gives null, and since sendsettingcmd chains every step through here, one null
     * makes the whole payload null.
     */
    private byte[] byteMerger(byte[] bt1, byte[] bt2){
        if(bt1==null||bt2==null){return null;}
        byte[] bt3 = new byte[bt1.length+bt2.length];
        System.arraycopy(bt1,0,bt3,0,bt1.length);
        System.arraycopy(bt2,0,bt3,bt1.length,bt2.length);
        return bt3;
    }

    /**
     * Runs a two-stage reset. After the first confirmation it sends a fixed eight-byte command and
     * asks for a power cycle, then asks whether that was done, and only then sends a fixed
     * four-byte command. Declining the second prompt shows a warning and sends nothing more.
     * sendsettingcmd reports its own failures and returns normally, so the second prompt appears
     * even when the first send failed.
     */
    private void reset_buttonMouseClicked(MouseEvent e) {
        Object[] options ={"确定", "取消"};
        int n= JOptionPane.showOptionDialog(this,"重置打印机会将保存的一些参数如打印正反向、纸张间隙等删除，您可能需要重新校准纸张和设置其他参数，是否继续？","Warning",
                JOptionPane.YES_NO_CANCEL_OPTION,JOptionPane.QUESTION_MESSAGE,null,options, options[0]);
        if(n!=JOptionPane.YES_OPTION){
            return;
        }
        else{
            // Each send goes through sendsettingcmd, so the printer also receives the test-label
            // job ahead of these bytes.
            byte[] setvals=new byte[]{0x23,0x55,0x4D,0x3E,0x49,0x46,0x0D,0x0A};
            sendsettingcmd(setvals,"设置完成，请关闭打印机2秒后重开！");
        }


        n= JOptionPane.showOptionDialog(this,"是否已经重启了打印机？","Warning",
                JOptionPane.YES_NO_CANCEL_OPTION,JOptionPane.QUESTION_MESSAGE,null,options, options[0]);
        if(n!=JOptionPane.YES_OPTION){
            JOptionPane.showMessageDialog(this,"您需要将打印机关机重开，再清空设置参数，然后再次重启打印机，才能正常使用！","Warning",JOptionPane.WARNING_MESSAGE);
            return;
        }
        else{
            byte[] setvals=new byte[]{0x5E,0x40,0x0D,0x0A};
            sendsettingcmd(setvals,"重置打印机完成，请关闭打印机2秒后重开！\n\n" +
                    "请重新做一次纸张校准操作：按住打印机[进纸]按键约5秒，3个灯闪烁并出纸后松开。");
            return;
        }
    }

    /**
     * Sends the advanced-tab text as a raw command. CR LF is appended so the last line is
     * terminated even without a final Enter, so ABC is sent as ABC followed by CR LF. A text that
     * already ends in a newline gets one more line break.
     */
    private void command_buttonMouseClicked(MouseEvent e) {
        String printername=printers_comboBox.getSelectedItem().toString();
        String mycommand=command_textArea.getText();
        if(mycommand==null||mycommand.isEmpty()){
            JOptionPane.showMessageDialog(this,"指令不能为空。","Error",JOptionPane.WARNING_MESSAGE);
            return;
        }
        else{
            mycommand=mycommand+"\r\n";
            byte[] cmdbytes=null;
            try{
                // Encoded as GB2312. Characters that code page cannot represent are replaced by
                // the charset's replacement byte, as String.getBytes does. An unsupported charset
                // name would throw, and this catch shows an error without sending anything.
                cmdbytes=mycommand.getBytes("GB2312");
            }
            catch (Exception ex){
                JOptionPane.showMessageDialog(this,"字符串转byte[]异常:"+ex.getMessage(),"Error",JOptionPane.ERROR_MESSAGE);
                return;
            }
            sendsettingcmd(cmdbytes,"发送成功。");
            return;
        }
    }

    /**
     * Builds one payload, a fixed test-label job followed by the caller's command bytes, and
     * delivers it over the transport named by Common.printerclass. Every early return and the
     * outer catch skip the final message dialog, so the message argument appears only when the
     * send path ran to its end. A printerclass value that matches none of the three branches sends
     * nothing but still shows the message.
     */
    private void sendsettingcmd(byte[] command,String message){
        try{
            String thisprintername=printers_comboBox.getSelectedItem().toString();
            int printerdpi=Common.getPrinterRes(thisprintername);

        //写入一张测试图片
        String testimagebase64="Qk1eCgAAAAAAAD4AAAAoAAAA8AAAAFEAAAABAAEAAAAAACAKAAAAAAAAAAAAAAAAAAAAAAAAAAAAAP///wD///////////////////////////////////////8AAP///////////////////////////////////////wAA////////////////////////////////////////AAD///////////////////////////////////////8AAP///////////////////////////////////////wAA////////////////////////////////////////AAD///////////////////////////////////////8AAP///////////////////////////////////////wAA////////////////////////////////////////AAD///////////////////////////////////////8AAP///////////////////////////////////////wAA////////////////////////////////////////AAD////////////////////////AD//////////8H/8AAP/wH/////gP/4B//+Af/gH//AAB//4B//+A//gP/wAA//Af////+A//gH//4B/+Af/wAAB//gH//4D/8Af/AAD/8B/////4D/+Af//gH/4B/8AAAD/+Af//gP/gA/8AAP/wH/////gP/4B//+Af/gH/gAAAH/4B//+A/+AD/wAA//Af////+A//gH//4B/+Af4AAAAP/gH//4D/4AP/AAD/8B/////4D/+Af//gH/4B/gAf4Af+Af//gP/gA/8AAP/wH/////gP/4B//+Af/gH/AP/wB/4B//+A/+AD/wAA//Af////+A//gH//4B/+Af+B//gH/gH//4D/8Af/AAD/8B/////4D/+Af//gH/4B/8f//AP+Af//gP/wB/8AAP/wH/////gP/4B//+Af/gH/z//+A/4B//+A//wf/wAA//Af////+A//gH//4B/+Af////4D/gH//4D/////AAD/8B/////4D/+Af//gH/4B/////gP+Af//gP////8AAP/wH/////gP/4B//+Af/gH////8A/4B//+A/////wAA//Af////+A//gH//4B/+Af////gD/gH//4D/////AAD/8B/////4D/+Af//gH/4B////8AP+Af//gP////8AAP/wH/////gP/4B//+Af/gH////gB/4B//+A/////wAA//Af////+A//gH//4B/+Af///4AH/gH//4D/////AAD/8B/////4D/+Af//gH/4B///+AA/+Af//gP////8AAP/wH/////gP/4B//+Af/gH///gAH/4B//+A/////wAA//Af////+A//gH//4B/+Af//wAA//gH//4D/////AAD/8B/////4D/+Af//gH/4B//+AAH/+Af//gP////8AAP/wH/////gP/4B//+Af/gH//gAA//4B//+A/////wAA//Af////+A//gH//4B/+Af/4AAP//gH//4D/////AAD/8B/////4D/+Af//gH/4B//AAH//+Af//gP////8AAP/wH/////gP/4B//+Af/gH/4AB///4B//+A/////wAA//AAAAB/+A//gH//4B/+Af/gA////gH//4D/////AAD/8AAAAH/4D/+Af//gH/4B/8AP///+Af//gP////8AAP/wAAAAf/gP/4B//+Af/gH/wD////4B//+A/////wAA//AAAAB/+A//gH//4B/+Af/Af////gH//wD/////AAD/8AAAAH/4D/+Af//gP/4B/4B////+Af//AP////8AAP/wAAAAf/gP/4A//8A//gH/gH////4A//8A/////wAA//Af////+A//gB//wD/+Af+Af////gB//gD/////AAD/8B/////4D/+AB/+AP/4B/8B////+AD/+AP////8AAP/wH/////gP/4AD/4A//gH/wH//P/4AH/wB/////wAA//Af////+A//gAH/AD/+Af/AP/wf/gAH+AH/////AAD/8B/////4D/+AADwAf/4B/8AP8B/+AADgAf////8AAP/wH/////gP/4CAAAD//gH/4AAAD/4CAAAD/////wAA//Af////+A//gMAAAP/+Af/wAAAH/gMAAAP/////AAD/8B/////4D/+A4AAB//4B//gAAA/+A4AAB/////8AAP/wH/////gP/4D4AAP//gH//AAAP/4BwAAP/////wAA//Af////+A//gP4AB//+Af/+AAD//gHwAD//////AAD/8B///////////4Af///////AB//+Af4A//////8AAP/wH/////////////////////////4B/////////wAA//Af/////////////////////////gH/////////AAD/8B/////////////////////////+Af////////8AAP/wH/////////////////////////4B/////////wAA//Af/////////////////////////gH/////////AAD/8B/////////////////////////+Af////////8AAP/wH/////////////////////////4B/////////wAA//AAAAAP/B//////////B////////gH/////////AAD/8AAAAA/4D/////////4B///////+Af////////8AAP/wAAAAD/AH/////////AD///////4B/////////wAA//AAAAAP4AP////////8AP///////gH/////////AAD/8AAAAA/gA/////////wA///////+Af////////8AAP/wAAAAD+AD/////////AD///////4B/////////wAA////////8Af////////8AP///////gH/////////AAD////////wB/////////4A///////+Af////////8AAP////////gP/////////gH///////4B/////////wAA/////////////////////////////gH/////////AAD////////////////////////////+Af////////8AAP///////////////////////////////////////wAA////////////////////////////////////////AAD///////////////////////////////////////8AAP///////////////////////////////////////wAA////////////////////////////////////////AAD///////////////////////////////////////8AAP///////////////////////////////////////wAA////////////////////////////////////////AAA=";
        // base64ToBufferedImage returns null when ImageIO cannot read the bytes.
        // GetGWDataFromBitmap would then throw on getHeight, and the outer catch shows the error
        // dialog before anything is sent.
        BufferedImage thisbase64image=base64ToBufferedImage(testimagebase64);
        // The job opens with CR LF and then the lines I8,1,001, S40, H12 and N, each ended by CR
        // LF, sent as-is ahead of the image.
        String commandstring="\r\nI8,1,001\r\nS40\r\nH12\r\nN\r\n";
        byte[] mainbytes= commandstring.getBytes(StandardCharsets.UTF_8);
        int imagebytes=0;
        int imageheight=0;
        byte[] imagedata = null;
        // The map holds bytes per row, row count and the packed rows; the int casts unbox the
        // Integer values stored under those keys.
        Map map=this.GetGWDataFromBitmap(thisbase64image);
        imagebytes = (int)map.get("imagebytes");
        imageheight = (int)map.get("imageheight");
        imagedata = (byte[])map.get("imagedata");
        //发送指令
        commandstring="GW10,10,"+imagebytes+","+imageheight;
        byte[] imagecmdbytes= commandstring.getBytes(StandardCharsets.UTF_8);
        mainbytes=this.byteMerger(mainbytes,imagecmdbytes);
        mainbytes=this.byteMerger(mainbytes,imagedata);

        commandstring="\r\n";
        imagecmdbytes= commandstring.getBytes(StandardCharsets.UTF_8);
        mainbytes=this.byteMerger(mainbytes,imagecmdbytes);

        // W1,1 with CR LF ends the label job. It comes before the caller's command, so the printer
        // receives the test label first and the setting after it.
        String endcommand="W1,1\r\n";
        byte[] endcommandbytes= endcommand.getBytes(StandardCharsets.UTF_8);
        mainbytes=this.byteMerger(mainbytes,endcommandbytes);

            // A null or empty command still sends the test label on its own.
            if(command!=null&&command.length>0){
                mainbytes=this.byteMerger(mainbytes, command);
            }

            // Two separate USB connections are used: one reads the status and is closed in the
            // finally below, and a fresh one does the write once the status allows it.
            if(Common.printerclass.equals("USB")){
                //判断打印机运行状态
                UsbConnection usbcheckConnection = new UsbConnection();
                // If the status connection cannot be opened, the else branch reports it and
                // returns without writing.
                if(usbcheckConnection.Open()){

                    try{
                        int trytimes=0;
                        int printerstatuscode=usbcheckConnection.getPrinterStatus();
                        // Status 0 goes straight to the write. Statuses 1 and 4 also reach the
                        // write if they clear within the polling loop, and 96 and 88 once they
                        // clear. Every other status returns from inside this try, so nothing is
                        // written.
                        if(printerstatuscode==0){
                            //正常状态
                        }
                        else if(printerstatuscode==4||printerstatuscode==1)
                        {
                            //打印机处于打印暂停或打印机正在打印中
                            while(trytimes<10) {
                                // Sleeps one second before each poll, for at most 10 polls. A
                                // printer still reporting 4 or 1 after about ten seconds ends in
                                // the error dialog below, and nothing is written.
                                try {
                                    Thread.sleep(1000);
                                } catch (Exception sle) {

                                }
                                printerstatuscode = usbcheckConnection.getPrinterStatus();
                                if (printerstatuscode != 4 && printerstatuscode != 1) {
                                    break;
                                } else {
                                    trytimes++;
                                }
                            }
                            // Reached only after ten polls in a row that still read 4 or 1.
                            if(trytimes>=10){
                                System.out.println("打印机状态异常:"+printerstatuscode);
                                JOptionPane.showMessageDialog(this,"打印机状态异常:"+printerstatuscode,"Printer Error",JOptionPane.ERROR_MESSAGE);
                                return;
                            }
                        }
                        else if(printerstatuscode==96){
                            System.out.println("剥纸器正在等待取走标签。");
                            JOptionPane.showMessageDialog(this,"剥纸器正在等待取走标签。","Printer Waiting",JOptionPane.INFORMATION_MESSAGE);

                            // Polls once a second with no upper bound until the status differs
                            // from 96, then leaves the if chain and goes on to the write. The
                            // information dialog above is modal, so polling starts only after it
                            // is dismissed.
                            while(true)
                            {
                                try{
                                    Thread.sleep(1000);
                                }
                                catch (Exception sle){

                                }
                                printerstatuscode=usbcheckConnection.getPrinterStatus();
                                if(printerstatuscode!=96){
                                    break;
                                }
                            }

                        }
                        else if(printerstatuscode==88){
                            System.out.println("打印机现在是暂停状态，按一下打印机的“暂停”按钮将会重新开始打印。");
                            JOptionPane.showMessageDialog(this,"打印机现在是暂停状态，按一下打印机的“暂停”按钮将会重新开始打印。","Printer Pause",JOptionPane.INFORMATION_MESSAGE);

                            // Same wait as for 96: one poll per second until the status is no
                            // longer 88, then on to the write.
                            while(true)
                            {
                                try{
                                    Thread.sleep(1000);
                                }
                                catch (Exception sle){

                                }
                                printerstatuscode=usbcheckConnection.getPrinterStatus();
                                if(printerstatuscode!=88){
                                    break;
                                }
                            }

                        }
                        else if(printerstatuscode==81){
                            // Each fault code handled from here through 92 prints to stdout, shows
                            // a dialog and returns, so the setting is not sent.
                            System.out.println("主板硬件故障，请联系售后维修。");
                            JOptionPane.showMessageDialog(this,"主板硬件故障，请联系售后维修。","Printer Error",JOptionPane.ERROR_MESSAGE);
                            return;
                        }
                        else if(printerstatuscode==82){
                            System.out.println("打印机的碳带探测出错啦，请检查是否安装好碳带！");
                            JOptionPane.showMessageDialog(this,"打印机的碳带探测出错啦，请检查是否安装好碳带！","Printer Error",JOptionPane.ERROR_MESSAGE);
                            return;
                        }
                        else if(printerstatuscode==83){
                            System.out.println("打印机的标签探测出错啦，请检查是否安装好标签，更换不同大小标签后需要手动做一次纸张校准操作！");
                            JOptionPane.showMessageDialog(this,"打印机的标签探测出错啦，请检查是否安装好标签，更换不同大小标签后需要手动做一次纸张校准操作！","Printer Error",JOptionPane.ERROR_MESSAGE);
                            return;
                        }
                        else if(printerstatuscode==86){
                            System.out.println("打印机的切刀检测出错啦，请检查是否启用了切刀功能！");
                            JOptionPane.showMessageDialog(this,"打印机的切刀检测出错啦，请检查是否启用了切刀功能。","Printer Error",JOptionPane.ERROR_MESSAGE);
                            return;
                        }
                        else if(printerstatuscode==89){
                            System.out.println("标签纸用完了，请安装新标签！");
                            JOptionPane.showMessageDialog(this,"标签纸用完了，请安装新标签！","Printer Error",JOptionPane.INFORMATION_MESSAGE);
                            return;
                        }
                        else if(printerstatuscode==90){
                            System.out.println("RFID标签读写错误，请按打印机上最靠近指示灯的“取消”按键，使打印机指示灯恢复常亮，然后再进行其他操作。");
                            JOptionPane.showMessageDialog(this,"RFID标签读写错误，请按打印机上最靠近指示灯的“取消”按键，使打印机指示灯恢复常亮，然后再进行其他操作。","Printer RFID Error",JOptionPane.ERROR_MESSAGE);
                            return;
                        }
                        else if(printerstatuscode==91||printerstatuscode==92){
                            System.out.println("RFID标签信号校准失败，请按打印机上最靠近指示灯的“取消”按键，使打印机指示灯恢复常亮，然后再进行其他操作。");
                            JOptionPane.showMessageDialog(this,"RFID标签信号校准失败，请按打印机上最靠近指示灯的“取消”按键，使打印机指示灯恢复常亮，然后再进行其他操作。","Printer RFID Error",JOptionPane.ERROR_MESSAGE);
                            return;
                        }
                        else if(printerstatuscode==120){
                            // 120 returns with no dialog at all, and like every other early return
                            // it also skips the closing message.
                            System.out.println("打印机完成了升级，请按升级工具提示操作。");
                            return;
                        }
                        else{
                            // Any status not named above ends here, including codes between the
                            // listed ones such as 84 or 87.
                            System.out.println("打印机状态异常："+printerstatuscode);
                            JOptionPane.showMessageDialog(this,"打印机状态异常："+printerstatuscode,"Printer Error",JOptionPane.ERROR_MESSAGE);
                            return;
                        }
                    }finally {
                        // Runs on every path through the try, including the returns, so the status
                        // connection is closed before the write connection is opened.
                        usbcheckConnection.Close();
                    }
                }
                else
                {
                    System.out.println("连接打印机失败，请检查。");
                    JOptionPane.showMessageDialog(this,"连接打印机失败，请检查。","Printer Error",JOptionPane.ERROR_MESSAGE);
                    return;
                }


                if(mainbytes!=null)
                {
                    // The write happens only when this second Open succeeds. Close runs even if
                    // write throws, and that exception reaches the outer catch.
                    UsbConnection usbConnection = new UsbConnection();
                    if(usbConnection.Open()) {
                        try{
                            usbConnection.write(mainbytes);
                        }
                        finally {
                            usbConnection.Close();
                        }

                    }
                }
            }
            else if(Common.printerclass.equals("DRIVER")){
                if(mainbytes!=null)
                {
                    PrintUtility printUtility=new PrintUtility();
                    // The bytes and the selected printer name go to
                    // PrintUtility.SendToPrinterbyDriver; any exception from it reaches the outer
                    // catch.
                    printUtility.SendToPrinterbyDriver(mainbytes,thisprintername);
                }
            }
            else if(Common.printerclass.equals("CUPS")||Common.printerclass.equals("SJZY")){
                if(mainbytes!=null)
                {
                    // SendToPrinterbyCUPS catches its own errors and only prints them, so a failed
                    // CUPS send still ends with the message dialog below.
                    SendToPrinterbyCUPS(mainbytes,thisprintername);
                }
            }


        }
        catch (Exception ex){
            // Any exception from building or sending shows its message here and returns, so the
            // caller's message is not shown.
            JOptionPane.showMessageDialog(this,"出错了，错误信息："+ex.getMessage(),"Error",JOptionPane.ERROR_MESSAGE);
            return;
        }
        // Uses WARNING_MESSAGE whatever the text says, including plain success messages.
        JOptionPane.showMessageDialog(this,message,"WARNING",JOptionPane.WARNING_MESSAGE);
    }

    /**
     * Looks up the named queue on the CUPS server at localhost port 631 and submits the bytes as
     * one job with document-format application/octet-stream. The name is URL-encoded into the
     * path, so Lab A becomes /printers/Lab+A. A null printer skips the job, and a rejected job or
     * any exception is only printed to stdout; nothing goes back to the caller.
     */
    private void SendToPrinterbyCUPS(byte[] zmpclecommand,String printername)
    {
        try {


            CupsClient cupsClient=new CupsClient();
            CupsPrinter cupsPrinter=cupsClient.getPrinter(new URL("http://localhost:631/printers/"+ URLEncoder.encode(printername,"UTF-8")));
            if(cupsPrinter!=null)
            {
                Map<String,String> attributes=new HashMap<String, String>();
                attributes.put("document-format","application/octet-stream");
                PrintJob printJob=new PrintJob.Builder(zmpclecommand)
                        .attributes(attributes)
                        .build();
                PrintRequestResult printRequestResult=cupsPrinter.print(printJob);
                if(!printRequestResult.isSuccessfulResult())
                {
                    System.out.println("SendToPrinterbyDriver PrintRequestResult Error code: "+printRequestResult.getResultCode());
                }
            }

        } catch (Exception ex) {
            System.out.println("SendToPrinterbyDriver Error:"+ex.getMessage());
            return;
        }
    }

    /**
     * Sends #UM>AG followed by the selected index and CR LF. The combo has two entries, so the
     * command is #UM>AG0 or #UM>AG1, and the same index is saved as the first line of the settings
     * file.
     */
    private void detectmethod_buttonMouseClicked(MouseEvent e) {
        try{
            String pclecommand="#UM>AG"+detectmethod_comboBox.getSelectedIndex()+"\r\n";
            byte[] printcommand=pclecommand.getBytes(StandardCharsets.UTF_8);
            this.sendsettingcmd(printcommand,"设置完成，请重启打印机。");

        }
        catch (Exception ex){
            JOptionPane.showMessageDialog(this,"出错了，错误信息："+ex.getMessage(),"Error",JOptionPane.ERROR_MESSAGE);
        }

    }

    /**
     * Converts both offsets from millimetres to printer dots using the resolution from
     * Common.getPrinterRes for the selected printer, and sends both lines in one call.
     */
    private void offsetsetting_buttonMouseClicked(MouseEvent e) {
        try{
            String thisprintername=printers_comboBox.getSelectedItem().toString();
            int printerdpi=Common.getPrinterRes(thisprintername);
            //水平偏移值：
            String offsetHorizontal=offsetHorizontal_textField.getText();
            // Dots are mm × dpi / 25.4 + 0.5, and the int cast then truncates toward zero. At 203
            // dpi, 1.0 mm gives 7.99 + 0.5 = 8.49, so 8, while -1.0 mm gives -7.49, so -7. A field
            // that is not a number throws NumberFormatException, and the catch shows the error
            // dialog.
            int offsetHorizontaldots=(int)(Float.parseFloat(offsetHorizontal)*printerdpi/25.4f+0.5f);
            // A negative horizontal offset is sent as a positive count by adding 864, 1248 or 2496
            // for 203, 300 or 600 dpi, so -7 at 203 dpi becomes 857.
            if(printerdpi==203&&offsetHorizontaldots<0)
            {
                offsetHorizontaldots+=864;
            }
            else if(printerdpi==300&&offsetHorizontaldots<0)
            {
                offsetHorizontaldots+=1248;
            }
            else if(printerdpi==600&&offsetHorizontaldots<0)
            {
                offsetHorizontaldots+=2496;
            }

            //垂直偏移值：
            String offsetVertical=offsetVertical_textField.getText();
            int offsetVerticaldots=(int)(Float.parseFloat(offsetVertical)*printerdpi/25.4f+0.5f);

            // %04d zero-pads to four digits, so 857 goes out as #UM>MX+0857. The horizontal line
            // is always written with a + sign.
            String pclecommand="#UM>MX+"+String.format("%04d",offsetHorizontaldots)+"\r\n";
            // The vertical value carries its sign explicitly and pads only the magnitude. 2.0 mm
            // at 300 dpi gives 23.62 + 0.5, so 24, sent as #UM>MY+0024. -0.5 mm at 203 dpi gives
            // -3.49, so -3, sent as #UM>MY-0003.
            if(offsetVerticaldots>=0)
            {
                pclecommand=pclecommand+"#UM>MY+"+String.format("%04d",Math.abs(offsetVerticaldots))+"\r\n";
            }
            else
            {
                pclecommand=pclecommand+"#UM>MY-"+String.format("%04d",Math.abs(offsetVerticaldots))+"\r\n";
            }

            byte[] printcommand=pclecommand.getBytes(StandardCharsets.UTF_8);
            this.sendsettingcmd(printcommand,"设置完成，请重启打印机。");

        }
        catch (Exception ex){
            JOptionPane.showMessageDialog(this,"出错了，错误信息："+ex.getMessage(),"Error",JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Switches the shared Common.printerclass to the chosen entry at once, so later sends from
     * this dialog use the new transport. It overwrites Common.pcconfigdatapath with just that word
     * and no line break. The printer list is not probed again, so it still shows the names found
     * through the earlier transport.
     */
    private void printerclass_buttonMouseClicked(MouseEvent e) {
        try{
            Common.printerclass=String.valueOf(printerclass_comboBox.getSelectedItem());
            FileWriter fw=new FileWriter(Common.pcconfigdatapath,false);
            fw.write(Common.printerclass);
            fw.flush();
            fw.close();
            JOptionPane.showMessageDialog(this,"设置完成。","INFORMATION",JOptionPane.INFORMATION_MESSAGE);
        }
        catch (Exception ex){
            JOptionPane.showMessageDialog(this,"出错了，错误信息："+ex.getMessage(),"Error",JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * The entries run from 0 to 20, and %02d pads to two digits, so 5 is sent as #UM>OD05 and 20
     * as #UM>OD20. The choice is not saved to the settings file, so the combo shows 0 again on
     * every open.
     */
    private void printdarkness_buttonMouseClicked(MouseEvent e) {
        try{
            int printdarkness=Integer.parseInt(printdarkness_comboBox.getSelectedItem().toString());

            String pclecommand="#UM>OD"+String.format("%02d",printdarkness)+"\r\n";
            byte[] printcommand=pclecommand.getBytes(StandardCharsets.UTF_8);
            this.sendsettingcmd(printcommand,"设置完成。");

        }
        catch (Exception ex){
            JOptionPane.showMessageDialog(this,"出错了，错误信息："+ex.getMessage(),"Error",JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Decodes the Base64 text and reads it with ImageIO. Returns null when reading throws
     * IOException, or when ImageIO finds no reader for the format. Text that is not valid Base64
     * makes decode throw IllegalArgumentException, which is not caught here and goes to the
     * caller.
     */
    private BufferedImage base64ToBufferedImage(String base64string) {

        Base64.Decoder decoder = Base64.getDecoder();

        try {
            byte[] imagefilebytes = decoder.decode(base64string);


            ByteArrayInputStream bais = new ByteArrayInputStream(imagefilebytes);


            return ImageIO.read(bais);

        } catch (IOException e) {

            e.printStackTrace();

        }

        return null;
    }

    /**
     * Turns an image into one bit per pixel, eight pixels to a byte, leftmost pixel in the most
     * significant bit, rows stored one after another. A dark pixel gives 0 and a light one gives
     * 1. Returns a raw Map with Integer imagebytes, Integer imageheight and byte[] imagedata,
     * which sendsettingcmd reads back by those keys.
     */
    private Map GetGWDataFromBitmap(BufferedImage thisImage) {

        Map map = new HashMap<>();

        int imagebytes = 0;
        int imageheight = 0;

        imageheight = thisImage.getHeight();
        // Bytes per row round the width up to whole bytes: width 240 gives 30, and width 10 gives
        // 1 + 1 = 2.
        imagebytes = thisImage.getWidth() / 8;
        int imagewidthmod = thisImage.getWidth() % 8;
        if (imagewidthmod > 0) {
            imagebytes += 1;
        }
        // Row y starts at y × imagebytes, so with 2 bytes per row, row 3 starts at index 6.
        byte[] imagedata = new byte[imageheight * imagebytes];

        int width = thisImage.getWidth();
        int height = thisImage.getHeight();

        for (int y = 0; y < height; y++) {
            String rowdata = "";
            int columnindex = 0;
            for (int x = 0; x < width; x++) {
                int[] rgb = new int[3];
                int pixel = thisImage.getRGB(x, y);

                // Only red, green and blue are read; the alpha byte is ignored.
                rgb[0] = (pixel & 0xff0000) >> 16;
                rgb[1] = (pixel & 0xff00) >> 8;
                rgb[2] = (pixel & 0xff);

                // The weights 38, 75 and 15 add up to 128, so >> 7 divides by 128 and pure white
                // (255,255,255) stays 255. Mid grey (128,128,128) gives 128, below 180, so it
                // becomes 0; (200,200,200) gives 200 and becomes 1.
                int grayvalue = ((38 * rgb[0] + 75 * rgb[1] + 15 * rgb[2]) >> 7);

                if (grayvalue < 180) {
                    rowdata += "0";
                } else {
                    rowdata += "1";
                }
                // Each full group of eight bits is parsed as base 2 and cast to byte, so 11111111
                // is 255 and is stored as -1.
                if (rowdata.length() == 8) {
                    imagedata[y * imagebytes + columnindex] = (byte) Integer.parseInt(rowdata, 2);
                    rowdata = "";
                    columnindex++;
                } else if (x == (width - 1)) //一行数据不够8位的，后面补1
                {
                    // The last partial group of a row is filled with 1s to eight bits, so for
                    // width 10 the trailing bits 10 become 10111111. A width that is a multiple of
                    // 8 never reaches this branch, because the group is emptied as soon as it
                    // reaches length 8.
                    int rowdatanum = rowdata.length();
                    for (int padindex = 0; padindex < 8 - rowdatanum; padindex++) {
                        rowdata += "1";
                    }
                    imagedata[y * imagebytes + columnindex] = (byte) Integer.parseInt(rowdata, 2);
                    rowdata = "";
                    columnindex++;
                }
            }
        }

        map.put("imagebytes", imagebytes);
        map.put("imageheight", imageheight);
        map.put("imagedata", imagedata);

        return map;

    }

    private void cancelButtonMouseClicked(MouseEvent e) {
        this.dispose();
    }

    /**
     * Saves the six fields on one line each, in the order thisWindowOpened reads them back, with
     * no separator after the last one. DISPOSE_ON_CLOSE and the close button's dispose() both lead
     * here, so both ways of closing save. With no printer listed, thisWindowOpened loaded nothing,
     * so nothing is saved either and the stored values stay.
     */
    private void thisWindowClosed(WindowEvent e) {
        if(printers_comboBox.getItemCount()>0) try{
            FileWriter fw=new FileWriter(configdatapath,false);
            fw.write(String.valueOf(detectmethod_comboBox.getSelectedIndex()));
            fw.write(System.getProperty("line.separator"));
            fw.write(offsetHorizontal_textField.getText());
            fw.write(System.getProperty("line.separator"));
            fw.write(offsetVertical_textField.getText());
            fw.write(System.getProperty("line.separator"));
            fw.write(ip_textField.getText());
            fw.write(System.getProperty("line.separator"));
            fw.write(ip_gate_textField.getText());
            fw.write(System.getProperty("line.separator"));
            fw.write(ip_submask_textField.getText());
            fw.flush();
            fw.close();
        }
        catch (Exception ex){
            System.out.println(ex.getMessage());
        }
        // Runs whether or not anything was saved; getOwner is the Window passed to the
        // constructor.
        this.getOwner().repaint();
    }

    /**
     * Builds three tabs: one for the reset, transport, detection, offset and darkness controls,
     * one for the network fields, and one for the raw command text area. A printer combo sits
     * above the tabs and a close button below, and each button's mouse click is wired to its
     * handler. The defaults set here stay in effect unless the settings file overrides them on
     * open.
     */
    private void initComponents() {
        // JFormDesigner - Component initialization - DO NOT MODIFY  //GEN-BEGIN:initComponents
        label1 = new JLabel();
        printers_comboBox = new JComboBox<>();
        tabbedPane1 = new JTabbedPane();
        panel1 = new JPanel();
        reset_button = new JButton();
        label11 = new JLabel();
        detectmethod_comboBox = new JComboBox<>();
        detectmethod_button = new JButton();
        label13 = new JLabel();
        offsetHorizontal_textField = new JTextField();
        label14 = new JLabel();
        offsetHorizontal_button = new JButton();
        offsetVertical_textField = new JTextField();
        label16 = new JLabel();
        label15 = new JLabel();
        label12 = new JLabel();
        printerclass_comboBox = new JComboBox<>();
        printerclass_button = new JButton();
        label17 = new JLabel();
        printdarkness_comboBox = new JComboBox<>();
        printdarkness_button = new JButton();
        panel5 = new JPanel();
        label2 = new JLabel();
        label3 = new JLabel();
        ip_textField = new JTextField();
        label5 = new JLabel();
        ip_submask_textField = new JTextField();
        label6 = new JLabel();
        label7 = new JLabel();
        ip_gate_textField = new JTextField();
        ip_port_textField = new JTextField();
        label8 = new JLabel();
        netset_button = new JButton();
        panel2 = new JPanel();
        label4 = new JLabel();
        scrollPane1 = new JScrollPane();
        command_textArea = new JTextArea();
        command_button = new JButton();
        cancelButton = new JButton();

        //======== this ========
        setTitle("Setting Printer");
        // DISPOSE_ON_CLOSE makes the title-bar close release the window, and that release is what
        // fires windowClosed. With HIDE_ON_CLOSE, windowClosed would not run and nothing would be
        // saved.
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        setResizable(false);
        // windowOpened fires only the first time the dialog becomes visible, so probing and
        // loading happen once per instance, while windowClosed follows each dispose.
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                thisWindowClosed(e);
            }
            @Override
            public void windowOpened(WindowEvent e) {
                thisWindowOpened(e);
            }
        });
        Container contentPane = getContentPane();

        //---- label1 ----
        label1.setText("\u5f53\u524d\u6253\u5370\u673a\uff1a");

        //======== tabbedPane1 ========
        {

            //======== panel1 ========
            {

                //---- reset_button ----
                reset_button.setText("\u6062\u590d\u51fa\u5382\u8bbe\u7f6e");
                // A MouseListener rather than an ActionListener means the handler reacts only to
                // mouse clicks. Activating the button from the keyboard does not call it, and a
                // press released after the mouse has moved is not counted as a click.
                reset_button.addMouseListener(new MouseAdapter() {
                    @Override
                    public void mouseClicked(MouseEvent e) {
                        reset_buttonMouseClicked(e);
                    }
                });

                //---- label11 ----
                label11.setText("\u8bbe\u7f6e\u6253\u5370\u673a\u6807\u7b7e\u9ad8\u5ea6\u63a2\u6d4b\u4f18\u5148\u65b9\u5f0f\u4e3a\uff1a");

                //---- detectmethod_comboBox ----
                detectmethod_comboBox.setModel(new DefaultComboBoxModel<>(new String[] {
                    "\u7a0b\u5e8f\u8bbe\u5b9a\u4f18\u5148",
                    "\u6253\u5370\u673a\u63a2\u6d4b\u4f18\u5148"
                }));
                // Index 1 is the default when no settings file is read; the saved first line
                // overrides it.
                detectmethod_comboBox.setSelectedIndex(1);

                //---- detectmethod_button ----
                detectmethod_button.setText("\u8bbe\u7f6e");
                detectmethod_button.addMouseListener(new MouseAdapter() {
                    @Override
                    public void mouseClicked(MouseEvent e) {
                        detectmethod_buttonMouseClicked(e);
                    }
                });

                //---- label13 ----
                label13.setText("\u6253\u5370\u5185\u5bb9\u6574\u4f53\u6c34\u5e73\u504f\u79fb\uff1a");

                //---- offsetHorizontal_textField ----
                offsetHorizontal_textField.setText("0.0");

                //---- label14 ----
                label14.setText("mm\uff0c\u6b63\u503c\u5f80\u5de6\u504f\u79fb\uff0c\u8d1f\u503c\u5f80\u53f3\u504f\u79fb");

                //---- offsetHorizontal_button ----
                offsetHorizontal_button.setText("\u8bbe\u7f6e");
                offsetHorizontal_button.addMouseListener(new MouseAdapter() {
                    @Override
                    public void mouseClicked(MouseEvent e) {
                        offsetsetting_buttonMouseClicked(e);
                    }
                });

                //---- offsetVertical_textField ----
                offsetVertical_textField.setText("0.0");

                //---- label16 ----
                label16.setText("mm\uff0c\u6b63\u503c\u5f80\u4e0b\u504f\u79fb\uff0c\u8d1f\u503c\u5f80\u4e0a\u504f\u79fb");

                //---- label15 ----
                label15.setText("\u5782\u76f4\u504f\u79fb\uff1a");

                //---- label12 ----
                label12.setText("\u6253\u5370\u4f20\u8f93\u65b9\u5f0f\uff1a");

                //---- printerclass_comboBox ----
                printerclass_comboBox.setModel(new DefaultComboBoxModel<>(new String[] {
                    "USB",
                    "DRIVER",
                    "CUPS",
                    "SJZY"
                }));
                // This default is replaced by setSelectedItem in thisWindowOpened once probing
                // ends. printerclass_buttonMouseClicked copies the chosen string into
                // Common.printerclass, so the four strings must match the values compared in
                // thisWindowOpened and sendsettingcmd.
                printerclass_comboBox.setSelectedIndex(0);

                //---- printerclass_button ----
                printerclass_button.setText("\u8bbe\u7f6e");
                printerclass_button.addMouseListener(new MouseAdapter() {
                    @Override
                    public void mouseClicked(MouseEvent e) {
                        printerclass_buttonMouseClicked(e);
                    }
                });

                //---- label17 ----
                label17.setText("\u56fa\u5b9a\u6253\u5370\u9ed1\u5ea6\uff1a");

                //---- printdarkness_comboBox ----
                printdarkness_comboBox.setModel(new DefaultComboBoxModel<>(new String[] {
                    "0",
                    "1",
                    "2",
                    "3",
                    "4",
                    "5",
                    "6",
                    "7",
                    "8",
                    "9",
                    "10",
                    "11",
                    "12",
                    "13",
                    "14",
                    "15",
                    "16",
                    "17",
                    "18",
                    "19",
                    "20"
                }));
                // The entries are parsed back with Integer.parseInt, so each one must stay a plain
                // decimal number.
                printdarkness_comboBox.setSelectedIndex(0);

                //---- printdarkness_button ----
                printdarkness_button.setText("\u8bbe\u7f6e");
                printdarkness_button.addMouseListener(new MouseAdapter() {
                    @Override
                    public void mouseClicked(MouseEvent e) {
                        printdarkness_buttonMouseClicked(e);
                    }
                });

                // GroupLayout needs every component placed in both the horizontal and the vertical
                // group; a component added to only one of them makes layout fail with an
                // exception.
                GroupLayout panel1Layout = new GroupLayout(panel1);
                panel1.setLayout(panel1Layout);
                panel1Layout.setHorizontalGroup(
                    panel1Layout.createParallelGroup()
                        .addGroup(panel1Layout.createSequentialGroup()
                            .addGap(40, 40, 40)
                            .addGroup(panel1Layout.createParallelGroup()
                                .addComponent(reset_button, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                                .addGroup(panel1Layout.createSequentialGroup()
                                    .addGroup(panel1Layout.createParallelGroup()
                                        .addComponent(label12)
                                        .addComponent(label13)
                                        .addComponent(label11)
                                        .addComponent(label15)
                                        .addComponent(label17))
                                    .addGap(65, 65, 65)
                                    .addGroup(panel1Layout.createParallelGroup()
                                        .addComponent(printdarkness_comboBox, GroupLayout.PREFERRED_SIZE, 199, GroupLayout.PREFERRED_SIZE)
                                        .addGroup(panel1Layout.createSequentialGroup()
                                            .addGroup(panel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                .addComponent(offsetVertical_textField, GroupLayout.PREFERRED_SIZE, 66, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(offsetHorizontal_textField, GroupLayout.PREFERRED_SIZE, 66, GroupLayout.PREFERRED_SIZE))
                                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                            .addGroup(panel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                .addComponent(label16)
                                                .addComponent(label14)))
                                        .addComponent(detectmethod_comboBox, GroupLayout.PREFERRED_SIZE, 199, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(printerclass_comboBox, GroupLayout.PREFERRED_SIZE, 199, GroupLayout.PREFERRED_SIZE))
                                    .addGap(18, 18, 18)
                                    .addGroup(panel1Layout.createParallelGroup()
                                        .addComponent(printdarkness_button, GroupLayout.PREFERRED_SIZE, 86, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(detectmethod_button, GroupLayout.PREFERRED_SIZE, 86, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(printerclass_button, GroupLayout.PREFERRED_SIZE, 86, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(offsetHorizontal_button, GroupLayout.PREFERRED_SIZE, 86, GroupLayout.PREFERRED_SIZE))))
                            .addContainerGap(77, Short.MAX_VALUE))
                );
                panel1Layout.setVerticalGroup(
                    panel1Layout.createParallelGroup()
                        .addGroup(panel1Layout.createSequentialGroup()
                            .addGap(20, 20, 20)
                            .addComponent(reset_button)
                            .addGap(18, 18, 18)
                            .addGroup(panel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(label12)
                                .addComponent(printerclass_comboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(printerclass_button))
                            .addGap(18, 18, 18)
                            .addGroup(panel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(label11)
                                .addComponent(detectmethod_comboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(detectmethod_button))
                            .addGap(18, 18, 18)
                            .addGroup(panel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(label13)
                                .addComponent(offsetHorizontal_textField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(label14))
                            .addGap(18, 18, 18)
                            .addGroup(panel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(label15)
                                .addComponent(offsetVertical_textField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(label16)
                                .addComponent(offsetHorizontal_button))
                            .addGap(18, 18, 18)
                            .addGroup(panel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(label17)
                                .addComponent(printdarkness_button)
                                .addComponent(printdarkness_comboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                            .addContainerGap(34, Short.MAX_VALUE))
                );
            }
            // Tabs appear in the order they are added: this one first, the network tab second and
            // the command tab third.
            tabbedPane1.addTab("\u901a\u7528\u8bbe\u7f6e", panel1);


            //======== panel5 ========
            {

                //---- label2 ----
                label2.setText("\u8bbe\u7f6e\u6253\u5370\u673a\u7684\u7f51\u7edc\u53c2\u6570\u4e3a\uff1a");

                //---- label3 ----
                label3.setText("IP\u5730\u5740\uff1a");

                //---- ip_textField ----
                ip_textField.setText("192.168.8.180");

                //---- label5 ----
                label5.setText("\u5b50\u7f51\u63a9\u7801\uff1a");

                //---- ip_submask_textField ----
                ip_submask_textField.setText("255.255.255.0");

                //---- label6 ----
                label6.setText("\u7f51\u5173\u5730\u5740\uff1a");

                //---- label7 ----
                label7.setText("\u7aef\u53e3\u53f7\uff1a");

                //---- ip_gate_textField ----
                ip_gate_textField.setText("192.168.8.1");

                //---- ip_port_textField ----
                ip_port_textField.setText("9100");
                // The port field is disabled and is not read when the network command is built; it
                // only displays 9100.
                ip_port_textField.setEnabled(false);

                //---- label8 ----
                label8.setText("\u7aef\u53e3\u53f7\u4e3a9100\u56fa\u5b9a\u503c\u4e0d\u53ef\u6539\u53d8\u3002");
                label8.setForeground(new Color(0x3399FF));

                //---- netset_button ----
                netset_button.setText("\u8bbe\u7f6e");
                netset_button.addMouseListener(new MouseAdapter() {
                    @Override
                    public void mouseClicked(MouseEvent e) {
                        netset_buttonMouseClicked(e);
                    }
                });

                GroupLayout panel5Layout = new GroupLayout(panel5);
                panel5.setLayout(panel5Layout);
                panel5Layout.setHorizontalGroup(
                    panel5Layout.createParallelGroup()
                        .addGroup(panel5Layout.createSequentialGroup()
                            .addGroup(panel5Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                .addGroup(panel5Layout.createParallelGroup()
                                    .addGroup(panel5Layout.createSequentialGroup()
                                        .addGap(31, 31, 31)
                                        .addComponent(label2, GroupLayout.PREFERRED_SIZE, 172, GroupLayout.PREFERRED_SIZE))
                                    .addGroup(panel5Layout.createSequentialGroup()
                                        .addGap(49, 49, 49)
                                        .addComponent(label3, GroupLayout.PREFERRED_SIZE, 84, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addComponent(ip_textField, GroupLayout.PREFERRED_SIZE, 165, GroupLayout.PREFERRED_SIZE)))
                                .addGroup(panel5Layout.createSequentialGroup()
                                    .addGap(49, 49, 49)
                                    .addComponent(label5, GroupLayout.PREFERRED_SIZE, 84, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                    .addGroup(panel5Layout.createParallelGroup()
                                        .addComponent(netset_button, GroupLayout.PREFERRED_SIZE, 112, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(ip_submask_textField, GroupLayout.PREFERRED_SIZE, 165, GroupLayout.PREFERRED_SIZE))))
                            .addGap(71, 71, 71)
                            .addGroup(panel5Layout.createParallelGroup()
                                .addComponent(label8, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addGroup(panel5Layout.createSequentialGroup()
                                    .addGroup(panel5Layout.createParallelGroup()
                                        .addGroup(panel5Layout.createSequentialGroup()
                                            .addComponent(label6, GroupLayout.PREFERRED_SIZE, 84, GroupLayout.PREFERRED_SIZE)
                                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                            .addComponent(ip_gate_textField, GroupLayout.PREFERRED_SIZE, 165, GroupLayout.PREFERRED_SIZE))
                                        .addGroup(panel5Layout.createSequentialGroup()
                                            .addComponent(label7, GroupLayout.PREFERRED_SIZE, 84, GroupLayout.PREFERRED_SIZE)
                                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                            .addComponent(ip_port_textField, GroupLayout.PREFERRED_SIZE, 165, GroupLayout.PREFERRED_SIZE)))
                                    .addGap(0, 0, Short.MAX_VALUE)))
                            .addContainerGap(116, Short.MAX_VALUE))
                );
                panel5Layout.setVerticalGroup(
                    panel5Layout.createParallelGroup()
                        .addGroup(panel5Layout.createSequentialGroup()
                            .addGap(27, 27, 27)
                            .addComponent(label2)
                            .addGap(18, 18, 18)
                            .addGroup(panel5Layout.createParallelGroup()
                                .addGroup(panel5Layout.createSequentialGroup()
                                    .addGroup(panel5Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(ip_textField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(label3))
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                    .addGroup(panel5Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(ip_submask_textField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(label5)))
                                .addGroup(panel5Layout.createSequentialGroup()
                                    .addGroup(panel5Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(label6)
                                        .addComponent(ip_gate_textField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                    .addGap(13, 13, 13)
                                    .addGroup(panel5Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(label7)
                                        .addComponent(ip_port_textField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
                            .addGap(18, 18, 18)
                            .addGroup(panel5Layout.createParallelGroup()
                                .addComponent(netset_button)
                                .addComponent(label8))
                            .addContainerGap(142, Short.MAX_VALUE))
                );
            }
            tabbedPane1.addTab("\u7f51\u7edc\u53c2\u6570", panel5);


            //======== panel2 ========
            {

                //---- label4 ----
                label4.setText("\u7f16\u5199\u6307\u4ee4\uff1a");
                // GroupLayout honours visibility by default, so this hidden label takes up no
                // space in the layout below.
                label4.setVisible(false);

                //======== scrollPane1 ========
                {
                    scrollPane1.setViewportView(command_textArea);
                }

                //---- command_button ----
                command_button.setText("\u53d1\u9001\u6307\u4ee4");
                command_button.addMouseListener(new MouseAdapter() {
                    @Override
                    public void mouseClicked(MouseEvent e) {
                        command_buttonMouseClicked(e);
                    }
                });

                GroupLayout panel2Layout = new GroupLayout(panel2);
                panel2.setLayout(panel2Layout);
                panel2Layout.setHorizontalGroup(
                    panel2Layout.createParallelGroup()
                        .addGroup(panel2Layout.createSequentialGroup()
                            .addGroup(panel2Layout.createParallelGroup()
                                .addGroup(GroupLayout.Alignment.TRAILING, panel2Layout.createSequentialGroup()
                                    .addContainerGap()
                                    .addComponent(scrollPane1, GroupLayout.DEFAULT_SIZE, 740, Short.MAX_VALUE))
                                .addGroup(panel2Layout.createSequentialGroup()
                                    .addGap(297, 297, 297)
                                    .addComponent(label4)
                                    .addGap(0, 0, Short.MAX_VALUE))
                                .addGroup(GroupLayout.Alignment.TRAILING, panel2Layout.createSequentialGroup()
                                    .addGap(0, 606, Short.MAX_VALUE)
                                    .addComponent(command_button, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)))
                            .addContainerGap())
                );
                panel2Layout.setVerticalGroup(
                    panel2Layout.createParallelGroup()
                        .addGroup(panel2Layout.createSequentialGroup()
                            .addContainerGap()
                            .addComponent(scrollPane1, GroupLayout.PREFERRED_SIZE, 248, GroupLayout.PREFERRED_SIZE)
                            .addGap(18, 18, 18)
                            .addComponent(command_button)
                            .addGap(11, 11, 11)
                            .addComponent(label4)
                            .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                );
            }
            tabbedPane1.addTab("\u9ad8\u7ea7\u6307\u4ee4", panel2);

        }

        //---- cancelButton ----
        cancelButton.setText("\u5173\u95ed");
        cancelButton.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                cancelButtonMouseClicked(e);
            }
        });

        GroupLayout contentPaneLayout = new GroupLayout(contentPane);
        contentPane.setLayout(contentPaneLayout);
        contentPaneLayout.setHorizontalGroup(
            contentPaneLayout.createParallelGroup()
                .addGroup(contentPaneLayout.createSequentialGroup()
                    .addGroup(contentPaneLayout.createParallelGroup()
                        .addGroup(contentPaneLayout.createSequentialGroup()
                            .addGap(38, 38, 38)
                            .addComponent(label1, GroupLayout.PREFERRED_SIZE, 125, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                            .addComponent(printers_comboBox, GroupLayout.PREFERRED_SIZE, 199, GroupLayout.PREFERRED_SIZE))
                        .addGroup(GroupLayout.Alignment.TRAILING, contentPaneLayout.createSequentialGroup()
                            .addGap(21, 21, 21)
                            .addGroup(contentPaneLayout.createParallelGroup()
                                .addComponent(tabbedPane1, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 752, GroupLayout.PREFERRED_SIZE)
                                .addComponent(cancelButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 138, GroupLayout.PREFERRED_SIZE))))
                    .addContainerGap(30, Short.MAX_VALUE))
        );
        contentPaneLayout.setVerticalGroup(
            contentPaneLayout.createParallelGroup()
                .addGroup(contentPaneLayout.createSequentialGroup()
                    .addGap(20, 20, 20)
                    .addGroup(contentPaneLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(label1)
                        .addComponent(printers_comboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGap(18, 18, 18)
                    .addComponent(tabbedPane1, GroupLayout.PREFERRED_SIZE, 357, GroupLayout.PREFERRED_SIZE)
                    .addGap(18, 18, 18)
                    .addComponent(cancelButton)
                    .addContainerGap(11, Short.MAX_VALUE))
        );
        // pack sizes the dialog from the layouts before setLocationRelativeTo centres it on the
        // owner, so the centring uses the final size.
        pack();
        setLocationRelativeTo(getOwner());
        // JFormDesigner - End of component initialization  //GEN-END:initComponents
    }

    // JFormDesigner - Variables declaration - DO NOT MODIFY  //GEN-BEGIN:variables
    private JLabel label1;
    /**
     * Raw JComboBox holding String entries: USB name(serial), decoded driver names or decoded CUPS
     * queue names. The selected entry's toString is the printer name that the send paths use.
     */
    private JComboBox printers_comboBox;
    private JTabbedPane tabbedPane1;
    private JPanel panel1;
    private JButton reset_button;
    private JLabel label11;
    /**
     * Its selected index is both sent with #UM>AG and stored as the first line of the settings
     * file.
     */
    private JComboBox<String> detectmethod_comboBox;
    private JButton detectmethod_button;
    private JLabel label13;
    /**
     * Millimetres as text, parsed with Float.parseFloat when the offset button is pressed and
     * stored verbatim in the settings file.
     */
    private JTextField offsetHorizontal_textField;
    private JLabel label14;
    private JButton offsetHorizontal_button;
    private JTextField offsetVertical_textField;
    private JLabel label16;
    private JLabel label15;
    private JLabel label12;
    private JComboBox<String> printerclass_comboBox;
    private JButton printerclass_button;
    private JLabel label17;
    private JComboBox<String> printdarkness_comboBox;
    private JButton printdarkness_button;
    private JPanel panel5;
    private JLabel label2;
    private JLabel label3;
    /**
     * The IP, gateway and mask texts are sent by netset_buttonMouseClicked and persisted as lines
     * four to six of the settings file.
     */
    private JTextField ip_textField;
    private JLabel label5;
    private JTextField ip_submask_textField;
    private JLabel label6;
    private JLabel label7;
    private JTextField ip_gate_textField;
    private JTextField ip_port_textField;
    private JLabel label8;
    private JButton netset_button;
    private JPanel panel2;
    private JLabel label4;
    private JScrollPane scrollPane1;
    /**
     * Its text is sent GB2312-encoded, with a CR LF appended, by command_buttonMouseClicked.
     */
    private JTextArea command_textArea;
    private JButton command_button;
    private JButton cancelButton;
    // JFormDesigner - End of variables declaration  //GEN-END:variables
}
