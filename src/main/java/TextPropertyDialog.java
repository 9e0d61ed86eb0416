/*
 * Edits one ZMLabelobject text element in a modal dialog, where the printed text is an ordered
 * list of sub-string elements, each tied to an ObjectVariable by id, plus font, layout and
 * position settings spread over four tabs. When the window opens, thisWindowOpened takes the
 * object's variables through Common.deepClone, imports shared-name variables found on the other
 * label objects under fresh ids, and loads every widget from TextObject. The list, type, date,
 * column, editor and share-name handlers then change only that working list and the element list,
 * keeping DataChildElement.childID equal to an ObjectVariable.id and counting references per
 * shared name in sharetimes. Only OK writes back: it validates, settles the share name, drops
 * unreferenced variables, copies shared variables onto other label objects and assigns
 * TextObject's fields before disposing, while Cancel and closing dispose without assigning
 * anything.
 */
import com.AlraRio.ObjectVariable;
import com.AlraRio.ZMLabelobject;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.WindowConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.event.CaretEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.table.DefaultTableModel;

/**
 * The handlers share three pieces of state: Variables, the working variable list; childelmlist,
 * the ordered elements shown in datachild_list; and LabelObjectList, searched for share names on
 * open and updated on OK. Widgets are built once in initComponents and filled from TextObject in
 * thisWindowOpened, so each instance edits the one object passed to the constructor.
 */
public class TextPropertyDialog extends JDialog {

	/**
	 * Every label object of the layout as passed in; its variables supply share names on open, and
	 * okButtonMouseClicked replaces their variables that carry a shared name. It may include
	 * TextObject itself, which the id comparison on OK skips.
	 */
	private List<ZMLabelobject> LabelObjectList;
	/**
	 * The object being edited; its fields are read in thisWindowOpened and assigned only in
	 * okButtonMouseClicked.
	 */
	private ZMLabelobject TextObject;
	private List<ObjectVariable> Variables = new ArrayList<ObjectVariable>(); // 当前文本对象的所有变量（包括共享变量）
	/**
	 * Seeded in thisWindowOpened with the largest id in TextObject's own variables and advanced
	 * only by GetNewVariablesID, so ids handed out during the session start above every id loaded
	 * for this object.
	 */
	private int VariablesObjectsID = 0; // 当前对象的所有变量的最大ID
	
	/**
	 * List order is text order: showalldata_in_dataall_textBox joins childData in this order and
	 * okButtonMouseClicked writes the childID values in this order into datachild_IDs.
	 */
	DataChildListModel childelmlist = new DataChildListModel();// 子字符串元素列表
	private int childelmlistIndex = 0;
	
	// 数据库表的数据（用于获取数据库字段值）
	public DefaultTableModel maintabelmodel = new DefaultTableModel();
	/**
	 * Row lookups use curDatabaseRecordIndex - 1, so the value 1 reads model row 0; while
	 * maintabelmodel has no columns, the column box is not refilled and no cell is read.
	 */
	public int curDatabaseRecordIndex = 1;// 当前数据库记录序号（从1开始，用于获取数据库字段值）
	
	private String preSelectedchildstring = "";
	/**
	 * Kept so that a second options dialog is not opened while the first one is still visible.
	 */
	private DataChildOptionsDialog mysettingDialog = null;
	
	/**
	 * initComponents runs first so the widget fields exist before any listener can fire; the two
	 * lists are stored afterwards and are first read in thisWindowOpened, once the window is
	 * shown.
	 */
	public TextPropertyDialog(Window owner, List<ZMLabelobject> thiszmlabelobjectlist,ZMLabelobject currentObject) {
		super(owner);
		initComponents();
		LabelObjectList=thiszmlabelobjectlist;
		TextObject=currentObject;
	}
	/**
	 * Pre-increments, so after loading ids 1, 4 and 2 (maximum 4) the first call returns 5 and the
	 * next 6; generated ids therefore do not repeat within one dialog session.
	 */
	private int GetNewVariablesID() {
		VariablesObjectsID++;
		return VariablesObjectsID;
	}

	/**
	 * Fills the dialog from TextObject once the window is open. Order matters here: the date
	 * formats and the working Variables must exist before the last list element is selected,
	 * because that selection runs datachild_listValueChanged and possibly
	 * datatype_comboBoxItemStateChanged, which read both.
	 */
	protected void thisWindowOpened(WindowEvent e) {
		// 日期时间组合框
		datetime_comboBox.removeAllItems();
		// All date items are formatted from this one Date, so they show the same moment. Each
		// item's position is stored as ObjectVariable.datetimetype, so inserting or reordering
		// items changes what stored indexes mean.
		Date thistime=new Date();
		datetime_comboBox.addItem(new SimpleDateFormat("yyyy").format(thistime) +"年" +new SimpleDateFormat("MM").format(thistime) +"月" +new SimpleDateFormat("dd").format(thistime) +"日");
		datetime_comboBox.addItem(new SimpleDateFormat("yyyy").format(thistime) + new SimpleDateFormat("MM").format(thistime) + new SimpleDateFormat("dd").format(thistime));
		// substring(2, 4) keeps the last two digits of the four-digit year; the single-digit year
		// item below uses substring(3, 4), the last digit only.
		datetime_comboBox.addItem(new SimpleDateFormat("yyyy").format(thistime).substring(2, 4) + new SimpleDateFormat("MM").format(thistime) + new SimpleDateFormat("dd").format(thistime));
		datetime_comboBox.addItem(new SimpleDateFormat("yyyy").format(thistime) + "-" + new SimpleDateFormat("MM").format(thistime) + "-" + new SimpleDateFormat("dd").format(thistime));
		datetime_comboBox.addItem(new SimpleDateFormat("yyyy").format(thistime));
		datetime_comboBox.addItem(new SimpleDateFormat("yyyy").format(thistime).substring(2, 4)+"  年(2位)");
		datetime_comboBox.addItem(new SimpleDateFormat("yyyy").format(thistime).substring(3, 4)+"  年(1位)");
		datetime_comboBox.addItem(new SimpleDateFormat("MM").format(thistime) +"  月(2位)");
		datetime_comboBox.addItem(new SimpleDateFormat("M").format(thistime) +"  月(1-2位)");
		datetime_comboBox.addItem(new SimpleDateFormat("dd").format(thistime) +"  日(2位)");
		datetime_comboBox.addItem(new SimpleDateFormat("dd").format(thistime) +"  日(1-2位)");
		// This item contains no space, so datetime_comboBoxItemStateChanged copies it whole; items
		// that end in two spaces and a label are cut at their first space.
		datetime_comboBox.addItem(new SimpleDateFormat("HH").format(thistime) +":" +new SimpleDateFormat("mm").format(thistime)+":" +new SimpleDateFormat("ss").format(thistime));
		datetime_comboBox.addItem(new SimpleDateFormat("HH").format(thistime) +"  时(2位)");
		datetime_comboBox.addItem(new SimpleDateFormat("H").format(thistime) +"  时(1-2位)");
		datetime_comboBox.addItem(new SimpleDateFormat("mm").format(thistime) +"  分(2位)");
		datetime_comboBox.addItem(new SimpleDateFormat("m").format(thistime) +"  分(1-2位)");
		datetime_comboBox.addItem(new SimpleDateFormat("ss").format(thistime) +"  秒(2位)");
		datetime_comboBox.addItem(new SimpleDateFormat("s").format(thistime) +"  秒(1-2位)");
		// Pattern letter w is SimpleDateFormat's week of the year, which follows the week rules of
		// the default locale.
		datetime_comboBox.addItem(new SimpleDateFormat("ww").format(thistime) +"  年中周数(2位)");
		datetime_comboBox.addItem(new SimpleDateFormat("w").format(thistime) +"  年中周数(1-2位)");
		// 字体名称组合框
		if(Common.fontnamelist!=null){
			// Names are appended only when Common.fontnamelist is non-null; with no names the box
			// stays empty and the setSelectedItem for the stored font further down selects
			// nothing.
			for(String fontname:Common.fontnamelist) {
				textfont_comboBox.addItem(fontname);
			}
		}
		// 子串共享名称组和框
		datasharename_comboBox.removeAllItems();
		// After removeAllItems there is nothing to select, so index -1 leaves the box empty.
		// Adding the first name below selects it and fires the share-name listener, but
		// datachild_list has no elements yet, so the handler returns at its selection check.
		datasharename_comboBox.setSelectedIndex(-1);
		// 初始化时获取所有对象的共享名称(找出共享名称，并去重)（共享名称不能交叉）
		List<String> sharenamelist=new ArrayList<String>();
		// The handlers edit the list returned by Common.deepClone; TextObject.Variables itself is
		// reassigned only in okButtonMouseClicked.
		this.Variables=(List<ObjectVariable>) Common.deepClone(TextObject.Variables);
		for(ObjectVariable thisVariable:this.Variables) {
			// Tracks the largest id so that GetNewVariablesID starts above it.
			if(this.VariablesObjectsID<thisVariable.id)this.VariablesObjectsID=thisVariable.id;
			// Only non-empty names are listed; sharenamelist keeps each name to one combo entry
			// even when several variables carry it.
			if(thisVariable.sharename.length()>0 && !sharenamelist.contains(thisVariable.sharename)) {
				datasharename_comboBox.addItem(thisVariable.sharename);
				sharenamelist.add(thisVariable.sharename);
			}
		}
		// Names that appear only on other label objects are imported as a clone of the first
		// variable carrying them, so this object can pick them from the combo and point elements
		// at them. Names already collected, including those of TextObject if it is in
		// LabelObjectList, are skipped by sharenamelist.
		for(ZMLabelobject thisLabelObject:this.LabelObjectList) {
			for(ObjectVariable thisVariable:thisLabelObject.Variables) {
				if(thisVariable.sharename.length()>0 && !sharenamelist.contains(thisVariable.sharename)) {
					datasharename_comboBox.addItem(thisVariable.sharename);
					sharenamelist.add(thisVariable.sharename);
					ObjectVariable thisaddVariable =(ObjectVariable)Common.deepClone(thisVariable);
					// A fresh id is given because the clone's id comes from another object's
					// numbering and could equal an id already in this list.
					thisaddVariable.id=this.GetNewVariablesID();
					this.Variables.add(thisaddVariable);
				}
			}
		}
		
		// 初始化
		direction_comboBox.setSelectedIndex(TextObject.direction);
		// textfont_comboBox is not editable, so a stored font name missing from its items leaves
		// the selection unchanged.
		textfont_comboBox.setSelectedItem(TextObject.textfont);
		// Each setSelectedIndex here needs the stored index to lie inside its box's item range,
		// for example 0 to 3 for the four font style items; JComboBox throws
		// IllegalArgumentException for a value outside it.
		fontstyle_comboBox.setSelectedIndex(TextObject.fontstyle);
		// fontsize_comboBox is editable, so the boxed number becomes the selection even though the
		// items are Strings; okButtonMouseClicked reads it back with toString() and
		// Float.parseFloat, so a stored 12 shows and saves as 12.0.
		fontsize_comboBox.setSelectedItem(TextObject.fontsize);
		blackbackground_checkBox.setSelected(TextObject.blackbackground);
		texttemplate_checkBox.setSelected(TextObject.textusetemplate);
		texttemplate_textField.setText(TextObject.texttemplate);
		
		texttype_comboBox.setSelectedIndex(TextObject.texttype);
		texttextalign_comboBox.setSelectedIndex(TextObject.texttextalign);
		texttextvalign_comboBox.setSelectedIndex(TextObject.texttextvalign);
		// Index 3 is the custom line spacing; this call fires linegap_comboBoxItemStateChanged
		// only when the index differs from the one already selected.
		linegap_comboBox.setSelectedIndex(TextObject.linegapindex);
		// Locale.ROOT forces a dot as decimal separator, so Float.parseFloat in
		// okButtonMouseClicked can read the text back; 1.5 is shown as 1.50, where a decimal-comma
		// locale would give 1,50, which parseFloat rejects.
		linegap_textField.setText(String.format(Locale.ROOT, "%.2f", TextObject.linegap));
		chargap_textField.setText(String.format(Locale.ROOT, "%.2f", TextObject.chargap));
		// The cast to double matches the Double values held by the spinner's number model.
		charHZoom_spinner.setValue((double) TextObject.charHZoom);
		textwidth_textField.setText(String.format(Locale.ROOT, "%.2f", TextObject.textwidth));
		textwidthbeyound_comboBox.setSelectedIndex(TextObject.textwidthbeyound);
		circularradius_textField.setText(String.format(Locale.ROOT, "%.2f", TextObject.circularradius));
		// Whole numbers are shown as plain text and parsed with Integer.parseInt on OK, so a typed
		// decimal such as 90.5 is rejected there.
		textradian_textField.setText(String.valueOf(TextObject.textradian));
		textstartangle_textField.setText(String.valueOf(TextObject.textstartangle));
		rewindingdirection_comboBox.setSelectedIndex(TextObject.rewindingdirection);
		literaldirection_comboBox.setSelectedIndex(TextObject.literaldirection);
		
		Xposition_textField.setText(String.format(Locale.ROOT, "%.2f", TextObject.Xposition));
		Yposition_textField.setText(String.format(Locale.ROOT, "%.2f", TextObject.Yposition));
		transparent_checkBox.setSelected(TextObject.transparent);
		disallowprint_checkBox.setSelected(TextObject.disallowprint);
		disallowdrag_checkBox.setSelected(TextObject.disallowdrag);
		
		// 把文本的所有子文本显示到列表框中
		this.childelmlist.clear();
		// datachild_IDs is a comma-separated list of variable ids in text order;
		// okButtonMouseClicked writes it with a trailing comma, which split drops, so 3,7, yields
		// the tokens 3 and 7. Each token must parse as an int, or Integer.parseInt throws here.
		String[] datachild_IDs_array1 = TextObject.datachild_IDs.split(",");
		for(int i=0;i<datachild_IDs_array1.length;i++) {
			int thisVariableID=Integer.parseInt(datachild_IDs_array1[i]);
			// A linear search of the working list; an id with no matching variable adds no
			// element, and break stops at the first match.
			for(ObjectVariable theVariable:this.Variables) {
				if(theVariable.id==thisVariableID) {
					DataChildElement thiselement=new DataChildElement();
					// Titles follow type codes 0 to 7, the same order as the datatype_comboBox
					// items; datatype_comboBoxItemStateChanged repeats this mapping, so the two
					// must change together. Any other code leaves childTitle unset here.
					if(theVariable.type==0)thiselement.childTitle="常量";
					else if(theVariable.type==1)thiselement.childTitle="序列号";
					else if(theVariable.type==2)thiselement.childTitle="时间";
					else if(theVariable.type==3)thiselement.childTitle="数据库";
					else if(theVariable.type==4)thiselement.childTitle="UID";
					else if(theVariable.type==5)thiselement.childTitle="TID";
					else if(theVariable.type==6)thiselement.childTitle="外部";
					else if(theVariable.type==7)thiselement.childTitle="页码";
					thiselement.childID=theVariable.id;
					thiselement.childData=theVariable.data;
					childelmlist.addElement(thiselement);
					break;
				}
			}
		}
		// Both optional rows start hidden; selecting the last element below runs the type handler
		// when the type differs from the box, and that handler shows the row the type needs.
		// GroupLayout skips hidden components by default, so hidden rows take no space.
		databasecolumn_label.setVisible(false);
		databasecolumn_comboBox.setVisible(false);
		datetime_label.setVisible(false);
		datetime_comboBox.setVisible(false);
		datachild_list.setModel(childelmlist);
		datachild_list.setCellRenderer(new DataChildListCellRenderer());
		// Selecting the last element fires datachild_listValueChanged, which fills the editor from
		// that element's variable.
		datachild_list.setSelectedIndex(childelmlist.getSize() - 1);
		
	}
	/**
	 * Joins childData of all elements in list order, so elements holding SN: and 0001 give
	 * SN:0001, and shows the result in the read-only dataall_textArea;
	 * datachild_textAreaCaretUpdate calls it after each edit.
	 */
	private void showalldata_in_dataall_textBox() {
		String dataall="";
		for(int i=0;i<this.childelmlist.getSize();i++) {
			DataChildElement curdatachildelm=(DataChildElement)this.childelmlist.getElementAt(i);
			dataall+=curdatachildelm.childData;
		}
		dataall_textArea.setText(dataall);
	}
	/**
	 * Loads the selected element into the editor. If datatype_comboBox already shows the
	 * variable's type, setSelectedIndex would fire no ItemEvent, so text and share name are set
	 * here directly; otherwise changing the index fires datatype_comboBoxItemStateChanged, which
	 * sets them together with the type-specific rows.
	 */
	private void datachild_listValueChanged(ListSelectionEvent e) {
		int selectindex=this.datachild_list.getSelectedIndex();
		if(selectindex>-1) {
			ObjectVariable thisVariable=this.getChildVariable((DataChildElement)this.childelmlist.getElementAt(selectindex));
			if(thisVariable!=null) {
				if(this.datatype_comboBox.getSelectedIndex()==thisVariable.type) {
					datachild_textArea.setText(thisVariable.data);
					datasharename_comboBox.setSelectedItem(thisVariable.sharename);
				}else {
					this.datatype_comboBox.setSelectedIndex(thisVariable.type);
				}
			}
		}
	}
	/**
	 * Finds the working variable whose id equals the element's childID. When none matches, the
	 * index ends at Variables.size(), get throws IndexOutOfBoundsException and the catch turns
	 * that into null.
	 */
	private ObjectVariable getChildVariable(DataChildElement thiselm) {
		try {
			int thisVariableIndex=0;
			for(ObjectVariable thisVariable:this.Variables) {
				if(thisVariable.id == thiselm.childID)break;
				thisVariableIndex++;
			}
			return this.Variables.get(thisVariableIndex);
		}catch(Exception ex) {
			return null;
		}
	}
	/**
	 * Applies the type chosen in datatype_comboBox to the selected element and its variable. As an
	 * ItemListener it runs for both the DESELECTED and SELECTED events of one change; each run
	 * reads the box's current index, so both apply the same type.
	 */
	private void datatype_comboBoxItemStateChanged(ItemEvent e) {
		int selectindex=this.datachild_list.getSelectedIndex();
		if(selectindex>-1) {
			DataChildElement thisdatachildelm=(DataChildElement)this.childelmlist.getElementAt(selectindex);
			// 修改该选项的类型
			int datatype=this.datatype_comboBox.getSelectedIndex();
			if(datatype ==0)thisdatachildelm.childTitle="常量";
			else if(datatype ==1)thisdatachildelm.childTitle="序列号";
			else if(datatype ==2)thisdatachildelm.childTitle="时间";
			else if(datatype ==3)thisdatachildelm.childTitle="数据库";
			else if(datatype ==4)thisdatachildelm.childTitle="UID";
			else if(datatype ==5)thisdatachildelm.childTitle="TID";
			else if(datatype ==6)thisdatachildelm.childTitle="外部";
			else if(datatype ==7)thisdatachildelm.childTitle="页码";
			// Setting the same element again makes the list model report a change, so the new
			// title is drawn.
			this.childelmlist.setElementAt(selectindex, thisdatachildelm);
			this.datachild_list.repaint();
			ObjectVariable thisVariable=this.getChildVariable(thisdatachildelm);
			if(thisVariable!=null){
				thisVariable.type=datatype;
				// 处理菜单项的显示
				if(thisVariable.type==2) {
					// Type 2 shows the date-format row and selects the stored datetimetype; if
					// that fires datetime_comboBoxItemStateChanged, its sample text is replaced by
					// the stored data set at the end of this method.
					this.databasecolumn_label.setVisible(false);
					this.databasecolumn_comboBox.setVisible(false);
					this.datetime_label.setVisible(true);
					this.datetime_comboBox.setVisible(true);
					this.datetime_comboBox.setSelectedIndex(thisVariable.datetimetype);
				}else if(thisVariable.type==3) {
					// Type 3 refills the column box from maintabelmodel's column names.
					// databasefield -1, which new elements start with, becomes column 0; an index
					// past the columns selects the last one, so field 5 with 3 columns selects
					// index 2. With no columns the box keeps its old items.
					this.databasecolumn_label.setVisible(true);
					this.databasecolumn_comboBox.setVisible(true);
					this.datetime_label.setVisible(false);
					this.datetime_comboBox.setVisible(false);
					if (this.maintabelmodel.getColumnCount() > 0) {
						// removeAllItems and addItem fire item events on the column box;
						// databasecolumn_comboBoxItemStateChanged ignores them until the item
						// count reaches the column count.
						this.databasecolumn_comboBox.removeAllItems();
						for (int i = 0; i < this.maintabelmodel.getColumnCount(); i++) {
							String fieldname = this.maintabelmodel.getColumnName(i);
							this.databasecolumn_comboBox.addItem(fieldname);
						}
						if (thisVariable.databasefield == -1) {
							this.databasecolumn_comboBox.setSelectedIndex(0);
							thisVariable.databasefield = 0; // 如果选的是常量，必须改过来
						} else if(thisVariable.databasefield<this.databasecolumn_comboBox.getItemCount()){
							this.databasecolumn_comboBox.setSelectedIndex(thisVariable.databasefield);
						}else {
							this.databasecolumn_comboBox.setSelectedIndex(this.databasecolumn_comboBox.getItemCount()-1);
						}
					}
				}else{
					this.databasecolumn_label.setVisible(false);
					this.databasecolumn_comboBox.setVisible(false);
					this.datetime_label.setVisible(false);
					this.datetime_comboBox.setVisible(false);
				}
				// Runs for every type, so the editor ends up showing the variable's stored data
				// and share name after any type change.
				datachild_textArea.setText(thisVariable.data);
				datasharename_comboBox.setSelectedItem(thisVariable.sharename);
			}
		}
	}
	/**
	 * Stores the chosen format index in datetimetype and puts the sample into the editor, from
	 * where the caret listener stores it as the variable's data.
	 */
	private void datetime_comboBoxItemStateChanged(ItemEvent e) {
		int selectindex=this.datachild_list.getSelectedIndex();
		if(selectindex>-1) {
			ObjectVariable thisVariable=this.getChildVariable((DataChildElement)this.childelmlist.getElementAt(selectindex));
			if(thisVariable!=null) {
				thisVariable.datetimetype=this.datetime_comboBox.getSelectedIndex();
				String datetimestring=(String)this.datetime_comboBox.getSelectedItem();
				// Items end with two spaces and a label, so cutting at the first space keeps only
				// the value: the two-digit hour followed by its label becomes just the two digits.
				// Items with no space stay whole.
				if(datetimestring.indexOf(" ")!=-1) {
					datetimestring=datetimestring.substring(0,datetimestring.indexOf(" "));
				}
				datachild_textArea.setText(datetimestring);
			}
		}
	}
	/**
	 * Skips events while the column box is being refilled and holds fewer items than
	 * maintabelmodel has columns; with 3 columns the event fired when the first item is added
	 * returns here, so databasefield is not overwritten mid-fill.
	 */
	private void databasecolumn_comboBoxItemStateChanged(ItemEvent e) {
		if(this.databasecolumn_comboBox.getItemCount()<this.maintabelmodel.getColumnCount()) {
			return;
		}
		int selectindex=this.datachild_list.getSelectedIndex();
		if(selectindex>-1) {
			ObjectVariable thisVariable=this.getChildVariable((DataChildElement)this.childelmlist.getElementAt(selectindex));
			if(thisVariable!=null) {
				int dbfindex=this.databasecolumn_comboBox.getSelectedIndex();
				if(dbfindex>-1){
					thisVariable.databasefield=dbfindex;
					// The value comes from row curDatabaseRecordIndex - 1 of the chosen column, so
					// record 1 reads row 0. A null cell clears the editor, and because
					// datachild_textAreaCaretUpdate ignores empty text, the variable then keeps
					// its previous data.
					if(this.maintabelmodel.getRowCount()>0) {
						Object myrecord = this.maintabelmodel.getValueAt(this.curDatabaseRecordIndex - 1, this.databasecolumn_comboBox.getSelectedIndex());
						if (myrecord != null){
							datachild_textArea.setText(myrecord.toString());
						}else{
							datachild_textArea.setText("");
						}
					}
				}
			}
		}
	}
	/**
	 * Copies the editor's text into the selected element and its variable whenever the caret
	 * moves, which normally includes text placed by the other handlers through setText. Empty text
	 * returns at once, so clearing the editor leaves the stored data as it was;
	 * okButtonMouseClicked refuses an empty editor separately.
	 */
	private void datachild_textAreaCaretUpdate(CaretEvent e) {
		String thisdata=datachild_textArea.getText();
		if(thisdata.isEmpty())return;
		// Line endings become CR LF in two steps: CR LF first turns into LF, then every LF into CR
		// LF. a\r\nb\nc gives a\nb\nc and then a\r\nb\r\nc; converting LF alone would have made
		// the existing CR LF into CR CR LF.
		thisdata= thisdata.replace("\r\n", "\n");
		thisdata= thisdata.replace("\n", "\r\n");
		int selectindex=this.datachild_list.getSelectedIndex();
		if(selectindex>-1) {
			DataChildElement thisdatachildelm=(DataChildElement)this.childelmlist.getElementAt(selectindex);
			ObjectVariable thisVariable=this.getChildVariable(thisdatachildelm);
			if(thisVariable!=null) {
				thisVariable.data=thisdata;
				thisdatachildelm.childData=thisdata;
				// 如果有共享名称，同步共享子字符串的内容
				if(thisVariable.sharename.length()>0) {
					// Elements that use one shared variable carry the same childID, so every list
					// entry with that id receives the new text as well.
					for(int i=0;i<this.childelmlist.getSize();i++) {
						DataChildElement curdatachildelm=(DataChildElement)this.childelmlist.getElementAt(i);
						if(curdatachildelm.childID==thisVariable.id) {
							curdatachildelm.childData=thisdata;
						}
					}
				}
				// Re-setting the element lets the list model report the change before the repaint.
				this.childelmlist.setElementAt(selectindex, thisdatachildelm);
				this.datachild_list.repaint();
			}
		}
		showalldata_in_dataall_textBox();
	}
	private void datasharename_comboBoxItemStateChanged(ItemEvent e) {
		// A change fires DESELECTED and then SELECTED. Only SELECTED is handled: the box then
		// already holds the new name, so the items added or removed below fire no further change.
		if(e.getStateChange()!=ItemEvent.SELECTED)return;
		int selectindex=this.datachild_list.getSelectedIndex();
		if(selectindex ==-1)return;
		DataChildElement thisdatachildelm=(DataChildElement)this.childelmlist.getElementAt(selectindex);
		int thisVariableID=thisdatachildelm.childID;
		ObjectVariable thisVariable=this.getChildVariable(thisdatachildelm);
		if(thisVariable==null)return;
		String selectedsharename=(String) datasharename_comboBox.getSelectedItem();
		// An empty name on either side, or a name not yet in the box, is left to
		// processdatasharename. That covers giving a name to an unshared element, renaming a
		// shared one and making a shared element private. This handler itself only switches
		// between two existing names.
		if(selectedsharename.isEmpty() || thisVariable.sharename.isEmpty() || ((DefaultComboBoxModel) datasharename_comboBox.getModel()).getIndexOf(selectedsharename) < 0) {
			this.processdatasharename();
			return;
		}
		// 当前子字符串改变了共享名称
		if(!thisVariable.sharename.equals(selectedsharename)) {
			// 处理原共享名称的引用数
			if(!thisVariable.sharename.isEmpty()) { // 当前子串有共享名称
				// One reference to the element's previous shared variable is released before the
				// element moves to the chosen name.
				thisVariable.sharetimes--;
			}
			// 赋值新的共享名称
			int thisVariableIndex=-1;
			// The first working variable that carries the chosen name becomes the element's
			// variable and gains one reference; its type, date format or column, and data are then
			// shown in the editor.
			for(int i=0;i<this.Variables.size();i++) {
				if(selectedsharename.equals(this.Variables.get(i).sharename)) {
					thisVariableIndex=i;
					break;
				}
			}
			if(thisVariableIndex>-1) {
				thisVariable=this.Variables.get(thisVariableIndex);
				thisVariable.sharetimes++;
				// set stores the same object back at its index; its reference count was already
				// raised above.
				this.Variables.set(thisVariableIndex, thisVariable);
				thisdatachildelm.childID=thisVariable.id;
				// 显示数据类型和内容
				this.datatype_comboBox.setSelectedIndex(thisVariable.type);
				// A column is selected only when the stored index fits the current items, so field
				// 2 needs at least 3 column items.
				if(this.datatype_comboBox.getSelectedIndex()==2) { // 时间格式
					this.datetime_comboBox.setSelectedIndex(thisVariable.datetimetype);
				}else if(this.datatype_comboBox.getSelectedIndex()==3 && this.databasecolumn_comboBox.getItemCount()>thisVariable.databasefield){ // 电子表格数据类型
					this.databasecolumn_comboBox.setSelectedIndex(thisVariable.databasefield);
				}
				this.datachild_textArea.setText(thisVariable.data);
			}
			// 移除不再被引用的原变量
			thisVariableIndex=-1;
			// Looks up the element's previous variable by the id saved before the switch; the
			// counter is raised before each test, so it equals i at the match.
			for(int i=0;i<this.Variables.size();i++) {
				thisVariableIndex++;
				if(thisVariableID==this.Variables.get(i).id) {
					break;
				}
			}
			// The previous variable is removed when it was private or no reference remains; in the
			// second case its name also leaves the combo.
			if(thisVariableIndex>-1 && (this.Variables.get(thisVariableIndex).sharename.isEmpty() || (this.Variables.get(thisVariableIndex).sharetimes<1))) {
				if(this.Variables.get(thisVariableIndex).sharetimes<1 && !this.Variables.get(thisVariableIndex).sharename.isEmpty()) {
					this.datasharename_comboBox.removeItem(this.Variables.get(thisVariableIndex).sharename);
				}
				this.Variables.remove(thisVariableIndex);
			}
		}
	}
	/**
	 * Shows a fixed explanation of the character template with worked examples; no field is read
	 * or changed.
	 */
	private void texttemplateHelp_buttonMouseClicked(MouseEvent e) {
		JOptionPane.showMessageDialog(this, "?   替换单个字符\n%  替换所有字符或者?替换后剩下的字符\n\n"
				+ "使用示例：\n"
				+ "1、文字数据是：20190001\n"
				+ "     需要显示的内容是：SN:20190001\n"
				+ "     那么字符模板设置为：SN:  或者  SN:%\n\n"
				+ "2、文字数据是：20190001\n"
				+ "     需要显示的内容是：(2019)0001\n"
				+ "     那么字符模板设置为：(????)???? 或者 (????)%\n\n"
				+ "3、文字数据是：20190001\n"
				+ "     需要显示的内容是：2019-0001-ZMN\n"
				+ "     那么字符模板设置为：????-????-ZMN 或者 ????-%-ZMN\n\n"
				+ "4、文字数据是：300或300.5\n"
				+ "     需要显示的内容是：300.00或300.50\n"
				+ "     那么字符模板设置为：0.00（可设置0.0、0.00、0.000以显示不同的小数位）\n"
				,"字符模版设置说明", JOptionPane.INFORMATION_MESSAGE);
	}
	/**
	 * Settles the share name typed or chosen in datasharename_comboBox for the selected element;
	 * both the share-name handler and okButtonMouseClicked call it. It handles three cases: a
	 * non-empty name not yet in the box, a name already in the box, and an empty name. In the
	 * first and last case a previous shared variable whose count drops below 1 is removed together
	 * with its combo entry.
	 */
	private void processdatasharename() {
		// 获取所有共享名称（如果有修改，则共享引用次数减一，然后修改选中子串的共享赋名，查看修改后共享名称能否找到原共享名称，如果可以，则修改共享次数+1；如果不能视为新共享名称）
		List<String> datasharenamelist=new ArrayList<String>();
		for(int i=0;i<this.datasharename_comboBox.getItemCount();i++) {
			datasharenamelist.add((String)this.datasharename_comboBox.getItemAt(i));
		}
		// A typed name becomes the selected item of the editable box without joining its items, so
		// the contains test below tells a new name from a known one.
		String currentsharename=(String) datasharename_comboBox.getSelectedItem();
		if (!currentsharename.isEmpty()) { // 非空共享名称
			if (!datasharenamelist.contains(currentsharename)) { // 盘点是否已经有了该共享名称
				int selectindex = this.datachild_list.getSelectedIndex();
				if (selectindex > -1) {
					DataChildElement thisdatachildelm = (DataChildElement) this.childelmlist.getElementAt(selectindex);
					ObjectVariable thisVariable = this.getChildVariable(thisdatachildelm);
					// A private element simply adopts the new name and its variable becomes the
					// first reference, so an element added with Add goes from sharetimes 0 to 1.
					if (thisVariable.sharename.isEmpty()) { // 该子串以前没有赋共享名称
						thisVariable.sharename = currentsharename;
						thisVariable.sharetimes++;
					} else {// 修改了子串的共享名称
						// Renaming a shared element: the old shared variable loses a reference and
						// is removed when none remain, and a new variable carrying the new name
						// and one reference is built from the editor's current type, data, column
						// and date format; the element then points at its id.
						thisVariable.sharetimes--;
						if(thisVariable.sharetimes<1) {
							this.datasharename_comboBox.removeItem(thisVariable.sharename);
							this.Variables.remove(thisVariable);
						}
						// The serial settings below repeat the defaults that
						// datachild_add_buttonMouseClicked gives a new element.
						ObjectVariable newVariable = new ObjectVariable();
						newVariable.type = this.datatype_comboBox.getSelectedIndex();
						newVariable.id = this.GetNewVariablesID();
						newVariable.status = 0;
						newVariable.sharename = currentsharename;
						newVariable.sharetimes = 1;
						newVariable.data = this.datachild_textArea.getText();
						newVariable.serialtype = 0;
						newVariable.serialstep = 1;
						newVariable.fixedlength = 0;
						newVariable.serialchars = "0123456789";
						// getSelectedIndex returns -1 when the column box is empty, the same value
						// a new element starts with.
						newVariable.databasefield = this.databasecolumn_comboBox.getSelectedIndex();
						newVariable.keyboardprompt = "";
						newVariable.datetimetype = this.datetime_comboBox.getSelectedIndex();
						newVariable.datetimeoffset = 0;
						this.Variables.add(newVariable);
						thisdatachildelm.childID = newVariable.id;
					}
				}
				// Added after the variable work so later picks find the name among the items; the
				// current selection stays on the typed name.
				this.datasharename_comboBox.addItem(currentsharename);
			}else { // 盘点是否已经有了该共享名称
				// Known name: the element releases its old name, if any, and joins the first
				// variable carrying the chosen name, which gains one reference and has its
				// settings shown in the editor.
				int selectindex = this.datachild_list.getSelectedIndex();
				if (selectindex > -1) {
					DataChildElement thisdatachildelm = (DataChildElement) this.childelmlist.getElementAt(selectindex);
					ObjectVariable thisVariable = this.getChildVariable(thisdatachildelm);
					if (!thisVariable.sharename.equals(currentsharename)) { // 修改了子串的共享名称
						if (!thisVariable.sharename.isEmpty()) {
							thisVariable.sharetimes--;
						}
						// 把子串的共享名称修改为输入的名称
						int thisVariableIndex = 0;
						for (ObjectVariable theVariable : this.Variables) {
							if (theVariable.sharename.equals(currentsharename)) {
								break;
							}
							thisVariableIndex++;
						}
						if (thisVariableIndex < this.Variables.size()) {
							thisVariable = this.Variables.get(thisVariableIndex);
							thisVariable.sharetimes++; // 共享次数加1
							thisdatachildelm.childID = thisVariable.id;
							// 显示数据类型和内容
							this.datatype_comboBox.setSelectedIndex(thisVariable.type);
							if (this.datatype_comboBox.getSelectedIndex() == 2) { // 时间格式
								this.datetime_comboBox.setSelectedIndex(thisVariable.datetimetype);
							} else if (this.datatype_comboBox.getSelectedIndex() == 3
									&& this.databasecolumn_comboBox.getItemCount() > thisVariable.databasefield) { // 电子表格数据类型
								this.databasecolumn_comboBox.setSelectedIndex(thisVariable.databasefield);
							}
							this.datachild_textArea.setText(thisVariable.data);
						}
						// getChildVariable now follows the updated childID; when that yields a
						// shared variable that still has a reference, the method ends here.
						thisVariable = this.getChildVariable(thisdatachildelm);
						if (!thisVariable.sharename.isEmpty() && thisVariable.sharetimes >= 1) {
							return;
						}
						this.datasharename_comboBox.removeItem(thisVariable.sharename);
						this.Variables.remove(thisVariable);
					}
				}
			}
		} else { // 空共享名称
			// Empty name: a private element is left as it is; a shared one releases its reference,
			// removing the shared variable when none remain, and gets a new private variable built
			// from the editor's current values.
			int selectindex = this.datachild_list.getSelectedIndex();
			if (selectindex > -1) {
				DataChildElement thisdatachildelm = (DataChildElement) this.childelmlist.getElementAt(selectindex);
				ObjectVariable thisVariable = this.getChildVariable(thisdatachildelm);
				if (thisVariable.sharename.isEmpty()) {
					return;
				}
				thisVariable.sharetimes--;
				if(thisVariable.sharetimes<1) {
					this.datasharename_comboBox.removeItem(thisVariable.sharename);
					this.Variables.remove(thisVariable);
				}
				ObjectVariable newVariable = new ObjectVariable();
				newVariable.type = this.datatype_comboBox.getSelectedIndex();
				newVariable.id = this.GetNewVariablesID();
				newVariable.status = 0;
				newVariable.sharename = "";
				newVariable.sharetimes = 1;
				newVariable.data = this.datachild_textArea.getText();
				newVariable.serialtype = 0;
				newVariable.serialstep = 1;
				newVariable.fixedlength = 0;
				newVariable.serialchars = "0123456789";
				newVariable.databasefield = this.databasecolumn_comboBox.getSelectedIndex();
				newVariable.keyboardprompt = "";
				newVariable.datetimetype = this.datetime_comboBox.getSelectedIndex();
				newVariable.datetimeoffset = 0;
				this.Variables.add(newVariable);
				thisdatachildelm.childID = newVariable.id;
			}
		}
	}
	/**
	 * Appends a private constant element. Its variable gets the next id, sharetimes 0,
	 * databasefield -1 and the sample data 0123456789; selecting the new last element then loads
	 * it into the editor through datachild_listValueChanged.
	 */
	private void datachild_add_buttonMouseClicked(MouseEvent e) {
		// 增加子字符串元素
		ObjectVariable newVariable=new ObjectVariable();
		newVariable.type=0;
		newVariable.id=this.GetNewVariablesID();
		newVariable.status=0;
		newVariable.sharename="";
		newVariable.sharetimes=0;
		newVariable.data="0123456789";
		newVariable.serialtype=0;
		newVariable.serialstep=1;
		newVariable.fixedlength=0;
		newVariable.serialchars="0123456789";
		newVariable.databasefield=-1;
		newVariable.keyboardprompt="";
		newVariable.datetimetype=0;
		newVariable.datetimeoffset=0;
		this.Variables.add(newVariable);
		DataChildElement thiselement=new DataChildElement();
		thiselement.childTitle = "常量"; // 刚开始固定为常量
		thiselement.childID=newVariable.id;
		thiselement.childData=newVariable.data;
		this.childelmlist.addElement(thiselement);
		// The same model instance is set again with a new renderer before the selection moves to
		// the appended element.
		this.datachild_list.setModel(this.childelmlist);
		this.datachild_list.setCellRenderer(new DataChildListCellRenderer());
		this.datachild_list.setSelectedIndex(childelmlist.getSize() - 1);
	}
	/**
	 * Removes the selected element but returns when only one is left, so this button never removes
	 * the last remaining element.
	 */
	private void datachild_del_buttonMouseClicked(MouseEvent e) {
		// 删除子字符串
		if (this.childelmlist.getSize() <= 1) {
			return;
		}
		int selectindex=this.datachild_list.getSelectedIndex();
		if(selectindex>-1) {
			DataChildElement thisdatachildelm=(DataChildElement)this.childelmlist.getElementAt(selectindex);
			ObjectVariable thisVariable=this.getChildVariable(thisdatachildelm);
			this.childelmlist.removeElement(thisdatachildelm);
			this.datachild_list.setModel(this.childelmlist);
			this.datachild_list.setCellRenderer(new DataChildListCellRenderer());
			// Selection stays at the same index while an element follows it, else moves to the new
			// last one: with 4 elements, deleting index 1 selects index 1 (the former index 2) and
			// deleting index 3 selects index 2.
			if (selectindex < this.childelmlist.getSize() - 1) {
				this.datachild_list.setSelectedIndex(selectindex);
			} else {
				this.datachild_list.setSelectedIndex(this.childelmlist.getSize() - 1);
			}
			// A shared variable loses one reference and is dropped only when none remain, since
			// other elements may still point at it; a private variable is dropped at once.
			if(!thisVariable.sharename.isEmpty()) {
				thisVariable.sharetimes--;
				if(thisVariable.sharetimes<1) {
					datasharename_comboBox.removeItem(thisVariable.sharename);
					this.Variables.remove(thisVariable);
				}
			}else {
				this.Variables.remove(thisVariable);
			}
		}
	}
	/**
	 * Moves the selected element up one place by removing it and reinserting it at selectindex -
	 * 1; the first element and an empty selection return. The selection follows the moved element.
	 */
	private void datachild_up_buttonMouseClicked(MouseEvent e) {
		// 上移子字符
		int selectindex = this.datachild_list.getSelectedIndex();
		if (selectindex <= 0) {
			return;
		}
		DataChildElement thisdatachildelm=(DataChildElement)this.childelmlist.getElementAt(selectindex);
		this.childelmlist.removeElement(thisdatachildelm);
		this.childelmlist.addElement(selectindex-1,thisdatachildelm);
		this.datachild_list.setModel(this.childelmlist);
		this.datachild_list.setCellRenderer(new DataChildListCellRenderer());
		this.datachild_list.setSelectedIndex(selectindex-1);
	}
	/**
	 * Moves the selected element down one place; when the last element is selected it returns.
	 * removeElement takes out the first equal element before it is reinserted at selectindex + 1,
	 * and the selection follows it.
	 */
	private void datachild_down_buttonMouseClicked(MouseEvent e) {
		// 下移子字符
		int childcount=this.childelmlist.getSize();
		int selectindex = this.datachild_list.getSelectedIndex();
		if (selectindex >= childcount-1) {
			return;
		}
		DataChildElement thisdatachildelm=(DataChildElement)this.childelmlist.getElementAt(selectindex);
		this.childelmlist.removeElement(thisdatachildelm);
		this.childelmlist.addElement(selectindex+1,thisdatachildelm);
		this.datachild_list.setModel(this.childelmlist);
		this.datachild_list.setCellRenderer(new DataChildListCellRenderer());
		this.datachild_list.setSelectedIndex(selectindex+1);
	}
	/**
	 * Closes without assigning anything to TextObject; the working Variables list goes away with
	 * the dialog.
	 */
	private void cancelButtonMouseClicked(MouseEvent e) {
		this.dispose();
	}
	/**
	 * Writes the dialog back to TextObject only after every check passes: an empty editor returns
	 * to tab 0, an empty spacing or width field to tab 2, an empty position field to tab 3, and
	 * text that is not a number stops with the parser's message. Then the share name is settled,
	 * unused variables are dropped, shared variables reach the other label objects and the fields
	 * are assigned.
	 */
	protected void okButtonMouseClicked(MouseEvent e) {
		// 处理当前的子字符串
		if (this.datachild_textArea.getText().length() == 0) {
			JOptionPane.showMessageDialog(this, "内容不能为空", "Error", JOptionPane.ERROR_MESSAGE);
			this.tabbedPane1.setSelectedIndex(0);
			this.datachild_textArea.requestFocus(true);
			return;
		}
		if (this.linegap_textField.getText().length() == 0 
				|| this.chargap_textField.getText().length() == 0
				|| this.textwidth_textField.getText().length() == 0) {
			JOptionPane.showMessageDialog(this, "参数不能为空", "Error", JOptionPane.ERROR_MESSAGE);
			this.tabbedPane1.setSelectedIndex(2);
			return;
		}
		if (this.Xposition_textField.getText().length() == 0 || this.Yposition_textField.getText().length() == 0 ) {
			JOptionPane.showMessageDialog(this, "参数不能为空", "Error", JOptionPane.ERROR_MESSAGE);
			this.tabbedPane1.setSelectedIndex(3);
			return;
		}
		// Every number is parsed once here, before anything is written, so text that is not a
		// number leaves TextObject and the other label objects as they were.
		try {
			for (JTextField numberbox : new JTextField[] { linegap_textField, chargap_textField, textwidth_textField, circularradius_textField, Xposition_textField, Yposition_textField }) {
				Float.parseFloat(numberbox.getText());
			}
			Integer.parseInt(this.textradian_textField.getText());
			Integer.parseInt(this.textstartangle_textField.getText());
			if (fontsize_comboBox.getSelectedItem() != null) Float.parseFloat(fontsize_comboBox.getSelectedItem().toString());
		} catch (NumberFormatException ex) {
			JOptionPane.showMessageDialog(this, "参数错误：" + ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
			return;
		}
		this.processdatasharename();
		// Ids are written in list order, each followed by a comma, so elements with ids 3 and 7
		// give 3,7,; the string becomes datachild_IDs and is split again for the sweep below.
		String datachild_IDs="";
		for(int i=0;i<this.childelmlist.getSize();i++) {
			DataChildElement curdatachildelm=(DataChildElement)this.childelmlist.getElementAt(i);
			datachild_IDs+=curdatachildelm.childID+",";
		}
		String[] datachild_IDs_array1 = datachild_IDs.split(",");
		// Walks Variables from the end, so removing entry i does not shift entries still to be
		// visited. A variable whose id matches no token is dropped; both sides come from int ids,
		// so comparing them as Strings matches exactly.
		for(int i=this.Variables.size()-1;i>=0;i--) {
			ObjectVariable thisVariable=this.Variables.get(i);
			boolean foundvariable=false;
			for(int di=0;di<datachild_IDs_array1.length;di++) {
				if(datachild_IDs_array1[di].equals(String.valueOf(this.Variables.get(i).id))) {
					foundvariable=true;
					break;
				}
			}
			if(!foundvariable) {
				this.Variables.remove(thisVariable);
			}
		}
		// For each shared variable that remains, the other label objects' variables with the same
		// share name are replaced by a clone of it that keeps their own old id, so their
		// datachild_IDs still find them. The id test skips TextObject when it is in
		// LabelObjectList.
		for(ObjectVariable shareVariable:this.Variables) {
			if(!shareVariable.sharename.isEmpty()) {
				for(ZMLabelobject otherLabelObject:this.LabelObjectList) {
					if(otherLabelObject.id!=TextObject.id) {
						for(int i=0;i<otherLabelObject.Variables.size();i++) {
							ObjectVariable thisVariable=otherLabelObject.Variables.get(i);
							if(!thisVariable.sharename.isEmpty() && shareVariable.sharename.equals(thisVariable.sharename)) {
								int oldid=thisVariable.id;
								thisVariable =(ObjectVariable)Common.deepClone(shareVariable);
								thisVariable.id=oldid;
								otherLabelObject.Variables.set(i, thisVariable);
							}
						}
					}
				}
			}
		}
		// The working list itself, not a copy, becomes TextObject's variable list.
		TextObject.Variables=this.Variables;
		TextObject.datachild_IDs=datachild_IDs;
		
		TextObject.direction=direction_comboBox.getSelectedIndex();
		TextObject.textfont=(String)textfont_comboBox.getSelectedItem();
		TextObject.fontstyle=fontstyle_comboBox.getSelectedIndex();
		// The size is stored only when something is selected; it was already checked to parse.
		Object fontsizeobj=fontsize_comboBox.getSelectedItem();
		if(fontsizeobj!=null) {
			TextObject.fontsize=Float.parseFloat(fontsizeobj.toString());
		}
		TextObject.blackbackground=blackbackground_checkBox.isSelected();
		TextObject.textusetemplate=texttemplate_checkBox.isSelected();
		TextObject.texttemplate=texttemplate_textField.getText();
		
		TextObject.chargap=Float.parseFloat(this.chargap_textField.getText());
		// The spinner value is read through toString, so a Double 1.5 gives 1.5f; anything at or
		// below 0 is raised to 0.1, the spinner's own minimum.
		float thischarHZoom=Float.parseFloat(this.charHZoom_spinner.getValue().toString());
		if (thischarHZoom <= 0) {
			thischarHZoom = 0.1f;
		}
		TextObject.charHZoom=thischarHZoom;
		TextObject.linegapindex=this.linegap_comboBox.getSelectedIndex();
		TextObject.linegap=Float.parseFloat(this.linegap_textField.getText());
		
		TextObject.transparent=this.transparent_checkBox.isSelected();
		TextObject.disallowprint=this.disallowprint_checkBox.isSelected();
		TextObject.disallowdrag=this.disallowdrag_checkBox.isSelected();
		TextObject.texttype=this.texttype_comboBox.getSelectedIndex();
		TextObject.texttextalign=this.texttextalign_comboBox.getSelectedIndex();
		TextObject.texttextvalign=this.texttextvalign_comboBox.getSelectedIndex();
		TextObject.textwidth=Float.parseFloat(this.textwidth_textField.getText());
		TextObject.textwidthbeyound=this.textwidthbeyound_comboBox.getSelectedIndex();
		TextObject.circularradius=Float.parseFloat(this.circularradius_textField.getText());
		TextObject.textradian=Integer.parseInt(this.textradian_textField.getText());
		TextObject.textstartangle=Integer.parseInt(this.textstartangle_textField.getText());
		TextObject.rewindingdirection=this.rewindingdirection_comboBox.getSelectedIndex();
		TextObject.literaldirection=this.literaldirection_comboBox.getSelectedIndex();
		
		TextObject.Xposition=Float.parseFloat(this.Xposition_textField.getText());
		TextObject.Yposition=Float.parseFloat(this.Yposition_textField.getText());
		// Disposing after all assignments ends the caller's modal setVisible call with TextObject
		// fully updated.
		this.dispose();
	}
	/**
	 * Index 3, the last spacing item, is the custom choice; only then are the spacing field and
	 * its unit label shown. As an ItemListener it runs for both the deselect and select events of
	 * one change, and each run reads the current index.
	 */
	private void linegap_comboBoxItemStateChanged(ItemEvent e) {
		// 自定义选项
		if (this.linegap_comboBox.getSelectedIndex() == 3) {
			this.linegap_textField.setVisible(true);
			this.label13.setVisible(true);
		} else {
			this.linegap_textField.setVisible(false);
			this.label13.setVisible(false);
		}
	}

	/**
	 * Opens DataChildOptionsDialog on the selected element's variable, the object held in
	 * Variables, unless an earlier one is still visible; a hidden or never-created dialog is
	 * replaced by a new one.
	 */
	private void datachildoptions_buttonMouseClicked(MouseEvent e) {
		// 选中的子串参数设定
		if (this.mysettingDialog == null || !this.mysettingDialog.isVisible()) {
			int selectindex=this.datachild_list.getSelectedIndex();
			if(selectindex>-1) {
				DataChildElement thisdatachildelm=(DataChildElement)this.childelmlist.getElementAt(selectindex);
				ObjectVariable thisVariable=this.getChildVariable(thisdatachildelm);
				if(thisVariable!=null) {
					this.mysettingDialog = new DataChildOptionsDialog(this,thisVariable);
					this.mysettingDialog.setVisible(true);
				}
			}
		}
	}
	
	/**
	 * Builds the widgets and layouts and wires each listener to its handler; nothing from
	 * TextObject is read here, so the values set now are defaults that thisWindowOpened
	 * overwrites.
	 */
	private void initComponents() {
		dialogPane = new JPanel();
		contentPanel = new JPanel();
		tabbedPane1 = new JTabbedPane();
		panel1 = new JPanel();
		scrollPane1 = new JScrollPane();
		datachild_list = new JList<>();
		label1 = new JLabel();
		label2 = new JLabel();
		label3 = new JLabel();
		scrollPane2 = new JScrollPane();
		dataall_textArea = new JTextArea();
		panel5 = new JPanel();
		label4 = new JLabel();
		databasecolumn_label = new JLabel();
		datatype_comboBox = new JComboBox<>();
		databasecolumn_comboBox = new JComboBox<>();
		databasecolumn_label2 = new JLabel();
		scrollPane3 = new JScrollPane();
		datachild_textArea = new JTextArea();
		databasecolumn_label3 = new JLabel();
		datasharename_comboBox = new JComboBox<>();
		datetime_label = new JLabel();
		datetime_comboBox = new JComboBox<>();
		panel6 = new JPanel();
		datachild_add_button = new JButton();
		datachild_del_button = new JButton();
		datachild_up_button = new JButton();
		datachild_down_button = new JButton();
		datachildoptions_button = new JButton();
		panel2 = new JPanel();
		label5 = new JLabel();
		textfont_comboBox = new JComboBox<>();
		label6 = new JLabel();
		fontstyle_comboBox = new JComboBox<>();
		label7 = new JLabel();
		fontsize_comboBox = new JComboBox<>();
		label8 = new JLabel();
		direction_comboBox = new JComboBox<>();
		blackbackground_checkBox = new JCheckBox();
		texttemplate_checkBox = new JCheckBox();
		texttemplate_textField = new JTextField();
		texttemplateHelp_button = new JButton();
		panel3 = new JPanel();
		label9 = new JLabel();
		texttype_comboBox = new JComboBox<>();
		label10 = new JLabel();
		texttextalign_comboBox = new JComboBox<>();
		label11 = new JLabel();
		texttextvalign_comboBox = new JComboBox<>();
		label12 = new JLabel();
		linegap_comboBox = new JComboBox<>();
		linegap_textField = new JTextField();
		label13 = new JLabel();
		label14 = new JLabel();
		chargap_textField = new JTextField();
		label15 = new JLabel();
		label16 = new JLabel();
		charHZoom_spinner = new JSpinner();
		label17 = new JLabel();
		textwidth_textField = new JTextField();
		label18 = new JLabel();
		label19 = new JLabel();
		textwidthbeyound_comboBox = new JComboBox<>();
		label24 = new JLabel();
		circularradius_textField = new JTextField();
		label25 = new JLabel();
		label26 = new JLabel();
		textradian_textField = new JTextField();
		label27 = new JLabel();
		label28 = new JLabel();
		textstartangle_textField = new JTextField();
		label29 = new JLabel();
		label30 = new JLabel();
		rewindingdirection_comboBox = new JComboBox<>();
		label31 = new JLabel();
		literaldirection_comboBox = new JComboBox<>();
		panel4 = new JPanel();
		label20 = new JLabel();
		Xposition_textField = new JTextField();
		label21 = new JLabel();
		label22 = new JLabel();
		Yposition_textField = new JTextField();
		label23 = new JLabel();
		transparent_checkBox = new JCheckBox();
		disallowprint_checkBox = new JCheckBox();
		disallowdrag_checkBox = new JCheckBox();
		buttonBar = new JPanel();
		okButton = new JButton();
		cancelButton = new JButton();

		// ======== this ========
		setTitle("Text Property");
		setResizable(false);
		// Closing the window disposes it the way Cancel does, so nothing is assigned to
		// TextObject.
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		setAlwaysOnTop(true);
		// Modal: the caller's setVisible(true) blocks until OK, Cancel or closing disposes the
		// dialog, so TextObject can be read right after that call returns.
		setModal(true);
		// windowOpened fires the first time the window is shown, after the constructor has stored
		// TextObject, so thisWindowOpened can read it.
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowOpened(WindowEvent e) {
				thisWindowOpened(e);
			}
		});
		Container contentPane = getContentPane();
		contentPane.setLayout(new BorderLayout());

		// ======== dialogPane ========
		{
			dialogPane.setBorder(new EmptyBorder(12, 12, 12, 12));
			dialogPane.setLayout(new BorderLayout());

			// ======== contentPanel ========
			{

				// ======== tabbedPane1 ========
				{

					// ======== panel1 ========
					{

						// ---- datachild_list ----
						datachild_list.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
						// SINGLE_INTERVAL_SELECTION allows a range; getSelectedIndex, which the
						// handlers use, then returns the lowest selected index.
						datachild_list.addListSelectionListener(e -> datachild_listValueChanged(e));
						scrollPane1.setViewportView(datachild_list);

						// ---- label1 ----
						label1.setText("\u5b50\u5b57\u7b26\u4e32\u5217\u8868");

						// ---- label2 ----
						label2.setText("\u5b50\u5b57\u7b26\u4e32\u53c2\u6570");

						// ---- label3 ----
						label3.setText("\u603b\u5b57\u7b26\u4e32\u7684\u6570\u636e\uff08\u6b64\u5904\u4e0d\u80fd\u4fee\u6539\uff0c\u8bf7\u5728\u4e0a\u65b9\u201c\u8f93\u5165\u5185\u5bb9\u201d\uff09");

						// ---- dataall_textArea ----
						dataall_textArea.setEditable(false);
						scrollPane2.setViewportView(dataall_textArea);

						// ======== panel5 ========
						{

							// ---- label4 ----
							label4.setText("\u6570\u636e\u7c7b\u578b\uff1a");

							// ---- databasecolumn_label ----
							databasecolumn_label.setText("\u6570\u636e\u5e93\u5b57\u6bb5\uff1a");

							// ---- datatype_comboBox ----
							datatype_comboBox.setModel(new DefaultComboBoxModel<>(new String[] { "\u5e38\u91cf", "\u5e8f\u5217\u53f7",
									"\u65e5\u671f(\u65f6\u95f4)", "\u6570\u636e\u5e93", "\u8bfb\u53d6HF\u6807\u7b7e", "\u8bfb\u53d6UHF\u6807\u7b7e","\u6253\u5370\u65f6\u8f93\u5165","\u6253\u5370\u9875\u7801" }));
							// The item order of this box is the type code stored in
							// ObjectVariable.type, 0 to 7, and must match the title mapping in
							// thisWindowOpened and datatype_comboBoxItemStateChanged.
							datatype_comboBox.addItemListener(e -> datatype_comboBoxItemStateChanged(e));

							// ---- databasecolumn_comboBox ----
							databasecolumn_comboBox.addItemListener(e -> databasecolumn_comboBoxItemStateChanged(e));

							// ---- databasecolumn_label2 ----
							databasecolumn_label2.setText("\u8f93\u5165\u5185\u5bb9\uff1a");

							// ======== scrollPane3 ========
							{

								// ---- datachild_textArea ----
								datachild_textArea.addCaretListener(e -> datachild_textAreaCaretUpdate(e));
								scrollPane3.setViewportView(datachild_textArea);
							}

							// ---- databasecolumn_label3 ----
							databasecolumn_label3.setText("\u5b50\u5b57\u7b26\u4e32\u5171\u4eab\u540d\u79f0\uff1a");

							// ---- datasharename_comboBox ----
							datasharename_comboBox.setEditable(true);
							datasharename_comboBox.setSelectedIndex(-1);
							// The box is editable, so a typed name reaches
							// datasharename_comboBoxItemStateChanged as a SELECTED item missing
							// from the model, which sends it on to processdatasharename.
							datasharename_comboBox.addItemListener(e -> datasharename_comboBoxItemStateChanged(e));

							// ---- datetime_label ----
							datetime_label.setText("\u65e5\u671f\u683c\u5f0f\uff1a");

							// ---- datetime_comboBox ----
							datetime_comboBox.addItemListener(e -> datetime_comboBoxItemStateChanged(e));

							// GroupLayout honours visibility by default, so the hidden column and
							// date rows leave no gap; the type, column and date boxes are each
							// fixed at 280 pixels wide.
							GroupLayout panel5Layout = new GroupLayout(panel5);
							panel5.setLayout(panel5Layout);
							panel5Layout.setHorizontalGroup(
								panel5Layout.createParallelGroup()
									.addGroup(panel5Layout.createSequentialGroup()
										.addContainerGap()
										.addGroup(panel5Layout.createParallelGroup()
											.addComponent(scrollPane3)
											.addComponent(datasharename_comboBox)
											.addGroup(GroupLayout.Alignment.TRAILING, panel5Layout.createSequentialGroup()
												.addGap(0, 0, Short.MAX_VALUE)
												.addComponent(databasecolumn_label)
												.addGap(18, 18, 18)
												.addComponent(databasecolumn_comboBox, GroupLayout.PREFERRED_SIZE, 280, GroupLayout.PREFERRED_SIZE))
											.addGroup(panel5Layout.createSequentialGroup()
												.addComponent(datetime_label)
												.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
												.addComponent(datetime_comboBox, GroupLayout.PREFERRED_SIZE, 280, GroupLayout.PREFERRED_SIZE))
											.addGroup(panel5Layout.createSequentialGroup()
												.addGroup(panel5Layout.createParallelGroup()
													.addGroup(panel5Layout.createSequentialGroup()
														.addComponent(label4)
														.addGap(30, 30, 30)
														.addComponent(datatype_comboBox, GroupLayout.PREFERRED_SIZE, 280, GroupLayout.PREFERRED_SIZE))
													.addComponent(databasecolumn_label2)
													.addComponent(databasecolumn_label3))
												.addGap(0, 0, Short.MAX_VALUE)))
										.addContainerGap())
							);
							panel5Layout.setVerticalGroup(
								panel5Layout.createParallelGroup()
									.addGroup(panel5Layout.createSequentialGroup()
										.addContainerGap()
										.addGroup(panel5Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
											.addComponent(datatype_comboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
											.addComponent(label4))
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(panel5Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
											.addComponent(databasecolumn_comboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
											.addComponent(databasecolumn_label))
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(panel5Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
											.addComponent(datetime_label)
											.addComponent(datetime_comboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(databasecolumn_label2)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(scrollPane3, GroupLayout.PREFERRED_SIZE, 82, GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(databasecolumn_label3)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(datasharename_comboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
										.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
							);
						}

						// ======== panel6 ========
						{

							// ---- datachild_add_button ----
							datachild_add_button.setText("Add");
							// The four list buttons use an 8-point plain font and are laid out at
							// 60 pixels each in panel6.
							datachild_add_button.setFont(new Font("Microsoft YaHei UI", Font.PLAIN, 8));
							// A mouseClicked listener runs only for a mouse click, not for
							// keyboard activation of the button; the other buttons are wired the
							// same way.
							datachild_add_button.addMouseListener(new MouseAdapter() {
								@Override
								public void mouseClicked(MouseEvent e) {
									datachild_add_buttonMouseClicked(e);
								}
							});

							// ---- datachild_del_button ----
							datachild_del_button.setText("Del");
							datachild_del_button.setFont(new Font("Microsoft YaHei UI", Font.PLAIN, 8));
							datachild_del_button.addMouseListener(new MouseAdapter() {
								@Override
								public void mouseClicked(MouseEvent e) {
									datachild_del_buttonMouseClicked(e);
								}
							});

							// ---- datachild_up_button ----
							datachild_up_button.setText("Up");
							datachild_up_button.setFont(new Font("Microsoft YaHei UI", Font.PLAIN, 8));
							datachild_up_button.addMouseListener(new MouseAdapter() {
								@Override
								public void mouseClicked(MouseEvent e) {
									datachild_up_buttonMouseClicked(e);
								}
							});

							// ---- datachild_down_button ----
							datachild_down_button.setText("Down");
							datachild_down_button.setFont(new Font("Microsoft YaHei UI", Font.PLAIN, 8));
							datachild_down_button.addMouseListener(new MouseAdapter() {
								@Override
								public void mouseClicked(MouseEvent e) {
									datachild_down_buttonMouseClicked(e);
								}
							});

							// The four buttons sit side by side, each fixed at 60 pixels, with the
							// related gap between them.
							GroupLayout panel6Layout = new GroupLayout(panel6);
							panel6.setLayout(panel6Layout);
							panel6Layout.setHorizontalGroup(
								panel6Layout.createParallelGroup()
									.addGroup(panel6Layout.createSequentialGroup()
										.addComponent(datachild_add_button, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(datachild_del_button, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(datachild_up_button, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(datachild_down_button, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
										.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
							);
							panel6Layout.setVerticalGroup(
								panel6Layout.createParallelGroup()
									.addGroup(panel6Layout.createSequentialGroup()
										.addContainerGap()
										.addGroup(panel6Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
											.addComponent(datachild_del_button)
											.addComponent(datachild_up_button)
											.addComponent(datachild_down_button)
											.addComponent(datachild_add_button))
										.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
							);
						}

						// ---- datachildoptions_button ----
						datachildoptions_button.setText("\u9ad8\u7ea7\u9009\u9879");
						// Opens the options dialog for the selected element through
						// datachildoptions_buttonMouseClicked.
						datachildoptions_button.addMouseListener(new MouseAdapter() {
							@Override
							public void mouseClicked(MouseEvent e) {
								datachildoptions_buttonMouseClicked(e);
							}
						});

						// The element list sits on the left at 255 pixels wide, panel5 on the
						// right, and the options button and the read-only joined text span the
						// full width below.
						GroupLayout panel1Layout = new GroupLayout(panel1);
						panel1.setLayout(panel1Layout);
						panel1Layout.setHorizontalGroup(
							panel1Layout.createParallelGroup()
								.addGroup(panel1Layout.createSequentialGroup()
									.addContainerGap()
									.addGroup(panel1Layout.createParallelGroup()
										.addComponent(scrollPane2)
										.addGroup(panel1Layout.createSequentialGroup()
											.addGroup(panel1Layout.createParallelGroup()
												.addComponent(panel6, GroupLayout.DEFAULT_SIZE, 0, Short.MAX_VALUE)
												.addGroup(panel1Layout.createSequentialGroup()
													.addGroup(panel1Layout.createParallelGroup()
														.addComponent(label1)
														.addComponent(scrollPane1, GroupLayout.PREFERRED_SIZE, 255, GroupLayout.PREFERRED_SIZE))
													.addGap(0, 0, Short.MAX_VALUE)))
											.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 19, Short.MAX_VALUE)
											.addGroup(panel1Layout.createParallelGroup()
												.addGroup(panel1Layout.createSequentialGroup()
													.addComponent(label2)
													.addContainerGap())
												.addComponent(panel5, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
										.addGroup(panel1Layout.createSequentialGroup()
											.addComponent(label3)
											.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 245, Short.MAX_VALUE)
											.addComponent(datachildoptions_button, GroupLayout.PREFERRED_SIZE, 107, GroupLayout.PREFERRED_SIZE)
											.addContainerGap())))
						);
						// The list is 229 pixels tall and panel5 281; only the joined-text area
						// below stretches, starting from 113 pixels.
						panel1Layout.setVerticalGroup(
							panel1Layout.createParallelGroup()
								.addGroup(panel1Layout.createSequentialGroup()
									.addGap(15, 15, 15)
									.addGroup(panel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
										.addComponent(label1)
										.addComponent(label2))
									.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
									.addGroup(panel1Layout.createParallelGroup()
										.addGroup(panel1Layout.createSequentialGroup()
											.addComponent(scrollPane1, GroupLayout.PREFERRED_SIZE, 229, GroupLayout.PREFERRED_SIZE)
											.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
											.addComponent(panel6, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
										.addComponent(panel5, GroupLayout.PREFERRED_SIZE, 281, GroupLayout.PREFERRED_SIZE))
									.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
									.addGroup(panel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
										.addComponent(label3)
										.addComponent(datachildoptions_button))
									.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
									.addComponent(scrollPane2, GroupLayout.DEFAULT_SIZE, 113, Short.MAX_VALUE)
									.addContainerGap())
						);
					}
					// Tab indexes follow insertion order: this tab is 0, the font tab 1, the
					// format tab 2 and the last tab 3; okButtonMouseClicked selects tabs by these
					// numbers.
					tabbedPane1.addTab("\u6570\u636e\u6e90", panel1);

					// ======== panel2 ========
					{

						// ---- label5 ----
						label5.setText("\u5b57\u4f53\u540d\u79f0\uff1a");

						// ---- label6 ----
						label6.setText("\u5b57\u4f53\u6837\u5f0f\uff1a");

						// ---- fontstyle_comboBox ----
						fontstyle_comboBox.setModel(new DefaultComboBoxModel<>(new String[] { "\u6b63\u5e38\u4f53", "\u7c97\u4f53", "\u659c\u4f53", "\u7c97\u659c\u4f53" }));

						// ---- label7 ----
						label7.setText("\u5b57\u4f53\u5927\u5c0f\uff1a");

						// ---- fontsize_comboBox ----
						fontsize_comboBox.setEditable(true);
						// Editable, so sizes outside this list can be typed; whatever is selected
						// must parse as a float on OK.
						fontsize_comboBox.setModel(new DefaultComboBoxModel<>(
							new String[] { "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "14", "16", "18", "20", "22", "24", "30", "36", "48", "56", "72", "100" }));
						// Index 9 is 12 in the list above, the default until thisWindowOpened
						// selects the stored size.
						fontsize_comboBox.setSelectedIndex(9);

						// ---- label8 ----
						label8.setText("\u6587\u5b57\u65cb\u8f6c\uff1a");

						// ---- direction_comboBox ----
						direction_comboBox.setModel(new DefaultComboBoxModel<>(new String[] { "0\u00b0", "90\u00b0", "180\u00b0", "270\u00b0" }));

						// ---- blackbackground_checkBox ----
						blackbackground_checkBox.setText("\u9ed1\u5e95\u767d\u5b57");

						// ---- texttemplate_checkBox ----
						texttemplate_checkBox.setText("\u4f7f\u7528\u5b57\u7b26\u6a21\u677f");

						// ---- texttemplateHelp_button ----
						texttemplateHelp_button.setText("\u5b57\u7b26\u6a21\u7248\u8bf4\u660e");
						// Only shows the template explanation; no setting depends on it.
						texttemplateHelp_button.addMouseListener(new MouseAdapter() {
							@Override
							public void mouseClicked(MouseEvent e) {
								texttemplateHelp_buttonMouseClicked(e);
							}
						});

						// The font, style, size and rotation rows line up on their trailing edges;
						// the template field is 456 pixels wide with the 159-pixel help button
						// beside it.
						GroupLayout panel2Layout = new GroupLayout(panel2);
						panel2.setLayout(panel2Layout);
						panel2Layout.setHorizontalGroup(
							panel2Layout.createParallelGroup()
								.addGroup(panel2Layout.createSequentialGroup()
									.addGap(22, 22, 22)
									.addGroup(panel2Layout.createParallelGroup()
										.addGroup(panel2Layout.createSequentialGroup()
											.addComponent(texttemplate_textField, GroupLayout.PREFERRED_SIZE, 456, GroupLayout.PREFERRED_SIZE)
											.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
											.addComponent(texttemplateHelp_button, GroupLayout.PREFERRED_SIZE, 159, GroupLayout.PREFERRED_SIZE))
										.addComponent(texttemplate_checkBox)
										.addComponent(blackbackground_checkBox)
										.addGroup(panel2Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
											.addGroup(panel2Layout.createSequentialGroup()
												.addComponent(label6)
												.addGap(18, 18, 18)
												.addComponent(fontstyle_comboBox, GroupLayout.PREFERRED_SIZE, 252, GroupLayout.PREFERRED_SIZE))
											.addGroup(panel2Layout.createSequentialGroup()
												.addComponent(label5)
												.addGap(18, 18, 18)
												.addComponent(textfont_comboBox, GroupLayout.PREFERRED_SIZE, 252, GroupLayout.PREFERRED_SIZE))
											.addGroup(panel2Layout.createSequentialGroup()
												.addGroup(panel2Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
													.addGroup(panel2Layout.createSequentialGroup()
														.addComponent(label7)
														.addGap(18, 18, 18)
														.addComponent(fontsize_comboBox, GroupLayout.PREFERRED_SIZE, 156, GroupLayout.PREFERRED_SIZE))
													.addGroup(panel2Layout.createSequentialGroup()
														.addComponent(label8)
														.addGap(18, 18, 18)
														.addComponent(direction_comboBox, GroupLayout.PREFERRED_SIZE, 156, GroupLayout.PREFERRED_SIZE)))
												.addGap(96, 96, 96))))
									.addContainerGap(19, Short.MAX_VALUE))
						);
						// Rows stack from the top with fixed offsets of 7 and 13 pixels to line
						// labels up with their boxes; the extra height falls below the template
						// row.
						panel2Layout.setVerticalGroup(
							panel2Layout.createParallelGroup()
								.addGroup(panel2Layout.createSequentialGroup()
									.addGap(19, 19, 19)
									.addGroup(panel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
										.addComponent(textfont_comboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
										.addComponent(label5))
									.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
									.addGroup(panel2Layout.createParallelGroup()
										.addGroup(panel2Layout.createSequentialGroup()
											.addGap(7, 7, 7)
											.addComponent(label6))
										.addComponent(fontstyle_comboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
									.addGroup(panel2Layout.createParallelGroup()
										.addGroup(panel2Layout.createSequentialGroup()
											.addGap(13, 13, 13)
											.addComponent(label7))
										.addGroup(panel2Layout.createSequentialGroup()
											.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
											.addComponent(fontsize_comboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
									.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
									.addGroup(panel2Layout.createParallelGroup()
										.addGroup(panel2Layout.createSequentialGroup()
											.addGap(7, 7, 7)
											.addComponent(label8))
										.addComponent(direction_comboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
									.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
									.addComponent(blackbackground_checkBox)
									.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
									.addComponent(texttemplate_checkBox)
									.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
									.addGroup(panel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
										.addComponent(texttemplate_textField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
										.addComponent(texttemplateHelp_button))
									.addContainerGap(230, Short.MAX_VALUE))
						);
					}
					// The font tab, index 1; okButtonMouseClicked never selects it, since no field
					// checked on OK lives here.
					tabbedPane1.addTab("\u5b57\u4f53", panel2);

					// ======== panel3 ========
					{

						// ---- label9 ----
						label9.setText("\u6587\u672c\u7c7b\u578b\uff1a");

						// ---- texttype_comboBox ----
						texttype_comboBox.setModel(new DefaultComboBoxModel<>(new String[] { "\u5355\u884c\u6587\u5b57", "\u6bb5\u843d(\u591a\u884c)\u6587\u5b57", "\u5706\u5f62\u73af\u7ed5\u6587\u5b57" }));

						// ---- label10 ----
						label10.setText("\u6a2a\u5411\u5bf9\u9f50\uff1a");

						// ---- texttextalign_comboBox ----
						texttextalign_comboBox.setModel(new DefaultComboBoxModel<>(new String[] { "\u5de6\u5bf9\u9f50", "\u5c45\u4e2d\u5bf9\u9f50", "\u53f3\u5bf9\u9f50" }));

						// ---- label11 ----
						label11.setText("\u7eb5\u5411\u5bf9\u9f50\uff1a");

						// ---- texttextvalign_comboBox ----
						texttextvalign_comboBox.setModel(new DefaultComboBoxModel<>(new String[] { "\u9876\u8fb9\u5bf9\u9f50", "\u5c45\u4e2d\u5bf9\u9f50", "\u5e95\u8fb9\u5bf9\u9f50" }));

						// ---- label12 ----
						label12.setText("\u884c\u95f4\u8ddd\uff1a");

						// ---- linegap_comboBox ----
						linegap_comboBox.setModel(new DefaultComboBoxModel<>(new String[] { "\u5355\u500d\u884c\u8ddd", "\u4e00\u500d\u534a\u884c\u8ddd", "\u4e24\u500d\u884c\u8ddd", "\u81ea\u5b9a\u4e49" }));
						// Shows or hides the custom spacing field as the spacing choice changes.
						linegap_comboBox.addItemListener(e -> linegap_comboBoxItemStateChanged(e));

						// ---- linegap_textField ----
						linegap_textField.setText("0.00");

						// ---- label13 ----
						label13.setText("mm");

						// ---- label14 ----
						label14.setText("\u5b57\u7b26\u95f4\u8ddd\uff1a");

						// ---- chargap_textField ----
						chargap_textField.setText("0.00");

						// ---- label15 ----
						label15.setText("mm");

						// ---- label16 ----
						label16.setText("\u6a2a\u5411\u7f29\u653e\uff1a");

						// ---- charHZoom_spinner ----
						charHZoom_spinner.setModel(new SpinnerNumberModel(1.0, 0.1f, 100.0, 0.1f));

						// ---- label17 ----
						label17.setText("\u6587\u672c\u5bbd\u5ea6\uff1a");

						// ---- textwidth_textField ----
						textwidth_textField.setText("50");

						// ---- label18 ----
						label18.setText("mm");

						// ---- label19 ----
						label19.setText("\u8d85\u51fa\u5bbd\u5ea6\uff1a");

						// ---- textwidthbeyound_comboBox ----
						textwidthbeyound_comboBox.setModel(new DefaultComboBoxModel<>(new String[] { "\u81ea\u52a8\u6362\u884c", "\u81ea\u52a8\u7f29\u5c0f\u5bbd\u5ea6", "\u81ea\u52a8\u7f29\u5c0f\u5b57\u4f53" }));

						// ---- label24 ----
						label24.setText("\u5706\u5f62\u534a\u5f84\uff1a");

						// ---- circularradius_textField ----
						circularradius_textField.setText("10");

						// ---- label25 ----
						label25.setText("mm");

						// ---- label26 ----
						label26.setText("\u6587\u672c\u5f27\u5ea6\uff1a");

						// ---- textradian_textField ----
						textradian_textField.setText("360");

						// ---- label27 ----
						label27.setText("\u00b0");

						// ---- label28 ----
						label28.setText("\u8d77\u59cb\u89d2\u5ea6\uff1a");

						// ---- textstartangle_textField ----
						textstartangle_textField.setText("0");

						// ---- label29 ----
						label29.setText("\u00b0");

						// ---- label30 ----
						label30.setText("\u56de\u7ed5\u65b9\u5411\uff1a");

						// ---- rewindingdirection_comboBox ----
						rewindingdirection_comboBox.setModel(new DefaultComboBoxModel<>(new String[] { "\u987a\u65f6\u9488", "\u9006\u65f6\u9488" }));

						// ---- label31 ----
						label31.setText("\u6587\u5b57\u65b9\u5411\uff1a");

						// ---- literaldirection_comboBox ----
						literaldirection_comboBox.setModel(new DefaultComboBoxModel<>(new String[] { "\u5411\u5916", "\u5411\u5185" }));

						// The text width row has its own trailing group with a fixed 428-pixel gap
						// on its right; the width, radius, arc and start-angle fields are each 108
						// pixels wide.
						GroupLayout panel3Layout = new GroupLayout(panel3);
						panel3.setLayout(panel3Layout);
						panel3Layout.setHorizontalGroup(
							panel3Layout.createParallelGroup()
								.addGroup(panel3Layout.createSequentialGroup()
									.addGap(20, 20, 20)
									.addGroup(panel3Layout.createParallelGroup()
										.addGroup(GroupLayout.Alignment.TRAILING, panel3Layout.createSequentialGroup()
											.addGroup(panel3Layout.createParallelGroup()
												.addGroup(panel3Layout.createSequentialGroup()
													.addComponent(label9)
													.addGap(19, 19, 19)
													.addComponent(texttype_comboBox, GroupLayout.PREFERRED_SIZE, 252, GroupLayout.PREFERRED_SIZE))
												.addGroup(panel3Layout.createSequentialGroup()
													.addGroup(panel3Layout.createParallelGroup()
														.addComponent(label10)
														.addComponent(label12))
													.addGap(19, 19, 19)
													.addGroup(panel3Layout.createParallelGroup()
														.addGroup(panel3Layout.createSequentialGroup()
															.addComponent(linegap_comboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
															.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
															.addComponent(linegap_textField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
															.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
															.addComponent(label13))
														.addGroup(panel3Layout.createSequentialGroup()
															.addComponent(texttextalign_comboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
															.addGap(97, 97, 97)
															.addComponent(label11)
															.addGap(19, 19, 19)
															.addComponent(texttextvalign_comboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
												.addGroup(panel3Layout.createSequentialGroup()
													.addGroup(panel3Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
														.addGroup(GroupLayout.Alignment.LEADING, panel3Layout.createSequentialGroup()
															.addComponent(label14)
															.addGap(18, 18, 18)
															.addComponent(chargap_textField))
														.addGroup(GroupLayout.Alignment.LEADING, panel3Layout.createSequentialGroup()
															.addComponent(label16)
															.addGap(18, 18, 18)
															.addComponent(charHZoom_spinner, GroupLayout.PREFERRED_SIZE, 108, GroupLayout.PREFERRED_SIZE)))
													.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
													.addComponent(label15))
												.addGroup(panel3Layout.createSequentialGroup()
													.addGroup(panel3Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
														.addComponent(label19)
														.addComponent(label24))
													.addGap(18, 18, 18)
													.addGroup(panel3Layout.createParallelGroup()
														.addComponent(textwidthbeyound_comboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
														.addGroup(panel3Layout.createSequentialGroup()
															.addComponent(circularradius_textField, GroupLayout.PREFERRED_SIZE, 108, GroupLayout.PREFERRED_SIZE)
															.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
															.addComponent(label25))))
												.addGroup(panel3Layout.createSequentialGroup()
													.addComponent(label26)
													.addGap(18, 18, 18)
													.addComponent(textradian_textField, GroupLayout.PREFERRED_SIZE, 108, GroupLayout.PREFERRED_SIZE)
													.addGap(6, 6, 6)
													.addComponent(label27)))
											.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
										.addGroup(GroupLayout.Alignment.TRAILING, panel3Layout.createSequentialGroup()
											.addGap(0, 0, Short.MAX_VALUE)
											.addComponent(label17)
											.addGap(18, 18, 18)
											.addComponent(textwidth_textField, GroupLayout.PREFERRED_SIZE, 108, GroupLayout.PREFERRED_SIZE)
											.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
											.addComponent(label18)
											.addGap(428, 428, 428))
										.addGroup(panel3Layout.createSequentialGroup()
											.addGroup(panel3Layout.createParallelGroup()
												.addGroup(panel3Layout.createSequentialGroup()
													.addComponent(label28)
													.addGap(18, 18, 18)
													.addComponent(textstartangle_textField, GroupLayout.PREFERRED_SIZE, 108, GroupLayout.PREFERRED_SIZE)
													.addGap(6, 6, 6)
													.addComponent(label29))
												.addGroup(panel3Layout.createSequentialGroup()
													.addComponent(label30)
													.addGap(18, 18, 18)
													.addComponent(rewindingdirection_comboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
												.addGroup(panel3Layout.createSequentialGroup()
													.addComponent(label31)
													.addGap(18, 18, 18)
													.addComponent(literaldirection_comboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
											.addGap(0, 0, Short.MAX_VALUE))))
						);
						// Rows stack from the top in the same order as the fields; extra height
						// goes below the last row.
						panel3Layout.setVerticalGroup(
							panel3Layout.createParallelGroup()
								.addGroup(panel3Layout.createSequentialGroup()
									.addGap(19, 19, 19)
									.addGroup(panel3Layout.createParallelGroup()
										.addGroup(panel3Layout.createSequentialGroup()
											.addGap(7, 7, 7)
											.addComponent(label9))
										.addComponent(texttype_comboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
									.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
									.addGroup(panel3Layout.createParallelGroup()
										.addComponent(texttextalign_comboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
										.addComponent(texttextvalign_comboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
										.addGroup(panel3Layout.createSequentialGroup()
											.addGap(7, 7, 7)
											.addGroup(panel3Layout.createParallelGroup()
												.addComponent(label10)
												.addComponent(label11))))
									.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
									.addGroup(panel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
										.addComponent(linegap_comboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
										.addComponent(label12)
										.addComponent(linegap_textField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
										.addComponent(label13))
									.addGap(6, 6, 6)
									.addGroup(panel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
										.addComponent(label15)
										.addComponent(label14)
										.addComponent(chargap_textField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
									.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
									.addGroup(panel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
										.addComponent(charHZoom_spinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
										.addComponent(label16))
									.addGap(6, 6, 6)
									.addGroup(panel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
										.addComponent(label17)
										.addComponent(textwidth_textField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
										.addComponent(label18))
									.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
									.addGroup(panel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
										.addComponent(textwidthbeyound_comboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
										.addComponent(label19))
									.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
									.addGroup(panel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
										.addComponent(circularradius_textField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
										.addComponent(label24)
										.addComponent(label25))
									.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
									.addGroup(panel3Layout.createParallelGroup()
										.addComponent(textradian_textField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
										.addGroup(panel3Layout.createSequentialGroup()
											.addGap(6, 6, 6)
											.addGroup(panel3Layout.createParallelGroup()
												.addComponent(label27)
												.addComponent(label26))))
									.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
									.addGroup(panel3Layout.createParallelGroup()
										.addComponent(textstartangle_textField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
										.addGroup(panel3Layout.createSequentialGroup()
											.addGap(6, 6, 6)
											.addGroup(panel3Layout.createParallelGroup()
												.addComponent(label28)
												.addComponent(label29))))
									.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
									.addGroup(panel3Layout.createParallelGroup()
										.addGroup(panel3Layout.createSequentialGroup()
											.addGap(7, 7, 7)
											.addComponent(label30))
										.addComponent(rewindingdirection_comboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
									.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
									.addGroup(panel3Layout.createParallelGroup()
										.addGroup(panel3Layout.createSequentialGroup()
											.addGap(7, 7, 7)
											.addComponent(label31))
										.addComponent(literaldirection_comboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
									.addContainerGap(28, Short.MAX_VALUE))
						);
					}
					// The format tab, index 2, which okButtonMouseClicked opens for an empty
					// spacing or width field.
					tabbedPane1.addTab("\u683c\u5f0f", panel3);

					// ======== panel4 ========
					{

						// ---- label20 ----
						label20.setText("\u6c34\u5e73\u4f4d\u7f6e(X)\uff1a");

						// ---- Xposition_textField ----
						Xposition_textField.setText("0.00");

						// ---- label21 ----
						label21.setText("mm");

						// ---- label22 ----
						label22.setText("\u5782\u76f4\u4f4d\u7f6e(Y)\uff1a");

						// ---- Yposition_textField ----
						Yposition_textField.setText("0.00");

						// ---- label23 ----
						label23.setText("mm");

						// ---- transparent_checkBox ----
						transparent_checkBox.setText("\u80cc\u666f\u900f\u660e");
						// Starts selected; thisWindowOpened replaces the state with
						// TextObject.transparent.
						transparent_checkBox.setSelected(true);

						// ---- disallowprint_checkBox ----
						disallowprint_checkBox.setText("\u4e0d\u6253\u5370\u8f93\u51fa");

						// ---- disallowdrag_checkBox ----
						disallowdrag_checkBox.setText("\u4e0d\u5141\u8bb8\u9f20\u6807\u62d6\u52a8");
						disallowdrag_checkBox.setActionCommand("\u4e0d\u5141\u8bb8\u9f20\u6807\u62d6\u52a8");

						// The X and Y fields share one row, 108 pixels each with their unit
						// labels, and the three check boxes are stacked below.
						GroupLayout panel4Layout = new GroupLayout(panel4);
						panel4.setLayout(panel4Layout);
						panel4Layout.setHorizontalGroup(
							panel4Layout.createParallelGroup()
								.addGroup(panel4Layout.createSequentialGroup()
									.addGap(31, 31, 31)
									.addGroup(panel4Layout.createParallelGroup()
										.addComponent(disallowdrag_checkBox)
										.addComponent(disallowprint_checkBox)
										.addComponent(transparent_checkBox)
										.addGroup(panel4Layout.createSequentialGroup()
											.addComponent(label20)
											.addGap(18, 18, 18)
											.addComponent(Xposition_textField, GroupLayout.PREFERRED_SIZE, 108, GroupLayout.PREFERRED_SIZE)
											.addGap(6, 6, 6)
											.addComponent(label21)
											.addGap(51, 51, 51)
											.addComponent(label22)
											.addGap(18, 18, 18)
											.addComponent(Yposition_textField, GroupLayout.PREFERRED_SIZE, 108, GroupLayout.PREFERRED_SIZE)
											.addGap(6, 6, 6)
											.addComponent(label23)))
									.addContainerGap(121, Short.MAX_VALUE))
						);
						// The position row sits 17 pixels from the top with the check boxes 22
						// pixels under it; extra height goes to the bottom gap.
						panel4Layout.setVerticalGroup(
							panel4Layout.createParallelGroup()
								.addGroup(panel4Layout.createSequentialGroup()
									.addGap(17, 17, 17)
									.addGroup(panel4Layout.createParallelGroup()
										.addComponent(Yposition_textField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
										.addComponent(Xposition_textField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
										.addGroup(panel4Layout.createSequentialGroup()
											.addGap(6, 6, 6)
											.addGroup(panel4Layout.createParallelGroup()
												.addComponent(label22)
												.addComponent(label23)
												.addComponent(label20)
												.addComponent(label21))))
									.addGap(22, 22, 22)
									.addComponent(transparent_checkBox)
									.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
									.addComponent(disallowprint_checkBox)
									.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
									.addComponent(disallowdrag_checkBox)
									.addContainerGap(333, Short.MAX_VALUE))
						);
					}
					// The last tab, index 3, which okButtonMouseClicked opens for an empty
					// position field.
					tabbedPane1.addTab("\u5176\u4ed6", panel4);
				}

				GroupLayout contentPanelLayout = new GroupLayout(contentPanel);
				contentPanel.setLayout(contentPanelLayout);
				contentPanelLayout.setHorizontalGroup(
					contentPanelLayout.createParallelGroup()
						.addGroup(GroupLayout.Alignment.TRAILING, contentPanelLayout.createSequentialGroup()
							.addContainerGap()
							.addComponent(tabbedPane1)
							.addContainerGap())
				);
				// The tab pane prefers 512 pixels of height and grows with the content panel.
				contentPanelLayout.setVerticalGroup(
					contentPanelLayout.createParallelGroup()
						.addComponent(tabbedPane1, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 512, Short.MAX_VALUE)
				);
			}
			// The tabs fill the centre of dialogPane and the button bar takes the bottom edge.
			dialogPane.add(contentPanel, BorderLayout.CENTER);

			// ======== buttonBar ========
			{
				buttonBar.setBorder(new EmptyBorder(12, 0, 0, 0));
				// Column 0 has weight 1.0 and takes all extra width, pushing OK and Cancel, at
				// least 85 and 80 pixels wide, to the right.
				buttonBar.setLayout(new GridBagLayout());
				((GridBagLayout)buttonBar.getLayout()).columnWidths = new int[] {0, 85, 80};
				((GridBagLayout)buttonBar.getLayout()).columnWeights = new double[] {1.0, 0.0, 0.0};

				// ---- okButton ----
				okButton.setText("OK");
				// OK runs okButtonMouseClicked, which disposes only when all checks pass and
				// leaves the dialog open otherwise.
				okButton.addMouseListener(new MouseAdapter() {
					@Override
					public void mouseClicked(MouseEvent e) {
						okButtonMouseClicked(e);
					}
				});
				// OK goes in grid column 1 with a 5-pixel right inset separating it from Cancel.
				buttonBar.add(okButton, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
					GridBagConstraints.CENTER, GridBagConstraints.BOTH,
					new Insets(0, 0, 0, 5), 0, 0));

				// ---- cancelButton ----
				cancelButton.setText("Cancel");
				cancelButton.addMouseListener(new MouseAdapter() {
					@Override
					public void mouseClicked(MouseEvent e) {
						cancelButtonMouseClicked(e);
					}
				});
				// Cancel goes in grid column 2, the last column.
				buttonBar.add(cancelButton, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
					GridBagConstraints.CENTER, GridBagConstraints.BOTH,
					new Insets(0, 0, 0, 0), 0, 0));
			}
			dialogPane.add(buttonBar, BorderLayout.SOUTH);
		}
		contentPane.add(dialogPane, BorderLayout.CENTER);
		// pack sizes the dialog from the layouts' preferred sizes before setLocationRelativeTo
		// centres it over the owner.
		pack();
		setLocationRelativeTo(getOwner());
	}

	private JPanel dialogPane;
	private JPanel contentPanel;
	/**
	 * Protected; okButtonMouseClicked switches it to the tab holding the field that failed its
	 * check.
	 */
	protected JTabbedPane tabbedPane1;
	private JPanel panel1;
	private JScrollPane scrollPane1;
	/**
	 * A raw JList showing the DataChildElement items of childelmlist through
	 * DataChildListCellRenderer.
	 */
	private JList datachild_list;
	private JLabel label1;
	private JLabel label2;
	private JLabel label3;
	private JScrollPane scrollPane2;
	/**
	 * Read-only; only showalldata_in_dataall_textBox writes its text.
	 */
	private JTextArea dataall_textArea;
	private JPanel panel5;
	private JLabel label4;
	private JLabel databasecolumn_label;
	private JComboBox<String> datatype_comboBox;
	/**
	 * A raw box whose items are maintabelmodel's column names; the selected index is stored as
	 * databasefield, and its listener reads the cell from the current record.
	 */
	private JComboBox databasecolumn_comboBox;
	private JLabel databasecolumn_label2;
	private JScrollPane scrollPane3;
	/**
	 * The editor for the selected element; its caret listener copies every change into the element
	 * and its variable.
	 */
	private JTextArea datachild_textArea;
	private JLabel databasecolumn_label3;
	/**
	 * A raw editable box of share names, each listed once; typed names are handled by
	 * processdatasharename.
	 */
	private JComboBox datasharename_comboBox;
	private JLabel datetime_label;
	/**
	 * A raw box of date samples built in thisWindowOpened; the selected index is stored as
	 * datetimetype.
	 */
	private JComboBox datetime_comboBox;
	private JPanel panel6;
	private JButton datachild_add_button;
	private JButton datachild_del_button;
	private JButton datachild_up_button;
	private JButton datachild_down_button;
	private JButton datachildoptions_button;
	private JPanel panel2;
	private JLabel label5;
	private JComboBox textfont_comboBox;
	private JLabel label6;
	private JComboBox<String> fontstyle_comboBox;
	private JLabel label7;
	/**
	 * Holds String items but may select a boxed number placed there by thisWindowOpened.
	 */
	private JComboBox<String> fontsize_comboBox;
	protected JLabel label8;
	protected JComboBox<String> direction_comboBox;
	protected JCheckBox blackbackground_checkBox;
	private JCheckBox texttemplate_checkBox;
	private JTextField texttemplate_textField;
	private JButton texttemplateHelp_button;
	private JPanel panel3;
	private JLabel label9;
	private JComboBox<String> texttype_comboBox;
	private JLabel label10;
	private JComboBox<String> texttextalign_comboBox;
	private JLabel label11;
	private JComboBox<String> texttextvalign_comboBox;
	private JLabel label12;
	/**
	 * Index 3 is the custom spacing entry that shows linegap_textField.
	 */
	private JComboBox<String> linegap_comboBox;
	private JTextField linegap_textField;
	private JLabel label13;
	private JLabel label14;
	protected JTextField chargap_textField;
	private JLabel label15;
	private JLabel label16;
	/**
	 * Its model comes from the all-double SpinnerNumberModel constructor, because the float
	 * literals widen, so the value is a Double from 0.1 to 100 in steps of 0.1; thisWindowOpened
	 * casts charHZoom to double to match.
	 */
	private JSpinner charHZoom_spinner;
	private JLabel label17;
	private JTextField textwidth_textField;
	private JLabel label18;
	private JLabel label19;
	private JComboBox<String> textwidthbeyound_comboBox;
	private JLabel label24;
	private JTextField circularradius_textField;
	private JLabel label25;
	private JLabel label26;
	private JTextField textradian_textField;
	private JLabel label27;
	private JLabel label28;
	private JTextField textstartangle_textField;
	private JLabel label29;
	private JLabel label30;
	private JComboBox<String> rewindingdirection_comboBox;
	private JLabel label31;
	private JComboBox<String> literaldirection_comboBox;
	private JPanel panel4;
	private JLabel label20;
	private JTextField Xposition_textField;
	private JLabel label21;
	private JLabel label22;
	private JTextField Yposition_textField;
	private JLabel label23;
	private JCheckBox transparent_checkBox;
	private JCheckBox disallowprint_checkBox;
	private JCheckBox disallowdrag_checkBox;
	private JPanel buttonBar;
	private JButton okButton;
	private JButton cancelButton;
}
