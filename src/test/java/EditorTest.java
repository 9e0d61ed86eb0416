/*
 * End-to-end Swing tests of the label editor frame: saving and reopening, property dialogs, child
 * data strings and share names, undo and redo, dragging handles, number parsing under a comma
 * locale, label setup, exit prompts and failed opens. Frames come from Gui.startNew, or from
 * Gui.start with an "OpenFile:" argument, and their private state is read by field name. describe
 * flattens the fields that a round trip must keep. Mouse and key events are dispatched on the
 * event thread with invokeAndWait, and dialog handlers are registered with whenShown before the
 * call that shows them.
 */
import static org.junit.jupiter.api.Assertions.*;

import com.AlraRio.ZMLabel;
import com.AlraRio.ZMLabelobject;
import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class EditorTest {
    /**
     * The frame's live object list; changes made through it change the label directly.
     */
    static List<ZMLabelobject> objects(labelsoftmainForm form) {
        return Gui.get(form, "thiszmlabelobjectlist");
    }

    static String describe(ZMLabelobject o) {
        // Keeps only the part of objectName before the first "-", then position, line ends,
        // barcode kind, font size, line class, corner radius and the first variable's data.
        // Objects whose strings are equal count as the same in these tests.
        return o.objectName.split("-")[0] + " " + o.Xposition + "," + o.Yposition + " " + o.startXposition + "," + o.startYposition
                + "-" + o.endXposition + "," + o.endYposition + " " + o.barcodekind + " " + o.fontsize + " " + o.lineclass + " " + o.cornerRadius
                + (o.Variables.isEmpty() ? "" : " " + o.Variables.get(0).data);
    }

    static void mouse(JComponent panel, int id, Point p) throws Exception {
        // A move carries no button; press, drag and release carry button 1 held. One helper
        // therefore serves every step of a drag.
        SwingUtilities.invokeAndWait(() -> panel.dispatchEvent(new MouseEvent(panel, id, 0, id == MouseEvent.MOUSE_MOVED ? 0 : InputEvent.BUTTON1_DOWN_MASK,
                p.x, p.y, 1, false, id == MouseEvent.MOUSE_MOVED ? MouseEvent.NOBUTTON : MouseEvent.BUTTON1)));
    }

    /**
     * Saves a label with non-default values, reopens it, and checks that the objects and label
     * height survive. It then drags the reopened rectangle and saves with Ctrl+S.
     */
    @Test
    void savedFileReopensToTheSameLabel(@TempDir Path dir) throws Exception {
        labelsoftmainForm form = Gui.startNew(null);
        // This gives four objects, at indexes 0-3: a text, a 1D barcode, a line and a rectangle.
        // Objects 1 and 3 then get values that differ from the defaults, so losing them on reopen
        // would show.
        for (String item : new String[] {"menuItem_addtext", "menuItem_addoneD", "menuItem_addline2", "menuItem_addrect"})
            Gui.click(form, item);
        objects(form).get(1).barcodekind = com.AlraRio.BarcodeStyle.GM_Code;
        objects(form).get(3).cornerRadius = 3.5f;
        File file = dir.resolve("a.lsf").toFile();
        Gui.whenShown(JFileChooser.class, c -> { c.setSelectedFile(file); c.approveSelection(); });
        Gui.click(form, "menuItem_saveas");
        Gui.idle();
        // A completed save-as clears the edited flag.
        assertFalse((Boolean) Gui.get(form, "labeledited"));

        labelsoftmainForm reopened = Gui.start("OpenFile:" + file);
        assertEquals(file.getPath(), (String) Gui.get(reopened, "savefilepathname"));
        assertEquals(objects(form).stream().map(EditorTest::describe).toList(), objects(reopened).stream().map(EditorTest::describe).toList());
        assertEquals(((ZMLabel) Gui.get(form, "thiszmlabel")).labelheight, ((ZMLabel) Gui.get(reopened, "thiszmlabel")).labelheight);

        // the rectangle of the opened file dragged, then Ctrl+S writes it to the file
        JPanel panel = Gui.get(reopened, "labelpanel");
        java.awt.Rectangle box = objects(reopened).get(3).GetBound();
        // Bound is in label pixels; adding labelstartx and labelstarty turns it into panel
        // coordinates. The centre of the box is not a handle, so the press grabs the body.
        Point from = new Point((int) Gui.get(reopened, "labelstartx") + box.x + box.width / 2, (int) Gui.get(reopened, "labelstarty") + box.y + box.height / 2);
        Point to = new Point(from.x + 40, from.y);
        mouse(panel, MouseEvent.MOUSE_MOVED, from);
        mouse(panel, MouseEvent.MOUSE_PRESSED, from);
        // The drag and the save run in one event-thread task, so the saved position has to come
        // from the drag handler itself.
        SwingUtilities.invokeAndWait(() -> { // Ctrl+S right after the drag, before anything repaints the frame
            panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_DRAGGED, 0, InputEvent.BUTTON1_DOWN_MASK, to.x, to.y, 1, false, MouseEvent.BUTTON1));
            panel.dispatchEvent(new KeyEvent(panel, KeyEvent.KEY_PRESSED, 0, InputEvent.CTRL_DOWN_MASK, KeyEvent.VK_S, 's'));
        });
        labelsoftmainForm saved = Gui.start("OpenFile:" + file);
        // The saved start X moved away from the first frame's value and matches the reopened
        // object, which the drag updated in place.
        assertNotEquals(objects(form).get(3).startXposition, objects(saved).get(3).startXposition);
        assertEquals(objects(reopened).get(3).startXposition, objects(saved).get(3).startXposition);
        form.dispose();
        reopened.dispose();
        saved.dispose();
    }

    /**
     * A label-setup change made after save-as must reach the file through a plain save.
     */
    @Test
    void labelSetupOfASavedLabelIsWrittenBySave(@TempDir Path dir) throws Exception {
        labelsoftmainForm form = Gui.startNew(null);
        Gui.click(form, "menuItem_addtext");
        File file = dir.resolve("a.lsf").toFile();
        Gui.whenShown(JFileChooser.class, c -> { c.setSelectedFile(file); c.approveSelection(); });
        Gui.click(form, "menuItem_saveas");
        Gui.whenShown(LabelSetupDialog.class, d -> {
            ((JTextField) Gui.get(d, "labelheight_textField")).setText("30");
            Gui.run(d, "okButtonMouseClicked", (Object) null);
        });
        Gui.click(form, "menuItem_labelsetup");
        Gui.click(form, "menuItem_save");
        labelsoftmainForm reopened = Gui.start("OpenFile:" + file);
        assertEquals(30f, ((ZMLabel) Gui.get(reopened, "thiszmlabel")).labelheight);
        form.dispose();
        reopened.dispose();
    }

    @Test
    void saveAfterOpeningAPictureAsksForALabelFile(@TempDir Path dir) throws Exception {
        File picture = dir.resolve("p.png").toFile(), label = dir.resolve("p.lsf").toFile();
        // A blank 40x20 PNG; opening it yields one image object.
        ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", picture);
        byte[] bytes = Files.readAllBytes(picture.toPath());
        labelsoftmainForm form = Gui.start("OpenFile:" + picture);
        assertEquals(1, objects(form).size());
        Gui.click(form, "menuItem_addtext");
        Gui.whenShown(JFileChooser.class, c -> { c.setSelectedFile(label); c.approveSelection(); });
        Gui.click(form, "menuItem_save");
        // Save must not write over the opened picture; instead it asks for a label file and then
        // uses that path.
        assertArrayEquals(bytes, Files.readAllBytes(picture.toPath()));
        assertEquals(label.getPath(), (String) Gui.get(form, "savefilepathname"));
        form.dispose();
    }

    @Test
    void serialNumberOptionsStoreACountDownStep() throws Exception {
        labelsoftmainForm form = Gui.startNew(null);
        Gui.click(form, "menuItem_addtext");
        // Putting the text at index 0 of currentLabelObjectList makes it the object whose property
        // dialog opens.
        ZMLabelobject text = objects(form).get(0);
        ((List<ZMLabelobject>) Gui.get(form, "currentLabelObjectList")).set(0, text);
        Gui.whenShown(TextPropertyDialog.class, d -> {
            ((JComboBox<?>) Gui.get(d, "datatype_comboBox")).setSelectedIndex(1);
            Gui.whenShown(DataChildOptionsDialog.class, o -> {
                ((JRadioButton) Gui.get(o, "radioButton_Decrease")).doClick();
                ((JSpinner) Gui.get(o, "serialstep_spinner")).setValue(5);
                Gui.run(o, "okButtonMouseClicked", (Object) null);
            });
            Gui.run(d, "datachildoptions_buttonMouseClicked", (Object) null);
            Gui.run(d, "okButtonMouseClicked", (Object) null);
        });
        Gui.call(form, "processobjectproperty");
        assertEquals(-5, text.Variables.get(0).serialstep);
        form.dispose();
    }

    /**
     * Edits the child strings of an open text or RFID dialog as a user does and notes what the
     * dialog shows; the child texts are hex so the RFID dialog takes them.
     */
    static List<Object> editChildren(javax.swing.JDialog d) {
        // Expects the dialog to hold one child row at first; the add button then makes a second.
        JList<?> list = Gui.get(d, "datachild_list");
        JTextArea area = Gui.get(d, "datachild_textArea");
        JComboBox<?> share = Gui.get(d, "datasharename_comboBox");
        List<DataChildElement> rows = ((DataChildListModel) list.getModel()).childelements;
        List<Object> seen = new ArrayList<>();
        // The width is measured with a short text and then a long one, so true means the list's
        // width follows the text area as it is typed.
        area.setText("AB");
        int width = list.getPreferredSize().width;
        area.setText("ABABABABABABABABABABABAB");
        seen.add(list.getPreferredSize().width > width);        // the longer row widens the list
        area.setText("AB");
        share.setSelectedItem("N");                              // a first share name
        Gui.run(d, "datachild_add_buttonMouseClicked", (Object) null);
        area.setText("CD");
        share.setSelectedItem("N");                              // the second row picks it
        // Two rows with the same share name must share one childID.
        seen.add(rows.get(1).childID == rows.get(0).childID);
        list.setSelectedIndex(0);
        share.setSelectedItem("M");                              // the first row renamed
        // Selecting row 0 shows its own text, "AB". After renaming it to M, the two rows no longer
        // share an id.
        seen.add(area.getText());
        seen.add(rows.get(1).childID == rows.get(0).childID);
        list.setSelectedIndex(1);
        share.setSelectedItem("K");                              // the second row renamed: N has no user left
        area.setText("EF");
        List<Object> names = new ArrayList<>();
        // The expected list is only M and K, since N lost its last user.
        for (int i = 0; i < share.getItemCount(); i++) names.add(share.getItemAt(i));
        seen.add(names);
        list.setSelectedIndex(0);
        // Deleting row 0 leaves the former second row selected, and its text "EF" becomes the
        // object's first variable.
        Gui.run(d, "datachild_del_buttonMouseClicked", (Object) null);
        seen.add(area.getText());                                // the row now selected
        Gui.run(d, "okButtonMouseClicked", (Object) null);
        return seen;
    }

    @Test
    void childStringsAndShareNamesInTheTextAndRfidDialogs() throws Exception {
        // The same editing steps run against the text dialog and the RFID dialog, each in a fresh
        // frame.
        for (String item : new String[] {"menuItem_addtext", "menuItem_addrfid"}) {
            labelsoftmainForm form = Gui.startNew(null);
            Gui.click(form, item);
            ZMLabelobject o = objects(form).get(0);
            ((List<ZMLabelobject>) Gui.get(form, "currentLabelObjectList")).set(0, o);
            List<List<Object>> seen = new ArrayList<>();
            // JDialog.class catches whichever property dialog the object opens.
            Gui.whenShown(javax.swing.JDialog.class, d -> seen.add(editChildren(d)));
            Gui.call(form, "processobjectproperty");
            // Passing item as the message shows which dialog failed.
            assertEquals(List.of(true, true, "AB", false, List.of("M", "K"), "EF"), seen.get(0), item);
            assertEquals("EF", o.Variables.get(0).data);
            form.dispose();
        }
    }

    @Test
    void createMenuAddsEachObjectAndUndoRedoFollow() throws Exception {
        labelsoftmainForm form = Gui.startNew(null);
        // Seven create commands; both line items produce objects named "line".
        for (String item : new String[] {"menuItem_addoneD", "menuItem_addtwoD", "menuItem_addtext", "menuItem_addline", "menuItem_addline2", "menuItem_addrect", "menuItem_addrfid"})
            Gui.click(form, item);
        assertEquals(List.of("barcode", "barcode", "truetype", "line", "line", "rectangle", "rfiduhf"),
                objects(form).stream().map(o -> o.objectName.split("-")[0]).toList());
        // Undo removes the last object added, the RFID object, and Ctrl+Y on the panel brings it
        // back at index 6.
        Gui.click(form, "menuItem_undo");
        assertEquals(6, objects(form).size());
        JPanel panel = Gui.get(form, "labelpanel");
        SwingUtilities.invokeAndWait(() -> panel.dispatchEvent(new KeyEvent(panel, KeyEvent.KEY_PRESSED, 0, InputEvent.CTRL_DOWN_MASK, KeyEvent.VK_Y, KeyEvent.CHAR_UNDEFINED)));
        assertEquals(7, objects(form).size());
        assertTrue(objects(form).get(6).objectName.startsWith("rfiduhf"));
        form.dispose();
    }

    @Test
    void propertyDialogsWriteBackAndTheLabelIsRedrawn() throws Exception {
        labelsoftmainForm form = Gui.startNew(null);
        Gui.click(form, "menuItem_addtext");
        Gui.click(form, "menuItem_addoneD");
        ZMLabelobject text = objects(form).get(0), barcode = objects(form).get(1);
        List<ZMLabelobject> selected = Gui.get(form, "currentLabelObjectList");
        selected.set(0, text);
        Gui.whenShown(TextPropertyDialog.class, d -> {
            ((JTextArea) Gui.get(d, "datachild_textArea")).setText("HELLO");
            ((JTextField) Gui.get(d, "Xposition_textField")).setText("20");
            javax.swing.JSpinner zoom = Gui.get(d, "charHZoom_spinner");
            // One step up from the default 1.
            zoom.setValue(zoom.getNextValue());
            Gui.run(d, "okButtonMouseClicked", (Object) null);
        });
        Gui.call(form, "processobjectproperty");
        Gui.idle();
        assertEquals("HELLO", text.Variables.get(0).data);
        assertEquals(1.1f, text.charHZoom, 0.001);
        float scale = Gui.get(form, "scale");
        assertEquals((int) (scale * 20 * 203 / 25.4f + 0.5f), text.GetBound().x, 1);

        selected.set(0, barcode);
        Gui.whenShown(BarcodePropertyDialog.class, d -> {
            ((JComboBox<?>) Gui.get(d, "barcodekind_comboBox")).setSelectedIndex(4);
            ((JTextField) Gui.get(d, "barcodeheight_textField")).setText("6");
            Gui.run(d, "okButtonMouseClicked", (Object) null);
        });
        Gui.call(form, "processobjectproperty");
        Gui.idle();
        assertEquals(com.AlraRio.BarcodeStyle.Code_39, barcode.barcodekind);
        assertEquals(6f, barcode.barcodeheight);
        form.dispose();
    }

    @Test
    void aNumberThatDoesNotParseLeavesTheObjectAsItWas(@TempDir Path dir) throws Exception {
        File picture = dir.resolve("p.png").toFile();
        ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", picture);
        labelsoftmainForm form = Gui.start("OpenFile:" + picture);
        Gui.click(form, "menuItem_addtext");
        Gui.click(form, "menuItem_addrfid");
        // Objects 0-2 are the picture, the text and the RFID object. Each gets "x" in a different
        // number box, plus one valid change that must not be applied either.
        String[] boxes = {"Xposition_textField", "circularradius_textField", "HFstartblock_textField"};
        List<ZMLabelobject> selected = Gui.get(form, "currentLabelObjectList");
        for (int i = 0; i < boxes.length; i++) {
            ZMLabelobject o = objects(form).get(i);
            // transparent is included in the snapshot because that is the valid change made to the
            // picture.
            String before = describe(o) + o.transparent, box = boxes[i];
            selected.set(0, o);
            Gui.whenShown(javax.swing.JDialog.class, d -> {
                if (d instanceof ImagePropertyDialog) ((javax.swing.JCheckBox) Gui.get(d, "transparent_checkBox")).setSelected(true);
                else ((JTextArea) Gui.get(d, "datachild_textArea")).setText("ABCD");
                ((JTextField) Gui.get(d, box)).setText("x");
                // The error message is accepted, then cancel closes the dialog with nothing
                // written back.
                Gui.whenShown(JOptionPane.class, p -> p.setValue(JOptionPane.OK_OPTION));
                Gui.run(d, "okButtonMouseClicked", (Object) null);
                Gui.run(d, "cancelButtonMouseClicked", (Object) null);
            });
            Gui.call(form, "processobjectproperty");
            assertEquals(before, describe(o) + o.transparent, box);
        }
        form.dispose();
    }

    @Test
    void alignWithNothingSelectedLeavesTheEditorUsable() throws Exception {
        labelsoftmainForm form = Gui.startNew(null);
        // The selection list is emptied before align runs.
        Gui.click(form, "menuItem_addtext");
        ((List<?>) Gui.get(form, "currentLabelObjectList")).clear();
        // the greyed toolbar button still calls its handler
        Gui.call(form, "menu_alignleftMouseClicked", (Object) null);
        // Select-all still works afterwards and picks up the one object.
        Gui.click(form, "menuItem_selectall");
        assertEquals(1, ((List<?>) Gui.get(form, "currentLabelObjectList")).size());
        form.dispose();
    }

    @Test
    void slantedLineEndDragsWhenReachedAlongTheLine() throws Exception {
        labelsoftmainForm form = Gui.startNew(null);
        Gui.click(form, "menuItem_addline2");
        Gui.idle();
        ZMLabelobject line = objects(form).get(0);
        // The start and end X in mm, before the drag.
        float startX = line.startXposition, endX = line.endXposition;
        JPanel panel = Gui.get(form, "labelpanel");
        int originX = Gui.get(form, "labelstartx"), originY = Gui.get(form, "labelstarty");
        Point origin = new Point(originX, originY);
        // The pointer hovers over the middle of the line, then over its end, before the press
        // there, as a real pointer would.
        Point mid = new Point(origin.x + (line.StartPoint.x + line.EndPoint.x) / 2, origin.y + (line.StartPoint.y + line.EndPoint.y) / 2);
        Point end = new Point(origin.x + line.EndPoint.x, origin.y + line.EndPoint.y);
        Object[][] events = {{MouseEvent.MOUSE_MOVED, mid}, {MouseEvent.MOUSE_MOVED, end}, {MouseEvent.MOUSE_PRESSED, end},
                {MouseEvent.MOUSE_DRAGGED, new Point(end.x + 40, end.y - 30)}, {MouseEvent.MOUSE_RELEASED, new Point(end.x + 40, end.y - 30)}};
        for (Object[] ev : events) mouse(panel, (Integer) ev[0], (Point) ev[1]);
        // The start stays within 0.5 mm while the end moves right by more than 1 mm, so only the
        // end handle was dragged.
        assertEquals(startX, line.startXposition, 0.5);
        assertTrue(line.endXposition > endX + 1, "end " + line.endXposition);
        form.dispose();
    }

    @Test
    void boxTextTurnedUpWidensWhenItsTopHandleIsDraggedUp() throws Exception {
        labelsoftmainForm form = Gui.startNew(null);
        Gui.click(form, "menuItem_addtext");
        ZMLabelobject text = objects(form).get(0);
        // texttype 1, a 20 mm textwidth and direction 3. Yposition 30 leaves room to drag the top
        // handle up by 30 px.
        text.texttype = 1;
        text.textwidth = 20;
        text.direction = 3;
        text.Yposition = 30;
        form.repaint();
        Gui.idle();
        java.awt.Rectangle box = text.GetBound();
        // The top edge midpoint handle of the text's bound, in panel coordinates.
        Point top = new Point((int) Gui.get(form, "labelstartx") + box.x + box.width / 2, (int) Gui.get(form, "labelstarty") + box.y);
        JPanel panel = Gui.get(form, "labelpanel");
        for (int id : new int[] {MouseEvent.MOUSE_MOVED, MouseEvent.MOUSE_PRESSED}) mouse(panel, id, top);
        mouse(panel, MouseEvent.MOUSE_DRAGGED, new Point(top.x, top.y - 30));
        // Dragging that handle up must grow textwidth for this direction.
        assertTrue(text.textwidth > 20, "width " + text.textwidth);
        form.dispose();
    }

    @Test
    void lineDialogAndPageCentringWorkWhereTheDecimalMarkIsAComma() throws Exception {
        java.util.Locale locale = java.util.Locale.getDefault();
        // German formatting uses a comma as the decimal mark; the old locale is restored in
        // finally.
        java.util.Locale.setDefault(java.util.Locale.GERMANY);
        try {
            labelsoftmainForm form = Gui.startNew(null);
            Gui.click(form, "menuItem_addrect");
            ZMLabelobject rect = objects(form).get(0);
            // The rectangle is collapsed to zero height, so a height of 5 must give endY = startY
            // + 5.
            rect.endYposition = rect.startYposition;
            ((List<ZMLabelobject>) Gui.get(form, "currentLabelObjectList")).set(0, rect);
            // Float.parseFloat accepts only a dot, so it throws if the box was filled with the
            // locale's comma.
            Gui.whenShown(LinePropertyDialog.class, d -> {
                // the untouched boxes hold what OK parses (else OK would stop at an error message)
                Float.parseFloat(((JTextField) Gui.get(d, "startX_textBox")).getText());
                ((JTextField) Gui.get(d, "RectHeight_textBox")).setText("5");
                Gui.run(d, "okButtonMouseClicked", (Object) null);
            });
            Gui.call(form, "processobjectproperty");
            assertEquals(rect.startYposition + 5, rect.endYposition, 0.01);

            Gui.click(form, "menuItem_addtext");
            Gui.idle();
            float x = objects(form).get(1).Xposition;
            // This handler must move the text's X under the comma locale.
            Gui.call(form, "menu_alignphMouseClicked", (Object) null);
            assertNotEquals(x, objects(form).get(1).Xposition);
            form.dispose();
        } finally {
            java.util.Locale.setDefault(locale);
        }
    }

    @Test
    void labelSetupAndItsPrinterSettingsReachTheLabel() throws Exception {
        labelsoftmainForm form = Gui.startNew(null);
        Gui.whenShown(LabelSetupDialog.class, d -> {
            // Speed index 6 must store printSpeed 7, one more than the index.
            Gui.whenShown(PrinterSettingDialog.class, p -> {
                ((JComboBox<?>) Gui.get(p, "printspeed_comboBox")).setSelectedIndex(6);
                Gui.run(p, "okButtonMouseClicked", (Object) null);
            });
            Gui.run(d, "printersetting_buttonMouseClicked", (Object) null);
            ((JTextField) Gui.get(d, "labelheight_textField")).setText("30");
            Gui.run(d, "okButtonMouseClicked", (Object) null);
        });
        Gui.click(form, "menuItem_labelsetup");
        assertEquals(7, ((com.AlraRio.AlraRio) Gui.get(form, "thiszmprinter")).printSpeed);
        assertEquals(30f, ((ZMLabel) Gui.get(form, "thiszmlabel")).labelheight);
        form.dispose();
    }

    @Test
    void exitPromptCancelOrAnUnfinishedSaveKeepsTheEditedLabelOpen() throws Exception {
        labelsoftmainForm form = Gui.startNew(null);
        Gui.click(form, "menuItem_addtext");
        // Answering 取消 at the exit prompt keeps the frame showing.
        Gui.whenShown(JOptionPane.class, p -> p.setValue("取消"));
        Gui.click(form, "menuItem_Exit");
        assertTrue(form.isShowing());
        // 是, then the save chooser cancelled: the program must not exit
        Gui.whenShown(JOptionPane.class, p -> {
            Gui.whenShown(JFileChooser.class, JFileChooser::cancelSelection);
            p.setValue("是");
        });
        Gui.click(form, "menuItem_Exit");
        assertTrue(form.isShowing());
        assertEquals(1, objects(form).size());
        form.dispose();
    }

    @Test
    void aFileThatFailsToOpenLeavesTheCurrentLabel(@TempDir Path dir) throws Exception {
        labelsoftmainForm form = Gui.startNew(null);
        Gui.click(form, "menuItem_addtext");
        File file = dir.resolve("a.lsf").toFile(), broken = dir.resolve("b.lsf").toFile();
        // Opening a file that is not a label shows an error. The current path, the object and the
        // very same label and printer instances must be kept, which assertSame checks as identity
        // rather than equality.
        Files.writeString(broken.toPath(), "not a label");
        Gui.whenShown(JFileChooser.class, c -> { c.setSelectedFile(file); c.approveSelection(); });
        Gui.click(form, "menuItem_saveas");
        Object label = Gui.get(form, "thiszmlabel"), printer = Gui.get(form, "thiszmprinter");
        Gui.whenShown(JFileChooser.class, c -> {
            Gui.whenShown(JOptionPane.class, p -> p.setValue(JOptionPane.OK_OPTION));
            c.setSelectedFile(broken);
            c.approveSelection();
        });
        Gui.click(form, "menuItem_open");
        Gui.idle();
        assertEquals(1, objects(form).size());
        assertEquals(file.getPath(), (String) Gui.get(form, "savefilepathname"));
        assertSame(label, Gui.get(form, "thiszmlabel"));
        assertSame(printer, Gui.get(form, "thiszmprinter"));
        form.dispose();
    }
}
