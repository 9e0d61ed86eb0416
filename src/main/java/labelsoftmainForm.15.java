import com.AlraRio.BarcodeStyle;
import com.AlraRio.PrintUtility;
import com.AlraRio.ZMLabelobject;
import com.AlraRio.AlraRio;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.decoder.Version;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;
import java.util.Map;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class labelsoftmainForm extends JFrame  {

	/**
	 * Draws one barcode and its optional human-readable text at the current graphics origin, then
	 * records the bound in pixels and the widths in millimetres on the label object. PDF417 is
	 * handled by a separate method.
	 */
	private void drawBarcodeImage(Graphics2D gr,ZMLabelobject thiszmlabelobject,AlraRio thiszmprinter,float screenScale) {
		if(thiszmlabelobject.barcodekind == BarcodeStyle.PDF_417)
		{
			drawPdf417(gr,thiszmlabelobject,thiszmprinter,screenScale);
			return;
		}
		
		gr.setColor(Color.black);
		String bardata = "";
		String thistextdata = "";
		BitMatrix bm = null;
		String barcodeEncodedValue = "";
		// Millimetres to screen pixels. For example, 203 dpi at screenScale 1 gives about 7.99 px
		// per mm, so a 10 mm barcodeheight becomes about 80 px.
		float mm2pixel = thiszmprinter.printerdpi/25.4f * screenScale;
		// Module width in pixels. barcodescale is multiplied by screenScale only and is not
		// treated as millimetres.
		float b_DrawWidth = thiszmlabelobject.barcodescale * screenScale;
		float barcodetextWidth = 0;
		float barcodetextHeight = 0;
		float barcodeWidth = 0;
		float barcodeHeight = thiszmlabelobject.barcodeheight * mm2pixel;
		float textWidth = 0;
		float textHeight = 0;
		float chargap = thiszmlabelobject.chargap*mm2pixel;
		float textoffset = thiszmlabelobject.textoffset*mm2pixel;
		int thistextAscent = 0;
		FontMetrics fm = null;
		Point b_StartPoint = new Point();
		Point t_StartPoint = new Point();
		Point r_StartPoint = new Point();
		
		PrintUtility myprintjob = new PrintUtility();
		bardata = myprintjob.getDataFromDatachildIDs(thiszmlabelobject);//获取条形码内容
		if(bardata==null || bardata.isEmpty())
			return;
		// With Common.isSMcommand set, linear codes whose data contains Chinese are replaced by
		// sample data. The EAN13 sample has 13 digits so it passes the length check below.
		if(Common.isSMcommand && thiszmlabelobject.barcodekind != BarcodeStyle.QR_Code&& thiszmlabelobject.barcodekind != BarcodeStyle.Data_Matrix &&  Common.isContainChinese(bardata))//非QR和DM码含有中文时替换为示例数据
		{
			if(thiszmlabelobject.barcodekind == BarcodeStyle.EAN13 )
				bardata = "6900123456781";
			else
				bardata = "1234567890";
		}
		// EAN13 text drawing later takes substring(1,7) and substring(7,13), so fewer than 13
		// characters must stop here. Longer data is not rejected here.
		if(thiszmlabelobject.barcodekind == BarcodeStyle.EAN13 && bardata.length()<13)
		{
			JOptionPane.showMessageDialog(this, "EAN13码需要13位条码数据，当前条码长度为"+bardata.length()+"位："+bardata,"EAN13 Data Error",JOptionPane.ERROR_MESSAGE);
			return;
		}
		// thistextdata is only the displayed text. Encoding always uses bardata.
		thistextdata = bardata;	
		if(thiszmlabelobject.barcodekind == BarcodeStyle.Code_39 || thiszmlabelobject.barcodekind == BarcodeStyle.Code_39_Extended)
		{
			if(thiszmlabelobject.barcodekind == BarcodeStyle.Code_39_Extended)
				thistextdata = thistextdata.toUpperCase();
			if(thiszmlabelobject.code39startchar)
				thistextdata = "*"+thistextdata+"*";
		}
		
		if(thiszmlabelobject.textusetemplate)//改写条码文本内容
		{
			try 
			{
				String newtextdata = "";
				String texttemplate = thiszmlabelobject.texttemplate;
				if(texttemplate.length()>0)
				{
					// Templates starting with "0.0" go through DecimalFormat, so "0.00" turns
					// "3.14159" into "3.14". Non-numeric data throws, and the catch keeps the text
					// unchanged.
					if(texttemplate.startsWith("0.0"))//数值转换类形如："0.0"、"00.0"、"0.00"、"0.000"等
					{
						double mydecimal = Double.parseDouble(thistextdata);
						java.text.DecimalFormat format = new java.text.DecimalFormat(texttemplate);
						newtextdata = format.format(mydecimal);
					}
					else if(texttemplate.indexOf("?")==-1 && texttemplate.indexOf("%")==-1)
					{
						newtextdata = texttemplate + thistextdata;
					}
					else//格式化转换类，"?"表示取原始数据的一位，从最左边开始，"%"表示取原始数据剩下的所有位数
					{
						// For example, "??-%" on "12345" gives "12-345". A "?" or "%" that finds
						// no data left adds nothing.
						for(int ti=0;ti<texttemplate.length();ti++)
						{
							String singlecharintemplate = texttemplate.substring(ti, ti+1);
							if(singlecharintemplate.equals("?"))
							{
								if(thistextdata.length()>0)
								{
									newtextdata += thistextdata.substring(0,1);//原始数据从前往后添加
									//去掉thistextdata的第一个字符
									if(thistextdata.length()>1)
										thistextdata = thistextdata.substring(1);
									else
										thistextdata = "";
								}
							}
							else if(singlecharintemplate.equals("%"))
							{
								if(thistextdata.length()>0)
								{
									newtextdata += thistextdata;
									thistextdata = "";
								}
							}
							else
							{
								newtextdata += singlecharintemplate;
							}
						}
					}
					thistextdata = newtextdata;
				}
			} catch (Exception e) {
			}	
		}
		try {   
			MultiFormatWriter multiFormatWriter = null;
			// The DataMatrix and QR branches add their own entries to this map.
			Map<EncodeHintType, Object> hints =getDecodeHintType();
			multiFormatWriter = new MultiFormatWriter();  
			//下面就是以默认的参数调用核心编码的方法获得最原始矩阵  
			if(thiszmlabelobject.barcodekind == BarcodeStyle.Code_128_Auto ||
				thiszmlabelobject.barcodekind == BarcodeStyle.Code_128_A ||
				thiszmlabelobject.barcodekind == BarcodeStyle.Code_128_B ||
				thiszmlabelobject.barcodekind == BarcodeStyle.Code_128_C )
			{
				// A requested size of 1x1 keeps the matrix at its natural module count. Scaling is
				// done later through b_DrawWidth.
				bm = multiFormatWriter.encode(bardata, BarcodeFormat.CODE_128, 1, 1, hints);
			}
			else if(thiszmlabelobject.barcodekind == BarcodeStyle.Code_39)
			{
				// Code 39 comes back as a string of '1' and '0', one character per module, with no
				// BitMatrix.
				Code39Encoder my39 = new Code39Encoder(bardata,thiszmlabelobject.code39widthratio);
				barcodeEncodedValue = my39.Encode_Code39();
			}
			else  if(thiszmlabelobject.barcodekind == BarcodeStyle.Code_39_Extended)
			{
				Code39Encoder my39 = new Code39Encoder(bardata,thiszmlabelobject.code39widthratio,true);
				barcodeEncodedValue = my39.Encode_Code39();
			}
			else  if(thiszmlabelobject.barcodekind == BarcodeStyle.Code_93)
			{
				bm = multiFormatWriter.encode(bardata, BarcodeFormat.CODE_93, 1, 1, hints);
			}
			else if(thiszmlabelobject.barcodekind == BarcodeStyle.EAN13)
			{
				bm = multiFormatWriter.encode(bardata, BarcodeFormat.EAN_13, 1, 1, hints);
			}
			else if(thiszmlabelobject.barcodekind == BarcodeStyle.PDF_417)
			{
				
			}
			else if(thiszmlabelobject.barcodekind == BarcodeStyle.Data_Matrix)
			{
				if(thiszmlabelobject.datamatrixShape==1)
				{
					hints.put(EncodeHintType.DATA_MATRIX_SHAPE, SymbolShapeHint.FORCE_SQUARE);
				}
				else if(thiszmlabelobject.datamatrixShape==2)
				{
					hints.put(EncodeHintType.DATA_MATRIX_SHAPE, SymbolShapeHint.FORCE_RECTANGLE);
				}
				else
				{
					hints.put(EncodeHintType.DATA_MATRIX_SHAPE, SymbolShapeHint.FORCE_NONE);
				}
				bm = multiFormatWriter.encode(bardata, BarcodeFormat.DATA_MATRIX, 1, 1, hints);
				
			}
			else if(thiszmlabelobject.barcodekind == BarcodeStyle.QR_Code)
			{
				if(thiszmlabelobject.charencoding==0)
					hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
				else
					hints.put(EncodeHintType.CHARACTER_SET, "gb2312");
				if(thiszmlabelobject.errorcorrection == 0)
					hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);
				else if(thiszmlabelobject.errorcorrection == 1)
					hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M);
				else if(thiszmlabelobject.errorcorrection == 2)
					hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.Q);
				else if(thiszmlabelobject.errorcorrection == 3)
					hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
				// qrversion 0 lets the encoder choose the version. A fixed version too small for
				// the data makes encode throw, and nothing is drawn.
				if(thiszmlabelobject.qrversion > 0)
				{
					hints.put(EncodeHintType.QR_VERSION, Version.getVersionForNumber(thiszmlabelobject.qrversion));
				}
				bm = multiFormatWriter.encode(bardata, BarcodeFormat.QR_CODE, 1, 1, hints);
			
			}
			else
			{
				System.out.println("条形码编码类型不存在："+thiszmlabelobject.barcodekind.toString());
				return;
			}			
		} catch (Exception ex) {  
			System.out.println("条形码编码出错："+ex.getMessage());
		} 
		if(bm==null && barcodeEncodedValue.isEmpty()) return;
		int bmWidth = 0;
		// The Code 39 string path has a single row.
		int bmHeight = 1;
		if(bm!=null)
		{
			bmWidth = bm.getWidth();  // 矩阵的宽  
			bmHeight = bm.getHeight();
		}
		else if(barcodeEncodedValue.length() > 0)
		{
			bmWidth = barcodeEncodedValue.length();
		}
		// 2D codes use square modules, so their height comes from the module count and
		// barcodeheight is ignored.
		if(thiszmlabelobject.barcodekind == BarcodeStyle.QR_Code || thiszmlabelobject.barcodekind == BarcodeStyle.Data_Matrix )
		{
			barcodeWidth = bmWidth * b_DrawWidth;
			barcodeHeight =  bmHeight * b_DrawWidth;
		}
		else
		{
			barcodeWidth = bmWidth * b_DrawWidth;
		}
		{
		//判断文本位置及宽高
		
		if(thiszmlabelobject.textposition != 2)
		{
			// Points to pixels, rounded. For example, 10 pt at 203 dpi and scale 1 gives 28.2, so
			// 28 px.
			Font thisfont = new Font(thiszmlabelobject.textfont, Font.PLAIN, (int)(thiszmlabelobject.fontsize / 72f*thiszmprinter.printerdpi * screenScale+0.5f));
			if(thiszmlabelobject.fontstyle == 1){
				thisfont = new Font(thiszmlabelobject.textfont, Font.BOLD, (int)(thiszmlabelobject.fontsize / 72f*thiszmprinter.printerdpi * screenScale+0.5f));
			}
			else if(thiszmlabelobject.fontstyle == 2){
				thisfont = new Font(thiszmlabelobject.textfont, Font.ITALIC, (int)(thiszmlabelobject.fontsize / 72f*thiszmprinter.printerdpi * screenScale+0.5f));
			}
			else if(thiszmlabelobject.fontstyle == 3){
				thisfont = new Font(thiszmlabelobject.textfont, Font.BOLD|Font.ITALIC, (int)(thiszmlabelobject.fontsize / 72f*thiszmprinter.printerdpi * screenScale+0.5f));
			}
			gr.setFont(thisfont);
			gr.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			fm = gr.getFontMetrics(thisfont);
			
			thistextAscent = fm.getAscent();
			int thistextWidth = fm.stringWidth(thistextdata);
			int thistextHeight = fm.getHeight();
			// Justified text: the gap is chosen so the text spans the barcode. A 200 px barcode
			// with 140 px of 7 characters gives a 10 px gap. The gap is negative when the text is
			// wider than the barcode.
			if(thiszmlabelobject.textalign==3 && thistextdata.length()>1){//调整为对齐宽度（两端对齐）
				chargap = (barcodeWidth - thistextWidth)/(thistextdata.length()-1);
			}
			float chargapall = (thistextdata.length()-1)* chargap;
			textWidth = thistextWidth + chargapall;
			textHeight = thistextHeight ;
			if(barcodeWidth >textWidth)
			{
				barcodetextWidth = barcodeWidth;
			}
			else
			{
				barcodetextWidth = textWidth;
			}
			
			barcodetextHeight = barcodeHeight + textoffset + textHeight;
			
			
		}
		else
		{
			barcodetextWidth = barcodeWidth;
			barcodetextHeight = barcodeHeight;
		}
		}
		// EAN13 digits are placed at fixed module offsets, so the bound uses the barcode width
		// only. The first digit lies to the left of it.
		if(thiszmlabelobject.barcodekind == BarcodeStyle.EAN13 )//EAN13调整
		{
			barcodetextWidth = barcodeWidth;
			textWidth = barcodeWidth;
		}
		// Drawing is relative to the graphics origin. startPoint feeds only the recorded bound.
		Point startPoint = new Point((int)(thiszmlabelobject.Xposition*mm2pixel + 0.5f), (int)(thiszmlabelobject.Yposition*mm2pixel + 0.5f));
		// textposition 0 puts the text below, 1 above, and 2 means no text. When the text is
		// wider, the barcode is centred within it.
		if (thiszmlabelobject.textposition == 0)
		{
			if(textWidth > barcodeWidth)
			{
				b_StartPoint = new Point((int)((textWidth - barcodeWidth)/2 + 0.5f),0);
				t_StartPoint = new Point(0,(int)(barcodeHeight + textoffset + 0.5f));
				r_StartPoint = new Point(0,(int)(barcodeHeight - 1 + 0.5f));
			}
			else
			{
				b_StartPoint = new Point(0,0);
				if(thiszmlabelobject.textalign==0)	//靠左		
				{
					t_StartPoint = new Point(0,(int)(barcodeHeight + textoffset + 0.5f));
				}
				else if (thiszmlabelobject.textalign==1)//靠右	
				{
					t_StartPoint = new Point((int)(barcodeWidth - textWidth + 0.5f),(int)(barcodeHeight+textoffset + 0.5f));
				}
				else //居中	
				{
					t_StartPoint = new Point((int)((barcodeWidth - textWidth)/2 + 0.5f),(int)(barcodeHeight+textoffset + 0.5f));
				}
				r_StartPoint = new Point(0,(int)(barcodeHeight - 1 + 0.5f));
			}
		}
		else if (thiszmlabelobject.textposition == 1)
		{
			if(textWidth < barcodeWidth)
			{
				b_StartPoint = new Point(0,(int)(textHeight + textoffset + 0.5f));
				if(thiszmlabelobject.textalign==0)	//靠左		
				{
					t_StartPoint = new Point(0,0);
				}
				else if (thiszmlabelobject.textalign==1)//靠右	
				{
					t_StartPoint = new Point((int)(barcodeWidth - textWidth + 0.5f),0);
				}
				else //居中	
				{
					t_StartPoint = new Point((int)((barcodeWidth - textWidth)/2 + 0.5f),0);
				}
				r_StartPoint = new Point(0,0);
			}
			else
			{
				b_StartPoint = new Point((int)((textWidth - barcodeWidth)/2 + 0.5f),(int)(textHeight+textoffset + 0.5f));
				t_StartPoint = new Point(0,0);
				r_StartPoint = new Point(0,0);
			}
		}
		else //(thiszmlabelobject.textposition == 2)
		{
			b_StartPoint = new Point(0,0);
		}
		
		PointF centerstartPoint = new PointF();
		// barcodealign 1 makes Xposition the centre and 2 makes it the right edge. The translation
		// must be undone before the bound is recorded.
		if(thiszmlabelobject.barcodealign == 1)//居中
		{
			centerstartPoint.X = -barcodetextWidth/2;
		}
		else if(thiszmlabelobject.barcodealign == 2)//居右
		{	
			centerstartPoint.X = -barcodetextWidth;
		}
		
		
		centerstartPoint.Y = 0;
		gr.translate(centerstartPoint.X, centerstartPoint.Y);//画布移位，实现条码对齐
		
		if(thiszmlabelobject.barcodekind == BarcodeStyle.QR_Code || thiszmlabelobject.barcodekind == BarcodeStyle.Data_Matrix )
		{
			int stepx = (int)(b_DrawWidth + 0.5f);
			int stepy = (int)(b_DrawWidth + 0.5f);
			for ( int x = 0; x < bmWidth; x++){  
				for ( int y = 0; y < bmHeight; y++){   
					// Each cell is filled 0.5 px larger so fractional module widths leave no seams
					// between neighbours.
					if (bm.get(x, y)) gr.fill(new Rectangle2D.Float(b_StartPoint.x+x*b_DrawWidth,b_StartPoint.y+y*b_DrawWidth,(float)b_DrawWidth+0.5f,(float)b_DrawWidth + 0.5f));
				}  
			}
		}									
		else
		{
			float _drawbarcodeHeight = barcodeHeight;			
			int stepx = (int)(b_DrawWidth + 0.5f);
			for ( int x = 0; x < bmWidth; x++)
			{
				boolean isbar = false;
				if(bm!=null)
				{
					// Linear codes read only row 0.
					isbar = bm.get(x, 0);
				}
				else if(barcodeEncodedValue.length()>0)
				{
					isbar = barcodeEncodedValue.substring(x, x+1).equals("1");
				}
				if(isbar){
					
					if(thiszmlabelobject.barcodekind == BarcodeStyle.EAN13 && thiszmlabelobject.textposition!=2)
					{
						//EAN13的起始符、中间分隔符和终止符加长
						if(x==0 || x==2 || x==46 || x==48 || x==92 || x==94)
						{
							_drawbarcodeHeight = barcodeHeight + textHeight/2;
						}
						else
						{
							_drawbarcodeHeight = barcodeHeight;
						}
						if(thiszmlabelobject.textposition == 0)
						{
							gr.fill(new Rectangle2D.Float(b_StartPoint.x+x*b_DrawWidth,b_StartPoint.y,b_DrawWidth+0.5f,_drawbarcodeHeight));
						}
						else if(thiszmlabelobject.textposition == 1)
						{
							// With text above, bars are bottom-aligned to barcodetextHeight so the
							// guards grow upward.
							gr.fill(new Rectangle2D.Float(b_StartPoint.x+x*b_DrawWidth,barcodetextHeight- _drawbarcodeHeight,b_DrawWidth+0.5f,_drawbarcodeHeight));
						}
					}
					else
						gr.fill(new Rectangle2D.Float(b_StartPoint.x+x*b_DrawWidth,b_StartPoint.y,b_DrawWidth+0.5f,barcodeHeight));
				}
			} 
		}
		if(thiszmlabelobject.textposition != 2)
		{
			if(thiszmlabelobject.barcodekind == BarcodeStyle.EAN13 )//EAN13调整
			{
				float _StarX = 0;
				float  _StarY = 0;
				if (thiszmlabelobject.textposition == 0)
				{
					// drawString takes a baseline, hence the added ascent.
					_StarY = barcodeHeight + textoffset + thistextAscent;
				}
				else if (thiszmlabelobject.textposition == 1)
				{
					_StarY = 3+thistextAscent;
				}
				// The leading digit sits 11 modules left of the start guard.
				gr.drawString(bardata.substring(0,1), -11*b_DrawWidth,_StarY);
				
				// Each group of 6 digits spans 42 modules with 5 gaps. For example, modules of 2
				// px give 84 px, and digits 10 px wide leave a gap of (84-60)/5 = 4.8 px.
				_StarX = 4*b_DrawWidth;
				float width_char6 = 0;		//获取6位数字字符串内容宽度
				char[] ch = bardata.substring(1,7).toCharArray();
				for(char c: ch)
				{
					int charWidth = fm.stringWidth(String.valueOf(c));
					width_char6 += charWidth;
				}
				chargap = (42*b_DrawWidth-width_char6)/5;
				Point pf = new Point((int)(_StarX + 0.5f),(int)(_StarY + 0.5f));
				for(char c: ch)
				{
					int charWidth = fm.stringWidth(String.valueOf(c));
					gr.drawString(String.valueOf(c),pf.x,pf.y);
					pf.x += charWidth+chargap;
				}
				
				// The right group starts at module 50, after the centre guard.
				_StarX = 50*b_DrawWidth;
				width_char6 = 0;		//获取6位数字字符串内容宽度
				ch = bardata.substring(7,13).toCharArray();
				for(char c: ch)
				{
					int charWidth = fm.stringWidth(String.valueOf(c));
					width_char6 += charWidth;
				}
				chargap = (42*b_DrawWidth-width_char6)/5;
				pf = new Point((int)(_StarX + 0.5f),(int)(_StarY + 0.5f));
				for(char c: ch)
				{
					int charWidth = fm.stringWidth(String.valueOf(c));
					gr.drawString(String.valueOf(c),pf.x,pf.y);
					pf.x += charWidth+chargap;
				}
			}
			else if(chargap==0)
			{
				gr.drawString(thistextdata,t_StartPoint.x,t_StartPoint.y + thistextAscent);
			}
			else
			{
				float textx = 0;
				float thischarwidth_pre=0;
				// Each character advances by the previous character's width plus the gap.
				for(int oi=0;oi<thistextdata.length();oi++)
				{
					String thischar = thistextdata.substring(oi,oi+1);
					int thischarwidth = fm.stringWidth(thischar);
					if(oi>0)
						textx += thischarwidth_pre + chargap;
					thischarwidth_pre = thischarwidth;
					gr.drawString(thischar,t_StartPoint.x+textx,t_StartPoint.y + thistextAscent);
				}
			}
		}
		gr.translate(-centerstartPoint.X, -centerstartPoint.Y);//画布移位还原
		

		// The bound is in pixels and includes the alignment shift. The widths are stored back in
		// millimetres.
		Rectangle thisBarcodeBound = new Rectangle(startPoint.x+(int)(centerstartPoint.X+0.5f),startPoint.y,(int)(barcodetextWidth+0.5f),(int)(barcodetextHeight+0.5f));
		thiszmlabelobject.SetBound(thisBarcodeBound);
		thiszmlabelobject.barcodeWidth = barcodeWidth/mm2pixel;//统计条形码宽度
		thiszmlabelobject.barcodetextWidth= barcodetextWidth/mm2pixel;//统计条形码及文本内容宽度
	}
}
