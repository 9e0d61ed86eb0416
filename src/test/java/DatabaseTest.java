/*
 * Swing tests of the editor's data source. Each test writes a small Excel or comma-separated text
 * file and sets it up through the database setup dialog, then binds a text object's variable to a
 * column and checks the value shown as records are browsed. The Gui helpers reach the frame's
 * fields and handlers by name. Dialog handlers are registered with whenShown before the action
 * that opens the dialog.
 */
import static org.junit.jupiter.api.Assertions.*;

import com.AlraRio.ObjectVariable;
import com.AlraRio.ZMLabelobject;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DatabaseTest {
    @TempDir
    Path dir;

    @Test
    void xlsxRecordsFillTheDatabaseVariable() throws Exception {
        File file = dir.resolve("data.xlsx").toFile();
        try (XSSFWorkbook book = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(file)) {
            XSSFSheet sheet = book.createSheet("s1");
            // The first row holds the column names, leaving three records.
            String[][] rows = {{"name", "code"}, {"apple", "101"}, {"pear", "102"}, {"plum", "103"}};
            for (int i = 0; i < rows.length; i++) {
                Row row = sheet.createRow(i);
                row.createCell(0).setCellValue(rows[i][0]);
                row.createCell(1).setCellValue(rows[i][1]);
            }
            book.write(out);
        }
        // The expected trace: the first record gives 101, then next 102, last 103, previous 102,
        // first 101, and refresh stays on 101.
        assertEquals(List.of("101", "102", "103", "102", "101", "101"), browse(file, 0));
    }

    @Test
    void commaSeparatedTxtRecordsFillTheDatabaseVariable() throws Exception {
        File file = dir.resolve("data.txt").toFile();
        // CRLF line endings with a comma between fields, set up as type 1.
        Files.writeString(file.toPath(), "name,code\r\nred,201\r\ngreen,202\r\nblue,203\r\n");
        assertEquals(List.of("201", "202", "203", "202", "201", "201"), browse(file, 1));
    }

    @Test
    void aUtf8MarkDoesNotStartTheFirstColumnName() throws Exception {
        File file = dir.resolve("data.txt").toFile();
        // The file starts with a byte order mark; the first column name must come out as "name"
        // without it.
        Files.writeString(file.toPath(), "\uFEFFname,code\r\nred,201\r\n");
        labelsoftmainForm form = Gui.startNew(null);
        setUpDatabase(form, file, 1);
        assertEquals("name", ((javax.swing.table.DefaultTableModel) Gui.get(form, "maintabelmodel")).getColumnName(0));
        form.dispose();
    }

    @Test
    void aPressOnTheToolbarAfterDatabaseSetupMovesToTheNextRecord() throws Exception {
        File file = dir.resolve("data.txt").toFile();
        Files.writeString(file.toPath(), "name,code\r\nred,201\r\ngreen,202\r\n");
        labelsoftmainForm form = Gui.startNew(null);
        Gui.click(form, "menuItem_addtext");
        Gui.idle();
        setUpDatabase(form, file, 1);
        Gui.idle();
        JMenu next = Gui.get(form, "menu_database_next");
        assertTrue(next.isEnabled());
        // The press event goes straight to the menu, so the menu's mouse-press path is what moves
        // to record 2.
        EditorTest.mouse(next, MouseEvent.MOUSE_PRESSED, new Point(5, 5));
        assertEquals(2, (int) Gui.get(form, "currentDatabaseRecordIndex"));
        form.dispose();
    }

    /** Sets up the data file through 数据库 › 设置数据库 (type 0 Excel, 1 text). */
    static void setUpDatabase(labelsoftmainForm form, File file, int type) throws Exception {
        Gui.whenShown(DataBaseSetupDialog.class, d -> {
            ((JComboBox<?>) Gui.get(d, "databasetype_comboBox")).setSelectedIndex(type);
            // Registered inside the dialog handler so that it is in place before
            // button1MouseClicked opens the chooser.
            Gui.whenShown(JFileChooser.class, c -> { c.setSelectedFile(file); c.approveSelection(); });
            Gui.run(d, "button1MouseClicked", (Object) null);
            Gui.run(d, "okButtonMouseClicked", (Object) null);
        });
        Gui.click(form, "menuItem_database_setup");
    }

    /**
     * Sets up the data file, makes a text object's content the second column in its property
     * dialog, then reads the shown value on the first record, after next, last, previous, first and
     * refresh.
     */
    static List<String> browse(File file, int type) throws Exception {
        labelsoftmainForm form = Gui.startNew(null);
        setUpDatabase(form, file, type);
        Gui.click(form, "menuItem_addtext");
        // Data type index 3 is the database-field variable type, checked at the end through
        // variable.type.
        Gui.whenShown(TextPropertyDialog.class, d -> {
            ((JComboBox<?>) Gui.get(d, "datatype_comboBox")).setSelectedIndex(3);
            ((JComboBox<?>) Gui.get(d, "databasecolumn_comboBox")).setSelectedIndex(1);
            Gui.run(d, "okButtonMouseClicked", (Object) null);
        });
        Gui.call(form, "processobjectproperty");
        Gui.idle();
        // Read once; later values come through the same reference, so browsing must update this
        // variable in place.
        ObjectVariable variable = ((List<ZMLabelobject>) Gui.get(form, "thiszmlabelobjectlist")).get(0).Variables.get(0);
        List<String> shown = new ArrayList<>(List.of(variable.data));
        // With the first value, the five buttons give six values in all, in this order.
        for (String button : new String[] {"next", "last", "pre", "first", "refresh"}) {
            Gui.call(form, "menu_database_" + button + "MouseClicked", (Object) null);
            Gui.idle();
            shown.add(variable.data);
        }
        assertEquals(3, variable.type);
        form.dispose();
        return shown;
    }
}
