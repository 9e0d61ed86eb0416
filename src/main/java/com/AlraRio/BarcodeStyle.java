/*
 * Barcode kinds that a label object's barcodekind field can hold.
 */
package com.AlraRio;

public enum BarcodeStyle {
    Code_128_Auto, Code_128_A, Code_128_B, Code_128_C, Code_39, Code_39_Extended, Code_93, EAN13, PDF_417, Data_Matrix, QR_Code, GM_Code
}
