/*
 * Modal Swing dialog that edits one image object placed on a label: it loads the object's embedded
 * image bytes or a picture chosen from disk, shows a preview fitted into a label, and edits
 * position, printed size in millimetres, rotation and several flags. Sizes move between pixels and
 * millimetres through the printer's dpi: the shown width is pixels × scale × 25.4 / dpi, and OK
 * turns the typed millimetres back into horizontal and vertical scales. The window-opened handler
 * has to run before a file is picked, because it records the size of the preview label that both
 * preview paths divide by. OK writes every edited value into the shared object, re-encodes the
 * image as JPEG into its data, sets returncode to 1 and disposes; Cancel sets 0, and closing the
 * window leaves -1.
 */
import com.AlraRio.ZMLabel;
import com.AlraRio.ZMLabelobject;
import com.AlraRio.AlraRio;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.Locale;

import javax.imageio.ImageIO;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.EmptyBorder;

/**
 * The dialog edits the passed object in place rather than returning a copy, so callers read
 * returncode after the modal show returns to learn whether its fields were changed.
 */
public class ImagePropertyDialog extends JDialog {
    /**
     * Object being edited; thisWindowOpened and okButtonMouseClicked both dereference it without a
     * null check, so the constructor's currentObject must not be null.
     */
    private ZMLabelobject thisImageObject = null;
    /**
     * Source of printerdpi, the dots-per-inch factor in every pixel/millimetre conversion here.
     */
    private AlraRio thiszmprinter;

    /**
     * Its labelwidth and labelheight are treated as millimetres (multiplied by dpi/25.4) to bound
     * the size proposed for a freshly chosen picture.
     */
    private ZMLabel thiszmlabel;

    /**
     * Decoded image in pixels; stays null until the stored bytes decode or a file is read, and OK
     * refuses to proceed while it is null.
     */
    private BufferedImage thisimage = null;

    /**
     * Pixel size of thisimage, refreshed whenever it is loaded; OK divides by these to turn
     * millimetres back into scale.
     */
    private int imagewidth = 0;
    private int imageheight = 0;
    /**
     * Pixel size of the preview label, captured once when the window opens and layout has given it
     * a real size; before that both are 0.
     */
    private int labelwidth = 0;
    private int labelheight = 0;

    /**
     * Read by the caller after the modal dialog returns; the window's close box disposes without
     * touching it, so -1 stays.
     */
    public int returncode = -1;// -1:closed without a choice 0:Cancel 1:OK

    /**
     * Builds the widgets first, then stores the references; the fields are only read by event
     * handlers, which can run only after the dialog is shown.
     */
    public ImagePropertyDialog(Window owner,AlraRio currentzmprinter,ZMLabel currentzmlabel,ZMLabelobject currentObject)  {
        super(owner);
        initComponents();
        if(currentObject!=null) {
            thisImageObject = currentObject;
        }

        thiszmprinter=currentzmprinter;
        thiszmlabel=currentzmlabel;

    }

    /**
     * Fills the form from the object on first display. With embedded data it decodes the bytes,
     * fits the preview, converts the stored scales to millimetres and copies rotation and flags;
     * without data only the position is shown and the other fields keep their designer defaults.
     */
    private void thisWindowOpened(WindowEvent e) {
        // Read here rather than in the constructor because the label has its laid-out size only
        // after pack and display.
        labelwidth=imagelabel.getWidth();
        labelheight=imagelabel.getHeight();
        if(thisImageObject.imagedata!=null) {
            byte[] imageBytedata = thisImageObject.imagedata;
            if (imageBytedata != null) {
                try {
                    InputStream buffin = new ByteArrayInputStream(imageBytedata);
                    // ImageIO.read returns null for bytes no registered reader recognises; that
                    // case and a thrown exception both end at the null check below.
                    thisimage = ImageIO.read(buffin);
                } catch (Exception e1) {
                }
            }
            if(thisimage==null){
                // Returning here leaves every field, the position included, at its designer
                // default.
                return;
            }

            imagewidth = thisimage.getWidth();
            imageheight = thisimage.getHeight();

            Icon thisicon;
            // Preview fit: an image smaller than the label in both directions is shown at its own
            // size (both -1 keep the original dimensions); otherwise the side with the larger
            // image/label ratio is pinned to the label and -1 lets the other follow the aspect
            // ratio. Example: label 600×350, image 1200×300 gives 2.0 > 0.857, so the preview is
            // 600×150.
            if (imagewidth < labelwidth && imageheight < labelheight) {
                thisicon = new ImageIcon(thisimage.getScaledInstance(-1, -1,
                        java.awt.Image.SCALE_DEFAULT));
            } else if ((float)imagewidth /labelwidth > (float)imageheight /labelheight)
                thisicon = new ImageIcon(thisimage.getScaledInstance(labelwidth,
                        -1, java.awt.Image.SCALE_DEFAULT));
            else
                thisicon = new ImageIcon(thisimage.getScaledInstance(-1,
                        labelheight, java.awt.Image.SCALE_DEFAULT));
            imagelabel.setIcon(thisicon);

            // Locale.ROOT keeps '.' as the decimal separator, so Float.parseFloat in OK can read
            // the text back.
            Xposition_textField.setText(String.format(Locale.ROOT, "%.2f",thisImageObject.Xposition ));
            Yposition_textField.setText(String.format(Locale.ROOT, "%.2f",thisImageObject.Yposition ));
            float hscale=thisImageObject.hscale;
            float vscale=thisImageObject.vscale;
            // A non-positive per-axis scale falls back to the uniform scale field, so objects that
            // carry only scale still show a size.
            if(hscale<=0){
                hscale=thisImageObject.scale ;
            }
            if(vscale<=0){
                vscale=thisImageObject.scale;
            }
            // Pixels to millimetres: pixels × scale × 25.4 / dpi. Example: 400 px at scale 0.5 on
            // a 203 dpi printer gives 5080/203 = 25.02 mm.
            float currentimageWidth = imagewidth * hscale * 25.4F / ((float) thiszmprinter.printerdpi);
            imageWidth_textBox.setText(String.format(Locale.ROOT, "%.2f", currentimageWidth));
            float currentimageHeight = imageheight * vscale * 25.4F / ((float) thiszmprinter.printerdpi);
            imageHeight_textBox.setText(String.format(Locale.ROOT, "%.2f", currentimageHeight));
            // direction indexes the four combo items 0°, 90°, 180°, 270°; setSelectedIndex throws
            // for values outside -1..3.
            direction_comboBox.setSelectedIndex(thisImageObject.direction  );
            aspectRatio_checkBox.setSelected( thisImageObject.aspectRatio);
            imagefixedsize_checkBox.setSelected(thisImageObject.imagefixedsize );
            transparent_checkBox.setSelected(thisImageObject.transparent);
            disallowprint_checkBox.setSelected(thisImageObject.disallowprint);
            disallowdrag_checkBox.setSelected(thisImageObject.disallowdrag);
        }
        else{
            // Without embedded data only the position is filled in; size fields stay at 0.00 and
            // the checkboxes keep their designer states.
            Xposition_textField.setText(String.format(Locale.ROOT, "%.2f",thisImageObject.Xposition ));
            Yposition_textField.setText(String.format(Locale.ROOT, "%.2f",thisImageObject.Yposition ));
        }
    }

    /**
     * Leaves the object untouched; returncode 0 tells the caller the user cancelled, as distinct
     * from -1 for closing the window.
     */
    private void cancelButtonMouseClicked(MouseEvent e) {
        returncode=0;
        dispose();
    }

    /**
     * Validates before writing: an image must exist and all four numbers must parse before any
     * field of the object changes, so a rejected OK leaves the object as it was and the dialog
     * open.
     */
    private void okButtonMouseClicked(MouseEvent e) {
        if(thisimage==null){
            // Reached when neither the stored bytes nor a chosen file produced an image.
            JOptionPane.showMessageDialog(this,"请先选择图片。", "Error",JOptionPane.ERROR_MESSAGE);
            return;
        }

        // These starting values are never stored. Either all four parses succeed and overwrite
        // them, or the method returns before touching the object.
        float sethScale=0.5F ;
        float setvScale=0.5F ;
        float setXposition=0F, setYposition=0F;
        try {
            // Millimetres back to scale, the inverse of the display conversion: scale = mm × dpi /
            // (pixels × 25.4). Example: 25.02 mm, 203 dpi, 400 px gives 5079.06/10160 ≈ 0.50.
            // Width and height are converted independently, so the aspect-ratio checkbox is only
            // stored, not applied here.
            sethScale = (Float.parseFloat(imageWidth_textBox.getText())) * (float) thiszmprinter.printerdpi / (imagewidth * 25.4F);
            setvScale = (Float.parseFloat(imageHeight_textBox.getText())) * (float) thiszmprinter.printerdpi / (imageheight * 25.4F);
            setXposition = Float.parseFloat(Xposition_textField.getText());
            setYposition = Float.parseFloat(Yposition_textField.getText());
        }catch (Exception ex){
            // A parse failure, such as an empty field or a comma decimal, shows the exception text
            // and keeps the dialog open with the object unchanged.
            JOptionPane.showMessageDialog(this, ex.getMessage(), "Error",JOptionPane.INFORMATION_MESSAGE);
            return;
        }

        thisImageObject.transparent=transparent_checkBox.isSelected();
        thisImageObject.disallowprint=disallowprint_checkBox.isSelected();
        thisImageObject.disallowdrag=disallowdrag_checkBox.isSelected();
        thisImageObject.direction=direction_comboBox.getSelectedIndex();
        thisImageObject.Xposition= setXposition;
        thisImageObject.Yposition= setYposition;
        // scale mirrors the horizontal scale, matching the fallback in thisWindowOpened that reads
        // scale when hscale or vscale is not positive.
        thisImageObject.scale=sethScale;
        thisImageObject.hscale =sethScale;
        thisImageObject.vscale =setvScale;
        thisImageObject.aspectRatio=aspectRatio_checkBox.isSelected();
        thisImageObject.imagefixedsize=imagefixedsize_checkBox.isSelected();
        // The typed millimetre sizes are stored as well; these texts already parsed successfully
        // in the try block above.
        thisImageObject.imagefixedwidth= Float.parseFloat(imageWidth_textBox.getText());
        thisImageObject.imagefixedheight= Float.parseFloat(imageHeight_textBox.getText());

        // Re-encodes the current image as JPEG in memory, whether it came from the stored bytes or
        // a newly chosen file; the result replaces imagedata below.
        ByteArrayOutputStream  out = new ByteArrayOutputStream();
        try {
            ImageIO.write(thisimage,"jpg", out);
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage(), "Error",JOptionPane.INFORMATION_MESSAGE);
        }
        byte byData[] = out.toByteArray();

        // The path becomes a fixed marker because the picture itself now travels in imagedata.
        thisImageObject.imagefilepath="Embedded picture";
        thisImageObject.imagedata=byData;

        // Set before dispose so the caller, released when the modal dialog closes, sees 1.
        returncode=1;
        dispose();
    }

    /**
     * Lets the user pick a file, loads it, flattens PNG alpha, refreshes the preview and proposes
     * a printed size that fits inside 80% of the label. Position fields, flags and the object
     * itself stay untouched until OK.
     */
    private void selectfile_buttonMouseClicked(MouseEvent e) {
        JFileChooser fd = new JFileChooser();
        // Starts in the folder remembered in Common.currentWorkPath.
        fd = new JFileChooser(Common.currentWorkPath);
        fd.setAcceptAllFileFilterUsed(false);
        myFileFilter filter = new myFileFilter("jpg");// only jpg files can be selected
        fd.addChoosableFileFilter(filter);
        // A null parent centres the chooser on screen instead of over this dialog; the call blocks
        // until the user chooses or cancels.
        int returnVal = fd.showOpenDialog(null);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            File f = fd.getSelectedFile();
            if (f != null) {
                String filepath =f.getPath();
                // Remembers the folder for the next chooser; a path with no separator, or one only
                // at index 0, leaves the saved folder unchanged.
                if (filepath.lastIndexOf(File.separator)>0){
                    Common.currentWorkPath = filepath.substring(0,
                            filepath.lastIndexOf(File.separator));
                }

                filename_textBox.setText(filepath);

                try {
                    File file = new File(filepath);
                    // ImageIO.read returns null for a file no reader understands; the preview and
                    // size fields then stay as they were, while filename_textBox already shows the
                    // new path.
                    thisimage = ImageIO.read(file);
                    if(thisimage!=null) {
                        // copy PNG pixels into an RGB image without alpha
                        if(filepath.endsWith(".png")){
                            // The new image has the same size as the original but an RGB type, so
                            // the image that OK later writes as JPEG carries no alpha channel.
                            BufferedImage newimage=new BufferedImage(thisimage.getWidth(),thisimage.getHeight(),BufferedImage.TYPE_INT_RGB);

                            Graphics2D g2d=(Graphics2D)newimage.getGraphics();

                            // getRGB returns a packed ARGB int; setRGB into a TYPE_INT_RGB image
                            // drops the alpha byte and keeps the colour channels as stored, even
                            // for fully transparent pixels.
                            for (int y = thisimage.getMinY(); y < thisimage.getHeight() ; y++) {
                                for (int x = thisimage.getMinX(); x < thisimage.getWidth(); x++) {
                                    newimage.setRGB(x,y,thisimage.getRGB(x,y)) ;
                                }
                            }
                            g2d.dispose();
                            thisimage=newimage;
                        }

                        // Size fields are refreshed from the possibly converted image, whose
                        // dimensions equal the original's.
                        imagewidth = thisimage.getWidth();
                        imageheight = thisimage.getHeight();

                        Icon thisicon;
                        // Same preview fit as in thisWindowOpened, using the label size captured
                        // when the window opened.
                        if (imagewidth < labelwidth && imageheight < labelheight) {
                            thisicon = new ImageIcon(thisimage.getScaledInstance(-1, -1,
                                    java.awt.Image.SCALE_DEFAULT));
                        } else if ((float)imagewidth /labelwidth > (float)imageheight /labelheight)
                            thisicon = new ImageIcon(thisimage.getScaledInstance(labelwidth,
                                    -1, java.awt.Image.SCALE_DEFAULT));
                        else
                            thisicon = new ImageIcon(thisimage.getScaledInstance(-1,
                                    labelheight, java.awt.Image.SCALE_DEFAULT));
                        imagelabel.setIcon(thisicon);

                        // fit the image into 80% of the label size (in printer dots)
                        float hscale=0;
                        float vscale=0;
                        // Target box in printer dots: label millimetres × 0.8 × dpi/25.4,
                        // truncated by the int cast. Example: a 50 × 30 mm label at 203 dpi gives
                        // 40 × 7.992 = 319 and 24 × 7.992 = 191 dots.
                        int boxwidth=(int)(thiszmlabel.labelwidth *0.8f*(thiszmprinter.printerdpi /25.4f));
                        int boxheight=(int)(thiszmlabel.labelheight *0.8f*(thiszmprinter.printerdpi /25.4f));
                        // The axis that overflows the box by the larger ratio sets one uniform
                        // scale, rounded to two decimals through the formatted string. Example:
                        // 800×400 px in a 319×191 box gives 2.094 < 2.508, so scale = 319/800 =
                        // 0.39875, kept as 0.40; an image no larger than the box keeps scale 1.
                        if(imagewidth>boxwidth && (float)imageheight /boxheight <(float)imagewidth /boxwidth){
                            hscale= Float.parseFloat(String.format(Locale.ROOT, "%.2f",(float)boxwidth /imagewidth));
                            vscale=hscale;
                        }
                        else if(imageheight>boxheight && (float)imageheight /boxheight >(float)imagewidth /boxwidth){
                            hscale= Float.parseFloat(String.format(Locale.ROOT, "%.2f",(float)boxheight /imageheight));
                            vscale=hscale;
                        }
                        else{
                            hscale=1F;
                            vscale=1F;
                        }

                        // Shows the proposed size in millimetres; with the example above that is
                        // 800 × 0.40 × 25.4 / 203 = 40.04 mm wide and 20.02 mm high. OK converts
                        // these texts back into scales.
                        float currentimageWidth = imagewidth * hscale * 25.4F / ((float) thiszmprinter.printerdpi);
                        imageWidth_textBox.setText(String.format(Locale.ROOT, "%.2f", currentimageWidth));
                        float currentimageHeight = imageheight * vscale * 25.4F / ((float) thiszmprinter.printerdpi);
                        imageHeight_textBox.setText(String.format(Locale.ROOT, "%.2f", currentimageHeight));
                    }
                } catch (Exception ex) {
                    // Any read or conversion error is shown here, and the dialog stays open with
                    // whatever fields had already been updated.
                    JOptionPane.showMessageDialog(this,ex.getMessage(), "Error",JOptionPane.INFORMATION_MESSAGE);
                }
            }
        }
    }

    /**
     * Form-designer construction of the two tabs and the button bar; the listener hookups and
     * window settings are the parts the handlers above depend on.
     */
    private void initComponents() {
        // JFormDesigner - Component initialization - DO NOT MODIFY  //GEN-BEGIN:initComponents
        dialogPane = new JPanel();
        contentPanel = new JPanel();
        tabbedPane1 = new JTabbedPane();
        panel1 = new JPanel();
        label1 = new JLabel();
        filename_textBox = new JTextField();
        selectfile_button = new JButton();
        imagelabel = new JLabel();
        panel2 = new JPanel();
        label20 = new JLabel();
        Xposition_textField = new JTextField();
        label21 = new JLabel();
        label22 = new JLabel();
        Yposition_textField = new JTextField();
        label23 = new JLabel();
        transparent_checkBox = new JCheckBox();
        disallowprint_checkBox = new JCheckBox();
        disallowdrag_checkBox = new JCheckBox();
        label24 = new JLabel();
        imageWidth_textBox = new JTextField();
        label25 = new JLabel();
        label26 = new JLabel();
        imageHeight_textBox = new JTextField();
        label27 = new JLabel();
        aspectRatio_checkBox = new JCheckBox();
        imagefixedsize_checkBox = new JCheckBox();
        label28 = new JLabel();
        direction_comboBox = new JComboBox<>();
        buttonBar = new JPanel();
        okButton = new JButton();
        cancelButton = new JButton();

        //======== this ========
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Image Property");
        // Modal, so the caller's show call blocks until dispose; with dispose-on-close the
        // title-bar close ends the dialog without setting returncode, leaving -1.
        setModal(true);
        // windowOpened fires once, on first display after layout, which is what lets
        // thisWindowOpened read the preview label's real size.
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

                //======== tabbedPane1 ========
                {

                    //======== panel1 ========
                    {

                        //---- label1 ----
                        label1.setText("\u6587\u4ef6\u540d\uff1a");

                        //---- selectfile_button ----
                        selectfile_button.setText("\u9009\u62e9\u56fe\u7247");
                        // Clicks on the picture-choosing button route to
                        // selectfile_buttonMouseClicked.
                        selectfile_button.addMouseListener(new MouseAdapter() {
                            @Override
                            public void mouseClicked(MouseEvent e) {
                                selectfile_buttonMouseClicked(e);
                            }
                        });

                        //---- imagelabel ----
                        imagelabel.setHorizontalAlignment(SwingConstants.CENTER);

                        GroupLayout panel1Layout = new GroupLayout(panel1);
                        panel1.setLayout(panel1Layout);
                        // The preview label prefers 615 × 349 and stretches with the tab; whatever
                        // size it has when the window opens becomes labelwidth and labelheight.
                        panel1Layout.setHorizontalGroup(
                            panel1Layout.createParallelGroup()
                                .addGroup(panel1Layout.createSequentialGroup()
                                    .addContainerGap()
                                    .addGroup(panel1Layout.createParallelGroup()
                                        .addComponent(imagelabel, GroupLayout.DEFAULT_SIZE, 615, Short.MAX_VALUE)
                                        .addGroup(panel1Layout.createSequentialGroup()
                                            .addComponent(label1)
                                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                            .addComponent(filename_textBox, GroupLayout.PREFERRED_SIZE, 445, GroupLayout.PREFERRED_SIZE)
                                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                            .addComponent(selectfile_button, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                            .addGap(0, 10, Short.MAX_VALUE)))
                                    .addContainerGap())
                        );
                        panel1Layout.setVerticalGroup(
                            panel1Layout.createParallelGroup()
                                .addGroup(panel1Layout.createSequentialGroup()
                                    .addGap(16, 16, 16)
                                    .addGroup(panel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(label1)
                                        .addComponent(filename_textBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(selectfile_button))
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(imagelabel, GroupLayout.DEFAULT_SIZE, 349, Short.MAX_VALUE)
                                    .addContainerGap())
                        );
                    }
                    tabbedPane1.addTab("\u56fe\u7247\u5c5e\u6027", panel1);

                    //======== panel2 ========
                    {

                        //---- label20 ----
                        label20.setText("\u6c34\u5e73\u4f4d\u7f6e(X)\uff1a");

                        //---- Xposition_textField ----
                        Xposition_textField.setText("0.00");

                        //---- label21 ----
                        label21.setText("mm");

                        //---- label22 ----
                        label22.setText("\u5782\u76f4\u4f4d\u7f6e(Y)\uff1a");

                        //---- Yposition_textField ----
                        Yposition_textField.setText("0.00");

                        //---- label23 ----
                        label23.setText("mm");

                        //---- transparent_checkBox ----
                        transparent_checkBox.setText("\u80cc\u666f\u900f\u660e");
                        // Starts ticked, and stays so for an object without embedded data, because
                        // thisWindowOpened copies flags only when the object has image data.
                        transparent_checkBox.setSelected(true);

                        //---- disallowprint_checkBox ----
                        disallowprint_checkBox.setText("\u4e0d\u6253\u5370\u8f93\u51fa");

                        //---- disallowdrag_checkBox ----
                        disallowdrag_checkBox.setText("\u4e0d\u5141\u8bb8\u9f20\u6807\u62d6\u52a8");
                        disallowdrag_checkBox.setActionCommand("\u4e0d\u5141\u8bb8\u9f20\u6807\u62d6\u52a8");

                        //---- label24 ----
                        label24.setText("\u5bbd\u5ea6(W)\uff1a");

                        //---- imageWidth_textBox ----
                        imageWidth_textBox.setText("0.00");

                        //---- label25 ----
                        label25.setText("mm");

                        //---- label26 ----
                        label26.setText("\u9ad8\u5ea6(H)\uff1a");

                        //---- imageHeight_textBox ----
                        imageHeight_textBox.setText("0.00");

                        //---- label27 ----
                        label27.setText("mm");

                        //---- aspectRatio_checkBox ----
                        aspectRatio_checkBox.setText("\u4fdd\u6301\u957f\u5bbd\u6bd4");
                        // Also starts ticked, under the same rule as the transparent checkbox.
                        aspectRatio_checkBox.setSelected(true);

                        //---- imagefixedsize_checkBox ----
                        imagefixedsize_checkBox.setText("\u56fa\u5b9a\u5c3a\u5bf8");

                        //---- label28 ----
                        label28.setText("\u56fe\u7247\u65cb\u8f6c\uff1a");

                        //---- direction_comboBox ----
                        direction_comboBox.setModel(new DefaultComboBoxModel<>(new String[] {
                            "0\u00b0",
                            "90\u00b0",
                            "180\u00b0",
                            "270\u00b0"
                        }));

                        GroupLayout panel2Layout = new GroupLayout(panel2);
                        panel2.setLayout(panel2Layout);
                        panel2Layout.setHorizontalGroup(
                            panel2Layout.createParallelGroup()
                                .addGroup(panel2Layout.createSequentialGroup()
                                    .addGap(24, 24, 24)
                                    .addGroup(panel2Layout.createParallelGroup()
                                        .addComponent(transparent_checkBox)
                                        .addComponent(disallowprint_checkBox)
                                        .addComponent(disallowdrag_checkBox)
                                        .addComponent(imagefixedsize_checkBox)
                                        .addComponent(aspectRatio_checkBox)
                                        .addGroup(panel2Layout.createSequentialGroup()
                                            .addGroup(panel2Layout.createParallelGroup()
                                                .addComponent(label20)
                                                .addComponent(label24)
                                                .addComponent(label28))
                                            .addGap(18, 18, 18)
                                            .addGroup(panel2Layout.createParallelGroup()
                                                .addGroup(panel2Layout.createSequentialGroup()
                                                    .addGroup(panel2Layout.createParallelGroup()
                                                        .addGroup(panel2Layout.createSequentialGroup()
                                                            .addComponent(Xposition_textField, GroupLayout.PREFERRED_SIZE, 108, GroupLayout.PREFERRED_SIZE)
                                                            .addGap(6, 6, 6)
                                                            .addComponent(label21))
                                                        .addGroup(panel2Layout.createSequentialGroup()
                                                            .addComponent(imageWidth_textBox, GroupLayout.PREFERRED_SIZE, 108, GroupLayout.PREFERRED_SIZE)
                                                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                            .addComponent(label25)))
                                                    .addGap(51, 51, 51)
                                                    .addGroup(panel2Layout.createParallelGroup()
                                                        .addComponent(label26)
                                                        .addComponent(label22))
                                                    .addGap(18, 18, 18)
                                                    .addGroup(panel2Layout.createParallelGroup()
                                                        .addGroup(panel2Layout.createSequentialGroup()
                                                            .addComponent(imageHeight_textBox, GroupLayout.PREFERRED_SIZE, 108, GroupLayout.PREFERRED_SIZE)
                                                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                            .addComponent(label27))
                                                        .addGroup(panel2Layout.createSequentialGroup()
                                                            .addComponent(Yposition_textField, GroupLayout.PREFERRED_SIZE, 108, GroupLayout.PREFERRED_SIZE)
                                                            .addGap(6, 6, 6)
                                                            .addComponent(label23))))
                                                .addComponent(direction_comboBox, GroupLayout.PREFERRED_SIZE, 108, GroupLayout.PREFERRED_SIZE))))
                                    .addContainerGap(93, Short.MAX_VALUE))
                        );
                        panel2Layout.setVerticalGroup(
                            panel2Layout.createParallelGroup()
                                .addGroup(panel2Layout.createSequentialGroup()
                                    .addGap(18, 18, 18)
                                    .addGroup(panel2Layout.createParallelGroup()
                                        .addComponent(Xposition_textField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(Yposition_textField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addGroup(panel2Layout.createSequentialGroup()
                                            .addGap(6, 6, 6)
                                            .addGroup(panel2Layout.createParallelGroup()
                                                .addComponent(label20)
                                                .addComponent(label21)
                                                .addComponent(label22)
                                                .addComponent(label23))))
                                    .addGap(6, 6, 6)
                                    .addGroup(panel2Layout.createParallelGroup()
                                        .addGroup(panel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                            .addComponent(imageWidth_textBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(label24)
                                            .addComponent(label25))
                                        .addGroup(panel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                            .addComponent(imageHeight_textBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(label26)
                                            .addComponent(label27)))
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                    .addGroup(panel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(label28)
                                        .addComponent(direction_comboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                    .addGap(15, 15, 15)
                                    .addComponent(aspectRatio_checkBox)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(imagefixedsize_checkBox)
                                    .addGap(27, 27, 27)
                                    .addComponent(transparent_checkBox)
                                    .addGap(12, 12, 12)
                                    .addComponent(disallowprint_checkBox)
                                    .addGap(12, 12, 12)
                                    .addComponent(disallowdrag_checkBox)
                                    .addContainerGap(100, Short.MAX_VALUE))
                        );
                    }
                    tabbedPane1.addTab("\u5176\u4ed6", panel2);
                }

                GroupLayout contentPanelLayout = new GroupLayout(contentPanel);
                contentPanel.setLayout(contentPanelLayout);
                contentPanelLayout.setHorizontalGroup(
                    contentPanelLayout.createParallelGroup()
                        .addGroup(contentPanelLayout.createSequentialGroup()
                            .addContainerGap()
                            .addComponent(tabbedPane1)
                            .addContainerGap())
                );
                contentPanelLayout.setVerticalGroup(
                    contentPanelLayout.createParallelGroup()
                        .addGroup(contentPanelLayout.createSequentialGroup()
                            .addContainerGap()
                            .addComponent(tabbedPane1)
                            .addContainerGap())
                );
            }
            dialogPane.add(contentPanel, BorderLayout.CENTER);

            //======== buttonBar ========
            {
                buttonBar.setBorder(new EmptyBorder(12, 0, 0, 0));
                // Column 0 has weight 1 and no minimum width, so it absorbs spare space and OK and
                // Cancel (85 and 80 px minimum columns) sit at the right edge.
                buttonBar.setLayout(new GridBagLayout());
                ((GridBagLayout)buttonBar.getLayout()).columnWidths = new int[] {0, 85, 80};
                ((GridBagLayout)buttonBar.getLayout()).columnWeights = new double[] {1.0, 0.0, 0.0};

                //---- okButton ----
                okButton.setText("OK");
                // OK and Cancel react to mouse clicks through these adapters.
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
        // pack sizes the dialog to the layout's preferred sizes before it is centred over the
        // owner; the preview label's size read at open comes from this layout.
        pack();
        setLocationRelativeTo(getOwner());
    }

    // JFormDesigner - Variables declaration - DO NOT MODIFY  //GEN-BEGIN:variables
    private JPanel dialogPane;
    private JPanel contentPanel;
    private JTabbedPane tabbedPane1;
    private JPanel panel1;
    private JLabel label1;
    /**
     * Shows the chosen path; it is never read back, so editing it by hand has no effect.
     */
    private JTextField filename_textBox;
    private JButton selectfile_button;
    /**
     * Preview target; its icon is replaced on open and after each successful file choice.
     */
    private JLabel imagelabel;
    private JPanel panel2;
    private JLabel label20;
    private JTextField Xposition_textField;
    private JLabel label21;
    private JLabel label22;
    private JTextField Yposition_textField;
    private JLabel label23;
    private JCheckBox transparent_checkBox;
    private JCheckBox disallowprint_checkBox;
    private JCheckBox disallowdrag_checkBox;
    private JLabel label24;
    /**
     * Holds millimetres; OK parses it with Float.parseFloat, so '.' is the only accepted decimal
     * separator.
     */
    private JTextField imageWidth_textBox;
    private JLabel label25;
    private JLabel label26;
    private JTextField imageHeight_textBox;
    private JLabel label27;
    private JCheckBox aspectRatio_checkBox;
    private JCheckBox imagefixedsize_checkBox;
    private JLabel label28;
    /**
     * Its selected index is stored directly as the object's direction.
     */
    private JComboBox<String> direction_comboBox;
    private JPanel buttonBar;
    private JButton okButton;
    private JButton cancelButton;
    // JFormDesigner - End of variables declaration  //GEN-END:variables
}
