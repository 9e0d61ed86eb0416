import com.AlraRio.PrintUtility;
import com.AlraRio.ZMLabelobject;
import com.AlraRio.AlraRio;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.text.DecimalFormat;
import javax.swing.JFrame;

// Draws a text object laid out along a circular path on the label, applying any text template first.

public class labelsoftmainForm extends JFrame 
{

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
        int yAscent = thistextHeight - thistextAscent;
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
            // The baseline is pulled inward by yAscent, the height minus the ascent.
            float chary = -(radius-yAscent);  
            g2d.translate(charx, chary);
            
            // flip the character upside down when drawing it facing inward
            if(thiszmlabelobject.literaldirection==1){
                // Flipping about this point turns the glyph to face the centre. It must be undone
                // before the translate back.
                g2d.rotate(Math.PI,cwid/2.0,-yAscent);
            }
            String chstr = new String(new char[]{c});
            g2d.drawString(chstr, 0, 0);
            if(thiszmlabelobject.literaldirection==1){
                g2d.rotate(-Math.PI,cwid/2.0,-yAscent);
            }
            
            g2d.translate(-charx, -chary);
            // The rotations add up, so each character sits one step further around.
            g2d.rotate(Math.toRadians(rotatestep));
        }    
        
        
        // Restoring the transform keeps every rotation and translation here from reaching later
        // objects.
        g2d.setTransform(orig);//还原变换矩阵
        
        Rectangle thisBarcodeBound = new Rectangle(startPoint.x, startPoint.y, textWidth, textHeight); 
        thiszmlabelobject.SetBound(thisBarcodeBound);
        
    }
}
