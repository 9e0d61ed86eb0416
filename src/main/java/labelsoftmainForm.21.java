import com.AlraRio.LSF.Database_INFO;
import com.AlraRio.ObjectVariable;
import com.AlraRio.ZMLabelobject;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.table.DefaultTableModel;

public class labelsoftmainForm extends JFrame {
    private mylabelform labelpanel;
    private java.util.List<ZMLabelobject> currentLabelObjectList = new ArrayList<ZMLabelobject>();//当前控制对象
    private DataBaseSetupDialog mydatabasesetupDialog = null;
    private String savefilepathname = "";
    private Database_INFO mydatabaseINFO = new Database_INFO();//当前数据库对象
    private DefaultTableModel maintabelmodel = new DefaultTableModel();//当前数据库的表数据
    /**
     * This index is 1-based; the table row read is this value minus 1.
     */
    private int currentDatabaseRecordIndex = 1;//当前记录行索引
    private JComboBox comboBox_textfontname;
    private JComboBox comboBox_textfontsize;


    private void comboBox_textfontsizeKeyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            try {
                // The size is parsed before any object changes. Text that is not a number is
                // dropped by the catch and leaves every object as it was.
                float thisfontsize = Float.parseFloat(comboBox_textfontsize.getSelectedItem().toString());
                for (ZMLabelobject CurrentLabelObject : currentLabelObjectList) {
                    CurrentLabelObject.fontsize = thisfontsize;
                }
                labelpanel.repaint();
            } catch (Exception exception) {
            }
        }
    }

    private void comboBox_textfontnameItemStateChanged(ItemEvent e) {
        try {
            for (ZMLabelobject CurrentLabelObject : currentLabelObjectList) {
                // The same font name is applied to every selected object. An empty selection only
                // repaints.
                CurrentLabelObject.textfont = comboBox_textfontname.getSelectedItem().toString();
            }
            labelpanel.repaint();
        } catch (Exception exception) {
        }
    }

    private void menu_database_setupMouseClicked(MouseEvent e) {
        SetDataBase();
    }

    private void RefreshRecord() {
        if (Common.isSMcommand)
        {
            return;
        }
        // A fresh empty model is handed to the dialog, so rows from the previous load are not
        // reused.
        maintabelmodel = new DefaultTableModel();
        // The setup dialog opens again only when a database file name is already set. Otherwise
        // the table is just emptied.
        if (!mydatabaseINFO.databasefilename.isEmpty()) {
            SetDataBase();
        }

        labelpanel.repaint();
    }

    /**
     * Only one setup dialog is opened while one is visible. The form's database info and table
     * model are handed to it and read back after setVisible. Whatever the dialog leaves in those
     * fields replaces the form's own objects.
     */
    private void SetDataBase() {
        if (Common.isSMcommand)
        {
            return;
        }
        if (mydatabasesetupDialog == null || !mydatabasesetupDialog.isVisible()) {
            mydatabasesetupDialog = new DataBaseSetupDialog(this, savefilepathname);
            mydatabasesetupDialog.mydatabaseINFO = mydatabaseINFO;
            mydatabasesetupDialog.maintabelmodel = maintabelmodel;
            mydatabasesetupDialog.setVisible(true);
            mydatabaseINFO = mydatabasesetupDialog.mydatabaseINFO;
            maintabelmodel = mydatabasesetupDialog.maintabelmodel;
        }
    }

    private void menu_database_refreshMouseClicked(MouseEvent e) {
        RefreshRecord();
    }

    private void menu_database_firstMouseClicked(MouseEvent e) {
        currentDatabaseRecordIndex = 1;
        labelpanel.repaint();
    }

    private void menu_database_preMouseClicked(MouseEvent e) {
        currentDatabaseRecordIndex = currentDatabaseRecordIndex - 1;
        if (currentDatabaseRecordIndex < 1) {
            currentDatabaseRecordIndex = 1;
        }
        labelpanel.repaint();
    }

    private void menu_database_nextMouseClicked(MouseEvent e) {
        currentDatabaseRecordIndex = currentDatabaseRecordIndex + 1;
        // With an empty table this sets the index to 0. UpdateDatabase moves it back to 1 only
        // when the table has columns.
        if (currentDatabaseRecordIndex > maintabelmodel.getRowCount()) {
            currentDatabaseRecordIndex = maintabelmodel.getRowCount();
        }
        labelpanel.repaint();
    }

    private void menu_database_lastMouseClicked(MouseEvent e) {
        currentDatabaseRecordIndex = maintabelmodel.getRowCount();
        labelpanel.repaint();
    }


    /**
     * Fills every type-3 variable from the same row, currentDatabaseRecordIndex - 1. The index
     * moves on by one per call, not per variable, and only if addrecordindex is set and at least
     * one such variable was filled.
     */
    private void UpdateDatabase(java.util.List<ZMLabelobject> thisLabelObjectList, boolean addrecordindex) {
        try {
            boolean usedatabase = false;
            for (ZMLabelobject thisLabelObject : thisLabelObjectList) {
                for (int vi = 0; vi < thisLabelObject.Variables.size(); vi++) {
                    ObjectVariable thisVariable = thisLabelObject.Variables.get(vi);
                    if (thisVariable.type == 3){
                        // With no columns, type-3 variables keep their old data and do not count
                        // as used. The record index is then left as it is.
                        if(maintabelmodel.getColumnCount() >0) {
                            if (currentDatabaseRecordIndex < 1) {
                                currentDatabaseRecordIndex = 1;
                            }
                            // An index past the last row goes back to row 1 rather than stopping
                            // at the last row. Printing runs on from the last record to the first.
                            if (currentDatabaseRecordIndex > maintabelmodel.getRowCount()) {
                                currentDatabaseRecordIndex = 1;
                            }
                            // An out-of-range field index is reset to column 0, and that value
                            // stays stored in the variable.
                            if (thisVariable.databasefield < 0 || thisVariable.databasefield > maintabelmodel.getColumnCount() - 1) {
                                thisVariable.databasefield = 0;
                            }
                            Object dbobj = maintabelmodel.getValueAt(currentDatabaseRecordIndex - 1, thisVariable.databasefield);
                            // A null cell leaves the variable's previous data in place.
                            if (dbobj != null) {
                                thisVariable.data = dbobj.toString();
                            }
                            thisLabelObject.Variables.set(vi, thisVariable);
                            usedatabase = true;
                        }
                    }
                }
            }
            if (usedatabase && addrecordindex) {
                currentDatabaseRecordIndex = currentDatabaseRecordIndex + 1;
            }

        } catch (Exception e) {
            // Any exception ends the pass early. Variables already filled keep their new data and
            // the record index does not move.
            System.out.println("UpdateDatabase error:" + e.getMessage());
        }
    }

    /**
     * Each date variable takes its own Calendar instance. Two variables in one pass can therefore
     * differ if the clock ticks between them.
     */
    private void UpdateDate(java.util.List<ZMLabelobject> thisLabelObjectList) {
        try {
            for (ZMLabelobject thisLabelObject : thisLabelObjectList) {
                for (int vi = 0; vi < thisLabelObject.Variables.size(); vi++) {
                    ObjectVariable thisVariable = thisLabelObject.Variables.get(vi);
                    if (thisVariable.type == 2) {//设置了日期变量的情况下
                        Calendar thistime = Calendar.getInstance();
                        if (thisVariable.datetimetype == 0) {//0.2020年12月10日格式
                            // Calendar.MONTH starts at 0, hence the +1 in every month format.
                            thisVariable.data = String.format("%04d", thistime.get(Calendar.YEAR)) + "年" + String.format("%02d", (thistime.get(Calendar.MONTH) + 1)) + "月" + String.format("%02d", thistime.get(Calendar.DAY_OF_MONTH)) + "日";
                        } else if (thisVariable.datetimetype == 1) {//1.20201210格式
                            thisVariable.data = String.format("%04d", thistime.get(Calendar.YEAR)) + String.format("%02d", (thistime.get(Calendar.MONTH) + 1)) + String.format("%02d", thistime.get(Calendar.DAY_OF_MONTH));
                        } else if (thisVariable.datetimetype == 2) {//2.201212格式
                            // substring(2,4) of the four-digit year keeps the last two digits,
                            // e.g. 2020 gives "20". substring(3,4) below keeps the last digit,
                            // "0".
                            thisVariable.data = String.format("%04d", thistime.get(Calendar.YEAR)).substring(2, 4) + String.format("%02d", (thistime.get(Calendar.MONTH) + 1)) + String.format("%02d", thistime.get(Calendar.DAY_OF_MONTH));
                        } else if (thisVariable.datetimetype == 3) {//3.2020-12-10格式
                            thisVariable.data = String.format("%04d", thistime.get(Calendar.YEAR)) + "-" + String.format("%02d", (thistime.get(Calendar.MONTH) + 1)) + "-" + String.format("%02d", thistime.get(Calendar.DAY_OF_MONTH));
                        } else if (thisVariable.datetimetype == 4) {//4.2020格式
                            thisVariable.data = String.format("%04d", thistime.get(Calendar.YEAR));
                        } else if (thisVariable.datetimetype == 5) {//5.20格式
                            thisVariable.data = String.format("%04d", thistime.get(Calendar.YEAR)).substring(2, 4);
                        } else if (thisVariable.datetimetype == 6) {//6.0格式(取年个位)
                            thisVariable.data = String.format("%04d", thistime.get(Calendar.YEAR)).substring(3, 4);
                        } else if (thisVariable.datetimetype == 7) {//7.12格式(两位月)
                            thisVariable.data = String.format("%02d", (thistime.get(Calendar.MONTH) + 1));
                        } else if (thisVariable.datetimetype == 8) {//8.12格式(一位或两位月)
                            thisVariable.data = String.valueOf((thistime.get(Calendar.MONTH) + 1));
                        } else if (thisVariable.datetimetype == 9) {//9.10格式(两位日)
                            thisVariable.data = String.format("%02d", thistime.get(Calendar.DAY_OF_MONTH));
                        } else if (thisVariable.datetimetype == 10) {//10.10格式(一位或两位日)
                            thisVariable.data = String.valueOf(thistime.get(Calendar.DAY_OF_MONTH));
                        } else if (thisVariable.datetimetype == 11) {//11.12:32:12格式(时间)
                            thisVariable.data = String.format("%02d", thistime.get(Calendar.HOUR_OF_DAY)) + ":" + String.format("%02d", thistime.get(Calendar.MINUTE)) + ":" + String.format("%02d", thistime.get(Calendar.SECOND));
                        } else if (thisVariable.datetimetype == 12) {//12.12格式(两位小时)
                            thisVariable.data = String.format("%02d", thistime.get(Calendar.HOUR_OF_DAY));
                        } else if (thisVariable.datetimetype == 13) {//13.12格式(一位或两位小时)
                            thisVariable.data = String.valueOf(thistime.get(Calendar.HOUR_OF_DAY));
                        } else if (thisVariable.datetimetype == 14) {//14.12格式(两位分钟)
                            thisVariable.data = String.format("%02d", thistime.get(Calendar.MINUTE));
                        } else if (thisVariable.datetimetype == 15) {//15.12格式(一位或两位分钟)
                            thisVariable.data = String.valueOf(thistime.get(Calendar.MINUTE));
                        } else if (thisVariable.datetimetype == 16) {//16.12格式(两位秒)
                            thisVariable.data = String.format("%02d", thistime.get(Calendar.SECOND));
                        } else if (thisVariable.datetimetype == 17) {//17.12格式(一位或两位秒)
                            thisVariable.data = String.valueOf(thistime.get(Calendar.SECOND));
                        } else if (thisVariable.datetimetype == 18) {//18.10格式(两位周)
                            // Week numbers follow the default Calendar's locale rules for the
                            // first day of the week and week one.
                            thisVariable.data = String.format("%02d", thistime.get(Calendar.WEEK_OF_YEAR));
                        } else if (thisVariable.datetimetype == 19) {//19.10格式(一位或两位周)
                            // A datetimetype outside 0-19 leaves the data unchanged.
                            thisVariable.data = String.valueOf(thistime.get(Calendar.WEEK_OF_YEAR));
                        }
                    }
                    thisLabelObject.Variables.set(vi, thisVariable);
                }
            }
        } catch (Exception e) {
            System.out.println("UpdateDate error:" + e.getMessage());
        }
    }

    private void UpdateSequenceNumber(java.util.List<ZMLabelobject> thisLabelObjectList) {
        try {
            for (ZMLabelobject thisLabelObject : thisLabelObjectList) {
                for (int vi = 0; vi < thisLabelObject.Variables.size(); vi++) {
                    ObjectVariable thisVariable = thisLabelObject.Variables.get(vi);
                    if (thisVariable.type == 1) {//设置了序列号变量的情况下
                        //=============序列号递增处理=============
                        if (thisVariable.serialtype == 0)//0.十进制数字递增
                        {
                            String thisVariabledata = thisVariable.data;
                            String newVariabledata = "";
                            // The run of digits that is followed only by non-digits is the
                            // counter. Removing it leaves the prefix, e.g. "AB0099" gives prefix
                            // "AB" and counter "0099"; with step 1 the result is "AB0100".
                            Pattern pattern = Pattern.compile("[0-9]+(?=[^0-9]*$)");
                            Matcher matcher = pattern.matcher(thisVariabledata);
                            String prestring = matcher.replaceAll(""); //存在前缀
                            String serialnumstring = thisVariabledata.replace(prestring, "");
                            if (serialnumstring.length() > 0) {
                                // Only the last 17 digits go through Long.parseLong, so even
                                // 99999999999999999 plus the step fits in a long. Any longer
                                // leading digits are copied through unchanged as
                                // serialnumstring_1.
                                if (serialnumstring.length() > 17) {
                                    String serialnumstring_1 = serialnumstring.substring(0, serialnumstring.length() - 17);
                                    String serialnumstring_2 = serialnumstring.substring(serialnumstring.length() - 17, serialnumstring.length());

                                    long newserialnum = Long.parseLong(serialnumstring_2) + thisVariable.serialstep;
                                    String newnumstring = String.valueOf(newserialnum);
                                    // Leading zeros are put back so the counter keeps its width,
                                    // e.g. "0099"+1 becomes "100", which is padded to "0100". When
                                    // the sum has more digits than the slice, addnum is not
                                    // positive and the wider number is kept.
                                    int addnum = serialnumstring_2.length() - newnumstring.length();
                                    if (addnum > 0) {
                                        for (int ai = 0; ai < addnum; ai++) {
                                            newnumstring = "0" + newnumstring;
                                        }
                                    }
                                    newVariabledata = prestring + serialnumstring_1 + newnumstring;
                                } else {
                                    long newserialnum = Long.parseLong(serialnumstring) + thisVariable.serialstep;
                                    String newnumstring = String.valueOf(newserialnum);
                                    int addnum = serialnumstring.length() - newnumstring.length();
                                    if (addnum > 0) {
                                        for (int ai = 0; ai < addnum; ai++) {
                                            newnumstring = "0" + newnumstring;
                                        }
                                    }
                                    newVariabledata = prestring + newnumstring;
                                }
                                thisVariable.data = newVariabledata;
                            }
                        } else if (thisVariable.serialtype == 1)//1.26进制字母递增
                        {
                            String thisVariabledata = thisVariable.data;
                            String newVariabledata = "";
                            Pattern pattern = Pattern.compile("[A-Za-z]+(?=[^A-Za-z]*$)");
                            Matcher matcher = pattern.matcher(thisVariabledata);
                            String prestring = matcher.replaceAll(""); //存在前缀
                            String serialnumstring = thisVariabledata.replace(prestring, "");
                            if (serialnumstring.length() > 0) {
                                // The last 6 letters form the counter slice. Their value stays
                                // below 26^7, and the int multiplier in FromNumberSystem26 stays
                                // in range.
                                if (serialnumstring.length() > 6) {
                                    String serialnumstring_1 = serialnumstring.substring(0, serialnumstring.length() - 6);
                                    String serialnumstring_2 = serialnumstring.substring(serialnumstring.length() - 6, serialnumstring.length());

                                    long newserialnum = FromNumberSystem26(serialnumstring_2) + thisVariable.serialstep;
                                    String newnumstring = ToNumberSystem26(newserialnum);
                                    int addnum = serialnumstring_2.length() - newnumstring.length();
                                    if (addnum > 0) {
                                        for (int ai = 0; ai < addnum; ai++) {
                                            newnumstring = "0" + newnumstring;
                                        }
                                    }
                                    newVariabledata = prestring + serialnumstring_1 + newnumstring;
                                } else {
                                    long newserialnum = FromNumberSystem26(serialnumstring) + thisVariable.serialstep;
                                    String newnumstring = ToNumberSystem26(newserialnum);
                                    int addnum = serialnumstring.length() - newnumstring.length();
                                    if (addnum > 0) {
                                        for (int ai = 0; ai < addnum; ai++) {
                                            newnumstring = "0" + newnumstring;
                                        }
                                    }
                                    newVariabledata = prestring + newnumstring;
                                }
                                thisVariable.data = newVariabledata;
                            }
                        } else if (thisVariable.serialtype == 2)//2.36进制数字+字母递增
                        {
                            String thisVariabledata = thisVariable.data;
                            String newVariabledata = "";
                            Pattern pattern = Pattern.compile("[A-Za-z0-9]+(?=[^A-Za-z0-9]*$)");//字母+数字
                            Matcher matcher = pattern.matcher(thisVariabledata);
                            String prestring = matcher.replaceAll(""); //存在前缀
                            String serialnumstring = thisVariabledata.replace(prestring, "");
                            if (serialnumstring.length() > 0) {
                                if (serialnumstring.length() > 6) {
                                    String serialnumstring_1 = serialnumstring.substring(0, serialnumstring.length() - 6);
                                    String serialnumstring_2 = serialnumstring.substring(serialnumstring.length() - 6, serialnumstring.length());
                                    long newserialnum = FromNumberSystem36(serialnumstring_2) + thisVariable.serialstep;
                                    String newnumstring = ToNumberSystem36(newserialnum);
                                    int addnum = serialnumstring_2.length() - newnumstring.length();
                                    if (addnum > 0) {
                                        for (int ai = 0; ai < addnum; ai++) {
                                            newnumstring = "0" + newnumstring;
                                        }
                                    }
                                    newVariabledata = prestring + serialnumstring_1 + newnumstring;
                                } else {
                                    long newserialnum = FromNumberSystem36(serialnumstring) + thisVariable.serialstep;
                                    String newnumstring = ToNumberSystem36(newserialnum);
                                    int addnum = serialnumstring.length() - newnumstring.length();
                                    if (addnum > 0) {
                                        for (int ai = 0; ai < addnum; ai++) {
                                            newnumstring = "0" + newnumstring;
                                        }
                                    }
                                    newVariabledata = prestring + newnumstring;
                                }
                                thisVariable.data = newVariabledata;
                            }
                        } else if (thisVariable.serialtype == 3)//3.16进制递增
                        {
                            String thisVariabledata = thisVariable.data;
                            String newVariabledata = "";
                            Pattern pattern = Pattern.compile("[A-Fa-f0-9]+(?=[^A-Fa-f0-9]*$)");//十六进制字母+数字
                            Matcher matcher = pattern.matcher(thisVariabledata);
                            String prestring = matcher.replaceAll(""); //存在前缀
                            String serialnumstring = thisVariabledata.replace(prestring, "");
                            if (serialnumstring.length() > 0) {
                                // Ten hex digits are at most 16^10 - 1, so the value plus the step
                                // fits in a long.
                                if (serialnumstring.length() > 10) {//16进制只操作后10位
                                    String serialnumstring_1 = serialnumstring.substring(0, serialnumstring.length() - 10);
                                    String serialnumstring_2 = serialnumstring.substring(serialnumstring.length() - 10, serialnumstring.length());
                                    long newserialnum = Long.parseLong(serialnumstring_2, 16) + thisVariable.serialstep;
                                    String newnumstring = Long.toString(newserialnum, 16);
                                    int addnum = serialnumstring_2.length() - newnumstring.length();
                                    if (addnum > 0) {
                                        for (int ai = 0; ai < addnum; ai++) {
                                            newnumstring = "0" + newnumstring;
                                        }
                                    }
                                    newVariabledata = prestring + serialnumstring_1 + newnumstring;
                                } else {
                                    long newserialnum = Long.parseLong(serialnumstring, 16) + thisVariable.serialstep;//标签内容中的十六进制字符串进行递增
                                    String newnumstring = Long.toString(newserialnum, 16);
                                    int addnum = serialnumstring.length() - newnumstring.length();
                                    if (addnum > 0) {
                                        for (int ai = 0; ai < addnum; ai++) {
                                            newnumstring = "0" + newnumstring;
                                        }
                                    }
                                    newVariabledata = prestring + newnumstring;
                                }

                                // Long.toString with radix 16 gives lower case. Upper casing the
                                // whole string also turns any prefix letters to upper case, e.g.
                                // "SN00ff" becomes "SN0100".
                                thisVariable.data = newVariabledata.toUpperCase();
                            }
                        } else if (thisVariable.serialtype == 4)//4.自定义字符编码递增
                        {
                            System.out.println("暂不支持自定义序列号");
                            // continue skips the Variables.set below, so a type-4 variable keeps
                            // its data unchanged.
                            continue;
                        }

                        thisLabelObject.Variables.set(vi, thisVariable);
                    }
                }
            }
        } catch (Exception ex) {
            System.out.println("UpdateSequenceNumber error:" + ex.getMessage());
        }
    }

    //将一个10进制数转换为26进制字符串(用于字母递增)
    private String ToNumberSystem26(long n) {
        long m = 0;
        String s = "";
        while (n > 0) {
            m = n % 26;
            // A remainder of 0 is read as Z, and Z's value is subtracted before dividing. This
            // keeps each letter in the range 1 to 26.
            if (m == 0) {
                m = 26;
            }
            s = (char) (m + 64) + s;
            n = (n - m) / 26;
        }
        return s;
    }

    //将一个大写或者小写字母的26进制字符串转为10进制int结果
    private long FromNumberSystem26(String s) {
        if (s == null || s.isEmpty()) {
            return 0;
        }
        long n = 0;
        char c;
        // j is an int. The letter modes cut their slice at 6 characters, so j reaches at most 26^6
        // = 308915776.
        for (int i = s.length() - 1, j = 1; i >= 0; i--, j *= 26) {
            c = s.charAt(i);
            if (c >= 97 && c <= 122) //这里是包含小写的。
            {
                c -= 32;
            }
            if (c < 65 || c > 90) {
                return 0;
            }
            n += (c - 64L) * j;
        }
        return n;
    }

    //将一个10进制数转换为36进制字符串(用于数字+字母递增)
    private String ToNumberSystem36(long n) {
        boolean gt0 = true;
        if(n == 0){
            return "0";
        }else if(n<0){
            n = -n;
            gt0 = false;
        }

        StringBuilder sb = new StringBuilder();
        String t = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        while (n>0) {
            sb.append(t.charAt((int)(n % 36)));
            n/=36;
        }
        t = sb.toString();
        n = t.length();
        sb = new StringBuilder();
        if (!gt0) {
            sb.append("-");
        }
        // The digits were collected lowest first, so they are copied back in reverse order.
        while ((n -= 1) >= 0) {
            sb.append(t.charAt((int)n));
        }
        return sb.toString();
    }

    //字符转为数字
    private int CharToInt(char c){
        if(c>='0' && c<='9') return c-48;
        if(c>='a' && c<='z') return c-87;
        if(c>='A' && c<='Z') return c-55;
        return 0;
    }
    //将一个大写或者小写字母+数字组成的36进制字符串转为10进制int结果
    private long FromNumberSystem36(String s) {
        char[] orichars = s.toCharArray();
        char[] chars = new char[orichars.length];
        for(int i=0;i<orichars.length;i++){
            chars[i] = orichars[orichars.length - i - 1];
        }
        long fb = 1;
        long value = 0;
        for (char aa:chars){
            value += (CharToInt(aa)*fb);
            fb*=36;
        }
        return value;
    }


    /**
     * Returns a new array even when one side is null. It returns null only when both are null.
     */
    private byte[] byteMerger(byte[] bt1, byte[] bt2){
        if(bt1 == null && bt2 == null)
        {
            return null;
        }
        byte[] bt3 = null;
        if(bt1 == null) {
            bt3 = new byte[bt2.length];
            System.arraycopy(bt2, 0, bt3, 0, bt2.length);
        }
        else if(bt2 == null) {
            bt3 = new byte[bt1.length];
            System.arraycopy(bt1, 0, bt3, 0, bt1.length);
        }
        else
        {
            bt3 = new byte[bt1.length + bt2.length];
            System.arraycopy(bt1, 0, bt3, 0, bt1.length);
            System.arraycopy(bt2, 0, bt3, bt1.length, bt2.length);
        }
        return bt3;
    }

    private String StringToHexString(String s)
    {
        try {
            byte[] b = s.getBytes(StandardCharsets.UTF_8);//转为 UTF-8 编码的字节数组
            char[] Digit = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
            String result = "";
            for (int i = 0; i < b.length; i++)
            {
                char[] tempArr = new char[2];
                // Bytes are signed, so the high nibble is masked after the shift. For example, the
                // UTF-8 bytes E4 B8 AD become "E4B8AD".
                tempArr[0] = Digit[(b[i] >>> 4) & 0x0F];
                tempArr[1] = Digit[b[i] & 0x0F];
                result += new String(tempArr);
            }
            return result;
        }
        catch (Exception e) {
            // On failure this returns the exception message instead of hex, and the return type
            // does not tell the two apart.
            return e.getMessage();
        }
    }

    private String ChineseToHexString(String s)
    {
        try
        {
            // An odd character count gets a trailing space so the count is even before encoding to
            // GB2312.
            if (s.length()%2!=0)  {
                s += " ";
            }
            byte[] bytes = s.getBytes("GB2312");
            String str = "";
            for (int i =0 ; i < bytes.length;i++)  {
            // %02X prints a negative byte as its unsigned two-digit value, so each byte gives
            // exactly two characters. The result is then lower-cased.
            str += String.format("%02X", bytes[i]);
            }
            return str.toLowerCase();
        }
        catch (Exception ex)
        {
            // As in StringToHexString, an encoding failure returns the message text in place of
            // hex.
            return ex.getMessage();
        }
    }


}
