import com.AlraRio.ObjectVariable;
import com.AlraRio.ZMLabel;
import com.AlraRio.ZMLabelobject;
import com.AlraRio.AlraRio;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class labelsoftmainForm extends JFrame {
	
	private mylabelform labelpanel; //显示和编辑标签对象的Panel
	private AlraRio thiszmprinter=new AlraRio();  //打印机对象
	private ZMLabel thiszmlabel=new ZMLabel(); //标签对象
	private List<ZMLabelobject> thiszmlabelobjectlist=new ArrayList<ZMLabelobject>();  //标签对象列表
	private List<ZMLabelobject> currentLabelObjectList=new ArrayList<ZMLabelobject>();  //当前处于选中状态的标签对象列表
	private List<Point> linepoints=new ArrayList<Point>();  //画线时，鼠标指针经过的位置
	private int ObjectsID=0;  //标签对象的ID,是一个递增的正整数

	private float newObjectXposition=2f;   //新往标签上面添加空对象（如矩形、文本等）时他的起始位置
	private float newObjectYposition=2f;   //新往标签上面添加空对象（如矩形、文本等）时他的起始位置

	private SettingPrinterForm mysettingprinterDialog=null;  //打印设置窗口
	private boolean labeledited=false;  //标签是否已被修改

	private int labelobjectmodel=0;  //新对象的状态模式，0-空闲

	private JComboBox comboBox_textfontname;
	private JComboBox comboBox_textfontsize;
	
	//-----------矩形对象事件---------------------------------
	/****
	* 添加矩形对象事件
	* 
	* **/
	private void menu_addrectMouseClicked(MouseEvent e) {
		ZMLabelobject RectangleObject= new ZMLabelobject();

		// Incremented before use, so the first id is 1.
		ObjectsID++;
		RectangleObject.id=ObjectsID;
		
		RectangleObject.rectangleclass=0;  //0矩形 1圆角矩形
		RectangleObject.cornerRadius=2f;   //圆角半径，单位是毫米
		
		RectangleObject.startXposition=newObjectXposition;
		RectangleObject.startYposition=newObjectYposition;
		// The default rectangle spans half the label's width and height from its start point.
		RectangleObject.endXposition=newObjectXposition+thiszmlabel.labelwidth/2;
		RectangleObject.endYposition=newObjectYposition+thiszmlabel.labelheight/2;
		
		RectangleObject.lineWidth=0.4f;
		RectangleObject.lineDashStyle=0;  //直线类型，0-实心线|1-虚线
		RectangleObject.fillRectangle=false;
		
		// New objects cascade 2 mm right and down each time. X wraps to 2 once it passes half the
		// label width, and Y wraps once it passes height/1.5. Example: with width 60, X runs 2, 4
		// … 30, then 32 exceeds 30 and resets to 2.
		newObjectXposition=newObjectXposition+2f;   //往标签添加行对象时每个对象的位置都自动往右、往下偏移一定的距离
		newObjectYposition=newObjectYposition+2f;   //往标签添加行对象时每个对象的位置都自动往右、往下偏移一定的距离
		if(newObjectXposition>thiszmlabel.labelwidth/2)
		{
			newObjectXposition=2f;
		}
		if(newObjectYposition>thiszmlabel.labelheight/1.5)
		{
			newObjectYposition=2f;
		}

		// Converts the width from millimetres to printer dots and rounds it. Example: 0.4 mm at
		// 203 dpi gives 0.4*203/25.4=3.197, plus 0.5 truncates to 3 dots; at 300 dpi it gives 5.
		RectangleObject.LineWidth=(int)(RectangleObject.lineWidth*(thiszmprinter.printerdpi/25.4f)+0.5f);

		RectangleObject.objectName="rectangle-"+RectangleObject.id;

		//----向undo栈存入对象新增加操作------
		putinundoStack_clearredo();

		
		thiszmlabelobjectlist.add(RectangleObject);
		
		//显示当前对象的文本字体类型
		comboBox_textfontname.setSelectedIndex(-1);
	    comboBox_textfontsize.setSelectedIndex(-1);
	    
	    //当前选中的标签对象
		currentLabelObjectList.clear();
		currentLabelObjectList.add(RectangleObject);
		labeledited=true;
		repaint();
	}
	
	//-----------创建矩形表格对象事件---------------------------------
		/****
		* 按输入的行数和列数创建外框矩形及横向、竖向分割线
		* 
		* **/
		private void menu_addtableMouseClicked(MouseEvent e) {
			
			// Any exception in the whole block is swallowed. If one is thrown after an object is
			// added, the objects added so far stay in the list.
			try
			{
				// If either dialog is cancelled it returns null, and parseInt then throws
				// NumberFormatException, as it does for non-numeric text. The catch below ends the
				// method with nothing added. Both prompts still appear even if the first is
				// cancelled.
				String TableRownum=  JOptionPane.showInputDialog("请输入表格的行数");
				String TableColumnnum=  JOptionPane.showInputDialog("请输入表格的列数");
				int tablerownum=Integer.parseInt(TableRownum);
				int tablecolumnnum=Integer.parseInt(TableColumnnum);
				// Zero or negative counts only reset the mode, and no object is created.
				if(tablerownum>0&&tablecolumnnum>0)
				{
					// The table is inset 2 mm on every side, so its frame runs from 2 to width-2
					// and from 2 to height-2.
					float tablewidth=thiszmlabel.labelwidth-4f;
					float tableheight=thiszmlabel.labelheight-4f;
					float linewidth=0.4f;

					//创建外框大矩形
					ZMLabelobject RectangleObject= new ZMLabelobject();
					ObjectsID++;
					RectangleObject.id=ObjectsID;
					
					RectangleObject.rectangleclass=0;  //0矩形 1圆角矩形
					RectangleObject.cornerRadius=2f;   //圆角半径，单位是毫米
					
					
					RectangleObject.startXposition=2f;
					// This works out to 2, the top inset.
					RectangleObject.startYposition=thiszmlabel.labelheight-(tableheight+2f);
					RectangleObject.endXposition=2f+tablewidth;
					RectangleObject.endYposition=thiszmlabel.labelheight-2f;
					
					RectangleObject.lineWidth=linewidth;
					RectangleObject.lineDashStyle=0;  //直线类型，0-实心线|1-虚线
					RectangleObject.fillRectangle=false;
					
					
					RectangleObject.LineWidth=(int)(linewidth*(thiszmprinter.printerdpi/25.4f)+0.5f);
					RectangleObject.rectangleclass=0;
					// The 2 mm corner radius in dots. At 203 dpi, 2*203/25.4=15.98 rounds to 16.
					RectangleObject.CornerRadius=(int)(2f*(thiszmprinter.printerdpi/25.4f)+0.5f);

					RectangleObject.objectName="rectangle-"+RectangleObject.id;

					
					//----向undo栈存入对象新增加操作------
					putinundoStack_clearredo();

					
					thiszmlabelobjectlist.add(RectangleObject);

					
					//创建横向分割线
					if(tablerownum>1)
					{
						int lineclass=1;
						// n rows need only n-1 dividers, because the frame draws the outer edges.
						for(int ri=0;ri<tablerownum-1;ri++)   //行数减一个表格才分割一次
						{
							//创建行对象
							ZMLabelobject LineObject= new ZMLabelobject();
							ObjectsID++;
							LineObject.id=ObjectsID;
							LineObject.lineclass=lineclass;  //线条样式
							LineObject.startXposition=2f;
							// Row lines sit at equal steps of tableheight/rows, counted from the
							// top edge. Example: label height 40 gives tableheight 36, and 3 rows
							// put the lines at y=14 and y=26, between the frame edges at 2 and 38.
							LineObject.startYposition=thiszmlabel.labelheight-(tableheight/tablerownum*(tablerownum-1-ri)+2f);
							LineObject.endXposition=2f+tablewidth;
							LineObject.endYposition=LineObject.startYposition;
							LineObject.lineWidth=linewidth;
							LineObject.lineDashStyle=0;  //直线类型，0-实心线|1-虚线
							LineObject.fillRectangle=false;
							
							LineObject.lineclass=lineclass;  //线条样式
							LineObject.LineWidth=(int)(linewidth*(thiszmprinter.printerdpi/25.4f)+0.5f);

							LineObject.objectName="line-"+lineclass+"-"+LineObject.id;

							//----向undo栈存入对象新增加操作------
							putinundoStack_clearredo();

							
							thiszmlabelobjectlist.add(LineObject);
						}
						
					}
					
					//创建竖向分割线
					if(tablecolumnnum>1)
					{
						int lineclass=2;
						for(int ci=0;ci<tablecolumnnum-1;ci++)   //列数减一个表格才分割一次
						{
							//创建列对象
							ZMLabelobject LineObject= new ZMLabelobject();
							ObjectsID++;
							LineObject.id=ObjectsID;
							LineObject.lineclass=lineclass;  //线条样式
							// Column lines split tablewidth evenly. Example: label width 60 gives
							// tablewidth 56, and 4 columns put the lines at x=16, 30 and 44.
							LineObject.startXposition=2f+(tablewidth/tablecolumnnum)*(ci+1);
							LineObject.startYposition=thiszmlabel.labelheight-(tableheight+2f);
							LineObject.endXposition=LineObject.startXposition;
							LineObject.endYposition=thiszmlabel.labelheight-2f;
							LineObject.lineWidth=linewidth;
							LineObject.lineDashStyle=0;  //直线类型，0-实心线|1-虚线
							LineObject.fillRectangle=false;
							LineObject.lineclass=lineclass;  //线条样式
							LineObject.LineWidth=(int)(linewidth*(thiszmprinter.printerdpi/25.4f)+0.5f);

							LineObject.objectName="line-"+lineclass+"-"+LineObject.id;

							//----向undo栈存入对象新增加操作------
							putinundoStack_clearredo();

							
							thiszmlabelobjectlist.add(LineObject);
						}
					}
									


					// Clears any half-drawn line points and returns to idle mode, so the next
					// mouse action starts fresh.
					linepoints.clear();
					labelobjectmodel=0;
					labeledited=true;
					repaint();
				}
				else
				{
					labelobjectmodel=0;
				}
				
				
			}
			catch(Exception e1)
			{
				//输入无效或取消时不创建表格
			}

			
			
		}
	
	//-----------添加图片对象事件---------------------------------
	private void menu_addimageMouseClicked(MouseEvent e) {
		ImagePropertySetting(null);
	}

	//-----------添加RFID对象事件---------------------------------
	private void menu_addrfidMouseClicked(MouseEvent e) {
		//创建RFID对象的数据变量
		List<ObjectVariable> Variables=new ArrayList<ObjectVariable>();
		ObjectVariable newVariable=new ObjectVariable();
		newVariable.type=0;
		newVariable.id=GetVariableID();
		newVariable.status=0;
		newVariable.sharename="";
		newVariable.sharetimes=0;
		newVariable.data="12345678";
		newVariable.serialtype=0;
		newVariable.serialstep=1;
		newVariable.fixedlength=0;
		newVariable.serialchars="0123456789";
		newVariable.databasefield=-1;
		newVariable.keyboardprompt="";
		newVariable.datetimetype=0;
		newVariable.datetimeoffset=0;
		Variables.add(newVariable);

		ZMLabelobject newRFIDObject= new ZMLabelobject();
		ObjectsID++;
		newRFIDObject.id=ObjectsID;
		newRFIDObject.Variables=Variables;
		// Links the object to its single data variable by that variable's id, stored as text.
		newRFIDObject.datachild_IDs=String.valueOf(newVariable.id);
		// The RFID object is fixed at position 0,0 and cannot be dragged.
		newRFIDObject.disallowdrag=true;
		newRFIDObject.RFIDEncodertype=0;
		// The data block and the default passwords below both depend on the RFID working mode.
		// Mode 0 takes the first branch, and any other mode takes the second.
		if(Common.rfidworkingmode==0)
		{
			newRFIDObject.RFIDDatablock=0;
		}
		else
		{
			newRFIDObject.RFIDDatablock=1;
		}
		newRFIDObject.RFIDDatatype=1;
		newRFIDObject.DataAlignment=0;
		newRFIDObject.RFIDTextencoding=0;
		newRFIDObject.RFIDerrortimes=1;
		newRFIDObject.ReadIDOnly=false;
		newRFIDObject.ReadIDOnly_type=0;
		newRFIDObject.ReadIDStringSplit=0;
		newRFIDObject.ReadIDProcess=0;
		newRFIDObject.ReadIDSave2File=false;
		newRFIDObject.ReadIDSave2File_path="";
		newRFIDObject.ReadIDSave2FileFormat="FILENAME,PRINTSERIALNUM,DATAREAD,DATETIME";
		newRFIDObject.ReadIDTimeout=3000;
		newRFIDObject.ReadIDOnly_failuePrint=false;
		newRFIDObject.ReadIDRepeatedlyReport=true;
		newRFIDObject.RFIDepccontrol=0;
		newRFIDObject.RFIDusercontrol=0;
		newRFIDObject.RFIDtidcontrol=0;
		newRFIDObject.RFIDaccesspwdcontrol=0;
		newRFIDObject.RFIDkillpwdcontrol=0;
		//不同工作模式下的默认密码不同
		if(Common.rfidworkingmode==0)
		{
			newRFIDObject.RFIDaccessnewpwd="12345678";
			newRFIDObject.RFIDaccessoldpwd="12345678";
			newRFIDObject.usekillpwd=false;
			newRFIDObject.RFIDkillpwd="12345678";
		}
		else
		{
			newRFIDObject.RFIDaccessnewpwd="00000000";
			newRFIDObject.RFIDaccessoldpwd="00000000";
			newRFIDObject.usekillpwd=false;
			newRFIDObject.RFIDkillpwd="00000000";
		}
		newRFIDObject.Xposition=0f;
		newRFIDObject.Yposition=0f;
		newRFIDObject.objectName="rfiduhf-"+String.valueOf(newRFIDObject.id);

		//----向undo栈存入对象新增加操作------
		putinundoStack_clearredo();

		thiszmlabelobjectlist.add(newRFIDObject);

		//显示当前对象的文本字体类型
		comboBox_textfontname.setSelectedIndex(-1);
		comboBox_textfontsize.setSelectedIndex(-1);

		//当前选中的标签对象
		currentLabelObjectList.clear();
		currentLabelObjectList.add(newRFIDObject);
		labeledited=true;
		labelpanel.repaint();
	}
	
	/***********菜单事件*****************************************************************************************************************************************************************************************************************************************/
	
	//菜单-退出程序事件
	private void menuItem_ExitActionPerformed(ActionEvent e) {
		closeApplication();
	}
		
	//单击“打开”菜单
	private void menuItem_openActionPerformed(ActionEvent e) {
		openlabel(null);
	}
			
	//新标签事件
	private void menuItem_newActionPerformed(ActionEvent e) {
		newlabel();			
	}
	//保存标签-事件
	private void menuItem_saveActionPerformed(ActionEvent e) {
		savelabel();
		
	}
	//保存标签文件为...事件
	private void menuItem_saveasActionPerformed(ActionEvent e) {
		saveaslabel();
		
	}
	//打印标签-事件
	private void menuItem_printActionPerformed(ActionEvent e) {
		printlabel();
	}
	//标签设置-事件
	private void menuItem_labelsetupActionPerformed(ActionEvent e) {

		labelsetup(false);
		
	}
	//撤销事件
	private void menuItem_undoActionPerformed(ActionEvent e) {
			
		Undo();
				
	}
	//重做事件
	private void menuItem_redoActionPerformed(ActionEvent e) {
		Redo();
		
	}

	//剪切事件
	private void menuItem_cutActionPerformed(ActionEvent e) {
		
		cutObjectList();
				
	}
	//复制事件
	private void menuItem_copyActionPerformed(ActionEvent e) {
		copyObjectList(); 
		
	}
	//粘帖事件
	private void menuItem_pasteActionPerformed(ActionEvent e) {
		pasteObjectList();  
		
	}
	
	//全选事件
	private void menuItem_selectallActionPerformed(ActionEvent e) {
		selectAllObject();
	}
	
	//删除事件
	private void menuItem_delActionPerformed(ActionEvent e) {
		
		deleteObject();
				
	}

	//窗口自适应
	private void menuItem_selfadaptActionPerformed(ActionEvent e) {
		SetLabelsize(0);	
	}
	//放大
	private void menuItem_enlargeActionPerformed(ActionEvent e) {
		
		SetLabelsize(1);
				
	}
	//缩小
	private void menuItem_shrinkActionPerformed(ActionEvent e) {
		SetLabelsize(-1);
				
	}
	
	//添加一维码
	private void menuItem_addoneDActionPerformed(ActionEvent e) {
		menu_addoneDMouseClicked(null);
				
	}
	//添加二维码
	private void menuItem_addtwoDActionPerformed(ActionEvent e) {
		menu_addtwoDMouseClicked(null);
		
	}
	//添加文本对象
	private void menuItem_addtextActionPerformed(ActionEvent e) {		
		menu_addtextMouseClicked(null);
	}
	//添加线对象
	private void menuItem_addlineActionPerformed(ActionEvent e) {		
		menu_addlineMouseClicked(null);
		
	}
	//添加折线对象
	private void menuItem_addline2ActionPerformed(ActionEvent e) {
		menu_addline2MouseClicked(null);
		
	}
	//添加矩形对象
	private void menuItem_addrectActionPerformed(ActionEvent e) {
		// The add handlers shown never read their event argument, so passing null is accepted.
		menu_addrectMouseClicked(null);
	}
	
	//添加表格对象
	private void menuItem_addtableActionPerformed(ActionEvent e) {
		menu_addtableMouseClicked(null);
		
	}
	//添加图片对象
	private void menuItem_addimageActionPerformed(ActionEvent e) {
		menu_addimageMouseClicked(null);
	}
	//添加RFID对象
	private void menuItem_addrfidActionPerformed(ActionEvent e) {
		menu_addrfidMouseClicked(null);
	}

	//数据库设置
	private void menuItem_database_setupActionPerformed(ActionEvent e) {
		SetDataBase();
	}
	//标签设置
	private void menuItem_labelsetup2ActionPerformed(ActionEvent e) {
		labelsetup(false);
	}
	//打印设置
	private void menuItem_settingprinterActionPerformed(ActionEvent e) {
		
		// A new dialog is made only if none exists or the last one is hidden, so a visible dialog
		// is never duplicated. It is handed the same printer object, so settings it writes change
		// thiszmprinter itself.
		if(mysettingprinterDialog==null||mysettingprinterDialog.isVisible()==false)
		{
			mysettingprinterDialog=new SettingPrinterForm(this);
			mysettingprinterDialog.thiszmprinter=thiszmprinter;
			mysettingprinterDialog.setVisible(true);
		}
		
	}
	//关于...菜单-事件
	private void menuItem_aboutActionPerformed(ActionEvent e) {
		String softmsg="LabelSoft Ver:"+Common.softwareversion+" 是一款银河麒麟、统信UOS、中科方德等国产操作系统下的条码标签编辑、打印软件。\n\n它的主要功能是进行条形码标签的设计和打印，可方便快速的生成各种标签模板，支持RFID读写及多种常用的一、二维条码，支持序列号、数据库等功能。" ;
		// Only the product name in the message changes with the RFID mode. Mode 1 and mode 2 get
		// their own labels, and any other mode keeps the default text.
		if(Common.rfidworkingmode==1)
		{
			softmsg="LabelSoft(GBGM) Ver:"+Common.softwareversion+" 是一款银河麒麟、统信UOS、中科方德等国产操作系统下的条码标签编辑、打印软件。\n\n它的主要功能是进行条形码标签的设计和打印，可方便快速的生成各种标签模板，支持RFID读写及多种常用的一、二维条码，支持序列号、数据库等功能。";

		}
		else if(Common.rfidworkingmode==2)
		{
			softmsg="LabelSoft(GJB) Ver:"+Common.softwareversion+" 是一款银河麒麟、统信UOS、中科方德等国产操作系统下的条码标签编辑、打印软件。\n\n它的主要功能是进行条形码标签的设计和打印，可方便快速的生成各种标签模板，支持RFID读写及多种常用的一、二维条码，支持序列号、数据库等功能。";

		}
		JOptionPane.showMessageDialog(this, softmsg, "关于软件 ",JOptionPane.INFORMATION_MESSAGE);
	}

}
