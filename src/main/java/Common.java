/*
 * Holds program-wide settings in public static fields and a set of stateless helpers for
 * compressing and joining byte arrays, picking a printer's resolution from its name, deep-copying
 * objects through serialization, spotting Han characters and rotating images. A static block
 * creates the settings folder once, when the class is first used.
 */
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.zip.Deflater;

/**
 * Settings and helpers shared by the whole program.
 */
public class Common {
    public static String printerclass = "USB";                  //打印传输接口：USB | DRIVER | CUPS | SJZY
    public static String softwareversion = "4.69";
    public static String fileextension = "lsf";
    public static String currentWorkPath = System.getProperty("user.home");
    public static String configdatadir = System.getProperty("user.home") + File.separator + ".labeldesigner";
    /**
     * Must stay below configdatadir, because static fields are set in the order they are written.
     */
    public static String pcconfigdatapath = configdatadir + File.separator + "printerclass.dat";   //保存打印传输接口
    public static String[] fontnamelist = null;                 //主窗口第一次打开时填充
    public static boolean isSMcommand = false;
    public static int rfidworkingmode = 0;                      //0普通 1国标 2国军标

    static {
        // mkdirs also creates missing parent folders; it returns false when the folder already
        // exists, which does no harm here.
        new File(configdatadir).mkdirs();
    }

    //zlib压缩，LSFDecoder.decompress的逆过程
    public static byte[] compress(byte[] data) {
        // Writes the zlib format at the default level. Even empty input gives a few bytes of
        // header and checksum.
        Deflater compresser = new Deflater();
        compresser.setInput(data);
        compresser.finish();
        // data.length is only the starting capacity; the stream grows as needed.
        ByteArrayOutputStream o = new ByteArrayOutputStream(data.length);
        byte[] buf = new byte[1024];
        while (!compresser.finished()) {
            o.write(buf, 0, compresser.deflate(buf));
        }
        // Frees the Deflater's native memory at once instead of waiting for garbage collection.
        compresser.end();
        return o.toByteArray();
    }

    /**
     * A null argument counts as empty and the result is always a new array, e.g. {1} and {2,3}
     * give {1,2,3}, and {1,2} and null give a copy of {1,2}; only two nulls give null.
     */
    public static byte[] byteMerger(byte[] bt1, byte[] bt2){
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

    /**
     * Case-sensitive substring test where the first match wins, else 203 dpi, so order matters:
     * "X66 Pro" gives 600 before the "X6" test, and "X6 Plus" falls through to 300. A null name
     * throws NullPointerException.
     */
    public static int getPrinterRes(String printername){
        int pres=203;
        if(printername.indexOf("X1G")!=-1){pres=300;}
        else if(printername.indexOf("X10i")!=-1){pres=300;}
        else if(printername.indexOf("X100i")!=-1){pres=300;}
        else if(printername.indexOf("X16i")!=-1){pres=300;}
        else if(printername.indexOf("X17i")!=-1){pres=300;}
        else if(printername.indexOf("X18i")!=-1){pres=300;}
        else if(printername.indexOf("X19i")!=-1){pres=300;}
        else if(printername.indexOf("F3")!=-1){pres=300;}
        else if(printername.indexOf("X6i")!=-1){pres=600;}
        else if(printername.indexOf("X66")!=-1){pres=600;}
        else if(printername.indexOf("X60")!=-1){pres=600;}
        else if(printername.indexOf("X1i")!=-1){pres=300;}
        else if(printername.indexOf("X3")!=-1){pres=300;}
        else if(printername.indexOf("X5")!=-1){pres=300;}
        else if(printername.indexOf("X6")!=-1){pres=300;}


        return pres;
    }

    //序列化深拷贝
    public static Object deepClone(Object obj) {
        try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            new ObjectOutputStream(bo).writeObject(obj);
            return new ObjectInputStream(new ByteArrayInputStream(bo.toByteArray())).readObject();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Works on code points, so characters outside the BMP count; "标签A" gives true, "" and "ABC"
     * give false, and Japanese kanji also count as Han.
     */
    public static boolean isContainChinese(String str) {
        return str.codePoints().anyMatch(c -> Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN);
    }

    //图片顺时针旋转90/180/270度
    public static BufferedImage rotateImage(BufferedImage image, int degrees) {
        int w = image.getWidth(), h = image.getHeight();
        boolean swap = degrees == 90 || degrees == 270;
        // Type 0 (TYPE_CUSTOM) cannot be passed to this constructor, so such images become ARGB.
        BufferedImage result = new BufferedImage(swap ? h : w, swap ? w : h, image.getType() == 0 ? BufferedImage.TYPE_INT_ARGB : image.getType());
        Graphics2D g = result.createGraphics();
        // Centres the source in the result, then turns it about the source's centre. For w=100,
        // h=40 and 90 degrees, the result is 40x100, the shift is (-30,30), and the centre (50,20)
        // lands on (20,50). Other angles keep the size and clip the corners.
        g.translate((result.getWidth() - w) / 2.0, (result.getHeight() - h) / 2.0);
        g.rotate(Math.toRadians(degrees), w / 2.0, h / 2.0);
        g.drawImage(image, 0, 0, null);
        g.dispose();
        return result;
    }
}
