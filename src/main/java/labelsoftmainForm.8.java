import com.AlraRio.ZMLabel;
import com.AlraRio.ZMLabelobject;
import com.AlraRio.AlraRio;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.table.DefaultTableModel;

public class labelsoftmainForm extends JFrame{
	//全局变量
	private mylabelform labelpanel;
	private float scale=(float) 1.0;
	/**
	 * 0 means fit to the panel. Any other value is a zoom percentage, e.g. 150 gives a scale of
	 * 1.5.
	 */
	private int scalevalue=0;
	private AlraRio thiszmprinter=new AlraRio();
	private ZMLabel thiszmlabel=new ZMLabel();
	private List<ZMLabelobject> thiszmlabelobjectlist=new ArrayList<ZMLabelobject>();
	private List<ZMLabelobject> currentLabelObjectList=new ArrayList<ZMLabelobject>();
	private boolean objectChanged=false;
	private Rectangle CurrentLabelObjectBound;
	private Point StartPoint,CurrentPoint;
	private List<Point> linepoints=new ArrayList<Point>();
	private float barcodeHeight_source,barcodeScale_source;//活动标签对象初始条码高度
	private float textFontsize_source,textcharHZoom_source,textwidth_source;//活动标签对象初始字体大小
	private float startXposition_source,startYposition_source,endXposition_source,endYposition_source;//初始起止坐标
	private float imagehScale_source,imagevScale_source;//图像初始缩放比例
	private int imageWidth_source,imageHeight_source;
	private float circularradius_source;
	private float Xposition_source,Yposition_source;
	private boolean textbold=false,textitalic=false,textblackback=false;
	private int labelpanelwidth=0,labelpanelheight=0;//标签设计区窗体高度宽度
	private Rectangle labeldesignBound=new Rectangle(0,0,750,500);//标签在设计区的显示大小（单位：点）
	private int labelstartx=0,labelstarty=0;//标签在设计区绘制起始位置
	private int labelobjectmodel=0;//对象模式：0-对象选择模式
	private DefaultTableModel maintabelmodel=new DefaultTableModel();
	private int currentDatabaseRecordIndex=1;//初始数据库当前记录为第1条
	private JComboBox comboBox_textfontname,comboBox_textfontsize;
	private JLabel statuslabel;
	
	private class mylabelform extends JPanel{//标签画图面板
		@Override
		public void paint(Graphics g){//“标签打印面板”重绘
	        super.paint(g);
	        // Converts millimetres to printer dots, rounded to nearest. Example: 50 mm at 203 DPI
	        // gives 50*203/25.4 = 399.6, so 400 dots.
	        int labelwidthdots=(int) (thiszmlabel.labelwidth*thiszmprinter.printerdpi/(float)25.4+(float)0.5),labelheightdots=(int)(thiszmlabel.labelheight*thiszmprinter.printerdpi/(float)25.4+(float)0.5);
	        // Only 85% of the panel is used, which leaves a margin around the label.
	        float labelwidthallowdots=labelpanelwidth*(float)0.85,labelheightallowdots=labelpanelheight*(float)0.85;
	        if (scalevalue==0){
	        		// The axis whose aspect is relatively longer limits the fit. Example: an
	        		// allowed area of 850x425 (ratio 2.0) and a 400x300-dot label (1.33) give
	        		// scale = 425/300 ≈ 1.42, so the height fills the area.
	        		float formscale=labelwidthallowdots/labelheightallowdots,labelscale=(float)1.0*labelwidthdots/labelheightdots;
	        		if (formscale>labelscale){
	        			scale=labelheightallowdots/labelheightdots;
	        		}else{
	        			scale=labelwidthallowdots/labelwidthdots;
	        		}
	        		// The edge that overflows more is set to exactly its allowed size, and the
	        		// other edge is scaled by the same factor.
	        		if (labelwidthdots/labelwidthallowdots>labelheightdots/labelheightallowdots){
	        			labelwidthdots=(int)(labelwidthallowdots+(float)0.5);labelheightdots=(int)(labelheightdots*scale+(float)0.5);
	        		}else{
	        			labelwidthdots=(int)(labelwidthdots*scale+(float)0.5);labelheightdots=(int)(labelheightallowdots+(float)0.5);
	        		}
	        }else{
	        		scale=scalevalue/(float)100.0;
	        		labelwidthdots=(int)(labelwidthdots*scale+(float)0.5);labelheightdots=(int)(labelheightdots*scale+(float)0.5);
	        }

	        labeldesignBound=new Rectangle(0,0, labelwidthdots, labelheightdots);
	        // Centres the label in the panel. These offsets go negative when a fixed zoom makes
	        // the label larger than the panel.
	        labelstartx=(labelpanelwidth-labeldesignBound.width)/2;
	        labelstarty=(labelpanelheight-labeldesignBound.height)/2;
	        g.setColor(Color.white);
	        if (thiszmlabel.labelshape==0) {//圆角矩形标签
	        	int minedge=labeldesignBound.width>labeldesignBound.height?labeldesignBound.height:labeldesignBound.width;
	        	int cornerRadius=3;//圆角弧度
	        	if (minedge<10) {
	        		cornerRadius=4;
	        		} else if (minedge<50) {
	        			cornerRadius=5;
	        		} else if (minedge<100) {
	        			cornerRadius=6;
	        		} else if (minedge<150) {
	        			cornerRadius=7;
	        		} else if (minedge<200) {
	        			cornerRadius=8;
	        		} else if (minedge<300) {
	        			cornerRadius=10;
	        		} else {
	        			cornerRadius=12;
	        		}
	        		// The corner radius steps up with the displayed short edge and is then
	        		// multiplied by scale again. Example: minedge 120 gives 7, and at scale 1.5
	        		// the arc is (int)(10.5+0.5) = 11.
	        		g.fillRoundRect(labelstartx, labelstarty, labeldesignBound.width, labeldesignBound.height, (int) (cornerRadius*scale+(float)0.5),(int) (cornerRadius*scale+(float)0.5));//带圆角矩形
	        } else if (thiszmlabel.labelshape==1) {
	            g.fillRect(labelstartx, labelstarty, labeldesignBound.width, labeldesignBound.height);
	        } else {
	        		g.fillOval(labelstartx, labelstarty, labeldesignBound.width, labeldesignBound.height);
	        }
	        if (thiszmlabelobjectlist.size()>0){//是否存在标签对象
	        		// Objects are drawn relative to the label's top-left corner. The translation
	        		// is undone afterwards so later drawing with g is not shifted.
	        		g.translate(labelstartx, labelstarty);
	 	        	drawLabelImage(g,thiszmprinter,thiszmlabel,thiszmlabelobjectlist,scale);
	 	        	g.translate(-labelstartx, -labelstarty);
	        }
	        //状态行显示内容
	        String labelmsg="打印机："+thiszmprinter.printername+"，分辨率："+thiszmprinter.printerdpi+" DPI，标签尺寸："+thiszmlabel.labelwidth+"mm X "+ thiszmlabel.labelheight+"mm 标签缩放："+(int)(scale*100+(float)0.5)+"%，数据库：";
	        if (maintabelmodel.getColumnCount()>0){
	        		labelmsg+="记录:"+currentDatabaseRecordIndex+"/"+maintabelmodel.getRowCount();
	        } else {
	        		labelmsg+="无";
	        }
	        // The status line is rebuilt on every repaint.
	        statuslabel.setText(labelmsg);//改变label标签内容
		}	
	}
	
	private void labelpanelmousePressed(MouseEvent e) {//标签面板鼠标按下
		ZMLabelobject CurrentLabelObject=GetNear(thiszmlabelobjectlist,e.getX(),e.getY());
		if (CurrentLabelObject!=null) {//在对象焦点处按下
			// A plain click on an already selected object keeps the whole selection. A plain click
			// on any other object replaces the selection.
			if (!e.isControlDown()&&!e.isShiftDown()) {
				if (!currentLabelObjectList.contains(CurrentLabelObject)) {
                    comboBox_textfontname.setSelectedIndex(-1);
                    comboBox_textfontsize.setSelectedIndex(-1);
					currentLabelObjectList.clear();
					currentLabelObjectList.add(CurrentLabelObject);
				}
			} else if (currentLabelObjectList.contains(CurrentLabelObject) && e.isShiftDown()) {
					currentLabelObjectList.remove(CurrentLabelObject);
			} else if (!currentLabelObjectList.contains(CurrentLabelObject)) {
					currentLabelObjectList.add(CurrentLabelObject);
			}
			// The undo state is pushed on every press on an object, before any edit is made.
			objectChanged=false;
			putinundoStack();
			CurrentLabelObjectBound=CurrentLabelObject.GetBound();
			StartPoint=e.getPoint();
			// Branches match substrings of objectName in this order, so a name containing several
			// keywords takes the first match.
			if (CurrentLabelObject.objectName.indexOf("barcode")!=-1) {
				barcodeHeight_source=CurrentLabelObject.barcodeheight;
				barcodeScale_source=CurrentLabelObject.barcodescale;
				textbold=CurrentLabelObject.fontstyle==1||CurrentLabelObject.fontstyle==3;
				textitalic=CurrentLabelObject.fontstyle==2||CurrentLabelObject.fontstyle==3;
				textblackback=CurrentLabelObject.blackbackground;
			}else if (CurrentLabelObject.objectName.indexOf("truetype")!=-1) {
				textFontsize_source=CurrentLabelObject.fontsize;
				textcharHZoom_source=CurrentLabelObject.charHZoom;
				textwidth_source=CurrentLabelObject.textwidth;
				Xposition_source=CurrentLabelObject.Xposition;
				Yposition_source=CurrentLabelObject.Yposition;
				circularradius_source=CurrentLabelObject.circularradius;
				textbold=CurrentLabelObject.fontstyle==1||CurrentLabelObject.fontstyle==3;
				textitalic=CurrentLabelObject.fontstyle==2||CurrentLabelObject.fontstyle==3;
				textblackback=CurrentLabelObject.blackbackground;
			}else if (CurrentLabelObject.objectName.indexOf("line")!=-1) {
				startXposition_source=CurrentLabelObject.startXposition;
				startYposition_source=CurrentLabelObject.startYposition;
				endXposition_source=CurrentLabelObject.endXposition;
				endYposition_source=CurrentLabelObject.endYposition;
			}else if (CurrentLabelObject.objectName.indexOf("rectangle")!=-1) {
				startXposition_source=CurrentLabelObject.startXposition;
				startYposition_source=CurrentLabelObject.startYposition;
				endXposition_source=CurrentLabelObject.endXposition;
				endYposition_source=CurrentLabelObject.endYposition;
			}else if (CurrentLabelObject.objectName.indexOf("image")!=-1) {
	              // A non-positive per-axis scale falls back to the uniform scale.
	              imagehScale_source=CurrentLabelObject.hscale>0?CurrentLabelObject.hscale:CurrentLabelObject.scale;
	              imagevScale_source=CurrentLabelObject.vscale>0?CurrentLabelObject.vscale:CurrentLabelObject.scale;
	              imageWidth_source=CurrentLabelObjectBound.width;
	              imageHeight_source=CurrentLabelObjectBound.height;
			}
		} else if (e.getButton()==MouseEvent.BUTTON1) {
			if (!e.isControlDown()&&!e.isShiftDown()) {
                comboBox_textfontname.setSelectedIndex(-1);
                comboBox_textfontsize.setSelectedIndex(-1);
                currentLabelObjectList.clear();
			}
			CurrentPoint=e.getPoint();
			linepoints.clear();
			linepoints.add(e.getPoint());
		} else if (e.getButton()==MouseEvent.BUTTON3) {
            comboBox_textfontname.setSelectedIndex(-1);
            comboBox_textfontsize.setSelectedIndex(-1);
            currentLabelObjectList.clear();
			labelobjectmodel=0;
		}
		labelpanel.repaint();
		labelpanel.requestFocus();
	}
	
}
