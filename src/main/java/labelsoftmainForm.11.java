import com.AlraRio.ZMLabel;
import com.AlraRio.ZMLabelobject;
import com.AlraRio.AlraRio;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JFrame;
import javax.swing.table.DefaultTableModel;

/**
 * Main label editor window.
 */
public class labelsoftmainForm extends JFrame {

    private mylabelform labelpanel;
    /**
     * Compared with the printer's dpi in SetLabelObjectScale to decide whether objects are
     * rescaled.
     */
    private int printerDpi_old=203;//原来打印机的分辨率，用于判断打印机分辨率是否有变更，进而影响标签内容作缩放;
    private AlraRio thiszmprinter = new AlraRio();//指定打印机；每一个标签都会匹配一个指定的打印机;
    private ZMLabel thiszmlabel = new ZMLabel();//当前标签；
    private List<ZMLabelobject> thiszmlabelobjectlist = new ArrayList<ZMLabelobject>();//标签上的所有ntitylabelobject对象列表;
    private List<ZMLabelobject> currentLabelObjectList = new ArrayList<ZMLabelobject>();//当前选定的ntitylabelobject对象正在调整时用;
    private int curstyle = 0;//当前鼠标光标类型;
    /**
     * Incremented before each use, so the first id handed out is 1.
     */
    private int ObjectsID = 0;//最后分配的对象编号;
    private boolean labeledited = false;
    private DefaultTableModel maintabelmodel = new DefaultTableModel();
    private int currentDatabaseRecordIndex = 1;
    
    private void labelpanelMouseMoved(MouseEvent evt) {//鼠标在打印机标签上移动;
    	//判断当前鼠标位置是否落在某个ntitylabelobject中;	
    	ZMLabelobject thislabelobject=GetNearPoint(thiszmlabelobjectlist,evt.getX(),evt.getY());

    	if(thislabelobject != null){
    		if(thislabelobject.objectName.indexOf("line")!=-1){//如果是画线对象;	
    			if(thislabelobject.lineclass==1){//横线;
    				// PointNo comes from the GetNearPoint call above. Lines use only handles 1 and
    				// 2, and any other value keeps the cursor from the previous move.
    				if(PointNo==1){//左端点;
    					curstyle=Cursor.W_RESIZE_CURSOR;
    				}else if(PointNo==2){//右端点;
    					curstyle=Cursor.E_RESIZE_CURSOR;
    				}
    			}else if(thislabelobject.lineclass==2){//竖线;
    				if(PointNo==1){//上端点;
    					curstyle=Cursor.N_RESIZE_CURSOR;
    				}else if(PointNo==2){//下端点;
    					curstyle=Cursor.S_RESIZE_CURSOR;
    				}
    			}
    		}else{//其他对象按控制点编号选择光标;
        		// As the cursors show, handles 1 to 4 are the corners clockwise from top-left, and
        		// 5 to 8 are the edge midpoints clockwise from the top.
        		if (PointNo == 1) {			
        			curstyle = Cursor.NW_RESIZE_CURSOR;			
        		} else if (PointNo == 2) {			
        			curstyle = Cursor.NE_RESIZE_CURSOR;			
        		} else if (PointNo == 3) {			
        			curstyle = Cursor.SE_RESIZE_CURSOR;			
        		} else if (PointNo == 4) {			
        			curstyle = Cursor.SW_RESIZE_CURSOR;			
        		} else if (PointNo == 5) {		
        			curstyle = Cursor.N_RESIZE_CURSOR;			
        		} else if (PointNo == 6) {			
        			curstyle = Cursor.E_RESIZE_CURSOR;			
        		} else if (PointNo == 7) {			
        			curstyle = Cursor.S_RESIZE_CURSOR;			
        		} else if (PointNo == 8) {			
        			curstyle = Cursor.W_RESIZE_CURSOR;			
        		}			
    		}	
    	}else if(GetNear(thiszmlabelobjectlist,evt.getX(),evt.getY())!=null){
    		curstyle=Cursor.MOVE_CURSOR;
    	}else{
    		curstyle=Cursor.DEFAULT_CURSOR;
    	}
    	labelpanel.setCursor(new java.awt.Cursor(curstyle));
    }
    
    /**
     * 查找要操作的ntitylabelobject;
     * @param LabelObjectList需要查找的ntitylabelobject对象列表;
     * @param x X坐标;
     * @param y Y坐标;
     * @return 返回一个操作的ntitylabelobject对象;
     */
    private ZMLabelobject GetNear(List<ZMLabelobject> LabelObjectList, int x, int y) {//倒序查找;
    	ZMLabelobject labelobject;
    	for (int i = LabelObjectList.size() - 1; i >= 0; i--) {
    		labelobject = LabelObjectList.get(i);
    	    // Mouse coordinates are shifted by the label origin into label space before testing.
    	    if (labelobject.Near(x - labelstartx, y - labelstarty)) {
    	    	return labelobject;    	    	
    	    }
    	}
    	return null;
     }
    private int PointNo;
    /**
     * Scans from the end, so the later object in the list wins where several overlap. PointNo
     * keeps the hit handle number as a side effect. After a miss it holds 0 from the first object
     * checked, or stays unchanged when the list is empty.
     */
    private ZMLabelobject GetNearPoint(List<ZMLabelobject> LabelObjectList, int x, int y) {//倒序查找，同时记录命中的控制点编号;
    	ZMLabelobject labelobject;
    	for (int i = LabelObjectList.size() - 1; i >= 0; i--) {
    		labelobject = LabelObjectList.get(i);
    	    PointNo = labelobject.NearPoint(x - labelstartx, y - labelstarty);
    	    if (PointNo != 0){
    	    	return labelobject;
    	    }
    	}
    	return null;
     }
    
    /**
     * Standard rotation about pivot; with y pointing down on screen, positive degrees turn
     * clockwise. Results are truncated toward zero, not rounded.
     */
    private Point getRotation(Point start, Point pivot, int rotation){//点start绕pivot旋转rotation度;
    	int x = start.x;
    	int y = start.y;
    	int pivot_x = pivot.x;
    	int pivot_y = pivot.y;
    	float angle = (float) Math.toRadians(rotation);
    	int xR = (int) (pivot_x + (x - pivot_x) * Math.cos(angle) - (y - pivot_y) * Math.sin(angle));
    	int yR = (int) (pivot_y + (x - pivot_x) * Math.sin(angle) + (y - pivot_y) * Math.cos(angle));
    	return new Point(xR, yR);
    }
    
    /**
     * Truncates toward zero to a multiple of 0.5: 2.7 gives 2.5, 2.3 gives 2, -2.7 gives -2.5 and
     * -2.3 gives -2. Zero and NaN give 0.
     */
    private float MYCEILING(float f){//按0.5取整;
    	if(f > 0){
    		if(f - (int) f < 0.5 && f - (int) f > 0){
    			return (int) f;
    		}
    		if(f - (int) f >= 0.5){
    			return (int) f + 0.5F;
    		}
    		if(f - (int) f == 0){
    			return f;
    		}
    	}else if(f < 0){
    		if(Math.abs(f - (int) f) < 0.5 && Math.abs(f - (int) f) > 0){
    			return (int) f;
    		}
    		if(Math.abs(f - (int) f) >= 0.5){
    			return (int) f - 0.5F;
    		}
    		if(f - (int) f == 0){
    			return f;
    		}
    	}
    	return 0;
    }
    
    private Rectangle getScreenTextSize(String textdata, Font txtFont, float chargap, float linegap, int linegapindex){//计算文本在屏幕上的显示尺寸;
    	int textWidth = 0;
    	int textHeight = 0;
    	// Converts millimetres to dots at the printer dpi, zoomed by scale and rounded. For
    	// example, 1 mm at 203 dpi and scale 1 is 7.99 + 0.5, so 8.
    	int thischargap = (int) (chargap * (thiszmprinter.printerdpi / 25.4F) * scale + 0.5F);
    	int thislinegap = (int) (linegap * (thiszmprinter.printerdpi / 25.4F) * scale + 0.5F);
    	int chargapall = 0;
    	textdata = textdata.replace("\r\n", "\n");
    	String[] textstringList;
    	if(textdata.indexOf("\n") != -1){
    		// String.split drops trailing empty strings, so a trailing newline adds no height.
    		textstringList = textdata.split("\n");
    	}else{
    		textstringList = new String[1];
    		textstringList[0] = textdata;
    	}
    	for(int i = 0; i < textstringList.length; i++){
    		// Metrics come from an off-screen 1x1 image, not from the panel's graphics.
    		BufferedImage textimage = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);
    		Graphics2D tg = textimage.createGraphics();
    		FontMetrics fm = tg.getFontMetrics(txtFont);
    		fm.getAscent();
    		int thistextWidth = fm.stringWidth(textstringList[i]);
    		int thistextHeight = fm.getHeight();
    		tg.dispose();
    		// One gap between each pair of characters, so 5 characters with an 8-dot gap add 32.
    		chargapall = (textstringList[i].length() - 1) * thischargap;
    		textWidth = textWidth > thistextWidth + chargapall ? textWidth : thistextWidth + chargapall;
    		// Width is the widest line and height is summed per line. A linegapindex outside 0 to
    		// 3 adds nothing.
    		if(linegapindex == 0){//单倍行距;
    			textHeight += thistextHeight;
    		}else if(linegapindex == 1){//1.5倍行距;
    			textHeight = (int) (textHeight + thistextHeight * 1.5F);
    		}else if(linegapindex == 2){//2倍行距;
    			textHeight = (int) (textHeight + thistextHeight * 2.0F);
    		}else if(linegapindex == 3){//自定义行距;
    			textHeight += thistextHeight + thislinegap;
    		}
    	}
    	Rectangle thisrect = new Rectangle(textWidth, textHeight);
    	return thisrect;
    }
    
    private float newObjectXposition=2;
    private float newObjectYposition=2; 
    
    private int labelstartx=0;
    private int labelstarty=0;
    private float scale = (float) 1.0;
    private TextPropertyDialog mysettingDialog = null;
    private BarcodePropertyDialog mybarsettingDialog = null;
    private LinePropertyDialog mylinesettingDialog = null;
    private ImagePropertyDialog myImagesettingDialog=null;
    private RFIDPropertyDialog myrfidsettingDialog=null;
    
    private void TextPropertySetting(ZMLabelobject currentObject){//文本属性的设置;
    	// A new dialog is built only when none exists or the last one is hidden, so a visible one
    	// is never opened twice.
    	if (mysettingDialog == null  || !mysettingDialog.isVisible()) {
    		mysettingDialog = new TextPropertyDialog(this,thiszmlabelobjectlist,currentObject);
    		mysettingDialog.curDatabaseRecordIndex=this.currentDatabaseRecordIndex;
    		mysettingDialog.maintabelmodel= this.maintabelmodel;//获取设置好的maintabelmodel传给子窗口;
    		mysettingDialog.setVisible(true);    
    		labelpanel.repaint();
    	}    	
    }
    
    private void BarcodePropertySetting(ZMLabelobject currentObject){//条码属性的设置;
    	if (mybarsettingDialog == null  || !mybarsettingDialog.isVisible())  {
    		mybarsettingDialog = new BarcodePropertyDialog(this,thiszmlabelobjectlist,currentObject);
    		mybarsettingDialog.curDatabaseRecordIndex=this.currentDatabaseRecordIndex;
    		mybarsettingDialog.maintabelmodel= this.maintabelmodel;//获取设置好的maintabelmodel传给子窗口;
    		mybarsettingDialog.setVisible(true);    
    		labelpanel.repaint();
    	}    	
    }    
    
    private void LinePropertySetting(ZMLabelobject currentObject){//线的属性的设置;
    	if (mylinesettingDialog == null  || !mylinesettingDialog.isVisible()) {
    		mylinesettingDialog = new LinePropertyDialog(this,currentObject);
    		mylinesettingDialog.setVisible(true);    
    		labelpanel.repaint();
    	}    	
    }
    
    private void ImagePropertySetting(ZMLabelobject currentObject){//图形属性的设置;
    	if (myImagesettingDialog == null  || !myImagesettingDialog.isVisible()) {
    		ZMLabelobject theImageObject=null;
    		boolean isnewimage=false;
    		if(currentObject==null){
    			isnewimage=true;
    			theImageObject=new ZMLabelobject();
    			theImageObject.Xposition=newObjectXposition;
				theImageObject.Yposition=newObjectYposition;    			
    		}else{
    			theImageObject=currentObject;
    		}
    		
    		myImagesettingDialog = new ImagePropertyDialog(this,thiszmprinter,thiszmlabel,theImageObject);
    		myImagesettingDialog.setVisible(true);   
    		
    		// returncode is read as soon as setVisible returns. Only 1 together with a new object
    		// adds it to the label.
    		int dialogreturncode=myImagesettingDialog.returncode;
    		if(isnewimage && dialogreturncode==1){//增加一个图形对象;
    			// The snapshot goes on the undo stack before the list changes.
    			putinundoStack_clearredo();//修改前先保存;
    			
				ObjectsID++;	            			
    			theImageObject.id=ObjectsID;
				// Each new image is placed 2 further than the last. X wraps back to 2 past half
				// the label width, so at width 60 after 30. Y wraps past two thirds of the height.
				newObjectXposition+=2;
				newObjectYposition+=2;
				if(newObjectXposition > thiszmlabel.labelwidth / (float)2){
					newObjectXposition=2;
				}
				if(newObjectYposition > thiszmlabel.labelheight / (double)1.5){
					newObjectYposition=2;
				}					
				theImageObject.objectName="image-"+theImageObject.id;
				thiszmlabelobjectlist.add(theImageObject);	
				
				// The new image becomes the only selected object.
				currentLabelObjectList.clear();//当前选定的ntitylabelobject对象正在调整时用;
				currentLabelObjectList.add(theImageObject);
				
    		}
			// Set whenever the dialog was shown, also for an existing object or a dialog that did
			// not return 1.
			labeledited=true;

			labelpanel.repaint();
    	}    	
    }        
    
    private void RFIDPropertySetting(ZMLabelobject currentObject){//RFID属性的设置;
    	if (myrfidsettingDialog == null  || !myrfidsettingDialog.isVisible()) {
    		myrfidsettingDialog = new RFIDPropertyDialog(this,thiszmlabelobjectlist,currentObject);
    		myrfidsettingDialog.curDatabaseRecordIndex=this.currentDatabaseRecordIndex;
    		myrfidsettingDialog.maintabelmodel= this.maintabelmodel;//获取设置好的maintabelmodel传给子窗口;
    		myrfidsettingDialog.setVisible(true);    
    		labelpanel.repaint();
    	}    	
    }
    
    /**
     * Picks the first listed font containing 黑体, then 宋体, then 黑, 宋 and 体, in that priority. Falls
     * back to Arial when the list is null or nothing matches.
     */
    private String getDefaultFontName(){
    	String myfontname="Arial";           	
    	int fontnameindex=-1;           	           	
    	if(Common.fontnamelist != null){                    		
    		int fi=0;
    		for(String fontname:Common.fontnamelist){                    			
    			if(fontname.indexOf("黑体") != -1){
    				fontnameindex=fi;
                	break;
    			}
    			fi ++;
    		}                    		                    		
    		if(fontnameindex == -1){
    			fi=0;
        		for(String fontname:Common.fontnamelist){                    			
        			if(fontname.indexOf("宋体") != -1){
        				fontnameindex=fi;
                    	break;
        			}
        			fi ++;
        		}                    			
    		}
    		if(fontnameindex == -1){
    			fi=0;
        		for(String fontname:Common.fontnamelist){                    			
        			if(fontname.indexOf("黑") != -1){
        				fontnameindex=fi;
                    	break;
        			}
        			fi ++;
        		}                    			
    		}
    		if(fontnameindex == -1){
    			fi=0;
        		for(String fontname:Common.fontnamelist){                    			
        			if(fontname.indexOf("宋") != -1){
        				fontnameindex=fi;
                    	break;
        			}
        			fi ++;
        		}                    			
    		}
    		if(fontnameindex == -1){
    			fi=0;
        		for(String fontname:Common.fontnamelist){                    			
        			if(fontname.indexOf("体") != -1){
        				fontnameindex=fi;
                    	break;
        			}
        			fi ++;
        		}                    			
    		}                    		
    	}
    	if(fontnameindex > -1){
    		myfontname=Common.fontnamelist[fontnameindex];
    	}                    		
    	return myfontname;
    }  
    
    private void SetLabelObjectScale(){
    	
    	if(printerDpi_old != thiszmprinter.printerdpi){//尺寸要进行相应的缩放;
    		// An old dpi of 0 is replaced by the current one, so the ratio is 1 and nothing is
    		// rescaled.
    		if(printerDpi_old==0)printerDpi_old=thiszmprinter.printerdpi;
    		//要对参数进行一定的缩放;
    		for(int i=0 ;i<thiszmlabelobjectlist.size();i++){
    			// Only barcodes and images are scaled by new dpi over old; text, lines and
    			// rectangles stay as they are. Going from 203 to 300 dpi turns barcodescale 2 into
    			// about 2.96.
    			if(thiszmlabelobjectlist.get(i).objectName.startsWith("barcode")){
    				thiszmlabelobjectlist.get(i).barcodescale=1.0F * thiszmlabelobjectlist.get(i).barcodescale * thiszmprinter.printerdpi / printerDpi_old;
    			}else if(thiszmlabelobjectlist.get(i).objectName.startsWith("text")){

    			}else if(thiszmlabelobjectlist.get(i).objectName.startsWith("line")){
    				
    			}else if(thiszmlabelobjectlist.get(i).objectName.startsWith("rectangle")){
    				
    			}else if(thiszmlabelobjectlist.get(i).objectName.startsWith("image")){
    			    float newScale = (float) (thiszmlabelobjectlist.get(i).scale * thiszmprinter.printerdpi / printerDpi_old);
    			    // Image scales are kept to two decimals, so 1.0 going from 203 to 300 dpi
    			    // becomes 1.48.
    			    thiszmlabelobjectlist.get(i).scale = Float.parseFloat(String.format("%.2f", newScale));
    			    newScale = (float) (thiszmlabelobjectlist.get(i).hscale * thiszmprinter.printerdpi / printerDpi_old);
    			    thiszmlabelobjectlist.get(i).hscale = Float.parseFloat(String.format("%.2f", newScale));
    			    newScale = (float) (thiszmlabelobjectlist.get(i).vscale * thiszmprinter.printerdpi / printerDpi_old);
    			    thiszmlabelobjectlist.get(i).vscale = Float.parseFloat(String.format("%.2f", newScale));
    			}
    		}
    	}
    }    
    
}
