import com.AlraRio.BarcodeStyle;
import com.AlraRio.ObjectVariable;
import com.AlraRio.ZMLabel;
import com.AlraRio.ZMLabelobject;
import com.AlraRio.AlraRio;
import com.itextpdf.text.Document;
import com.itextpdf.text.pdf.PdfWriter;
import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.swing.JComboBox;
import javax.swing.JFrame;

import org.cups4j.CupsClient;
import org.cups4j.CupsPrinter;
import org.cups4j.PrintJob;
import org.cups4j.PrintRequestResult;

/**
 * Main window of the label editor.
 */
public class labelsoftmainForm extends JFrame {
	private AlraRio thiszmprinter = new AlraRio();
	private ZMLabel thiszmlabel = new ZMLabel();
	private List<ZMLabelobject> thiszmlabelobjectlist = new ArrayList<ZMLabelobject>();
	private List<ZMLabelobject> currentLabelObjectList = new ArrayList<ZMLabelobject>();
	private int ObjectsID = 0;

	private float newObjectXposition=2.0f;
	private float newObjectYposition=2.0f;

	private boolean labeledited = false;

	private JComboBox comboBox_textfontname;
	private JComboBox comboBox_textfontsize;

	/**
	 * Reduces the image to black and white, wraps it in a one-page PDF and submits it to the CUPS
	 * queue named by printername. Errors are only printed to standard output, and nothing is
	 * returned or thrown.
	 */
	private void TrantoPDFandPrintbyCUPS(BufferedImage image,AlraRio currentzmprinter) {
		try {
				image = GetBWImage(image);
				CupsClient cupsClient = new CupsClient();
				// The queue is looked up on the local CUPS server on port 631. URLEncoder uses
				// form encoding, so a space in the printer name becomes '+'.
				CupsPrinter cupsPrinter = cupsClient.getPrinter(new URL("http://localhost:631/printers/" + URLEncoder.encode(currentzmprinter.printername, "UTF-8")));
				// An unknown queue prints nothing and logs nothing.
				if (cupsPrinter != null) {
					ByteArrayOutputStream imageos = new ByteArrayOutputStream();
					try {
						// An encoding failure is not reported at this point.
						ImageIO.write(image, "png", imageos);
					} catch (Exception ex) {
					}
					finally{
						imageos.flush();
						imageos.close();
					}
					// wrap the PNG into a single-page PDF sized to the image
					ByteArrayOutputStream pdfos = new ByteArrayOutputStream();
					try {
							Document document = new Document();
							document.setMargins(0, 0, 0, 0);
							PdfWriter.getInstance(document , pdfos);
							document.open();
							com.itextpdf.text.Image pdfimage = com.itextpdf.text.Image.getInstance(imageos.toByteArray());
							float imageHeight = pdfimage.getScaledHeight();
							float imageWidth = pdfimage.getScaledWidth();
							com.itextpdf.text.Rectangle rectangle = new com.itextpdf.text.Rectangle(imageWidth, imageHeight);
							// The page size applies from the next page, so it is set before
							// newPage and the add. Zero margins plus a page the size of the image
							// make the image fill the page exactly.
							document.setPageSize(rectangle);
							// 1 is centered alignment.
							pdfimage.setAlignment(1);
							document.newPage();
							document.add(pdfimage);
							document.close();
							pdfos.flush();
							pdfos.close();
				    	}  catch (Exception ex) {
				    		System.out.println("To PDF Error:"+ex.getMessage());
				    	}
					if (pdfos!=null){

							Map<String, String> attributes = new HashMap<String, String>();
							attributes.put("document-format", "application/pdf");
							// Entries are separated by '#' and each one has the form
							// name:type:value. fit-to-page asks CUPS to scale the page to the
							// loaded media.
							attributes.put("job-attributes", "print-quality:enum:1#fit-to-page:boolean:true#sheet-collate:keyword:collated");
							PrintJob printJob = new PrintJob.Builder(pdfos.toByteArray()).jobName("labelprintjob").attributes(attributes).build();
							PrintRequestResult printRequestResult = cupsPrinter.print(printJob);
							if (printRequestResult.isSuccessfulResult()==false) {
								System.out.println("PrintImagebyDriver PrintRequestResult Error code: "+ printRequestResult.getResultCode());
							}
					}
				}
			} catch (Exception ex) {
				System.out.println("SendToPrinterbyDriver Error:"+ex.getMessage());
			}
	}

	
	/**
	 * Sends an already built printer command to the named CUPS queue. Failures are only printed to
	 * standard output.
	 */
	private void SendToPrinterbyCUPS(byte[] zmpclecommand,String printername) {
		try {
			CupsClient cupsClient = new CupsClient();
			CupsPrinter cupsPrinter = cupsClient.getPrinter(new URL("http://localhost:631/printers/" + URLEncoder.encode(printername, "UTF-8")));
			if (cupsPrinter != null) {
					Map<String, String> attributes = new HashMap<String, String>();
					// This marks the bytes as raw data, so they go to the printer as given.
					attributes.put("document-format", "application/octet-stream");
					PrintJob printJob = new PrintJob.Builder(zmpclecommand).attributes(attributes).build();
					PrintRequestResult printRequestResult = cupsPrinter.print(printJob);
					if (printRequestResult.isSuccessfulResult()==false) {
						System.out.println("SendToPrinterbyDriver PrintRequestResult Error code: "+ printRequestResult.getResultCode());
					}
			}
		} catch (Exception ex) {
			System.out.println("SendToPrinterbyDriver Error:"+ex.getMessage());
		}
	}

	/**
	 * Returns a new image of the same size holding only black and white pixels. The source image
	 * is left unchanged.
	 */
	private BufferedImage GetBWImage(BufferedImage thisImage) {
		  int width = thisImage.getWidth();
		  int height = thisImage.getHeight();
		  // TYPE_INT_RGB has no alpha channel, and every pixel below is set to pure black or pure
		  // white.
		  BufferedImage newimage = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
	      for(int y=0;y<height;y++){
	          for(int x=0;x<width;x++){
	               int[] rgb = new int[3];
	               int pixel = thisImage.getRGB(x,y);
	               rgb[0] = (pixel&0xff0000) >> 16;
	               rgb[1] = (pixel&0xff00) >> 8;
	               rgb[2] = (pixel&0xff);
	              //convert original color to a gray color
	               int iAvg = (38*rgb[0] + 75*rgb[1] +15*rgb[2])>>7;
	               // Any gray below 200 becomes solid black, so light tints still print. Mid gray
	               // 128 turns black. The alpha byte is masked off, so transparent pixels are
	               // judged by their stored color alone.
	               if(iAvg < 200){
	               	    newimage.setRGB(x,y,new Color(0,0,0).getRGB());
	               }else{
	            	    newimage.setRGB(x,y,new Color(255,255,255).getRGB());
	               }
	          }
	      }
	      return newimage;
	  }
	
	private void menu_newMouseClicked(MouseEvent e) {
		//new label 
		newlabel();
	}
	private void openfileMouseClicked(MouseEvent e) {
		//open label
		openlabel(null);
	}
	
	
	 
	private void menu_saveMouseClicked(MouseEvent e) {
		//save label
		savelabel();
	}

	
	private void menu_labelsetupMouseClicked(MouseEvent e) {
		//label setup
		labelsetup(false);
	}
	
	private void printMouseClicked(MouseEvent e) {
		//print
		printlabel();
	}
	
	private void menu_undoMouseClicked(MouseEvent e) {
		Undo();
	}
	
	private void menu_redoMouseClicked(MouseEvent e) {
		Redo();
	}
	
	private void menu_cutMouseClicked(MouseEvent e) {
		cutObjectList();
	}

	private void menu_copyMouseClicked(MouseEvent e) {
		copyObjectList();
	}
	
	private void menu_pasteMouseClicked(MouseEvent e) {
		pasteObjectList();
	}
	
	/**
	 * Adds a Code 128 barcode with sample data and one variable. Its scale and font size are
	 * picked from the label width in dots, and it becomes the only selected object.
	 */
	private void menu_addoneDMouseClicked(MouseEvent e) {
		//add 1D bar code
		List<ObjectVariable> Variables =new ArrayList<ObjectVariable>();
		ObjectVariable newVariable = new ObjectVariable();
		newVariable.type=0;
		newVariable.id=GetVariableID();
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
		Variables.add(newVariable);
		
		ZMLabelobject newBarcodeObject =new ZMLabelobject();
		// The counter is incremented before use, so the first object created here gets id 1.
		ObjectsID++;
		newBarcodeObject.id=ObjectsID;
		newBarcodeObject.Variables=Variables;
		// This links the object to its single variable by the variable's id as text.
		newBarcodeObject.datachild_IDs=String.valueOf(newVariable.id);
		newBarcodeObject.barcodekind = BarcodeStyle.Code_128_Auto; 
		float thisbarcodescale=2.0f;
		int thisfontsize=10;
		// label width in printer dots, used to pick scale and font size
		float labelwidthdots=thiszmlabel.labelwidth*thiszmprinter.printerdpi/25.4f;
		// Bands are tested in ascending order and the first match wins. The 600 and 720 bands give
		// the same scale and font size.
		if(labelwidthdots<=360.0f) {
			thisbarcodescale=2.0f;
			thisfontsize=8;
		}else if (labelwidthdots<=480.0f) {
			thisbarcodescale=3.0f;
			thisfontsize=9;
		}else if (labelwidthdots<=600.0f) {
			thisbarcodescale=4.0f;
			thisfontsize=12;
		}else if (labelwidthdots<=720.0f) {
			thisbarcodescale=4.0f;
			thisfontsize=12;
		}else if (labelwidthdots<=960.0f) {
			thisbarcodescale=5.0f;
			thisfontsize=14;
		}else{
			thisbarcodescale=6.0f;
			thisfontsize=16;
		}

		newBarcodeObject.barcodescale = thisbarcodescale;
		newBarcodeObject.fontsize = thisfontsize;
		newBarcodeObject.code39widthratio = 3;
		newBarcodeObject.pdf417_rows = 0;
		newBarcodeObject.pdf417_columns = 0;
		newBarcodeObject.direction = 0;
		newBarcodeObject.barcodeheight = 10f;
		newBarcodeObject.code39startchar =true;
		newBarcodeObject.errorcorrection = 0;
		newBarcodeObject.textposition = 0;
		newBarcodeObject.textoffset = 0.3f;
		newBarcodeObject.textalign = 2;
		newBarcodeObject.textusetemplate = false;
		newBarcodeObject.texttemplate = "";
		newBarcodeObject.charencoding=1;
		newBarcodeObject.qrversion=0;
		newBarcodeObject.datamatrixShape = 0;
		newBarcodeObject.textfont=getDefaultFontName();
		newBarcodeObject.fontstyle=0;
		newBarcodeObject.blackbackground=false;
		newBarcodeObject.chargap=0.0f;
		newBarcodeObject.charHZoom = 1.0f;
		newBarcodeObject.disallowprint=false;
		newBarcodeObject.disallowdrag=false;
		
		// New objects cascade 2 units right and down from the last one. X wraps back to 2 once it
		// passes half the label width, and Y wraps once it passes two thirds of the label height.
		// On a 40-wide label, X runs 2, 4, ... 20 and then restarts.
		newBarcodeObject.Xposition=newObjectXposition;
		newBarcodeObject.Yposition=newObjectYposition;
		newObjectXposition+=2.0f;
		newObjectYposition+=2.0f;
		if(newObjectXposition>thiszmlabel.labelwidth/2.0f) {
			newObjectXposition=2.0f;
		}
		if (newObjectYposition>thiszmlabel.labelheight/1.5) {
			newObjectYposition=2.0f;
		}
		newBarcodeObject.objectName="barcode-"+String.valueOf(newBarcodeObject.id);
		// This runs before the object joins the list, so whatever it records reflects the label
		// before this insertion.
		putinundoStack_clearredo();
		thiszmlabelobjectlist.add(newBarcodeObject);
		comboBox_textfontname.setSelectedIndex(-1);
		comboBox_textfontsize.setSelectedIndex(-1);
		// The selection is replaced so that only the new object is selected.
		currentLabelObjectList.clear();
		currentLabelObjectList.add(newBarcodeObject);

		labeledited=true;
		repaint();
	}
	/**
	 * Same as the 1D case except the kind is QR_Code and textposition is 2.
	 */
	private void menu_addtwoDMouseClicked(MouseEvent e) {
		//add 2D bar code
		List<ObjectVariable> Variables =new ArrayList<ObjectVariable>();
		ObjectVariable newVariable = new ObjectVariable();
		newVariable.type=0;
		newVariable.id=GetVariableID();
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
		Variables.add(newVariable);
		
		ZMLabelobject newBarcodeObject =new ZMLabelobject();
		ObjectsID++;
		newBarcodeObject.id=ObjectsID;
		newBarcodeObject.Variables=Variables;
		newBarcodeObject.datachild_IDs=String.valueOf(newVariable.id);
		newBarcodeObject.barcodekind = BarcodeStyle.QR_Code; 
		float thisbarcodescale=2.0f;
		int thisfontsize=10;
		// label width in printer dots, used to pick scale and font size
		float labelwidthdots=thiszmlabel.labelwidth*thiszmprinter.printerdpi/25.4f;
		if(labelwidthdots<=360.0f) {
			thisbarcodescale=2.0f;
			thisfontsize=8;
		}else if (labelwidthdots<=480.0f) {
			thisbarcodescale=3.0f;
			thisfontsize=9;
		}else if (labelwidthdots<=600.0f) {
			thisbarcodescale=4.0f;
			thisfontsize=12;
		}else if (labelwidthdots<=720.0f) {
			thisbarcodescale=4.0f;
			thisfontsize=12;
		}else if (labelwidthdots<=960.0f) {
			thisbarcodescale=5.0f;
			thisfontsize=14;
		}else{
			thisbarcodescale=6.0f;
			thisfontsize=16;
		}

		newBarcodeObject.barcodescale = thisbarcodescale;
		newBarcodeObject.fontsize = thisfontsize;
		newBarcodeObject.code39widthratio = 3;
		newBarcodeObject.pdf417_rows = 0;
		newBarcodeObject.pdf417_columns = 0;
		newBarcodeObject.direction = 0;
		newBarcodeObject.barcodeheight = 10f;
		newBarcodeObject.code39startchar =true;
		newBarcodeObject.errorcorrection = 0;
		newBarcodeObject.textposition = 2;
		newBarcodeObject.textoffset = 0.3f;
		newBarcodeObject.textalign = 2;
		newBarcodeObject.textusetemplate = false;
		newBarcodeObject.texttemplate = "";
		newBarcodeObject.charencoding=1;
		newBarcodeObject.qrversion=0;
		newBarcodeObject.datamatrixShape = 0;
		newBarcodeObject.textfont=getDefaultFontName();
		newBarcodeObject.fontstyle=0;
		newBarcodeObject.blackbackground=false;
		newBarcodeObject.chargap=0.0f;
		newBarcodeObject.charHZoom = 1.0f;
		newBarcodeObject.disallowprint=false;
		newBarcodeObject.disallowdrag=false;
		
		newBarcodeObject.Xposition=newObjectXposition;
		newBarcodeObject.Yposition=newObjectYposition;
		newObjectXposition+=2.0f;
		newObjectYposition+=2.0f;
		if(newObjectXposition>thiszmlabel.labelwidth/2.0f) {
			newObjectXposition=2.0f;
		}
		if (newObjectYposition>thiszmlabel.labelheight/1.5) {
			newObjectYposition=2.0f;
		}
		newBarcodeObject.objectName="barcode-"+String.valueOf(newBarcodeObject.id);
		putinundoStack_clearredo();
		thiszmlabelobjectlist.add(newBarcodeObject);
		comboBox_textfontname.setSelectedIndex(-1);
		comboBox_textfontsize.setSelectedIndex(-1);
		currentLabelObjectList.clear();
		currentLabelObjectList.add(newBarcodeObject);

		labeledited=true;
		repaint();
	}
	/**
	 * Adds a text object with sample data. Font size rises with the label width in dots, up to 20
	 * beyond 1200 dots.
	 */
	private void menu_addtextMouseClicked(MouseEvent e) {
		//add text
		List<ObjectVariable> Variables =new ArrayList<ObjectVariable>();
		ObjectVariable newVariable = new ObjectVariable();
		newVariable.type=0;
		newVariable.id=GetVariableID();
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
		Variables.add(newVariable);
		
		ZMLabelobject newTextObject =new ZMLabelobject();
		ObjectsID++;
		newTextObject.id=ObjectsID;
		newTextObject.Variables=Variables;
		newTextObject.datachild_IDs=String.valueOf(newVariable.id);
		newTextObject.direction = 0;
		newTextObject.textfont=getDefaultFontName();
		newTextObject.fontstyle=0;
		int thisfontsize=10;
		// label width in printer dots, used to pick the font size
		float labelwidthdots=thiszmlabel.labelwidth*thiszmprinter.printerdpi/25.4f;
		// These bands go one step further than the barcode bands, with an extra limit at 1200
		// dots.
		if(labelwidthdots<=360.0f) {
			thisfontsize=12;
		}else if (labelwidthdots<=480.0f) {
			thisfontsize=13;
		}else if (labelwidthdots<=600.0f) {
			thisfontsize=14;
		}else if (labelwidthdots<=720.0f) {
			thisfontsize=15;
		}else if (labelwidthdots<=960.0f) {
			thisfontsize=16;
		}else if (labelwidthdots<=1200.0f) {
			thisfontsize=18;
		}else{
			thisfontsize=20;
		}
		newTextObject.fontsize=thisfontsize;
		newTextObject.blackbackground=false;
		newTextObject.textusetemplate = false;
		newTextObject.texttemplate = "";
		newTextObject.chargap=0.0f;
		newTextObject.charHZoom = 1.0f;
		newTextObject.linegapindex=0;
		newTextObject.linegap=0.0f;
		newTextObject.disallowprint=false;
		newTextObject.disallowdrag=false;
		newTextObject.texttype=0;
		newTextObject.texttextalign=0;
		newTextObject.textwidth=50.0f;
		newTextObject.textwidthbeyound=0;
		newTextObject.circularradius=10.0f;
		newTextObject.textradian=360;
		newTextObject.textstartangle=0;
		newTextObject.rewindingdirection=0;
		newTextObject.literaldirection=0;
		newTextObject.Xposition=newObjectXposition;
		newTextObject.Yposition=newObjectYposition;
		newObjectXposition+=2.0f;
		newObjectYposition+=2.0f;
		if(newObjectXposition>thiszmlabel.labelwidth/2.0f) {
			newObjectXposition=2.0f;
		}
		if (newObjectYposition>thiszmlabel.labelheight/1.5) {
			newObjectYposition=2.0f;
		}
		newTextObject.objectName="truetype-"+String.valueOf(newTextObject.id);
		putinundoStack_clearredo();
		thiszmlabelobjectlist.add(newTextObject);
		comboBox_textfontname.setSelectedIndex(-1);
		comboBox_textfontsize.setSelectedIndex(-1);
		currentLabelObjectList.clear();
		currentLabelObjectList.add(newTextObject);

		labeledited=true;
		repaint();
	}
	/**
	 * Adds a horizontal line half the label width long, starting at the next cascade position.
	 */
	private void menu_addlineMouseClicked(MouseEvent e) {
		//add line
		ZMLabelobject LineObject=new ZMLabelobject();
		ObjectsID++;
		LineObject.id=ObjectsID;
		LineObject.lineclass=1;//line
		LineObject.startXposition=newObjectXposition;
		LineObject.startYposition=newObjectYposition;
		LineObject.endXposition=newObjectXposition+thiszmlabel.labelwidth/2.0f;
		// The end Y equals the start Y, which keeps the line horizontal.
		LineObject.endYposition=newObjectYposition;
		LineObject.lineWidth=0.4f;
		LineObject.lineDashStyle=0;
		LineObject.fillRectangle=false;
		newObjectXposition+=2.0f;
		newObjectYposition+=2.0f;
		if(newObjectXposition>thiszmlabel.labelwidth/2.0f) {
			newObjectXposition=2.0f;
		}
		if (newObjectYposition>thiszmlabel.labelheight/1.5) {
			newObjectYposition=2.0f;
		}
		// line width in mm converted to printer dots, rounded
		LineObject.LineWidth=(int)(LineObject.lineWidth*(thiszmprinter.printerdpi/25.4f)+0.5f);
		LineObject.objectName="line-"+LineObject.lineclass+"-"+LineObject.id;
		putinundoStack_clearredo();
		thiszmlabelobjectlist.add(LineObject);
		comboBox_textfontname.setSelectedIndex(-1);
		comboBox_textfontsize.setSelectedIndex(-1);
		currentLabelObjectList.clear();

		currentLabelObjectList.add(LineObject);

		labeledited=true;
		repaint();
	}
	/**
	 * Adds an unfilled rectangle half the label width wide and half the label height tall, at the
	 * next cascade position.
	 */
	private void menu_addline2MouseClicked(MouseEvent e) {
		//add rectangle
		ZMLabelobject LineObject=new ZMLabelobject();
		ObjectsID++;
		LineObject.id=ObjectsID;
		LineObject.lineclass=3;//rectangle
		LineObject.startXposition=newObjectXposition;
		LineObject.startYposition=newObjectYposition;
		LineObject.endXposition=newObjectXposition+thiszmlabel.labelwidth/2.0f;
		LineObject.endYposition=newObjectYposition+thiszmlabel.labelheight/2.0f;
		LineObject.lineWidth=0.4f;
		LineObject.lineDashStyle=0;
		LineObject.fillRectangle=false;
		newObjectXposition+=2.0f;
		newObjectYposition+=2.0f;
		if(newObjectXposition>thiszmlabel.labelwidth/2.0f) {
			newObjectXposition=2.0f;
		}
		if (newObjectYposition>thiszmlabel.labelheight/1.5) {
			newObjectYposition=2.0f;
		}
		// line width in mm converted to printer dots, rounded
		LineObject.LineWidth=(int)(LineObject.lineWidth*(thiszmprinter.printerdpi/25.4f)+0.5f);
		LineObject.objectName="line-"+LineObject.lineclass+"-"+LineObject.id;
		putinundoStack_clearredo();
		thiszmlabelobjectlist.add(LineObject);
		comboBox_textfontname.setSelectedIndex(-1);
		comboBox_textfontsize.setSelectedIndex(-1);
		currentLabelObjectList.clear();
		currentLabelObjectList.add(LineObject);

		labeledited=true;
		repaint();
	}
}
