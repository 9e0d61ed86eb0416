import com.AlraRio.ObjectVariable;
import com.AlraRio.ZMLabelobject;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import javax.swing.JFrame;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * A Swing frame that keeps the label objects in thiszmlabelobjectlist and can turn them into an
 * ArrayOfLabelObject XML string.
 */
public class labelsoftmainForm extends JFrame {
    private List<ZMLabelobject> thiszmlabelobjectlist = new ArrayList<>(); // -- list of label objects

    /**
     * Builds one LabelObject element per list entry under the root ArrayOfLabelObject. Children
     * appear in the order they are added here. An empty list gives a root with no children.
     */
    private org.dom4j.Document getDocument2(List<ZMLabelobject> thezmlabelobjectlist) {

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

                //-- replace "EAN13" with "EAN-13" and "_" with " "
                String thisbarcodekind = barcodekind.replace("EAN13", "EAN-13").replace("_", " ");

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

//                    <CornerRadius>5</CornerRadius>
                lobjectsubElement = lobjectElement.addElement("CornerRadius");
                lobjectsubElement.setText(String.valueOf(thisLabelObject.CornerRadius));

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
    private String getXmlString2() {

        // The cast is unchecked, so an element that is not a ZMLabelobject only fails with a
        // ClassCastException when the loop below reaches it. The edits below are made on the
        // returned list, and that list is what gets serialized.
        List<ZMLabelobject> thezmlabelobjectlist = (List<ZMLabelobject>) Common.deepClone(thiszmlabelobjectlist);

        for (ZMLabelobject thisLabelObject : thezmlabelobjectlist) { //-- default value of the labelobjects
            // A zero or negative zoom is raised to 0.1 before writing, and positive values stay.
            // For example, 0 and -2 both become 0.1, while 10 stays 10.
            if (thisLabelObject.charHZoom <= 0) { //-- invalid charHZoom
                thisLabelObject.charHZoom = (float) 0.1;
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

        // Normalizing must happen before this call, because getDocument2 writes charHZoom and data
        // exactly as it finds them.
        org.dom4j.Document theDocument = getDocument2(thezmlabelobjectlist);

        return theDocument.asXML();

    }
}
