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
import com.AlraRio.LSF.LSFDecoder;
import com.AlraRio.PrinterStyle;
import java.awt.Dialog;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileNameExtensionFilter;
import com.AlraRio.ObjectVariable;
import com.AlraRio.PrintUtility;
import com.AlraRio.UsbUtility.UsbConnection;
import java.awt.image.BufferedImage;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Image;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.HashMap;
import javax.imageio.ImageIO;
import com.AlraRio.BarcodeStyle;
import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfWriter;
import java.io.ByteArrayOutputStream;
import java.net.URL;
import java.net.URLEncoder;
import org.cups4j.CupsClient;
import org.cups4j.CupsPrinter;
import org.cups4j.PrintJob;
import org.cups4j.PrintRequestResult;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.JPopupMenu;
import java.awt.Font;
import java.awt.Cursor;
import java.awt.FontMetrics;
import java.awt.RenderingHints;
import java.text.DecimalFormat;
import java.awt.geom.AffineTransform;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.decoder.Version;
import java.awt.geom.Rectangle2D;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import java.util.Locale;
import java.awt.event.ItemEvent;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import org.json.JSONArray;
import java.awt.Container;
import java.awt.SystemColor;
import java.awt.event.WindowAdapter;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

/**
 * Main editor frame. It hosts the label drawing panel and the three menu bars, and starts in one
 * of three ways: a blank label, a file named on the command line, or a web service session.
 */
public class labelsoftmainForm extends JFrame {
    //全局变量
    private mylabelform    labelpanel;

    /**
     * Zoom factor used for display; SetLabelsize derives scalevalue from it as a percentage.
     * Multiplies font sizes and the mm-to-pixel conversions in the rectangle limits. At 1.5, a 10
     * mm edge at 203 dpi lands at 120 px.
     * A local variable with the same name hides this field inside CreateLabelImage, so drawing
     * there always uses 1.0.
     */
    private float scale = 1.0f;                          //模板缩放倍率
    /**
     * 0 means fit to the panel. Any other value is a zoom percentage, e.g. 150 gives a scale of
     * 1.5.
     * Percentage zoom clamped to 10..1200 by SetLabelsize; 0 goes with autoscale being true.
     */
    private int scalevalue = 0;                          //恢复标签实际大小的计数(恢复100%时)
    private boolean autoscale = true;                    //自动缩放标志

    /**
     * Compared with the printer's dpi in SetLabelObjectScale to decide whether objects are
     * rescaled.
     */
    private int printerDpi_old = 203;                    //上一次的打印机分辨率,用于切换打印机时标签适配

    /**
     * Only printerdpi is read here, to turn millimetres into screen pixels for the rectangle
     * handle limits.
     */
    private AlraRio thiszmprinter = new AlraRio();   //打印对象初始化
    /**
     * labelwidth and labelheight give the millimetre size that labeldesignBound.width and height
     * stand for.
     */
    private ZMLabel thiszmlabel = new ZMLabel();         //标签对象初始化
    private List<ZMLabelobject> thiszmlabelobjectlist = new ArrayList<ZMLabelobject>();            //对object list初始化
    /**
     * An empty list turns a drag into pointer tracking only. Handle resizing needs exactly one
     * entry, while the move mode (Cursor.MOVE_CURSOR) moves every entry.
     */
    private List<ZMLabelobject> currentLabelObjectList = new ArrayList<ZMLabelobject>();           //用于记录标签的改变List
    private List<ZMLabelobject> needcopyLabelObjectList = new ArrayList<ZMLabelobject>();          //需要的copy的选中对象列表
    /**
     * Counts pastes since the last cut; the Nth paste is shifted N mm right and down so copies do
     * not stack on top of each other.
     */
    private int pastetimes = 0;							 //相同的内容粘贴次数统计


    private boolean objectChanged = false;               //对象是否发生了改变

    /**
     * Object lists for undo and redo; the most recently pushed list is taken first.
     * Each entry is a deep-cloned snapshot of the whole object list, so later edits to live
     * objects never change it.
     */
    private Stack<List<ZMLabelobject>> undoStack = new Stack<List<ZMLabelobject>>();
    private Stack<List<ZMLabelobject>> redoStack = new Stack<List<ZMLabelobject>>();

    /**
     * Screen-pixel box of the selected object, in the same space as labeldesignBound. Barcode
     * steps and text and circle ratios divide by its width and height, so a zero width or height
     * makes them infinite or NaN.
     */
    private Rectangle CurrentLabelObjectBound;		     //区域范围的选择
    /**
     * Origin for all drag offsets. A move sets it to each new event; resize branches keep it, so
     * their offsets are totals since it was set.
     */
    private Point StartPoint;						     //开始点
    //鼠标拖动选择区域
    private Point CurrentPoint;						     //结束点
    /**
     * Cursor.MOVE_CURSOR selects moving. Any other value with one selected object resizes through
     * PointNo.
     */
    private int curstyle = 0;                            //当前的鼠标光标类型，根据此值处理鼠标事件
    /**
     * Handle number: 1 to 4 are the corners clockwise from top-left, and 5 to 8 are the edge
     * midpoints top, right, bottom and left. For lines it is passed to SetLinePoint unchanged.
     */
    private int PointNo;								 //鼠标拖动的点
    private List<Point> selectpoints = new ArrayList<Point>();

    private JFileChooser fd = new JFileChooser();        //文件选择对话框

    /**
     * Last object id handed out; pasteObjectList increments it before assigning.
     * Incremented before each use, so the first id handed out is 1.
     */
    private int ObjectsID = 0;                           //标签上添加的新对象名称的ID
    private float newObjectXposition = 2;
    private float newObjectYposition = 2;

    //////////////源条码对象变量///////////////

    /**
     * The _source fields are baselines that resize branches add the total drag offset to, so a
     * value is recomputed from them on each event instead of accumulating.
     */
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

    // 标签设计板 起始坐标 及 尺寸
    private int labelpanelwidth = 0;
    private int labelpanelheight = 0;
    //标签设计使用的区域范围
    /**
     * Pixel area that maps onto the whole label. With 750 px for a 75 mm label, one pixel is 0.1
     * mm.
     * Pixel size of the design area. Pixel offsets are scaled by labelwidth/750 and
     * labelheight/500 to get millimetres.
     */
    private Rectangle labeldesignBound = new Rectangle(0,0,750,500);
    /**
     * Subtracted from event coordinates before they are compared with labeldesignBound. Barcode
     * and text code reads CurrentLabelObjectBound without this subtraction.
     */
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

    /**
     * Reset to -1 when an object with ReadIDOnly set is deleted.
     */
    private int RFIDEncodertype = -1;				     //RFID标签编码类型
    /**
     * Serial number put into every HA command. It goes up by one per command and is not reset in
     * this method, so it keeps rising across pages.
     */
    private int HAserialno = 1;  					     //芯片条码流水号
    /**
     * Write-mode switch for HF tags. Above 1, data is sent as several HA commands of up to four
     * blocks each. At 1 or below, a single HF2 command is used where the path allows it.
     */
    private int HFwriteobjectcount = 0;						 //HF高频标签写入的条码对象的个数

    private String savefilepathname = "";			     //导入或保存标签文件的文件名
    /**
     * Drives the save prompt shown before closing, creating a new label or opening another one.
     */
    private boolean labeledited = false;				 //标签被修改过没有保存

    private int labelobjectmodel = 0;

    private Database_INFO mydatabaseINFO = new Database_INFO();

    private DefaultTableModel maintabelmodel = new DefaultTableModel();

    /**
     * This index is 1-based; the table row read is this value minus 1.
     */
    private int  currentDatabaseRecordIndex = 1;
    private boolean renewvar = true;
    private List<Integer> selectedIndex = null;			 //打印时选中的记录序号列表

    /**
     * Count of labels generated so far, kept across calls. Copy grouping and the stop check both
     * depend on it, so resetting it restarts data updates and the page limit.
     */
    private int currentprintnum = 0;
    private int currentcopynum = 0;

    /**
     * IDs read during the current job, used to detect repeated or inconsistent reads.
     */
    private List<String> RFIDiddataList = new ArrayList<String>(); //RFID序列号列表

    ///读写器标签ID号
    private int ReadIDnum = 0;

    private String filepatnnameForOpen = null;			 //传入的打开文件的全路径名
    private String SMcommandstring = null;

    private String posturlbase = "";
    private String tokenstring = "";
    private String labelidstring = "";
    private String itemliststring = "";
    private String dataidstring = "";

    private List<Map> labelmaplist = new ArrayList<Map>();

    /*****************************************************************************
     * 界面变量定义
     *****************************************************************************/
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
    /**
     * Toolbar row made of icon-only JMenu entries. Each one works as a button through a mouse
     * listener rather than an action, so it reacts to a mouse press only.
     */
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
    /**
     * Second toolbar row holding the font name and size boxes, plus the text style, rotation and
     * alignment entries.
     */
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
    /**
     * Status bar at the bottom of the window, holding statuslabel.
     */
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

                        String[] fieldnameList = fieldnames.split("\\^");

                        for (int i = 0; i < fieldnameList.length; i++) {
                            maintabelmodel.addColumn(fieldnameList[i]);
                            rowdata.add(i, fieldnameList[i]);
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
                                        String dataidreturnmsg = posturl.doPost(controlurl, "{ \"code\":" + JSONObject.quote(tokenstring) + ",\"jsondata\":" + JSONObject.quote(itemliststring) + "}", authstring);

                                        if (!dataidreturnmsg.isEmpty())
                                        {
                                            JSONObject dataidjsonObj = new JSONObject(dataidreturnmsg);

                                            dataidstring = dataidjsonObj.get("Data").toString();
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
                                    String returnmsg = posturl.doPost(posturlbase+"/SetPrintCSJson", "{ \"token\":" + JSONObject.quote(tokenstring) + ",\"id\":" + JSONObject.quote(dataidstring) + "}",null);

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
                                                for (int ii=0;ii<fieldnameList.length;ii++)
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
                                    // (return code 1), so the same records can be printed on
                                    // another template. Any other code (0 on Cancel) or closing
                                    // the dialog ends the loop. If the chosen template is empty or
                                    // fails to open, the loop also goes round again.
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

                                                    if (printreturncode==1) // 1打印成功继续打印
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

                                String returnmsg = posturl.doPost(controlurl, "{ \"token\":" + JSONObject.quote(tokenstring) + ",\"id\":" + JSONObject.quote(dataidstring) + "}",null);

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

                                            for (int ii=0;ii<fieldnameList.length;ii++)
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

                                                if (printreturncode==1) // 1打印成功继续打印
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

    /**
     * Starts the editor: no argument gives a blank label, "midcontrol:..." a web session, which
     * ends the process once the session hides the window, and anything else a label to open.
     */
    public static void main(String[] args) {
        try {
            Common.printerclass = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(Common.pcconfigdatapath)), StandardCharsets.UTF_8).trim();
        } catch (java.io.IOException e) {
        }
        String commandstring = args.length == 0 ? null : args[0].startsWith("midcontrol:") ? args[0] : "OpenFile:" + args[0];
        javax.swing.SwingUtilities.invokeLater(() -> {
            labelsoftmainForm form = new labelsoftmainForm(commandstring);
            if (Common.isSMcommand) {
                form.addComponentListener(new java.awt.event.ComponentAdapter() {
                    @Override
                    public void componentHidden(java.awt.event.ComponentEvent e) {
                        System.exit(0);
                    }
                });
            }
            form.setVisible(true);
        });
    }



    private void closeApplication() {

        try {

            if (labeledited) {
                Object[] options = {"是", "否", "取消"};
                // Answer indices follow the options array: 0 is "是" (save), 1 is "否" (discard), 2
                // is "取消" (abort closing), as is closing the prompt. A save that does not complete
                // (cancelled or failed) also keeps the window open.
                int option = JOptionPane.showOptionDialog(this, "是否将改动保存到文件：" + savefilepathname + " ？", "Warning",
                        JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
                if (option == JOptionPane.CANCEL_OPTION || option == JOptionPane.CLOSED_OPTION) {
                    return;// 取消
                } else if (option == JOptionPane.YES_OPTION) {// 保存
                    savelabel();
                    if (labeledited) return;// 未保存成功则不关闭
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
            if (option == JOptionPane.CANCEL_OPTION || option == JOptionPane.CLOSED_OPTION) {
                return;// 取消
            } else if (option == JOptionPane.YES_OPTION) {// 保存
                savelabel();
                if (labeledited) return;// 未保存成功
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
                if (!isnew) {// 已有标签的设置修改需要保存
                    labeledited = true;
                }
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
            if (option == JOptionPane.CANCEL_OPTION || option == JOptionPane.CLOSED_OPTION) {
                return;// 取消
            } else if (option == JOptionPane.YES_OPTION) {// 保存
                savelabel();
                if (labeledited) return;// 未保存成功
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
            if (option == JOptionPane.CANCEL_OPTION || option == JOptionPane.CLOSED_OPTION) {
                return false;// 取消
            } else if (option == JOptionPane.YES_OPTION) {// 保存
                savelabel();
                if (labeledited) return false;// 未保存成功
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
                    filemsg = f.getPath();

                    // In a web session the template name is the name from its last separator
                    // onward, so "/a/b.lsf" gives "/b.lsf". In normal mode the save path is set
                    // only after a successful load. lastIndexOf > 0 skips a file at the root,
                    // which leaves the work path unchanged.
                    if (filemsg.lastIndexOf(File.separator) > 0) {
                        Common.currentWorkPath = filemsg.substring(0, filemsg.lastIndexOf(File.separator));
                        if (Common.isSMcommand) savefilepathname = filemsg.substring(filemsg.lastIndexOf(File.separator));
                    }
                }
            }
        } else if (!Common.isSMcommand) {// a web session passes Base64 text, which keeps its template name
            if (filemsg.lastIndexOf(File.separator) > 0) {
                Common.currentWorkPath = filemsg.substring(0, filemsg.lastIndexOf(File.separator));
            }
        }

        // Reached with no path when the chooser was cancelled. The current label is then left
        // untouched.
        if (filemsg == null || filemsg.length() == 0)
            return false;

        // The file is decoded and checked before anything is changed, so a file that fails leaves
        // the current label, its printer settings, data source and save path as they were.
        LSFDecoder lsfDecoder = new LSFDecoder();
        Map map = lsfDecoder.getZMLabelObjectList(filemsg);

        if (map == null) {
            JOptionPane.showMessageDialog(this, "文件格式错误或版本过低，请重新选择。", "File Error", JOptionPane.ERROR_MESSAGE);
            return false;
        }
        if (((List) map.get("zmlabelobjectlist")).size() == 0) {
            JOptionPane.showMessageDialog(this, "没有生成标签对象，请检查标签文件路径或者格式是否正确。\n\n文件路径：" + filemsg, "Error",
                    JOptionPane.ERROR_MESSAGE);
            return false;// 无对象，直接退出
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

        if (!Common.isSMcommand) {// 如果不是上位机通讯，则重置数据库相关变量
            maintabelmodel = new DefaultTableModel();
        }
        thiszmlabelobjectlist = (List) map.get("zmlabelobjectlist");
        // These keys must match the ones LSFDecoder puts in its map. A wrong key yields null here.
        thiszmprinter = (AlraRio) map.get("alrario");
        printerDpi_old = thiszmprinter.printerdpi;
        thiszmlabel = (ZMLabel) map.get("zmlabel");
        mydatabaseINFO = (Database_INFO) map.get("databaseINFO");
        currentDatabaseRecordIndex = mydatabaseINFO.currentDatabaseRecordIndex;

        if (!Common.isSMcommand) {// 如果不是上位机通讯，则记录文件路径
            // Only a label file on disk is saved back in place; a picture, a URL or Base64 text is
            // saved under a name asked for, as a new label is.
            savefilepathname = new File(filemsg).isFile() && filemsg.toLowerCase().endsWith("." + Common.fileextension) ? filemsg : "";// 打开保存路径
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

        // A named label or web template with no edit has nothing to save; this is the rule by which
        // paint enables the save menu, checked here as the label is now.
        if ((Common.isSMcommand || !savefilepathname.isEmpty()) && !labeledited)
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
                String saveparam = "{" + "\"Id\":" + JSONObject.quote(labelidstring) + "," + "\"ModelName\":\"" + jsonlabelname + "\","
                        + "\"ModelDetail\":\"" + lsffiledatastring + "\"," + "\"FunctionCode\":" + JSONObject.quote(tokenstring) + ","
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
                JOptionPane.showMessageDialog(this, String.valueOf(e), "保存出错", JOptionPane.ERROR_MESSAGE);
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
                            JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE) == JOptionPane.NO_OPTION) {
                        return;
                    }
                }
            } else {
                return;// 取消保存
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
            JOptionPane.showMessageDialog(this, String.valueOf(e), "保存出错", JOptionPane.ERROR_MESSAGE);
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
                        JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE) == JOptionPane.NO_OPTION) {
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
            JOptionPane.showMessageDialog(this, String.valueOf(e), "保存出错", JOptionPane.ERROR_MESSAGE);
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
            String labelobjectlistxmlstring = getLabelObjectsXmlString();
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
            HFwriteobjectcount = 0;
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
                    HFwriteobjectcount++;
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
                                    tagData = tagData.substring(splitstart);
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
                                String hexstring = "";
                                byte[] AsciiCodeBytes = tagData.getBytes(StandardCharsets.US_ASCII);
                                for (int ai = 0; ai < AsciiCodeBytes.length; ai++) {
                                    // Each character becomes its US-ASCII byte in two lowercase
                                    // hex digits, so "AB" becomes "4142".
                                    hexstring = hexstring + String.format("%02x", AsciiCodeBytes[ai]);
                                }
                                tagData = hexstring;
                            }
                        }else if (ReadRFIDid_Process == 5) {//将HEX倒过来，把ASCII转成HEX，并转成HEX字符串
                            if (tagData.length() >= 4) {
                                int converttimes = tagData.length() / 2;
                                String newRFIDiddata = "";
                                for (int ci = 1; ci <= converttimes; ci++) {
                                    newRFIDiddata = newRFIDiddata + tagData.substring((converttimes - ci) * 2, (converttimes - ci) * 2 + 2);
                                }
                                String hexstring = "";
                                byte[] AsciiCodeBytes = newRFIDiddata.getBytes(StandardCharsets.US_ASCII);
                                for (int ai = 0; ai < AsciiCodeBytes.length; ai++) {
                                    hexstring = hexstring + String.format("%02x", AsciiCodeBytes[ai]);
                                }
                                tagData = hexstring;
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
                        // ReadIDnum goes up in SaveTxtFile below, so each line carries the next
                        // serial number.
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


    /*==============================================================================================*/
    
    /**在txt文件后添加一行，这里用于保存读取到的标签ID
     * 输入参数：filepath是文本文件的全路径文件名，txtline是文本行字符串，updatesn是否更新标签数量
     * 返回值：boolean 操作是否成功了
     */
    private boolean SaveTxtFile(String filepath, String txtline, boolean updatesn){
        // A null or empty path fails without writing and without changing ReadIDnum.
        if(filepath == null || filepath.isEmpty()){
            return false;
        }
        // CRLF is added only when missing, so each call appends exactly one line and a line that
        // already ends in CRLF is not doubled.
        if(!txtline.endsWith("\r\n")){
            txtline = txtline + "\r\n";
        }
        byte[] linedata = txtline.getBytes(StandardCharsets.UTF_8);
        try {
            //filepath 是你txt的存放地址，true表示使用追加的方法添加文件
            FileOutputStream savetxtfile = new FileOutputStream(filepath, true);
            savetxtfile.write(linedata);       //写入数据
            //flush作用是将数据立即写入文件中
            savetxtfile.flush();
            savetxtfile.close();
            // The count goes up only after write, flush and close all succeed, and only when
            // updatesn is true; a failed write leaves it unchanged.
            if(updatesn == true){
                ReadIDnum = ReadIDnum + 1;
            }
            return true;
        }catch (Exception err){
            // Any error is printed and reported as false; the caller gets no exception.
            System.out.println(err.getMessage());
            return false;
        }
    }//定义private boolean SaveTxtFile(String filepath, String txtline, boolean updatesn)结束
    
    /**
     * 创建标签页打印命令
     * 输入参数：zmprinter是要使用的打印机对象，zmlabel是标签参数对象，labelobjectlist是要在标纸上绘图的图片对象(它包含了要对标签进行绘制的内容)
     * 返回值：byte[]数据，返回要标签页打印的命令
     */
    private byte[] CreateLabelCommand(AlraRio alrario, ZMLabel zmlabel, List<ZMLabelobject> labelobjectlist){
        if(labelobjectlist == null){return null;}    
        if(labelobjectlist.size() < 0){return null;}
        //调用创建标签纸图片的函数，要在这张图片上进行绘图操作
        Map mapforlabelpage = CreateLabelImage(alrario, zmlabel, labelobjectlist);
        // CreateLabelImage returns the page bitmap under "labelimage" and the RFID command text
        // under "rfidcommand".
        BufferedImage labelpageimage = (BufferedImage) mapforlabelpage.get("labelimage");
        String Rfidcommandstring = (String)mapforlabelpage.get("rfidcommand");
        //标签是否有缝隙
        boolean labelhavegap = alrario.labelhavegap;
        // The label size sent in q and Q is taken from the drawn image, so the page and the bitmap
        // always have the same dots.
        int PageWidthDots = labelpageimage.getWidth();
        int PageHeightDots = labelpageimage.getHeight();
        // Header lines end in CRLF. A printSpeed outside 1 to 8 emits no S line, and Q gets 16 as
        // its second value for gap labels and 0 for continuous stock.
        String commandstring = "\r\n";
        commandstring = commandstring + "I8,1,001" + "\r\n";
        //设置打印速度
        if(alrario.printSpeed == 1){commandstring = commandstring +"S10" + "\r\n";}
        else if(alrario.printSpeed == 2){commandstring = commandstring +"S20" + "\r\n";}
        else if(alrario.printSpeed == 3){commandstring = commandstring +"S30" + "\r\n";}
        else if(alrario.printSpeed == 4){commandstring = commandstring +"S40" + "\r\n";}
        else if(alrario.printSpeed == 5){commandstring = commandstring +"S50" + "\r\n";}
        else if(alrario.printSpeed == 6){commandstring = commandstring +"S60" + "\r\n";}
        else if(alrario.printSpeed == 7){commandstring = commandstring +"S70" + "\r\n";}
        else if(alrario.printSpeed == 8){commandstring = commandstring +"S80" + "\r\n";}
        //设置打印浓度
        commandstring = commandstring + "H" + alrario.printDarkness + "\r\n";        
        //设置标签页的宽度(点数)
        commandstring = commandstring + "q" + PageWidthDots + "\r\n";
        //设置标签页的高度(点数)
        if (labelhavegap) {
            //标签有间隙
            commandstring = commandstring + "Q" + PageHeightDots + "," + 16 + "\r\n";
        }
        else {
            //标签无间隙
            commandstring = commandstring + "Q" + PageHeightDots + "," + 0 + "\r\n";            
        }
        //清空打印缓存
        commandstring = commandstring + "N" + "\r\n";
        //打印方向设置
        if(alrario.reverse){
            //180旋转
            commandstring = commandstring + "ZT" + "\r\n";
        }else{
            commandstring = commandstring + "ZB" + "\r\n";
        }
        
        //定义一个字符串转换到byte序列的变量，这个对象是字符串转换到byte的主要函数调用对象
        byte[] mainbytes = null;
        try{
            // If the conversion throws, mainbytes stays null and is still passed to byteMerger.
            mainbytes = commandstring.getBytes(StandardCharsets.UTF_8);           
        }catch(Exception e){
            System.out.println("字符串转byte[]异常01:" + e.getMessage());
            e.printStackTrace();            
        }

        //先把一张固定的base64位图用GW命令放在标签页右下角坐标处
        String testimagebase64 = "Qk1eCgAAAAAAAD4AAAAoAAAA8AAAAFEAAAABAAEAAAAAACAKAAAAAAAAAAAAAAAAAAAAAAAAAAAAAP///wD///////////////////////////////////////8AAP///////////////////////////////////////wAA////////////////////////////////////////AAD///////////////////////////////////////8AAP///////////////////////////////////////wAA////////////////////////////////////////AAD///////////////////////////////////////8AAP///////////////////////////////////////wAA////////////////////////////////////////AAD///////////////////////////////////////8AAP///////////////////////////////////////wAA////////////////////////////////////////AAD////////////////////////AD//////////8H/8AAP/wH/////gP/4B//+Af/gH//AAB//4B//+A//gP/wAA//Af////+A//gH//4B/+Af/wAAB//gH//4D/8Af/AAD/8B/////4D/+Af//gH/4B/8AAAD/+Af//gP/gA/8AAP/wH/////gP/4B//+Af/gH/gAAAH/4B//+A/+AD/wAA//Af////+A//gH//4B/+Af4AAAAP/gH//4D/4AP/AAD/8B/////4D/+Af//gH/4B/gAf4Af+Af//gP/gA/8AAP/wH/////gP/4B//+Af/gH/AP/wB/4B//+A/+AD/wAA//Af////+A//gH//4B/+Af+B//gH/gH//4D/8Af/AAD/8B/////4D/+Af//gH/4B/8f//AP+Af//gP/wB/8AAP/wH/////gP/4B//+Af/gH/z//+A/4B//+A//wf/wAA//Af////+A//gH//4B/+Af////4D/gH//4D/////AAD/8B/////4D/+Af//gH/4B/////gP+Af//gP////8AAP/wH/////gP/4B//+Af/gH////8A/4B//+A/////wAA//Af////+A//gH//4B/+Af////gD/gH//4D/////AAD/8B/////4D/+Af//gH/4B////8AP+Af//gP////8AAP/wH/////gP/4B//+Af/gH////gB/4B//+A/////wAA//Af////+A//gH//4B/+Af///4AH/gH//4D/////AAD/8B/////4D/+Af//gH/4B///+AA/+Af//gP////8AAP/wH/////gP/4B//+Af/gH///gAH/4B//+A/////wAA//Af////+A//gH//4B/+Af//wAA//gH//4D/////AAD/8B/////4D/+Af//gH/4B//+AAH/+Af//gP////8AAP/wH/////gP/4B//+Af/gH//gAA//4B//+A/////wAA//Af////+A//gH//4B/+Af/4AAP//gH//4D/////AAD/8B/////4D/+Af//gH/4B//AAH//+Af//gP////8AAP/wH/////gP/4B//+Af/gH/4AB///4B//+A/////wAA//AAAAB/+A//gH//4B/+Af/gA////gH//4D/////AAD/8AAAAH/4D/+Af//gH/4B/8AP///+Af//gP////8AAP/wAAAAf/gP/4B//+Af/gH/wD////4B//+A/////wAA//AAAAB/+A//gH//4B/+Af/Af////gH//wD/////AAD/8AAAAH/4D/+Af//gP/4B/4B////+Af//AP////8AAP/wAAAAf/gP/4A//8A//gH/gH////4A//8A/////wAA//Af////+A//gB//wD/+Af+Af////gB//gD/////AAD/8B/////4D/+AB/+AP/4B/8B////+AD/+AP////8AAP/wH/////gP/4AD/4A//gH/wH//P/4AH/wB/////wAA//Af////+A//gAH/AD/+Af/AP/wf/gAH+AH/////AAD/8B/////4D/+AADwAf/4B/8AP8B/+AADgAf////8AAP/wH/////gP/4CAAAD//gH/4AAAD/4CAAAD/////wAA//Af////+A//gMAAAP/+Af/wAAAH/gMAAAP/////AAD/8B/////4D/+A4AAB//4B//gAAA/+A4AAB/////8AAP/wH/////gP/4D4AAP//gH//AAAP/4BwAAP/////wAA//Af////+A//gP4AB//+Af/+AAD//gHwAD//////AAD/8B///////////4Af///////AB//+Af4A//////8AAP/wH/////////////////////////4B/////////wAA//Af/////////////////////////gH/////////AAD/8B/////////////////////////+Af////////8AAP/wH/////////////////////////4B/////////wAA//Af/////////////////////////gH/////////AAD/8B/////////////////////////+Af////////8AAP/wH/////////////////////////4B/////////wAA//AAAAAP/B//////////B////////gH/////////AAD/8AAAAA/4D/////////4B///////+Af////////8AAP/wAAAAD/AH/////////AD///////4B/////////wAA//AAAAAP4AP////////8AP///////gH/////////AAD/8AAAAA/gA/////////wA///////+Af////////8AAP/wAAAAD+AD/////////AD///////4B/////////wAA////////8Af////////8AP///////gH/////////AAD////////wB/////////4A///////+Af////////8AAP////////gP/////////gH///////4B/////////wAA/////////////////////////////gH/////////AAD////////////////////////////+Af////////8AAP///////////////////////////////////////wAA////////////////////////////////////////AAD///////////////////////////////////////8AAP///////////////////////////////////////wAA////////////////////////////////////////AAD///////////////////////////////////////8AAP///////////////////////////////////////wAA////////////////////////////////////////AAA=";
        BufferedImage base64image = base64ToBufferedImage(testimagebase64);
        Map map0 = GetGWDataFromBitmap(base64image);
        int imagebytes0 = (int) map0.get("imagebytes");
        int imageheight0 = (int) map0.get("imageheight");
        byte[] imagedata0 = (byte[]) map0.get("imagedata"); 
        // The fixed bitmap is placed with its origin at x = page width and y = page height in
        // dots, the page's bottom right corner.
        commandstring = "GW" + PageWidthDots + "," + PageHeightDots + "," + imagebytes0 + "," + imageheight0;
        //转换成byte[]数据准备拼包
        byte[] imagecmdbytes = commandstring.getBytes(StandardCharsets.UTF_8);
        //拼包
        mainbytes = Common.byteMerger(mainbytes, imagecmdbytes);
        // The bitmap is appended as raw bytes straight after the GW text, so it never goes through
        // a string encoding; the CRLF after it ends the command.
        mainbytes = Common.byteMerger(mainbytes, imagedata0);
        commandstring = "\r\n";
        imagecmdbytes = commandstring.getBytes(StandardCharsets.UTF_8);
        mainbytes = Common.byteMerger(mainbytes, imagecmdbytes);
        
        //制作标签页图片的位图数据，并用GW命令添加到命令数据中
        Map map = GetGWDataFromBitmap(labelpageimage);
        int imagebytes = (int) map.get("imagebytes");
        int imageheight = (int) map.get("imageheight");
        byte[] imagedata = (byte[]) map.get("imagedata");  
        //因为我们的标签已经画好了图画要贴在上面，这里直接取的图片的y坐标为0
        try{
            // The page image covers the whole label, so it is placed at 0,0; on a 400 by 240 dot
            // image the header reads GW0,0,imagebytes,imageheight.
            commandstring = "GW" + 0 + "," + 0 + "," + imagebytes + "," + imageheight;
            //转换成byte[]数据准备拼包
            byte[] pageimagecmdbytes = commandstring.getBytes(StandardCharsets.UTF_8);
            //拼包
            mainbytes = Common.byteMerger(mainbytes, pageimagecmdbytes);
            mainbytes = Common.byteMerger(mainbytes, imagedata);
            commandstring = "\r\n";
            pageimagecmdbytes = commandstring.getBytes(StandardCharsets.UTF_8);
            mainbytes = Common.byteMerger(mainbytes, pageimagecmdbytes);         
        }catch(Exception e){  
        }

        //拼包
        if(Rfidcommandstring == null){}
        else {
            // A null or empty rfidcommand adds nothing; otherwise it goes after both images and
            // before the print command.
            if(Rfidcommandstring.isEmpty()){}
            else{
                byte[] rfidcmdbytes = Rfidcommandstring.getBytes(StandardCharsets.UTF_8);
                mainbytes = Common.byteMerger(mainbytes , rfidcmdbytes);
            }
        }
        byte[] endbytes = null;
        try{
            // W1,1 stays the print command when printerinterface is neither RFID_NET nor RFID_USB;
            // the two other branches repeat the page copynum times.
            String printcommandstring = "W1,1" + "\r\n";
            //检测打印机的安装方法和端口
            String osname = System.getProperty("os.name").toLowerCase();
            // On Windows with RFID_USB the print command is the empty string, so zero bytes are
            // appended and the page carries no print command.
            if((osname.contains("windows")) && (alrario.printerinterface == PrinterStyle.RFID_USB)){
                //Windows系统下USB方式连接打印机时，不输出打印命令
                printcommandstring = "";
            }else if(alrario.printerinterface == PrinterStyle.RFID_NET){
                //网络方式打印
                printcommandstring = "PN1," + String.valueOf(alrario.copynum) + "\r\n";
            }else if(alrario.printerinterface == PrinterStyle.RFID_USB){
                //直接USB传输方式打印
                printcommandstring = "PR1," + String.valueOf(alrario.copynum) + "\r\n";
            }
            endbytes = printcommandstring.getBytes("utf-8");
        }catch(Exception e){
            System.out.println("CreateLabelCommand 字符串转byte[]异常02:" + e.getMessage());
            e.printStackTrace();
        }
        // The print command is merged last, so it follows the whole page content, both bitmaps and
        // any RFID command.
        return Common.byteMerger(mainbytes, endbytes);  
    }//定义private byte[] CreateLabelCommand(AlraRio alrario, ZMLabel zmlabel, List<ZMLabelobject> labelobjectlist)结束
    

    //创建标签打印内容（标签图像和RFID指令）
    private Map CreateLabelImage(AlraRio thiszmprinter, ZMLabel thiszmlabel, List<ZMLabelobject> labelobjectlist) {
        // Returns null only for a null list. An empty list still gives a blank page and an empty
        // command string. Sizes come in millimetres and become dots through dpi / 25.4, rounding
        // half up. The map holds "labelimage" for the page image and "rfidcommand" for every RFID
        // line of the page, each ended with CRLF.
        if (labelobjectlist == null || labelobjectlist.size() < 0) {
            return null;
        }
        Map map = new HashMap();
        String commandstring = "";


        // Page width covers both side margins, every column and the gaps between columns. Example:
        // margins of 2 + 2 mm, two 40 mm columns and one 3 mm gap give 87 mm.
        float PageWidth = thiszmlabel.pageleftedges + thiszmlabel.pagerightedges + thiszmlabel.labelwidth * thiszmlabel.labelcolumnnum + thiszmlabel.labelcolumngap * (thiszmlabel.labelcolumnnum - 1);//单位mm
        // Height has no margin terms, only rows plus the gaps between them. Two 30 mm rows with a
        // 2 mm gap give 62 mm. At least one row and one column are needed: a count of 0 gives a
        // zero or negative size, and the image constructor below then throws.
        float PageHeight = thiszmlabel.labelheight * thiszmlabel.labelrownum + thiszmlabel.labelrowgap * (thiszmlabel.labelrownum - 1);

        boolean labelhavegap = thiszmprinter.labelhavegap;

        // Millimetres to dots with rounding. 87 mm at 203 dpi is 87 × 203 / 25.4 = 695.3; adding
        // 0.5 and truncating gives 695.
        int PageWidthDots = (int) (PageWidth * thiszmprinter.printerdpi / 25.4f + 0.5f);
        int PageHeightDots = (int) (PageHeight * thiszmprinter.printerdpi / 25.4f + 0.5f);

        // Both dimensions must be at least 1, or the BufferedImage constructor throws
        // IllegalArgumentException.
        BufferedImage labelpageimage = new BufferedImage(PageWidthDots, PageHeightDots, BufferedImage.TYPE_INT_ARGB);
        Graphics2D labelimagegr = labelpageimage.createGraphics();
        // clearRect fills with the background colour, not the drawing colour. This turns the page,
        // transparent when created, into opaque white, while black stays the pen colour for
        // everything drawn afterwards.
        labelimagegr.setBackground(new Color(255, 255, 255, 255));
        labelimagegr.setColor(Color.black);
        labelimagegr.clearRect(0, 0, labelpageimage.getWidth(), labelpageimage.getHeight());

        // Labels are produced row by row, left to right. Only the first cell (row 0, column 0)
        // emits RFID commands.
        rows: for (int row = 0; row < thiszmlabel.labelrownum; row++) {
            for (int column = 0; column < thiszmlabel.labelcolumnnum; column++) {
                // Label origin in mm: the global offsets, plus the left margin, plus whole
                // label-and-gap steps. With leftoffset 0, margin 2, width 40, gap 3 and column 1,
                // this gives 45 mm. The top has no margin term, which matches the page height.
                float thisLabelLeft = thiszmlabel.leftoffset + thiszmlabel.pageleftedges + (thiszmlabel.labelwidth + thiszmlabel.labelcolumngap) * column;
                float thisLabelTop = thiszmlabel.topoffset + (thiszmlabel.labelheight + thiszmlabel.labelrowgap) * row;

                // Same rounding as the page size, so label edges land on whole dots.
                Point startPoint = new Point((int) (thisLabelLeft * thiszmprinter.printerdpi / 25.4f + 0.5f), (int) (thisLabelTop * thiszmprinter.printerdpi / 25.4f + 0.5f));
                // Everything drawn for this label is measured from its own top-left corner. This
                // translation is undone after the object loop so the next cell starts again from
                // the page origin.
                labelimagegr.translate(startPoint.x, startPoint.y);

                //每一份单标是新的印刷品打印开始,更新数据库的印刷记录datavaluelistindex
                if ((currentprintnum % thiszmprinter.copynum) == 0) {
                    //更新日期
                    UpdateDate(labelobjectlist);

                    // Reached only for the first copy of each item, when the count is a multiple
                    // of copynum, so all copies of one item share the same date and data-row
                    // values. copynum must not be 0, or the modulo throws ArithmeticException.
                    UpdateDatabase(labelobjectlist, true);
                }
                // Fixed at 1.0 here. Every position and size below is multiplied by it.
                float scale = 1.0f;
                // False again for each label, so only the first HF object on a label sends the
                // HS2/HC setup lines.
                boolean RFIDhasbeenset = false;//高频RFID设置指令只发送一次
                // Objects are drawn in list order, so later ones paint over earlier ones. The
                // prefix of objectName picks the object kind; names that match no prefix are
                // skipped.
                for (int i = 0; i < labelobjectlist.size(); i++) {//标签上各个对象
                    ZMLabelobject thiszmlabelobject = labelobjectlist.get(i);

                    if (thiszmlabelobject.objectName.startsWith("barcode"))//条码
                    {
                        // Object position in mm converted to dots, relative to the label origin.
                        // This point is the pivot for the rotation.
                        int barcodetextstartx = (int) (scale * thiszmlabelobject.Xposition * thiszmprinter.printerdpi / 25.4f + 0.5f);
                        int barcodetextstarty = (int) (scale * thiszmlabelobject.Yposition * thiszmprinter.printerdpi / 25.4f + 0.5f);

                        // Moving the origin to the object makes the rotation below turn it about
                        // its own anchor instead of the label corner.
                        labelimagegr.translate(barcodetextstartx, barcodetextstarty);

                        //旋转
                        if (thiszmlabelobject.direction == 3) {
                            // Direction codes: 1 is 90°, 2 is 180°, 3 is 270°. Any other value
                            // leaves the object unrotated.
                            labelimagegr.rotate(Math.toRadians(270));
                        } else if (thiszmlabelobject.direction == 2) {
                            labelimagegr.rotate(Math.toRadians(180));
                        } else if (thiszmlabelobject.direction == 1) {
                            labelimagegr.rotate(Math.toRadians(90));
                        }

                        // Draws in the translated and rotated frame, so the barcode's own
                        // coordinates start at 0,0.
                        drawBarcodeImage(labelimagegr, thiszmlabelobject, thiszmprinter, scale);

                        //更新条码对象的边框
                        Rectangle thisBarcodeBound = thiszmlabelobject.GetBound();
                        // The four corners of the unrotated bound, clockwise from top-left.
                        // Whichever corner ends up top-left after rotation becomes the origin of
                        // the new bound.
                        Point[] points = {new Point(thisBarcodeBound.x, thisBarcodeBound.y),
                                new Point(thisBarcodeBound.x + thisBarcodeBound.width, thisBarcodeBound.y),
                                new Point(thisBarcodeBound.x + thisBarcodeBound.width, thisBarcodeBound.y + thisBarcodeBound.height),
                                new Point(thisBarcodeBound.x, thisBarcodeBound.y + thisBarcodeBound.height)};//文本框以左上角为定位参考点（边框），旋转也是以此为基点
                        // For 270°, the top-right corner becomes the new top-left, and width and
                        // height swap. The pivot follows barcodealign: left end, centre or right
                        // end of the top edge.
                        if (thiszmlabelobject.direction == 3) {
                            Point point0 = points[0];
                            if (thiszmlabelobject.barcodealign == 1) {//居中
                                // Integer division, so an odd width puts the centre pivot half a
                                // dot to the left.
                                point0 = new Point(thisBarcodeBound.x + thisBarcodeBound.width / 2, thisBarcodeBound.y);
                            } else if (thiszmlabelobject.barcodealign == 2) {//靠右
                                point0 = new Point(thisBarcodeBound.x + thisBarcodeBound.width, thisBarcodeBound.y);
                            }

                            Point point1 = getRotation(points[1], point0, 270);
                            thiszmlabelobject.SetBound(new Rectangle(point1.x, point1.y, thisBarcodeBound.height, thisBarcodeBound.width));
                        } else if (thiszmlabelobject.direction == 2) {
                            Point point0 = points[0];
                            if (thiszmlabelobject.barcodealign == 1) {//居中
                                point0 = new Point(thisBarcodeBound.x + thisBarcodeBound.width / 2, thisBarcodeBound.y);
                            } else if (thiszmlabelobject.barcodealign == 2) {//靠右
                                point0 = new Point(thisBarcodeBound.x + thisBarcodeBound.width, thisBarcodeBound.y);
                            }

                            // For 180°, the bottom-right corner becomes the top-left, and the size
                            // stays the same.
                            Point point2 = getRotation(points[2], point0, 180);
                            thiszmlabelobject.SetBound(new Rectangle(point2.x, point2.y, thisBarcodeBound.width, thisBarcodeBound.height));
                        } else if (thiszmlabelobject.direction == 1) {
                            Point point0 = points[0];
                            if (thiszmlabelobject.barcodealign == 1) {//居中
                                point0 = new Point(thisBarcodeBound.x + thisBarcodeBound.width / 2, thisBarcodeBound.y);
                            } else if (thiszmlabelobject.barcodealign == 2) {//靠右
                                point0 = new Point(thisBarcodeBound.x + thisBarcodeBound.width, thisBarcodeBound.y);
                            }

                            // For 90°, the bottom-left corner becomes the top-left, and width and
                            // height swap.
                            Point point3 = getRotation(points[3], point0, 90);
                            thiszmlabelobject.SetBound(new Rectangle(point3.x, point3.y, thisBarcodeBound.height, thisBarcodeBound.width));
                        }

                        //恢复旋转
                        if (thiszmlabelobject.direction == 3) {
                            // The rotation is undone first and the translation second, the reverse
                            // of how they were applied. The other order would move the origin
                            // along a rotated axis.
                            labelimagegr.rotate(Math.toRadians(-270));
                        } else if (thiszmlabelobject.direction == 2) {
                            labelimagegr.rotate(Math.toRadians(-180));
                        } else if (thiszmlabelobject.direction == 1) {
                            labelimagegr.rotate(Math.toRadians(-90));
                        }
                        // Back at the label origin for the next object.
                        labelimagegr.translate(-barcodetextstartx, -barcodetextstarty);
                    } else if (thiszmlabelobject.objectName.startsWith("truetype")) {//文本
                        //未指定字体时使用默认字体
                        if (thiszmlabelobject.textfont.isEmpty() || thiszmlabelobject.textfont.equals("LSFDefault")) {
                            // An empty name or "LSFDefault" is replaced by the default font, and
                            // the replacement is stored on the object.
                            thiszmlabelobject.textfont = getDefaultFontName();
                        }
                        boolean fontnamefound = false;
                        // Exact match against the installed font list is tried first.
                        for (int fi = 0; fi < Common.fontnamelist.length; fi++) {
                            if (Common.fontnamelist[fi].equals(thiszmlabelobject.textfont)) {
                                fontnamefound = true;
                                break;
                            }
                        }
                        if (!fontnamefound) {//寻找替代字体
                            // Fallback: the first installed name that contains the requested name
                            // as a substring. A request for "abc" can pick "abcd Bold" if it comes
                            // first in the list. The choice is written back to the object, so
                            // later pages skip this search.
                            for (int fi = 0; fi < Common.fontnamelist.length; fi++) {
                                if (Common.fontnamelist[fi].indexOf(thiszmlabelobject.textfont) != -1) {
                                    System.out.println("使用字体" + Common.fontnamelist[fi] + "替代：" + thiszmlabelobject.textfont);
                                    thiszmlabelobject.textfont = Common.fontnamelist[fi];
                                    fontnamefound = true;
                                    break;
                                }
                            }
                        }
                        // Drawing still goes ahead with the unknown name; only a console warning
                        // is printed.
                        if (!fontnamefound) {
                            System.out.println("字体：" + thiszmlabelobject.textfont + " 未找到，可能出现乱码。");
                        }

                        // Text anchor in dots, which is also the rotation pivot for the text.
                        int textstartx = (int) (scale * thiszmlabelobject.Xposition * thiszmprinter.printerdpi / 25.4f + 0.5f);
                        int textstarty = (int) (scale * thiszmlabelobject.Yposition * thiszmprinter.printerdpi / 25.4f + 0.5f);

                        labelimagegr.translate(textstartx, textstarty);

                        //旋转
                        if (thiszmlabelobject.direction == 3) {
                            labelimagegr.rotate(Math.toRadians(270));
                        } else if (thiszmlabelobject.direction == 2) {
                            labelimagegr.rotate(Math.toRadians(180));
                        } else if (thiszmlabelobject.direction == 1) {
                            labelimagegr.rotate(Math.toRadians(90));
                        }

                        // texttype 1 wraps lines, 2 draws along a circle, and any other value
                        // draws a single line.
                        if (thiszmlabelobject.texttype == 1) {//自动换行
                            drawText_multiline(labelimagegr, thiszmprinter, thiszmlabelobject, scale);
                        } else if (thiszmlabelobject.texttype == 2) {//环形文字
                            drawText_circular(labelimagegr, thiszmprinter, thiszmlabelobject, scale);
                        } else { //单行文字
                            drawText(labelimagegr, thiszmprinter, thiszmlabelobject, scale);
                        }


                        //更新文本框的边框
                        Rectangle thisTextBound = thiszmlabelobject.GetBound();
                        // Corners of the unrotated text bound, clockwise from top-left.
                        Point[] points = {new Point(thisTextBound.x, thisTextBound.y),
                                new Point(thisTextBound.x + thisTextBound.width, thisTextBound.y),
                                new Point(thisTextBound.x + thisTextBound.width, thisTextBound.y + thisTextBound.height),
                                new Point(thisTextBound.x, thisTextBound.y + thisTextBound.height)};//文本框以左上角为定位参考点（边框），旋转也是以此为基点
                        // point0 is the same Point object as points[0], so the shift below changes
                        // that array element too. points[0] is not read after this.
                        Point point0 = points[0];
                        // Only single-line text moves the pivot for alignment: centre adds half
                        // the width, right adds the full width. Wrapped and circular text pivot on
                        // the top-left corner.
                        if (thiszmlabelobject.texttype == 0) {//单行文字
                            if (thiszmlabelobject.texttextalign == 1) {//文字居中
                                point0.x += thisTextBound.width / 2;
                            }
                            if (thiszmlabelobject.texttextalign == 2) {//文字靠右
                                point0.x += thisTextBound.width;
                            }
                        }


                        // Same corner rule as for barcodes: 270° takes the top-right corner, 180°
                        // the bottom-right, 90° the bottom-left. At 90° and 270°, width and height
                        // swap.
                        if (thiszmlabelobject.direction == 3) {
                            Point point1 = getRotation(points[1], point0, 270);
                            thiszmlabelobject.SetBound(new Rectangle(point1.x, point1.y, thisTextBound.height, thisTextBound.width));
                        } else if (thiszmlabelobject.direction == 2) {
                            Point point2 = getRotation(points[2], point0, 180);
                            thiszmlabelobject.SetBound(new Rectangle(point2.x, point2.y, thisTextBound.width, thisTextBound.height));
                        } else if (thiszmlabelobject.direction == 1) {
                            Point point3 = getRotation(points[3], point0, 90);
                            thiszmlabelobject.SetBound(new Rectangle(point3.x, point3.y, thisTextBound.height, thisTextBound.width));
                        }

                        //恢复旋转
                        if (thiszmlabelobject.direction == 3) {
                            // Undone in reverse order of the setup: rotation first, then
                            // translation.
                            labelimagegr.rotate(Math.toRadians(-270));
                        } else if (thiszmlabelobject.direction == 2) {
                            labelimagegr.rotate(Math.toRadians(-180));
                        } else if (thiszmlabelobject.direction == 1) {
                            labelimagegr.rotate(Math.toRadians(-90));
                        }
                        labelimagegr.translate(-textstartx, -textstarty);

                    } else if (thiszmlabelobject.objectName.startsWith("line")) {//划线
                        // Lines use absolute start and end points on the label, in mm. There is no
                        // anchor and no rotation.
                        int startPointX = (int) (scale * thiszmlabelobject.startXposition * thiszmprinter.printerdpi / 25.4f + 0.5f);
                        int startPointY = (int) (scale * thiszmlabelobject.startYposition * thiszmprinter.printerdpi / 25.4f + 0.5f);
                        int endPointX = (int) (scale * thiszmlabelobject.endXposition * thiszmprinter.printerdpi / 25.4f + 0.5f);
                        int endPointY = (int) (scale * thiszmlabelobject.endYposition * thiszmprinter.printerdpi / 25.4f + 0.5f);

                        // Stroke width in dots. 0.3 mm at 203 dpi gives 0.3 × 203 / 25.4 = 2.4,
                        // rounded to 2. At that resolution, widths below about 0.063 mm round to
                        // 0, which BasicStroke draws as the thinnest possible line.
                        int lineWidth = (int) (scale * thiszmlabelobject.lineWidth * thiszmprinter.printerdpi / 25.4f + 0.5f);
                        labelimagegr.setStroke(new BasicStroke(lineWidth));
                        labelimagegr.setColor(Color.black);
                        // lineDashStyle 0 is solid. Style 1, and any value other than 2–4, uses
                        // the plain dash pattern.
                        if (thiszmlabelobject.lineDashStyle > 0) {//非实线
                            //划线的虚线类型处理
                            float dashwidth = 1 * 2;//虚线线长
                            // Patterns are in dots and do not scale with dpi or line width. The
                            // plain pattern is 10 on, 6 off. Style 2 adds one 4-dot mark, style 3
                            // adds two, and style 4 is 4 on, 6 off.
                            float[] dash = {dashwidth * 5f, dashwidth * 3.0f};
                            if (thiszmlabelobject.lineDashStyle == 2) {//点划线
                                dash = new float[]{dashwidth * 5f, dashwidth * 3.0f, dashwidth * 2f, dashwidth * 3.0f};
                            } else if (thiszmlabelobject.lineDashStyle == 3) {//双点划线
                                dash = new float[]{dashwidth * 5f, dashwidth * 3.0f, dashwidth * 2f, dashwidth * 3.0f, dashwidth * 2f, dashwidth * 3.0f};
                            } else if (thiszmlabelobject.lineDashStyle == 4) {//点线
                                dash = new float[]{dashwidth * 2f, dashwidth * 3.0f};
                            }
                            // Butt caps keep each dash at exactly its pattern length. A phase of 0
                            // starts every line with a full dash.
                            BasicStroke dashed = new BasicStroke(lineWidth, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1.0f, dash, 0.0f);

                            labelimagegr.setStroke(dashed);
                        }

                        // The stroke set above stays on the graphics context for the objects drawn
                        // after this one.
                        labelimagegr.drawLine(startPointX, startPointY, endPointX, endPointY);

                        // The converted dot coordinates are stored back on the object.
                        thiszmlabelobject.SetLinePoint(new Point(startPointX, startPointY), new Point(endPointX, endPointY));//更新数据
                        // lineWidth is already an int, so this stores the dot width unchanged.
                        thiszmlabelobject.LineWidth = (int) (lineWidth + 0.5f);//更新为实际设定数值（单位点）
                    } else if (thiszmlabelobject.objectName.startsWith("rectangle")) {//矩形,包括正方形、圆形，对应属性里的图形类型

                        int startPointX = (int) (scale * thiszmlabelobject.startXposition * thiszmprinter.printerdpi / 25.4f + 0.5f);
                        int startPointY = (int) (scale * thiszmlabelobject.startYposition * thiszmprinter.printerdpi / 25.4f + 0.5f);
                        int endPointX = (int) (scale * thiszmlabelobject.endXposition * thiszmprinter.printerdpi / 25.4f + 0.5f);
                        int endPointY = (int) (scale * thiszmlabelobject.endYposition * thiszmprinter.printerdpi / 25.4f + 0.5f);

                        int lineWidth = (int) (scale * thiszmlabelobject.lineWidth * thiszmprinter.printerdpi / 25.4f + 0.5f);
                        labelimagegr.setStroke(new BasicStroke(lineWidth));
                        labelimagegr.setColor(Color.black);
                        if (thiszmlabelobject.lineDashStyle > 0) {//非实线
                            //划线的虚线类型处理
                            float dashwidth = 1 * 2;//虚线线长
                            float[] dash = {dashwidth * 5f, dashwidth * 3.0f};
                            if (thiszmlabelobject.lineDashStyle == 2) {//点划线
                                dash = new float[]{dashwidth * 5f, dashwidth * 3.0f, dashwidth * 2f, dashwidth * 3.0f};
                            } else if (thiszmlabelobject.lineDashStyle == 3) {//双点划线
                                dash = new float[]{dashwidth * 5f, dashwidth * 3.0f, dashwidth * 2f, dashwidth * 3.0f, dashwidth * 2f, dashwidth * 3.0f};
                            } else if (thiszmlabelobject.lineDashStyle == 4) {//点线
                                dash = new float[]{dashwidth * 2f, dashwidth * 3.0f};
                            }
                            BasicStroke dashed = new BasicStroke(lineWidth, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1.0f, dash, 0.0f);

                            labelimagegr.setStroke(dashed);
                        }

                        // rectangleclass 2 draws an ellipse inside the box, which is a circle when
                        // the box is square. Any other value draws a rectangle.
                        if (thiszmlabelobject.rectangleclass == 2) {//圆形
                            // Width and height are end minus start, so the end point is expected
                            // to lie right of and below the start point.
                            labelimagegr.drawArc(startPointX, startPointY, endPointX - startPointX, endPointY - startPointY, 0, 360);
                        } else {//矩形、正方形
                            labelimagegr.drawRect(startPointX, startPointY, endPointX - startPointX, endPointY - startPointY);
                        }

                        thiszmlabelobject.SetLinePoint(new Point(startPointX, startPointY), new Point(endPointX, endPointY));//更新数据
                        thiszmlabelobject.LineWidth = (int) (lineWidth + 0.5f);//更新为实际设定数值（单位点）
                    } else if (thiszmlabelobject.objectName.startsWith("image"))//图片
                    {
                        // Image anchor in dots. After rotation it is shifted so the anchor sits at
                        // the corner that matches the rotation rule used for text.
                        Point imageStartPoint = new Point((int) (scale * thiszmlabelobject.Xposition * thiszmprinter.printerdpi / 25.4f + 0.5f),
                                (int) (scale * thiszmlabelobject.Yposition * thiszmprinter.printerdpi / 25.4f + 0.5f));

                        byte[] imageBytedata = thiszmlabelobject.imagedata;
                        BufferedImage img = null;
                        try {
                            // An unreadable or unsupported byte array, or a null one, leaves img
                            // null. The image is then skipped with no output.
                            InputStream buffin = new ByteArrayInputStream(imageBytedata);
                            img = ImageIO.read(buffin);
                        } catch (Exception e) {

                        }

                        if (img != null) {
                            int newwidth = 0;
                            int newheight = 0;
                            // Fixed size converts the target width and height from mm to dots,
                            // ignoring the source pixel size and aspect ratio.
                            if (thiszmlabelobject.imagefixedsize) {
                                newwidth = (int) (scale * thiszmlabelobject.imagefixedwidth * thiszmprinter.printerdpi / 25.4f + 0.5f);
                                newheight = (int) (scale * thiszmlabelobject.imagefixedheight * thiszmprinter.printerdpi / 25.4f + 0.5f);
                            } else {
                                // A zero per-axis scale falls back to the uniform scale. The
                                // fallback is written back, so the object keeps that value from
                                // then on.
                                if (thiszmlabelobject.hscale == 0) {//未设定横纵比例时使用统一比例
                                    thiszmlabelobject.hscale = thiszmlabelobject.scale;
                                }
                                if (thiszmlabelobject.vscale == 0) {
                                    thiszmlabelobject.vscale = thiszmlabelobject.scale;
                                }
                                // Free size is source pixels times the scale. A 200×100 image with
                                // hscale and vscale of 1.5 becomes 300×150 dots.
                                newwidth = (int) (scale * img.getWidth() * thiszmlabelobject.hscale + 0.5f);
                                newheight = (int) (scale * img.getHeight() * thiszmlabelobject.vscale + 0.5f);
                            }

                            // A zero dimension is only logged, because the target image cannot be
                            // created with a zero size.
                            if (newwidth == 0 || newheight == 0) {
                                System.out.println(img.getWidth() + "," + img.getHeight() + "---0,0");
                            } else {//根据设定的尺寸调整图片尺寸
                                // The resized copy keeps the picture's transparency, so transparent
                                // areas leave the page white.
                                BufferedImage newimg = new BufferedImage(newwidth, newheight, BufferedImage.TYPE_INT_ARGB);
                                Graphics2D newgraphics = newimg.createGraphics();
                                Image iimg = img.getScaledInstance(newwidth, newheight, Image.SCALE_DEFAULT);
                                newgraphics.drawImage(iimg, 0, 0, null);
                                newgraphics.dispose();

                                if (thiszmlabelobject.direction == 3) {
                                    // At 270°, the anchor stays at the bottom-left of the rotated
                                    // picture, so the picture extends upward from it.
                                    newimg = Common.rotateImage(newimg, 270);//图片旋转后尺寸有可能改变
                                    imageStartPoint.y -= newimg.getHeight();
                                } else if (thiszmlabelobject.direction == 2) {
                                    // At 180°, the anchor becomes the bottom-right corner.
                                    newimg = Common.rotateImage(newimg, 180);//图片旋转后尺寸有可能改变
                                    imageStartPoint.x -= newimg.getWidth();
                                    imageStartPoint.y -= newimg.getHeight();
                                } else if (thiszmlabelobject.direction == 1) {
                                    // At 90°, the anchor becomes the top-right corner.
                                    newimg = Common.rotateImage(newimg, 90);//图片旋转后尺寸有可能改变
                                    imageStartPoint.x -= newimg.getWidth();
                                }

                                labelimagegr.drawImage(newimg, imageStartPoint.x, imageStartPoint.y, null);
                                // The bound is taken after rotation, so it uses the rotated width
                                // and height.
                                Rectangle thisImageBound = new Rectangle(imageStartPoint.x, imageStartPoint.y, newimg.getWidth(), newimg.getHeight());
                                thiszmlabelobject.SetBound(thisImageBound);//更新图片边框
                            }
                        }
                    }

                    else if (thiszmlabelobject.objectName.startsWith("rfiduhf"))//RFID
                    {//只在页面上第一张标签写入RFID
                        // Only the first label on a page carries RFID output, so one page encodes
                        // one tag.
                        if (row == 0 && column == 0)//写第一张标签
                        {
                            // Mode 0 handles every encoder type and the NDEF URL and text data
                            // types. Modes 1 and 2 produce output only for UHF encoders.
                            if (Common.rfidworkingmode == 0)//RFID工作模式0
                            {
                                // Objects marked ReadIDOnly emit no commands in any mode.
                                if (!thiszmlabelobject.ReadIDOnly)//非只读模式
                                {
                                    //RFID写入内容处理
                                    String thisrfiddata = new PrintUtility().getDataFromDatachildIDs(thiszmlabelobject);
                                    // Leading and trailing spaces never reach the tag.
                                    thisrfiddata = thisrfiddata.trim();

                                    // When SM commands are in use, any data that contains Chinese
                                    // characters is replaced as a whole by a fixed digit string.
                                    if (Common.isSMcommand)//使用SM指令时，含中文的数据以固定数据代替
                                    {
                                        if (Common.isContainChinese(thisrfiddata)) {
                                            thisrfiddata = "12345678";
                                        }
                                    }
                                    String RfidData = "";
                                    int RfidDataLength = 0;
                                    // Area number sent on the mode 0 UHF write line: 0 becomes 1,
                                    // 1 becomes 3, 2 becomes 5. Modes 1 and 2 send RFIDDatablock
                                    // unchanged.
                                    int RFIDDatablock = thiszmlabelobject.RFIDDatablock * 2 + 1;
                                    //数据内容，可以是ascii字符，汉字字符，16进制或者NDEF格式的十六进制字符串
                                    if (thiszmlabelobject.RFIDDatatype == 0)//ASCII
                                    {
                                        if (thiszmlabelobject.RFIDTextencoding == 0)//默认ASCII英文
                                        {
                                            // Encoding codes 0 and 1 both go through
                                            // StringToHexString; only code 2 uses the Chinese
                                            // conversion.
                                            RfidData = StringToHexString(thisrfiddata);
                                        } else if (thiszmlabelobject.RFIDTextencoding == 1)//UTF8
                                        {
                                            RfidData = StringToHexString(thisrfiddata);
                                        } else if (thiszmlabelobject.RFIDTextencoding == 2)//ANSI GB2312
                                        {
                                            RfidData = ChineseToHexString(thisrfiddata);
                                        }
                                        // Counts source characters. Every encoder branch below
                                        // recomputes the length from the padded hex, so this value
                                        // is never the one sent.
                                        RfidDataLength = thisrfiddata.length();
                                    } else if (thiszmlabelobject.RFIDDatatype == 1)//16进制
                                    {
                                        // Even-length hex is used as given: "A1B2" is 2 bytes.
                                        if (thisrfiddata.length() % 2 == 0) {//字符数为偶数
                                            RfidData = thisrfiddata;
                                            RfidDataLength = thisrfiddata.length() / 2;
                                        } else {//16进制数据对齐：右对齐补0,左对齐补0，右对齐补F,左对齐补F
                                            // Odd-length hex gets one nibble according to
                                            // DataAlignment: 0 appends 0, 1 prepends 0, 2 appends
                                            // F, 3 prepends F. With alignment 1, "ABC" becomes
                                            // "0ABC", which is 2 bytes. Any other alignment code
                                            // leaves the data empty.
                                            if (thiszmlabelobject.DataAlignment == 0)//右对齐补0,
                                            {
                                                RfidData = thisrfiddata + "0";
                                            } else if (thiszmlabelobject.DataAlignment == 1)//左对齐补0,
                                            {
                                                RfidData = "0" + thisrfiddata;
                                            } else if (thiszmlabelobject.DataAlignment == 2)//右对齐补F,
                                            {
                                                RfidData = thisrfiddata + "F";
                                            } else if (thiszmlabelobject.DataAlignment == 3)//左对齐补F,
                                            {
                                                RfidData = "F" + thisrfiddata;
                                            }
                                            RfidDataLength = (thisrfiddata.length() + 1) / 2;
                                        }
                                    } else if (thiszmlabelobject.RFIDDatatype == 2)//URL网址
                                    {
                                        // Default prefix for UHF. ISO15693 and ISO14443A use their
                                        // own shorter prefixes below.
                                        String ndefdatahead = "0103A00C3403";
                                        if (thiszmlabelobject.RFIDEncodertype == 1)//ISO15693
                                        {
                                            ndefdatahead = "03";//TLV块开头
                                        } else if (thiszmlabelobject.RFIDEncodertype == 2)//ISO14443A
                                        {
                                            ndefdatahead = "000003";
                                        }

                                        String ndefrecorddata = "";
                                        String ndefdataend = "FE";
                                        //网址进行拆分处理，多个网址以||||分隔
                                        String[] urlstringList = thisrfiddata.split("\\|\\|\\|\\|");
                                        // In the source text, several URLs are separated by four
                                        // pipes. A single URL gives one record. Empty data splits
                                        // into one empty entry, which gives a record holding only
                                        // the identifier code.
                                        if (urlstringList.length == 1) {
                                            String webtype = "03";//默认类型
                                            String weburl = "";
                                            if (urlstringList[0].startsWith("http://www.")) {
                                                webtype = "01";
                                                weburl = urlstringList[0].substring(11);
                                                weburl = Str2Hex(weburl, "UTF-8");
                                            } else if (urlstringList[0].startsWith("https://www.")) {
                                                webtype = "02";
                                                weburl = urlstringList[0].substring(12);
                                                weburl = Str2Hex(weburl, "UTF-8");
                                            } else if (urlstringList[0].startsWith("http://")) {
                                                webtype = "03";
                                                weburl = urlstringList[0].substring(7);
                                                weburl = Str2Hex(weburl, "UTF-8");
                                            } else if (urlstringList[0].startsWith("https://")) {
                                                webtype = "04";
                                                weburl = urlstringList[0].substring(8);
                                                weburl = Str2Hex(weburl, "UTF-8");
                                            } else {// 无协议前缀：按默认类型 http:// 写入全部内容
                                                weburl = Str2Hex(urlstringList[0], "UTF-8");
                                            }
                                            int webdatalength = (weburl.length() / 2) + 1;
                                            // %02x gives lower-case hex. A one-byte field holds at
                                            // most 255, so URL bodies are limited to 254 bytes
                                            // here.
                                            ndefrecorddata = "D101" + String.format("%02x", webdatalength) + "55" + webtype + weburl;

                                        } else if (urlstringList.length >= 2) {
                                            ndefrecorddata = "";

                                            for (int ui = 0; ui < urlstringList.length; ui++) {
                                                String webtype = "03";//默认类型
                                                String weburl = "";
                                                if (urlstringList[ui].startsWith("http://www.")) {
                                                    webtype = "01";
                                                    weburl = urlstringList[ui].substring(11);
                                                    weburl = Str2Hex(weburl, "UTF-8");
                                                } else if (urlstringList[ui].startsWith("https://www.")) {
                                                    webtype = "02";
                                                    weburl = urlstringList[ui].substring(12);
                                                    weburl = Str2Hex(weburl, "UTF-8");
                                                } else if (urlstringList[ui].startsWith("http://")) {
                                                    webtype = "03";
                                                    weburl = urlstringList[ui].substring(7);
                                                    weburl = Str2Hex(weburl, "UTF-8");
                                                } else if (urlstringList[ui].startsWith("https://")) {
                                                    webtype = "04";
                                                    weburl = urlstringList[ui].substring(8);
                                                    weburl = Str2Hex(weburl, "UTF-8");
                                                } else {// 无协议前缀：按默认类型 http:// 写入全部内容
                                                    weburl = Str2Hex(urlstringList[ui], "UTF-8");
                                                }

                                                int webdatalength = (weburl.length() / 2) + 1;
                                                // The first record, the last record and the ones
                                                // between get different header bytes. A message of
                                                // two or more URLs therefore has exactly one first
                                                // and one last record.
                                                if (ui == 0)//第一段
                                                {
                                                    ndefrecorddata = ndefrecorddata + "9101" + String.format("%02x", webdatalength) + "55" + webtype + weburl;
                                                } else if (ui == urlstringList.length - 1)//最后一段
                                                {
                                                    ndefrecorddata = ndefrecorddata + "5101" + String.format("%02x", webdatalength) + "55" + webtype + weburl;
                                                } else {
                                                    ndefrecorddata = ndefrecorddata + "1101" + String.format("%02x", webdatalength) + "55" + webtype + weburl;
                                                }
                                            }
                                        }

                                        // The outer length counts whole records. In the single-URL
                                        // example, 5 header and code bytes plus 5 URL bytes give
                                        // 0a.
                                        int ndefrecorddatalength = ndefrecorddata.length() / 2;
                                        // Layout: prefix, one-byte message length, the records,
                                        // then the FE terminator.
                                        RfidData = ndefdatahead + String.format("%02x", ndefrecorddatalength) + ndefrecorddata + ndefdataend;
                                    } else if (thiszmlabelobject.RFIDDatatype == 3)//NDEF文本
                                    {
                                        String ndeftxtdata = "";
                                        if (thiszmlabelobject.RFIDTextencoding == 0)//默认ASCII
                                        {
                                            // Text bytes in the chosen charset. Every code other
                                            // than 0 and 1 uses GB2312.
                                            ndeftxtdata = Str2Hex(thisrfiddata, "ASCII");
                                        } else if (thiszmlabelobject.RFIDTextencoding == 1)//UTF8
                                        {
                                            ndeftxtdata = Str2Hex(thisrfiddata, "UTF-8");
                                        } else//gb2312
                                        {
                                            ndeftxtdata = Str2Hex(thisrfiddata, "GB2312");
                                        }

                                        int alldatalength = 0;
                                        int datalength = 0;
                                        // Byte count of the text. It chooses one of three length
                                        // layouts.
                                        int realdatalength = ndeftxtdata.length() / 2;//十六进制数据字节数
                                        // Short form with one-byte lengths. For "abc": 3 bytes,
                                        // payload 3 + 3 = 6, total 6 + 4 = 10, giving "030a" and
                                        // then "D10106". The 4 counts the record bytes ahead of
                                        // the payload; the 3 counts the bytes between the type
                                        // byte and the text. Up to 247 text bytes keeps the total
                                        // at 254 or less, below FF.
                                        if (realdatalength < 248)//短记录
                                        {
                                            datalength = realdatalength + 3;
                                            alldatalength = datalength + 4;

                                            // Codes 0 and 1 share one language field; every other
                                            // code uses the second one.
                                            if (thiszmlabelobject.RFIDTextencoding == 0 || thiszmlabelobject.RFIDTextencoding == 1)//ASCII,UTF-8
                                            {
                                                RfidData = "03" + String.format("%02x", alldatalength) + "D101" + String.format("%02x", datalength) + "5402656E" + ndeftxtdata + "FE";
                                            } else//gb2312
                                            {
                                                RfidData = "03" + String.format("%02x", alldatalength) + "D101" + String.format("%02x", datalength) + "54027A68" + ndeftxtdata + "FE";
                                            }
                                        } else if (realdatalength > 248)//长记录
                                        {
                                            // Long form above 248 bytes: an FF marker, then
                                            // two-byte lengths. The 7 counts the record bytes
                                            // ahead of the payload in this layout.
                                            datalength = realdatalength + 3;
                                            alldatalength = datalength + 7;

                                            if (thiszmlabelobject.RFIDTextencoding == 0 || thiszmlabelobject.RFIDTextencoding == 1)//ASCII,UTF-8
                                            {
                                                RfidData = "03FF" + String.format("%04x", alldatalength) + "C1010000" + String.format("%04x", datalength) + "5402656E" + ndeftxtdata + "FE";
                                            } else//gb2312
                                            {
                                                RfidData = "03FF" + String.format("%04x", alldatalength) + "C1010000" + String.format("%04x", datalength) + "54027A68" + ndeftxtdata + "FE";
                                            }

                                        } else//数据字节数等于248
                                        {
                                            datalength = realdatalength + 3;
                                            alldatalength = datalength + 4;

                                            if (thiszmlabelobject.RFIDTextencoding == 0)//ASCII
                                            {
                                                // At exactly 248 bytes, the total-length field is
                                                // the constant 00FF. That equals 248 + 3 + 4 = 255,
                                                // the one value the short form cannot hold.
                                                RfidData = "03FF00FFD101" + String.format("%02x", datalength) + "5402656E" + ndeftxtdata + "FE";
                                            } else if (thiszmlabelobject.RFIDTextencoding == 1)//UTF-8
                                            {
                                                RfidData = "03FF00FFD101" + String.format("%02x", datalength) + "5402656E" + ndeftxtdata + "FE";
                                            } else//gb2312
                                            {
                                                RfidData = "03FF00FFD101" + String.format("%02x", datalength) + "54027A68" + ndeftxtdata + "FE";
                                            }
                                        }


                                        if (thiszmlabelobject.RFIDEncodertype == 2)//ISO14443A
                                        {
                                            // Output for ISO14443A gets two zero bytes in front of
                                            // the text message.
                                            RfidData = "0000" + RfidData;
                                        }
                                    }
                                    // UHF path. Encoders 0 and 4 differ only in the format of the
                                    // write line.
                                    if (thiszmlabelobject.RFIDEncodertype == 0 || thiszmlabelobject.RFIDEncodertype == 4)//超高频
                                    {
                                        //数据对齐：右对齐补0,左对齐补0，右对齐补F,左对齐补F
                                        if (thiszmlabelobject.Datalengthdoublewords)//按双字对齐，4字节整倍数
                                        {
                                            int thisRfidDataBlockLength = 0;
                                            // Pads to whole 4-byte double words (8 hex digits).
                                            // "ABCDEF12AB" (10 digits) becomes 2 blocks, 16
                                            // digits, and a length of 8 bytes.
                                            thisRfidDataBlockLength = (int) Math.ceil(RfidData.length() / 8f);//4字节块数
                                            int addnum = (thisRfidDataBlockLength * 8) - RfidData.length();
                                            // Each pad nibble goes on the side given by
                                            // DataAlignment. With a code outside 0–3 nothing is
                                            // added, but the length below still counts the padded
                                            // size.
                                            if (addnum > 0) {
                                                for (int ai = 0; ai < addnum; ai++) {
                                                    if (thiszmlabelobject.DataAlignment == 0)//右对齐补0
                                                    {
                                                        RfidData = RfidData + "0";
                                                    } else if (thiszmlabelobject.DataAlignment == 1)//左对齐补0
                                                    {
                                                        RfidData = "0" + RfidData;
                                                    } else if (thiszmlabelobject.DataAlignment == 2)//右对齐补F
                                                    {
                                                        RfidData = RfidData + "F";
                                                    } else if (thiszmlabelobject.DataAlignment == 3)//左对齐补F
                                                    {
                                                        RfidData = "F" + RfidData;
                                                    }
                                                }
                                            }
                                            //新的RFID数据长度（字节）
                                            RfidDataLength = thisRfidDataBlockLength * 4;
                                        } else {
                                            int thisRfidDataBlockLength = 0;
                                            // Pads to 2-byte words (4 hex digits). "ABCDEF"
                                            // becomes 8 digits and 4 bytes.
                                            thisRfidDataBlockLength = (int) Math.ceil(RfidData.length() / 4f);//2字节块数
                                            int addnum = (thisRfidDataBlockLength * 4) - RfidData.length();
                                            if (addnum > 0) {
                                                for (int ai = 0; ai < addnum; ai++) {
                                                    if (thiszmlabelobject.DataAlignment == 0)//右对齐补0
                                                    {
                                                        RfidData = RfidData + "0";
                                                    } else if (thiszmlabelobject.DataAlignment == 1)//左对齐补0
                                                    {
                                                        RfidData = "0" + RfidData;
                                                    } else if (thiszmlabelobject.DataAlignment == 2)//右对齐补F
                                                    {
                                                        RfidData = RfidData + "F";
                                                    } else if (thiszmlabelobject.DataAlignment == 3)//左对齐补F
                                                    {
                                                        RfidData = "F" + RfidData;
                                                    }
                                                }
                                            }
                                            //新的RFID数据长度（字节）
                                            RfidDataLength = thisRfidDataBlockLength * 2;
                                        }

                                        //读取外部变量参数
                                        String accessnewpwd = thiszmlabelobject.RFIDaccessnewpwd;
                                        String accessoldpwd = thiszmlabelobject.RFIDaccessoldpwd;
                                        String killpwd = thiszmlabelobject.RFIDkillpwd;

                                        // The setup line comes first and carries RFIDerrortimes.
                                        commandstring += "RS0," + 0 + "," + 0 + "," + thiszmlabelobject.RFIDerrortimes + "," + 0 + "\r\n";


                                        //按旧访问密码处理各区
                                        if (thiszmlabelobject.RFIDepccontrol == 2 || thiszmlabelobject.RFIDepccontrol == 5 || thiszmlabelobject.RFIDepccontrol == 6) {
                                            // Steps using the old access password come before the
                                            // data write. Zone numbers in these RZ lines: 2 EPC, 4
                                            // user, 3 TID, 1 access password, 0 kill password.
                                            // Control values 2, 5 and 6 send action 0; value 4
                                            // sends action 2.
                                            commandstring += "RZ" + 0 + "," + 2 + "," + "\"" + accessoldpwd + "\"" + "\r\n";
                                        } else if (thiszmlabelobject.RFIDepccontrol == 4) {
                                            commandstring += "RZ" + 2 + "," + 2 + "," + "\"" + accessoldpwd + "\"" + "\r\n";
                                        }
                                        if (thiszmlabelobject.RFIDusercontrol == 2 || thiszmlabelobject.RFIDusercontrol == 5 || thiszmlabelobject.RFIDusercontrol == 6) {
                                            commandstring += "RZ" + 0 + "," + 4 + "," + "\"" + accessoldpwd + "\"" + "\r\n";
                                        } else if (thiszmlabelobject.RFIDusercontrol == 4) {
                                            commandstring += "RZ" + 2 + "," + 4 + "," + "\"" + accessoldpwd + "\"" + "\r\n";
                                        }
                                        if (thiszmlabelobject.RFIDtidcontrol == 2 || thiszmlabelobject.RFIDtidcontrol == 5 || thiszmlabelobject.RFIDtidcontrol == 6) {
                                            commandstring += "RZ" + 0 + "," + 3 + "," + "\"" + accessoldpwd + "\"" + "\r\n";
                                        } else if (thiszmlabelobject.RFIDtidcontrol == 4) {
                                            commandstring += "RZ" + 2 + "," + 3 + "," + "\"" + accessoldpwd + "\"" + "\r\n";
                                        }
                                        if (thiszmlabelobject.RFIDaccesspwdcontrol == 2 || thiszmlabelobject.RFIDaccesspwdcontrol == 5 || thiszmlabelobject.RFIDaccesspwdcontrol == 6) {
                                            commandstring += "RZ" + 0 + "," + 1 + "," + "\"" + accessoldpwd + "\"" + "\r\n";
                                        } else if (thiszmlabelobject.RFIDaccesspwdcontrol == 4) {
                                            commandstring += "RZ" + 2 + "," + 1 + "," + "\"" + accessoldpwd + "\"" + "\r\n";
                                        }
                                        if (thiszmlabelobject.RFIDkillpwdcontrol == 2 || thiszmlabelobject.RFIDkillpwdcontrol == 5 || thiszmlabelobject.RFIDkillpwdcontrol == 6) {
                                            commandstring += "RZ" + 0 + "," + 0 + "," + "\"" + accessoldpwd + "\"" + "\r\n";
                                        } else if (thiszmlabelobject.RFIDkillpwdcontrol == 4) {
                                            commandstring += "RZ" + 2 + "," + 0 + "," + "\"" + accessoldpwd + "\"" + "\r\n";
                                        }

                                        //除了第一张外，其他标签就不进行RFID写入了
                                        if (thiszmlabelobject.RFIDEncodertype == 0)//uhf
                                        {
                                            // The data write comes after the old-password steps
                                            // and before the kill and new-password steps. It
                                            // carries the byte length, the converted area number
                                            // and the padded hex.
                                            commandstring += "RF1" + "," + 0 + "," + 0 + "," + RfidDataLength + "," + RFIDDatablock + "," + "\"" + RfidData + "\"" + "\r\n";
                                        } else if (thiszmlabelobject.RFIDEncodertype == 4) {
                                            // Encoder 4 adds two more zero fields and an all-zero
                                            // password field ahead of the data.
                                            commandstring += "RF1" + "," + 0 + "," + 0 + "," + RfidDataLength + "," + RFIDDatablock + "," + 0 + "," + 0 + "," + "\"" + "00000000" + "\"" + "," + "\"" + RfidData + "\"" + "\r\n";
                                        }


                                        //灭活密码
                                        if (thiszmlabelobject.usekillpwd) {
                                            // The kill password is written after the data, using
                                            // its own value rather than the access password.
                                            commandstring += "RZ" + 4 + "," + 0 + "," + "\"" + killpwd + "\"" + "\r\n";
                                        }


                                        //修改了访问密码、灭活密码
                                        if (thiszmlabelobject.RFIDepccontrol == 1 || thiszmlabelobject.RFIDepccontrol == 5) {
                                            // New-password steps: control values 1 and 5 send
                                            // action 1; values 3 and 6 send action 3. Values 5 and
                                            // 6 therefore emit both an old-password line and a
                                            // new-password line for the same zone. Value 0 emits
                                            // nothing.
                                            commandstring += "RZ" + 1 + "," + 2 + "," + "\"" + accessnewpwd + "\"" + "\r\n";
                                        } else if (thiszmlabelobject.RFIDepccontrol == 3 || thiszmlabelobject.RFIDepccontrol == 6) {
                                            commandstring += "RZ" + 3 + "," + 2 + "," + "\"" + accessnewpwd + "\"" + "\r\n";
                                        }
                                        if (thiszmlabelobject.RFIDusercontrol == 1 || thiszmlabelobject.RFIDusercontrol == 5) {
                                            commandstring += "RZ" + 1 + "," + 4 + "," + "\"" + accessnewpwd + "\"" + "\r\n";
                                        } else if (thiszmlabelobject.RFIDusercontrol == 3 || thiszmlabelobject.RFIDusercontrol == 6) {
                                            commandstring += "RZ" + 3 + "," + 4 + "," + "\"" + accessnewpwd + "\"" + "\r\n";
                                        }
                                        if (thiszmlabelobject.RFIDtidcontrol == 1 || thiszmlabelobject.RFIDtidcontrol == 5) {
                                            commandstring += "RZ" + 1 + "," + 3 + "," + "\"" + accessnewpwd + "\"" + "\r\n";
                                        } else if (thiszmlabelobject.RFIDtidcontrol == 3 || thiszmlabelobject.RFIDtidcontrol == 6) {
                                            commandstring += "RZ" + 3 + "," + 3 + "," + "\"" + accessnewpwd + "\"" + "\r\n";
                                        }
                                        if (thiszmlabelobject.RFIDaccesspwdcontrol == 1 || thiszmlabelobject.RFIDaccesspwdcontrol == 5) {
                                            commandstring += "RZ" + 1 + "," + 1 + "," + "\"" + accessnewpwd + "\"" + "\r\n";
                                        } else if (thiszmlabelobject.RFIDaccesspwdcontrol == 3 || thiszmlabelobject.RFIDaccesspwdcontrol == 6) {
                                            commandstring += "RZ" + 3 + "," + 1 + "," + "\"" + accessnewpwd + "\"" + "\r\n";
                                        }
                                        if (thiszmlabelobject.RFIDkillpwdcontrol == 1 || thiszmlabelobject.RFIDkillpwdcontrol == 5) {
                                            commandstring += "RZ" + 1 + "," + 0 + "," + "\"" + accessnewpwd + "\"" + "\r\n";
                                        } else if (thiszmlabelobject.RFIDkillpwdcontrol == 3 || thiszmlabelobject.RFIDkillpwdcontrol == 6) {
                                            commandstring += "RZ" + 3 + "," + 0 + "," + "\"" + accessnewpwd + "\"" + "\r\n";
                                        }
                                    } else if (thiszmlabelobject.RFIDEncodertype == 1)//ISO15693
                                    {
                                        // NDEF types get a fixed header in front, and the start
                                        // block is forced to 0 with right padding by 0. Both
                                        // settings are written back to the object and replace its
                                        // own values for later pages.
                                        if (thiszmlabelobject.RFIDDatatype >= 2 && thiszmlabelobject.RFIDDatatype <= 4)//NDEF数据加头
                                        {
                                            String ndefhead = "E1400E01";
                                            RfidData = ndefhead + RfidData;
                                            thiszmlabelobject.HFstartblock = 0;
                                            thiszmlabelobject.DataAlignment = 0;
                                        }
                                        //按4字节块补齐
                                        RfidDataLength = (int) Math.ceil(RfidData.length() / 8.0);
                                        // From here RfidDataLength counts 4-byte blocks, not
                                        // bytes. 10 hex digits give 2 blocks, padded to 16 digits.
                                        int addnum = (RfidDataLength * 8) - RfidData.length();
                                        if (addnum > 0) {
                                            for (int ai = 0; ai < addnum; ai++) {
                                                if (thiszmlabelobject.DataAlignment == 0)//右对齐补0
                                                {
                                                    RfidData = RfidData + "0";
                                                } else if (thiszmlabelobject.DataAlignment == 1)//左对齐补0
                                                {
                                                    RfidData = "0" + RfidData;
                                                } else if (thiszmlabelobject.DataAlignment == 2)//右对齐补F
                                                {
                                                    RfidData = RfidData + "F";
                                                } else if (thiszmlabelobject.DataAlignment == 3)//左对齐补F
                                                {
                                                    RfidData = "F" + RfidData;
                                                }
                                            }
                                        }
                                        if (!RFIDhasbeenset) {
                                            // Module setup, once per label: encoder type,
                                            // RFIDerrortimes and HFmodulepower, then HC1 or HC0
                                            // depending on HFreadverifylabel.
                                            commandstring += "HS2," + thiszmlabelobject.RFIDEncodertype + "," + thiszmlabelobject.RFIDerrortimes + "," + thiszmlabelobject.HFmodulepower + "\r\n";
                                            if (thiszmlabelobject.HFreadverifylabel) {
                                                commandstring += "HC1\r\n";
                                            } else {
                                                commandstring += "HC0\r\n";
                                            }
                                            RFIDhasbeenset = true;
                                        }
                                        if (RfidData.length() > 0) {
                                            // Chunks of 32 hex digits (16 bytes, four blocks),
                                            // each starting four blocks after the previous one. 40
                                            // digits from block 0 give one HA at block 0 with 4
                                            // blocks and one at block 4 with 1 block.
                                            if (HFwriteobjectcount > 1) {//分段写入，每段4块
                                                int HAsendtimes = (int) Math.ceil(RfidData.length() / 32.0);
                                                int HAstartblock = 4;
                                                for (int hi = 0; hi < HAsendtimes; hi++) {
                                                    HAstartblock = thiszmlabelobject.HFstartblock + hi * 4;
                                                    String HAData = "";
                                                    if (hi < HAsendtimes - 1) {
                                                        HAData = RfidData.substring(hi * 32, hi * 32 + 32);
                                                    } else {
                                                        HAData = RfidData.substring(hi * 32);
                                                    }
                                                    int HADataLength = (int) Math.ceil(HAData.length() / 8.0);
                                                    // Each chunk takes the next serial number.
                                                    commandstring += "HA" + HAserialno + ",2," + HAstartblock + "," + HADataLength + "," + "\"" + HAData + "\"" + "\r\n";
                                                    HAserialno++;
                                                }
                                            } else {
                                                // One write of all blocks, starting at HFstartblock.
                                                commandstring += "HF2," + thiszmlabelobject.HFstartblock + "," + RfidDataLength + "," + "\"" + RfidData + "\"" + "\r\n";
                                            }
                                        }
                                        // The control value must be exactly two characters. Area 1
                                        // sends HJ16, area 2 sends HJ32, and other areas send
                                        // nothing.
                                        if (!thiszmlabelobject.Controlvalue15693.isEmpty() && thiszmlabelobject.Controlvalue15693.length() == 2 && thiszmlabelobject.Controlarea15693 > 0) {
                                            if (thiszmlabelobject.Controlarea15693 == 1) {
                                                commandstring += "HJ16,0,0," + "\"" + thiszmlabelobject.Controlvalue15693 + "\"" + "\r\n";
                                            } else if (thiszmlabelobject.Controlarea15693 == 2) {
                                                commandstring += "HJ32,0,0," + "\"" + thiszmlabelobject.Controlvalue15693 + "\"" + "\r\n";
                                            }
                                        }
                                    } else if (thiszmlabelobject.RFIDEncodertype == 2)//ISO14443A
                                    {
                                        // NDEF types get a fixed prefix ahead of the data and
                                        // start at block 1, right-padded with 0. These settings
                                        // are written back to the object.
                                        if (thiszmlabelobject.RFIDDatatype >= 2 && thiszmlabelobject.RFIDDatatype <= 4)//NDEF数据加扇区0数据
                                        {
                                            String sector0data = "140103E103E103E103E103E103E103E103E103E103E103E103E103E103E103E1";
                                            RfidData = sector0data + RfidData;
                                            thiszmlabelobject.HFstartblock = 1;
                                            thiszmlabelobject.DataAlignment = 0;
                                        }
                                        //按16字节块补齐
                                        RfidDataLength = (int) Math.ceil(RfidData.length() / 32.0);
                                        // Pads to 16-byte blocks (32 hex digits). RfidDataLength
                                        // is again a block count.
                                        int addnum = (RfidDataLength * 32) - RfidData.length();
                                        if (addnum > 0) {
                                            for (int ai = 0; ai < addnum; ai++) {
                                                if (thiszmlabelobject.DataAlignment == 0)//右对齐补0
                                                {
                                                    RfidData = RfidData + "0";
                                                } else if (thiszmlabelobject.DataAlignment == 1)//左对齐补0
                                                {
                                                    RfidData = "0" + RfidData;
                                                } else if (thiszmlabelobject.DataAlignment == 2)//右对齐补F
                                                {
                                                    RfidData = RfidData + "F";
                                                } else if (thiszmlabelobject.DataAlignment == 3)//左对齐补F
                                                {
                                                    RfidData = "F" + RfidData;
                                                }
                                            }
                                        }
                                        if (!RFIDhasbeenset) {
                                            commandstring += "HS2," + thiszmlabelobject.RFIDEncodertype + "," + thiszmlabelobject.RFIDerrortimes + "," + thiszmlabelobject.HFmodulepower + "\r\n";
                                            if (thiszmlabelobject.HFreadverifylabel) {
                                                commandstring += "HC1\r\n";
                                            } else {
                                                commandstring += "HC0\r\n";
                                            }
                                            RFIDhasbeenset = true;
                                        }
                                        // Sectors touched by the data. The write loop fills this
                                        // list, and the key changes below use it when no single
                                        // sector is chosen.
                                        List<Integer> sectorlist = new ArrayList<>();//写入数据涉及的扇区
                                        if (RfidData.length() > 0) {
                                            //不可写入数据的块（块0和各扇区尾块）
                                            int[] WriteDeniedBlock = {0, 3, 7, 11, 15, 19, 23, 27, 31, 35, 39, 43, 47, 51, 55, 59, 63};
                                            // Layout of 16 sectors with 4 blocks each. Block 0 and
                                            // the last block of every sector are skipped.
                                            int HAsendtimes = RfidDataLength;
                                            int HAstartblock = thiszmlabelobject.HFstartblock;
                                            for (int hi = 0; hi < HAsendtimes; hi++) {
                                                for (int ci = 0; ci < WriteDeniedBlock.length; ci++) {
                                                    // Stepping one block past a denied block is enough,
                                                    // because no two listed blocks are adjacent.
                                                    if (HAstartblock == WriteDeniedBlock[ci]) {
                                                        HAstartblock++;
                                                        break;
                                                    }
                                                }
                                                String HAData = "";
                                                if (hi < HAsendtimes - 1) {
                                                    HAData = RfidData.substring(hi * 32, hi * 32 + 32);
                                                } else {
                                                    HAData = RfidData.substring(hi * 32);
                                                }
                                                // (block + 1) / 4 gives the sector for data blocks,
                                                // which sit at positions 0–2 of their sector: block
                                                // 4 gives 1, block 6 gives 1, block 8 gives 2.
                                                int sectorsnum = (HAstartblock + 1) / 4;
                                                if (!sectorlist.contains(sectorsnum) && sectorsnum < 16) {
                                                    sectorlist.add(sectorsnum);
                                                }
                                                // Blocks from 64 onward are left out without any
                                                // notice, so data past the last writable block is
                                                // dropped.
                                                if (HAstartblock < 64) {
                                                    // One 16-byte block per HA command.
                                                    commandstring += "HA" + HAserialno + ",2," + HAstartblock + ",1," + "\"" + HAData + "\"" + "\r\n";
                                                    HAserialno++;
                                                    HAstartblock++;
                                                }
                                            }
                                        }
                                        if (thiszmlabelobject.RFIDDatatype >= 2 && thiszmlabelobject.RFIDDatatype <= 4) {
                                            // NDEF tags get fixed values on every sector from 0 to
                                            // 15. These lines use constants only.
                                            commandstring += "MC0,\"FFFFFFFFFFFF\",\"A0A1A2A3A4A5\",1,\"FFFFFFFFFFFF\",0,\"787788C1\",1\r\n";
                                            for (int si = 1; si <= 15; si++) {
                                                commandstring += "MC" + si + ",\"FFFFFFFFFFFF\",\"D3F7D3F7D3F7\",1,\"FFFFFFFFFFFF\",0,\"7F078840\",1\r\n";
                                            }
                                        } else if (thiszmlabelobject.Encrypt14443A && !thiszmlabelobject.KEYAoldpwd.isEmpty() && !thiszmlabelobject.KEYBoldpwd.isEmpty()) {//修改扇区密码
                                            // A key change needs Encrypt14443A and both old keys.
                                            // A sector number below 16 selects that sector alone;
                                            // 16 or above applies to every sector the data
                                            // touched.
                                            if (thiszmlabelobject.Sector14443A < 16) {//指定扇区
                                                // KEYAB14443A 0 changes key A using the old key A.
                                                // Value 1 changes key B using the old key B. Any
                                                // other value changes both keys, starting from the
                                                // old key A. Each case needs its new key or keys to
                                                // be non-empty.
                                                if (thiszmlabelobject.KEYAB14443A == 0 && !thiszmlabelobject.KEYAnewpwd.isEmpty()) {
                                                    commandstring += "MC" + thiszmlabelobject.Sector14443A + "," + "\"" + thiszmlabelobject.KEYAoldpwd + "\"" + "," + "\"" + thiszmlabelobject.KEYAnewpwd + "\"" + ",1," + "\"" + thiszmlabelobject.KEYAnewpwd + "\"" + ",0,";
                                                } else if (thiszmlabelobject.KEYAB14443A == 1 && !thiszmlabelobject.KEYBnewpwd.isEmpty()) {
                                                    commandstring += "MC" + thiszmlabelobject.Sector14443A + "," + "\"" + thiszmlabelobject.KEYBoldpwd + "\"" + "," + "\"" + thiszmlabelobject.KEYBnewpwd + "\"" + ",0," + "\"" + thiszmlabelobject.KEYBnewpwd + "\"" + ",1,";
                                                } else if (!thiszmlabelobject.KEYAnewpwd.isEmpty() && !thiszmlabelobject.KEYBnewpwd.isEmpty()) {
                                                    commandstring += "MC" + thiszmlabelobject.Sector14443A + "," + "\"" + thiszmlabelobject.KEYAoldpwd + "\"" + "," + "\"" + thiszmlabelobject.KEYAnewpwd + "\"" + ",1," + "\"" + thiszmlabelobject.KEYBnewpwd + "\"" + ",1,";
                                                }
                                                // The access field ends every MC line: the object's
                                                // own value with flag 1 when Encrypt14443AControl is
                                                // set, otherwise a fixed default with flag 0.
                                                if (thiszmlabelobject.Encrypt14443AControl) {
                                                    commandstring += "\"" + thiszmlabelobject.Encrypt14443AControlvalue + "\"" + ",1\r\n";
                                                } else {
                                                    commandstring += "\"FF078069\",0\r\n";
                                                }
                                            } else if (sectorlist.size() > 0) {//写入数据涉及的全部扇区
                                                for (int si = 0; si < sectorlist.size(); si++) {
                                                    int thissector = sectorlist.get(si);
                                                    if (thiszmlabelobject.KEYAB14443A == 0 && !thiszmlabelobject.KEYAnewpwd.isEmpty()) {
                                                        commandstring += "MC" + thissector + "," + "\"" + thiszmlabelobject.KEYAoldpwd + "\"" + "," + "\"" + thiszmlabelobject.KEYAnewpwd + "\"" + ",1," + "\"" + thiszmlabelobject.KEYAnewpwd + "\"" + ",0,";
                                                    } else if (thiszmlabelobject.KEYAB14443A == 1 && !thiszmlabelobject.KEYBnewpwd.isEmpty()) {
                                                        commandstring += "MC" + thissector + "," + "\"" + thiszmlabelobject.KEYBoldpwd + "\"" + "," + "\"" + thiszmlabelobject.KEYBnewpwd + "\"" + ",0," + "\"" + thiszmlabelobject.KEYBnewpwd + "\"" + ",1,";
                                                    } else if (!thiszmlabelobject.KEYAnewpwd.isEmpty() && !thiszmlabelobject.KEYBnewpwd.isEmpty()) {
                                                        commandstring += "MC" + thissector + "," + "\"" + thiszmlabelobject.KEYAoldpwd + "\"" + "," + "\"" + thiszmlabelobject.KEYAnewpwd + "\"" + ",1," + "\"" + thiszmlabelobject.KEYBnewpwd + "\"" + ",1,";
                                                    }
                                                    if (thiszmlabelobject.Encrypt14443AControl) {
                                                        commandstring += "\"" + thiszmlabelobject.Encrypt14443AControlvalue + "\"" + ",1\r\n";
                                                    } else {
                                                        commandstring += "\"FF078069\",0\r\n";
                                                    }
                                                }
                                            }
                                        }
                                    } else if (thiszmlabelobject.RFIDEncodertype == 3) {
                                        //按4字节块补齐
                                        RfidDataLength = (int) Math.ceil(RfidData.length() / 8.0);
                                        int addnum = (RfidDataLength * 8) - RfidData.length();
                                        if (addnum > 0) {
                                            for (int ai = 0; ai < addnum; ai++) {
                                                if (thiszmlabelobject.DataAlignment == 0)//右对齐补0
                                                {
                                                    RfidData = RfidData + "0";
                                                } else if (thiszmlabelobject.DataAlignment == 1)//左对齐补0
                                                {
                                                    RfidData = "0" + RfidData;
                                                } else if (thiszmlabelobject.DataAlignment == 2)//右对齐补F
                                                {
                                                    RfidData = RfidData + "F";
                                                } else if (thiszmlabelobject.DataAlignment == 3)//左对齐补F
                                                {
                                                    RfidData = "F" + RfidData;
                                                }
                                            }
                                        }
                                        if (!RFIDhasbeenset) {
                                            commandstring += "HS2," + thiszmlabelobject.RFIDEncodertype + "," + thiszmlabelobject.RFIDerrortimes + "," + thiszmlabelobject.HFmodulepower + "\r\n";
                                            if (thiszmlabelobject.HFreadverifylabel) {
                                                commandstring += "HC1\r\n";
                                            } else {
                                                commandstring += "HC0\r\n";
                                            }
                                            RFIDhasbeenset = true;
                                        }
                                        if (RfidData.length() > 0) {
                                            // A single HF2 write is used only outside chunked mode
                                            // and for at most 60 four-byte blocks (240 bytes).
                                            // Otherwise the data is sent in chunks of four blocks,
                                            // as for ISO15693.
                                            if (HFwriteobjectcount <= 1 && RfidDataLength <= 60) {
                                                commandstring += "HF2," + thiszmlabelobject.HFstartblock + "," + RfidDataLength + "," + "\"" + RfidData + "\"" + "\r\n";
                                            } else {//分段写入，每段4块
                                                int HAsendtimes = (int) Math.ceil(RfidData.length() / 32.0);
                                                int HAstartblock = 4;
                                                for (int hi = 0; hi < HAsendtimes; hi++) {
                                                    HAstartblock = thiszmlabelobject.HFstartblock + hi * 4;
                                                    String HAData = "";
                                                    if (hi < HAsendtimes - 1) {
                                                        HAData = RfidData.substring(hi * 32, hi * 32 + 32);
                                                    } else {
                                                        HAData = RfidData.substring(hi * 32);
                                                    }
                                                    int HADataLength = (int) Math.ceil(HAData.length() / 8.0);
                                                    commandstring += "HA" + HAserialno + ",2," + HAstartblock + "," + HADataLength + "," + "\"" + HAData + "\"" + "\r\n";
                                                    HAserialno++;
                                                }
                                            }
                                        }
                                        // Lock lines are fixed for HFlabeltype 0, 2 and 3. Other
                                        // types send nothing.
                                        if (thiszmlabelobject.HFlocklabel) {//锁定标签
                                            if (thiszmlabelobject.HFlabeltype == 0) {
                                                commandstring += "HL1,2,1,\"0000F0FF\"\r\n";
                                                commandstring += "HL2,40,1,\"FF0F0000\"\r\n";
                                            } else if (thiszmlabelobject.HFlabeltype == 2) {
                                                commandstring += "HL1,2,1,\"0000F0FF\"\r\n";
                                                commandstring += "HL2,226,1,\"FF3F0000\"\r\n";
                                            } else if (thiszmlabelobject.HFlabeltype == 3) {
                                                commandstring += "HL1,2,1,\"0000F0FF\"\r\n";
                                            }
                                        }
                                    }
                                }
                            } else if (Common.rfidworkingmode == 1)//RFID工作模式1
                            {
                                // Mode 1 prepares data as mode 0 does, but only for data types 0
                                // and 1; the URL and text NDEF types leave the data empty. Only
                                // UHF encoders produce output.
                                if (!thiszmlabelobject.ReadIDOnly)//非只读模式
                                {
                                    //RFID写入内容处理
                                    String thisrfiddata = new PrintUtility().getDataFromDatachildIDs(thiszmlabelobject);
                                    thisrfiddata = thisrfiddata.trim();

                                    if (Common.isSMcommand)//使用SM指令时，含中文的数据以固定数据代替
                                    {
                                        if (Common.isContainChinese(thisrfiddata)) {
                                            thisrfiddata = "12345678";
                                        }
                                    }
                                    String RfidData = "";
                                    int RfidDataLength = 0;
                                    //数据内容，可以是ascii字符，汉字字符或16进制字符串
                                    if (thiszmlabelobject.RFIDDatatype == 0)//ASCII
                                    {
                                        if (thiszmlabelobject.RFIDTextencoding == 0)//默认ASCII英文
                                        {
                                            RfidData = StringToHexString(thisrfiddata);
                                        } else if (thiszmlabelobject.RFIDTextencoding == 1)//UTF8
                                        {
                                            RfidData = StringToHexString(thisrfiddata);
                                        } else if (thiszmlabelobject.RFIDTextencoding == 2)//ANSI GB2312
                                        {
                                            RfidData = ChineseToHexString(thisrfiddata);
                                        }
                                        RfidDataLength = thisrfiddata.length();
                                    } else if (thiszmlabelobject.RFIDDatatype == 1)//16进制
                                    {
                                        if (thisrfiddata.length() % 2 == 0) {//字符数为偶数
                                            RfidData = thisrfiddata;
                                            RfidDataLength = thisrfiddata.length() / 2;
                                        } else {//16进制数据对齐：右对齐补0,左对齐补0，右对齐补F,左对齐补F
                                            if (thiszmlabelobject.DataAlignment == 0)//右对齐补0,
                                            {
                                                RfidData = thisrfiddata + "0";
                                            } else if (thiszmlabelobject.DataAlignment == 1)//左对齐补0,
                                            {
                                                RfidData = "0" + thisrfiddata;
                                            } else if (thiszmlabelobject.DataAlignment == 2)//右对齐补F,
                                            {
                                                RfidData = thisrfiddata + "F";
                                            } else if (thiszmlabelobject.DataAlignment == 3)//左对齐补F,
                                            {
                                                RfidData = "F" + thisrfiddata;
                                            }
                                            RfidDataLength = (thisrfiddata.length() + 1) / 2;
                                        }
                                    }

                                    if (thiszmlabelobject.RFIDEncodertype == 0 || thiszmlabelobject.RFIDEncodertype == 4)//超高频
                                    {
                                        //数据对齐：右对齐补0,左对齐补0，右对齐补F,左对齐补F
                                        if (thiszmlabelobject.Datalengthdoublewords)//按双字对齐，4字节整倍数
                                        {
                                            int thisRfidDataBlockLength = 0;
                                            thisRfidDataBlockLength = (int) Math.ceil(RfidData.length() / 8f);//4字节块数
                                            int addnum = (thisRfidDataBlockLength * 8) - RfidData.length();
                                            if (addnum > 0) {
                                                for (int ai = 0; ai < addnum; ai++) {
                                                    if (thiszmlabelobject.DataAlignment == 0)//右对齐补0
                                                    {
                                                        RfidData = RfidData + "0";
                                                    } else if (thiszmlabelobject.DataAlignment == 1)//左对齐补0
                                                    {
                                                        RfidData = "0" + RfidData;
                                                    } else if (thiszmlabelobject.DataAlignment == 2)//右对齐补F
                                                    {
                                                        RfidData = RfidData + "F";
                                                    } else if (thiszmlabelobject.DataAlignment == 3)//左对齐补F
                                                    {
                                                        RfidData = "F" + RfidData;
                                                    }
                                                }
                                            }
                                            //新的RFID数据长度（字节）
                                            RfidDataLength = thisRfidDataBlockLength * 4;
                                        } else {
                                            int thisRfidDataBlockLength = 0;
                                            thisRfidDataBlockLength = (int) Math.ceil(RfidData.length() / 4f);//2字节块数
                                            int addnum = (thisRfidDataBlockLength * 4) - RfidData.length();
                                            if (addnum > 0) {
                                                for (int ai = 0; ai < addnum; ai++) {
                                                    if (thiszmlabelobject.DataAlignment == 0)//右对齐补0
                                                    {
                                                        RfidData = RfidData + "0";
                                                    } else if (thiszmlabelobject.DataAlignment == 1)//左对齐补0
                                                    {
                                                        RfidData = "0" + RfidData;
                                                    } else if (thiszmlabelobject.DataAlignment == 2)//右对齐补F
                                                    {
                                                        RfidData = RfidData + "F";
                                                    } else if (thiszmlabelobject.DataAlignment == 3)//左对齐补F
                                                    {
                                                        RfidData = "F" + RfidData;
                                                    }
                                                }
                                            }
                                            //新的RFID数据长度（字节）
                                            RfidDataLength = thisRfidDataBlockLength * 2;
                                        }

                                        //读取外部变量参数
                                        String accessnewpwd = thiszmlabelobject.RFIDaccessnewpwd;
                                        String accessoldpwd = thiszmlabelobject.RFIDaccessoldpwd;
                                        String killpwd = thiszmlabelobject.RFIDkillpwd;

                                        // Same setup line and old-password steps as in mode 0.
                                        commandstring += "RS0," + 0 + "," + 0 + "," + thiszmlabelobject.RFIDerrortimes + "," + 0 + "\r\n";


                                        //按旧访问密码处理各区
                                        if (thiszmlabelobject.RFIDepccontrol == 2 || thiszmlabelobject.RFIDepccontrol == 5 || thiszmlabelobject.RFIDepccontrol == 6) {
                                            commandstring += "RZ" + 0 + "," + 2 + "," + "\"" + accessoldpwd + "\"" + "\r\n";
                                        } else if (thiszmlabelobject.RFIDepccontrol == 4) {
                                            commandstring += "RZ" + 2 + "," + 2 + "," + "\"" + accessoldpwd + "\"" + "\r\n";
                                        }
                                        if (thiszmlabelobject.RFIDusercontrol == 2 || thiszmlabelobject.RFIDusercontrol == 5 || thiszmlabelobject.RFIDusercontrol == 6) {
                                            commandstring += "RZ" + 0 + "," + 4 + "," + "\"" + accessoldpwd + "\"" + "\r\n";
                                        } else if (thiszmlabelobject.RFIDusercontrol == 4) {
                                            commandstring += "RZ" + 2 + "," + 4 + "," + "\"" + accessoldpwd + "\"" + "\r\n";
                                        }
                                        if (thiszmlabelobject.RFIDtidcontrol == 2 || thiszmlabelobject.RFIDtidcontrol == 5 || thiszmlabelobject.RFIDtidcontrol == 6) {
                                            commandstring += "RZ" + 0 + "," + 3 + "," + "\"" + accessoldpwd + "\"" + "\r\n";
                                        } else if (thiszmlabelobject.RFIDtidcontrol == 4) {
                                            commandstring += "RZ" + 2 + "," + 3 + "," + "\"" + accessoldpwd + "\"" + "\r\n";
                                        }
                                        if (thiszmlabelobject.RFIDaccesspwdcontrol == 2 || thiszmlabelobject.RFIDaccesspwdcontrol == 5 || thiszmlabelobject.RFIDaccesspwdcontrol == 6) {
                                            commandstring += "RZ" + 0 + "," + 1 + "," + "\"" + accessoldpwd + "\"" + "\r\n";
                                        } else if (thiszmlabelobject.RFIDaccesspwdcontrol == 4) {
                                            commandstring += "RZ" + 2 + "," + 1 + "," + "\"" + accessoldpwd + "\"" + "\r\n";
                                        }
                                        if (thiszmlabelobject.RFIDkillpwdcontrol == 2 || thiszmlabelobject.RFIDkillpwdcontrol == 5 || thiszmlabelobject.RFIDkillpwdcontrol == 6) {
                                            commandstring += "RZ" + 0 + "," + 0 + "," + "\"" + accessoldpwd + "\"" + "\r\n";
                                        } else if (thiszmlabelobject.RFIDkillpwdcontrol == 4) {
                                            commandstring += "RZ" + 2 + "," + 0 + "," + "\"" + accessoldpwd + "\"" + "\r\n";
                                        }

                                        //除了第一张外，其他标签就不进行RFID写入了
                                        if (!RfidData.isEmpty()) {
                                            // RFIDOption is passed only for area 5; every other
                                            // area gets 0.
                                            int thisRFIDOption = thiszmlabelobject.RFIDOption;
                                            if (thiszmlabelobject.RFIDDatablock != 5) {
                                                thisRFIDOption = 0;
                                            }
                                            // In this mode only areas 0 and 1 are written, with
                                            // HFstartblock as the start position and the area
                                            // number unchanged. Areas 2–6 send no write line.
                                            // Empty data skips the write, but the password lines
                                            // below are still emitted.
                                            if (thiszmlabelobject.RFIDDatablock < 2) {
                                                commandstring += "RF1" + "," + 0 + "," + thiszmlabelobject.HFstartblock + "," + RfidDataLength + "," + thiszmlabelobject.RFIDDatablock + "," + thisRFIDOption + "," + 0 + "," + "\"" + "00000000" + "\"" + "," + "\"" + RfidData + "\"" + "\r\n";
                                            } else if (thiszmlabelobject.RFIDDatablock < 6 || thiszmlabelobject.RFIDDatablock == 6)//此模式下不写入
                                            {
                                            }
                                        }

                                        //灭活密码
                                        if (thiszmlabelobject.usekillpwd) {
                                            commandstring += "RZ" + 4 + "," + 0 + "," + "\"" + killpwd + "\"" + "\r\n";
                                        }


                                        //修改了访问密码、灭活密码
                                        if (thiszmlabelobject.RFIDepccontrol == 1 || thiszmlabelobject.RFIDepccontrol == 5) {
                                            commandstring += "RZ" + 1 + "," + 2 + "," + "\"" + accessnewpwd + "\"" + "\r\n";
                                        } else if (thiszmlabelobject.RFIDepccontrol == 3 || thiszmlabelobject.RFIDepccontrol == 6) {
                                            commandstring += "RZ" + 3 + "," + 2 + "," + "\"" + accessnewpwd + "\"" + "\r\n";
                                        }
                                        if (thiszmlabelobject.RFIDusercontrol == 1 || thiszmlabelobject.RFIDusercontrol == 5) {
                                            commandstring += "RZ" + 1 + "," + 4 + "," + "\"" + accessnewpwd + "\"" + "\r\n";
                                        } else if (thiszmlabelobject.RFIDusercontrol == 3 || thiszmlabelobject.RFIDusercontrol == 6) {
                                            commandstring += "RZ" + 3 + "," + 4 + "," + "\"" + accessnewpwd + "\"" + "\r\n";
                                        }
                                        if (thiszmlabelobject.RFIDtidcontrol == 1 || thiszmlabelobject.RFIDtidcontrol == 5) {
                                            commandstring += "RZ" + 1 + "," + 3 + "," + "\"" + accessnewpwd + "\"" + "\r\n";
                                        } else if (thiszmlabelobject.RFIDtidcontrol == 3 || thiszmlabelobject.RFIDtidcontrol == 6) {
                                            commandstring += "RZ" + 3 + "," + 3 + "," + "\"" + accessnewpwd + "\"" + "\r\n";
                                        }
                                        if (thiszmlabelobject.RFIDaccesspwdcontrol == 1 || thiszmlabelobject.RFIDaccesspwdcontrol == 5) {
                                            commandstring += "RZ" + 1 + "," + 1 + "," + "\"" + accessnewpwd + "\"" + "\r\n";
                                        } else if (thiszmlabelobject.RFIDaccesspwdcontrol == 3 || thiszmlabelobject.RFIDaccesspwdcontrol == 6) {
                                            commandstring += "RZ" + 3 + "," + 1 + "," + "\"" + accessnewpwd + "\"" + "\r\n";
                                        }
                                        if (thiszmlabelobject.RFIDkillpwdcontrol == 1 || thiszmlabelobject.RFIDkillpwdcontrol == 5) {
                                            commandstring += "RZ" + 1 + "," + 0 + "," + "\"" + accessnewpwd + "\"" + "\r\n";
                                        } else if (thiszmlabelobject.RFIDkillpwdcontrol == 3 || thiszmlabelobject.RFIDkillpwdcontrol == 6) {
                                            commandstring += "RZ" + 3 + "," + 0 + "," + "\"" + accessnewpwd + "\"" + "\r\n";
                                        }
                                    }
                                }
                            } else if (Common.rfidworkingmode == 2)//RFID工作模式2
                            {
                                if (!thiszmlabelobject.ReadIDOnly)//非只读模式
                                {
                                    //RFID写入内容处理
                                    String thisrfiddata = new PrintUtility().getDataFromDatachildIDs(thiszmlabelobject);
                                    // Mode 2 has no SM substitution, so Chinese data goes straight
                                    // to the conversion.
                                    thisrfiddata = thisrfiddata.trim();

                                    String RfidData = "";
                                    int RfidDataLength = 0;
                                    int RFIDDatatype = 0;
                                    //数据内容，可以是ascii字符，汉字字符或16进制字符串
                                    if (thiszmlabelobject.RFIDDatatype == 0)//ASCII
                                    {
                                        if (thiszmlabelobject.RFIDTextencoding == 0)//默认ASCII英文
                                        {
                                            RfidData = StringToHexString(thisrfiddata);
                                        } else if (thiszmlabelobject.RFIDTextencoding == 1)//UTF8
                                        {
                                            RfidData = StringToHexString(thisrfiddata);
                                        } else if (thiszmlabelobject.RFIDTextencoding == 2)//ANSI GB2312
                                        {
                                            RfidData = ChineseToHexString(thisrfiddata);
                                        }
                                        RfidDataLength = thisrfiddata.length();
                                    } else if (thiszmlabelobject.RFIDDatatype == 1)//16进制
                                    {
                                        if (thisrfiddata.length() % 2 == 0) {//字符数为偶数
                                            RfidData = thisrfiddata;
                                            RfidDataLength = thisrfiddata.length() / 2;
                                        } else {//16进制数据对齐：右对齐补0,左对齐补0，右对齐补F,左对齐补F
                                            if (thiszmlabelobject.DataAlignment == 0)//右对齐补0,
                                            {
                                                RfidData = thisrfiddata + "0";
                                            } else if (thiszmlabelobject.DataAlignment == 1)//左对齐补0,
                                            {
                                                RfidData = "0" + thisrfiddata;
                                            } else if (thiszmlabelobject.DataAlignment == 2)//右对齐补F,
                                            {
                                                RfidData = thisrfiddata + "F";
                                            } else if (thiszmlabelobject.DataAlignment == 3)//左对齐补F,
                                            {
                                                RfidData = "F" + thisrfiddata;
                                            }
                                            RfidDataLength = (thisrfiddata.length() + 1) / 2;
                                        }
                                    }

                                    if (thiszmlabelobject.RFIDEncodertype == 0 || thiszmlabelobject.RFIDEncodertype == 4)//超高频
                                    {
                                        //数据对齐：右对齐补0,左对齐补0，右对齐补F,左对齐补F
                                        if (thiszmlabelobject.Datalengthdoublewords)//按双字对齐，4字节整倍数
                                        {
                                            int thisRfidDataBlockLength = 0;
                                            thisRfidDataBlockLength = (int) Math.ceil(RfidData.length() / 8f);//4字节块数
                                            int addnum = (thisRfidDataBlockLength * 8) - RfidData.length();
                                            if (addnum > 0) {
                                                for (int ai = 0; ai < addnum; ai++) {
                                                    if (thiszmlabelobject.DataAlignment == 0)//右对齐补0
                                                    {
                                                        RfidData = RfidData + "0";
                                                    } else if (thiszmlabelobject.DataAlignment == 1)//左对齐补0
                                                    {
                                                        RfidData = "0" + RfidData;
                                                    } else if (thiszmlabelobject.DataAlignment == 2)//右对齐补F
                                                    {
                                                        RfidData = RfidData + "F";
                                                    } else if (thiszmlabelobject.DataAlignment == 3)//左对齐补F
                                                    {
                                                        RfidData = "F" + RfidData;
                                                    }
                                                }
                                            }
                                            //新的RFID数据长度（字节）
                                            RfidDataLength = thisRfidDataBlockLength * 4;
                                        } else {
                                            int thisRfidDataBlockLength = 0;
                                            thisRfidDataBlockLength = (int) Math.ceil(RfidData.length() / 4f);//2字节块数
                                            int addnum = (thisRfidDataBlockLength * 4) - RfidData.length();
                                            if (addnum > 0) {
                                                for (int ai = 0; ai < addnum; ai++) {
                                                    if (thiszmlabelobject.DataAlignment == 0)//右对齐补0
                                                    {
                                                        RfidData = RfidData + "0";
                                                    } else if (thiszmlabelobject.DataAlignment == 1)//左对齐补0
                                                    {
                                                        RfidData = "0" + RfidData;
                                                    } else if (thiszmlabelobject.DataAlignment == 2)//右对齐补F
                                                    {
                                                        RfidData = RfidData + "F";
                                                    } else if (thiszmlabelobject.DataAlignment == 3)//左对齐补F
                                                    {
                                                        RfidData = "F" + RfidData;
                                                    }
                                                }
                                            }
                                            //新的RFID数据长度（字节）
                                            RfidDataLength = thisRfidDataBlockLength * 2;
                                        }

                                        //读取外部变量参数
                                        String accessnewpwd = thiszmlabelobject.RFIDaccessnewpwd;
                                        String accessoldpwd = thiszmlabelobject.RFIDaccessoldpwd;
                                        String killpwd = thiszmlabelobject.RFIDkillpwd;

                                        // Mode 2 uses a different command set. RZ takes area, 0,
                                        // action, where area 0 is security, 1 is EPC, 2–5 are user
                                        // areas 0–3 and 6 is TID.
                                        commandstring += "RS0," + 0 + "," + 0 + "," + thiszmlabelobject.RFIDerrortimes + "," + 0 + "\r\n";

                                        //除了第一张外，其他标签就不进行RFID写入了
                                        //已设旧访问密码时，先按旧密码处理各区
                                        if (accessoldpwd.length() == 8 && !accessoldpwd.equals("00000000"))
                                        {
                                            // Old-password steps run only when the old access
                                            // password is 8 characters and not all zeros. An RL
                                            // line comes first when the TID, EPC or security
                                            // control is 3, or any user control is 5.
                                            if (thiszmlabelobject.RFIDtidcontrol == 3 || thiszmlabelobject.RFIDepccontrol == 3 || thiszmlabelobject.RFIDuser0control == 5 || thiszmlabelobject.RFIDuser1control == 5 || thiszmlabelobject.RFIDuser2control == 5 || thiszmlabelobject.RFIDuser3control == 5 || thiszmlabelobject.RFIDsecuritycontrol == 3) {
                                                commandstring += "RL" + "\"" + accessoldpwd + "\"" + "," + "\"" + accessnewpwd + "\"" + "\r\n";
                                            }

                                            // Actions using the old password: TID above 1 sends 1,
                                            // security above 1 sends 2, EPC above 1 sends 4, and
                                            // each user control above 3 sends 4.
                                            if (thiszmlabelobject.RFIDtidcontrol > 1) {
                                                commandstring += "RZ" + 6 + "," + 0 + "," + 1 + "," + "\"" + accessoldpwd + "\"" + "\r\n";
                                            }
                                            if (thiszmlabelobject.RFIDsecuritycontrol > 1) {
                                                commandstring += "RZ" + 0 + "," + 0 + "," + 2 + "," + "\"" + accessoldpwd + "\"" + "\r\n";
                                            }
                                            if (thiszmlabelobject.RFIDepccontrol > 1) {
                                                commandstring += "RZ" + 1 + "," + 0 + "," + 4 + "," + "\"" + accessoldpwd + "\"" + "\r\n";
                                            }
                                            if (thiszmlabelobject.RFIDuser0control > 3) {
                                                commandstring += "RZ" + 2 + "," + 0 + "," + 4 + "," + "\"" + accessoldpwd + "\"" + "\r\n";
                                            }
                                            if (thiszmlabelobject.RFIDuser1control > 3) {
                                                commandstring += "RZ" + 3 + "," + 0 + "," + 4 + "," + "\"" + accessoldpwd + "\"" + "\r\n";
                                            }
                                            if (thiszmlabelobject.RFIDuser2control > 3) {
                                                commandstring += "RZ" + 4 + "," + 0 + "," + 4 + "," + "\"" + accessoldpwd + "\"" + "\r\n";
                                            }
                                            if (thiszmlabelobject.RFIDuser3control > 3) {
                                                commandstring += "RZ" + 5 + "," + 0 + "," + 4 + "," + "\"" + accessoldpwd + "\"" + "\r\n";
                                            }
                                        }

                                        if (!RfidData.isEmpty()) {
                                            int thisRFIDOption = thiszmlabelobject.RFIDOption;
                                            if (thiszmlabelobject.RFIDDatablock != 5) {
                                                thisRFIDOption = 0;
                                            }
                                            // Areas 0 and 1 use an all-zero password. Areas 2–5
                                            // are user areas 0–3 and use that area's old write
                                            // password. Area 6 sends the data in an SP line under
                                            // the old access password instead of RF1.
                                            if (thiszmlabelobject.RFIDDatablock < 2) {
                                                commandstring += "RF1" + "," + 0 + "," + thiszmlabelobject.HFstartblock + "," + RfidDataLength + "," + thiszmlabelobject.RFIDDatablock + "," + thisRFIDOption + "," + 0 + "," + "\"" + "00000000" + "\"" + "," + "\"" + RfidData + "\"" + "\r\n";
                                            } else if (thiszmlabelobject.RFIDDatablock < 6)//用户区，使用对应的写密码
                                            {
                                                String useraccpwd = "00000000";
                                                if (thiszmlabelobject.RFIDDatablock == 2) {
                                                    useraccpwd = thiszmlabelobject.RFIDuser0oldwritepwd;
                                                } else if (thiszmlabelobject.RFIDDatablock == 3) {
                                                    useraccpwd = thiszmlabelobject.RFIDuser1oldwritepwd;
                                                } else if (thiszmlabelobject.RFIDDatablock == 4) {
                                                    useraccpwd = thiszmlabelobject.RFIDuser2oldwritepwd;
                                                } else if (thiszmlabelobject.RFIDDatablock == 5) {
                                                    useraccpwd = thiszmlabelobject.RFIDuser3oldwritepwd;
                                                }
                                                commandstring += "RF1" + "," + 0 + "," + thiszmlabelobject.HFstartblock + "," + RfidDataLength + "," + thiszmlabelobject.RFIDDatablock + "," + thisRFIDOption + "," + 0 + "," + "\"" + useraccpwd + "\"" + "," + "\"" + RfidData + "\"" + "\r\n";
                                            } else if (thiszmlabelobject.RFIDDatablock == 6) {
                                                commandstring += "SP" + "\"" + thiszmlabelobject.RFIDaccessoldpwd + "\"" + "," + "\"" + RfidData + "\"" + "\r\n";
                                            }
                                        }


                                        //灭活密码
                                        if (thiszmlabelobject.usekillpwd) {
                                            // Mode 2 kills the tag with an RK line rather than
                                            // RZ4.
                                            commandstring += "RK" + "\"" + killpwd + "\"" + "\r\n";
                                        }


                                        //修改了访问密码
                                        if (accessnewpwd.length() == 8 && !accessnewpwd.equals("00000000")) {
                                            // A new access password that is 8 characters and not
                                            // all zeros triggers RL and then the new-password
                                            // actions: security 1 sends 3, TID 1 sends 3, EPC 1
                                            // sends 1, and user controls 1–3 are passed through as
                                            // the action.
                                            commandstring += "RL" + "\"" + accessoldpwd + "\"" + "," + "\"" + accessnewpwd + "\"" + "\r\n";
                                            if (thiszmlabelobject.RFIDsecuritycontrol == 1) {
                                                commandstring += "RZ" + 0 + "," + 0 + "," + 3 + "," + "\"" + accessnewpwd + "\"" + "\r\n";
                                            }
                                            if (thiszmlabelobject.RFIDtidcontrol == 1) {
                                                commandstring += "RZ" + 6 + "," + 0 + "," + 3 + "," + "\"" + accessnewpwd + "\"" + "\r\n";
                                            }
                                            if (thiszmlabelobject.RFIDepccontrol == 1) {
                                                commandstring += "RZ" + 1 + "," + 0 + "," + 1 + "," + "\"" + accessnewpwd + "\"" + "\r\n";
                                            }
                                            if (thiszmlabelobject.RFIDuser0control >= 1 && thiszmlabelobject.RFIDuser0control <= 3) {
                                                commandstring += "RZ" + 2 + "," + 0 + "," + (thiszmlabelobject.RFIDuser0control) + "," + "\"" + accessnewpwd + "\"" + "\r\n";
                                            }
                                            if (thiszmlabelobject.RFIDuser1control >= 1 && thiszmlabelobject.RFIDuser1control <= 3) {
                                                commandstring += "RZ" + 3 + "," + 0 + "," + (thiszmlabelobject.RFIDuser1control) + "," + "\"" + accessnewpwd + "\"" + "\r\n";
                                            }
                                            if (thiszmlabelobject.RFIDuser2control >= 1 && thiszmlabelobject.RFIDuser2control <= 3) {
                                                commandstring += "RZ" + 4 + "," + 0 + "," + (thiszmlabelobject.RFIDuser2control) + "," + "\"" + accessnewpwd + "\"" + "\r\n";
                                            }
                                            if (thiszmlabelobject.RFIDuser3control >= 1 && thiszmlabelobject.RFIDuser3control <= 3) {
                                                commandstring += "RZ" + 5 + "," + 0 + "," + (thiszmlabelobject.RFIDuser3control) + "," + "\"" + accessnewpwd + "\"" + "\r\n";
                                            }
                                        }


                                        //修改用户读密码,修改用户写密码
                                        if (thiszmlabelobject.RFIDuser0resetreadpwd) {
                                            // For each user area, the reset flag sends all-zero
                                            // old and new read passwords. Otherwise UA is sent
                                            // unless the old write password and the new read
                                            // password are both all zeros. UA uses the area's old
                                            // write password as its old-password field.
                                            commandstring += "UA" + 0 + "," + "\"" + "00000000" + "\"" + "," + "\"" + "00000000" + "\"" + "\r\n";
                                        } else {
                                            if (!(thiszmlabelobject.RFIDuser0oldwritepwd.equals("00000000") && thiszmlabelobject.RFIDuser0newreadpwd.equals("00000000"))) {
                                                commandstring += "UA" + 0 + "," + "\"" + thiszmlabelobject.RFIDuser0oldwritepwd + "\"" + "," + "\"" + thiszmlabelobject.RFIDuser0newreadpwd + "\"" + "\r\n";
                                            }
                                        }
                                        // UW is sent unless the old and new write passwords are
                                        // both all zeros. These password fields must not be null,
                                        // since calling equals on null throws.
                                        if (!(thiszmlabelobject.RFIDuser0oldwritepwd.equals("00000000") && thiszmlabelobject.RFIDuser0newwritepwd.equals("00000000"))) {
                                            commandstring += "UW" + 0 + "," + "\"" + thiszmlabelobject.RFIDuser0oldwritepwd + "\"" + "," + "\"" + thiszmlabelobject.RFIDuser0newwritepwd + "\"" + "\r\n";
                                        }
                                        if (thiszmlabelobject.RFIDuser1resetreadpwd) {
                                            commandstring += "UA" + 1 + "," + "\"" + "00000000" + "\"" + "," + "\"" + "00000000" + "\"" + "\r\n";
                                        } else {
                                            if (!(thiszmlabelobject.RFIDuser1oldwritepwd.equals("00000000") && thiszmlabelobject.RFIDuser1newreadpwd.equals("00000000"))) {
                                                commandstring += "UA" + 1 + "," + "\"" + thiszmlabelobject.RFIDuser1oldwritepwd + "\"" + "," + "\"" + thiszmlabelobject.RFIDuser1newreadpwd + "\"" + "\r\n";
                                            }
                                        }
                                        if (!(thiszmlabelobject.RFIDuser1oldwritepwd.equals("00000000") && thiszmlabelobject.RFIDuser1newwritepwd.equals("00000000"))) {
                                            commandstring += "UW" + 1 + "," + "\"" + thiszmlabelobject.RFIDuser1oldwritepwd + "\"" + "," + "\"" + thiszmlabelobject.RFIDuser1newwritepwd + "\"" + "\r\n";
                                        }
                                        if (thiszmlabelobject.RFIDuser2resetreadpwd) {
                                            commandstring += "UA" + 2 + "," + "\"" + "00000000" + "\"" + "," + "\"" + "00000000" + "\"" + "\r\n";
                                        } else {
                                            if (!(thiszmlabelobject.RFIDuser2oldwritepwd.equals("00000000") && thiszmlabelobject.RFIDuser2newreadpwd.equals("00000000"))) {
                                                commandstring += "UA" + 2 + "," + "\"" + thiszmlabelobject.RFIDuser2oldwritepwd + "\"" + "," + "\"" + thiszmlabelobject.RFIDuser2newreadpwd + "\"" + "\r\n";
                                            }
                                        }
                                        if (!(thiszmlabelobject.RFIDuser2oldwritepwd.equals("00000000") && thiszmlabelobject.RFIDuser2newwritepwd.equals("00000000"))) {
                                            commandstring += "UW" + 2 + "," + "\"" + thiszmlabelobject.RFIDuser2oldwritepwd + "\"" + "," + "\"" + thiszmlabelobject.RFIDuser2newwritepwd + "\"" + "\r\n";
                                        }
                                        if (thiszmlabelobject.RFIDuser3resetreadpwd) {
                                            commandstring += "UA" + 3 + "," + "\"" + "00000000" + "\"" + "," + "\"" + "00000000" + "\"" + "\r\n";
                                        } else {
                                            if (!(thiszmlabelobject.RFIDuser3oldwritepwd.equals("00000000") && thiszmlabelobject.RFIDuser3newreadpwd.equals("00000000"))) {
                                                commandstring += "UA" + 3 + "," + "\"" + thiszmlabelobject.RFIDuser3oldwritepwd + "\"" + "," + "\"" + thiszmlabelobject.RFIDuser3newreadpwd + "\"" + "\r\n";
                                            }
                                        }
                                        if (!(thiszmlabelobject.RFIDuser3oldwritepwd.equals("00000000") && thiszmlabelobject.RFIDuser3newwritepwd.equals("00000000"))) {
                                            commandstring += "UW" + 3 + "," + "\"" + thiszmlabelobject.RFIDuser3oldwritepwd + "\"" + "," + "\"" + thiszmlabelobject.RFIDuser3newwritepwd + "\"" + "\r\n";
                                        }
                                    }
                                }
                            }
                        }
                    }


                }


                // The count goes up after the objects are drawn, so the checks below include this
                // label.
                currentprintnum++;

                // Advances the sequence after the last copy of each item. With copynum 3, that
                // happens after labels 3, 6, 9 and so on.
                if ((currentprintnum % thiszmprinter.copynum) == 0)//更新流水号
                {
                    UpdateSequenceNumber(labelobjectlist);
                }

                // Undone before the stop check, so the context is back at the page origin
                // whichever way the loop continues.
                labelimagegr.translate(-startPoint.x, -startPoint.y);

                // Stops making labels once printnum × copynum labels have been made in total,
                // counting labels from earlier calls.
                if (currentprintnum == (thiszmprinter.printnum * thiszmprinter.copynum)) {
                    break rows;//已经生成所有单标的数据,跳出循环
                }
            }
        }
        // Releases the graphics context; the image itself stays usable.
        labelimagegr.dispose();

        // Keys read by the caller. The command string is empty when no RFID lines were produced.
        map.put("labelimage", labelpageimage);
        map.put("rfidcommand", commandstring);
        return map;

    }






	/**
	 * Reduces the image to black and white, wraps it in a one-page PDF and submits it to the CUPS
	 * queue named by printername. Errors are only printed to standard output, and nothing is
	 * returned or thrown.
	 */
	private void TrantoPDFandPrintbyCUPS(BufferedImage image,AlraRio currentzmprinter) {
		try {
				image = GetBWImage(image);
				CupsClient cupsClient = new CupsClient();
				// The queue is looked up on the local CUPS server on port 631. URLEncoder uses
				// form encoding, so a space in the printer name becomes '+'.
				CupsPrinter cupsPrinter = cupsClient.getPrinter(new URL("http://localhost:631/printers/" + URLEncoder.encode(currentzmprinter.printername, "UTF-8")));
				// An unknown queue prints nothing and logs nothing.
				if (cupsPrinter != null) {
					ByteArrayOutputStream imageos = new ByteArrayOutputStream();
					try {
						// An encoding failure is not reported at this point.
						ImageIO.write(image, "png", imageos);
					} catch (Exception ex) {
					}
					finally{
						imageos.flush();
						imageos.close();
					}
					// wrap the PNG into a single-page PDF sized to the image
					ByteArrayOutputStream pdfos = new ByteArrayOutputStream();
					try {
							Document document = new Document();
							document.setMargins(0, 0, 0, 0);
							PdfWriter.getInstance(document , pdfos);
							document.open();
							com.lowagie.text.Image pdfimage = com.lowagie.text.Image.getInstance(imageos.toByteArray());
							float imageHeight = pdfimage.getScaledHeight();
							float imageWidth = pdfimage.getScaledWidth();
							com.lowagie.text.Rectangle rectangle = new com.lowagie.text.Rectangle(imageWidth, imageHeight);
							// The page size applies from the next page, so it is set before
							// newPage and the add. Zero margins plus a page the size of the image
							// make the image fill the page exactly.
							document.setPageSize(rectangle);
							pdfimage.setAlignment(com.lowagie.text.Image.MIDDLE);
							document.newPage();
							document.add(pdfimage);
							document.close();
							pdfos.flush();
							pdfos.close();
				    	}  catch (Exception ex) {
				    		System.out.println("To PDF Error:"+ex.getMessage());
				    	}
					if (pdfos!=null){

							Map<String, String> attributes = new HashMap<String, String>();
							attributes.put("document-format", "application/pdf");
							// Entries are separated by '#' and each one has the form
							// name:type:value. fit-to-page asks CUPS to scale the page to the
							// loaded media.
							attributes.put("job-attributes", "print-quality:enum:1#fit-to-page:boolean:true#sheet-collate:keyword:collated");
							PrintJob printJob = new PrintJob.Builder(pdfos.toByteArray()).jobName("labelprintjob").attributes(attributes).build();
							PrintRequestResult printRequestResult = cupsPrinter.print(printJob);
							if (printRequestResult.isSuccessfulResult()==false) {
								System.out.println("PrintImagebyDriver PrintRequestResult Error code: "+ printRequestResult.getResultCode());
							}
					}
				}
			} catch (Exception ex) {
				System.out.println("SendToPrinterbyDriver Error:"+ex.getMessage());
			}
	}

	
	/**
	 * Sends an already built printer command to the named CUPS queue. Failures are only printed to
	 * standard output.
	 */
	private void SendToPrinterbyCUPS(byte[] zmpclecommand,String printername) {
		try {
			CupsClient cupsClient = new CupsClient();
			CupsPrinter cupsPrinter = cupsClient.getPrinter(new URL("http://localhost:631/printers/" + URLEncoder.encode(printername, "UTF-8")));
			if (cupsPrinter != null) {
					Map<String, String> attributes = new HashMap<String, String>();
					// This marks the bytes as raw data, so they go to the printer as given.
					attributes.put("document-format", "application/octet-stream");
					PrintJob printJob = new PrintJob.Builder(zmpclecommand).attributes(attributes).build();
					PrintRequestResult printRequestResult = cupsPrinter.print(printJob);
					if (printRequestResult.isSuccessfulResult()==false) {
						System.out.println("SendToPrinterbyDriver PrintRequestResult Error code: "+ printRequestResult.getResultCode());
					}
			}
		} catch (Exception ex) {
			System.out.println("SendToPrinterbyDriver Error:"+ex.getMessage());
		}
	}

	/**
	 * Returns a new image of the same size holding only black and white pixels. The source image
	 * is left unchanged.
	 */
	private BufferedImage GetBWImage(BufferedImage thisImage) {
		  int width = thisImage.getWidth();
		  int height = thisImage.getHeight();
		  // TYPE_INT_RGB has no alpha channel, and every pixel below is set to pure black or pure
		  // white.
		  BufferedImage newimage = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
	      for(int y=0;y<height;y++){
	          for(int x=0;x<width;x++){
	               int[] rgb = new int[3];
	               int pixel = thisImage.getRGB(x,y);
	               rgb[0] = (pixel&0xff0000) >> 16;
	               rgb[1] = (pixel&0xff00) >> 8;
	               rgb[2] = (pixel&0xff);
	              //convert original color to a gray color
	               int iAvg = (38*rgb[0] + 75*rgb[1] +15*rgb[2])>>7;
	               // Any gray below 200 becomes solid black, so light tints still print. Mid gray
	               // 128 turns black. The alpha byte is masked off, so transparent pixels are
	               // judged by their stored color alone.
	               if(iAvg < 200){
	               	    newimage.setRGB(x,y,new Color(0,0,0).getRGB());
	               }else{
	            	    newimage.setRGB(x,y,new Color(255,255,255).getRGB());
	               }
	          }
	      }
	      return newimage;
	  }
	
	private void menu_newMouseClicked(MouseEvent e) {
		//new label 
		newlabel();
	}
	private void openfileMouseClicked(MouseEvent e) {
		//open label
		openlabel(null);
	}
	
	
	 
	private void menu_saveMouseClicked(MouseEvent e) {
		//save label
		savelabel();
	}

	
	private void menu_labelsetupMouseClicked(MouseEvent e) {
		//label setup
		labelsetup(false);
	}
	
	private void printMouseClicked(MouseEvent e) {
		//print
		printlabel();
	}
	
	private void menu_undoMouseClicked(MouseEvent e) {
		Undo();
	}
	
	private void menu_redoMouseClicked(MouseEvent e) {
		Redo();
	}
	
	private void menu_cutMouseClicked(MouseEvent e) {
		cutObjectList();
	}

	private void menu_copyMouseClicked(MouseEvent e) {
		copyObjectList();
	}
	
	private void menu_pasteMouseClicked(MouseEvent e) {
		pasteObjectList();
	}
	
	/**
	 * Adds a Code 128 barcode with sample data and one variable. Its scale and font size are
	 * picked from the label width in dots, and it becomes the only selected object.
	 */
	private void menu_addoneDMouseClicked(MouseEvent e) {
		//add 1D bar code
		List<ObjectVariable> Variables =new ArrayList<ObjectVariable>();
		ObjectVariable newVariable = new ObjectVariable();
		newVariable.type=0;
		newVariable.id=GetVariableID();
		newVariable.status=0;
		newVariable.sharename="";
		newVariable.sharetimes=0;
		newVariable.data="0123456789";
		newVariable.serialtype=0;
		newVariable.serialstep=1;
		newVariable.fixedlength=0;
		newVariable.serialchars="0123456789";
		newVariable.databasefield=-1;
		newVariable.keyboardprompt="";
		newVariable.datetimetype=0;
		newVariable.datetimeoffset=0;
		Variables.add(newVariable);
		
		ZMLabelobject newBarcodeObject =new ZMLabelobject();
		// The counter is incremented before use, so the first object created here gets id 1.
		ObjectsID++;
		newBarcodeObject.id=ObjectsID;
		newBarcodeObject.Variables=Variables;
		// This links the object to its single variable by the variable's id as text.
		newBarcodeObject.datachild_IDs=String.valueOf(newVariable.id);
		newBarcodeObject.barcodekind = BarcodeStyle.Code_128_Auto; 
		float thisbarcodescale=2.0f;
		int thisfontsize=10;
		// label width in printer dots, used to pick scale and font size
		float labelwidthdots=thiszmlabel.labelwidth*thiszmprinter.printerdpi/25.4f;
		// Bands are tested in ascending order and the first match wins. The 600 and 720 bands give
		// the same scale and font size.
		if(labelwidthdots<=360.0f) {
			thisbarcodescale=2.0f;
			thisfontsize=8;
		}else if (labelwidthdots<=480.0f) {
			thisbarcodescale=3.0f;
			thisfontsize=9;
		}else if (labelwidthdots<=600.0f) {
			thisbarcodescale=4.0f;
			thisfontsize=12;
		}else if (labelwidthdots<=720.0f) {
			thisbarcodescale=4.0f;
			thisfontsize=12;
		}else if (labelwidthdots<=960.0f) {
			thisbarcodescale=5.0f;
			thisfontsize=14;
		}else{
			thisbarcodescale=6.0f;
			thisfontsize=16;
		}

		newBarcodeObject.barcodescale = thisbarcodescale;
		newBarcodeObject.fontsize = thisfontsize;
		newBarcodeObject.code39widthratio = 3;
		newBarcodeObject.pdf417_rows = 0;
		newBarcodeObject.pdf417_columns = 0;
		newBarcodeObject.direction = 0;
		newBarcodeObject.barcodeheight = 10f;
		newBarcodeObject.code39startchar =true;
		newBarcodeObject.errorcorrection = 0;
		newBarcodeObject.textposition = 0;
		newBarcodeObject.textoffset = 0.3f;
		newBarcodeObject.textalign = 2;
		newBarcodeObject.textusetemplate = false;
		newBarcodeObject.texttemplate = "";
		newBarcodeObject.charencoding=1;
		newBarcodeObject.qrversion=0;
		newBarcodeObject.datamatrixShape = 0;
		newBarcodeObject.textfont=getDefaultFontName();
		newBarcodeObject.fontstyle=0;
		newBarcodeObject.blackbackground=false;
		newBarcodeObject.chargap=0.0f;
		newBarcodeObject.charHZoom = 1.0f;
		newBarcodeObject.disallowprint=false;
		newBarcodeObject.disallowdrag=false;
		
		// New objects cascade 2 units right and down from the last one. X wraps back to 2 once it
		// passes half the label width, and Y wraps once it passes two thirds of the label height.
		// On a 40-wide label, X runs 2, 4, ... 20 and then restarts.
		newBarcodeObject.Xposition=newObjectXposition;
		newBarcodeObject.Yposition=newObjectYposition;
		newObjectXposition+=2.0f;
		newObjectYposition+=2.0f;
		if(newObjectXposition>thiszmlabel.labelwidth/2.0f) {
			newObjectXposition=2.0f;
		}
		if (newObjectYposition>thiszmlabel.labelheight/1.5) {
			newObjectYposition=2.0f;
		}
		newBarcodeObject.objectName="barcode-"+String.valueOf(newBarcodeObject.id);
		// This runs before the object joins the list, so whatever it records reflects the label
		// before this insertion.
		putinundoStack_clearredo();
		thiszmlabelobjectlist.add(newBarcodeObject);
		comboBox_textfontname.setSelectedIndex(-1);
		comboBox_textfontsize.setSelectedIndex(-1);
		// The selection is replaced so that only the new object is selected.
		currentLabelObjectList.clear();
		currentLabelObjectList.add(newBarcodeObject);

		labeledited=true;
		repaint();
	}
	/**
	 * Same as the 1D case except the kind is QR_Code and textposition is 2.
	 */
	private void menu_addtwoDMouseClicked(MouseEvent e) {
		//add 2D bar code
		List<ObjectVariable> Variables =new ArrayList<ObjectVariable>();
		ObjectVariable newVariable = new ObjectVariable();
		newVariable.type=0;
		newVariable.id=GetVariableID();
		newVariable.status=0;
		newVariable.sharename="";
		newVariable.sharetimes=0;
		newVariable.data="0123456789";
		newVariable.serialtype=0;
		newVariable.serialstep=1;
		newVariable.fixedlength=0;
		newVariable.serialchars="0123456789";
		newVariable.databasefield=-1;
		newVariable.keyboardprompt="";
		newVariable.datetimetype=0;
		newVariable.datetimeoffset=0;
		Variables.add(newVariable);
		
		ZMLabelobject newBarcodeObject =new ZMLabelobject();
		ObjectsID++;
		newBarcodeObject.id=ObjectsID;
		newBarcodeObject.Variables=Variables;
		newBarcodeObject.datachild_IDs=String.valueOf(newVariable.id);
		newBarcodeObject.barcodekind = BarcodeStyle.QR_Code; 
		float thisbarcodescale=2.0f;
		int thisfontsize=10;
		// label width in printer dots, used to pick scale and font size
		float labelwidthdots=thiszmlabel.labelwidth*thiszmprinter.printerdpi/25.4f;
		if(labelwidthdots<=360.0f) {
			thisbarcodescale=2.0f;
			thisfontsize=8;
		}else if (labelwidthdots<=480.0f) {
			thisbarcodescale=3.0f;
			thisfontsize=9;
		}else if (labelwidthdots<=600.0f) {
			thisbarcodescale=4.0f;
			thisfontsize=12;
		}else if (labelwidthdots<=720.0f) {
			thisbarcodescale=4.0f;
			thisfontsize=12;
		}else if (labelwidthdots<=960.0f) {
			thisbarcodescale=5.0f;
			thisfontsize=14;
		}else{
			thisbarcodescale=6.0f;
			thisfontsize=16;
		}

		newBarcodeObject.barcodescale = thisbarcodescale;
		newBarcodeObject.fontsize = thisfontsize;
		newBarcodeObject.code39widthratio = 3;
		newBarcodeObject.pdf417_rows = 0;
		newBarcodeObject.pdf417_columns = 0;
		newBarcodeObject.direction = 0;
		newBarcodeObject.barcodeheight = 10f;
		newBarcodeObject.code39startchar =true;
		newBarcodeObject.errorcorrection = 0;
		newBarcodeObject.textposition = 2;
		newBarcodeObject.textoffset = 0.3f;
		newBarcodeObject.textalign = 2;
		newBarcodeObject.textusetemplate = false;
		newBarcodeObject.texttemplate = "";
		newBarcodeObject.charencoding=1;
		newBarcodeObject.qrversion=0;
		newBarcodeObject.datamatrixShape = 0;
		newBarcodeObject.textfont=getDefaultFontName();
		newBarcodeObject.fontstyle=0;
		newBarcodeObject.blackbackground=false;
		newBarcodeObject.chargap=0.0f;
		newBarcodeObject.charHZoom = 1.0f;
		newBarcodeObject.disallowprint=false;
		newBarcodeObject.disallowdrag=false;
		
		newBarcodeObject.Xposition=newObjectXposition;
		newBarcodeObject.Yposition=newObjectYposition;
		newObjectXposition+=2.0f;
		newObjectYposition+=2.0f;
		if(newObjectXposition>thiszmlabel.labelwidth/2.0f) {
			newObjectXposition=2.0f;
		}
		if (newObjectYposition>thiszmlabel.labelheight/1.5) {
			newObjectYposition=2.0f;
		}
		newBarcodeObject.objectName="barcode-"+String.valueOf(newBarcodeObject.id);
		putinundoStack_clearredo();
		thiszmlabelobjectlist.add(newBarcodeObject);
		comboBox_textfontname.setSelectedIndex(-1);
		comboBox_textfontsize.setSelectedIndex(-1);
		currentLabelObjectList.clear();
		currentLabelObjectList.add(newBarcodeObject);

		labeledited=true;
		repaint();
	}
	/**
	 * Adds a text object with sample data. Font size rises with the label width in dots, up to 20
	 * beyond 1200 dots.
	 */
	private void menu_addtextMouseClicked(MouseEvent e) {
		//add text
		List<ObjectVariable> Variables =new ArrayList<ObjectVariable>();
		ObjectVariable newVariable = new ObjectVariable();
		newVariable.type=0;
		newVariable.id=GetVariableID();
		newVariable.status=0;
		newVariable.sharename="";
		newVariable.sharetimes=0;
		newVariable.data="0123456789";
		newVariable.serialtype=0;
		newVariable.serialstep=1;
		newVariable.fixedlength=0;
		newVariable.serialchars="0123456789";
		newVariable.databasefield=-1;
		newVariable.keyboardprompt="";
		newVariable.datetimetype=0;
		newVariable.datetimeoffset=0;
		Variables.add(newVariable);
		
		ZMLabelobject newTextObject =new ZMLabelobject();
		ObjectsID++;
		newTextObject.id=ObjectsID;
		newTextObject.Variables=Variables;
		newTextObject.datachild_IDs=String.valueOf(newVariable.id);
		newTextObject.direction = 0;
		newTextObject.textfont=getDefaultFontName();
		newTextObject.fontstyle=0;
		int thisfontsize=10;
		// label width in printer dots, used to pick the font size
		float labelwidthdots=thiszmlabel.labelwidth*thiszmprinter.printerdpi/25.4f;
		// These bands go one step further than the barcode bands, with an extra limit at 1200
		// dots.
		if(labelwidthdots<=360.0f) {
			thisfontsize=12;
		}else if (labelwidthdots<=480.0f) {
			thisfontsize=13;
		}else if (labelwidthdots<=600.0f) {
			thisfontsize=14;
		}else if (labelwidthdots<=720.0f) {
			thisfontsize=15;
		}else if (labelwidthdots<=960.0f) {
			thisfontsize=16;
		}else if (labelwidthdots<=1200.0f) {
			thisfontsize=18;
		}else{
			thisfontsize=20;
		}
		newTextObject.fontsize=thisfontsize;
		newTextObject.blackbackground=false;
		newTextObject.textusetemplate = false;
		newTextObject.texttemplate = "";
		newTextObject.chargap=0.0f;
		newTextObject.charHZoom = 1.0f;
		newTextObject.linegapindex=0;
		newTextObject.linegap=0.0f;
		newTextObject.disallowprint=false;
		newTextObject.disallowdrag=false;
		newTextObject.texttype=0;
		newTextObject.texttextalign=0;
		newTextObject.textwidth=50.0f;
		newTextObject.textwidthbeyound=0;
		newTextObject.circularradius=10.0f;
		newTextObject.textradian=360;
		newTextObject.textstartangle=0;
		newTextObject.rewindingdirection=0;
		newTextObject.literaldirection=0;
		newTextObject.Xposition=newObjectXposition;
		newTextObject.Yposition=newObjectYposition;
		newObjectXposition+=2.0f;
		newObjectYposition+=2.0f;
		if(newObjectXposition>thiszmlabel.labelwidth/2.0f) {
			newObjectXposition=2.0f;
		}
		if (newObjectYposition>thiszmlabel.labelheight/1.5) {
			newObjectYposition=2.0f;
		}
		newTextObject.objectName="truetype-"+String.valueOf(newTextObject.id);
		putinundoStack_clearredo();
		thiszmlabelobjectlist.add(newTextObject);
		comboBox_textfontname.setSelectedIndex(-1);
		comboBox_textfontsize.setSelectedIndex(-1);
		currentLabelObjectList.clear();
		currentLabelObjectList.add(newTextObject);

		labeledited=true;
		repaint();
	}
	/**
	 * Adds a horizontal line half the label width long, starting at the next cascade position.
	 */
	private void menu_addlineMouseClicked(MouseEvent e) {
		//add line
		ZMLabelobject LineObject=new ZMLabelobject();
		ObjectsID++;
		LineObject.id=ObjectsID;
		LineObject.lineclass=1;//line
		LineObject.startXposition=newObjectXposition;
		LineObject.startYposition=newObjectYposition;
		LineObject.endXposition=newObjectXposition+thiszmlabel.labelwidth/2.0f;
		// The end Y equals the start Y, which keeps the line horizontal.
		LineObject.endYposition=newObjectYposition;
		LineObject.lineWidth=0.4f;
		LineObject.lineDashStyle=0;
		LineObject.fillRectangle=false;
		newObjectXposition+=2.0f;
		newObjectYposition+=2.0f;
		if(newObjectXposition>thiszmlabel.labelwidth/2.0f) {
			newObjectXposition=2.0f;
		}
		if (newObjectYposition>thiszmlabel.labelheight/1.5) {
			newObjectYposition=2.0f;
		}
		// line width in mm converted to printer dots, rounded
		LineObject.LineWidth=(int)(LineObject.lineWidth*(thiszmprinter.printerdpi/25.4f)+0.5f);
		LineObject.objectName="line-"+LineObject.lineclass+"-"+LineObject.id;
		putinundoStack_clearredo();
		thiszmlabelobjectlist.add(LineObject);
		comboBox_textfontname.setSelectedIndex(-1);
		comboBox_textfontsize.setSelectedIndex(-1);
		currentLabelObjectList.clear();

		currentLabelObjectList.add(LineObject);

		labeledited=true;
		repaint();
	}
	/**
	 * Adds an unfilled rectangle half the label width wide and half the label height tall, at the
	 * next cascade position.
	 */
	private void menu_addline2MouseClicked(MouseEvent e) {
		//add rectangle
		ZMLabelobject LineObject=new ZMLabelobject();
		ObjectsID++;
		LineObject.id=ObjectsID;
		LineObject.lineclass=3;//rectangle
		LineObject.startXposition=newObjectXposition;
		LineObject.startYposition=newObjectYposition;
		LineObject.endXposition=newObjectXposition+thiszmlabel.labelwidth/2.0f;
		LineObject.endYposition=newObjectYposition+thiszmlabel.labelheight/2.0f;
		LineObject.lineWidth=0.4f;
		LineObject.lineDashStyle=0;
		LineObject.fillRectangle=false;
		newObjectXposition+=2.0f;
		newObjectYposition+=2.0f;
		if(newObjectXposition>thiszmlabel.labelwidth/2.0f) {
			newObjectXposition=2.0f;
		}
		if (newObjectYposition>thiszmlabel.labelheight/1.5) {
			newObjectYposition=2.0f;
		}
		// line width in mm converted to printer dots, rounded
		LineObject.LineWidth=(int)(LineObject.lineWidth*(thiszmprinter.printerdpi/25.4f)+0.5f);
		LineObject.objectName="line-"+LineObject.lineclass+"-"+LineObject.id;
		putinundoStack_clearredo();
		thiszmlabelobjectlist.add(LineObject);
		comboBox_textfontname.setSelectedIndex(-1);
		comboBox_textfontsize.setSelectedIndex(-1);
		currentLabelObjectList.clear();
		currentLabelObjectList.add(LineObject);

		labeledited=true;
		repaint();
	}
	




	
	//-----------矩形对象事件---------------------------------
	/****
	* 添加矩形对象事件
	* 
	* **/
	private void menu_addrectMouseClicked(MouseEvent e) {
		ZMLabelobject RectangleObject= new ZMLabelobject();

		// Incremented before use, so the first id is 1.
		ObjectsID++;
		RectangleObject.id=ObjectsID;
		
		RectangleObject.rectangleclass=0;  //0矩形 1圆角矩形
		RectangleObject.cornerRadius=2f;   //圆角半径，单位是毫米
		
		RectangleObject.startXposition=newObjectXposition;
		RectangleObject.startYposition=newObjectYposition;
		// The default rectangle spans half the label's width and height from its start point.
		RectangleObject.endXposition=newObjectXposition+thiszmlabel.labelwidth/2;
		RectangleObject.endYposition=newObjectYposition+thiszmlabel.labelheight/2;
		
		RectangleObject.lineWidth=0.4f;
		RectangleObject.lineDashStyle=0;  //直线类型，0-实心线|1-虚线
		RectangleObject.fillRectangle=false;
		
		// New objects cascade 2 mm right and down each time. X wraps to 2 once it passes half the
		// label width, and Y wraps once it passes height/1.5. Example: with width 60, X runs 2, 4
		// … 30, then 32 exceeds 30 and resets to 2.
		newObjectXposition=newObjectXposition+2f;   //往标签添加行对象时每个对象的位置都自动往右、往下偏移一定的距离
		newObjectYposition=newObjectYposition+2f;   //往标签添加行对象时每个对象的位置都自动往右、往下偏移一定的距离
		if(newObjectXposition>thiszmlabel.labelwidth/2)
		{
			newObjectXposition=2f;
		}
		if(newObjectYposition>thiszmlabel.labelheight/1.5)
		{
			newObjectYposition=2f;
		}

		// Converts the width from millimetres to printer dots and rounds it. Example: 0.4 mm at
		// 203 dpi gives 0.4*203/25.4=3.197, plus 0.5 truncates to 3 dots; at 300 dpi it gives 5.
		RectangleObject.LineWidth=(int)(RectangleObject.lineWidth*(thiszmprinter.printerdpi/25.4f)+0.5f);

		RectangleObject.objectName="rectangle-"+RectangleObject.id;

		//----向undo栈存入对象新增加操作------
		putinundoStack_clearredo();

		
		thiszmlabelobjectlist.add(RectangleObject);
		
		//显示当前对象的文本字体类型
		comboBox_textfontname.setSelectedIndex(-1);
	    comboBox_textfontsize.setSelectedIndex(-1);
	    
	    //当前选中的标签对象
		currentLabelObjectList.clear();
		currentLabelObjectList.add(RectangleObject);
		labeledited=true;
		repaint();
	}
	
	//-----------创建矩形表格对象事件---------------------------------
		/****
		* 按输入的行数和列数创建外框矩形及横向、竖向分割线
		* 
		* **/
		private void menu_addtableMouseClicked(MouseEvent e) {
			
			// Any exception in the whole block is swallowed. If one is thrown after an object is
			// added, the objects added so far stay in the list.
			try
			{
				// If either dialog is cancelled it returns null, and parseInt then throws
				// NumberFormatException, as it does for non-numeric text. The catch below ends the
				// method with nothing added. Both prompts still appear even if the first is
				// cancelled.
				String TableRownum=  JOptionPane.showInputDialog("请输入表格的行数");
				String TableColumnnum=  JOptionPane.showInputDialog("请输入表格的列数");
				int tablerownum=Integer.parseInt(TableRownum);
				int tablecolumnnum=Integer.parseInt(TableColumnnum);
				// Zero or negative counts only reset the mode, and no object is created.
				if(tablerownum>0&&tablecolumnnum>0)
				{
					// The table is inset 2 mm on every side, so its frame runs from 2 to width-2
					// and from 2 to height-2.
					float tablewidth=thiszmlabel.labelwidth-4f;
					float tableheight=thiszmlabel.labelheight-4f;
					float linewidth=0.4f;

					//创建外框大矩形
					ZMLabelobject RectangleObject= new ZMLabelobject();
					ObjectsID++;
					RectangleObject.id=ObjectsID;
					
					RectangleObject.rectangleclass=0;  //0矩形 1圆角矩形
					RectangleObject.cornerRadius=2f;   //圆角半径，单位是毫米
					
					
					RectangleObject.startXposition=2f;
					// This works out to 2, the top inset.
					RectangleObject.startYposition=thiszmlabel.labelheight-(tableheight+2f);
					RectangleObject.endXposition=2f+tablewidth;
					RectangleObject.endYposition=thiszmlabel.labelheight-2f;
					
					RectangleObject.lineWidth=linewidth;
					RectangleObject.lineDashStyle=0;  //直线类型，0-实心线|1-虚线
					RectangleObject.fillRectangle=false;
					
					
					RectangleObject.LineWidth=(int)(linewidth*(thiszmprinter.printerdpi/25.4f)+0.5f);
					RectangleObject.rectangleclass=0;
					// The 2 mm corner radius in dots. At 203 dpi, 2*203/25.4=15.98 rounds to 16.
					RectangleObject.CornerRadius=(int)(2f*(thiszmprinter.printerdpi/25.4f)+0.5f);

					RectangleObject.objectName="rectangle-"+RectangleObject.id;

					
					//----向undo栈存入对象新增加操作------
					putinundoStack_clearredo();

					
					thiszmlabelobjectlist.add(RectangleObject);

					
					//创建横向分割线
					if(tablerownum>1)
					{
						int lineclass=1;
						// n rows need only n-1 dividers, because the frame draws the outer edges.
						for(int ri=0;ri<tablerownum-1;ri++)   //行数减一个表格才分割一次
						{
							//创建行对象
							ZMLabelobject LineObject= new ZMLabelobject();
							ObjectsID++;
							LineObject.id=ObjectsID;
							LineObject.lineclass=lineclass;  //线条样式
							LineObject.startXposition=2f;
							// Row lines sit at equal steps of tableheight/rows, counted from the
							// top edge. Example: label height 40 gives tableheight 36, and 3 rows
							// put the lines at y=14 and y=26, between the frame edges at 2 and 38.
							LineObject.startYposition=thiszmlabel.labelheight-(tableheight/tablerownum*(tablerownum-1-ri)+2f);
							LineObject.endXposition=2f+tablewidth;
							LineObject.endYposition=LineObject.startYposition;
							LineObject.lineWidth=linewidth;
							LineObject.lineDashStyle=0;  //直线类型，0-实心线|1-虚线
							LineObject.fillRectangle=false;
							
							LineObject.lineclass=lineclass;  //线条样式
							LineObject.LineWidth=(int)(linewidth*(thiszmprinter.printerdpi/25.4f)+0.5f);

							LineObject.objectName="line-"+lineclass+"-"+LineObject.id;

							//----向undo栈存入对象新增加操作------
							putinundoStack_clearredo();

							
							thiszmlabelobjectlist.add(LineObject);
						}
						
					}
					
					//创建竖向分割线
					if(tablecolumnnum>1)
					{
						int lineclass=2;
						for(int ci=0;ci<tablecolumnnum-1;ci++)   //列数减一个表格才分割一次
						{
							//创建列对象
							ZMLabelobject LineObject= new ZMLabelobject();
							ObjectsID++;
							LineObject.id=ObjectsID;
							LineObject.lineclass=lineclass;  //线条样式
							// Column lines split tablewidth evenly. Example: label width 60 gives
							// tablewidth 56, and 4 columns put the lines at x=16, 30 and 44.
							LineObject.startXposition=2f+(tablewidth/tablecolumnnum)*(ci+1);
							LineObject.startYposition=thiszmlabel.labelheight-(tableheight+2f);
							LineObject.endXposition=LineObject.startXposition;
							LineObject.endYposition=thiszmlabel.labelheight-2f;
							LineObject.lineWidth=linewidth;
							LineObject.lineDashStyle=0;  //直线类型，0-实心线|1-虚线
							LineObject.fillRectangle=false;
							LineObject.lineclass=lineclass;  //线条样式
							LineObject.LineWidth=(int)(linewidth*(thiszmprinter.printerdpi/25.4f)+0.5f);

							LineObject.objectName="line-"+lineclass+"-"+LineObject.id;

							//----向undo栈存入对象新增加操作------
							putinundoStack_clearredo();

							
							thiszmlabelobjectlist.add(LineObject);
						}
					}
									


					// Clears any half-drawn line points and returns to idle mode, so the next
					// mouse action starts fresh.
					selectpoints.clear();
					labelobjectmodel=0;
					labeledited=true;
					repaint();
				}
				else
				{
					labelobjectmodel=0;
				}
				
				
			}
			catch(Exception e1)
			{
				//输入无效或取消时不创建表格
			}

			
			
		}
	
	//-----------添加图片对象事件---------------------------------
	private void menu_addimageMouseClicked(MouseEvent e) {
		ImagePropertySetting(null);
	}

	//-----------添加RFID对象事件---------------------------------
	private void menu_addrfidMouseClicked(MouseEvent e) {
		//创建RFID对象的数据变量
		List<ObjectVariable> Variables=new ArrayList<ObjectVariable>();
		ObjectVariable newVariable=new ObjectVariable();
		newVariable.type=0;
		newVariable.id=GetVariableID();
		newVariable.status=0;
		newVariable.sharename="";
		newVariable.sharetimes=0;
		newVariable.data="12345678";
		newVariable.serialtype=0;
		newVariable.serialstep=1;
		newVariable.fixedlength=0;
		newVariable.serialchars="0123456789";
		newVariable.databasefield=-1;
		newVariable.keyboardprompt="";
		newVariable.datetimetype=0;
		newVariable.datetimeoffset=0;
		Variables.add(newVariable);

		ZMLabelobject newRFIDObject= new ZMLabelobject();
		ObjectsID++;
		newRFIDObject.id=ObjectsID;
		newRFIDObject.Variables=Variables;
		// Links the object to its single data variable by that variable's id, stored as text.
		newRFIDObject.datachild_IDs=String.valueOf(newVariable.id);
		// The RFID object is fixed at position 0,0 and cannot be dragged.
		newRFIDObject.disallowdrag=true;
		newRFIDObject.RFIDEncodertype=0;
		// The data block and the default passwords below both depend on the RFID working mode.
		// Mode 0 takes the first branch, and any other mode takes the second.
		if(Common.rfidworkingmode==0)
		{
			newRFIDObject.RFIDDatablock=0;
		}
		else
		{
			newRFIDObject.RFIDDatablock=1;
		}
		newRFIDObject.RFIDDatatype=1;
		newRFIDObject.DataAlignment=0;
		newRFIDObject.RFIDTextencoding=0;
		newRFIDObject.RFIDerrortimes=1;
		newRFIDObject.ReadIDOnly=false;
		newRFIDObject.ReadIDOnly_type=0;
		newRFIDObject.ReadIDStringSplit=0;
		newRFIDObject.ReadIDProcess=0;
		newRFIDObject.ReadIDSave2File=false;
		newRFIDObject.ReadIDSave2File_path="";
		newRFIDObject.ReadIDSave2FileFormat="FILENAME,PRINTSERIALNUM,DATAREAD,DATETIME";
		newRFIDObject.ReadIDTimeout=3000;
		newRFIDObject.ReadIDOnly_failuePrint=false;
		newRFIDObject.ReadIDRepeatedlyReport=true;
		newRFIDObject.RFIDepccontrol=0;
		newRFIDObject.RFIDusercontrol=0;
		newRFIDObject.RFIDtidcontrol=0;
		newRFIDObject.RFIDaccesspwdcontrol=0;
		newRFIDObject.RFIDkillpwdcontrol=0;
		//不同工作模式下的默认密码不同
		if(Common.rfidworkingmode==0)
		{
			newRFIDObject.RFIDaccessnewpwd="12345678";
			newRFIDObject.RFIDaccessoldpwd="12345678";
			newRFIDObject.usekillpwd=false;
			newRFIDObject.RFIDkillpwd="12345678";
		}
		else
		{
			newRFIDObject.RFIDaccessnewpwd="00000000";
			newRFIDObject.RFIDaccessoldpwd="00000000";
			newRFIDObject.usekillpwd=false;
			newRFIDObject.RFIDkillpwd="00000000";
		}
		newRFIDObject.Xposition=0f;
		newRFIDObject.Yposition=0f;
		newRFIDObject.objectName="rfiduhf-"+String.valueOf(newRFIDObject.id);

		//----向undo栈存入对象新增加操作------
		putinundoStack_clearredo();

		thiszmlabelobjectlist.add(newRFIDObject);

		//显示当前对象的文本字体类型
		comboBox_textfontname.setSelectedIndex(-1);
		comboBox_textfontsize.setSelectedIndex(-1);

		//当前选中的标签对象
		currentLabelObjectList.clear();
		currentLabelObjectList.add(newRFIDObject);
		labeledited=true;
		labelpanel.repaint();
	}
	
	/***********菜单事件*****************************************************************************************************************************************************************************************************************************************/
	
	//菜单-退出程序事件
	private void menuItem_ExitActionPerformed(ActionEvent e) {
		closeApplication();
	}
		
	//单击“打开”菜单
	private void menuItem_openActionPerformed(ActionEvent e) {
		openlabel(null);
	}
			
	//新标签事件
	private void menuItem_newActionPerformed(ActionEvent e) {
		newlabel();			
	}
	//保存标签-事件
	private void menuItem_saveActionPerformed(ActionEvent e) {
		savelabel();
		
	}
	//保存标签文件为...事件
	private void menuItem_saveasActionPerformed(ActionEvent e) {
		saveaslabel();
		
	}
	//打印标签-事件
	private void menuItem_printActionPerformed(ActionEvent e) {
		printlabel();
	}
	//标签设置-事件
	private void menuItem_labelsetupActionPerformed(ActionEvent e) {

		labelsetup(false);
		
	}
	//撤销事件
	private void menuItem_undoActionPerformed(ActionEvent e) {
			
		Undo();
				
	}
	//重做事件
	private void menuItem_redoActionPerformed(ActionEvent e) {
		Redo();
		
	}

	//剪切事件
	private void menuItem_cutActionPerformed(ActionEvent e) {
		
		cutObjectList();
				
	}
	//复制事件
	private void menuItem_copyActionPerformed(ActionEvent e) {
		copyObjectList(); 
		
	}
	//粘帖事件
	private void menuItem_pasteActionPerformed(ActionEvent e) {
		pasteObjectList();  
		
	}
	
	//全选事件
	private void menuItem_selectallActionPerformed(ActionEvent e) {
		selectAllObject();
	}
	
	//删除事件
	private void menuItem_delActionPerformed(ActionEvent e) {
		
		deleteObject();
				
	}

	//窗口自适应
	private void menuItem_selfadaptActionPerformed(ActionEvent e) {
		SetLabelsize(0);	
	}
	//放大
	private void menuItem_enlargeActionPerformed(ActionEvent e) {
		
		SetLabelsize(1);
				
	}
	//缩小
	private void menuItem_shrinkActionPerformed(ActionEvent e) {
		SetLabelsize(-1);
				
	}
	
	//添加一维码
	private void menuItem_addoneDActionPerformed(ActionEvent e) {
		menu_addoneDMouseClicked(null);
				
	}
	//添加二维码
	private void menuItem_addtwoDActionPerformed(ActionEvent e) {
		menu_addtwoDMouseClicked(null);
		
	}
	//添加文本对象
	private void menuItem_addtextActionPerformed(ActionEvent e) {		
		menu_addtextMouseClicked(null);
	}
	//添加线对象
	private void menuItem_addlineActionPerformed(ActionEvent e) {		
		menu_addlineMouseClicked(null);
		
	}
	//添加折线对象
	private void menuItem_addline2ActionPerformed(ActionEvent e) {
		menu_addline2MouseClicked(null);
		
	}
	//添加矩形对象
	private void menuItem_addrectActionPerformed(ActionEvent e) {
		// The add handlers never read their event argument, so passing null is accepted.
		menu_addrectMouseClicked(null);
	}
	
	//添加表格对象
	private void menuItem_addtableActionPerformed(ActionEvent e) {
		menu_addtableMouseClicked(null);
		
	}
	//添加图片对象
	private void menuItem_addimageActionPerformed(ActionEvent e) {
		menu_addimageMouseClicked(null);
	}
	//添加RFID对象
	private void menuItem_addrfidActionPerformed(ActionEvent e) {
		menu_addrfidMouseClicked(null);
	}

	//数据库设置
	private void menuItem_database_setupActionPerformed(ActionEvent e) {
		SetDataBase();
		repaint();// 刷新状态行和记录按钮
	}
	//标签设置
	private void menuItem_labelsetup2ActionPerformed(ActionEvent e) {
		labelsetup(false);
	}
	//打印设置
	private void menuItem_settingprinterActionPerformed(ActionEvent e) {
		
		// A new dialog is made only if none exists or the last one is hidden, so a visible dialog
		// is never duplicated. It is handed the same printer object, so settings it writes change
		// thiszmprinter itself.
		if(mysettingprinterDialog==null||mysettingprinterDialog.isVisible()==false)
		{
			mysettingprinterDialog=new SettingPrinterForm(this);
			mysettingprinterDialog.thiszmprinter=thiszmprinter;
			mysettingprinterDialog.setVisible(true);
		}
		
	}
	//关于...菜单-事件
	private void menuItem_aboutActionPerformed(ActionEvent e) {
		String softmsg="LabelSoft Ver:"+Common.softwareversion+" 是一款银河麒麟、统信UOS、中科方德等国产操作系统下的条码标签编辑、打印软件。\n\n它的主要功能是进行条形码标签的设计和打印，可方便快速的生成各种标签模板，支持RFID读写及多种常用的一、二维条码，支持序列号、数据库等功能。" ;
		// Only the product name in the message changes with the RFID mode. Mode 1 and mode 2 get
		// their own labels, and any other mode keeps the default text.
		if(Common.rfidworkingmode==1)
		{
			softmsg="LabelSoft(GBGM) Ver:"+Common.softwareversion+" 是一款银河麒麟、统信UOS、中科方德等国产操作系统下的条码标签编辑、打印软件。\n\n它的主要功能是进行条形码标签的设计和打印，可方便快速的生成各种标签模板，支持RFID读写及多种常用的一、二维条码，支持序列号、数据库等功能。";

		}
		else if(Common.rfidworkingmode==2)
		{
			softmsg="LabelSoft(GJB) Ver:"+Common.softwareversion+" 是一款银河麒麟、统信UOS、中科方德等国产操作系统下的条码标签编辑、打印软件。\n\n它的主要功能是进行条形码标签的设计和打印，可方便快速的生成各种标签模板，支持RFID读写及多种常用的一、二维条码，支持序列号、数据库等功能。";

		}
		JOptionPane.showMessageDialog(this, softmsg, "关于软件 ",JOptionPane.INFORMATION_MESSAGE);
	}

	
	private class mylabelform extends JPanel{//标签画图面板
		@Override
		public void paint(Graphics g){//“标签打印面板”重绘
	        super.paint(g);
	        // Converts millimetres to printer dots, rounded to nearest. Example: 50 mm at 203 DPI
	        // gives 50*203/25.4 = 399.6, so 400 dots.
	        int labelwidthdots=(int) (thiszmlabel.labelwidth*thiszmprinter.printerdpi/25.4f+0.5f),labelheightdots=(int)(thiszmlabel.labelheight*thiszmprinter.printerdpi/25.4f+0.5f);
	        // Only 85% of the panel is used, which leaves a margin around the label.
	        float labelwidthallowdots=labelpanelwidth*0.85f,labelheightallowdots=labelpanelheight*0.85f;
	        if (scalevalue==0){
	        		// The axis whose aspect is relatively longer limits the fit. Example: an
	        		// allowed area of 850x425 (ratio 2.0) and a 400x300-dot label (1.33) give
	        		// scale = 425/300 ≈ 1.42, so the height fills the area.
	        		float formscale=labelwidthallowdots/labelheightallowdots,labelscale=1.0f*labelwidthdots/labelheightdots;
	        		if (formscale>labelscale){
	        			scale=labelheightallowdots/labelheightdots;
	        		}else{
	        			scale=labelwidthallowdots/labelwidthdots;
	        		}
	        		// The edge that overflows more is set to exactly its allowed size, and the
	        		// other edge is scaled by the same factor.
	        		if (labelwidthdots/labelwidthallowdots>labelheightdots/labelheightallowdots){
	        			labelwidthdots=(int)(labelwidthallowdots+0.5f);labelheightdots=(int)(labelheightdots*scale+0.5f);
	        		}else{
	        			labelwidthdots=(int)(labelwidthdots*scale+0.5f);labelheightdots=(int)(labelheightallowdots+0.5f);
	        		}
	        }else{
	        		scale=scalevalue/100.0f;
	        		labelwidthdots=(int)(labelwidthdots*scale+0.5f);labelheightdots=(int)(labelheightdots*scale+0.5f);
	        }

	        labeldesignBound=new Rectangle(0,0, labelwidthdots, labelheightdots);
	        // Centres the label in the panel. These offsets go negative when a fixed zoom makes
	        // the label larger than the panel.
	        labelstartx=(labelpanelwidth-labeldesignBound.width)/2;
	        labelstarty=(labelpanelheight-labeldesignBound.height)/2;
	        g.setColor(Color.white);
	        if (thiszmlabel.labelshape==0) {//圆角矩形标签
	        	int minedge=labeldesignBound.width>labeldesignBound.height?labeldesignBound.height:labeldesignBound.width;
	        	int cornerRadius=3;//圆角弧度
	        	if (minedge<10) {
	        		cornerRadius=4;
	        		} else if (minedge<50) {
	        			cornerRadius=5;
	        		} else if (minedge<100) {
	        			cornerRadius=6;
	        		} else if (minedge<150) {
	        			cornerRadius=7;
	        		} else if (minedge<200) {
	        			cornerRadius=8;
	        		} else if (minedge<300) {
	        			cornerRadius=10;
	        		} else {
	        			cornerRadius=12;
	        		}
	        		// The corner radius steps up with the displayed short edge and is then
	        		// multiplied by scale again. Example: minedge 120 gives 7, and at scale 1.5
	        		// the arc is (int)(10.5+0.5) = 11.
	        		g.fillRoundRect(labelstartx, labelstarty, labeldesignBound.width, labeldesignBound.height, (int) (cornerRadius*scale+0.5f),(int) (cornerRadius*scale+0.5f));//带圆角矩形
	        } else if (thiszmlabel.labelshape==1) {
	            g.fillRect(labelstartx, labelstarty, labeldesignBound.width, labeldesignBound.height);
	        } else {
	        		g.fillOval(labelstartx, labelstarty, labeldesignBound.width, labeldesignBound.height);
	        }
	        if (thiszmlabelobjectlist.size()>0){//是否存在标签对象
	        		// Objects are drawn relative to the label's top-left corner. The translation
	        		// is undone afterwards so later drawing with g is not shifted.
	        		g.translate(labelstartx, labelstarty);
	 	        	drawLabelImage(g,thiszmprinter,thiszmlabel,thiszmlabelobjectlist,scale);
	 	        	g.translate(-labelstartx, -labelstarty);
	        }
	        //状态行显示内容
	        String labelmsg="打印机："+thiszmprinter.printername+"，分辨率："+thiszmprinter.printerdpi+" DPI，标签尺寸："+thiszmlabel.labelwidth+"mm X "+ thiszmlabel.labelheight+"mm 标签缩放："+(int)(scale*100+0.5f)+"%，数据库：";
	        if (maintabelmodel.getColumnCount()>0){
	        		labelmsg+="记录:"+currentDatabaseRecordIndex+"/"+maintabelmodel.getRowCount();
	        } else {
	        		labelmsg+="无";
	        }
	        // The status line is rebuilt on every repaint.
	        statuslabel.setText(labelmsg);//改变label标签内容
		}	
	}
	
	private void labelpanelmousePressed(MouseEvent e) {//标签面板鼠标按下
		ZMLabelobject CurrentLabelObject=GetNear(thiszmlabelobjectlist,e.getX(),e.getY());
		if (CurrentLabelObject!=null) {//在对象焦点处按下
			// A plain click on an already selected object keeps the whole selection. A plain click
			// on any other object replaces the selection.
			if (!e.isControlDown()&&!e.isShiftDown()) {
				if (!currentLabelObjectList.contains(CurrentLabelObject)) {
                    comboBox_textfontname.setSelectedIndex(-1);
                    comboBox_textfontsize.setSelectedIndex(-1);
					currentLabelObjectList.clear();
					currentLabelObjectList.add(CurrentLabelObject);
				}
			} else if (currentLabelObjectList.contains(CurrentLabelObject) && e.isShiftDown()) {
					currentLabelObjectList.remove(CurrentLabelObject);
			} else if (!currentLabelObjectList.contains(CurrentLabelObject)) {
					currentLabelObjectList.add(CurrentLabelObject);
			}
			// The undo state is pushed on every press on an object, before any edit is made.
			objectChanged=false;
			putinundoStack();
			CurrentLabelObjectBound=CurrentLabelObject.GetBound();
			StartPoint=e.getPoint();
			// Branches match substrings of objectName in this order, so a name containing several
			// keywords takes the first match.
			if (CurrentLabelObject.objectName.indexOf("barcode")!=-1) {
				barcodeHeight_source=CurrentLabelObject.barcodeheight;
				barcodeScale_source=CurrentLabelObject.barcodescale;
				textbold=CurrentLabelObject.fontstyle==1||CurrentLabelObject.fontstyle==3;
				textitalic=CurrentLabelObject.fontstyle==2||CurrentLabelObject.fontstyle==3;
				textblackback=CurrentLabelObject.blackbackground;
			}else if (CurrentLabelObject.objectName.indexOf("truetype")!=-1) {
				textFontsize_source=CurrentLabelObject.fontsize;
				textcharHZoom_source=CurrentLabelObject.charHZoom;
				textwidth_source=CurrentLabelObject.textwidth;
				Xposition_source=CurrentLabelObject.Xposition;
				Yposition_source=CurrentLabelObject.Yposition;
				circularradius_source=CurrentLabelObject.circularradius;
				textbold=CurrentLabelObject.fontstyle==1||CurrentLabelObject.fontstyle==3;
				textitalic=CurrentLabelObject.fontstyle==2||CurrentLabelObject.fontstyle==3;
				textblackback=CurrentLabelObject.blackbackground;
			}else if (CurrentLabelObject.objectName.indexOf("line")!=-1) {
				startXposition_source=CurrentLabelObject.startXposition;
				startYposition_source=CurrentLabelObject.startYposition;
				endXposition_source=CurrentLabelObject.endXposition;
				endYposition_source=CurrentLabelObject.endYposition;
			}else if (CurrentLabelObject.objectName.indexOf("rectangle")!=-1) {
				startXposition_source=CurrentLabelObject.startXposition;
				startYposition_source=CurrentLabelObject.startYposition;
				endXposition_source=CurrentLabelObject.endXposition;
				endYposition_source=CurrentLabelObject.endYposition;
			}else if (CurrentLabelObject.objectName.indexOf("image")!=-1) {
	              // A non-positive per-axis scale falls back to the uniform scale.
	              imagehScale_source=CurrentLabelObject.hscale>0?CurrentLabelObject.hscale:CurrentLabelObject.scale;
	              imagevScale_source=CurrentLabelObject.vscale>0?CurrentLabelObject.vscale:CurrentLabelObject.scale;
	              imageWidth_source=CurrentLabelObjectBound.width;
	              imageHeight_source=CurrentLabelObjectBound.height;
			}
		} else if (e.getButton()==MouseEvent.BUTTON1) {
			if (!e.isControlDown()&&!e.isShiftDown()) {
                comboBox_textfontname.setSelectedIndex(-1);
                comboBox_textfontsize.setSelectedIndex(-1);
                currentLabelObjectList.clear();
			}
			CurrentPoint=e.getPoint();
			selectpoints.clear();
			selectpoints.add(e.getPoint());
		} else if (e.getButton()==MouseEvent.BUTTON3) {
            comboBox_textfontname.setSelectedIndex(-1);
            comboBox_textfontsize.setSelectedIndex(-1);
            currentLabelObjectList.clear();
			labelobjectmodel=0;
		}
		labelpanel.repaint();
		labelpanel.requestFocus();
	}
	


    private void labelpanelmouseReleased(MouseEvent e) {
        if (e.getButton() == MouseEvent.BUTTON3) {
            JPopupMenu menu = new JPopupMenu();

            JMenuItem mCut = new JMenuItem("剪切");
            mCut.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    if (currentLabelObjectList.size() > 0) {
                        cutObjectList();
                    }
                }
            });
            menu.add(mCut);

            JMenuItem mCopy = new JMenuItem("复制");
            mCopy.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    if (currentLabelObjectList.size() > 0) {
                        copyObjectList();
                    }
                }
            });
            menu.add(mCopy);

            JMenuItem mPaste = new JMenuItem("粘贴");
            mPaste.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    pasteObjectList();
                }
            });
            menu.add(mPaste);

            JMenuItem mDel = new JMenuItem("删除");
            mDel.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    if (currentLabelObjectList.size() > 0) {
                        deleteObject();
                    }
                }
            });
            menu.add(mDel);

            JMenuItem mAll = new JMenuItem("全选");
            mAll.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    selectAllObject();
                }
            });
            menu.add(mAll);

            // This entry has no listener, so choosing it does nothing.
            JMenuItem mSperator1 = new JMenuItem("------------------");
            menu.add(mSperator1);

            JMenuItem mMoveTop = new JMenuItem("移到最前");
            mMoveTop.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // Ordering commands act only when exactly one object is selected.
                    if (currentLabelObjectList.size() != 1) {
                        return;
                    }
                    ZMLabelobject selectedobject = currentLabelObjectList.get(0);
                    //移到列表末尾，最后绘制即显示在最前
                    int objectindex = -1;
                    for (int i = 0; i < thiszmlabelobjectlist.size(); i++) {
                        // Compares references, not equals, so only the exact selected instance is
                        // moved.
                        if (selectedobject == thiszmlabelobjectlist.get(i)) {
                            objectindex = i;
                            break;
                        }
                    }
                    if (objectindex > -1) {
                        // The snapshot is taken before the list is reordered, so undo restores the
                        // previous drawing order.
                        putinundoStack_clearredo();

                        // Drawing follows list order, so the last element is painted on top.
                        thiszmlabelobjectlist.remove(selectedobject);
                        thiszmlabelobjectlist.add(selectedobject);
                        labeledited = true;
                        labelpanel.repaint();
                    }
                }
            });
            menu.add(mMoveTop);

            JMenuItem mMoveUp = new JMenuItem("前移");
            mMoveUp.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    if (currentLabelObjectList.size() != 1) {
                        return;
                    }
                    ZMLabelobject selectedobject = currentLabelObjectList.get(0);
                    //往上移动一个对象
                    int objectindex = -1;
                    for (int i = 0; i < thiszmlabelobjectlist.size(); i++) {
                        if (selectedobject == thiszmlabelobjectlist.get(i)) {
                            objectindex = i;
                            break;
                        }
                    }
                    // The last element is already drawn last, so no change is made and no undo
                    // entry is pushed.
                    if (objectindex < thiszmlabelobjectlist.size() - 1) {
                        putinundoStack_clearredo();

                        thiszmlabelobjectlist.remove(selectedobject);
                        // Removing first shifts the next element down to objectindex, so inserting
                        // at objectindex + 1 swaps the pair. For example, moving A in [A,B,C]
                        // gives [B,A,C].
                        thiszmlabelobjectlist.add(objectindex + 1, selectedobject);
                        labeledited = true;
                        labelpanel.repaint();
                    }
                }
            });
            menu.add(mMoveUp);

            JMenuItem mMoveDown = new JMenuItem("后移");
            mMoveDown.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    if (currentLabelObjectList.size() != 1) {
                        return;
                    }
                    ZMLabelobject selectedobject = currentLabelObjectList.get(0);
                    //往下移动一个对象
                    int objectindex = -1;
                    for (int i = 0; i < thiszmlabelobjectlist.size(); i++) {
                        if (selectedobject == thiszmlabelobjectlist.get(i)) {
                            objectindex = i;
                            break;
                        }
                    }
                    // Index 0 is already drawn first, so nothing moves there. A not-found index of
                    // -1 is also excluded.
                    if (objectindex > 0) {
                        putinundoStack_clearredo();

                        thiszmlabelobjectlist.remove(selectedobject);
                        // After removal, inserting at objectindex - 1 swaps with the previous
                        // element. For example, moving C in [A,B,C] gives [A,C,B].
                        thiszmlabelobjectlist.add(objectindex - 1, selectedobject);
                        labeledited = true;
                        labelpanel.repaint();
                    }
                }
            });
            menu.add(mMoveDown);

            JMenuItem mMoveBottom = new JMenuItem("移到最后");
            mMoveBottom.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    if (currentLabelObjectList.size() != 1) {
                        return;
                    }
                    ZMLabelobject selectedobject = currentLabelObjectList.get(0);
                    //移到列表开头，最先绘制即显示在最后
                    int objectindex = -1;
                    for (int i = 0; i < thiszmlabelobjectlist.size(); i++) {
                        if (selectedobject == thiszmlabelobjectlist.get(i)) {
                            objectindex = i;
                            break;
                        }
                    }
                    if (objectindex > -1) {
                        putinundoStack_clearredo();

                        thiszmlabelobjectlist.remove(selectedobject);
                        // Index 0 is painted first, so the object ends up beneath all others.
                        thiszmlabelobjectlist.add(0, selectedobject);
                        labeledited = true;
                        labelpanel.repaint();
                    }
                }
            });
            menu.add(mMoveBottom);

            JMenuItem mSperator2 = new JMenuItem("------------------");
            menu.add(mSperator2);

            JMenuItem mProperty = new JMenuItem("属性");
            mProperty.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    processobjectproperty();
                }
            });
            menu.add(mProperty);

            JMenuItem mSperator3 = new JMenuItem("------------------");
            menu.add(mSperator3);

            JMenuItem mLabelsetup = new JMenuItem("标签格式设置");
            mLabelsetup.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    labelsetup(false);
                }
            });
            menu.add(mLabelsetup);

            // The menu is rebuilt on every right-button release and shown at the pointer.
            menu.show(e.getComponent(), e.getX(), e.getY());
        } else if (e.getButton() == MouseEvent.BUTTON1) {
            if (currentLabelObjectList.size() == 0) {
                // The box is only evaluated when exactly one corner is already held. This release
                // supplies the second corner.
                if (selectpoints.size() == 1) {
                    selectpoints.add(CurrentPoint);
                    int left = selectpoints.get(0).x < selectpoints.get(1).x ? selectpoints.get(0).x : selectpoints.get(1).x;
                    int top = selectpoints.get(0).y < selectpoints.get(1).y ? selectpoints.get(0).y : selectpoints.get(1).y;
                    int right = selectpoints.get(0).x < selectpoints.get(1).x ? selectpoints.get(1).x : selectpoints.get(0).x;
                    int bottom = selectpoints.get(0).y < selectpoints.get(1).y ? selectpoints.get(1).y : selectpoints.get(0).y;
                    // Builds the box from the two corners whatever the drag direction. The +1
                    // keeps both corner pixels inside, so a click without a drag still gives a 1x1
                    // box.
                    Rectangle selectedBound = new Rectangle(left, top, right - left + 1, bottom - top + 1);
                    for (ZMLabelobject CurrentLabelObject : thiszmlabelobjectlist) {
                        if (CurrentLabelObject.objectName.indexOf("line") != -1) {
                            // Converts millimetres to panel pixels as mm * printerdpi / 25.4 *
                            // scale, plus the design-area origin and label offset. For example, 10
                            // mm at 203 dpi and scale 1.0 gives about 79.9 px, which rounds to 80.
                            float startPointX = labeldesignBound.x + CurrentLabelObject.startXposition * thiszmprinter.printerdpi / 25.4f * scale + labelstartx;
                            float startPointY = labeldesignBound.y + CurrentLabelObject.startYposition * thiszmprinter.printerdpi / 25.4f * scale + labelstarty;
                            float endPointX = labeldesignBound.x + CurrentLabelObject.endXposition * thiszmprinter.printerdpi / 25.4f * scale + labelstartx;
                            float endPointY = labeldesignBound.y + CurrentLabelObject.endYposition * thiszmprinter.printerdpi / 25.4f * scale + labelstarty;
                            // Adding 0.5 before the int cast rounds to the nearest pixel for
                            // non-negative coordinates.
                            Point startPoint = new Point((int) (startPointX + 0.5f), (int) (startPointY + 0.5f));
                            Point endPoint = new Point((int) (endPointX + 0.5f), (int) (endPointY + 0.5f));
                            // A line is picked up when either endpoint lies in the box. Any object
                            // whose name contains "line" anywhere is tested this way.
                            if ((selectedBound.contains(startPoint) || selectedBound.contains(endPoint))) {
                                // Prevents duplicates when the same object is already selected.
                                if (!currentLabelObjectList.contains(CurrentLabelObject)) {
                                    currentLabelObjectList.add(CurrentLabelObject);
                                }
                            }
                        } else {
                            Rectangle thisLabelObjectBound = CurrentLabelObject.GetBound();
                            // GetBound values are shifted by the same label offset that the line
                            // branch adds, so both tests use one coordinate space.
                            Point p1 = new Point(thisLabelObjectBound.x + labelstartx, thisLabelObjectBound.y + labelstarty);
                            Point p2 = new Point(thisLabelObjectBound.x + thisLabelObjectBound.width + labelstartx, thisLabelObjectBound.y + labelstarty);
                            Point p3 = new Point(thisLabelObjectBound.x + thisLabelObjectBound.width + labelstartx, thisLabelObjectBound.y + thisLabelObjectBound.height + labelstarty);
                            Point p4 = new Point(thisLabelObjectBound.x + labelstartx, thisLabelObjectBound.y + thisLabelObjectBound.height + labelstarty);
                            Point p5 = new Point(thisLabelObjectBound.x + thisLabelObjectBound.width / 2 + labelstartx, thisLabelObjectBound.y + labelstarty);
                            Point p6 = new Point(thisLabelObjectBound.x + thisLabelObjectBound.width + labelstartx, thisLabelObjectBound.y + thisLabelObjectBound.height / 2 + labelstarty);
                            Point p7 = new Point(thisLabelObjectBound.x + thisLabelObjectBound.width / 2 + labelstartx, thisLabelObjectBound.y + thisLabelObjectBound.height + labelstarty);
                            Point p8 = new Point(thisLabelObjectBound.x + labelstartx, thisLabelObjectBound.y + thisLabelObjectBound.height / 2 + labelstarty);
                            // An object is selected when any of its four corners or four edge
                            // midpoints falls in the box. An object that fully encloses a small
                            // box without any of these points inside is not selected.
                            if (selectedBound.contains(p1) || selectedBound.contains(p2) || selectedBound.contains(p3) || selectedBound.contains(p4) || selectedBound.contains(p5) || selectedBound.contains(p6) || selectedBound.contains(p7) || selectedBound.contains(p8)) {
                                if (!currentLabelObjectList.contains(CurrentLabelObject)) {
                                    currentLabelObjectList.add(CurrentLabelObject);
                                }
                            }
                        }
                    }
                    // Cleared only after a box has been evaluated, so the next drag starts from a
                    // new first corner.
                    selectpoints.clear();
                }
                labelpanel.repaint();
            } else { //有对象选中，判断是否移动
                try {
                    // When nothing changed, the most recent undo entry is dropped so it does not
                    // become an empty step. Otherwise the edit is recorded, and redo history is
                    // cleared because it no longer follows from the current state.
                    if (!objectChanged) {
                        if (undoStack.size() > 0) {
                            undoStack.pop();
                        }
                    } else {
                        labeledited = true;
                        redoStack.clear();
                    }
                } catch (Exception exp) {
                }
            }
        }
        // The whole frame is repainted only after an edit has been marked.
        if (labeledited) {
            repaint();
        }
    }

    private void labelpanelmouseClicked(MouseEvent e) {
        if (e.getClickCount() == 2) {
            // Double-clicking opens the same property dialog as the context-menu entry.
            processobjectproperty();
        }
    }

    private void processobjectproperty() {
        if (currentLabelObjectList.size() > 0) {
            ZMLabelobject currentObject = currentLabelObjectList.get(0);
            // Only the first selected object is edited. The dialog is chosen by name prefix, and
            // names matching no prefix open nothing.
            if (currentObject.objectName.startsWith("truetype")) {
                TextPropertySetting(currentObject);
            } else if (currentObject.objectName.startsWith("barcode")) {
                BarcodePropertySetting(currentObject);
            } else if (currentObject.objectName.startsWith("line") || currentObject.objectName.startsWith("rectangle")) {
                LinePropertySetting(currentObject);
            } else if (currentObject.objectName.startsWith("image")) {
                ImagePropertySetting(currentObject);
            } else if (currentObject.objectName.startsWith("rfid")) {
                RFIDPropertySetting(currentObject);
            }
        }
    }

    /**
     * Applies one mouse-drag event. In the move mode it moves the selection; otherwise it reshapes the
     * single selected object by the handle in PointNo. It then marks the label edited and
     * repaints.
     */
    private void labelpanelMouseDragged(MouseEvent e) {
        // With nothing selected, only CurrentPoint is recorded.
        if (currentLabelObjectList.size() > 0) {
            //如果有鼠标可以选择的对象                       
            int MouseOffsetX = (e.getX() - StartPoint.x);                   //鼠标X方向偏差                             
            int MouseOffsetY = (e.getY() - StartPoint.y);                   //鼠标Y方向偏差
            // Moves of 2 px or less on both axes are ignored, so a click with slight jitter
            // neither changes an object nor marks the label edited. The repaint still runs.
            if (Math.abs(MouseOffsetX) > 2 || Math.abs(MouseOffsetY) > 2) {
                //本次操作同上次操作超过一定的距离，说明要改变当前对象

                if (curstyle == Cursor.MOVE_CURSOR) {

                    //如果是鼠标拖动方式，则要拖到当前所拖动的点位置

                    for (ZMLabelobject CurrentLabelObject : currentLabelObjectList) {
                        // Objects flagged disallowdrag stay put while the rest of the selection
                        // moves.
                        if (!CurrentLabelObject.disallowdrag) {
                            //可以进行拖动
                            int OffsetX = (e.getX() - StartPoint.x);                   //鼠标X方向偏差                             
                            int OffsetY = (e.getY() - StartPoint.y);                   //鼠标Y方向偏差
                            // Pixel offset to millimetres, rounded to hundredths by formatting and
                            // parsing back. With a 750 px area for a 60 mm label, 15 px gives 1.20
                            // mm.
                            float Xoffsetmm = Float.parseFloat(String.format(Locale.ROOT, "%.2f", (float) OffsetX / labeldesignBound.width * thiszmlabel.labelwidth));
                            float Yoffsetmm = Float.parseFloat(String.format(Locale.ROOT, "%.2f", (float) OffsetY / labeldesignBound.height * thiszmlabel.labelheight));
                            //按比例换算为毫米单位下像素
                            CurrentLabelObject.Xposition = CurrentLabelObject.Xposition + Xoffsetmm;
                            CurrentLabelObject.Yposition = CurrentLabelObject.Yposition + Yoffsetmm;
                            // Start and end points move by the same amount as Xposition and
                            // Yposition, so lines and boxes keep their shape.
                            CurrentLabelObject.startXposition = CurrentLabelObject.startXposition + Xoffsetmm;
                            CurrentLabelObject.startYposition = CurrentLabelObject.startYposition + Yoffsetmm;
                            CurrentLabelObject.endXposition = CurrentLabelObject.endXposition + Xoffsetmm;
                            CurrentLabelObject.endYposition = CurrentLabelObject.endYposition + Yoffsetmm;
                        }
                    }
                    // Taking this point as the next origin means each event moves objects only by
                    // the distance since the previous event. Without it, the whole distance since
                    // the press would be added again on every event and objects would race ahead
                    // of the mouse.
                    StartPoint = e.getPoint();
                } else if (currentLabelObjectList.size() == 1) {

                    //如果不是鼠标拖动方式，则要拉伸当前所拉伸的点位置

                    ZMLabelobject CurrentLabelObject = currentLabelObjectList.get(0);
                    //计算当前位置对应的毫米位置
                    if (CurrentLabelObject.objectName.indexOf("line") != -1) {
                        //当前对象是直线
                        int thisPointX = 0, thisPointY = 0;
                        // lineclass 2 keeps X at the line's StartPoint and lets only Y follow the
                        // mouse. lineclass 1 keeps Y fixed, and any other value lets both follow.
                        if (CurrentLabelObject.lineclass == 2) {
                            //水平线
                            thisPointX = CurrentLabelObject.StartPoint.x;
                            // Mouse coordinates are taken relative to labelstartx and labelstarty,
                            // the same space as the line's points.
                            thisPointY = (e.getY() - labelstarty);
                        } else if (CurrentLabelObject.lineclass == 1) {
                            //垂直线
                            thisPointX = (e.getX() - labelstartx);
                            thisPointY = CurrentLabelObject.StartPoint.y;
                        } else {
                            //角度线（或点）
                            thisPointX = (e.getX() - labelstartx);
                            thisPointY = (e.getY() - labelstarty);
                        }
                        Point thisPoint = new Point(thisPointX, thisPointY);
                        // The millimetre fields below are derived from StartPoint and EndPoint
                        // after this call, so they reflect whatever it stored. Reading them before
                        // the call would write the previous positions.
                        CurrentLabelObject.SetLinePoint(PointNo, thisPoint);

                        //按比例换算为内部坐标点
                        CurrentLabelObject.startXposition = Float.parseFloat(String.format(Locale.ROOT, "%.2f", (float) (CurrentLabelObject.StartPoint.x - labeldesignBound.x) / labeldesignBound.width * thiszmlabel.labelwidth));
                        CurrentLabelObject.startYposition = Float.parseFloat(String.format(Locale.ROOT, "%.2f", (float) (CurrentLabelObject.StartPoint.y - labeldesignBound.y) / labeldesignBound.height * thiszmlabel.labelheight));
                        CurrentLabelObject.endXposition = Float.parseFloat(String.format(Locale.ROOT, "%.2f", (float) (CurrentLabelObject.EndPoint.x - labeldesignBound.x) / labeldesignBound.width * thiszmlabel.labelwidth));
                        CurrentLabelObject.endYposition = Float.parseFloat(String.format(Locale.ROOT, "%.2f", (float) (CurrentLabelObject.EndPoint.y - labeldesignBound.y) / labeldesignBound.height * thiszmlabel.labelheight));
                    } else if (CurrentLabelObject.objectName.indexOf("rectangle") != -1) {

                        // These are totals since StartPoint, added to the _source edges. Left and
                        // top edges are instead set from the absolute mouse position.
                        int Xoffset = (e.getX() - StartPoint.x);                   //鼠标X方向偏差                             
                        int Yoffset = (e.getY() - StartPoint.y);                   //鼠标Y方向偏差

                        //方框
                        if (PointNo == 1) {
                            //方框左上角点
                            //判断该点坐标是否落入右下角点坐标规定的范围内
                            if (e.getX() - labelstartx > labeldesignBound.x + (int) (endXposition_source * thiszmprinter.printerdpi / 25.4f * scale + 0.5f) - 10) {
                                // Returning here leaves the object unchanged and also skips
                                // objectChanged, labeledited and the repaint at the end of the
                                // method.
                                return;
                            }
                            // Same rule vertically: the top edge must stay 10 px above the bottom
                            // edge taken from endYposition_source.
                            if (e.getY() - labelstarty > labeldesignBound.y + (int) (endYposition_source * thiszmprinter.printerdpi / 25.4f * scale + 0.5f) - 10) {
                                return;
                            }
                            // Example: mouse Y 130 with labelstarty 0, labeldesignBound.y 30,
                            // height 500 and a 40 mm label gives 100 / 500 * 40 = 8.00 mm.
                            CurrentLabelObject.startYposition = Float.parseFloat(String.format(Locale.ROOT, "%.2f", (float) (e.getY() - labelstarty - labeldesignBound.y) / labeldesignBound.height * thiszmlabel.labelheight));
                            CurrentLabelObject.startXposition = Float.parseFloat(String.format(Locale.ROOT, "%.2f", (float) (e.getX() - labelstartx - labeldesignBound.x) / labeldesignBound.width * thiszmlabel.labelwidth));

                        } else if (PointNo == 2) {
                            //方框右上角点
                            //判断该点坐标是否落入左下角点坐标规定的范围内
                            if (e.getX() - labelstartx < labeldesignBound.x + (int) (startXposition_source * thiszmprinter.printerdpi / 25.4f * scale + 0.5f) + 10) {
                                return;
                            }
                            if (e.getY() - labelstarty > labeldesignBound.y + (int) (endYposition_source * thiszmprinter.printerdpi / 25.4f * scale + 0.5f) - 10) {
                                return;
                            }
                            CurrentLabelObject.startYposition = Float.parseFloat(String.format(Locale.ROOT, "%.2f", (float) (e.getY() - labelstarty - labeldesignBound.y) / labeldesignBound.height * thiszmlabel.labelheight));
                            // End edges grow from the baseline by the total offset. A 20 px drag
                            // on a 750 px area for a 75 mm label adds 2.00 mm.
                            CurrentLabelObject.endXposition = endXposition_source + Float.parseFloat(String.format(Locale.ROOT, "%.2f",
                                    (float) Xoffset / labeldesignBound.width * thiszmlabel.labelwidth));

                        } else if (PointNo == 3) {
                            //方框右下角点
                            if (e.getX() - labelstartx < labeldesignBound.x + (int) (startXposition_source * thiszmprinter.printerdpi / 25.4f * scale + 0.5f) + 10) {
                                return;
                            }
                            if (e.getY() - labelstarty < labeldesignBound.y + (int) (startYposition_source * thiszmprinter.printerdpi / 25.4f * scale + 0.5f) + 10) {
                                return;
                            }
                            CurrentLabelObject.endXposition = endXposition_source + Float.parseFloat(String.format(Locale.ROOT, "%.2f",
                                    (float) Xoffset / labeldesignBound.width * thiszmlabel.labelwidth));
                            CurrentLabelObject.endYposition = endYposition_source + Float.parseFloat(String.format(Locale.ROOT, "%.2f",
                                    (float) Yoffset / labeldesignBound.height * thiszmlabel.labelheight));

                        } else if (PointNo == 4) {
                            //方框左下角点
                            if (e.getX() - labelstartx > labeldesignBound.x + (int) (endXposition_source * thiszmprinter.printerdpi / 25.4f * scale + 0.5f) - 10) {
                                return;
                            }
                            if (e.getY() - labelstarty < labeldesignBound.y + (int) (startYposition_source * thiszmprinter.printerdpi / 25.4f * scale + 0.5f) + 10) {
                                return;
                            }
                            CurrentLabelObject.endYposition = endYposition_source + Float.parseFloat(String.format(Locale.ROOT, "%.2f",
                                    (float) Yoffset / labeldesignBound.height * thiszmlabel.labelheight));
                            CurrentLabelObject.startXposition = Float.parseFloat(String.format(Locale.ROOT, "%.2f",
                                    (float) (e.getX() - labelstartx - labeldesignBound.x) / labeldesignBound.width * thiszmlabel.labelwidth));

                        } else if (PointNo == 5) {
                            //方框上边中点
                            if (e.getY() - labelstarty > labeldesignBound.y + (int) (endYposition_source * thiszmprinter.printerdpi / 25.4f * scale + 0.5f) - 10) {
                                return;
                            }
                            CurrentLabelObject.startYposition = Float.parseFloat(String.format(Locale.ROOT, "%.2f", (float) ((e.getY() - labelstarty - labeldesignBound.y)) / labeldesignBound.height * thiszmlabel.labelheight));

                        } else if (PointNo == 6) {
                            //方框右边中点
                            if (e.getX() - labelstartx < labeldesignBound.x + (int) (startXposition_source * thiszmprinter.printerdpi / 25.4f * scale + 0.5f) + 10) {
                                return;
                            }
                            CurrentLabelObject.endXposition = endXposition_source + Float.parseFloat(String.format(Locale.ROOT, "%.2f",
                                    (float) Xoffset / labeldesignBound.width * thiszmlabel.labelwidth));

                        } else if (PointNo == 7) {
                            //方框下边中点
                            if (e.getY() - labelstarty < labeldesignBound.y + (int) (startYposition_source * thiszmprinter.printerdpi / 25.4f * scale + 0.5f) + 10) {
                                return;
                            }
                            CurrentLabelObject.endYposition = endYposition_source + Float.parseFloat(String.format(Locale.ROOT, "%.2f",
                                    (float) Yoffset / labeldesignBound.height * thiszmlabel.labelheight));

                        } else if (PointNo == 8) {
                            //方框左边中点
                            if (e.getX() - labelstartx > labeldesignBound.x + (int) (endXposition_source * thiszmprinter.printerdpi / 25.4f * scale + 0.5f) - 10) {
                                return;
                            }
                            CurrentLabelObject.startXposition = Float.parseFloat(String.format(Locale.ROOT, "%.2f", (float) (e.getX() - labelstartx - labeldesignBound.x) / labeldesignBound.width * thiszmlabel.labelwidth));

                        }

                    } else if (CurrentLabelObject.objectName.indexOf("barcode") != -1) {
                        //当前对象是条形码
                        if (CurrentLabelObject.direction == 0) {
                            //当前条形码是水平方向
                            if (PointNo == 7) {
                                // Horizontal barcode: height starts from barcodeHeight_source and
                                // grows as the bottom handle is dragged down from StartPoint.
                                CurrentLabelObject.barcodeheight = barcodeHeight_source + Float.parseFloat(String.format(Locale.ROOT, "%.2f",
                                        (float) (e.getY() - StartPoint.y) / labeldesignBound.width * thiszmlabel.labelwidth));                      //更改条形码高度
                            } else if (PointNo == 5) {
                                // This is the height before this event, not the drag baseline, so
                                // the Yposition shift below covers only this event's change.
                                float barcodeheightsource = CurrentLabelObject.barcodeheight;           //条形码对象修改之前的条形码高度
                                float barcodeheightnew = barcodeHeight_source + Float.parseFloat(String.format(Locale.ROOT, "%.2f",
                                        (float) (StartPoint.y - e.getY()) / labeldesignBound.height * thiszmlabel.labelheight));          //当前计算出的条形码高度
                                // A new height under 1 is refused rather than clamped, so
                                // Yposition does not shift once that limit is reached.
                                if (barcodeheightnew >= 1) {
                                    //如果当前尺寸大于等于1，则对象重新修改时的尺寸可以变动，否则，当前尺寸没有变化
                                    CurrentLabelObject.barcodeheight = barcodeheightnew;
                                    // Moving Yposition by old height minus new height keeps the
                                    // bottom edge fixed. For example, growing from 10 to 12 moves
                                    // Yposition up by 2.
                                    CurrentLabelObject.Yposition = CurrentLabelObject.Yposition + (barcodeheightsource - CurrentLabelObject.barcodeheight);
                                    //原来屏幕Y坐标要反向变化
                                }
                            } else if (PointNo == 6) {
                                int mouseoffset = (e.getX() - StartPoint.x);                      //得到当前鼠标相对于一开始鼠标点的偏差
                                // Screen pixels per scale unit. A 240 px wide barcode at scale 3
                                // gives 80 px, so a 100 px drag adds 100 / 80 = 1.25 before
                                // TruncateToHalf. The int offset is divided as float here, so it is not
                                // truncated.
                                float scalestep = CurrentLabelObjectBound.width / barcodeScale_source;    //点的总屏幕步长
                                // The right handle assigns without rounding or a minimum check.
                                // The clamp after the direction branches keeps the scale at 1 or
                                // more.
                                CurrentLabelObject.barcodescale = barcodeScale_source + TruncateToHalf(mouseoffset / scalestep);      //当前拖动点总共可以拖动的步长                         
                            } else if (PointNo == 8) {
                                int mouseoffset = (StartPoint.x - e.getX());                      //得到当前鼠标相对于一开始鼠标点的偏差
                                float scalestep = CurrentLabelObjectBound.width / barcodeScale_source;    //点的总屏幕步长
                                // Adding 0.5 before the int cast rounds a positive sum to the
                                // nearest whole scale, so 2.7 becomes 3. Any sum below 1 gives 0
                                // or less and is refused below.
                                float barcodescalenew = (int) (barcodeScale_source + TruncateToHalf(mouseoffset / scalestep) + 0.5f);      //当前拖动点总共可以拖动的步长   
                                if (barcodescalenew >= 1) {
                                    //如果当前尺寸大于等于1，则对象重新修改时的尺寸可以变动，否则，当前尺寸没有变化
                                    CurrentLabelObject.barcodescale = barcodescalenew;
                                    // With barcodealign 0, the left handle must keep the right
                                    // edge fixed, so Xposition is recomputed as the right edge
                                    // minus the new width.
                                    if (CurrentLabelObject.barcodealign == 0) {
                                        //条形码默认左对齐
                                        //需要重新计算绘制起始点位置
                                        float Xpositionnew = Float.parseFloat(String.format(Locale.ROOT, "%.2f", (CurrentLabelObjectBound.x + CurrentLabelObjectBound.width - labeldesignBound.x
                                                - scalestep * (CurrentLabelObject.barcodescale)) / labeldesignBound.width * thiszmlabel.labelwidth));     //当前计算出的条形码X坐标起始点
                                        CurrentLabelObject.Xposition = Xpositionnew;
                                    }
                                }

                            } else if (PointNo == 1) {
                                //当前条形码是左上角点拖动
                                //改变条形码高度
                                float barcodeheightsource = CurrentLabelObject.barcodeheight;           //条形码对象修改之前的条形码高度
                                // The top-left handle changes both height, with the bottom fixed,
                                // and scale, with the right edge fixed. Each change is refused on
                                // its own when it would drop below 1.
                                float barcodeheightnew = barcodeHeight_source + Float.parseFloat(String.format(Locale.ROOT, "%.2f",
                                        (float) (StartPoint.y - e.getY()) / labeldesignBound.height * thiszmlabel.labelheight));          //当前计算出的条形码高度
                                if (barcodeheightnew >= 1) {
                                    //如果当前尺寸大于等于1，则对象重新修改时的尺寸可以变动，否则，当前尺寸没有变化
                                    CurrentLabelObject.barcodeheight = barcodeheightnew;
                                    CurrentLabelObject.Yposition = CurrentLabelObject.Yposition + (barcodeheightsource - CurrentLabelObject.barcodeheight);
                                    //原来屏幕Y坐标要反向变化
                                }

                                //改变条形码宽度尺寸
                                int mouseoffset = (StartPoint.x - e.getX());                      //得到当前鼠标相对于一开始鼠标点的偏差
                                float scalestep = CurrentLabelObjectBound.width / barcodeScale_source;    //点的总屏幕步长
                                float barcodescalenew = (int) (barcodeScale_source + TruncateToHalf(mouseoffset / scalestep) + 0.5f);      //当前拖动点总共可以拖动的步长                                                               
                                if (barcodescalenew >= 1) {
                                    //如果当前尺寸大于等于1，则对象重新修改时的尺寸可以变动，否则，当前尺寸没有变化
                                    CurrentLabelObject.barcodescale = barcodescalenew;
                                    if (CurrentLabelObject.barcodealign == 0) {
                                        //条形码默认左对齐
                                        //需要重新计算绘制起始点位置
                                        float Xpositionnew = Float.parseFloat(String.format(Locale.ROOT, "%.2f", (CurrentLabelObjectBound.x + CurrentLabelObjectBound.width - labeldesignBound.x
                                                - scalestep * (CurrentLabelObject.barcodescale)) / labeldesignBound.width * thiszmlabel.labelwidth));     //当前计算出的条形码X坐标起始点
                                        CurrentLabelObject.Xposition = Xpositionnew;

                                    }
                                }

                            } else if (PointNo == 2) {
                                //当前条形码是右上角点拖动
                                //改变条形码高度
                                float barcodeheightsource = CurrentLabelObject.barcodeheight;           //条形码对象修改之前的条形码高度
                                // Top-right: height works as for the top handle and scale as for
                                // the right handle, so only the height is checked here.
                                float barcodeheightnew = barcodeHeight_source + Float.parseFloat(String.format(Locale.ROOT, "%.2f",
                                        (float) (StartPoint.y - e.getY()) / labeldesignBound.height * thiszmlabel.labelheight));          //当前计算出的条形码高度
                                if (barcodeheightnew >= 1) {
                                    //如果当前尺寸大于等于1，则对象重新修改时的尺寸可以变动，否则，当前尺寸没有变化
                                    CurrentLabelObject.barcodeheight = barcodeheightnew;
                                    CurrentLabelObject.Yposition = CurrentLabelObject.Yposition + (barcodeheightsource - CurrentLabelObject.barcodeheight);
                                    //原来屏幕Y坐标要反向变化
                                }

                                int mouseoffset = (e.getX() - StartPoint.x);                      //得到当前鼠标相对于一开始鼠标点的偏差
                                float scalestep = CurrentLabelObjectBound.width / barcodeScale_source;    //点的总屏幕步长
                                CurrentLabelObject.barcodescale = barcodeScale_source + TruncateToHalf(mouseoffset / scalestep);      //当前拖动点总共可以拖动的步长


                            } else if (PointNo == 3) {
                                //当前条形码是右下角点拖动
                                //改变条形码高度
                                CurrentLabelObject.barcodeheight = barcodeHeight_source + Float.parseFloat(String.format(Locale.ROOT, "%.2f",
                                        (float) (e.getY() - StartPoint.y) / labeldesignBound.width * thiszmlabel.labelwidth));                      //更改条形码高度

                                int mouseoffset = (e.getX() - StartPoint.x);                      //得到当前鼠标相对于一开始鼠标点的偏差
                                float scalestep = CurrentLabelObjectBound.width / barcodeScale_source;    //点的总屏幕步长
                                CurrentLabelObject.barcodescale = barcodeScale_source + TruncateToHalf(mouseoffset / scalestep);      //当前拖动点总共可以拖动的步长  

                            } else if (PointNo == 4) {
                                //当前条形码是左下角点拖动
                                //改变条形码高度
                                CurrentLabelObject.barcodeheight = barcodeHeight_source + Float.parseFloat(String.format(Locale.ROOT, "%.2f",
                                        (float) (e.getY() - StartPoint.y) / labeldesignBound.width * thiszmlabel.labelwidth));                      //更改条形码高度
                                //改变条形码宽度尺寸
                                int mouseoffset = (StartPoint.x - e.getX());                      //得到当前鼠标相对于一开始鼠标点的偏差
                                float scalestep = CurrentLabelObjectBound.width / barcodeScale_source;    //点的总屏幕步长
                                float barcodescalenew = (int) (barcodeScale_source + TruncateToHalf(mouseoffset / scalestep) + 0.5f);      //当前拖动点总共可以拖动的步长   
                                if (barcodescalenew >= 1) {
                                    //如果当前尺寸大于等于1，则对象重新修改时的尺寸可以变动，否则，当前尺寸没有变化
                                    CurrentLabelObject.barcodescale = barcodescalenew;
                                    if (CurrentLabelObject.barcodealign == 0) {
                                        //条形码默认左对齐
                                        //需要重新计算绘制起始点位置
                                        float Xpositionnew = Float.parseFloat(String.format(Locale.ROOT, "%.2f", (CurrentLabelObjectBound.x + CurrentLabelObjectBound.width - labeldesignBound.x
                                                - scalestep * (CurrentLabelObject.barcodescale)) / labeldesignBound.width * thiszmlabel.labelwidth));     //当前计算出的条形码X坐标起始点
                                        CurrentLabelObject.Xposition = Xpositionnew;
                                    }
                                }
                            }

                        } else if (CurrentLabelObject.direction == 3) {
                            //当前条形码是垂直旋转方向
                            if (PointNo == 6) {
                                // direction 3 turns the barcode so its height runs along screen X
                                // and its scale along screen Y. Dragging the right handle to the
                                // right adds height.
                                CurrentLabelObject.barcodeheight = barcodeHeight_source + Float.parseFloat(String.format(Locale.ROOT, "%.2f",
                                        (float) (e.getX() - StartPoint.x) / labeldesignBound.width * thiszmlabel.labelwidth));                      //更改条形码高度                        
                            } else if (PointNo == 8) {
                                //改变条形码高度
                                float barcodeheightsource = CurrentLabelObject.barcodeheight;           //条形码对象修改之前的条形码高度
                                // The left handle grows height leftward. Xposition moves by old
                                // minus new height, so the right edge stays.
                                float barcodeheightnew = barcodeHeight_source + Float.parseFloat(String.format(Locale.ROOT, "%.2f",
                                        (float) (StartPoint.x - e.getX()) / labeldesignBound.width * thiszmlabel.labelwidth));          //当前计算出的条形码高度
                                if (barcodeheightnew >= 1) {
                                    //如果当前尺寸大于等于1，则对象重新修改时的尺寸可以变动，否则，当前尺寸没有变化
                                    CurrentLabelObject.barcodeheight = barcodeheightnew;
                                    CurrentLabelObject.Xposition = CurrentLabelObject.Xposition + (barcodeheightsource - CurrentLabelObject.barcodeheight);
                                    //原来屏幕X坐标要反向变化
                                }

                            } else if (PointNo == 5) {

                                int mouseoffset = (StartPoint.y - e.getY());                      //得到当前鼠标相对于一开始鼠标点的偏差                   
                                // In this orientation, scale steps are measured along the bound's
                                // height.
                                float scalestep = CurrentLabelObjectBound.height / barcodeScale_source;    //点的总屏幕步长
                                CurrentLabelObject.barcodescale = barcodeScale_source + TruncateToHalf(mouseoffset / scalestep);      //当前拖动点总共可以拖动的步长                         
                            } else if (PointNo == 7) {
                                int mouseoffset = (e.getY() - StartPoint.y);                      //得到当前鼠标相对于一开始鼠标点的偏差
                                float scalestep = CurrentLabelObjectBound.height / barcodeScale_source;    //点的总屏幕步长
                                float barcodescalenew = (int) (barcodeScale_source + TruncateToHalf(mouseoffset / scalestep) + 0.5f);      //当前拖动点总共可以拖动的步长   
                                if (barcodescalenew >= 1) {
                                    //如果当前尺寸大于等于1，则对象重新修改时的尺寸可以变动，否则，当前尺寸没有变化
                                    CurrentLabelObject.barcodescale = barcodescalenew;
                                    if (CurrentLabelObject.barcodealign == 0) {
                                        //条形码默认左对齐
                                        //需要重新计算绘制起始点位置
                                        float Ypositionnew = Float.parseFloat(String.format(Locale.ROOT, "%.2f", (CurrentLabelObjectBound.y - labeldesignBound.y
                                                + scalestep * (CurrentLabelObject.barcodescale)) / labeldesignBound.height * thiszmlabel.labelheight));     //当前计算出的条形码Y坐标起始点
                                        CurrentLabelObject.Yposition = Ypositionnew;
                                    }
                                }

                            } else if (PointNo == 1) {
                                //当前条形码是左上角点拖动
                                //改变条形码宽度尺寸
                                int mouseoffset = (StartPoint.y - e.getY());                      //得到当前鼠标相对于一开始鼠标点的偏差
                                float scalestep = CurrentLabelObjectBound.height / barcodeScale_source;    //点的总屏幕步长
                                CurrentLabelObject.barcodescale = barcodeScale_source + TruncateToHalf(mouseoffset / scalestep);      //当前拖动点总共可以拖动的步长

                                //改变条形码高度
                                float barcodeheightsource = CurrentLabelObject.barcodeheight;           //条形码对象修改之前的条形码高度
                                float barcodeheightnew = barcodeHeight_source + Float.parseFloat(String.format(Locale.ROOT, "%.2f",
                                        (float) (StartPoint.x - e.getX()) / labeldesignBound.width * thiszmlabel.labelwidth));          //当前计算出的条形码高度
                                if (barcodeheightnew >= 1) {
                                    //如果当前尺寸大于等于1，则对象重新修改时的尺寸可以变动，否则，当前尺寸没有变化
                                    CurrentLabelObject.barcodeheight = barcodeheightnew;
                                    CurrentLabelObject.Xposition = CurrentLabelObject.Xposition + (barcodeheightsource - CurrentLabelObject.barcodeheight);
                                    //原来屏幕X坐标要反向变化
                                }

                            } else if (PointNo == 2) {
                                //当前条形码是右上角点拖动
                                //改变条形码高度
                                CurrentLabelObject.barcodeheight = barcodeHeight_source + Float.parseFloat(String.format(Locale.ROOT, "%.2f",
                                        (float) (e.getX() - StartPoint.x) / labeldesignBound.width * thiszmlabel.labelwidth));                      //更改条形码高度

                                int mouseoffset = (StartPoint.y - e.getY());                      //得到当前鼠标相对于一开始鼠标点的偏差                   
                                float scalestep = CurrentLabelObjectBound.height / barcodeScale_source;    //点的总屏幕步长
                                CurrentLabelObject.barcodescale = barcodeScale_source + TruncateToHalf(mouseoffset / scalestep);      //当前拖动点总共可以拖动的步长         
                            } else if (PointNo == 3) {
                                //当前条形码是右下角点拖动
                                //改变条形码高度
                                CurrentLabelObject.barcodeheight = barcodeHeight_source + Float.parseFloat(String.format(Locale.ROOT, "%.2f",
                                        (float) (e.getX() - StartPoint.x) / labeldesignBound.width * thiszmlabel.labelwidth));                      //更改条形码高度

                                int mouseoffset = (e.getY() - StartPoint.y);                      //得到当前鼠标相对于一开始鼠标点的偏差
                                float scalestep = CurrentLabelObjectBound.height / barcodeScale_source;    //点的总屏幕步长
                                float barcodescalenew = (int) (barcodeScale_source + TruncateToHalf(mouseoffset / scalestep) + 0.5f);      //当前拖动点总共可以拖动的步长   
                                if (barcodescalenew >= 1) {
                                    //如果当前尺寸大于等于1，则对象重新修改时的尺寸可以变动，否则，当前尺寸没有变化
                                    CurrentLabelObject.barcodescale = barcodescalenew;
                                    if (CurrentLabelObject.barcodealign == 0) {
                                        //条形码默认左对齐
                                        //需要重新计算绘制起始点位置
                                        float Ypositionnew = Float.parseFloat(String.format(Locale.ROOT, "%.2f", (CurrentLabelObjectBound.y - labeldesignBound.y + scalestep
                                                * (CurrentLabelObject.barcodescale)) / labeldesignBound.height * thiszmlabel.labelheight));     //当前计算出的条形码Y坐标起始点
                                        CurrentLabelObject.Yposition = Ypositionnew;
                                    }
                                }

                            } else if (PointNo == 4) {
                                //当前条形码是左下角点拖动
                                //改变条形码高度
                                float barcodeheightsource = CurrentLabelObject.barcodeheight;           //条形码对象修改之前的条形码高度
                                float barcodeheightnew = barcodeHeight_source + Float.parseFloat(String.format(Locale.ROOT, "%.2f",
                                        (float) (StartPoint.x - e.getX()) / labeldesignBound.width * thiszmlabel.labelwidth));          //当前计算出的条形码高度
                                if (barcodeheightnew >= 1) {
                                    //如果当前尺寸大于等于1，则对象重新修改时的尺寸可以变动，否则，当前尺寸没有变化
                                    CurrentLabelObject.barcodeheight = barcodeheightnew;
                                    CurrentLabelObject.Xposition = CurrentLabelObject.Xposition + (barcodeheightsource - CurrentLabelObject.barcodeheight);
                                    //原来屏幕X坐标要反向变化
                                }

                                //改变条形码宽度尺寸

                                int mouseoffset = (e.getY() - StartPoint.y);                      //得到当前鼠标相对于一开始鼠标点的偏差
                                float scalestep = CurrentLabelObjectBound.height / barcodeScale_source;    //点的总屏幕步长
                                float barcodescalenew = (int) (barcodeScale_source + TruncateToHalf(mouseoffset / scalestep) + 0.5f);      //当前拖动点总共可以拖动的步长   
                                if (barcodescalenew >= 1) {
                                    //如果当前尺寸大于等于1，则对象重新修改时的尺寸可以变动，否则，当前尺寸没有变化
                                    CurrentLabelObject.barcodescale = barcodescalenew;
                                    if (CurrentLabelObject.barcodealign == 0) {
                                        //条形码默认左对齐
                                        //需要重新计算绘制起始点位置
                                        float Ypositionnew = Float.parseFloat(String.format(Locale.ROOT, "%.2f", (CurrentLabelObjectBound.y - labeldesignBound.y + scalestep
                                                * (CurrentLabelObject.barcodescale)) / labeldesignBound.height * thiszmlabel.labelheight));     //当前计算出的条形码Y坐标起始点
                                        CurrentLabelObject.Yposition = Ypositionnew;

                                    }
                                }

                            }
                        } else if (CurrentLabelObject.direction == 2) {
                            //当前条形码是反转180度方向
                            if (PointNo == 5) {
                                // direction 2 is turned 180 degrees, so dragging the top handle up
                                // adds height.
                                CurrentLabelObject.barcodeheight = barcodeHeight_source + Float.parseFloat(String.format(Locale.ROOT, "%.2f",
                                        (float) (StartPoint.y - e.getY()) / labeldesignBound.width * thiszmlabel.labelwidth));                      //更改条形码高度                        
                            } else if (PointNo == 7) {
                                //改变条形码高度
                                float barcodeheightsource = CurrentLabelObject.barcodeheight;           //条形码对象修改之前的条形码高度
                                float barcodeheightnew = barcodeHeight_source + Float.parseFloat(String.format(Locale.ROOT, "%.2f",
                                        (float) (e.getY() - StartPoint.y) / labeldesignBound.width * thiszmlabel.labelwidth));          //当前计算出的条形码高度
                                if (barcodeheightnew >= 1) {
                                    //如果当前尺寸大于等于1，则对象重新修改时的尺寸可以变动，否则，当前尺寸没有变化
                                    CurrentLabelObject.barcodeheight = barcodeheightnew;
                                    // The sign is opposite to direction 0: Yposition moves by new
                                    // minus old height, so growing by 2 moves it down by 2.
                                    CurrentLabelObject.Yposition = CurrentLabelObject.Yposition - (barcodeheightsource - CurrentLabelObject.barcodeheight);
                                    //原来屏幕Y坐标要反向变化
                                }

                            } else if (PointNo == 8) {

                                int mouseoffset = (StartPoint.x - e.getX());                      //得到当前鼠标相对于一开始鼠标点的偏差                   
                                float scalestep = CurrentLabelObjectBound.width / barcodeScale_source;    //点的总屏幕步长
                                CurrentLabelObject.barcodescale = barcodeScale_source + TruncateToHalf(mouseoffset / scalestep);      //当前拖动点总共可以拖动的步长                         
                            } else if (PointNo == 6) {
                                int mouseoffset = (e.getX() - StartPoint.x);                      //得到当前鼠标相对于一开始鼠标点的偏差
                                float scalestep = CurrentLabelObjectBound.width / barcodeScale_source;    //点的总屏幕步长
                                float barcodescalenew = (int) (barcodeScale_source + TruncateToHalf(mouseoffset / scalestep) + 0.5f);      //当前拖动点总共可以拖动的步长   
                                if (barcodescalenew >= 1) {
                                    //如果当前尺寸大于等于1，则对象重新修改时的尺寸可以变动，否则，当前尺寸没有变化
                                    CurrentLabelObject.barcodescale = barcodescalenew;
                                    if (CurrentLabelObject.barcodealign == 0) {
                                        //条形码默认左对齐
                                        //需要重新计算绘制起始点位置
                                        float Xpositionnew = Float.parseFloat(String.format(Locale.ROOT, "%.2f", (CurrentLabelObjectBound.x - labeldesignBound.x
                                                + scalestep * (CurrentLabelObject.barcodescale)) / labeldesignBound.width * thiszmlabel.labelwidth));     //当前计算出的条形码X坐标起始点
                                        CurrentLabelObject.Xposition = Xpositionnew;
                                    }
                                }

                            } else if (PointNo == 1) {
                                //当前条形码是左上角点拖动
                                //改变条形码高度
                                CurrentLabelObject.barcodeheight = barcodeHeight_source + Float.parseFloat(String.format(Locale.ROOT, "%.2f",
                                        (float) (StartPoint.y - e.getY()) / labeldesignBound.width * thiszmlabel.labelwidth));                      //更改条形码高度

                                //改变条形码宽度尺寸
                                int mouseoffset = (StartPoint.x - e.getX());                      //得到当前鼠标相对于一开始鼠标点的偏差
                                float scalestep = CurrentLabelObjectBound.width / barcodeScale_source;    //点的总屏幕步长
                                CurrentLabelObject.barcodescale = barcodeScale_source + TruncateToHalf(mouseoffset / scalestep);      //当前拖动点总共可以拖动的步长

                            } else if (PointNo == 2) {
                                //当前条形码是右上角点拖动
                                //改变条形码高度
                                CurrentLabelObject.barcodeheight = barcodeHeight_source + Float.parseFloat(String.format(Locale.ROOT, "%.2f",
                                        (float) (StartPoint.y - e.getY()) / labeldesignBound.width * thiszmlabel.labelwidth));                      //更改条形码高度

                                int mouseoffset = (e.getX() - StartPoint.x);                      //得到当前鼠标相对于一开始鼠标点的偏差
                                float scalestep = CurrentLabelObjectBound.width / barcodeScale_source;    //点的总屏幕步长
                                float barcodescalenew = (int) (barcodeScale_source + TruncateToHalf(mouseoffset / scalestep) + 0.5f);      //当前拖动点总共可以拖动的步长   
                                if (barcodescalenew >= 1) {
                                    //如果当前尺寸大于等于1，则对象重新修改时的尺寸可以变动，否则，当前尺寸没有变化
                                    CurrentLabelObject.barcodescale = barcodescalenew;
                                    if (CurrentLabelObject.barcodealign == 0) {
                                        //条形码默认左对齐
                                        //需要重新计算绘制起始点位置
                                        float Xpositionnew = Float.parseFloat(String.format(Locale.ROOT, "%.2f", (CurrentLabelObjectBound.x - labeldesignBound.x + scalestep
                                                * (CurrentLabelObject.barcodescale)) / labeldesignBound.width * thiszmlabel.labelwidth));     //当前计算出的条形码X坐标起始点
                                        CurrentLabelObject.Xposition = Xpositionnew;
                                    }
                                }

                            } else if (PointNo == 3) {
                                //当前条形码是右下角点拖动
                                //改变条形码高度
                                float barcodeheightsource = CurrentLabelObject.barcodeheight;           //条形码对象修改之前的条形码高度
                                float barcodeheightnew = barcodeHeight_source + Float.parseFloat(String.format(Locale.ROOT, "%.2f",
                                        (float) (e.getY() - StartPoint.y) / labeldesignBound.width * thiszmlabel.labelwidth));          //当前计算出的条形码高度
                                if (barcodeheightnew >= 1) {
                                    //如果当前尺寸大于等于1，则对象重新修改时的尺寸可以变动，否则，当前尺寸没有变化
                                    CurrentLabelObject.barcodeheight = barcodeheightnew;
                                    CurrentLabelObject.Yposition = CurrentLabelObject.Yposition - (barcodeheightsource - CurrentLabelObject.barcodeheight);
                                    //原来屏幕Y坐标要反向变化
                                }

                                int mouseoffset = (e.getX() - StartPoint.x);                      //得到当前鼠标相对于一开始鼠标点的偏差
                                float scalestep = CurrentLabelObjectBound.width / barcodeScale_source;    //点的总屏幕步长
                                float barcodescalenew = (int) (barcodeScale_source + TruncateToHalf(mouseoffset / scalestep) + 0.5f);      //当前拖动点总共可以拖动的步长   
                                if (barcodescalenew >= 1) {
                                    //如果当前尺寸大于等于1，则对象重新修改时的尺寸可以变动，否则，当前尺寸没有变化
                                    CurrentLabelObject.barcodescale = barcodescalenew;
                                    if (CurrentLabelObject.barcodealign == 0) {
                                        //条形码默认左对齐
                                        //需要重新计算绘制起始点位置
                                        float Xpositionnew = Float.parseFloat(String.format(Locale.ROOT, "%.2f", (CurrentLabelObjectBound.x - labeldesignBound.x + scalestep
                                                * (CurrentLabelObject.barcodescale)) / labeldesignBound.width * thiszmlabel.labelwidth));     //当前计算出的条形码X坐标起始点
                                        CurrentLabelObject.Xposition = Xpositionnew;
                                    }
                                }
                            } else if (PointNo == 4) {
                                //当前条形码是左下角点拖动
                                //改变条形码高度
                                float barcodeheightsource = CurrentLabelObject.barcodeheight;           //条形码对象修改之前的条形码高度
                                float barcodeheightnew = barcodeHeight_source + Float.parseFloat(String.format(Locale.ROOT, "%.2f",
                                        (float) (e.getY() - StartPoint.y) / labeldesignBound.width * thiszmlabel.labelwidth));          //当前计算出的条形码高度
                                if (barcodeheightnew >= 1) {
                                    //如果当前尺寸大于等于1，则对象重新修改时的尺寸可以变动，否则，当前尺寸没有变化
                                    CurrentLabelObject.barcodeheight = barcodeheightnew;
                                    CurrentLabelObject.Yposition = CurrentLabelObject.Yposition - (barcodeheightsource - CurrentLabelObject.barcodeheight);
                                    //原来屏幕Y坐标要反向变化
                                }

                                //改变条形码宽度尺寸
                                int mouseoffset = (StartPoint.x - e.getX());                      //得到当前鼠标相对于一开始鼠标点的偏差
                                float scalestep = CurrentLabelObjectBound.width / barcodeScale_source;    //点的总屏幕步长                               
                                CurrentLabelObject.barcodescale = barcodeScale_source + TruncateToHalf(mouseoffset / scalestep);      //当前拖动点总共可以拖动的步长  

                            }

                        } else if (CurrentLabelObject.direction == 1) {
                            //当前条形码是垂直旋转方向
                            if (PointNo == 8) {
                                // direction 1 mirrors direction 3. Height grows leftward from the
                                // left handle and rightward from the right handle, and Xposition
                                // moves by new minus old height.
                                CurrentLabelObject.barcodeheight = barcodeHeight_source + Float.parseFloat(String.format(Locale.ROOT, "%.2f",
                                        (float) (StartPoint.x - e.getX()) / labeldesignBound.width * thiszmlabel.labelwidth));                      //更改条形码高度
                            } else if (PointNo == 6) {
                                //改变条形码高度
                                float barcodeheightsource = CurrentLabelObject.barcodeheight;           //条形码对象修改之前的条形码高度
                                float barcodeheightnew = barcodeHeight_source + Float.parseFloat(String.format(Locale.ROOT, "%.2f",
                                        (float) (e.getX() - StartPoint.x) / labeldesignBound.width * thiszmlabel.labelwidth));          //当前计算出的条形码高度
                                if (barcodeheightnew >= 1) {
                                    //如果当前尺寸大于等于1，则对象重新修改时的尺寸可以变动，否则，当前尺寸没有变化
                                    CurrentLabelObject.barcodeheight = barcodeheightnew;
                                    CurrentLabelObject.Xposition = CurrentLabelObject.Xposition - (barcodeheightsource - CurrentLabelObject.barcodeheight);
                                    //原来屏幕X坐标要反向变化
                                }

                            } else if (PointNo == 5) {
                                int mouseoffset = (StartPoint.y - e.getY());                      //得到当前鼠标相对于一开始鼠标点的偏差
                                float scalestep = CurrentLabelObjectBound.height / barcodeScale_source;    //点的总屏幕步长
                                float barcodescalenew = (int) (barcodeScale_source + TruncateToHalf(mouseoffset / scalestep) + 0.5f);      //当前拖动点总共可以拖动的步长   
                                if (barcodescalenew >= 1) {
                                    //如果当前尺寸大于等于1，则对象重新修改时的尺寸可以变动，否则，当前尺寸没有变化
                                    CurrentLabelObject.barcodescale = barcodescalenew;
                                    if (CurrentLabelObject.barcodealign == 0) {
                                        //条形码默认左对齐
                                        //需要重新计算绘制起始点位置
                                        float Ypositionnew = Float.parseFloat(String.format(Locale.ROOT, "%.2f", (CurrentLabelObjectBound.y + CurrentLabelObjectBound.height - labeldesignBound.y
                                                - scalestep * (CurrentLabelObject.barcodescale)) / labeldesignBound.height * thiszmlabel.labelheight));     //当前计算出的条形码Y坐标起始点
                                        CurrentLabelObject.Yposition = Ypositionnew;
                                    }
                                }

                            } else if (PointNo == 7) {
                                int mouseoffset = (e.getY() - StartPoint.y);                      //得到当前鼠标相对于一开始鼠标点的偏差
                                float scalestep = CurrentLabelObjectBound.height / barcodeScale_source;    //点的总屏幕步长
                                CurrentLabelObject.barcodescale = barcodeScale_source + TruncateToHalf(mouseoffset / scalestep);      //当前拖动点总共可以拖动的步长
                            } else if (PointNo == 1) {
                                //当前条形码是左上角点拖动
                                //改变条形码高度
                                CurrentLabelObject.barcodeheight = barcodeHeight_source + Float.parseFloat(String.format(Locale.ROOT, "%.2f",
                                        (float) (StartPoint.x - e.getX()) / labeldesignBound.width * thiszmlabel.labelwidth));                      //更改条形码高度

                                //改变条形码宽度尺寸
                                int mouseoffset = (StartPoint.y - e.getY());                      //得到当前鼠标相对于一开始鼠标点的偏差
                                float scalestep = CurrentLabelObjectBound.height / barcodeScale_source;    //点的总屏幕步长
                                float barcodescalenew = (int) (barcodeScale_source + TruncateToHalf(mouseoffset / scalestep) + 0.5f);      //当前拖动点总共可以拖动的步长
                                if (barcodescalenew >= 1) {
                                    //如果当前尺寸大于等于1，则对象重新修改时的尺寸可以变动，否则，当前尺寸没有变化
                                    CurrentLabelObject.barcodescale = barcodescalenew;
                                    if (CurrentLabelObject.barcodealign == 0) {
                                        //条形码默认左对齐
                                        //需要重新计算绘制起始点位置
                                        float Ypositionnew = Float.parseFloat(String.format(Locale.ROOT, "%.2f", (CurrentLabelObjectBound.y + CurrentLabelObjectBound.height - labeldesignBound.y
                                                - scalestep * (CurrentLabelObject.barcodescale)) / labeldesignBound.height * thiszmlabel.labelheight));     //当前计算出的条形码Y坐标起始点
                                        CurrentLabelObject.Yposition = Ypositionnew;
                                    }
                                }

                            } else if (PointNo == 2) {
                                //当前条形码是右上角点拖动
                                //改变条形码高度
                                float barcodeheightsource = CurrentLabelObject.barcodeheight;           //条形码对象修改之前的条形码高度
                                float barcodeheightnew = barcodeHeight_source + Float.parseFloat(String.format(Locale.ROOT, "%.2f",
                                        (float) (e.getX() - StartPoint.x) / labeldesignBound.width * thiszmlabel.labelwidth));          //当前计算出的条形码高度
                                if (barcodeheightnew >= 1) {
                                    //如果当前尺寸大于等于1，则对象重新修改时的尺寸可以变动，否则，当前尺寸没有变化
                                    CurrentLabelObject.barcodeheight = barcodeheightnew;
                                    CurrentLabelObject.Xposition = CurrentLabelObject.Xposition - (barcodeheightsource - CurrentLabelObject.barcodeheight);
                                    //原来屏幕X坐标要反向变化
                                }

                                int mouseoffset = (StartPoint.y - e.getY());                      //得到当前鼠标相对于一开始鼠标点的偏差
                                float scalestep = CurrentLabelObjectBound.height / barcodeScale_source;    //点的总屏幕步长
                                float barcodescalenew = (int) (barcodeScale_source + TruncateToHalf(mouseoffset / scalestep) + 0.5f);      //当前拖动点总共可以拖动的步长
                                if (barcodescalenew >= 1) {
                                    //如果当前尺寸大于等于1，则对象重新修改时的尺寸可以变动，否则，当前尺寸没有变化
                                    CurrentLabelObject.barcodescale = barcodescalenew;
                                    if (CurrentLabelObject.barcodealign == 0) {
                                        //条形码默认左对齐
                                        //需要重新计算绘制起始点位置
                                        float Ypositionnew = Float.parseFloat(String.format(Locale.ROOT, "%.2f", (CurrentLabelObjectBound.y + CurrentLabelObjectBound.height - labeldesignBound.y
                                                - scalestep * (CurrentLabelObject.barcodescale)) / labeldesignBound.height * thiszmlabel.labelheight));     //当前计算出的条形码Y坐标起始点
                                        CurrentLabelObject.Yposition = Ypositionnew;
                                    }
                                }

                            } else if (PointNo == 3) {
                                //当前条形码是右下角点拖动
                                //改变条形码高度
                                float barcodeheightsource = CurrentLabelObject.barcodeheight;           //条形码对象修改之前的条形码高度
                                float barcodeheightnew = barcodeHeight_source + Float.parseFloat(String.format(Locale.ROOT, "%.2f",
                                        (float) (e.getX() - StartPoint.x) / labeldesignBound.width * thiszmlabel.labelwidth));          //当前计算出的条形码高度
                                if (barcodeheightnew >= 1) {
                                    //如果当前尺寸大于等于1，则对象重新修改时的尺寸可以变动，否则，当前尺寸没有变化
                                    CurrentLabelObject.barcodeheight = barcodeheightnew;
                                    CurrentLabelObject.Xposition = CurrentLabelObject.Xposition - (barcodeheightsource - CurrentLabelObject.barcodeheight);
                                    //原来屏幕X坐标要反向变化
                                }

                                int mouseoffset = (e.getY() - StartPoint.y);                      //得到当前鼠标相对于一开始鼠标点的偏差
                                float scalestep = CurrentLabelObjectBound.height / barcodeScale_source;    //点的总屏幕步长
                                CurrentLabelObject.barcodescale = barcodeScale_source + TruncateToHalf(mouseoffset / scalestep);      //当前拖动点总共可以拖动的步长
                            } else if (PointNo == 4) {
                                //当前条形码是左下角点拖动
                                //改变条形码高度
                                CurrentLabelObject.barcodeheight = barcodeHeight_source + Float.parseFloat(String.format(Locale.ROOT, "%.2f",
                                        (float) (StartPoint.x - e.getX()) / labeldesignBound.width * thiszmlabel.labelwidth));                      //更改条形码高度

                                //改变条形码宽度尺寸
                                int mouseoffset = (e.getY() - StartPoint.y);                      //得到当前鼠标相对于一开始鼠标点的偏差
                                float scalestep = CurrentLabelObjectBound.height / barcodeScale_source;    //点的总屏幕步长
                                CurrentLabelObject.barcodescale = barcodeScale_source + TruncateToHalf(mouseoffset / scalestep);      //当前拖动点总共可以拖动的步长

                            }

                        }
                        // Shared floor for every barcode branch. It also covers the right and
                        // bottom handle paths, which assign without a check of their own.
                        if (CurrentLabelObject.barcodeheight < 1) {
                            CurrentLabelObject.barcodeheight = 1;
                        }
                        if (CurrentLabelObject.barcodescale < 1) {
                            CurrentLabelObject.barcodescale = 1;
                        }
                    } else if (CurrentLabelObject.objectName.indexOf("truetype") != -1) {
                        //当前对象是字符

                        float textWidth = 0;                        //字符宽度像素
                        float textHeight = 0;                       //字符高度像素
                        boolean isEXTvariable = false;
                        // Resolved content of the text. Its length sets how many pixels of drag
                        // make one unit of font size.
                        String thistextdata = new PrintUtility().getDataFromDatachildIDs(CurrentLabelObject);                                       //当前字符内容
                        Font txtFont = null;
                        // Screen font at the current size times scale, rounded half up, so 9.6 at
                        // scale 1.25 gives 12. fontstyle 1 is bold, 2 italic and 3 both; other
                        // values stay plain.
                        txtFont = new Font(CurrentLabelObject.textfont, Font.PLAIN, (int) (CurrentLabelObject.fontsize * scale + 0.5f));
                        if (CurrentLabelObject.fontstyle == 1) {
                            txtFont = new Font(CurrentLabelObject.textfont, Font.BOLD, (int) (CurrentLabelObject.fontsize * scale + 0.5f));
                        } else if (CurrentLabelObject.fontstyle == 2) {
                            txtFont = new Font(CurrentLabelObject.textfont, Font.ITALIC, (int) (CurrentLabelObject.fontsize * scale + 0.5f));
                        } else if (CurrentLabelObject.fontstyle == 3) {
                            txtFont = new Font(CurrentLabelObject.textfont, Font.BOLD + Font.ITALIC, (int) (CurrentLabelObject.fontsize * scale + 0.5f));
                        }
                        // Measured with fontsize as it stands before this event's change, so
                        // ratios built from it trail the newest size by one event.
                        Rectangle textSizeF = getScreenTextSize(thistextdata, txtFont, CurrentLabelObject.chargap, CurrentLabelObject.linegap, CurrentLabelObject.linegapindex);
                        textWidth = textSizeF.width;
                        textHeight = textSizeF.height;

                        Font txtFont_source = null;
                        try {
                            // Same style mapping, but sized from textFontsize_source, giving the
                            // text size at the start of the drag.
                            if (CurrentLabelObject.fontstyle == 0) {
                                txtFont_source = new Font(CurrentLabelObject.textfont, Font.PLAIN, (int) (textFontsize_source * scale + 0.5f));
                            } else if (CurrentLabelObject.fontstyle == 1) {
                                txtFont_source = new Font(CurrentLabelObject.textfont, Font.BOLD, (int) (textFontsize_source * scale + 0.5f));
                            } else if (CurrentLabelObject.fontstyle == 2) {
                                txtFont_source = new Font(CurrentLabelObject.textfont, Font.ITALIC, (int) (textFontsize_source * scale + 0.5f));
                            } else if (CurrentLabelObject.fontstyle == 3) {
                                txtFont_source = new Font(CurrentLabelObject.textfont, Font.BOLD + Font.ITALIC, (int) (textFontsize_source * scale + 0.5f));
                            }
                        } catch (Exception ex) {
                            // If building the font throws, the first listed font name is used in
                            // plain style, so the measured baseline ignores bold and italic.
                            txtFont_source = new Font(Common.fontnamelist[0], Font.PLAIN, (int) (textFontsize_source * scale + 0.5f));
                        }
                        Rectangle textSizeF_source = getScreenTextSize(thistextdata, txtFont_source, CurrentLabelObject.chargap, CurrentLabelObject.linegap, CurrentLabelObject.linegapindex);


                        // For plain text, a size handle adds drag pixels divided by characters
                        // times scale, then rounds to hundredths. For example, 5 characters at
                        // scale 1 and a 20 px drag add 4.0. An empty text gives a zero divisor,
                        // and float division then returns infinity or NaN instead of throwing.
                        if (CurrentLabelObject.direction == 0) {
                            //当前字符串是水平方向
                            if (PointNo == 1) {
                                //方框左上角点


                            } else if (PointNo == 2) {
                                //方框右上角点


                            } else if (PointNo == 3) {
                                //方框右下角点
                                if (CurrentLabelObject.texttype == 0) {
                                    //普通图文
                                    CurrentLabelObject.fontsize = textFontsize_source + (e.getX() - StartPoint.x) / (thistextdata.length() * scale);
                                    CurrentLabelObject.fontsize = Float.parseFloat(String.format(Locale.ROOT, "%.2f", CurrentLabelObject.fontsize));
                                } else if (CurrentLabelObject.texttype == 2) {
                                    //圆形图文
                                    int hoffset = e.getX() - StartPoint.x;                                  //水平x方向偏移（像素）
                                    int voffset = e.getY() - StartPoint.y;                                  //垂直方向偏移（像素）
                                    // Mouse distance from the box origin, scaled into radius
                                    // units. For example, 240 px into a 200 px box of radius 10
                                    // gives 12.
                                    float hr = (e.getX() - CurrentLabelObjectBound.x) * circularradius_source / CurrentLabelObjectBound.width;
                                    //以半径规范后得到新的X方向半径（毫米单位）
                                    float vr = (e.getY() - CurrentLabelObjectBound.y) * circularradius_source / CurrentLabelObjectBound.height;                               //以半径规范后得到新的Y方向半径（毫米单位）
                                    // Taking the smaller of the two radii keeps the circle inside
                                    // the dragged rectangle.
                                    float thiscircularradius = hr > vr ? vr : hr;                             //当前圆形真正半径
                                    CurrentLabelObject.circularradius = thiscircularradius;                     //重新修改半径
                                    if (CurrentLabelObject.circularradius < 3) {
                                        CurrentLabelObject.circularradius = 3;                                  //圆半径最小值
                                    }
                                }

                            } else if (PointNo == 4) {
                                //方框左下角点

                            } else if (PointNo == 5) {
                                //方框上边中点
                            } else if (PointNo == 6) {
                                //方框右边中点
                                if (CurrentLabelObject.texttype == 0) {
                                    //普通图文
                                    CurrentLabelObject.charHZoom = textcharHZoom_source * (textWidth + (e.getX() - StartPoint.x)) / textWidth;
                                    // The floor of 0.2 means a drag past the left edge cannot give
                                    // zero or negative zoom.
                                    if (CurrentLabelObject.charHZoom < 0.2f) {
                                        CurrentLabelObject.charHZoom = 0.2f;
                                    }
                                } else if (CurrentLabelObject.texttype == 1) {
                                    //限定区域图文
                                    //对于水平方向文字，只限定图文框的宽度
                                    int xspan = StartPoint.x - CurrentLabelObjectBound.x;
                                    // xspan is the handle's distance from the box's left edge at
                                    // the press. Under 3 px the change is refused, and the return
                                    // also skips the repaint.
                                    if (xspan < 3) {
                                        return;
                                    }
                                    // The new width is proportional to the mouse's distance from
                                    // the left edge. A span of 100 px and a mouse 150 px from the
                                    // edge give 1.5 times textwidth_source.
                                    CurrentLabelObject.textwidth = textwidth_source * (e.getX() - CurrentLabelObjectBound.x) / xspan;                    //半角文字宽度 
                                    if (CurrentLabelObject.textwidth < 3) {
                                        CurrentLabelObject.textwidth = 3;                      //半角文字最小宽度  
                                    }

                                }

                            } else if (PointNo == 7) {
                                //方框下边中点
                                if (CurrentLabelObject.texttype == 0) {
                                    //普通图文
                                    CurrentLabelObject.fontsize = textFontsize_source + (e.getY() - StartPoint.y) / (thistextdata.length()
                                            * scale);
                                    CurrentLabelObject.fontsize = Float.parseFloat(String.format(Locale.ROOT, "%.2f", CurrentLabelObject.fontsize));
                                    // Keeps the line width near its baseline while the font grows.
                                    // A baseline of 200 px, a current width of 250 px and zoom 1.0
                                    // give 0.8.
                                    CurrentLabelObject.charHZoom = textcharHZoom_source * textSizeF_source.width / textWidth;
                                    if (CurrentLabelObject.charHZoom < 0.2f) {
                                        CurrentLabelObject.charHZoom = 0.2f;
                                    }
                                }

                            } else if (PointNo == 8) {
                                //方框左边中点


                            }

                        } else if (CurrentLabelObject.direction == 3) {
                            //当前字符串是垂直旋转方向
                            if (PointNo == 1) {
                                //方框左上角点

                            } else if (PointNo == 2) {
                                //方框右上角点

                                if (CurrentLabelObject.texttype == 0) {
                                    //普通图文
                                    CurrentLabelObject.fontsize = textFontsize_source + (e.getX() - StartPoint.x) / (thistextdata.length() * scale);
                                    CurrentLabelObject.fontsize = Float.parseFloat(String.format(Locale.ROOT, "%.2f", CurrentLabelObject.fontsize));
                                } else if (CurrentLabelObject.texttype == 2) {
                                    //圆型图文
                                    int hoffset = e.getX() - StartPoint.x;                                  //水平x方向偏移（像素）
                                    int voffset = StartPoint.y - e.getY();                                  //垂直方向偏移（像素）
                                    float hr = (e.getX() - CurrentLabelObjectBound.x) * circularradius_source / CurrentLabelObjectBound.width;
                                    //以半径规范后得到新的X方向半径（毫米单位）
                                    float vr = (CurrentLabelObjectBound.y + CurrentLabelObjectBound.height - e.getY()) * circularradius_source / CurrentLabelObjectBound.height;             //以半径规范后得到新的Y方向半径（毫米单位）
                                    float thiscircularradius = hr > vr ? vr : hr;                             //当前圆形真正半径
                                    CurrentLabelObject.circularradius = thiscircularradius;                     //重新修改半径
                                    if (CurrentLabelObject.circularradius < 3) {
                                        CurrentLabelObject.circularradius = 3;                                  //圆半径最小值
                                    }
                                    // The circle's box grows by the diameter, so Yposition shifts
                                    // by twice the radius change. Going from 10 to 12 moves it 4
                                    // up from Yposition_source.
                                    CurrentLabelObject.Yposition = Yposition_source - 2 * (CurrentLabelObject.circularradius - circularradius_source);
                                }

                            } else if (PointNo == 3) {
                                //方框右下角点

                            } else if (PointNo == 4) {
                                //方框左下角点

                            } else if (PointNo == 5) {
                                //方框上边中点
                                if (CurrentLabelObject.texttype == 0) {
                                    //普通图文
                                    CurrentLabelObject.charHZoom = textcharHZoom_source * (textWidth + (StartPoint.y - e.getY())) / textWidth;
                                    if (CurrentLabelObject.charHZoom < 0.2f) {
                                        CurrentLabelObject.charHZoom = 0.2f;
                                    }
                                } else {
                                    //限定区域图文
                                    //只限定图文框的宽度
                                    // At 270 degrees the text grows upward from its fixed bottom
                                    // edge; the bound is in label space, labelstarty moves it to
                                    // the panel's.
                                    int yspan = CurrentLabelObjectBound.y + CurrentLabelObjectBound.height + labelstarty - StartPoint.y;
                                    if (yspan < 3) {
                                        return;
                                    }
                                    CurrentLabelObject.textwidth = textwidth_source * (CurrentLabelObjectBound.y + CurrentLabelObjectBound.height + labelstarty - e.getY()) / yspan;                    //半角文字宽度 
                                    if (CurrentLabelObject.textwidth < 3) {
                                        CurrentLabelObject.textwidth = 3;                      //半角文字最小宽度  
                                    }
                                }

                            } else if (PointNo == 6) {
                                //方框右边中点
                                if (CurrentLabelObject.texttype == 0) {
                                    //普通图文
                                    CurrentLabelObject.fontsize = textFontsize_source + (e.getX() - StartPoint.x) / (thistextdata.length() * scale);
                                    CurrentLabelObject.fontsize = Float.parseFloat(String.format(Locale.ROOT, "%.2f", CurrentLabelObject.fontsize));
                                    // This orientation compares heights rather than widths for the
                                    // compensating zoom.
                                    CurrentLabelObject.charHZoom = textcharHZoom_source * textSizeF_source.height / textHeight;
                                    if (CurrentLabelObject.charHZoom < 0.2f) {
                                        CurrentLabelObject.charHZoom = 0.2f;
                                    }
                                }

                            } else if (PointNo == 7) {
                                //方框下边中点
                            } else if (PointNo == 8) {
                                //方框左边中点

                            }

                        } else if (CurrentLabelObject.direction == 2) {
                            //当前字符串是反转180度方向
                            if (PointNo == 1) {
                                //方框左上角点

                                if (CurrentLabelObject.texttype == 0) {
                                    //普通图文
                                    CurrentLabelObject.fontsize = textFontsize_source + (StartPoint.x - e.getX()) / (thistextdata.length() * scale);
                                    CurrentLabelObject.fontsize = Float.parseFloat(String.format(Locale.ROOT, "%.2f", CurrentLabelObject.fontsize));
                                } else if (CurrentLabelObject.texttype == 2) {
                                    //圆形图文
                                    int hoffset = StartPoint.x - e.getX();                                  //水平x方向偏移（像素）
                                    int voffset = StartPoint.y - e.getY();                                  //垂直方向偏移（像素）
                                    float hr = (CurrentLabelObjectBound.x + CurrentLabelObjectBound.width - e.getX())
                                            * circularradius_source / CurrentLabelObjectBound.width;
                                    //以半径规范后得到新的X方向半径（毫米单位）
                                    float vr = (CurrentLabelObjectBound.y + CurrentLabelObjectBound.height - e.getY()) * circularradius_source / CurrentLabelObjectBound.height;            //以半径规范后得到新的Y方向半径（毫米单位）
                                    float thiscircularradius = hr > vr ? vr : hr;                             //当前圆形真正半径
                                    CurrentLabelObject.circularradius = thiscircularradius;                     //重新修改半径
                                    if (CurrentLabelObject.circularradius < 3) {
                                        CurrentLabelObject.circularradius = 3;                                  //圆半径最小值
                                    }
                                    // The top-left handle of 180-degree circular text moves both
                                    // origins by twice the radius change, so the opposite corner
                                    // stays where it was.
                                    CurrentLabelObject.Xposition = Xposition_source - 2 * (CurrentLabelObject.circularradius - circularradius_source);
                                    CurrentLabelObject.Yposition = Yposition_source - 2 * (CurrentLabelObject.circularradius - circularradius_source);
                                }

                            } else if (PointNo == 2) {
                                //方框右上角点


                            } else if (PointNo == 3) {
                                //方框右下角点

                            } else if (PointNo == 4) {
                                //方框左下角点

                            } else if (PointNo == 5) {
                                //方框上边中点
                                if (CurrentLabelObject.texttype == 0) {
                                    //普通图文
                                    CurrentLabelObject.fontsize = textFontsize_source + (StartPoint.y - e.getY()) / (thistextdata.length() * scale);
                                    CurrentLabelObject.fontsize = Float.parseFloat(String.format(Locale.ROOT, "%.2f", CurrentLabelObject.fontsize));
                                    CurrentLabelObject.charHZoom = textcharHZoom_source * textSizeF_source.width / textWidth;
                                    if (CurrentLabelObject.charHZoom < 0.2f) {
                                        CurrentLabelObject.charHZoom = 0.2f;
                                    }
                                }

                            } else if (PointNo == 6) {
                                //方框右边中点

                            } else if (PointNo == 7) {
                                //方框下边中点

                            } else if (PointNo == 8) {
                                //方框左边中点
                                if (CurrentLabelObject.texttype == 0) {
                                    //普通图文
                                    CurrentLabelObject.charHZoom = textcharHZoom_source * (textWidth + (StartPoint.x - e.getX())) / textWidth;
                                    if (CurrentLabelObject.charHZoom < 0.2f) {
                                        CurrentLabelObject.charHZoom = 0.2f;
                                    }
                                } else {
                                    //限定区域图文
                                    //对于水平方向文字，只限定图文框的宽度
                                    // At 180 degrees the text grows leftward from its fixed right
                                    // edge; the bound is in label space, labelstartx moves it to
                                    // the panel's.
                                    int xspan = CurrentLabelObjectBound.x + CurrentLabelObjectBound.width + labelstartx - StartPoint.x;
                                    if (xspan < 3) {
                                        return;
                                    }
                                    CurrentLabelObject.textwidth = textwidth_source * (CurrentLabelObjectBound.x + CurrentLabelObjectBound.width + labelstartx - e.getX()) / xspan;                    //半角文字宽度 
                                    if (CurrentLabelObject.textwidth < 3) {
                                        CurrentLabelObject.textwidth = 3;                      //半角文字最小宽度  
                                    }
                                }

                            }

                        } else if (CurrentLabelObject.direction == 1) {
                            //当前字符串是垂直旋转方向
                            if (PointNo == 1) {
                                //方框左上角点

                            } else if (PointNo == 2) {
                                //方框右上角点

                            } else if (PointNo == 3) {
                                //方框右下角点

                            } else if (PointNo == 4) {
                                //方框左下角点

                                if (CurrentLabelObject.texttype == 0) {
                                    //普通图文
                                    CurrentLabelObject.fontsize = textFontsize_source + (StartPoint.x - e.getX()) / (thistextdata.length() * scale);
                                    CurrentLabelObject.fontsize = Float.parseFloat(String.format(Locale.ROOT, "%.2f", CurrentLabelObject.fontsize));
                                } else if (CurrentLabelObject.texttype == 2) {
                                    //圆形图文
                                    int hoffset = StartPoint.x - e.getX();                                  //水平x方向偏移（像素）
                                    int voffset = e.getY() - StartPoint.y;                                  //垂直方向偏移（像素）
                                    float hr = (CurrentLabelObjectBound.x + CurrentLabelObjectBound.width - e.getX()) * circularradius_source / CurrentLabelObjectBound.width;
                                    //以半径规范后得到新的X方向半径（毫米单位）
                                    float vr = (e.getY() - CurrentLabelObjectBound.y) * circularradius_source / CurrentLabelObjectBound.height;                               //以半径规范后得到新的Y方向半径（毫米单位）
                                    float thiscircularradius = hr > vr ? vr : hr;                             //当前圆形真正半径
                                    CurrentLabelObject.circularradius = thiscircularradius;                     //重新修改半径
                                    if (CurrentLabelObject.circularradius < 3) {
                                        CurrentLabelObject.circularradius = 3;                                  //圆半径最小值
                                    }
                                    // For the bottom-left handle in direction 1, only Xposition
                                    // shifts, by twice the radius change.
                                    CurrentLabelObject.Xposition = Xposition_source - 2 * (CurrentLabelObject.circularradius - circularradius_source);
                                }
                            } else if (PointNo == 5) {
                                //方框上边中点

                            } else if (PointNo == 6) {
                                //方框右边中点

                            } else if (PointNo == 7) {
                                //方框下边中点
                                if (CurrentLabelObject.texttype == 0) {
                                    //普通图文
                                    CurrentLabelObject.charHZoom = textcharHZoom_source * (textWidth + (e.getY() - StartPoint.y)) / textWidth;
                                    if (CurrentLabelObject.charHZoom < 0.2f) {
                                        CurrentLabelObject.charHZoom = 0.2f;
                                    }
                                } else {
                                    //限定区域图文
                                    //只限定图文框的宽度
                                    int yspan = StartPoint.y - CurrentLabelObjectBound.y;
                                    if (yspan < 3) {
                                        return;
                                    }
                                    CurrentLabelObject.textwidth = textwidth_source * (e.getY() - CurrentLabelObjectBound.y) / yspan;                    //半角文字宽度 
                                    if (CurrentLabelObject.textwidth < 3) {
                                        CurrentLabelObject.textwidth = 3;                      //半角文字最小宽度  
                                    }
                                }


                            } else if (PointNo == 8) {
                                //方框左边中点

                                if (CurrentLabelObject.texttype == 0) {
                                    //普通图文
                                    CurrentLabelObject.fontsize = textFontsize_source + (StartPoint.x - e.getX()) / (thistextdata.length() * scale);
                                    CurrentLabelObject.fontsize = Float.parseFloat(String.format(Locale.ROOT, "%.2f", CurrentLabelObject.fontsize));
                                    CurrentLabelObject.charHZoom = textcharHZoom_source * textSizeF_source.height / textHeight;
                                    if (CurrentLabelObject.charHZoom < 0.2f) {
                                        CurrentLabelObject.charHZoom = 0.2f;
                                    }
                                }

                            }
                        }
                        // Shared floor of 2 for every text branch.
                        if (CurrentLabelObject.fontsize < 2) {
                            CurrentLabelObject.fontsize = 2;//字符尺寸最小值
                        }
                    } else if (CurrentLabelObject.objectName.indexOf("image") != -1) {
                        //当前对象是图片

                        if (CurrentLabelObject.direction == 0) {
                            //当前图片是水平方向
                            if (PointNo == 1) {
                                //图片左上角点

                            } else if (PointNo == 2) {
                                //图片右上角点

                            } else if (PointNo == 3) {
                                //图片右下角点
                                int hoffset = e.getX() - StartPoint.x;                  //水平x方向偏移（像素）
                                int voffset = e.getY() - StartPoint.y;                  //垂直方向偏移（像素）
                                // The change in scale is proportional to the drag over the
                                // baseline pixel size. hscale 1.0, 200 px wide and a 50 px drag
                                // add 0.25.
                                float hscale = imagehScale_source * hoffset / imageWidth_source;                   //水平x方向比例变化
                                float vscale = imagevScale_source * voffset / imageHeight_source;                  //垂直方向比例变化
                                // With aspectRatio set, the vertical change copies the horizontal
                                // one, so the vertical drag is ignored.
                                if (CurrentLabelObject.aspectRatio) {
                                    //固定纵横比
                                    vscale = hscale;
                                }
                                CurrentLabelObject.hscale = imagehScale_source + hscale;              //重新计算图片水平比例
                                // Scales stay at 0.05 or more, so a drag past the opposite edge
                                // cannot give a zero or negative size.
                                if (CurrentLabelObject.hscale < 0.05f) {
                                    CurrentLabelObject.hscale = 0.05f;
                                }
                                CurrentLabelObject.vscale = imagevScale_source + vscale;              //重新计算图片垂直比例
                                if (CurrentLabelObject.vscale < 0.05f) {
                                    CurrentLabelObject.vscale = 0.05f;
                                }
                            } else if (PointNo == 4) {
                                //图片左下角点

                            }


                        } else if (CurrentLabelObject.direction == 1) {
                            //当前图片是垂直旋转方向
                            if (PointNo == 1) {
                                //图片左上角点

                            } else if (PointNo == 2) {
                                //图片右上角点

                            } else if (PointNo == 3) {
                                //图片右下角点

                            } else if (PointNo == 4) {
                                //图片左下角点
                                int hoffset = StartPoint.x - e.getX();                  //水平x方向偏移（像素）
                                // direction 1 measures the horizontal drag leftward from the
                                // bottom-left handle.
                                int voffset = e.getY() - StartPoint.y;                  //垂直方向偏移（像素）
                                float hscale = imagehScale_source * hoffset / imageWidth_source;                   //水平x方向比例变化
                                float vscale = imagevScale_source * voffset / imageHeight_source;                  //垂直方向比例变化
                                if (CurrentLabelObject.aspectRatio) {
                                    //固定纵横比
                                    vscale = hscale;
                                }
                                CurrentLabelObject.hscale = imagehScale_source + hscale;              //重新计算图片水平比例
                                if (CurrentLabelObject.hscale < 0.05f) {
                                    CurrentLabelObject.hscale = 0.05f;
                                }
                                CurrentLabelObject.vscale = imagevScale_source + vscale;              //重新计算图片垂直比例
                                if (CurrentLabelObject.vscale < 0.05f) {
                                    CurrentLabelObject.vscale = 0.05f;
                                }
                            }


                        } else if (CurrentLabelObject.direction == 2) {
                            //当前图片是反转180度方向
                            if (PointNo == 1) {
                                //图片左上角点
                                int hoffset = StartPoint.x - e.getX();                  //水平x方向偏移（像素）
                                // 180-degree image: the top-left handle grows the image when
                                // dragged up and to the left.
                                int voffset = StartPoint.y - e.getY();                  //垂直方向偏移（像素）
                                float hscale = imagehScale_source * hoffset / imageWidth_source;                   //水平x方向比例变化
                                float vscale = imagevScale_source * voffset / imageHeight_source;                  //垂直方向比例变化
                                if (CurrentLabelObject.aspectRatio) {
                                    //固定纵横比
                                    vscale = hscale;
                                }
                                CurrentLabelObject.hscale = imagehScale_source + hscale;              //重新计算图片水平比例
                                if (CurrentLabelObject.hscale < 0.05f) {
                                    CurrentLabelObject.hscale = 0.05f;
                                }
                                CurrentLabelObject.vscale = imagevScale_source + vscale;              //重新计算图片垂直比例
                                if (CurrentLabelObject.vscale < 0.05f) {
                                    CurrentLabelObject.vscale = 0.05f;
                                }
                            } else if (PointNo == 2) {
                                //图片右上角点

                            } else if (PointNo == 3) {
                                //图片右下角点

                            } else if (PointNo == 4) {
                                //图片左下角点

                            }

                        } else if (CurrentLabelObject.direction == 3) {
                            //当前图片是垂直旋转方向
                            if (PointNo == 1) {
                                //图片左上角点

                            } else if (PointNo == 2) {
                                //图片右上角点
                                int hoffset = e.getX() - StartPoint.x;                  //水平x方向偏移（像素）
                                int voffset = StartPoint.y - e.getY();                  //垂直方向偏移（像素）
                                float hscale = imagehScale_source * hoffset / imageWidth_source;                   //水平x方向比例变化
                                float vscale = imagevScale_source * voffset / imageHeight_source;                  //垂直方向比例变化
                                if (CurrentLabelObject.aspectRatio) {
                                    //固定纵横比
                                    vscale = hscale;
                                }
                                CurrentLabelObject.hscale = imagehScale_source + hscale;              //重新计算图片水平比例
                                if (CurrentLabelObject.hscale < 0.05f) {
                                    CurrentLabelObject.hscale = 0.05f;
                                }
                                CurrentLabelObject.vscale = imagevScale_source + vscale;              //重新计算图片垂直比例
                                if (CurrentLabelObject.vscale < 0.05f) {
                                    CurrentLabelObject.vscale = 0.05f;
                                }

                            } else if (PointNo == 3) {
                                //图片右下角点

                            } else if (PointNo == 4) {
                                //图片左下角点

                            }

                        }

                    }
                }
                // Set whenever the threshold passes, even if no branch changed a field. Examples
                // are several objects selected outside the move mode, or a handle that a branch leaves
                // empty.
                objectChanged = true;
                labeledited = true;                 //标签有修改，需要保存
            }
        } else {
            CurrentPoint = e.getPoint();
        }
        // Reached after every event except the early returns in the handle limits and span checks.
        labelpanel.repaint();
    }


    private void labelpanelMouseMoved(MouseEvent evt) {//鼠标在打印机标签上移动;
    	//判断当前鼠标位置是否落在某个ntitylabelobject中;	
    	ZMLabelobject thislabelobject=GetNearPoint(thiszmlabelobjectlist,evt.getX(),evt.getY());

    	if(thislabelobject != null){
    		if(thislabelobject.objectName.indexOf("line")!=-1){//如果是画线对象;	
    			if(thislabelobject.lineclass==1){//横线;
    				// PointNo comes from the GetNearPoint call above. Lines use only handles 1 and
    				// 2, and any other value keeps the cursor from the previous move.
    				if(PointNo==1){//左端点;
    					curstyle=Cursor.W_RESIZE_CURSOR;
    				}else if(PointNo==2){//右端点;
    					curstyle=Cursor.E_RESIZE_CURSOR;
    				}
    			}else if(thislabelobject.lineclass==2){//竖线;
    				if(PointNo==1){//上端点;
    					curstyle=Cursor.N_RESIZE_CURSOR;
    				}else if(PointNo==2){//下端点;
    					curstyle=Cursor.S_RESIZE_CURSOR;
    				}
    			}else{//斜线端点;
    				curstyle=Cursor.CROSSHAIR_CURSOR;
    			}
    		}else{//其他对象按控制点编号选择光标;
        		// As the cursors show, handles 1 to 4 are the corners clockwise from top-left, and
        		// 5 to 8 are the edge midpoints clockwise from the top.
        		if (PointNo == 1) {			
        			curstyle = Cursor.NW_RESIZE_CURSOR;			
        		} else if (PointNo == 2) {			
        			curstyle = Cursor.NE_RESIZE_CURSOR;			
        		} else if (PointNo == 3) {			
        			curstyle = Cursor.SE_RESIZE_CURSOR;			
        		} else if (PointNo == 4) {			
        			curstyle = Cursor.SW_RESIZE_CURSOR;			
        		} else if (PointNo == 5) {		
        			curstyle = Cursor.N_RESIZE_CURSOR;			
        		} else if (PointNo == 6) {			
        			curstyle = Cursor.E_RESIZE_CURSOR;			
        		} else if (PointNo == 7) {			
        			curstyle = Cursor.S_RESIZE_CURSOR;			
        		} else if (PointNo == 8) {			
        			curstyle = Cursor.W_RESIZE_CURSOR;			
        		}			
    		}	
    	}else if(GetNear(thiszmlabelobjectlist,evt.getX(),evt.getY())!=null){
    		curstyle=Cursor.MOVE_CURSOR;
    	}else{
    		curstyle=Cursor.DEFAULT_CURSOR;
    	}
    	labelpanel.setCursor(new java.awt.Cursor(curstyle));
    }
    
    /**
     * 查找要操作的ntitylabelobject;
     * @param LabelObjectList需要查找的ntitylabelobject对象列表;
     * @param x X坐标;
     * @param y Y坐标;
     * @return 返回一个操作的ntitylabelobject对象;
     */
    private ZMLabelobject GetNear(List<ZMLabelobject> LabelObjectList, int x, int y) {//倒序查找;
    	ZMLabelobject labelobject;
    	for (int i = LabelObjectList.size() - 1; i >= 0; i--) {
    		labelobject = LabelObjectList.get(i);
    	    // Mouse coordinates are shifted by the label origin into label space before testing.
    	    if (labelobject.Near(x - labelstartx, y - labelstarty)) {
    	    	return labelobject;    	    	
    	    }
    	}
    	return null;
     }
    /**
     * Scans from the end, so the later object in the list wins where several overlap. PointNo
     * keeps the hit handle number as a side effect. After a miss it holds 0 from the first object
     * checked, or stays unchanged when the list is empty.
     */
    private ZMLabelobject GetNearPoint(List<ZMLabelobject> LabelObjectList, int x, int y) {//倒序查找，同时记录命中的控制点编号;
    	ZMLabelobject labelobject;
    	for (int i = LabelObjectList.size() - 1; i >= 0; i--) {
    		labelobject = LabelObjectList.get(i);
    	    PointNo = labelobject.NearPoint(x - labelstartx, y - labelstarty);
    	    if (PointNo != 0){
    	    	return labelobject;
    	    }
    	}
    	return null;
     }
    
    /**
     * Standard rotation about pivot; with y pointing down on screen, positive degrees turn
     * clockwise. Results are truncated toward zero, not rounded.
     */
    private Point getRotation(Point start, Point pivot, int rotation){//点start绕pivot旋转rotation度;
    	int x = start.x;
    	int y = start.y;
    	int pivot_x = pivot.x;
    	int pivot_y = pivot.y;
    	float angle = (float) Math.toRadians(rotation);
    	int xR = (int) (pivot_x + (x - pivot_x) * Math.cos(angle) - (y - pivot_y) * Math.sin(angle));
    	int yR = (int) (pivot_y + (x - pivot_x) * Math.sin(angle) + (y - pivot_y) * Math.cos(angle));
    	return new Point(xR, yR);
    }
    
    /**
     * Truncates toward zero to a multiple of 0.5: 2.7 gives 2.5, 2.3 gives 2, -2.7 gives -2.5 and
     * -2.3 gives -2. Zero and NaN give 0.
     */
    private float TruncateToHalf(float f){//按0.5取整;
    	if(f > 0){
    		if(f - (int) f < 0.5 && f - (int) f > 0){
    			return (int) f;
    		}
    		if(f - (int) f >= 0.5){
    			return (int) f + 0.5F;
    		}
    		if(f - (int) f == 0){
    			return f;
    		}
    	}else if(f < 0){
    		if(Math.abs(f - (int) f) < 0.5 && Math.abs(f - (int) f) > 0){
    			return (int) f;
    		}
    		if(Math.abs(f - (int) f) >= 0.5){
    			return (int) f - 0.5F;
    		}
    		if(f - (int) f == 0){
    			return f;
    		}
    	}
    	return 0;
    }
    
    private Rectangle getScreenTextSize(String textdata, Font txtFont, float chargap, float linegap, int linegapindex){//计算文本在屏幕上的显示尺寸;
    	int textWidth = 0;
    	int textHeight = 0;
    	// Converts millimetres to dots at the printer dpi, zoomed by scale and rounded. For
    	// example, 1 mm at 203 dpi and scale 1 is 7.99 + 0.5, so 8.
    	int thischargap = (int) (chargap * (thiszmprinter.printerdpi / 25.4F) * scale + 0.5F);
    	int thislinegap = (int) (linegap * (thiszmprinter.printerdpi / 25.4F) * scale + 0.5F);
    	int chargapall = 0;
    	textdata = textdata.replace("\r\n", "\n");
    	String[] textstringList;
    	if(textdata.indexOf("\n") != -1){
    		// String.split drops trailing empty strings, so a trailing newline adds no height.
    		textstringList = textdata.split("\n");
    	}else{
    		textstringList = new String[1];
    		textstringList[0] = textdata;
    	}
    	for(int i = 0; i < textstringList.length; i++){
    		// Metrics come from an off-screen 1x1 image, not from the panel's graphics.
    		BufferedImage textimage = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);
    		Graphics2D tg = textimage.createGraphics();
    		FontMetrics fm = tg.getFontMetrics(txtFont);
    		fm.getAscent();
    		int thistextWidth = fm.stringWidth(textstringList[i]);
    		int thistextHeight = fm.getHeight();
    		tg.dispose();
    		// One gap between each pair of characters, so 5 characters with an 8-dot gap add 32.
    		chargapall = (textstringList[i].length() - 1) * thischargap;
    		textWidth = textWidth > thistextWidth + chargapall ? textWidth : thistextWidth + chargapall;
    		// Width is the widest line and height is summed per line. A linegapindex outside 0 to
    		// 3 adds nothing.
    		if(linegapindex == 0){//单倍行距;
    			textHeight += thistextHeight;
    		}else if(linegapindex == 1){//1.5倍行距;
    			textHeight = (int) (textHeight + thistextHeight * 1.5F);
    		}else if(linegapindex == 2){//2倍行距;
    			textHeight = (int) (textHeight + thistextHeight * 2.0F);
    		}else if(linegapindex == 3){//自定义行距;
    			textHeight += thistextHeight + thislinegap;
    		}
    	}
    	return new Rectangle(textWidth, textHeight);
    }
    
    
    
    private void TextPropertySetting(ZMLabelobject currentObject){//文本属性的设置;
    	// A new dialog is built only when none exists or the last one is hidden, so a visible one
    	// is never opened twice.
    	if (mysettingDialog == null  || !mysettingDialog.isVisible()) {
    		mysettingDialog = new TextPropertyDialog(this,thiszmlabelobjectlist,currentObject);
    		mysettingDialog.curDatabaseRecordIndex=this.currentDatabaseRecordIndex;
    		mysettingDialog.maintabelmodel= this.maintabelmodel;//获取设置好的maintabelmodel传给子窗口;
    		mysettingDialog.setVisible(true);    
    		labelpanel.repaint();
    	}    	
    }
    
    private void BarcodePropertySetting(ZMLabelobject currentObject){//条码属性的设置;
    	if (mybarsettingDialog == null  || !mybarsettingDialog.isVisible())  {
    		mybarsettingDialog = new BarcodePropertyDialog(this,thiszmlabelobjectlist,currentObject);
    		mybarsettingDialog.curDatabaseRecordIndex=this.currentDatabaseRecordIndex;
    		mybarsettingDialog.maintabelmodel= this.maintabelmodel;//获取设置好的maintabelmodel传给子窗口;
    		mybarsettingDialog.setVisible(true);    
    		labelpanel.repaint();
    	}    	
    }    
    
    private void LinePropertySetting(ZMLabelobject currentObject){//线的属性的设置;
    	if (mylinesettingDialog == null  || !mylinesettingDialog.isVisible()) {
    		mylinesettingDialog = new LinePropertyDialog(this,currentObject);
    		mylinesettingDialog.setVisible(true);    
    		labelpanel.repaint();
    	}    	
    }
    
    private void ImagePropertySetting(ZMLabelobject currentObject){//图形属性的设置;
    	if (myImagesettingDialog == null  || !myImagesettingDialog.isVisible()) {
    		ZMLabelobject theImageObject=null;
    		boolean isnewimage=false;
    		if(currentObject==null){
    			isnewimage=true;
    			theImageObject=new ZMLabelobject();
    			theImageObject.Xposition=newObjectXposition;
				theImageObject.Yposition=newObjectYposition;    			
    		}else{
    			theImageObject=currentObject;
    		}
    		
    		myImagesettingDialog = new ImagePropertyDialog(this,thiszmprinter,thiszmlabel,theImageObject);
    		myImagesettingDialog.setVisible(true);   
    		
    		// returncode is read as soon as setVisible returns. Only 1 together with a new object
    		// adds it to the label.
    		int dialogreturncode=myImagesettingDialog.returncode;
    		if(isnewimage && dialogreturncode==1){//增加一个图形对象;
    			// The snapshot goes on the undo stack before the list changes.
    			putinundoStack_clearredo();//修改前先保存;
    			
				ObjectsID++;	            			
    			theImageObject.id=ObjectsID;
				// Each new image is placed 2 further than the last. X wraps back to 2 past half
				// the label width, so at width 60 after 30. Y wraps past two thirds of the height.
				newObjectXposition+=2;
				newObjectYposition+=2;
				if(newObjectXposition > thiszmlabel.labelwidth / 2f){
					newObjectXposition=2;
				}
				if(newObjectYposition > thiszmlabel.labelheight / 1.5){
					newObjectYposition=2;
				}					
				theImageObject.objectName="image-"+theImageObject.id;
				thiszmlabelobjectlist.add(theImageObject);	
				
				// The new image becomes the only selected object.
				currentLabelObjectList.clear();//当前选定的ntitylabelobject对象正在调整时用;
				currentLabelObjectList.add(theImageObject);
				
    		}
			// Set whenever the dialog was shown, also for an existing object or a dialog that did
			// not return 1.
			labeledited=true;

			labelpanel.repaint();
    	}    	
    }        
    
    private void RFIDPropertySetting(ZMLabelobject currentObject){//RFID属性的设置;
    	if (myrfidsettingDialog == null  || !myrfidsettingDialog.isVisible()) {
    		myrfidsettingDialog = new RFIDPropertyDialog(this,thiszmlabelobjectlist,currentObject);
    		myrfidsettingDialog.curDatabaseRecordIndex=this.currentDatabaseRecordIndex;
    		myrfidsettingDialog.maintabelmodel= this.maintabelmodel;//获取设置好的maintabelmodel传给子窗口;
    		myrfidsettingDialog.setVisible(true);    
    		labelpanel.repaint();
    	}    	
    }
    
    /**
     * Picks the first listed font containing 黑体, then 宋体, then 黑, 宋 and 体, in that priority. Falls
     * back to Arial when the list is null or nothing matches.
     */
    private String getDefaultFontName(){
    	String myfontname="Arial";           	
    	int fontnameindex=-1;           	           	
    	if(Common.fontnamelist != null){                    		
    		int fi=0;
    		for(String fontname:Common.fontnamelist){                    			
    			if(fontname.indexOf("黑体") != -1){
    				fontnameindex=fi;
                	break;
    			}
    			fi ++;
    		}                    		                    		
    		if(fontnameindex == -1){
    			fi=0;
        		for(String fontname:Common.fontnamelist){                    			
        			if(fontname.indexOf("宋体") != -1){
        				fontnameindex=fi;
                    	break;
        			}
        			fi ++;
        		}                    			
    		}
    		if(fontnameindex == -1){
    			fi=0;
        		for(String fontname:Common.fontnamelist){                    			
        			if(fontname.indexOf("黑") != -1){
        				fontnameindex=fi;
                    	break;
        			}
        			fi ++;
        		}                    			
    		}
    		if(fontnameindex == -1){
    			fi=0;
        		for(String fontname:Common.fontnamelist){                    			
        			if(fontname.indexOf("宋") != -1){
        				fontnameindex=fi;
                    	break;
        			}
        			fi ++;
        		}                    			
    		}
    		if(fontnameindex == -1){
    			fi=0;
        		for(String fontname:Common.fontnamelist){                    			
        			if(fontname.indexOf("体") != -1){
        				fontnameindex=fi;
                    	break;
        			}
        			fi ++;
        		}                    			
    		}                    		
    	}
    	if(fontnameindex > -1){
    		myfontname=Common.fontnamelist[fontnameindex];
    	}                    		
    	return myfontname;
    }  
    
    private void SetLabelObjectScale(){
    	
    	if(printerDpi_old != thiszmprinter.printerdpi){//尺寸要进行相应的缩放;
    		// An old dpi of 0 is replaced by the current one, so the ratio is 1 and nothing is
    		// rescaled.
    		if(printerDpi_old==0)printerDpi_old=thiszmprinter.printerdpi;
    		//要对参数进行一定的缩放;
    		for(int i=0 ;i<thiszmlabelobjectlist.size();i++){
    			// Only barcodes and images are scaled by new dpi over old; text, lines and
    			// rectangles stay as they are. Going from 203 to 300 dpi turns barcodescale 2 into
    			// about 2.96.
    			if(thiszmlabelobjectlist.get(i).objectName.startsWith("barcode")){
    				thiszmlabelobjectlist.get(i).barcodescale=1.0F * thiszmlabelobjectlist.get(i).barcodescale * thiszmprinter.printerdpi / printerDpi_old;
    			}else if(thiszmlabelobjectlist.get(i).objectName.startsWith("text")){

    			}else if(thiszmlabelobjectlist.get(i).objectName.startsWith("line")){
    				
    			}else if(thiszmlabelobjectlist.get(i).objectName.startsWith("rectangle")){
    				
    			}else if(thiszmlabelobjectlist.get(i).objectName.startsWith("image")){
    			    float newScale = thiszmlabelobjectlist.get(i).scale * thiszmprinter.printerdpi / printerDpi_old;
    			    // Image scales are kept to two decimals, so 1.0 going from 203 to 300 dpi
    			    // becomes 1.48.
    			    thiszmlabelobjectlist.get(i).scale = Float.parseFloat(String.format(Locale.ROOT, "%.2f", newScale));
    			    newScale = thiszmlabelobjectlist.get(i).hscale * thiszmprinter.printerdpi / printerDpi_old;
    			    thiszmlabelobjectlist.get(i).hscale = Float.parseFloat(String.format(Locale.ROOT, "%.2f", newScale));
    			    newScale = thiszmlabelobjectlist.get(i).vscale * thiszmprinter.printerdpi / printerDpi_old;
    			    thiszmlabelobjectlist.get(i).vscale = Float.parseFloat(String.format(Locale.ROOT, "%.2f", newScale));
    			}
    		}
    		printerDpi_old=thiszmprinter.printerdpi;//已按新分辨率缩放
    	}
    }    
    


    /**
     * Draws every object at its printed position in pixels (millimetres * printerdpi / 25.4 *
     * scale, rounded), then writes each object's on-screen bound back for later hit-testing, and
     * finally sets the toolbar button states. The caller's Graphics is disposed at the end, so the
     * caller must not use it afterwards.
     */
    private void drawLabelImage(Graphics gr, AlraRio thiszmprinter, ZMLabel thiszmlabel, List<ZMLabelobject> labelobjectlist, float scale) {

        // A null list returns before any toolbar state is touched.
        if (labelobjectlist == null || labelobjectlist.size() < 0) {
            return;
        }
        Graphics2D labelgr = (Graphics2D) gr;

        labelgr.setColor(Color.black);
        UpdateDate(labelobjectlist);
        UpdateDatabase(labelobjectlist, false);
        if (maintabelmodel.getColumnCount() > 0) {
            SetDatabasetoolStripButton(true);
        } else {
            SetDatabasetoolStripButton(false);
        }
        // Counts RFID objects in list order; each one's position in the side column depends on how
        // many came before it.
        int RFIDCount = 0;
        for (int i = 0; i < labelobjectlist.size(); i++) {

            ZMLabelobject thiszmlabelobject = labelobjectlist.get(i);
            // Objects are dispatched by name prefix; a name matching none of the prefixes is
            // neither drawn nor given a new bound.
            if (thiszmlabelobject.objectName.startsWith("barcode")) {
                // Rounded millimetre-to-pixel conversion, e.g. 10 mm at 203 dpi and scale 1 gives
                // 79.92 + 0.5, which truncates to 80.
                int barcodetextstartx = (int) (scale * thiszmlabelobject.Xposition * thiszmprinter.printerdpi / 25.4F + 0.5F);
                int barcodetextstarty = (int) (scale * thiszmlabelobject.Yposition * thiszmprinter.printerdpi / 25.4F + 0.5F);

                // The origin moves to the object's anchor before rotating, so the object turns
                // about its own anchor and not the label corner.
                labelgr.translate(barcodetextstartx, barcodetextstarty);
                // Direction 1, 2 and 3 mean 90, 180 and 270 degrees; any other value draws
                // unrotated.
                if (thiszmlabelobject.direction == 3) {
                    labelgr.rotate(Math.toRadians(270));
                } else if (thiszmlabelobject.direction == 2) {
                    labelgr.rotate(Math.toRadians(180));
                } else if (thiszmlabelobject.direction == 1) {
                    labelgr.rotate(Math.toRadians(90));
                }
                drawBarcodeImage(labelgr, thiszmlabelobject, thiszmprinter, scale);

                //更新实际位置
                java.awt.Rectangle thisBarcodeBound = thiszmlabelobject.GetBound();
                //0左上，1右上，2右下，3左下
                Point[] points = {new Point(thisBarcodeBound.x, thisBarcodeBound.y),
                    new Point(thisBarcodeBound.x + thisBarcodeBound.width, thisBarcodeBound.y),
                    new Point(thisBarcodeBound.x + thisBarcodeBound.width, thisBarcodeBound.y + thisBarcodeBound.height),
                    new Point(thisBarcodeBound.x, thisBarcodeBound.y + thisBarcodeBound.height)
                };

                // The bound read back is the unrotated one. For 270 degrees the old top-right
                // corner, turned about the pivot, becomes the new top-left, and width and height
                // swap.
                if (thiszmlabelobject.direction == 3) {
                    //LeftChange
                    //获取对齐点
                    Point point0 = points[0];
                    // The pivot follows the barcode alignment: 1 is the top centre, 2 the top
                    // right, anything else the top left.
                    if (thiszmlabelobject.barcodealign == 1) {
                        point0 = new Point(thisBarcodeBound.x + thisBarcodeBound.width / 2, thisBarcodeBound.y);
                    } else if (thiszmlabelobject.barcodealign == 2) {
                        point0 = new Point(thisBarcodeBound.x + thisBarcodeBound.width, thisBarcodeBound.y);
                    }
                    Point point1 = getRotation(points[1], point0, 270);
                    thiszmlabelobject.SetBound(new java.awt.Rectangle(point1.x, point1.y, thisBarcodeBound.height, thisBarcodeBound.width));
                } else if (thiszmlabelobject.direction == 2) {
                    //DownChange
                    Point point0 = points[0];
                    if (thiszmlabelobject.barcodealign == 1) {
                        point0 = new Point(thisBarcodeBound.x + thisBarcodeBound.width / 2, thisBarcodeBound.y);
                    } else if (thiszmlabelobject.barcodealign == 2) {
                        point0 = new Point(thisBarcodeBound.x + thisBarcodeBound.width, thisBarcodeBound.y);
                    }
                    // At 180 degrees the bottom-right corner becomes the new top-left and the size
                    // is unchanged.
                    Point point2 = getRotation(points[2], point0, 180);
                    thiszmlabelobject.SetBound(new java.awt.Rectangle(point2.x, point2.y, thisBarcodeBound.width, thisBarcodeBound.height));
                } else if (thiszmlabelobject.direction == 1) {
                    //RightChange
                    Point point0 = points[0];
                    if (thiszmlabelobject.barcodealign == 1) {
                        point0 = new Point(thisBarcodeBound.x + thisBarcodeBound.width / 2, thisBarcodeBound.y);
                    } else if (thiszmlabelobject.barcodealign == 2) {
                        point0 = new Point(thisBarcodeBound.x + thisBarcodeBound.width, thisBarcodeBound.y);
                    }
                    // At 90 degrees the bottom-left corner becomes the new top-left and width and
                    // height swap.
                    Point point3 = getRotation(points[3], point0, 90);
                    thiszmlabelobject.SetBound(new java.awt.Rectangle(point3.x, point3.y, thisBarcodeBound.height, thisBarcodeBound.width));
                }
                // The rotation is undone before the translation, the reverse of the setup order,
                // so the next object starts from an untransformed Graphics.
                if (thiszmlabelobject.direction == 3) {
                    labelgr.rotate(Math.toRadians(-270));
                } else if (thiszmlabelobject.direction == 2) {
                    labelgr.rotate(Math.toRadians(-180));
                } else if (thiszmlabelobject.direction == 1) {
                    labelgr.rotate(Math.toRadians(-90));
                }

                labelgr.translate(-barcodetextstartx, -barcodetextstarty);
            } else if (thiszmlabelobject.objectName.startsWith("truetype")) {

                // An empty or "LSFDefault" font is replaced by the default font, and the
                // replacement is stored on the object.
                if (thiszmlabelobject.textfont.isEmpty() || thiszmlabelobject.textfont.equals("LSFDefault")) {
                    thiszmlabelobject.textfont = getDefaultFontName();
                }

                //判断字体是否找到
                boolean fontnamefound = false;
                // An exact font name match is tried first.
                for (int fi = 0; fi < Common.fontnamelist.length; fi++) {
                    if (Common.fontnamelist[fi].equals(thiszmlabelobject.textfont)) {
                        fontnamefound = true;
                        break;
                    }
                }
                if (!fontnamefound) {
                    // Then the first installed font whose name contains the requested one is used
                    // and stored back on the object. If neither search matches, only a warning is
                    // printed and drawing goes on with the name unchanged.
                    for (int fi = 0; fi < Common.fontnamelist.length; fi++) {
                        if (Common.fontnamelist[fi].indexOf(thiszmlabelobject.textfont) != -1) {
                            System.out.println("使用字体" + Common.fontnamelist[fi] + "替代：" + thiszmlabelobject.textfont);
                            thiszmlabelobject.textfont = Common.fontnamelist[fi];
                            fontnamefound = true;
                            break;
                        }
                    }
                }
                if (!fontnamefound) {
                    System.out.println("字体：" + thiszmlabelobject.textfont + " 未找到，可能出现乱码。");
                }

                int textstartx = (int) (scale * thiszmlabelobject.Xposition * thiszmprinter.printerdpi / 25.4F + 0.5F);
                int textstarty = (int) (scale * thiszmlabelobject.Yposition * thiszmprinter.printerdpi / 25.4F + 0.5F);

                labelgr.translate(textstartx, textstarty);
                if (thiszmlabelobject.direction == 3) {
                    labelgr.rotate(Math.toRadians(270));
                } else if (thiszmlabelobject.direction == 2) {
                    labelgr.rotate(Math.toRadians(180));
                } else if (thiszmlabelobject.direction == 1) {
                    labelgr.rotate(Math.toRadians(90));
                }

                // Texttype 1 is multi-line, 2 is circular, and anything else is drawn as a single
                // line.
                if (thiszmlabelobject.texttype == 1) {
                    drawText_multiline(labelgr, thiszmprinter, thiszmlabelobject, scale);
                } else if (thiszmlabelobject.texttype == 2) {
                    drawText_circular(labelgr, thiszmprinter, thiszmlabelobject, scale);
                } else {
                    drawText(labelgr, thiszmprinter, thiszmlabelobject, scale);
                }

                //更新位置
                java.awt.Rectangle thisTextBound = thiszmlabelobject.GetBound();
                //0左上，1右上，2右下，3左下
                Point[] points = {new Point(thisTextBound.x, thisTextBound.y),
                    new Point(thisTextBound.x + thisTextBound.width, thisTextBound.y),
                    new Point(thisTextBound.x + thisTextBound.width, thisTextBound.y + thisTextBound.height),
                    new Point(thisTextBound.x, thisTextBound.y + thisTextBound.height)
                };

                // point0 is the same object as points[0], so the shift below also moves points[0].
                // Only points 1 to 3 are read after this.
                Point point0 = points[0];
                // The alignment shift of the pivot applies only to single-line text: 1 moves it to
                // the horizontal centre, 2 to the right edge.
                if (thiszmlabelobject.texttype == 0) {
                    if (thiszmlabelobject.texttextalign == 1) {
                        point0.x += (thisTextBound.width / 2);
                    }
                    if (thiszmlabelobject.texttextalign == 2) {
                        point0.x += thisTextBound.width;
                    }
                }
                //这里结合文字不同对齐方式判断旋转点
                if (thiszmlabelobject.direction == 3) {
                    //LeftChange
                    Point point1 = getRotation(points[1], point0, 270);
                    thiszmlabelobject.SetBound(new java.awt.Rectangle(point1.x, point1.y, thisTextBound.height, thisTextBound.width));
                } else if (thiszmlabelobject.direction == 2) {
                    //DownChange
                    Point point2 = getRotation(points[2], point0, 180);
                    thiszmlabelobject.SetBound(new java.awt.Rectangle(point2.x, point2.y, thisTextBound.width, thisTextBound.height));
                } else if (thiszmlabelobject.direction == 1) {
                    //RightChange
                    Point point3 = getRotation(points[3], point0, 90);
                    thiszmlabelobject.SetBound(new java.awt.Rectangle(point3.x, point3.y, thisTextBound.height, thisTextBound.width));
                }
                if (thiszmlabelobject.direction == 3) {
                    labelgr.rotate(Math.toRadians(-270));
                } else if (thiszmlabelobject.direction == 2) {
                    labelgr.rotate(Math.toRadians(-180));
                } else if (thiszmlabelobject.direction == 1) {
                    labelgr.rotate(Math.toRadians(-90));
                }

                labelgr.translate(-textstartx, -textstarty);

            } else if (thiszmlabelobject.objectName.startsWith("line")) {
                int startPointX = (int) (scale * thiszmlabelobject.startXposition * thiszmprinter.printerdpi / 25.4F + 0.5F);
                int startPointY = (int) (scale * thiszmlabelobject.startYposition * thiszmprinter.printerdpi / 25.4F + 0.5F);
                int endPointX = (int) (scale * thiszmlabelobject.endXposition * thiszmprinter.printerdpi / 25.4F + 0.5F);
                int endPointY = (int) (scale * thiszmlabelobject.endYposition * thiszmprinter.printerdpi / 25.4F + 0.5F);
                // The width is rounded to whole pixels, so a width below half a pixel becomes a
                // zero-width stroke, which Java2D draws as the thinnest possible line.
                int lineWidth = (int) (scale * thiszmlabelobject.lineWidth * thiszmprinter.printerdpi / 25.4F + 0.5F);
                labelgr.setStroke(new BasicStroke(lineWidth));
                labelgr.setColor(Color.black);
                // Dash lengths are fixed pixels and do not follow scale. Style 2 is dash-dot, 3 is
                // dash-dot-dot, 4 is dotted, and 1 or any higher value is a plain dash of 10 on, 6
                // off.
                if (thiszmlabelobject.lineDashStyle > 0) {

                    float dashwidth = 2;
                    float[] dash = {5 * dashwidth, 3 * dashwidth};
                    if (thiszmlabelobject.lineDashStyle == 2) {
                        dash = new float[]{5 * dashwidth, 3 * dashwidth, 2 * dashwidth, 3 * dashwidth};
                    } else if (thiszmlabelobject.lineDashStyle == 3) {
                        dash = new float[]{5 * dashwidth, 3 * dashwidth, 2 * dashwidth, 3 * dashwidth, 2 * dashwidth, 3 * dashwidth};
                    } else if (thiszmlabelobject.lineDashStyle == 4) {
                        dash = new float[]{2 * dashwidth, 3 * dashwidth};
                    }

                    BasicStroke dashed = new BasicStroke(lineWidth, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1.0f, dash, 0.0f);
                    labelgr.setStroke(dashed);
                }
                labelgr.drawLine(startPointX, startPointY, endPointX, endPointY);
                thiszmlabelobject.SetLinePoint(new Point(startPointX, startPointY),
                        new Point(endPointX, endPointY));
                thiszmlabelobject.LineWidth = (int) (lineWidth + 0.5F);

            } else if (thiszmlabelobject.objectName.startsWith("rectangle")) {
                int startPointX = (int) (scale * thiszmlabelobject.startXposition * thiszmprinter.printerdpi / 25.4F + 0.5F);
                int startPointY = (int) (scale * thiszmlabelobject.startYposition * thiszmprinter.printerdpi / 25.4F + 0.5F);
                int endPointX = (int) (scale * thiszmlabelobject.endXposition * thiszmprinter.printerdpi / 25.4F + 0.5F);
                int endPointY = (int) (scale * thiszmlabelobject.endYposition * thiszmprinter.printerdpi / 25.4F + 0.5F);
                int lineWidth = (int) (scale * thiszmlabelobject.lineWidth * thiszmprinter.printerdpi / 25.4F + 0.5F);
                labelgr.setStroke(new BasicStroke(lineWidth));
                labelgr.setColor(Color.black);
                if (thiszmlabelobject.lineDashStyle > 0) {

                    float dashwidth = 2;
                    float[] dash = {5 * dashwidth, 3 * dashwidth};
                    if (thiszmlabelobject.lineDashStyle == 2) {
                        dash = new float[]{5 * dashwidth, 3 * dashwidth, 2 * dashwidth, 3 * dashwidth};
                    } else if (thiszmlabelobject.lineDashStyle == 3) {
                        dash = new float[]{5 * dashwidth, 3 * dashwidth, 2 * dashwidth, 3 * dashwidth, 2 * dashwidth, 3 * dashwidth};
                    } else if (thiszmlabelobject.lineDashStyle == 4) {
                        dash = new float[]{2 * dashwidth, 3 * dashwidth};
                    }

                    BasicStroke dashed = new BasicStroke(lineWidth, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1.0f, dash, 0.0f);
                    labelgr.setStroke(dashed);
                }

                // Rectangleclass 2 draws an ellipse inside the box. The end point must lie right
                // of and below the start; otherwise the width or height is negative and nothing is
                // drawn.
                if (thiszmlabelobject.rectangleclass == 2) {
                    labelgr.drawArc(startPointX, startPointY, endPointX - startPointX, endPointY - startPointY, 0, 360);
                } else {
                    labelgr.drawRect(startPointX, startPointY, endPointX - startPointX, endPointY - startPointY);
                }
                thiszmlabelobject.SetLinePoint(new Point(startPointX, startPointY), new Point(endPointX, endPointY));
                thiszmlabelobject.LineWidth = (int) (lineWidth + 0.5F);

            } else if (thiszmlabelobject.objectName.startsWith("image")) {
                Point imageStartPoint = new Point((int) (scale * thiszmlabelobject.Xposition * thiszmprinter.printerdpi / 25.4F + 0.5F),
                        (int) (scale * thiszmlabelobject.Yposition * thiszmprinter.printerdpi / 25.4F + 0.5F));
                byte[] imageBytedata = thiszmlabelobject.imagedata;
                BufferedImage img = null;
                // Null or unreadable image data leaves img null, so the object is skipped and
                // keeps its previous bound.
                try {
                    InputStream buffin = new ByteArrayInputStream(imageBytedata);
                    img = ImageIO.read(buffin);
                } catch (Exception e) {
                    // unreadable image data is skipped
                }
                if (img != null) {
                    int newwidth = 0;
                    int newheight = 0;
                    // A fixed size is given in millimetres; otherwise the image's own pixel size
                    // is multiplied by its horizontal and vertical factors.
                    if (thiszmlabelobject.imagefixedsize) {
                        newwidth = (int) (scale * thiszmlabelobject.imagefixedwidth * thiszmprinter.printerdpi / 25.4F + 0.5F);
                        newheight = (int) (scale * thiszmlabelobject.imagefixedheight * thiszmprinter.printerdpi / 25.4F + 0.5F);
                    } else {
                        // A zero factor falls back to the object's scale field and is saved, so
                        // later redraws see the filled value.
                        if (thiszmlabelobject.hscale == 0) {
                            thiszmlabelobject.hscale = thiszmlabelobject.scale;
                        }
                        if (thiszmlabelobject.vscale == 0) {
                            thiszmlabelobject.vscale = thiszmlabelobject.scale;
                        }
                        // For example, a 200 px wide image at scale 0.5 with hscale 1.5 becomes
                        // 150 px.
                        newwidth = (int) (scale * img.getWidth() * thiszmlabelobject.hscale + 0.5F);
                        newheight = (int) (scale * img.getHeight() * thiszmlabelobject.vscale + 0.5F);
                    }
                    // A zero dimension cannot be used to create a BufferedImage, so drawing is
                    // skipped and the sizes are logged.
                    if (newwidth != 0 && newheight != 0) {
                        BufferedImage newimg = new BufferedImage(newwidth, newheight, BufferedImage.TYPE_INT_ARGB);
                        Graphics2D newgraphics = newimg.createGraphics();
                        Image scaledimg = img.getScaledInstance(newwidth, newheight, Image.SCALE_DEFAULT);
                        newgraphics.drawImage(scaledimg, 0, 0, null);
                        newgraphics.dispose();

                        // After rotating, the start point is moved so the image extends from the
                        // anchor the same way rotated text does: up for 270, up and left for 180,
                        // left for 90.
                        if (thiszmlabelobject.direction == 3) {
                            newimg = Common.rotateImage(newimg, 270);
                            imageStartPoint.y = imageStartPoint.y - newimg.getHeight();
                        } else if (thiszmlabelobject.direction == 2) {
                            newimg = Common.rotateImage(newimg, 180);
                            imageStartPoint.x = imageStartPoint.x - newimg.getWidth();
                            imageStartPoint.y = imageStartPoint.y - newimg.getHeight();
                        } else if (thiszmlabelobject.direction == 1) {
                            newimg = Common.rotateImage(newimg, 90);
                            imageStartPoint.x = imageStartPoint.x - newimg.getWidth();
                        }
                        labelgr.drawImage(newimg, imageStartPoint.x, imageStartPoint.y, null);
                        java.awt.Rectangle thisImageBound = new java.awt.Rectangle(imageStartPoint.x, imageStartPoint.y, newimg.getWidth(), newimg.getHeight());
                        thiszmlabelobject.SetBound(thisImageBound);
                    } else {
                        System.out.println(img.getWidth() + "," + img.getHeight() + "---0,0");
                    }
                }
            } else if (thiszmlabelobject.objectName.startsWith("rfiduhf")) {
                //10个RFID标签后横向移动
                int column = 1 + RFIDCount / 10;
                int row = RFIDCount % 10;
                // For example, the eleventh RFID (RFIDCount 10) is in column 2, row 0, so it sits
                // at x - 180, y + 10.
                java.awt.Rectangle imageBound = drawRFIDImage(labelgr, new Point(labeldesignBound.x - (60 + 30) * column, labeldesignBound.y + 10 + RFIDImageYstart * row), thiszmlabelobject.ReadIDOnly);
                thiszmlabelobject.SetBound(imageBound);

                RFIDCount++;
            }

        }
        RFIDObjectCount = RFIDCount;

        // Selection frames are drawn after all objects so they stay on top of them.
        if (currentLabelObjectList.size() > 0) {

            boolean havetextobject = false;
            for (ZMLabelobject CurrentLabelObject : currentLabelObjectList) {
                java.awt.Rectangle thisBound = CurrentLabelObject.GetBound();
                CurrentLabelObject.DrawBound(labelgr, thisBound);
                // A substring test here, unlike the prefix test above, enables text tools when any
                // selected object is text or a barcode.
                if (CurrentLabelObject.objectName.indexOf("truetype") != -1 || CurrentLabelObject.objectName.indexOf("barcode") != -1) {
                    havetextobject = true;
                }
            }
            if (havetextobject) {
                SetTexttoolStripButton(currentLabelObjectList);
            } else {
                SetTexttoolStripButton(null);
            }

            // Alignment needs at least two selected objects.
            if (currentLabelObjectList.size() > 1) {
                SetAligntoolStripButton(true);
            } else {
                SetAligntoolStripButton(false);
            }
            SetRotatetoolStripButton(true);
            SetPageAligntoolStripButton(true);
            SetCutCopytoolStripButton(true);
        } else {
            SetTexttoolStripButton(null);
            SetAligntoolStripButton(false);
            SetRotatetoolStripButton(false);
            SetPageAligntoolStripButton(false);
            SetCutCopytoolStripButton(false);

            //选择区域更新
            if (selectpoints.size() == 1) {
                labelgr.setColor(Color.gray);

                float dashwidth = 2;
                float[] dash = {5 * dashwidth, 3 * dashwidth, 2 * dashwidth, 3 * dashwidth};
                BasicStroke dashed = new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1.0f, dash, 0.0f);
                labelgr.setStroke(dashed);

                int lineStartX = selectpoints.get(0).x;
                int lineStartY = selectpoints.get(0).y;

                // The corners are normalised so a drag in any direction gives a positive size. The
                // +1 makes both edges inclusive, and the labelstart offsets move the rectangle
                // from mouse coordinates into label coordinates.
                int left = lineStartX < CurrentPoint.x ? lineStartX : CurrentPoint.x;
                int top = lineStartY < CurrentPoint.y ? lineStartY : CurrentPoint.y;
                int right = lineStartX < CurrentPoint.x ? CurrentPoint.x : lineStartX;
                int bottom = lineStartY < CurrentPoint.y ? CurrentPoint.y : lineStartY;

                labelgr.drawRect(left - labelstartx, top - labelstarty, right - left + 1, bottom - top + 1);

            }

        }
        // Paste is offered only while copied objects are held.
        if (needcopyLabelObjectList.size() > 0) {
            SetPastetoolStripButton(true);
        } else {
            SetPastetoolStripButton(false);
        }
        // This disposes the Graphics passed in by the caller.
        labelgr.dispose();
    }


	
	 private void drawText( Graphics2D g2d, AlraRio thiszmprinter,ZMLabelobject thiszmlabelobject,float screenScale )
			{
		   PrintUtility thisprintutility = new  PrintUtility();
		   
		   
			 String thistextdata =thisprintutility.getDataFromDatachildIDs(thiszmlabelobject);
			 
			 
			 if (thistextdata==null||thistextdata.isEmpty())return ;
			 
			 if (thiszmlabelobject.textusetemplate) //根据模板来显示
			 {
				 try
				 {
			 String newtextdata ="";
			 String texttemplate =  thiszmlabelobject.texttemplate;
			 
			 if (texttemplate.length()>0) 
			 {
				 // Non-numeric data makes parseDouble throw. The empty catch below then skips the
				 // assignment after this block, so the raw text is kept.
				 if (texttemplate.startsWith("0.0")) {//是格式化
					 double mydecimal = Double.parseDouble(thistextdata);
					 DecimalFormat df = new DecimalFormat(texttemplate);

					 newtextdata = df.format(mydecimal);
				 }
				 else if (texttemplate.indexOf("?")==-1&&texttemplate.indexOf("%")==-1) {
					 newtextdata = texttemplate+thistextdata;
				 }
				 else {//根据模板拼合字符串：?取一个字符，%取剩余全部
				 // Once the data runs out, ? and % add nothing, and data left over when the
				 // template ends is dropped. Example: "??-%" with "ABCDE" gives "AB-CDE", while
				 // "??" with "ABCD" gives "AB".
				 String singlecharintemplate = "";
				 for (int ti = 0; ti < texttemplate.length(); ti++) {
					 singlecharintemplate =	 texttemplate.substring(ti,ti+1);
					 if (singlecharintemplate.equals("?") )
					 {
						 if (thistextdata.length()> 0) {
						 newtextdata += thistextdata.substring(0,1);
						 if (thistextdata.length()> 1)thistextdata =  thistextdata.substring(1);
						 else thistextdata ="";
						 }
					 }
					 else if (singlecharintemplate.equals("%") )
					 {
						 if (thistextdata.length()> 0) {
						 newtextdata += thistextdata;
						 thistextdata ="";
						 }
					 }
					 else {
						 newtextdata +=singlecharintemplate; 
					 }
				}
				 }
				 
				 thistextdata = newtextdata;
			 }
			 
				 }
			 catch (Exception e )
			 {
				 
			 }
			 }

			 
			int textWidth = 0;
			int textHeight = 0;
			// The gaps below are given in mm and converted to pixels: 0.5 mm at 203 dpi is about 4
			// px.
			int chargapall = 0;
			

			//字符间隔
			float chargap = thiszmlabelobject.chargap*(float) thiszmprinter.printerdpi/25.40f*screenScale;
			//行间隔
			float linggap = thiszmlabelobject.linegap*(float) thiszmprinter.printerdpi/25.40f*screenScale;
			
		    // Converts points to pixels with rounding: 10 pt at 203 dpi and scale 1 gives
		    // 10/72*203 = 28.19, so 28 px. fontstyle 1 is bold, 2 italic and 3 both (BOLD^ITALIC
		    // is 3); any other value stays plain.
		    Font font =new Font( thiszmlabelobject.textfont,Font.PLAIN, (int)(thiszmlabelobject.fontsize/72f*(float) thiszmprinter.printerdpi*screenScale+0.5f));
            if (thiszmlabelobject.fontstyle==1) font =new Font( thiszmlabelobject.textfont,Font.BOLD, (int)(thiszmlabelobject.fontsize/72f*(float) thiszmprinter.printerdpi*screenScale+0.5f));
            else if (thiszmlabelobject.fontstyle==2) font =new Font( thiszmlabelobject.textfont,Font.ITALIC, (int)(thiszmlabelobject.fontsize/72f*(float) thiszmprinter.printerdpi*screenScale+0.5f));
            else if (thiszmlabelobject.fontstyle==3) font =new Font( thiszmlabelobject.textfont,Font.BOLD^Font.ITALIC, (int)(thiszmlabelobject.fontsize/72f*(float) thiszmprinter.printerdpi*screenScale+0.5f));
			
			g2d.setFont(font);
			g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			
			//得到文本显示高宽
			 thistextdata = thistextdata.replace("\r\n", "\n");
			 String[] textstringList;
			 if (thistextdata.indexOf("\n")!=-1)
			 {
				 textstringList = thistextdata.split("\n");	 
			 }	 
			 else   {
				 textstringList = new String[1]; 
				 textstringList[0] = thistextdata; 
			 }	 
				 
				for (int ti = 0; ti <textstringList.length; ti++) {	 

		           String thislinetext = textstringList[ti];
		           // Empty lines are measured as one space so they still add a line of height.
		           // Drawing skips them, but ti still counts them, so later lines keep their
		           // position.
		           thislinetext= (thislinetext.length()==0)?" ":thislinetext;
		           
		          FontMetrics fm = g2d.getFontMetrics(font);
		          int thistextAscent = fm.getAscent();
		          int thistextWidth = fm.stringWidth(thislinetext);
		          int thistextHeight = fm.getHeight();
		          
		          
		          // Gaps fall only between characters: 5 characters with a 4 px gap add 16 px.
		          chargapall = (int) ((thislinetext.length()-1)*chargap+0.5f);
		          textWidth = textWidth>(thistextWidth+chargapall) ?textWidth:(thistextWidth+chargapall);//作为textWidth
		          
		          // linegapindex 0 is single spacing, 1 is 1.5x, 2 is 2x, and 3 is line height
		          // plus linegap. Any other value adds no height.
		          if (thiszmlabelobject.linegapindex==0) {
		        	  textHeight+=thistextHeight;
		          }
		          else if (thiszmlabelobject.linegapindex==1) {
		        	  textHeight+=(1.5f*thistextHeight);
		          }
		          else if (thiszmlabelobject.linegapindex==2) {
		        	  textHeight+=(2f*thistextHeight);
		          }
		          else if (thiszmlabelobject.linegapindex==3) {
		        	  textHeight+=(thistextHeight+linggap);
		          }
		          
				}
			
			
			
			
			 // Alignment 1 centres and 2 right- or bottom-aligns around the current origin. The X
			 // shift already includes charHZoom, so the translate comes before the scale, and both
			 // are undone in reverse order below.
			 PointF centerstartPoint =  new PointF();//居中要根据宽度再做处理
			 if (thiszmlabelobject.texttextalign==1) centerstartPoint.X = -(textWidth*thiszmlabelobject.charHZoom)/2;
			 if (thiszmlabelobject.texttextalign==2) centerstartPoint.X = -(textWidth*thiszmlabelobject.charHZoom);
			 
			 if (thiszmlabelobject.texttextvalign==1) centerstartPoint.Y = -textHeight/2;
			 if (thiszmlabelobject.texttextvalign==2) centerstartPoint.Y = -textHeight;
	         g2d.translate(centerstartPoint.X, centerstartPoint.Y);//按对齐方式平移
	         //文本压缩
	         g2d.scale(thiszmlabelobject.charHZoom, 1);
	         
	         //背景输出
		     if (thiszmlabelobject.blackbackground)
		     {
		    	    g2d.setColor(Color.black);
		    	    // The fill happens in the scaled space, so the unscaled textWidth covers
		    	    // exactly the compressed text.
		    	    g2d.fillRect(0, 0, textWidth, textHeight);
		    	    g2d.setColor(Color.white);
		     }
		     else g2d.setColor(Color.black);
	         
	         
	         float thisLinegap = 0;
				for (int ti = 0; ti <textstringList.length; ti++) {	 

		           String thislinetext = textstringList[ti];
		           if (thislinetext.length()==0) continue;

		          FontMetrics fm = g2d.getFontMetrics(font);
		          int thistextAscent = fm.getAscent();
		          int thistextWidth = fm.stringWidth(thislinetext);
		          int thistextHeight = fm.getHeight();
		          
		          if (thiszmlabelobject.linegapindex==0) 
		          {
		        	  thisLinegap = ti*thistextHeight;
		          }
		          else if (thiszmlabelobject.linegapindex==1) thisLinegap = ti*(1.5f*thistextHeight);
		          else if (thiszmlabelobject.linegapindex==2) thisLinegap = ti*(2f*thistextHeight);
		          else if (thiszmlabelobject.linegapindex==3) thisLinegap = ti*(thistextHeight+linggap);
	       		 
	       		  if (chargap==0) g2d.drawString(thislinetext, 0,thisLinegap+thistextAscent);
	       		  else {
	       			 //逐字输出，加上字符间隔
	       			 float textx = 0;
	       			 float thischarwidth_pre = 0;
	       			for (int oi = 0; oi <thislinetext.length(); oi++) {
	       				String thischar = thislinetext.substring(oi,oi+1);
	                    int thischarwidth = fm.stringWidth(thischar);
	                    // Each character starts after the previous character's width plus the gap.
	                    // Example: widths 10 and 12 with a 3 px gap put characters at 0, 13 and
	                    // 28.
	                    if (oi>0) textx = textx+thischarwidth_pre+chargap; 
	       				 thischarwidth_pre = thischarwidth; 
		       		  g2d.drawString(thischar, textx,thisLinegap+thistextAscent);
					}
	       		  }

				}	 
	         //文本压缩还原
				g2d.scale(1/thiszmlabelobject.charHZoom, 1);

			    g2d.translate(-centerstartPoint.X, -centerstartPoint.Y);
		          
		          float mm2pixel = ((float) thiszmprinter.printerdpi/25.4f*screenScale);
		          
		           Point startPoint = new Point((int) (thiszmlabelobject.Xposition*mm2pixel+0.5f),(int)(thiszmlabelobject.Yposition*mm2pixel+0.5f));
		           // The bound includes the alignment shift and the compressed width, in the same
		           // pixel units as the position.
		           Rectangle thisTextBound = new Rectangle((int)(startPoint.x +  centerstartPoint.X+0.5f),  (int)(startPoint.y +  centerstartPoint.Y+0.5f),(int)(textWidth*thiszmlabelobject.charHZoom+0.5f),textHeight);
		      
		       thiszmlabelobject.SetBound(thisTextBound);
			
			}


    private void drawText_multiline(Graphics2D g2d, AlraRio thiszmprinter,ZMLabelobject thiszmlabelobject,float screenScale )
	{
     PrintUtility thisprintutility = new  PrintUtility();
     
     
	 String thistextdata =thisprintutility.getDataFromDatachildIDs(thiszmlabelobject);
	 
	 if (thistextdata==null||thistextdata.isEmpty())return ;
	 
	 g2d.setColor(Color.black);
		int textWidth = 0;
		int textHeight = 0;
		int chargapall = 0;
		float chargap = thiszmlabelobject.chargap*(float) thiszmprinter.printerdpi*screenScale/25.40f;//字符间隔mm-pixcel
		       float linggap = thiszmlabelobject.linegap*(float) thiszmprinter.printerdpi*screenScale/25.40f;
		       // Converts the box width from mm: 25 mm at 203 dpi gives 199.8, so 200 px.
		       int textwidthObjectSet = (int)(thiszmlabelobject.textwidth*(float) thiszmprinter.printerdpi*screenScale/25.40f+0.5f);//文本显示的宽度
			 
		
		 Font font =new Font( thiszmlabelobject.textfont,Font.PLAIN, (int)(thiszmlabelobject.fontsize/72f*(float) thiszmprinter.printerdpi*screenScale+0.5f));
        if (thiszmlabelobject.fontstyle==1) font =new Font( thiszmlabelobject.textfont,Font.BOLD, (int)(thiszmlabelobject.fontsize/72f*(float) thiszmprinter.printerdpi*screenScale+0.5f));
        else if (thiszmlabelobject.fontstyle==2) font =new Font( thiszmlabelobject.textfont,Font.ITALIC, (int)(thiszmlabelobject.fontsize/72f*(float) thiszmprinter.printerdpi*screenScale+0.5f));
        else if (thiszmlabelobject.fontstyle==3) font =new Font( thiszmlabelobject.textfont,Font.BOLD^Font.ITALIC, (int)(thiszmlabelobject.fontsize/72f*(float) thiszmprinter.printerdpi*screenScale+0.5f));
		
		g2d.setFont(font);
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		float thisLinegap = 0;
		
		//得到文本显示高宽
		 FontMetrics fm = g2d.getFontMetrics(font);
		 
		 thistextdata = thistextdata.replace("\r\n", "\n");
		///一字一换行start
		
		 if (thiszmlabelobject.textwidthbeyound==0)   {
			 
			 String[] textstringList1;
			 if (thistextdata.indexOf("\n")!=-1)
			 {
				 textstringList1 = thistextdata.split("\n");	 
			 }	 
			 else   {
				 textstringList1 = new String[1]; 
				 textstringList1[0] = thistextdata; 
			 }	    
			
			 
			  // The reference width for that margin comes from the first character of the first
			  // line, or from "0" when that line is empty.
			  String onechar = (textstringList1.length>0&&textstringList1[0].length()>0)?textstringList1[0].substring(0, 1):"";	
			  if (onechar==null||onechar.isEmpty()) onechar = "0";
			  int thistextAscent = fm.getAscent();
			  int onechardrawWidth = fm.stringWidth(onechar);
			  int thistextHeight =fm.getHeight();
			for (int i = 0; i <textstringList1.length; i++) {
			
			    thistextAscent = 0;
			    int thistextWidth = 0;
			     thistextHeight = 0;
			  

			  String thislinetext = textstringList1[i];
			  String thislinetext_new = "";//按宽度拆分后的行
			  int charnum = 0;
			  thislinetext= (thislinetext.length()==0)?" ":thislinetext;
			  String checkstring = "";
				for (int ti = 1; ti <=thislinetext.length(); ti++) {
					
					checkstring = thislinetext.substring(charnum,ti);
		
				  thistextAscent = fm.getAscent();
				  thistextWidth = fm.stringWidth(checkstring);
				  thistextHeight =fm.getHeight();
				  
	            chargapall = (int) ((checkstring.length()-1)*chargap+0.5f);
	        
	          textWidth = textWidth>(thistextWidth+chargapall) ?textWidth:(thistextWidth+chargapall);//作为textWidth
	          //超出设定宽度或到行尾时断行
	          if ((textWidth>textwidthObjectSet-onechardrawWidth)||(ti==thislinetext.length())){
	        	
	        	  textWidth = 0;
	        	  charnum = ti;
	        	  if (ti<thislinetext.length())
	        	  thislinetext_new+=checkstring+"\n"; 
	      	      else thislinetext_new+=checkstring; 
	        	  
	        	  }
				}
				
				
				// The rewrapped line replaces the original, so the rejoin below carries the new
				// breaks.
				textstringList1[i] = thislinetext_new;
				 

			}	    
			// From here the box width, not the measured width, drives alignment, background and
			// bound.
			textWidth = textwidthObjectSet;
			 thistextdata = "";
			  for (int i = 0; i <textstringList1.length; i++) {
				  if (i<textstringList1.length-1)thistextdata+=textstringList1[i]+"\n"; 
				  else thistextdata+=textstringList1[i]; 
			  }
		 }
		 else if  (thiszmlabelobject.textwidthbeyound==2) //缩小字体以适应宽度
		 {
			 String[] textstringList1;
			 if (thistextdata.indexOf("\n")!=-1)
			 {
				 textstringList1 = thistextdata.split("\n");	 
			 }	 
			 else   {
				 textstringList1 = new String[1]; 
				 textstringList1[0] = thistextdata; 
			 }	    
			for (int i = 0; i <textstringList1.length; i++) {
				// Each line restarts the count from fontsize, but font and fm keep whatever the
				// previous line left. The font left after the last line is the one every line is
				// drawn with.
				float thisfontsize =thiszmlabelobject.fontsize;
			   String thislinetext = textstringList1[i];
			   thislinetext= (thislinetext.length()==0)?" ":thislinetext;
			   //缩小字符，使它能放下
				  int thistextAscent = fm.getAscent();
				  int thistextWidth = fm.stringWidth(thislinetext);
				  int thistextHeight =fm.getHeight();
				  chargapall = (int) ((thislinetext.length()-1)*chargap);
				  int thislinetextWidth = thistextWidth+chargapall;
				  // Shrinks in 0.5 pt steps until the line fits or the size reaches 2 pt.
				  // chargapall is not recomputed, so the gap share stays at the original size.
				  while (thislinetextWidth>textwidthObjectSet) {
					  thisfontsize = thisfontsize-0.5f;
					  try 
					  {
					  if (thiszmlabelobject.fontstyle==0)  font =new Font( thiszmlabelobject.textfont,Font.PLAIN, (int)(thisfontsize/72f*(float) thiszmprinter.printerdpi*screenScale+0.5f));
					  else 	if (thiszmlabelobject.fontstyle==1)  font =new Font( thiszmlabelobject.textfont,Font.BOLD, (int)(thisfontsize/72f*(float) thiszmprinter.printerdpi*screenScale+0.5f));
					  else 	if (thiszmlabelobject.fontstyle==2)  font =new Font( thiszmlabelobject.textfont,Font.ITALIC, (int)(thisfontsize/72f*(float) thiszmprinter.printerdpi*screenScale+0.5f));
					  else if (thiszmlabelobject.fontstyle==3) font =new Font( thiszmlabelobject.textfont,Font.BOLD^Font.ITALIC, (int)(thisfontsize/72f*(float) thiszmprinter.printerdpi*screenScale+0.5f));
					  fm = g2d.getFontMetrics(font);	 
					  }
					  catch (Exception e) {
						System.out.println("new Font error: "+e.getMessage());
						break;
					}
					  if (thisfontsize <=2f)  break; 
					  
					  thistextWidth = fm.stringWidth(thislinetext);

					  thislinetextWidth = thistextWidth+chargapall;
				}
				 if (textWidth <thislinetextWidth) textWidth = thislinetextWidth;
			}	 
		 }
		 else {
			 String[] textstringList;
			 if (thistextdata.indexOf("\n")!=-1)
			 {
				 textstringList = thistextdata.split("\n");	 
			 }	 
				 else   {
					 textstringList = new String[1]; 			 
					 textstringList[0] = thistextdata; 
				 }
			 
	      for (int i = 0; i <textstringList.length; i++) {
	    	   String thislinetext = textstringList[i];
	    	  
	    	   thislinetext= (thislinetext.length()==0)?" ":thislinetext;
	    	   
				  int thistextAscent = fm.getAscent();
				  int thistextWidth = fm.stringWidth(thislinetext);
				  int thistextHeight =fm.getHeight();
	          
	          chargapall = (int) ((thislinetext.length()-1)*chargap);
		      textWidth = textWidth>(thistextWidth+chargapall) ?textWidth:(thistextWidth+chargapall);//作为textWidth
	          
		       }
	      
	      //超宽时横向压缩
	      if (textWidth>textwidthObjectSet) thiszmlabelobject.charHZoom = 1f*textwidthObjectSet/textWidth;
	      else thiszmlabelobject.charHZoom = 1f;
	      
	      textWidth = textwidthObjectSet;
		 }
			 
			////一字一换行end 	 
			 
			 thistextdata = thistextdata.replace("\r\n", "\n");
			 String[] textstringList;
			 if (thistextdata.indexOf("\n")!=-1)
			 {
				 textstringList = thistextdata.split("\n");	 
			 }	 
			 else   {
				 textstringList = new String[1]; 
				 textstringList[0] = thistextdata; 
			 }
          
          for (int i = 0; i <textstringList.length; i++) {
        	           String thislinetext = textstringList[i];
        	           // Empty lines are skipped before the offset grows, so they take no vertical
        	           // space here. Only mode 0 turns them into " " and keeps them.
        	           if (thislinetext.length()==0) continue;

        	           fm.getAscent();
        	          int thistextWidth = fm.stringWidth(thislinetext);
        	          int thistextHeight = fm.getHeight();
        	          if (i==0) thisLinegap=0;//每行的需要记录行高
        			  else if (thiszmlabelobject.linegapindex==0)  {
        				  thisLinegap += thistextHeight;
        			  }
        			  else if (thiszmlabelobject.linegapindex==1)  {
        				 thisLinegap +=(1.5f*thistextHeight);//行间距算进去
        			  }
        			  else if (thiszmlabelobject.linegapindex==2) {
        				 thisLinegap +=(2f*thistextHeight);//行间距算进去
        			  }	  
        			  else if (thiszmlabelobject.linegapindex==3) {
        				 thisLinegap +=(thistextHeight+linggap);//行间距算进去

        			  }
        			  // Height is the last line's offset plus one line height. Example: three 28
        			  // px lines at linegapindex 1 have offsets 0, 42 and 84, so the height is
        			  // 84+28 = 112.
        			  if (i==textstringList.length-1)  textHeight = (int) ( thisLinegap+0.5f)+thistextHeight;//只考虑最后一行了，最后一行+行数*(行高和linggap)作为textHeight
			}
        	
       
            thisLinegap=0;//每行的需要记录行高

	     if (thiszmlabelobject.blackbackground)
	     {
	    	    g2d.setColor(Color.black);
	    	    g2d.fillRect(0, 0, textWidth, textHeight);
	    	    g2d.setColor(Color.white);
	     }
	     else g2d.setColor(Color.black);

	     
			g2d.setFont(font);
			g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
	    //横向压缩      
	        if (thiszmlabelobject.charHZoom!=1f)	
		         g2d.scale(thiszmlabelobject.charHZoom, 1);
		//输出字符串
			for (int i = 0; i <textstringList.length; i++) {
			String thislinetext = textstringList[i];
			
			 if (thislinetext.length()==0) continue;

      	      int thistextAscent = fm.getAscent();
             int thistextWidth = fm.stringWidth(thislinetext)+(int) ((thislinetext.length()-1)*chargap+0.5f);//含字符间隔
             int thistextHeight = fm.getHeight();
			 
			  if (i==0) thisLinegap=0;//每行的需要记录行高
			  else if (thiszmlabelobject.linegapindex==0)  {
				  thisLinegap+=(float)thistextHeight;//加上行间距
			  }
			  else if (thiszmlabelobject.linegapindex==1)  {
				   thisLinegap+=(1.5f*thistextHeight);//加上行间距
				  
			  }
			  else if (thiszmlabelobject.linegapindex==2) {
				  thisLinegap+=(2f*thistextHeight);//加上行间距
			  }	  
			  else if (thiszmlabelobject.linegapindex==3) {
				  thisLinegap+=(thistextHeight+linggap);//加上行间距
			  }

			Point textStartPoint ;
			  // 0 is left, 1 centres within textWidth, and any other value right-aligns. All
			  // positions are in the scaled space, where the box is textWidth / charHZoom wide.
			  if (thiszmlabelobject.texttextalign==0) textStartPoint = new Point(0,(int)(thisLinegap+0.5f));
			  else if (thiszmlabelobject.texttextalign==1) textStartPoint = new  Point( ( (int) (textWidth/thiszmlabelobject.charHZoom) -thistextWidth)/2,(int)(thisLinegap+0.5f));
			  else textStartPoint = new Point( (int) (textWidth/thiszmlabelobject.charHZoom) -thistextWidth,(int)(thisLinegap+0.5f));

			 if (chargap==0) g2d.drawString(thislinetext, textStartPoint.x, textStartPoint.y+thistextAscent);
			 else {
				 //逐字输出，加上字符间隔
				 float textx = textStartPoint.x;
				 for (int oi = 0; oi <thislinetext.length(); oi++) {
					 g2d.drawString(thislinetext.substring(oi,oi+1), textx, textStartPoint.y+thistextAscent);
					 textx += fm.stringWidth(thislinetext.substring(oi,oi+1))+chargap;
				 }
			 }
			
			
		}
		
		
		
		
         //文本压缩还原
         if (thiszmlabelobject.charHZoom!=1f)
	         g2d.scale(1/thiszmlabelobject.charHZoom, 1);
          
          float mm2pixel = ((float) thiszmprinter.printerdpi/25.4f*screenScale);
          
           Point startPoint = new Point((int) (thiszmlabelobject.Xposition*mm2pixel+0.5f),(int)(thiszmlabelobject.Yposition*mm2pixel+0.5f));
          // Unlike drawText, no alignment shift is added, so the bound starts at the object
          // position.
          thiszmlabelobject.SetBound(new Rectangle(startPoint.x  ,  startPoint.y  ,textWidth,textHeight));
      
	
	}


    private void drawText_circular(Graphics2D g2d, AlraRio thiszmprinter, com.AlraRio.ZMLabelobject thiszmlabelobject, float screenScale)
    {
        PrintUtility thisprintutility = new PrintUtility();
        String thistextdata = thisprintutility.getDataFromDatachildIDs(thiszmlabelobject);
        if (thistextdata == null || thistextdata.isEmpty()) return;

        //-------------------------------------------------------------------------
        //应用文本打印模板
        thistextdata = thistextdata.replace("\r\n", "\n");
        // Line breaks are dropped entirely, not turned into spaces, because the circle holds a
        // single run of characters.
        thistextdata = thistextdata.replace("\n", "");
        if (thiszmlabelobject.textusetemplate == true) {
            try {
                String newtextdata = "";
                String texttemplate = thiszmlabelobject.texttemplate;
                if (texttemplate.length() > 0) {
                    // A template starting with "0.0" is a DecimalFormat pattern. If the data is
                    // not a number, the exception is swallowed and the raw text is drawn
                    // unchanged.
                    if (texttemplate.startsWith("0.0")) {
                        double mydecimal = Double.parseDouble(thistextdata);
                        DecimalFormat format = new DecimalFormat(texttemplate);
                        thistextdata = format.format(mydecimal);
                    }
                    else {
                        // A template with no "?" or "%" is a plain prefix, for example "No:" with
                        // "42" gives "No:42".
                        if (texttemplate.indexOf("?") == -1 && texttemplate.indexOf("%") == -1) {
                            newtextdata = texttemplate + thistextdata;
                        }
                        else {
                            // Each "?" takes one data character and "%" takes all the rest. Other
                            // template characters are copied as they are. For example "A-??-%"
                            // with "12345" gives "A-12-345". Data left over with no "%" is
                            // dropped.
                            for (int ti = 0; ti < texttemplate.length(); ti++) {
                                String singlecharintemplate = texttemplate.substring(ti, ti + 1);
                                if (singlecharintemplate.equals("?")) {
                                    if (thistextdata.length() > 0) {
                                        newtextdata = newtextdata + thistextdata.substring(0, 1);
                                        if (thistextdata.length() > 1) {
                                            thistextdata = thistextdata.substring(1);
                                        }
                                        else {
                                            thistextdata = "";
                                        }
                                    }
                                }
                                else if (singlecharintemplate.equals("%")) {
                                    if (thistextdata.length() > 0) {
                                        newtextdata = newtextdata + thistextdata;
                                        thistextdata = "";
                                    }
                                }
                                else {
                                    newtextdata = newtextdata + singlecharintemplate;
                                }
                            }
                        }
                        thistextdata = newtextdata;
                    }
                }
            } 
            catch (Exception e) {
            }
        }
        //-------------------------------------------------------------------------


        AffineTransform orig = g2d.getTransform();//记录原始变换矩阵

        g2d.setColor(Color.black);

        // screen scale factor in width 
        float mm2pixel = thiszmprinter.printerdpi * screenScale /25.4f;

        // This is the side of the bounding square, which is the circle's diameter in pixels. At
        // 203 dpi and scale 1, mm2pixel is about 7.99, so a 10 mm radius gives 160.
        int textwidthObjectSet = (int) (thiszmlabelobject.circularradius*2.0f * mm2pixel + 0.5f);
            
        int textWidth = textwidthObjectSet; 
        int textHeight = textwidthObjectSet;      
        // Points are converted to pixels through inches: a 10 pt font at 203 dpi is about 28 px.
        Font font = new Font(thiszmlabelobject.textfont, Font.PLAIN, (int)(thiszmlabelobject.fontsize / 72.0f * thiszmprinter.printerdpi * screenScale + 0.5f));             
        if(thiszmlabelobject.fontstyle==1){
            font = new Font(thiszmlabelobject.textfont, Font.BOLD, (int)(thiszmlabelobject.fontsize / 72.0f * thiszmprinter.printerdpi * screenScale + 0.5f));             
        }
        else if(thiszmlabelobject.fontstyle==2){
            font = new Font(thiszmlabelobject.textfont, Font.ITALIC, (int)(thiszmlabelobject.fontsize / 72.0f * thiszmprinter.printerdpi * screenScale + 0.5f));             
        } 
        else if(thiszmlabelobject.fontstyle==3){
            font = new Font(thiszmlabelobject.textfont, Font.BOLD|Font.ITALIC, (int)(thiszmlabelobject.fontsize / 72.0f * thiszmprinter.printerdpi * screenScale + 0.5f));             
        }
        g2d.setFont(font);
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        FontMetrics fm = g2d.getFontMetrics(font);          
        int thistextHeight = fm.getHeight();
        int thistextAscent = fm.getAscent();                    
        int yDescent = thistextHeight - thistextAscent;
        //-------------------------------------------------------------------------        
        Point startPoint = new Point((int)(thiszmlabelobject.Xposition * mm2pixel + 0.5f),(int)(thiszmlabelobject.Yposition * mm2pixel + 0.5f));  
        Point origin = new Point((int)(textWidth + 0.5)/2, (int)(textHeight + 0.5)/2);
        // The radius is cut by one text height so the glyphs stay inside the square.
        int radius = (int)(textWidth - thistextHeight + 0.5)/2;
                
        // The centre is placed relative to the current origin. startPoint only feeds the recorded
        // bound.
        g2d.translate(origin.x, origin.y);  
        // Rotate the necessary angle about the origin.  
        if (thiszmlabelobject.direction == 1) {  
            g2d.rotate(3 * Math.PI / 2.0);  
        } else if (thiszmlabelobject.direction == 2) {  
            g2d.rotate(Math.PI);  
        } else if (thiszmlabelobject.direction == 3) {   
            g2d.rotate(Math.PI / 2.0);  
        } else if (thiszmlabelobject.direction == 4) {   
            g2d.rotate(7 * Math.PI / 4.0);  
        } else if (thiszmlabelobject.direction == 5) {   
            g2d.rotate(5 * Math.PI / 4.0); 
        } else if (thiszmlabelobject.direction == 6) {   
            g2d.rotate(3 * Math.PI / 4.0); 
        } else if (thiszmlabelobject.direction == 7) {   
            g2d.rotate(Math.PI / 4.0); 
        } 
        else {
            g2d.rotate(0);
        }
        
        // A multiple of 360, including 0, becomes a full circle. This writes back into the label
        // object.
        if(thiszmlabelobject.textradian % 360 == 0){
            thiszmlabelobject.textradian = 360;
        }
        
        float rotatestep = 0.0f;
        // On a full circle the arc is split into length steps so the last character does not
        // overlap the first. Otherwise the first and last characters sit at the arc ends, for
        // example 180 degrees over 5 characters gives 45. With one character the step is infinite,
        // but it is only applied after that character is drawn.
        if(thiszmlabelobject.textradian==360){
            rotatestep = thiszmlabelobject.textradian * 1.0f / thistextdata.length(); 
        }
        else{
            rotatestep = thiszmlabelobject.textradian * 1.0f / (thistextdata.length()-1); 
        }
        
        g2d.rotate(Math.toRadians(thiszmlabelobject.textstartangle));  
        char c;
        for( int ci = 0; ci < thistextdata.length(); ci++ ){
            if(thiszmlabelobject.rewindingdirection==0){
                c = thistextdata.charAt( ci );
            }
            else{
                c = thistextdata.charAt(thistextdata.length()-1-ci );
            }
            double cwid = fm.charWidth(c);  
            float charx = (float)(-cwid/2.0); 
            // The baseline is pulled inward by yDescent, the height minus the ascent.
            float chary = -(radius-yDescent);  
            g2d.translate(charx, chary);
            
            // flip the character upside down when drawing it facing inward
            if(thiszmlabelobject.literaldirection==1){
                // Flipping about this point turns the glyph to face the centre. It must be undone
                // before the translate back.
                g2d.rotate(Math.PI,cwid/2.0,-yDescent);
            }
            String chstr = new String(new char[]{c});
            g2d.drawString(chstr, 0, 0);
            if(thiszmlabelobject.literaldirection==1){
                g2d.rotate(-Math.PI,cwid/2.0,-yDescent);
            }
            
            g2d.translate(-charx, -chary);
            // The rotations add up, so each character sits one step further around.
            g2d.rotate(Math.toRadians(rotatestep));
        }    
        
        
        // Restoring the transform keeps every rotation and translation here from reaching later
        // objects.
        g2d.setTransform(orig);//还原变换矩阵
        
        thiszmlabelobject.SetBound(new Rectangle(startPoint.x, startPoint.y, textWidth, textHeight));
        
    }

	/**
	 * Draws one barcode and its optional human-readable text at the current graphics origin, then
	 * records the bound in pixels and the widths in millimetres on the label object. PDF417 is
	 * handled by a separate method.
	 */
	private void drawBarcodeImage(Graphics2D gr,ZMLabelobject thiszmlabelobject,AlraRio thiszmprinter,float screenScale) {
		if(thiszmlabelobject.barcodekind == BarcodeStyle.PDF_417)
		{
			drawPdf417(gr,thiszmlabelobject,thiszmprinter,screenScale);
			return;
		}
		
		gr.setColor(Color.black);
		String bardata = "";
		String thistextdata = "";
		BitMatrix bm = null;
		String barcodeEncodedValue = "";
		// Millimetres to screen pixels. For example, 203 dpi at screenScale 1 gives about 7.99 px
		// per mm, so a 10 mm barcodeheight becomes about 80 px.
		float mm2pixel = thiszmprinter.printerdpi/25.4f * screenScale;
		// Module width in pixels. barcodescale is multiplied by screenScale only and is not
		// treated as millimetres.
		float b_DrawWidth = thiszmlabelobject.barcodescale * screenScale;
		float barcodetextWidth = 0;
		float barcodetextHeight = 0;
		float barcodeWidth = 0;
		float barcodeHeight = thiszmlabelobject.barcodeheight * mm2pixel;
		float textWidth = 0;
		float textHeight = 0;
		float chargap = thiszmlabelobject.chargap*mm2pixel;
		float textoffset = thiszmlabelobject.textoffset*mm2pixel;
		int thistextAscent = 0;
		FontMetrics fm = null;
		Point b_StartPoint = new Point();
		Point t_StartPoint = new Point();
		Point r_StartPoint = new Point();
		
		PrintUtility myprintjob = new PrintUtility();
		bardata = myprintjob.getDataFromDatachildIDs(thiszmlabelobject);//获取条形码内容
		if(bardata==null || bardata.isEmpty())
			return;
		// With Common.isSMcommand set, linear codes whose data contains Chinese are replaced by
		// sample data. The EAN13 sample has 13 digits so it passes the length check below.
		if(Common.isSMcommand && thiszmlabelobject.barcodekind != BarcodeStyle.QR_Code&& thiszmlabelobject.barcodekind != BarcodeStyle.Data_Matrix &&  Common.isContainChinese(bardata))//非QR和DM码含有中文时替换为示例数据
		{
			if(thiszmlabelobject.barcodekind == BarcodeStyle.EAN13 )
				bardata = "6900123456781";
			else
				bardata = "1234567890";
		}
		// EAN13 text drawing later takes substring(1,7) and substring(7,13), so fewer than 13
		// characters must stop here. Longer data is not rejected here.
		if(thiszmlabelobject.barcodekind == BarcodeStyle.EAN13 && bardata.length()<13)
		{
			JOptionPane.showMessageDialog(this, "EAN13码需要13位条码数据，当前条码长度为"+bardata.length()+"位："+bardata,"EAN13 Data Error",JOptionPane.ERROR_MESSAGE);
			return;
		}
		// thistextdata is only the displayed text. Encoding always uses bardata.
		thistextdata = bardata;	
		if(thiszmlabelobject.barcodekind == BarcodeStyle.Code_39 || thiszmlabelobject.barcodekind == BarcodeStyle.Code_39_Extended)
		{
			if(thiszmlabelobject.barcodekind == BarcodeStyle.Code_39_Extended)
				thistextdata = thistextdata.toUpperCase();
			if(thiszmlabelobject.code39startchar)
				thistextdata = "*"+thistextdata+"*";
		}
		
		if(thiszmlabelobject.textusetemplate)//改写条码文本内容
		{
			try 
			{
				String newtextdata = "";
				String texttemplate = thiszmlabelobject.texttemplate;
				if(texttemplate.length()>0)
				{
					// Templates starting with "0.0" go through DecimalFormat, so "0.00" turns
					// "3.14159" into "3.14". Non-numeric data throws, and the catch keeps the text
					// unchanged.
					if(texttemplate.startsWith("0.0"))//数值转换类形如："0.0"、"00.0"、"0.00"、"0.000"等
					{
						double mydecimal = Double.parseDouble(thistextdata);
						java.text.DecimalFormat format = new java.text.DecimalFormat(texttemplate);
						newtextdata = format.format(mydecimal);
					}
					else if(texttemplate.indexOf("?")==-1 && texttemplate.indexOf("%")==-1)
					{
						newtextdata = texttemplate + thistextdata;
					}
					else//格式化转换类，"?"表示取原始数据的一位，从最左边开始，"%"表示取原始数据剩下的所有位数
					{
						// For example, "??-%" on "12345" gives "12-345". A "?" or "%" that finds
						// no data left adds nothing.
						for(int ti=0;ti<texttemplate.length();ti++)
						{
							String singlecharintemplate = texttemplate.substring(ti, ti+1);
							if(singlecharintemplate.equals("?"))
							{
								if(thistextdata.length()>0)
								{
									newtextdata += thistextdata.substring(0,1);//原始数据从前往后添加
									//去掉thistextdata的第一个字符
									if(thistextdata.length()>1)
										thistextdata = thistextdata.substring(1);
									else
										thistextdata = "";
								}
							}
							else if(singlecharintemplate.equals("%"))
							{
								if(thistextdata.length()>0)
								{
									newtextdata += thistextdata;
									thistextdata = "";
								}
							}
							else
							{
								newtextdata += singlecharintemplate;
							}
						}
					}
					thistextdata = newtextdata;
				}
			} catch (Exception e) {
			}	
		}
		try {   
			MultiFormatWriter multiFormatWriter = null;
			// The DataMatrix and QR branches add their own entries to this map.
			Map<EncodeHintType, Object> hints =getEncodeHints();
			multiFormatWriter = new MultiFormatWriter();  
			//下面就是以默认的参数调用核心编码的方法获得最原始矩阵  
			if(thiszmlabelobject.barcodekind == BarcodeStyle.Code_128_Auto ||
				thiszmlabelobject.barcodekind == BarcodeStyle.Code_128_A ||
				thiszmlabelobject.barcodekind == BarcodeStyle.Code_128_B ||
				thiszmlabelobject.barcodekind == BarcodeStyle.Code_128_C )
			{
				// A requested size of 1x1 keeps the matrix at its natural module count. Scaling is
				// done later through b_DrawWidth.
				bm = multiFormatWriter.encode(bardata, BarcodeFormat.CODE_128, 1, 1, hints);
			}
			else if(thiszmlabelobject.barcodekind == BarcodeStyle.Code_39)
			{
				// Code 39 comes back as a string of '1' and '0', one character per module, with no
				// BitMatrix.
				Code39Encoder my39 = new Code39Encoder(bardata,thiszmlabelobject.code39widthratio);
				barcodeEncodedValue = my39.Encode_Code39();
			}
			else  if(thiszmlabelobject.barcodekind == BarcodeStyle.Code_39_Extended)
			{
				Code39Encoder my39 = new Code39Encoder(bardata,thiszmlabelobject.code39widthratio,true);
				barcodeEncodedValue = my39.Encode_Code39();
			}
			else  if(thiszmlabelobject.barcodekind == BarcodeStyle.Code_93)
			{
				bm = multiFormatWriter.encode(bardata, BarcodeFormat.CODE_93, 1, 1, hints);
			}
			else if(thiszmlabelobject.barcodekind == BarcodeStyle.EAN13)
			{
				bm = multiFormatWriter.encode(bardata, BarcodeFormat.EAN_13, 1, 1, hints);
			}
			else if(thiszmlabelobject.barcodekind == BarcodeStyle.PDF_417)
			{
				
			}
			else if(thiszmlabelobject.barcodekind == BarcodeStyle.Data_Matrix)
			{
				if(thiszmlabelobject.datamatrixShape==1)
				{
					hints.put(EncodeHintType.DATA_MATRIX_SHAPE, SymbolShapeHint.FORCE_SQUARE);
				}
				else if(thiszmlabelobject.datamatrixShape==2)
				{
					hints.put(EncodeHintType.DATA_MATRIX_SHAPE, SymbolShapeHint.FORCE_RECTANGLE);
				}
				else
				{
					hints.put(EncodeHintType.DATA_MATRIX_SHAPE, SymbolShapeHint.FORCE_NONE);
				}
				bm = multiFormatWriter.encode(bardata, BarcodeFormat.DATA_MATRIX, 1, 1, hints);
				
			}
			else if(thiszmlabelobject.barcodekind == BarcodeStyle.QR_Code)
			{
				if(thiszmlabelobject.charencoding==0)
					hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
				else
					hints.put(EncodeHintType.CHARACTER_SET, "gb2312");
				if(thiszmlabelobject.errorcorrection == 0)
					hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);
				else if(thiszmlabelobject.errorcorrection == 1)
					hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M);
				else if(thiszmlabelobject.errorcorrection == 2)
					hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.Q);
				else if(thiszmlabelobject.errorcorrection == 3)
					hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
				// qrversion 0 lets the encoder choose the version. A fixed version too small for
				// the data makes encode throw, and nothing is drawn.
				if(thiszmlabelobject.qrversion > 0)
				{
					hints.put(EncodeHintType.QR_VERSION, Version.getVersionForNumber(thiszmlabelobject.qrversion));
				}
				bm = multiFormatWriter.encode(bardata, BarcodeFormat.QR_CODE, 1, 1, hints);
			
			}
			else
			{
				System.out.println("条形码编码类型不存在："+thiszmlabelobject.barcodekind.toString());
				return;
			}			
		} catch (Exception ex) {  
			System.out.println("条形码编码出错："+ex.getMessage());
		} 
		if(bm==null && barcodeEncodedValue.isEmpty()) return;
		int bmWidth = 0;
		// The Code 39 string path has a single row.
		int bmHeight = 1;
		if(bm!=null)
		{
			bmWidth = bm.getWidth();  // 矩阵的宽  
			bmHeight = bm.getHeight();
		}
		else if(barcodeEncodedValue.length() > 0)
		{
			bmWidth = barcodeEncodedValue.length();
		}
		// 2D codes use square modules, so their height comes from the module count and
		// barcodeheight is ignored.
		if(thiszmlabelobject.barcodekind == BarcodeStyle.QR_Code || thiszmlabelobject.barcodekind == BarcodeStyle.Data_Matrix )
		{
			barcodeWidth = bmWidth * b_DrawWidth;
			barcodeHeight =  bmHeight * b_DrawWidth;
		}
		else
		{
			barcodeWidth = bmWidth * b_DrawWidth;
		}
		{
		//判断文本位置及宽高
		
		if(thiszmlabelobject.textposition != 2)
		{
			// Points to pixels, rounded. For example, 10 pt at 203 dpi and scale 1 gives 28.2, so
			// 28 px.
			Font thisfont = new Font(thiszmlabelobject.textfont, Font.PLAIN, (int)(thiszmlabelobject.fontsize / 72f*thiszmprinter.printerdpi * screenScale+0.5f));
			if(thiszmlabelobject.fontstyle == 1){
				thisfont = new Font(thiszmlabelobject.textfont, Font.BOLD, (int)(thiszmlabelobject.fontsize / 72f*thiszmprinter.printerdpi * screenScale+0.5f));
			}
			else if(thiszmlabelobject.fontstyle == 2){
				thisfont = new Font(thiszmlabelobject.textfont, Font.ITALIC, (int)(thiszmlabelobject.fontsize / 72f*thiszmprinter.printerdpi * screenScale+0.5f));
			}
			else if(thiszmlabelobject.fontstyle == 3){
				thisfont = new Font(thiszmlabelobject.textfont, Font.BOLD|Font.ITALIC, (int)(thiszmlabelobject.fontsize / 72f*thiszmprinter.printerdpi * screenScale+0.5f));
			}
			gr.setFont(thisfont);
			gr.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			fm = gr.getFontMetrics(thisfont);
			
			thistextAscent = fm.getAscent();
			int thistextWidth = fm.stringWidth(thistextdata);
			int thistextHeight = fm.getHeight();
			// Justified text: the gap is chosen so the text spans the barcode. A 200 px barcode
			// with 140 px of 7 characters gives a 10 px gap. The gap is negative when the text is
			// wider than the barcode.
			if(thiszmlabelobject.textalign==3 && thistextdata.length()>1){//调整为对齐宽度（两端对齐）
				chargap = (barcodeWidth - thistextWidth)/(thistextdata.length()-1);
			}
			float chargapall = (thistextdata.length()-1)* chargap;
			textWidth = thistextWidth + chargapall;
			textHeight = thistextHeight ;
			if(barcodeWidth >textWidth)
			{
				barcodetextWidth = barcodeWidth;
			}
			else
			{
				barcodetextWidth = textWidth;
			}
			
			barcodetextHeight = barcodeHeight + textoffset + textHeight;
			
			
		}
		else
		{
			barcodetextWidth = barcodeWidth;
			barcodetextHeight = barcodeHeight;
		}
		}
		// EAN13 digits are placed at fixed module offsets, so the bound uses the barcode width
		// only. The first digit lies to the left of it.
		if(thiszmlabelobject.barcodekind == BarcodeStyle.EAN13 )//EAN13调整
		{
			barcodetextWidth = barcodeWidth;
			textWidth = barcodeWidth;
		}
		// Drawing is relative to the graphics origin. startPoint feeds only the recorded bound.
		Point startPoint = new Point((int)(thiszmlabelobject.Xposition*mm2pixel + 0.5f), (int)(thiszmlabelobject.Yposition*mm2pixel + 0.5f));
		// textposition 0 puts the text below, 1 above, and 2 means no text. When the text is
		// wider, the barcode is centred within it.
		if (thiszmlabelobject.textposition == 0)
		{
			if(textWidth > barcodeWidth)
			{
				b_StartPoint = new Point((int)((textWidth - barcodeWidth)/2 + 0.5f),0);
				t_StartPoint = new Point(0,(int)(barcodeHeight + textoffset + 0.5f));
				r_StartPoint = new Point(0,(int)(barcodeHeight - 1 + 0.5f));
			}
			else
			{
				b_StartPoint = new Point(0,0);
				if(thiszmlabelobject.textalign==0)	//靠左		
				{
					t_StartPoint = new Point(0,(int)(barcodeHeight + textoffset + 0.5f));
				}
				else if (thiszmlabelobject.textalign==1)//靠右	
				{
					t_StartPoint = new Point((int)(barcodeWidth - textWidth + 0.5f),(int)(barcodeHeight+textoffset + 0.5f));
				}
				else //居中	
				{
					t_StartPoint = new Point((int)((barcodeWidth - textWidth)/2 + 0.5f),(int)(barcodeHeight+textoffset + 0.5f));
				}
				r_StartPoint = new Point(0,(int)(barcodeHeight - 1 + 0.5f));
			}
		}
		else if (thiszmlabelobject.textposition == 1)
		{
			if(textWidth < barcodeWidth)
			{
				b_StartPoint = new Point(0,(int)(textHeight + textoffset + 0.5f));
				if(thiszmlabelobject.textalign==0)	//靠左		
				{
					t_StartPoint = new Point(0,0);
				}
				else if (thiszmlabelobject.textalign==1)//靠右	
				{
					t_StartPoint = new Point((int)(barcodeWidth - textWidth + 0.5f),0);
				}
				else //居中	
				{
					t_StartPoint = new Point((int)((barcodeWidth - textWidth)/2 + 0.5f),0);
				}
				r_StartPoint = new Point(0,0);
			}
			else
			{
				b_StartPoint = new Point((int)((textWidth - barcodeWidth)/2 + 0.5f),(int)(textHeight+textoffset + 0.5f));
				t_StartPoint = new Point(0,0);
				r_StartPoint = new Point(0,0);
			}
		}
		else //(thiszmlabelobject.textposition == 2)
		{
			b_StartPoint = new Point(0,0);
		}
		
		PointF centerstartPoint = new PointF();
		// barcodealign 1 makes Xposition the centre and 2 makes it the right edge. The translation
		// must be undone before the bound is recorded.
		if(thiszmlabelobject.barcodealign == 1)//居中
		{
			centerstartPoint.X = -barcodetextWidth/2;
		}
		else if(thiszmlabelobject.barcodealign == 2)//居右
		{	
			centerstartPoint.X = -barcodetextWidth;
		}
		
		
		centerstartPoint.Y = 0;
		gr.translate(centerstartPoint.X, centerstartPoint.Y);//画布移位，实现条码对齐
		
		if(thiszmlabelobject.barcodekind == BarcodeStyle.QR_Code || thiszmlabelobject.barcodekind == BarcodeStyle.Data_Matrix )
		{
			int stepx = (int)(b_DrawWidth + 0.5f);
			int stepy = (int)(b_DrawWidth + 0.5f);
			for ( int x = 0; x < bmWidth; x++){  
				for ( int y = 0; y < bmHeight; y++){   
					// Each cell is filled 0.5 px larger so fractional module widths leave no seams
					// between neighbours.
					if (bm.get(x, y)) gr.fill(new Rectangle2D.Float(b_StartPoint.x+x*b_DrawWidth,b_StartPoint.y+y*b_DrawWidth,b_DrawWidth+0.5f,b_DrawWidth + 0.5f));
				}  
			}
		}									
		else
		{
			float _drawbarcodeHeight = barcodeHeight;			
			int stepx = (int)(b_DrawWidth + 0.5f);
			for ( int x = 0; x < bmWidth; x++)
			{
				boolean isbar = false;
				if(bm!=null)
				{
					// Linear codes read only row 0.
					isbar = bm.get(x, 0);
				}
				else if(barcodeEncodedValue.length()>0)
				{
					isbar = barcodeEncodedValue.substring(x, x+1).equals("1");
				}
				if(isbar){
					
					if(thiszmlabelobject.barcodekind == BarcodeStyle.EAN13 && thiszmlabelobject.textposition!=2)
					{
						//EAN13的起始符、中间分隔符和终止符加长
						if(x==0 || x==2 || x==46 || x==48 || x==92 || x==94)
						{
							_drawbarcodeHeight = barcodeHeight + textHeight/2;
						}
						else
						{
							_drawbarcodeHeight = barcodeHeight;
						}
						if(thiszmlabelobject.textposition == 0)
						{
							gr.fill(new Rectangle2D.Float(b_StartPoint.x+x*b_DrawWidth,b_StartPoint.y,b_DrawWidth+0.5f,_drawbarcodeHeight));
						}
						else if(thiszmlabelobject.textposition == 1)
						{
							// With text above, bars are bottom-aligned to barcodetextHeight so the
							// guards grow upward.
							gr.fill(new Rectangle2D.Float(b_StartPoint.x+x*b_DrawWidth,barcodetextHeight- _drawbarcodeHeight,b_DrawWidth+0.5f,_drawbarcodeHeight));
						}
					}
					else
						gr.fill(new Rectangle2D.Float(b_StartPoint.x+x*b_DrawWidth,b_StartPoint.y,b_DrawWidth+0.5f,barcodeHeight));
				}
			} 
		}
		if(thiszmlabelobject.textposition != 2)
		{
			if(thiszmlabelobject.barcodekind == BarcodeStyle.EAN13 )//EAN13调整
			{
				float _StarX = 0;
				float  _StarY = 0;
				if (thiszmlabelobject.textposition == 0)
				{
					// drawString takes a baseline, hence the added ascent.
					_StarY = barcodeHeight + textoffset + thistextAscent;
				}
				else if (thiszmlabelobject.textposition == 1)
				{
					_StarY = 3+thistextAscent;
				}
				// The leading digit sits 11 modules left of the start guard.
				gr.drawString(bardata.substring(0,1), -11*b_DrawWidth,_StarY);
				
				// Each group of 6 digits spans 42 modules with 5 gaps. For example, modules of 2
				// px give 84 px, and digits 10 px wide leave a gap of (84-60)/5 = 4.8 px.
				_StarX = 4*b_DrawWidth;
				float width_char6 = 0;		//获取6位数字字符串内容宽度
				char[] ch = bardata.substring(1,7).toCharArray();
				for(char c: ch)
				{
					int charWidth = fm.stringWidth(String.valueOf(c));
					width_char6 += charWidth;
				}
				chargap = (42*b_DrawWidth-width_char6)/5;
				Point pf = new Point((int)(_StarX + 0.5f),(int)(_StarY + 0.5f));
				for(char c: ch)
				{
					int charWidth = fm.stringWidth(String.valueOf(c));
					gr.drawString(String.valueOf(c),pf.x,pf.y);
					pf.x += charWidth+chargap;
				}
				
				// The right group starts at module 50, after the centre guard.
				_StarX = 50*b_DrawWidth;
				width_char6 = 0;		//获取6位数字字符串内容宽度
				ch = bardata.substring(7,13).toCharArray();
				for(char c: ch)
				{
					int charWidth = fm.stringWidth(String.valueOf(c));
					width_char6 += charWidth;
				}
				chargap = (42*b_DrawWidth-width_char6)/5;
				pf = new Point((int)(_StarX + 0.5f),(int)(_StarY + 0.5f));
				for(char c: ch)
				{
					int charWidth = fm.stringWidth(String.valueOf(c));
					gr.drawString(String.valueOf(c),pf.x,pf.y);
					pf.x += charWidth+chargap;
				}
			}
			else if(chargap==0)
			{
				gr.drawString(thistextdata,t_StartPoint.x,t_StartPoint.y + thistextAscent);
			}
			else
			{
				float textx = 0;
				float thischarwidth_pre=0;
				// Each character advances by the previous character's width plus the gap.
				for(int oi=0;oi<thistextdata.length();oi++)
				{
					String thischar = thistextdata.substring(oi,oi+1);
					int thischarwidth = fm.stringWidth(thischar);
					if(oi>0)
						textx += thischarwidth_pre + chargap;
					thischarwidth_pre = thischarwidth;
					gr.drawString(thischar,t_StartPoint.x+textx,t_StartPoint.y + thistextAscent);
				}
			}
		}
		gr.translate(-centerstartPoint.X, -centerstartPoint.Y);//画布移位还原
		

		// The bound is in pixels and includes the alignment shift. The widths are stored back in
		// millimetres.
		Rectangle thisBarcodeBound = new Rectangle(startPoint.x+(int)(centerstartPoint.X+0.5f),startPoint.y,(int)(barcodetextWidth+0.5f),(int)(barcodetextHeight+0.5f));
		thiszmlabelobject.SetBound(thisBarcodeBound);
		thiszmlabelobject.barcodeWidth = barcodeWidth/mm2pixel;//统计条形码宽度
		thiszmlabelobject.barcodetextWidth= barcodetextWidth/mm2pixel;//统计条形码及文本内容宽度
	}

	private void drawPdf417(Graphics2D gr, ZMLabelobject thiszmlabelobject, AlraRio thiszmprinter, float screenScale) {
		gr.setColor(Color.black);
		int rows = thiszmlabelobject.pdf417_rows;
		int columns = thiszmlabelobject.pdf417_columns;
		int errorcorrection = thiszmlabelobject.errorcorrection;
		float barcodeheight = thiszmlabelobject.barcodeheight;
		PrintUtility thisprintutility = new PrintUtility();
		String bardata = thisprintutility.getDataFromDatachildIDs(thiszmlabelobject);
		// With no data nothing is drawn and the object's bound is left as it was.
		if (bardata != null && !bardata.isEmpty()) {
			Pdf417Encoder pd = new Pdf417Encoder();
			pd.setText(bardata, thiszmlabelobject.charencoding);
			pd.options = pd.PDF417_INVERT_BITMAP;
			if (rows > 0) {
				pd.options |= pd.PDF417_FIXED_ROWS;
				pd.codeRows = rows + 2;
			}
			if (columns > 0) {
				pd.options |= pd.PDF417_FIXED_COLUMNS;
				pd.codeColumns = columns;
			}
			if (errorcorrection > 0) {
				pd.options |= pd.PDF417_USE_ERROR_LEVEL;
				pd.errorLevel = errorcorrection;
			}
			pd.paintCode();
			// Read back after paintCode so the object records the rows and columns the encoder
			// used, including when neither was fixed.
			thiszmlabelobject.pdf417_rows_auto = pd.codeRows;
			thiszmlabelobject.pdf417_columns_auto = pd.codeColumns;
			// bytes per encoded row
			int bytesperrow = (pd.bitColumns - 1) / 8 + 1;
			byte[] bits = pd.outBits;
			float mm2pixel = thiszmprinter.printerdpi / 25.4F * screenScale;
			float b_DrawWidth = thiszmlabelobject.barcodescale * screenScale;
			// The label height in mm is split evenly over the rows, e.g. 203 dpi, scale 1, 10 mm
			// and 20 rows gives about 4 px per row.
			float blockHeight = barcodeheight * mm2pixel / pd.codeRows;
			float barcodeWidth = pd.bitColumns * b_DrawWidth;
			float barcodeHeight = pd.codeRows * blockHeight;
			int row = -1;
			int bitcol = 0;
			for (int i = 0; i < bits.length; i++) {
				if (i % bytesperrow == 0) {
					row++;
					bitcol = 0;
				}
				int value = bits[i];
				for (int j = 7; j >= 0; j--) {
					// Reads bits most significant first, so the leftmost module comes from bit 7.
					int mask = (int) Math.pow(2.0, j);
					// the bitmap is inverted: a cleared bit is a dark module
					if ((value & mask) == 0) {
						// The extra half pixel makes neighbouring rectangles overlap, so no
						// hairline gaps show between modules.
						gr.fill(new Rectangle2D.Float(bitcol * b_DrawWidth, row * blockHeight, b_DrawWidth + 0.5F,
								blockHeight + 0.5F));
					}
					bitcol++;
					if (bitcol == pd.bitColumns) {
						break;
					}
				}
			}
			// The bound uses the label position in mm and the form's scale, not screenScale; the
			// modules themselves are drawn from the origin.
			int barcodetextstartx = (int) (scale * thiszmlabelobject.Xposition * thiszmprinter.printerdpi / 25.4F + 0.5F);
			int barcodetextstarty = (int) (scale * thiszmlabelobject.Yposition * thiszmprinter.printerdpi / 25.4F + 0.5F);
			Rectangle thisBarcodeBound = new Rectangle(barcodetextstartx, barcodetextstarty,
					(int) (barcodeWidth + 0.5F), (int) (barcodeHeight + 0.5F));
			thiszmlabelobject.SetBound(thisBarcodeBound);
			return;
		}
	}

	private Rectangle drawRFIDImage(Graphics2D g, Point startpoint, boolean ReadIDOnly) {
		Rectangle thisImageBound = new Rectangle();
		// If an icon cannot be loaded, the returned bound stays empty at 0,0.
		try {
			BufferedImage img = null;
			if (ReadIDOnly) {
				img = ImageIO.read(getClass().getResource("/icons/RFID_read.gif"));
			} else {
				img = ImageIO.read(getClass().getResource("/icons/RFID_write.gif"));
			}
			thisImageBound.x = startpoint.x;
			thisImageBound.y = startpoint.y;
			thisImageBound.width = img.getWidth();
			thisImageBound.height = img.getHeight();
			g.drawImage(img, startpoint.x, startpoint.y, null);
		} catch (Exception e) {}
		return thisImageBound;
	}

	private Map<EncodeHintType, Object> getEncodeHints() {
		Map<EncodeHintType, Object> hints = new HashMap<>();
		hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
		// Zero margin means the encoder adds no quiet zone around the symbol.
		hints.put(EncodeHintType.MARGIN, 0);
		return hints;
	}

	private void SetTexttoolStripButton(List<ZMLabelobject> CurrentLabelObjectList) {
		// A null list disables the text controls and clears the size selection.
		if (CurrentLabelObjectList == null) {
			comboBox_textfontname.setEnabled(false);
			comboBox_textfontsize.setEnabled(false);
			comboBox_textfontsize.setSelectedIndex(-1);
			menu_Bold.setEnabled(false);
			menu_Italic.setEnabled(false);
			menu_BlackBack.setEnabled(false);
		} else {
			// -1: not set yet, 0 / "": selected objects differ
			String textfont = null;
			float fontsize = -1.0F;
			int fontstyle = -1;
			// 1: all black background, 2: none black background
			int blackbackground = -1;
			for (ZMLabelobject CurrentLabelObject : CurrentLabelObjectList) {
				// Matched by substring and checked before "barcode", so a name holding both takes
				// this branch.
				if (CurrentLabelObject.objectName.indexOf("truetype") != -1) {
					comboBox_textfontname.setEnabled(true);
					comboBox_textfontsize.setEnabled(true);
					menu_Bold.setEnabled(true);
					menu_Italic.setEnabled(true);
					menu_BlackBack.setEnabled(true);
					if (textfont == null) {
						textfont = CurrentLabelObject.textfont;
					} else if (!textfont.equals(CurrentLabelObject.textfont)) {
						textfont = "";
					}
					if (fontsize == -1.0F) {
						fontsize = CurrentLabelObject.fontsize;
					} else if (fontsize != CurrentLabelObject.fontsize) {
						fontsize = 0.0F;
					}
					if (fontstyle == -1) {
						fontstyle = CurrentLabelObject.fontstyle;
					} else if (fontstyle != CurrentLabelObject.fontstyle) {
						fontstyle = 0;
					}
					if (blackbackground == -1) {
						if (CurrentLabelObject.blackbackground) {
							blackbackground = 1;
							continue;
						}
						blackbackground = 2;
						continue;
					}
					if (CurrentLabelObject.blackbackground && blackbackground == 2) {
						blackbackground = 0;
						continue;
					}
					if (!CurrentLabelObject.blackbackground && blackbackground == 1) {
						blackbackground = 0;
					}
					continue;
				}
				if (CurrentLabelObject.objectName.indexOf("barcode") != -1) {
					comboBox_textfontname.setEnabled(true);
					comboBox_textfontsize.setEnabled(true);
					menu_Bold.setEnabled(true);
					menu_Italic.setEnabled(true);
					menu_BlackBack.setEnabled(true);
					if (textfont == null) {
						textfont = CurrentLabelObject.textfont;
					} else if (!textfont.equals(CurrentLabelObject.textfont)) {
						textfont = "";
					}
					if (fontsize == -1.0F) {
						fontsize = CurrentLabelObject.fontsize;
					} else if (fontsize != CurrentLabelObject.fontsize) {
						fontsize = 0.0F;
					}
					if (fontstyle == -1) {
						fontstyle = CurrentLabelObject.fontstyle;
					} else if (fontstyle != CurrentLabelObject.fontstyle) {
						fontstyle = 0;
					}
					if (blackbackground == -1) {
						if (CurrentLabelObject.blackbackground) {
							blackbackground = 1;
							continue;
						}
						blackbackground = 2;
						continue;
					}
					if (CurrentLabelObject.blackbackground && blackbackground == 2) {
						blackbackground = 0;
						continue;
					}
					if (!CurrentLabelObject.blackbackground && blackbackground == 1) {
						blackbackground = 0;
					}
				}
			}
			// An empty list also ends here with nothing selected, and the enabled state of the
			// controls is left unchanged.
			if (textfont != null && textfont.length() > 0) {
				comboBox_textfontname.setSelectedItem(textfont);
			} else {
				comboBox_textfontname.setSelectedIndex(-1);
			}
			if (fontsize > 0.0F) {
				// Boxed as Float, so it selects only if the combo box holds an equal Float item.
				comboBox_textfontsize.setSelectedItem(fontsize);
			} else {
				comboBox_textfontsize.setSelectedIndex(-1);
			}
		}
	}

	private void SetAligntoolStripButton(boolean isEnable) {
		menu_alignleft.setEnabled(isEnable);
		menu_alignhmid.setEnabled(isEnable);
		menu_alignright.setEnabled(isEnable);
		menu_aligntop.setEnabled(isEnable);
		menu_alignvmid.setEnabled(isEnable);
		menu_alignbottom.setEnabled(isEnable);
		menu_alignh.setEnabled(isEnable);
		menu_alignv.setEnabled(isEnable);
	}

	private void SetRotatetoolStripButton(boolean isEnable) {
		menu_rotate.setEnabled(isEnable);
		menu_rotateleft.setEnabled(isEnable);
	}

	private void SetPageAligntoolStripButton(boolean isEnable) {
		menu_alignph.setEnabled(isEnable);
		menu_alignpv.setEnabled(isEnable);
	}

	private void SetCutCopytoolStripButton(boolean isEnable) {
		menu_cut.setEnabled(isEnable);
		menu_copy.setEnabled(isEnable);
	}

	private void SetPastetoolStripButton(boolean isEnable) {
		menu_paste.setEnabled(isEnable);
	}

	private void SetDatabasetoolStripButton(boolean isEnable) {
		menu_database_refresh.setEnabled(isEnable);
		menu_database_first.setEnabled(isEnable);
		menu_database_pre.setEnabled(isEnable);
		menu_database_next.setEnabled(isEnable);
		menu_database_last.setEnabled(isEnable);
	}

	// Builds an XML document with one element per declared field, read through its getter
	private org.dom4j.Document getDocument(Object b) {
		org.dom4j.Document document = DocumentHelper.createDocument();
		try {
			Element root = document.addElement(b.getClass().getSimpleName());
			Field[] field = b.getClass().getDeclaredFields();
			for (int j = 0; j < field.length; j++) {
				String name = field[j].getName();
				if (!name.equals("serialVersionUID")) {
					Method m = b.getClass().getMethod("get" + name);
					Object propertobject = m.invoke(b);
					String propertievalue = propertobject.toString();
					Element propertie = root.addElement(name);
					propertie.setText(propertievalue);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return document;
	}

	private String getXmlString(Object b) {
		return getDocument(b).asXML();
	}

    /**
     * Builds one LabelObject element per list entry under the root ArrayOfLabelObject. Children
     * appear in the order they are added here. An empty list gives a root with no children.
     */
    private org.dom4j.Document getLabelObjectsDocument(List<ZMLabelobject> thezmlabelobjectlist) {

        // The document is created outside the try, so a non-null document is returned even when
        // building fails part way.
        org.dom4j.Document document = DocumentHelper.createDocument();
        try {
            // <ArrayOfLabelObject>
            Element root = DocumentHelper.createElement("ArrayOfLabelObject");
            document.setRootElement(root);

            for (ZMLabelobject thisLabelObject : thezmlabelobjectlist) {
                Element lobjectElement = root.addElement("LabelObject");
                // A null barcodekind throws here, after the LabelObject element was added but
                // before any child. That leaves an empty LabelObject as the last element of the
                // returned document.
                String barcodekind = thisLabelObject.barcodekind.toString();
                Element lobjectsubElement = lobjectElement.addElement("ObjectName");
                // Names starting with "truetype" are replaced by "text-<id>", so id 7 gives
                // "text-7". Such names never reach the barcode branch below. Any other name is
                // kept unless it starts with "barcode".
                String objectname = thisLabelObject.objectName.startsWith("truetype") ? "text-" + String.valueOf(thisLabelObject.id) : thisLabelObject.objectName;
                if (objectname.startsWith("barcode")) {
                    int barcodekindnum = 1;
                    // This test runs on the underscored kind text, while the "(2D)" test below
                    // runs on the text after "_" has become " ". Both name the same three kinds,
                    // so a kind added to one list belongs in the other too. Example: kind QR_Code
                    // with id 5 gives "barcode-2-5", and any other kind with id 5 gives
                    // "barcode-1-5".
                    if (barcodekind.startsWith("QR_Code") || barcodekind.startsWith("PDF_417") || barcodekind.startsWith("Data_Matrix")) {
                        barcodekindnum = 2;
                    }
                    objectname = "barcode-" + String.valueOf(barcodekindnum) + "-" + String.valueOf(thisLabelObject.id);
                }
                lobjectsubElement.setText(objectname);
                //-- start to populate the child elements :
                lobjectsubElement = lobjectElement.addElement("enable");
                // enable is always written as "true", and disallowprint and disallowdrag below
                // always as "false", whatever the object holds.
                lobjectsubElement.setText("true");
                lobjectsubElement = lobjectElement.addElement("id");
                // The object names above repeat this id, so two objects of the same kind with the
                // same id get the same ObjectName.
                lobjectsubElement.setText(String.valueOf(thisLabelObject.id));

                lobjectsubElement = lobjectElement.addElement("disallowprint");
                lobjectsubElement.setText("false");
                lobjectsubElement = lobjectElement.addElement("disallowdrag");
                lobjectsubElement.setText("false");

                lobjectsubElement = lobjectElement.addElement("Xposition");
                lobjectsubElement.setText(String.valueOf(thisLabelObject.Xposition));
                lobjectsubElement = lobjectElement.addElement("Yposition");
                lobjectsubElement.setText(String.valueOf(thisLabelObject.Yposition));

                //-- label barcode and barcode type:
                // <barcodekind>CODE 128(Subset A)</barcodekind>
                lobjectsubElement = lobjectElement.addElement("barcodekind");

                //-- replace "EAN13" with "EAN-13", "_" with " " and "GM Code" with "Grid Matrix(2D)", the name LSFDecoder reads
                String thisbarcodekind = barcodekind.replace("EAN13", "EAN-13").replace("_", " ").replace("GM Code", "Grid Matrix(2D)");

                //-- 2D barcode : QR Code / PDF 417 / Data Matrix
                if (thisbarcodekind.startsWith("QR Code") || thisbarcodekind.startsWith("PDF 417") || thisbarcodekind.startsWith("Data Matrix")) {
                    // For example, "QR_Code" is written as "QR Code(2D)" and "EAN13" as "EAN-13";
                    // kinds that are not 2D get no suffix.
                    thisbarcodekind += "(2D)";
                }
                lobjectsubElement.setText(thisbarcodekind);

                lobjectsubElement = lobjectElement.addElement("datachild_IDs");
                // datachild_IDs, like the other String fields passed straight to setText, is not
                // run through String.valueOf, so a null here is not turned into "null".
                lobjectsubElement.setText(thisLabelObject.datachild_IDs);

                //-- add the variables :
                Element variables = lobjectElement.addElement("Variables");
                // An empty Variables list still writes an empty Variables element. Each Variable
                // gets all of its children in this fixed order.
                for (ObjectVariable thisvariable : thisLabelObject.Variables) {
                    Element onevariable = variables.addElement("Variable");

                    Element onevariablesubElement = onevariable.addElement("enable");
                    onevariablesubElement.setText(String.valueOf(thisvariable.enable));

                    onevariablesubElement = onevariable.addElement("type");
                    onevariablesubElement.setText(String.valueOf(thisvariable.type));

                    onevariablesubElement = onevariable.addElement("id");
                    onevariablesubElement.setText(String.valueOf(thisvariable.id));
                    onevariablesubElement = onevariable.addElement("status");
                    onevariablesubElement.setText(String.valueOf(thisvariable.status));
                    onevariablesubElement = onevariable.addElement("sharename");
                    onevariablesubElement.setText(thisvariable.sharename);
                    onevariablesubElement = onevariable.addElement("sharetimes");
                    onevariablesubElement.setText(String.valueOf(thisvariable.sharetimes));
                    onevariablesubElement = onevariable.addElement("data");
                    onevariablesubElement.setText(thisvariable.data);
                    onevariablesubElement = onevariable.addElement("serialtype");
                    onevariablesubElement.setText(String.valueOf(thisvariable.serialtype));
                    onevariablesubElement = onevariable.addElement("serialstep");
                    onevariablesubElement.setText(String.valueOf(thisvariable.serialstep));

                    onevariablesubElement = onevariable.addElement("reserverd");
                    onevariablesubElement.setText(String.valueOf(thisvariable.reserverd));
                    onevariablesubElement = onevariable.addElement("fixedlength");
                    onevariablesubElement.setText(String.valueOf(thisvariable.fixedlength));

                    onevariablesubElement = onevariable.addElement("serialchars");
                    onevariablesubElement.setText(thisvariable.serialchars);

                    onevariablesubElement = onevariable.addElement("databasefield");
                    onevariablesubElement.setText(String.valueOf(thisvariable.databasefield));


                    onevariablesubElement = onevariable.addElement("keyboardprompt");
                    onevariablesubElement.setText(thisvariable.keyboardprompt);


                    onevariablesubElement = onevariable.addElement("datetimetype");
                    onevariablesubElement.setText(String.valueOf(thisvariable.datetimetype));

                    onevariablesubElement = onevariable.addElement("datetimeoffset");
                    onevariablesubElement.setText(String.valueOf(thisvariable.datetimeoffset));
                }


                //-- <barcodescale>100</barcodescale>
                lobjectsubElement = lobjectElement.addElement("barcodescale");
                lobjectsubElement.setText(String.valueOf(thisLabelObject.barcodescale));

                //-- <barcodeheight>60</barcodeheight>
                lobjectsubElement = lobjectElement.addElement("barcodeheight");
                lobjectsubElement.setText(String.valueOf(thisLabelObject.barcodeheight));

                //-- <barcodeWidth>350</barcodeWidth>
                lobjectsubElement = lobjectElement.addElement("barcodeWidth");
                lobjectsubElement.setText(String.valueOf(thisLabelObject.barcodeWidth));

                //-- <barcodetextWidth>60</barcodetextWidth>
                lobjectsubElement = lobjectElement.addElement("barcodetextWidth");
                lobjectsubElement.setText(String.valueOf(thisLabelObject.barcodetextWidth));

                //-- <direction>3</direction>
                lobjectsubElement = lobjectElement.addElement("direction");

                int barcodeDirection = thisLabelObject.direction;
                // Directions 1 and 3 are exchanged only when the raw kind text has no "2D" or
                // contains "PDF 417". This test reads barcodekind.toString(), not the rewritten
                // thisbarcodekind. For such a kind a stored 3 is written as 1 and a stored 1 as 3.
                // Values 0, 2 and any other value pass through unchanged.
                if (thisLabelObject.barcodekind.toString().indexOf("2D") == -1 || thisLabelObject.barcodekind.toString().indexOf("PDF 417") != -1) {//-- 1D barcode or PDF 417 barcode
                    //-- swap directions 1 and 3
                    if (barcodeDirection == 3)
                        barcodeDirection = 1;
                    else if (barcodeDirection == 1)
                        barcodeDirection = 3;
                }
                // Only the written value changes; the object's own direction field keeps its
                // stored value.
                lobjectsubElement.setText(String.valueOf(barcodeDirection));

                //-- <errorcorrection>L0</errorcorrection>
                lobjectsubElement = lobjectElement.addElement("errorcorrection");
                lobjectsubElement.setText(String.valueOf(thisLabelObject.errorcorrection));

                //-- <charencoding>Data_A</charencoding>
                lobjectsubElement = lobjectElement.addElement("charencoding");
                lobjectsubElement.setText(String.valueOf(thisLabelObject.charencoding));

                //-- <qrversion>0</qrversion>
                lobjectsubElement = lobjectElement.addElement("qrversion");
                lobjectsubElement.setText(String.valueOf(thisLabelObject.qrversion));

                //--<code39widthratio>3</code39widthratio>
                lobjectsubElement = lobjectElement.addElement("code39widthratio");
                lobjectsubElement.setText(String.valueOf(thisLabelObject.code39widthratio));

                //-- <code39startchar>*</code39startchar>
                lobjectsubElement = lobjectElement.addElement("code39startchar");
                lobjectsubElement.setText(String.valueOf(thisLabelObject.code39startchar));

                //-- <barcodealign>Center</barcodealign>
                lobjectsubElement = lobjectElement.addElement("barcodealign");
                lobjectsubElement.setText(String.valueOf(thisLabelObject.barcodealign));

                //--<pdf417_rows>3</pdf417_rows>
                lobjectsubElement = lobjectElement.addElement("pdf417_rows");
                lobjectsubElement.setText(String.valueOf(thisLabelObject.pdf417_rows));

                //-- <pdf417_columns>3</pdf417_columns>
                lobjectsubElement = lobjectElement.addElement("pdf417_columns");
                lobjectsubElement.setText(String.valueOf(thisLabelObject.pdf417_columns));

                //-- <pdf417_rows_auto>true</pdf417_rows_auto>
                lobjectsubElement = lobjectElement.addElement("pdf417_rows_auto");
                lobjectsubElement.setText(String.valueOf(thisLabelObject.pdf417_rows_auto));

                //-- <pdf417_columns_auto>true</pdf417_columns_auto>
                lobjectsubElement = lobjectElement.addElement("pdf417_columns_auto");
                lobjectsubElement.setText(String.valueOf(thisLabelObject.pdf417_columns_auto));


                //-- <datamatrixShape>AUTO</datamatrixShape>
                lobjectsubElement = lobjectElement.addElement("datamatrixShape");
                lobjectsubElement.setText(String.valueOf(thisLabelObject.datamatrixShape));

                //-- <textposition>Bottom</textposition>
                lobjectsubElement = lobjectElement.addElement("textposition");
                lobjectsubElement.setText(String.valueOf(thisLabelObject.textposition));

                //-- the label object textoffset factor
                //<textoffset>0</textoffset>
                lobjectsubElement = lobjectElement.addElement("textoffset");
                lobjectsubElement.setText(String.valueOf(thisLabelObject.textoffset));

                //-- <textalign>Left</textalign>
                lobjectsubElement = lobjectElement.addElement("textalign");
                lobjectsubElement.setText(String.valueOf(thisLabelObject.textalign));

                //-- <textusetemplate>false</textusetemplate>
                lobjectsubElement = lobjectElement.addElement("textusetemplate");
                lobjectsubElement.setText(String.valueOf(thisLabelObject.textusetemplate));

                //-- <texttemplate>00</texttemplate>
                lobjectsubElement = lobjectElement.addElement("texttemplate");
                lobjectsubElement.setText(String.valueOf(thisLabelObject.texttemplate));

                //-- <textfont></textfont>
                lobjectsubElement = lobjectElement.addElement("textfont");
                lobjectsubElement.setText(thisLabelObject.textfont);

                //-- <fontstyle>Regular</fontstyle>
                lobjectsubElement = lobjectElement.addElement("fontstyle");
                lobjectsubElement.setText(String.valueOf(thisLabelObject.fontstyle));

                //-- <fontsize>3</fontsize>
                lobjectsubElement = lobjectElement.addElement("fontsize");
                lobjectsubElement.setText(String.valueOf(thisLabelObject.fontsize));

                //-- <blackbackground>false</blackbackground>
                lobjectsubElement = lobjectElement.addElement("blackbackground");
                lobjectsubElement.setText(String.valueOf(thisLabelObject.blackbackground));

                //-- <chargap>5</chargap>
                lobjectsubElement = lobjectElement.addElement("chargap");
                lobjectsubElement.setText(String.valueOf(thisLabelObject.chargap));

                //--<charHZoom>10</charHZoom>
                lobjectsubElement = lobjectElement.addElement("charHZoom");
                lobjectsubElement.setText(String.valueOf(thisLabelObject.charHZoom));


                //-- <texttype>0</texttype>
                lobjectsubElement = lobjectElement.addElement("texttype");
                lobjectsubElement.setText(String.valueOf(thisLabelObject.texttype));

                //-- <texttextalign>0</texttextalign>
                lobjectsubElement = lobjectElement.addElement("texttextalign");
                lobjectsubElement.setText(String.valueOf(thisLabelObject.texttextalign));

                //-- <texttextvalign>0</texttextvalign>
                lobjectsubElement = lobjectElement.addElement("texttextvalign");
                lobjectsubElement.setText(String.valueOf(thisLabelObject.texttextvalign));

                //-- <textwidth>250</textwidth>
                lobjectsubElement = lobjectElement.addElement("textwidth");
                lobjectsubElement.setText(String.valueOf(thisLabelObject.textwidth));

                //--<textwidthbeyound>0</textwidthbeyound>
                lobjectsubElement = lobjectElement.addElement("textwidthbeyound");
                lobjectsubElement.setText(String.valueOf(thisLabelObject.textwidthbeyound));

                //-- <linegapindex>0</linegapindex>
                lobjectsubElement = lobjectElement.addElement("linegapindex");
                lobjectsubElement.setText(String.valueOf(thisLabelObject.linegapindex));

                //-- <linegap>3</linegap>
                lobjectsubElement = lobjectElement.addElement("linegap");
                lobjectsubElement.setText(String.valueOf(thisLabelObject.linegap));


//				    <lineclass>U</lineclass>
                lobjectsubElement = lobjectElement.addElement("lineclass");
                lobjectsubElement.setText(String.valueOf(thisLabelObject.lineclass));

//				    <rectangleclass>U </rectangleclass>
                lobjectsubElement = lobjectElement.addElement("rectangleclass");
                lobjectsubElement.setText(String.valueOf(thisLabelObject.rectangleclass));

                //-- the start X position of the line
                //<startXposition>17</startXposition>
                lobjectsubElement = lobjectElement.addElement("startXposition");
                lobjectsubElement.setText(String.valueOf(thisLabelObject.startXposition));

                //-- the start Y position of the line
                //    <startYposition>68</startYposition>
                lobjectsubElement = lobjectElement.addElement("startYposition");
                lobjectsubElement.setText(String.valueOf(thisLabelObject.startYposition));


                //-- the end X position of the line
                //<endXposition>115</endXposition>
                lobjectsubElement = lobjectElement.addElement("endXposition");
                lobjectsubElement.setText(String.valueOf(thisLabelObject.endXposition));

                //-- the end Y position of the line
                //<endYposition>19</endYposition>
                lobjectsubElement = lobjectElement.addElement("endYposition");
                lobjectsubElement.setText(String.valueOf(thisLabelObject.endYposition));

                //-- the line width of the line
                //<lineWidth>1</lineWidth>
                lobjectsubElement = lobjectElement.addElement("lineWidth");
                lobjectsubElement.setText(String.valueOf(thisLabelObject.lineWidth));

                //-- the dash style of the line
                //<lineDashStyle>0</lineDashStyle>
                lobjectsubElement = lobjectElement.addElement("lineDashStyle");
                lobjectsubElement.setText(String.valueOf(thisLabelObject.lineDashStyle));

                //-- whether to fill the rectangle
                //<fillRectangle>false</fillRectangle>
                lobjectsubElement = lobjectElement.addElement("fillRectangle");
                lobjectsubElement.setText(String.valueOf(thisLabelObject.fillRectangle));


                //-- the name of the image such as PHOTO.IMG
                //<imagename>PHOTO.IMG</imagename>
                lobjectsubElement = lobjectElement.addElement("imagename");
                // A null String field passed through String.valueOf is written as the text "null",
                // not as an empty element. The same holds for every String.valueOf call in this
                // method.
                lobjectsubElement.setText(String.valueOf(thisLabelObject.imagename));


                //-- the filepath of the image
                lobjectsubElement = lobjectElement.addElement("imagefilepath");
                lobjectsubElement.setText(String.valueOf(thisLabelObject.imagefilepath));

                //-- the image scale ratio
                //--<scale>0.25</scale>
                lobjectsubElement = lobjectElement.addElement("scale");
                lobjectsubElement.setText(String.valueOf(thisLabelObject.scale));

                //-- the image horizontal scale
                lobjectsubElement = lobjectElement.addElement("hscale");
                lobjectsubElement.setText(String.valueOf(thisLabelObject.hscale));

                //-- the image vertical scale
                lobjectsubElement = lobjectElement.addElement("vscale");
                lobjectsubElement.setText(String.valueOf(thisLabelObject.vscale));

                //-- the image aspect ratio
                //<aspectRatio>1</aspectRatio>
                lobjectsubElement = lobjectElement.addElement("aspectRatio");
                lobjectsubElement.setText(String.valueOf(thisLabelObject.aspectRatio));

                //-- the image fixed size such as 8X20
                //<imagefixedsize>8X20</imagefixedsize>
                lobjectsubElement = lobjectElement.addElement("imagefixedsize");

                lobjectsubElement.setText(String.valueOf(thisLabelObject.imagefixedsize));
                //-- the image fixed width such as 8
                //<imagefixedwidth>20</imagefixedwidth>
                lobjectsubElement = lobjectElement.addElement("imagefixedwidth");
                lobjectsubElement.setText(String.valueOf(thisLabelObject.imagefixedwidth));

                //-- the image fixed height such as 20
                //<imagefixedheight>20</imagefixedheight>
                lobjectsubElement = lobjectElement.addElement("imagefixedheight");
                lobjectsubElement.setText(String.valueOf(thisLabelObject.imagefixedheight));

                //-- whether the image is transparent
                //<transparent>false</transparent>
                lobjectsubElement = lobjectElement.addElement("transparent");
                lobjectsubElement.setText(String.valueOf(thisLabelObject.transparent));

                //-- the image data in Byte array, BASE64 encoded
                //<imagedata>ABCDEFG......</imagedata>

                if (thisLabelObject.imagedata != null) {
                    lobjectsubElement = lobjectElement.addElement("imagedata");
                    final Base64.Encoder encoder = Base64.getEncoder();
                    // This is standard Base64 with "=" padding and no line breaks. For example, 3
                    // bytes become 4 characters and 4 bytes become 8.
                    String imagebase64str = encoder.encodeToString(thisLabelObject.imagedata);

                    lobjectsubElement.setText(imagebase64str);
                }


                //-- the RFID Encoder type -- e.g  HexEncoder
                //<RFIDEncodertype>HexEncoder</RFIDEncodertype>
                lobjectsubElement = lobjectElement.addElement("RFIDEncodertype");
                lobjectsubElement.setText(String.valueOf(thisLabelObject.RFIDEncodertype));

                //-- the RFID DataBlock type -- e.g  User Memory
                //<RFIDDatablock>User Memory</RFIDDatablock>
                lobjectsubElement = lobjectElement.addElement("RFIDDatablock");
                lobjectsubElement.setText(String.valueOf(thisLabelObject.RFIDDatablock));


                //-- the RFID Data type -- e.g  Data Text
                //<RFIDDatatype>Data Text</RFIDDatatype>
                lobjectsubElement = lobjectElement.addElement("RFIDDatatype");
                lobjectsubElement.setText(String.valueOf(thisLabelObject.RFIDDatatype));


                //-- the RFID Text Encoding type -- e.g  Default
                //<RFIDTextencoding>Default</RFIDTextencoding>
                lobjectsubElement = lobjectElement.addElement("RFIDTextencoding");
                lobjectsubElement.setText(String.valueOf(thisLabelObject.RFIDTextencoding));


                //-- the RFID DataAlignment type -- e.g Left
                //<DataAlignment>Left</DataAlignment>
                lobjectsubElement = lobjectElement.addElement("DataAlignment");
                lobjectsubElement.setText(String.valueOf(thisLabelObject.DataAlignment));


                //-- the RFID Error Times
                //    <RFIDerrortimes>1</RFIDerrortimes>
                lobjectsubElement = lobjectElement.addElement("RFIDerrortimes");
                lobjectsubElement.setText(String.valueOf(thisLabelObject.RFIDerrortimes));


                //-- the RFID Read ID Only -- e.g false
                //	<ReadIDOnly>false</ReadIDOnly>
                lobjectsubElement = lobjectElement.addElement("ReadIDOnly");
                lobjectsubElement.setText(String.valueOf(thisLabelObject.ReadIDOnly));

                //<ReadIDOnly_failuePrint>false</ReadIDOnly_failuePrint>
                lobjectsubElement = lobjectElement.addElement("ReadIDOnly_failuePrint");
                lobjectsubElement.setText(String.valueOf(thisLabelObject.ReadIDOnly_failuePrint));


                //-- the RFID Read ID Repeatedly Report -- false/true
                //	<ReadIDRepeatedlyReport>false</ReadIDRepeatedlyReport>
                lobjectsubElement = lobjectElement.addElement("ReadIDRepeatedlyReport");
                lobjectsubElement.setText(String.valueOf(thisLabelObject.ReadIDRepeatedlyReport));


                //-- the RFID Read ID Timeout -- 0
                //<ReadIDTimeout>0</ReadIDTimeout>
                lobjectsubElement = lobjectElement.addElement("ReadIDTimeout");
                lobjectsubElement.setText(String.valueOf(thisLabelObject.ReadIDTimeout));


                //-- the RFID Data Length Double Words -- 0
                //<Datalengthdoublewords>0</Datalengthdoublewords>
                lobjectsubElement = lobjectElement.addElement("Datalengthdoublewords");
                lobjectsubElement.setText(String.valueOf(thisLabelObject.Datalengthdoublewords));


                //-- the RFID Read ID Only type-- EPC
                //	<ReadIDOnly_type>EPC</ReadIDOnly_type>
                lobjectsubElement = lobjectElement.addElement("ReadIDOnly_type");
                lobjectsubElement.setText(String.valueOf(thisLabelObject.ReadIDOnly_type));

                //    <ReadIDStringSplit>false</ReadIDStringSplit>
                lobjectsubElement = lobjectElement.addElement("ReadIDStringSplit");
                lobjectsubElement.setText(String.valueOf(thisLabelObject.ReadIDStringSplit));

                //    <ReadIDProcess>false</ReadIDProcess>
                lobjectsubElement = lobjectElement.addElement("ReadIDProcess");
                lobjectsubElement.setText(String.valueOf(thisLabelObject.ReadIDProcess));

                //	<ReadIDSave2File>false</ReadIDSave2File>
                lobjectsubElement = lobjectElement.addElement("ReadIDSave2File");
                lobjectsubElement.setText(String.valueOf(thisLabelObject.ReadIDSave2File));

                //    <ReadIDSave2File_path></ReadIDSave2File_path>
                lobjectsubElement = lobjectElement.addElement("ReadIDSave2File_path");
                lobjectsubElement.setText(String.valueOf(thisLabelObject.ReadIDSave2File_path));
                //    <ReadIDSave2FileFormat>1</ReadIDSave2FileFormat>
                lobjectsubElement = lobjectElement.addElement("ReadIDSave2FileFormat");
                lobjectsubElement.setText(String.valueOf(thisLabelObject.ReadIDSave2FileFormat));


                //--<RFIDepccontrol></RFIDepccontrol>
                lobjectsubElement = lobjectElement.addElement("RFIDepccontrol");
                lobjectsubElement.setText(String.valueOf(thisLabelObject.RFIDepccontrol));


                //-- <RFIDusercontrol></RFIDusercontrol>
                lobjectsubElement = lobjectElement.addElement("RFIDusercontrol");
                lobjectsubElement.setText(String.valueOf(thisLabelObject.RFIDusercontrol));


                //-- <RFIDtidcontrol></RFIDtidcontrol>
                lobjectsubElement = lobjectElement.addElement("RFIDtidcontrol");
                lobjectsubElement.setText(String.valueOf(thisLabelObject.RFIDtidcontrol));


                //-- <RFIDaccesspwdcontrol></RFIDaccesspwdcontrol>
                lobjectsubElement = lobjectElement.addElement("RFIDaccesspwdcontrol");
                lobjectsubElement.setText(String.valueOf(thisLabelObject.RFIDaccesspwdcontrol));


                //-- <RFIDkillpwdcontrol></RFIDkillpwdcontrol>
                lobjectsubElement = lobjectElement.addElement("RFIDkillpwdcontrol");
                lobjectsubElement.setText(String.valueOf(thisLabelObject.RFIDkillpwdcontrol));

//		            <RFIDaccessnewpwd></RFIDaccessnewpwd>
                lobjectsubElement = lobjectElement.addElement("RFIDaccessnewpwd");
                lobjectsubElement.setText(thisLabelObject.RFIDaccessnewpwd);
//                    <RFIDaccessoldpwd></RFIDaccessoldpwd>
                lobjectsubElement = lobjectElement.addElement("RFIDaccessoldpwd");
                lobjectsubElement.setText(thisLabelObject.RFIDaccessoldpwd);
//                    <usekillpwd>false</usekillpwd>
                lobjectsubElement = lobjectElement.addElement("usekillpwd");
                lobjectsubElement.setText(String.valueOf(thisLabelObject.usekillpwd));
//                    <RFIDkillpwd></RFIDkillpwd>
                lobjectsubElement = lobjectElement.addElement("RFIDkillpwd");
                lobjectsubElement.setText(thisLabelObject.RFIDkillpwd);


//		            <HFstartblock>0</HFstartblock>
                lobjectsubElement = lobjectElement.addElement("HFstartblock");
                lobjectsubElement.setText(String.valueOf(thisLabelObject.HFstartblock));

//                <HFmodulepower>0</HFmodulepower>
                lobjectsubElement = lobjectElement.addElement("HFmodulepower");
                lobjectsubElement.setText(String.valueOf(thisLabelObject.HFmodulepower));

//                    <HFlocklabel>false</HFlocklabel>
                lobjectsubElement = lobjectElement.addElement("HFlocklabel");
                lobjectsubElement.setText(String.valueOf(thisLabelObject.HFlocklabel));

//                    <HFlabeltype>RewindThenRead</HFlabeltype>
                lobjectsubElement = lobjectElement.addElement("HFlabeltype");
                lobjectsubElement.setText(String.valueOf(thisLabelObject.HFlabeltype));

//                    <HFreadverifylabel>true</HFreadverifylabel>
                lobjectsubElement = lobjectElement.addElement("HFreadverifylabel");
                lobjectsubElement.setText(String.valueOf(thisLabelObject.HFreadverifylabel));

//                    <LineWidth>1</LineWidth>
                lobjectsubElement = lobjectElement.addElement("LineWidth");
                // XML names are case-sensitive, so this LineWidth is a separate element from the
                // lineWidth written earlier. Both are always written, each from its own field.
                lobjectsubElement.setText(String.valueOf(thisLabelObject.LineWidth));

//                    <cornerRadius>2.0</cornerRadius>
                lobjectsubElement = lobjectElement.addElement("cornerRadius");
                lobjectsubElement.setText(String.valueOf(thisLabelObject.cornerRadius));

//                    <circularradius>250</circularradius>
                lobjectsubElement = lobjectElement.addElement("circularradius");
                lobjectsubElement.setText(String.valueOf(thisLabelObject.circularradius));

//                    <textradian>90</textradian>
                lobjectsubElement = lobjectElement.addElement("textradian");
                lobjectsubElement.setText(String.valueOf(thisLabelObject.textradian));

//                    <textstartangle>0</textstartangle>
                lobjectsubElement = lobjectElement.addElement("textstartangle");
                lobjectsubElement.setText(String.valueOf(thisLabelObject.textstartangle));

//		            <rewindingdirection>1</rewindingdirection>
                lobjectsubElement = lobjectElement.addElement("rewindingdirection");
                lobjectsubElement.setText(String.valueOf(thisLabelObject.rewindingdirection));


//                    <literaldirection>1</literaldirection>
                lobjectsubElement = lobjectElement.addElement("literaldirection");
                lobjectsubElement.setText(String.valueOf(thisLabelObject.literaldirection));


            }
        } catch (Exception e) {
            // Any exception stops the loop, for example a NullPointerException from a null
            // barcodekind or Variables list. The document is still returned. It holds every
            // LabelObject finished so far, plus the one being filled, which ends at the last child
            // added.
            e.printStackTrace();
        }

        return document;
    }

    /**
     * Returns the label list as an XML string after raising non-positive charHZoom values and
     * marking "\r\n" in variable data. Exceptions from this normalizing step are not caught here.
     */
    private String getLabelObjectsXmlString() {

        // The cast is unchecked, so an element that is not a ZMLabelobject only fails with a
        // ClassCastException when the loop below reaches it. The edits below are made on the
        // returned list, and that list is what gets serialized.
        List<ZMLabelobject> thezmlabelobjectlist = (List<ZMLabelobject>) Common.deepClone(thiszmlabelobjectlist);

        for (ZMLabelobject thisLabelObject : thezmlabelobjectlist) { //-- default value of the labelobjects
            // A zero or negative zoom is raised to 0.1 before writing, and positive values stay.
            // For example, 0 and -2 both become 0.1, while 10 stays 10.
            if (thisLabelObject.charHZoom <= 0) { //-- invalid charHZoom
                thisLabelObject.charHZoom = 0.1f;
            }

            //-- replace "\r\n" in the variable data with the "<CR><LF>" marker
            for (int i = 0; i < thisLabelObject.Variables.size(); i++) {
                ObjectVariable thisVariable = thisLabelObject.Variables.get(i);
                String tmpvarstring = thisVariable.data;
                // A null data string throws a NullPointerException here, and this method does not
                // catch it. Only the "\r\n" pair is replaced: "A\r\nB" becomes "A<CR><LF>B", while
                // a lone "\n" or "\r" stays as it is. The marker is element text, not markup.
                if (!tmpvarstring.isEmpty()) {
                    tmpvarstring = tmpvarstring.replace("\r\n", "<CR><LF>");
                    thisVariable.data = tmpvarstring;
                }
            }
        }

        // Normalizing must happen before this call, because getLabelObjectsDocument writes charHZoom
        // and data exactly as it finds them.
        return getLabelObjectsDocument(thezmlabelobjectlist).asXML();

    }

   /*
   返回下一个可用的变量ID（当前最大ID加1）
    */
   private int GetVariableID(){
       // Starting at -1 makes the result 0 when no object has any variable.
       int VariableID = -1;
       for (ZMLabelobject thisLabelObject  : thiszmlabelobjectlist) {
           for (ObjectVariable thisVariable : thisLabelObject.Variables) {
               if (VariableID < thisVariable.id)
                   VariableID = thisVariable.id;
           }
       }
       // Returns max + 1, so ids below the maximum that were freed are not reused.
       return VariableID + 1;
   }

   private void thisKeyPressed(KeyEvent e) {
       if (e.isControlDown() && e.getKeyCode() == KeyEvent.VK_A) {
           selectAllObject();                                          //全选
       } else if (e.isControlDown() && e.getKeyCode() == KeyEvent.VK_P) {
           printlabel();                                               //打印
       } else if (e.isControlDown() && e.getKeyCode() == KeyEvent.VK_C) {
           copyObjectList();                                           //Ctrl+c，拷贝
       } else if (e.isControlDown() && e.getKeyCode() == KeyEvent.VK_X) {
           cutObjectList();                                           //Ctrl+x，剪切
       } else if (e.isControlDown() && e.getKeyCode() == KeyEvent.VK_V) {
           pasteObjectList();                                           //Ctrl+v，粘贴
       } else if (e.isControlDown() && e.getKeyCode() == KeyEvent.VK_S) {
           savelabel();                                               //保存文件
       } else if (e.isControlDown() && e.getKeyCode() == KeyEvent.VK_Z) {
           Undo();                                                 //Ctrl+z,撤消
       } else if (e.isControlDown() && e.getKeyCode() == KeyEvent.VK_Y) {
           Redo();                                                 //Ctrl+y,恢复
       } else if (e.getKeyCode() == KeyEvent.VK_DELETE) {
           if (currentLabelObjectList.size() > 0) {
               deleteObject();
           }
       } else if ((e.getKeyCode() == KeyEvent.VK_LEFT) || (e.getKeyCode() == KeyEvent.VK_RIGHT) || (e.getKeyCode() == KeyEvent.VK_UP) || (e.getKeyCode() == KeyEvent.VK_DOWN)) {

           // Arrow keys nudge every selected object: 0.05 mm with Ctrl held, 0.2 mm without. No
           // undo snapshot is taken for a nudge.
           for (ZMLabelobject CurrentLabelObject : currentLabelObjectList) {
               float Xoffsetmm = 0;
               float Yoffsetmm = 0;
               if (e.isControlDown() && e.getKeyCode() == KeyEvent.VK_LEFT) {
                   Xoffsetmm = -0.05f;
               } else if (e.isControlDown() && e.getKeyCode() == KeyEvent.VK_RIGHT) {
                   Xoffsetmm = 0.05f;
               } else if (e.isControlDown() && e.getKeyCode() == KeyEvent.VK_UP) {
                   Yoffsetmm = -0.05f;
               } else if (e.isControlDown() && e.getKeyCode() == KeyEvent.VK_DOWN) {
                   Yoffsetmm = 0.05f;
               } else if (e.getKeyCode() == KeyEvent.VK_LEFT) {
                   Xoffsetmm = -0.2f;
               } else if (e.getKeyCode() == KeyEvent.VK_RIGHT) {
                   Xoffsetmm = 0.2f;
               } else if (e.getKeyCode() == KeyEvent.VK_UP) {
                   Yoffsetmm = -0.2f;
               } else if (e.getKeyCode() == KeyEvent.VK_DOWN) {
                   Yoffsetmm = 0.2f;
               }

               // All three coordinate pairs move together, so lines and rectangles (start/end) and
               // other objects (X/Y) stay consistent whichever pair a type uses.
               CurrentLabelObject.Xposition += Xoffsetmm;
               CurrentLabelObject.Yposition += Yoffsetmm;
               CurrentLabelObject.startXposition += Xoffsetmm;
               CurrentLabelObject.startYposition += Yoffsetmm;
               CurrentLabelObject.endXposition += Xoffsetmm;
               CurrentLabelObject.endYposition += Yoffsetmm;
               // Set only inside the loop, so with nothing selected the label is not marked
               // edited.
               labeledited = true;
           }
           repaint();

       }
   }

    /*
    剪切
     */
    private void cutObjectList() {
        //拷贝需要剪切的对象到剪切板
        copyObjectList();
        // After a cut the first paste lands 1 mm from the cut position, because pasteObjectList
        // increments before applying the offset.
        pastetimes = 0;

        // The snapshot must be taken before removal so Undo can bring the cut objects back.
        putinundoStack_clearredo();
        for (ZMLabelobject CurrentLabelObject : currentLabelObjectList) {
            thiszmlabelobjectlist.remove(CurrentLabelObject);
        }
        // Font boxes are cleared because the selection they showed is emptied below.
        comboBox_textfontname.setSelectedIndex(-1);
        comboBox_textfontsize.setSelectedIndex(-1);

        currentLabelObjectList.clear();
        labeledited = true;
        repaint();
    }

    /*
    拷贝选择的对象到拷贝列表
     */
    private void copyObjectList() {

        // An empty selection leaves the previous clipboard contents untouched.
        if (currentLabelObjectList.size() > 0) {
            needcopyLabelObjectList.clear();
            for (ZMLabelobject CurrentLabelObject : currentLabelObjectList) {
                // Deep clones keep the clipboard independent of later edits to the originals.
                needcopyLabelObjectList.add((ZMLabelobject) Common.deepClone(CurrentLabelObject));
            }
        }
    }

    /*
    粘贴拷贝列表中的对象
     */
    private void pasteObjectList() {

        if (needcopyLabelObjectList.size() > 0) {
            putinundoStack_clearredo();

            comboBox_textfontname.setSelectedIndex(-1);
            comboBox_textfontsize.setSelectedIndex(-1);

            currentLabelObjectList.clear();
            // Incremented first: the first paste shifts by 1 mm and the third by 3 mm on both
            // axes.
            pastetimes++;

            for (ZMLabelobject CurrentLabelObject : needcopyLabelObjectList) {
                // Cloned again so each paste yields new objects and the clipboard can be pasted
                // repeatedly.
                ZMLabelobject thisobject = (ZMLabelobject) Common.deepClone(CurrentLabelObject);
                ObjectsID++;
                thisobject.id = ObjectsID;
                thisobject.Xposition += pastetimes * 1f;
                thisobject.Yposition += pastetimes * 1f;
                thisobject.startXposition += pastetimes * 1f;
                thisobject.startYposition += pastetimes * 1f;
                thisobject.endXposition += pastetimes * 1f;
                thisobject.endYposition += pastetimes * 1f;
                // The pasted objects become the new selection.
                currentLabelObjectList.add(thisobject);
                thiszmlabelobjectlist.add(thisobject);
            }
            labeledited = true;
            repaint();
        }
    }

    /*
    选择当前页面的所有对象
     */
    private void selectAllObject() {
        comboBox_textfontname.setSelectedIndex(-1);
        comboBox_textfontsize.setSelectedIndex(-1);

        currentLabelObjectList.clear();
        for (ZMLabelobject CurrentLabelObject : thiszmlabelobjectlist) {
            currentLabelObjectList.add(CurrentLabelObject);
        }
        repaint();
    }

    /*
    删除选择的对象
     */
    private void deleteObject() {
        // The undo snapshot is taken only after the user confirms, so a declined dialog leaves the
        // undo history unchanged.
        Object[] options = {"是", "否"};

        int choice = JOptionPane.showOptionDialog(this, "确定删除所选对象吗？", "Warning",
                JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE,
                null, options, options[0]);
        if (choice == JOptionPane.YES_OPTION) {
            putinundoStack_clearredo();
            for (ZMLabelobject CurrentLabelObject : currentLabelObjectList) {
                // Removing a ReadIDOnly object resets the encoder type to -1.
                if (CurrentLabelObject.ReadIDOnly)
                    RFIDEncodertype = -1;
                thiszmlabelobjectlist.remove(CurrentLabelObject);
            }
            comboBox_textfontname.setSelectedIndex(-1);
            comboBox_textfontsize.setSelectedIndex(-1);

            currentLabelObjectList.clear();
            labeledited = true;
            repaint();
        }
    }

    /*
    把现有的页面放入撤销列表，清空redo列表
     */
    private void putinundoStack_clearredo() {
        // A new edit makes the redo history invalid, so it is dropped. Callers must call this
        // before mutating the list.
        redoStack.clear();
        List<ZMLabelobject> thisLabelObjectList = new ArrayList<>();
        for (ZMLabelobject thisobject : thiszmlabelobjectlist) {
            thisLabelObjectList.add((ZMLabelobject) Common.deepClone(thisobject));
        }
        undoStack.push(thisLabelObjectList);
        labeledited = true;
    }

    /*
    把现有的页面放入撤销列表，不清空redo列表
     */
    private void putinundoStack() {
        // Same snapshot as putinundoStack_clearredo but keeps the redo history.
        List<ZMLabelobject> thisLabelObjectList = new ArrayList<>();
        for (ZMLabelobject thisobject : thiszmlabelobjectlist) {
            thisLabelObjectList.add((ZMLabelobject) Common.deepClone(thisobject));
        }
        undoStack.push(thisLabelObjectList);
        labeledited = true;
    }

    /*
    撤消操作，当前页面放入relist,pop弹出undo列表中最后一个，显示
     */
    public void Undo() {
        if (undoStack.size() > 0) {
            // The current state is deep-cloned onto the redo stack before being replaced.
            List<ZMLabelobject> thisLabelObjectList = new ArrayList<>();
            for (ZMLabelobject thisobject : thiszmlabelobjectlist) {
                thisLabelObjectList.add((ZMLabelobject) Common.deepClone(thisobject));
            }
            redoStack.push(thisLabelObjectList);

            comboBox_textfontname.setSelectedIndex(-1);
            comboBox_textfontsize.setSelectedIndex(-1);

            // Selected objects belong to the list being discarded, so the selection is cleared.
            currentLabelObjectList.clear();
            thiszmlabelobjectlist.clear();
            // The popped snapshot becomes the live list directly; no other reference to it remains
            // on the stack. labeledited is not changed here.
            thiszmlabelobjectlist = undoStack.pop();
            repaint();
        }
    }

    /*
    恢复撤消，当前页面放入undo表，pop弹出redo列表中最后一项
     */
    public void Redo() {
        if (redoStack.size() > 0) {
            // Mirror of Undo: the current state goes to the undo stack and the top of the redo
            // stack becomes live.
            List<ZMLabelobject> thisLabelObjectList = new ArrayList<>();
            for (ZMLabelobject thisobject : thiszmlabelobjectlist) {
                thisLabelObjectList.add((ZMLabelobject) Common.deepClone(thisobject));
            }
            undoStack.push(thisLabelObjectList);

            comboBox_textfontname.setSelectedIndex(-1);
            comboBox_textfontsize.setSelectedIndex(-1);

            currentLabelObjectList.clear();
            thiszmlabelobjectlist.clear();
            thiszmlabelobjectlist = redoStack.pop();
            repaint();
        }
    }

    /**
     * 设置粗体
     *
     * @param e
     */
    private void menu_BoldMouseClicked(MouseEvent e) {
        textbold = !textbold;
        // Style code is 100 plus 10 for bold plus 1 for italic; SetObjectTextStyle maps
        // 100/110/101/111 to 0/1/2/3.
        int fontstyle = 100;
        if (textbold)
            fontstyle += 10;
        if (textitalic)
            fontstyle++;
        SetObjectTextStyle(fontstyle);
    }

    /**
     * 设置斜体
     *
     * @param e
     */
    private void menu_ItalicMouseClicked(MouseEvent e) {
        textitalic = !textitalic;
        int fontstyle = 100;
        if (textbold)
            fontstyle += 10;
        if (textitalic)
            fontstyle++;
        SetObjectTextStyle(fontstyle);
    }

    /**
     * 设置反显
     *
     * @param e
     */
    private void menu_BlackBackMouseClicked(MouseEvent e) {
        // The toggle is form state, not read from the selected objects, and the result is applied
        // to all of them.
        textblackback = !textblackback;
        SetObjectTextBlackBack(textblackback);
    }


    /**
     * 设置文字对象加粗、斜体
     *
     * @param fontstyle
     */
    private void SetObjectTextStyle(int fontstyle) {
        // Every selected object gets the same style, replacing whatever each one had. Any code
        // other than 110, 101 or 111 gives 0.
        if (currentLabelObjectList.size() > 0) {
            putinundoStack_clearredo();
            for (ZMLabelobject CurrentLabelObject : currentLabelObjectList) {
                int thisfontstyle = 0;
                if (fontstyle == 110)
                    thisfontstyle = 1;
                else if (fontstyle == 101)
                    thisfontstyle = 2;
                if (fontstyle == 111)
                    thisfontstyle = 3;
                CurrentLabelObject.fontstyle = thisfontstyle;
            }
            repaint();
        }
    }

    /**
     * 设置文字背景反显
     *
     * @param balckback
     */
    private void SetObjectTextBlackBack(boolean balckback) {
        if (currentLabelObjectList.size() > 0) {
            putinundoStack_clearredo();
            for (ZMLabelobject CurrentLabelObject : currentLabelObjectList) {
                CurrentLabelObject.blackbackground = balckback;
            }
            repaint();
        }
    }

    /**
     * 设置标签图像大小
     *
     * @param e
     */
    private void menu_enlargeMouseClicked(MouseEvent e) {
        SetLabelsize(1);
    }

    private void menu_shrinkMouseClicked(MouseEvent e) {
        SetLabelsize(-1);
    }

    private void menu_selfadaptMouseClicked(MouseEvent e) {
        SetLabelsize(0);
    }

    private void SetLabelsize(int value) {
        if (value > 0) {
            // Enlarge by a quarter of the current scale, truncated to a percentage: scale 1.0
            // gives 125.
            scalevalue = (int) ((scale + scale / 4f) * 100f);
        } else if (value < 0) {
            // Shrink by a quarter: scale 1.0 gives 75, and scale 0.1 gives 7, which the clamp
            // raises to 10.
            scalevalue = (int) ((scale - scale / 4f) * 100f);
        } else {
            // 0 means fit to window; the clamp and the manual-scale flag are skipped.
            scalevalue = 0;
            autoscale = true;
            repaint();
            return;
        }

        //限制大小
        if (scalevalue > 1200)
            scalevalue = 1200;
        else if (scalevalue < 10)
            scalevalue = 10;

        autoscale = false;
        repaint();
    }

    /**
     * 逆时针旋转对象90度
     *
     * @param e
     */
    private void menu_rotateleftMouseClicked(MouseEvent e) {
        SetObjectRotate_left();
    }

    /**
     * 顺时针旋转对象90度
     *
     * @param e
     */
    private void menu_rotateMouseClicked(MouseEvent e) {
        SetObjectRotate_right();
    }

    /**
     * 逆时针旋转标签页面90度
     *
     * @param e
     */
    private void menu_pagerotateleftMouseClicked(MouseEvent e) {
        SetPageRotate_left();
    }

    /**
     * 顺时针旋转标签页面90度
     *
     * @param e
     */
    private void menu_pagerotateMouseClicked(MouseEvent e) {
        SetPageRotate_right();
    }


    /**
     * 逆时针旋转对象90度
     */
    private void SetObjectRotate_left() {
        if (currentLabelObjectList.size() > 0) {
            putinundoStack_clearredo();

            // Rotation centre is the mean of the selected objects' reference points. Lines and
            // rectangles contribute the centre of their bounding box; other objects contribute
            // their X/Y position.
            float pointXall = 0;
            float pointYall = 0;
            //计算出中心点
            int pointCount = 0;
            for (int i = 0; i < currentLabelObjectList.size(); i++) {
                ZMLabelobject CurrentLabelObject = currentLabelObjectList.get(i);
                //去除rfid的影响
                if (!CurrentLabelObject.objectName.startsWith("rfid")) {
                    //计算线的中心点
                    if (CurrentLabelObject.objectName.startsWith("line") || CurrentLabelObject.objectName.startsWith("rectangle")) {

                        float left = currentLabelObjectList.get(i).startXposition;
                        float top = currentLabelObjectList.get(i).startYposition;
                        float right = currentLabelObjectList.get(i).endXposition;
                        float bottom = currentLabelObjectList.get(i).endYposition;
                        // Start and end may be in either order, so they are sorted before the
                        // midpoint is taken.
                        if (left > right) {
                            float temp = left;
                            left = right;
                            right = temp;
                        }
                        if (top > bottom) {
                            float temp = top;
                            top = bottom;
                            bottom = temp;
                        }
                        float linecenterX = left + (right - left) / 2f;
                        float linecenterY = top + (bottom - top) / 2f;

                        pointXall += linecenterX;
                        pointYall += linecenterY;
                        pointCount++;
                    } else {
                        pointXall += currentLabelObjectList.get(i).Xposition;
                        pointYall += currentLabelObjectList.get(i).Yposition;
                        pointCount++;
                    }
                }
            }

            // If every selected object is rfid, pointCount is 0 and the float division yields NaN,
            // but the loop below then changes nothing.
            float centerX = pointXall / pointCount;
            float centerY = pointYall / pointCount;

            //旋转角度90度
            for (int i = 0; i < currentLabelObjectList.size(); i++) {
                ZMLabelobject CurrentLabelObject = currentLabelObjectList.get(i);
                //去除rfid的影响
                if (!CurrentLabelObject.objectName.startsWith("rfid")) {
                    //旋转线
                    if (CurrentLabelObject.objectName.startsWith("line") || CurrentLabelObject.objectName.startsWith("rectangle")) {
                        PointF startposition = new PointF(CurrentLabelObject.startXposition, CurrentLabelObject.startYposition);
                        PointF endposition = new PointF(CurrentLabelObject.endXposition, CurrentLabelObject.endYposition);

                        // Both endpoints are rotated about the common centre, so the group keeps
                        // its layout.
                        PointF newlinestartposition = PointRotate(new PointF(centerX, centerY), startposition, 90f);
                        PointF newlineendposition = PointRotate(new PointF(centerX, centerY), endposition, 90f);

                        if (CurrentLabelObject.objectName.startsWith("line")) {
                            CurrentLabelObject.startXposition = newlinestartposition.X;
                            CurrentLabelObject.startYposition = newlinestartposition.Y;
                            CurrentLabelObject.endXposition = newlineendposition.X;
                            CurrentLabelObject.endYposition = newlineendposition.Y;
                            // A quarter turn swaps lineclass 1 and 2; any other value is kept.
                            if (CurrentLabelObject.lineclass == 1)
                                CurrentLabelObject.lineclass = 2;
                            else if (CurrentLabelObject.lineclass == 2)
                                CurrentLabelObject.lineclass = 1;
                        } else if (CurrentLabelObject.objectName.startsWith("rectangle")) {
                            // Rotation can put start past end, so the rectangle is rebuilt with
                            // start as the min corner and end as the max corner. A line keeps its
                            // rotated start and end as they are.
                            CurrentLabelObject.startXposition = (newlinestartposition.X < newlineendposition.X) ? newlinestartposition.X : newlineendposition.X;
                            CurrentLabelObject.startYposition = (newlinestartposition.Y < newlineendposition.Y) ? newlinestartposition.Y : newlineendposition.Y;
                            CurrentLabelObject.endXposition = (newlinestartposition.X > newlineendposition.X) ? newlinestartposition.X : newlineendposition.X;
                            CurrentLabelObject.endYposition = (newlinestartposition.Y > newlineendposition.Y) ? newlinestartposition.Y : newlineendposition.Y;

                        }
                    } else {
                        //旋转对象的方向值
                        int direction = CurrentLabelObject.direction - 1;
                        // Direction stays within 0..3, wrapping from 0 to 3.
                        if (direction < 0)
                            direction = 3;
                        CurrentLabelObject.direction = direction;
                        PointF inputposition = new PointF(CurrentLabelObject.Xposition, CurrentLabelObject.Yposition);
                        PointF newposition = PointRotate(new PointF(centerX, centerY), inputposition, 90f);

                        CurrentLabelObject.Xposition = newposition.X;
                        CurrentLabelObject.Yposition = newposition.Y;
                    }
                }
            }
            repaint();
        }
    }

    /**
     * 顺时针旋转对象90度
     */
    private void SetObjectRotate_right() {
        if (currentLabelObjectList.size() > 0) {
            putinundoStack_clearredo();

            float pointXall = 0;
            float pointYall = 0;
            //计算出中心点
            int pointCount = 0;
            for (int i = 0; i < currentLabelObjectList.size(); i++) {
                ZMLabelobject CurrentLabelObject = currentLabelObjectList.get(i);
                //去除rfid的影响
                if (!CurrentLabelObject.objectName.startsWith("rfid")) {
                    //计算线的中心点
                    if (CurrentLabelObject.objectName.startsWith("line") || CurrentLabelObject.objectName.startsWith("rectangle")) {

                        float left = currentLabelObjectList.get(i).startXposition;
                        float top = currentLabelObjectList.get(i).startYposition;
                        float right = currentLabelObjectList.get(i).endXposition;
                        float bottom = currentLabelObjectList.get(i).endYposition;
                        if (left > right) {
                            float temp = left;
                            left = right;
                            right = temp;
                        }
                        if (top > bottom) {
                            float temp = top;
                            top = bottom;
                            bottom = temp;
                        }
                        float linecenterX = left + (right - left) / 2f;
                        float linecenterY = top + (bottom - top) / 2f;

                        pointXall += linecenterX;
                        pointYall += linecenterY;
                        pointCount++;
                    } else {
                        pointXall += currentLabelObjectList.get(i).Xposition;
                        pointYall += currentLabelObjectList.get(i).Yposition;
                        pointCount++;
                    }
                }
            }

            float centerX = pointXall / pointCount;
            float centerY = pointYall / pointCount;

            //旋转角度90度
            for (int i = 0; i < currentLabelObjectList.size(); i++) {
                ZMLabelobject CurrentLabelObject = currentLabelObjectList.get(i);
                //去除rfid的影响
                if (!CurrentLabelObject.objectName.startsWith("rfid")) {
                    //旋转线
                    if (CurrentLabelObject.objectName.startsWith("line") || CurrentLabelObject.objectName.startsWith("rectangle")) {
                        PointF startposition = new PointF(CurrentLabelObject.startXposition, CurrentLabelObject.startYposition);
                        PointF endposition = new PointF(CurrentLabelObject.endXposition, CurrentLabelObject.endYposition);

                        // The clockwise turn passes 270 where the anticlockwise turn passes 90;
                        // the rest mirrors SetObjectRotate_left.
                        PointF newlinestartposition = PointRotate(new PointF(centerX, centerY), startposition, 270f);
                        PointF newlineendposition = PointRotate(new PointF(centerX, centerY), endposition, 270f);

                        if (CurrentLabelObject.objectName.startsWith("line")) {
                            CurrentLabelObject.startXposition = newlinestartposition.X;
                            CurrentLabelObject.startYposition = newlinestartposition.Y;
                            CurrentLabelObject.endXposition = newlineendposition.X;
                            CurrentLabelObject.endYposition = newlineendposition.Y;
                            if (CurrentLabelObject.lineclass == 1)
                                CurrentLabelObject.lineclass = 2;
                            else if (CurrentLabelObject.lineclass == 2)
                                CurrentLabelObject.lineclass = 1;
                        } else if (CurrentLabelObject.objectName.startsWith("rectangle")) {
                            CurrentLabelObject.startXposition = (newlinestartposition.X < newlineendposition.X) ? newlinestartposition.X : newlineendposition.X;
                            CurrentLabelObject.startYposition = (newlinestartposition.Y < newlineendposition.Y) ? newlinestartposition.Y : newlineendposition.Y;
                            CurrentLabelObject.endXposition = (newlinestartposition.X > newlineendposition.X) ? newlinestartposition.X : newlineendposition.X;
                            CurrentLabelObject.endYposition = (newlinestartposition.Y > newlineendposition.Y) ? newlinestartposition.Y : newlineendposition.Y;

                        }
                    } else {
                        //旋转对象的方向值
                        int direction = CurrentLabelObject.direction + 1;
                        // Direction stays within 0..3, wrapping from 3 to 0.
                        if (direction > 3)
                            direction = 0;
                        CurrentLabelObject.direction = direction;
                        PointF inputposition = new PointF(CurrentLabelObject.Xposition, CurrentLabelObject.Yposition);
                        PointF newposition = PointRotate(new PointF(centerX, centerY), inputposition, 270f);

                        CurrentLabelObject.Xposition = newposition.X;
                        CurrentLabelObject.Yposition = newposition.Y;
                    }
                }
            }
            repaint();
        }
    }


    //// 顺时针旋转90度
    public void SetPageRotate_right() {
        // The old page centre has to be taken before width and height are swapped. Each point is
        // turned about this old centre and then shifted by spanX/spanY onto the new centre. For a
        // 60x40 label, the centre moves from (30,20) to (20,30), so the span is (-10,+10).
        float pagecenterX = thiszmlabel.labelwidth / 2;
        float pagecenterY = thiszmlabel.labelheight / 2;

        float temp = thiszmlabel.labelwidth;
        thiszmlabel.labelwidth = thiszmlabel.labelheight;
        thiszmlabel.labelheight = temp;

        // The layout turns with the page, so the column and row gaps trade places, and so do the
        // column and row counts.
        temp = thiszmlabel.labelcolumngap;
        thiszmlabel.labelcolumngap = thiszmlabel.labelrowgap;
        thiszmlabel.labelrowgap = temp;

        int temp2 = thiszmlabel.labelcolumnnum;
        thiszmlabel.labelcolumnnum = thiszmlabel.labelrownum;
        thiszmlabel.labelrownum = temp2;

        float newpagecenterX = thiszmlabel.labelwidth / 2;
        float newpagecenterY = thiszmlabel.labelheight / 2;

        float spanX = newpagecenterX - pagecenterX;
        float spanY = newpagecenterY - pagecenterY;

        for (int i = 0; i < thiszmlabelobjectlist.size(); i++) {
            ZMLabelobject CurrentLabelObject = thiszmlabelobjectlist.get(i);
            // Objects whose name starts with "rfid" keep their position and direction when the
            // page is turned.
            if (CurrentLabelObject.objectName.startsWith("rfid"))
                continue;

            if (!CurrentLabelObject.objectName.startsWith("line")
                    && !CurrentLabelObject.objectName.startsWith("rectangle"))				// 正常对象
            {
                // direction cycles through 0..3, so a clockwise turn wraps 3 back to 0.
                int direction = CurrentLabelObject.direction + 1;
                if (direction > 3)
                    direction = 0;
                CurrentLabelObject.direction = direction;

                // At 270 degrees the formula in PointRotate reduces to x' = cx - dy and y' = cy +
                // dx. The top-right corner (60,0) of a 60x40 label goes to (50,50), and adding the
                // span gives (40,60), the bottom-right corner of the turned 40x60 page. cos(270°)
                // is not exactly zero in double, so the results can carry tiny rounding residue.
                PointF newposition = PointRotate(
                        new PointF(pagecenterX, pagecenterY),
                        new PointF(CurrentLabelObject.Xposition, CurrentLabelObject.Yposition), 270);

                CurrentLabelObject.Xposition = newposition.X + spanX;
                CurrentLabelObject.Yposition = newposition.Y + spanY;
            } else		// 特殊对象的坐标起点 坐标终点
            {
                PointF newlinestartposition = PointRotate(new PointF(pagecenterX, pagecenterY),
                        new PointF(CurrentLabelObject.startXposition, CurrentLabelObject.startYposition), 270);
                PointF newlineendposition = PointRotate(new PointF(pagecenterX, pagecenterY),
                        new PointF(CurrentLabelObject.endXposition, CurrentLabelObject.endYposition), 270);

                if (CurrentLabelObject.objectName.startsWith("line")) {
                    CurrentLabelObject.startXposition = newlinestartposition.X + spanX;
                    CurrentLabelObject.startYposition = newlinestartposition.Y + spanY;
                    CurrentLabelObject.endXposition = newlineendposition.X + spanX;
                    CurrentLabelObject.endYposition = newlineendposition.Y + spanY;

                    //////  修改线的类型
                    if (CurrentLabelObject.lineclass == 1)
                        CurrentLabelObject.lineclass = 2;
                    else if (CurrentLabelObject.lineclass == 2)
                        CurrentLabelObject.lineclass = 1;
                } else if (CurrentLabelObject.objectName.startsWith("rectangle")) {
                    // Turning a rectangle can leave its start corner right of or below its end
                    // corner. Taking min and max again restores start <= end on both axes. Adding
                    // the same span to both sides does not change which one is smaller.
                    CurrentLabelObject.startXposition = (newlinestartposition.X + spanX < newlineendposition.X
                            + spanX) ? (newlinestartposition.X + spanX) : (newlineendposition.X + spanX);
                    CurrentLabelObject.startYposition = (newlinestartposition.Y + spanY < newlineendposition.Y
                            + spanY) ? (newlinestartposition.Y + spanY) : (newlineendposition.Y + spanY);

                    CurrentLabelObject.endXposition = (newlinestartposition.X + spanX > newlineendposition.X + spanX)
                            ? (newlinestartposition.X + spanX) : (newlineendposition.X + spanX);
                    CurrentLabelObject.endYposition = (newlinestartposition.Y + spanY > newlineendposition.Y + spanY)
                            ? (newlinestartposition.Y + spanY) : (newlineendposition.Y + spanY);
                }
            }
        }

        // Rotation repaints the whole frame, while alignment repaints only labelpanel.
        this.repaint();
    }

    // 逆时针90度
    public void SetPageRotate_left() {
        float pagecenterX = thiszmlabel.labelwidth / 2;
        float pagecenterY = thiszmlabel.labelheight / 2;

        float temp = thiszmlabel.labelwidth;
        thiszmlabel.labelwidth = thiszmlabel.labelheight;
        thiszmlabel.labelheight = temp;

        temp = thiszmlabel.labelcolumngap;
        thiszmlabel.labelcolumngap = thiszmlabel.labelrowgap;
        thiszmlabel.labelrowgap = temp;

        int temp2 = thiszmlabel.labelcolumnnum;
        thiszmlabel.labelcolumnnum = thiszmlabel.labelrownum;
        thiszmlabel.labelrownum = temp2;

        float newpagecenterX = thiszmlabel.labelwidth / 2;
        float newpagecenterY = thiszmlabel.labelheight / 2;

        float spanX = newpagecenterX - pagecenterX;
        float spanY = newpagecenterY - pagecenterY;

        for (int i = 0; i < thiszmlabelobjectlist.size(); i++) {
            ZMLabelobject CurrentLabelObject = thiszmlabelobjectlist.get(i);
            if (CurrentLabelObject.objectName.startsWith("rfid"))
                continue;

            if (!CurrentLabelObject.objectName.startsWith("line")
                    && !CurrentLabelObject.objectName.startsWith("rectangle"))				// 正常对象
            {
                // Counter-clockwise turn, so direction wraps 0 back to 3.
                int direction = CurrentLabelObject.direction - 1;
                if (direction < 0)
                    direction = 3;
                CurrentLabelObject.direction = direction;

                // Rotating by +90 is the mirror of the 270 used in SetPageRotate_right. The page
                // centre and span are derived the same way.
                PointF newposition = PointRotate(new PointF(pagecenterX, pagecenterY),
                        new PointF(CurrentLabelObject.Xposition, CurrentLabelObject.Yposition), 90);

                CurrentLabelObject.Xposition = newposition.X + spanX;
                CurrentLabelObject.Yposition = newposition.Y + spanY;
            } else		// 特殊对象的坐标起点 坐标终点
            {
                PointF newlinestartposition = PointRotate(new PointF(pagecenterX, pagecenterY),
                        new PointF(CurrentLabelObject.startXposition, CurrentLabelObject.startYposition), 90);
                PointF newlineendposition = PointRotate(new PointF(pagecenterX, pagecenterY),
                        new PointF(CurrentLabelObject.endXposition, CurrentLabelObject.endYposition), 90);

                if (CurrentLabelObject.objectName.startsWith("line")) {
                    CurrentLabelObject.startXposition = newlinestartposition.X + spanX;
                    CurrentLabelObject.startYposition = newlinestartposition.Y + spanY;
                    CurrentLabelObject.endXposition = newlineendposition.X + spanX;
                    CurrentLabelObject.endYposition = newlineendposition.Y + spanY;

                    //////  修改线的类型
                    if (CurrentLabelObject.lineclass == 1)
                        CurrentLabelObject.lineclass = 2;
                    else if (CurrentLabelObject.lineclass == 2)
                        CurrentLabelObject.lineclass = 1;
                } else if (CurrentLabelObject.objectName.startsWith("rectangle")) {
                    CurrentLabelObject.startXposition = (newlinestartposition.X + spanX < newlineendposition.X
                            + spanX) ? (newlinestartposition.X + spanX) : (newlineendposition.X + spanX);
                    CurrentLabelObject.startYposition = (newlinestartposition.Y + spanY < newlineendposition.Y
                            + spanY) ? (newlinestartposition.Y + spanY) : (newlineendposition.Y + spanY);

                    CurrentLabelObject.endXposition = (newlinestartposition.X + spanX > newlineendposition.X + spanX)
                            ? (newlinestartposition.X + spanX) : (newlineendposition.X + spanX);
                    CurrentLabelObject.endYposition = (newlinestartposition.Y + spanY > newlineendposition.Y + spanY)
                            ? (newlinestartposition.Y + spanY) : (newlineendposition.Y + spanY);
                }
            }
        }

        this.repaint();
    }

    /// <summmary>
    /// 点按angle 逆时针旋转 -srcangle 则顺时针旋转
    /// </summmary>
    private PointF PointRotate(PointF centerpoint, PointF inputpoint, double angle) {
        PointF rotatedpoint = new PointF();

        double angleHude = angle * Math.PI / 180.0;

        // 按 java 的坐标系（y 轴向下）计算
        double x1 = (inputpoint.X - centerpoint.X) * Math.cos(angleHude) + (inputpoint.Y - centerpoint.Y) * Math.sin(angleHude)
                + centerpoint.X;
        // The sine sign is flipped relative to the y-up form because y grows downward here. So a
        // positive angle turns counter-clockwise on screen: at 90 degrees, x' = cx + dy and y' =
        // cy - dx.
        double y1 = -(inputpoint.X - centerpoint.X) * Math.sin(angleHude) + (inputpoint.Y - centerpoint.Y) * Math.cos(angleHude)
                + centerpoint.Y;

        rotatedpoint.X = (float) x1;
        rotatedpoint.Y = (float) y1;

        return rotatedpoint;
    }

    private void menu_alignleftMouseClicked(MouseEvent e) {
        SetObjectAlignLeft();
    }

    private void menu_alignhmidMouseClicked(MouseEvent e) {
        SetObjectAlignHMid();
    }

    private void menu_alignrightMouseClicked(MouseEvent e) {
        SetObjectAlignRight();
    }

    private void menu_aligntopMouseClicked(MouseEvent e) {
        SetObjectAlignTop();
    }

    private void menu_alignvmidMouseClicked(MouseEvent e) {
        SetObjectAlignVMid();
    }

    private void menu_alignbottomMouseClicked(MouseEvent e) {
        SetObjectAlignBottom();
    }

    private void menu_alignhMouseClicked(MouseEvent e) {
        SetObjectAlignH();
    }

    private void menu_alignvMouseClicked(MouseEvent event) {
        SetObjectAlignV();
    }

    private void menu_alignphMouseClicked(MouseEvent event) {
        SetObjectAlignPHMid();
    }

    private void menu_alignpvMouseClicked(MouseEvent event) {
        SetObjectAlignPVMid();
    }

    // 从current List中剔除 RFID 对象
    private List<ZMLabelobject> delRFIDobjectFromList() {
        List<ZMLabelobject> currentLabelObjectListtmp = new ArrayList<ZMLabelobject>();
        for (ZMLabelobject CurrentLabelObject : currentLabelObjectList) {
            // Only names containing "rfiduhf" anywhere are dropped. This is a wider match
            // position-wise than the startsWith("rfid") check used by the rotate methods.
            if (CurrentLabelObject.objectName.indexOf("rfiduhf") == -1)					// 不是RFIDobject
            {
                currentLabelObjectListtmp.add(CurrentLabelObject);
            }
        }

        // Every caller stores the result back into currentLabelObjectList, so an empty result
        // stays an empty list, which the callers test before use.
        return currentLabelObjectListtmp;
    }

    // 选中的对象左对齐
    private void SetObjectAlignLeft() {
        // The filtered list replaces the selection itself, so RFID objects leave the selection
        // after any alignment.
        currentLabelObjectList = delRFIDobjectFromList();
        if (currentLabelObjectList.isEmpty())
            return;

        // The undo snapshot is pushed only after the null check, so an empty selection records no
        // undo step.
        putinundoStack_clearredo();

        // The first selected object is the reference that every other object lines up with. Its
        // own offset works out to zero.
        ZMLabelobject firstLabelObject = currentLabelObjectList.get(0);
        Rectangle firstLabelObjectBound = firstLabelObject.GetBound();

        for (ZMLabelobject CurrentLabelObject : currentLabelObjectList) {
            Rectangle thisLabelObjectBound = CurrentLabelObject.GetBound();

            int OffsetX = firstLabelObjectBound.x - thisLabelObjectBound.x;

            // The pixel offset on the 750x500 design board is scaled by labelwidth/750 into label
            // units. For example, 75 px on a 60-wide label gives 75/750*60 = 6.00. Locale.ROOT
            // keeps '.' as the decimal mark, so parseFloat can read the two-decimal text in any
            // default locale.
            float Xoffsetmm = Float.parseFloat(String.format(Locale.ROOT, "%.2f", (float) OffsetX / labeldesignBound.width * thiszmlabel.labelwidth));

            // All three X fields are shifted by the same amount, so the move applies whether the
            // object is positioned by Xposition or by its start/end points.
            CurrentLabelObject.Xposition = CurrentLabelObject.Xposition + Xoffsetmm;
            CurrentLabelObject.startXposition = CurrentLabelObject.startXposition + Xoffsetmm;
            CurrentLabelObject.endXposition = CurrentLabelObject.endXposition + Xoffsetmm;
        }

        labelpanel.repaint();
    }

    // 选中的对象右对齐
    private void SetObjectAlignRight() {
        //这里要检查选中的对象是否是rfid对象，如果是则进行剔除。
        currentLabelObjectList = delRFIDobjectFromList();

        if (currentLabelObjectList.isEmpty())
            return;

        putinundoStack_clearredo();

        ZMLabelobject firstLabelObject = currentLabelObjectList.get(0);
        Rectangle firstLabelObjectBound = firstLabelObject.GetBound();

        for (ZMLabelobject CurrentLabelObject : currentLabelObjectList) {
            Rectangle thisLabelObjectBound = CurrentLabelObject.GetBound();

            // Right edges are compared as x + width, so objects of different width end at the same
            // right edge.
            int OffsetX = (firstLabelObjectBound.x + firstLabelObjectBound.width) - (thisLabelObjectBound.x + thisLabelObjectBound.width);

            float Xoffsetmm = Float
                    .parseFloat(String.format(Locale.ROOT, "%.2f", (float) OffsetX / labeldesignBound.width * thiszmlabel.labelwidth));

            CurrentLabelObject.Xposition = CurrentLabelObject.Xposition + Xoffsetmm;
            CurrentLabelObject.startXposition = CurrentLabelObject.startXposition + Xoffsetmm;
            CurrentLabelObject.endXposition = CurrentLabelObject.endXposition + Xoffsetmm;
        }

        labelpanel.repaint();
    }

    // 选中的对象水平居中对齐
    private void SetObjectAlignHMid() {
        currentLabelObjectList = delRFIDobjectFromList();
        if (currentLabelObjectList.isEmpty())
            return;

        putinundoStack_clearredo();

        ZMLabelobject firstLabelObject = currentLabelObjectList.get(0);
        Rectangle firstLabelObjectBound = firstLabelObject.GetBound();

        for (ZMLabelobject CurrentLabelObject : currentLabelObjectList) {
            Rectangle thisLabelObjectBound = CurrentLabelObject.GetBound();

            // width/2 is integer division, so for odd widths each centre is truncated and the
            // result can be off by up to one pixel before scaling.
            int OffsetX = (firstLabelObjectBound.x + firstLabelObjectBound.width / 2)
                    - (thisLabelObjectBound.x + thisLabelObjectBound.width / 2);

            float Xoffsetmm = Float
                    .parseFloat(String.format(Locale.ROOT, "%.2f", (float) OffsetX / labeldesignBound.width * thiszmlabel.labelwidth));

            CurrentLabelObject.Xposition = CurrentLabelObject.Xposition + Xoffsetmm;
            CurrentLabelObject.startXposition = CurrentLabelObject.startXposition + Xoffsetmm;
            CurrentLabelObject.endXposition = CurrentLabelObject.endXposition + Xoffsetmm;
        }

        labelpanel.repaint();
    }

    // 选中的对象上对齐
    private void SetObjectAlignTop() {
        currentLabelObjectList = delRFIDobjectFromList();
        if (currentLabelObjectList.isEmpty())
            return;

        putinundoStack_clearredo();

        ZMLabelobject firstLabelObject = currentLabelObjectList.get(0);
        Rectangle firstLabelObjectBound = firstLabelObject.GetBound();

        for (ZMLabelobject CurrentLabelObject : currentLabelObjectList) {
            Rectangle thisLabelObjectBound = CurrentLabelObject.GetBound();

            int OffsetY = firstLabelObjectBound.y - thisLabelObjectBound.y;

            // Vertical offsets scale by the board height of 500 and labelheight. They do not use
            // the width ratio.
            float Yoffsetmm = Float.parseFloat(String.format(Locale.ROOT, "%.2f", (float) OffsetY / labeldesignBound.height * thiszmlabel.labelheight));

            CurrentLabelObject.Yposition = CurrentLabelObject.Yposition + Yoffsetmm;
            CurrentLabelObject.startYposition = CurrentLabelObject.startYposition + Yoffsetmm;
            CurrentLabelObject.endYposition = CurrentLabelObject.endYposition + Yoffsetmm;
        }

        labelpanel.repaint();
    }

    // 选中的对象下对齐
    private void SetObjectAlignBottom() {
        currentLabelObjectList = delRFIDobjectFromList();
        if (currentLabelObjectList.isEmpty())
            return;

        putinundoStack_clearredo();

        ZMLabelobject firstLabelObject = currentLabelObjectList.get(0);
        Rectangle firstLabelObjectBound = firstLabelObject.GetBound();

        for (ZMLabelobject CurrentLabelObject : currentLabelObjectList) {
            Rectangle thisLabelObjectBound = CurrentLabelObject.GetBound();

            // Bottom edges are compared as y + height.
            int OffsetY = (firstLabelObjectBound.y + firstLabelObjectBound.height)
                    - (thisLabelObjectBound.y + thisLabelObjectBound.height);

            float Yoffsetmm = Float
                    .parseFloat(String.format(Locale.ROOT, "%.2f", (float) OffsetY / labeldesignBound.height * thiszmlabel.labelheight));

            CurrentLabelObject.Yposition = CurrentLabelObject.Yposition + Yoffsetmm;
            CurrentLabelObject.startYposition = CurrentLabelObject.startYposition + Yoffsetmm;
            CurrentLabelObject.endYposition = CurrentLabelObject.endYposition + Yoffsetmm;
        }

        labelpanel.repaint();
    }

    // 选中的对象垂直居中对齐
    private void SetObjectAlignVMid() {
        currentLabelObjectList = delRFIDobjectFromList();
        if (currentLabelObjectList.isEmpty())
            return;

        putinundoStack_clearredo();

        ZMLabelobject firstLabelObject = currentLabelObjectList.get(0);
        Rectangle firstLabelObjectBound = firstLabelObject.GetBound();

        for (ZMLabelobject CurrentLabelObject : currentLabelObjectList) {
            Rectangle thisLabelObjectBound = CurrentLabelObject.GetBound();

            // Same truncating half-height as the horizontal centre alignment.
            int OffsetY = (firstLabelObjectBound.y + firstLabelObjectBound.height / 2)
                    - (thisLabelObjectBound.y + thisLabelObjectBound.height / 2);

            float Yoffsetmm = Float
                    .parseFloat(String.format(Locale.ROOT, "%.2f", (float) OffsetY / labeldesignBound.height * thiszmlabel.labelheight));

            CurrentLabelObject.Yposition = CurrentLabelObject.Yposition + Yoffsetmm;
            CurrentLabelObject.startYposition = CurrentLabelObject.startYposition + Yoffsetmm;
            CurrentLabelObject.endYposition = CurrentLabelObject.endYposition + Yoffsetmm;
        }

        labelpanel.repaint();
    }

	// 对象水平居中对齐
	private void SetObjectAlignPHMid() {
		// 对齐必须选择多个对象,取消RFID对象
		currentLabelObjectList = delRFIDobjectFromList();
		// An empty result from delRFIDobjectFromList ends the call before the undo snapshot, so
		// nothing is recorded.
		if (currentLabelObjectList.isEmpty())
			return;
		// The snapshot is taken before any object moves, so undo restores the positions from
		// before alignment.
		putinundoStack_clearredo();
		// 所有对象组合边界
		int Xmin = 0;
		int Ymin = 0;
		int Xmax = 0;
		int Ymax = 0;
		// 参照边界与偏移量,单位像素数
		for (int i = 0; i < currentLabelObjectList.size(); i++) {
			ZMLabelobject CurrentLabelObject = currentLabelObjectList.get(i);
			// RFID objects are skipped here as well, so they never widen the group box.
			if (CurrentLabelObject.objectName.startsWith("rfid"))
				continue;// 跳过Rfid对象
			// 第一个对象
			if (i == 0) {
				// 判断是否是线条或矩形对象
				if (CurrentLabelObject.objectName.startsWith("line") || CurrentLabelObject.objectName.startsWith("rectangle")) {
					// Lines and rectangles are measured by their two end points, which can be in
					// either order, so each axis takes the min and max.
					Xmin = CurrentLabelObject.StartPoint.x < CurrentLabelObject.EndPoint.x ? CurrentLabelObject.StartPoint.x
							: CurrentLabelObject.EndPoint.x;
					Ymin = CurrentLabelObject.StartPoint.y < CurrentLabelObject.EndPoint.y ? CurrentLabelObject.StartPoint.y
							: CurrentLabelObject.EndPoint.y;
					Xmax = CurrentLabelObject.StartPoint.x > CurrentLabelObject.EndPoint.x ? CurrentLabelObject.StartPoint.x
							: CurrentLabelObject.EndPoint.x;
					Ymax = CurrentLabelObject.StartPoint.y > CurrentLabelObject.EndPoint.y ? CurrentLabelObject.StartPoint.y
							: CurrentLabelObject.EndPoint.y;
				} else {
					// Comparing x with x+width also handles a negative width, where the far edge
					// lies left of x.
					Xmin = CurrentLabelObject.Bound.x < CurrentLabelObject.Bound.x + CurrentLabelObject.Bound.width ? CurrentLabelObject.Bound.x
							: CurrentLabelObject.Bound.x + CurrentLabelObject.Bound.width;
					Ymin = CurrentLabelObject.Bound.y < CurrentLabelObject.Bound.y + CurrentLabelObject.Bound.height ? CurrentLabelObject.Bound.y
							: CurrentLabelObject.Bound.y + CurrentLabelObject.Bound.height;
					Xmax = CurrentLabelObject.Bound.x > CurrentLabelObject.Bound.x + CurrentLabelObject.Bound.width ? CurrentLabelObject.Bound.x
							: CurrentLabelObject.Bound.x + CurrentLabelObject.Bound.width;
					Ymax = CurrentLabelObject.Bound.y > CurrentLabelObject.Bound.y + CurrentLabelObject.Bound.height ? CurrentLabelObject.Bound.y
							: CurrentLabelObject.Bound.y + CurrentLabelObject.Bound.height;
				}
				// The first object sets the group box; later objects can only widen it.
				continue;
			}
			// 判断是否是线条或矩形对象
			if (CurrentLabelObject.objectName.startsWith("line") || CurrentLabelObject.objectName.startsWith("rectangle")) {
				int thisXmin = CurrentLabelObject.StartPoint.x < CurrentLabelObject.EndPoint.x ? CurrentLabelObject.StartPoint.x
						: CurrentLabelObject.EndPoint.x;
				int thisYmin = CurrentLabelObject.StartPoint.y < CurrentLabelObject.EndPoint.y ? CurrentLabelObject.StartPoint.y
						: CurrentLabelObject.EndPoint.y;
				int thisXmax = CurrentLabelObject.StartPoint.x > CurrentLabelObject.EndPoint.x ? CurrentLabelObject.StartPoint.x
						: CurrentLabelObject.EndPoint.x;
				int thisYmax = CurrentLabelObject.StartPoint.y > CurrentLabelObject.EndPoint.y ? CurrentLabelObject.StartPoint.y
						: CurrentLabelObject.EndPoint.y;
				if (thisXmin < Xmin)
					Xmin = thisXmin;
				if (thisYmin < Ymin)
					Ymin = thisYmin;
				if (thisXmax > Xmax)
					Xmax = thisXmax;
				if (thisYmax > Ymax)
					Ymax = thisYmax;
				continue;
			}
			int thisXmin = CurrentLabelObject.Bound.x < CurrentLabelObject.Bound.x + CurrentLabelObject.Bound.width ? CurrentLabelObject.Bound.x
					: CurrentLabelObject.Bound.x + CurrentLabelObject.Bound.width;
			int thisYmin = CurrentLabelObject.Bound.y < CurrentLabelObject.Bound.y + CurrentLabelObject.Bound.height ? CurrentLabelObject.Bound.y
					: CurrentLabelObject.Bound.y + CurrentLabelObject.Bound.height;
			int thisXmax = CurrentLabelObject.Bound.x > CurrentLabelObject.Bound.x + CurrentLabelObject.Bound.width ? CurrentLabelObject.Bound.x
					: CurrentLabelObject.Bound.x + CurrentLabelObject.Bound.width;
			int thisYmax = CurrentLabelObject.Bound.y > CurrentLabelObject.Bound.y + CurrentLabelObject.Bound.height ? CurrentLabelObject.Bound.y
					: CurrentLabelObject.Bound.y + CurrentLabelObject.Bound.height;
			if (thisXmin < Xmin)
				Xmin = thisXmin;
			if (thisYmin < Ymin)
				Ymin = thisYmin;
			if (thisXmax > Xmax)
				Xmax = thisXmax;
			if (thisYmax > Ymax)
				Ymax = thisYmax;
		}

		// 对象组居中参照点坐标
		int objectscenterX = Xmin + (Xmax - Xmin) / 2;
		int objectscenterY = Ymin + (Ymax - Ymin) / 2;
		// 与标签设计面板中心的偏移量
		int pagecenterX = labeldesignBound.x + labeldesignBound.width / 2;
		int pagecenterY = labeldesignBound.y + labeldesignBound.height / 2;
		int OffsetX = pagecenterX - objectscenterX;
		int OffsetY = pagecenterY - objectscenterY;
		// 按偏移量(换算为毫米)移动各对象
		for (ZMLabelobject CurrentLabelObject : currentLabelObjectList) {
			// Pixels to millimetres, rounded to two decimals. For example, 75 px on the 750 px
			// area with a 100 mm label gives 10.00 mm.
			float Xoffsetmm = Float.parseFloat(String.format(Locale.ROOT, "%.2f", (float) OffsetX / labeldesignBound.width * thiszmlabel.labelwidth));
			// All three X fields shift by the same amount, so point-based and position-based
			// objects move together.
			CurrentLabelObject.Xposition += Xoffsetmm;
			CurrentLabelObject.startXposition += Xoffsetmm;
			CurrentLabelObject.endXposition += Xoffsetmm;
		}
		this.labelpanel.repaint();
	}

	// 对象垂直居中对齐
	private void SetObjectAlignPVMid() {
		// 对齐必须选择多个对象,取消RFID对象
		currentLabelObjectList = delRFIDobjectFromList();
		if (currentLabelObjectList.isEmpty())
			return;
		// Same rules as the horizontal case, using the vertical edges and the label height.
		putinundoStack_clearredo();
		// 所有对象组合边界
		int Xmin = 0;
		int Ymin = 0;
		int Xmax = 0;
		int Ymax = 0;
		// 参照边界与偏移量,单位像素数
		for (int i = 0; i < currentLabelObjectList.size(); i++) {
			ZMLabelobject CurrentLabelObject = currentLabelObjectList.get(i);
			if (CurrentLabelObject.objectName.startsWith("rfid"))
				continue;// 跳过Rfid对象
			// 第一个对象
			if (i == 0) {
				// 判断是否是线条或矩形对象
				if (CurrentLabelObject.objectName.startsWith("line") || CurrentLabelObject.objectName.startsWith("rectangle")) {
					Xmin = CurrentLabelObject.StartPoint.x < CurrentLabelObject.EndPoint.x ? CurrentLabelObject.StartPoint.x
							: CurrentLabelObject.EndPoint.x;
					Ymin = CurrentLabelObject.StartPoint.y < CurrentLabelObject.EndPoint.y ? CurrentLabelObject.StartPoint.y
							: CurrentLabelObject.EndPoint.y;
					Xmax = CurrentLabelObject.StartPoint.x > CurrentLabelObject.EndPoint.x ? CurrentLabelObject.StartPoint.x
							: CurrentLabelObject.EndPoint.x;
					Ymax = CurrentLabelObject.StartPoint.y > CurrentLabelObject.EndPoint.y ? CurrentLabelObject.StartPoint.y
							: CurrentLabelObject.EndPoint.y;
				} else {
					Xmin = CurrentLabelObject.Bound.x < CurrentLabelObject.Bound.x + CurrentLabelObject.Bound.width ? CurrentLabelObject.Bound.x
							: CurrentLabelObject.Bound.x + CurrentLabelObject.Bound.width;
					Ymin = CurrentLabelObject.Bound.y < CurrentLabelObject.Bound.y + CurrentLabelObject.Bound.height ? CurrentLabelObject.Bound.y
							: CurrentLabelObject.Bound.y + CurrentLabelObject.Bound.height;
					Xmax = CurrentLabelObject.Bound.x > CurrentLabelObject.Bound.x + CurrentLabelObject.Bound.width ? CurrentLabelObject.Bound.x
							: CurrentLabelObject.Bound.x + CurrentLabelObject.Bound.width;
					Ymax = CurrentLabelObject.Bound.y > CurrentLabelObject.Bound.y + CurrentLabelObject.Bound.height ? CurrentLabelObject.Bound.y
							: CurrentLabelObject.Bound.y + CurrentLabelObject.Bound.height;
				}
				continue;
			}
			// 判断是否是线条或矩形对象
			if (CurrentLabelObject.objectName.startsWith("line") || CurrentLabelObject.objectName.startsWith("rectangle")) {
				int thisXmin = CurrentLabelObject.StartPoint.x < CurrentLabelObject.EndPoint.x ? CurrentLabelObject.StartPoint.x
						: CurrentLabelObject.EndPoint.x;
				int thisYmin = CurrentLabelObject.StartPoint.y < CurrentLabelObject.EndPoint.y ? CurrentLabelObject.StartPoint.y
						: CurrentLabelObject.EndPoint.y;
				int thisXmax = CurrentLabelObject.StartPoint.x > CurrentLabelObject.EndPoint.x ? CurrentLabelObject.StartPoint.x
						: CurrentLabelObject.EndPoint.x;
				int thisYmax = CurrentLabelObject.StartPoint.y > CurrentLabelObject.EndPoint.y ? CurrentLabelObject.StartPoint.y
						: CurrentLabelObject.EndPoint.y;
				if (thisXmin < Xmin)
					Xmin = thisXmin;
				if (thisYmin < Ymin)
					Ymin = thisYmin;
				if (thisXmax > Xmax)
					Xmax = thisXmax;
				if (thisYmax > Ymax)
					Ymax = thisYmax;
				continue;
			}
			int thisXmin = CurrentLabelObject.Bound.x < CurrentLabelObject.Bound.x + CurrentLabelObject.Bound.width ? CurrentLabelObject.Bound.x
					: CurrentLabelObject.Bound.x + CurrentLabelObject.Bound.width;
			int thisYmin = CurrentLabelObject.Bound.y < CurrentLabelObject.Bound.y + CurrentLabelObject.Bound.height ? CurrentLabelObject.Bound.y
					: CurrentLabelObject.Bound.y + CurrentLabelObject.Bound.height;
			int thisXmax = CurrentLabelObject.Bound.x > CurrentLabelObject.Bound.x + CurrentLabelObject.Bound.width ? CurrentLabelObject.Bound.x
					: CurrentLabelObject.Bound.x + CurrentLabelObject.Bound.width;
			int thisYmax = CurrentLabelObject.Bound.y > CurrentLabelObject.Bound.y + CurrentLabelObject.Bound.height ? CurrentLabelObject.Bound.y
					: CurrentLabelObject.Bound.y + CurrentLabelObject.Bound.height;
			if (thisXmin < Xmin)
				Xmin = thisXmin;
			if (thisYmin < Ymin)
				Ymin = thisYmin;
			if (thisXmax > Xmax)
				Xmax = thisXmax;
			if (thisYmax > Ymax)
				Ymax = thisYmax;
		}

		// 对象组居中参照点坐标
		int objectscenterX = Xmin + (Xmax - Xmin) / 2;
		int objectscenterY = Ymin + (Ymax - Ymin) / 2;
		// 与标签设计面板中心的偏移量
		int pagecenterX = labeldesignBound.x + labeldesignBound.width / 2;
		int pagecenterY = labeldesignBound.y + labeldesignBound.height / 2;
		int OffsetX = pagecenterX - objectscenterX;
		int OffsetY = pagecenterY - objectscenterY;
		// 按偏移量(换算为毫米)移动各对象
		for (ZMLabelobject CurrentLabelObject : currentLabelObjectList) {
			// Pixels to millimetres on the vertical axis. For example, 50 px on the 500 px area
			// with a 60 mm label gives 6.00 mm.
			float Yoffsetmm = Float.parseFloat(String.format(Locale.ROOT, "%.2f", (float) OffsetY / labeldesignBound.height * thiszmlabel.labelheight));
			CurrentLabelObject.Yposition += Yoffsetmm;
			CurrentLabelObject.startYposition += Yoffsetmm;
			CurrentLabelObject.endYposition += Yoffsetmm;
		}
		this.labelpanel.repaint();
	}

	// 对象水平分散排列
	private void SetObjectAlignH() {
		// 分散排列必须选择多个对象
		currentLabelObjectList = delRFIDobjectFromList();
		if (currentLabelObjectList.isEmpty())
			return;
		// With fewer than three objects the two outer objects fix the whole span and nothing is
		// left to spread.
		if (currentLabelObjectList.size() < 3)
			return;// 小于3个对象，不需要分散排列
		putinundoStack_clearredo();
		// 最左边的对象
		ZMLabelobject LeftLabelObject = null;
		ZMLabelobject RightLabelObject = null;
		int LeftRightObjectSpan = 0;
		for (ZMLabelobject CurrentLabelObject : currentLabelObjectList) {
			if (LeftLabelObject == null) {
				LeftLabelObject = CurrentLabelObject;
				continue;
			}
			Rectangle thisLabelObjectBound = CurrentLabelObject.GetBound();
			Rectangle leftLabelObjectBound = LeftLabelObject.GetBound();
			// The comparison is strict, so on a tie the object met first stays the leftmost.
			if (thisLabelObjectBound.x < leftLabelObjectBound.x)
				LeftLabelObject = CurrentLabelObject;
		}
		// 最右边的对象
		for (ZMLabelobject CurrentLabelObject : currentLabelObjectList) {
			if (RightLabelObject == null) {
				RightLabelObject = CurrentLabelObject;
				continue;
			}
			Rectangle thisLabelObjectBound = CurrentLabelObject.GetBound();
			Rectangle rightLabelObjectBound = RightLabelObject.GetBound();
			// The rightmost object is chosen by its right edge (x+width), not by x.
			if ((rightLabelObjectBound.x + rightLabelObjectBound.width) < (thisLabelObjectBound.x + thisLabelObjectBound.width))
				RightLabelObject = CurrentLabelObject;
		}
		// 左右两个对象间的空间
		Rectangle theLeftLabelObjectBound = LeftLabelObject.GetBound();
		Rectangle theRightLabelObjectBound = RightLabelObject.GetBound();
		// Span from the left edge of the leftmost object to the right edge of the rightmost.
		LeftRightObjectSpan = (theRightLabelObjectBound.x + theRightLabelObjectBound.width) - theLeftLabelObjectBound.x;
		// If the span minus the rightmost width is under 10 px, positions stay unchanged. The undo
		// entry has already been pushed.
		if (LeftRightObjectSpan - theRightLabelObjectBound.width < 10)
			return;// 间隔太小，不用排列
		// 所有对象的宽度之和
		int AllObjectWidth = 0;
		// 便于从左到右排序
		List<ZMLabelobject> LabelObjectListLeftSorted = new ArrayList<>();
		// Insertion by x. An equal x is placed after the existing entries, so ties keep list
		// order. The widths of all objects are summed on the way.
		for (ZMLabelobject CurrentLabelObject : currentLabelObjectList) {
			Rectangle thisLabelObjectBound = CurrentLabelObject.GetBound();
			// 累加对象宽度
			AllObjectWidth += thisLabelObjectBound.width;
			if (LabelObjectListLeftSorted.size() == 0) {
				LabelObjectListLeftSorted.add(CurrentLabelObject);
				continue;
			}
			// 寻找位置
			int cindex = 0;
			for (ZMLabelobject CurrentSortedLabelObject : LabelObjectListLeftSorted) {
				Rectangle thisSortedLabelObjectBound = CurrentSortedLabelObject.GetBound();
				if (thisLabelObjectBound.x < thisSortedLabelObjectBound.x)
					break;
				cindex++;
			}
			if (cindex < LabelObjectListLeftSorted.size())
				LabelObjectListLeftSorted.add(cindex, CurrentLabelObject);
			else
				LabelObjectListLeftSorted.add(CurrentLabelObject);
		}
		// 等间隔
		float ObjectGapf = (float) (LeftRightObjectSpan - AllObjectWidth) * 1.0f / (LabelObjectListLeftSorted.size() - 1);
		// Adding 0.5 rounds a positive gap half up. A negative gap is truncated toward zero, so
		// -2.5 becomes -2.
		int ObjectGap = (int) (ObjectGapf + 0.5f);
		int Xlocation = 0;// 用来累加对象宽度和间隔
		// 排列第一个之后的对象
		for (int i = 1; i < LabelObjectListLeftSorted.size(); i++) {
			Rectangle previousLabelObjectBound = LabelObjectListLeftSorted.get(i - 1).GetBound();
			Rectangle thisLabelObjectBound = LabelObjectListLeftSorted.get(i).GetBound();
			// 当前对象的位置
			Xlocation += previousLabelObjectBound.width + ObjectGap;
			// 与现在位置的偏移量
			int OffsetX = (LeftLabelObject.GetBound().x + Xlocation) - thisLabelObjectBound.x;
			// 按偏移量(换算为毫米)水平移动对象
			float Xoffsetmm = Float.parseFloat(String.format(Locale.ROOT, "%.2f", (float) OffsetX / labeldesignBound.width * thiszmlabel.labelwidth));
			LabelObjectListLeftSorted.get(i).Xposition += Xoffsetmm;
			LabelObjectListLeftSorted.get(i).startXposition += Xoffsetmm;
			LabelObjectListLeftSorted.get(i).endXposition += Xoffsetmm;
		}
		this.labelpanel.repaint();
	}

	// 对象垂直分散排列
	private void SetObjectAlignV() {
		// 分散排列必须选择多个对象
		currentLabelObjectList = delRFIDobjectFromList();
		// Same steps as the horizontal spread, using y, height and the label height.
		if (currentLabelObjectList.isEmpty())
			return;
		if (currentLabelObjectList.size() < 3)
			return;// 小于3个对象，不需要分散排列
		putinundoStack_clearredo();
		// 最上边的对象
		ZMLabelobject TopLabelObject = null;
		ZMLabelobject BottomLabelObject = null;
		int TopBottomObjectSpan = 0;
		for (ZMLabelobject CurrentLabelObject : currentLabelObjectList) {
			if (TopLabelObject == null) {
				TopLabelObject = CurrentLabelObject;
				continue;
			}
			Rectangle thisLabelObjectBound = CurrentLabelObject.GetBound();
			Rectangle topLabelObjectBound = TopLabelObject.GetBound();
			if (thisLabelObjectBound.y < topLabelObjectBound.y)
				TopLabelObject = CurrentLabelObject;
		}
		// 最下边的对象
		for (ZMLabelobject CurrentLabelObject : currentLabelObjectList) {
			if (BottomLabelObject == null) {
				BottomLabelObject = CurrentLabelObject;
				continue;
			}
			Rectangle thisLabelObjectBound = CurrentLabelObject.GetBound();
			Rectangle bottomLabelObjectBound = BottomLabelObject.GetBound();
			if ((bottomLabelObjectBound.y + bottomLabelObjectBound.height) < (thisLabelObjectBound.y + thisLabelObjectBound.height))
				BottomLabelObject = CurrentLabelObject;
		}
		// 上下两个对象间的空间
		Rectangle theTopLabelObjectBound = TopLabelObject.GetBound();
		Rectangle theBottomLabelObjectBound = BottomLabelObject.GetBound();
		TopBottomObjectSpan = (theBottomLabelObjectBound.y + theBottomLabelObjectBound.height) - theTopLabelObjectBound.y;
		// If the span minus the bottom object's height is under 10 px, positions stay unchanged.
		if (TopBottomObjectSpan - theBottomLabelObjectBound.height < 10)
			return;// 间隔太小，不用排列
		// 所有对象的高度之和
		int AllObjectHeight = 0;
		// 便于从上到下排序
		List<ZMLabelobject> LabelObjectListTopSorted = new ArrayList<>();
		// Insertion by y. Ties keep list order because only a strictly smaller y inserts earlier.
		for (ZMLabelobject CurrentLabelObject : currentLabelObjectList) {
			Rectangle thisLabelObjectBound = CurrentLabelObject.GetBound();
			// 累加对象高度
			AllObjectHeight += thisLabelObjectBound.height;
			if (LabelObjectListTopSorted.size() == 0) {
				LabelObjectListTopSorted.add(CurrentLabelObject);
				continue;
			}
			// 寻找位置
			int cindex = 0;
			for (ZMLabelobject CurrentSortedLabelObject : LabelObjectListTopSorted) {
				Rectangle thisSortedLabelObjectBound = CurrentSortedLabelObject.GetBound();
				if (thisLabelObjectBound.y < thisSortedLabelObjectBound.y)
					break;
				cindex++;
			}
			if (cindex < LabelObjectListTopSorted.size())
				LabelObjectListTopSorted.add(cindex, CurrentLabelObject);
			else
				LabelObjectListTopSorted.add(CurrentLabelObject);
		}
		// 等间隔
		float ObjectGapf = (float) (TopBottomObjectSpan - AllObjectHeight) * 1.0f / (LabelObjectListTopSorted.size() - 1);
		int ObjectGap = (int) (ObjectGapf + 0.5f);
		int Ylocation = 0;// 用来累加对象高度和间隔
		// 排列第一个之后的对象
		for (int i = 1; i < LabelObjectListTopSorted.size(); i++) {
			Rectangle previousLabelObjectBound = LabelObjectListTopSorted.get(i - 1).GetBound();
			Rectangle thisLabelObjectBound = LabelObjectListTopSorted.get(i).GetBound();
			// 当前对象的位置
			Ylocation += previousLabelObjectBound.height + ObjectGap;
			// 与现在位置的偏移量
			int OffsetY = (TopLabelObject.GetBound().y + Ylocation) - thisLabelObjectBound.y;
			// 按偏移量(换算为毫米)垂直移动对象
			float Yoffsetmm = Float.parseFloat(String.format(Locale.ROOT, "%.2f", (float) OffsetY / labeldesignBound.height * thiszmlabel.labelheight));
			LabelObjectListTopSorted.get(i).Yposition += Yoffsetmm;
			LabelObjectListTopSorted.get(i).startYposition += Yoffsetmm;
			LabelObjectListTopSorted.get(i).endYposition += Yoffsetmm;
		}
		this.labelpanel.repaint();
	}

	/**
	 * Applies the chosen size to every object in the current list. The text is parsed before the
	 * first assignment, so a non-numeric or null selection throws at once, leaves every object
	 * unchanged and is swallowed without a message.
	 */
	private void comboBox_textfontsizeItemStateChanged(ItemEvent e) {
		try {
			for (ZMLabelobject CurrentLabelObject : currentLabelObjectList) {
				CurrentLabelObject.fontsize = Float.parseFloat(comboBox_textfontsize.getSelectedItem().toString());
			}
			this.labelpanel.repaint();
		} catch (Exception excepttextsize) {
		}
	}

    private void comboBox_textfontsizeKeyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            try {
                // The size is parsed before any object changes. Text that is not a number is
                // dropped by the catch and leaves every object as it was.
                float thisfontsize = Float.parseFloat(comboBox_textfontsize.getSelectedItem().toString());
                for (ZMLabelobject CurrentLabelObject : currentLabelObjectList) {
                    CurrentLabelObject.fontsize = thisfontsize;
                }
                labelpanel.repaint();
            } catch (Exception exception) {
            }
        }
    }

    private void comboBox_textfontnameItemStateChanged(ItemEvent e) {
        try {
            for (ZMLabelobject CurrentLabelObject : currentLabelObjectList) {
                // The same font name is applied to every selected object. An empty selection only
                // repaints.
                CurrentLabelObject.textfont = comboBox_textfontname.getSelectedItem().toString();
            }
            labelpanel.repaint();
        } catch (Exception exception) {
        }
    }

    private void menu_database_setupMouseClicked(MouseEvent e) {
        SetDataBase();
        repaint();// 刷新状态行和记录按钮
    }

    private void RefreshRecord() {
        if (Common.isSMcommand)
        {
            return;
        }
        // A fresh empty model is handed to the dialog, so rows from the previous load are not
        // reused.
        maintabelmodel = new DefaultTableModel();
        // The setup dialog opens again only when a database file name is already set. Otherwise
        // the table is just emptied.
        if (!mydatabaseINFO.databasefilename.isEmpty()) {
            SetDataBase();
        }

        labelpanel.repaint();
    }

    /**
     * Only one setup dialog is opened while one is visible. The form's database info and table
     * model are handed to it and read back after setVisible. Whatever the dialog leaves in those
     * fields replaces the form's own objects.
     */
    private void SetDataBase() {
        if (Common.isSMcommand)
        {
            return;
        }
        if (mydatabasesetupDialog == null || !mydatabasesetupDialog.isVisible()) {
            mydatabasesetupDialog = new DataBaseSetupDialog(this, savefilepathname);
            mydatabasesetupDialog.mydatabaseINFO = mydatabaseINFO;
            mydatabasesetupDialog.maintabelmodel = maintabelmodel;
            mydatabasesetupDialog.setVisible(true);
            mydatabaseINFO = mydatabasesetupDialog.mydatabaseINFO;
            maintabelmodel = mydatabasesetupDialog.maintabelmodel;
        }
    }

    private void menu_database_refreshMouseClicked(MouseEvent e) {
        RefreshRecord();
    }

    private void menu_database_firstMouseClicked(MouseEvent e) {
        currentDatabaseRecordIndex = 1;
        labelpanel.repaint();
    }

    private void menu_database_preMouseClicked(MouseEvent e) {
        currentDatabaseRecordIndex = currentDatabaseRecordIndex - 1;
        if (currentDatabaseRecordIndex < 1) {
            currentDatabaseRecordIndex = 1;
        }
        labelpanel.repaint();
    }

    private void menu_database_nextMouseClicked(MouseEvent e) {
        currentDatabaseRecordIndex = currentDatabaseRecordIndex + 1;
        // With an empty table this sets the index to 0. UpdateDatabase moves it back to 1 only
        // when the table has columns.
        if (currentDatabaseRecordIndex > maintabelmodel.getRowCount()) {
            currentDatabaseRecordIndex = maintabelmodel.getRowCount();
        }
        labelpanel.repaint();
    }

    private void menu_database_lastMouseClicked(MouseEvent e) {
        currentDatabaseRecordIndex = maintabelmodel.getRowCount();
        labelpanel.repaint();
    }


    /**
     * Fills every type-3 variable from the same row, currentDatabaseRecordIndex - 1. The index
     * moves on by one per call, not per variable, and only if addrecordindex is set and at least
     * one such variable was filled.
     */
    private void UpdateDatabase(java.util.List<ZMLabelobject> thisLabelObjectList, boolean addrecordindex) {
        try {
            boolean usedatabase = false;
            for (ZMLabelobject thisLabelObject : thisLabelObjectList) {
                for (int vi = 0; vi < thisLabelObject.Variables.size(); vi++) {
                    ObjectVariable thisVariable = thisLabelObject.Variables.get(vi);
                    if (thisVariable.type == 3){
                        // With no columns, type-3 variables keep their old data and do not count
                        // as used. The record index is then left as it is.
                        if(maintabelmodel.getColumnCount() >0) {
                            if (currentDatabaseRecordIndex < 1) {
                                currentDatabaseRecordIndex = 1;
                            }
                            // An index past the last row goes back to row 1 rather than stopping
                            // at the last row. Printing runs on from the last record to the first.
                            if (currentDatabaseRecordIndex > maintabelmodel.getRowCount()) {
                                currentDatabaseRecordIndex = 1;
                            }
                            // An out-of-range field index is reset to column 0, and that value
                            // stays stored in the variable.
                            if (thisVariable.databasefield < 0 || thisVariable.databasefield > maintabelmodel.getColumnCount() - 1) {
                                thisVariable.databasefield = 0;
                            }
                            Object dbobj = maintabelmodel.getValueAt(currentDatabaseRecordIndex - 1, thisVariable.databasefield);
                            // A null cell leaves the variable's previous data in place.
                            if (dbobj != null) {
                                thisVariable.data = dbobj.toString();
                            }
                            thisLabelObject.Variables.set(vi, thisVariable);
                            usedatabase = true;
                        }
                    }
                }
            }
            if (usedatabase && addrecordindex) {
                currentDatabaseRecordIndex = currentDatabaseRecordIndex + 1;
            }

        } catch (Exception e) {
            // Any exception ends the pass early. Variables already filled keep their new data and
            // the record index does not move.
            System.out.println("UpdateDatabase error:" + e.getMessage());
        }
    }

    /**
     * Each date variable takes its own Calendar instance. Two variables in one pass can therefore
     * differ if the clock ticks between them.
     */
    private void UpdateDate(java.util.List<ZMLabelobject> thisLabelObjectList) {
        try {
            for (ZMLabelobject thisLabelObject : thisLabelObjectList) {
                for (int vi = 0; vi < thisLabelObject.Variables.size(); vi++) {
                    ObjectVariable thisVariable = thisLabelObject.Variables.get(vi);
                    if (thisVariable.type == 2) {//设置了日期变量的情况下
                        Calendar thistime = Calendar.getInstance();
                        if (thisVariable.datetimetype == 0) {//0.2020年12月10日格式
                            // Calendar.MONTH starts at 0, hence the +1 in every month format.
                            thisVariable.data = String.format("%04d", thistime.get(Calendar.YEAR)) + "年" + String.format("%02d", (thistime.get(Calendar.MONTH) + 1)) + "月" + String.format("%02d", thistime.get(Calendar.DAY_OF_MONTH)) + "日";
                        } else if (thisVariable.datetimetype == 1) {//1.20201210格式
                            thisVariable.data = String.format("%04d", thistime.get(Calendar.YEAR)) + String.format("%02d", (thistime.get(Calendar.MONTH) + 1)) + String.format("%02d", thistime.get(Calendar.DAY_OF_MONTH));
                        } else if (thisVariable.datetimetype == 2) {//2.201212格式
                            // substring(2,4) of the four-digit year keeps the last two digits,
                            // e.g. 2020 gives "20". substring(3,4) below keeps the last digit,
                            // "0".
                            thisVariable.data = String.format("%04d", thistime.get(Calendar.YEAR)).substring(2, 4) + String.format("%02d", (thistime.get(Calendar.MONTH) + 1)) + String.format("%02d", thistime.get(Calendar.DAY_OF_MONTH));
                        } else if (thisVariable.datetimetype == 3) {//3.2020-12-10格式
                            thisVariable.data = String.format("%04d", thistime.get(Calendar.YEAR)) + "-" + String.format("%02d", (thistime.get(Calendar.MONTH) + 1)) + "-" + String.format("%02d", thistime.get(Calendar.DAY_OF_MONTH));
                        } else if (thisVariable.datetimetype == 4) {//4.2020格式
                            thisVariable.data = String.format("%04d", thistime.get(Calendar.YEAR));
                        } else if (thisVariable.datetimetype == 5) {//5.20格式
                            thisVariable.data = String.format("%04d", thistime.get(Calendar.YEAR)).substring(2, 4);
                        } else if (thisVariable.datetimetype == 6) {//6.0格式(取年个位)
                            thisVariable.data = String.format("%04d", thistime.get(Calendar.YEAR)).substring(3, 4);
                        } else if (thisVariable.datetimetype == 7) {//7.12格式(两位月)
                            thisVariable.data = String.format("%02d", (thistime.get(Calendar.MONTH) + 1));
                        } else if (thisVariable.datetimetype == 8) {//8.12格式(一位或两位月)
                            thisVariable.data = String.valueOf((thistime.get(Calendar.MONTH) + 1));
                        } else if (thisVariable.datetimetype == 9) {//9.10格式(两位日)
                            thisVariable.data = String.format("%02d", thistime.get(Calendar.DAY_OF_MONTH));
                        } else if (thisVariable.datetimetype == 10) {//10.10格式(一位或两位日)
                            thisVariable.data = String.valueOf(thistime.get(Calendar.DAY_OF_MONTH));
                        } else if (thisVariable.datetimetype == 11) {//11.12:32:12格式(时间)
                            thisVariable.data = String.format("%02d", thistime.get(Calendar.HOUR_OF_DAY)) + ":" + String.format("%02d", thistime.get(Calendar.MINUTE)) + ":" + String.format("%02d", thistime.get(Calendar.SECOND));
                        } else if (thisVariable.datetimetype == 12) {//12.12格式(两位小时)
                            thisVariable.data = String.format("%02d", thistime.get(Calendar.HOUR_OF_DAY));
                        } else if (thisVariable.datetimetype == 13) {//13.12格式(一位或两位小时)
                            thisVariable.data = String.valueOf(thistime.get(Calendar.HOUR_OF_DAY));
                        } else if (thisVariable.datetimetype == 14) {//14.12格式(两位分钟)
                            thisVariable.data = String.format("%02d", thistime.get(Calendar.MINUTE));
                        } else if (thisVariable.datetimetype == 15) {//15.12格式(一位或两位分钟)
                            thisVariable.data = String.valueOf(thistime.get(Calendar.MINUTE));
                        } else if (thisVariable.datetimetype == 16) {//16.12格式(两位秒)
                            thisVariable.data = String.format("%02d", thistime.get(Calendar.SECOND));
                        } else if (thisVariable.datetimetype == 17) {//17.12格式(一位或两位秒)
                            thisVariable.data = String.valueOf(thistime.get(Calendar.SECOND));
                        } else if (thisVariable.datetimetype == 18) {//18.10格式(两位周)
                            // Week numbers follow the default Calendar's locale rules for the
                            // first day of the week and week one.
                            thisVariable.data = String.format("%02d", thistime.get(Calendar.WEEK_OF_YEAR));
                        } else if (thisVariable.datetimetype == 19) {//19.10格式(一位或两位周)
                            // A datetimetype outside 0-19 leaves the data unchanged.
                            thisVariable.data = String.valueOf(thistime.get(Calendar.WEEK_OF_YEAR));
                        }
                    }
                    thisLabelObject.Variables.set(vi, thisVariable);
                }
            }
        } catch (Exception e) {
            System.out.println("UpdateDate error:" + e.getMessage());
        }
    }

    private void UpdateSequenceNumber(java.util.List<ZMLabelobject> thisLabelObjectList) {
        try {
            for (ZMLabelobject thisLabelObject : thisLabelObjectList) {
                for (int vi = 0; vi < thisLabelObject.Variables.size(); vi++) {
                    ObjectVariable thisVariable = thisLabelObject.Variables.get(vi);
                    if (thisVariable.type == 1) {//设置了序列号变量的情况下
                        //=============序列号递增处理=============
                        if (thisVariable.serialtype == 0)//0.十进制数字递增
                        {
                            String thisVariabledata = thisVariable.data;
                            String newVariabledata = "";
                            // The run of digits that is followed only by non-digits is the
                            // counter, with the prefix before it and the suffix after it, e.g.
                            // "AB0099-X" gives prefix "AB", counter "0099" and suffix "-X"; with
                            // step 1 the result is "AB0100-X".
                            Pattern pattern = Pattern.compile("[0-9]+(?=[^0-9]*$)");
                            Matcher matcher = pattern.matcher(thisVariabledata);
                            String serialnumstring = matcher.find() ? matcher.group() : "";
                            String prestring = thisVariabledata.substring(0, thisVariabledata.lastIndexOf(serialnumstring)); //存在前缀
                            String suffixstring = thisVariabledata.substring(prestring.length() + serialnumstring.length()); //存在后缀
                            if (serialnumstring.length() > 0) {
                                // Only the last 17 digits go through Long.parseLong, so even
                                // 99999999999999999 plus the step fits in a long. Any longer
                                // leading digits are copied through unchanged as serialnumhead.
                                if (serialnumstring.length() > 17) {
                                    String serialnumhead = serialnumstring.substring(0, serialnumstring.length() - 17);
                                    String serialnumtail = serialnumstring.substring(serialnumstring.length() - 17, serialnumstring.length());

                                    long newserialnum = Long.parseLong(serialnumtail) + thisVariable.serialstep;
                                    String newnumstring = String.valueOf(newserialnum);
                                    // Leading zeros are put back so the counter keeps its width,
                                    // e.g. "0099"+1 becomes "100", which is padded to "0100". When
                                    // the sum has more digits than the slice, addnum is not
                                    // positive and the wider number is kept.
                                    int addnum = serialnumtail.length() - newnumstring.length();
                                    if (addnum > 0) {
                                        for (int ai = 0; ai < addnum; ai++) {
                                            newnumstring = "0" + newnumstring;
                                        }
                                    }
                                    newVariabledata = prestring + serialnumhead + newnumstring + suffixstring;
                                } else {
                                    long newserialnum = Long.parseLong(serialnumstring) + thisVariable.serialstep;
                                    String newnumstring = String.valueOf(newserialnum);
                                    int addnum = serialnumstring.length() - newnumstring.length();
                                    if (addnum > 0) {
                                        for (int ai = 0; ai < addnum; ai++) {
                                            newnumstring = "0" + newnumstring;
                                        }
                                    }
                                    newVariabledata = prestring + newnumstring + suffixstring;
                                }
                                thisVariable.data = newVariabledata;
                            }
                        } else if (thisVariable.serialtype == 1)//1.26进制字母递增
                        {
                            String thisVariabledata = thisVariable.data;
                            String newVariabledata = "";
                            Pattern pattern = Pattern.compile("[A-Za-z]+(?=[^A-Za-z]*$)");
                            Matcher matcher = pattern.matcher(thisVariabledata);
                            String serialnumstring = matcher.find() ? matcher.group() : "";
                            String prestring = thisVariabledata.substring(0, thisVariabledata.lastIndexOf(serialnumstring)); //存在前缀
                            String suffixstring = thisVariabledata.substring(prestring.length() + serialnumstring.length()); //存在后缀
                            if (serialnumstring.length() > 0) {
                                // The last 6 letters form the counter slice. Their value stays
                                // below 26^7, and the int multiplier in FromNumberSystem26 stays
                                // in range.
                                if (serialnumstring.length() > 6) {
                                    String serialnumhead = serialnumstring.substring(0, serialnumstring.length() - 6);
                                    String serialnumtail = serialnumstring.substring(serialnumstring.length() - 6, serialnumstring.length());

                                    long newserialnum = FromNumberSystem26(serialnumtail) + thisVariable.serialstep;
                                    String newnumstring = ToNumberSystem26(newserialnum);
                                    int addnum = serialnumtail.length() - newnumstring.length();
                                    if (addnum > 0) {
                                        for (int ai = 0; ai < addnum; ai++) {
                                            newnumstring = "0" + newnumstring;
                                        }
                                    }
                                    newVariabledata = prestring + serialnumhead + newnumstring + suffixstring;
                                } else {
                                    long newserialnum = FromNumberSystem26(serialnumstring) + thisVariable.serialstep;
                                    String newnumstring = ToNumberSystem26(newserialnum);
                                    int addnum = serialnumstring.length() - newnumstring.length();
                                    if (addnum > 0) {
                                        for (int ai = 0; ai < addnum; ai++) {
                                            newnumstring = "0" + newnumstring;
                                        }
                                    }
                                    newVariabledata = prestring + newnumstring + suffixstring;
                                }
                                thisVariable.data = newVariabledata;
                            }
                        } else if (thisVariable.serialtype == 2)//2.36进制数字+字母递增
                        {
                            String thisVariabledata = thisVariable.data;
                            String newVariabledata = "";
                            Pattern pattern = Pattern.compile("[A-Za-z0-9]+(?=[^A-Za-z0-9]*$)");//字母+数字
                            Matcher matcher = pattern.matcher(thisVariabledata);
                            String serialnumstring = matcher.find() ? matcher.group() : "";
                            String prestring = thisVariabledata.substring(0, thisVariabledata.lastIndexOf(serialnumstring)); //存在前缀
                            String suffixstring = thisVariabledata.substring(prestring.length() + serialnumstring.length()); //存在后缀
                            if (serialnumstring.length() > 0) {
                                if (serialnumstring.length() > 6) {
                                    String serialnumhead = serialnumstring.substring(0, serialnumstring.length() - 6);
                                    String serialnumtail = serialnumstring.substring(serialnumstring.length() - 6, serialnumstring.length());
                                    long newserialnum = FromNumberSystem36(serialnumtail) + thisVariable.serialstep;
                                    String newnumstring = ToNumberSystem36(newserialnum);
                                    int addnum = serialnumtail.length() - newnumstring.length();
                                    if (addnum > 0) {
                                        for (int ai = 0; ai < addnum; ai++) {
                                            newnumstring = "0" + newnumstring;
                                        }
                                    }
                                    newVariabledata = prestring + serialnumhead + newnumstring + suffixstring;
                                } else {
                                    long newserialnum = FromNumberSystem36(serialnumstring) + thisVariable.serialstep;
                                    String newnumstring = ToNumberSystem36(newserialnum);
                                    int addnum = serialnumstring.length() - newnumstring.length();
                                    if (addnum > 0) {
                                        for (int ai = 0; ai < addnum; ai++) {
                                            newnumstring = "0" + newnumstring;
                                        }
                                    }
                                    newVariabledata = prestring + newnumstring + suffixstring;
                                }
                                thisVariable.data = newVariabledata;
                            }
                        } else if (thisVariable.serialtype == 3)//3.16进制递增
                        {
                            String thisVariabledata = thisVariable.data;
                            String newVariabledata = "";
                            Pattern pattern = Pattern.compile("[A-Fa-f0-9]+(?=[^A-Fa-f0-9]*$)");//十六进制字母+数字
                            Matcher matcher = pattern.matcher(thisVariabledata);
                            String serialnumstring = matcher.find() ? matcher.group() : "";
                            String prestring = thisVariabledata.substring(0, thisVariabledata.lastIndexOf(serialnumstring)); //存在前缀
                            String suffixstring = thisVariabledata.substring(prestring.length() + serialnumstring.length()); //存在后缀
                            if (serialnumstring.length() > 0) {
                                // Ten hex digits are at most 16^10 - 1, so the value plus the step
                                // fits in a long.
                                if (serialnumstring.length() > 10) {//16进制只操作后10位
                                    String serialnumhead = serialnumstring.substring(0, serialnumstring.length() - 10);
                                    String serialnumtail = serialnumstring.substring(serialnumstring.length() - 10, serialnumstring.length());
                                    long newserialnum = Long.parseLong(serialnumtail, 16) + thisVariable.serialstep;
                                    String newnumstring = Long.toString(newserialnum, 16);
                                    int addnum = serialnumtail.length() - newnumstring.length();
                                    if (addnum > 0) {
                                        for (int ai = 0; ai < addnum; ai++) {
                                            newnumstring = "0" + newnumstring;
                                        }
                                    }
                                    newVariabledata = prestring + serialnumhead + newnumstring + suffixstring;
                                } else {
                                    long newserialnum = Long.parseLong(serialnumstring, 16) + thisVariable.serialstep;//标签内容中的十六进制字符串进行递增
                                    String newnumstring = Long.toString(newserialnum, 16);
                                    int addnum = serialnumstring.length() - newnumstring.length();
                                    if (addnum > 0) {
                                        for (int ai = 0; ai < addnum; ai++) {
                                            newnumstring = "0" + newnumstring;
                                        }
                                    }
                                    newVariabledata = prestring + newnumstring + suffixstring;
                                }

                                // Long.toString with radix 16 gives lower case. Upper casing the
                                // whole string also turns any prefix letters to upper case, e.g.
                                // "SN00ff" becomes "SN0100".
                                thisVariable.data = newVariabledata.toUpperCase();
                            }
                        } else if (thisVariable.serialtype == 4)//4.自定义字符编码递增
                        {
                            System.out.println("暂不支持自定义序列号");
                            // continue skips the Variables.set below, so a type-4 variable keeps
                            // its data unchanged.
                            continue;
                        }

                        thisLabelObject.Variables.set(vi, thisVariable);
                    }
                }
            }
        } catch (Exception ex) {
            System.out.println("UpdateSequenceNumber error:" + ex.getMessage());
        }
    }

    //将一个10进制数转换为26进制字符串(用于字母递增)
    private String ToNumberSystem26(long n) {
        long m = 0;
        String s = "";
        while (n > 0) {
            m = n % 26;
            // A remainder of 0 is read as Z, and Z's value is subtracted before dividing. This
            // keeps each letter in the range 1 to 26.
            if (m == 0) {
                m = 26;
            }
            s = (char) (m + 64) + s;
            n = (n - m) / 26;
        }
        return s;
    }

    //将一个大写或者小写字母的26进制字符串转为10进制int结果
    private long FromNumberSystem26(String s) {
        if (s == null || s.isEmpty()) {
            return 0;
        }
        long n = 0;
        char c;
        // j is an int. The letter modes cut their slice at 6 characters, so j reaches at most 26^6
        // = 308915776.
        for (int i = s.length() - 1, j = 1; i >= 0; i--, j *= 26) {
            c = s.charAt(i);
            if (c >= 97 && c <= 122) //这里是包含小写的。
            {
                c -= 32;
            }
            if (c < 65 || c > 90) {
                return 0;
            }
            n += (c - 64L) * j;
        }
        return n;
    }

    //将一个10进制数转换为36进制字符串(用于数字+字母递增)
    private String ToNumberSystem36(long n) {
        boolean gt0 = true;
        if(n == 0){
            return "0";
        }else if(n<0){
            n = -n;
            gt0 = false;
        }

        StringBuilder sb = new StringBuilder();
        String t = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        while (n>0) {
            sb.append(t.charAt((int)(n % 36)));
            n/=36;
        }
        t = sb.toString();
        n = t.length();
        sb = new StringBuilder();
        if (!gt0) {
            sb.append("-");
        }
        // The digits were collected lowest first, so they are copied back in reverse order.
        while ((n -= 1) >= 0) {
            sb.append(t.charAt((int)n));
        }
        return sb.toString();
    }

    //字符转为数字
    private int CharToInt(char c){
        if(c>='0' && c<='9') return c-48;
        if(c>='a' && c<='z') return c-87;
        if(c>='A' && c<='Z') return c-55;
        return 0;
    }
    //将一个大写或者小写字母+数字组成的36进制字符串转为10进制int结果
    private long FromNumberSystem36(String s) {
        char[] orichars = s.toCharArray();
        char[] chars = new char[orichars.length];
        for(int i=0;i<orichars.length;i++){
            chars[i] = orichars[orichars.length - i - 1];
        }
        long placevalue = 1;
        long value = 0;
        for (char digitchar:chars){
            value += (CharToInt(digitchar)*placevalue);
            placevalue*=36;
        }
        return value;
    }


    private String StringToHexString(String s)
    {
        try {
            byte[] b = s.getBytes(StandardCharsets.UTF_8);//转为 UTF-8 编码的字节数组
            char[] Digit = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
            String result = "";
            for (int i = 0; i < b.length; i++)
            {
                char[] hexpair = new char[2];
                // Bytes are signed, so the high nibble is masked after the shift. For example, the
                // UTF-8 bytes E4 B8 AD become "E4B8AD".
                hexpair[0] = Digit[(b[i] >>> 4) & 0x0F];
                hexpair[1] = Digit[b[i] & 0x0F];
                result += new String(hexpair);
            }
            return result;
        }
        catch (Exception e) {
            // On failure this returns the exception message instead of hex, and the return type
            // does not tell the two apart.
            return e.getMessage();
        }
    }

    private String ChineseToHexString(String s)
    {
        try
        {
            // An odd character count gets a trailing space so the count is even before encoding to
            // GB2312.
            if (s.length()%2!=0)  {
                s += " ";
            }
            byte[] bytes = s.getBytes("GB2312");
            String str = "";
            for (int i =0 ; i < bytes.length;i++)  {
            // %02X prints a negative byte as its unsigned two-digit value, so each byte gives
            // exactly two characters. The result is then lower-cased.
            str += String.format("%02X", bytes[i]);
            }
            return str.toLowerCase();
        }
        catch (Exception ex)
        {
            // As in StringToHexString, an encoding failure returns the message text in place of
            // hex.
            return ex.getMessage();
        }
    }






    /**
     * Packs the image into one bit per pixel, rows padded to whole bytes; returns "imagebytes"
     * (bytes per row), "imageheight" and "imagedata" (row-major).
     */
    private Map GetGWDataFromBitmap(BufferedImage thisImage)
    {
        Map map = new HashMap();
        int imagebytes = 0;
        int imageheight = 0;

        imageheight = thisImage.getHeight();
        //to byte
        imagebytes = thisImage.getWidth()/8;
        int imagewidthmod = thisImage.getWidth()%8;
        if (imagewidthmod>0) {
            imagebytes=imagebytes+1;
        }
        byte[] imagedata = new byte[imageheight * imagebytes];

        int width = thisImage.getWidth(), height = thisImage.getHeight();
        int x, y;
        for (y = 0; y < height; y++) {
            String rowdata = "";
            int columnindex = 0;
            for (x = 0; x < width; x++) {
                int[] rgb = new int[3];

                //GetRgb
                int pixel = thisImage.getRGB(x, y);
                //Divide 3 part
                rgb[0] = (pixel & 0xff0000) >> 16;
                rgb[1] = (pixel & 0xff00) >> 8;
                rgb[2] = (pixel & 0xff);
                // dark pixels become 0 bits, light pixels 1 bits
                int grayvalue =(rgb[0] * 38 + rgb[1] * 75 + rgb[2] * 15)>>7;
                if (grayvalue < 180) {
                    // The first pixel of each group lands in the highest bit of its byte.
                    rowdata = rowdata + "0";
                } else {
                    rowdata = rowdata + "1";
                }

                if (rowdata.length() == 8) {
                    // The parsed value is 0..255; the cast wraps values above 127 to negative
                    // bytes.
                    imagedata[(y * imagebytes + columnindex)] = (byte) Integer.parseInt(rowdata, 2);
                    rowdata = "";
                    columnindex++;
                } else {
                    if (x == width-1) {
                        int rowdatanum = rowdata.length();

                        // pad the last byte of the row with 1 bits
                        for (int i = 0; i < (8 - rowdatanum); i++) {
                            rowdata = rowdata + "1";
                        }

                        imagedata[(y * imagebytes + columnindex)] = (byte) Integer.parseInt(rowdata, 2);
                        rowdata = "";
                        columnindex++;
                    }
                }
            }
        }
        map.put("imagebytes", imagebytes);
        map.put("imageheight", imageheight);
        map.put("imagedata", imagedata);
        return map;
    }

    /**
     * Errors are printed and swallowed, so the caller cannot tell whether the file was written.
     */
    private void bytesToFile(byte[] buffer, String filePath) {
        File file = new File(filePath);
        OutputStream output = null;
        BufferedOutputStream bufferedOutput = null;
        try {
            output = new FileOutputStream(file);
            bufferedOutput = new BufferedOutputStream(output);
            bufferedOutput.write(buffer);
        } catch (final FileNotFoundException e) {
            e.printStackTrace();
        } catch (final IOException e) {
            e.printStackTrace();
        } finally {
            if (null != bufferedOutput) {
                try {
                    // Closing the buffered stream flushes it; the raw stream is then closed again.
                    bufferedOutput.close();
                } catch (final IOException e) {
                    e.printStackTrace();
                }
            }
            if (null != output) {
                try {
                    output.close();
                } catch (final IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns null on a read error or when no image reader accepts the bytes; malformed Base64
     * throws instead.
     */
    private BufferedImage base64ToBufferedImage(String base64string) {
        Base64.Decoder decoder = Base64.getDecoder();
        try {
            byte[] decodedbytes = decoder.decode(base64string);
            ByteArrayInputStream bais = new ByteArrayInputStream(decodedbytes);
            return ImageIO.read(bais);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Two uppercase hex digits per byte, e.g. "A" in UTF-8 gives "41"; an unknown encoding yields
     * "".
     */
    private String Str2Hex(String s,String encoding){
        String result = "";
        try {
            byte[] arrByte=s.getBytes(encoding);
            for (int i = 0; i < arrByte.length; i++) {
                result+=String.format("%02x",arrByte[i]);
            }
        }
        catch (Exception e){
        }
        return result.toUpperCase();
    }


    private void PrintaBlankPage()
    {
        byte[] blankbytes = null;
        try {
            String blankcommandstring="N\r\nW1,1\r\n";
            blankbytes=blankcommandstring.getBytes(StandardCharsets.UTF_8);
        }
        catch (Exception e) {
        }
        if (blankbytes!=null){
            UsbConnection usbConnection =new UsbConnection();
            // If the port does not open, nothing is sent and no error is reported.
            if (usbConnection.Open()) {
                try {
                    usbConnection.write(blankbytes);
                    // Waits for the job before the finally block closes the connection.
                    new PrintUtility().WaitPrintProcess(thiszmprinter,thiszmlabel);
                }
                finally {
                    usbConnection.Close();
                }
            }
        }
    }


    private String GetFieldName(String Url,String tokenstring) {
        try {
            UrlConnection posturl = new UrlConnection();
            // quote() escapes the token, so quotes inside it cannot break the JSON body.
            String returnfieldmsg=posturl.doPost(Url,"{ \"token\":"+JSONObject.quote(tokenstring)+"}",null);
            JSONObject fieldjsonObj = new JSONObject(returnfieldmsg);
            JSONArray fieldlists=fieldjsonObj.getJSONArray("Data");
            String fieldnames="";
            for (int i=0;i<fieldlists.length();i++){
                JSONObject fieldjsonobject = fieldlists.getJSONObject(i);
                String thisfieldname = fieldjsonobject.getString("ColumnName");
                // Names are joined with '^' and no trailing separator, e.g. "A^B^C"; any failure
                // also returns "".
                if (i<(fieldlists.length())-1) {
                    fieldnames=fieldnames+thisfieldname+"^";
                }
                else
                    fieldnames=fieldnames+thisfieldname;
            }
            return fieldnames;
        }catch (Exception e){
            return "";
        }
    }


    private Map GetOneLabelContent(String Url,String tokenstring,String labelidstring) {
        try {
            UrlConnection posturl = new UrlConnection();
            String returnmodelmsg=posturl.doPost(Url,"{ \"token\":"+JSONObject.quote(tokenstring)+",\"id\":\"1\"}",null);
            JSONObject modeljsonObj = new JSONObject(returnmodelmsg);
            JSONArray modellists=modeljsonObj.getJSONArray("Data");
            for (int i=0;i<modellists.length();i++){
                JSONObject modeljsonobject = modellists.getJSONObject(i);
                String ModelId = modeljsonobject.getString("Id");
                String ModelName = modeljsonobject.getString("ModelName");
                String ModelDetail = modeljsonobject.getString("ModelDetail");

                // A null or empty id never matches, so the method returns null.
                if ((labelidstring!=null) && (!labelidstring.isEmpty())) {
                    if (ModelId.equals(labelidstring)==true) {
                        // Side effect: the matched model name becomes the save file name.
                        savefilepathname=ModelName;
                        Map map = new HashMap();
                        map.put("ModelName",ModelName);
                        map.put("ModelDetail",ModelDetail);
                        return map;
                    }
                }
            }
            return null;
        }catch (Exception e){
            // A missing key in any entry also ends here with null.
            return null;
        }
    }


    private List<Map> GetLabelContentList(String Url,String tokenstring) {
        List<Map> labellist=new ArrayList<>();
        try {
            UrlConnection posturl = new UrlConnection();
            String returnmodelmsg=posturl.doPost(Url,"{ \"token\":"+JSONObject.quote(tokenstring)+",\"id\":\"1\"}",null);
            JSONObject modeljsonObj = new JSONObject(returnmodelmsg);
            JSONArray modellists=modeljsonObj.getJSONArray("Data");
            for (int i=0;i<modellists.length();i++){
                JSONObject modeljsonobject = modellists.getJSONObject(i);
                String ModelId = modeljsonobject.getString("Id");
                String ModelName = modeljsonobject.getString("ModelName");
                String ModelDetail = modeljsonobject.getString("ModelDetail");
                Map map = new HashMap();
                map.put("ModelId",ModelId);
                map.put("ModelName",ModelName);
                map.put("ModelDetail",ModelDetail);
                labellist.add(map);
            }
        }catch (Exception e){
        }
        return labellist;
    }

    /**
     * Builds and wires every component of the window. Run it only once: each call registers
     * another window listener and another key listener on the frame, so each handler would then
     * fire more than once per event.
     */
    private void initComponents() {
        // All components are created before any of them is configured, because the listeners and
        // layouts below refer to several of them at once.
        menuBar1 = new JMenuBar();
        this.menu1 = new JMenu();
        menuItem_new = new JMenuItem();
        menuItem_open = new JMenuItem();
        menuItem_save = new JMenuItem();
        menuItem_saveas = new JMenuItem();
        menuItem_print = new JMenuItem();
        menuItem_labelsetup = new JMenuItem();
        menuItem_Exit = new JMenuItem();
        this.menu6 = new JMenu();
        menuItem_undo = new JMenuItem();
        menuItem_redo = new JMenuItem();
        separator8 = new JSeparator();
        menuItem_cut = new JMenuItem();
        menuItem_copy = new JMenuItem();
        menuItem_paste = new JMenuItem();
        separator9 = new JSeparator();
        menuItem_selectall = new JMenuItem();
        menuItem_del = new JMenuItem();
        this.menu7 = new JMenu();
        menuItem_selfadapt = new JMenuItem();
        menuItem_enlarge = new JMenuItem();
        menuItem_shrink = new JMenuItem();
        this.menu8 = new JMenu();
        menuItem_addoneD = new JMenuItem();
        menuItem_addtwoD = new JMenuItem();
        menuItem_addtext = new JMenuItem();
        menuItem_addline = new JMenuItem();
        menuItem_addline2 = new JMenuItem();
        menuItem_addrect = new JMenuItem();
        menuItem_addtable = new JMenuItem();
        menuItem_addimage = new JMenuItem();
        menuItem_addrfid = new JMenuItem();
        this.menu9 = new JMenu();
        menuItem_database_setup = new JMenuItem();
        this.menu10 = new JMenu();
        menuItem_labelsetup2 = new JMenuItem();
        menuItem_settingprinter = new JMenuItem();
        this.menu11 = new JMenu();
        menuItem_about = new JMenuItem();
        menuBar2 = new JMenuBar();
        menu_new = new JMenu();
        menu_open = new JMenu();
        menu_save = new JMenu();
        menu_labelsetup = new JMenu();
        menu_print = new JMenu();
        separator01 = new JMenu();
        menu_cut = new JMenu();
        menu_copy = new JMenu();
        menu_paste = new JMenu();
        separator6 = new JMenu();
        menu_undo = new JMenu();
        menu_redo = new JMenu();
        separator5 = new JMenu();
        menu_addoneD = new JMenu();
        menu_addtwoD = new JMenu();
        menu_addtext = new JMenu();
        menu_addline = new JMenu();
        menu_addline2 = new JMenu();
        menu_addrect = new JMenu();
        menu_addtable = new JMenu();
        menu_addimage = new JMenu();
        menu_addrfid = new JMenu();
        separator03 = new JMenu();
        menu_database_setup = new JMenu();
        menu_database_select = new JMenu();
        menu_database_refresh = new JMenu();
        menu_database_first = new JMenu();
        menu_database_pre = new JMenu();
        menu_database_next = new JMenu();
        menu_database_last = new JMenu();
        separator7 = new JMenu();
        menu_enlarge = new JMenu();
        menu_shrink = new JMenu();
        menu_selfadapt = new JMenu();
        menuBar3 = new JMenuBar();
        // The fields are declared as raw JComboBox, so the diamond here infers JComboBox<Object>,
        // and items read back from the box need a cast.
        comboBox_textfontname = new JComboBox<>();
        comboBox_textfontsize = new JComboBox<>();
        separator02 = new JMenu();
        menu_Bold = new JMenu();
        menu_Italic = new JMenu();
        menu_BlackBack = new JMenu();
        separator2_01 = new JMenu();
        menu_rotateleft = new JMenu();
        menu_rotate = new JMenu();
        menu_pagerotateleft = new JMenu();
        menu_pagerotate = new JMenu();
        separator4 = new JMenu();
        menu_alignleft = new JMenu();
        menu_alignhmid = new JMenu();
        menu_alignright = new JMenu();
        menu_aligntop = new JMenu();
        menu_alignvmid = new JMenu();
        menu_alignbottom = new JMenu();
        menu_alignh = new JMenu();
        menu_alignv = new JMenu();
        menu_alignph = new JMenu();
        menu_alignpv = new JMenu();
        panel1 = new JPanel();
        statuslabel = new JLabel();

        // getResource returns null when a file is missing from the classpath, and ImageIcon then
        // throws NullPointerException. Every icon path in this method must therefore exist, or the
        // window is never built.
        setIconImage(new ImageIcon(getClass().getResource("/logo.png")).getImage());
        setTitle("LabelSoft");
        // Closing the window does nothing on its own. The frame stays open unless
        // thisWindowClosing disposes of it or exits, so that handler has to end the session
        // itself.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        setBackground(new Color(70, 130, 180));
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                // Called for every close request, including the title-bar close button. Because of
                // the close operation set above, nothing closes unless the handler does it.
                thisWindowClosing(e);
            }

            @Override
            public void windowOpened(WindowEvent e) {
                // Runs once, the first time the window is made visible.
                thisWindowOpened(e);
            }
        });
        // This listener only hears keys while the frame itself has keyboard focus. When a child
        // component such as the font-size box is focused, the key events go to that child instead.
        addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                thisKeyPressed(e);
            }
        });
        Container contentPane = getContentPane();

        //======== menu1 ========
        this.menu1.setText("文件");

        //---- menuItem_new ----
        menuItem_new.setText("新建");
        menuItem_new.addActionListener(e -> menuItem_newActionPerformed(e));
        this.menu1.add(menuItem_new);

        //---- menuItem_open ----
        menuItem_open.setText("打开");
        menuItem_open.addActionListener(e -> menuItem_openActionPerformed(e));
        this.menu1.add(menuItem_open);

        //---- menuItem_save ----
        menuItem_save.setText("保存");
        menuItem_save.addActionListener(e -> menuItem_saveActionPerformed(e));
        this.menu1.add(menuItem_save);

        //---- menuItem_saveas ----
        menuItem_saveas.setText("另存为");
        menuItem_saveas.addActionListener(e -> menuItem_saveasActionPerformed(e));
        this.menu1.add(menuItem_saveas);
        this.menu1.addSeparator();

        //---- menuItem_print ----
        menuItem_print.setText("打印");
        menuItem_print.addActionListener(e -> menuItem_printActionPerformed(e));
        this.menu1.add(menuItem_print);
        this.menu1.addSeparator();

        //---- menuItem_labelsetup ----
        menuItem_labelsetup.setText("标签格式设置");
        // This entry and menuItem_labelsetup2 under menu10 show the same text but call different
        // handlers.
        menuItem_labelsetup.addActionListener(e -> menuItem_labelsetupActionPerformed(e));
        this.menu1.add(menuItem_labelsetup);
        this.menu1.addSeparator();

        //---- menuItem_Exit ----
        menuItem_Exit.setText("退出");
        menuItem_Exit.addActionListener(e -> menuItem_ExitActionPerformed(e));
        this.menu1.add(menuItem_Exit);

        // Menus appear from left to right in the order they are added, so this sequence sets the
        // menu bar's order.
        menuBar1.add(this.menu1);

        //======== menu6 ========
        this.menu6.setText("编辑");

        //---- menuItem_undo ----
        menuItem_undo.setText("撤销 (Ctrl+Z)");
        // The shortcut in brackets is display text only; this method registers no accelerator on
        // the item.
        menuItem_undo.addActionListener(e -> menuItem_undoActionPerformed(e));
        this.menu6.add(menuItem_undo);

        //---- menuItem_redo ----
        menuItem_redo.setText("恢复 (Ctrl+Y)");
        menuItem_redo.addActionListener(e -> menuItem_redoActionPerformed(e));
        this.menu6.add(menuItem_redo);
        // Adding a JSeparator directly draws the same dividing line that addSeparator produces.
        this.menu6.add(separator8);

        //---- menuItem_cut ----
        menuItem_cut.setText("剪切 (Ctrl+X)");
        menuItem_cut.addActionListener(e -> menuItem_cutActionPerformed(e));
        this.menu6.add(menuItem_cut);

        //---- menuItem_copy ----
        menuItem_copy.setText("复制 (Ctrl+C)");
        menuItem_copy.addActionListener(e -> menuItem_copyActionPerformed(e));
        this.menu6.add(menuItem_copy);

        //---- menuItem_paste ----
        menuItem_paste.setText("粘贴 (Ctrl+V)");
        menuItem_paste.addActionListener(e -> menuItem_pasteActionPerformed(e));
        this.menu6.add(menuItem_paste);
        this.menu6.add(separator9);

        //---- menuItem_selectall ----
        menuItem_selectall.setText("全选 (Ctrl+A)");
        menuItem_selectall.addActionListener(e -> menuItem_selectallActionPerformed(e));
        this.menu6.add(menuItem_selectall);

        //---- menuItem_del ----
        menuItem_del.setText("删除 (Delete)");
        menuItem_del.addActionListener(e -> menuItem_delActionPerformed(e));
        this.menu6.add(menuItem_del);

        menuBar1.add(this.menu6);

        //======== menu7 ========
        this.menu7.setText("查看");

        //---- menuItem_selfadapt ----
        menuItem_selfadapt.setText("撑满窗口");
        menuItem_selfadapt.addActionListener(e -> menuItem_selfadaptActionPerformed(e));
        this.menu7.add(menuItem_selfadapt);

        //---- menuItem_enlarge ----
        menuItem_enlarge.setText("放大");
        menuItem_enlarge.addActionListener(e -> menuItem_enlargeActionPerformed(e));
        this.menu7.add(menuItem_enlarge);

        //---- menuItem_shrink ----
        menuItem_shrink.setText("缩小");
        menuItem_shrink.addActionListener(e -> menuItem_shrinkActionPerformed(e));
        this.menu7.add(menuItem_shrink);

        menuBar1.add(this.menu7);

        //======== menu8 ========
        this.menu8.setText("创建");

        //---- menuItem_addoneD ----
        menuItem_addoneD.setText("一维条码");
        menuItem_addoneD.addActionListener(e -> menuItem_addoneDActionPerformed(e));
        this.menu8.add(menuItem_addoneD);

        //---- menuItem_addtwoD ----
        menuItem_addtwoD.setText("二维条码");
        menuItem_addtwoD.addActionListener(e -> menuItem_addtwoDActionPerformed(e));
        this.menu8.add(menuItem_addtwoD);

        //---- menuItem_addtext ----
        menuItem_addtext.setText("文字");
        menuItem_addtext.addActionListener(e -> menuItem_addtextActionPerformed(e));
        this.menu8.add(menuItem_addtext);

        //---- menuItem_addline ----
        menuItem_addline.setText("直线");
        menuItem_addline.addActionListener(e -> menuItem_addlineActionPerformed(e));
        this.menu8.add(menuItem_addline);

        //---- menuItem_addline2 ----
        menuItem_addline2.setText("斜线");
        menuItem_addline2.addActionListener(e -> menuItem_addline2ActionPerformed(e));
        this.menu8.add(menuItem_addline2);

        //---- menuItem_addrect ----
        menuItem_addrect.setText("矩形/圆形");
        menuItem_addrect.addActionListener(e -> menuItem_addrectActionPerformed(e));
        this.menu8.add(menuItem_addrect);

        //---- menuItem_addtable ----
        menuItem_addtable.setText("表格");
        menuItem_addtable.addActionListener(e -> menuItem_addtableActionPerformed(e));
        this.menu8.add(menuItem_addtable);

        //---- menuItem_addimage ----
        menuItem_addimage.setText("图片");
        menuItem_addimage.addActionListener(e -> menuItem_addimageActionPerformed(e));
        this.menu8.add(menuItem_addimage);

        //---- menuItem_addrfid ----
        menuItem_addrfid.setText("RFID");
        menuItem_addrfid.addActionListener(e -> menuItem_addrfidActionPerformed(e));
        this.menu8.add(menuItem_addrfid);

        menuBar1.add(this.menu8);

        //======== menu9 ========
        this.menu9.setText("数据库");

        //---- menuItem_database_setup ----
        menuItem_database_setup.setText("设置数据库");
        menuItem_database_setup.addActionListener(e -> menuItem_database_setupActionPerformed(e));
        this.menu9.add(menuItem_database_setup);

        menuBar1.add(this.menu9);

        //======== menu10 ========
        this.menu10.setText("设置");

        //---- menuItem_labelsetup2 ----
        menuItem_labelsetup2.setText("标签格式设置");
        menuItem_labelsetup2.addActionListener(e -> menuItem_labelsetup2ActionPerformed(e));
        this.menu10.add(menuItem_labelsetup2);

        //---- menuItem_settingprinter ----
        menuItem_settingprinter.setText("配置打印机");
        menuItem_settingprinter.addActionListener(e -> menuItem_settingprinterActionPerformed(e));
        this.menu10.add(menuItem_settingprinter);

        menuBar1.add(this.menu10);

        //======== menu11 ========
        this.menu11.setText("帮助");

        //---- menuItem_about ----
        menuItem_about.setText("关于软件");
        menuItem_about.addActionListener(e -> menuItem_aboutActionPerformed(e));
        this.menu11.add(menuItem_about);

        menuBar1.add(this.menu11);
        // Only menuBar1 becomes the frame's real menu bar. menuBar2 and menuBar3 are ordinary
        // components that the content-pane layout below places as toolbar rows.
        setJMenuBar(menuBar1);

        //======== menuBar2 ========

        //---- menu_new ----
        menu_new.setIcon(new ImageIcon(getClass().getResource("/icons/new.png")));
        menu_new.setToolTipText("新建标签");
        // Toolbar entries act on the press: a press selects the JMenu as an open menu, and under
        // X11 the release of a click then often produces no mouseClicked.
        menu_new.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                menu_newMouseClicked(e);
            }
        });
        // Toolbar entries likewise appear from left to right in the order added.
        menuBar2.add(menu_new);

        //---- menu_open ----
        menu_open.setIcon(new ImageIcon(getClass().getResource("/icons/open.png")));
        menu_open.setToolTipText("打开");
        menu_open.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                openfileMouseClicked(e);
            }
        });
        menuBar2.add(menu_open);

        //---- menu_save ----
        menu_save.setIcon(new ImageIcon(getClass().getResource("/icons/save.gif")));
        menu_save.setToolTipText("保存");
        menu_save.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                menu_saveMouseClicked(e);
            }
        });
        menuBar2.add(menu_save);

        //---- menu_labelsetup ----
        menu_labelsetup.setIcon(new ImageIcon(getClass().getResource("/icons/label.png")));
        menu_labelsetup.setToolTipText("标签格式设置");
        menu_labelsetup.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                menu_labelsetupMouseClicked(e);
            }
        });
        menuBar2.add(menu_labelsetup);

        //---- menu_print ----
        menu_print.setIcon(new ImageIcon(getClass().getResource("/icons/print.gif")));
        menu_print.setToolTipText("打印");
        menu_print.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                printMouseClicked(e);
            }
        });
        menuBar2.add(menu_print);

        //---- separator01 ----
        separator01.setIcon(new ImageIcon(getClass().getResource("/icons/separator.png")));
        // An icon-only JMenu with no listener serves as a visual divider between groups of
        // entries. Clicking it does nothing.
        menuBar2.add(separator01);

        //---- menu_cut ----
        menu_cut.setIcon(new ImageIcon(getClass().getResource("/icons/cut.png")));
        menu_cut.setToolTipText("剪切");
        menu_cut.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                menu_cutMouseClicked(e);
            }
        });
        menuBar2.add(menu_cut);

        //---- menu_copy ----
        menu_copy.setIcon(new ImageIcon(getClass().getResource("/icons/copy.gif")));
        menu_copy.setToolTipText("复制");
        menu_copy.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                menu_copyMouseClicked(e);
            }
        });
        menuBar2.add(menu_copy);

        //---- menu_paste ----
        menu_paste.setIcon(new ImageIcon(getClass().getResource("/icons/paste.gif")));
        menu_paste.setToolTipText("粘贴");
        menu_paste.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                menu_pasteMouseClicked(e);
            }
        });
        menuBar2.add(menu_paste);

        //---- separator6 ----
        separator6.setIcon(new ImageIcon(getClass().getResource("/icons/separator.png")));
        menuBar2.add(separator6);

        //---- menu_undo ----
        menu_undo.setIcon(new ImageIcon(getClass().getResource("/icons/undo.gif")));
        menu_undo.setToolTipText("撤销");
        menu_undo.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                menu_undoMouseClicked(e);
            }
        });
        menuBar2.add(menu_undo);

        //---- menu_redo ----
        menu_redo.setIcon(new ImageIcon(getClass().getResource("/icons/redo.gif")));
        menu_redo.setToolTipText("重做");
        menu_redo.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                menu_redoMouseClicked(e);
            }
        });
        menuBar2.add(menu_redo);

        //---- separator5 ----
        separator5.setIcon(new ImageIcon(getClass().getResource("/icons/separator.png")));
        menuBar2.add(separator5);

        //---- menu_addoneD ----
        menu_addoneD.setIcon(new ImageIcon(getClass().getResource("/icons/oneD.png")));
        menu_addoneD.setToolTipText("新建一维条码");
        menu_addoneD.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                menu_addoneDMouseClicked(e);
            }
        });
        menuBar2.add(menu_addoneD);

        //---- menu_addtwoD ----
        menu_addtwoD.setIcon(new ImageIcon(getClass().getResource("/icons/Barcodeico_2D.png")));
        menu_addtwoD.setToolTipText("新建二维条码");
        menu_addtwoD.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                menu_addtwoDMouseClicked(e);
            }
        });
        menuBar2.add(menu_addtwoD);

        //---- menu_addtext ----
        menu_addtext.setIcon(new ImageIcon(getClass().getResource("/icons/text.png")));
        menu_addtext.setToolTipText("新建文字");
        menu_addtext.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                menu_addtextMouseClicked(e);
            }
        });
        menuBar2.add(menu_addtext);

        //---- menu_addline ----
        menu_addline.setIcon(new ImageIcon(getClass().getResource("/icons/line.gif")));
        menu_addline.setToolTipText("新建直线");
        menu_addline.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                menu_addlineMouseClicked(e);
            }
        });
        menuBar2.add(menu_addline);

        //---- menu_addline2 ----
        menu_addline2.setIcon(new ImageIcon(getClass().getResource("/icons/line2.gif")));
        menu_addline2.setToolTipText("新建斜线");
        menu_addline2.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                menu_addline2MouseClicked(e);
            }
        });
        menuBar2.add(menu_addline2);

        //---- menu_addrect ----
        menu_addrect.setIcon(new ImageIcon(getClass().getResource("/icons/rectangle.gif")));
        menu_addrect.setToolTipText("新建矩形");
        menu_addrect.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                menu_addrectMouseClicked(e);
            }
        });
        menuBar2.add(menu_addrect);

        //---- menu_addtable ----
        menu_addtable.setIcon(new ImageIcon(getClass().getResource("/icons/form.gif")));
        menu_addtable.setToolTipText("新建表格");
        menu_addtable.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                menu_addtableMouseClicked(e);
            }
        });
        menuBar2.add(menu_addtable);

        //---- menu_addimage ----
        menu_addimage.setIcon(new ImageIcon(getClass().getResource("/icons/image.gif")));
        menu_addimage.setToolTipText("添加图片");
        menu_addimage.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                menu_addimageMouseClicked(e);
            }
        });
        menuBar2.add(menu_addimage);

        //---- menu_addrfid ----
        menu_addrfid.setIcon(new ImageIcon(getClass().getResource("/icons/rfid.png")));
        menu_addrfid.setToolTipText("添加RFID读写");
        menu_addrfid.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                menu_addrfidMouseClicked(e);
            }
        });
        menuBar2.add(menu_addrfid);

        //---- separator03 ----
        separator03.setIcon(new ImageIcon(getClass().getResource("/icons/separator.png")));
        menuBar2.add(separator03);

        //---- menu_database_setup ----
        menu_database_setup.setIcon(new ImageIcon(getClass().getResource("/icons/database.gif")));
        menu_database_setup.setToolTipText("设置数据库");
        menu_database_setup.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                menu_database_setupMouseClicked(e);
            }
        });
        menuBar2.add(menu_database_setup);

        //---- menu_database_select ----
        menu_database_select.setIcon(new ImageIcon(getClass().getResource("/icons/Database02.gif")));
        menu_database_select.setToolTipText("选择数据");
        // The data-selection and record-navigation entries start disabled and must be enabled
        // elsewhere before they are used.
        menu_database_select.setEnabled(false);
        menuBar2.add(menu_database_select);

        //---- menu_database_refresh ----
        menu_database_refresh.setIcon(new ImageIcon(getClass().getResource("/icons/dbrefresh.gif")));
        menu_database_refresh.setToolTipText("刷新数据");
        menu_database_refresh.setEnabled(false);
        menu_database_refresh.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                menu_database_refreshMouseClicked(e);
            }
        });
        menuBar2.add(menu_database_refresh);

        //---- menu_database_first ----
        menu_database_first.setIcon(new ImageIcon(getClass().getResource("/icons/database_first.gif")));
        menu_database_first.setToolTipText("第一条记录");
        menu_database_first.setEnabled(false);
        menu_database_first.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                menu_database_firstMouseClicked(e);
            }
        });
        menuBar2.add(menu_database_first);

        //---- menu_database_pre ----
        menu_database_pre.setIcon(new ImageIcon(getClass().getResource("/icons/database_pre.gif")));
        menu_database_pre.setToolTipText("上一条记录");
        menu_database_pre.setEnabled(false);
        menu_database_pre.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                menu_database_preMouseClicked(e);
            }
        });
        menuBar2.add(menu_database_pre);

        //---- menu_database_next ----
        menu_database_next.setIcon(new ImageIcon(getClass().getResource("/icons/database_next.gif")));
        menu_database_next.setToolTipText("下一条记录");
        menu_database_next.setEnabled(false);
        menu_database_next.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                menu_database_nextMouseClicked(e);
            }
        });
        menuBar2.add(menu_database_next);

        //---- menu_database_last ----
        menu_database_last.setIcon(new ImageIcon(getClass().getResource("/icons/database_last.gif")));
        menu_database_last.setToolTipText("最后一条记录");
        menu_database_last.setEnabled(false);
        menu_database_last.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                menu_database_lastMouseClicked(e);
            }
        });
        menuBar2.add(menu_database_last);

        //---- separator7 ----
        separator7.setIcon(new ImageIcon(getClass().getResource("/icons/separator.png")));
        menuBar2.add(separator7);

        //---- menu_enlarge ----
        menu_enlarge.setIcon(new ImageIcon(getClass().getResource("/icons/enlarge.gif")));
        menu_enlarge.setToolTipText("放大标签");
        menu_enlarge.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                menu_enlargeMouseClicked(e);
            }
        });
        menuBar2.add(menu_enlarge);

        //---- menu_shrink ----
        menu_shrink.setIcon(new ImageIcon(getClass().getResource("/icons/shrink.gif")));
        menu_shrink.setToolTipText("缩小标签");
        menu_shrink.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                menu_shrinkMouseClicked(e);
            }
        });
        menuBar2.add(menu_shrink);

        //---- menu_selfadapt ----
        menu_selfadapt.setIcon(new ImageIcon(getClass().getResource("/icons/selfadapting.gif")));
        menu_selfadapt.setToolTipText("使标签自动适应窗口");
        menu_selfadapt.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                menu_selfadaptMouseClicked(e);
            }
        });
        menuBar2.add(menu_selfadapt);

        //======== menuBar3 ========
        {
            //---- comboBox_textfontname ----
            comboBox_textfontname.setToolTipText("字体名称");
            // An item listener receives two events for each change: DESELECTED for the old item
            // and SELECTED for the new one. It also fires when the first item is added to an empty
            // box. The handler therefore has to check getStateChange, and it can run while the
            // list is still being filled.
            comboBox_textfontname.addItemListener(e -> comboBox_textfontnameItemStateChanged(e));
            menuBar3.add(comboBox_textfontname);

            //---- comboBox_textfontsize ----
            comboBox_textfontsize.setToolTipText("字号");
            // Because the box is editable, it accepts typed sizes as well as listed ones. A typed
            // value becomes the selection once the edit is committed, for example with Enter, and
            // that fires the item listener. Typed text can be anything, so the handler has to cope
            // with values that are not numbers.
            comboBox_textfontsize.setEditable(true);
            comboBox_textfontsize.addItemListener(e -> comboBox_textfontsizeItemStateChanged(e));
            comboBox_textfontsize.addKeyListener(new KeyAdapter() {
                @Override
                public void keyPressed(KeyEvent e) {
                    comboBox_textfontsizeKeyPressed(e);
                }
            });
            menuBar3.add(comboBox_textfontsize);

            //---- separator02 ----
            separator02.setIcon(new ImageIcon(getClass().getResource("/icons/separator.png")));
            menuBar3.add(separator02);

            //---- menu_Bold ----
            menu_Bold.setSelectedIcon(null);
            menu_Bold.setIcon(new ImageIcon(getClass().getResource("/icons/bold.png")));
            menu_Bold.setToolTipText("粗体");
            menu_Bold.addMouseListener(new MouseAdapter() {
                @Override
                public void mousePressed(MouseEvent e) {
                    menu_BoldMouseClicked(e);
                }
            });
            menuBar3.add(menu_Bold);

            //---- menu_Italic ----
            menu_Italic.setIcon(new ImageIcon(getClass().getResource("/icons/italic.png")));
            menu_Italic.setSelectedIcon(null);
            menu_Italic.setToolTipText("斜体");
            menu_Italic.addMouseListener(new MouseAdapter() {
                @Override
                public void mousePressed(MouseEvent e) {
                    menu_ItalicMouseClicked(e);
                }
            });
            menuBar3.add(menu_Italic);

            //---- menu_BlackBack ----
            menu_BlackBack.setIcon(new ImageIcon(getClass().getResource("/icons/text_bb.gif")));
            menu_BlackBack.setSelectedIcon(null);
            menu_BlackBack.setToolTipText("黑底白字");
            menu_BlackBack.addMouseListener(new MouseAdapter() {
                @Override
                public void mousePressed(MouseEvent e) {
                    menu_BlackBackMouseClicked(e);
                }
            });
            menuBar3.add(menu_BlackBack);

            //---- separator2_01 ----
            separator2_01.setIcon(new ImageIcon(getClass().getResource("/icons/separator.png")));
            menuBar3.add(separator2_01);

            //---- menu_rotateleft ----
            menu_rotateleft.setIcon(new ImageIcon(getClass().getResource("/icons/rotate_left.gif")));
            menu_rotateleft.setToolTipText("将所选对象左转90度");
            menu_rotateleft.addMouseListener(new MouseAdapter() {
                @Override
                public void mousePressed(MouseEvent e) {
                    menu_rotateleftMouseClicked(e);
                }
            });
            menuBar3.add(menu_rotateleft);

            //---- menu_rotate ----
            menu_rotate.setIcon(new ImageIcon(getClass().getResource("/icons/rotate.gif")));
            menu_rotate.setToolTipText("将所选对象右转90度");
            menu_rotate.addMouseListener(new MouseAdapter() {
                @Override
                public void mousePressed(MouseEvent e) {
                    menu_rotateMouseClicked(e);
                }
            });
            menuBar3.add(menu_rotate);

            //---- menu_pagerotateleft ----
            menu_pagerotateleft.setIcon(new ImageIcon(getClass().getResource("/icons/pagerotate_left.gif")));
            menu_pagerotateleft.setToolTipText("将整个页面左转90度");
            menu_pagerotateleft.addMouseListener(new MouseAdapter() {
                @Override
                public void mousePressed(MouseEvent e) {
                    menu_pagerotateleftMouseClicked(e);
                }
            });
            menuBar3.add(menu_pagerotateleft);

            //---- menu_pagerotate ----
            menu_pagerotate.setIcon(new ImageIcon(getClass().getResource("/icons/pagerotate.gif")));
            menu_pagerotate.setToolTipText("将整个页面右转90度");
            menu_pagerotate.addMouseListener(new MouseAdapter() {
                @Override
                public void mousePressed(MouseEvent e) {
                    menu_pagerotateMouseClicked(e);
                }
            });
            menuBar3.add(menu_pagerotate);

            //---- separator4 ----
            separator4.setIcon(new ImageIcon(getClass().getResource("/icons/separator.png")));
            menuBar3.add(separator4);

            //---- menu_alignleft ----
            menu_alignleft.setIcon(new ImageIcon(getClass().getResource("/icons/alignleft.gif")));
            menu_alignleft.setToolTipText("左对齐");
            menu_alignleft.addMouseListener(new MouseAdapter() {
                @Override
                public void mousePressed(MouseEvent e) {
                    menu_alignleftMouseClicked(e);
                }
            });
            menuBar3.add(menu_alignleft);

            //---- menu_alignhmid ----
            menu_alignhmid.setIcon(new ImageIcon(getClass().getResource("/icons/alignhmid.gif")));
            menu_alignhmid.setToolTipText("水平居中对齐");
            menu_alignhmid.addMouseListener(new MouseAdapter() {
                @Override
                public void mousePressed(MouseEvent e) {
                    menu_alignhmidMouseClicked(e);
                }
            });
            menuBar3.add(menu_alignhmid);

            //---- menu_alignright ----
            menu_alignright.setIcon(new ImageIcon(getClass().getResource("/icons/alignright.gif")));
            menu_alignright.setToolTipText("右对齐");
            menu_alignright.addMouseListener(new MouseAdapter() {
                @Override
                public void mousePressed(MouseEvent e) {
                    menu_alignrightMouseClicked(e);
                }
            });
            menuBar3.add(menu_alignright);

            //---- menu_aligntop ----
            menu_aligntop.setIcon(new ImageIcon(getClass().getResource("/icons/aligntop.gif")));
            menu_aligntop.setToolTipText("上对齐");
            menu_aligntop.addMouseListener(new MouseAdapter() {
                @Override
                public void mousePressed(MouseEvent e) {
                    menu_aligntopMouseClicked(e);
                }
            });
            menuBar3.add(menu_aligntop);

            //---- menu_alignvmid ----
            menu_alignvmid.setIcon(new ImageIcon(getClass().getResource("/icons/alignvmid.gif")));
            menu_alignvmid.setToolTipText("垂直居中对齐");
            menu_alignvmid.addMouseListener(new MouseAdapter() {
                @Override
                public void mousePressed(MouseEvent e) {
                    menu_alignvmidMouseClicked(e);
                }
            });
            menuBar3.add(menu_alignvmid);

            //---- menu_alignbottom ----
            menu_alignbottom.setIcon(new ImageIcon(getClass().getResource("/icons/alignbottom.gif")));
            menu_alignbottom.setToolTipText("下对齐");
            menu_alignbottom.addMouseListener(new MouseAdapter() {
                @Override
                public void mousePressed(MouseEvent e) {
                    menu_alignbottomMouseClicked(e);
                }
            });
            menuBar3.add(menu_alignbottom);

            //---- menu_alignh ----
            menu_alignh.setIcon(new ImageIcon(getClass().getResource("/icons/alignh.gif")));
            menu_alignh.setToolTipText("水平间距相同");
            menu_alignh.addMouseListener(new MouseAdapter() {
                @Override
                public void mousePressed(MouseEvent e) {
                    menu_alignhMouseClicked(e);
                }
            });
            menuBar3.add(menu_alignh);

            //---- menu_alignv ----
            menu_alignv.setIcon(new ImageIcon(getClass().getResource("/icons/alignv.gif")));
            menu_alignv.setToolTipText("垂直间距相同");
            menu_alignv.addMouseListener(new MouseAdapter() {
                @Override
                public void mousePressed(MouseEvent e) {
                    menu_alignvMouseClicked(e);
                }
            });
            menuBar3.add(menu_alignv);

            //---- menu_alignph ----
            menu_alignph.setIcon(new ImageIcon(getClass().getResource("/icons/alignph.gif")));
            menu_alignph.setToolTipText("在标签上水平居中");
            menu_alignph.addMouseListener(new MouseAdapter() {
                @Override
                public void mousePressed(MouseEvent e) {
                    menu_alignphMouseClicked(e);
                }
            });
            menuBar3.add(menu_alignph);

            //---- menu_alignpv ----
            menu_alignpv.setIcon(new ImageIcon(getClass().getResource("/icons/alignpv.gif")));
            menu_alignpv.setToolTipText("在标签上垂直居中");
            menu_alignpv.addMouseListener(new MouseAdapter() {
                @Override
                public void mousePressed(MouseEvent e) {
                    menu_alignpvMouseClicked(e);
                }
            });
            menuBar3.add(menu_alignpv);
        }

        //======== panel1 ========
        {
            // SystemColor.menu follows the desktop's menu colour, so the status bar matches the
            // platform theme.
            panel1.setBackground(SystemColor.menu);
            // Sets the status bar's preferred size. The content-pane layout uses only its
            // preferred height, 28 pixels, and never stretches it vertically.
            panel1.setPreferredSize(new Dimension(1283, 28));

            //---- statuslabel ----
            statuslabel.setForeground(Color.black);
            statuslabel.setVerticalAlignment(SwingConstants.TOP);
            statuslabel.setVerticalTextPosition(SwingConstants.TOP);

            GroupLayout panel1Layout = new GroupLayout(panel1);
            panel1.setLayout(panel1Layout);
            // The trailing gap, preferred at 1277 and able to grow, keeps the label at the left
            // edge after the standard container margin.
            panel1Layout.setHorizontalGroup(
                    panel1Layout.createParallelGroup()
                            .addGroup(panel1Layout.createSequentialGroup()
                                    .addContainerGap()
                                    .addComponent(statuslabel)
                                    .addContainerGap(1277, Short.MAX_VALUE))
            );
            // The label sits at the top of the panel, and the gap below it, preferred at 28 and
            // able to grow, takes any spare height.
            panel1Layout.setVerticalGroup(
                    panel1Layout.createParallelGroup()
                            .addGroup(panel1Layout.createSequentialGroup()
                                    .addComponent(statuslabel)
                                    .addGap(0, 28, Short.MAX_VALUE))
            );
        }

        // GroupLayout requires every component it positions to appear in both the horizontal and
        // the vertical group. A component left out of either one causes an exception when the
        // layout runs.
        GroupLayout contentPaneLayout = new GroupLayout(contentPane);
        contentPane.setLayout(contentPaneLayout);
        // All three rows can stretch to Short.MAX_VALUE, so each spans the full window width. The
        // preferred width of 1283 given to menuBar3, and to panel1 through its preferred size,
        // makes the packed width at least 1283 pixels.
        contentPaneLayout.setHorizontalGroup(
                contentPaneLayout.createParallelGroup()
                        .addComponent(menuBar2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(menuBar3, GroupLayout.DEFAULT_SIZE, 1283, Short.MAX_VALUE)
                        .addComponent(panel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // Preferred content height is 35 + 0 + 35 + 603 + 28 = 701 pixels: two toolbar rows fixed
        // at 35 pixels each with no gap between them, a stretchable gap, then the status panel at
        // its preferred height of 28.
        contentPaneLayout.setVerticalGroup(
                contentPaneLayout.createParallelGroup()
                        .addGroup(contentPaneLayout.createSequentialGroup()
                                .addComponent(menuBar2, GroupLayout.PREFERRED_SIZE, 35, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(menuBar3, GroupLayout.PREFERRED_SIZE, 35, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 603, Short.MAX_VALUE)
                                .addComponent(panel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );
        // pack has to come before centring, because setLocationRelativeTo places the window using
        // its current size.
        pack();
        // A JFrame has no owner, so this passes null, and a null reference centres the window on
        // the screen.
        setLocationRelativeTo(getOwner());
    }
}
