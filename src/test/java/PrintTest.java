import static org.junit.jupiter.api.Assertions.*;

import com.AlraRio.ZMLabel;
import com.AlraRio.ZMLabelobject;
import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Prints a 60 x 40 mm label with one text object through the Print dialog, as a user does, and
 * checks what reached the USB file or, through CUPS's queue LabelPrinter, the stand-in printer
 * (NetLabelPrinter on 127.0.0.1:9100). The CUPS tests need cupsd and that queue (see README).
 */
class PrintTest {
    /**
     * The line that begins each page block; pages() splits USB output on it, and the network tests
     * count it, joined to the expected settings, to find page starts.
     */
    static final String HEADER = "\r\nI8,1,001\r\n";

    @TempDir
    Path dir;

    /** A blank label from the start dialog with one text object. */
    static labelsoftmainForm open() throws Exception {
        // startNew answers the Label Setup dialog with OK, so the form opens on a blank label; the
        // menu handler, called with a null event, then adds the text object that tests find at
        // index 0 of thiszmlabelobjectlist.
        labelsoftmainForm form = Gui.startNew(null);
        Gui.call(form, "menu_addtextMouseClicked", (Object) null);
        return form;
    }

    /** Clicks 打印 and answers the Print dialog with this quantity after settings. */
    static void print(labelsoftmainForm form, int printnum, Consumer<PrintPropertyForm> settings) throws Exception {
        // The watcher must be running before the click, because the click waits on the Swing
        // thread until the menu handler returns, and the handler holds the Print dialog open until
        // it is answered.
        Gui.whenShown(PrintPropertyForm.class, d -> {
            ((JSpinner) Gui.get(d, "printnum_spinner")).setValue(printnum);
            settings.accept(d);
            Gui.run(d, "okButtonMouseClicked", (Object) null);
        });
        Gui.click(form, "menuItem_print");
    }

    /** Prints over this transport to the stand-in printer; returns its jobs once n have come and no more follow. */
    List<String> printToNet(String printerclass, int printnum, int n) throws Exception {
        try (Closeable printer = NetLabelPrinter.start(dir, 9100)) {
            // Common.printerclass is static and outlives a test, so every test sets it before
            // opening the form.
            Common.printerclass = printerclass;
            labelsoftmainForm form = open();
            print(form, printnum, d -> { });
            // Polls up to 600 times at 100 ms, about 60 s, until n .prn files exist; a timeout
            // does not fail here, so the caller's size check reports it.
            for (int i = 0; i < 600 && Files.list(dir).filter(p -> p.toString().endsWith(".prn")).count() < n; i++) Thread.sleep(100);
            // The extra 2 s lets any surplus job arrive, so a test that expects one job also
            // catches a second.
            Thread.sleep(2000);
            form.dispose();
            List<String> jobs = new ArrayList<>();
            // Sorting by path returns the jobs in file-name order.
            for (Path p : Files.list(dir).filter(p -> p.toString().endsWith(".prn")).sorted().toList())
                jobs.add(Files.readString(p, StandardCharsets.ISO_8859_1));
            return jobs;
        }
    }

    static int count(String s, String part) {
        // The -1 limit keeps trailing empty pieces, so a match at the very end still counts:
        // count("aXbX", "X") splits into a, b and an empty string, giving 2; Pattern.quote makes
        // part literal.
        return s.split(Pattern.quote(part), -1).length - 1;
    }

    /** The pages of a USB output, each from its header to its print command. */
    static List<String> pages(String bytes) {
        // Whatever comes before the first HEADER lands in element 0 and is dropped; it is empty
        // when the output starts with a page, and it holds the blank page in the tag test below.
        List<String> pages = new ArrayList<>(List.of(bytes.split(HEADER, -1)));
        pages.remove(0);
        return pages;
    }

    Path usbFile() {
        // usb.printer.file points USB printing at this file in dir, which the test then reads
        // back.
        Path file = dir.resolve("usb.prn");
        System.setProperty("usb.printer.file", file.toString());
        Common.printerclass = "USB";
        return file;
    }

    @Test
    void usbGetsOneBlockAPageWithTheDialogSettings() throws Exception {
        // Quantity 2 with 2 copies should give four pages, with the serial variable advancing per
        // label but not per copy.
        Path usb = usbFile();
        labelsoftmainForm form = open();
        List<ZMLabelobject> objects = Gui.get(form, "thiszmlabelobjectlist");
        objects.get(0).Variables.get(0).type = 1;               // serial number
        objects.get(0).Variables.get(0).data = "SN001-A";          // the counter sits before a suffix
        print(form, 2, d -> {
            ((JSpinner) Gui.get(d, "copynum_spinner")).setValue(2);
            ((JCheckBox) Gui.get(d, "reverse_checkBox")).setSelected(true);
            // The Printer Setting dialog is opened from inside the Print dialog's answer, so its
            // own watcher is started just before the button that opens it.
            Gui.whenShown(PrinterSettingDialog.class, s -> {
                ((JComboBox<?>) Gui.get(s, "printspeed_comboBox")).setSelectedIndex(5);
                ((JComboBox<?>) Gui.get(s, "printdarkness_comboBox")).setSelectedIndex(15);
                ((JCheckBox) Gui.get(s, "labelhavegap_checkBox")).setSelected(false);
                Gui.run(s, "okButtonMouseClicked", (Object) null);
            });
            Gui.run(d, "printersetting_buttonMouseClicked", (Object) null);
        });
        List<String> pages = pages(Files.readString(usb, StandardCharsets.ISO_8859_1));
        // 2 labels times 2 copies.
        assertEquals(4, pages.size());
        for (String page : pages) {
            // Each page starts with the settings chosen above (S60, H15, Q320,0, ZT) and a 480 by
            // 320 raster, which is 8 dots per mm on the 60 x 40 mm label; the first 40 characters
            // are shown on failure.
            assertTrue(page.startsWith("S60\r\nH15\r\nq480\r\nQ320,0\r\nN\r\nZT\r\nGW480,320,"), page.substring(0, 40));
            assertTrue(page.endsWith("\r\nW1,1\r\n"));
        }
        // two copies of each serial number
        assertEquals(pages.get(0), pages.get(1));
        assertEquals(pages.get(2), pages.get(3));
        assertNotEquals(pages.get(0), pages.get(2));
        form.dispose();
    }

    @Test
    void driverSendsEachPageOnce() throws Exception {
        List<String> jobs = printToNet("DRIVER", 3, 1);
        assertEquals(1, jobs.size());
        // Defaults are kept here, so the block reads S40, H10, Q320,16 and ZB, where the USB
        // test's chosen settings gave S60, H15, Q320,0 and ZT.
        assertEquals(3, count(jobs.get(0), HEADER + "S40\r\nH10\r\nq480\r\nQ320,16\r\nN\r\nZB\r\n"));
        assertEquals(3, count(jobs.get(0), "\r\nW1,1\r\n"));
    }

    @Test
    void cupsSendsEachPageOnce() throws Exception {
        List<String> jobs = printToNet("CUPS", 2, 1);
        assertEquals(1, jobs.size());
        assertEquals(2, count(jobs.get(0), HEADER + "S40\r\nH10\r\nq480\r\nQ320,16\r\nN\r\nZB\r\n"));
        assertEquals(2, count(jobs.get(0), "\r\nW1,1\r\n"));
    }

    @Test
    void sjzySendsOnePdfPageAPage() throws Exception {
        // With SJZY, each label is its own one-page PDF job, so two labels give two files, each
        // with a 480 by 320 media box.
        List<String> jobs = printToNet("SJZY", 2, 2);
        assertEquals(2, jobs.size());
        for (String job : jobs) {
            assertTrue(job.startsWith("%PDF"));
            assertEquals(1, count(job, "/Count 1"));
            assertTrue(job.contains("/MediaBox[0 0 480 320]"));
        }
    }

    @Test
    void sjzyPrinterSettingReachesThePrinter() throws Exception {
        try (Closeable printer = NetLabelPrinter.start(dir, 9100)) {
            Common.printerclass = "SJZY";
            labelsoftmainForm form = open();
            // idle() gives the settings dialog time to open before its field
            // mysettingprinterDialog is read.
            Gui.click(form, "menuItem_settingprinter");
            Gui.idle();
            SettingPrinterForm settings = Gui.get(form, "mysettingprinterDialog");
            // The text area is a Swing component, so it is written on the Swing thread.
            SwingUtilities.invokeAndWait(() -> ((JTextArea) Gui.get(settings, "command_textArea")).setText("#UM>OD05"));
            // The watcher for the confirmation message starts before command_buttonMouseClicked,
            // which Gui.call runs synchronously on the Swing thread.
            Gui.whenShown(JOptionPane.class, p -> p.setValue(JOptionPane.OK_OPTION));
            Gui.call(settings, "command_buttonMouseClicked", (Object) null);
            settings.dispose();
            // Waits up to about 60 s for the first job, then expects exactly one, ending with a
            // print command followed by the typed command.
            for (int i = 0; i < 600 && Files.list(dir).noneMatch(p -> p.toString().endsWith(".prn")); i++) Thread.sleep(100);
            List<Path> jobs = Files.list(dir).filter(p -> p.toString().endsWith(".prn")).toList();
            assertEquals(1, jobs.size());
            assertTrue(Files.readString(jobs.get(0), StandardCharsets.ISO_8859_1).endsWith("W1,1\r\n#UM>OD05\r\n"));
            form.dispose();
        }
    }

    @Test
    void quantityOneOnThreeRowsDrawsOneLabel() throws Exception {
        Path usb = usbFile();
        labelsoftmainForm form = open();
        ((ZMLabel) Gui.get(form, "thiszmlabel")).labelrownum = 3;
        print(form, 1, d -> { });
        List<String> pages = pages(Files.readString(usb, StandardCharsets.ISO_8859_1));
        assertEquals(1, pages.size());
        // GW0,0,w,h is followed by a raster of h rows of w bytes, read here as the next w*h
        // characters.
        Matcher m = Pattern.compile("GW0,0,(\\d+),(\\d+)").matcher(pages.get(0));
        assertTrue(m.find());
        int w = Integer.parseInt(m.group(1)), h = Integer.parseInt(m.group(2));
        String bitmap = pages.get(0).substring(m.end(), m.end() + w * h);
        // the first row's label has text (0 bits); the rows below it stay white
        assertTrue(bitmap.substring(0, w * h / 3).chars().anyMatch(c -> c != 0xff));
        assertTrue(bitmap.substring(w * (h / 3)).chars().allMatch(c -> c == 0xff));
        form.dispose();
    }

    @Test
    void pageHoldsSqueezedTextTransparentPictureAndBareUrl() throws Exception {
        Path usb = usbFile();
        labelsoftmainForm form = open();
        // The RFID object is added second, so it sits at index 1; the picture is built by hand and
        // appended as index 2.
        Gui.call(form, "menu_addrfidMouseClicked", (Object) null);
        List<ZMLabelobject> objects = Gui.get(form, "thiszmlabelobjectlist");
        ZMLabelobject text = objects.get(0), rfid = objects.get(1), picture = new ZMLabelobject();
        text.texttype = 1;                                      // a 20 mm box at 10 mm, the line squeezed into it, centred
        text.textwidthbeyound = 1;
        text.texttextalign = 1;
        text.textwidth = 20;
        text.chargap = 1;
        text.Xposition = 10;
        text.Yposition = 5;
        text.Variables.get(0).data = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        // A new TYPE_INT_ARGB image starts with every pixel fully transparent, so the picture
        // should add no ink.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 40, java.awt.image.BufferedImage.TYPE_INT_ARGB), "png", png);
        picture.objectName = "image-9";                         // fully transparent, 40 dots square at 10,25 mm
        picture.imagedata = png.toByteArray();
        picture.Xposition = 10;
        picture.Yposition = 25;
        objects.add(picture);
        rfid.RFIDDatatype = 2;                                  // URL
        rfid.Variables.get(0).data = "example.com";
        print(form, 1, d -> { });
        String page = pages(Files.readString(usb, StandardCharsets.ISO_8859_1)).get(0);
        assertTrue(page.contains("6578616D706C652E636F6D"), "the whole address goes to the tag");
        Matcher m = Pattern.compile("GW0,0,(\\d+),(\\d+)").matcher(page);
        assertTrue(m.find());
        int w = Integer.parseInt(m.group(1)), h = Integer.parseInt(m.group(2));
        String bitmap = page.substring(m.end(), m.end() + w * h);
        int left = Integer.MAX_VALUE, right = -1;
        // Scans the 200 dot rows above the picture, which starts at 25 mm (8 dots per mm), for
        // zero bits, most significant bit first: x = 9 tests mask 0x40 of byte 1.
        for (int y = 0; y < 200; y++)
            for (int x = 0; x < w * 8; x++)
                if ((bitmap.charAt(y * w + x / 8) & (0x80 >> x % 8)) == 0) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                }
        // Two dots of slack on each side of 80..240 and a span over 145 dots mean the 26 letters
        // fill most of the 20 mm box without leaving it.
        assertTrue(left >= 78 && right <= 242 && right - left > 145, left + ".." + right); // the box is dots 80..240
        // Rows 200 to 239 are the picture's 40 dots.
        assertTrue(bitmap.substring(200 * w, 240 * w).chars().allMatch(c -> c == 0xff), "the picture's rows stay white");
        form.dispose();
    }

    @Test
    void readIdOnlyFillsTheIdVariablesAndLogsIt() throws Exception {
        Path usb = usbFile(), tags = dir.resolve("tags.txt"), log = dir.resolve("ids.txt");
        Files.writeString(tags, "\nE2801234\n");                // no tag first, then one
        // usb.printer.tags points the USB tag reads at this file.
        System.setProperty("usb.printer.tags", tags.toString());
        labelsoftmainForm form = open();
        Gui.call(form, "menu_addrfidMouseClicked", (Object) null);
        List<ZMLabelobject> objects = Gui.get(form, "thiszmlabelobjectlist");
        objects.get(0).Variables.get(0).type = 4;               // UID
        ZMLabelobject rfid = objects.get(1);
        rfid.Variables.get(0).type = 5;                         // TID
        rfid.ReadIDOnly = true;
        // With RFIDerrortimes 2, the test expects the empty first read to be passed over and the
        // second read to succeed.
        rfid.RFIDerrortimes = 2;
        rfid.ReadIDSave2File = true;
        rfid.ReadIDSave2File_path = log.toString();
        print(form, 1, d -> { });
        String bytes = Files.readString(usb, StandardCharsets.ISO_8859_1);
        // The failed read leaves a blank page before the first HEADER, which pages() drops,
        // leaving one page.
        assertTrue(bytes.startsWith("N\r\nW1,1\r\n"));           // blank page past the unread tag
        List<String> pages = pages(bytes);
        assertEquals(1, pages.size());
        // This page ends with PR1,1 rather than the W1,1 seen in the other tests.
        assertTrue(pages.get(0).endsWith("\r\nPR1,1\r\n"));
        // Both the text object's UID variable and the RFID object's TID variable receive the tag
        // ID that was read.
        assertEquals("E2801234", objects.get(0).Variables.get(0).data);
        assertEquals("E2801234", rfid.Variables.get(0).data);
        List<String> lines = Files.readAllLines(log);
        // The log's first line records the empty read; the second begins with the label name, a
        // count and the ID, followed by more fields.
        assertEquals("未读到标签数据", lines.get(0));
        assertTrue(lines.get(1).startsWith("未命名,1,E2801234,"), lines.get(1));
        form.dispose();
    }
}
