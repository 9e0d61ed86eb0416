import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.SystemColor;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

/*
 * 这是软件的主窗体
 */
public class labelsoftmainForm extends JFrame {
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
     * listener rather than an action, so it reacts to mouse clicks only.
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
        // mouseClicked fires only when the press and release both happen on the entry without the
        // pointer moving in between. A slight drag during the click produces no action.
        menu_new.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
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
            public void mouseClicked(MouseEvent e) {
                openfileMouseClicked(e);
            }
        });
        menuBar2.add(menu_open);

        //---- menu_save ----
        menu_save.setIcon(new ImageIcon(getClass().getResource("/icons/save.gif")));
        menu_save.setToolTipText("保存");
        menu_save.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                menu_saveMouseClicked(e);
            }
        });
        menuBar2.add(menu_save);

        //---- menu_labelsetup ----
        menu_labelsetup.setIcon(new ImageIcon(getClass().getResource("/icons/label.png")));
        menu_labelsetup.setToolTipText("标签格式设置");
        menu_labelsetup.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                menu_labelsetupMouseClicked(e);
            }
        });
        menuBar2.add(menu_labelsetup);

        //---- menu_print ----
        menu_print.setIcon(new ImageIcon(getClass().getResource("/icons/print.gif")));
        menu_print.setToolTipText("打印");
        menu_print.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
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
            public void mouseClicked(MouseEvent e) {
                menu_cutMouseClicked(e);
            }
        });
        menuBar2.add(menu_cut);

        //---- menu_copy ----
        menu_copy.setIcon(new ImageIcon(getClass().getResource("/icons/copy.gif")));
        menu_copy.setToolTipText("复制");
        menu_copy.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                menu_copyMouseClicked(e);
            }
        });
        menuBar2.add(menu_copy);

        //---- menu_paste ----
        menu_paste.setIcon(new ImageIcon(getClass().getResource("/icons/paste.gif")));
        menu_paste.setToolTipText("粘贴");
        menu_paste.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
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
            public void mouseClicked(MouseEvent e) {
                menu_undoMouseClicked(e);
            }
        });
        menuBar2.add(menu_undo);

        //---- menu_redo ----
        menu_redo.setIcon(new ImageIcon(getClass().getResource("/icons/redo.gif")));
        menu_redo.setToolTipText("重做");
        menu_redo.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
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
            public void mouseClicked(MouseEvent e) {
                menu_addoneDMouseClicked(e);
            }
        });
        menuBar2.add(menu_addoneD);

        //---- menu_addtwoD ----
        menu_addtwoD.setIcon(new ImageIcon(getClass().getResource("/icons/Barcodeico_2D.png")));
        menu_addtwoD.setToolTipText("新建二维条码");
        menu_addtwoD.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                menu_addtwoDMouseClicked(e);
            }
        });
        menuBar2.add(menu_addtwoD);

        //---- menu_addtext ----
        menu_addtext.setIcon(new ImageIcon(getClass().getResource("/icons/text.png")));
        menu_addtext.setToolTipText("新建文字");
        menu_addtext.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                menu_addtextMouseClicked(e);
            }
        });
        menuBar2.add(menu_addtext);

        //---- menu_addline ----
        menu_addline.setIcon(new ImageIcon(getClass().getResource("/icons/line.gif")));
        menu_addline.setToolTipText("新建直线");
        menu_addline.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                menu_addlineMouseClicked(e);
            }
        });
        menuBar2.add(menu_addline);

        //---- menu_addline2 ----
        menu_addline2.setIcon(new ImageIcon(getClass().getResource("/icons/line2.gif")));
        menu_addline2.setToolTipText("新建斜线");
        menu_addline2.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                menu_addline2MouseClicked(e);
            }
        });
        menuBar2.add(menu_addline2);

        //---- menu_addrect ----
        menu_addrect.setIcon(new ImageIcon(getClass().getResource("/icons/rectangle.gif")));
        menu_addrect.setToolTipText("新建矩形");
        menu_addrect.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                menu_addrectMouseClicked(e);
            }
        });
        menuBar2.add(menu_addrect);

        //---- menu_addtable ----
        menu_addtable.setIcon(new ImageIcon(getClass().getResource("/icons/form.gif")));
        menu_addtable.setToolTipText("新建表格");
        menu_addtable.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                menu_addtableMouseClicked(e);
            }
        });
        menuBar2.add(menu_addtable);

        //---- menu_addimage ----
        menu_addimage.setIcon(new ImageIcon(getClass().getResource("/icons/image.gif")));
        menu_addimage.setToolTipText("添加图片");
        menu_addimage.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                menu_addimageMouseClicked(e);
            }
        });
        menuBar2.add(menu_addimage);

        //---- menu_addrfid ----
        menu_addrfid.setIcon(new ImageIcon(getClass().getResource("/icons/rfid.png")));
        menu_addrfid.setToolTipText("添加RFID读写");
        menu_addrfid.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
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
            public void mouseClicked(MouseEvent e) {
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
            public void mouseClicked(MouseEvent e) {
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
            public void mouseClicked(MouseEvent e) {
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
            public void mouseClicked(MouseEvent e) {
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
            public void mouseClicked(MouseEvent e) {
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
            public void mouseClicked(MouseEvent e) {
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
            public void mouseClicked(MouseEvent e) {
                menu_enlargeMouseClicked(e);
            }
        });
        menuBar2.add(menu_enlarge);

        //---- menu_shrink ----
        menu_shrink.setIcon(new ImageIcon(getClass().getResource("/icons/shrink.gif")));
        menu_shrink.setToolTipText("缩小标签");
        menu_shrink.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                menu_shrinkMouseClicked(e);
            }
        });
        menuBar2.add(menu_shrink);

        //---- menu_selfadapt ----
        menu_selfadapt.setIcon(new ImageIcon(getClass().getResource("/icons/selfadapting.gif")));
        menu_selfadapt.setToolTipText("使标签自动适应窗口");
        menu_selfadapt.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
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
                public void mouseClicked(MouseEvent e) {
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
                public void mouseClicked(MouseEvent e) {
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
                public void mouseClicked(MouseEvent e) {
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
                public void mouseClicked(MouseEvent e) {
                    menu_rotateleftMouseClicked(e);
                }
            });
            menuBar3.add(menu_rotateleft);

            //---- menu_rotate ----
            menu_rotate.setIcon(new ImageIcon(getClass().getResource("/icons/rotate.gif")));
            menu_rotate.setToolTipText("将所选对象右转90度");
            menu_rotate.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent e) {
                    menu_rotateMouseClicked(e);
                }
            });
            menuBar3.add(menu_rotate);

            //---- menu_pagerotateleft ----
            menu_pagerotateleft.setIcon(new ImageIcon(getClass().getResource("/icons/pagerotate_left.gif")));
            menu_pagerotateleft.setToolTipText("将整个页面左转90度");
            menu_pagerotateleft.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent e) {
                    menu_pagerotateleftMouseClicked(e);
                }
            });
            menuBar3.add(menu_pagerotateleft);

            //---- menu_pagerotate ----
            menu_pagerotate.setIcon(new ImageIcon(getClass().getResource("/icons/pagerotate.gif")));
            menu_pagerotate.setToolTipText("将整个页面右转90度");
            menu_pagerotate.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent e) {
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
                public void mouseClicked(MouseEvent e) {
                    menu_alignleftMouseClicked(e);
                }
            });
            menuBar3.add(menu_alignleft);

            //---- menu_alignhmid ----
            menu_alignhmid.setIcon(new ImageIcon(getClass().getResource("/icons/alignhmid.gif")));
            menu_alignhmid.setToolTipText("水平居中对齐");
            menu_alignhmid.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent e) {
                    menu_alignhmidMouseClicked(e);
                }
            });
            menuBar3.add(menu_alignhmid);

            //---- menu_alignright ----
            menu_alignright.setIcon(new ImageIcon(getClass().getResource("/icons/alignright.gif")));
            menu_alignright.setToolTipText("右对齐");
            menu_alignright.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent e) {
                    menu_alignrightMouseClicked(e);
                }
            });
            menuBar3.add(menu_alignright);

            //---- menu_aligntop ----
            menu_aligntop.setIcon(new ImageIcon(getClass().getResource("/icons/aligntop.gif")));
            menu_aligntop.setToolTipText("上对齐");
            menu_aligntop.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent e) {
                    menu_aligntopMouseClicked(e);
                }
            });
            menuBar3.add(menu_aligntop);

            //---- menu_alignvmid ----
            menu_alignvmid.setIcon(new ImageIcon(getClass().getResource("/icons/alignvmid.gif")));
            menu_alignvmid.setToolTipText("垂直居中对齐");
            menu_alignvmid.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent e) {
                    menu_alignvmidMouseClicked(e);
                }
            });
            menuBar3.add(menu_alignvmid);

            //---- menu_alignbottom ----
            menu_alignbottom.setIcon(new ImageIcon(getClass().getResource("/icons/alignbottom.gif")));
            menu_alignbottom.setToolTipText("下对齐");
            menu_alignbottom.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent e) {
                    menu_alignbottomMouseClicked(e);
                }
            });
            menuBar3.add(menu_alignbottom);

            //---- menu_alignh ----
            menu_alignh.setIcon(new ImageIcon(getClass().getResource("/icons/alignh.gif")));
            menu_alignh.setToolTipText("水平间距相同");
            menu_alignh.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent e) {
                    menu_alignhMouseClicked(e);
                }
            });
            menuBar3.add(menu_alignh);

            //---- menu_alignv ----
            menu_alignv.setIcon(new ImageIcon(getClass().getResource("/icons/alignv.gif")));
            menu_alignv.setToolTipText("垂直间距相同");
            menu_alignv.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent e) {
                    menu_alignvMouseClicked(e);
                }
            });
            menuBar3.add(menu_alignv);

            //---- menu_alignph ----
            menu_alignph.setIcon(new ImageIcon(getClass().getResource("/icons/alignph.gif")));
            menu_alignph.setToolTipText("在标签上水平居中");
            menu_alignph.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent e) {
                    menu_alignphMouseClicked(e);
                }
            });
            menuBar3.add(menu_alignph);

            //---- menu_alignpv ----
            menu_alignpv.setIcon(new ImageIcon(getClass().getResource("/icons/alignpv.gif")));
            menu_alignpv.setToolTipText("在标签上垂直居中");
            menu_alignpv.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent e) {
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
