/*
 * Builds LSF label files in memory and checks what LSFDecoder reads back from them. lsf() writes a
 * text header, a zero byte, the compressed parameter XML and then the compressed object XML. The
 * header and the parameters carry the compressed sizes of the blocks that follow them, and
 * fields() and xml() build that XML from name/value pairs. One test round-trips a layout holding
 * text, barcode, line and rectangle objects. The other expects null for a header without '|'
 * separators.
 */
import static org.junit.jupiter.api.Assertions.*;

import com.AlraRio.AlraRio;
import com.AlraRio.BarcodeStyle;
import com.AlraRio.ZMLabel;
import com.AlraRio.ZMLabelobject;
import com.AlraRio.LSF.LSFDecoder;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.Test;

class LSFDecoderTest {
    /**
     * Turns name/value pairs into consecutive elements, e.g. fields("a", "1", "b", "") gives
     * <a>1</a><b></b>; an odd number of arguments throws ArrayIndexOutOfBoundsException when it
     * reaches kv[i + 1] for the last name.
     */
    static String fields(String... kv) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) b.append("<").append(kv[i]).append(">").append(kv[i + 1]).append("</").append(kv[i]).append(">");
        return b.toString();
    }

    /**
     * Wraps the pair elements in one element named name, so xml("P", "x", "2") gives
     * <P><x>2</x></P>.
     */
    static String xml(String name, String... kv) {
        return "<" + name + ">" + fields(kv) + "</" + name + ">";
    }

    /**
     * Text settings shared by the text object and the barcode object below; an empty value still
     * yields an empty texttemplate element.
     */
    static final String TEXTFIELDS = fields("textfont", "SansSerif", "fontstyle", "1", "fontsize", "12.0", "blackbackground", "false", "texttype", "0",
            "texttextalign", "0", "textwidth", "30.0", "textwidthbeyound", "0", "linegapindex", "0", "chargap", "0.0", "charHZoom", "1.0",
            "linegap", "0.0", "textusetemplate", "false", "texttemplate", "");
    /**
     * Geometry shared by the line and the rectangle; of these values, only endXposition 40.0 is
     * checked after decoding.
     */
    static final String LINEFIELDS = fields("startXposition", "2.0", "startYposition", "3.0", "endXposition", "40.0", "endYposition", "3.0",
            "lineWidth", "0.4", "lineDashStyle", "0");

    static byte[] lsf(String header, String parameters, String objects) throws Exception {
        // Objects are compressed first because the parameter block carries their compressed size:
        // the LENGTH placeholder becomes objectbytes.length.
        byte[] objectbytes = Common.compress(objects.getBytes(StandardCharsets.UTF_8));
        byte[] parameterbytes = Common.compress(parameters.replace("LENGTH", String.valueOf(objectbytes.length)).getBytes(StandardCharsets.UTF_8));
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        // HEX becomes the compressed parameter size in lower-case hex, e.g. 300 bytes gives 12c;
        // the zero byte ends the header, and the two blocks then follow back to back.
        o.write(header.replace("HEX", Integer.toHexString(parameterbytes.length)).getBytes(StandardCharsets.UTF_8));
        o.write(0);
        o.write(parameterbytes);
        o.write(objectbytes);
        return o.toByteArray();
    }

    @Test
    void savedLayoutDecodesToTheSameLabel() throws Exception {
        // LabelObjectListLength stays LENGTH for lsf() to fill in; name, DPI 300, speed 6, no gap,
        // 2 copies, reverse, width 70, 3 rows and record index 4 are read back below.
        String parameters = xml("LabelParameter", "LabelObjectListLength", "LENGTH", "printerName", "LabelPrinter", "printerDPI", "300",
                "printSpeed", "6", "printDarkness", "12", "labelhavegap", "false", "pageDirection", "2", "printnum", "3", "copynum", "2",
                "reverse", "true", "labelwidth", "70.0", "labelheight", "45.0", "labelcolumngap", "1.5", "labelrowgap", "2.5",
                "labelcolumnnum", "2", "labelrownum", "3", "leftoffset", "1.0", "topoffset", "0.5", "pageleftedges", "0.0",
                "pagerightedges", "0.0", "labelshape", "1", "databasetype", "1", "databasefilename", "/tmp/data.txt",
                "sheetselectedindex", "0", "isFirstRowColumn", "false", "currentDatabaseRecordIndex", "4");
        // The text object's only variable, whose data and serial characters are checked after
        // decoding.
        String variable = xml("ObjectVariable", "type", "1", "id", "1", "status", "0", "sharename", "", "sharetimes", "0", "data", "A001",
                "serialtype", "0", "serialstep", "1", "reserverd", "0", "fixedlength", "4", "serialchars", "0123456789ABCDEF",
                "databasefield", "0", "keyboardprompt", "", "datetimetype", "0", "datetimeoffset", "0");
        // Four objects in the order text, barcode, line, rectangle, so list indexes 0 to 3 below
        // follow this order.
        String objects = "<ArrayOfLabelObject>"
                + "<LabelObject><ObjectName>text-1</ObjectName><id>1</id><datachild_IDs>1</datachild_IDs><Variables>" + variable + "</Variables>"
                + TEXTFIELDS + "<Xposition>5.0</Xposition><Yposition>6.0</Yposition><direction>0</direction></LabelObject>"
                + "<LabelObject><ObjectName>barcode-1-2</ObjectName><id>2</id><barcodekind>Grid Matrix(2D)</barcodekind><barcodescale>2.0</barcodescale>"
                + "<barcodeheight>10.0</barcodeheight><textposition>1</textposition><textoffset>0.3</textoffset><textalign>0</textalign>"
                + TEXTFIELDS + "<pdf417_rows>0</pdf417_rows><pdf417_columns>0</pdf417_columns><datamatrixShape>0</datamatrixShape>"
                + "<Xposition>8.0</Xposition><Yposition>9.0</Yposition><direction>1</direction></LabelObject>"
                + "<LabelObject><ObjectName>line-3</ObjectName><id>3</id>" + LINEFIELDS + "<lineclass>1</lineclass>"
                + "<Xposition>0.0</Xposition><Yposition>0.0</Yposition><direction>0</direction></LabelObject>"
                + "<LabelObject><ObjectName>rectangle-4</ObjectName><id>4</id>" + LINEFIELDS + "<fillRectangle>true</fillRectangle>"
                + "<rectangleclass>1</rectangleclass><cornerRadius>2.5</cornerRadius><Xposition>0.0</Xposition><Yposition>0.0</Yposition>"
                + "<direction>0</direction></LabelObject></ArrayOfLabelObject>";
        // Five '|' separated header fields, the fourth of which receives the hex length.
        byte[] file = lsf("Labels|4.69|maker|HEX|LabelPrinter", parameters, objects);

        // The raw Map is read per key: alrario, zmlabel, databaseINFO and zmlabelobjectlist.
        Map map = new LSFDecoder().getZMLabelObjectList(Base64.getEncoder().encodeToString(file));
        AlraRio printer = (AlraRio) map.get("alrario");
        ZMLabel label = (ZMLabel) map.get("zmlabel");
        assertEquals("LabelPrinter", printer.printername);
        assertEquals(300, printer.printerdpi);
        assertEquals(6, printer.printSpeed);
        assertFalse(printer.labelhavegap);
        assertEquals(2, printer.copynum);
        assertTrue(printer.reverse);
        assertEquals(70f, label.labelwidth);
        assertEquals(3, label.labelrownum);
        assertEquals(4, ((com.AlraRio.LSF.Database_INFO) map.get("databaseINFO")).currentDatabaseRecordIndex);

        List<ZMLabelobject> list = (List<ZMLabelobject>) map.get("zmlabelobjectlist");
        assertEquals(4, list.size());
        ZMLabelobject textobject = list.get(0);
        // The file's ObjectName text-1 is expected back as truetype, and line-3 further down as
        // line, so decoded names differ from the stored ones.
        assertEquals("truetype", textobject.objectName);
        assertEquals(12f, textobject.fontsize);
        assertEquals("A001", textobject.Variables.get(0).data);
        assertEquals("0123456789ABCDEF", textobject.Variables.get(0).serialchars);
        ZMLabelobject barcode = list.get(1);
        // The stored kind text Grid Matrix(2D) is expected as BarcodeStyle.GM_Code.
        assertEquals(BarcodeStyle.GM_Code, barcode.barcodekind);
        assertEquals(2f, barcode.barcodescale);
        // The barcode's direction is 1 in the file and is expected as 3 after decoding.
        assertEquals(3, barcode.direction);
        assertEquals("line", list.get(2).objectName);
        assertEquals(1, list.get(2).lineclass);
        assertEquals(40f, list.get(2).endXposition);
        assertTrue(list.get(3).fillRectangle);
        assertEquals(2.5f, list.get(3).cornerRadius);
    }

    @Test
    void headerWithoutSeparatorIsTooOld() throws Exception {
        // Same byte layout as a valid file, but with spaces where the header would have '|'
        // separators; the decoder is expected to return null rather than throw.
        byte[] file = lsf("Labels 4.0 HEX", "<LabelParameter/>", "<ArrayOfLabelObject/>");
        assertNull(new LSFDecoder().getZMLabelObjectList(Base64.getEncoder().encodeToString(file)));
    }
}
