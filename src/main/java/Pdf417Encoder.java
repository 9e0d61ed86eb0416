/*
 * Wraps OpenPDF's BarcodePDF417. Callers set options, codeRows, codeColumns and errorLevel
 * directly, set the text through setText, and then call paintCode. paintCode copies those values
 * into a new library object and reads back the bitmap, its width in bits and the row and column
 * counts.
 */
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import com.lowagie.text.pdf.BarcodePDF417;

/**
 * PDF417 编码，由 OpenPDF 的 BarcodePDF417 完成。
 * paintCode() 之后 outBits 每行 (bitColumns-1)/8+1 字节，最左模块在最高位；
 * 设置 PDF417_INVERT_BITMAP 时 0 位为黑。
 */
public class Pdf417Encoder {
    public static final int PDF417_FIXED_COLUMNS = BarcodePDF417.PDF417_FIXED_COLUMNS;
    public static final int PDF417_FIXED_ROWS = BarcodePDF417.PDF417_FIXED_ROWS;
    public static final int PDF417_USE_ERROR_LEVEL = BarcodePDF417.PDF417_USE_ERROR_LEVEL;
    public static final int PDF417_INVERT_BITMAP = BarcodePDF417.PDF417_INVERT_BITMAP;

    public int options;
    public int codeRows;
    public int codeColumns;
    public int errorLevel = 2;
    public int bitColumns;
    public byte[] outBits;
    private byte[] text = new byte[0];

    // charencoding: 0 为 UTF-8，其它为 GB2312（与 QR 码相同）
    public void setText(String s, int charencoding) {
        // Any non-zero value, not only 1, selects GB2312.
        Charset cs = charencoding == 0 ? StandardCharsets.UTF_8 : Charset.forName("GB2312");
        text = s.getBytes(cs);
    }

    public void paintCode() {
        BarcodePDF417 pdf = new BarcodePDF417();
        pdf.setText(text);
        pdf.setOptions(options);
        pdf.setCodeRows(codeRows);
        pdf.setCodeColumns(codeColumns);
        pdf.setErrorLevel(errorLevel);
        pdf.paintCode();
        outBits = pdf.getOutBits();
        bitColumns = pdf.getBitColumns();
        // These overwrite the caller's values with the counts the library reports after painting.
        // A later paintCode on the same object starts from them.
        codeRows = pdf.getCodeRows();
        codeColumns = pdf.getCodeColumns();
    }
}
