/*
 * 替身（stand-in）：代替与标签打印机的 USB 连接（本机没有 USB 打印机）。
 * 配置（系统属性）：
 *   usb.printer.file  输出文件路径；未设置时 Open() 返回 false。write() 的数据追加到此文件。
 *   usb.printer.name  打印机名称，默认 "USB Label Printer"。
 *   usb.printer.sn    打印机序列号，默认 "0"。
 *   usb.printer.tags  标签 ID 文件，每行一个；每次 readUHFTag/readGJBTag/readHFTag 取下一行。
 * getPrinterStatus() 总是 0（就绪），read() 总是 ""。
 */
package com.AlraRio.UsbUtility;

import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

public class UsbConnection {
    private static int nextTag = 0;
    private String file;

    private static String setting(String prop, String def) {
        String v = System.getProperty(prop);
        return (v == null || v.isEmpty()) ? def : v;
    }

    public boolean Open() {
        file = setting("usb.printer.file", null);
        return file != null;
    }

    public void Close() {
        file = null;
    }

    public int write(byte[] data) {
        if (file == null || data == null) return 0;
        try (FileOutputStream fos = new FileOutputStream(file, true)) {
            fos.write(data);
            return data.length;
        } catch (Exception e) {
            return 0;
        }
    }

    public String read(int length) {
        return "";
    }

    public int getPrinterStatus() {
        return 0;
    }

    public String getPrinterName() {
        return setting("usb.printer.name", "USB Label Printer");
    }

    public String getPrinterSN() {
        return setting("usb.printer.sn", "0");
    }

    public String readUHFTag(int type, int mode) {
        return nextTagId();
    }

    public String readGJBTag(int type, int mode) {
        return nextTagId();
    }

    public String readHFTag(int protocol, int block, int mode) {
        return nextTagId();
    }

    // 从标签文件取下一行，没有则返回 ""
    private static synchronized String nextTagId() {
        String tags = setting("usb.printer.tags", null);
        if (tags == null) return "";
        try {
            List<String> lines = Files.readAllLines(Paths.get(tags), StandardCharsets.UTF_8);
            if (nextTag >= lines.size()) return "";
            return lines.get(nextTag++).trim();
        } catch (Exception e) {
            return "";
        }
    }
}
