import com.AlraRio.PrintUtility;
import com.AlraRio.UsbUtility.UsbConnection;
import com.AlraRio.ZMLabel;
import com.AlraRio.AlraRio;
import java.awt.image.BufferedImage;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.swing.JFrame;
import org.json.JSONArray;
import org.json.JSONObject;

public class labelsoftmainForm extends JFrame {

    private AlraRio thiszmprinter = new AlraRio();
    private ZMLabel thiszmlabel = new ZMLabel();

    private String savefilepathname ="";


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
            String returnfieldmsg=posturl.doPost(Url,"{ \"token\":"+JSONObject.quote(tokenstring)+",\"id\":\"1\"}",null);
            JSONObject fieldjsonObj = new JSONObject(returnfieldmsg);
            JSONArray fieldlists=fieldjsonObj.getJSONArray("Data");
            for (int i=0;i<fieldlists.length();i++){
                JSONObject fieldjsonobject = fieldlists.getJSONObject(i);
                String ModelId = fieldjsonobject.getString("Id");
                String ModelName = fieldjsonobject.getString("ModelName");
                String ModelDetail = fieldjsonobject.getString("ModelDetail");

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
            String returnfieldmsg=posturl.doPost(Url,"{ \"token\":"+JSONObject.quote(tokenstring)+",\"id\":\"1\"}",null);
            JSONObject fieldjsonObj = new JSONObject(returnfieldmsg);
            JSONArray fieldlists=fieldjsonObj.getJSONArray("Data");
            for (int i=0;i<fieldlists.length();i++){
                JSONObject fieldjsonobject = fieldlists.getJSONObject(i);
                String ModelId = fieldjsonobject.getString("Id");
                String ModelName = fieldjsonobject.getString("ModelName");
                String ModelDetail = fieldjsonobject.getString("ModelDetail");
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

}
