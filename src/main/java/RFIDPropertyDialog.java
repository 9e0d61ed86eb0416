/*
 * Edits the RFID encoding settings of one label object in a modal dialog, and writes them back
 * only when OK passes its checks. When the window opens, the object's variables are deep-cloned
 * into a working list. Share names found on other label objects are added to that list as more
 * cloned variables, and the sub-string list is rebuilt from the object's comma-separated ID
 * string. List rows and working variables are linked by id: the list, type, date, database and
 * share-name handlers find the selected row's variable through getChildVariable and edit it in
 * place, and share-name handling keeps each named variable's sharetimes count and the share-name
 * combo in step. OK settles share names, drops variables no row refers to, copies named variables
 * into same-named variables of the other label objects and copies every control into RFIDObject;
 * Cancel or closing the window disposes without writing.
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
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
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
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.table.DefaultTableModel;

public class RFIDPropertyDialog extends JDialog {
	
	/**
	 * The list and the object are kept by reference, and OK writes into both. initComponents runs
	 * before the fields are set, which works because it only registers the windowOpened listener;
	 * thisWindowOpened reads LabelObjectList and RFIDObject later, when the dialog is shown.
	 * Because the dialog is modal, a caller that wants to force an encoder or supply database data
	 * must set RFIDEncodertype, maintabelmodel and curDatabaseRecordIndex before calling
	 * setVisible.
	 */
	public RFIDPropertyDialog(Window owner,List<ZMLabelobject> thiszmlabelobjectlist,ZMLabelobject currentObject) {
		super(owner);
		initComponents();
		this.LabelObjectList = thiszmlabelobjectlist;
		this.RFIDObject = currentObject;
	}
	
	//变量设置，子字符串生成方式
	private List<ZMLabelobject> LabelObjectList = null;
	/**
	 * The object being edited. It is read when the window opens and written only at the end of
	 * okButtonMouseClicked, so any return before that point leaves it unchanged.
	 */
	private ZMLabelobject RFIDObject = null;
	/**
	 * Working variables for this object. On open, the empty list is replaced by a deep clone of
	 * RFIDObject.Variables plus clones of share-named variables from other labels. Rows refer to
	 * entries by id, and several rows hold the same id when they share a named variable; OK hands
	 * this list itself to RFIDObject.
	 */
	private List<ObjectVariable> Variables = new ArrayList<ObjectVariable>();
	/**
	 * Highest variable id handed out so far. On open it is raised to the largest id among the
	 * cloned variables so new ids do not clash with them: ids 1, 3 and 7 leave it at 7, and the
	 * next GetNewVariablesID call returns 8. Variables imported from other labels are not counted
	 * here; they get fresh ids from this counter instead.
	 */
	private int VariablesObjectsID = 0;
	/**
	 * Increments before returning, so each call gives a value this counter has not returned
	 * before; with no cloned variables the first id is 1.
	 */
	private int GetNewVariablesID() {
		VariablesObjectsID++;
		return VariablesObjectsID;
	}
	/**
	 * One element per sub-string, in output order. childID links the row to a variable in
	 * Variables, and childData caches that variable's text for display and for the joined total;
	 * this order becomes the ID string saved on OK.
	 */
	DataChildListModel childelmlist = new DataChildListModel();
	private int childelmlistIndex = 0;
	/**
	 * Filled by the caller with the print data table. Its column names fill the database-field
	 * combo and its rows give preview values; with no columns that combo is left empty.
	 */
	public DefaultTableModel maintabelmodel = new DefaultTableModel();
	/**
	 * One-based record number for the database preview: the handler reads row
	 * curDatabaseRecordIndex - 1, so the default 1 shows row 0.
	 */
	public int curDatabaseRecordIndex = 1;
	/**
	 * Encoder index forced by the caller, or -1 for none. Any other value is selected in the
	 * encoder combo on open and disables the read-only controls, unless the object was saved in
	 * read-only mode; in that case the read-only tab is shown instead.
	 */
	public int RFIDEncodertype = -1;
	private String preSelectedchildstring = "";
	/**
	 * Loads the working state from the windowOpened listener, which Swing fires for the first
	 * showing. Order matters here: Variables must be cloned before the ID string is resolved
	 * against it, and the list model is set last so the final row selection triggers
	 * datachild_listValueChanged with everything in place. While the combos are being filled no
	 * row is selected yet, so the item handlers they fire return without touching any variable.
	 */
	private void thisWindowOpened(WindowEvent e) {
		// Working modes 1 and 2 put in a one-entry encoder model and a five-entry data-block model
		// with index 1 preselected; any other mode keeps the four- and two-entry models from
		// initComponents. The saved indices applied below must fit whichever model is active,
		// because setSelectedIndex rejects an index past the end.
		if (Common.rfidworkingmode == 1) {
			RFIDEncodertype_comboBox.setModel(new DefaultComboBoxModel<>(new String[] {
					"超高频UHF 国标（GB/T-29768-2013）"
			}));
			RFIDDatablock_comboBox.setModel(new DefaultComboBoxModel<>(new String[] {
					"安全区","编码区(EPC)","用户区0","用户区1","用户区2"
			}));
			RFIDDatablock_comboBox.setSelectedIndex(1);
		} else if (Common.rfidworkingmode == 2) {
			RFIDEncodertype_comboBox.setModel(new DefaultComboBoxModel<>(new String[] {
					"超高频UHF 国军标（GJB7377.1A-2018）"
			}));
			RFIDDatablock_comboBox.setModel(new DefaultComboBoxModel<>(new String[] {
					"安全区","编码区(EPC)","用户区0","用户区1","用户区2"
			}));
			RFIDDatablock_comboBox.setSelectedIndex(1);
		}
		
		// Rebuilt from the clock on every open. Each entry's position is the value a variable
		// stores in datetimetype, so the order of these addItem calls must not change. Entries
		// that carry a label put it after spaces, and the date handler keeps only the text before
		// the first space.
		datetime_comboBox.removeAllItems();
		Date thistime = new Date();
		// Entry 0 joins year, month and day with unit characters and no spaces, so the date
		// handler keeps its whole text.
		datetime_comboBox.addItem(new SimpleDateFormat("yyyy").format(thistime) + "年"+new SimpleDateFormat("MM").format(thistime) + "月"+new SimpleDateFormat("dd").format(thistime) + "日");
		datetime_comboBox.addItem(new SimpleDateFormat("yyyy").format(thistime) +new SimpleDateFormat("MM").format(thistime) +new SimpleDateFormat("dd").format(thistime));
		// substring(2,4) keeps the last two digits of the four-digit year; the later
		// substring(3,4) keeps only the last digit.
		datetime_comboBox.addItem(new SimpleDateFormat("yyyy").format(thistime).substring(2,4)+new SimpleDateFormat("MM").format(thistime) +new SimpleDateFormat("dd").format(thistime));
		datetime_comboBox.addItem(new SimpleDateFormat("yyyy").format(thistime) + "-"+new SimpleDateFormat("MM").format(thistime) +"-"+new SimpleDateFormat("dd").format(thistime));
		datetime_comboBox.addItem(new SimpleDateFormat("yyyy").format(thistime));
		datetime_comboBox.addItem(new SimpleDateFormat("yyyy").format(thistime).substring(2,4)+"  年(2位)");
		datetime_comboBox.addItem(new SimpleDateFormat("yyyy").format(thistime).substring(3,4)+"  年(1位)");
		datetime_comboBox.addItem(new SimpleDateFormat("MM").format(thistime)+"  月(2位)");
		// Single-letter patterns such as M, H, m and s print without a leading zero and give one
		// or two digits; the doubled patterns always print two.
		datetime_comboBox.addItem(new SimpleDateFormat("M").format(thistime)+"  月(1-2位)");
		datetime_comboBox.addItem(new SimpleDateFormat("dd").format(thistime)+"  日(2位)");
		datetime_comboBox.addItem(new SimpleDateFormat("dd").format(thistime)+"  日(1-2位)");
		datetime_comboBox.addItem(new SimpleDateFormat("HH").format(thistime)+":"+new SimpleDateFormat("mm").format(thistime)+":"+new SimpleDateFormat("ss").format(thistime));
		datetime_comboBox.addItem(new SimpleDateFormat("HH").format(thistime)+"  时(2位)");
		datetime_comboBox.addItem(new SimpleDateFormat("H").format(thistime)+"  时(1-2位)");
		datetime_comboBox.addItem(new SimpleDateFormat("mm").format(thistime)+"  分(2位)");
		datetime_comboBox.addItem(new SimpleDateFormat("m").format(thistime)+"  分(1-2位)");
		datetime_comboBox.addItem(new SimpleDateFormat("ss").format(thistime)+"  秒(2位)");
		datetime_comboBox.addItem(new SimpleDateFormat("s").format(thistime)+"  秒(1-2位)");
		// Week of year follows the calendar rules of the default locale, as SimpleDateFormat
		// applies them.
		datetime_comboBox.addItem(new SimpleDateFormat("ww").format(thistime)+"  年中周数(2位)");
		datetime_comboBox.addItem(new SimpleDateFormat("w").format(thistime)+"  年中周数(1-2位)");
		
		//所有的标签对象的子字符串共享名称清单（包括当前标签对象）
		datasharename_comboBox.removeAllItems();
		datasharename_comboBox.setSelectedIndex(-1);
		// Tracks names already added, so each distinct non-empty share name appears once in the
		// combo, whichever label it comes from.
		List<String>sharenamelist = new ArrayList<>();
		//从当前标签的共享名称开始
		Variables = (List<ObjectVariable>)Common.deepClone(RFIDObject.Variables);
		for (ObjectVariable thisVariable : Variables) {
			if (VariablesObjectsID < thisVariable.id) {
				VariablesObjectsID = thisVariable.id;
			}
			// This object's own names are added first without creating variables, because the
			// cloned variables already carry them.
			if (thisVariable.sharename.length() > 0 && !sharenamelist.contains(thisVariable.sharename)) {
				//指定的数据格式名称没有在变量里设置，添加一个
				datasharename_comboBox.addItem(thisVariable.sharename);
				sharenamelist.add(thisVariable.sharename);
			}
		}
		//其他标签的共享名称
		for (ZMLabelobject thisLabelObject : LabelObjectList) {
			for (ObjectVariable thisVariable : thisLabelObject.Variables) {
				if (thisVariable.sharename.length() > 0 && !sharenamelist.contains(thisVariable.sharename)) {
					//指定的数据格式名称没有在变量里设置，添加一个
					datasharename_comboBox.addItem(thisVariable.sharename);
					sharenamelist.add(thisVariable.sharename);
					ObjectVariable thisaddVariable = (ObjectVariable)Common.deepClone(thisVariable);
					thisaddVariable.id = GetNewVariablesID();
					Variables.add(thisaddVariable);
				}
			}
		}
		
		//初始化设置参数
		RFIDEncodertype_comboBox.setSelectedIndex(RFIDObject.RFIDEncodertype);
		
		RFIDDatablock_comboBox.setSelectedIndex(RFIDObject.RFIDDatablock);
		RFIDDatatype_comboBox.setSelectedIndex(RFIDObject.RFIDDatatype);
		DataAlignment_comboBox.setSelectedIndex(RFIDObject.DataAlignment);
		RFIDTextencoding_comboBox.setSelectedIndex(RFIDObject.RFIDTextencoding);
		// A saved retry count of zero or less shows as 1, the spinner's minimum.
		RFIDtrytimes_spinner.setValue(RFIDObject.RFIDerrortimes > 0 ? RFIDObject.RFIDerrortimes : 1);//默认是1
		
		// Shown as text here and parsed back to an int on OK.
		HFstartblock_textField.setText(String.valueOf(RFIDObject.HFstartblock));
		HFmodulepower_comboBox.setSelectedIndex(RFIDObject.HFmodulepower);
		HFlocklabel_checkBox.setSelected(RFIDObject.HFlocklabel);
		HFlabeltype_comboBox.setSelectedIndex(RFIDObject.HFlabeltype);
		HFreadverifylabel_checkBox.setSelected(RFIDObject.HFreadverifylabel);
		
		// Setting this box fires its change listener, so opening a read-only object can switch
		// Common.printerclass to USB before the user touches anything.
		ReadIDOnly_checkBox.setSelected(RFIDObject.ReadIDOnly);
		ReadIDOnly_comboBox.setSelectedIndex(RFIDObject.ReadIDOnly_type);
		ReadIDStringSplit_spinner.setValue(RFIDObject.ReadIDStringSplit);
		ReadIDProcess_comboBox.setSelectedIndex(RFIDObject.ReadIDProcess);
		ReadIDSave2File_checkBox.setSelected(RFIDObject.ReadIDSave2File);
		ReadIDSave2File_textField.setText(RFIDObject.ReadIDSave2File_path);
		ReadIDSave2FileFormat_textField.setText(RFIDObject.ReadIDSave2FileFormat);
		// Timeouts below 1000 ms show as 1000: a saved 500 shows 1000, and a saved 3000 is kept.
		ReadIDTimeout_spinner.setValue(RFIDObject.ReadIDTimeout < 1000 ? 1000 : RFIDObject.ReadIDTimeout);
		ReadIDOnlyfailuePrint_checkBox.setSelected(RFIDObject.ReadIDOnly_failuePrint);
		ReadIDRepeatedlyReport_checkBox.setSelected(RFIDObject.ReadIDRepeatedlyReport);
		
		epccontrol_comboBox.setSelectedIndex(RFIDObject.RFIDepccontrol);
		usercontrol_comboBox.setSelectedIndex(RFIDObject.RFIDusercontrol);
		tidcontrol_comboBox.setSelectedIndex(RFIDObject.RFIDtidcontrol);
		accesspwdcontrol_comboBox.setSelectedIndex(RFIDObject.RFIDaccesspwdcontrol);
		killpwdcontrol_comboBox.setSelectedIndex(RFIDObject.RFIDkillpwdcontrol);
		
		newpwd_textBox.setText(RFIDObject.RFIDaccessnewpwd);
		oldpwd_textBox.setText(RFIDObject.RFIDaccessoldpwd);
		killpwd_checkBox.setSelected(RFIDObject.usekillpwd);
		killpwd_textBox.setText(RFIDObject.RFIDkillpwd);
		doubleword_checkBox.setSelected(RFIDObject.Datalengthdoublewords);
		
		// A saved read-only object opens on tab 1 and ignores any forced encoder. Otherwise, a
		// forced encoder greys out the read-only box and the timeout, which keeps read-only mode
		// from being switched on here, and is selected in the encoder combo.
		if (this.ReadIDOnly_checkBox.isSelected()) {
			this.tabbedPane1.setSelectedIndex(1);
		} else if (RFIDEncodertype != -1) {
			//已指定编码器类型，禁用读取选项
			this.ReadIDOnly_checkBox.setEnabled(false);
			this.ReadIDTimeout_spinner.setEnabled(false);
			this.RFIDEncodertype_comboBox.setSelectedIndex(RFIDEncodertype);
		}
		
		//加载子字符串数据格式
		childelmlist.clear();
		String[] datachild_IDs_array1 = RFIDObject.datachild_IDs.split(",");
		for (int i = 0; i < datachild_IDs_array1.length; i++) {
			int thisVariableID = Integer.parseInt(datachild_IDs_array1[i]);
			// The first variable with the id fills the row and the search stops; an id with no
			// variable adds no row.
			for (ObjectVariable theVariable : Variables) {
				if (theVariable.id == thisVariableID) {
					DataChildElement thiselement = new DataChildElement();
					// Title codes follow the item order of datatype_comboBox, 0 to 7; a type
					// outside that range sets no title.
					if (theVariable.type == 0) {
						thiselement.childTitle = "常量";
					} else if (theVariable.type == 1) {
						thiselement.childTitle = "序列号";
					} else if (theVariable.type == 2) {
						thiselement.childTitle = "时间";
					} else if (theVariable.type == 3) {
						thiselement.childTitle = "数据库";
					} else if (theVariable.type == 4) {
						thiselement.childTitle = "UID";
					} else if (theVariable.type == 5) {
						thiselement.childTitle = "TID";
					} else if (theVariable.type == 6) {
						thiselement.childTitle = "外部";
					} else if (theVariable.type == 7) {
						thiselement.childTitle = "页码";
					}
					thiselement.childID = theVariable.id;
					thiselement.childData = theVariable.data;
					childelmlist.addElement(thiselement);
					break;
				}
			}
		}		
		// Both extra pickers start hidden; datatype_comboBoxItemStateChanged shows the pair that
		// fits the selected row's type.
		databasecolumn_label.setVisible(false);//数据库字段对象名称
		databasecolumn_comboBox.setVisible(false);
		
		datetime_label.setVisible(false);//日期格式对象名称
		datetime_comboBox.setVisible(false);
		
		// Selecting the last row fires datachild_listValueChanged, which loads that row into the
		// editor; with no rows the index is -1 and nothing is selected.
		datachild_list.setModel(childelmlist);
		datachild_list.setCellRenderer(new DataChildListCellRenderer());
		datachild_list.setSelectedIndex(childelmlist.getSize() - 1);
	}
	
	/**
	 * Joins every row's cached childData in list order with no separator: rows "AB" and "12" give
	 * "AB12". OK checks this text for hex and link formats, and the caret handler refreshes it
	 * after each accepted edit.
	 */
	private void showalldata_in_dataall_textBox() {
		String dataall = "";
		for (int i=0; i<childelmlist.getSize(); i++) {
			DataChildElement curdatachildelm = (DataChildElement)childelmlist.getElementAt(i);
			dataall += curdatachildelm.childData;
		}
		this.dataall_textArea.setText(dataall);
	}
	
	/**
	 * Loads the selected row into the editor. If the type combo already shows the variable's type,
	 * selecting it again would fire no item event, so the text and share name are set here
	 * directly. Otherwise, changing the type fires datatype_comboBoxItemStateChanged, which sets
	 * them along with the picker visibility. Setting the share name fires the share-name handler,
	 * which leaves things as they are when the name equals the variable's own listed name or both
	 * names are empty.
	 */
	private void datachild_listValueChanged(ListSelectionEvent e) {
		int selectindex = datachild_list.getSelectedIndex();
		if (selectindex > -1) {
			ObjectVariable thisVariable = getChildVariable((DataChildElement)childelmlist.getElementAt(selectindex));
			if (thisVariable != null) {
				if (datatype_comboBox.getSelectedIndex() == thisVariable.type) {
					datachild_textArea.setText(thisVariable.data);
					datasharename_comboBox.setSelectedItem(thisVariable.sharename);
				} else {
					datatype_comboBox.setSelectedIndex(thisVariable.type);
				}
			}
		}
	}
	
	/**
	 * Finds the working variable a row points to by id, taking the first match. When no id
	 * matches, the counter ends at Variables.size() and get throws, which the catch turns into
	 * null: with ids 2 and 5, childID 5 gives index 1, while childID 9 gives index 2 and so null.
	 * A null row ends in the same catch.
	 */
	private ObjectVariable getChildVariable(DataChildElement thiselm) {
		try {
			//按ID查找变量，找不到时返回null
			int thisVariableIndex = 0;
			for (ObjectVariable thisVariable : Variables) {
				if (thisVariable.id == thiselm.childID) break;
				thisVariableIndex++;
			}
			return Variables.get(thisVariableIndex);
		} catch (Exception ex) {			
		}
		return null;
	}
	
	/**
	 * Applies the type combo to the selected row: sets its list title, writes the type into the
	 * row's variable, shows the date or database picker that fits, and reloads the editor and
	 * share name. The state change is not checked, so one change runs this for both the deselect
	 * and the select event. The type is written into the variable itself, so every row sharing
	 * that variable takes the new type.
	 */
	private void datatype_comboBoxItemStateChanged(ItemEvent e) {
		int selectindex = datachild_list.getSelectedIndex();
		if (selectindex > -1) {
			DataChildElement thisdatachildelm = (DataChildElement)childelmlist.getElementAt(selectindex);
			int datatype = datatype_comboBox.getSelectedIndex();
			if (datatype == 0) {
				thisdatachildelm.childTitle = "常量";
			} else if (datatype == 1) {
				thisdatachildelm.childTitle = "序列号";
			} else if (datatype == 2) {
				thisdatachildelm.childTitle = "时间";
			} else if (datatype == 3) {
				thisdatachildelm.childTitle = "数据库";
			} else if (datatype == 4) {
				thisdatachildelm.childTitle = "UID";
			} else if (datatype == 5) {
				thisdatachildelm.childTitle = "TID";
			} else if (datatype == 6) {
				thisdatachildelm.childTitle = "外部";
			} else if (datatype == 7) {
				thisdatachildelm.childTitle = "页码";
			}
			// The element was changed in place; setting it back and repainting makes the list show
			// the new title.
			childelmlist.setElementAt(selectindex, thisdatachildelm);
			this.datachild_list.repaint();
			
			ObjectVariable thisVariable = getChildVariable(thisdatachildelm);
			if (thisVariable != null) {
				thisVariable.type = datatype;
				// Type 2 shows only the date picker and selects the stored format. If that index
				// differs from the current one, the date handler runs and replaces the editor text
				// with the chosen format.
				if (thisVariable.type == 2) {
					//日期时间格式
					databasecolumn_label.setVisible(false);//数据库字段对象名称
					databasecolumn_comboBox.setVisible(false);
					datetime_label.setVisible(true);//日期格式对象名称
					datetime_comboBox.setVisible(true);
					//选中正确的项目
					datetime_comboBox.setSelectedIndex(thisVariable.datetimetype);
				} else if (thisVariable.type == 3) {
					//数据库字段格式
					databasecolumn_label.setVisible(true);//数据库字段对象名称
					databasecolumn_comboBox.setVisible(true);
					datetime_label.setVisible(false);//日期格式对象名称
					datetime_comboBox.setVisible(false);
					// The database picker is filled only when the table has columns. Any event the
					// filling fires reaches databasecolumn_comboBoxItemStateChanged while the item
					// count is still below the column count, so that handler returns and a
					// half-filled combo does not overwrite the stored field index.
					if (maintabelmodel.getColumnCount() > 0) {
						databasecolumn_comboBox.removeAllItems();
						for (int i=0;  i<maintabelmodel.getColumnCount(); i++) {
							String fieldname = maintabelmodel.getColumnName(i);
							databasecolumn_comboBox.addItem(fieldname);
						}
						//选中正确的项目
						if (thisVariable.databasefield == -1) {
							//还没有赋值
							databasecolumn_comboBox.setSelectedIndex(0);
							thisVariable.databasefield = 0;
						} else if (thisVariable.databasefield < databasecolumn_comboBox.getItemCount()) {
							databasecolumn_comboBox.setSelectedIndex(thisVariable.databasefield);
						} else {
							databasecolumn_comboBox.setSelectedIndex(databasecolumn_comboBox.getItemCount() - 1);
						}
					}
				} else {
					databasecolumn_label.setVisible(false);//数据库字段对象名称
					databasecolumn_comboBox.setVisible(false);
					datetime_label.setVisible(false);//日期格式对象名称
					datetime_comboBox.setVisible(false);
				}
				// When setText moves the caret, the caret handler writes the text back into the
				// variable with CRLF line endings and refreshes the total.
				datachild_textArea.setText(thisVariable.data);
				datasharename_comboBox.setSelectedItem(thisVariable.sharename);
			}
		}		
	}

	/**
	 * Stores the chosen format index in the selected row's variable and puts the sample text into
	 * the editor. The text is cut at the first space, so a labelled entry keeps only its value,
	 * while entry 0 and the time entry have no space and are kept whole. The caret handler then
	 * copies the editor text into the variable's data, so the stored text is the sample taken when
	 * the dialog opened.
	 */
	private void datetime_comboBoxItemStateChanged(ItemEvent e) {
		int selectindex = datachild_list.getSelectedIndex();
		if (selectindex > -1) {
			ObjectVariable thisVariable = getChildVariable((DataChildElement)childelmlist.getElementAt(selectindex));
			if (thisVariable != null) {
				thisVariable.datetimetype = datetime_comboBox.getSelectedIndex();
				
				String datetimestring = (String)datetime_comboBox.getSelectedItem();
				if (datetimestring.indexOf(" ") != -1) {
					datetimestring = datetimestring.substring(0,datetimestring.indexOf(" "));
				}
				datachild_textArea.setText(datetimestring);
			}
		}	
	}
	
	/**
	 * Stores the chosen column index in the selected row's variable and shows that column's value
	 * for the preview record.
	 */
	private void databasecolumn_comboBoxItemStateChanged(ItemEvent e) {
		//如果combo中的项目少于数据库表的字段数量，直接跳出
		if (this.databasecolumn_comboBox.getItemCount() < this.maintabelmodel.getColumnCount()) {
			return;
		}
		
		int selectindex = datachild_list.getSelectedIndex();
		if (selectindex > -1) {
			ObjectVariable thisVariable = getChildVariable((DataChildElement)childelmlist.getElementAt(selectindex));
			if (thisVariable != null) {
				int dbfindex = databasecolumn_comboBox.getSelectedIndex();
				if (dbfindex > -1) {
					thisVariable.databasefield = dbfindex;
					// When rows exist, the value comes from row curDatabaseRecordIndex - 1. A null
					// cell clears the editor, and because the caret handler ignores empty text,
					// the variable keeps its previous data.
					if (maintabelmodel.getRowCount() > 0) {
						Object myrecord = maintabelmodel.getValueAt(curDatabaseRecordIndex - 1, databasecolumn_comboBox.getSelectedIndex());
						if (myrecord != null) {
							this.datachild_textArea.setText(myrecord.toString());
						} else {
							this.datachild_textArea.setText("");
						}
					}
				}
			}
		}
	}

	/**
	 * Saves the editor text into the selected row's variable on every caret move, so typing,
	 * clicks and programmatic setText calls all pass through here. Empty text returns at once, so
	 * clearing the editor leaves the variable's data and the total unchanged.
	 */
	private void datachild_textAreaCaretUpdate(CaretEvent e) {
		String thisdata = datachild_textArea.getText();
		if (thisdata.isEmpty()) return;
		// Line endings are first reduced to LF and then all turned into CRLF, so mixed input comes
		// out uniform: a\r\nb\nc becomes a\nb\nc and then a\r\nb\r\nc. Converting LF alone would
		// turn an existing CRLF into CR CR LF.
		thisdata = thisdata.replace("\r\n", "\n");
		thisdata = thisdata.replace("\n", "\r\n");
		int selectindex = datachild_list.getSelectedIndex();
		if (selectindex > -1) {
			DataChildElement thisdatachildelm = (DataChildElement)childelmlist.getElementAt(selectindex);
			ObjectVariable thisVariable = getChildVariable(thisdatachildelm);
			if (thisVariable != null) {
				thisVariable.data = thisdata;
				thisdatachildelm.childData = thisdata;
				//是否有共享名称标签
				if (thisVariable.sharename.length() > 0) {
					//同时更新所有其他共享的数值
					for (int i =0; i<childelmlist.getSize(); i++) {
						DataChildElement curdatachildelm = (DataChildElement)childelmlist.getElementAt(i);
						if (curdatachildelm.childID == thisVariable.id) {
							curdatachildelm.childData = thisdata;
						}
					}
				}
				childelmlist.setElementAt(selectindex, thisdatachildelm);
				this.datachild_list.repaint();
			}
		}
		// Refreshed after each accepted edit, so OK checks the current joined text.
		showalldata_in_dataall_textBox();
	}

	/**
	 * Handles a pick in the editable share-name box. This handler deals only with the case where
	 * the old and the chosen names are both non-empty and differ and the chosen name is in the
	 * combo; the row then moves to the variable that already carries the chosen name. Any case
	 * with an empty name or a name not yet in the combo goes to processdatasharename.
	 */
	private void datasharename_comboBoxItemStateChanged(ItemEvent e) {
		// A change fires DESELECTED and then SELECTED. Only SELECTED is handled: the combo then
		// already holds the new name, so the items added or removed below fire no further change.
		if (e.getStateChange() != ItemEvent.SELECTED) return;
		//选择变量共享名称的数据
		int selectindex = datachild_list.getSelectedIndex();
		if (selectindex == -1) return;
		DataChildElement thisdatachildelm = (DataChildElement)childelmlist.getElementAt(selectindex);
		// The row's old id is saved before it may be switched, so the old variable can be found
		// again afterwards.
		int thisVariableID = thisdatachildelm.childID;
		//前一次共享标签
		ObjectVariable thisVariable = getChildVariable(thisdatachildelm);
		if (thisVariable == null) return;
		//选择的共享标签
		String selectedsharename = (String)datasharename_comboBox.getSelectedItem();
		// getIndexOf is read from the DefaultComboBoxModel because JComboBox itself has no lookup
		// by item.
		if (!selectedsharename.isEmpty() && !thisVariable.sharename.isEmpty() && ((DefaultComboBoxModel) datasharename_comboBox.getModel()).getIndexOf(selectedsharename) > -1) {
			//有共享名称发生改变
			if (!thisVariable.sharename.equals(selectedsharename)) {
				//修改之前共享标签次数
				if (!thisVariable.sharename.isEmpty()) {
					// Moving the row off its old named variable takes one reference from that
					// variable's count.
					thisVariable.sharetimes--;
				}
				//查找并修改当前共享标签的ID和数据
				int thisVariableIndex = -1;
				// The first variable carrying the chosen name becomes the row's variable, and its
				// count rises by one.
				for (int i =0; i<Variables.size(); i++) {
					if (selectedsharename.equals(Variables.get(i).sharename)) {
						thisVariableIndex = i;
						break;
					}
				}
				if (thisVariableIndex > -1) {
					thisVariable = Variables.get(thisVariableIndex);
				    thisVariable.sharetimes++;//共享次数+1
				    Variables.set(thisVariableIndex, thisVariable);
				    // The row's id is switched before the type combo changes: that change fires
				    // the datatype handler, which finds the variable through this id and so
				    // reloads the new variable's pickers and text.
				    thisdatachildelm.childID = thisVariable.id;
					datatype_comboBox.setSelectedIndex(thisVariable.type);
					// Selecting the stored date format or database field refreshes the preview; a
					// stored field past the end of the column list is left unselected.
					if (datatype_comboBox.getSelectedIndex() == 2) {
						datetime_comboBox.setSelectedIndex(thisVariable.datetimetype);
					} else if (datatype_comboBox.getSelectedIndex() == 3) {
						if (databasecolumn_comboBox.getItemCount() > thisVariable.databasefield) {
							databasecolumn_comboBox.setSelectedIndex(thisVariable.databasefield);
						}
					}
					datachild_textArea.setText(thisVariable.data);
				}
				//之前的共享标签的次数-1
				thisVariableIndex = -1;
				for (int i =0; i<Variables.size(); i++) {
					thisVariableIndex++;
					if (thisVariableID == Variables.get(i).id) break;
				}
				if (thisVariableIndex > -1) {
					// The old variable is removed when it had no name, being a private variable
					// the row no longer uses, or when its count has dropped below 1. Example: old
					// name A with count 1 drops to 0, so A leaves the combo and its variable is
					// removed.
					if (Variables.get(thisVariableIndex).sharename.isEmpty() || Variables.get(thisVariableIndex).sharetimes < 1) {
						//之前的共享标签没有共享名称或已无引用时，删除变量列表中的该条变量
						if (Variables.get(thisVariableIndex).sharetimes < 1 && !Variables.get(thisVariableIndex).sharename.isEmpty()) {
							//删除之前的共享名称
							datasharename_comboBox.removeItem(Variables.get(thisVariableIndex).sharename);
						}
						Variables.remove(thisVariableIndex);
					}
				}
			} else {
				//名称没有任何变化，什么都不做
			}
		} else {
			//共享名称有一个为空，单独处理。
			processdatasharename();
		}
	}
	
	/**
	 * Handles the share-name cases the item handler passes on, and is run again by OK before
	 * saving. It reads the combo's current items and selection: a non-empty name not yet listed is
	 * a new share, a listed name is an existing share, and an empty name means the row stops
	 * sharing. The branches adjust sharetimes, the combo items and the row's childID together.
	 */
	private void processdatasharename() {
		//选择变量共享名称的数据
		List<String>datasharenamelist = new ArrayList<String>();
		for (int i =0; i< datasharename_comboBox.getItemCount(); i++) {
			datasharenamelist.add((String)datasharename_comboBox.getItemAt(i));
		}
		String currentsharename = (String)datasharename_comboBox.getSelectedItem();

		if (!currentsharename.isEmpty()) {
			if (!datasharenamelist.contains(currentsharename)) {
				//新的共享标签名称，需要添加并处理
				int selectindex = datachild_list.getSelectedIndex();
				if (selectindex > -1) {
					DataChildElement thisdatachildelm = (DataChildElement)childelmlist.getElementAt(selectindex);
					//查找当前变量是否有在共享名称，如果之前的为空，只需要更新，不需要添加新的
					ObjectVariable thisVariable = getChildVariable(thisdatachildelm);
					// If the row's variable had no name, that variable simply takes the new name;
					// a variable made by Add starts at count 0 and reaches 1 here.
					if (thisVariable.sharename.isEmpty()) {
						//之前的数据是空
						thisVariable.sharename = currentsharename;
						thisVariable.sharetimes++;
					} else {
						//之前的数据有，变量次数-1
						thisVariable.sharetimes--;
						//如果变量次数已经小于1，清除之前的ＩＤ
						if (thisVariable.sharetimes < 1) {
							//将之前的共享标签名称和数据注册表删除
							datasharename_comboBox.removeItem(thisVariable.sharename);
							Variables.remove(thisVariable);
						}
						//新生成一个数据列表和变量
						ObjectVariable newVariable = new ObjectVariable();
						// If the row was on another name, it leaves it: the old count drops, the
						// old name and variable go once the count is below 1, and this fresh
						// variable takes the type, text, database field and date format now in the
						// controls, with count 1 and a new id. Other rows on the old name keep the
						// old variable.
						newVariable.type = datatype_comboBox.getSelectedIndex();
						newVariable.id = this.GetNewVariablesID();
						newVariable.status = 0;
						newVariable.sharename = currentsharename;
						newVariable.sharetimes = 1;//共享次数为1
						//数据格式和状态
						newVariable.data = datachild_textArea.getText();
						//按需求设置
						newVariable.serialtype = 0;
						newVariable.serialstep = 1;
						newVariable.fixedlength = 0;
						newVariable.serialchars = "0123456789";
						//数据库字段
						newVariable.databasefield = databasecolumn_comboBox.getSelectedIndex();
						//键盘输入的提示信息
						newVariable.keyboardprompt = "";
						//日期格式类型
						newVariable.datetimetype = datetime_comboBox.getSelectedIndex();
						//日期时间偏移量
						newVariable.datetimeoffset = 0;
						Variables.add(newVariable);
						thisdatachildelm.childID = newVariable.id;
					}
				}
				// The selection already holds this name, and adding an item to a model that has a
				// selection does not change it, so no item event follows.
				datasharename_comboBox.addItem(currentsharename);//添加新的共享名称选项
			} else {
				//选择已有的共享标签
				int selectindex = datachild_list.getSelectedIndex();
				// Choosing a listed name that differs from the row's current one moves the row
				// onto the first variable with that name, as the item handler does. The search
				// ends at Variables.size() when no variable has the name, and the guard then
				// leaves the row as it was.
				if (selectindex > -1) {
					DataChildElement thisdatachildelm = (DataChildElement)childelmlist.getElementAt(selectindex);
					ObjectVariable thisVariable = getChildVariable(thisdatachildelm);
					//选择的名称和当前的共享名称是否一致
					if (!thisVariable.sharename.equals(currentsharename)) {
						//修改之前共享标签次数
						if (!thisVariable.sharename.isEmpty()) {
							thisVariable.sharetimes--;
						}
						//查找并修改当前共享标签的ID和数据
						int thisVariableIndex = 0;
						for (ObjectVariable theVariable : Variables) {
							if (theVariable.sharename.equals(currentsharename)) break;
							thisVariableIndex++;
						}
						if (thisVariableIndex < Variables.size()) {
							thisVariable = Variables.get(thisVariableIndex);
						    thisVariable.sharetimes++;//共享次数+1
						    // As in the item handler, the id is switched before the type combo
						    // fires its handler, so that handler reloads the new variable.
						    thisdatachildelm.childID = thisVariable.id;
							datatype_comboBox.setSelectedIndex(thisVariable.type);
							if (datatype_comboBox.getSelectedIndex() == 2) {
								datetime_comboBox.setSelectedIndex(thisVariable.datetimetype);
							} else if (datatype_comboBox.getSelectedIndex() == 3) {
								if (databasecolumn_comboBox.getItemCount() > thisVariable.databasefield) {
									databasecolumn_comboBox.setSelectedIndex(thisVariable.databasefield);
								}
							}
							datachild_textArea.setText(thisVariable.data);
						}
						//之前共享标签次数-1
						thisVariable = getChildVariable(thisdatachildelm);
						if (thisVariable.sharename.isEmpty() || thisVariable.sharetimes < 1) {
							datasharename_comboBox.removeItem(thisVariable.sharename);//之前的共享名称没有引用了，删除
							Variables.remove(thisVariable);
						}
					} else {
						//名称没有任何变化，不能进行操作
					}
				}
			}
		} else {
			//取消共享标签，不能和别的标签再共享数据
			int selectindex = datachild_list.getSelectedIndex();
			// An empty name ends sharing for the selected row. A row that had a name leaves it:
			// the count drops, the name and variable go once the count is below 1, and the row
			// gets a fresh unnamed variable with count 1 built from the current controls. Other
			// rows on that name keep their shared value.
			if (selectindex > -1) {
				DataChildElement thisdatachildelm = (DataChildElement)childelmlist.getElementAt(selectindex);
				//判断之前是否引用了别的共享名称
				ObjectVariable thisVariable = getChildVariable(thisdatachildelm);
				// A row without a name already holds a private variable, so there is nothing to
				// undo.
				if (thisVariable.sharename.isEmpty()) {
					//之前是没有共享数据
					//不需要额外处理
				} else {
					//之前有共享数据，之前的共享次数-1
					thisVariable.sharetimes--;
					if (thisVariable.sharetimes < 1) {
						//将之前的共享标签名称和数据注册表删除
						datasharename_comboBox.removeItem(thisVariable.sharename);
						Variables.remove(thisVariable);
					}
					ObjectVariable newVariable = new ObjectVariable();
					newVariable.type = datatype_comboBox.getSelectedIndex();
					newVariable.id = this.GetNewVariablesID();
					newVariable.status = 0;
					newVariable.sharename = "";
					newVariable.sharetimes = 1;//共享次数为1
					//数据格式和状态
					newVariable.data = datachild_textArea.getText();
					//按需求设置
					newVariable.serialtype = 0;
					newVariable.serialstep = 1;
					newVariable.fixedlength = 0;
					newVariable.serialchars = "0123456789";
					//数据库字段
					newVariable.databasefield = databasecolumn_comboBox.getSelectedIndex();
					//键盘输入的提示信息
					newVariable.keyboardprompt = "";
					//日期格式类型
					newVariable.datetimetype = datetime_comboBox.getSelectedIndex();
					//日期时间偏移量
					newVariable.datetimeoffset = 0;
					Variables.add(newVariable);
					thisdatachildelm.childID = newVariable.id;
				}
			}
		}
	}
	
	/**
	 * Appends a constant sub-string and selects it, which loads it into the editor through
	 * datachild_listValueChanged. Its count starts at 0 because it has no name. databasefield -1
	 * marks that no column was chosen, so the datatype handler picks column 0 if the type later
	 * becomes database.
	 */
	private void datachild_add_buttonMouseClicked(MouseEvent e) {
		//生成一个新的常量
		ObjectVariable newVariable = new ObjectVariable();
		newVariable.type = 0;
		newVariable.id = GetNewVariablesID();
		newVariable.status = 0;
		newVariable.sharename = "";
		newVariable.sharetimes = 0;
		newVariable.data = "0123456789";
		//按需求设置
		newVariable.serialtype = 0;
		newVariable.serialstep = 1;
		newVariable.fixedlength = 0;
		newVariable.serialchars = "0123456789";
		//数据库字段
		newVariable.databasefield = -1;
		//键盘输入的提示信息
		newVariable.keyboardprompt = "";
		//日期格式类型
		newVariable.datetimetype = 0;
		//日期时间偏移量
		newVariable.datetimeoffset = 0;
		Variables.add(newVariable);
		//添加列表项目
		DataChildElement thiselement = new DataChildElement();
		thiselement.childTitle = "常量";
		thiselement.childID = newVariable.id;
		thiselement.childData = newVariable.data;
		childelmlist.addElement(thiselement);
		
		// The model is set again and the last row selected, so the new row shows and becomes the
		// one being edited.
		datachild_list.setModel(childelmlist);
		datachild_list.setCellRenderer(new DataChildListCellRenderer());
		datachild_list.setSelectedIndex(childelmlist.getSize() - 1);
	}

	/**
	 * Removes the selected row and releases its variable; the last remaining row cannot be
	 * deleted. A named variable is removed only when its count drops below 1, since other rows may
	 * still use it, while an unnamed one is removed at once.
	 */
	private void datachild_del_buttonMouseClicked(MouseEvent e) {
		if (childelmlist.getSize() <= 1) return;
		int selectindex = datachild_list.getSelectedIndex();
		if (selectindex > -1) {
			DataChildElement thisdatachildelm = (DataChildElement)childelmlist.getElementAt(selectindex);
			//删除Labelobject中的变量对象（如果没有共享的名称）
			ObjectVariable thisVariable = getChildVariable(thisdatachildelm);
			childelmlist.removeElement(thisdatachildelm);

			datachild_list.setModel(childelmlist);
			datachild_list.setCellRenderer(new DataChildListCellRenderer());
			// The next row moves into the removed slot and is selected; if the last row was
			// removed, the new last row is chosen. With four rows, deleting index 1 selects index
			// 1, and deleting index 3 selects index 2.
			if (selectindex < childelmlist.getSize() - 1) {
				datachild_list.setSelectedIndex(selectindex);
			} else {
				datachild_list.setSelectedIndex(childelmlist.getSize() - 1);
			}
			
			//除去共享数据
			if (!thisVariable.sharename.isEmpty()) {
				//有共享数据，次数-1
				thisVariable.sharetimes--;
				if (thisVariable.sharetimes < 1) {
					datasharename_comboBox.removeItem(thisVariable.sharename);
					Variables.remove(thisVariable);
				}
			} else {
				//没有共享变量，直接删除
				Variables.remove(thisVariable);
			}
		}
	}

	/**
	 * Moves the selected row one place earlier, and the selection follows it; nothing happens on
	 * the first row or with no selection. The row order becomes the order of the ID string saved
	 * on OK.
	 */
	private void datachild_up_buttonMouseClicked(MouseEvent e) {
		int selectindex = datachild_list.getSelectedIndex();
		if (selectindex <= 0) return;
		DataChildElement thisdatachildelm = (DataChildElement)childelmlist.getElementAt(selectindex);
		childelmlist.removeElement(thisdatachildelm);
		childelmlist.addElement(selectindex - 1, thisdatachildelm);
		
		datachild_list.setModel(childelmlist);
		datachild_list.setCellRenderer(new DataChildListCellRenderer());
		datachild_list.setSelectedIndex(selectindex - 1);
	}

	/**
	 * Moves the selected row one place later, and the selection follows it; the last row stays
	 * where it is.
	 */
	private void datachild_down_buttonMouseClicked(MouseEvent e) {
		int childcount = childelmlist.getSize();
		int selectindex = datachild_list.getSelectedIndex();
		if (selectindex >= childcount - 1) return;
		DataChildElement thisdatachildelm = (DataChildElement)childelmlist.getElementAt(selectindex);
		childelmlist.removeElement(thisdatachildelm);
		childelmlist.addElement(selectindex + 1, thisdatachildelm);

		datachild_list.setModel(childelmlist);
		datachild_list.setCellRenderer(new DataChildListCellRenderer());
		datachild_list.setSelectedIndex(selectindex + 1);
	}

	/**
	 * Closes without writing, and the cloned variables and list model go with the dialog. A change
	 * the read-only box made to Common.printerclass stays.
	 */
	private void cancelButtonMouseClicked(MouseEvent e) {
		dispose();
	}

	/**
	 * Validates, settles share names, then writes the working state into RFIDObject and updates
	 * same-named variables in other label objects. Validation and share settling are skipped when
	 * Common.isSMcommand is set; the start block is parsed in either case. Each failed check shows
	 * a message, focuses the control and returns with nothing saved and the dialog still open.
	 */
	private void okButtonMouseClicked(MouseEvent e) {
		
		if (!Common.isSMcommand) {
			//检查数据合法
			if (datachild_textArea.getText().length() == 0) {
				JOptionPane.showMessageDialog(this, "内容不能为空", "Error", JOptionPane.ERROR_MESSAGE);
				tabbedPane1.setSelectedIndex(0);
				datachild_textArea.requestFocus(true);
				return;
			}
			// Encoder index 0 skips the start-block checks; every other encoder needs a whole
			// number of zero or more.
			if (this.RFIDEncodertype_comboBox.getSelectedIndex() != 0) {
				if (this.HFstartblock_textField.getText().length() == 0) {
					JOptionPane.showMessageDialog(this, "内容不能为空", "Error", JOptionPane.ERROR_MESSAGE);
					this.HFstartblock_textField.requestFocus();
					return;
				}
				try {
					int hfstartblocknum = Integer.parseInt(this.HFstartblock_textField.getText());
					if (hfstartblocknum < 0) {
						JOptionPane.showMessageDialog(this, "不能输入负数", "Error", JOptionPane.ERROR_MESSAGE);
						this.HFstartblock_textField.requestFocus();
						return;
					}
				} catch (Exception ex) {
					JOptionPane.showMessageDialog(this, "内容不正确:" + ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
					this.HFstartblock_textField.requestFocus();
					return;				
				}
				// Encoder index 3 needs a start block of at least 4: a 2 shows the message, resets
				// the field to "4" and returns, so the next OK saves 4 if nothing else fails. The
				// parse here cannot fail, because the block above accepted the same text.
				if (this.RFIDEncodertype_comboBox.getSelectedIndex() == 3 && Integer.parseInt(this.HFstartblock_textField.getText()) < 4) {
					JOptionPane.showMessageDialog(this, "NFC标签的写入起始块只能大于或等于4！", "Error", JOptionPane.ERROR_MESSAGE);
					this.tabbedPane1.setSelectedIndex(1);
					this.HFstartblock_textField.setText("4");
					this.HFstartblock_textField.requestFocus();
					return;
				}			
			}
			// Hex data is checked on the joined total, not the single row, and needs at least one
			// character, each of 0-9, A-F or a-f. "0A1f" passes, "0A 1F" fails on the space, and
			// an empty total fails because + needs one character.
			if (this.RFIDDatatype_comboBox.getSelectedIndex() == 1) {
				String s = this.dataall_textArea.getText();
			    String regex = "^[A-Fa-f0-9]+$";
			    if (!s.matches(regex)) {
			    	JOptionPane.showMessageDialog(this, "16进制格式不正确！\n\n16进制数据仅能用数字0到9和字母A到F（或a~f）表示。", "Error", JOptionPane.ERROR_MESSAGE);
					this.tabbedPane1.setSelectedIndex(0);
					this.datachild_textArea.requestFocus();
					return;
			    }
			} else if (this.RFIDDatatype_comboBox.getSelectedIndex() == 2) {
				String s = this.dataall_textArea.getText();
				if ((!s.startsWith("http://")) && (!s.startsWith("https://"))) {
			    	JOptionPane.showMessageDialog(this, "网址链接格式不正确！\n格式示例：\nhttp://www.baidu.com  或者 https://www.baidu.com", "Error", JOptionPane.ERROR_MESSAGE);
					this.tabbedPane1.setSelectedIndex(0);
					this.datachild_textArea.requestFocus();
					return;
				}
			}
			// Saving read data to a file needs a path, so an empty one stops the save.
			if (this.ReadIDOnly_checkBox.isSelected() && this.ReadIDSave2File_checkBox.isSelected() && this.ReadIDSave2File_textField.getText().length() == 0) {
				JOptionPane.showMessageDialog(this, "请选择保存记录的文件！", "Error", JOptionPane.ERROR_MESSAGE);
				this.tabbedPane1.setSelectedIndex(1);
				this.ReadIDSave2File_textField.requestFocus();
				return;
			}
			// An empty file format is filled with the default, and saving goes on.
			if (this.ReadIDOnly_checkBox.isSelected() && this.ReadIDSave2File_checkBox.isSelected() && this.ReadIDSave2FileFormat_textField.getText().length() == 0) {
				this.ReadIDSave2FileFormat_textField.setText("FILENAME,PRINTSERIALNUM,DATAREAD,DATETIME");
			}
			
			//根据前后的数据，处理共享名称的引用
			processdatasharename();
		}
		
		// The start block is parsed before anything is written, for every encoder and mode, so
		// text that is not a number leaves RFIDObject and the other label objects as they were.
		int hfstartblock;
		try {
			hfstartblock = Integer.parseInt(this.HFstartblock_textField.getText());
		} catch (Exception ex) {
			JOptionPane.showMessageDialog(this, "内容不正确:" + ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
			this.HFstartblock_textField.requestFocus();
			return;
		}
		//标签子字符串的顺序
		String datachild_IDs = "";
		for (int i=0; i<childelmlist.getSize(); i++) {
			DataChildElement curdatachildelm = (DataChildElement)childelmlist.getElementAt(i);
			datachild_IDs += curdatachildelm.childID + ",";
		}
		//仓库里有的现在删除的ID
		String[] datachild_IDs_array1 = datachild_IDs.split(",");
		for (int i=Variables.size()-1; i>=0; i--) {
			ObjectVariable thisVariable = Variables.get(i);
			boolean foundvariable = false;
			for (int di = 0; di < datachild_IDs_array1.length; di++) {
				if (datachild_IDs_array1[di].equals(String.valueOf(Variables.get(i).id))) {
					foundvariable = true;
					break;
				}
			}
			if (!foundvariable) {
				//有变量没有被引用，除去
				Variables.remove(thisVariable);
			}
		}
		
		//在当前编辑的标签对象里找到有共享属性的变量
		for (ObjectVariable shareVariable : Variables) {
			if (!shareVariable.sharename.isEmpty()) {
				//更新其他标签中相同共享名称的变量
				for (ZMLabelobject otherLabelObject : LabelObjectList) {
					if (otherLabelObject.id != this.RFIDObject.id) {
						for (int i=0; i < otherLabelObject.Variables.size(); i++) {
							ObjectVariable thisVariable = otherLabelObject.Variables.get(i);
							if (!thisVariable.sharename.isEmpty() && shareVariable.sharename.equals(thisVariable.sharename)) {
								int oldid = thisVariable.id;
								thisVariable = (ObjectVariable)Common.deepClone(shareVariable);
								thisVariable.id = oldid;
								otherLabelObject.Variables.set(i, thisVariable);
							}
						}
					}
				}
			}
		}
		
		//更新参数
		RFIDObject.Variables = Variables;
		RFIDObject.datachild_IDs = datachild_IDs;
		
		//RFID参数
		RFIDObject.RFIDEncodertype = RFIDEncodertype_comboBox.getSelectedIndex();
		RFIDObject.RFIDDatablock = RFIDDatablock_comboBox.getSelectedIndex();
		RFIDObject.RFIDDatatype = RFIDDatatype_comboBox.getSelectedIndex();
		RFIDObject.DataAlignment = DataAlignment_comboBox.getSelectedIndex();
		RFIDObject.RFIDTextencoding = RFIDTextencoding_comboBox.getSelectedIndex();
		// Spinner values come back as Integer and are unboxed by the cast.
		RFIDObject.RFIDerrortimes = (int)this.RFIDtrytimes_spinner.getValue();
		
		// Uses the value parsed above instead of parsing the field again.
		RFIDObject.HFstartblock = hfstartblock;
		RFIDObject.HFmodulepower = this.HFmodulepower_comboBox.getSelectedIndex();
		RFIDObject.HFlocklabel = this.HFlocklabel_checkBox.isSelected();
		RFIDObject.HFlabeltype = this.HFlabeltype_comboBox.getSelectedIndex();
		RFIDObject.HFreadverifylabel = this.HFreadverifylabel_checkBox.isSelected();
		
		RFIDObject.ReadIDOnly = this.ReadIDOnly_checkBox.isSelected();
		RFIDObject.ReadIDOnly_type = this.ReadIDOnly_comboBox.getSelectedIndex();
		RFIDObject.ReadIDStringSplit = (int)this.ReadIDStringSplit_spinner.getValue();
		RFIDObject.ReadIDProcess = this.ReadIDProcess_comboBox.getSelectedIndex();
		RFIDObject.ReadIDSave2File = this.ReadIDSave2File_checkBox.isSelected();
		RFIDObject.ReadIDSave2File_path = this.ReadIDSave2File_textField.getText();
		RFIDObject.ReadIDSave2FileFormat = this.ReadIDSave2FileFormat_textField.getText();
		RFIDObject.ReadIDTimeout = (int)this.ReadIDTimeout_spinner.getValue();
		RFIDObject.ReadIDOnly_failuePrint = this.ReadIDOnlyfailuePrint_checkBox.isSelected();
		RFIDObject.ReadIDRepeatedlyReport = this.ReadIDRepeatedlyReport_checkBox.isSelected();
		
		RFIDObject.RFIDepccontrol = epccontrol_comboBox.getSelectedIndex();
		RFIDObject.RFIDusercontrol = usercontrol_comboBox.getSelectedIndex();
		RFIDObject.RFIDtidcontrol = tidcontrol_comboBox.getSelectedIndex();
		RFIDObject.RFIDaccesspwdcontrol = accesspwdcontrol_comboBox.getSelectedIndex();
		RFIDObject.RFIDaccesspwdcontrol = accesspwdcontrol_comboBox.getSelectedIndex();
		RFIDObject.RFIDkillpwdcontrol = killpwdcontrol_comboBox.getSelectedIndex();
		
		RFIDObject.RFIDaccessnewpwd = newpwd_textBox.getText();
		RFIDObject.RFIDaccessoldpwd = oldpwd_textBox.getText();
		RFIDObject.usekillpwd = killpwd_checkBox.isSelected();
		RFIDObject.RFIDkillpwd = killpwd_textBox.getText();
		RFIDObject.Datalengthdoublewords = this.doubleword_checkBox.isSelected();
		
		// Closed only after every field is written; the modal caller resumes at this point.
		dispose();
	}

	/**
	 * Options dialog for the selected row's variable, kept so a click while it is visible opens no
	 * second one.
	 */
	private DataChildOptionsDialog mysettingDialog = null;
	/**
	 * Passes the reference held in the working list for the selected row; with no selection or no
	 * variable nothing opens.
	 */
	private void datachildoptions_buttonMouseClicked(MouseEvent e) {
		if (mysettingDialog == null || !mysettingDialog.isVisible()) {
			int selectindex = datachild_list.getSelectedIndex();
			if (selectindex > -1) {
				DataChildElement thisdatachildelm = (DataChildElement)childelmlist.getElementAt(selectindex);
				ObjectVariable thisVariable = getChildVariable(thisdatachildelm);
				if (thisVariable != null) {
					mysettingDialog = new DataChildOptionsDialog(this,thisVariable);
					mysettingDialog.setVisible(true);
				}
			}
		}
	}

	/**
	 * Shows fixed help text on the file format tokens and changes nothing.
	 */
	private void ReadIDSave2FileFormat_buttonMouseClicked(MouseEvent e) {
		JOptionPane.showMessageDialog(this,"默认格式：\r\nFILENAME,PRINTSERIALNUM,DATAREAD,DATETIME\r\n\r\nFILENAME   当前文档名称\r\nPRINTSERIALNUM   打印的流水号\r\nDATAREAD   读取到的数据\r\nDATETIME   当前时间\r\n\r\n可以添加其他文字描述和已设置“子字符串共享名称”的变量名称，如：\r\n腕带读写打印,Var01,DATAREAD,DATETIME\r\n\r\n其中的“腕带读写打印”是自定义的文字内容，“Var01”是设置过共享名称的变量（如序列号等）\r\n\r\n这样保存的文件内容将类似如下格式：\r\n\r\n腕带读写打印,202005070001,6151FF00,2020-05-07 12:10\r\n腕带读写打印,202005070002,61525930,2020-05-07 12:10\r\n腕带读写打印,202005070003,61525F20,2020-05-07 12:10\r\n腕带读写打印,202005070004,6152FFA0,2020-05-07 12:10\r\n腕带读写打印,202005070005,6153E120,2020-05-07 12:10\r\n",
				"文件数据格式说明", JOptionPane.INFORMATION_MESSAGE);
	}

	/**
	 * Picks the file for saved read data. The chooser starts in Common.currentWorkPath and
	 * proposes a default name. An approved path without .txt gets it appended, so log becomes
	 * log.txt, and its folder is stored back into Common.currentWorkPath. Cancelling leaves
	 * filepath empty and the field untouched.
	 */
	private void ReadIDSave2File_buttonMouseClicked(MouseEvent e) {
		String filepath = "";
		//建立选择打印数据文件自己的目录
		JFileChooser chooser = new JFileChooser(Common.currentWorkPath);
		FileNameExtensionFilter filter = new FileNameExtensionFilter(
		        "*.txt", "text");
		chooser.setFileFilter(filter);
		chooser.setSelectedFile(new File("读取的RFID数据.txt"));
		// 打开文件选择窗口
		int returnVal = chooser.showSaveDialog(this);
		if (returnVal == JFileChooser.APPROVE_OPTION) {
			filepath = chooser.getSelectedFile().getPath();
			if (!filepath.endsWith(".txt")) {
				filepath += ".txt";
			}
			if (filepath.lastIndexOf(File.separator) > 0) {
				Common.currentWorkPath = filepath.substring(0, filepath.lastIndexOf(File.separator));
			}
		}
		
		if (filepath != null && !filepath.isEmpty()) {
			this.ReadIDSave2File_textField.setText(filepath);
		}
	}

	/**
	 * Ticking the read-only box needs the USB transport, so any other Common.printerclass is
	 * switched to USB at once, with a warning. The change is global and Cancel does not undo it.
	 * The listener also fires for rollover and press changes, but it acts only while the box is
	 * ticked and the class is not yet USB.
	 */
	private void ReadIDOnly_checkBoxStateChanged(ChangeEvent e) {
		if (this.ReadIDOnly_checkBox.isSelected()) {
			if (!Common.printerclass.equals("USB")) {
				String thisprinterclass = Common.printerclass;
				Common.printerclass = "USB";
				JOptionPane.showMessageDialog(this, "当前打印机传输接口为：" + thisprinterclass + "\n\n读取标签数据需要使用USB传输接口，软件已经自动更改为USB。", "WARNING", JOptionPane.WARNING_MESSAGE);
				this.ReadIDOnly_checkBox.setSelected(true);
			}
		}
	}
	
	/**
	 * Built by the form designer: creates the three tabs and the button bar and wires each
	 * control's listener to the handlers above. panel1, panel2 and panel3 are added as tabs in
	 * that order, giving the indices 0, 1 and 2 that the handlers select. Each item listener is
	 * added after its model is set, so filling the models here fires no handler.
	 */
	private void initComponents() {
		// JFormDesigner - Component initialization - DO NOT MODIFY  //GEN-BEGIN:initComponents
		dialogPane = new JPanel();
		contentPanel = new JPanel();
		tabbedPane1 = new JTabbedPane();
		panel1 = new JPanel();
		scrollPane1 = new JScrollPane();
		datachild_list = new JList();
		label1 = new JLabel();
		label2 = new JLabel();
		label3 = new JLabel();
		scrollPane2 = new JScrollPane();
		dataall_textArea = new JTextArea();
		panel5 = new JPanel();
		label4 = new JLabel();
		databasecolumn_label = new JLabel();
		datatype_comboBox = new JComboBox<>();
		databasecolumn_comboBox = new JComboBox();
		databasecolumn_label2 = new JLabel();
		scrollPane3 = new JScrollPane();
		datachild_textArea = new JTextArea();
		databasecolumn_label3 = new JLabel();
		datasharename_comboBox = new JComboBox();
		datetime_label = new JLabel();
		datetime_comboBox = new JComboBox();
		panel6 = new JPanel();
		datachild_add_button = new JButton();
		datachild_del_button = new JButton();
		datachild_up_button = new JButton();
		datachild_down_button = new JButton();
		datachildoptions_button = new JButton();
		panel2 = new JPanel();
		panel4 = new JPanel();
		label5 = new JLabel();
		RFIDEncodertype_comboBox = new JComboBox<>();
		RFIDCalibration_button = new JButton();
		panel7 = new JPanel();
		label6 = new JLabel();
		label11 = new JLabel();
		RFIDDatatype_comboBox = new JComboBox<>();
		label8 = new JLabel();
		RFIDTextencoding_comboBox = new JComboBox<>();
		label12 = new JLabel();
		DataAlignment_comboBox = new JComboBox<>();
		HFlocklabel_checkBox = new JCheckBox();
		HFlabeltype_comboBox = new JComboBox<>();
		doubleword_checkBox = new JCheckBox();
		HFreadverifylabel_checkBox = new JCheckBox();
		panel8 = new JPanel();
		label7 = new JLabel();
		ReadIDOnly_checkBox = new JCheckBox();
		ReadIDOnly_comboBox = new JComboBox<>();
		label13 = new JLabel();
		ReadIDStringSplit_spinner = new JSpinner();
		label14 = new JLabel();
		ReadIDProcess_comboBox = new JComboBox<>();
		ReadIDSave2File_textField = new JTextField();
		ReadIDSave2File_checkBox = new JCheckBox();
		ReadIDSave2File_button = new JButton();
		ReadIDSave2FileFormat_textField = new JTextField();
		label15 = new JLabel();
		ReadIDSave2FileFormat_button = new JButton();
		label16 = new JLabel();
		ReadIDTimeout_spinner = new JSpinner();
		label17 = new JLabel();
		ReadIDOnlyfailuePrint_checkBox = new JCheckBox();
		ReadIDRepeatedlyReport_checkBox = new JCheckBox();
		panel9 = new JPanel();
		label18 = new JLabel();
		RFIDtrytimes_spinner = new JSpinner();
		label19 = new JLabel();
		label20 = new JLabel();
		panel10 = new JPanel();
		label23 = new JLabel();
		label21 = new JLabel();
		RFIDDatablock_comboBox = new JComboBox<>();
		panel11 = new JPanel();
		label24 = new JLabel();
		label22 = new JLabel();
		HFmodulepower_comboBox = new JComboBox<>();
		label25 = new JLabel();
		HFstartblock_textField = new JTextField();
		panel3 = new JPanel();
		panel12 = new JPanel();
		label9 = new JLabel();
		epccontrol_comboBox = new JComboBox<>();
		label10 = new JLabel();
		usercontrol_comboBox = new JComboBox<>();
		label26 = new JLabel();
		tidcontrol_comboBox = new JComboBox<>();
		label27 = new JLabel();
		accesspwdcontrol_comboBox = new JComboBox<>();
		killpwdcontrol_comboBox = new JComboBox<>();
		label28 = new JLabel();
		label29 = new JLabel();
		panel13 = new JPanel();
		label30 = new JLabel();
		label32 = new JLabel();
		newpwd_textBox = new JTextField();
		oldpwd_textBox = new JTextField();
		label33 = new JLabel();
		panel14 = new JPanel();
		label31 = new JLabel();
		killpwd_checkBox = new JCheckBox();
		killpwd_textBox = new JTextField();
		buttonBar = new JPanel();
		okButton = new JButton();
		cancelButton = new JButton();

		//======== this ========
		setTitle("RFID Property");
		setResizable(false);
		// Closing the window disposes it without writing, the same as Cancel.
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		setAlwaysOnTop(true);
		// Modal: setVisible(true) blocks the caller until dispose, after which the caller can read
		// the updated RFIDObject.
		setModal(true);
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowOpened(WindowEvent e) {
				// Loads the working state when the dialog is first shown.
				thisWindowOpened(e);
			}
		});
		Container contentPane = getContentPane();
		contentPane.setLayout(new BorderLayout());

		//======== dialogPane ========
		{
			dialogPane.setBorder(new EmptyBorder(12, 12, 12, 12));
			dialogPane.setLayout(new BorderLayout());

			//======== contentPanel ========
			{

				//======== tabbedPane1 ========
				{

					//======== panel1 ========
					{

						//======== scrollPane1 ========
						{

							//---- datachild_list ----
							datachild_list.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
							// Fires on every selection change, including while the selection is
							// being dragged, and loads the selected row into the editor.
							datachild_list.addListSelectionListener(e -> datachild_listValueChanged(e));
							scrollPane1.setViewportView(datachild_list);
						}

						//---- label1 ----
						label1.setText("\u5b50\u5b57\u7b26\u4e32\u5217\u8868");

						//---- label2 ----
						label2.setText("\u5b50\u5b57\u7b26\u4e32\u53c2\u6570");

						//---- label3 ----
						label3.setText("\u603b\u5b57\u7b26\u4e32\u7684\u6570\u636e\uff08\u6b64\u5904\u4e0d\u80fd\u4fee\u6539\uff0c\u8bf7\u5728\u4e0a\u65b9\u201c\u8f93\u5165\u5185\u5bb9\u201d\uff09");

						//======== scrollPane2 ========
						{

							//---- dataall_textArea ----
							dataall_textArea.setEditable(false);
							scrollPane2.setViewportView(dataall_textArea);
						}

						//======== panel5 ========
						{

							//---- label4 ----
							label4.setText("\u6570\u636e\u7c7b\u578b\uff1a");

							//---- databasecolumn_label ----
							databasecolumn_label.setText("\u6570\u636e\u5e93\u5b57\u6bb5\uff1a");

							//---- datatype_comboBox ----
							datatype_comboBox.setModel(new DefaultComboBoxModel<>(new String[] {
								"\u5e38\u91cf",
								"\u5e8f\u5217\u53f7",
								"\u65e5\u671f(\u65f6\u95f4)",
								"\u6570\u636e\u5e93",
								"\u8bfb\u53d6HF\u6807\u7b7e",
								"\u8bfb\u53d6UHF\u6807\u7b7e",
								"\u6253\u5370\u65f6\u8f93\u5165",
								"\u6253\u5370\u9875\u7801"
							}));
							// Added after setModel, so the default selection fires nothing; after
							// that every selection change runs the type handler.
							datatype_comboBox.addItemListener(e -> datatype_comboBoxItemStateChanged(e));

							//---- databasecolumn_comboBox ----
							databasecolumn_comboBox.addItemListener(e -> databasecolumn_comboBoxItemStateChanged(e));

							//---- databasecolumn_label2 ----
							databasecolumn_label2.setText("\u8f93\u5165\u5185\u5bb9\uff1a");

							//======== scrollPane3 ========
							{

								//---- datachild_textArea ----
								datachild_textArea.addCaretListener(e -> datachild_textAreaCaretUpdate(e));
								scrollPane3.setViewportView(datachild_textArea);
							}

							//---- databasecolumn_label3 ----
							databasecolumn_label3.setText("\u5b50\u5b57\u7b26\u4e32\u5171\u4eab\u540d\u79f0\uff1a");

							//---- datasharename_comboBox ----
							datasharename_comboBox.setEditable(true);
							datasharename_comboBox.setSelectedIndex(-1);
							datasharename_comboBox.addItemListener(e -> datasharename_comboBoxItemStateChanged(e));

							//---- datetime_label ----
							datetime_label.setText("\u65e5\u671f\u683c\u5f0f\uff1a");

							//---- datetime_comboBox ----
							datetime_comboBox.addItemListener(e -> datetime_comboBoxItemStateChanged(e));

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

						//======== panel6 ========
						{

							//---- datachild_add_button ----
							datachild_add_button.setText("Add");
							datachild_add_button.setFont(new Font("Microsoft YaHei UI", Font.PLAIN, 8));
							// Mouse-click listeners: the buttons act on mouse clicks, not on
							// keyboard activation.
							datachild_add_button.addMouseListener(new MouseAdapter() {
								@Override
								public void mouseClicked(MouseEvent e) {
									datachild_add_buttonMouseClicked(e);
								}
							});

							//---- datachild_del_button ----
							datachild_del_button.setText("Del");
							datachild_del_button.setFont(new Font("Microsoft YaHei UI", Font.PLAIN, 8));
							datachild_del_button.addMouseListener(new MouseAdapter() {
								@Override
								public void mouseClicked(MouseEvent e) {
									datachild_del_buttonMouseClicked(e);
								}
							});

							//---- datachild_up_button ----
							datachild_up_button.setText("Up");
							datachild_up_button.setFont(new Font("Microsoft YaHei UI", Font.PLAIN, 8));
							datachild_up_button.addMouseListener(new MouseAdapter() {
								@Override
								public void mouseClicked(MouseEvent e) {
									datachild_up_buttonMouseClicked(e);
								}
							});

							//---- datachild_down_button ----
							datachild_down_button.setText("Down");
							datachild_down_button.setFont(new Font("Microsoft YaHei UI", Font.PLAIN, 8));
							datachild_down_button.addMouseListener(new MouseAdapter() {
								@Override
								public void mouseClicked(MouseEvent e) {
									datachild_down_buttonMouseClicked(e);
								}
							});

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

						//---- datachildoptions_button ----
						datachildoptions_button.setText("\u9ad8\u7ea7\u9009\u9879");
						datachildoptions_button.addMouseListener(new MouseAdapter() {
							@Override
							public void mouseClicked(MouseEvent e) {
								datachildoptions_buttonMouseClicked(e);
							}
						});

						// The sub-string list and its buttons sit to the left of the editor panel,
						// and the joined total below takes any extra height.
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
												.addComponent(panel6, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
												.addGroup(panel1Layout.createSequentialGroup()
													.addGroup(panel1Layout.createParallelGroup()
														.addComponent(label1)
														.addComponent(scrollPane1, GroupLayout.PREFERRED_SIZE, 255, GroupLayout.PREFERRED_SIZE))
													.addGap(0, 0, Short.MAX_VALUE)))
											.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 30, Short.MAX_VALUE)
											.addGroup(panel1Layout.createParallelGroup()
												.addGroup(panel1Layout.createSequentialGroup()
													.addComponent(label2)
													.addContainerGap())
												.addComponent(panel5, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
										.addGroup(panel1Layout.createSequentialGroup()
											.addComponent(label3)
											.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 268, Short.MAX_VALUE)
											.addComponent(datachildoptions_button, GroupLayout.PREFERRED_SIZE, 107, GroupLayout.PREFERRED_SIZE)
											.addContainerGap())))
							);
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
										.addComponent(scrollPane2, GroupLayout.DEFAULT_SIZE, 279, Short.MAX_VALUE)
										.addContainerGap())
							);
						// Tab index 0, selected when the editor text is empty or fails the hex or
						// link check.
						tabbedPane1.addTab("\u6570\u636e\u6e90", panel1);
					}

					//======== panel2 ========
					{

						//======== panel4 ========
						{

							//---- label5 ----
							label5.setText("RFID\u7f16\u7801\u5668\u7c7b\u578b\uff1a");

							//---- RFIDEncodertype_comboBox ----
							RFIDEncodertype_comboBox.setModel(new DefaultComboBoxModel<>(new String[] {
								"\u8d85\u9ad8\u9891UHF EPC Gen 2/ISO 18000-6C",
								"\u9ad8\u9891HF ISO 15693\u534f\u8bae",
								"\u9ad8\u9891HF ISO 14443A\u534f\u8bae",
								"\u9ad8\u9891HF NFC\u534f\u8bae/UltraLight\u5361"
							}));
							RFIDEncodertype_comboBox.addItemListener(e -> datatype_comboBoxItemStateChanged(e));

							//---- RFIDCalibration_button ----
							RFIDCalibration_button.setText("\u6821\u51c6\u6807\u7b7e");
							RFIDCalibration_button.setEnabled(false);

							GroupLayout panel4Layout = new GroupLayout(panel4);
							panel4.setLayout(panel4Layout);
							panel4Layout.setHorizontalGroup(
								panel4Layout.createParallelGroup()
									.addGroup(panel4Layout.createSequentialGroup()
										.addContainerGap()
										.addComponent(label5)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(RFIDEncodertype_comboBox, GroupLayout.PREFERRED_SIZE, 365, GroupLayout.PREFERRED_SIZE)
										.addGap(18, 18, 18)
										.addComponent(RFIDCalibration_button, GroupLayout.PREFERRED_SIZE, 119, GroupLayout.PREFERRED_SIZE)
										.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
							);
							panel4Layout.setVerticalGroup(
								panel4Layout.createParallelGroup()
									.addGroup(panel4Layout.createSequentialGroup()
										.addContainerGap()
										.addGroup(panel4Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
											.addComponent(label5)
											.addComponent(RFIDEncodertype_comboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
											.addComponent(RFIDCalibration_button))
										.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
							);
						}

						//======== panel7 ========
						{

							//---- label6 ----
							label6.setText("\u5199\u5165\u6570\u636e\u683c\u5f0f\uff1a");

							//---- label11 ----
							label11.setText("\u6570\u636e\u7c7b\u578b\uff1a");

							//---- RFIDDatatype_comboBox ----
							RFIDDatatype_comboBox.setModel(new DefaultComboBoxModel<>(new String[] {
								"\u6587\u672c",
								"\u5341\u516d\u8fdb\u5236",
								"\u7f51\u5740\u94fe\u63a5(NDEF)",
								"\u7eaf\u6587\u672c(NDEF)"
							}));
							RFIDDatatype_comboBox.setSelectedIndex(0);

							//---- label8 ----
							label8.setText("\u6587\u672c\u7f16\u7801\uff1a");

							//---- RFIDTextencoding_comboBox ----
							RFIDTextencoding_comboBox.setModel(new DefaultComboBoxModel<>(new String[] {
								"ASCII",
								"UTF-8",
								"GB2312"
							}));

							//---- label12 ----
							label12.setText("\u5bf9\u9f50\u65b9\u5f0f\uff1a");

							//---- DataAlignment_comboBox ----
							DataAlignment_comboBox.setModel(new DefaultComboBoxModel<>(new String[] {
								"\u540e\u7aef\u886500",
								"\u524d\u7aef\u886500",
								"\u540e\u7aef\u8865FF",
								"\u524d\u7aef\u8865FF"
							}));
							DataAlignment_comboBox.setSelectedIndex(0);

							//---- HFlocklabel_checkBox ----
							HFlocklabel_checkBox.setText("\u9501\u5b9aNFC\u6807\u7b7e");

							//---- HFlabeltype_comboBox ----
							HFlabeltype_comboBox.setModel(new DefaultComboBoxModel<>(new String[] {
								"Ntag213",
								"Ntag215",
								"Ntag216",
								"Ultralight"
							}));

							//---- doubleword_checkBox ----
							doubleword_checkBox.setText("\u5199\u5165\u957f\u5ea6\u5355\u4f4d\u4e3a\u53cc\u5b57(4\u5b57\u8282,32\u4f4d)");

							//---- HFreadverifylabel_checkBox ----
							HFreadverifylabel_checkBox.setText("\u5f00\u542f\u6807\u7b7e\u5199\u5165\u6570\u636e\u540e\u8bfb\u6821\u9a8c");

							GroupLayout panel7Layout = new GroupLayout(panel7);
							panel7.setLayout(panel7Layout);
							panel7Layout.setHorizontalGroup(
								panel7Layout.createParallelGroup()
									.addGroup(panel7Layout.createSequentialGroup()
										.addGroup(panel7Layout.createParallelGroup()
											.addGroup(panel7Layout.createSequentialGroup()
												.addContainerGap()
												.addComponent(label6))
											.addGroup(panel7Layout.createSequentialGroup()
												.addGap(26, 26, 26)
												.addGroup(panel7Layout.createParallelGroup()
													.addGroup(panel7Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
														.addGroup(panel7Layout.createSequentialGroup()
															.addComponent(label12)
															.addGap(18, 18, 18)
															.addComponent(DataAlignment_comboBox, GroupLayout.PREFERRED_SIZE, 108, GroupLayout.PREFERRED_SIZE))
														.addGroup(panel7Layout.createSequentialGroup()
															.addComponent(label11)
															.addGap(18, 18, 18)
															.addComponent(RFIDDatatype_comboBox, GroupLayout.PREFERRED_SIZE, 108, GroupLayout.PREFERRED_SIZE)))
													.addComponent(doubleword_checkBox))
												.addGap(115, 115, 115)
												.addGroup(panel7Layout.createParallelGroup()
													.addGroup(panel7Layout.createSequentialGroup()
														.addComponent(label8)
														.addGap(18, 18, 18)
														.addComponent(RFIDTextencoding_comboBox, GroupLayout.PREFERRED_SIZE, 108, GroupLayout.PREFERRED_SIZE))
													.addGroup(panel7Layout.createSequentialGroup()
														.addComponent(HFlocklabel_checkBox)
														.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
														.addComponent(HFlabeltype_comboBox, GroupLayout.PREFERRED_SIZE, 108, GroupLayout.PREFERRED_SIZE))
													.addComponent(HFreadverifylabel_checkBox))))
										.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
							);
							panel7Layout.setVerticalGroup(
								panel7Layout.createParallelGroup()
									.addGroup(panel7Layout.createSequentialGroup()
										.addContainerGap()
										.addComponent(label6)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(panel7Layout.createParallelGroup()
											.addComponent(RFIDDatatype_comboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
											.addComponent(RFIDTextencoding_comboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
											.addGroup(panel7Layout.createSequentialGroup()
												.addGap(7, 7, 7)
												.addGroup(panel7Layout.createParallelGroup()
													.addComponent(label11)
													.addComponent(label8))))
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(panel7Layout.createParallelGroup()
											.addGroup(panel7Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
												.addComponent(HFlocklabel_checkBox, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
												.addComponent(HFlabeltype_comboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
											.addGroup(panel7Layout.createSequentialGroup()
												.addGroup(panel7Layout.createParallelGroup()
													.addGroup(panel7Layout.createSequentialGroup()
														.addGap(7, 7, 7)
														.addComponent(label12))
													.addComponent(DataAlignment_comboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
												.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
												.addGroup(panel7Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
													.addComponent(doubleword_checkBox, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
													.addComponent(HFreadverifylabel_checkBox, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE))))
										.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
							);
						}

						//======== panel8 ========
						{

							//---- label7 ----
							label7.setText("\u8bfb\u53d6\u6807\u7b7e\u53c2\u6570\uff1a");

							//---- ReadIDOnly_checkBox ----
							ReadIDOnly_checkBox.setText("\u8bfb\u53d6RFID\u6807\u7b7e");
							ReadIDOnly_checkBox.addChangeListener(e -> ReadIDOnly_checkBoxStateChanged(e));

							//---- ReadIDOnly_comboBox ----
							ReadIDOnly_comboBox.setModel(new DefaultComboBoxModel<>(new String[] {
								"TID/UID",
								"EPC",
								"TID/UID+EPC"
							}));

							//---- label13 ----
							label13.setText("\u6570\u636e\u5904\u7406\uff1a\u622a\u53d6\u53f3\u4fa7");

							//---- ReadIDStringSplit_spinner ----
							ReadIDStringSplit_spinner.setModel(new SpinnerNumberModel(0, 0, 32, 1));

							//---- label14 ----
							label14.setText("\u4e2a\u5b57\u7b26");

							//---- ReadIDProcess_comboBox ----
							ReadIDProcess_comboBox.setModel(new DefaultComboBoxModel<>(new String[] {
								"\u539f\u59cb\u503c",
								"\u53cd\u7801",
								"\u539f\u59cb\u503c\u8f6c10\u8fdb\u5236",
								"\u53cd\u7801\u540e\u8f6c10\u8fdb\u5236",
								"\u539f\u59cb\u503c\u8f6cASCII\u7801",
								"\u53cd\u7801\u540e\u8f6cASCII\u7801"
							}));

							//---- ReadIDSave2File_checkBox ----
							ReadIDSave2File_checkBox.setText("\u8bfb\u53d6\u7684\u6570\u636e\u4fdd\u5b58\u5230\u6587\u4ef6\uff1a");

							//---- ReadIDSave2File_button ----
							ReadIDSave2File_button.setText("\u6d4f\u89c8");
							ReadIDSave2File_button.addMouseListener(new MouseAdapter() {
								@Override
								public void mouseClicked(MouseEvent e) {
									ReadIDSave2File_buttonMouseClicked(e);
								}
							});

							//---- ReadIDSave2FileFormat_textField ----
							ReadIDSave2FileFormat_textField.setText("FILENAME,PRINTSERIALNUM,DATAREAD,DATETIME");

							//---- label15 ----
							label15.setText("\u5b58\u50a8\u7684\u6570\u636e\u683c\u5f0f\uff1a");

							//---- ReadIDSave2FileFormat_button ----
							ReadIDSave2FileFormat_button.setText("\u8bf4\u660e");
							ReadIDSave2FileFormat_button.addMouseListener(new MouseAdapter() {
								@Override
								public void mouseClicked(MouseEvent e) {
									ReadIDSave2FileFormat_buttonMouseClicked(e);
								}
							});

							//---- label16 ----
							label16.setText("\u8bfb\u53d6\u8d85\u65f6\u65f6\u95f4\uff1a");

							//---- ReadIDTimeout_spinner ----
							ReadIDTimeout_spinner.setModel(new SpinnerNumberModel(3000, 100, 10000, 500));

							//---- label17 ----
							label17.setText("\u6beb\u79d2");

							//---- ReadIDOnlyfailuePrint_checkBox ----
							ReadIDOnlyfailuePrint_checkBox.setText("\u8bfb\u53d6\u5931\u8d25\u5728\u6807\u7b7e\u8868\u9762\u6253\u5370X\u6807\u8bc6");

							//---- ReadIDRepeatedlyReport_checkBox ----
							ReadIDRepeatedlyReport_checkBox.setText("\u8bfb\u53d6\u6570\u636e\u91cd\u590d\u65f6\u62a5\u9519");
							// Ticked by default, then replaced by the saved value on open.
							ReadIDRepeatedlyReport_checkBox.setSelected(true);

							GroupLayout panel8Layout = new GroupLayout(panel8);
							panel8.setLayout(panel8Layout);
							panel8Layout.setHorizontalGroup(
								panel8Layout.createParallelGroup()
									.addGroup(panel8Layout.createSequentialGroup()
										.addGroup(panel8Layout.createParallelGroup()
											.addGroup(panel8Layout.createSequentialGroup()
												.addContainerGap()
												.addComponent(label7))
											.addGroup(panel8Layout.createSequentialGroup()
												.addGap(26, 26, 26)
												.addGroup(panel8Layout.createParallelGroup()
													.addGroup(panel8Layout.createSequentialGroup()
														.addComponent(ReadIDOnly_checkBox)
														.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
														.addComponent(ReadIDOnly_comboBox, GroupLayout.PREFERRED_SIZE, 108, GroupLayout.PREFERRED_SIZE)
														.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
														.addComponent(label13)
														.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
														.addComponent(ReadIDStringSplit_spinner, GroupLayout.PREFERRED_SIZE, 56, GroupLayout.PREFERRED_SIZE)
														.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
														.addComponent(label14)
														.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
														.addComponent(ReadIDProcess_comboBox, GroupLayout.PREFERRED_SIZE, 108, GroupLayout.PREFERRED_SIZE))
													.addGroup(panel8Layout.createSequentialGroup()
														.addComponent(ReadIDSave2File_checkBox)
														.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
														.addComponent(ReadIDSave2File_textField, GroupLayout.PREFERRED_SIZE, 343, GroupLayout.PREFERRED_SIZE)
														.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
														.addComponent(ReadIDSave2File_button, GroupLayout.PREFERRED_SIZE, 63, GroupLayout.PREFERRED_SIZE))
													.addGroup(panel8Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
														.addGroup(GroupLayout.Alignment.LEADING, panel8Layout.createSequentialGroup()
															.addComponent(label16)
															.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
															.addComponent(ReadIDTimeout_spinner, GroupLayout.PREFERRED_SIZE, 96, GroupLayout.PREFERRED_SIZE)
															.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
															.addComponent(label17))
														.addGroup(panel8Layout.createSequentialGroup()
															.addComponent(label15)
															.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
															.addComponent(ReadIDSave2FileFormat_textField, GroupLayout.PREFERRED_SIZE, 343, GroupLayout.PREFERRED_SIZE)
															.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
															.addComponent(ReadIDSave2FileFormat_button, GroupLayout.PREFERRED_SIZE, 63, GroupLayout.PREFERRED_SIZE))
														.addGroup(GroupLayout.Alignment.LEADING, panel8Layout.createSequentialGroup()
															.addComponent(ReadIDOnlyfailuePrint_checkBox)
															.addGap(129, 129, 129)
															.addComponent(ReadIDRepeatedlyReport_checkBox))))))
										.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
							);
							panel8Layout.setVerticalGroup(
								panel8Layout.createParallelGroup()
									.addGroup(panel8Layout.createSequentialGroup()
										.addContainerGap()
										.addComponent(label7)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(panel8Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
											.addComponent(ReadIDOnly_checkBox, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
											.addComponent(ReadIDOnly_comboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
											.addComponent(label13)
											.addComponent(ReadIDStringSplit_spinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
											.addComponent(label14)
											.addComponent(ReadIDProcess_comboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(panel8Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
											.addComponent(ReadIDSave2File_checkBox, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
											.addComponent(ReadIDSave2File_button)
											.addComponent(ReadIDSave2File_textField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(panel8Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
											.addComponent(label15)
											.addComponent(ReadIDSave2FileFormat_textField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
											.addComponent(ReadIDSave2FileFormat_button))
										.addGroup(panel8Layout.createParallelGroup()
											.addGroup(panel8Layout.createSequentialGroup()
												.addGap(12, 12, 12)
												.addComponent(label17))
											.addGroup(panel8Layout.createSequentialGroup()
												.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
												.addGroup(panel8Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
													.addComponent(ReadIDTimeout_spinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
													.addComponent(label16))))
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(panel8Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
											.addComponent(ReadIDOnlyfailuePrint_checkBox, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
											.addComponent(ReadIDRepeatedlyReport_checkBox, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE))
										.addContainerGap(14, Short.MAX_VALUE))
							);
						}

						//======== panel9 ========
						{

							//---- label18 ----
							label18.setText("\u9519\u8bef\u91cd\u8bd5\uff1a");

							//---- RFIDtrytimes_spinner ----
							RFIDtrytimes_spinner.setModel(new SpinnerNumberModel(1, 1, 10, 1));

							//---- label19 ----
							label19.setText("\u6b21\u9519\u8bef\u540e\u6253\u5370\u673a\u6682\u505c\u3002");

							//---- label20 ----
							label20.setText("\u901a\u7528\u8bbe\u7f6e\uff1a");

							GroupLayout panel9Layout = new GroupLayout(panel9);
							panel9.setLayout(panel9Layout);
							panel9Layout.setHorizontalGroup(
								panel9Layout.createParallelGroup()
									.addGroup(panel9Layout.createSequentialGroup()
										.addGroup(panel9Layout.createParallelGroup()
											.addGroup(panel9Layout.createSequentialGroup()
												.addContainerGap()
												.addComponent(label20))
											.addGroup(panel9Layout.createSequentialGroup()
												.addGap(27, 27, 27)
												.addComponent(label18)
												.addGap(6, 6, 6)
												.addComponent(RFIDtrytimes_spinner, GroupLayout.PREFERRED_SIZE, 56, GroupLayout.PREFERRED_SIZE)
												.addGap(6, 6, 6)
												.addComponent(label19)))
										.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
							);
							panel9Layout.setVerticalGroup(
								panel9Layout.createParallelGroup()
									.addGroup(panel9Layout.createSequentialGroup()
										.addContainerGap()
										.addComponent(label20)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(panel9Layout.createParallelGroup()
											.addComponent(RFIDtrytimes_spinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
											.addGroup(panel9Layout.createSequentialGroup()
												.addGap(6, 6, 6)
												.addGroup(panel9Layout.createParallelGroup()
													.addComponent(label18)
													.addComponent(label19))))
										.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
							);
						}

						//======== panel10 ========
						{

							//---- label23 ----
							label23.setText("UHF\u5199\u6807\u7b7e\u53c2\u6570\u8bbe\u7f6e\uff1a");

							//---- label21 ----
							label21.setText("\u5199\u5165\u6570\u636e\u533a\uff1a");

							//---- RFIDDatablock_comboBox ----
							RFIDDatablock_comboBox.setModel(new DefaultComboBoxModel<>(new String[] {
								"EPC",
								"\u7528\u6237"
							}));
							RFIDDatablock_comboBox.setSelectedIndex(0);

							GroupLayout panel10Layout = new GroupLayout(panel10);
							panel10.setLayout(panel10Layout);
							panel10Layout.setHorizontalGroup(
								panel10Layout.createParallelGroup()
									.addGroup(panel10Layout.createSequentialGroup()
										.addGroup(panel10Layout.createParallelGroup()
											.addGroup(panel10Layout.createSequentialGroup()
												.addContainerGap()
												.addComponent(label23))
											.addGroup(panel10Layout.createSequentialGroup()
												.addGap(26, 26, 26)
												.addComponent(label21)
												.addGap(18, 18, 18)
												.addComponent(RFIDDatablock_comboBox, GroupLayout.PREFERRED_SIZE, 108, GroupLayout.PREFERRED_SIZE)))
										.addContainerGap(448, Short.MAX_VALUE))
							);
							panel10Layout.setVerticalGroup(
								panel10Layout.createParallelGroup()
									.addGroup(panel10Layout.createSequentialGroup()
										.addContainerGap()
										.addComponent(label23)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(panel10Layout.createParallelGroup()
											.addGroup(panel10Layout.createSequentialGroup()
												.addGap(7, 7, 7)
												.addComponent(label21))
											.addComponent(RFIDDatablock_comboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
										.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
							);
						}

						//======== panel11 ========
						{

							//---- label24 ----
							label24.setText("HF\u5199\u6807\u7b7e\u53c2\u6570\u8bbe\u7f6e\uff1a");

							//---- label22 ----
							label22.setText("\u6a21\u5757\u529f\u7387\uff1a");

							//---- HFmodulepower_comboBox ----
							HFmodulepower_comboBox.setModel(new DefaultComboBoxModel<>(new String[] {
								"\u6253\u5370\u673a\u9ed8\u8ba4(12db)",
								"24db",
								"36db",
								"48db"
							}));
							HFmodulepower_comboBox.setSelectedIndex(0);

							//---- label25 ----
							label25.setText("\u5199\u5165\u8d77\u59cb\u5757\uff1a");

							//---- HFstartblock_textField ----
							HFstartblock_textField.setText("0");

							GroupLayout panel11Layout = new GroupLayout(panel11);
							panel11.setLayout(panel11Layout);
							panel11Layout.setHorizontalGroup(
								panel11Layout.createParallelGroup()
									.addGroup(panel11Layout.createSequentialGroup()
										.addGroup(panel11Layout.createParallelGroup()
											.addGroup(panel11Layout.createSequentialGroup()
												.addContainerGap()
												.addComponent(label24))
											.addGroup(panel11Layout.createSequentialGroup()
												.addGap(26, 26, 26)
												.addComponent(label25)
												.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
												.addComponent(HFstartblock_textField, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
												.addGap(72, 72, 72)
												.addComponent(label22)
												.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
												.addComponent(HFmodulepower_comboBox, GroupLayout.PREFERRED_SIZE, 158, GroupLayout.PREFERRED_SIZE)))
										.addContainerGap(185, Short.MAX_VALUE))
							);
							panel11Layout.setVerticalGroup(
								panel11Layout.createParallelGroup()
									.addGroup(panel11Layout.createSequentialGroup()
										.addContainerGap()
										.addComponent(label24)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(panel11Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
											.addComponent(HFmodulepower_comboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
											.addComponent(label25)
											.addComponent(HFstartblock_textField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
											.addComponent(label22))
										.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
							);
						}

						// The encoder tab stacks its sections top to bottom at their preferred
						// heights.
						GroupLayout panel2Layout = new GroupLayout(panel2);
						panel2.setLayout(panel2Layout);
						panel2Layout.setHorizontalGroup(
							panel2Layout.createParallelGroup()
								.addGroup(panel2Layout.createSequentialGroup()
									.addContainerGap()
									.addGroup(panel2Layout.createParallelGroup()
										.addComponent(panel4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
										.addComponent(panel7, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
										.addComponent(panel8, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
										.addComponent(panel9, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
										.addGroup(panel2Layout.createSequentialGroup()
											.addGroup(panel2Layout.createParallelGroup()
												.addComponent(panel10, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
												.addComponent(panel11, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
											.addGap(0, 0, Short.MAX_VALUE)))
									.addContainerGap())
						);
						panel2Layout.setVerticalGroup(
							panel2Layout.createParallelGroup()
								.addGroup(panel2Layout.createSequentialGroup()
									.addContainerGap()
									.addComponent(panel4, GroupLayout.PREFERRED_SIZE, 41, GroupLayout.PREFERRED_SIZE)
									.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
									.addComponent(panel7, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
									.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
									.addComponent(panel8, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
									.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
									.addComponent(panel9, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
									.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
									.addComponent(panel10, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
									.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
									.addComponent(panel11, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE)
									.addContainerGap(15, Short.MAX_VALUE))
						);
					}
					// Tab index 1, selected for read-only objects, for the encoder-3 start-block
					// error and for a missing file path.
					tabbedPane1.addTab("RFID\u7f16\u7801\u5668", panel2);

					//======== panel3 ========
					{

						//======== panel12 ========
						{

							//---- label9 ----
							label9.setText("UHF\u8bbf\u95ee\u63a7\u5236\uff1a");

							//---- epccontrol_comboBox ----
							epccontrol_comboBox.setModel(new DefaultComboBoxModel<>(new String[] {
								"\u5f00\u653e",
								"\u9501\u5b9a",
								"\u89e3\u9664\u9501\u5b9a",
								"\u6c38\u4e45\u9501\u5b9a",
								"\u6c38\u4e45\u89e3\u9664\u9501\u5b9a",
								"\u5148\u89e3\u9664\u9501\u5b9a\u518d\u91cd\u65b0\u9501\u5b9a",
								"\u5148\u89e3\u9664\u9501\u5b9a\u518d\u91cd\u65b0\u6c38\u4e45\u9501\u5b9a"
							}));
							epccontrol_comboBox.addItemListener(e -> datatype_comboBoxItemStateChanged(e));

							//---- label10 ----
							label10.setText("EPC\u533a\uff1a");

							//---- usercontrol_comboBox ----
							usercontrol_comboBox.setModel(new DefaultComboBoxModel<>(new String[] {
								"\u5f00\u653e",
								"\u9501\u5b9a",
								"\u89e3\u9664\u9501\u5b9a",
								"\u6c38\u4e45\u9501\u5b9a",
								"\u6c38\u4e45\u89e3\u9664\u9501\u5b9a",
								"\u5148\u89e3\u9664\u9501\u5b9a\u518d\u91cd\u65b0\u9501\u5b9a",
								"\u5148\u89e3\u9664\u9501\u5b9a\u518d\u91cd\u65b0\u6c38\u4e45\u9501\u5b9a"
							}));
							usercontrol_comboBox.addItemListener(e -> datatype_comboBoxItemStateChanged(e));

							//---- label26 ----
							label26.setText("\u7528\u6237\u533a\uff1a");

							//---- tidcontrol_comboBox ----
							tidcontrol_comboBox.setModel(new DefaultComboBoxModel<>(new String[] {
								"\u5f00\u653e",
								"\u9501\u5b9a",
								"\u89e3\u9664\u9501\u5b9a",
								"\u6c38\u4e45\u9501\u5b9a",
								"\u6c38\u4e45\u89e3\u9664\u9501\u5b9a",
								"\u5148\u89e3\u9664\u9501\u5b9a\u518d\u91cd\u65b0\u9501\u5b9a",
								"\u5148\u89e3\u9664\u9501\u5b9a\u518d\u91cd\u65b0\u6c38\u4e45\u9501\u5b9a"
							}));
							tidcontrol_comboBox.addItemListener(e -> datatype_comboBoxItemStateChanged(e));

							//---- label27 ----
							label27.setText("TID\u533a\uff1a");

							//---- accesspwdcontrol_comboBox ----
							accesspwdcontrol_comboBox.setModel(new DefaultComboBoxModel<>(new String[] {
								"\u5f00\u653e",
								"\u9501\u5b9a",
								"\u89e3\u9664\u9501\u5b9a",
								"\u6c38\u4e45\u9501\u5b9a",
								"\u6c38\u4e45\u89e3\u9664\u9501\u5b9a",
								"\u5148\u89e3\u9664\u9501\u5b9a\u518d\u91cd\u65b0\u9501\u5b9a",
								"\u5148\u89e3\u9664\u9501\u5b9a\u518d\u91cd\u65b0\u6c38\u4e45\u9501\u5b9a"
							}));
							accesspwdcontrol_comboBox.addItemListener(e -> datatype_comboBoxItemStateChanged(e));

							//---- killpwdcontrol_comboBox ----
							killpwdcontrol_comboBox.setModel(new DefaultComboBoxModel<>(new String[] {
								"\u5f00\u653e",
								"\u9501\u5b9a",
								"\u89e3\u9664\u9501\u5b9a",
								"\u6c38\u4e45\u9501\u5b9a",
								"\u6c38\u4e45\u89e3\u9664\u9501\u5b9a",
								"\u5148\u89e3\u9664\u9501\u5b9a\u518d\u91cd\u65b0\u9501\u5b9a",
								"\u5148\u89e3\u9664\u9501\u5b9a\u518d\u91cd\u65b0\u6c38\u4e45\u9501\u5b9a"
							}));
							killpwdcontrol_comboBox.addItemListener(e -> datatype_comboBoxItemStateChanged(e));

							//---- label28 ----
							label28.setText("\u8bbf\u95ee\u5bc6\u7801\u533a\uff1a");

							//---- label29 ----
							label29.setText("\u706d\u6d3b\u5bc6\u7801\u533a\uff1a");

							GroupLayout panel12Layout = new GroupLayout(panel12);
							panel12.setLayout(panel12Layout);
							panel12Layout.setHorizontalGroup(
								panel12Layout.createParallelGroup()
									.addGroup(panel12Layout.createSequentialGroup()
										.addContainerGap()
										.addComponent(label9)
										.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
									.addGroup(GroupLayout.Alignment.TRAILING, panel12Layout.createSequentialGroup()
										.addGap(34, 34, 34)
										.addGroup(panel12Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
											.addGroup(panel12Layout.createSequentialGroup()
												.addComponent(label29)
												.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 51, Short.MAX_VALUE)
												.addComponent(killpwdcontrol_comboBox, GroupLayout.PREFERRED_SIZE, 365, GroupLayout.PREFERRED_SIZE))
											.addGroup(GroupLayout.Alignment.LEADING, panel12Layout.createSequentialGroup()
												.addComponent(label28)
												.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
												.addComponent(accesspwdcontrol_comboBox, GroupLayout.PREFERRED_SIZE, 365, GroupLayout.PREFERRED_SIZE))
											.addGroup(GroupLayout.Alignment.LEADING, panel12Layout.createSequentialGroup()
												.addComponent(label27)
												.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
												.addComponent(tidcontrol_comboBox, GroupLayout.PREFERRED_SIZE, 365, GroupLayout.PREFERRED_SIZE))
											.addGroup(GroupLayout.Alignment.LEADING, panel12Layout.createSequentialGroup()
												.addComponent(label26)
												.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
												.addComponent(usercontrol_comboBox, GroupLayout.PREFERRED_SIZE, 365, GroupLayout.PREFERRED_SIZE))
											.addGroup(GroupLayout.Alignment.LEADING, panel12Layout.createSequentialGroup()
												.addComponent(label10)
												.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
												.addComponent(epccontrol_comboBox, GroupLayout.PREFERRED_SIZE, 365, GroupLayout.PREFERRED_SIZE)))
										.addGap(150, 150, 150))
							);
							panel12Layout.setVerticalGroup(
								panel12Layout.createParallelGroup()
									.addGroup(panel12Layout.createSequentialGroup()
										.addContainerGap()
										.addComponent(label9)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(panel12Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
											.addComponent(epccontrol_comboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
											.addComponent(label10))
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(panel12Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
											.addComponent(usercontrol_comboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
											.addComponent(label26))
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(panel12Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
											.addComponent(tidcontrol_comboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
											.addComponent(label27))
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(panel12Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
											.addComponent(accesspwdcontrol_comboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
											.addComponent(label28))
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(panel12Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
											.addComponent(killpwdcontrol_comboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
											.addComponent(label29))
										.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
							);
						}

						//======== panel13 ========
						{

							//---- label30 ----
							label30.setText("UHF\u8bbf\u95ee\u5bc6\u7801\uff1a");

							//---- label32 ----
							label32.setText("\u65b0\u5bc6\u7801\uff1a");

							//---- newpwd_textBox ----
							newpwd_textBox.setText("12345678");

							//---- oldpwd_textBox ----
							oldpwd_textBox.setText("12345678");

							//---- label33 ----
							label33.setText("\u65e7\u5bc6\u7801\uff1a");

							GroupLayout panel13Layout = new GroupLayout(panel13);
							panel13.setLayout(panel13Layout);
							panel13Layout.setHorizontalGroup(
								panel13Layout.createParallelGroup()
									.addGroup(panel13Layout.createSequentialGroup()
										.addGroup(panel13Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
											.addGroup(panel13Layout.createSequentialGroup()
												.addComponent(label33)
												.addGap(18, 18, 18)
												.addComponent(oldpwd_textBox, GroupLayout.PREFERRED_SIZE, 155, GroupLayout.PREFERRED_SIZE))
											.addGroup(panel13Layout.createParallelGroup()
												.addGroup(panel13Layout.createSequentialGroup()
													.addContainerGap()
													.addComponent(label30))
												.addGroup(panel13Layout.createSequentialGroup()
													.addGap(34, 34, 34)
													.addComponent(label32)
													.addGap(18, 18, 18)
													.addComponent(newpwd_textBox, GroupLayout.PREFERRED_SIZE, 155, GroupLayout.PREFERRED_SIZE))))
										.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
							);
							panel13Layout.setVerticalGroup(
								panel13Layout.createParallelGroup()
									.addGroup(panel13Layout.createSequentialGroup()
										.addContainerGap()
										.addComponent(label30)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(panel13Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
											.addComponent(label32)
											.addComponent(newpwd_textBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(panel13Layout.createParallelGroup()
											.addGroup(panel13Layout.createSequentialGroup()
												.addGap(6, 6, 6)
												.addComponent(label33))
											.addComponent(oldpwd_textBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
										.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
							);
						}

						//======== panel14 ========
						{

							//---- label31 ----
							label31.setText("UHF\u706d\u6d3b\u5bc6\u7801\uff1a");

							//---- killpwd_checkBox ----
							killpwd_checkBox.setText("\u5199\u5165\u706d\u6d3b\u5bc6\u7801\uff1a");

							//---- killpwd_textBox ----
							killpwd_textBox.setText("12345678");

							GroupLayout panel14Layout = new GroupLayout(panel14);
							panel14.setLayout(panel14Layout);
							panel14Layout.setHorizontalGroup(
								panel14Layout.createParallelGroup()
									.addGroup(panel14Layout.createSequentialGroup()
										.addGroup(panel14Layout.createParallelGroup()
											.addGroup(panel14Layout.createSequentialGroup()
												.addContainerGap()
												.addComponent(label31))
											.addGroup(panel14Layout.createSequentialGroup()
												.addGap(34, 34, 34)
												.addComponent(killpwd_checkBox)
												.addGap(18, 18, 18)
												.addComponent(killpwd_textBox, GroupLayout.PREFERRED_SIZE, 155, GroupLayout.PREFERRED_SIZE)))
										.addContainerGap(358, Short.MAX_VALUE))
							);
							panel14Layout.setVerticalGroup(
								panel14Layout.createParallelGroup()
									.addGroup(panel14Layout.createSequentialGroup()
										.addContainerGap()
										.addComponent(label31)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(panel14Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
											.addComponent(killpwd_checkBox, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
											.addComponent(killpwd_textBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
										.addContainerGap(15, Short.MAX_VALUE))
							);
						}

						// Stacks panel12, panel13 and panel14 top to bottom, with spare height
						// left at the bottom.
						GroupLayout panel3Layout = new GroupLayout(panel3);
						panel3.setLayout(panel3Layout);
						panel3Layout.setHorizontalGroup(
							panel3Layout.createParallelGroup()
								.addGroup(panel3Layout.createSequentialGroup()
									.addContainerGap()
									.addGroup(panel3Layout.createParallelGroup()
										.addComponent(panel12, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
										.addComponent(panel13, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
										.addComponent(panel14, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
									.addContainerGap())
						);
						panel3Layout.setVerticalGroup(
							panel3Layout.createParallelGroup()
								.addGroup(panel3Layout.createSequentialGroup()
									.addContainerGap()
									.addComponent(panel12, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
									.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
									.addComponent(panel13, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
									.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
									.addComponent(panel14, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
									.addContainerGap(243, Short.MAX_VALUE))
						);
					}
					// Tab index 2; no handler switches to it.
					tabbedPane1.addTab("RFID\u8bbf\u95ee\u63a7\u5236", panel3);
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
				contentPanelLayout.setVerticalGroup(
					contentPanelLayout.createParallelGroup()
						.addComponent(tabbedPane1, GroupLayout.Alignment.TRAILING)
				);
			}
			dialogPane.add(contentPanel, BorderLayout.CENTER);

			//======== buttonBar ========
			{
				buttonBar.setBorder(new EmptyBorder(12, 0, 0, 0));
				// Column 0 has weight 1 and takes all spare width, which pushes OK and Cancel to
				// the right.
				buttonBar.setLayout(new GridBagLayout());
				((GridBagLayout)buttonBar.getLayout()).columnWidths = new int[] {0, 85, 80};
				((GridBagLayout)buttonBar.getLayout()).columnWeights = new double[] {1.0, 0.0, 0.0};

				//---- okButton ----
				okButton.setText("OK");
				// OK runs okButtonMouseClicked, which either returns with the dialog open or
				// writes everything and disposes.
				okButton.addMouseListener(new MouseAdapter() {
					@Override
					public void mouseClicked(MouseEvent e) {
						okButtonMouseClicked(e);
					}
				});
				buttonBar.add(okButton, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
					GridBagConstraints.CENTER, GridBagConstraints.BOTH,
					new Insets(0, 0, 0, 5), 0, 0));

				//---- cancelButton ----
				cancelButton.setText("Cancel");
				cancelButton.addMouseListener(new MouseAdapter() {
					@Override
					public void mouseClicked(MouseEvent e) {
						cancelButtonMouseClicked(e);
					}
				});
				buttonBar.add(cancelButton, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
					GridBagConstraints.CENTER, GridBagConstraints.BOTH,
					new Insets(0, 0, 0, 0), 0, 0));
			}
			dialogPane.add(buttonBar, BorderLayout.SOUTH);
		}
		contentPane.add(dialogPane, BorderLayout.CENTER);
		// pack sizes the dialog from the layouts' preferred sizes before it is centred on the
		// owner.
		pack();
		setLocationRelativeTo(getOwner());
		// JFormDesigner - End of component initialization  //GEN-END:initComponents
	}

	// JFormDesigner - Variables declaration - DO NOT MODIFY  //GEN-BEGIN:variables
	private JPanel dialogPane;
	private JPanel contentPanel;
	private JTabbedPane tabbedPane1;
	private JPanel panel1;
	private JScrollPane scrollPane1;
	/**
	 * Raw JList; its elements are DataChildElement values, cast where they are read.
	 */
	private JList datachild_list;
	private JLabel label1;
	private JLabel label2;
	private JLabel label3;
	private JScrollPane scrollPane2;
	private JTextArea dataall_textArea;
	private JPanel panel5;
	private JLabel label4;
	private JLabel databasecolumn_label;
	private JComboBox<String> datatype_comboBox;
	/**
	 * Raw combo filled with the table's column names; its selected index is the variable's
	 * databasefield.
	 */
	private JComboBox databasecolumn_comboBox;
	private JLabel databasecolumn_label2;
	private JScrollPane scrollPane3;
	private JTextArea datachild_textArea;
	private JLabel databasecolumn_label3;
	/**
	 * Raw combo holding share names as Strings; it is editable, so its selection can be a name
	 * that is not among its items.
	 */
	private JComboBox datasharename_comboBox;
	private JLabel datetime_label;
	/**
	 * Raw combo rebuilt on each open; its selected index is the variable's datetimetype.
	 */
	private JComboBox datetime_comboBox;
	private JPanel panel6;
	private JButton datachild_add_button;
	private JButton datachild_del_button;
	private JButton datachild_up_button;
	private JButton datachild_down_button;
	private JButton datachildoptions_button;
	private JPanel panel2;
	private JPanel panel4;
	private JLabel label5;
	private JComboBox<String> RFIDEncodertype_comboBox;
	private JButton RFIDCalibration_button;
	private JPanel panel7;
	private JLabel label6;
	private JLabel label11;
	private JComboBox<String> RFIDDatatype_comboBox;
	private JLabel label8;
	private JComboBox<String> RFIDTextencoding_comboBox;
	private JLabel label12;
	private JComboBox<String> DataAlignment_comboBox;
	private JCheckBox HFlocklabel_checkBox;
	private JComboBox<String> HFlabeltype_comboBox;
	private JCheckBox doubleword_checkBox;
	private JCheckBox HFreadverifylabel_checkBox;
	private JPanel panel8;
	private JLabel label7;
	private JCheckBox ReadIDOnly_checkBox;
	private JComboBox<String> ReadIDOnly_comboBox;
	private JLabel label13;
	private JSpinner ReadIDStringSplit_spinner;
	private JLabel label14;
	private JComboBox<String> ReadIDProcess_comboBox;
	private JTextField ReadIDSave2File_textField;
	private JCheckBox ReadIDSave2File_checkBox;
	private JButton ReadIDSave2File_button;
	private JTextField ReadIDSave2FileFormat_textField;
	private JLabel label15;
	private JButton ReadIDSave2FileFormat_button;
	private JLabel label16;
	private JSpinner ReadIDTimeout_spinner;
	private JLabel label17;
	private JCheckBox ReadIDOnlyfailuePrint_checkBox;
	private JCheckBox ReadIDRepeatedlyReport_checkBox;
	private JPanel panel9;
	private JLabel label18;
	private JSpinner RFIDtrytimes_spinner;
	private JLabel label19;
	private JLabel label20;
	private JPanel panel10;
	private JLabel label23;
	private JLabel label21;
	private JComboBox<String> RFIDDatablock_comboBox;
	private JPanel panel11;
	private JLabel label24;
	private JLabel label22;
	private JComboBox<String> HFmodulepower_comboBox;
	private JLabel label25;
	/**
	 * A text field rather than a spinner, so the start block is checked and parsed on OK.
	 */
	private JTextField HFstartblock_textField;
	private JPanel panel3;
	private JPanel panel12;
	private JLabel label9;
	private JComboBox<String> epccontrol_comboBox;
	private JLabel label10;
	private JComboBox<String> usercontrol_comboBox;
	private JLabel label26;
	private JComboBox<String> tidcontrol_comboBox;
	private JLabel label27;
	private JComboBox<String> accesspwdcontrol_comboBox;
	private JComboBox<String> killpwdcontrol_comboBox;
	private JLabel label28;
	private JLabel label29;
	private JPanel panel13;
	private JLabel label30;
	private JLabel label32;
	private JTextField newpwd_textBox;
	private JTextField oldpwd_textBox;
	private JLabel label33;
	private JPanel panel14;
	private JLabel label31;
	private JCheckBox killpwd_checkBox;
	private JTextField killpwd_textBox;
	private JPanel buttonBar;
	private JButton okButton;
	private JButton cancelButton;
	// JFormDesigner - End of variables declaration  //GEN-END:variables
}
