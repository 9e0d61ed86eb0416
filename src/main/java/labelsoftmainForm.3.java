import com.AlraRio.ObjectVariable;
import com.AlraRio.PrintUtility;
import com.AlraRio.PrinterStyle;
import com.AlraRio.UsbUtility.UsbConnection;
import com.AlraRio.ZMLabel;
import com.AlraRio.ZMLabelobject;
import com.AlraRio.AlraRio;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

public class labelsoftmainForm extends JFrame {

    private mylabelform labelpanel;
    private int printerDpi_old = 203;
    private AlraRio thiszmprinter = new AlraRio();
    private ZMLabel thiszmlabel = new ZMLabel();
    private List<ZMLabelobject> thiszmlabelobjectlist = new ArrayList<>();
    private PrintPropertyForm newPrintForm = null;
    private int HFwriteobject = 0;
    private String savefilepathname = "";
    private boolean labeledited = false;

    private DefaultTableModel maintabelmodel = new DefaultTableModel();// 数据记录列表
    private int currentDatabaseRecordIndex = 1;// 当前打印的数据记录行
    private boolean renewvar = true;
    private int currentprintnum = 0;

    /**
     * IDs read during the current job, used to detect repeated or inconsistent reads.
     */
    private List<String> RFIDiddataList = new ArrayList<>();
    private int ReadIDnum = 0;

    // 打印
    private int printlabel() {
        // Returns -2 when the print dialog is already showing, -3 when the USB connection cannot
        // be opened, and otherwise the dialog's return code. Only code 1 prints.
        if (newPrintForm != null && newPrintForm.isVisible()) {
            return -2;
        }
        // Saved before the dialog can replace thiszmprinter, so the resolution in use before this
        // job stays available.
        printerDpi_old = thiszmprinter.printerdpi;

        //打印属性对话框
        newPrintForm = new PrintPropertyForm(this);
        newPrintForm.thiszmprinter = this.thiszmprinter;
        newPrintForm.maintabelmodel = this.maintabelmodel;
        newPrintForm.currentDatabaseRecordIndex = this.currentDatabaseRecordIndex;
        newPrintForm.renewvar = this.renewvar;
        newPrintForm.setVisible(true);
        //打印属性对话框返回
        int returncode = newPrintForm.returncode;
        // Settings edited in the dialog are taken over only on code 1. Any other code leaves the
        // printer, record index and renew flag as they were.
        if (returncode == 1) {
            thiszmprinter = newPrintForm.thiszmprinter;
            this.currentDatabaseRecordIndex = newPrintForm.currentDatabaseRecordIndex;
            this.renewvar = newPrintForm.renewvar;

            SetLabelObjectScale();
            //统计需要写入的HF对象
            HFwriteobject = 0;
            // Counts RFID objects with encoder type 1 to 3 that write rather than only read.
            for (int i = 0; i < thiszmlabelobjectlist.size(); i++) {
                ZMLabelobject thisLabelObject = thiszmlabelobjectlist.get(i);
                if (!thisLabelObject.objectName.startsWith("rfid")) {
                    continue;
                }
                if (thisLabelObject.RFIDEncodertype >= 1 && thisLabelObject.RFIDEncodertype <= 3) {
                    if (thisLabelObject.ReadIDOnly) {
                        continue;
                    }
                    HFwriteobject++;
                }
            }
            //打印
            int readerrortimes = 0;
            // IDs are compared for repeats only within one job.
            RFIDiddataList.clear();

            currentprintnum = 0;
            byte[] zmpclecommand = null;
            int MaxPageNum = 100;
            int pagenum = 0;
            // Pages needed = ceil(printnum × copynum / labels per page). For example, 10 prints ×
            // 2 copies on a 2 × 2 sheet gives ceil(20/4) = 5 pages.
            int PageNumNeed = (int) Math.ceil(1.0F * (thiszmprinter.printnum * thiszmprinter.copynum) / (thiszmlabel.labelrownum * thiszmlabel.labelcolumnnum));
            int PageNumPrinted = 0;
            String tagData = "";
            // PageNumPrinted advances only at the bottom of the loop. Any continue or break above
            // it leaves the count unchanged.
            while (PageNumPrinted < PageNumNeed) {
                //确定打印和校验过程
                boolean needreaduhftid = false;
                boolean needreadhfuid = false;
                boolean needwriterfid = false;
                // With the default of 1, a single failed read ends the job.
                int RFIDerrortimes = 1;
                boolean ReadIDRepeatedlyReport = false;
                boolean ReadIDfailuePrint = false;
                int HFProtocol = 1;
                int ReadIDOnly_type = 0;
                int ReadRFIDid_StringSplit = 0;
                int ReadRFIDid_Process=0;
                boolean ReadIDSave2File = false;
                String ReadIDSave2File_path = "";
                String ReadIDSave2FileFormat = "";
                // Only objects named "rfiduhf..." are scanned here, and each read-only one
                // overwrites the settings of the one before it. The last read-only object in the
                // list decides the read parameters. Encoder type 0 or 4 selects the UHF read; any
                // other type selects the HF read, with the type passed as the protocol.
                for (int i = 0; i < thiszmlabelobjectlist.size(); i++) {
                    ZMLabelobject thisLabelObject = thiszmlabelobjectlist.get(i);
                    if (!thisLabelObject.objectName.startsWith("rfiduhf")) {
                        continue;
                    }
                    if (thisLabelObject.ReadIDOnly) {
                        ReadIDfailuePrint = thisLabelObject.ReadIDOnly_failuePrint;
                        if (thisLabelObject.RFIDEncodertype == 0 || thisLabelObject.RFIDEncodertype == 4) {
                            needreaduhftid = true;
                            ReadRFIDid_StringSplit = thisLabelObject.ReadIDStringSplit;
                            ReadRFIDid_Process=thisLabelObject.ReadIDProcess;
                            ReadIDSave2File = thisLabelObject.ReadIDSave2File;
                            ReadIDSave2File_path = thisLabelObject.ReadIDSave2File_path;
                            ReadIDSave2FileFormat = thisLabelObject.ReadIDSave2FileFormat;
                        } else {
                            needreadhfuid = true;
                            HFProtocol = thisLabelObject.RFIDEncodertype;
                        }
                        RFIDerrortimes = thisLabelObject.RFIDerrortimes;
                        ReadIDRepeatedlyReport = thisLabelObject.ReadIDRepeatedlyReport;
                        ReadIDOnly_type = thisLabelObject.ReadIDOnly_type;
                    } else {
                        needwriterfid = true;
                    }
                }

                //读UHF/HF ID
                List<ZMLabelobject> backsnLabelObjectList = null;
                if (needreadhfuid || needreaduhftid) {
                    // This changes the printer's interface for the rest of the job. It also
                    // decides whether the USB branch below reads back a reply and waits. Modes
                    // other than 0, 1 and 2 leave the interface as it was.
                    if (Common.rfidworkingmode == 0) {
                        thiszmprinter.printerinterface = PrinterStyle.RFID_USB;
                    } else if (Common.rfidworkingmode == 1) {
                        thiszmprinter.printerinterface = PrinterStyle.GBGM_USB;
                    } else if (Common.rfidworkingmode == 2) {
                        thiszmprinter.printerinterface = PrinterStyle.GJB_USB;
                    }
                    UsbConnection usbConnection = new UsbConnection();
                    if (!usbConnection.Open()) {
                        System.out.println("连接打印机失败，请检查。");
                        JOptionPane.showMessageDialog(this, "连接打印机失败，请检查。", "Printer Error", JOptionPane.ERROR_MESSAGE);
                        return -3;
                    }
                    if (needreaduhftid) {
                        // Mode 0 reads through readUHFTag. Every other mode reads through
                        // readGJBTag. The last argument is 3 when an RFID write follows on the
                        // same label and 2 when it does not.
                        if (Common.rfidworkingmode == 0) {
                            if (needwriterfid) {
                                tagData = usbConnection.readUHFTag(ReadIDOnly_type, 3);
                            } else {
                                tagData = usbConnection.readUHFTag(ReadIDOnly_type, 2);
                            }
                        } else
                        {
                            if (needwriterfid) {
                                tagData = usbConnection.readGJBTag(ReadIDOnly_type, 3);
                            } else {
                                tagData = usbConnection.readGJBTag(ReadIDOnly_type, 2);
                            }
                        }
                    }
                    // When both a UHF and an HF read are configured, the HF result overwrites
                    // tagData.
                    if (needreadhfuid) {
                        if (needwriterfid) {
                            tagData = usbConnection.readHFTag(HFProtocol, 1, 3);
                        } else {
                            tagData = usbConnection.readHFTag(HFProtocol, 1, 2);
                        }
                    }
                    usbConnection.Close();

                    // An empty result or "X" counts as no tag read. A blank page is fed so the
                    // unread tag is moved past before the next try.
                    if (tagData.isEmpty() || tagData.equals("X")) {
                        readerrortimes++;
                        System.out.println("未读到标签数据。");
                        if (ReadIDSave2File && ReadIDSave2File_path.length() > 0) {
                            SaveTxtFile(ReadIDSave2File_path, "未读到标签数据", false);
                        }
                        PrintaBlankPage();
                        zmpclecommand = null;

                        if (readerrortimes >= RFIDerrortimes) {
                            JOptionPane.showMessageDialog(this, "连续 " + readerrortimes + "次没有读取到ID，打印任务取消。\n\n如果经常出现读取不到，建议加大读取超时时间。", "WARNING", JOptionPane.WARNING_MESSAGE);
                            break;
                        }
                        // A failed read skips the page counter increment below, so the page is
                        // retried rather than counted. readerrortimes is reset only by a
                        // successful read, so the job stops only after RFIDerrortimes failures in
                        // a row. A limit of 0 or 1 stops it on the first failure.
                        continue;
                    }
                    if (ReadIDRepeatedlyReport) {
                        int RFIDiddataListcount=RFIDiddataList.size();
                        if(RFIDiddataListcount>0){
                            // Keeps at most 50 earlier IDs before the new one is added. Only those
                            // are checked for repeats.
                            while(RFIDiddataListcount>50){
                                RFIDiddataList.remove(0);
                                RFIDiddataListcount--;
                            }
                            // The first ID of a job is stored without checks. After that, an ID
                            // seen before, or one whose length differs from the last ID, feeds a
                            // blank page and ends the job.
                            if(RFIDiddataList.contains(tagData)){
                                PrintaBlankPage();
                                JOptionPane.showMessageDialog(this, "读到重复的数据："+tagData+"，请检查读取功率是否设置过大导致了误读。", "WARNING", JOptionPane.WARNING_MESSAGE);
                                zmpclecommand = null;
                                break;
                            }else if(RFIDiddataList.get(RFIDiddataListcount-1).length()!=tagData.length()){
                                PrintaBlankPage();
                                JOptionPane.showMessageDialog(this, "读到的数据长度不一致："+tagData+"，请检查读取功率是否设置正确。", "WARNING", JOptionPane.WARNING_MESSAGE);
                                zmpclecommand = null;
                                break;
                            }
                            RFIDiddataList.add(tagData);
                        }else{
                            RFIDiddataList.add(tagData);
                        }
                    }

                    readerrortimes = 0;

                    //处理读取到的内容
                    try {
                        // Keeps only the last N characters, so "E2801234" with N=4 gives "1234".
                        // If N is larger than the ID, the ID is left whole.
                        if (ReadRFIDid_StringSplit > 0) {
                            try {
                                int splitstart = tagData.length() - ReadRFIDid_StringSplit;
                                if (splitstart >= 0) {
                                    String newRFIDiddata = tagData.substring(splitstart);
                                    tagData = newRFIDiddata;
                                }
                            } catch (Exception ec) {
                            }
                        }
                        //数据进制转换
                        if (ReadRFIDid_Process == 1) {//将HEX倒过来
                            if (tagData.length() >= 4) {
                                int converttimes = tagData.length() / 2;
                                String newRFIDiddata = "";
                                for (int ci = 1; ci <= converttimes; ci++) {
                                    // Reverses the hex string byte by byte: the pairs are copied
                                    // from the last to the first, so "A1B2C3" becomes "C3B2A1".
                                    // Only length/2 pairs are copied, so an odd trailing character
                                    // is dropped. Strings shorter than 4 characters are left
                                    // unchanged.
                                    newRFIDiddata = newRFIDiddata + tagData.substring((converttimes - ci) * 2, (converttimes - ci) * 2 + 2);
                                }
                                tagData = newRFIDiddata;
                            }
                        }else if (ReadRFIDid_Process == 2) {//HEX转10进制
                            if (tagData.length() >= 4) {
                                long decnum = Long.parseLong(tagData, 16);
                                String newtagData = String.valueOf(decnum);
                                // Six hex digits are zero-padded to 8 decimal digits and eight hex
                                // digits to 10 decimal digits. For example, "00FF10" gives 65296,
                                // which becomes "00065296". Other lengths print with no padding.
                                if (tagData.length() == 6) {
                                    newtagData = String.format("%08d",decnum);
                                }else if (tagData.length() == 8) {
                                    newtagData = String.format("%010d",decnum);
                                }
                                tagData = newtagData;
                            }
                        }else if (ReadRFIDid_Process == 3) {//将HEX倒过来转10进制
                            if (tagData.length() >= 4) {
                                int converttimes = tagData.length() / 2;
                                String newRFIDiddata = "";
                                for (int ci = 1; ci <= converttimes; ci++) {
                                    newRFIDiddata = newRFIDiddata + tagData.substring((converttimes - ci) * 2, (converttimes - ci) * 2 + 2);
                                }
                                long decnum = Long.parseLong(newRFIDiddata, 16);
                                String newtagData = String.valueOf(decnum);
                                // Padding is chosen from the length before reversal. That length
                                // is the same as the reversed one only when it is even.
                                if (tagData.length() == 6) {
                                    newtagData = String.format("%08d",decnum);
                                }else if (tagData.length() == 8) {
                                    newtagData = String.format("%010d",decnum);
                                }
                                tagData = newtagData;
                            }
                        }else if (ReadRFIDid_Process == 4) {//把ASCII转成HEX，并转成HEX字符串
                            if (tagData.length() > 0) {
                                String asciistring = "";
                                byte[] AsciiCodeBytes = tagData.getBytes(StandardCharsets.US_ASCII);
                                for (int ai = 0; ai < AsciiCodeBytes.length; ai++) {
                                    // Each character becomes its US-ASCII byte in two lowercase
                                    // hex digits, so "AB" becomes "4142".
                                    asciistring = asciistring + String.format("%02x", AsciiCodeBytes[ai]);
                                }
                                tagData = asciistring;
                            }
                        }else if (ReadRFIDid_Process == 5) {//将HEX倒过来，把ASCII转成HEX，并转成HEX字符串
                            if (tagData.length() >= 4) {
                                int converttimes = tagData.length() / 2;
                                String newRFIDiddata = "";
                                for (int ci = 1; ci <= converttimes; ci++) {
                                    newRFIDiddata = newRFIDiddata + tagData.substring((converttimes - ci) * 2, (converttimes - ci) * 2 + 2);
                                }
                                String asciistring = "";
                                byte[] AsciiCodeBytes = newRFIDiddata.getBytes(StandardCharsets.US_ASCII);
                                for (int ai = 0; ai < AsciiCodeBytes.length; ai++) {
                                    asciistring = asciistring + String.format("%02x", AsciiCodeBytes[ai]);
                                }
                                tagData = asciistring;
                            }
                        }else if (ReadRFIDid_Process == 6) {//字母转换成小写
                            tagData = tagData.toLowerCase();
                        }else if (ReadRFIDid_Process == 7) {//字母转换成大写
                            tagData = tagData.toUpperCase();
                        }
                    } catch (Exception ex) {
                        JOptionPane.showMessageDialog(this, ex.getMessage(), "ID Error", JOptionPane.ERROR_MESSAGE);
                        break;
                    }

                    //类型4和5的变量赋为读取到的ID
                    for (ZMLabelobject thisLabelObject : thiszmlabelobjectlist) {
                        for (int vi = 0; vi < thisLabelObject.Variables.size(); vi++) {
                            ObjectVariable thisVariable = thisLabelObject.Variables.get(vi);
                            if (thisVariable.type == 4 || thisVariable.type == 5) {
                                thisVariable.data = tagData;
                                thisLabelObject.Variables.set(vi, thisVariable);
                            }
                        }
                    }

                    //备份当前的标签对象
                    backsnLabelObjectList = new ArrayList<>();
                    for (ZMLabelobject thisLabelObject : thiszmlabelobjectlist) {
                        backsnLabelObjectList.add((ZMLabelobject) Common.deepClone(thisLabelObject));
                    }
                }

                if (Common.printerclass.equals("USB")) {
                    //检查打印机状态
                    UsbConnection usbcheckConnection = new UsbConnection();
                    if (!usbcheckConnection.Open()) {
                        System.out.println("连接打印机失败，请检查。");
                        JOptionPane.showMessageDialog(this, "连接打印机失败，请检查。", "Printer Error", JOptionPane.ERROR_MESSAGE);
                        // Returning here skips the repaint and leaves labeledited unchanged.
                        return -3;
                    }

                    try {
                        int trytimes = 0;
                        int printerstatuscode = usbcheckConnection.getPrinterStatus();
                        // Status 0 prints at once. Statuses 1 and 4 are polled once a second, and
                        // the job stops after 10 busy answers in a row. Statuses 96 and 88 wait
                        // with no time limit until the code changes, then print without checking
                        // again. Every other code ends the job.
                        if (printerstatuscode == 0) {
                            //正常
                        } else if (printerstatuscode == 4 || printerstatuscode == 1) {//打印机处理数据中
                            //检查10秒看看是不是过会儿就好了
                            while (trytimes < 10) {
                                try {
                                    Thread.sleep(1000);
                                } catch (Exception eu) {
                                }
                                printerstatuscode = usbcheckConnection.getPrinterStatus();
                                if (printerstatuscode == 4 || printerstatuscode == 1) {
                                    trytimes++;
                                } else {
                                    break;
                                }
                            }
                            // This is reached only after about ten seconds of busy status in a
                            // row.
                            if (trytimes >= 10) {
                                //不能继续了
                                System.out.println("打印机状态异常:" + printerstatuscode);
                                JOptionPane.showMessageDialog(this, "打印机状态异常:" + printerstatuscode, "Printer Error", JOptionPane.ERROR_MESSAGE);
                                break;
                            }
                        } else if (printerstatuscode == 96) {//剥离器正在等待取走标签。
                            System.out.println("剥离器正在等待取走标签。");
                            JOptionPane.showMessageDialog(this, "剥离器正在等待取走标签。", "Printer Waiting", JOptionPane.INFORMATION_MESSAGE);
                            while (true) {
                                try {
                                    Thread.sleep(1000);
                                } catch (Exception eu) {
                                }
                                printerstatuscode = usbcheckConnection.getPrinterStatus();
                                if (printerstatuscode != 96) {
                                    break;
                                }
                            }
                        } else if (printerstatuscode == 88) {
                            System.out.println("打印机现在是暂停状态，按一下打印机的“暂停”按钮将会重新开始打印。");
                            JOptionPane.showMessageDialog(this, "打印机现在是暂停状态，按一下打印机的“暂停”按钮将会重新开始打印。", "Printer Pause", JOptionPane.INFORMATION_MESSAGE);
                            while (true) {
                                try {
                                    Thread.sleep(1000);
                                } catch (Exception eu) {
                                }
                                printerstatuscode = usbcheckConnection.getPrinterStatus();
                                if (printerstatuscode != 88) {
                                    break;
                                }
                            }
                        } else if (printerstatuscode == 81) {//主板硬件故障
                            System.out.println("主板硬件故障，请联系售后维修。");
                            JOptionPane.showMessageDialog(this, "主板硬件故障，请联系售后维修。", "Printer Error", JOptionPane.ERROR_MESSAGE);
                            break;
                        } else if (printerstatuscode == 82) {//碳带
                            System.out.println("打印机的碳带探测出错啦，请检查是否安装好碳带！");
                            JOptionPane.showMessageDialog(this, "打印机的碳带探测出错啦，请检查是否安装好碳带！", "Printer Error", JOptionPane.ERROR_MESSAGE);
                            break;
                        } else if (printerstatuscode == 83) {//标签
                            System.out.println("打印机的标签探测出错啦，请检查是否安装好标签，更换不同大小标签后需要手动做一次纸张校准操作！");
                            JOptionPane.showMessageDialog(this, "打印机的标签探测出错啦，请检查是否安装好标签，更换不同大小标签后需要手动做一次纸张校准操作！", "Printer Error", JOptionPane.ERROR_MESSAGE);
                            break;
                        } else if (printerstatuscode == 86) {
                            System.out.println("打印机的切刀检测出错啦，请检查是否启用了切刀功能！");
                            JOptionPane.showMessageDialog(this, "打印机的切刀检测出错啦，请检查是否启用了切刀功能。", "Printer Error", JOptionPane.ERROR_MESSAGE);
                            break;
                        } else if (printerstatuscode == 89) {//标签纸用完了
                            System.out.println("标签纸用完了，请安装新标签！");
                            JOptionPane.showMessageDialog(this, "标签纸用完了，请安装新标签！", "Printer Error", JOptionPane.INFORMATION_MESSAGE);
                            break;
                        } else if (printerstatuscode == 90) {
                            System.out.println("RFID标签读写错误，请按打印机上最靠近指示灯的“取消”按键，使打印机指示灯恢复常亮，然后再进行其他操作。");
                            JOptionPane.showMessageDialog(this, "RFID标签读写错误，请按打印机上最靠近指示灯的“取消”按键，使打印机指示灯恢复常亮，然后再进行其他操作。", "Printer RFID Error", JOptionPane.ERROR_MESSAGE);
                            break;
                        } else if (printerstatuscode == 91 || printerstatuscode == 92) {
                            System.out.println("RFID标签信号校准失败，请按打印机上最靠近指示灯的“取消”按键，使打印机指示灯恢复常亮，然后再进行其他操作。");
                            JOptionPane.showMessageDialog(this, "RFID标签信号校准失败，请按打印机上最靠近指示灯的“取消”按键，使打印机指示灯恢复常亮，然后再进行其他操作。", "Printer RFID Error", JOptionPane.ERROR_MESSAGE);
                            break;
                        } else if (printerstatuscode == 120) {
                            System.out.println("打印机完成了升级，请按升级工具提示操作。");
                            // Status 120 ends the job with a console message only.
                            break;
                        } else {
                            System.out.println("打印机状态异常：" + printerstatuscode);
                            JOptionPane.showMessageDialog(this, "打印机状态异常：" + printerstatuscode, "Printer Error", JOptionPane.ERROR_MESSAGE);
                            break;
                        }
                    } finally {
                        usbcheckConnection.Close();
                    }

                    byte[] onezmpclecommand = CreateLabelCommand(thiszmprinter, thiszmlabel, thiszmlabelobjectlist);
                    if (onezmpclecommand != null) {
                        UsbConnection usbConnection = new UsbConnection();
                        if (usbConnection.Open()) {
                            try {
                                usbConnection.write(onezmpclecommand);
                                // Only the RFID_USB interface reads the printer's reply and waits
                                // for the print to finish. A reply of "RP" is logged as
                                // completion.
                                if (thiszmprinter.printerinterface == PrinterStyle.RFID_USB) {
                                    String returnmsg = usbConnection.read(512);
                                    if (!returnmsg.isEmpty()) {
                                        if(returnmsg.equals("RP")){
                                            System.out.println("打印机已完成打印。"+returnmsg);
                                        }else{
                                            System.out.println("打印机返回的数据：" + returnmsg);
                                        }
                                    }
                                    //wait
                                    new PrintUtility().WaitPrintProcess(thiszmprinter, thiszmlabel);
                                }

                            } finally {
                                usbConnection.Close();
                            }
                        }
                    }

                    //读取到的ID保存到指定文件
                    if ((needreadhfuid || needreaduhftid) && ReadIDSave2File && ReadIDSave2File_path.length() > 0) {
                        //格式化保存字符串
                        String savefilestring = "FILENAME,PRINTSERIALNUM,DATAREAD,DATETIME";
                        if (!ReadIDSave2FileFormat.isEmpty()) {
                            savefilestring = ReadIDSave2FileFormat;
                        }
                        String savefilename = "未命名";
                        // The name in the save line is the label file name without its extension.
                        // An unsaved label, or one with another extension, keeps the default name.
                        if (savefilepathname.endsWith("." + Common.fileextension)) {
                            savefilename = savefilepathname.substring(savefilepathname.lastIndexOf(File.separator) + 1);
                            savefilename = savefilename.replace("." + Common.fileextension, "");
                        }
                        // The placeholders are replaced in this order, and each replace changes
                        // every occurrence. Share names are substituted afterwards, so they can
                        // also match text put in by the placeholders.
                        savefilestring = savefilestring.replace("FILENAME", savefilename);
                        // ReadIDnum is not changed here, so every line in this job carries the
                        // same serial number.
                        savefilestring = savefilestring.replace("PRINTSERIALNUM", String.valueOf(ReadIDnum + 1));
                        savefilestring = savefilestring.replace("DATAREAD", tagData);
                        Date thistime = new Date();
                        // Date and time come out as yyyy-MM-dd HH:mm:ss in the local time zone.
                        String thisdatestring = new SimpleDateFormat("yyyy").format(thistime) + "-" + new SimpleDateFormat("MM").format(thistime) + "-" + new SimpleDateFormat("dd").format(thistime);
                        String thistimestring = new SimpleDateFormat("HH").format(thistime) + ":" + new SimpleDateFormat("mm").format(thistime) + ":" + new SimpleDateFormat("ss").format(thistime);
                        savefilestring = savefilestring.replace("DATETIME", thisdatestring + " " + thistimestring);

                        for (ZMLabelobject thisLabelObject : thiszmlabelobjectlist) {
                            for (int vi = 0; vi < thisLabelObject.Variables.size(); vi++) {
                                ObjectVariable thisVariable = thisLabelObject.Variables.get(vi);
                                if (thisVariable.sharename.length() <= 0) {
                                    continue;
                                }
                                // Type 1 variables are skipped here. Their values are taken from
                                // the snapshot below instead.
                                if (thisVariable.type == 1) {
                                    continue;
                                }
                                savefilestring = savefilestring.replace(thisVariable.sharename, thisVariable.data);
                            }
                        }
                        // The snapshot exists only when an ID was read on this page, which this
                        // block already requires.
                        if (backsnLabelObjectList != null) {
                            for (ZMLabelobject thisLabelObject : backsnLabelObjectList) {//写入变量的模板
                                for (int vi = 0; vi < thisLabelObject.Variables.size(); vi++) {
                                    ObjectVariable thisVariable = thisLabelObject.Variables.get(vi);
                                    if (thisVariable.sharename.length() <= 0) {
                                        continue;
                                    }
                                    if (thisVariable.type == 1) {
                                        savefilestring = savefilestring.replace(thisVariable.sharename, thisVariable.data);
                                    }
                                }
                            }
                        }
                        //写入数据
                        SaveTxtFile(ReadIDSave2File_path, savefilestring, true);
                    }
                } else if (Common.printerclass.equals("DRIVER") || Common.printerclass.equals("CUPS")) {

                    byte[] onezmpclecommand = CreateLabelCommand(thiszmprinter, thiszmlabel, thiszmlabelobjectlist);
                    if (onezmpclecommand != null) {
                        zmpclecommand = Common.byteMerger(zmpclecommand, onezmpclecommand);
                        //直接驱动打印
                        if (Common.printerclass.equals("DRIVER")) {
                            new PrintUtility().SendToPrinterbyDriver(onezmpclecommand, thiszmprinter.printername);
                        } else {
                            SendToPrinterbyCUPS(onezmpclecommand, thiszmprinter.printername);
                        }
                    }
                    if (zmpclecommand != null) {
                        pagenum++;
                        // The buffer is sent and reset once it is over 5,120,000 bytes or more
                        // than 100 pages have been added. Anything left is sent after the loop.
                        if (zmpclecommand.length > 5 * 1000 * 1024 || pagenum > MaxPageNum) {//大于5M打印
                            //直接驱动打印
                            if (Common.printerclass.equals("DRIVER")) {
                                new PrintUtility().SendToPrinterbyDriver(zmpclecommand, thiszmprinter.printername);
                            } else {
                                SendToPrinterbyCUPS(zmpclecommand, thiszmprinter.printername);
                            }
                            zmpclecommand = null;
                            pagenum = 0;
                        }
                    }
                } else if (Common.printerclass.equals("SJZY")) {
                    Map mapforlabelpage = this.CreateLabelImage(thiszmprinter, thiszmlabel, thiszmlabelobjectlist);
                    BufferedImage labelpageimage = (BufferedImage) mapforlabelpage.get("labelimage");
                    String Rfidcommandstring = (String) mapforlabelpage.get("rfidcommand");
                    if (labelpageimage != null) {
                        TrantoPDFandPrintbyCUPS(labelpageimage,thiszmprinter);
                    }
                }
                PageNumPrinted++;
            }

            // Sends the pages still buffered when the loop ends, including when it ended through a
            // break.
            if ((Common.printerclass.equals("DRIVER") || Common.printerclass.equals("CUPS")) && zmpclecommand != null && zmpclecommand.length > 0) {
                if (Common.printerclass.equals("DRIVER")) {
                    new PrintUtility().SendToPrinterbyDriver(zmpclecommand, thiszmprinter.printername);
                } else {
                    SendToPrinterbyCUPS(zmpclecommand, thiszmprinter.printername);
                }
            }

            // This runs after every job that was accepted in the dialog, even one ended early by a
            // break.
            labelpanel.repaint();
            this.labeledited = true;
            return returncode;
        }
        return returncode;
    }

}
