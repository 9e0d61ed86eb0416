import com.AlraRio.LSF.Database_INFO;
import com.AlraRio.LSF.LSFDecoder;
import com.AlraRio.PrinterStyle;
import com.AlraRio.ZMLabel;
import com.AlraRio.ZMLabelobject;
import com.AlraRio.AlraRio;
import java.awt.Dialog;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.table.DefaultTableModel;

public class labelsoftmainForm extends JFrame {

    private int printerDpi_old = 203; // 上次使用的打印机分辨率
    private AlraRio thiszmprinter = new AlraRio();
    private ZMLabel thiszmlabel = new ZMLabel();
    private List<ZMLabelobject> thiszmlabelobjectlist = new ArrayList<>();// 当前标签模板所有对象
    private List<ZMLabelobject> currentLabelObjectList = new ArrayList<>();// 当前选中对象
    private JFileChooser fd = new JFileChooser();
    private LabelSetupDialog newLabelSetupDialog = null;

    private String savefilepathname = "";
    /**
     * Drives the save prompt shown before closing, creating a new label or opening another one.
     */
    private boolean labeledited = false; // 已编辑未保存
    private Database_INFO mydatabaseINFO = new Database_INFO();// 当前模板数据库参数
    private DefaultTableModel maintabelmodel = new DefaultTableModel(); // 当前模板数据表格对象
    private int currentDatabaseRecordIndex = 1; // 打印数据时当前数据库记录索引
    private boolean renewvar = true;

    private String posturlbase = "";
    private String tokenstring = "";
    private String labelidstring = "";

    private JMenu menu_save;
    private JComboBox comboBox_textfontname;
    private JComboBox comboBox_textfontsize;

    private void closeApplication() {

        try {

            if (labeledited) {
                Object[] options = {"是", "否", "取消"};
                // Answer indices follow the options array: 0 is "是" (save), 1 is "否" (discard), 2
                // is "取消" (abort closing).
                int option = JOptionPane.showOptionDialog(this, "是否将改动保存到文件：" + savefilepathname + " ？", "Warning",
                        JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
                if (option == 2) {
                    return;// 取消
                } else if (option == 0) {// 保存
                    savelabel();
                }
            }

            // In message-command mode the process keeps running and only the window is hidden.
            if (!Common.isSMcommand) {
                System.exit(0);
            } else
                setVisible(false);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            System.out.println("LabelSoft has exited.");
        }

    }

    /**
     * Starts a new label: asks to save unsaved edits, clears the objects, then opens label setup
     * as new.
     */
    private void newlabel() {

        if (labeledited) {
            Object[] options = {"是", "否", "取消"};
            int option = JOptionPane.showOptionDialog(this, "新建将关闭当前标签，是否保存当前标签数据？", "Warning",
                    JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
            if (option == 2) {
                return;// 取消
            } else if (option == 0) {// 保存
                savelabel();
            }
        }
        // 清除原有对象列表
        thiszmlabelobjectlist = new ArrayList<>();
        currentLabelObjectList = new ArrayList<>();

        // In message-command mode the file name and data source settings are kept across a new
        // label.
        if (!Common.isSMcommand) {// 如果不是上位机通讯，则重置数据库相关变量
            savefilepathname = "";
            mydatabaseINFO = new Database_INFO();
            maintabelmodel = new DefaultTableModel();
        }
        labeledited = false;
        repaint();
        labelsetup(true);
    }

    private void labelsetup(boolean isnew) {

        // Creates the dialog only when none is showing, so a second setup window is never stacked
        // on a visible one.
        if (newLabelSetupDialog == null || !newLabelSetupDialog.isVisible()) {

            newLabelSetupDialog = new LabelSetupDialog(this);

            // Keeps the DPI in effect before the dialog can replace the printer settings.
            printerDpi_old = thiszmprinter.printerdpi;

            newLabelSetupDialog.thiszmprinter = thiszmprinter;
            newLabelSetupDialog.thiszmlabel = thiszmlabel;
            newLabelSetupDialog.isnew = isnew; // 判断直接新建还是标签设置
            newLabelSetupDialog.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
            // The dialog is application-modal, so this call blocks until it closes. returncode is
            // read only after that.
            newLabelSetupDialog.setVisible(true);

            // 检测模板设置对话框回传值：0 打开模板，1 应用新的打印机和标签设置
            int statecode = newLabelSetupDialog.returncode;
            // 0 means the user chose to open a template. 1 means the edited printer and label
            // settings are adopted.
            if (statecode == 0) {
                openlabel(null);
            } else if (statecode == 1) {
                thiszmprinter = newLabelSetupDialog.thiszmprinter;
                thiszmlabel = newLabelSetupDialog.thiszmlabel;
                SetLabelObjectScale();
                repaint();
            }
        }
    }

    private void openlabel_old() {
        if (labeledited) {
            Object[] options = {"是", "否", "取消"};
            int option = JOptionPane.showOptionDialog(this, "当前标签已修改，是否将改动保存到文件：" + savefilepathname + " ？", "Warning",
                    JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
            if (option == 2) {
                return;// 取消
            } else if (option == 0) {// 保存
                savelabel();
            }
        }
        fd = new JFileChooser(Common.currentWorkPath);
        fd.setAcceptAllFileFilterUsed(false);
        myFileFilter filter = new myFileFilter(Common.fileextension);
        fd.addChoosableFileFilter(filter);

        int returnVal = fd.showOpenDialog(null);
        if (returnVal == JFileChooser.APPROVE_OPTION) {

            File f = fd.getSelectedFile();
            if (f != null) {
                if (!Common.isSMcommand) {// 如果不是上位机通讯，则重置数据库相关变量
                    mydatabaseINFO = new Database_INFO();
                    maintabelmodel = new DefaultTableModel();
                }

                String filepath = f.getPath();
                if (filepath.lastIndexOf(File.separator) > 0) {
                    Common.currentWorkPath = filepath.substring(0, filepath.lastIndexOf(File.separator));
                }

                // 防止文件中无内容
                thiszmprinter.printerinterface = PrinterStyle.USB;
                thiszmprinter.printername = "Default";
                thiszmprinter.printerdpi = 203;
                thiszmprinter.printSpeed = 4;
                thiszmprinter.printDarkness = 10;
                thiszmlabel.labelwidth = 60;
                thiszmlabel.labelheight = 40;
                thiszmlabel.labelrowgap = 2;

                LSFDecoder lsfDecoder = new LSFDecoder();
                Map map = lsfDecoder.getZMLabelObjectList(filepath);

                if (map == null) {
                    JOptionPane.showMessageDialog(this, "文件格式错误或版本过低，请重新选择。", "File Error", JOptionPane.ERROR_MESSAGE);
                    return;
                }
                thiszmlabelobjectlist = (List) map.get("zmlabelobjectlist");
                thiszmprinter = (AlraRio) map.get("AlraRio");
                printerDpi_old = thiszmprinter.printerdpi;
                thiszmlabel = (ZMLabel) map.get("ZMLabel");
                mydatabaseINFO = (Database_INFO) map.get("databaseINFO");
                currentDatabaseRecordIndex = mydatabaseINFO.currentDatabaseRecordIndex;

                if (thiszmlabelobjectlist.size() == 0) {
                    JOptionPane.showMessageDialog(this, "没有生成标签对象，请检查标签文件格式是否正确。", "Error", JOptionPane.ERROR_MESSAGE);
                    return;// 无对象，直接退出
                }

                // In message-command mode, opening a template sends no prompt and leaves the file
                // path alone, because savefilepathname is then the template name used when saving.
                savefilepathname = filepath;// 打开保存路径

                comboBox_textfontname.setSelectedIndex(-1);
                comboBox_textfontsize.setSelectedIndex(-1);
                currentLabelObjectList.clear();

                // 设定保存模板数据源设置
                if (!mydatabaseINFO.databasefilename.isEmpty()) {
                    SetDataBase();
                }
                SetLabelObjectScale();// 调整标签对象缩放
                repaint();
            }
        }
    }

    /**
     * Loads a template from filemsg, or from a file chooser when filemsg is null or empty. Returns
     * true only when the file decoded to at least one object. It returns false on cancel, on a
     * decode failure or when the file has no objects.
     */
    private boolean openlabel(String filemsg) {

        // 当前标签已修改询问是否需要保存
        if (labeledited) {
            Object[] options = {"是", "否", "取消"};
            int option = JOptionPane.showOptionDialog(this, "当前标签已修改，是否将改动保存到文件：" + savefilepathname + " ？", "Warning",
                    JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
            if (option == 2) {
                return false;// 取消
            } else if (option == 0) {// 保存
                savelabel();
            }
        }

        if (filemsg == null || filemsg.length() == 0) {// 如果没有指定文件路径，则开启文件选择器

            fd = new JFileChooser(Common.currentWorkPath);
            fd.setAcceptAllFileFilterUsed(false);
            myFileFilter filter = new myFileFilter(Common.fileextension);
            fd.addChoosableFileFilter(filter);

            int returnVal = fd.showOpenDialog(null);
            if (returnVal == JFileChooser.APPROVE_OPTION) {

                File f = fd.getSelectedFile();
                if (f != null) {
                    if (!Common.isSMcommand) {// 如果不是上位机通讯，则重置数据库相关变量
                        mydatabaseINFO = new Database_INFO();
                        maintabelmodel = new DefaultTableModel();
                    }

                    filemsg = f.getPath();

                    // Keeps the name from its last separator onward, so "/a/b.lsf" gives "/b.lsf".
                    // In normal mode the full path replaces it after a successful load.
                    // lastIndexOf > 0 skips a file at the root, which leaves the work path
                    // unchanged.
                    if (filemsg.lastIndexOf(File.separator) > 0) {
                        Common.currentWorkPath = filemsg.substring(0, filemsg.lastIndexOf(File.separator));
                        savefilepathname = filemsg.substring(filemsg.lastIndexOf(File.separator));
                    }
                }
            }
        } else {
            if (filemsg.lastIndexOf(File.separator) > 0) {
                Common.currentWorkPath = filemsg.substring(0, filemsg.lastIndexOf(File.separator));
                savefilepathname = filemsg.substring(filemsg.lastIndexOf(File.separator));
            }
        }

        // Reached with no path when the chooser was cancelled. The current label is then left
        // untouched.
        if (filemsg == null || filemsg.length() == 0)
            return false;

        // 防止文件中无内容
        thiszmprinter.printerinterface = PrinterStyle.USB;
        thiszmprinter.printername = "Default";
        thiszmprinter.printerdpi = 203;
        thiszmprinter.printSpeed = 4;
        thiszmprinter.printDarkness = 10;
        thiszmlabel.labelwidth = 60;
        thiszmlabel.labelheight = 40;
        thiszmlabel.labelrowgap = 2;

        LSFDecoder lsfDecoder = new LSFDecoder();
        Map map = lsfDecoder.getZMLabelObjectList(filemsg);

        if (map == null) {
            JOptionPane.showMessageDialog(this, "文件格式错误或版本过低，请重新选择。", "File Error", JOptionPane.ERROR_MESSAGE);
            return false;
        }
        thiszmlabelobjectlist = (List) map.get("zmlabelobjectlist");
        // These keys must match the ones LSFDecoder puts in its map. A wrong key yields null here.
        thiszmprinter = (AlraRio) map.get("alrario");
        printerDpi_old = thiszmprinter.printerdpi;
        thiszmlabel = (ZMLabel) map.get("zmlabel");
        mydatabaseINFO = (Database_INFO) map.get("databaseINFO");
        currentDatabaseRecordIndex = mydatabaseINFO.currentDatabaseRecordIndex;

        if (thiszmlabelobjectlist.size() == 0) {
            JOptionPane.showMessageDialog(this, "没有生成标签对象，请检查标签文件路径或者格式是否正确。\n\n文件路径：" + filemsg, "Error",
                    JOptionPane.ERROR_MESSAGE);
            return false;// 无对象，直接退出
        }

        if (!Common.isSMcommand) {// 如果不是上位机通讯，则记录文件路径
            savefilepathname = filemsg;// 打开保存路径
        }

        // Index -1 clears the font boxes so they do not show the previous selection.
        comboBox_textfontname.setSelectedIndex(-1);
        comboBox_textfontsize.setSelectedIndex(-1);
        currentLabelObjectList.clear();

        // 设定保存模板数据源设置
        if (!mydatabaseINFO.databasefilename.isEmpty()) {
            SetDataBase();
        }
        SetLabelObjectScale();// 调整标签对象缩放
        repaint();

        return true;
    }

    /**
     * 保存
     */
    private void savelabel() {

        // A disabled save menu makes this a no-op, including when it is called from the close, new
        // or open prompts.
        if (!menu_save.isEnabled())
            return;// 保存命令不可用被禁用

        // In message-command mode the template is posted to the server as JSON instead of being
        // written to a file.
        if (Common.isSMcommand) {
            // The current name is offered as the default. Cancelling or entering an empty name
            // aborts without uploading.
            String labelname = JOptionPane.showInputDialog("请输入模板的名称", savefilepathname);
            if (labelname == null || labelname.isEmpty())
                return;
            savefilepathname = labelname;

            byte[] lsffiledata = getSaveFileData();
            // The file bytes go into a JSON string value as Base64. That alphabet has no quotes or
            // backslashes, so it needs no escaping.
            String lsffiledatastring = Base64.getEncoder().encodeToString(lsffiledata);

            try {
                UrlConnection posturl = new UrlConnection();
                // 转义模板名称中的反斜杠和引号，保证 JSON 格式正确
                String jsonlabelname = labelname.replace("\\", "\\\\").replace("\"", "\\\"");
                String saveparam = "{" + "\"Id\":\"" + labelidstring + "\"," + "\"ModelName\":\"" + jsonlabelname + "\","
                        + "\"ModelDetail\":\"" + lsffiledatastring + "\"," + "\"FunctionCode\":\"" + tokenstring + "\","
                        + "\"ModelSize\":\"" + (thiszmlabel.labelwidth + "mm*" + thiszmlabel.labelheight + "mm") + "\""
                        + "}";
                String returnmsg = posturl.doPost(posturlbase + "/SaveModelData", saveparam, null);

                // Success is detected only by the reply text containing "成功". Any other reply is
                // shown as the error and labeledited stays set.
                if (returnmsg.indexOf("成功") == -1) {
                    JOptionPane.showMessageDialog(this, returnmsg, "保存出错", JOptionPane.ERROR_MESSAGE);
                    return;
                } else {
                    JOptionPane.showMessageDialog(this, "标签模板保存成功。", "保存成功", JOptionPane.INFORMATION_MESSAGE);
                }

                labeledited = false;
                repaint();
                // After a successful upload the window is hidden rather than left open.
                setVisible(false);
            } catch (Exception e) {
            }
            return;
        }

        String filepath = "";
        // The chooser opens only for a label that has never been saved. Otherwise the known path
        // is overwritten.
        if (savefilepathname.isEmpty()) {
            JFileChooser chooser = new JFileChooser(Common.currentWorkPath);
            FileNameExtensionFilter filter = new FileNameExtensionFilter("*." + Common.fileextension,
                    Common.fileextension);
            chooser.setFileFilter(filter);

            chooser.setSelectedFile(new File("新标签01." + Common.fileextension));// 设置默认文件名
            int returnVal = chooser.showSaveDialog(this);
            if (returnVal == JFileChooser.APPROVE_OPTION) {
                filepath = chooser.getSelectedFile().getPath();
                // Appends the extension when the user typed a bare name, so "tag" becomes "tag."
                // plus the extension.
                if (!filepath.endsWith("." + Common.fileextension)) {
                    filepath = filepath + "." + Common.fileextension;
                }
                if (filepath.lastIndexOf(File.separator) > 0) {
                    Common.currentWorkPath = filepath.substring(0, filepath.lastIndexOf(File.separator));
                }

                File file = new File(filepath);
                if (file.exists()) {
                    // Answer 1 is "No", which abandons the save.
                    if (JOptionPane.showConfirmDialog(this, filepath + " 已存在。\n要替换它吗？", "另存为",
                            JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE) == 1) {
                        return;
                    }
                }
            }
        } else {
            filepath = savefilepathname;
        }

        byte[] lsffiledata = getSaveFileData();
        try {
            // append is false, so the whole file is replaced, not extended.
            FileOutputStream savelabel = new FileOutputStream(filepath, false);
            savelabel.write(lsffiledata);

            savelabel.flush();
            savelabel.close();

            // Only an unsaved label adopts the chosen path. A path that is already set is kept.
            if (savefilepathname.isEmpty())
                savefilepathname = filepath;
            labeledited = false;
            repaint();
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
    }

    /**
     * Always asks for a path, and on success makes it the label's save path.
     */
    private void saveaslabel() {

        String filepath = "";
        JFileChooser chooser = new JFileChooser(Common.currentWorkPath);
        FileNameExtensionFilter filter = new FileNameExtensionFilter("*." + Common.fileextension,
                Common.fileextension);
        chooser.setFileFilter(filter);

        int returnVal = chooser.showSaveDialog(this);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            filepath = chooser.getSelectedFile().getPath();
            if (!filepath.endsWith("." + Common.fileextension)) {
                filepath = filepath + "." + Common.fileextension;
            }
            if (filepath.lastIndexOf(File.separator) > 0) {
                Common.currentWorkPath = filepath.substring(0, filepath.lastIndexOf(File.separator));
            }
            File file = new File(filepath);
            if (file.exists()) {
                if (JOptionPane.showConfirmDialog(this, filepath + " 已存在。\n要替换它吗？", "另存为",
                        JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE) == 1) {
                    return;
                }
            }
        }
        // An empty path means the chooser was cancelled.
        if (filepath == null || filepath.isEmpty())
            return;

        byte[] lsffiledata = getSaveFileData();
        try {
            FileOutputStream savelabel = new FileOutputStream(filepath, false);
            savelabel.write(lsffiledata);

            savelabel.flush();
            savelabel.close();
            savefilepathname = filepath;
            labeledited = false;
            repaint();
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
    }

    /**
     * Builds the complete template file in memory. The object list and the label parameters are
     * each serialized to UTF-8 XML and compressed.
     */
    private byte[] getSaveFileData() {
        byte[] filecontent = null;

        byte[] labelobjectlistbyte = null;
        try {
            String labelobjectlistxmlstring = getXmlString2();
            labelobjectlistbyte = labelobjectlistxmlstring.getBytes(StandardCharsets.UTF_8);
            labelobjectlistbyte = Common.compress(labelobjectlistbyte);// 对象列表压缩
        } catch (Exception ex) {
            System.out.println("thiszmlabelobjectlist 序列化出错:" + ex.getMessage());
        }

        LabelParameter thislabelparameter = new LabelParameter();
        thislabelparameter.printerName = thiszmprinter.printername;
        thislabelparameter.printerDPI = thiszmprinter.printerdpi;
        thislabelparameter.printSpeed = thiszmprinter.printSpeed;
        thislabelparameter.printDarkness = thiszmprinter.printDarkness;
        thislabelparameter.labelhavegap = thiszmprinter.labelhavegap;
        thislabelparameter.pageDirection = thiszmprinter.pageDirection;
        thislabelparameter.labelwidth = thiszmlabel.labelwidth;
        thislabelparameter.labelheight = thiszmlabel.labelheight;
        thislabelparameter.labelcolumngap = thiszmlabel.labelcolumngap;
        thislabelparameter.labelrowgap = thiszmlabel.labelrowgap;
        thislabelparameter.labelcolumnnum = thiszmlabel.labelcolumnnum;
        thislabelparameter.labelrownum = thiszmlabel.labelrownum;
        thislabelparameter.leftoffset = thiszmlabel.leftoffset;
        thislabelparameter.topoffset = thiszmlabel.topoffset;
        thislabelparameter.pageleftedges = thiszmlabel.pageleftedges;
        thislabelparameter.pagerightedges = thiszmlabel.pagerightedges;
        thislabelparameter.pagestartlocation = thiszmlabel.pagestartlocation;
        thislabelparameter.pagelabelorder = thiszmlabel.pagelabelorder;
        thislabelparameter.labelshape = thiszmlabel.labelshape;

        thislabelparameter.databasetype = mydatabaseINFO.databasetype; // 数据源类型
        thislabelparameter.databasefilename = mydatabaseINFO.databasefilename; // 数据源文件名
        thislabelparameter.sheetselectedindex = mydatabaseINFO.sheetselectedindex; // 当前选择的表索引
        thislabelparameter.isFirstRowColumn = mydatabaseINFO.isFirstRowColumn; // 第一行是否列名

        thislabelparameter.splitsymboltype = mydatabaseINFO.splitsymboltype; // 分隔符类型
        thislabelparameter.splitsymbolstring = mydatabaseINFO.splitsymbolstring; // 分隔符
        thislabelparameter.databaseselectedrowindex = mydatabaseINFO.databaseselectedrowindex; // 数据表中选取预览的行

        // The server connection fields are always written empty.
        thislabelparameter.datasourcename = ""; // 数据服务器名称
        thislabelparameter.loginname = ""; // 登录用户名
        thislabelparameter.loginpass = ""; // 登录密码
        thislabelparameter.selectedtablename = ""; // 当前选定的表名

        thislabelparameter.printnum = thiszmprinter.printnum;// 使用打印机设置里的打印份数
        thislabelparameter.copynum = thiszmprinter.copynum;// 使用打印机设置里的份数
        thislabelparameter.currentDatabaseRecordIndex = currentDatabaseRecordIndex;
        thislabelparameter.renewvar = renewvar;
        // Copy count from a database field is always saved as off.
        thislabelparameter.copynumfromdatabase = false; // 按数据库字段打印设置份数
        thislabelparameter.databasefield = 0; // 按数据库字段打印设置份数，字段索引
        thislabelparameter.reverse = thiszmprinter.reverse;

        // The reader relies on this length to find where the object list ends.
        thislabelparameter.LabelObjectListLength = labelobjectlistbyte.length; // 标签对象列表长度

        byte[] labelparameterbyte = null;
        try {
            String labelparameterxmlstring = getXmlString(thislabelparameter);
            labelparameterbyte = labelparameterxmlstring.getBytes(StandardCharsets.UTF_8);
            labelparameterbyte = Common.compress(labelparameterbyte);// 标签参数压缩
        } catch (Exception ex) {
            System.out.println("thislabelparameter 序列化出错:" + ex.getMessage());
        }

        // File header: UTF-8 text fields joined by '|'. The fourth field is the byte length of the
        // compressed parameter block in hex, so a 300-byte block is written as "12c". This lets a
        // reader split the parameter block from the object list that follows it.
        String fileheadstring = "LabelSoft|" + Common.softwareversion + "|Vendor Technologies. http://www.vendor.example|"
                + Integer.toHexString(labelparameterbyte.length) + "|" + thiszmprinter.printername;
        // RFID working mode 1 or 2 changes only the leading format tag. The other header fields
        // stay the same.
        if (Common.rfidworkingmode == 1) {
            fileheadstring = "LabelSoft-GBGM|" + Common.softwareversion + "|Vendor Technologies. http://www.vendor.example|"
                    + Integer.toHexString(labelparameterbyte.length) + "|" + thiszmprinter.printername;
        } else if (Common.rfidworkingmode == 2) {
            fileheadstring = "LabelSoft-GJB|" + Common.softwareversion + "|Vendor Technologies. http://www.vendor.example|"
                    + Integer.toHexString(labelparameterbyte.length) + "|" + thiszmprinter.printername;
        }

        byte[] savefileHeadbytes = fileheadstring.getBytes(StandardCharsets.UTF_8);
        byte[] blankbyte = {0x00}; // 文件头结束标志位

        // The merge order is the file layout: header, one 0x00 terminator, compressed parameters,
        // then the compressed object list. The object list length is stored inside the parameters,
        // so the order cannot change without changing the reader.
        filecontent = Common.byteMerger(filecontent, savefileHeadbytes);
        filecontent = Common.byteMerger(filecontent, blankbyte);
        filecontent = Common.byteMerger(filecontent, labelparameterbyte);
        filecontent = Common.byteMerger(filecontent, labelobjectlistbyte);

        return filecontent;
    }

}
