import com.AlraRio.PrintUtility;
import com.AlraRio.ZMLabelobject;
import com.AlraRio.AlraRio;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.text.DecimalFormat;
import javax.swing.JFrame;

public class labelsoftmainForm extends JFrame {

	
	 private void drawText( Graphics2D g2d, AlraRio thiszmprinter,ZMLabelobject thiszmlabelobject,float screenScale )
			{
		   PrintUtility thisprintutility = new  PrintUtility();
		   
		   
			 String thistextdata =thisprintutility.getDataFromDatachildIDs(thiszmlabelobject);
			 
			 
			 if (thistextdata==null||thistextdata.isEmpty())return ;
			 
			 if (thiszmlabelobject.textusetemplate) //根据模板来显示
			 {
				 try
				 {
			 String newtextdata ="";
			 String texttemplate =  thiszmlabelobject.texttemplate;
			 
			 if (texttemplate.length()>0) 
			 {
				 // Non-numeric data makes parseDouble throw. The empty catch below then skips the
				 // assignment after this block, so the raw text is kept.
				 if (texttemplate.startsWith("0.0")) {//是格式化
					 double mydecimal = Double.parseDouble(thistextdata);
					 DecimalFormat df = new DecimalFormat(texttemplate);

					 newtextdata = df.format(mydecimal);
				 }
				 else if (texttemplate.indexOf("?")==-1&&texttemplate.indexOf("%")==-1) {
					 newtextdata = texttemplate+thistextdata;
				 }
				 else {//根据模板拼合字符串：?取一个字符，%取剩余全部
				 // Once the data runs out, ? and % add nothing, and data left over when the
				 // template ends is dropped. Example: "??-%" with "ABCDE" gives "AB-CDE", while
				 // "??" with "ABCD" gives "AB".
				 String singlecharintemplate = "";
				 for (int ti = 0; ti < texttemplate.length(); ti++) {
					 singlecharintemplate =	 texttemplate.substring(ti,ti+1);
					 if (singlecharintemplate.equals("?") )
					 {
						 if (thistextdata.length()> 0) {
						 newtextdata += thistextdata.substring(0,1);
						 if (thistextdata.length()> 1)thistextdata =  thistextdata.substring(1);
						 else thistextdata ="";
						 }
					 }
					 else if (singlecharintemplate.equals("%") )
					 {
						 if (thistextdata.length()> 0) {
						 newtextdata += thistextdata;
						 thistextdata ="";
						 }
					 }
					 else {
						 newtextdata +=singlecharintemplate; 
					 }
				}
				 }
				 
				 thistextdata = newtextdata;
			 }
			 
				 }
			 catch (Exception e )
			 {
				 
			 }
			 }

			 
			int textWidth = 0;
			int textHeight = 0;
			// The gaps below are given in mm and converted to pixels: 0.5 mm at 203 dpi is about 4
			// px.
			int chargapall = 0;
			

			//字符间隔
			float chargap = thiszmlabelobject.chargap*(float) thiszmprinter.printerdpi/25.40f*screenScale;
			//行间隔
			float linggap = thiszmlabelobject.linegap*(float) thiszmprinter.printerdpi/25.40f*screenScale;
			
		    // Converts points to pixels with rounding: 10 pt at 203 dpi and scale 1 gives
		    // 10/72*203 = 28.19, so 28 px. fontstyle 1 is bold, 2 italic and 3 both (BOLD^ITALIC
		    // is 3); any other value stays plain.
		    Font font =new Font( thiszmlabelobject.textfont,Font.PLAIN, (int)((float)((float)thiszmlabelobject.fontsize/72f)*(float) thiszmprinter.printerdpi*screenScale+0.5f));
            if (thiszmlabelobject.fontstyle==1) font =new Font( thiszmlabelobject.textfont,Font.BOLD, (int)((float)((float)thiszmlabelobject.fontsize/72f)*(float) thiszmprinter.printerdpi*screenScale+0.5f));
            else if (thiszmlabelobject.fontstyle==2) font =new Font( thiszmlabelobject.textfont,Font.ITALIC, (int)((float)((float)thiszmlabelobject.fontsize/72f)*(float) thiszmprinter.printerdpi*screenScale+0.5f));
            else if (thiszmlabelobject.fontstyle==3) font =new Font( thiszmlabelobject.textfont,Font.BOLD^Font.ITALIC, (int)((float)((float)thiszmlabelobject.fontsize/72f)*(float) thiszmprinter.printerdpi*screenScale+0.5f));
			
			g2d.setFont(font);
			g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			
			//得到文本显示高宽
			 thistextdata = thistextdata.replace("\r\n", "\n");
			 String[] textstringList;
			 if (thistextdata.indexOf("\n")!=-1)
			 {
				 textstringList = thistextdata.split("\n");	 
			 }	 
			 else   {
				 textstringList = new String[1]; 
				 textstringList[0] = thistextdata; 
			 }	 
				 
				for (int ti = 0; ti <textstringList.length; ti++) {	 

		           String thislinetext = textstringList[ti];
		           // Empty lines are measured as one space so they still add a line of height.
		           // Drawing skips them, but ti still counts them, so later lines keep their
		           // position.
		           thislinetext= (thislinetext.length()==0)?" ":thislinetext;
		           
		          FontMetrics fm = g2d.getFontMetrics(font);
		          int thistextAscent = (int) fm.getAscent();
		          int thistextWidth = fm.stringWidth(thislinetext);
		          int thistextHeight = (int) fm.getHeight();
		          
		          
		          // Gaps fall only between characters: 5 characters with a 4 px gap add 16 px.
		          chargapall = (int) ((thislinetext.length()-1)*chargap+0.5f);
		          textWidth = textWidth>(thistextWidth+chargapall) ?textWidth:(thistextWidth+chargapall);//作为textWidth
		          
		          // linegapindex 0 is single spacing, 1 is 1.5x, 2 is 2x, and 3 is line height
		          // plus linegap. Any other value adds no height.
		          if (thiszmlabelobject.linegapindex==0) {
		        	  textHeight+=thistextHeight;
		          }
		          else if (thiszmlabelobject.linegapindex==1) {
		        	  textHeight+=(1.5f*thistextHeight);
		          }
		          else if (thiszmlabelobject.linegapindex==2) {
		        	  textHeight+=(2f*thistextHeight);
		          }
		          else if (thiszmlabelobject.linegapindex==3) {
		        	  textHeight+=(thistextHeight+linggap);
		          }
		          
				}
			
			
			
			
			 // Alignment 1 centres and 2 right- or bottom-aligns around the current origin. The X
			 // shift already includes charHZoom, so the translate comes before the scale, and both
			 // are undone in reverse order below.
			 PointF centerstartPoint =  new PointF();//居中要根据宽度再做处理
			 if (thiszmlabelobject.texttextalign==1) centerstartPoint.X = -(textWidth*thiszmlabelobject.charHZoom)/2;
			 if (thiszmlabelobject.texttextalign==2) centerstartPoint.X = -(textWidth*thiszmlabelobject.charHZoom);
			 
			 if (thiszmlabelobject.texttextvalign==1) centerstartPoint.Y = -textHeight/2;
			 if (thiszmlabelobject.texttextvalign==2) centerstartPoint.Y = -textHeight;
	         g2d.translate(centerstartPoint.X, centerstartPoint.Y);//按对齐方式平移
	         //文本压缩
	         g2d.scale(thiszmlabelobject.charHZoom, 1);
	         
	         //背景输出
		     if (thiszmlabelobject.blackbackground)
		     {
		    	    g2d.setColor(Color.black);
		    	    // The fill happens in the scaled space, so the unscaled textWidth covers
		    	    // exactly the compressed text.
		    	    g2d.fillRect(0, 0, textWidth, textHeight);
		    	    g2d.setColor(Color.white);
		     }
		     else g2d.setColor(Color.black);
	         
	         
	         float thisLinegap = 0;
				for (int ti = 0; ti <textstringList.length; ti++) {	 

		           String thislinetext = textstringList[ti];
		           if (thislinetext.length()==0) continue;

		          FontMetrics fm = g2d.getFontMetrics(font);
		          int thistextAscent = (int) fm.getAscent();
		          int thistextWidth = fm.stringWidth(thislinetext);
		          int thistextHeight = (int) fm.getHeight();
		          
		          if (thiszmlabelobject.linegapindex==0) 
		          {
		        	  thisLinegap = ti*thistextHeight;
		          }
		          else if (thiszmlabelobject.linegapindex==1) thisLinegap = ti*(1.5f*thistextHeight);
		          else if (thiszmlabelobject.linegapindex==2) thisLinegap = ti*(2f*thistextHeight);
		          else if (thiszmlabelobject.linegapindex==3) thisLinegap = ti*(thistextHeight+linggap);
	       		 
	       		  if (chargap==0) g2d.drawString(thislinetext, 0,thisLinegap+thistextAscent);
	       		  else {
	       			 //逐字输出，加上字符间隔
	       			 float textx = 0;
	       			 float thischarwidth_pre = 0;
	       			for (int oi = 0; oi <thislinetext.length(); oi++) {
	       				String thischar = thislinetext.substring(oi,oi+1);
	                    int thischarwidth = fm.stringWidth(thischar);
	                    // Each character starts after the previous character's width plus the gap.
	                    // Example: widths 10 and 12 with a 3 px gap put characters at 0, 13 and
	                    // 28.
	                    if (oi>0) textx = textx+thischarwidth_pre+chargap; 
	       				 thischarwidth_pre = thischarwidth; 
		       		  g2d.drawString(thischar, textx,thisLinegap+thistextAscent);
					}
	       		  }

				}	 
	         //文本压缩还原
				g2d.scale(1/thiszmlabelobject.charHZoom, 1);

			    g2d.translate(-centerstartPoint.X, -centerstartPoint.Y);
		          
		          float mm2pixel = ((float) thiszmprinter.printerdpi/25.4f*screenScale);
		          
		           Point startPoint = new Point((int) (thiszmlabelobject.Xposition*mm2pixel+0.5f),(int)(thiszmlabelobject.Yposition*mm2pixel+0.5f));
		           // The bound includes the alignment shift and the compressed width, in the same
		           // pixel units as the position.
		           Rectangle thisBarcodeBound = new Rectangle((int)(startPoint.x +  centerstartPoint.X+0.5f),  (int)(startPoint.y +  centerstartPoint.Y+0.5f),(int)(textWidth*thiszmlabelobject.charHZoom+0.5f),textHeight);
		      
		       thiszmlabelobject.SetBound(thisBarcodeBound);
			
			}


    private void drawText_multiline(Graphics2D g2d, AlraRio thiszmprinter,ZMLabelobject thiszmlabelobject,float screenScale )
	{
     PrintUtility thisprintutility = new  PrintUtility();
     
     
	 String thistextdata =thisprintutility.getDataFromDatachildIDs(thiszmlabelobject);
	 
	 if (thistextdata==null||thistextdata.isEmpty())return ;
	 
	 g2d.setColor(Color.black);
		int textWidth = 0;
		int textHeight = 0;
		int chargapall = 0;
		float chargap = thiszmlabelobject.chargap*(float) thiszmprinter.printerdpi*screenScale/25.40f;//字符间隔mm-pixcel
		       float linggap = thiszmlabelobject.linegap*(float) thiszmprinter.printerdpi*screenScale/25.40f;
		       // Converts the box width from mm: 25 mm at 203 dpi gives 199.8, so 200 px.
		       int textwidthObjectSet = (int)((float) thiszmlabelobject.textwidth*(float) thiszmprinter.printerdpi*screenScale/25.40f+0.5f);//文本显示的宽度
			 
		
		 Font font =new Font( thiszmlabelobject.textfont,Font.PLAIN, (int)((float)((float)thiszmlabelobject.fontsize/72f)*(float) thiszmprinter.printerdpi*screenScale+0.5f));
        if (thiszmlabelobject.fontstyle==1) font =new Font( thiszmlabelobject.textfont,Font.BOLD, (int)((float)((float)thiszmlabelobject.fontsize/72f)*(float) thiszmprinter.printerdpi*screenScale+0.5f));
        else if (thiszmlabelobject.fontstyle==2) font =new Font( thiszmlabelobject.textfont,Font.ITALIC, (int)((float)((float)thiszmlabelobject.fontsize/72f)*(float) thiszmprinter.printerdpi*screenScale+0.5f));
        else if (thiszmlabelobject.fontstyle==3) font =new Font( thiszmlabelobject.textfont,Font.BOLD^Font.ITALIC, (int)((float)((float)thiszmlabelobject.fontsize/72f)*(float) thiszmprinter.printerdpi*screenScale+0.5f));
		
		g2d.setFont(font);
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		float thisLinegap = 0;
		
		//得到文本显示高宽
		 FontMetrics fm = g2d.getFontMetrics(font);
		 
		 thistextdata = thistextdata.replace("\r\n", "\n");
		///一字一换行start
		
		 if (thiszmlabelobject.textwidthbeyound==0)   {
			 
			 String[] textstringList1;
			 if (thistextdata.indexOf("\n")!=-1)
			 {
				 textstringList1 = thistextdata.split("\n");	 
			 }	 
			 else   {
				 textstringList1 = new String[1]; 
				 textstringList1[0] = thistextdata; 
			 }	    
			
			 
			  // The reference width for that margin comes from the first character of the first
			  // line, or from "0" when that line is empty.
			  String onechar = (textstringList1.length>0&&textstringList1[0].length()>0)?textstringList1[0].substring(0, 1):"";	
			  if (onechar==null||onechar.isEmpty()) onechar = "0";
			  int thistextAscent = (int) fm.getAscent();
			  int onechardrawWidth = fm.stringWidth(onechar);
			  int thistextHeight =(int)fm.getHeight();
			for (int i = 0; i <textstringList1.length; i++) {
			
			    thistextAscent = 0;
			    int thistextWidth = 0;
			     thistextHeight = 0;
			  

			  String thislinetext = textstringList1[i];
			  String thislinetext_new = "";//按宽度拆分后的行
			  int charnum = 0;
			  thislinetext= (thislinetext.length()==0)?" ":thislinetext;
			  String checkstring = "";
				for (int ti = 1; ti <=thislinetext.length(); ti++) {
					
					checkstring = thislinetext.substring(charnum,ti);
		
				  thistextAscent = (int) fm.getAscent();
				  thistextWidth = fm.stringWidth(checkstring);
				  thistextHeight =(int)fm.getHeight();
				  
	            chargapall = (int) ((checkstring.length()-1)*chargap+0.5f);
	        
	          textWidth = textWidth>(thistextWidth+chargapall) ?textWidth:(thistextWidth+chargapall);//作为textWidth
	          //超出设定宽度或到行尾时断行
	          if ((textWidth>textwidthObjectSet-onechardrawWidth)||(ti==thislinetext.length())){
	        	
	        	  textWidth = 0;
	        	  charnum = ti;
	        	  if (ti<thislinetext.length())
	        	  thislinetext_new+=checkstring+"\n"; 
	      	      else thislinetext_new+=checkstring; 
	        	  
	        	  }
				}
				
				
				// The rewrapped line replaces the original, so the rejoin below carries the new
				// breaks.
				textstringList1[i] = thislinetext_new;
				 

			}	    
			// From here the box width, not the measured width, drives alignment, background and
			// bound.
			textWidth = textwidthObjectSet;
			 thistextdata = "";
			  for (int i = 0; i <textstringList1.length; i++) {
				  if (i<textstringList1.length-1)thistextdata+=textstringList1[i]+"\n"; 
				  else thistextdata+=textstringList1[i]; 
			  }
		 }
		 else if  (thiszmlabelobject.textwidthbeyound==2) //缩小字体以适应宽度
		 {
			 String[] textstringList1;
			 if (thistextdata.indexOf("\n")!=-1)
			 {
				 textstringList1 = thistextdata.split("\n");	 
			 }	 
			 else   {
				 textstringList1 = new String[1]; 
				 textstringList1[0] = thistextdata; 
			 }	    
			for (int i = 0; i <textstringList1.length; i++) {
				// Each line restarts the count from fontsize, but font and fm keep whatever the
				// previous line left. The font left after the last line is the one every line is
				// drawn with.
				float thisfontsize =thiszmlabelobject.fontsize;
			   String thislinetext = textstringList1[i];
			   thislinetext= (thislinetext.length()==0)?" ":thislinetext;
			   //缩小字符，使它能放下
				  int thistextAscent = (int) fm.getAscent();
				  int thistextWidth = fm.stringWidth(thislinetext);
				  int thistextHeight =(int)fm.getHeight();
				  chargapall = (int) ((thislinetext.length()-1)*chargap);
				  int thislinetextWidth = thistextWidth+chargapall;
				  // Shrinks in 0.5 pt steps until the line fits or the size reaches 2 pt.
				  // chargapall is not recomputed, so the gap share stays at the original size.
				  while (thislinetextWidth>textwidthObjectSet) {
					  thisfontsize = thisfontsize-0.5f;
					  try 
					  {
					  if (thiszmlabelobject.fontstyle==0)  font =new Font( thiszmlabelobject.textfont,Font.PLAIN, (int)((float)((float)thisfontsize/72f)*(float) thiszmprinter.printerdpi*screenScale+0.5f));
					  else 	if (thiszmlabelobject.fontstyle==1)  font =new Font( thiszmlabelobject.textfont,Font.BOLD, (int)((float)((float)thisfontsize/72f)*(float) thiszmprinter.printerdpi*screenScale+0.5f));
					  else 	if (thiszmlabelobject.fontstyle==2)  font =new Font( thiszmlabelobject.textfont,Font.ITALIC, (int)((float)((float)thisfontsize/72f)*(float) thiszmprinter.printerdpi*screenScale+0.5f));
					  else if (thiszmlabelobject.fontstyle==3) font =new Font( thiszmlabelobject.textfont,Font.BOLD^Font.ITALIC, (int)((float)((float)thisfontsize/72f)*(float) thiszmprinter.printerdpi*screenScale+0.5f));
					  fm = g2d.getFontMetrics(font);	 
					  }
					  catch (Exception e) {
						System.out.println("new Font error: "+e.getMessage());
						break;
					}
					  if (thisfontsize <=2f)  break; 
					  
					  thistextWidth = fm.stringWidth(thislinetext);

					  thislinetextWidth = thistextWidth+chargapall;
				}
				 if (textWidth <thislinetextWidth) textWidth = thislinetextWidth;
			}	 
		 }
		 else {
			 String[] textstringList;
			 if (thistextdata.indexOf("\n")!=-1)
			 {
				 textstringList = thistextdata.split("\n");	 
			 }	 
				 else   {
					 textstringList = new String[1]; 			 
					 textstringList[0] = thistextdata; 
				 }
			 
	      for (int i = 0; i <textstringList.length; i++) {
	    	   String thislinetext = textstringList[i];
	    	  
	    	   thislinetext= (thislinetext.length()==0)?" ":thislinetext;
	    	   
				  int thistextAscent = (int) fm.getAscent();
				  int thistextWidth = fm.stringWidth(thislinetext);
				  int thistextHeight =(int)fm.getHeight();
	          
	          chargapall = (int) ((thislinetext.length()-1)*chargap);
		      textWidth = textWidth>(thistextWidth+chargapall) ?textWidth:(thistextWidth+chargapall);//作为textWidth
	          
		       }
	      
	      //超宽时横向压缩
	      if (textWidth>textwidthObjectSet) thiszmlabelobject.charHZoom = 1f*textwidthObjectSet/textWidth;
	      else thiszmlabelobject.charHZoom = 1f;
	      
	      textWidth = textwidthObjectSet;
		 }
			 
			////一字一换行end 	 
			 
			 thistextdata = thistextdata.replace("\r\n", "\n");
			 String[] textstringList;
			 if (thistextdata.indexOf("\n")!=-1)
			 {
				 textstringList = thistextdata.split("\n");	 
			 }	 
			 else   {
				 textstringList = new String[1]; 
				 textstringList[0] = thistextdata; 
			 }
          
          for (int i = 0; i <textstringList.length; i++) {
        	           String thislinetext = textstringList[i];
        	           // Empty lines are skipped before the offset grows, so they take no vertical
        	           // space here. Only mode 0 turns them into " " and keeps them.
        	           if (thislinetext.length()==0) continue;

        	           fm.getAscent();
        	          int thistextWidth = fm.stringWidth(thislinetext);
        	          int thistextHeight = (int)fm.getHeight();
        	          if (i==0) thisLinegap=0;//每行的需要记录行高
        			  else if (thiszmlabelobject.linegapindex==0)  {
        				  thisLinegap += thistextHeight;
        			  }
        			  else if (thiszmlabelobject.linegapindex==1)  {
        				 thisLinegap +=(float)(1.5f*thistextHeight);//行间距算进去
        			  }
        			  else if (thiszmlabelobject.linegapindex==2) {
        				 thisLinegap +=(float)(2f*thistextHeight);//行间距算进去
        			  }	  
        			  else if (thiszmlabelobject.linegapindex==3) {
        				 thisLinegap +=(float) (thistextHeight+linggap);//行间距算进去

        			  }
        			  // Height is the last line's offset plus one line height. Example: three 28
        			  // px lines at linegapindex 1 have offsets 0, 42 and 84, so the height is
        			  // 84+28 = 112.
        			  if (i==textstringList.length-1)  textHeight = (int) ( thisLinegap+0.5f)+thistextHeight;//只考虑最后一行了，最后一行+行数*(行高和linggap)作为textHeight
			}
        	
       
            thisLinegap=0;//每行的需要记录行高

	     if (thiszmlabelobject.blackbackground)
	     {
	    	    g2d.setColor(Color.black);
	    	    g2d.fillRect(0, 0, textWidth, textHeight);
	    	    g2d.setColor(Color.white);
	     }
	     else g2d.setColor(Color.black);

	     
			g2d.setFont(font);
			g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
	    //横向压缩      
	        if (thiszmlabelobject.charHZoom!=1f)	
		         g2d.scale(thiszmlabelobject.charHZoom, 1);
		//输出字符串
			for (int i = 0; i <textstringList.length; i++) {
			String thislinetext = textstringList[i];
			
			 if (thislinetext.length()==0) continue;

      	      int thistextAscent = (int) fm.getAscent();
             int thistextWidth = fm.stringWidth(thislinetext);
             int thistextHeight = (int) fm.getHeight();
			 
			  if (i==0) thisLinegap=0;//每行的需要记录行高
			  else if (thiszmlabelobject.linegapindex==0)  {
				  thisLinegap+=(float)thistextHeight;//加上行间距
			  }
			  else if (thiszmlabelobject.linegapindex==1)  {
				   thisLinegap+=(float) (1.5f*thistextHeight);//加上行间距
				  
			  }
			  else if (thiszmlabelobject.linegapindex==2) {
				  thisLinegap+=(float) (2f*thistextHeight);//加上行间距
			  }	  
			  else if (thiszmlabelobject.linegapindex==3) {
				  thisLinegap+=(float) (thistextHeight+linggap);//加上行间距
			  }

			Point textStartPoint ;
			  // 0 is left, 1 centres within textWidth, and any other value right-aligns. All
			  // positions are in the scaled space.
			  if (thiszmlabelobject.texttextalign==0) textStartPoint = new Point(0,(int)(thisLinegap+0.5f));
			  else if (thiszmlabelobject.texttextalign==1) textStartPoint = new  Point( ( textWidth -thistextWidth)/2,(int)(thisLinegap+0.5f));
			  else textStartPoint = new Point( textWidth -thistextWidth,(int)(thisLinegap+0.5f));

			 g2d.drawString(thislinetext, textStartPoint.x, textStartPoint.y+thistextAscent);
			
			
		}
		
		
		
		
         //文本压缩还原
         if (thiszmlabelobject.charHZoom!=1f)
	         g2d.scale(1/thiszmlabelobject.charHZoom, 1);
          
          float mm2pixel = ((float) thiszmprinter.printerdpi/25.4f*screenScale);
          
           Point startPoint = new Point((int) (thiszmlabelobject.Xposition*mm2pixel+0.5f),(int)(thiszmlabelobject.Yposition*mm2pixel+0.5f));
          // Unlike drawText, no alignment shift is added, so the bound starts at the object
          // position.
          Rectangle thisBarcodeBound = new Rectangle(startPoint.x  ,  startPoint.y  ,textWidth,textHeight);
      
      thiszmlabelobject.SetBound(thisBarcodeBound);
	
	}

}
