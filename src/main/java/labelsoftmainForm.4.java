import com.AlraRio.PrinterStyle;
import com.AlraRio.ZMLabel;
import com.AlraRio.ZMLabelobject;
import com.AlraRio.AlraRio;
import java.awt.image.BufferedImage;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import javax.swing.JFrame;

/**
 * Form that appends read tag IDs to a text file and builds the byte command for printing one label
 * page; ReadIDnum counts only the lines saved with updatesn set.
 */
public class labelsoftmainForm extends JFrame {

    ///读写器标签ID号
    private int ReadIDnum = 0;
    /*==============================================================================================*/
    
    /**在txt文件后添加一行，这里用于保存读取到的标签ID
     * 输入参数：filepath是文本文件的全路径文件名，txtline是文本行字符串，updatesn是否更新标签数量
     * 返回值：boolean 操作是否成功了
     */
    private boolean SaveTxtFile(String filepath, String txtline, boolean updatesn){
        // A null or empty path fails without writing and without changing ReadIDnum.
        if(filepath == null || filepath.isEmpty()){
            return false;
        }
        // CRLF is added only when missing, so each call appends exactly one line and a line that
        // already ends in CRLF is not doubled.
        if(!txtline.endsWith("\r\n")){
            txtline = txtline + "\r\n";
        }
        byte[] linedata = txtline.getBytes(StandardCharsets.UTF_8);
        try {
            //filepath 是你txt的存放地址，true表示使用追加的方法添加文件
            FileOutputStream savetxtfile = new FileOutputStream(filepath, true);
            savetxtfile.write(linedata);       //写入数据
            //flush作用是将数据立即写入文件中
            savetxtfile.flush();
            savetxtfile.close();
            // The count goes up only after write, flush and close all succeed, and only when
            // updatesn is true; a failed write leaves it unchanged.
            if(updatesn == true){
                ReadIDnum = ReadIDnum + 1;
            }
            return true;
        }catch (Exception err){
            // Any error is printed and reported as false; the caller gets no exception.
            System.out.println(err.getMessage());
            return false;
        }
    }//定义private boolean SaveTxtFile(String filepath, String txtline, boolean updatesn)结束
    
    /**
     * 创建标签页打印命令
     * 输入参数：zmprinter是要使用的打印机对象，zmlabel是标签参数对象，labelobjectlist是要在标纸上绘图的图片对象(它包含了要对标签进行绘制的内容)
     * 返回值：byte[]数据，返回要标签页打印的命令
     */
    private byte[] CreateLabelCommand(AlraRio alrario, ZMLabel zmlabel, List<ZMLabelobject> labelobjectlist){
        if(labelobjectlist == null){return null;}    
        if(labelobjectlist.size() < 0){return null;}
        //调用创建标签纸图片的函数，要在这张图片上进行绘图操作
        Map mapforlabelpage = CreateLabelImage(alrario, zmlabel, labelobjectlist);
        // CreateLabelImage returns the page bitmap under "labelimage" and the RFID command text
        // under "rfidcommand".
        BufferedImage labelpageimage = (BufferedImage) mapforlabelpage.get("labelimage");
        String Rfidcommandstring = (String)mapforlabelpage.get("rfidcommand");
        //标签是否有缝隙
        boolean labelhavegap = alrario.labelhavegap;
        // The label size sent in q and Q is taken from the drawn image, so the page and the bitmap
        // always have the same dots.
        int PageWidthDots = labelpageimage.getWidth();
        int PageHeightDots = labelpageimage.getHeight();
        // Header lines end in CRLF. A printSpeed outside 1 to 8 emits no S line, and Q gets 16 as
        // its second value for gap labels and 0 for continuous stock.
        String commandstring = "\r\n";
        commandstring = commandstring + "I8,1,001" + "\r\n";
        //设置打印速度
        if(alrario.printSpeed == 1){commandstring = commandstring +"S10" + "\r\n";}
        else if(alrario.printSpeed == 2){commandstring = commandstring +"S20" + "\r\n";}
        else if(alrario.printSpeed == 3){commandstring = commandstring +"S30" + "\r\n";}
        else if(alrario.printSpeed == 4){commandstring = commandstring +"S40" + "\r\n";}
        else if(alrario.printSpeed == 5){commandstring = commandstring +"S50" + "\r\n";}
        else if(alrario.printSpeed == 6){commandstring = commandstring +"S60" + "\r\n";}
        else if(alrario.printSpeed == 7){commandstring = commandstring +"S70" + "\r\n";}
        else if(alrario.printSpeed == 8){commandstring = commandstring +"S80" + "\r\n";}
        //设置打印浓度
        commandstring = commandstring + "H" + alrario.printDarkness + "\r\n";        
        //设置标签页的宽度(点数)
        commandstring = commandstring + "q" + PageWidthDots + "\r\n";
        //设置标签页的高度(点数)
        if (labelhavegap) {
            //标签有间隙
            commandstring = commandstring + "Q" + PageHeightDots + "," + 16 + "\r\n";
        }
        else {
            //标签无间隙
            commandstring = commandstring + "Q" + PageHeightDots + "," + 0 + "\r\n";            
        }
        //清空打印缓存
        commandstring = commandstring + "N" + "\r\n";
        //打印方向设置
        if(alrario.reverse){
            //180旋转
            commandstring = commandstring + "ZT" + "\r\n";
        }else{
            commandstring = commandstring + "ZB" + "\r\n";
        }
        
        //定义一个字符串转换到byte序列的变量，这个对象是字符串转换到byte的主要函数调用对象
        byte[] mainbytes = null;
        try{
            // If the conversion throws, mainbytes stays null and is still passed to byteMerger.
            mainbytes = commandstring.getBytes(StandardCharsets.UTF_8);           
        }catch(Exception e){
            System.out.println("字符串转byte[]异常01:" + e.getMessage());
            e.printStackTrace();            
        }

        //先把一张固定的base64位图用GW命令放在标签页右下角坐标处
        String testimagebase64 = "Qk1eCgAAAAAAAD4AAAAoAAAA8AAAAFEAAAABAAEAAAAAACAKAAAAAAAAAAAAAAAAAAAAAAAAAAAAAP///wD///////////////////////////////////////8AAP///////////////////////////////////////wAA////////////////////////////////////////AAD///////////////////////////////////////8AAP///////////////////////////////////////wAA////////////////////////////////////////AAD///////////////////////////////////////8AAP///////////////////////////////////////wAA////////////////////////////////////////AAD///////////////////////////////////////8AAP///////////////////////////////////////wAA////////////////////////////////////////AAD////////////////////////AD//////////8H/8AAP/wH/////gP/4B//+Af/gH//AAB//4B//+A//gP/wAA//Af////+A//gH//4B/+Af/wAAB//gH//4D/8Af/AAD/8B/////4D/+Af//gH/4B/8AAAD/+Af//gP/gA/8AAP/wH/////gP/4B//+Af/gH/gAAAH/4B//+A/+AD/wAA//Af////+A//gH//4B/+Af4AAAAP/gH//4D/4AP/AAD/8B/////4D/+Af//gH/4B/gAf4Af+Af//gP/gA/8AAP/wH/////gP/4B//+Af/gH/AP/wB/4B//+A/+AD/wAA//Af////+A//gH//4B/+Af+B//gH/gH//4D/8Af/AAD/8B/////4D/+Af//gH/4B/8f//AP+Af//gP/wB/8AAP/wH/////gP/4B//+Af/gH/z//+A/4B//+A//wf/wAA//Af////+A//gH//4B/+Af////4D/gH//4D/////AAD/8B/////4D/+Af//gH/4B/////gP+Af//gP////8AAP/wH/////gP/4B//+Af/gH////8A/4B//+A/////wAA//Af////+A//gH//4B/+Af////gD/gH//4D/////AAD/8B/////4D/+Af//gH/4B////8AP+Af//gP////8AAP/wH/////gP/4B//+Af/gH////gB/4B//+A/////wAA//Af////+A//gH//4B/+Af///4AH/gH//4D/////AAD/8B/////4D/+Af//gH/4B///+AA/+Af//gP////8AAP/wH/////gP/4B//+Af/gH///gAH/4B//+A/////wAA//Af////+A//gH//4B/+Af//wAA//gH//4D/////AAD/8B/////4D/+Af//gH/4B//+AAH/+Af//gP////8AAP/wH/////gP/4B//+Af/gH//gAA//4B//+A/////wAA//Af////+A//gH//4B/+Af/4AAP//gH//4D/////AAD/8B/////4D/+Af//gH/4B//AAH//+Af//gP////8AAP/wH/////gP/4B//+Af/gH/4AB///4B//+A/////wAA//AAAAB/+A//gH//4B/+Af/gA////gH//4D/////AAD/8AAAAH/4D/+Af//gH/4B/8AP///+Af//gP////8AAP/wAAAAf/gP/4B//+Af/gH/wD////4B//+A/////wAA//AAAAB/+A//gH//4B/+Af/Af////gH//wD/////AAD/8AAAAH/4D/+Af//gP/4B/4B////+Af//AP////8AAP/wAAAAf/gP/4A//8A//gH/gH////4A//8A/////wAA//Af////+A//gB//wD/+Af+Af////gB//gD/////AAD/8B/////4D/+AB/+AP/4B/8B////+AD/+AP////8AAP/wH/////gP/4AD/4A//gH/wH//P/4AH/wB/////wAA//Af////+A//gAH/AD/+Af/AP/wf/gAH+AH/////AAD/8B/////4D/+AADwAf/4B/8AP8B/+AADgAf////8AAP/wH/////gP/4CAAAD//gH/4AAAD/4CAAAD/////wAA//Af////+A//gMAAAP/+Af/wAAAH/gMAAAP/////AAD/8B/////4D/+A4AAB//4B//gAAA/+A4AAB/////8AAP/wH/////gP/4D4AAP//gH//AAAP/4BwAAP/////wAA//Af////+A//gP4AB//+Af/+AAD//gHwAD//////AAD/8B///////////4Af///////AB//+Af4A//////8AAP/wH/////////////////////////4B/////////wAA//Af/////////////////////////gH/////////AAD/8B/////////////////////////+Af////////8AAP/wH/////////////////////////4B/////////wAA//Af/////////////////////////gH/////////AAD/8B/////////////////////////+Af////////8AAP/wH/////////////////////////4B/////////wAA//AAAAAP/B//////////B////////gH/////////AAD/8AAAAA/4D/////////4B///////+Af////////8AAP/wAAAAD/AH/////////AD///////4B/////////wAA//AAAAAP4AP////////8AP///////gH/////////AAD/8AAAAA/gA/////////wA///////+Af////////8AAP/wAAAAD+AD/////////AD///////4B/////////wAA////////8Af////////8AP///////gH/////////AAD////////wB/////////4A///////+Af////////8AAP////////gP/////////gH///////4B/////////wAA/////////////////////////////gH/////////AAD////////////////////////////+Af////////8AAP///////////////////////////////////////wAA////////////////////////////////////////AAD///////////////////////////////////////8AAP///////////////////////////////////////wAA////////////////////////////////////////AAD///////////////////////////////////////8AAP///////////////////////////////////////wAA////////////////////////////////////////AAA=";
        BufferedImage base64image = base64ToBufferedImage(testimagebase64);
        Map map0 = GetGWDataFromBitmap(base64image);
        int imagebytes0 = (int) map0.get("imagebytes");
        int imageheight0 = (int) map0.get("imageheight");
        byte[] imagedata0 = (byte[]) map0.get("imagedata"); 
        // The fixed bitmap is placed with its origin at x = page width and y = page height in
        // dots, the page's bottom right corner.
        commandstring = "GW" + PageWidthDots + "," + PageHeightDots + "," + imagebytes0 + "," + imageheight0;
        //转换成byte[]数据准备拼包
        byte[] imagecmdbytes = commandstring.getBytes(StandardCharsets.UTF_8);
        //拼包
        mainbytes = byteMerger(mainbytes, imagecmdbytes);
        // The bitmap is appended as raw bytes straight after the GW text, so it never goes through
        // a string encoding; the CRLF after it ends the command.
        mainbytes = byteMerger(mainbytes, imagedata0);
        commandstring = "\r\n";
        imagecmdbytes = commandstring.getBytes(StandardCharsets.UTF_8);
        mainbytes = byteMerger(mainbytes, imagecmdbytes);
        
        //制作标签页图片的位图数据，并用GW命令添加到命令数据中
        Map map = GetGWDataFromBitmap(labelpageimage);
        int imagebytes = (int) map.get("imagebytes");
        int imageheight = (int) map.get("imageheight");
        byte[] imagedata = (byte[]) map.get("imagedata");  
        //因为我们的标签已经画好了图画要贴在上面，这里直接取的图片的y坐标为0
        try{
            // The page image covers the whole label, so it is placed at 0,0; on a 400 by 240 dot
            // image the header reads GW0,0,imagebytes,imageheight.
            commandstring = "GW" + 0 + "," + 0 + "," + imagebytes + "," + imageheight;
            //转换成byte[]数据准备拼包
            byte[] barcodecmdbytes = commandstring.getBytes(StandardCharsets.UTF_8);
            //拼包
            mainbytes = byteMerger(mainbytes, barcodecmdbytes);
            mainbytes = byteMerger(mainbytes, imagedata);
            commandstring = "\r\n";
            barcodecmdbytes = commandstring.getBytes(StandardCharsets.UTF_8);
            mainbytes = byteMerger(mainbytes, barcodecmdbytes);         
        }catch(Exception e){  
        }

        //拼包
        if(Rfidcommandstring == null){}
        else {
            // A null or empty rfidcommand adds nothing; otherwise it goes after both images and
            // before the print command.
            if(Rfidcommandstring.isEmpty()){}
            else{
                byte[] rfidcmdbytes = Rfidcommandstring.getBytes(StandardCharsets.UTF_8);
                mainbytes = byteMerger(mainbytes , rfidcmdbytes);
            }
        }
        byte[] endbytes = null;
        try{
            // W1,1 stays the print command when printerinterface is neither RFID_NET nor RFID_USB;
            // the two other branches repeat the page copynum times.
            String printcommandstring = "W1,1" + "\r\n";
            //检测打印机的安装方法和端口
            String osname = System.getProperty("os.name").toLowerCase();
            // On Windows with RFID_USB the print command is the empty string, so zero bytes are
            // appended and the page carries no print command.
            if((osname.contains("windows")) && (alrario.printerinterface == PrinterStyle.RFID_USB)){
                //Windows系统下USB方式连接打印机时，不输出打印命令
                printcommandstring = "";
            }else if(alrario.printerinterface == PrinterStyle.RFID_NET){
                //网络方式打印
                printcommandstring = "PN1," + String.valueOf(alrario.copynum) + "\r\n";
            }else if(alrario.printerinterface == PrinterStyle.RFID_USB){
                //直接USB传输方式打印
                printcommandstring = "PR1," + String.valueOf(alrario.copynum) + "\r\n";
            }
            endbytes = printcommandstring.getBytes("utf-8");
        }catch(Exception e){
            System.out.println("CreateLabelCommand 字符串转byte[]异常02:" + e.getMessage());
            e.printStackTrace();
        }
        // The print command is merged last, so it follows the whole page content, both bitmaps and
        // any RFID command.
        return byteMerger(mainbytes, endbytes);  
    }//定义private byte[] CreateLabelCommand(AlraRio alrario, ZMLabel zmlabel, List<ZMLabelobject> labelobjectlist)结束
    
}
