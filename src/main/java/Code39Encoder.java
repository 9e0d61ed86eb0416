/*
 * Expands OpenPDF's narrow/wide element list for Code 39 into one character per module, optionally
 * mapping the text to extended Code 39 first.
 */
import com.lowagie.text.pdf.Barcode39;

/**
 * Code 39 编码：结果为每个模块一个字符，'1' 为条，'0' 为空。
 * 起始/终止符 '*' 由编码器添加（调用方只在显示文字中加 '*'），不加校验字符。
 * 窄单元 1 个模块，宽单元 widthRatio 个模块，字符之间一个窄空。
 * 编码由 OpenPDF 的 Barcode39 完成。
 */
public class Code39Encoder {
    private String data;
    private int widthRatio;
    private boolean extended;

    public Code39Encoder(String data, int widthRatio) {
        this(data, widthRatio, false);
    }

    public Code39Encoder(String data, int widthRatio, boolean extended) {
        this.data = data;
        this.widthRatio = widthRatio;
        this.extended = extended;
    }

    public String Encode_Code39() {
        String text = extended ? Barcode39.getCode39Ex(data) : data;
        // getBarsCode39 自己加起始/终止符；每个单元 0 窄 1 宽，条空交替（从条开始），字符间隔为窄空
        byte[] bars = Barcode39.getBarsCode39(text);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bars.length; i++) {
            // Even positions are bars and odd positions are spaces. For example, with widthRatio
            // 3, elements [1, 0] give "1110".
            char c = (i % 2 == 0) ? '1' : '0';
            int n = bars[i] == 1 ? widthRatio : 1;
            for (int k = 0; k < n; k++) {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
