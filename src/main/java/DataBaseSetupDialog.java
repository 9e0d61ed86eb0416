/*
 * A modal Swing dialog that lets the user choose an Excel workbook or a comma-separated text file
 * and previews its rows in a table, with the column names listed beside it. The caller assigns
 * mydatabaseINFO before showing the dialog. On opening, the dialog restores the saved type, file,
 * sheet and header option and loads that file; a file of the same name in the save file's folder
 * is preferred. Every read builds a new tabelmodel, and changing the sheet or the header checkbox
 * reads the data again. OK copies the settings back and hands tabelmodel to the caller as
 * maintabelmodel, delete replaces both with empty objects, and cancel changes neither.
 */
import com.AlraRio.LSF.Database_INFO;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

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
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.WindowConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableModel;

import org.apache.poi.hssf.usermodel.HSSFDateUtil;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class DataBaseSetupDialog extends JDialog {
    /**
     * Settings shared with the caller: read when the window opens, written by OK, and replaced by
     * a fresh object on delete or when a sheet is too large. It must be assigned before the dialog
     * is shown, since the open handler reads its fields without a check.
     */
    public Database_INFO mydatabaseINFO;
    /**
     * Result the caller reads after the modal dialog closes; it is only ever replaced by
     * reference, never filled in place.
     */
    public DefaultTableModel    maintabelmodel = new DefaultTableModel();
    /**
     * Working preview model; each read replaces it with a new instance, so columns from an earlier
     * file or sheet never accumulate.
     */
    private DefaultTableModel   tabelmodel = new DefaultTableModel();
    /**
     * Set by OpenDatabase and read by ReadFromExcelFile, which closes it once a sheet has been
     * read.
     */
    private Workbook workbook=null;
    /**
     * Path of the file currently loaded; OK stores it into mydatabaseINFO.
     */
    private String databasefilename = "";
    /**
     * Path of the save file passed to the constructor; only its folder part is used, to look for
     * the data file beside it.
     */
    private String lsffilepath = "";

    /**
     * The components and the window listener are built first; the path is stored before the window
     * can open, so thisWindowOpened sees it.
     */
    public DataBaseSetupDialog(Window owner , String savefilepathname) {
        super(owner);
        initComponents();
        lsffilepath = savefilepathname;
    }

    /**
     * Runs once, from the windowOpened event, and turns the stored settings into a loaded preview.
     */
    private void thisWindowOpened(WindowEvent e) {
        // Columns keep their own widths and the table scrolls sideways instead of squeezing many
        // fields into the view.
        table1.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        // An empty stored file name means no database has been set up yet, so the else branch only
        // applies defaults.
        if(!mydatabaseINFO.databasefilename.isEmpty()){
            // Type index 0 is the Excel entry and 1 the text entry; any higher stored type is
            // refused, and the dialog stays open with nothing loaded.
            if(mydatabaseINFO.databasetype>1){
                JOptionPane.showMessageDialog(this, "此版本暂时不支持ODBC数据库，请导入Excel或文本文件。", "Error", JOptionPane.ERROR_MESSAGE);
                return;
            }
            databasetype_comboBox.setSelectedIndex(mydatabaseINFO.databasetype);
            isFirstRowColumn_checkBox.setSelected(mydatabaseINFO.isFirstRowColumn);
            databasefilename = mydatabaseINFO.databasefilename;
            // Keeps only the bare file name. If the path has no separator, lastIndexOf returns -1,
            // the substring starts at 0, and the whole string is kept.
            String filename = databasefilename.substring(databasefilename.lastIndexOf(File.separator)+1);
             String newdatabasefilename="";
            if(!lsffilepath.isEmpty() ){
                // Puts that name in the save file's folder, for example a save file at
                // D:\proj\x.lsf with stored name a.xls gives D:\proj\a.xls.
                newdatabasefilename = lsffilepath.substring(0,lsffilepath.lastIndexOf(File.separator)+1) + filename ;
            }
            if(!newdatabasefilename.isEmpty()){
                File myfile = new File(newdatabasefilename);
                // The stored path is kept unless a file of that name actually exists beside the
                // save file.
                if(myfile.exists()) databasefilename = newdatabasefilename;
            }
            if(!databasefilename.isEmpty()){
                label_filename.setText( databasefilename);
                // When loading fails, the error has already been shown and the dialog stays open
                // for the user to choose another file.
                if(!OpenDatabase(databasefilename)) return;
                // When the caller has no table yet but the file produced columns, the loaded model
                // is adopted and the dialog closes without waiting for OK; mydatabaseINFO keeps
                // its stored values.
                if(maintabelmodel.getColumnCount()==0&&tabelmodel.getColumnCount()>0){
                    maintabelmodel = tabelmodel;
                    dispose();
                }else{
                    // Changing the sheet selection fires the sheet listener, which rereads that
                    // sheet into tabelmodel. A stored index past the sheets the file now has
                    // keeps the sheet OpenDatabase chose.
                    if(mydatabaseINFO.sheetselectedindex < sheet_comboBox.getItemCount()) sheet_comboBox.setSelectedIndex(mydatabaseINFO.sheetselectedindex);
                    // The header option is applied again after the sheet change; if it differs
                    // from the box's current state, the checkbox listener rereads with that
                    // option.
                    isFirstRowColumn_checkBox.setSelected(mydatabaseINFO.isFirstRowColumn);
                }
            }

        }else {
            // With no stored database, the defaults are the Excel type and a first row that holds
            // the field names.
            databasetype_comboBox.setSelectedIndex(0);
            isFirstRowColumn_checkBox.setSelected(true);
        }
        // Puts focus on the choose-file button, which is the first action needed when nothing is
        // loaded.
        button1.requestFocus();

    }

    /**
     * Closes without touching mydatabaseINFO or maintabelmodel, so the caller keeps what it had.
     * Closing from the title bar does the same.
     */
    private void cancelButtonMouseClicked(MouseEvent e) {
        dispose();
    }

    /**
     * At least one data row is required. With the header option on, a file holding only a header
     * line gives zero rows and is refused here.
     */
    private void okButtonMouseClicked(MouseEvent e) {
        if(tabelmodel.getRowCount()==0) {
            JOptionPane.showMessageDialog(this, "数据库记录不能为空", "Error", JOptionPane.ERROR_MESSAGE);
            return;
        }
        // The combo index, sheet index and header flag are saved as they are now, so the next open
        // can restore the same view.
        mydatabaseINFO.databasetype = databasetype_comboBox.getSelectedIndex();
        mydatabaseINFO.databasefilename = databasefilename;
        mydatabaseINFO.sheetselectedindex = sheet_comboBox.getSelectedIndex();
        mydatabaseINFO.isFirstRowColumn = isFirstRowColumn_checkBox.isSelected();
        // Hands the same model object to the caller; later reads build a new tabelmodel, so the
        // handed-over object is not changed by them.
        maintabelmodel = tabelmodel;
        dispose();
    }

    /**
     * Delete gives the caller a fresh, empty settings object and an empty table model, which is
     * the empty-file state that thisWindowOpened treats as no database.
     */
    private void delButtonMouseClicked(MouseEvent e) {
        mydatabaseINFO = new Database_INFO();
        maintabelmodel = new DefaultTableModel();
        dispose();
    }

    /**
     * Opens a file chooser filtered by the selected type and loads the chosen file.
     */
    private void button1MouseClicked(MouseEvent e) {
        String myfileext = "";
        // Type index 0 picks the "xls" filter, and any other index picks "txt".
        if(databasetype_comboBox.getSelectedIndex()==0) myfileext = "xls";
        else myfileext = "txt";
        // The chooser starts in the shared work folder, which is updated below to the chosen
        // file's folder.
        JFileChooser fd=new JFileChooser(Common.currentWorkPath);
        // Only the type filter is offered, so the all-files option is removed.
        fd.setAcceptAllFileFilterUsed( false ) ;
        myFileFilter filter = new myFileFilter(myfileext);
        fd.addChoosableFileFilter(filter);
        int returnVal=fd.showOpenDialog(null);
        if(returnVal==JFileChooser.APPROVE_OPTION){
            File f=fd.getSelectedFile();
            if(f==null){
                return;
            }else{
                String filepath=f.getPath();
                label_filename.setText( filepath);
                // A separator at index 0 or no separator at all leaves the shared work folder
                // unchanged.
                if(filepath.lastIndexOf(File.separator)>0 ){
                    Common.currentWorkPath = filepath.substring(0,filepath.lastIndexOf(File.separator));
                }
                // The path is recorded before loading, so it stays set even when OpenDatabase
                // fails.
                databasefilename = filepath;
                if(!OpenDatabase(databasefilename)) return;
            }
        }
    }

    /**
     * Chooses a reader by extension. Only the four exact spellings .xls, .xlsx, .XLS and .XLSX go
     * to the workbook reader, so a name such as a.Xls is read as text. It returns false only on
     * workbook failures; the text path reports its own errors and returns true.
     */
    private boolean OpenDatabase(String databasefilename ){
        if(databasefilename.endsWith(".xls") ||
                databasefilename.endsWith(".xlsx") ||
                databasefilename.endsWith(".XLS") ||
                databasefilename.endsWith(".XLSX")  ) {
            try {
                try {
                    File file = new File(databasefilename);
                    FileInputStream inputStream1 = new FileInputStream(file);
                    // Takes the extension from the last dot, for example ".xlsx" from
                    // "book.v2.xlsx".
                    String fileExtensionName = databasefilename.substring(databasefilename.lastIndexOf("."));
                    // The .xlsx spellings are opened as XSSF workbooks and the .xls spellings as
                    // HSSF workbooks.
                    if(fileExtensionName.equals(".xlsx")||fileExtensionName.equals(".XLSX")){
                        workbook = new XSSFWorkbook(inputStream1);
                    }else if(fileExtensionName.equals(".xls")||fileExtensionName.equals(".XLS")) {
                        workbook = new HSSFWorkbook(inputStream1);
                    }else{
                        JOptionPane.showMessageDialog(this, fileExtensionName + " 文件格式不对。", "Error", JOptionPane.ERROR_MESSAGE);
                        return false;
                    }
                    // The workbook has read the stream by this point, so the stream is closed once
                    // construction succeeds.
                    inputStream1.close();
                } catch (Exception ex) {
                    // On a read failure, any workbook still held from an earlier open is closed
                    // before the error is shown.
                    if(workbook != null)workbook.close();
                    JOptionPane.showMessageDialog(this, "打开数据库文件出错，详细信息：" + ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
                    return false;
                }
                // Clearing and refilling the sheet list changes the combo selection, and the sheet
                // listener runs on those changes. While the list is empty its index is -1, and
                // ReadFromExcelFile returns at once for that.
                sheet_comboBox.removeAllItems();
                int NumberOfSheets = workbook.getNumberOfSheets();
                if(NumberOfSheets>0) {
                    for (int i = 0; i < NumberOfSheets; i++) {
                        sheet_comboBox.addItem(workbook.getSheetName(i));
                    }
                    // Clamps the stored sheet index to the sheets present: with 3 sheets, a stored
                    // 5 or -1 becomes 0.
                    int sheetselectedindex = mydatabaseINFO.sheetselectedindex;
                    if(sheetselectedindex <0 || sheetselectedindex>=NumberOfSheets){
                        sheetselectedindex = 0 ;
                    }
                    // Reads explicitly before selecting, because setSelectedIndex fires no event
                    // when that index is already selected.
                    ReadFromExcelFile(sheetselectedindex);
                    sheet_comboBox.setSelectedIndex(sheetselectedindex);
                }else{
                    JOptionPane.showMessageDialog(this, "没有找到表。", "Error", JOptionPane.ERROR_MESSAGE);
                    return false;
                }
            } catch (Exception ex) {
                JOptionPane.showMessageDialog(this, "打开数据库出错，详细信息：" + ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
                return false;
            }
        }else{
            // Every other name, whatever its extension, is read as comma-separated text.
            ReadFromTxtFile(databasefilename);
        }
        return true;
    }

    /**
     * Builds tabelmodel, the field list and the table from one sheet. Leading merged title rows
     * are skipped, and the next row supplies the names or the first data.
     */
    private void ReadFromExcelFile(int sheetselectedindex ){
        try {
            // -1 is what the sheet combo reports when it has no selection.
            if(sheetselectedindex<0 ) return;
            // The table keeps showing its old model until setModel at the end, so a failure
            // part-way leaves the old preview on screen.
            tabelmodel = new DefaultTableModel();
            Sheet sheet = workbook.getSheetAt(sheetselectedindex);
            if(sheet!=null) {
                // getLastRowNum is the zero-based index of the last row, so a sheet whose last row
                // index is 655350 or more is refused. The settings are reset and the dialog
                // closes.
                if (sheet.getLastRowNum()  >= 65535*10) {
                    JOptionPane.showMessageDialog(this, "数据库记录数量超过655350，单个表内数据行请限制在655350个以内。", "Error", JOptionPane.ERROR_MESSAGE);
                    if(workbook!=null) workbook.close();
                    mydatabaseINFO = new Database_INFO();
                    dispose();
                    return;
                }
                int startRow  = 0  ;
                Point  firstcell = new Point(0,0);
                Point  lastcellcell = new Point(0,0);
                // skip leading rows whose first cell is part of a merged region
                for(  ; startRow<sheet.getLastRowNum() ; startRow++){
                    if(!IsMergeCell(sheet, startRow,  0))break;
                }

                Row firstRow = sheet.getRow(startRow);
                if (firstRow == null) {
                    JOptionPane.showMessageDialog(this, "首行数据为空", "Error", JOptionPane.ERROR_MESSAGE);
                    return;
                }
                // getLastCellNum is one past the last cell index, so it gives the column count; a
                // row with no cells gives -1, and then no columns are made.
                int cellCount = firstRow.getLastCellNum();
                DataChildListModel fieldnamelist = new DataChildListModel();
                // With the header option on, each header cell becomes a column name, and blank or
                // missing cells get 字段 plus the one-based column index.
                if(isFirstRowColumn_checkBox.isSelected()) {
                    for (int i = 0; i < cellCount; i++) {
                        Cell cell = firstRow.getCell(i);
                        if (cell != null) {
                            String cellValue = "";
                            if (cell.getCellType() == CellType.BLANK) {
                                cellValue = "字段"  + (i + 1);
                            } else if (cell.getCellType() == CellType.NUMERIC) {
                                // Date-formatted numbers are rendered with a pattern chosen from
                                // the cell's data-format index, and other numbers are treated as
                                // plain values.
                                if (HSSFDateUtil.isCellDateFormatted(cell)) {
                                    SimpleDateFormat sdf = null;
                                    short format = cell.getCellStyle().getDataFormat();
                                    if (format == 20 || format == 32) {
                                        sdf = new SimpleDateFormat("HH:mm");
                                    } else if (format == 14 || format == 31 || format == 57 || format == 58) {
                                        sdf = new SimpleDateFormat("yyyy-MM-dd");
                                    } else {// 日期
                                        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                    }
                                    double value = cell.getNumericCellValue();
                                    Date date = DateUtil.getJavaDate(value);
                                    cellValue = sdf.format(date);
                                    // Only the first match is removed: a midnight time suffix, or
                                    // otherwise the 1899-12-31 base-day prefix in one of three
                                    // separators, which leaves the time alone.
                                    if(cellValue.indexOf(" 00:00:00")!=-1){
                                        cellValue = cellValue.replace(" 00:00:00","");
                                    }else if(cellValue.indexOf(" 0:00:00")!=-1){
                                        cellValue = cellValue.replace(" 0:00:00","");
                                    }else if(cellValue.indexOf("1899-12-31 ")!=-1){
                                        cellValue = cellValue.replace("1899-12-31 ","");
                                    }else if(cellValue.indexOf("1899/12/31 ")!=-1){
                                        cellValue = cellValue.replace("1899/12/31 ","");
                                    }else if(cellValue.indexOf("1899.12.31 ")!=-1){
                                        cellValue = cellValue.replace("1899.12.31 ","");
                                    }
                                } else {
                                    // Whole-number test: the value is rounded, rebuilt as "n.0",
                                    // parsed and compared with the original. For 42.0 the two are
                                    // equal, and the cell is switched to string so its text reads
                                    // "42" without ".0". For 3.5 the rounded 4.0 differs, so "3.5"
                                    // is used. The type change affects only the in-memory
                                    // workbook.
                                    long  longVal = Math.round(cell.getNumericCellValue());
                                    Double  doubleVal = cell.getNumericCellValue();
                                    if(Double.parseDouble(longVal + ".0") == doubleVal) {
                                        cell.setCellType(CellType.STRING);
                                        cellValue = cell.getStringCellValue();
                                    }else{
                                        cellValue = String.valueOf(cell.getNumericCellValue());
                                    }
                                }
                            } else if (cell.getCellType() == CellType.STRING) {
                                cellValue = cell.getStringCellValue();
                            } else if (cell.getCellType() == CellType.FORMULA) {
                                // Formula cells show the formula text, not its computed result.
                                cellValue = String.valueOf(cell.getCellFormula());
                            } else if (cell.getCellType() == CellType.BOOLEAN) {
                                cellValue = String.valueOf(cell.getBooleanCellValue());
                            } else if (cell.getCellType() == CellType.ERROR) {
                                // Error cells get a fixed placeholder text instead of an error
                                // code.
                                cellValue = "非法字符";
                            } else {
                                cellValue = cell.toString();
                            }
                            // Each list entry records the zero-based column index and the shown
                            // name; the same name becomes the table column.
                            DataChildElement thiselement = new DataChildElement();
                            thiselement.childTitle = "";
                            thiselement.childID = i;
                            thiselement.childData = cellValue;
                            tabelmodel.addColumn(cellValue);
                            fieldnamelist.addElement(thiselement);
                        } else {
                            DataChildElement thiselement = new DataChildElement();
                            thiselement.childTitle = "";
                            thiselement.childID = i;
                            thiselement.childData = "字段" + (i + 1);
                            tabelmodel.addColumn("字段" + (i + 1));
                            fieldnamelist.addElement(thiselement);
                        }
                    }
                    // The header row has been used for names, so data starts on the next row.
                    startRow++;
                }else{
                    // Without a header, the columns are named 字段1, 字段2 and so on, and startRow
                    // stays on the first row, which is read as data.
                    for (int i = 0; i < cellCount; i++) {
                        DataChildElement thiselement = new DataChildElement();
                        thiselement.childTitle = "";
                        thiselement.childID = i;
                        thiselement.childData = "字段" + (i + 1);
                        tabelmodel.addColumn("字段" + (i + 1));
                        fieldnamelist.addElement(thiselement);
                    }
                }
                // The field list shows the column names just built, drawn by
                // DataChildListCellRenderer.
                list1.setModel(fieldnamelist);
                list1.setCellRenderer(new DataChildListCellRenderer());


                // The loop below visits startRow through the last row index inclusive: with a last
                // index of 10 and startRow 1, i runs from 0 to 9 and reads rows 1 to 10.
                int rowCount = sheet.getLastRowNum();
                for (int i = 0; i <= rowCount - startRow; i++) {
                    Row row = sheet.getRow(startRow + i);
                    // Rows absent from the sheet are skipped entirely, so the table can hold fewer
                    // rows than the sheet's index range.
                    if (row != null) {
                        Vector<Object> rowdata = new Vector<Object>();
                        boolean rowhavevalue = false;
                        // Only the first cellCount cells are read, so cells to the right of the
                        // header width are dropped.
                        for (int j = 0; j < cellCount; j++) {
                            if(j<tabelmodel.getColumnCount()) {
                                Cell cell = row.getCell(j);
                                if (cell != null) {
                                    String cellValue = "";
                                    if (cell.getCellType() == CellType.BLANK) {
                                        // Blank cells and missing cells both become a single
                                        // space, so every column position in the row gets a value.
                                        cellValue = " ";
                                    } else if (cell.getCellType() == CellType.NUMERIC) {
                                        if (HSSFDateUtil.isCellDateFormatted(cell)) {
                                            SimpleDateFormat sdf = null;
                                            short format = cell.getCellStyle().getDataFormat();
                                            if (format == 20 || format == 32) {
                                                sdf = new SimpleDateFormat("HH:mm");
                                            } else if (format == 14 || format == 31 || format == 57 || format == 58) {
                                                sdf = new SimpleDateFormat("yyyy-MM-dd");
                                            } else {// 日期
                                                sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                            }
                                            double value = cell.getNumericCellValue();
                                            Date date = DateUtil.getJavaDate(value);
                                            cellValue = sdf.format(date);
                                            if (cellValue.indexOf(" 00:00:00") != -1) {
                                                cellValue = cellValue.replace(" 00:00:00", "");
                                            } else if (cellValue.indexOf(" 0:00:00") != -1) {
                                                cellValue = cellValue.replace(" 0:00:00", "");
                                            } else if (cellValue.indexOf("1899-12-31 ") != -1) {
                                                cellValue = cellValue.replace("1899-12-31 ", "");
                                            } else if (cellValue.indexOf("1899/12/31 ") != -1) {
                                                cellValue = cellValue.replace("1899/12/31 ", "");
                                            } else if (cellValue.indexOf("1899.12.31 ") != -1) {
                                                cellValue = cellValue.replace("1899.12.31 ", "");
                                            }
                                        } else {
                                            long  longVal = Math.round(cell.getNumericCellValue());
                                            Double  doubleVal = cell.getNumericCellValue();
                                            if(Double.parseDouble(longVal + ".0") == doubleVal) {
                                                cell.setCellType(CellType.STRING);
                                                cellValue = cell.getStringCellValue();
                                            }else{
                                                cellValue = String.valueOf(cell.getNumericCellValue());
                                            }
                                        }
                                    } else if (cell.getCellType() == CellType.STRING) {
                                        cellValue = cell.getStringCellValue();
                                    } else if (cell.getCellType() == CellType.FORMULA) {
                                        cellValue = String.valueOf(cell.getCellFormula());
                                    } else if (cell.getCellType() == CellType.BOOLEAN) {
                                        cellValue = String.valueOf(cell.getBooleanCellValue());
                                    } else if (cell.getCellType() == CellType.ERROR) {
                                        cellValue = "非法字符";
                                    } else {
                                        cellValue = cell.toString();
                                    }
                                    // Every cell position sets rowhavevalue, so any present row is
                                    // added whenever there is at least one column. A header with
                                    // no cells gives cellCount -1, and then no rows are added.
                                    if (cellValue.isEmpty()) {
                                        rowdata.add(j, " ");
                                        rowhavevalue = true;
                                    } else {
                                        rowdata.add(j, cellValue);
                                        rowhavevalue = true;
                                    }
                                } else {
                                    rowdata.add(j, " ");
                                    rowhavevalue = true;
                                }
                            }
                        }
                        if(rowhavevalue) tabelmodel.addRow(rowdata);
                    }
                }
                // The new model replaces the displayed one only after every row has been read.
                table1.setModel(tabelmodel);
                label_rowcount.setText( "一共有 "+ tabelmodel.getRowCount() + " 条记录。");
                // The workbook is closed as soon as the sheet has been read.
                workbook.close();
            }else{
                JOptionPane.showMessageDialog(this, "打开表 "+ sheetselectedindex + " 为空", "Error", JOptionPane.ERROR_MESSAGE);
            }

        }catch(Exception ex){
            // Any exception is shown with its message, and tabelmodel keeps whatever had been
            // built before it.
            JOptionPane.showMessageDialog(this, ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Reads a comma-separated text file into a new tabelmodel and field list, using the first line
     * as names or data according to the checkbox.
     */
    private void ReadFromTxtFile(String databasefilename ){
        try {

            if(databasefilename.isEmpty() ) return;
            tabelmodel = new DefaultTableModel();
            InputStream inputStream = new FileInputStream(databasefilename) ;
            // detect the text encoding from the byte order mark
            byte[] head = new byte[3];
            inputStream.read(head);
            // The first three bytes choose the charset name used by the reader, and GB2312 is used
            // when none of the tests match.
            String code = "GB2312";
            if(head[0]==-1 && head[1]==-2){
                code = "UTF-16";
            }else if(head[0]==-2 && head[1]==-1) {
                code = "Unicode";
            }else if(head[0]==-17 && head[1]==-69&& head[2]==-65){
                code = "UTF-8";
            }else if(head[0]==-27 && head[1]==-70&& head[2]==-113){
                code = "UTF-8";
            }
            inputStream.close();
            // The probe stream was closed, so the file is reopened and the reader starts again
            // from the first byte. The UTF-16 decoders drop their byte order mark; a UTF-8 one is
            // skipped here, so it does not start the first column name or cell.
            BufferedReader sr = new BufferedReader(new InputStreamReader(new FileInputStream(databasefilename), code));
            if(head[0]==-17 && head[1]==-69&& head[2]==-65) sr.skip(1);
            String linestr = "";
            int ri=0;
            while(null != (linestr = sr.readLine())){
                Vector<Object> rowdata = new Vector<Object>();
                // Splits on every comma with no quoting, so a quoted "b,c" becomes two fields.
                // String.split also drops trailing empty fields, so "a,b,," gives 2 fields.
                String[] textstringList = linestr.split(",");
                // The first line decides the column count, and later lines are fitted to it.
                if(ri==0){
                    DataChildListModel fieldnamelist = new DataChildListModel();
                    // In header mode the first line only names the columns and adds no row.
                    if(isFirstRowColumn_checkBox.isSelected()) {
                        for (int i = 0; i < textstringList.length; i++) {
                            DataChildElement thiselement = new DataChildElement();
                            thiselement.childTitle = "";
                            thiselement.childID = i;
                            thiselement.childData = textstringList[i];
                            tabelmodel.addColumn(textstringList[i]);
                            fieldnamelist.addElement(thiselement);
                        }
                    }else{
                        // Without a header, the generated names 字段1 and onward are used, and the
                        // first line is also added as a data row.
                        for (int i=0;i<textstringList.length;i++ ) {
                            DataChildElement thiselement = new DataChildElement();
                            thiselement.childTitle = "";
                            thiselement.childID = i;
                            thiselement.childData = "字段" + (i + 1);
                            tabelmodel.addColumn("字段" + (i + 1));
                            fieldnamelist.addElement(thiselement);

                            rowdata.add(i,textstringList[i]);
                        }
                        tabelmodel.addRow(rowdata);
                    }
                    list1.setModel(fieldnamelist);
                    list1.setCellRenderer(new DataChildListCellRenderer());
                 }else{
                    // DefaultTableModel.addRow resizes each row vector to the column count, so
                    // extra fields are dropped and missing ones are left null.
                    for (int i=0;i<textstringList.length;i++ ) {
                        rowdata.add(i,textstringList[i]);
                    }
                    tabelmodel.addRow(rowdata);
                }
                ri++;
            }
            sr.close();
            // The table switches to the new model only after the whole file has been read.
            table1.setModel(tabelmodel);
            label_rowcount.setText( "一共有 "+ tabelmodel.getRowCount() + " 条记录。");

        }catch(Exception ex){
            // Failures, including a missing file, are shown in a message box, and the method
            // returns without raising them.
            JOptionPane.showMessageDialog(this, ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
        }
    }


    /**
     * Linear scan of the sheet's merged regions that returns true for the first region containing
     * the cell; negative indexes return false.
     */
    private boolean IsMergeCell(Sheet sheet,  int rowIndex, int colIndex) {
        int sheetMergeCount = 0;
        boolean result = false;
        Point first = new Point(0,0);
        Point last = new Point(0,0);
        if (rowIndex < 0 || colIndex < 0 ) return result;
        sheetMergeCount = sheet.getNumMergedRegions();
        for (int i = 0; i < sheetMergeCount; i++) {
            CellRangeAddress range = sheet.getMergedRegion(i);
            if (rowIndex >= range.getFirstRow() && rowIndex <= range.getLastRow()) {
                if (colIndex >= range.getFirstColumn() && colIndex <= range.getLastColumn()) {
                    first = new Point(range.getFirstRow(),range.getFirstColumn());
                    last = new Point(range.getLastRow(),range.getLastColumn());
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Rereads only once a file has produced columns, so toggling before any file is loaded does
     * nothing. The reader is chosen by the type combo, not by the file's extension.
     */
    private void isFirstRowColumn_checkBoxItemStateChanged(ItemEvent e) {
        if(tabelmodel.getColumnCount()>0){
            if(databasetype_comboBox.getSelectedIndex()==0) ReadFromExcelFile(sheet_comboBox.getSelectedIndex());
            else ReadFromTxtFile(databasefilename);
        }
    }

    /**
     * An ItemListener gets both the deselect and the select event of one change, and each call
     * rereads the sheet at the current index.
     */
    private void sheet_comboBoxItemStateChanged(ItemEvent e) {
        ReadFromExcelFile( sheet_comboBox.getSelectedIndex());

    }

    /**
     * Builds the widgets and layout and wires each event to its handler method; the window
     * listener added here is what starts loading on open.
     */
    private void initComponents() {
        dialogPane = new JPanel();
        contentPanel = new JPanel();
        label1 = new JLabel();
        databasetype_comboBox = new JComboBox<>();
        button1 = new JButton();
        isFirstRowColumn_checkBox = new JCheckBox();
        scrollPane1 = new JScrollPane();
        table1 = new JTable();
        sheet_comboBox = new JComboBox();
        label2 = new JLabel();
        scrollPane2 = new JScrollPane();
        list1 = new JList<>();
        label3 = new JLabel();
        label_filename = new JLabel();
        label_rowcount = new JLabel();
        buttonBar = new JPanel();
        delButton = new JButton();
        okButton = new JButton();
        cancelButton = new JButton();

        //======== this ========
        setTitle("Database Setup");
        // Being modal, setVisible blocks the caller until dispose, after which the caller reads
        // mydatabaseINFO and maintabelmodel.
        setModal(true);
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowOpened(WindowEvent e) {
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

                //---- label1 ----
                label1.setText("\u6570\u636e\u5e93\u7c7b\u578b\uff1a");

                //---- databasetype_comboBox ----
                databasetype_comboBox.setModel(new DefaultComboBoxModel<>(new String[]{
                    "Excel\u6587\u4ef6",
                    "\u6587\u672c\u6587\u4ef6"
                }));

                //---- button1 ----
                button1.setText("\u9009\u62e9\u6587\u4ef6");
                // Wired as a mouse-click listener, so the handler runs when the button is clicked
                // with the mouse.
                button1.addMouseListener(new MouseAdapter() {
                    @Override
                    public void mouseClicked(MouseEvent e) {
                        button1MouseClicked(e);
                    }
                });

                //---- isFirstRowColumn_checkBox ----
                isFirstRowColumn_checkBox.setText("\u9996\u884c\u5305\u542b\u5b57\u6bb5\u540d\u79f0");
                isFirstRowColumn_checkBox.setSelected(true);
                // The listener also runs when code calls setSelected and the state actually
                // changes.
                isFirstRowColumn_checkBox.addItemListener(e -> isFirstRowColumn_checkBoxItemStateChanged(e));

                //======== scrollPane1 ========
                {

                    //---- table1 ----
                    table1.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
                    scrollPane1.setViewportView(table1);
                }

                //---- sheet_comboBox ----
                sheet_comboBox.addItemListener(e -> sheet_comboBoxItemStateChanged(e));

                //---- label2 ----
                label2.setText("\u9009\u5b9a\u8868\uff1a");

                //======== scrollPane2 ========
                {
                    scrollPane2.setViewportView(list1);
                }

                //---- label3 ----
                label3.setText("\u53ef\u7528\u5b57\u6bb5\uff1a");

                //---- label_filename ----
                label_filename.setText("  ");

                //---- label_rowcount ----
                label_rowcount.setText("  ");

                // GroupLayout puts the type, file and header controls on top, the sheet and field
                // list on the left, and the table on the right; the table and list stretch with
                // the window.
                GroupLayout contentPanelLayout = new GroupLayout(contentPanel);
                contentPanel.setLayout(contentPanelLayout);
                contentPanelLayout.setHorizontalGroup(
                    contentPanelLayout.createParallelGroup()
                        .addGroup(contentPanelLayout.createSequentialGroup()
                            .addContainerGap()
                            .addGroup(contentPanelLayout.createParallelGroup()
                                .addGroup(contentPanelLayout.createSequentialGroup()
                                    .addComponent(label1)
                                    .addGap(18, 18, 18)
                                    .addGroup(contentPanelLayout.createParallelGroup()
                                        .addGroup(contentPanelLayout.createSequentialGroup()
                                            .addComponent(label_filename)
                                            .addGap(0, 634, Short.MAX_VALUE))
                                        .addGroup(contentPanelLayout.createSequentialGroup()
                                            .addComponent(databasetype_comboBox, GroupLayout.DEFAULT_SIZE, 352, Short.MAX_VALUE)
                                            .addGap(18, 18, 18)
                                            .addComponent(button1, GroupLayout.PREFERRED_SIZE, 135, GroupLayout.PREFERRED_SIZE)
                                            .addGap(18, 18, 18)
                                            .addComponent(isFirstRowColumn_checkBox)))
                                    .addContainerGap())
                                .addGroup(contentPanelLayout.createSequentialGroup()
                                    .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                        .addGroup(contentPanelLayout.createSequentialGroup()
                                            .addComponent(label2)
                                            .addGap(18, 18, 18)
                                            .addComponent(sheet_comboBox))
                                        .addComponent(label3)
                                        .addComponent(scrollPane2, GroupLayout.PREFERRED_SIZE, 228, GroupLayout.PREFERRED_SIZE))
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                    .addGroup(contentPanelLayout.createParallelGroup()
                                        .addGroup(contentPanelLayout.createSequentialGroup()
                                            .addComponent(label_rowcount)
                                            .addGap(0, 490, Short.MAX_VALUE))
                                        .addComponent(scrollPane1, GroupLayout.DEFAULT_SIZE, 498, Short.MAX_VALUE)))))
                );
                contentPanelLayout.setVerticalGroup(
                    contentPanelLayout.createParallelGroup()
                        .addGroup(contentPanelLayout.createSequentialGroup()
                            .addContainerGap()
                            .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(label1)
                                .addComponent(isFirstRowColumn_checkBox)
                                .addComponent(button1)
                                .addComponent(databasetype_comboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(label_filename)
                            .addGap(12, 12, 12)
                            .addGroup(contentPanelLayout.createParallelGroup()
                                .addGroup(contentPanelLayout.createSequentialGroup()
                                    .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(label2)
                                        .addComponent(sheet_comboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                    .addComponent(label3)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(scrollPane2, GroupLayout.DEFAULT_SIZE, 368, Short.MAX_VALUE))
                                .addComponent(scrollPane1, GroupLayout.DEFAULT_SIZE, 433, Short.MAX_VALUE))
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(label_rowcount))
                );
            }
            dialogPane.add(contentPanel, BorderLayout.CENTER);

            //======== buttonBar ========
            {
                // Column 0 has weight 1 and takes all extra width, which pushes delete, OK and
                // cancel to the right edge.
                buttonBar.setBorder(new EmptyBorder(12, 0, 0, 0));
                buttonBar.setLayout(new GridBagLayout());
                ((GridBagLayout)buttonBar.getLayout()).columnWidths = new int[] {0, 85, 80};
                ((GridBagLayout)buttonBar.getLayout()).columnWeights = new double[] {1.0, 0.0, 0.0};

                //---- delButton ----
                delButton.setText("\u5220\u9664\u6570\u636e\u5e93");
                delButton.addMouseListener(new MouseAdapter() {
                    @Override
                    public void mouseClicked(MouseEvent e) {
                        delButtonMouseClicked(e);
                    }
                });
                buttonBar.add(delButton, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                    GridBagConstraints.EAST, GridBagConstraints.VERTICAL,
                    new Insets(0, 0, 0, 5), 0, 0));

                //---- okButton ----
                okButton.setText("OK");
                okButton.addMouseListener(new MouseAdapter() {
                    @Override
                    public void mouseClicked(MouseEvent e) {
                        okButtonMouseClicked(e);
                    }
                });
                buttonBar.add(okButton, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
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
                    GridBagConstraints.WEST, GridBagConstraints.VERTICAL,
                    new Insets(0, 0, 0, 0), 0, 0));
            }
            dialogPane.add(buttonBar, BorderLayout.SOUTH);
        }
        contentPane.add(dialogPane, BorderLayout.CENTER);
        pack();
        // Sized by pack first, then centered on the owner window.
        setLocationRelativeTo(getOwner());
    }

    private JPanel dialogPane;
    private JPanel contentPanel;
    private JLabel label1;
    private JComboBox<String> databasetype_comboBox;
    private JButton button1;
    private JCheckBox isFirstRowColumn_checkBox;
    private JScrollPane scrollPane1;
    private JTable table1;
    /**
     * Holds the sheet names in workbook order, so its index is the workbook sheet index.
     */
    private JComboBox sheet_comboBox;
    private JLabel label2;
    private JScrollPane scrollPane2;
    private JList list1;
    private JLabel label3;
    private JLabel label_filename;
    private JLabel label_rowcount;
    private JPanel buttonBar;
    private JButton delButton;
    private JButton okButton;
    private JButton cancelButton;

}
