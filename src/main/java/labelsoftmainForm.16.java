import com.AlraRio.PrintUtility;
import com.AlraRio.ZMLabelobject;
import com.AlraRio.AlraRio;
import com.google.zxing.EncodeHintType;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JMenu;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class labelsoftmainForm extends JFrame {
	private float scale = 1.0F;
	private JMenu menu_cut;
	private JMenu menu_copy;
	private JMenu menu_paste;
	private JMenu menu_database_refresh;
	private JMenu menu_database_first;
	private JMenu menu_database_pre;
	private JMenu menu_database_next;
	private JMenu menu_database_last;
	private JComboBox comboBox_textfontname;
	private JComboBox comboBox_textfontsize;
	private JMenu menu_Bold;
	private JMenu menu_Italic;
	private JMenu menu_BlackBack;
	private JMenu menu_rotateleft;
	private JMenu menu_rotate;
	private JMenu menu_alignleft;
	private JMenu menu_alignhmid;
	private JMenu menu_alignright;
	private JMenu menu_aligntop;
	private JMenu menu_alignvmid;
	private JMenu menu_alignbottom;
	private JMenu menu_alignh;
	private JMenu menu_alignv;
	private JMenu menu_alignph;
	private JMenu menu_alignpv;

	private void drawPdf417(Graphics2D gr, ZMLabelobject thiszmlabelobject, AlraRio thiszmprinter, float screenScale) {
		gr.setColor(Color.black);
		int rows = thiszmlabelobject.pdf417_rows;
		int columns = thiszmlabelobject.pdf417_columns;
		int errorcorrection = thiszmlabelobject.errorcorrection;
		float barcodeheight = thiszmlabelobject.barcodeheight;
		PrintUtility thisprintutility = new PrintUtility();
		String bardata = thisprintutility.getDataFromDatachildIDs(thiszmlabelobject);
		// With no data nothing is drawn and the object's bound is left as it was.
		if (bardata != null && !bardata.isEmpty()) {
			Pdf417Encoder pd = new Pdf417Encoder();
			pd.setText(bardata, thiszmlabelobject.charencoding);
			pd.options = pd.PDF417_INVERT_BITMAP;
			if (rows > 0) {
				pd.options |= pd.PDF417_FIXED_ROWS;
				pd.codeRows = rows + 2;
			}
			if (columns > 0) {
				pd.options |= pd.PDF417_FIXED_COLUMNS;
				pd.codeColumns = columns;
			}
			if (errorcorrection > 0) {
				pd.options |= pd.PDF417_USE_ERROR_LEVEL;
				pd.errorLevel = errorcorrection;
			}
			pd.paintCode();
			// Read back after paintCode so the object records the rows and columns the encoder
			// used, including when neither was fixed.
			thiszmlabelobject.pdf417_rows_auto = pd.codeRows;
			thiszmlabelobject.pdf417_columns_auto = pd.codeColumns;
			// bytes per encoded row
			int cols = (pd.bitColumns - 1) / 8 + 1;
			byte[] bits = pd.outBits;
			float mm2pixel = thiszmprinter.printerdpi / 25.4F * screenScale;
			float b_DrawWidth = thiszmlabelobject.barcodescale * screenScale;
			// The label height in mm is split evenly over the rows, e.g. 203 dpi, scale 1, 10 mm
			// and 20 rows gives about 4 px per row.
			float blockHeight = barcodeheight * mm2pixel / pd.codeRows;
			float barcodeWidth = pd.bitColumns * b_DrawWidth;
			float barcodeHeight = pd.codeRows * blockHeight;
			int row = -1;
			int bitcol = 0;
			for (int i = 0; i < bits.length; i++) {
				if (i % cols == 0) {
					row++;
					bitcol = 0;
				}
				int value = bits[i];
				for (int j = 7; j >= 0; j--) {
					// Reads bits most significant first, so the leftmost module comes from bit 7.
					int mask = (int) Math.pow(2.0, j);
					// the bitmap is inverted: a cleared bit is a dark module
					if ((value & mask) == 0) {
						// The extra half pixel makes neighbouring rectangles overlap, so no
						// hairline gaps show between modules.
						gr.fill(new Rectangle2D.Float(bitcol * b_DrawWidth, row * blockHeight, b_DrawWidth + 0.5F,
								blockHeight + 0.5F));
					}
					bitcol++;
					if (bitcol == pd.bitColumns) {
						break;
					}
				}
			}
			// The bound uses the label position in mm and the form's scale, not screenScale; the
			// modules themselves are drawn from the origin.
			int barcodetextstartx = (int) (scale * thiszmlabelobject.Xposition * thiszmprinter.printerdpi / 25.4F + 0.5F);
			int barcodetextstarty = (int) (scale * thiszmlabelobject.Yposition * thiszmprinter.printerdpi / 25.4F + 0.5F);
			Rectangle thisBarcodeBound = new Rectangle(barcodetextstartx, barcodetextstarty,
					(int) (barcodeWidth + 0.5F), (int) (barcodeHeight + 0.5F));
			thiszmlabelobject.SetBound(thisBarcodeBound);
			return;
		}
	}

	private Rectangle drawRFIDImage(Graphics2D g, Point startpoint, boolean ReadIDOnly) {
		Rectangle thisImageBound = new Rectangle();
		// If an icon cannot be loaded, the returned bound stays empty at 0,0.
		try {
			BufferedImage img = null;
			if (ReadIDOnly) {
				img = ImageIO.read(getClass().getResource("/icons/RFID_read.gif"));
			} else {
				img = ImageIO.read(getClass().getResource("/icons/RFID_write.gif"));
			}
			thisImageBound.x = startpoint.x;
			thisImageBound.y = startpoint.y;
			thisImageBound.width = img.getWidth();
			thisImageBound.height = img.getHeight();
			g.drawImage(img, startpoint.x, startpoint.y, null);
		} catch (Exception e) {}
		return thisImageBound;
	}

	private Map<EncodeHintType, Object> getDecodeHintType() {
		Map<EncodeHintType, Object> hints = new HashMap<>();
		hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
		// Zero margin means the encoder adds no quiet zone around the symbol.
		hints.put(EncodeHintType.MARGIN, 0);
		return hints;
	}

	private void SetTexttoolStripButton(List<ZMLabelobject> CurrentLabelObjectList) {
		// A null list disables the text controls and clears the size selection.
		if (CurrentLabelObjectList == null) {
			comboBox_textfontname.setEnabled(false);
			comboBox_textfontsize.setEnabled(false);
			comboBox_textfontsize.setSelectedIndex(-1);
			menu_Bold.setEnabled(false);
			menu_Italic.setEnabled(false);
			menu_BlackBack.setEnabled(false);
		} else {
			// -1: not set yet, 0 / "": selected objects differ
			String textfont = null;
			float fontsize = -1.0F;
			int fontstyle = -1;
			// 1: all black background, 2: none black background
			int blackbackground = -1;
			for (ZMLabelobject CurrentLabelObject : CurrentLabelObjectList) {
				// Matched by substring and checked before "barcode", so a name holding both takes
				// this branch.
				if (CurrentLabelObject.objectName.indexOf("truetype") != -1) {
					comboBox_textfontname.setEnabled(true);
					comboBox_textfontsize.setEnabled(true);
					menu_Bold.setEnabled(true);
					menu_Italic.setEnabled(true);
					menu_BlackBack.setEnabled(true);
					if (textfont == null) {
						textfont = CurrentLabelObject.textfont;
					} else if (!textfont.equals(CurrentLabelObject.textfont)) {
						textfont = "";
					}
					if (fontsize == -1.0F) {
						fontsize = CurrentLabelObject.fontsize;
					} else if (fontsize != CurrentLabelObject.fontsize) {
						fontsize = 0.0F;
					}
					if (fontstyle == -1) {
						fontstyle = CurrentLabelObject.fontstyle;
					} else if (fontstyle != CurrentLabelObject.fontstyle) {
						fontstyle = 0;
					}
					if (blackbackground == -1) {
						if (CurrentLabelObject.blackbackground) {
							blackbackground = 1;
							continue;
						}
						blackbackground = 2;
						continue;
					}
					if (CurrentLabelObject.blackbackground && blackbackground == 2) {
						blackbackground = 0;
						continue;
					}
					if (!CurrentLabelObject.blackbackground && blackbackground == 1) {
						blackbackground = 0;
					}
					continue;
				}
				if (CurrentLabelObject.objectName.indexOf("barcode") != -1) {
					comboBox_textfontname.setEnabled(true);
					comboBox_textfontsize.setEnabled(true);
					menu_Bold.setEnabled(true);
					menu_Italic.setEnabled(true);
					menu_BlackBack.setEnabled(true);
					if (textfont == null) {
						textfont = CurrentLabelObject.textfont;
					} else if (!textfont.equals(CurrentLabelObject.textfont)) {
						textfont = "";
					}
					if (fontsize == -1.0F) {
						fontsize = CurrentLabelObject.fontsize;
					} else if (fontsize != CurrentLabelObject.fontsize) {
						fontsize = 0.0F;
					}
					if (fontstyle == -1) {
						fontstyle = CurrentLabelObject.fontstyle;
					} else if (fontstyle != CurrentLabelObject.fontstyle) {
						fontstyle = 0;
					}
					if (blackbackground == -1) {
						if (CurrentLabelObject.blackbackground) {
							blackbackground = 1;
							continue;
						}
						blackbackground = 2;
						continue;
					}
					if (CurrentLabelObject.blackbackground && blackbackground == 2) {
						blackbackground = 0;
						continue;
					}
					if (!CurrentLabelObject.blackbackground && blackbackground == 1) {
						blackbackground = 0;
					}
				}
			}
			// An empty list also ends here with nothing selected, and the enabled state of the
			// controls is left unchanged.
			if (textfont != null && textfont.length() > 0) {
				comboBox_textfontname.setSelectedItem(textfont);
			} else {
				comboBox_textfontname.setSelectedIndex(-1);
			}
			if (fontsize > 0.0F) {
				// Boxed as Float, so it selects only if the combo box holds an equal Float item.
				comboBox_textfontsize.setSelectedItem(fontsize);
			} else {
				comboBox_textfontsize.setSelectedIndex(-1);
			}
		}
	}

	private void SetAligntoolStripButton(boolean isEnable) {
		menu_alignleft.setEnabled(isEnable);
		menu_alignhmid.setEnabled(isEnable);
		menu_alignright.setEnabled(isEnable);
		menu_aligntop.setEnabled(isEnable);
		menu_alignvmid.setEnabled(isEnable);
		menu_alignbottom.setEnabled(isEnable);
		menu_alignh.setEnabled(isEnable);
		menu_alignv.setEnabled(isEnable);
	}

	private void SetRotatetoolStripButton(boolean isEnable) {
		menu_rotate.setEnabled(isEnable);
		menu_rotateleft.setEnabled(isEnable);
	}

	private void SetPageAligntoolStripButton(boolean isEnable) {
		menu_alignph.setEnabled(isEnable);
		menu_alignpv.setEnabled(isEnable);
	}

	private void SetCutCopytoolStripButton(boolean isEnable) {
		menu_cut.setEnabled(isEnable);
		menu_copy.setEnabled(isEnable);
	}

	private void SetPastetoolStripButton(boolean isEnable) {
		menu_paste.setEnabled(isEnable);
	}

	private void SetDatabasetoolStripButton(boolean isEnable) {
		menu_database_refresh.setEnabled(isEnable);
		menu_database_first.setEnabled(isEnable);
		menu_database_pre.setEnabled(isEnable);
		menu_database_next.setEnabled(isEnable);
		menu_database_last.setEnabled(isEnable);
	}

	// Builds an XML document with one element per declared field, read through its getter
	private org.dom4j.Document getDocument(Object b) {
		org.dom4j.Document document = DocumentHelper.createDocument();
		try {
			Element root = document.addElement(b.getClass().getSimpleName());
			Field[] field = b.getClass().getDeclaredFields();
			for (int j = 0; j < field.length; j++) {
				String name = field[j].getName();
				if (!name.equals("serialVersionUID")) {
					Method m = b.getClass().getMethod("get" + name);
					Object propertobject = m.invoke(b);
					String propertievalue = propertobject.toString();
					Element propertie = root.addElement(name);
					propertie.setText(propertievalue);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return document;
	}

	private String getXmlString(Object b) {
		return getDocument(b).asXML();
	}
}
