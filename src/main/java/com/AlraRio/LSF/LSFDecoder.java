/*
 * Turns a label source into printer settings, label geometry, database settings and a list of
 * drawable label objects. The source can be an http(s) URL, a Base64 string (optionally with a
 * data-URL prefix) or a local file path. getZMLabelObjectList first loads the bytes. If ImageIO
 * can read them, they are treated as a plain image. Otherwise they are read as a NUL-terminated,
 * pipe-separated header followed by two zlib-compressed XML blocks: decompress and parseXml turn
 * the first block into settings and the length of the second, whose children become ZMLabelobject
 * instances chosen by name prefix.
 */
package com.AlraRio.LSF;

import com.AlraRio.BarcodeStyle;
import com.AlraRio.ObjectVariable;
import com.AlraRio.PrinterStyle;
import com.AlraRio.ZMLabel;
import com.AlraRio.ZMLabelobject;
import com.AlraRio.AlraRio;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.zip.Inflater;

import javax.imageio.ImageIO;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

/**
 * Holds no fields, so one instance can decode any number of sources in turn; every call builds its
 * own result objects and a fresh Inflater and SAXReader.
 */
public class LSFDecoder {
	/**
	 * Returns a map with keys "zmlabelobjectlist", "alrario", "zmlabel" and "databaseINFO".
	 * Every exception is caught at the end, so callers get the defaults below plus whatever was
	 * parsed before the failure. Only the old-header case returns null, so callers must check for
	 * it.
	 */
	public Map getZMLabelObjectList(String filename) {
		// Raw HashMap, so callers must cast each value themselves: a List of ZMLabelobject, the
		// printer settings object, a ZMLabel and a Database_INFO.
		Map map=new HashMap();
		// These printer defaults are what the caller receives for a plain image source or a source
		// that yields no bytes. Each one is overwritten only when its XML element holds non-empty
		// text.
		AlraRio thiszmprinter=new AlraRio();
		thiszmprinter.printerinterface=PrinterStyle.USB;
		thiszmprinter.printername="Default";
		thiszmprinter.printerdpi=203;
		thiszmprinter.printSpeed=4;
		thiszmprinter.printDarkness=10;
		// Label size defaults (width 80, height 50, row gap 2) likewise remain unless the
		// parameter block supplies values. Other label fields keep whatever ZMLabel itself starts
		// them at.
		ZMLabel thiszmlabel=new ZMLabel();
		thiszmlabel.labelwidth=80;
		thiszmlabel.labelheight=50;
		thiszmlabel.labelrowgap=2;
		List<ZMLabelobject> thiszmlabelobjectlist=new ArrayList<ZMLabelobject>();
		// Database settings start from the class's own defaults and are changed only by the
		// parameter block elements read further down.
		Database_INFO mydatabaseINFO=new Database_INFO();
		try{
			// Stays null when the HTTP request returns anything but 200 or fails with an
			// IOException. A null buffer skips all parsing, and the method returns the defaults.
			byte[] filebuf=null;
			////兼容在线http：
			if(filename.toLowerCase().startsWith("http"))
			{
				try {
					 URL url = new URL(filename);
					 HttpURLConnection urlCon = (HttpURLConnection) url.openConnection();
					 // Connect and read each time out after 10000 ms (10 s). A timeout raises an
					 // IOException that the catch below prints, leaving filebuf null.
					 urlCon.setConnectTimeout(10000);
					 urlCon.setReadTimeout(10000);
					 // Any status other than 200 leaves filebuf null without reading the body.
					 int code = urlCon.getResponseCode();
					 if (code == HttpURLConnection.HTTP_OK) {
					 InputStream inputStream = urlCon.getInputStream();
					 // Copies the body in 512-byte chunks until read returns -1, so the whole file
					 // is held in memory before parsing starts.
					 byte[] buffer = new byte[512];
					 int len = 0;
					 ByteArrayOutputStream bos = new ByteArrayOutputStream();
					 while ((len = inputStream.read(buffer)) != -1) {
					 bos.write(buffer, 0, len);
					 }
					 bos.close();
					 inputStream.close();
					 filebuf=bos.toByteArray();
					 }
				}catch(IOException e){
					// Network failures are only printed; control then reaches the null check below
					// with nothing to parse.
					e.printStackTrace();
				}
			}else{
				//兼容base64字符串
				if(filename.indexOf(",")!=-1){
					filename=filename.substring(filename.lastIndexOf(",")+1);
				}
				//支持base64字符串输入
				try{
					// Base64 decoding is tried first. When it throws, the exception is ignored and
					// filebuf stays null, which sends control to the file read. A string that is
					// valid Base64 is used as data and never opened as a file.
					filebuf =Base64.getDecoder().decode(filename);
				}catch(Exception e){
					
				}
				//只读打开文件:
				if(filebuf==null) {
					// The file is read whole into a buffer sized from its length. A missing file
					// raises an IOException that the outer catch reports, and the defaults are
					// returned.
					RandomAccessFile  randomFile = new RandomAccessFile(filename,"r");  
					int fileLength = (int) randomFile.length();
					filebuf= new byte[fileLength];
					randomFile.seek(0);    
					randomFile.read(filebuf, 0, fileLength);
					randomFile.close();
				}
			}
			if(filebuf!=null) {
				//判断文件是否是PNG/JPG图片								
				BufferedImage bufImg = ImageIO.read(new ByteArrayInputStream(filebuf));
				if(bufImg!=null) {
					//PNG/JPG直接转成图片;
					ZMLabelobject thiszmlabelobject=new ZMLabelobject();
					thiszmlabelobject.objectName="image-1";
					thiszmlabelobject.Xposition=0;
					thiszmlabelobject.Yposition=0;
					thiszmlabelobject.imagedata=filebuf;
					thiszmlabelobjectlist.add(thiszmlabelobject);
				}else{
					int labelparameterbyteLength=0;//label参数格式化为xml文本字节的数组长度
					// Read cursor into filebuf. It moves past the header and its NUL, then past
					// the parameter block, and ends where the object-list block starts.
					int filebufindex=0;
					//找出第一个"\0"字符索引值位置
					int fileheadsize=0;
					// The header is every byte before the first zero byte; for a 20-byte header,
					// fileheadsize ends at 20.
					while(filebuf[fileheadsize]!=0) {
						fileheadsize++;
					}
					//文件头以"|"分隔，第4项为label参数字节长度（十六进制字符串）
					byte[] fileheadbuf=new byte[fileheadsize];
					System.arraycopy(filebuf,filebufindex,fileheadbuf, 0,fileheadbuf.length);
					// Skips the header and its terminating NUL, so with a 20-byte header the
					// parameter block starts at index 21.
					filebufindex=filebufindex+fileheadbuf.length+1;//(1)表示多了一个"\0"
					String fileheadstr=new String(fileheadbuf,"utf-8");
					// A header without any pipe marks the older format, which this decoder does
					// not read.
					if(fileheadstr.indexOf("|")==-1){
						System.out.println("文件版本过低。  .lsf version is too old,please use LabelSoft V4.69 and above.");
						return null;
					}
					// split takes a regular expression, so the pipe must be escaped. Fields count
					// from 0, so index 3 is the fourth field.
					String[] fileheadstrarray=fileheadstr.split("\\|");
					// The fourth field is the compressed parameter-block size in hexadecimal: a
					// field of "1F4" gives 500 bytes. A non-hex field throws
					// NumberFormatException, which the outer catch reports.
					labelparameterbyteLength=Integer.parseInt(fileheadstrarray[3],16);
					// Bounds the length by the bytes left after the header so the copy below stays
					// inside filebuf. For example, a 1000-byte file with the block starting at 21
					// accepts at most 979.
					if(labelparameterbyteLength<0||labelparameterbyteLength>filebuf.length-filebufindex) {
						throw new IOException("invalid label parameter length: "+labelparameterbyteLength);
					}
					//获取label参数字节流:
					byte[] labelparameterbyte=new byte[labelparameterbyteLength];
					System.arraycopy(filebuf,filebufindex,labelparameterbyte, 0,labelparameterbyte.length);
					// The cursor now points at the first byte of the object-list block, which
					// follows the parameter block with no separator.
					filebufindex=filebufindex+labelparameterbyte.length;
					//解压labelparameterbyte[]
					labelparameterbyte =decompress(labelparameterbyte);
					// Compressed size of the object-list block, read in decimal from the
					// LabelObjectListLength element. It stays 0 when that element is empty or the
					// root is not LabelParameter.
					int LabelObjectListLength=0;
					Document doc=null;
					try {
						doc = parseXml(new String(labelparameterbyte,"utf-8"));
					} catch (DocumentException e) {
						e.printStackTrace();
					}
					Element rootelement = doc.getRootElement();
					// Settings are read only when the root element is named LabelParameter. Any
					// other root leaves every default in place and the object-list length at 0.
					if(rootelement.getName().equals("LabelParameter"))
					{
						Element element;
						String value;
						// Each element from here through databasetype is dereferenced without a
						// null check, so the block must contain all of them. A missing one raises
						// an exception that ends parsing through the outer catch. An element with
						// empty text keeps the current default.
						element=rootelement.element("LabelObjectListLength");
						// getData returns the element's text, cast to String for parsing.
						value=(String) element.getData();
						if(value!=null&&!value.isEmpty()) LabelObjectListLength=Integer.parseInt(value);
						element=rootelement.element("printerName");						
						value=(String) element.getData();
						if(value!=null&&!value.isEmpty()) thiszmprinter.printername=value;
						element=rootelement.element("printerDPI");
						value=(String) element.getData();
						if(value!=null&&!value.isEmpty()) thiszmprinter.printerdpi=Integer.parseInt(value);
						element=rootelement.element("printSpeed");
						value=(String) element.getData();
						if(value!=null&&!value.isEmpty()) thiszmprinter.printSpeed=Integer.parseInt(value);
						element=rootelement.element("printDarkness");
						value=(String) element.getData();
						if(value!=null&&!value.isEmpty()) thiszmprinter.printDarkness=Integer.parseInt(value);
						element=rootelement.element("labelhavegap");
						value=(String) element.getData();
						// Boolean.parseBoolean yields true only for "true" in any letter case and
						// false for any other text, so these boolean fields never throw.
						if(value!=null&&!value.isEmpty()) thiszmprinter.labelhavegap=Boolean.parseBoolean(value);
						element=rootelement.element("pageDirection");
						value=(String) element.getData();
						if(value!=null&&!value.isEmpty()) thiszmprinter.pageDirection=Integer.parseInt(value);
						element=rootelement.element("printnum");
						value=(String) element.getData();
						if(value!=null&&!value.isEmpty()) thiszmprinter.printnum=Integer.parseInt(value);
						element=rootelement.element("copynum");
						value=(String) element.getData();
						if(value!=null&&!value.isEmpty()) thiszmprinter.copynum=Integer.parseInt(value);
						element=rootelement.element("reverse");						
						value=(String) element.getData();
						if(value!=null&&!value.isEmpty()) thiszmprinter.reverse=Boolean.parseBoolean(value);
						element=rootelement.element("labelwidth");
						value=(String) element.getData();
						// Label dimensions, gaps and offsets are parsed as floats, so fractional
						// values are kept; column count, row count and shape are integers.
						if(value!=null&&!value.isEmpty()) thiszmlabel.labelwidth=Float.parseFloat(value);
						element=rootelement.element("labelheight");
						value=(String) element.getData();
						if(value!=null&&!value.isEmpty()) thiszmlabel.labelheight=Float.parseFloat(value);
						element=rootelement.element("labelcolumngap");
						value=(String) element.getData();
						if(value!=null&&!value.isEmpty()) thiszmlabel.labelcolumngap=Float.parseFloat(value);
						element=rootelement.element("labelrowgap");
						value=(String) element.getData();
						if(value!=null&&!value.isEmpty()) thiszmlabel.labelrowgap=Float.parseFloat(value);
						element=rootelement.element("labelcolumnnum");
						value=(String) element.getData();
						if(value!=null&&!value.isEmpty()) thiszmlabel.labelcolumnnum=Integer.parseInt(value);
						element=rootelement.element("labelrownum");
						value=(String) element.getData();
						if(value!=null&&!value.isEmpty()) thiszmlabel.labelrownum=Integer.parseInt(value);
						element=rootelement.element("leftoffset");
						value=(String) element.getData();
						if(value!=null&&!value.isEmpty()) thiszmlabel.leftoffset=Float.parseFloat(value);
						element=rootelement.element("topoffset");
						value=(String) element.getData();
						if(value!=null&&!value.isEmpty()) thiszmlabel.topoffset=Float.parseFloat(value);
						element=rootelement.element("pageleftedges");
						value=(String) element.getData();
						if(value!=null&&!value.isEmpty()) thiszmlabel.pageleftedges=Float.parseFloat(value);
						element=rootelement.element("pagerightedges");
						value=(String) element.getData();
						if(value!=null&&!value.isEmpty()) thiszmlabel.pagerightedges=Float.parseFloat(value);
						element=rootelement.element("labelshape");
						value=(String) element.getData();
						if(value!=null&&!value.isEmpty()) thiszmlabel.labelshape=Integer.parseInt(value);
						element=rootelement.element("databasetype");
						value=(String) element.getData();
						if(value!=null&&!value.isEmpty()) mydatabaseINFO.databasetype=Integer.parseInt(value);
						// From databasefilename on, elements are optional and checked for null, so
						// blocks without them still parse and keep the Database_INFO defaults.
						element=rootelement.element("databasefilename");
						if(element!=null) {
							value=(String) element.getData();
							if(value!=null&&!value.isEmpty()) mydatabaseINFO.databasefilename=value;
						}
						element=rootelement.element("sheetselectedindex");
						if(element!=null) {
							value=(String) element.getData();
							if(value!=null&&!value.isEmpty()) mydatabaseINFO.sheetselectedindex=Integer.parseInt(value);
						}
						element=rootelement.element("isFirstRowColumn");
						if(element!=null) {
							value=(String) element.getData();
							if(value!=null&&!value.isEmpty()) mydatabaseINFO.isFirstRowColumn=Boolean.parseBoolean(value);
						}
						element=rootelement.element("currentDatabaseRecordIndex");
						if(element!=null) {
							value=(String) element.getData();
							if(value!=null&&!value.isEmpty()) mydatabaseINFO.currentDatabaseRecordIndex=Integer.parseInt(value);
						}
					}
					//获取LabelObjectList字节数组:
					if(LabelObjectListLength<0||LabelObjectListLength>filebuf.length-filebufindex) {
						throw new IOException("invalid label object list length: "+LabelObjectListLength);
					}
					// Copies exactly the declared length from the cursor; any bytes after the
					// object list are not read.
					byte[] labelobjectlistbyte=new byte[LabelObjectListLength];
					System.arraycopy(filebuf,filebufindex,labelobjectlistbyte, 0,labelobjectlistbyte.length);
					//解压labelobjectlistbyte[]
					labelobjectlistbyte=decompress(labelobjectlistbyte);
					//LabelObjectList字符串
					String labelobjectsxml=new String(labelobjectlistbyte,"utf-8");
					doc=null;
					// Unlike the parameter block, a parse failure here is caught on the spot, so
					// doc stays null and only the already-read settings are returned with an empty
					// object list. A length of 0 takes this path: inflating zero bytes gives an
					// empty array, and parsing an empty string fails.
					try {
						doc = parseXml(labelobjectsxml);
					} catch (Exception e) {
						System.out.println("DocumentHelper.parseText error:"+e.getMessage());
					}
					if(doc!=null){
						rootelement = doc.getRootElement();
						// Each direct child of the root is one label object. Their order is kept
						// in the returned list, and skipped objects leave no entry.
						List LabelObjectList = rootelement.elements();
						for(Iterator it=LabelObjectList.iterator();it.hasNext();)
						{
							 Object object=it.next();
							 ZMLabelobject thiszmlabelobject=new ZMLabelobject();
							 // Variables are read only when a datachild_IDs element exists, and
							 // then a Variables element must exist too. Without datachild_IDs, the
							 // object keeps its own defaults for both fields.
							 String datachild_IDs="";
							 Element datachild_IDsElement = ((Element) object).element("datachild_IDs");
							 if(datachild_IDsElement!=null) {
								 datachild_IDs=(String) datachild_IDsElement.getData();
								 List<ObjectVariable> objectVariableList=new ArrayList<ObjectVariable>();
								 Element Variables = ((Element) object).element("Variables");
								 List Variableobjectlist = Variables.elements();
								 for(Iterator var=Variableobjectlist.iterator();var.hasNext();)
								 {
									 Object Variableobject=var.next();
									 ObjectVariable objectVariable=new ObjectVariable();
									 // Every variable field is required, and numeric ones are
									 // parsed as decimal integers. One missing or non-numeric
									 // field stops the whole decode at the outer catch, keeping
									 // only objects already added.
									 objectVariable.type=Integer.parseInt((String) ((Element) Variableobject).element("type").getData());
									 objectVariable.id=Integer.parseInt((String) ((Element) Variableobject).element("id").getData());
									 objectVariable.status=Integer.parseInt((String) ((Element) Variableobject).element("status").getData());
									 objectVariable.sharename=(String) ((Element) Variableobject).element("sharename").getData();
									 objectVariable.sharetimes=Integer.parseInt((String) ((Element) Variableobject).element("sharetimes").getData());
									 String vdata=(String) ((Element) Variableobject).element("data").getData();
									 // Line breaks are stored in the XML as the literal marker
									 // <CR><LF> and turned back into carriage return plus line
									 // feed here, so "A<CR><LF>B" becomes two lines.
									 vdata=vdata.replace("<CR><LF>", "\r\n");
									 objectVariable.data=vdata;
									 objectVariable.serialtype=Integer.parseInt((String) ((Element) Variableobject).element("serialtype").getData());
									 objectVariable.serialstep=Integer.parseInt((String) ((Element) Variableobject).element("serialstep").getData());
									 objectVariable.reserverd=Integer.parseInt((String) ((Element) Variableobject).element("reserverd").getData());
									 objectVariable.fixedlength=Integer.parseInt((String) ((Element) Variableobject).element("fixedlength").getData());
									 objectVariable.type=Integer.parseInt((String) ((Element) Variableobject).element("type").getData());
									 objectVariable.serialchars=(String) ((Element) Variableobject).element("serialchars").getData();
									 objectVariable.databasefield=Integer.parseInt((String) ((Element) Variableobject).element("databasefield").getData());
									 objectVariable.keyboardprompt=(String) ((Element) Variableobject).element("keyboardprompt").getData();
									 objectVariable.datetimetype=Integer.parseInt((String) ((Element) Variableobject).element("datetimetype").getData());
									 objectVariable.datetimeoffset=Integer.parseInt((String) ((Element) Variableobject).element("datetimeoffset").getData());		
									 objectVariableList.add(objectVariable);
								 }
								 thiszmlabelobject.Variables=objectVariableList;
								 thiszmlabelobject.datachild_IDs=datachild_IDs;
							 }
							 // ObjectName and id are required for every object, including ones
							 // later skipped as unknown types.
							 thiszmlabelobject.objectName=(String) ((Element) object).element("ObjectName").getData();
							 thiszmlabelobject.id=Integer.parseInt((String) ((Element) object).element("id").getData());
							 //ObjectName以text开头，表示为文本;
							 if(thiszmlabelobject.objectName.startsWith("text"))
							 {
								 thiszmlabelobject.objectName="truetype";
								 thiszmlabelobject.textfont=(String) ((Element) object).element("textfont").getData();
								 thiszmlabelobject.fontstyle=Integer.parseInt((String) ((Element) object).element("fontstyle").getData());
								 thiszmlabelobject.fontsize=Float.parseFloat((String) ((Element) object).element("fontsize").getData());
								 thiszmlabelobject.blackbackground=Boolean.parseBoolean((String) ((Element) object).element("blackbackground").getData());
								 thiszmlabelobject.texttype=Integer.parseInt((String) ((Element) object).element("texttype").getData());
								 thiszmlabelobject.texttextalign=Integer.parseInt((String) ((Element) object).element("texttextalign").getData());
								 // texttextvalign and the ring-text elements below are optional
								 // and keep their defaults when absent; the other text fields are
								 // required.
								 Element thisElement = ((Element) object).element("texttextvalign");
								 if(thisElement!=null) thiszmlabelobject.texttextvalign=Integer.parseInt((String) thisElement.getData());
								 thiszmlabelobject.textwidth=Float.parseFloat((String) ((Element) object).element("textwidth").getData());
								 thiszmlabelobject.textwidthbeyound=Integer.parseInt((String) ((Element) object).element("textwidthbeyound").getData());
								 thiszmlabelobject.linegapindex=Integer.parseInt((String) ((Element) object).element("linegapindex").getData());
								 thiszmlabelobject.chargap=Float.parseFloat((String) ((Element) object).element("chargap").getData());
								 thiszmlabelobject.charHZoom=Float.parseFloat((String) ((Element) object).element("charHZoom").getData());
								 thiszmlabelobject.linegap=Float.parseFloat((String) ((Element) object).element("linegap").getData());
								 Element ringtextElement = ((Element) object).element("circularradius");
								 if(ringtextElement!=null) thiszmlabelobject.circularradius=Float.parseFloat((String) ringtextElement.getData());
								 ringtextElement = ((Element) object).element("textradian");
								 if(ringtextElement!=null) thiszmlabelobject.textradian=Integer.parseInt((String) ringtextElement.getData());
								 ringtextElement = ((Element) object).element("textstartangle");
								 if(ringtextElement!=null) thiszmlabelobject.textstartangle=Integer.parseInt((String) ringtextElement.getData());
								 ringtextElement = ((Element) object).element("rewindingdirection");
								 if(ringtextElement!=null) thiszmlabelobject.rewindingdirection=Integer.parseInt((String) ringtextElement.getData());
								 ringtextElement = ((Element) object).element("literaldirection");
								 if(ringtextElement!=null) thiszmlabelobject.literaldirection=Integer.parseInt((String) ringtextElement.getData());
								 thiszmlabelobject.textusetemplate=Boolean.parseBoolean((String) ((Element) object).element("textusetemplate").getData());
								 // texttemplate is read inside its own try, so a missing element
								 // leaves the field unchanged instead of ending the decode.
								 try {
									 thiszmlabelobject.texttemplate=(String) ((Element) object).element("texttemplate").getData();
								 }catch(Exception e) {
									 
								 }
								 
							 }else if(thiszmlabelobject.objectName.startsWith("barcode"))
							 {
								 thiszmlabelobject.objectName="barcode";
								 // Kind, scale and height are read as strings first so the kind
								 // can be matched before any numeric parsing. All three elements
								 // are required.
								 String barcodekind=(String) ((Element) object).element("barcodekind").getData();
								 String barcodescale=(String) ((Element) object).element("barcodescale").getData();
								 String barcodeheight=(String) ((Element) object).element("barcodeheight").getData();
								 // Kinds are matched by exact display text, with case and spaces
								 // included. Only QR Code reads error correction, version and
								 // character encoding, and only the two Code 39 kinds read the
								 // width ratio and start-character flag.
								 if(barcodekind.equals("QR Code(2D)"))
								 {
									 thiszmlabelobject.barcodekind=BarcodeStyle.QR_Code;
									 thiszmlabelobject.errorcorrection=Integer.parseInt((String) ((Element) object).element("errorcorrection").getData());
									 thiszmlabelobject.qrversion=Integer.parseInt((String) ((Element) object).element("qrversion").getData());
									 thiszmlabelobject.charencoding=Integer.parseInt((String) ((Element) object).element("charencoding").getData());
								 }else if(barcodekind.equals("Code 128 Auto")) {
									 thiszmlabelobject.barcodekind=BarcodeStyle.Code_128_Auto;
								 }else if(barcodekind.equals("Code 128 A")) {
									 thiszmlabelobject.barcodekind=BarcodeStyle.Code_128_A;
								 }else if(barcodekind.equals("Code 128 B")) {
									 thiszmlabelobject.barcodekind=BarcodeStyle.Code_128_B;
								 }else if(barcodekind.equals("Code 128 C")) {
									 thiszmlabelobject.barcodekind=BarcodeStyle.Code_128_C;
								 }else if(barcodekind.equals("EAN-13")) {
									 thiszmlabelobject.barcodekind=BarcodeStyle.EAN13;
								 }else if(barcodekind.equals("Code 39")) {
									 thiszmlabelobject.barcodekind=BarcodeStyle.Code_39;
									 thiszmlabelobject.code39widthratio=Integer.parseInt((String) ((Element) object).element("code39widthratio").getData());
									 thiszmlabelobject.code39startchar=Boolean.parseBoolean((String) ((Element) object).element("code39startchar").getData());
								 }else if(barcodekind.equals("Code 39 Extended")) {
									 thiszmlabelobject.barcodekind=BarcodeStyle.Code_39_Extended;
									 thiszmlabelobject.code39widthratio=Integer.parseInt((String) ((Element) object).element("code39widthratio").getData());
									 thiszmlabelobject.code39startchar=Boolean.parseBoolean((String) ((Element) object).element("code39startchar").getData());
								 }else if(barcodekind.equals("Code 93")) {
									 thiszmlabelobject.barcodekind=BarcodeStyle.Code_93;
								 }else if(barcodekind.equals("PDF 417(2D)"))
								 {
									 thiszmlabelobject.barcodekind=BarcodeStyle.PDF_417;
								 }else if(barcodekind.equals("Data Matrix(2D)"))
								 {
									 thiszmlabelobject.barcodekind=BarcodeStyle.Data_Matrix;
								 }else if(barcodekind.equals("Grid Matrix(2D)"))
								 {
									 thiszmlabelobject.barcodekind=BarcodeStyle.GM_Code;
								 }else{
									 //不支持的条码类型，跳过该对象
									 continue;
								 }
								 float barcodescalef=Float.parseFloat(barcodescale);
								 // Adding 0.5 before the int cast rounds non-negative scales to
								 // the nearest whole number: 2.5 becomes 3 and 2.4 becomes 2.
								 thiszmlabelobject.barcodescale=(int) (barcodescalef+0.5f);//四舍五入取整：
								 thiszmlabelobject.barcodeheight=Float.parseFloat(barcodeheight);
								 thiszmlabelobject.textposition=Integer.parseInt((String) ((Element) object).element("textposition").getData());
								 thiszmlabelobject.textoffset=Float.parseFloat((String) ((Element) object).element("textoffset").getData());
								 thiszmlabelobject.textalign=Integer.parseInt((String) ((Element) object).element("textalign").getData());
								 thiszmlabelobject.textusetemplate=Boolean.parseBoolean((String) ((Element) object).element("textusetemplate").getData());
								 thiszmlabelobject.texttemplate=(String) ((Element) object).element("texttemplate").getData();
								 // barcodeWidth, barcodetextWidth, the two pdf417 auto values,
								 // texttextvalign and barcodealign are optional. Everything else
								 // in this branch is required for every barcode kind, including
								 // PDF417 rows and columns and the Data Matrix shape.
								 Element barcodeWidthElement = ((Element) object).element("barcodeWidth");
								 if(barcodeWidthElement!=null) thiszmlabelobject.barcodeWidth=Float.parseFloat((String) barcodeWidthElement.getData());
								 Element barcodetextWidthElement = ((Element) object).element("barcodetextWidth");
								 if(barcodetextWidthElement!=null) thiszmlabelobject.barcodetextWidth=Float.parseFloat((String) barcodetextWidthElement.getData());								 
								 thiszmlabelobject.textfont=(String) ((Element) object).element("textfont").getData();
								 thiszmlabelobject.fontstyle=Integer.parseInt((String) ((Element) object).element("fontstyle").getData());
								 thiszmlabelobject.fontsize=Float.parseFloat((String) ((Element) object).element("fontsize").getData());
								 thiszmlabelobject.blackbackground=Boolean.parseBoolean((String) ((Element) object).element("blackbackground").getData());
								 thiszmlabelobject.texttype=Integer.parseInt((String) ((Element) object).element("texttype").getData());
								 thiszmlabelobject.texttextalign=Integer.parseInt((String) ((Element) object).element("texttextalign").getData());
								 Element thisElement = ((Element) object).element("texttextvalign");
								 if(thisElement!=null) thiszmlabelobject.texttextvalign=Integer.parseInt((String) thisElement.getData());
								 thiszmlabelobject.textwidth=Float.parseFloat((String) ((Element) object).element("textwidth").getData());
								 thiszmlabelobject.textwidthbeyound=Integer.parseInt((String) ((Element) object).element("textwidthbeyound").getData());
								 thiszmlabelobject.linegapindex=Integer.parseInt((String) ((Element) object).element("linegapindex").getData());
								 thiszmlabelobject.linegap=Float.parseFloat((String) ((Element) object).element("linegap").getData());
								 thiszmlabelobject.pdf417_rows=Integer.parseInt((String) ((Element) object).element("pdf417_rows").getData());
								 thiszmlabelobject.pdf417_columns=Integer.parseInt((String) ((Element) object).element("pdf417_columns").getData());
								 thisElement = ((Element) object).element("pdf417_rows_auto");
								 if(thisElement!=null) thiszmlabelobject.pdf417_rows_auto=Integer.parseInt((String) thisElement.getData());
								 thisElement = ((Element) object).element("pdf417_columns_auto");
								 if(thisElement!=null) thiszmlabelobject.pdf417_columns_auto=Integer.parseInt((String) thisElement.getData());
								 thiszmlabelobject.datamatrixShape=Integer.parseInt((String) ((Element) object).element("datamatrixShape").getData());
								 thisElement = ((Element) object).element("barcodealign");
								 if(thisElement!=null) thiszmlabelobject.barcodealign=Integer.parseInt((String) thisElement.getData());
							 }else if(thiszmlabelobject.objectName.startsWith("rfid")) {
								 // Required UHF encoder and read-back fields come first, followed
								 // by optional read-back, save-to-file and HF options. Absent
								 // optional elements keep the object's defaults.
								 thiszmlabelobject.objectName="rfiduhf";
								 thiszmlabelobject.RFIDEncodertype=Integer.parseInt((String) ((Element) object).element("RFIDEncodertype").getData());
								 thiszmlabelobject.RFIDDatablock=Integer.parseInt((String) ((Element) object).element("RFIDDatablock").getData());
								 thiszmlabelobject.RFIDDatatype=Integer.parseInt((String) ((Element) object).element("RFIDDatatype").getData());
								 thiszmlabelobject.RFIDTextencoding=Integer.parseInt((String) ((Element) object).element("RFIDTextencoding").getData());
								 thiszmlabelobject.DataAlignment=Integer.parseInt((String) ((Element) object).element("DataAlignment").getData());
								 thiszmlabelobject.RFIDerrortimes=Integer.parseInt((String) ((Element) object).element("RFIDerrortimes").getData());
								 thiszmlabelobject.Datalengthdoublewords=Boolean.parseBoolean((String) ((Element) object).element("Datalengthdoublewords").getData());
								 thiszmlabelobject.ReadIDOnly=Boolean.parseBoolean((String) ((Element) object).element("ReadIDOnly").getData());
								 thiszmlabelobject.ReadIDOnly_failuePrint=Boolean.parseBoolean((String) ((Element) object).element("ReadIDOnly_failuePrint").getData());
								 thiszmlabelobject.ReadIDRepeatedlyReport=Boolean.parseBoolean((String) ((Element) object).element("ReadIDRepeatedlyReport").getData());
								 thiszmlabelobject.ReadIDTimeout=Integer.parseInt((String) ((Element) object).element("ReadIDTimeout").getData());
								 Element thisElement = ((Element) object).element("ReadIDOnly_type");
								 if(thisElement!=null) thiszmlabelobject.ReadIDOnly_type=Integer.parseInt((String) thisElement.getData());
								 thisElement = ((Element) object).element("ReadIDStringSplit");
								 if(thisElement!=null) thiszmlabelobject.ReadIDStringSplit=Integer.parseInt((String) thisElement.getData());
								 thisElement = ((Element) object).element("ReadIDProcess");
								 if(thisElement!=null) thiszmlabelobject.ReadIDProcess=Integer.parseInt((String) thisElement.getData());
								 thisElement = ((Element) object).element("ReadIDSave2File");
								 if(thisElement!=null) thiszmlabelobject.ReadIDSave2File=Boolean.parseBoolean((String) thisElement.getData());
								 thisElement = ((Element) object).element("ReadIDSave2File_path");
								 if(thisElement!=null) thiszmlabelobject.ReadIDSave2File_path=(String) thisElement.getData();
								 thisElement = ((Element) object).element("ReadIDSave2FileFormat");
								 if(thisElement!=null) thiszmlabelobject.ReadIDSave2FileFormat=(String) thisElement.getData();
								 thiszmlabelobject.RFIDepccontrol=Integer.parseInt((String) ((Element) object).element("RFIDepccontrol").getData());
								 thiszmlabelobject.RFIDusercontrol=Integer.parseInt((String) ((Element) object).element("RFIDusercontrol").getData());
								 thiszmlabelobject.RFIDtidcontrol=Integer.parseInt((String) ((Element) object).element("RFIDtidcontrol").getData());
								 thiszmlabelobject.RFIDaccesspwdcontrol=Integer.parseInt((String) ((Element) object).element("RFIDaccesspwdcontrol").getData());
								 thiszmlabelobject.RFIDkillpwdcontrol=Integer.parseInt((String) ((Element) object).element("RFIDkillpwdcontrol").getData());
								 // Password strings are copied as the XML text without any parsing
								 // or checking.
								 thiszmlabelobject.RFIDaccessnewpwd=(String) (((Element) object).element("RFIDaccessnewpwd").getData());
								 thiszmlabelobject.RFIDaccessoldpwd=(String) (((Element) object).element("RFIDaccessoldpwd").getData());
								 thiszmlabelobject.usekillpwd=Boolean.parseBoolean((String) ((Element) object).element("usekillpwd").getData());
								 thiszmlabelobject.RFIDkillpwd=(String) ((Element) object).element("RFIDkillpwd").getData();
								 //高频Hf设置选项：
								 thisElement = ((Element) object).element("HFstartblock");
								 if(thisElement!=null) thiszmlabelobject.HFstartblock=Integer.parseInt((String) thisElement.getData());
								 thisElement = ((Element) object).element("HFmodulepower");
								 if(thisElement!=null) thiszmlabelobject.HFmodulepower=Integer.parseInt((String) thisElement.getData());
								 thisElement = ((Element) object).element("HFlocklabel");
								 if(thisElement!=null) thiszmlabelobject.HFlocklabel=Boolean.parseBoolean((String) thisElement.getData());
								 thisElement = ((Element) object).element("HFlabeltype");
								 if(thisElement!=null) thiszmlabelobject.HFlabeltype=Integer.parseInt((String) thisElement.getData());
								 thisElement = ((Element) object).element("HFreadverifylabel");
								 if(thisElement!=null) thiszmlabelobject.HFreadverifylabel=Boolean.parseBoolean((String) thisElement.getData());
							 }else if(thiszmlabelobject.objectName.startsWith("rectangle"))
							 {
								 // Rectangles and lines share start and end coordinates, line
								 // width and dash style. Only the rectangle reads fill and class,
								 // plus an optional cornerRadius.
								 thiszmlabelobject.objectName="rectangle";
								 thiszmlabelobject.startXposition=Float.parseFloat((String) ((Element) object).element("startXposition").getData());
								 thiszmlabelobject.startYposition=Float.parseFloat((String) ((Element) object).element("startYposition").getData());
								 thiszmlabelobject.endXposition=Float.parseFloat((String) ((Element) object).element("endXposition").getData());
								 thiszmlabelobject.endYposition=Float.parseFloat((String) ((Element) object).element("endYposition").getData());
								 thiszmlabelobject.lineWidth=Float.parseFloat((String) ((Element) object).element("lineWidth").getData());
								 thiszmlabelobject.lineDashStyle=Integer.parseInt((String) ((Element) object).element("lineDashStyle").getData());
								 thiszmlabelobject.fillRectangle=Boolean.parseBoolean((String) ((Element) object).element("fillRectangle").getData());
								 thiszmlabelobject.rectangleclass=Integer.parseInt((String) ((Element) object).element("rectangleclass").getData());
								 Element thisElement = ((Element) object).element("cornerRadius");
								 if(thisElement!=null) thiszmlabelobject.cornerRadius=Float.parseFloat((String) thisElement.getData());
								 
							 }else if(thiszmlabelobject.objectName.startsWith("line"))
							 {
								 thiszmlabelobject.objectName="line";
								 thiszmlabelobject.startXposition=Float.parseFloat((String) ((Element) object).element("startXposition").getData());
								 thiszmlabelobject.startYposition=Float.parseFloat((String) ((Element) object).element("startYposition").getData());
								 thiszmlabelobject.endXposition=Float.parseFloat((String) ((Element) object).element("endXposition").getData());
								 thiszmlabelobject.endYposition=Float.parseFloat((String) ((Element) object).element("endYposition").getData());
								 thiszmlabelobject.lineWidth=Float.parseFloat((String) ((Element) object).element("lineWidth").getData());
								 thiszmlabelobject.lineDashStyle=Integer.parseInt((String) ((Element) object).element("lineDashStyle").getData());
								 Element thisElement = ((Element) object).element("lineclass");
								 if(thisElement!=null) thiszmlabelobject.lineclass=Integer.parseInt((String) thisElement.getData());
							 }else if(thiszmlabelobject.objectName.startsWith("image"))
							 {
								 // The three scale values and the fixed-size fields are required;
								 // imagedata is optional and holds the picture as Base64 text.
								 thiszmlabelobject.objectName="image";
								 thiszmlabelobject.scale=Float.parseFloat((String) ((Element) object).element("scale").getData());
								 thiszmlabelobject.hscale=Float.parseFloat((String) ((Element) object).element("hscale").getData());
								 thiszmlabelobject.vscale=Float.parseFloat((String) ((Element) object).element("vscale").getData());
								 thiszmlabelobject.imagefixedsize=Boolean.parseBoolean((String) ((Element) object).element("imagefixedsize").getData());
								 thiszmlabelobject.imagefixedwidth=Float.parseFloat((String) ((Element) object).element("imagefixedwidth").getData());
								 thiszmlabelobject.imagefixedheight=Float.parseFloat((String) ((Element) object).element("imagefixedheight").getData());
								 Element imageElement = ((Element) object).element("imagedata");
								 if(imageElement!=null)
								 {
									 String imagedatastring=(String) imageElement.getData();
									 // An empty or absent imagedata leaves the field at the
									 // object's default. Decoded bytes are stored as they are and
									 // not turned into an image here.
									 if (imagedatastring != null && !imagedatastring.isEmpty()) {
										 thiszmlabelobject.imagedata =Base64.getDecoder().decode(imagedatastring);
									 }
								 }
							 }else{
								 //未知对象类型，跳过
								 continue;
							 }
							 // Position and direction are read after the type branch, so every
							 // kept object must carry them.
							 thiszmlabelobject.Xposition=Float.parseFloat((String) ((Element) object).element("Xposition").getData());
							 thiszmlabelobject.Yposition=Float.parseFloat((String) ((Element) object).element("Yposition").getData());
							 //非二维条码或PDF417时，互换90度与270度方向
							 int direction=Integer.parseInt((String) ((Element) object).element("direction").getData());
							 // When the kind's text contains "2D" but not "PDF 417", the direction
							 // is kept. Otherwise 3 becomes 1 and 1 becomes 3, while other values
							 // such as 0 and 2 pass through unchanged.
							 if( thiszmlabelobject.barcodekind.toString().indexOf("2D")==-1||(thiszmlabelobject.barcodekind.toString().indexOf("PDF 417")!=-1)) {
								  if(direction==3) direction=1;
								    else if(direction==1) direction=3;
							 }		
							 thiszmlabelobject.direction=direction;

							 // Only objects that pass every required read reach this add.
							 thiszmlabelobjectlist.add(thiszmlabelobject);
						}
					}
				}
			 }
		 }catch(Exception e){
			 // Any failure, from an unreadable file to a missing required element, is reported
			 // only through its message on standard output. Control then falls through to the map
			 // assembly below.
			 System.out.println("getZMLabelObjectList error:"+e.getMessage());
		 }
		// The keys are fixed strings. The object list may be empty but is never null here, because
		// it is created before the try.
		map.put("zmlabelobjectlist",thiszmlabelobjectlist);
		map.put("alrario",thiszmprinter);
		map.put("zmlabel",thiszmlabel);
		map.put("databaseINFO",mydatabaseINFO);
		return map;
	}

	//解析xml文本，禁用DOCTYPE与外部实体:
	private Document parseXml(String text) throws DocumentException {
		// A new reader per call keeps no parser state between the two parses in
		// getZMLabelObjectList.
		SAXReader reader = new SAXReader();
		try {
			reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (SAXException e) {
			// If the underlying parser rejects one of these features, the exception is only
			// printed, and reading goes ahead with that parser's default for it.
			e.printStackTrace();
		}
		// Reads from a StringReader, so the text is already decoded characters and any encoding
		// named in the XML prolog is not used. Malformed or empty text throws DocumentException to
		// the caller.
		return reader.read(new StringReader(text));
	}

	//解压字节流:
	private byte[] decompress(byte[] data) {
		// Replaced on both paths: by the inflated bytes on success, or by the input itself when
		// inflating throws, for example on data that is not zlib-formatted.
		byte[] output = new byte[] {};
		// The default Inflater expects a zlib header and checksum, not raw deflate or gzip data.
		// end() at the bottom releases its native memory.
		Inflater decompresser = new Inflater();
		decompresser.reset();
		decompresser.setInput(data);
		// Starts at the compressed size and grows as needed, since inflated data is usually
		// larger.
		ByteArrayOutputStream o = new ByteArrayOutputStream(data.length);
		try {
			byte[] buf = new byte[1024];
			// Inflates up to 1024 bytes per pass until the stream's end marker is reached.
			while (!decompresser.finished()) {
				int len = decompresser.inflate(buf);
				// A pass that yields nothing while the inflater wants more input or a preset
				// dictionary cannot progress, so the loop stops and returns what was inflated so
				// far. A truncated block therefore gives a shortened result rather than an
				// exception, and empty input gives an empty array.
				if (len == 0 && (decompresser.needsInput() || decompresser.needsDictionary())) {
					break;
				}
				o.write(buf, 0, len);
			}
			output = o.toByteArray();
		} catch (Exception e) {
			output = data;
			e.printStackTrace();
		} finally {
			try {
				// Closing a ByteArrayOutputStream has no effect on its contents, and it runs in
				// finally on both paths.
				o.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		// The output was already copied out with toByteArray, so ending the inflater does not
		// affect the returned array.
		decompresser.end();
		return output;
	}
	
}
