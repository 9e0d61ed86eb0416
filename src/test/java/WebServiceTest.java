/*
 * Drives the main form's "midcontrol:" web modes against a LabelWebService started for each test
 * on a free local port. That service holds a three-row table and the user tom:secret. Each command
 * is "midcontrol:x&" followed by Base64 parts: the endpoint URL, then its arguments. Dialogs the
 * form opens are answered by handlers registered through Gui.whenShown before the call that opens
 * them. Templates are checked through service.templates(). Printed bytes are read back from the
 * file named by usb.printer.file.
 */
import static org.junit.jupiter.api.Assertions.*;

import com.AlraRio.ObjectVariable;
import com.AlraRio.ZMLabelobject;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import org.json.JSONObject;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The four midcontrol: modes against the LabelWebService stand-in; printing goes to the USB stand-in file. */
class WebServiceTest {
    /**
     * Each test gets a fresh folder, so usb.out starts absent and only holds that test's print
     * output.
     */
    @TempDir
    Path dir;
    LabelWebService service;
    String base;

    @BeforeEach
    void startService() throws Exception {
        Path table = dir.resolve("table.csv");
        // The first column, Code, is what SetPrintJson matches the listed items against.
        Files.writeString(table, "Code,Name\nAA01,Apple\nBB02,Banana\nCC03,Cherry\n");
        int port;
        // Port 0 lets the system choose a free port. The socket is closed again at once so the
        // service can bind that port.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        service = LabelWebService.start(port, table, "tom:secret");
        // The service uses only the text after the last '/', so the endpoint name is appended to
        // this base.
        base = "http://127.0.0.1:" + port + "/api/";
        // The USB connection appends every write to this file. The output therefore builds up over
        // all prints in one test.
        System.setProperty("usb.printer.file", dir.resolve("usb.out").toString());
    }

    @AfterEach
    void stopService() {
        service.stop();
    }

    static String b64(String s) {
        return Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * For example, command("GetSettingDetailTheData", "tok") gives "midcontrol:x&" + b64(base +
     * "GetSettingDetailTheData") + "&" + b64("tok"). Base64 never contains '&', so the separators
     * cannot be confused with the parts.
     */
    String command(String endpoint, String... parts) {
        StringBuilder sb = new StringBuilder("midcontrol:x&" + b64(base + endpoint));
        for (String p : parts) sb.append('&').append(b64(p));
        return sb.toString();
    }

    /** Answers the next JOptionPane dialogs: input dialogs keep the name they offer, or take name. */
    static void answerOptionPanes(int count, String name) {
        // Each handler registers the next one before returning, so count panes are answered in
        // turn. A count of 0 registers nothing.
        if (count > 0) Gui.whenShown(JOptionPane.class, pane -> {
            // With a null name, an input dialog keeps the value it offered.
            if (pane.getWantsInput()) pane.setInputValue(name != null ? name : pane.getInitialSelectionValue());
            // Setting the value closes a dialog built by JOptionPane.
            pane.setValue(JOptionPane.OK_OPTION);
            answerOptionPanes(count - 1, name);
        });
    }

    static void waitHidden(labelsoftmainForm form) throws Exception {
        // The form is polled every 100 ms, for at most 300 × 100 ms = 30 s.
        for (int i = 0; i < 300 && form.isVisible(); i++) Thread.sleep(100);
        assertFalse(form.isVisible(), "the web session did not end");
        form.dispose();
    }

    /** Mode A: a new template with one RFID object filled from the Code column, saved as name. */
    void designNewTemplate(String name) throws Exception {
        labelsoftmainForm form = Gui.startNew(command("GetSettingDetailTheData", "tok"));
        ObjectVariable v = new ObjectVariable();
        v.type = 3;
        v.id = 1;
        v.databasefield = 0;
        ZMLabelobject rfid = new ZMLabelobject();
        rfid.id = 1;
        rfid.objectName = "rfiduhf-1";
        rfid.Variables.add(v);
        // This matches v.id, set to 1 above.
        rfid.datachild_IDs = "1";
        rfid.RFIDDatatype = 1; // hex: the Code values go to the tag as they are
        // The list is changed on the event thread and waited for, so savelabel sees the object.
        SwingUtilities.invokeAndWait(() -> ((List<ZMLabelobject>) Gui.get(form, "thiszmlabelobjectlist")).add(rfid));
        Gui.set(form, "labeledited", true);
        // These handlers must be registered before savelabel, because savelabel opens the panes.
        answerOptionPanes(2, name);
        Gui.call(form, "savelabel");
        waitHidden(form);
    }

    @Test
    void newTemplateIsSavedToTheService() throws Exception {
        designNewTemplate("Fruit");
        List<JSONObject> templates = service.templates();
        assertEquals(1, templates.size());
        assertEquals("Fruit", templates.get(0).getString("ModelName"));
        assertEquals("60.0mm*40.0mm", templates.get(0).getString("ModelSize"));
    }

    @Test
    void failedUploadOnCloseKeepsTheSessionOpen() throws Exception {
        labelsoftmainForm form = Gui.startNew(command("GetSettingDetailTheData", "tok"));
        Gui.click(form, "menuItem_addtext");
        // The service is stopped before Exit, so the upload on close cannot reach it.
        service.stop();
        Gui.whenShown(JOptionPane.class, p -> { // 是, then the name and the error
            p.setValue("是");
            answerOptionPanes(2, "Fruit");
        });
        Gui.click(form, "menuItem_Exit");
        // The test waits for the dialogs to finish. A form that is still visible means the exit
        // was abandoned.
        Gui.idle();
        assertTrue(form.isVisible());
        form.dispose();
    }

    @Test
    void editedTemplateKeepsItsNameAndIdOnSave() throws Exception {
        designNewTemplate("Fruit");
        // Both values are kept so the test can check that saving replaced this template rather
        // than adding one.
        String id = service.templates().get(0).getString("Id");
        String before = service.templates().get(0).getString("ModelDetail");
        // The template id, given as a third part, makes the form open the stored template.
        labelsoftmainForm form = Gui.start(command("GetSettingDetailTheData", "tok", id));
        List<ZMLabelobject> objects = Gui.get(form, "thiszmlabelobjectlist");
        // Moving the object changes the saved detail, which the assertNotEquals below relies on.
        objects.get(0).Xposition = 5f;
        Gui.set(form, "labeledited", true);
        answerOptionPanes(2, null); // keeps the offered name, which must be the template's
        Gui.call(form, "savelabel");
        waitHidden(form);
        List<JSONObject> templates = service.templates();
        assertEquals(1, templates.size());
        // SaveModelData with a known Id replaces that entry, so the count stays 1 and the id is
        // unchanged.
        assertEquals(id, templates.get(0).getString("Id"));
        assertEquals("Fruit", templates.get(0).getString("ModelName"));
        assertNotEquals(before, templates.get(0).getString("ModelDetail"));
    }

    /** Chooses the first template, prints, and cancels the chooser when it comes back; returns the chooser count. */
    static AtomicInteger answerPrintSession() {
        // The sequence is: chooser OK, then print properties OK, then the chooser again, which is
        // cancelled. A count of 2 shows the chooser reappeared after printing.
        AtomicInteger choosers = new AtomicInteger();
        Gui.whenShown(LabelSelectForm.class, d -> {
            choosers.incrementAndGet();
            Gui.run(d, "okButtonMouseClicked", (Object) null);
            Gui.whenShown(PrintPropertyForm.class, p -> {
                Gui.run(p, "okButtonMouseClicked", (Object) null);
                Gui.whenShown(LabelSelectForm.class, d2 -> {
                    choosers.incrementAndGet();
                    Gui.run(d2, "cancelButtonMouseClicked", (Object) null);
                });
            });
        });
        return choosers;
    }

    String printed() throws Exception {
        // ISO-8859-1 maps each byte to one char, so any output decodes and indexOf positions equal
        // byte offsets.
        return new String(Files.readAllBytes(dir.resolve("usb.out")), StandardCharsets.ISO_8859_1);
    }

    @Test
    void loginPrintsTheListedItemsOneLabelEach() throws Exception {
        designNewTemplate("Fruit");
        AtomicInteger choosers = answerPrintSession();
        // The quote tests the JSON body: the service parses the body as JSON and answers with an
        // empty Data if the parse fails. The list CC03,AA01 selects those two rows in that order,
        // with no BB02.
        waitHidden(Gui.start(command("SetPrintJson", "t\"ok", "CC03,AA01", "tom", "secret"))); // a quote in the token
        assertEquals(2, choosers.get(), "the chooser comes back after a print");
        String out = printed();
        // One "W1,1\r\n" is expected for each printed label.
        assertEquals(2, PrintTest.count(out, "W1,1\r\n"));
        assertTrue(out.indexOf("CC03") > 0 && out.indexOf("AA01") > out.indexOf("CC03"));
        assertFalse(out.contains("BB02"));
    }

    @Test
    void dataIdPrintsItsRecordsOneLabelEach() throws Exception {
        designNewTemplate("Fruit");
        AtomicInteger choosers = answerPrintSession();
        // The data id "all" holds every table row in file order: AA01, BB02, then CC03.
        waitHidden(Gui.start(command("SetPrintCSJson", "t\"ok", "all")));
        assertEquals(2, choosers.get(), "the chooser comes back after a print");
        String out = printed();
        assertEquals(3, PrintTest.count(out, "W1,1\r\n"));
        int a = out.indexOf("AA01"), b = out.indexOf("BB02"), c = out.indexOf("CC03");
        assertTrue(a > 0 && b > a && c > b);
    }
}
