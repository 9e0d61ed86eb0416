import com.AlraRio.LSF.Database_INFO;
import com.AlraRio.ZMLabel;
import com.AlraRio.ZMLabelobject;
import com.AlraRio.AlraRio;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.table.DefaultTableModel;
import org.json.JSONObject;

/**
 * Main editor frame. It hosts the label drawing panel and the three menu bars, and starts in one
 * of three ways: a blank label, a file named on the command line, or a web service session.
 */
public class labelsoftmainForm extends JFrame {
    private mylabelform    labelpanel;

    private float scale = (float)1.0;                    //模板缩放倍率
    private int scalevalue = 0;                          //恢复标签实际大小的计数(恢复100%时)
    private boolean autoscale = true;                    //自动缩放标志

    private int printerDpi_old = 203;                    //上一次的打印机分辨率,用于切换打印机时标签适配

    private AlraRio thiszmprinter = new AlraRio();   //打印对象初始化
    private ZMLabel thiszmlabel = new ZMLabel();         //标签对象初始化
    private List<ZMLabelobject> thiszmlabelobjectlist = new ArrayList<ZMLabelobject>();            //对object list初始化
    private List<ZMLabelobject> currentLabelObjectList = new ArrayList<ZMLabelobject>();           //用于记录标签的改变List
    private List<ZMLabelobject> needcopyLabelObjectList = new ArrayList<ZMLabelobject>();          //需要的copy的选中对象列表
    private int pastetimes = 0;							 //相同的内容粘贴次数统计


    private boolean objectChanged = false;               //对象是否发生了改变

    /**
     * Object lists for undo and redo; the most recently pushed list is taken first.
     */
    private Stack<List<ZMLabelobject>> undoStack = new Stack<List<ZMLabelobject>>();
    private Stack<List<ZMLabelobject>> redoStack = new Stack<List<ZMLabelobject>>();

    private Rectangle CurrentLabelObjectBound;		     //区域范围的选择
    private Point StartPoint;						     //开始点
    private Point CurrentPoint;						     //结束点
    private int curstyle = 0;                            //当前正在编辑的object类型，根据此值处理鼠标事件
    private int PointNo;								 //鼠标拖动的点
    private List<Point> linepoints = new ArrayList<Point>();

    private JFileChooser fd = new JFileChooser();        //文件选择对话框

    private int ObjectsID = 0;                           //标签上添加的新对象名称的ID
    private float newObjectXposition = 2;
    private float newObjectYposition = 2;

    //////////////源条码对象变量///////////////

    private float barcodeHeight_source;                  //条码高度
    private float barcodeScale_source;                   //条码缩放率
    private float textFontsize_source;			         //字符大小
    private float textcharHZoom_source;		             //字符宽度
    private float textwidth_source;			             //TEXT宽度

    private float startXposition_source;                 //起点，对象X坐标
    private float startYposition_source;                 //起点，对象Y坐标
    private float endXposition_source;                   //终点，对象X坐标
    private float endYposition_source;                   //终点，对象Y坐标
    private float imagehScale_source;                    //图像缩放率
    private float imagevScale_source;                    //图像缩放率
    private int imageWidth_source;                       //图像实际宽度
    private int imageHeight_source;                      //图像实际高度
    private float circularradius_source;                 //圆半径

    private float Xposition_source;                      //对象X坐标
    private float Yposition_source;                      //对象Y坐标

    ///////////////////////////////////////////////

    private boolean textbold = false;
    private boolean textitalic = false;
    private boolean textblackback = false;

    private int labelpanelwidth = 0;
    private int labelpanelheight = 0;
    private Rectangle labeldesignBound = new Rectangle(0,0,750,500);
    private int labelstartx = 0;
    private int labelstarty = 0;

    private PrintPropertyForm newPrintForm = null;
    private LabelSetupDialog newLabelSetupDialog = null;
    private TextPropertyDialog mysettingDialog = null;
    private BarcodePropertyDialog mybarsettingDialog = null;
    private LinePropertyDialog mylinesettingDialog = null;
    private ImagePropertyDialog myImagesettingDialog = null;
    private RFIDPropertyDialog myrfidsettingDialog = null;
    private DataBaseSetupDialog mydatabasesetupDialog = null;
    private SettingPrinterForm mysettingprinterDialog = null;

    private int RFIDObjectCount = 0;					 //标签中RFID条码数量
    private int RFIDImageYstart = 55;					 //RFID标签图象Y轴起点

    private int RFIDEncodertype = -1;				     //RFID标签编码类型
    private int HAserialno = 1;  					     //芯片条码流水号
    private int HFwriteobject = 0;						 //HF高频标签写入的条码对象的索引

    private String savefilepathname = "";			     //导入或保存标签文件的文件名
    private boolean labeledited = false;				 //标签被修改过没有保存

    private int labelobjectmodel = 0;

    private Database_INFO mydatabaseINFO = new Database_INFO();

    private DefaultTableModel maintabelmodel = new DefaultTableModel();

    private int  currentDatabaseRecordIndex = 1;
    private boolean renewvar = true;
    private List<Integer> selectedIndex = null;			 //打印时选中的记录序号列表

    private int currentprintnum = 0;
    private int currentcopynum = 0;

    private List<String> RFIDiddataList = new ArrayList<String>(); //RFID序列号列表

    private int ReadIDnum = 0;

    private String filepatnnameForOpen = null;			 //传入的打开文件的全路径名
    private String SMcommandstring = null;

    private String posturlbase = "";
    private String tokenstring = "";
    private String labelidstring = "";
    private String itemliststring = "";
    private String dataidstring = "";

    private List<Map> labelmaplist = new ArrayList<Map>();

    private JMenuBar menuBar1;
    private JMenu menu1;
    private JMenuItem menuItem_new;
    private JMenuItem menuItem_open;
    private JMenuItem menuItem_save;
    private JMenuItem menuItem_saveas;
    private JMenuItem menuItem_print;
    private JMenuItem menuItem_labelsetup;
    private JMenuItem menuItem_Exit;
    private JMenu menu6;
    private JMenuItem menuItem_undo;
    private JMenuItem menuItem_redo;
    private JSeparator separator8;
    private JMenuItem menuItem_cut;
    private JMenuItem menuItem_copy;
    private JMenuItem menuItem_paste;
    private JSeparator separator9;
    private JMenuItem menuItem_selectall;
    private JMenuItem menuItem_del;
    private JMenu menu7;
    private JMenuItem menuItem_selfadapt;
    private JMenuItem menuItem_enlarge;
    private JMenuItem menuItem_shrink;
    private JMenu menu8;
    private JMenuItem menuItem_addoneD;
    private JMenuItem menuItem_addtwoD;
    private JMenuItem menuItem_addtext;
    private JMenuItem menuItem_addline;
    private JMenuItem menuItem_addline2;
    private JMenuItem menuItem_addrect;
    private JMenuItem menuItem_addtable;
    private JMenuItem menuItem_addimage;
    private JMenuItem menuItem_addrfid;
    private JMenu menu9;
    private JMenuItem menuItem_database_setup;
    private JMenu menu10;
    private JMenuItem menuItem_labelsetup2;
    private JMenuItem menuItem_settingprinter;
    private JMenu menu11;
    private JMenuItem menuItem_about;
    private JMenuBar menuBar2;
    private JMenu menu_new;
    private JMenu menu_open;
    private JMenu menu_save;
    private JMenu menu_labelsetup;
    private JMenu menu_print;
    private JMenu separator01;
    private JMenu menu_cut;
    private JMenu menu_copy;
    private JMenu menu_paste;
    private JMenu separator6;
    private JMenu menu_undo;
    private JMenu menu_redo;
    private JMenu separator5;
    private JMenu menu_addoneD;
    private JMenu menu_addtwoD;
    private JMenu menu_addtext;
    private JMenu menu_addline;
    private JMenu menu_addline2;
    private JMenu menu_addrect;
    private JMenu menu_addtable;
    private JMenu menu_addimage;
    private JMenu menu_addrfid;
    private JMenu separator03;
    private JMenu menu_database_setup;
    private JMenu menu_database_select;
    private JMenu menu_database_refresh;
    private JMenu menu_database_first;
    private JMenu menu_database_pre;
    private JMenu menu_database_next;
    private JMenu menu_database_last;
    private JMenu separator7;
    private JMenu menu_enlarge;
    private JMenu menu_shrink;
    private JMenu menu_selfadapt;
    private JMenuBar menuBar3;
    private JComboBox comboBox_textfontname;
    private JComboBox comboBox_textfontsize;
    private JMenu separator02;
    private JMenu menu_Bold;
    private JMenu menu_Italic;
    private JMenu menu_BlackBack;
    private JMenu separator2_01;
    private JMenu menu_rotateleft;
    private JMenu menu_rotate;
    private JMenu menu_pagerotateleft;
    private JMenu menu_pagerotate;
    private JMenu separator4;
    private JMenu menu_alignleft;
    private JMenu menu_alignhmid;
    private JMenu menu_alignright;
    private JMenu menu_aligntop;
    private JMenu menu_alignvmid;
    private JMenu menu_alignbottom;
    private JMenu menu_alignh;
    private JMenu menu_alignv;
    private JMenu menu_alignph;
    private JMenu menu_alignpv;
    private JPanel panel1;
    private JLabel statuslabel;

    /**
     * commandstring is "OpenFile:<path>" or "midcontrol:<parts joined by '&'>". Null, empty or any
     * other prefix leaves both fields unset, so a blank label is opened.
     */
    public labelsoftmainForm(String commandstring)
    {
        initComponents();

        this.setLocation(0,0);

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        double screenSizeWidth = screenSize.getWidth();
        // The frame is 30 pixels shorter than the screen, so a 1920x1080 screen gives a 1920x1050
        // frame.
        double screenSizeHeight = screenSize.getHeight()-30d;
        this.setSize((int)screenSizeWidth, (int)screenSizeHeight);

        if (commandstring!=null && !commandstring.isEmpty())
        {
            if (commandstring.startsWith("OpenFile:"))
            {
                filepatnnameForOpen = commandstring.replace("OpenFile:", "");

                // The literal text "null" as the path means no file was given.
                if (filepatnnameForOpen.equals("null"))
                {
                    filepatnnameForOpen = null;
                }
            }
            else if (commandstring.startsWith("midcontrol:")) {
                SMcommandstring = commandstring;

                if (SMcommandstring!=null && !SMcommandstring.isEmpty()) {
                    // Common.isSMcommand is shared state; paint and thisWindowOpened read it to
                    // choose the web behaviour.
                    Common.isSMcommand = true;
                }
                else
                {
                    Common.isSMcommand = false;
                }
            }
        }

///////////////labelpanel////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
        labelpanel = new mylabelform();
        labelpanel.setBackground(new Color(70,130,180));
        labelpanel.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                labelpanelmousePressed(e);
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                labelpanelmouseReleased(e);
            }

            @Override
            public void mouseClicked(MouseEvent e) {

                labelpanelmouseClicked(e);
            }
        });
        labelpanel.addMouseMotionListener(new MouseMotionAdapter() {

            @Override
            public void mouseDragged(MouseEvent e) {
                super.mouseDragged(e);
                labelpanelMouseDragged(e);
            }

            @Override
            public void mouseMoved(MouseEvent e) {
                super.mouseMoved(e);
                labelpanelMouseMoved(e);
            }
        });
        // Keys reach this listener only while labelpanel has focus, which is why thisWindowOpened
        // requests focus for it at the end.
        labelpanel.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                thisKeyPressed(e);
            }
        });
        this.add(labelpanel);
    }

    /**
     * The panel has its size and position recomputed on every repaint, so it follows window
     * resizes.
     */
    @Override
    public void paint(Graphics g)
    {
        super.paint(g);

        // initComponents runs before labelpanel is created, so a repaint in that gap must not
        // touch it.
        if (labelpanel==null)
        {
            return;
        }

        labelpanelwidth = this.getSize().width;
        // Height is the frame minus all three menu bars and 70 more pixels. A 1050 frame with bars
        // of 25, 40 and 40 gives 1050-105-70 = 875.
        labelpanelheight = this.getSize().height-menuBar1.getHeight()-menuBar2.getHeight()-menuBar3.getHeight()-35-35;
        labelpanel.setLocation(0,menuBar2.getHeight()+menuBar3.getHeight());
        labelpanel.setSize(labelpanelwidth, labelpanelheight);

        String workingmode = "";

        // Mode 1 prefixes the title with "GB " and mode 2 with "GJB "; any other value adds
        // nothing.
        if (Common.rfidworkingmode==1)
        {
            workingmode = "GB ";
        }
        else if (Common.rfidworkingmode==2)
        {
            workingmode = "GJB ";
        }

        // With a file name or a web session, the name is shown and Save is enabled only after an
        // edit. Otherwise Save is always enabled.
        if (Common.isSMcommand || !savefilepathname.isEmpty()) {
            this.setTitle(workingmode+"LabelSoft条码标签编辑打印软件("+Common.printerclass+") V" + Common.softwareversion + " ["+ savefilepathname+"]");
            menu_save.setEnabled(labeledited);
        }
        else
        {
            this.setTitle(workingmode+"LabelSoft条码标签编辑打印软件("+Common.printerclass+") V" + Common.softwareversion);
            menu_save.setEnabled(true);
        }
    }

    /**
     * Fills the font boxes, then either runs the web session, opens the command-line file or
     * creates a blank label. Only the blank label path reaches the focus request at the end.
     */
    private void thisWindowOpened(WindowEvent e)
    {

        // The font family list is kept in Common, so the system is queried only once.
        if (Common.fontnamelist == null)
        {
            GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
            Common.fontnamelist = ge.getAvailableFontFamilyNames();
        }
        int fontnameindex = -1;

        if (Common.fontnamelist!=null)
        {
            for (String fontname : Common.fontnamelist) {

                comboBox_textfontname.addItem(fontname);
            }
        }

        // An index of -1 leaves no font shown as selected.
        comboBox_textfontname.setSelectedIndex(fontnameindex);

        // Offers font sizes 3 to 99.
        for (int i=3;i<100;i++)
        {
            comboBox_textfontsize.addItem(String.valueOf(i));
        }

        comboBox_textfontsize.setSelectedIndex(-1);

        if (Common.isSMcommand)
        {
            // Each web session starts with an empty record source and table.
            mydatabaseINFO = new Database_INFO();
            maintabelmodel = new DefaultTableModel();

            String controlurl = "";
            // Part 0 is the "midcontrol:" text itself, part 1 the Base64 URL and part 2 the Base64
            // token; later parts depend on the mode.
            String[] midcontrolstringarray = SMcommandstring.split("&");

            if (midcontrolstringarray.length>0)
            {
                try {
                    // Parts are Base64 text decoded as UTF-8. If a part fails to decode, the
                    // exception is swallowed and the string stays empty, so the whole web branch
                    // is skipped and a blank label is opened instead.
                    controlurl = new String(Base64.getDecoder().decode(midcontrolstringarray[1]), "utf-8");
                    // posturlbase is the URL up to its last '/', so "a/b/GetSettingDetailTheData"
                    // gives "a/b"; every other service name is appended to it.
                    posturlbase = controlurl.substring(0,controlurl.lastIndexOf("/"));

                    tokenstring = new String(Base64.getDecoder().decode(midcontrolstringarray[2]), "utf-8");
                } catch (Exception e1) {
                }

                if (!controlurl.isEmpty() && !tokenstring.isEmpty()) {
                    // Field names come back joined by '^'. Each one becomes a table column, and
                    // one row holding the names themselves is added as a sample record.
                    String fieldnames = GetFieldName(posturlbase+"/GetSettingDetailTheData", tokenstring);

                    if (!fieldnames.isEmpty()) {
                        // Type 1 with the name "Web" and the '^' separator marks the record source
                        // as the web service rather than a file.
                        mydatabaseINFO.databasetype = 1;
                        mydatabaseINFO.databasefilename = "Web";
                        mydatabaseINFO.splitsymbolstring = "^";

                        Vector<Object> rowdata = new Vector<Object>();

                        String[] textstringList = fieldnames.split("\\^");

                        for (int i = 0; i < textstringList.length; i++) {
                            maintabelmodel.addColumn(textstringList[i]);
                            rowdata.add(i, textstringList[i]);
                        }

                        maintabelmodel.addRow(rowdata);

                        // The URL name and the number of '&' parts pick the mode:
                        // GetSettingDetailTheData with 3 parts edits a new template, with 4 parts
                        // loads the template whose id is part 3, SetPrintJson logs in and prints
                        // item data from part 3, and SetPrintCSJson prints by the data id in part
                        // 3.
                        if (controlurl.indexOf("GetSettingDetailTheData")!=-1 && midcontrolstringarray.length==3) {
                            // With no template id, execution falls through to newlabel() below,
                            // and the title shows this name.
                            savefilepathname = "标签模板";
                        }
                        else if (controlurl.indexOf("GetSettingDetailTheData")!=-1 && midcontrolstringarray.length==4)
                        {
                            String thislabelbase64string = "";
                            try {
                                labelidstring = new String(Base64.getDecoder().decode(midcontrolstringarray[3]), "utf-8");

                            } catch (Exception e1) {


                            }

                            if (labelidstring!=null && !labelidstring.isEmpty())
                            {
                                Map onelabelmap = GetOneLabelContent(posturlbase+"/GetModelList", tokenstring, labelidstring);

                                thislabelbase64string = (String) onelabelmap.get("ModelDetail");
                                savefilepathname = (String) onelabelmap.get("ModelName");
                            }

                            openlabel(thislabelbase64string);

                            // Returning here skips newlabel(), so the opened template is not
                            // replaced by a blank one.
                            return;
                        }
                        else if (controlurl.indexOf("SetPrintJson")!=-1)
                        {
                            String loginusername = "";
                            String loginpass = "";

                            try {
                                itemliststring = new String(Base64.getDecoder().decode(midcontrolstringarray[3]), "utf-8");

                                // Credentials sit at parts 5 and 6 when there are 7 parts, and at
                                // parts 4 and 5 when there are 6. With any other count they stay
                                // empty.
                                if (midcontrolstringarray.length==7)
                                {
                                    loginusername = new String(Base64.getDecoder().decode(midcontrolstringarray[5]), "utf-8");
                                    loginpass = new String(Base64.getDecoder().decode(midcontrolstringarray[6]), "utf-8");
                                }
                                else if (midcontrolstringarray.length==6)
                                {
                                     loginusername = new String(Base64.getDecoder().decode(midcontrolstringarray[4]), "utf-8");
                                    loginpass = new String(Base64.getDecoder().decode(midcontrolstringarray[5]), "utf-8");

                                }
                            } catch (Exception e1) {

                            }

                            if (!itemliststring.isEmpty())
                            {
                                UrlConnection posturl = new UrlConnection();
                                //登录得到的token
                                String loginreturnmsg = posturl.doPost(posturlbase+"/SubmitLogin", "{\"userName\": "+ JSONObject.quote(loginusername) + ",\"password\":" + JSONObject.quote(loginpass) + "}",null);

                                if (!loginreturnmsg.isEmpty())
                                {
                                    JSONObject returnjsonObj = new JSONObject(loginreturnmsg);

                                    String authstring = returnjsonObj.get("Data").toString();


                                    if (authstring!=null && !authstring.isEmpty()) {
                                        //请求实际要打印的数据
                                        String dataidreturnmsg = posturl.doPost(controlurl, "{ \"code\":\"" + tokenstring + "\",\"jsondata\":\"" + itemliststring + "\"}", authstring);

                                        if (!dataidreturnmsg.isEmpty())
                                        {
                                            JSONObject returnjsonObj2 = new JSONObject(dataidreturnmsg);

                                            dataidstring = returnjsonObj2.get("Data").toString();
                                        }
                                    }
                                }

                                // If login or the data id request gives nothing, dataidstring
                                // stays empty, nothing is printed and the frame is simply hidden.
                                if (!dataidstring.isEmpty())
                                {
                                    // Drops the field name sample row so that only real records
                                    // are counted and printed.
                                    maintabelmodel.removeRow(0);
                                    //需打印的数据
                                    String returnmsg = posturl.doPost(posturlbase+"/SetPrintCSJson", "{ \"token\":\"" + tokenstring + "\",\"id\":\"" + dataidstring + "\"}",null);

                                    // The reply must be a JSON object. Its Data holds records
                                    // split by '|' and fields split by '^', so "A^1|B^2" gives the
                                    // rows [A,1] and [B,2].
                                    if (!returnmsg.isEmpty() && returnmsg.startsWith("{"))
                                    {

                                        JSONObject returnjsonObj = new JSONObject(returnmsg);

                                        String returndatastring = returnjsonObj.get("Data").toString();

                                        if (!returndatastring.isEmpty())
                                        {
                                            String[] returndataarray = new String[]{returndatastring};

                                            if (returndatastring.indexOf("|")!=-1)
                                            {
                                                returndataarray = returndatastring.split("\\|");
                                            }

                                            for (int i=0;i<returndataarray.length;i++)
                                            {
                                                Vector<Object> webrowdata = new Vector<Object>();
                                                // keep trailing empty fields so every column has a value
                                                String[] datastringList = returndataarray[i].split("\\^", -1);

                                                // Only as many fields as there are columns are
                                                // copied; any extra fields in a record are ignored.
                                                for (int ii=0;ii<textstringList.length;ii++)
                                                {
                                                    webrowdata.add(ii, datastringList[ii]);
                                                }

                                                maintabelmodel.addRow(webrowdata);
                                            }
                                        }
                                    }

                                    // The template list is fetched once and reused each time the
                                    // selection dialog reopens.
                                    labelmaplist = GetLabelContentList(posturlbase+"/GetModelList", tokenstring);

                                      boolean rechoosemodel = true;

                                    // The template dialog reopens after each successful print
                                    // (return code 0), so the same records can be printed on
                                    // another template. A nonzero code or closing the dialog ends
                                    // the loop. If the chosen template is empty or fails to open,
                                    // the loop also goes round again.
                                    while(rechoosemodel) {
                                        LabelSelectForm labelSelectForm = new LabelSelectForm(this, labelmaplist);
                                        labelSelectForm.setVisible(true);

                                        if (labelSelectForm.returncode==1)
                                        {
                                            String thelabelbase64string = labelSelectForm.labelbase64string;
                                            savefilepathname = labelSelectForm.labelname;
                                            labelidstring = labelSelectForm.labelid;

                                            if (thelabelbase64string != null && !thelabelbase64string.isEmpty())
                                            {
                                                if (openlabel(thelabelbase64string)) {

                                                    // One label per record, so three returned records
                                                    // give printnum 3.
                                                    thiszmprinter.printnum = maintabelmodel.getRowCount();

                                                    int printreturncode = printlabel();

                                                    if (printreturncode==0) // 0打印成功继续打印
                                                    {
                                                        rechoosemodel = true;
                                                    }
                                                    else
                                                    {
                                                        rechoosemodel = false;
                                                    }
                                                }
                                            }
                                        }
                                        else {
                                            rechoosemodel = false;
                                        }
                                    }
                                }
                            }
                            // Web print modes never show the editor; the frame is hidden once
                            // printing ends.
                            this.setVisible(false);
                            return;
                        }
                       else if (controlurl.indexOf("SetPrintCSJson")!=-1)
                       {
                            try {
                                dataidstring = new String(Base64.getDecoder().decode(midcontrolstringarray[3]), "utf-8");

                            } catch (Exception e1) {

                            }

                            if (!dataidstring.isEmpty())
                            {
                                maintabelmodel.removeRow(0);
                                UrlConnection posturl = new UrlConnection();

                                String returnmsg = posturl.doPost(controlurl, "{ \"token\":\"" + tokenstring + "\",\"id\":\"" + dataidstring + "\"}",null);

                                if (!returnmsg.isEmpty() && returnmsg.startsWith("{"))
                                {

                                    JSONObject returnjsonObj = new JSONObject(returnmsg);

                                    String returndatastring = returnjsonObj.get("Data").toString();

                                    if (!returndatastring.isEmpty())
                                    {
                                        String[] returndataarray = new String[]{returndatastring};

                                        if (returndatastring.indexOf("|")!=-1)
                                        {
                                            returndataarray = returndatastring.split("\\|");
                                        }

                                        for (int i=0;i<returndataarray.length;i++)
                                        {
                                            Vector<Object> webrowdata = new Vector<Object>();
                                            // keep trailing empty fields so every column has a value
                                            String[] datastringList = returndataarray[i].split("\\^", -1);

                                            for (int ii=0;ii<textstringList.length;ii++)
                                            {
                                                webrowdata.add(ii, datastringList[ii]);
                                            }

                                            maintabelmodel.addRow(webrowdata);
                                        }
                                    }
                                }

                                labelmaplist = GetLabelContentList(posturlbase+"/GetModelList", tokenstring);

                                boolean rechoosemodel = true;

                                while(rechoosemodel) {
                                    LabelSelectForm labelSelectForm = new LabelSelectForm(this, labelmaplist);
                                    labelSelectForm.setVisible(true);

                                    if (labelSelectForm.returncode==1)
                                    {
                                        String thelabelbase64string = labelSelectForm.labelbase64string;
                                        savefilepathname = labelSelectForm.labelname;
                                        labelidstring = labelSelectForm.labelid;

                                        if (thelabelbase64string != null && !thelabelbase64string.isEmpty())
                                        {
                                            if (openlabel(thelabelbase64string)) {

                                                thiszmprinter.printnum = maintabelmodel.getRowCount();

                                                int printreturncode = printlabel();

                                                if (printreturncode==0) // 0打印成功继续打印
                                                {
                                                    rechoosemodel = true;
                                                }
                                                else
                                                {
                                                    rechoosemodel = false;
                                                }
                                            }
                                        }
                                    }
                                    else {
                                        rechoosemodel = false;
                                    }
                                }
                            }
                            this.setVisible(false);
                            return;
                        }
                    }
                }
            }
        }
        else if (filepatnnameForOpen!=null && !filepatnnameForOpen.isEmpty()) {

            // A file passed on the command line is opened instead of a blank label.
            openlabel(filepatnnameForOpen);
            return;
        }

        // Default start: a blank label, then focus on the panel so key presses reach
        // thisKeyPressed.
        newlabel();

        this.labelpanel.requestFocus();
    }

    private void thisWindowClosing(WindowEvent e) {
        closeApplication();
    }

}
