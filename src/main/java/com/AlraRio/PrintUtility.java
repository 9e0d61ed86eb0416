/*
 * Printing helpers: building an object's text from its variables, sending raw bytes to a named
 * system print service, and polling a USB printer until it is ready. The three methods share no
 * state. The last two report trouble by a console message or an early return rather than by
 * throwing.
 */
package com.AlraRio;

import java.net.URLDecoder;

import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.SimpleDoc;

import com.AlraRio.UsbUtility.UsbConnection;

public class PrintUtility {

    // 按 datachild_IDs（逗号分隔）的顺序拼接对应变量的数据，不返回 null
    public String getDataFromDatachildIDs(ZMLabelobject labelobject) {
        StringBuilder sb = new StringBuilder();
        if (labelobject.datachild_IDs == null || labelobject.Variables == null) return "";
        // Example: datachild_IDs "3, 1,,x" with variable 1 holding "A" and variable 3 holding "B"
        // gives "BA". Blank and non-numeric entries are skipped, only the first variable with a
        // matching id is used, and a repeated id appends its data again.
        for (String idstr : labelobject.datachild_IDs.split(",")) {
            idstr = idstr.trim();
            if (idstr.isEmpty()) continue;
            int id;
            try { id = Integer.parseInt(idstr); } catch (NumberFormatException e) { continue; }
            for (ObjectVariable v : labelobject.Variables) {
                if (v.id == id) {
                    if (v.data != null) sb.append(v.data);
                    break;
                }
            }
        }
        return sb.toString();
    }

    // 通过系统打印服务（驱动）发送原始数据；名称也与 URL 解码后的名称比较
    public void SendToPrinterbyDriver(byte[] data, String printername) {
        try {
            // A null flavor and null attributes list every installed print service.
            for (PrintService ps : PrintServiceLookup.lookupPrintServices(null, null)) {
                String name = ps.getName();
                String decoded = name;
                // If decoding fails, decoded keeps the raw name, so only the raw name is compared.
                try { decoded = URLDecoder.decode(name, "UTF-8"); } catch (Exception e) {}
                if (name.equals(printername) || decoded.equals(printername)) {
                    DocPrintJob job = ps.createPrintJob();
                    // AUTOSENSE leaves the service to detect the data format. The job goes only to
                    // the first matching service.
                    job.print(new SimpleDoc(data, DocFlavor.BYTE_ARRAY.AUTOSENSE, null), null);
                    return;
                }
            }
            System.out.println("找不到打印机：" + printername);
        } catch (Exception e) {
            System.out.println("打印出错：" + e.getMessage());
        }
    }

    // 等待 USB 打印机打印完一页后重新就绪（状态 0），最多约 30 秒
    public void WaitPrintProcess(AlraRio printer, ZMLabel label) {
        UsbConnection usb = new UsbConnection();
        // Close is still called when Open fails.
        if (!usb.Open()) {
            usb.Close();
            return;
        }
        try {
            // 300 polls of 100 ms give the roughly 30 second limit. Status 0 or an interrupted
            // sleep ends the wait early.
            for (int i = 0; i < 300; i++) {
                try { Thread.sleep(100); } catch (InterruptedException e) { return; }
                if (usb.getPrinterStatus() == 0) return;
            }
        } finally {
            usb.Close();
        }
    }
}
